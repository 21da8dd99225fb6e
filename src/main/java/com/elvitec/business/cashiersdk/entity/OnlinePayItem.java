package com.elvitec.business.cashiersdk.entity;

import java.io.Serializable;

public class OnlinePayItem implements Serializable {

    //优惠券原始金额
    public String for_sku;
    // 商家名称
    public String shop_name;
    // 商家logo
    public String shop_logo;
    // 品牌图标
    public String brand_img;
    // 版本号
    public String cny_atr;
    // 标签
    public String cny_subscript;
    // 额度
    public String cny_count;
    // 折扣
    public String cny_super_img;
    // 达标次数
    public String cny_times;
    // 优惠卷详情背景图片
    public String cny_background;
    // 是否商场券
    public String is_platform;
    //面值金额
    public String brand_amount;
    //优惠券优惠金额
    public String brand_discount_amount;
    //商家券折扣上限
    public String cdt_amount;
    //商家券类型
    public String cny_type;
    //商家流水号
    public String cnyno;
    //卡类型
    public String card_type;
    //自选、系统金额
    public String discount;
    //自选金额
    public String discount_amount;
    //折扣类型，费率，减免金额
    public String discount_msg;
    //编码
    public String biz_id;
    //是否默认
    public String is_default;
    //是否可用
    public String is_usable;
    //是否礼品卡用户
    public String is_elvitec;
    //不可用原因
    public String nousable_reason;
    //编码描述
    public String biz_id_desc;
    //渠道号
    public String account_number_alias;
    //礼品卡支付余额
    public String balance;
    //支付通道编号CODE
    public String sign_id;
    //链接图片
    public String image_url;
    //开始时间
    public String start_time;
    //结束时间
    public String end_time;
    //银行编码
    public String bank_id;
    //最大折扣力度
    public String max_discount;
    //商品范围，券可用次数
    public String goods_scope;
    //交换商品号
    public String exch_goods;
    //使用描述
    public String show_info;
}
