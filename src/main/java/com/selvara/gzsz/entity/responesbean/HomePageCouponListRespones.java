package com.selvara.gzsz.entity.responesbean;

/**
 * Fields that are null in the sample are typed Object, so their runtime type depends on what the
 * parser receives; convert them before use.
 */
public class HomePageCouponListRespones {

    /**
     * createTime : null
     * modifyTime : null
     * id : 215193
     * couponType : 2
     * couponIno : QC192780Z7TY8G200001
     * couponInoName : 日常优惠券20元420
     * skuId : null
     * couponName : 88元2元券422
     * startTime : 2019-11-06 00:00:00
     * endTime : 2019-11-07 23:59:59
     * logoId : 10000008
     * imageUrl : 测试promotionId_default_2281282528
     * status : null
     * stock : 5000
     * maxDiscountAmount : 88.0
     * conditionAmount : 88.0
     * facePrice : 2.0
     * salePrice : 88.0
     * discount : 0.0227
     * isPublicCoupon : 1
     * goodsScope : null
     * shopId : null
     * validDay : null
     * receiveNum : null
     * restrictNum : 0
     * refundFlag : 1
     * frozenNum : null
     * initialNum : null
     * remind : null
     * returnAct : null
     * returnActName : null
     * couponBigType : null
     * couponSmallType : null
     * shopPoolDetailList : null
     * obtainEtime : null
     * obtainStime : null
     * couponDescription : null
     * couponAtno : QC192780Z7TY8G200081
     * couponRemark : null
     * isTop : null
     * useScope : null
     * logoUrllist : null
     * poolCode : null
     * exchGoods : 1
     * shareFlag : null
     * freezeStatus : null
     * applyChan : null
     */

    public Object createTime;
    public Object modifyTime;
    public String id;
    public String couponType;
    public String couponIno;
    public String couponInoName;
    public Object skuId;
    public String couponName;
    public String couponAlias;
    /**
     * Times are kept as text in the sample format "yyyy-MM-dd HH:mm:ss" and need parsing before
     * any date comparison.
     */
    public String startTime;
    public String endTime;
    public String logoId;
    public Object logoTitle;
    public String logoUrl;
    public String imageUrl;
    public Object status;
    /**
     * stock and initialNum are boxed Integers, so they are null when absent; check for null before
     * unboxing.
     */
    public Integer stock;
    /**
     * Amounts are boxed Doubles that may be null. In the sample, facePrice 2.0 over
     * conditionAmount 88.0 gives a discount of about 0.0227.
     */
    public Double maxDiscountAmount;
    public Double conditionAmount;
    public Double facePrice;
    public Double salePrice;
    public Double discount;
    public Object isPublicCoupon;
    public Object goodsScope;
    public Object shopId;
    public Object validDay;
    public Object receiveNum;
    public Object restrictNum;
    public Object refundFlag;
    public Object frozenNum;
    public Integer initialNum;
    public Object remind;
    public Object returnAct;
    public Object returnActName;
    public Object couponBigType;
    public Object couponSmallType;
    public Object shopPoolDetailList;
    public Object obtainEtime;
    public Object obtainStime;
    public Object couponDescription;
    public String couponAtno;
    public Object couponRemark;
    public Object isTop;
    public Object useScope;
    public Object logoUrllist;
    public Object poolCode;
    public String exchGoods;
    public Object shareFlag;
    public Object freezeStatus;
    public Object applyChan;
}
