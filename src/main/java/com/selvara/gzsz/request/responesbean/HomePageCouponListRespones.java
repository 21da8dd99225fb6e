package com.selvara.gzsz.request.responesbean;

/**
 * @ClassName HomePageCouponListRespones
 **/
public class HomePageCouponListRespones {

    /**
     * id : 130
     * couponIno :
     * couponInoName :
     * couponName : HK001
     * couponAlias : HK001
     * couponType : 1
     * salePrice : 1
     * facePrice : 5
     * conditionAmount : 50
     * discount : 0
     * maxDiscountAmount : 0
     * exchGoods :
     * stock : -1
     * startTime :
     * endTime :
     * poolCode :
     * couponAtno :
     * couponBigType :
     * couponSmallType :
     * remind : null
     * status : null
     * createTime : null
     * modifyTime : null
     * applyChan : null
     * returnAct : null
     * returnActName : null
     * couponRemark : null
     * couponDescription : null
     * shopPoolDetailList : null
     * shareFlag : null
     * shopId : null
     * skuId :
     * goodsScope : null
     * validDay : null
     * freezeStatus : null
     * obtainStime : null
     * obtainEtime : null
     * restrictNum : null
     * initialNum : null
     * frozenNum : null
     * receiveNum : null
     * isPublicCoupon : null
     * refundFlag : null
     * isTop : null
     * useScope : null
     * logoId :
     * logoTitle : null
     * logoUrl : null
     * imageUrl :
     * logoUrllist : null
     */

    public String id;
    public String couponIno;
    public String couponInoName;
    public String couponName;
    public String couponAlias;
    public String couponType;
    /**
     * Amounts are boxed Double, so a missing value stays null. Unboxing one into a double then
     * throws NullPointerException.
     */
    public Double salePrice;
    public Double facePrice;
    public Double conditionAmount;
    public Double discount;
    public Double maxDiscountAmount;
    public String exchGoods;
    /**
     * Integer, and the sample's -1 shows that negative values must be accepted.
     */
    public Integer stock;
    public String startTime;
    public String endTime;
    /**
     * Object-typed fields appear only as null or empty in the sample. Their runtime type depends
     * on how the response is parsed, so check it before casting.
     */
    public Object poolCode;
    public String couponAtno;
    public Object couponBigType;
    public Object couponSmallType;
    public Object remind;
    public Object status;
    public Object createTime;
    public Object modifyTime;
    public Object applyChan;
    public Object returnAct;
    public Object returnActName;
    public Object couponRemark;
    public Object couponDescription;
    public Object shopPoolDetailList;
    public Object shareFlag;
    public Object shopId;
    public Object skuId;
    public Object goodsScope;
    public Object validDay;
    public Object freezeStatus;
    public Object obtainStime;
    public Object obtainEtime;
    public Object restrictNum;
    public Integer initialNum;
    public Object frozenNum;
    public Object receiveNum;
    public Object isPublicCoupon;
    public Object refundFlag;
    public Object isTop;
    public Object useScope;
    public String logoId;
    public Object logoTitle;
    public String logoUrl;
    public String imageUrl;
    public Object logoUrllist;
}
