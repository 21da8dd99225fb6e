/*
 * Binds CPS product cards: an image, a name prefixed by an inline platform logo, a struck-through
 * market price, an optional commission label, the member price and a discount tag. getLogo turns
 * the name into HTML with an img tag whose source is a drawable resource id. getImageGetter turns
 * that id back into a drawable when Html.fromHtml renders the name. A tap builds the product
 * detail address from a stored H5 link plus goods and platform codes; logged-in users go to a web
 * view, others to the login screen with the same address in the extras map.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.util.AppUtil;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpToWebViewUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.glogin.util.LoginUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.HomePageInfoRespones;
import com.selvara.gzsz.view.CoustomTextview;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class HomeCPSCommodityAdapter extends RecyclerView.Adapter<HomeCPSCommodityAdapter.ViewHolder> {

    /**
     * The caller's list itself, read directly by binding and item count.
     */
    private final ArrayList<HomePageInfoRespones.CpsRecommendDTO.ListOneDTO> mData;
    private final Context mContext;

    public HomeCPSCommodityAdapter(Context context, ArrayList<HomePageInfoRespones.CpsRecommendDTO.ListOneDTO> data) {
        this.mData = data;
        this.mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView discount, market_price_tv;
        private final CoustomTextview name;
        private final TextView consumer_coupon_title, rebate_title, actual_price_num;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img);
            name = (CoustomTextview) view.findViewById(R.id.name);
            consumer_coupon_title = (TextView) view.findViewById(R.id.consumer_coupon_title);
            rebate_title = (TextView) view.findViewById(R.id.rebate_title);
            actual_price_num = (TextView) view.findViewById(R.id.actual_price_num);
            discount = (TextView) view.findViewById(R.id.discount);
            market_price_tv = (TextView) view.findViewById(R.id.market_price_tv);
            // setFlags replaces the paint's flags, so anti-aliasing is set together with
            // strike-through rather than lost.
            market_price_tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_home_cps_commodity_list_item, viewGroup, false);

        return new ViewHolder(view);
    }

    /**
     * platform_code must be non-null because getLogo switches on it.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        GlideUtil.loadImageLoading(mContext, mData.get(position).img_url, viewHolder.getImageView(), R.mipmap.glide_square_default,R.mipmap.glide_square_default);
        viewHolder.name.setText(Html.fromHtml(getLogo(mData.get(position).goods_name, mData.get(position).platform_code), getImageGetter(), null));
        viewHolder.market_price_tv.setText(mData.get(position).market_price);
        // At most two fraction digits, in the device's default locale: 8.567 becomes 8.57 and 8.50
        // becomes 8.5.
        NumberFormat instance = NumberFormat.getNumberInstance();
        instance.setMaximumFractionDigits(2);

        // TextUtils.isEmpty treats null as empty, so a missing commission_type hides the label
        // instead of leaving blank space.
        if (!TextUtils.isEmpty(mData.get(position).commission_type)) {
            viewHolder.rebate_title.setVisibility(View.VISIBLE);
            viewHolder.rebate_title.setText(mData.get(position).commission_type.trim());
        } else {
            viewHolder.rebate_title.setVisibility(View.GONE);
        }

        viewHolder.actual_price_num.setText(mData.get(position).vip_price);
        // "1.00" means no discount, so the tag is hidden. The equals call runs before the
        // emptiness check and is made on the constant, so a null discount is safe here.
        if ("1.00".equals(mData.get(position).discount)) {
            viewHolder.discount.setVisibility(View.GONE);
        } else if (MethodUtils.isNotEmpty(mData.get(position).discount)) {
            if (MethodUtils.isDoubleOrFloat(mData.get(position).discount)) {
                String format = instance.format(Double.parseDouble(mData.get(position).discount));
                viewHolder.discount.setText(String.format("%s折", format));
                viewHolder.discount.setVisibility(View.VISIBLE);
            } else {
                viewHolder.discount.setVisibility(View.GONE);
            }
        } else {
            viewHolder.discount.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(v -> {
            // Both branches build the same address: with goods_id 123 and platform_code jd it is
            // the cpsspxq H5 link followed by ?goodsId=123&platformCode=jd&app=zsz.
            if (GlobalConfig.isLogin) {
                if (mContext != null) {
                    String url =
                            PreferenceUtil.getH5Links("cpsspxq") +
                                    "?goodsId=" + mData.get(position).goods_id + "&platformCode="
                                    + mData.get(position).platform_code + "&app=zsz";
                    JumpToWebViewUtil.jumpCarBin(mContext, url, true, "");
                }

            } else {
                // Not logged in: the target address travels in the map given to the login screen,
                // together with the is_open and business_type_key values.
                HashMap<String, Object> map = new HashMap<>();
                map.put("is_open", false);
                map.put("business_type_key", "smsLogin");
                map.put("url", PreferenceUtil.getH5Links("cpsspxq") +
                        "?goodsId=" + mData.get(position).goods_id + "&platformCode="
                        + mData.get(position).platform_code + "&app=zsz");
                LoginUtils.startLoginAcrivity(mContext, "com.selvara.gome.glogin.R.string.car_bin_web", map);
            }
            // Reported to tracking whichever branch ran.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * The name is HTML-escaped so characters such as < and & show as text and cannot form tags,
     * and String.valueOf turns a null name into the text "null". Each known platform code maps to
     * its logo drawable, and any other code falls back to the happy logo. The resource id goes
     * into src as a decimal number, followed by two spaces before the name.
     */
    private String getLogo(String text, String type) {
        String text2 = null;
        text = TextUtils.htmlEncode(String.valueOf(text));
        switch (type) {
            case "vph":
                text2 = "<img src='" + R.drawable.vph + "'/>" + "  " + text;
                break;
            case "happy":
                text2 = "<img src='" + R.drawable.cps_source_happy + "'/>" + "  " + text;
                break;
            case "jd":
                text2 = "<img src='" + R.drawable.cps_source_jd + "'/>" + "  " + text;
                break;
            case "pdd":
                text2 = "<img src='" + R.drawable.cps_source_pdd + "'/>" + "  " + text;
                break;
            case "taobao":
                text2 = "<img src='" + R.drawable.cps_source_tao + "'/>" + "  " + text;
                break;
            default:
                text2 = "<img src='" + R.drawable.cps_source_happy + "'/>" + "  " + text;
                break;
        }
        return text2;
    }


    /**
     * Reads only the numeric src values written by getLogo; any other src makes parseInt throw.
     * Bounds are set to the drawable's intrinsic size because a drawable without bounds has zero
     * size and would not show in the text.
     */
    private Html.ImageGetter getImageGetter() {
        Html.ImageGetter imageGetter = source -> {
            Drawable drawable = AppUtil.getApp().getResources().getDrawable(Integer.parseInt(source), null);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        };
        return imageGetter;
    }

}
