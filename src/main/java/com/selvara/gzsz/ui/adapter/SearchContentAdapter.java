/*
 * Shows search results in a RecyclerView with two row kinds: goods rows for goods_type "31" or
 * "32", and big-coupon rows for every other type. getItemViewType maps goods_type to view type 0
 * or 1. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and
 * attaches a click handler that opens a URL built from the item's id. All callbacks read the same
 * mList by position, so the list must only change through updateData (replace) or addData
 * (append), which also send the matching RecyclerView notifications. Goods rows open
 * CarBinMainActivity directly or through the login flow; coupon rows go through JumpToWebViewUtil.
 */
package com.selvara.gzsz.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.SearchContentRespones;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.BigCouponDataBindingUtil;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.JumpToWebViewUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.viewholder.SearchContentCouponViewHolder;
import com.selvara.gome.glogin.util.LoginUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.activity.CarBinMainActivity;
import com.selvara.gzsz.view.holder.SearchContentAdapterViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once in the constructor and never reassigned; updateData and addData change its
     * contents in place.
     */
    private List<SearchContentRespones.Results> mList;
    private Activity mContext;
    /**
     * Written by a goods-row click just before it is put into the Intent as the "url" extra.
     */
    private String url;

    public SearchContentAdapter(Activity context) {
        this.mList = new ArrayList<>();
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 is a goods row and 1 is a big-coupon row.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_content, parent, false);
                return new SearchContentAdapterViewHolder(view);
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_big_conpones, parent, false);
                return new SearchContentCouponViewHolder(view1);
            default:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_content, parent, false);
                return new SearchContentAdapterViewHolder(view2);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Holders are recycled, so these views are first reset to visible (and coupon_type hidden)
        // before the checks below hide the ones this item has no data for.
        if (holder instanceof SearchContentAdapterViewHolder) {
            SearchContentAdapterViewHolder hodeldelegate = (SearchContentAdapterViewHolder) holder;
            hodeldelegate.quan.setVisibility(View.VISIBLE);
            hodeldelegate.fanli.setVisibility(View.VISIBLE);
            hodeldelegate.zhekou.setVisibility(View.VISIBLE);
            hodeldelegate.old_price.setVisibility(View.VISIBLE);
            hodeldelegate.coupon_type.setVisibility(View.GONE);
            // A null or empty source_id becomes "", and that value is loaded as the shop logo with
            // the default placeholder and share_logo_square as the second drawable.
            String shopLogo = TextUtils.isEmpty(mList.get(position).source_id) ? "" : mList.get(position).source_id;
            //商家logo

            GlideUtil.loadImageLoading(mContext, shopLogo, hodeldelegate.shopLogo,
                    R.mipmap.glide_square_default, R.drawable.share_logo_square);
            if (!TextUtils.isEmpty(mList.get(position).source_name)) {
                hodeldelegate.shopName.setText(mList.get(position).source_name);
            } else {
                hodeldelegate.shopName.setText("");
            }
            //商品图片
            GlideUtil.loadImageLoading(mContext, mList.get(position).goods_main_picture, hodeldelegate.getImageView(),
                    R.mipmap.glide_square_default, R.mipmap.glide_square_default);
            hodeldelegate.getTitle().setText(mList.get(position).goods_name);
            //商品标题
            hodeldelegate.getTitle().setText(mList.get(position).goods_name);
            //原来的价格

            hodeldelegate.getOld_price().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            hodeldelegate.getOld_price().setText(mList.get(position).market_price);
            //已销售

            if (mList.get(position).qty_sold <= 0) {
                hodeldelegate.yuexiao.setVisibility(View.GONE);
            }
            else {
                hodeldelegate.yuexiao.setVisibility(View.VISIBLE);
                hodeldelegate.yuexiao.setText("已售 " + mList.get(position).qty_sold);

            }

            // 加载优惠券
            if (TextUtils.isEmpty(mList.get(position).coupon_value)) {
                hodeldelegate.getQuan().setVisibility(View.GONE);
            } else {
                hodeldelegate.getQuan().setVisibility(View.VISIBLE);

                // The regex "\\." splits on a literal dot, so "5.00" gives ["5","00"] and the
                // label "5元券"; a value with no dot gives a single element, the whole string. A
                // value made only of dots splits to an empty array, and the else branch then shows
                // the raw value.
                String[] split = mList.get(position).coupon_value.split("\\.");
                if (MethodUtils.isNotEmpty(split)) {
                    hodeldelegate.getQuan().setText(split[0] + "元券");
                }
                else {
                    hodeldelegate.getQuan().setText(mList.get(position).coupon_value + "元券");

                }

            }
            //反利
            if (MethodUtils.isEmpty(mList.get(position).commission_type)) {
                hodeldelegate.getFanli().setVisibility(View.GONE);
            }
            else {
                hodeldelegate.getFanli().setVisibility(View.VISIBLE);
                // commission_type is shown exactly as received.
                hodeldelegate.getFanli().setText(mList.get(position).commission_type);

            }
            //折扣
            if (TextUtils.isEmpty(mList.get(position).discount)) {
                hodeldelegate.getZhekou().setVisibility(View.GONE);
            } else if (mList.get(position).discount.equals("1.00") || mList.get(position).discount.equals("10.00")) {
                hodeldelegate.getZhekou().setVisibility(View.GONE);
            } else {
                String discount = MethodUtils.discountTransformation(mList.get(position).discount);
                hodeldelegate.getZhekou().setVisibility(View.VISIBLE);
                hodeldelegate.getZhekou().setText(discount + "折");

            }
            // 会员价
            hodeldelegate.getNew_price().setText(mList.get(position).vip_price);
            // The listener keeps the bind-time position (hence the SuppressLint) and looks the
            // item up in mList again when clicked.
            hodeldelegate.search_item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    MethodUtils.e("position=" + mList.get(position).goods_type);
                    // "31" needs a login: logged-in users open CarBinMainActivity with cpsUrl,
                    // others go to the login screen with the same URL in the map. "32" opens
                    // popUrl without a login check. Any other type does nothing.
                    switch (mList.get(position).goods_type) {
                        case "31":
                            if (GlobalConfig.isLogin) {
                                Intent intent = new Intent(mContext, CarBinMainActivity.class);
                                url = GCommonApi.cpsUrl(mList.get(position).id, mList.get(position).source_code);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                            } else {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("is_open", false);
                                map.put("business_type_key", "smsLogin");
                                map.put("url",
                                        GCommonApi.cpsUrl(mList.get(position).id, mList.get(position).source_code));
                                LoginUtils.startLoginAcrivity(mContext,
                                        "com.selvara.gome.glogin.R.string.car_bin_web", map);
                            }
                            break;
                        case "32":
                            Intent intent = new Intent(mContext, CarBinMainActivity.class);
                            url = GCommonApi.popUrl(mList.get(position).id);
                            intent.putExtra("url", url);
                            mContext.startActivity(intent);
                            break;
                    }
                    // Runs after whichever branch was taken, so every click is tracked, including
                    // ones that navigate nowhere.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // Coupon rows get only a click handler here; the rest of the binding is delegated below.
        if (holder instanceof SearchContentCouponViewHolder) {
            SearchContentCouponViewHolder hodeldelegate = (SearchContentCouponViewHolder) holder;
            hodeldelegate.item_single_big_coupon_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // Type "13" builds its link with secondCouponUrl and every other coupon type
                    // uses couponUrl. Both calls pass false.
                    if (mList.get(position).goods_type.equals("13")) {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(mList.get(position).id, false));
                    } else {
                        JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(mList.get(position).id, false));

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The helper receives the whole list plus the position and reads the item itself.
            BigCouponDataBindingUtil.bindingData(mContext, hodeldelegate, mList, position);
        }
    }

    /**
     * Replaces the contents. A null or empty input leaves the list empty and shows the "未查到有关数据！"
     * toast. notifyDataSetChanged runs either way, so old rows are cleared from the screen.
     */
    public void updateData(List<SearchContentRespones.Results> list) {
        if (mList.size() > 0) {
            mList.clear();
        }
        if (MethodUtils.isNotEmpty(list) && list.size() > 0) {
            mList.addAll(list);
        }
        else {
            MethodUtils.myToast(mContext, "未查到有关数据！");
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page. A null or empty input returns before any notification is sent.
     */
    public void addData(List<SearchContentRespones.Results> datas) {
        if (MethodUtils.isEmpty(datas))
            return;
        mList.addAll(datas);
        // The start of the inserted range is the old size: e.g. 20 rows plus 10 new gives 30 - 10
        // = 20, so rows 20 to 29 are announced.
        int position = mList.size() - datas.size();
        notifyItemRangeInserted(position, datas.size());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only "31" and "32" map to the goods layout (0); every other goods_type maps to the
        // coupon layout (1).
        switch (mList.get(position).goods_type) {
            case "31":
                return 0;
            case "32":
                return 0;
        }
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever rows are inserted before an item.
        return position;
    }

    // 根据url加载网络图片,并以ImageSpan显示在TextView的title前面
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
        private TextView textView;
        private String title;

        public DownloadImageTask(TextView textView, String title) {
            this.textView = textView;
            this.title = title;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            // Runs on the background thread; only the first parameter is used as the image URL.
            String url = params[0];
            Drawable drawable = MethodUtils.loadImageFromNetwork(url);
            return drawable;
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            // The title is prefixed with two spaces. The ImageSpan covers only index 0, so the
            // first space becomes the image and the second separates it from the text. The bounds
            // make a 52×52 box raised 7 pixels from the baseline.
            if (MethodUtils.isNotEmpty(drawable)) {
                SpannableString spannableString =
                        new SpannableString("  " + title);
                drawable.setBounds(0, -7, 52, 45);
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
            }
        }
    }
}
