/*
 * Feeds the home screen's guess-you-like RecyclerView from a list of GuessYouLikeResponse.Result3
 * items, each drawn as a CPS goods card, a product card or one of six coupon card styles.
 * getItemViewType maps each item's goods_type, super_coupon and coupon_show_type to a view type
 * number. onCreateViewHolder inflates the layout and holder for that number, and onBindViewHolder
 * casts the holder back and fills it. Every bind first parses issuer_count into the shared
 * issuerCount field, which the coupon branches then read for the remaining-count label and the buy
 * button. The click listeners build a URL from the item id, open it or the login screen, and
 * report the click to SensorsDataAutoTrackHelper.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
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

import com.selvara.gome.gbusiness.request.BusinessRequestApi;
import com.selvara.gome.gcommon.config.GlobalConfig;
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
import com.selvara.gome.glogin.util.LoginUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.activity.CarBinMainActivity;
import com.selvara.gzsz.entity.responesbean.GuessYouLikeResponse;
import com.selvara.gzsz.ui.viewholder.CommodityViewHolder;
import com.selvara.gzsz.ui.viewholder.ProductViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 首页 猜你喜欢列表适配器
 */
public class HomeLikeWaterfallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored by reference, not copied, and getItemCount, getItemViewType and
     * onBindViewHolder all read it at call time. Changes the caller makes to it show up on the
     * next layout pass.
     */
    private List<GuessYouLikeResponse.Result3> mList;//首页猜你喜欢数组
    /**
     * Used to load images, resolve the text style span and start activities from the click
     * listeners, so it must be able to start an activity.
     */
    private Context mContext;
    /**
     * Scratch value shared by every bind. It is overwritten at the top of each onBindViewHolder
     * call and read only later in that same call, so it holds no state between rows.
     */
    private int issuerCount = 0;//剩余张数

    /**
     * View type for CPS goods cards. It is also the fallback for any goods_type that is not a
     * coupon code (11 to 14) or "32".
     */
    private static final int TYPE_CPS = 2;//cps
    /**
     * View type for product cards, chosen only when goods_type is "32". The six coupon card types
     * use the literal numbers 4 to 9 instead of named constants.
     */
    private static final int TYPE_P = 3;//商品

    /**
     * Only stores the two references. No copying or validation is done, so a null list fails
     * later, on the first getItemCount call.
     */
    public HomeLikeWaterfallAdapter(Context context, List<GuessYouLikeResponse.Result3> list) {
        mContext = context;
        mList = list;
    }


    /**
     * Turns the number from getItemViewType into an inflated layout and its holder. Each branch
     * inflates with attachToRoot false because RecyclerView attaches the view itself. The holder
     * class chosen here must match the cast done in the same-numbered case of onBindViewHolder.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_CPS gets the waterfall goods layout, which CommodityViewHolder binds.
        if (viewType == TYPE_CPS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_home_like_waterfall_comcmodity, parent, false);
            return new CommodityViewHolder(view);//cps
        } else if (viewType == TYPE_P) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_goods, parent, false);
            return new ProductViewHolder(view);//商品
        } else if (viewType == 8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_super_common_small_conpones, parent, false);
            return new SupperCouponsViewHolder(view);//超级券
        } else if (viewType == 9) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_super_single_small_conpones, parent, false);
            return new SupperSingleCouponsViewHolder(view);//超级单品券
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_super_brand_small_conpones, parent, false);
            return new SupperBrandCouponsViewHolder(view);//超级品牌券
        } else if (viewType == 7) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_small_conpones, parent, false);
            return new CommonCouponsViewHolder(view);//普通券
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_small_conpones, parent, false);
            return new SingleCouponsViewHolder(view);//单品券
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_small_conpones, parent, false);
            return new BrandCouponsViewHolder(view);//品牌券
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_home_like_waterfall_quan, parent, false);
            return new QuanViewHolder(view);//默认是券
        }
    }

    /**
     * Binds one row by reading the item at position, parsing its remaining count, and then
     * branching on the holder's view type. Each coupon branch runs the same stages in order: the
     * coupon-type text, the background, the remaining count, the images, the price and buy button,
     * the brand name, the tag, and the click listener.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is captured by the lambdas below, so each listener acts on the row as it was
        // when this bind ran.
        GuessYouLikeResponse.Result3 guessYouLikeResult = mList.get(position);
        // Parses the count only when the string is non-empty and all digits, and uses 0 otherwise.
        // For example, "15" gives 15, while "abc", "-3" or null give 0. The result is never
        // negative.
        issuerCount = !TextUtils.isEmpty(guessYouLikeResult.issuer_count) && TextUtils.isDigitsOnly(guessYouLikeResult.issuer_count) ? Integer.parseInt(guessYouLikeResult.issuer_count) : 0;//剩余张数
        // Switches on the holder's own type rather than calling getItemViewType again. Because the
        // holder was created for that type, each cast below matches.
        switch (holder.getItemViewType()) {
            case TYPE_CPS:
                CommodityViewHolder commodityViewHolder = (CommodityViewHolder) holder;
                String vip_price = guessYouLikeResult.vip_price;
                String market_price = guessYouLikeResult.market_price;
                // Defaults to an empty string so that setText below never shows a null shop name.
                String source_name = "";
                if (!TextUtils.isEmpty(guessYouLikeResult.source_name)) {
                    source_name = guessYouLikeResult.source_name;
                }
                GlideUtil.loadImageLoading(mContext, guessYouLikeResult.goods_main_picture, commodityViewHolder.commodityIv,
                        R.mipmap.glide_square_default, R.mipmap.glide_square_default);
                //source_id--店铺icon
                if (!TextUtils.isEmpty(guessYouLikeResult.source_id) && guessYouLikeResult.source_id.startsWith("http")) {
                    // Only strings starting with "http" are treated as the shop icon URL. Anything
                    // else, including an empty source_id, shows the share_logo_square drawable
                    // directly.
                    GlideUtil.loadImageLoading(mContext, guessYouLikeResult.source_id, commodityViewHolder.comcmodityShopLogo,
                            R.mipmap.glide_square_default, R.drawable.share_logo_square);
                } else {
                    commodityViewHolder.comcmodityShopLogo.setImageResource(R.drawable.share_logo_square);
                }

                commodityViewHolder.comcmodityShopName.setText(source_name);
                commodityViewHolder.comcmoditytitle.setText(guessYouLikeResult.goods_name);
                commodityViewHolder.comcmodityNewPrice.setText(vip_price);

                // Strike-through is set on the TextView's paint together with anti-aliasing.
                // Because setFlags replaces all flags, both must be passed each time.
                commodityViewHolder.comcmodityOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The market price gets a ¥ prefix. For example, "199" becomes "¥199".
                commodityViewHolder.comcmodityOldPrice.setText(String.format("¥%s", market_price));
                // An empty commission_type hides the commission label. Otherwise the label shows
                // the trimmed text, so surrounding whitespace from the response is dropped.
                if (TextUtils.isEmpty(guessYouLikeResult.commission_type)) {
                    commodityViewHolder.comcmodityShare.setVisibility(View.GONE);
                } else {
                    commodityViewHolder.comcmodityShare.setVisibility(View.VISIBLE);
                    commodityViewHolder.comcmodityShare.setText(guessYouLikeResult.commission_type.trim());
                }

                // Tapping the card branches on login state. Both paths build the same URL from id
                // and source_code with GCommonApi.cpsUrl.
                commodityViewHolder.root_home_cardview.setOnClickListener(v -> {
                    // When logged in, the URL goes straight to CarBinMainActivity as the "url"
                    // extra.
                    if (GlobalConfig.isLogin) {
                        MethodUtils.e("goods_type="+guessYouLikeResult.goods_type);
                        // The goods_type log line above runs only on the logged-in path.
                        Intent intent = new Intent(mContext, CarBinMainActivity.class);
                        intent.putExtra("url", GCommonApi.cpsUrl(guessYouLikeResult.id, guessYouLikeResult.source_code));
                        mContext.startActivity(intent);
                    } else {
                        // When logged out, the login screen is started with this map. It carries
                        // is_open false, the smsLogin business key and the same CPS URL.
                        HashMap map = new HashMap<>();
                        map.put("is_open", false);
                        map.put("business_type_key", "smsLogin");
                        map.put("url", GCommonApi.cpsUrl(guessYouLikeResult.id, guessYouLikeResult.source_code));
                        LoginUtils.startLoginAcrivity(mContext,"com.selvara.gome.glogin.R.string.car_bin_web", map);
                    }
                    // The tracking call runs after either branch, so every tap is reported once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case TYPE_P:
                // Product card. Items reach this case only with goods_type "32".
                ProductViewHolder couponsViewHolder = (ProductViewHolder) holder;
                GlideUtil.loadImageLoading(mContext, guessYouLikeResult.goods_main_picture, couponsViewHolder.itemCouponsImage,
                        R.mipmap.glide_square_default, R.mipmap.glide_square_default);
                couponsViewHolder.couponsName.setText(guessYouLikeResult.goods_name);
                // The price text comes from the item's own getCouponsPrice formatter, which needs
                // the context.
                couponsViewHolder.itemCouponsPrice.setText(guessYouLikeResult.getCouponsPrice(mContext));
                // With an empty goods_type, the tap is only tracked. Otherwise a web-detail intent
                // is built from the car_bin_web string resource and given the card-detail URL for
                // the item id.
                couponsViewHolder.root_cview.setOnClickListener(v -> {
                    if (MethodUtils.isEmpty(guessYouLikeResult.goods_type)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    Intent intent = JumpIntentBridgeUtil.jumpIntent(mContext,R.string.car_bin_web);
                    intent.putExtra("url", BusinessRequestApi.getApiH5CardDetail(guessYouLikeResult.id));
                    mContext.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            // Super brand coupon card. The first coupon-type switch chooses between the two face
            // layouts: type2 with the ¥ mark for amounts, or type1 for cash-off text.
            case 4://超级品牌券
                SupperBrandCouponsViewHolder supperBrandCouponsViewHolder = (SupperBrandCouponsViewHolder) holder;
                // A coupon_type outside "1", "2" and "5" matches no case here, so the face views
                // keep whatever state the holder already has.
                switch (guessYouLikeResult.getCoupon_type()) {
                    // Full-reduction coupons "1" and discount coupons "2" both show max_amount as
                    // the face value, next to the money mark.
                    case "1"://满减券
                        supperBrandCouponsViewHolder.type1.setVisibility(View.GONE);
                        supperBrandCouponsViewHolder.type2.setVisibility(View.VISIBLE);
                        supperBrandCouponsViewHolder.money_mark.setVisibility(View.VISIBLE);
                        supperBrandCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.max_amount)) {
                            supperBrandCouponsViewHolder.price_or_discount.setText(guessYouLikeResult.max_amount);//券面额
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            supperBrandCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                    case "2"://折扣券
                        supperBrandCouponsViewHolder.type1.setVisibility(View.GONE);
                        supperBrandCouponsViewHolder.type2.setVisibility(View.VISIBLE);
                        supperBrandCouponsViewHolder.money_mark.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.max_amount)) {
                            supperBrandCouponsViewHolder.price_or_discount.setText(guessYouLikeResult.max_amount);//券面额
                        }
                        supperBrandCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            supperBrandCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                    // Cash-off coupon "5" hides the amount face and the money mark and writes the
                    // value into type1. For example, real_value "10" reads "10元抵现券".
                    case "5"://抵现券
                        supperBrandCouponsViewHolder.type2.setVisibility(View.GONE);
                        supperBrandCouponsViewHolder.type1.setVisibility(View.VISIBLE);
                        supperBrandCouponsViewHolder.money_mark.setVisibility(View.GONE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            supperBrandCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value)) {
                            supperBrandCouponsViewHolder.type1.setText(String.format("%s元抵现券", guessYouLikeResult.real_value));//抵现券
                        }
                        break;
                }
                //券背景图
                if (MethodUtils.isNotEmpty(guessYouLikeResult.sty_bg_url_s) && guessYouLikeResult.sty_bg_url_s.startsWith("http")) {
                    // A background URL starting with "http" is loaded remotely with the
                    // small_super_manjian drawable as its defaults. Any other value falls through
                    // to the per-type drawables.
                    GlideUtil.loadImageLoading(mContext, guessYouLikeResult.sty_bg_url_s, supperBrandCouponsViewHolder.coupon_background,
                            R.drawable.small_super_manjian, R.drawable.small_super_manjian);
                } else {
                    // The local background follows coupon_type: "1" is the reduction art, "2" the
                    // discount art and "5" the cash-off art. Any other type reuses the reduction
                    // art.
                    switch (guessYouLikeResult.getCoupon_type()) {
                        case "1":
                            supperBrandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_manjian);
                            break;
                        case "2":
                            supperBrandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_zhekou);
                            break;
                        case "5":
                            supperBrandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_dixian);
                            break;
                        default:
                            supperBrandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_manjian);
                    }
                }

                //剩余张数
                if (issuerCount >= 0) {
                    // issuerCount is 0 or more by construction, so the label always shows a count.
                    // An unparsable issuer_count reads "剩余0张".
                    supperBrandCouponsViewHolder.surplus_num.setVisibility(View.VISIBLE);
                    supperBrandCouponsViewHolder.surplus_num.setText(String.format("剩余%s张", "" + issuerCount));
                } else {
                    supperBrandCouponsViewHolder.surplus_num.setVisibility(View.GONE);
                }
                //品牌icon
                GlideUtil.loadImageLoading(mContext, guessYouLikeResult.coupon_logo, supperBrandCouponsViewHolder.brand_logo,
                        R.drawable.glide_round_default, R.drawable.glide_round_default);
                //优惠券首图
                GlideUtil.loadImageLoading(mContext, guessYouLikeResult.goods_main_picture, supperBrandCouponsViewHolder.coupon_logo,
                        R.mipmap.glide_square_default, R.mipmap.glide_square_default);
                //实付价格(券价格)
                if (!TextUtils.isEmpty(guessYouLikeResult.issuer_price)) {
                    // Only a transformed price equal to the exact string "0" counts as free. The ¥
                    // mark and the price are then hidden and the button offers 免费领取. Any other
                    // result is shown as the price with a 立即购买 button. An empty issuer_price hides
                    // the price and the button.
                    supperBrandCouponsViewHolder.buy.setVisibility(View.VISIBLE);
                    if (MethodUtils.priceTransformation(guessYouLikeResult.issuer_price).equals("0")) {
                        supperBrandCouponsViewHolder.price_mark.setVisibility(View.GONE);
                        supperBrandCouponsViewHolder.price.setVisibility(View.GONE);
                        supperBrandCouponsViewHolder.price.setText("");//券价格
                        // A free coupon with stock, such as issuer_count "5", shows 免费领取 on the
                        // free background. When issuerCount is 0, the button switches to 已抢光 with
                        // the sold-out background, but it stays visible.
                        if (issuerCount > 0) {
                            supperBrandCouponsViewHolder.buy.setText("免费领取");//购买按钮
                            supperBrandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);//购买按钮背景
                        } else {
                            supperBrandCouponsViewHolder.buy.setText("已抢光");//购买按钮
                            supperBrandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);//购买按钮背景
                        }
                    } else {
                        supperBrandCouponsViewHolder.price_mark.setVisibility(View.VISIBLE);
                        supperBrandCouponsViewHolder.price.setVisibility(View.VISIBLE);
                        // priceTransformation is called a second time to produce the displayed
                        // text. For example, if it returns "9.9", the price reads 9.9 next to the
                        // visible ¥ mark.
                        supperBrandCouponsViewHolder.price.setText(MethodUtils.priceTransformation(guessYouLikeResult.issuer_price));//券价格
                        if (issuerCount > 0) {
                            supperBrandCouponsViewHolder.buy.setText("立即购买");//购买按钮
                            supperBrandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);//购买按钮背景
                        } else {
                            supperBrandCouponsViewHolder.buy.setText("已抢光");//购买按钮
                            supperBrandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);//购买按钮背景
                        }
                    }
                } else {
                    // With no issuer_price, the price and the button are both hidden, whatever the
                    // stock.
                    supperBrandCouponsViewHolder.price_mark.setVisibility(View.GONE);
                    supperBrandCouponsViewHolder.price.setVisibility(View.GONE);
                    supperBrandCouponsViewHolder.price.setText("");//券价格
                    supperBrandCouponsViewHolder.buy.setVisibility(View.GONE);//购买按钮
                }
                //品牌商全称
                if (MethodUtils.isNotEmpty(guessYouLikeResult.mch_full_name)) {
                    // The brand name is written only when mch_full_name is non-empty.
                    supperBrandCouponsViewHolder.brand_name.setText(guessYouLikeResult.mch_full_name);//品牌名称
                }
                //可用次数
                if (MethodUtils.isNotEmpty(guessYouLikeResult.super_coupon_num)) {
                    // The usable-times tag keeps a trailing comma. For example, super_coupon_num
                    // "3" reads "可用3次,".
                    supperBrandCouponsViewHolder.coupon_tag_tv1.setText(String.format("可用%s次,", guessYouLikeResult.super_coupon_num));
                }
                // The detail tap is only tracked when goods_type is empty. Otherwise goods_type
                // "13" opens the second-coupon URL, and any other coupon code (11, 12, 14) opens
                // the normal coupon URL. Both URLs are built with false as their second argument.
                supperBrandCouponsViewHolder.gotoDetail.setOnClickListener(v -> {
                    if (MethodUtils.isEmpty(guessYouLikeResult.goods_type)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (guessYouLikeResult.goods_type.equals("13")) {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(guessYouLikeResult.id, false));
                    } else {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(guessYouLikeResult.id, false));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 6://品牌券
                // Brand coupon card, returned for super_coupon "0" or null with coupon_show_type
                // "2". Unlike the super styles, it handles five coupon types, "1" to "5", and uses
                // real_value as the face value.
                BrandCouponsViewHolder brandCouponsViewHolder = (BrandCouponsViewHolder) holder;
                switch (guessYouLikeResult.getCoupon_type()) {
                    case "1"://满减券
                        brandCouponsViewHolder.type4.setVisibility(View.GONE);
                        brandCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value)) {
                            SpannableString price = new SpannableString(String.format("¥%s",
                                    guessYouLikeResult.real_value));
                            // The 10dp span covers only index 0, the ¥ sign. For example, "¥20"
                            // keeps "20" at the view's own size and shrinks the sign.
                            price.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            brandCouponsViewHolder.price_or_discount.setText(price);
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            brandCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                    // Exchange coupon "4" has no face value, so price_or_discount is hidden and
                    // the name comes from gift_name instead of goods_name.
                    case "4"://兑换券
                        brandCouponsViewHolder.type4.setVisibility(View.GONE);
                        brandCouponsViewHolder.price_or_discount.setVisibility(View.GONE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.gift_name)) {
                            brandCouponsViewHolder.coupon_name.setText(guessYouLikeResult.gift_name);//券名称
                        }
                        break;
                    case "5"://抵现券
                        brandCouponsViewHolder.type4.setVisibility(View.GONE);
                        brandCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value)) {
                            // For cash-off coupons, the whole string is set to 12dp. For example,
                            // real_value "10" gives "10元抵现券" at one size.
                            SpannableString price = new SpannableString(String.format("%s元抵现券", guessYouLikeResult.real_value));
                            price.setSpan(new AbsoluteSizeSpan(12, true), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            brandCouponsViewHolder.price_or_discount.setText(price);
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            brandCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                    case "2"://折扣券
                        brandCouponsViewHolder.type4.setVisibility(View.GONE);
                        brandCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value)) {
                            // The discount text comes from discountTransformation. The span below
                            // shrinks only the final 折 character. For example, a result of "8.5"
                            // gives "8.5折", and the span runs from 3 to 4.
                            String discount = MethodUtils.discountTransformation(guessYouLikeResult.real_value);
                            SpannableString price = new SpannableString(String.format("%s折", discount));
                            price.setSpan(new AbsoluteSizeSpan(10, true), price.length() - 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            brandCouponsViewHolder.price_or_discount.setText(price);
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            brandCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                    // Full-return coupon "3" uses type4 as a threshold label. price_or_discount
                    // visibility is not set in this case.
                    case "3"://满返券
                        brandCouponsViewHolder.type4.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            brandCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        // A lower_limit that is empty or exactly "0" reads 无门槛. For example, "100"
                        // reads "满100元可用".
                        if (MethodUtils.isEmpty(guessYouLikeResult.lower_limit) || guessYouLikeResult.lower_limit.equals("0")) {
                            brandCouponsViewHolder.type4.setText("无门槛");//无使用门槛
                        } else {
                            brandCouponsViewHolder.type4.setText(String.format("满%s元可用", guessYouLikeResult.lower_limit));//使用门槛
                        }
                        break;
                }
                //券背景图
                if (MethodUtils.isNotEmpty(guessYouLikeResult.sty_bg_url_s) && guessYouLikeResult.sty_bg_url_s.startsWith("http")) {
                    // The remote background uses small_manjian as its defaults. The local fallback
                    // below maps all five coupon types, and anything else gets the reduction art.
                    GlideUtil.loadImageLoading(mContext, guessYouLikeResult.sty_bg_url_s, brandCouponsViewHolder.coupon_background,
                            R.drawable.small_manjian, R.drawable.small_manjian);
                } else {
                    switch (guessYouLikeResult.getCoupon_type()) {
                        case "1"://满减券
                            brandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manjian);
                            break;
                        case "3"://满返券
                            brandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manfan);
                            break;
                        case "4"://兑换券
                            brandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_duihuan);
                            break;
                        case "2"://折扣券
                            brandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_zhekou);
                            break;
                        case "5"://抵现券
                            brandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_dixian);
                            break;
                        default:
                            brandCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manjian);
                            break;
                    }
                }

                //剩余张数
                if (issuerCount >= 0) {
                    // Same count rule as the other coupon styles: a non-numeric issuer_count shows
                    // "剩余0张".
                    brandCouponsViewHolder.surplus_num.setVisibility(View.VISIBLE);
                    brandCouponsViewHolder.surplus_num.setText(String.format("剩余%s张", "" + issuerCount));
                } else {
                    brandCouponsViewHolder.surplus_num.setVisibility(View.GONE);
                }
                //优惠券首图
                GlideUtil.loadImageLoading(mContext, guessYouLikeResult.goods_main_picture, brandCouponsViewHolder.coupon_logo,
                        R.mipmap.glide_square_default, R.mipmap.glide_square_default);
                //品牌icon
                GlideUtil.loadImageLoading(mContext, guessYouLikeResult.coupon_logo, brandCouponsViewHolder.brand_logo,
                        R.drawable.glide_round_default, R.drawable.glide_round_default);

                //实付价格(券价格)
                if (!TextUtils.isEmpty(guessYouLikeResult.issuer_price)) {
                    // The price block behaves as in the super brand case. When the transformed
                    // price is exactly "0", the ¥ mark and price are hidden and the button offers
                    // 免费领取. Otherwise the price is shown with 立即购买. In both cases the button turns
                    // to 已抢光 when issuerCount is 0.
                    brandCouponsViewHolder.buy.setVisibility(View.VISIBLE);
                    if (MethodUtils.priceTransformation(guessYouLikeResult.issuer_price).equals("0")) {
                        brandCouponsViewHolder.price_mark.setVisibility(View.GONE);
                        brandCouponsViewHolder.price.setVisibility(View.GONE);
                        brandCouponsViewHolder.price.setText("");//券价格
                        if (issuerCount > 0) {
                            brandCouponsViewHolder.buy.setText("免费领取");//购买按钮
                            brandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);//购买按钮背景
                        } else {
                            brandCouponsViewHolder.buy.setText("已抢光");//购买按钮
                            brandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);//购买按钮背景
                        }
                    } else {
                        brandCouponsViewHolder.price_mark.setVisibility(View.VISIBLE);
                        brandCouponsViewHolder.price.setVisibility(View.VISIBLE);
                        // For example, if priceTransformation gives "19.9" and issuer_count is
                        // "0", the card shows 19.9 and a sold-out 已抢光 button.
                        brandCouponsViewHolder.price.setText(MethodUtils.priceTransformation(guessYouLikeResult.issuer_price));//券价格
                        if (issuerCount > 0) {
                            brandCouponsViewHolder.buy.setText("立即购买");//购买按钮
                            brandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);//购买按钮背景
                        } else {
                            brandCouponsViewHolder.buy.setText("已抢光");//购买按钮
                            brandCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);//购买按钮背景
                        }
                    }
                } else {
                    brandCouponsViewHolder.price_mark.setVisibility(View.GONE);
                    brandCouponsViewHolder.price.setVisibility(View.GONE);
                    brandCouponsViewHolder.price.setText("");//券价格
                    brandCouponsViewHolder.buy.setVisibility(View.GONE);//购买按钮
                }
                //品牌商全称
                if (MethodUtils.isNotEmpty(guessYouLikeResult.mch_full_name)) {
                    brandCouponsViewHolder.brand_name.setText(guessYouLikeResult.mch_full_name);//品牌名称
                }

                //优惠标签
                if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value) && guessYouLikeResult.getCoupon_type().equals("1")) {
                    // The tag wording follows coupon type: "1" gives 再减N元, "2" gives 再打N折 with the
                    // transformed discount, and "5" gives 再抵N元. Any other type falls to the 再减
                    // wording, and an empty real_value clears the tag.
                    brandCouponsViewHolder.coupon_tag_tv2.setText(String.format("再减%s元", guessYouLikeResult.real_value));
                } else if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value) && guessYouLikeResult.getCoupon_type().equals("2")) {
                    brandCouponsViewHolder.coupon_tag_tv2.setText(String.format("再打%s折", MethodUtils.discountTransformation(guessYouLikeResult.real_value)));
                } else if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value) && guessYouLikeResult.getCoupon_type().equals("5")) {
                    brandCouponsViewHolder.coupon_tag_tv2.setText(String.format("再抵%s元", guessYouLikeResult.real_value));
                } else {
                    // The fallback branch covers types such as "3" and "4". For example, exchange
                    // coupon "4" with real_value "30" reads "再减30元", and an empty real_value
                    // clears the tag to "".
                    brandCouponsViewHolder.coupon_tag_tv2.setText(MethodUtils.isNotEmpty(guessYouLikeResult.real_value) ? String.format("再减%s元", guessYouLikeResult.real_value) : "");
                }
                // Same routing as the other coupon cards: tracking only when goods_type is empty,
                // the second-coupon URL for "13", and the coupon URL otherwise.
                brandCouponsViewHolder.gotoDetail.setOnClickListener(v -> {
                    if (MethodUtils.isEmpty(guessYouLikeResult.goods_type)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (guessYouLikeResult.goods_type.equals("13")) {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(guessYouLikeResult.id, false));
                    } else {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(guessYouLikeResult.id, false));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 7://普通券
                // General coupon card, the default for coupon items: coupon_show_type "1", an
                // unknown show type, or a missing one. In the reduction and discount cases the
                // threshold is written into the face text itself.
                CommonCouponsViewHolder commonCouponsViewHolder = (CommonCouponsViewHolder) holder;
                switch (guessYouLikeResult.getCoupon_type()) {
                    case "1"://满减券
                        commonCouponsViewHolder.type5.setVisibility(View.GONE);
                        commonCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);//券面额
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value)) {
                            // The suffix keeps its leading space so it separates cleanly from the
                            // amount. An empty lower_limit or "0" gives " 无门槛", and "100" gives "
                            // 满100元可用".
                            String discount = !MethodUtils.isEmpty(guessYouLikeResult.lower_limit) && !guessYouLikeResult.lower_limit.equals("0") ? String.format(" 满%s元可用", guessYouLikeResult.lower_limit) : " 无门槛";
                            SpannableString price = new SpannableString(String.format("¥%s%s", guessYouLikeResult.real_value, discount));
                            // For example, real_value "20" with lower_limit "100" builds "¥20
                            // 满100元可用", which is 11 characters. Index 0 to 1 shrinks the ¥ sign,
                            // and index 3 to 11 (length minus suffix length) gets both the 10dp
                            // size and the styleGuessYouLike appearance.
                            price.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            price.setSpan(new AbsoluteSizeSpan(10, true), price.length() - discount.length(), price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            price.setSpan(new TextAppearanceSpan(mContext, R.style.styleGuessYouLike), price.length() - discount.length(), price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            commonCouponsViewHolder.price_or_discount.setText(price);
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            commonCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                    case "4"://兑换券
                        // Exchange coupon "4" hides both the cash-off text and the face, and takes
                        // its name from gift_name.
                        commonCouponsViewHolder.type5.setVisibility(View.GONE);
                        commonCouponsViewHolder.price_or_discount.setVisibility(View.GONE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.gift_name)) {
                            commonCouponsViewHolder.coupon_name.setText(guessYouLikeResult.gift_name);//券名称
                        }
                        break;
                    case "5"://抵现券
                        // Cash-off coupon "5" shows the value in type5 and hides the amount face.
                        // For example, real_value "50" reads "50元抵现券".
                        commonCouponsViewHolder.type5.setVisibility(View.VISIBLE);
                        commonCouponsViewHolder.price_or_discount.setVisibility(View.GONE);//券面额
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value)) {
                            commonCouponsViewHolder.type5.setText(String.format("%s元抵现券", guessYouLikeResult.real_value));//抵现券
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            commonCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                    case "3"://满返券
                        commonCouponsViewHolder.type5.setVisibility(View.GONE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            commonCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        // For full-return coupons, the threshold goes to type4 with a leading
                        // space, for example " 满200元可用". Here type5 is hidden, but type4 and
                        // price_or_discount visibility are not set.
                        if (MethodUtils.isEmpty(guessYouLikeResult.lower_limit) || guessYouLikeResult.lower_limit.equals("0")) {
                            commonCouponsViewHolder.type4.setText(" 无门槛");//无使用门槛
                        } else {
                            commonCouponsViewHolder.type4.setText(String.format(" 满%s元可用", guessYouLikeResult.lower_limit));//使用门槛
                        }
                        break;
                    case "2"://折扣券
                        commonCouponsViewHolder.type5.setVisibility(View.GONE);
                        commonCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);//券面额
                        // The suffix is built before the real_value check so it is always
                        // available for the spans. It follows the same rules as the reduction
                        // case.
                        String discount = "";
                        if (!MethodUtils.isEmpty(guessYouLikeResult.lower_limit) && !guessYouLikeResult.lower_limit.equals("0")) {
                            discount = String.format(" 满%s元可用", guessYouLikeResult.lower_limit);
                        } else {
                            discount = " 无门槛";
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value)) {
                            String realValue = MethodUtils.discountTransformation(guessYouLikeResult.real_value);
                            SpannableString price = new SpannableString(String.format("%s折", realValue) + discount);
                            // The 10dp span starts one character before the suffix so that 折
                            // shrinks along with it. For example, "8折 无门槛" has length 6, so the
                            // size span covers 1 to 6 and the style span covers 2 to 6.
                            price.setSpan(new AbsoluteSizeSpan(10, true), price.length() - discount.length() - 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            price.setSpan(new TextAppearanceSpan(mContext, R.style.styleGuessYouLike), price.length() - discount.length(), price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            commonCouponsViewHolder.price_or_discount.setText(price);
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            commonCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                }
                //券背景图
                if (MethodUtils.isNotEmpty(guessYouLikeResult.sty_bg_url_s) && guessYouLikeResult.sty_bg_url_s.startsWith("http")) {
                    // Same background rule as the brand card: an http URL loads remotely with
                    // small_manjian as its defaults, and otherwise a drawable is chosen per coupon
                    // type.
                    GlideUtil.loadImageLoading(mContext, guessYouLikeResult.sty_bg_url_s, commonCouponsViewHolder.coupon_background,
                            R.drawable.small_manjian, R.drawable.small_manjian);
                } else {
                    switch (guessYouLikeResult.getCoupon_type()) {
                        case "1"://满减券
                            commonCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manjian);
                            break;
                        case "3"://满返券
                            commonCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manfan);
                            break;
                        case "4"://兑换券
                            commonCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_duihuan);
                            break;
                        case "2"://折扣券
                            commonCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_zhekou);
                            break;
                        case "5"://抵现券
                            commonCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_dixian);
                            break;
                        default:
                            commonCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manjian);
                            break;
                    }
                }

                //剩余张数
                if (issuerCount >= 0) {
                    // The count label reads from issuerCount, which was parsed at the top of this
                    // bind.
                    commonCouponsViewHolder.surplus_num.setVisibility(View.VISIBLE);
                    commonCouponsViewHolder.surplus_num.setText(String.format("剩余%s张", "" + issuerCount));
                } else {
                    commonCouponsViewHolder.surplus_num.setVisibility(View.GONE);
                }
                //品牌icon
                GlideUtil.loadImageLoading(mContext, guessYouLikeResult.coupon_logo, commonCouponsViewHolder.brand_logo,
                        R.drawable.glide_round_default, R.drawable.glide_round_default);
                //实付价格(券价格)
                if (!TextUtils.isEmpty(guessYouLikeResult.issuer_price)) {
                    // Same free, paid and hidden price states as the other coupon cards, using
                    // this holder's price_mark, price and buy views.
                    commonCouponsViewHolder.buy.setVisibility(View.VISIBLE);
                    if (MethodUtils.priceTransformation(guessYouLikeResult.issuer_price).equals("0")) {
                        commonCouponsViewHolder.price_mark.setVisibility(View.GONE);
                        commonCouponsViewHolder.price.setVisibility(View.GONE);
                        commonCouponsViewHolder.price.setText("");//券价格
                        if (issuerCount > 0) {
                            commonCouponsViewHolder.buy.setText("免费领取");//购买按钮
                            commonCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);//购买按钮背景
                        } else {
                            commonCouponsViewHolder.buy.setText("已抢光");//购买按钮
                            commonCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);//购买按钮背景
                        }
                    } else {
                        commonCouponsViewHolder.price_mark.setVisibility(View.VISIBLE);
                        commonCouponsViewHolder.price.setVisibility(View.VISIBLE);
                        commonCouponsViewHolder.price.setText(MethodUtils.priceTransformation(guessYouLikeResult.issuer_price));//券价格
                        if (issuerCount > 0) {
                            commonCouponsViewHolder.buy.setText("立即购买");//购买按钮
                            commonCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);//购买按钮背景
                        } else {
                            commonCouponsViewHolder.buy.setText("已抢光");//购买按钮
                            commonCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);//购买按钮背景
                        }
                    }
                } else {
                    commonCouponsViewHolder.price_mark.setVisibility(View.GONE);
                    commonCouponsViewHolder.price.setVisibility(View.GONE);
                    commonCouponsViewHolder.price.setText("");//券价格
                    commonCouponsViewHolder.buy.setVisibility(View.GONE);//购买按钮
                }
                //品牌商全称
                if (MethodUtils.isNotEmpty(guessYouLikeResult.mch_full_name)) {
                    commonCouponsViewHolder.brand_name.setText(guessYouLikeResult.mch_full_name);//品牌名称
                }

                //优惠标签
                if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value) && guessYouLikeResult.getCoupon_type().equals("1")) {
                    // Tag wording by type: "1" gives 再减N元, "2" gives 再打N折 through
                    // discountTransformation, "5" gives 再抵N元. For example, real_value "5" on a
                    // type "1" coupon reads "再减5元".
                    commonCouponsViewHolder.coupon_tag_tv2.setText(String.format("再减%s元", guessYouLikeResult.real_value));
                } else if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value) && guessYouLikeResult.getCoupon_type().equals("2")){
                    commonCouponsViewHolder.coupon_tag_tv2.setText(String.format("再打%s折", MethodUtils.discountTransformation(guessYouLikeResult.real_value)));
                }else if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value) && guessYouLikeResult.getCoupon_type().equals("5")){
                    commonCouponsViewHolder.coupon_tag_tv2.setText(String.format("再抵%s元", guessYouLikeResult.real_value));
                }else {
                    // Any other coupon type with a non-empty real_value uses the reduction
                    // wording, and an empty real_value clears the tag.
                    commonCouponsViewHolder.coupon_tag_tv2.setText(MethodUtils.isNotEmpty(guessYouLikeResult.real_value) ? String.format("再减%s元", guessYouLikeResult.real_value) : "");
                }
                // The detail tap uses the same goods_type routing: empty means tracking only, "13"
                // opens the second-coupon URL, and anything else opens the coupon URL.
                commonCouponsViewHolder.gotoDetail.setOnClickListener(v -> {
                    if (MethodUtils.isEmpty(guessYouLikeResult.goods_type)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (guessYouLikeResult.goods_type.equals("13")) {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(guessYouLikeResult.id, false));
                    } else {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(guessYouLikeResult.id, false));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 5://单品券
                // Single-item coupon card, chosen for coupon_show_type "3" on non-super coupons.
                // Compared with the brand card, it adds a member price and a market price.
                SingleCouponsViewHolder singleCouponsViewHolder = (SingleCouponsViewHolder) holder;
                switch (guessYouLikeResult.getCoupon_type()) {
                    case "1"://满减券
                        singleCouponsViewHolder.type4.setVisibility(View.GONE);
                        singleCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value)) {
                            // For example, real_value "15" gives "¥15", and only the ¥ at index 0
                            // is set to 10dp.
                            SpannableString price = new SpannableString(String.format("¥%s", guessYouLikeResult.real_value));
                            price.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            singleCouponsViewHolder.price_or_discount.setText(price);
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            singleCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                    case "4"://兑换券
                        singleCouponsViewHolder.type4.setVisibility(View.GONE);
                        singleCouponsViewHolder.price_or_discount.setVisibility(View.GONE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.gift_name)) {
                            singleCouponsViewHolder.coupon_name.setText(guessYouLikeResult.gift_name);//券名称
                        }
                        break;
                    case "3"://满返券
                        singleCouponsViewHolder.type4.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            singleCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        if (MethodUtils.isEmpty(guessYouLikeResult.lower_limit) || guessYouLikeResult.lower_limit.equals("0")) {
                            singleCouponsViewHolder.type4.setText("无门槛");//无使用门槛
                        } else {
                            singleCouponsViewHolder.type4.setText(String.format("满%s元可用", guessYouLikeResult.lower_limit));//使用门槛
                        }
                        break;
                    case "2"://折扣券
                        singleCouponsViewHolder.type4.setVisibility(View.GONE);
                        // The discount face is filled only when real_value is non-empty, but
                        // price_or_discount is made visible in every discount case.
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value)) {
                            String realValue = MethodUtils.discountTransformation(guessYouLikeResult.real_value);
                            SpannableString price = new SpannableString(String.format("%s折", realValue));
                            price.setSpan(new AbsoluteSizeSpan(10, true), price.length() - 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            singleCouponsViewHolder.price_or_discount.setText(price);
                        }
                        singleCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            singleCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                    case "5"://抵现券
                        singleCouponsViewHolder.type4.setVisibility(View.GONE);
                        singleCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value)) {
                            // For a cash-off coupon, the whole text is 12dp. For example, "10元抵现券"
                            // is sized as one block.
                            SpannableString price = new SpannableString(String.format("%s元抵现券", guessYouLikeResult.real_value));
                            price.setSpan(new AbsoluteSizeSpan(12, true), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            singleCouponsViewHolder.price_or_discount.setText(price);
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            singleCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                }

                //券背景图
                if (MethodUtils.isNotEmpty(guessYouLikeResult.sty_bg_url_s) && guessYouLikeResult.sty_bg_url_s.startsWith("http")) {
                    // An http background URL loads remotely with small_manjian as its defaults.
                    // Otherwise the fallback switch maps types "1" to "5" to their drawables, and
                    // any other type gets small_manjian.
                    GlideUtil.loadImageLoading(mContext, guessYouLikeResult.sty_bg_url_s, singleCouponsViewHolder.coupon_background,
                            R.drawable.small_manjian, R.drawable.small_manjian);
                } else {
                    switch (guessYouLikeResult.getCoupon_type()) {
                        case "1"://满减券
                            singleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manjian);
                            break;
                        case "3"://满返券
                            singleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manfan);
                            break;
                        case "2"://折扣券
                            singleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_zhekou);
                            break;
                        case "5"://抵现券
                            singleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_dixian);
                            break;
                        case "4"://兑换券
                            singleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_duihuan);
                            break;
                        default:
                            singleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_manjian);
                    }
                }

                //剩余张数
                if (issuerCount >= 0) {
                    // The remaining count shows as "剩余N张" with N taken from the parsed
                    // issuerCount.
                    singleCouponsViewHolder.surplus_num.setVisibility(View.VISIBLE);
                    singleCouponsViewHolder.surplus_num.setText(String.format("剩余%s张", "" + issuerCount));
                } else {
                    singleCouponsViewHolder.surplus_num.setVisibility(View.GONE);
                }
                //优惠券首图
                GlideUtil.loadImageLoading(mContext, guessYouLikeResult.goods_main_picture, singleCouponsViewHolder.coupon_logo,
                        R.mipmap.glide_square_default, R.mipmap.glide_square_default);
                //品牌icon
                GlideUtil.loadImageLoading(mContext, guessYouLikeResult.coupon_logo, singleCouponsViewHolder.brand_logo,
                        R.drawable.glide_round_default, R.drawable.glide_round_default);
                //会员价
                if (!guessYouLikeResult.getCoupon_type().equals("3") && MethodUtils.isNotEmpty(guessYouLikeResult.vip_price)) {
                    // The member price tag is shown for every coupon type except full-return "3",
                    // and only when vip_price is non-empty. Otherwise the whole tag is hidden.
                    singleCouponsViewHolder.real_price_tag.setVisibility(View.VISIBLE);
                    // The member price passes through priceTransformation and gets a small ¥. For
                    // example, if it gives "88", the text is "¥88" with only the sign shrunk.
                    String vipPrice = MethodUtils.priceTransformation(guessYouLikeResult.vip_price);
                    SpannableString price = new SpannableString(String.format("¥%s", vipPrice));
                    price.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    singleCouponsViewHolder.vip_price.setText(price);
                } else {
                    singleCouponsViewHolder.real_price_tag.setVisibility(View.GONE);
                }
                //实付价格(券价格)
                if (!TextUtils.isEmpty(guessYouLikeResult.issuer_price)) {
                    singleCouponsViewHolder.buy.setVisibility(View.VISIBLE);
                    // The price and button follow the same three states as the other coupon cards:
                    // free, paid, or hidden when issuer_price is empty. Stock comes from
                    // issuerCount.
                    if (MethodUtils.priceTransformation(guessYouLikeResult.issuer_price).equals("0")) {
                        singleCouponsViewHolder.price_mark.setVisibility(View.GONE);
                        singleCouponsViewHolder.price.setVisibility(View.GONE);
                        singleCouponsViewHolder.price.setText("");//券价格
                        if (issuerCount > 0) {
                            singleCouponsViewHolder.buy.setText("免费领取");//购买按钮
                            singleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);//购买按钮背景
                        } else {
                            singleCouponsViewHolder.buy.setText("已抢光");//购买按钮
                            singleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);//购买按钮背景
                        }
                    } else {
                        singleCouponsViewHolder.price_mark.setVisibility(View.VISIBLE);
                        singleCouponsViewHolder.price.setVisibility(View.VISIBLE);
                        singleCouponsViewHolder.price.setText(MethodUtils.priceTransformation(guessYouLikeResult.issuer_price));//券价格
                        if (issuerCount > 0) {
                            singleCouponsViewHolder.buy.setText("立即购买");//购买按钮
                            singleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);//购买按钮背景
                        } else {
                            singleCouponsViewHolder.buy.setText("已抢光");//购买按钮
                            singleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);//购买按钮背景
                        }
                    }
                } else {
                    singleCouponsViewHolder.price_mark.setVisibility(View.GONE);
                    singleCouponsViewHolder.price.setVisibility(View.GONE);
                    singleCouponsViewHolder.price.setText("");//券价格
                    singleCouponsViewHolder.buy.setVisibility(View.GONE);//购买按钮
                }
                //品牌商全称
                if (MethodUtils.isNotEmpty(guessYouLikeResult.mch_full_name)) {
                    singleCouponsViewHolder.brand_name.setText(guessYouLikeResult.mch_full_name);//品牌名称
                }
                //优惠标签
                if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value) && guessYouLikeResult.getCoupon_type().equals("1")) {
                    // Same tag wording by type as the brand and general cards. For example,
                    // real_value "9" on a type "5" coupon would read "再抵9元" in the branch below.
                    singleCouponsViewHolder.coupon_tag_tv2.setText(String.format("再减%s元", guessYouLikeResult.real_value));
                } else if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value) && guessYouLikeResult.getCoupon_type().equals("2")) {
                    singleCouponsViewHolder.coupon_tag_tv2.setText(String.format("再打%s折", MethodUtils.discountTransformation(guessYouLikeResult.real_value)));
                } else if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value) && guessYouLikeResult.getCoupon_type().equals("5")) {
                    singleCouponsViewHolder.coupon_tag_tv2.setText(String.format("再抵%s元", guessYouLikeResult.real_value));
                } else {
                    singleCouponsViewHolder.coupon_tag_tv2.setText(MethodUtils.isNotEmpty(guessYouLikeResult.real_value) ? String.format("再减%s元", guessYouLikeResult.real_value) : "");
                }
                // The market price also passes through priceTransformation and gets a ¥ prefix. It
                // is written only when market_price is non-empty.
                if (MethodUtils.isNotEmpty(guessYouLikeResult.market_price)) {
                    singleCouponsViewHolder.market_price.setText(String.format("¥%s", MethodUtils.priceTransformation(guessYouLikeResult.market_price)));
                }
                // The detail tap is tracked on every path and navigates only when goods_type is
                // non-empty. "13" opens the second-coupon URL.
                singleCouponsViewHolder.gotoDetail.setOnClickListener(v -> {
                    if (MethodUtils.isEmpty(guessYouLikeResult.goods_type)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (guessYouLikeResult.goods_type.equals("13")) {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(guessYouLikeResult.id, false));
                    } else {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(guessYouLikeResult.id, false));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 9://超级单品券
                // Super single-item coupon card, returned for super_coupon "1" with
                // coupon_show_type "3". It binds the same fields as the other super styles but
                // loads no main image.
                SupperSingleCouponsViewHolder supperSingleCouponsViewHolder = (SupperSingleCouponsViewHolder) holder;
                switch (guessYouLikeResult.getCoupon_type()) {
                    case "1"://满减券
                        supperSingleCouponsViewHolder.type1.setVisibility(View.GONE);
                        supperSingleCouponsViewHolder.type2.setVisibility(View.VISIBLE);
                        supperSingleCouponsViewHolder.money_mark.setVisibility(View.VISIBLE);
                        supperSingleCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        // As in the other super styles, the reduction and discount faces show
                        // max_amount as it is, without passing it through priceTransformation or
                        // discountTransformation.
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.max_amount)) {
                            supperSingleCouponsViewHolder.price_or_discount.setText(guessYouLikeResult.max_amount);//券面额
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            supperSingleCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                    case "2"://折扣券
                        supperSingleCouponsViewHolder.type1.setVisibility(View.GONE);
                        supperSingleCouponsViewHolder.type2.setVisibility(View.VISIBLE);
                        supperSingleCouponsViewHolder.money_mark.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.max_amount)) {
                            supperSingleCouponsViewHolder.price_or_discount.setText(guessYouLikeResult.max_amount);//券面额
                        }
                        supperSingleCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            supperSingleCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                    case "5"://抵现券
                        // The cash-off face swaps to type1 and hides the money mark. For example,
                        // real_value "20" reads "20元抵现券".
                        supperSingleCouponsViewHolder.type2.setVisibility(View.GONE);
                        supperSingleCouponsViewHolder.type1.setVisibility(View.VISIBLE);
                        supperSingleCouponsViewHolder.money_mark.setVisibility(View.GONE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            supperSingleCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value)) {
                            supperSingleCouponsViewHolder.type1.setText(String.format("%s元抵现券", guessYouLikeResult.real_value));//抵现券
                        }
                        break;
                }
                //券背景图
                if (MethodUtils.isNotEmpty(guessYouLikeResult.sty_bg_url_s) && guessYouLikeResult.sty_bg_url_s.startsWith("http")) {
                    // The remote background uses small_super_manjian as its defaults. The local
                    // fallback covers types "1", "2" and "5", and any other type gets the
                    // reduction art.
                    GlideUtil.loadImageLoading(mContext, guessYouLikeResult.sty_bg_url_s, supperSingleCouponsViewHolder.coupon_background,
                            R.drawable.small_super_manjian, R.drawable.small_super_manjian);
                } else {
                    switch (guessYouLikeResult.getCoupon_type()) {
                        case "1":
                            supperSingleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_manjian);
                            break;
                        case "2":
                            supperSingleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_zhekou);
                            break;
                        case "5":
                            supperSingleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_dixian);
                            break;
                        default:
                            supperSingleCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_manjian);
                    }
                }
                //剩余张数
                if (issuerCount >= 0) {
                    // The count always shows as "剩余N张", since the parse at the top of the bind
                    // gives 0 or more.
                    supperSingleCouponsViewHolder.surplus_num.setVisibility(View.VISIBLE);
                    supperSingleCouponsViewHolder.surplus_num.setText(String.format("剩余%s张", "" + issuerCount));
                } else {
                    supperSingleCouponsViewHolder.surplus_num.setVisibility(View.GONE);
                }
                //品牌icon
                GlideUtil.loadImageLoading(mContext, guessYouLikeResult.coupon_logo, supperSingleCouponsViewHolder.brand_logo,
                        R.drawable.glide_round_default, R.drawable.glide_round_default);
                //实付价格(券价格)
                if (!TextUtils.isEmpty(guessYouLikeResult.issuer_price)) {
                    // For example, a transformed price of "0" with issuer_count "2" hides the ¥
                    // mark and the price and shows 免费领取. The same price with issuer_count "0"
                    // shows 已抢光.
                    supperSingleCouponsViewHolder.buy.setVisibility(View.VISIBLE);
                    if (MethodUtils.priceTransformation(guessYouLikeResult.issuer_price).equals("0")) {
                        supperSingleCouponsViewHolder.price_mark.setVisibility(View.GONE);
                        supperSingleCouponsViewHolder.price.setVisibility(View.GONE);
                        supperSingleCouponsViewHolder.price.setText("");//券价格
                        if (issuerCount > 0) {
                            supperSingleCouponsViewHolder.buy.setText("免费领取");//购买按钮
                            supperSingleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);//购买按钮背景
                        } else {
                            supperSingleCouponsViewHolder.buy.setText("已抢光");//购买按钮
                            supperSingleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);//购买按钮背景
                        }
                    } else {
                        supperSingleCouponsViewHolder.price_mark.setVisibility(View.VISIBLE);
                        supperSingleCouponsViewHolder.price.setVisibility(View.VISIBLE);
                        supperSingleCouponsViewHolder.price.setText(MethodUtils.priceTransformation(guessYouLikeResult.issuer_price));//券价格
                        if (issuerCount > 0) {
                            supperSingleCouponsViewHolder.buy.setText("立即购买");//购买按钮
                            supperSingleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);//购买按钮背景
                        } else {
                            supperSingleCouponsViewHolder.buy.setText("已抢光");//购买按钮
                            supperSingleCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);//购买按钮背景
                        }
                    }
                } else {
                    supperSingleCouponsViewHolder.price_mark.setVisibility(View.GONE);
                    supperSingleCouponsViewHolder.price.setVisibility(View.GONE);
                    supperSingleCouponsViewHolder.price.setText("");//券价格
                    supperSingleCouponsViewHolder.buy.setVisibility(View.GONE);//购买按钮
                }
                //品牌商全称
                if (MethodUtils.isNotEmpty(guessYouLikeResult.mch_full_name)) {
                    supperSingleCouponsViewHolder.brand_name.setText(guessYouLikeResult.mch_full_name);//品牌名称
                }
                //可用次数
                if (MethodUtils.isNotEmpty(guessYouLikeResult.super_coupon_num)) {
                    // The usable-times tag appears only when super_coupon_num is non-empty, and it
                    // keeps its trailing comma.
                    supperSingleCouponsViewHolder.coupon_tag_tv1.setText(String.format("可用%s次,", guessYouLikeResult.super_coupon_num));
                }
                // The same routing applies: the tap is tracked when goods_type is empty, "13"
                // opens the second-coupon URL, and any other code opens the coupon URL.
                supperSingleCouponsViewHolder.gotoDetail.setOnClickListener(v -> {
                    if (MethodUtils.isEmpty(guessYouLikeResult.goods_type)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (guessYouLikeResult.goods_type.equals("13")) {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(guessYouLikeResult.id, false));
                    } else {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(guessYouLikeResult.id, false));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case 8://超级券
                // General super coupon card, returned for super_coupon "1" with coupon_show_type
                // "1" or an unknown show type. Its binding matches the super single-item card.
                SupperCouponsViewHolder supperCouponsViewHolder = (SupperCouponsViewHolder) holder;
                switch (guessYouLikeResult.getCoupon_type()) {
                    case "1"://满减券
                        supperCouponsViewHolder.type1.setVisibility(View.GONE);
                        supperCouponsViewHolder.type2.setVisibility(View.VISIBLE);
                        supperCouponsViewHolder.money_mark.setVisibility(View.VISIBLE);
                        supperCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        // The reduction face shows max_amount beside the money mark. A coupon_type
                        // outside "1", "2" and "5" leaves the face views unchanged.
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.max_amount)) {
                            supperCouponsViewHolder.price_or_discount.setText(guessYouLikeResult.max_amount);//券面额
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            supperCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                    case "2"://折扣券
                        supperCouponsViewHolder.type1.setVisibility(View.GONE);
                        supperCouponsViewHolder.type2.setVisibility(View.VISIBLE);
                        supperCouponsViewHolder.money_mark.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.max_amount)) {
                            supperCouponsViewHolder.price_or_discount.setText(guessYouLikeResult.max_amount);//券面额
                        }
                        supperCouponsViewHolder.price_or_discount.setVisibility(View.VISIBLE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            supperCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        break;
                    case "5"://抵现券
                        supperCouponsViewHolder.type2.setVisibility(View.GONE);
                        supperCouponsViewHolder.type1.setVisibility(View.VISIBLE);
                        supperCouponsViewHolder.money_mark.setVisibility(View.GONE);
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.goods_name)) {
                            supperCouponsViewHolder.coupon_name.setText(guessYouLikeResult.goods_name);//券名称
                        }
                        if (MethodUtils.isNotEmpty(guessYouLikeResult.real_value)) {
                            supperCouponsViewHolder.type1.setText(String.format("%s元抵现券", guessYouLikeResult.real_value));//抵现券
                        }
                        break;
                }

                //超级券背景图
                if (MethodUtils.isNotEmpty(guessYouLikeResult.sty_bg_url_s) && guessYouLikeResult.sty_bg_url_s.startsWith("http")) {
                    // The super background prefers an http URL and otherwise picks a drawable by
                    // coupon type, with the reduction art as the default.
                    GlideUtil.loadImageLoading(mContext, guessYouLikeResult.sty_bg_url_s, supperCouponsViewHolder.coupon_background,
                            R.drawable.small_super_manjian, R.drawable.small_super_manjian);
                } else {
                    switch (guessYouLikeResult.getCoupon_type()) {
                        case "1":
                            supperCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_manjian);
                            break;
                        case "2":
                            supperCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_zhekou);
                            break;
                        case "5":
                            supperCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_dixian);
                            break;
                        default:
                            supperCouponsViewHolder.coupon_background.setImageResource(R.drawable.small_super_manjian);
                    }
                }

                //剩余张数
                if (issuerCount >= 0) {
                    supperCouponsViewHolder.surplus_num.setVisibility(View.VISIBLE);
                    supperCouponsViewHolder.surplus_num.setText(String.format("剩余%s张", "" + issuerCount));
                } else {
                    supperCouponsViewHolder.surplus_num.setVisibility(View.GONE);
                }
                //品牌icon
                GlideUtil.loadImageLoading(mContext, guessYouLikeResult.coupon_logo, supperCouponsViewHolder.brand_logo,
                        R.drawable.glide_round_default, R.drawable.glide_round_default);
                //实付价格(券价格)
                if (!TextUtils.isEmpty(guessYouLikeResult.issuer_price)) {
                    // The price block repeats the free, paid and hidden states, so a change to the
                    // button rules must be made in all six coupon cases.
                    supperCouponsViewHolder.buy.setVisibility(View.VISIBLE);
                    if (MethodUtils.priceTransformation(guessYouLikeResult.issuer_price).equals("0")) {
                        supperCouponsViewHolder.price_mark.setVisibility(View.GONE);
                        supperCouponsViewHolder.price.setVisibility(View.GONE);
                        supperCouponsViewHolder.price.setText("");//券价格
                        if (issuerCount > 0) {
                            supperCouponsViewHolder.buy.setText("免费领取");//购买按钮
                            supperCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_free_btn_bg);//购买按钮背景
                        } else {
                            supperCouponsViewHolder.buy.setText("已抢光");//购买按钮
                            supperCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);//购买按钮背景
                        }
                    } else {
                        supperCouponsViewHolder.price_mark.setVisibility(View.VISIBLE);
                        supperCouponsViewHolder.price.setVisibility(View.VISIBLE);
                        supperCouponsViewHolder.price.setText(MethodUtils.priceTransformation(guessYouLikeResult.issuer_price));//券价格
                        if (issuerCount > 0) {
                            supperCouponsViewHolder.buy.setText("立即购买");//购买按钮
                            supperCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_btn_bg);//购买按钮背景
                        } else {
                            supperCouponsViewHolder.buy.setText("已抢光");//购买按钮
                            supperCouponsViewHolder.buy.setBackgroundResource(R.drawable.guess_you_like_none_btn_bg);//购买按钮背景
                        }
                    }
                } else {
                    supperCouponsViewHolder.price_mark.setVisibility(View.GONE);
                    supperCouponsViewHolder.price.setVisibility(View.GONE);
                    supperCouponsViewHolder.price.setText("");//券价格
                    supperCouponsViewHolder.buy.setVisibility(View.GONE);//购买按钮
                }
                //品牌商全称
                if (MethodUtils.isNotEmpty(guessYouLikeResult.mch_full_name)) {
                    supperCouponsViewHolder.brand_name.setText(guessYouLikeResult.mch_full_name);//品牌名称
                }
                //可用次数
                if (MethodUtils.isNotEmpty(guessYouLikeResult.super_coupon_num)) {
                    // For example, super_coupon_num "2" reads "可用2次,".
                    supperCouponsViewHolder.coupon_tag_tv1.setText(String.format("可用%s次,", guessYouLikeResult.super_coupon_num));
                }
                // The last listener follows the same goods_type routing and always ends with the
                // tracking call.
                supperCouponsViewHolder.gotoDetail.setOnClickListener(v -> {
                    if (MethodUtils.isEmpty(guessYouLikeResult.goods_type)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (guessYouLikeResult.goods_type.equals("13")) {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(guessYouLikeResult.id, false));
                    } else {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(guessYouLikeResult.id, false));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            default:
                break;
        }

    }

    /**
     * The count comes directly from the stored list, so a null list throws here.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Chooses the card style for one item in three steps. Coupon codes 11 to 14 pick a coupon
     * style, "32" picks the product card, and everything else, including "31" and null, picks the
     * CPS card.
     */
    @Override
    public int getItemViewType(int position) {
        // Each comparison puts the literal first, so a null goods_type simply fails the test and
        // reaches the CPS fallback.
        if ("11".equals(mList.get(position).goods_type) || "12".equals(mList.get(position).goods_type) || "13".equals(mList.get(position).goods_type) || "14".equals(mList.get(position).goods_type)) {
            // A non-null super_coupon of "0" selects a normal style and "1" selects a super style.
            // Any other value leaves this switch and ends at the final return 7.
            if (mList.get(position).super_coupon != null) {
                switch (mList.get(position).super_coupon) {
                    case "0":
                        // Normal coupons: show type "1" gives 7 (general), "2" gives 6 (brand) and
                        // "3" gives 5 (single-item). Any other show type gives 7.
                        switch (mList.get(position).getCoupon_show_type()) {
                            case "1":
                                return 7;//普通券
                            case "2":
                                return 6;//品牌券
                            case "3":
                                return 5;//单品券
                            default:
                                return 7;
                        }
                    case "1":
                        // Super coupons: show type "1" gives 8, "2" gives 4 and "3" gives 9. Any
                        // other show type gives 8.
                        switch (mList.get(position).getCoupon_show_type()) {
                            case "1":
                                return 8;//超级券
                            case "2":
                                return 4;//超级品牌券
                            case "3":
                                return 9;//超级单品券
                            default:
                                return 8;
                        }
                }
            } else if (mList.get(position).getCoupon_show_type() != null) {
                // Without super_coupon, the normal mapping applies. For example, coupon_show_type
                // "2" gives the brand card, 6.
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
            } else {
                // A coupon item with neither super_coupon nor coupon_show_type gets the general
                // card.
                return 7;
            }
        }else if("32".equals(mList.get(position).goods_type)){
            // Product items, goods_type "32", use the ProductViewHolder layout.
            return TYPE_P;
        }else if("31".equals(mList.get(position).goods_type)){
            // "31" and any other non-coupon goods_type both map to the CPS card.
            return TYPE_CPS;
        }else {
            return TYPE_CPS;
        }
        // Reached only when super_coupon is non-null and is neither "0" nor "1". The item then
        // gets the general coupon card.
        return 7;
    }

    /**
     * Holder for the fallback layout that onCreateViewHolder inflates for an unmatched view type.
     * It looks up its four views once, at construction.
     */
    public static class QuanViewHolder extends RecyclerView.ViewHolder {
        /**
         * All four views are found by id in the constructor and exposed only through the getters
         * below.
         */
        private ImageView viewholder_home_like_quaniv;
        private TextView viewholder_home_like_quantitle;
        private TextView viewholder_home_like_quannewprice;
        private CardView root_home_cardview;

        /**
         * The getters return the cached views. None of them can be null unless the layout lacks
         * the id.
         */
        public ImageView getViewholder_home_like_quaniv() {
            return viewholder_home_like_quaniv;
        }

        public TextView getViewholder_home_like_quantitle() {
            return viewholder_home_like_quantitle;
        }

        public TextView getViewholder_home_like_quannewprice() {
            return viewholder_home_like_quannewprice;
        }

        public CardView getRoot_home_cardview() {
            return root_home_cardview;
        }

        /**
         * super(itemView) must run first. The views are then found once here instead of on every
         * bind.
         */
        public QuanViewHolder(View itemView) {
            super(itemView);
            viewholder_home_like_quaniv = itemView.findViewById(R.id.viewholder_home_like_quaniv);
            viewholder_home_like_quantitle = itemView.findViewById(R.id.viewholder_home_like_quantitle);
            viewholder_home_like_quannewprice = itemView.findViewById(R.id.viewholder_home_like_quannewprice);
            root_home_cardview = itemView.findViewById(R.id.root_home_cardview);
        }
    }

}
