package com.selvara.gzsz.request.requestbean;

import com.selvara.gome.gcommon.entity.BaseRequestBizParams;

/**
 * @ClassName SearchTitleRequestBean
 * @Description 搜索商品名称  参数
 **/
public class SearchTitleRequestBean extends BaseRequestBizParams {


    //1	terminal	String	N	2 关联字典表
    public String terminal;
    //2	keyword	String	Y	搜索内容	不可超过50字
    public String keyword;
    //3	req_no	String	Y	请求流水号
    public String req_no;
    //4	scene	Integer		场景id
    public Integer scene;
    //5	page_no	Integer	Y	页码
    public Integer page_no;
    //6	page_size	Integer	Y	每页条数	不可超过50
    public Integer page_size;
    //7	show_goods_max	Integer		最多返回商品数
    public Integer show_goods_max;

    //9	pos_la	String		纬度	(-180,180]	pos_limit为2或者3时必须传入，pos_limit！=2才生效
    public String pos_la;
    // 10	pos_lo	String		经度	(-90,90]	pos_limit为2或者3时必须传入，pos_limit！=2才生效
    public String pos_lo;
    //11	pos_limit	String		位置限制	1没有位置限制（排序可以指定），2全局距离最近光环优惠，3x千米（默认10）
    public String pos_limit;
    //12	source_code	String		数据源	1主营商品，2杜蕾斯商品，3平台商品
    public String source_code;
    //13	vip_price_interval	String		优惠价格区间	20-100限制多个使用；隔开	;0-20;20-50;50-100;
    public String vip_price_interval;
    // 16	sorts	String		排序	数据分数倒序：1；价格升序：2；价格降序：3；文档时间倒序：4；	排序格式：1;2
    public String sorts;
    //15	couponInterval	String		优惠券面额区间	20-100限制多个使用；隔开	;0-20;20-50;50-100;
    public String couponInterval;
    //22 优惠券表 id
    public String cat2nd_id;
    //23商品表 id
    public String cat1st_id;

    /**
     * real_value_coupon has no default. The numeric parameters in this bean are Integer rather
     * than int, so an unset page_no or scene stays null instead of becoming 0, unlike in
     * SearchMapRequestBean. The keyword-length and page_size limits noted above are not enforced
     * in this class. The caller builds interval strings such as ";0-20;20-50;".
     */
    public String real_value_coupon;
    //商品表 write_off_type1 到店2、远程
    public String goods_tag;
    //商品表 id
    public String brand_id;
    //搜索类别  1 商户首页 2首页（优惠券+商户）
    public Integer search_type;
    //商户表 mch_full_name 商户全称
    public String mch_full_name;
    //折扣
    public String goods_type;
    //面额
    public String coupon_type;

}
