/*
 * Feeds a RecyclerView from a list of ProductBean items, mixing product cards with several coupon
 * card styles. getItemViewType reads each item's goods_type, super_coupon and coupon_show_type to
 * pick a numeric view type. onCreateViewHolder inflates the layout and holder for that code, and
 * onBindViewHolder casts the holder back and fills it from the same item. Every coupon card
 * follows one pattern: face value by coupon_type, background, remaining count, logos, issue price
 * with a buy button, and a tap that opens a coupon page in a web view. issuerCount and url are
 * shared scratch fields, rewritten on each bind or click.
 */
package com.selvara.gome.gbusiness.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gbusiness.R;
import com.selvara.gome.gbusiness.entity.ProductBean;
import com.selvara.gome.gbusiness.request.BusinessRequestApi;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.JumpToWebViewUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.viewholder.BrandCouponsViewHolder;
import com.selvara.gome.gcommon.viewholder.CommonCouponsViewHolder;
import com.selvara.gome.gcommon.viewholder.SingleCouponsViewHolder;
import com.selvara.gome.gcommon.viewholder.SupperBrandCouponsViewHolder;
import com.selvara.gome.gcommon.viewholder.SupperCouponsViewHolder;
import com.selvara.gome.gcommon.viewholder.SupperSingleCouponsViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 描述： 产品
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "GoldCouponsAdapter";
    /**
     * Context given by the creator. It is used for Glide image loads, for the price text that
     * ProductBean builds, for the TextAppearanceSpan on the smart coupon card, and to start
     * activities from the click listeners.
     */
    private Context mContext;
    /**
     * Backing list, held by reference and not copied. Adapter positions index straight into it, so
     * any change the caller makes to this list only shows after a notify call such as the one in
     * onRefreshData.
     */
    private List<ProductBean> mList;
    /**
     * Remaining-count scratch value, rewritten at the start of every onBindViewHolder call from
     * the bound item's issuer_count. The value only has meaning during that one bind, and the
     * click listeners never read it.
     */
    private int issuerCount = 0;
    /**
     * View type codes for the non-coupon rows. The coupon cards use the bare numbers 4 to 9
     * instead. Those numbers must match across getItemViewType, onCreateViewHolder and
     * onBindViewHolder, because a mismatch would cast a holder to the wrong class.
     */
    private static final int TYPE_COMMODITY = 0;//商品
    private static final int TYPE_P = 2;//产品
    private static final int TYPE_QUAN = 1;// 优惠券
    /**
     * getItemViewType returns this code for position 0 when isEmpty reports no data, and
     * onCreateViewHolder turns it into an EmptyViewHolder on item_empty_layout.
     */
    private static final int TYPE_EMPTRY = -1;
    /**
     * Detail-page address built by the card click listeners in the TYPE_P and TYPE_QUAN rows. It
     * is a field and not a local, so every row shares one value. A click branch that does not
     * assign it sends whatever the field already holds.
     */
    private String url;

    /**
     * Keeps the context and the list exactly as given. A null list is accepted here, and isEmpty
     * treats it the same as an empty one.
     */
    public ProductAdapter(Context mContext, List<ProductBean> listParameter) {
        this.mContext = mContext;
        this.mList = listParameter;
    }


    /**
     * Reports true for both a null list and a list with no elements. getItemViewType uses it to
     * decide whether position 0 gets the empty layout.
     */
    public boolean isEmpty() {
        return null == mList || mList.size() == 0;
    }

    /**
     * Turns a code from getItemViewType into a holder. Each code inflates its own layout with
     * attachToRoot false, because RecyclerView attaches the row view itself. Codes 0 and 2 share
     * item_product_goods but get different holder classes, code 1 gets item_coupons_layout, and
     * codes 4 to 9 get the small coupon layouts with the shared holders from gcommon. Any unlisted
     * code falls through to a ProductViewHolder, so the method returns a holder for every input.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TYPE_EMPTRY == viewType) {
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_layout, parent, false);
            return new EmptyViewHolder(emptyView);
        }
        // TYPE_COMMODITY and TYPE_P inflate the same layout, and only the holder class differs.
        // onBindViewHolder depends on that class when it casts, so the two must not be swapped.
        if (viewType == TYPE_COMMODITY) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_goods, parent, false);
            return new CommodityViewHolder(itemView);
        }
        if (viewType == TYPE_P) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_goods, parent, false);
            return new ProductViewHolder(itemView);
        }
        if (viewType == TYPE_QUAN) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupons_layout, parent, false);
            return new CouponsViewHolder(itemView);
        }else if (viewType==8) {//任意门智能优惠券
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_super_common_small_conpones, parent, false);
            return new SupperCouponsViewHolder(itemView);
        }else if (viewType==4){//任意门品牌券
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_super_brand_small_conpones, parent, false);
            return new SupperBrandCouponsViewHolder(inflate);
        }else if (viewType==9){//任意门商品券
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_super_single_small_conpones, parent, false);
            return new SupperSingleCouponsViewHolder(inflate);
        }
        else if (viewType==7){//抢购平台智能优惠券
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_small_conpones, parent, false);
            return new CommonCouponsViewHolder(inflate);
        }else if (viewType==5){//抢购平台商品券
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_small_conpones, parent, false);
            return new SingleCouponsViewHolder(inflate);
        }else if (viewType==6){//抢购平台品牌券
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_small_conpones, parent, false);
            return new BrandCouponsViewHolder(inflate);
        }else{//不会进来
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_goods, parent, false);
            return new ProductViewHolder(itemView);
        }
    }

    /**
     * Fills a recycled holder from the item at position. It first refreshes issuerCount from that
     * item. It then switches on the holder's view type, which getItemViewType derived from the
     * same item, and casts to the matching class. Each bound branch sets its click listener again,
     * capturing this item, so a reused holder opens the page of the item it now shows and not of
     * the one it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The one item for this row. Every branch and every click lambda below reads from this
        // object.
        ProductBean gRankResult = mList.get(position);
        // Only a non-empty, digits-only issuer_count is parsed. A minus sign, decimal point or
        // space gives 0, so issuerCount is never negative. Example: "12" gives 12, while "-3" or
        // "12.0" gives 0.
        if(!TextUtils.isEmpty(gRankResult.issuer_count)&&TextUtils.isDigitsOnly(gRankResult.issuer_count)){

            issuerCount = Integer.parseInt(gRankResult.issuer_count );
        }else{
            issuerCount = 0;
        }
        // Switches on the holder's own recorded type rather than asking getItemViewType again, so
        // each cast below matches the class that onCreateViewHolder built for this holder.
        switch (holder.getItemViewType()) {
            // Reached for items whose goods_type is neither 13 nor 32. This branch sets no text,
            // image or listener.
            case TYPE_COMMODITY:
                CommodityViewHolder commodityViewHolder = (CommodityViewHolder) holder;

                break;
            // goods_type 32 product card. It shows the main picture with glide_square_default as
            // both fallback resources, the goods name, and the price text that
            // ProductBean.getCouponsPrice builds from the context.
            case TYPE_P:
                ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                GlideUtil.loadImageLoading(mContext, gRankResult.getGoods_main_picture(), productViewHolder.
                        itemCouponsImage, R.mipmap.glide_square_default, R.mipmap.glide_square_default);
                productViewHolder.couponsName.setText(gRankResult.getGoods_name());
                productViewHolder.itemCouponsPrice.setText(gRankResult.getCouponsPrice(this.mContext));
                productViewHolder.itemProductTag.setText(gRankResult.getGoods_tag());
                // INVISIBLE keeps the tag's space in the layout, so the card height stays the same
                // whether or not isShowGoodsTag allows the tag.
                productViewHolder.itemProductTag.setVisibility(
                        !gRankResult.isShowGoodsTag() ? View.INVISIBLE : View.VISIBLE);
                // The whole CardView is the tap target. Each bind replaces the listener that the
                // holder's previous item set.
                productViewHolder.root_cview.setOnClickListener(new View.OnClickListener() {
                    // The SensorsDataInstrumented annotation and the trackViewOnClick call on
                    // every exit path record the click for analytics, even when no page is opened.
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // With no goods type there is no page to pick, so the click is only
                        // tracked and the handler returns before it builds an intent.
                        if (MethodUtils.isEmpty(gRankResult.getGoods_type())) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // JumpIntentBridgeUtil builds the intent from the car_bin_web string
                        // resource of the glogin module. The page address is attached afterwards
                        // as the "url" extra.
                        Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext, com.selvara.gome.glogin.R.string.car_bin_web);
                        // goods_type 32 opens the card detail address from BusinessRequestApi.
                        // goods_type 13 opens the second coupon page, passing true when vip_price
                        // is exactly "0.00" and false otherwise. The test is a string match, so
                        // "0" or "0.0" takes the false path.
                        if (gRankResult.getGoods_type() == 32) {
                            url = BusinessRequestApi.getApiH5CardDetail(gRankResult.getId());
                        } else if(gRankResult.getGoods_type() == 13){
                            if(gRankResult.getVip_price().equals("0.00")){
                                url = GCommonApi.secondCouponUrl(gRankResult.getId(),true);

                            }else{
                                url = GCommonApi.secondCouponUrl(gRankResult.getId(),false);

                            }

                            MethodUtils.e(url);
                        }
                        // For a goods type other than 32 or 13, url is not assigned above, so this
                        // extra carries whatever value the shared field already held.
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                break;
            // Gold coupon card layout: a picture, the name, the price from getCouponsPrice, and a
            // discount line from getCouponsDisPrice. The discount line is GONE, not just
            // invisible, when isDisCountVisible is false, so it gives up its space.
            case TYPE_QUAN:
                CouponsViewHolder couponsViewHolder = (CouponsViewHolder) holder;
                // An empty picture address skips Glide entirely and shows coupons_item_bg
                // directly. A non-empty one loads through Glide with glide_square_default and
                // coupons_item_bg as the two fallback resources.
                if (MethodUtils.isNotEmpty(gRankResult.getGoods_main_picture())) {
                    GlideUtil.loadImageLoading(mContext, gRankResult.getGoods_main_picture(), couponsViewHolder.
                            itemCouponsImage, R.mipmap.glide_square_default, R.mipmap.coupons_item_bg);
                } else {
                    couponsViewHolder.itemCouponsImage.setImageResource(R.mipmap.coupons_item_bg);
                }
                couponsViewHolder.couponsName.setText(gRankResult.getGoods_name());
                couponsViewHolder.itemCouponsPrice.setText(gRankResult.getCouponsPrice(mContext));
                couponsViewHolder.itemCouponsDis.setText(gRankResult.getCouponsDisPrice(mContext));
                couponsViewHolder.itemCouponsDis.setVisibility(
                        gRankResult.isDisCountVisible() ? View.VISIBLE : View.GONE);
                // Unlike the TYPE_P listener, this one opens a page only for goods_type 13, and
                // any other non-empty type is just tracked. The flag for secondCouponUrl comes
                // from the same exact "0.00" vip_price match, and the intent comes from the same
                // car_bin_web bridge.
                couponsViewHolder.root_gold_cview.setOnClickListener(view -> {
                    if (MethodUtils.isEmpty(gRankResult.getGoods_type())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    MethodUtils.e("点击的goods_type="+gRankResult.getGoods_type());
                    if(gRankResult.getGoods_type() == 13){
                        Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext, com.selvara.gome.glogin.R.string.car_bin_web);
                        if(gRankResult.getVip_price().equals("0.00")){
                            url = GCommonApi.secondCouponUrl(gRankResult.getId(),true);

                        }else{
                            url = GCommonApi.secondCouponUrl(gRankResult.getId(),false);

                        }
                        MethodUtils.e(url);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
            // 任意门 brand card, chosen for goods_type 13 with super_coupon "1" and coupon_show_type
            // "2". It differs from the 抢购平台 cards in four ways: 满减 and 折扣 show max_amount and not
            // real_value, a 可用N次 tag comes from super_coupon_num, the backgrounds are the
            // small_super_* drawables, and there is no 再减 tag.
            case 4://任意门品牌券
                SupperBrandCouponsViewHolder supperBrandCouponsViewHolder= (SupperBrandCouponsViewHolder) holder;
                int coupon_type = gRankResult.getCoupon_type();
                // 任意门 cards handle coupon_type 1, 2 and 5 only, and this switch changes nothing
                // for any other value. Types 1 and 2 show max_amount next to money_mark. Type 5
                // hides money_mark and the amount and puts real_value into the type1 label.
                switch (coupon_type){
                    case 1://满减–优惠大的优惠券
                        // type1 and type2 are toggled as a pair, so in each handled style exactly
                        // one of them shows: type2 for 满减 and 折扣, type1 for 抵现.
                        supperBrandCouponsViewHolder.type1.setVisibility(View.GONE);
                        supperBrandCouponsViewHolder.type2.setVisibility(View.VISIBLE);
                        supperBrandCouponsViewHolder.money_mark.setVisibility(View.VISIBLE);
                        supperBrandCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.max_amount)){
                            supperBrandCouponsViewHolder.price_or_discount.setText(gRankResult.max_amount);//最大减多少钱
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            supperBrandCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                    case 2://折扣-优惠大的优惠券
                        supperBrandCouponsViewHolder.type1.setVisibility(View.GONE);
                        supperBrandCouponsViewHolder.type2.setVisibility(View.VISIBLE);
                        supperBrandCouponsViewHolder.money_mark.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.max_amount)){
                            supperBrandCouponsViewHolder.price_or_discount.setText(gRankResult.max_amount);//最大减多少钱
                        }
                        supperBrandCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            supperBrandCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                    case 5://抵现-优惠大的优惠券
                        supperBrandCouponsViewHolder.type1.setVisibility(View.VISIBLE);
                        supperBrandCouponsViewHolder.type2.setVisibility(View.GONE);
                        supperBrandCouponsViewHolder.money_mark.setVisibility(View.GONE);
                        supperBrandCouponsViewHolder.price_or_discount.setVisibility(View.GONE);
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            supperBrandCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                            // For example, real_value "50" reads 50元抵现券. The label only changes
                            // when real_value is non-empty.
                            supperBrandCouponsViewHolder.type1.setText(String.format("%s元抵现券",gRankResult.real_value));//减掉多少钱
                        }
                        break;
                }

                // A remote background is used only when sty_bg_url_s starts with "http", which
                // also matches https addresses. Otherwise a bundled drawable is picked by
                // coupon_type. The super cards have drawables only for 满减, 折扣 and 抵现, and every
                // other style falls back to the 满减 one.
                if(MethodUtils.isNotEmpty(gRankResult.sty_bg_url_s)&&gRankResult.sty_bg_url_s.startsWith("http")){
                    GlideUtil.loadImageLoading(mContext,gRankResult.sty_bg_url_s, supperBrandCouponsViewHolder.coupon_background,R.drawable.small_super_manjian,R.drawable.small_super_manjian);
                }else{
                    int type = gRankResult.getCoupon_type();
                    switch (type){
                        case 1://满减
                            supperBrandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_manjian);
                            break;
                        case 2://折扣
                            supperBrandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_zhekou);
                            break;
                        case 5://抵现
                            supperBrandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_dixian);
                            break;
                        default:
                            supperBrandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_manjian);
                            break;
                    }
                }

                // issuerCount is zero or more here, so the remaining-count label is shown, and a
                // count of 0 reads 剩余0张. The count is joined to "" so that %s receives a String.
                if (issuerCount>=0){//剩余张数为0也显示
                    supperBrandCouponsViewHolder.surplus_num.setVisibility(View.VISIBLE);
                    supperBrandCouponsViewHolder.surplus_num.setText(String.format("剩余%s张","" + issuerCount));//剩余张数
                }else{
                    supperBrandCouponsViewHolder.surplus_num.setVisibility(View.GONE);
                }
                // Two separate image loads. The coupon_logo field feeds the round view named
                // brand_logo, and goods_main_picture feeds the square view named coupon_logo, each
                // with its own default resource.
                GlideUtil.loadImageLoading(mContext,gRankResult.coupon_logo, supperBrandCouponsViewHolder.brand_logo,R.drawable.glide_round_default,R.drawable.glide_round_default);//品牌logo图
                GlideUtil.loadImageLoading(mContext,gRankResult.getGoods_main_picture(), supperBrandCouponsViewHolder.coupon_logo,R.mipmap.glide_square_default,R.mipmap.glide_square_default);
                // The price and button block runs only for a non-empty issuer_price. When
                // issuer_price is empty, price, price_mark and buy are hidden. A
                // formatted price of exactly "0" marks the coupon as free: the price is hidden and
                // the button reads 免费领取. Any other value is shown next to price_mark, and the
                // button reads 立即购买.
                if (!TextUtils.isEmpty(gRankResult.issuer_price)) {
                    supperBrandCouponsViewHolder.buy.setVisibility(View.VISIBLE);
                    if (MethodUtils.priceTransformation(gRankResult.issuer_price).equals("0")){

                        supperBrandCouponsViewHolder.price_mark.setVisibility(View.GONE);
                        supperBrandCouponsViewHolder.price.setVisibility(View.GONE);
                        // The price is cleared as well as hidden, so a recycled holder does not
                        // keep showing an older coupon's price when a later bind makes it visible
                        // again.
                        supperBrandCouponsViewHolder.price.setText("");
                        // In the free case, stock picks the button. A positive issuerCount, or
                        // goods_type 13 even at zero stock, gets the free-button background. Any
                        // other case reads 已抢光 on the none background.
                        if(issuerCount>0){

                            supperBrandCouponsViewHolder.buy.setText("免费领取");
                            supperBrandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                        }else {
                            if(MethodUtils.isNotEmpty(gRankResult.getGoods_type())
                                    && gRankResult.getGoods_type() == 13){
                                supperBrandCouponsViewHolder.buy.setText("免费领取");
                                supperBrandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                            }else{
                                supperBrandCouponsViewHolder.buy.setText("已抢光");
                                supperBrandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                            }
                        }
                    }else {
                        supperBrandCouponsViewHolder.price_mark.setVisibility(View.VISIBLE);
                        supperBrandCouponsViewHolder.price.setVisibility(View.VISIBLE);
                        supperBrandCouponsViewHolder.price.setText(MethodUtils.priceTransformation(gRankResult.issuer_price));//发行价格
                        // Paid case: the same stock rule as the free path, but the active button
                        // reads 立即购买 on the normal background, next to the transformed price.
                        if(issuerCount>0){//发行量大于0
                            supperBrandCouponsViewHolder.buy.setText("立即购买");
                            supperBrandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                        }else {//发行量等于0
                            if(MethodUtils.isNotEmpty(gRankResult.getGoods_type())
                                    && gRankResult.getGoods_type() == 13){
                                supperBrandCouponsViewHolder.buy.setText("立即购买");
                                supperBrandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                            }else{
                                supperBrandCouponsViewHolder.buy.setText("已抢光");
                                supperBrandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                            }
                        }
                    }

                } else {
                    supperBrandCouponsViewHolder.price_mark.setVisibility(View.GONE);
                    supperBrandCouponsViewHolder.price.setVisibility(View.GONE);
                    supperBrandCouponsViewHolder.buy.setVisibility(View.GONE);
                }

                // brand_name and the usage tag change only when their source text is non-empty.
                // super_coupon_num fills 可用%s次 with its trailing comma, so "3" gives 可用3次,.
                if(MethodUtils.isNotEmpty(gRankResult.coupon_logo_name)){
                    supperBrandCouponsViewHolder.brand_name.setText(gRankResult.coupon_logo_name+"");//品牌名称
                }
                if(MethodUtils.isNotEmpty(gRankResult.super_coupon_num)){
                    supperBrandCouponsViewHolder.coupon_tag_tv1.setText(String.format("可用%s次,",gRankResult.super_coupon_num));//可打折次数
                }
                // Only the gotoDetail view opens a page here, not the whole card. goods_type 13
                // opens secondCouponUrl and any other non-empty type opens couponUrl, both with
                // the item id and false, through JumpToWebViewUtil.jumpCarBin. Neither the url
                // field nor an intent extra is used.
                supperBrandCouponsViewHolder.gotoDetail.setOnClickListener(v->{
                    if (MethodUtils.isEmpty(gRankResult.getGoods_type())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if(gRankResult.getGoods_type() == 13){
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(gRankResult.id,false));
                    }else{
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(gRankResult.id,false));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                });
                break;
            // 抢购平台 single-goods card, chosen for goods_type 13 when super_coupon is not "1" and
            // coupon_show_type is "3". Its coupon_type switch covers all five styles. Besides the
            // face value it shows a vip price tag, a market price and a 再减, 再打 or 再抵 tag.
            case 5://抢购平台商品
                SingleCouponsViewHolder singleCouponsViewHolder = (SingleCouponsViewHolder) holder;
                int coupon_type1 = gRankResult.getCoupon_type();
                singleCouponsViewHolder.price_or_discount.setVisibility(View.GONE); // shown by the types with an amount
                switch (coupon_type1){
                    case 1://满减
                        // The threshold label type4 is hidden in every style except 满返, where it
                        // takes the place of the amount.
                        singleCouponsViewHolder.type4.setVisibility(View.GONE);
                        singleCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                            // The ¥ sign is the only character in the span (0 to 1) and is drawn
                            // at 10dp, while the digits keep the view's own size. Example:
                            // real_value "20" gives ¥20 with only the ¥ shrunk.
                            SpannableString spannableString=new SpannableString("¥"+gRankResult.real_value);//减掉多少钱
                            AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(10,true);
                            spannableString.setSpan(absoluteSizeSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            singleCouponsViewHolder.price_or_discount.setText(spannableString);
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            singleCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                    case 2://折扣
                        singleCouponsViewHolder.type4.setVisibility(View.GONE);
                        if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                            // The discount text comes from MethodUtils.discountTransformation with
                            // 折 appended. The span covers only that last character, from length-1
                            // to length. If the conversion returned "8.5", the text is 8.5折 and
                            // the span runs from 3 to 4.
                            String s = MethodUtils.discountTransformation(gRankResult.real_value );
                            SpannableString spannableString=new SpannableString(s+"折");//折扣
                            AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(10,true);
                            spannableString.setSpan(absoluteSizeSpan,spannableString.length()-1,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            singleCouponsViewHolder.price_or_discount.setText(spannableString);
                        }
                        singleCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            singleCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                    case 3://满返
                        singleCouponsViewHolder.type4.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            singleCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        // lower_limit that is empty or exactly "0" shows 无门槛. Any other value
                        // gives 满%s元可用, so "100" reads 满100元可用. The test is a string match, so
                        // "0.00" reads 满0.00元可用.
                        if (MethodUtils.isEmpty(gRankResult.lower_limit) ||gRankResult.lower_limit.equals("0")) {
                            singleCouponsViewHolder.type4.setText("无门槛");
                        }else{
                            singleCouponsViewHolder.type4.setText(String.format("满%s元可用",gRankResult.lower_limit));
                        }
                        break;
                    // A 兑换 coupon takes its title from gift_name. price_or_discount stays hidden.
                    case 4://兑换
                        singleCouponsViewHolder.type4.setVisibility(View.GONE);
                        if(MethodUtils.isNotEmpty(gRankResult.gift_name)){
                            singleCouponsViewHolder.coupon_name.setText(gRankResult.gift_name+"");
                        }
                        break;
                    case 5://抵现
                        singleCouponsViewHolder.type4.setVisibility(View.GONE);
                        singleCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                            // 抵现 styles the whole string, such as 50元抵现券, at 12dp, because the
                            // span runs from 0 to the full length.
                            SpannableString spannableString=new SpannableString(gRankResult.real_value+"元抵现券");
                            AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(12,true);
                            spannableString.setSpan(absoluteSizeSpan,0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            singleCouponsViewHolder.price_or_discount.setText(spannableString);
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            singleCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                }

                // Same remote-background rule as the super cards, but with the non-super drawables
                // and an entry for each of the five styles. An unknown style falls back to
                // small_manjian.
                if(MethodUtils.isNotEmpty(gRankResult.sty_bg_url_s)&&gRankResult.sty_bg_url_s.startsWith("http")){
                    GlideUtil.loadImageLoading(mContext,gRankResult.sty_bg_url_s, singleCouponsViewHolder.coupon_background,R.drawable.small_manjian,R.drawable.small_manjian);
                }else{
                    int type = gRankResult.getCoupon_type();
                    //优惠券风格 1=满减 2=折扣 3=满返 4=兑换 5=抵现
                    switch (type){
                        case 1://满减
                            singleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manjian);
                            break;
                        case 2://折扣
                            singleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_zhekou);
                            break;
                        case 3://满返
                            singleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manfan);
                            break;
                        case 4://兑换
                            singleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_duihuan);
                            break;
                        case 5://抵现
                            singleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_dixian);
                            break;
                        default:
                            singleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manjian);
                            break;
                    }
                }

                // The remaining count is always written from this bind's issuerCount, so the label
                // never shows a previous item's count.
                if (issuerCount>=0){//剩余张数为0也显示
                    singleCouponsViewHolder.surplus_num.setVisibility(View.VISIBLE);
                    singleCouponsViewHolder.surplus_num.setText(String.format("剩余%s张","" + issuerCount));//剩余张数
                }else{
                    singleCouponsViewHolder.surplus_num.setVisibility(View.GONE);
                }
                // Goods picture into the square coupon_logo view, and the coupon_logo field into
                // the round brand_logo view.
                GlideUtil.loadImageLoading(mContext,gRankResult.getGoods_main_picture(), singleCouponsViewHolder.coupon_logo,R.mipmap.glide_square_default,R.mipmap.glide_square_default);
                GlideUtil.loadImageLoading(mContext,gRankResult.coupon_logo,singleCouponsViewHolder.brand_logo,R.drawable.glide_round_default,R.drawable.glide_round_default);//品牌logo图

                // The vip price tag is hidden for 满返 and whenever vip_price is empty. Otherwise
                // the price goes through priceTransformation and gets a ¥ prefix drawn at 10dp.
                // Only the tag's visibility is toggled, and the vip_price text view itself is only
                // written.
                if(gRankResult.getCoupon_type()!=3){
                    if(MethodUtils.isNotEmpty(gRankResult.getVip_price())){
                        singleCouponsViewHolder.real_price_tag.setVisibility(View.VISIBLE);

                        String s = MethodUtils.priceTransformation(gRankResult.getVip_price() );
                        SpannableString spannableString1 = new SpannableString("¥"+s);
                        AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(10,true);
                        spannableString1.setSpan(absoluteSizeSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        singleCouponsViewHolder.vip_price.setText(spannableString1);//实际价
                    }else{
                        singleCouponsViewHolder.real_price_tag.setVisibility(View.GONE);
                    }
                }else{
                    singleCouponsViewHolder.real_price_tag.setVisibility(View.GONE);
                }




                // priceTransformation's output decides free versus paid, so any issuer_price it
                // reduces to "0" gets the free button. An empty issuer_price hides the price, its
                // mark and the button together.
                if (!TextUtils.isEmpty(gRankResult.issuer_price)) {
                    singleCouponsViewHolder.buy.setVisibility(View.VISIBLE);
                    if (MethodUtils.priceTransformation(gRankResult.issuer_price).equals("0")){

                        singleCouponsViewHolder.price_mark.setVisibility(View.GONE);
                        singleCouponsViewHolder.price.setVisibility(View.GONE);
                        singleCouponsViewHolder.price.setText("");
                        // At zero stock, goods_type 13 still offers 免费领取. Other goods types read
                        // 已抢光 with the none background.
                        if(issuerCount>0){//发行量大于0
                            singleCouponsViewHolder.buy.setText("免费领取");
                            singleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                        }else{
                            if(MethodUtils.isNotEmpty(gRankResult.getGoods_type())
                                    && gRankResult.getGoods_type() == 13){
                                singleCouponsViewHolder.buy.setText("免费领取");
                                singleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                            }else{
                                singleCouponsViewHolder.buy.setText("已抢光");
                                singleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                            }
                        }
                    }else {
                        singleCouponsViewHolder.price_mark.setVisibility(View.VISIBLE);
                        singleCouponsViewHolder.price.setVisibility(View.VISIBLE);
                        singleCouponsViewHolder.price.setText(MethodUtils.priceTransformation(gRankResult.issuer_price));
                        // Paid and in stock, or goods_type 13 at any stock: 立即购买 on the normal
                        // button background.
                        if(issuerCount>0){//发行量大于0
                            singleCouponsViewHolder.buy.setText("立即购买");
                            singleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                        }else{
                            if(MethodUtils.isNotEmpty(gRankResult.getGoods_type())
                                    && gRankResult.getGoods_type() == 13){
                                singleCouponsViewHolder.buy.setText("立即购买");
                                singleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                            }else{
                                singleCouponsViewHolder.buy.setText("已抢光");
                                singleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                            }
                        }
                    }
                } else {
                    singleCouponsViewHolder.price_mark.setVisibility(View.GONE);
                    singleCouponsViewHolder.price.setVisibility(View.GONE);
                    singleCouponsViewHolder.buy.setVisibility(View.GONE);
                }


                if(MethodUtils.isNotEmpty(gRankResult.coupon_logo_name)){
                    singleCouponsViewHolder.brand_name.setText(gRankResult.coupon_logo_name+"");
                }
                // The tag text depends on coupon_type: 1 gives 再减, 2 gives 再打 with the converted
                // discount, and 5 gives 再抵. Every other case with a real_value, 满返 and 兑换 included,
                // falls to the 再减 wording. Without a real_value the tag is cleared.
                if(MethodUtils.isNotEmpty(gRankResult.real_value)&&gRankResult.getCoupon_type()==1){
                    singleCouponsViewHolder.coupon_tag_tv2.setText(String.format("再减%s元",gRankResult.real_value));//再减几元
                }else if(MethodUtils.isNotEmpty(gRankResult.real_value)&&gRankResult.getCoupon_type()==2){
                    // For 折扣 the tag uses the converted value, not the raw real_value. If
                    // discountTransformation gives "9", the tag reads 再打9折.
                    singleCouponsViewHolder.coupon_tag_tv2.setText(String.format("再打%s折", MethodUtils.discountTransformation( gRankResult.real_value )));//再打几折
                }else if(MethodUtils.isNotEmpty(gRankResult.real_value)&&gRankResult.getCoupon_type()==5){
                    singleCouponsViewHolder.coupon_tag_tv2.setText(String.format("再抵%s元",gRankResult.real_value));//抵现5
                }else if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                    singleCouponsViewHolder.coupon_tag_tv2.setText(String.format("再减%s元",gRankResult.real_value));
                }else{
                    singleCouponsViewHolder.coupon_tag_tv2.setText("");
                }
                // Only this card type shows a market price. It goes through priceTransformation,
                // and the ¥ comes from the format string.
                if(MethodUtils.isNotEmpty(gRankResult.market_price)){
                    singleCouponsViewHolder.market_price.setText(String.format("¥%s", MethodUtils.priceTransformation(gRankResult.market_price) ));
                }
                // Detail tap: the same goods_type 13 versus couponUrl choice as the other coupon
                // cards, always passing false.
                singleCouponsViewHolder.gotoDetail.setOnClickListener(v->{
                    if (MethodUtils.isEmpty(gRankResult.getGoods_type())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if(gRankResult.getGoods_type() == 13){
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(gRankResult.id,false));

                    }else{
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(gRankResult.id,false));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                });
                break;
            // 抢购平台 brand card, chosen for goods_type 13 when super_coupon is not "1" and
            // coupon_show_type is "2". It binds like the single-goods card, with the same five
            // styles, spans and backgrounds, but it has no vip price tag and no market price.
            case 6://抢购平台品牌券
                BrandCouponsViewHolder brandCouponsViewHolder = (BrandCouponsViewHolder) holder;
                int coupon_type2 = gRankResult.getCoupon_type();
                brandCouponsViewHolder.price_or_discount.setVisibility(View.GONE); // shown by the types with an amount
                switch (coupon_type2){
                    case 1://满减
                        brandCouponsViewHolder.type4.setVisibility(View.GONE);
                        brandCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        // Same ¥ prefix treatment as the single-goods card: only index 0 is drawn
                        // at 10dp.
                        if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                            SpannableString spannableString=new SpannableString("¥"+gRankResult.real_value);//减掉多少钱
                            AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(10,true);
                            spannableString.setSpan(absoluteSizeSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            brandCouponsViewHolder.price_or_discount.setText(spannableString);
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            brandCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                    case 2://折扣
                        brandCouponsViewHolder.type4.setVisibility(View.GONE);
                        brandCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                            String s = MethodUtils.discountTransformation(gRankResult.real_value );
                            SpannableString spannableString=new SpannableString(s+"折");//折扣
                            AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(10,true);
                            spannableString.setSpan(absoluteSizeSpan,spannableString.length()-1,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            brandCouponsViewHolder.price_or_discount.setText(spannableString);
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            brandCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                    case 3://满返
                        brandCouponsViewHolder.type4.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            brandCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        // The same string test as the single-goods card: empty or "0" means 无门槛.
                        if (MethodUtils.isEmpty(gRankResult.lower_limit) ||gRankResult.lower_limit.equals("0")) {
                            brandCouponsViewHolder.type4.setText("无门槛");
                        }else{
                            brandCouponsViewHolder.type4.setText(String.format("满%s元可用",gRankResult.lower_limit));
                        }
                        break;
                    case 4://兑换
                        brandCouponsViewHolder.type4.setVisibility(View.GONE);
                        if(MethodUtils.isNotEmpty(gRankResult.gift_name)){
                            brandCouponsViewHolder.coupon_name.setText(gRankResult.gift_name+"");
                        }
                        break;
                    case 5://抵现
                        brandCouponsViewHolder.type4.setVisibility(View.GONE);
                        brandCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                            // The whole 元抵现券 string is drawn at 12dp.
                            SpannableString spannableString=new SpannableString(gRankResult.real_value+"元抵现券");
                            AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(12,true);
                            spannableString.setSpan(absoluteSizeSpan,0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            brandCouponsViewHolder.price_or_discount.setText(spannableString);
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            brandCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                }

                // A remote background needs a non-empty address starting with "http". Otherwise a
                // drawable is picked by coupon style.
                if(MethodUtils.isNotEmpty(gRankResult.sty_bg_url_s)&&gRankResult.sty_bg_url_s.startsWith("http")){
                    GlideUtil.loadImageLoading(mContext,gRankResult.sty_bg_url_s, brandCouponsViewHolder.coupon_background,R.drawable.small_manjian,R.drawable.small_manjian);
                }else{
                    int type = gRankResult.getCoupon_type();
                    //优惠券风格 1=满减 2=折扣 3=满返 4=兑换 5=抵现
                    switch (type){
                        case 1://满减
                            brandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manjian);
                            break;
                        case 2://折扣
                            brandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_zhekou);
                            break;
                        case 3://满返
                            brandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manfan);
                            break;
                        case 4://兑换
                            brandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_duihuan);
                            break;
                        case 5://抵现
                            brandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_dixian);
                            break;
                        default:
                            brandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manjian);
                            break;
                    }
                }

                // The count label shows even at zero stock.
                if (issuerCount>=0){//剩余张数为0也显示
                    brandCouponsViewHolder.surplus_num.setVisibility(View.VISIBLE);
                    brandCouponsViewHolder.surplus_num.setText(String.format("剩余%s张","" + issuerCount));//剩余张数
                }else{
                    brandCouponsViewHolder.surplus_num.setVisibility(View.GONE);
                }
                GlideUtil.loadImageLoading(mContext,gRankResult.getGoods_main_picture(), brandCouponsViewHolder.coupon_logo,R.mipmap.glide_square_default,R.mipmap.glide_square_default);
                GlideUtil.loadImageLoading(mContext,gRankResult.coupon_logo,brandCouponsViewHolder.brand_logo,R.drawable.glide_round_default,R.drawable.glide_round_default);//品牌logo图

                // The same free, paid or hidden price rule as the other coupon cards.
                if (!TextUtils.isEmpty(gRankResult.issuer_price)) {
                    brandCouponsViewHolder.buy.setVisibility(View.VISIBLE);
                    if (MethodUtils.priceTransformation(gRankResult.issuer_price).equals("0")){

                        brandCouponsViewHolder.price_mark.setVisibility(View.GONE);
                        brandCouponsViewHolder.price.setVisibility(View.GONE);
                        brandCouponsViewHolder.price.setText("");
                        // A free coupon with stock left, or of goods_type 13, offers 免费领取.
                        if(issuerCount>0){//发行量大于0
                            brandCouponsViewHolder.buy.setText("免费领取");
                            brandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                        }else{
                            if(MethodUtils.isNotEmpty(gRankResult.getGoods_type())
                                    && gRankResult.getGoods_type() == 13){
                                brandCouponsViewHolder.buy.setText("免费领取");
                                brandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                            }else{
                                brandCouponsViewHolder.buy.setText("已抢光");
                                brandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                            }
                        }
                    }else {
                        brandCouponsViewHolder.price_mark.setVisibility(View.VISIBLE);
                        brandCouponsViewHolder.price.setVisibility(View.VISIBLE);
                        brandCouponsViewHolder.price.setText(MethodUtils.priceTransformation(gRankResult.issuer_price));
                        if(issuerCount>0){//发行量大于0
                            brandCouponsViewHolder.buy.setText("立即购买");
                            brandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                        }else{

                            if(MethodUtils.isNotEmpty(gRankResult.getGoods_type())
                                    && gRankResult.getGoods_type() == 13){
                                brandCouponsViewHolder.buy.setText("立即购买");
                                brandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                            }else{
                                brandCouponsViewHolder.buy.setText("已抢光");
                                brandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                            }
                        }
                    }

                } else {
                    brandCouponsViewHolder.price_mark.setVisibility(View.GONE);
                    brandCouponsViewHolder.price.setVisibility(View.GONE);
                    brandCouponsViewHolder.buy.setVisibility(View.GONE);
                }

                if(MethodUtils.isNotEmpty(gRankResult.coupon_logo_name)){
                    brandCouponsViewHolder.brand_name.setText(gRankResult.coupon_logo_name+"");
                }
                // The four-way tag choice matches the single-goods card above.
                if(MethodUtils.isNotEmpty(gRankResult.real_value)&&gRankResult.getCoupon_type()==1){
                    brandCouponsViewHolder.coupon_tag_tv2.setText(String.format("再减%s元",gRankResult.real_value));//再减几元
                }else if(MethodUtils.isNotEmpty(gRankResult.real_value)&&gRankResult.getCoupon_type()==2){
                    brandCouponsViewHolder.coupon_tag_tv2.setText(String.format("再打%s折", MethodUtils.discountTransformation( gRankResult.real_value )));//再打几折
                }else if(MethodUtils.isNotEmpty(gRankResult.real_value)&&gRankResult.getCoupon_type()==5){
                    brandCouponsViewHolder.coupon_tag_tv2.setText(String.format("再抵%s元",gRankResult.real_value));//抵现5
                }else if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                    brandCouponsViewHolder.coupon_tag_tv2.setText(String.format("再减%s元",gRankResult.real_value));
                }else{
                    brandCouponsViewHolder.coupon_tag_tv2.setText("");
                }
                // Detail tap on gotoDetail. An item with an empty goods type is only tracked.
                brandCouponsViewHolder.gotoDetail.setOnClickListener(v->{
                    if (MethodUtils.isEmpty(gRankResult.getGoods_type())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if(gRankResult.getGoods_type() == 13){
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(gRankResult.id,false));

                    }else{
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(gRankResult.id,false));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                });
                break;
            // 抢购平台 smart card, the fallback for goods_type 13. It is chosen when super_coupon is
            // not "1" and coupon_show_type is "1" or unmatched, and also when super_coupon is an
            // unknown value or both fields are null. The usage threshold is put inline after the
            // amount instead of in its own view, and 抵现 uses a separate type5 label.
            case 7://抢购平台智能优惠券
                CommonCouponsViewHolder commonCouponsViewHolder= (CommonCouponsViewHolder) holder;
                //coupon_type 优惠券风格 1=满减 2=折扣 3=满返 4=兑换 5=抵现
                int coupon_type3 = gRankResult.getCoupon_type();
                commonCouponsViewHolder.price_or_discount.setVisibility(View.GONE); // shown by the types with an amount
                commonCouponsViewHolder.type4.setVisibility(View.GONE); // shown by 满返
                switch (coupon_type3){
                    case 1://满减
                        commonCouponsViewHolder.type5.setVisibility(View.GONE);
                        commonCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        // realValue holds the threshold suffix with a leading space, so it sits
                        // apart from the amount. lower_limit "100" gives " 满100元可用", and an empty
                        // value or "0" gives " 无门槛".
                        String realValue = "";
                        if (MethodUtils.isEmpty(gRankResult.lower_limit) ||gRankResult.lower_limit.equals("0")) {
                            realValue = " 无门槛";
                        }else{
                            realValue = String.format(" 满%s元可用", gRankResult.lower_limit);
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                            // The amount and threshold share one text: ¥ at 10dp, then the amount
                            // at the view's size, then the suffix at 10dp with styleGuessYouLike.
                            // Trace real_value "20" and lower_limit "100": ¥20 满100元可用 has 11
                            // characters and the suffix has 8, so both suffix spans run from 3 to
                            // 11.
                            SpannableString spannableString=new SpannableString("¥"+gRankResult.real_value+realValue);//减掉多少钱
                            AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(10,true);
                            spannableString.setSpan(absoluteSizeSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            AbsoluteSizeSpan absoluteSizeSpan1=new AbsoluteSizeSpan(10,true);
                            spannableString.setSpan(absoluteSizeSpan1,spannableString.length()-realValue.length(),spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(mContext, R.style.styleGuessYouLike);
                            spannableString.setSpan(textAppearanceSpan,spannableString.length()-realValue.length(),spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            commonCouponsViewHolder.price_or_discount.setText(spannableString);
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            commonCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                    case 2://折扣
                        commonCouponsViewHolder.type5.setVisibility(View.GONE);
                        commonCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        String realValue2 = "";
                        if (MethodUtils.isEmpty(gRankResult.lower_limit) || gRankResult.lower_limit.equals("0")) {
                            realValue2 = " 无门槛";
                        }else{
                            realValue2 = String.format(" 满%s元可用", gRankResult.lower_limit);
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.real_value)){

                            String s = MethodUtils.discountTransformation(gRankResult.real_value );
                            SpannableString spannableString=new SpannableString(s+"折"+realValue2);//折扣
                            AbsoluteSizeSpan absoluteSizeSpan=new AbsoluteSizeSpan(10,true);
                            // Here the size span starts one character before the suffix, so 折 is
                            // shrunk too, while the appearance span covers only the suffix. Trace
                            // s "8" and lower_limit "0": 8折 无门槛 has 6 characters and the suffix
                            // has 4, so the size span runs 1 to 6 and the appearance span runs 2
                            // to 6.
                            spannableString.setSpan(absoluteSizeSpan,spannableString.length()-realValue2.length()-1,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//折扣大小
                            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(mContext, R.style.styleGuessYouLike);
                            spannableString.setSpan(textAppearanceSpan,spannableString.length()-realValue2.length(),spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            commonCouponsViewHolder.price_or_discount.setText(spannableString);
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            commonCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                    // For 满返, the threshold goes to type4 while type5 is hidden.
                    case 3://满返
                        commonCouponsViewHolder.type5.setVisibility(View.GONE);
                        commonCouponsViewHolder.type4.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            commonCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        if (MethodUtils.isEmpty(gRankResult.lower_limit) ||gRankResult.lower_limit.equals("0")) {
                            // Keeps the leading space used by the inline suffixes of 满减 and 折扣.
                            commonCouponsViewHolder.type4.setText(" 无门槛");
                        }else{
                            commonCouponsViewHolder.type4.setText(String.format(" 满%s元可用",gRankResult.lower_limit));
                        }
                        break;
                    case 4://兑换
                        commonCouponsViewHolder.type5.setVisibility(View.GONE);
                        // 兑换 takes its title from gift_name and leaves both the amount and the
                        // threshold hidden.
                        if(MethodUtils.isNotEmpty(gRankResult.gift_name)){
                            commonCouponsViewHolder.coupon_name.setText(gRankResult.gift_name+"");
                        }
                        break;
                    // Only 抵现 shows its amount in type5; it, 满返 and 兑换 hide price_or_discount. The
                    // other coupon types hide type5.
                    case 5://抵现
                        commonCouponsViewHolder.type5.setVisibility(View.VISIBLE);
                        commonCouponsViewHolder.price_or_discount.setVisibility(View.GONE);
                        if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                            // For example, real_value "50" puts 50元抵现券 into type5.
                            commonCouponsViewHolder.type5.setText(String.format("%s元抵现券",gRankResult.real_value));//减掉多少钱
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            commonCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }

                        break;
                }

                // A remote background needs an "http" prefix. Otherwise a non-super drawable is
                // picked by coupon style, with small_manjian as the default.
                if(MethodUtils.isNotEmpty(gRankResult.sty_bg_url_s)&&gRankResult.sty_bg_url_s.startsWith("http")){
                    GlideUtil.loadImageLoading(mContext,gRankResult.sty_bg_url_s, commonCouponsViewHolder.coupon_background,R.drawable.small_manjian,R.drawable.small_manjian);
                }else{
                    int type = gRankResult.getCoupon_type();
                    //优惠券风格 1=满减 2=折扣 3=满返 4=兑换 5=抵现
                    switch (type){
                        case 1://满减
                            commonCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manjian);
                            break;
                        case 2://折扣
                            commonCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_zhekou);
                            break;
                        case 3://满返
                            commonCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manfan);
                            break;
                        case 4://兑换
                            commonCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_duihuan);
                            break;
                        case 5://抵现
                            commonCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_dixian);
                            break;
                        default:
                            commonCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manjian);
                            break;
                    }
                }

                if (issuerCount>=0){//剩余张数为0也显示
                    commonCouponsViewHolder.surplus_num.setVisibility(View.VISIBLE);
                    commonCouponsViewHolder.surplus_num.setText(String.format("剩余%s张","" + issuerCount));//剩余张数
                }else{
                    commonCouponsViewHolder.surplus_num.setVisibility(View.GONE);
                }
                // Only the brand logo is loaded for this card. goods_main_picture is not used
                // here.
                GlideUtil.loadImageLoading(mContext,gRankResult.coupon_logo,commonCouponsViewHolder.brand_logo,R.drawable.glide_round_default,R.drawable.glide_round_default);//品牌logo图

                // Issue price, buy button wording and background follow the same rules as the
                // other coupon cards.
                if (!TextUtils.isEmpty(gRankResult.issuer_price)) {
                    commonCouponsViewHolder.buy.setVisibility(View.VISIBLE);
                    if (MethodUtils.priceTransformation(gRankResult.issuer_price).equals("0")){
                        commonCouponsViewHolder.price_mark.setVisibility(View.GONE);
                        commonCouponsViewHolder.price.setVisibility(View.GONE);
                        commonCouponsViewHolder.price.setText("");
                        if(issuerCount>0){//发行量大于0
                            commonCouponsViewHolder.buy.setText("免费领取");
                            commonCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                        }else{
                            if(MethodUtils.isNotEmpty(gRankResult.getGoods_type())
                                    && gRankResult.getGoods_type() == 13){
                                commonCouponsViewHolder.buy.setText("免费领取");
                                commonCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                            }else{
                                commonCouponsViewHolder.buy.setText("已抢光");
                                commonCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                            }
                        }
                    }else {
                        commonCouponsViewHolder.price_mark.setVisibility(View.VISIBLE);
                        commonCouponsViewHolder.price.setVisibility(View.VISIBLE);
                        commonCouponsViewHolder.price.setText(MethodUtils.priceTransformation(gRankResult.issuer_price));
                        if(issuerCount>0){//发行量大于0
                            commonCouponsViewHolder.buy.setText("立即购买");
                            commonCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                        }else{
                            if(MethodUtils.isNotEmpty(gRankResult.getGoods_type())
                                    && gRankResult.getGoods_type() == 13){
                                commonCouponsViewHolder.buy.setText("立即购买");
                                commonCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                            }else{
                                commonCouponsViewHolder.buy.setText("已抢光");
                                commonCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                            }
                        }
                    }

                } else {
                    commonCouponsViewHolder.price_mark.setVisibility(View.GONE);
                    commonCouponsViewHolder.price.setVisibility(View.GONE);
                    commonCouponsViewHolder.buy.setVisibility(View.GONE);
                }

                if(MethodUtils.isNotEmpty(gRankResult.coupon_logo_name)){
                    commonCouponsViewHolder.brand_name.setText(gRankResult.coupon_logo_name+"");
                }
                // Tag wording by coupon style: 再减, 再打 with the converted discount, or 再抵. Without
                // a real_value the tag is cleared.
                if(MethodUtils.isNotEmpty(gRankResult.real_value)&&gRankResult.getCoupon_type()==1){
                    commonCouponsViewHolder.coupon_tag_tv2.setText(String.format("再减%s元",gRankResult.real_value));//再减几元
                }else if(MethodUtils.isNotEmpty(gRankResult.real_value)&&gRankResult.getCoupon_type()==2){
                    commonCouponsViewHolder.coupon_tag_tv2.setText(String.format("再打%s折",MethodUtils.discountTransformation(gRankResult.real_value)));//再打几折
                }else if(MethodUtils.isNotEmpty(gRankResult.real_value)&&gRankResult.getCoupon_type()==5){
                    commonCouponsViewHolder.coupon_tag_tv2.setText(String.format("再抵%s元",gRankResult.real_value));//抵现5
                }else if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                    commonCouponsViewHolder.coupon_tag_tv2.setText(String.format("再减%s元",gRankResult.real_value));
                }else{
                    commonCouponsViewHolder.coupon_tag_tv2.setText("");
                }
                // Detail tap: goods_type 13 opens secondCouponUrl, and any other non-empty type
                // opens couponUrl.
                commonCouponsViewHolder.gotoDetail.setOnClickListener(v->{
                    if (MethodUtils.isEmpty(gRankResult.getGoods_type())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if(gRankResult.getGoods_type() == 13){
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(gRankResult.id,false));

                    }else{
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(gRankResult.id,false));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                });
                break;
            // 任意门 smart card, chosen for goods_type 13 with super_coupon "1" and coupon_show_type
            // "1" or any unmatched value. It binds like the 任意门 brand card but loads no goods
            // picture.
            case 8://任意门智能优惠券
                SupperCouponsViewHolder supperCouponsViewHolder= (SupperCouponsViewHolder) holder;
                //coupon_type 优惠券风格 1=满减 2=折扣 3=满返 4=兑换 5=抵现
                int coupon_type4 = gRankResult.getCoupon_type();
                // The same three handled styles as the 任意门 brand card. 满减 and 折扣 share one layout
                // showing max_amount, and 抵现 switches to the type1 label.
                switch (coupon_type4){
                    case 1://满减
                        supperCouponsViewHolder.type1.setVisibility(View.GONE);
                        supperCouponsViewHolder.type2.setVisibility(View.VISIBLE);
                        supperCouponsViewHolder.money_mark.setVisibility(View.VISIBLE);
                        supperCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.max_amount)){
                            supperCouponsViewHolder.price_or_discount.setText(gRankResult.max_amount);//最大减多少钱
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            supperCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                    case 2://折扣-优惠大的优惠券
                        supperCouponsViewHolder.type1.setVisibility(View.GONE);
                        supperCouponsViewHolder.type2.setVisibility(View.VISIBLE);
                        supperCouponsViewHolder.money_mark.setVisibility(View.VISIBLE);
                        supperCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.max_amount)){
                            supperCouponsViewHolder.price_or_discount.setText(gRankResult.max_amount);//最大减多少钱
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            supperCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                    case 5://抵现-优惠大的优惠券
                        supperCouponsViewHolder.type1.setVisibility(View.VISIBLE);
                        supperCouponsViewHolder.type2.setVisibility(View.GONE);
                        supperCouponsViewHolder.money_mark.setVisibility(View.GONE);
                        supperCouponsViewHolder.price_or_discount.setVisibility(View.GONE);
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            supperCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                            supperCouponsViewHolder.type1.setText(String.format("%s元抵现券",gRankResult.real_value));//减掉多少钱
                        }
                        break;
                }
                // A remote background is used when the address starts with "http". Otherwise a
                // small_super_* drawable is picked, with the 满减 one as the default.
                if(MethodUtils.isNotEmpty(gRankResult.sty_bg_url_s)&&gRankResult.sty_bg_url_s.startsWith("http")){
                    GlideUtil.loadImageLoading(mContext,gRankResult.sty_bg_url_s, supperCouponsViewHolder.coupon_background,R.drawable.small_super_manjian,R.drawable.small_super_manjian);
                }else{
                    int type = gRankResult.getCoupon_type();
                    //优惠券风格 1=满减 2=折扣 3=满返 4=兑换 5=抵现
                    switch (type){
                        case 1://满减
                            supperCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_manjian);
                            break;
                        case 2://折扣
                            supperCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_zhekou);
                            break;
                        case 5://抵现
                            supperCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_dixian);
                            break;
                        default:
                            supperCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_manjian);
                            break;
                    }
                }

                // The remaining count is shown for every value issuerCount can take, zero
                // included.
                if (issuerCount>=0){//剩余张数为0也显示
                    supperCouponsViewHolder.surplus_num.setVisibility(View.VISIBLE);
                    supperCouponsViewHolder.surplus_num.setText(String.format("剩余%s张","" + issuerCount));//剩余张数
                }else{
                    supperCouponsViewHolder.surplus_num.setVisibility(View.GONE);
                }
                GlideUtil.loadImageLoading(mContext,gRankResult.coupon_logo,supperCouponsViewHolder.brand_logo,R.drawable.glide_round_default,R.drawable.glide_round_default);//品牌logo图

                // The same issue-price rule as the other cards. A transformed "0" hides the price
                // and offers 免费领取.
                if (!TextUtils.isEmpty(gRankResult.issuer_price)) {
                    supperCouponsViewHolder.buy.setVisibility(View.VISIBLE);
                    if (MethodUtils.priceTransformation(gRankResult.issuer_price).equals("0")){

                        supperCouponsViewHolder.price_mark.setVisibility(View.GONE);
                        supperCouponsViewHolder.price.setVisibility(View.GONE);
                        supperCouponsViewHolder.price.setText("");
                        if(issuerCount>0){

                            supperCouponsViewHolder.buy.setText("免费领取");
                            supperCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                        }else{
                            if(MethodUtils.isNotEmpty(gRankResult.getGoods_type())
                                    && gRankResult.getGoods_type() == 13){
                                supperCouponsViewHolder.buy.setText("免费领取");
                                supperCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                            }else{
                                supperCouponsViewHolder.buy.setText("已抢光");
                                supperCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                            }
                        }
                    }else {
                        supperCouponsViewHolder.price_mark.setVisibility(View.VISIBLE);
                        supperCouponsViewHolder.price.setVisibility(View.VISIBLE);
                        supperCouponsViewHolder.price.setText(MethodUtils.priceTransformation(gRankResult.issuer_price));
                        if(issuerCount>0){//发行量大于0
                            supperCouponsViewHolder.buy.setText("立即购买");
                            supperCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                        }else{
                            if(MethodUtils.isNotEmpty(gRankResult.getGoods_type())
                                    && gRankResult.getGoods_type() == 13){
                                supperCouponsViewHolder.buy.setText("立即购买");
                                supperCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                            }else{
                                supperCouponsViewHolder.buy.setText("已抢光");
                                supperCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                            }
                        }
                    }

                } else {
                    supperCouponsViewHolder.price_mark.setVisibility(View.GONE);
                    supperCouponsViewHolder.price.setVisibility(View.GONE);
                    supperCouponsViewHolder.buy.setVisibility(View.GONE);
                }

                if(MethodUtils.isNotEmpty(gRankResult.coupon_logo_name)){
                    supperCouponsViewHolder.brand_name.setText(gRankResult.coupon_logo_name+"");//品牌名称
                }
                // super_coupon_num fills the usage tag, so "2" gives 可用2次,.
                if(MethodUtils.isNotEmpty(gRankResult.super_coupon_num)){
                    supperCouponsViewHolder.coupon_tag_tv1.setText(String.format("可用%s次,",gRankResult.super_coupon_num));//可打折次数
                }

                // The listener captures this bind's item, so a recycled holder opens its current
                // coupon.
                supperCouponsViewHolder.gotoDetail.setOnClickListener(v->{
                    if (MethodUtils.isEmpty(gRankResult.getGoods_type())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if(gRankResult.getGoods_type() == 13){
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(gRankResult.id,false));

                    }else{
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(gRankResult.id,false));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                break;
            // 任意门 goods card, chosen for goods_type 13 with super_coupon "1" and coupon_show_type
            // "3". Its binding matches the 任意门 smart card: the same three coupon styles,
            // small_super_* backgrounds, and only the brand logo image.
            case 9://任意门商品券
                SupperSingleCouponsViewHolder supperSingleCouponsViewHolder= (SupperSingleCouponsViewHolder) holder;
                int coupon_type5 = gRankResult.getCoupon_type();
                switch (coupon_type5){
                    case 1://满减
                        supperSingleCouponsViewHolder.type1.setVisibility(View.GONE);
                        supperSingleCouponsViewHolder.type2.setVisibility(View.VISIBLE);
                        supperSingleCouponsViewHolder.money_mark.setVisibility(View.VISIBLE);
                        supperSingleCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        // max_amount goes into the amount view as it is, with no price formatting.
                        if(MethodUtils.isNotEmpty(gRankResult.max_amount)){
                            supperSingleCouponsViewHolder.price_or_discount.setText(gRankResult.max_amount);//最大减多少钱
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            supperSingleCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                    case 2://折扣-优惠大的优惠券
                        supperSingleCouponsViewHolder.type1.setVisibility(View.GONE);
                        supperSingleCouponsViewHolder.type2.setVisibility(View.VISIBLE);
                        supperSingleCouponsViewHolder.money_mark.setVisibility(View.VISIBLE);
                        supperSingleCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if(MethodUtils.isNotEmpty(gRankResult.max_amount)){
                            supperSingleCouponsViewHolder.price_or_discount.setText(gRankResult.max_amount);//最大减多少钱
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            supperSingleCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        break;
                    case 5://抵现-优惠大的优惠券
                        supperSingleCouponsViewHolder.type1.setVisibility(View.VISIBLE);
                        supperSingleCouponsViewHolder.type2.setVisibility(View.GONE);
                        supperSingleCouponsViewHolder.money_mark.setVisibility(View.GONE);
                        supperSingleCouponsViewHolder.price_or_discount.setVisibility(View.GONE);
                        if(MethodUtils.isNotEmpty(gRankResult.getGoods_name())){
                            supperSingleCouponsViewHolder.coupon_name.setText(gRankResult.getGoods_name()+"");
                        }
                        if(MethodUtils.isNotEmpty(gRankResult.real_value)){
                            supperSingleCouponsViewHolder.type1.setText(String.format("%s元抵现券",gRankResult.real_value));//减掉多少钱
                        }
                        break;
                }

                // A remote background is used only for an "http" address. Otherwise a drawable is
                // picked from the three super styles.
                if(MethodUtils.isNotEmpty(gRankResult.sty_bg_url_s)&&gRankResult.sty_bg_url_s.startsWith("http")){
                    GlideUtil.loadImageLoading(mContext,gRankResult.sty_bg_url_s, supperSingleCouponsViewHolder.coupon_background,R.drawable.small_super_manjian,R.drawable.small_super_manjian);
                }else{
                    int type = gRankResult.getCoupon_type();
                    switch (type){
                        case 1://满减
                            supperSingleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_manjian);
                            break;
                        case 2://折扣
                            supperSingleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_zhekou);
                            break;
                        case 5://抵现
                            supperSingleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_dixian);
                            break;
                        default:
                            supperSingleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_manjian);
                            break;
                    }
                }

                // The count label shows even at zero stock.
                if (issuerCount>=0){//剩余张数为0也显示
                    supperSingleCouponsViewHolder.surplus_num.setVisibility(View.VISIBLE);
                    supperSingleCouponsViewHolder.surplus_num.setText(String.format("剩余%s张","" + issuerCount));//剩余张数
                }else{
                    supperSingleCouponsViewHolder.surplus_num.setVisibility(View.GONE);
                }
                GlideUtil.loadImageLoading(mContext,gRankResult.coupon_logo,supperSingleCouponsViewHolder.brand_logo,R.drawable.glide_round_default,R.drawable.glide_round_default);

                // The same free, paid or hidden price rule as the other coupon cards.
                if (!TextUtils.isEmpty(gRankResult.issuer_price)) {
                    supperSingleCouponsViewHolder.buy.setVisibility(View.VISIBLE);
                    if (MethodUtils.priceTransformation(gRankResult.issuer_price).equals("0")){

                        supperSingleCouponsViewHolder.price_mark.setVisibility(View.GONE);
                        supperSingleCouponsViewHolder.price.setVisibility(View.GONE);
                        supperSingleCouponsViewHolder.price.setText("");
                        if(issuerCount>0){//发行量大于0
                            supperSingleCouponsViewHolder.buy.setText("免费领取");
                            supperSingleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                        }else{
                            if(MethodUtils.isNotEmpty(gRankResult.getGoods_type())
                                    && gRankResult.getGoods_type() == 13){
                                supperSingleCouponsViewHolder.buy.setText("免费领取");
                                supperSingleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);
                            }else{
                                supperSingleCouponsViewHolder.buy.setText("已抢光");
                                supperSingleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                            }
                        }
                    }else {
                        supperSingleCouponsViewHolder.price_mark.setVisibility(View.VISIBLE);
                        supperSingleCouponsViewHolder.price.setVisibility(View.VISIBLE);
                        supperSingleCouponsViewHolder.price.setText(MethodUtils.priceTransformation(gRankResult.issuer_price));
                        if(issuerCount>0){//发行量大于0
                            supperSingleCouponsViewHolder.buy.setText("立即购买");
                            supperSingleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                        }else{
                            if(MethodUtils.isNotEmpty(gRankResult.getGoods_type())
                                    && gRankResult.getGoods_type() == 13){
                                supperSingleCouponsViewHolder.buy.setText("立即购买");
                                supperSingleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);
                            }else{
                                supperSingleCouponsViewHolder.buy.setText("已抢光");
                                supperSingleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);
                            }
                        }
                    }

                } else {
                    supperSingleCouponsViewHolder.price_mark.setVisibility(View.GONE);
                    supperSingleCouponsViewHolder.price.setVisibility(View.GONE);
                    supperSingleCouponsViewHolder.buy.setVisibility(View.GONE);
                }

                if(MethodUtils.isNotEmpty(gRankResult.coupon_logo_name)){
                    supperSingleCouponsViewHolder.brand_name.setText(gRankResult.coupon_logo_name+"");//品牌名称
                }
                // The usage tag changes only when super_coupon_num is non-empty.
                if(MethodUtils.isNotEmpty(gRankResult.super_coupon_num)){
                    supperSingleCouponsViewHolder.coupon_tag_tv1.setText(String.format("可用%s次,",gRankResult.super_coupon_num));//可打折次数
                }
                // Detail tap through jumpCarBin, always passing false with the item id.
                supperSingleCouponsViewHolder.gotoDetail.setOnClickListener(v->{
                    if (MethodUtils.isEmpty(gRankResult.getGoods_type())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if(gRankResult.getGoods_type() == 13){
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(gRankResult.id,false));

                    }else{
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(gRankResult.id,false));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
        }
    }


    /**
     * Counts the list elements directly, with no extra row added for the empty layout.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Maps each item to a view type code. goods_type 13 picks a coupon card from super_coupon and
     * coupon_show_type, 32 gives TYPE_P, and anything else gives TYPE_COMMODITY. Example:
     * goods_type 13, super_coupon "1" and coupon_show_type "2" give 4, the 任意门 brand card. The
     * same item with super_coupon "0" gives 6, the 抢购平台 brand card.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && isEmpty()) {
            return TYPE_EMPTRY;
        }
        // For coupon items, super_coupon "1" picks the 任意门 family and "0" picks the 抢购平台 family.
        // coupon_show_type then picks the smart ("1"), brand ("2") or goods ("3") card.
        if (mList.get(position).getGoods_type() == 13) {
            // The null check comes first because a Java switch on a null String throws
            // NullPointerException.
            if (mList.get(position).super_coupon != null) {
                switch (mList.get(position).super_coupon) {
                    case "0":
                        switch (mList.get(position).getCoupon_show_type()) {
                            case "1":
                                return 7;
                            case "2":
                                return 6;
                            case "3":
                                return 5;
                            default:
                                return 7;
                        }
                    case "1":
                        switch (mList.get(position).getCoupon_show_type()) {
                            case "1":
                                return 8;
                            case "2":
                                return 4;
                            case "3":
                                return 9;
                            default:
                                return 8;
                        }
                    // A super_coupon other than "0" or "1" skips coupon_show_type and goes
                    // straight to the 抢购平台 smart card.
                    default:
                        return 7;
                }
            } else if (mList.get(position).getCoupon_show_type() != null) {
                switch (mList.get(position).getCoupon_show_type()) {
                    case "1":
                        return 7;
                    case "2":
                        return 6;
                    case "3":
                        return 5;
                    default:
                        return 7;
                }
            }
            // Both super_coupon and coupon_show_type are null: the 抢购平台 smart card.
            return 7;
        }

        // goods_type 32 rows are product cards. Every other type except 13 becomes TYPE_COMMODITY.
        if (mList.get(position).getGoods_type() == 32) {
            return TYPE_P;
        } else {
            return TYPE_COMMODITY;
        }

    }

    /**
     * Replaces the list reference and redraws every row with notifyDataSetChanged, which runs no
     * per-item change animations. The new list is held as given, so later edits by the caller also
     * need a notify call.
     */
    public void onRefreshData(List<ProductBean> listParameter) {
        this.mList = listParameter;
        notifyDataSetChanged();

    }

    /**
     * Holder for TYPE_P rows and for unlisted view codes. It looks up its child views once in the
     * constructor from item_product_goods, so binding needs no findViewById calls. root_cview is
     * the card that receives the click listener.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        CardView root_cview;
        AppCompatTextView itemCouponsDis;
        AppCompatImageView itemCouponsImage;
        TextView couponsName;
        TextView itemCouponsPrice;
        AppCompatTextView itemProductTag;

        public ProductViewHolder(View itemView) {

            super(itemView);
            root_cview = (CardView) itemView.findViewById(R.id.root_cview);
            itemCouponsDis = (AppCompatTextView) itemView.findViewById(R.id.item_coupons_dis);
            itemCouponsImage = (AppCompatImageView) itemView.findViewById(R.id.item_coupons_image);
            couponsName = (TextView) itemView.findViewById(R.id.coupons_name);
            itemCouponsPrice = (TextView) itemView.findViewById(R.id.item_coupons_price);
            itemProductTag = (AppCompatTextView) itemView.findViewById(R.id.item_product_tags);
        }
    }

    /**
     * Wraps the item_empty_layout view and looks up no child views.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder that onCreateViewHolder builds for TYPE_COMMODITY on the item_product_goods layout.
     * Its constructor keeps only the item view.
     */
    public static class CommodityViewHolder extends RecyclerView.ViewHolder {
        private TextView comcmoditytitle;
        private TextView comcmodityOldPrice;
        private TextView comcmodityNewPrice;
        private TextView comcmodityShare;
        private ImageView commodityIv;

        public CommodityViewHolder(View itemView) {
            super(itemView);

        }
    }


    /**
     * Holder for TYPE_QUAN rows on item_coupons_layout. The views are looked up once, and
     * root_gold_cview is the card that onBindViewHolder gives the click listener.
     */
    public static class CouponsViewHolder extends RecyclerView.ViewHolder {
        CardView root_gold_cview;
        AppCompatTextView itemCouponsDis;
        AppCompatImageView itemCouponsImage;
        TextView couponsName;
        TextView itemCouponsPrice;

        public CouponsViewHolder(View itemView) {
            super(itemView);

            itemCouponsDis = (AppCompatTextView) itemView.findViewById(R.id.item_coupons_dis);
            itemCouponsImage = (AppCompatImageView) itemView.findViewById(R.id.item_coupons_image);
            couponsName = (TextView) itemView.findViewById(R.id.coupons_name);
            itemCouponsPrice = (TextView) itemView.findViewById(R.id.item_coupons_price);
            root_gold_cview = (CardView) itemView.findViewById(R.id.root_gold_cview);
        }
    }




}
