/*
 * Shows search results as large coupon rows through the shared SearchContentCouponViewHolder,
 * leaving row content to BigCouponDataBindingUtil and adding click routing to a web view.
 * updateData and addData edit the held list in place, while onRefreshData swaps in another list
 * object. Also has a two-color title styling helper and an AsyncTask that prefixes a TextView with
 * a downloaded icon.
 */
package com.selvara.gome.gfoldup.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvara.gome.gcommon.entity.SearchContentRespones;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.BigCouponDataBindingUtil;
import com.selvara.gome.gcommon.util.JumpToWebViewUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.viewholder.SearchContentCouponViewHolder;
import com.selvara.gome.gfoldup.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 描述: 全屏排序 商品列表
 */
@SuppressWarnings("AlibabaCollectionInitShouldAssignCapacity")
public class GoldCouponsAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String url;
    private List<SearchContentRespones.Results> mList;
    private Context mContext;

    public GoldCouponsAdapter1(Context context, List<SearchContentRespones.Results> results) {
        this.mList = results;
        this.mContext = context;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_big_conpones, parent, false);
        return new SearchContentCouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        SearchContentCouponViewHolder holder1 = (SearchContentCouponViewHolder) holder;
        ((SearchContentCouponViewHolder) holder1).item_single_big_coupon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // goods_type "13" opens the second-coupon page and any other value opens the
                // regular coupon page, both with false as the flag.
                if (mList.get(position).goods_type.equals("13")) {
                    JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(mList.get(position).id, false));

                } else {
                    JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(mList.get(position).id, false));

                }
                // The click is tracked after either jump.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

        });
        // Text and images come from BigCouponDataBindingUtil, which receives the whole list and
        // the position.
        BigCouponDataBindingUtil.bindingData(mContext, ((SearchContentCouponViewHolder) holder1), mList, position);
    }

    public void updateData(List<SearchContentRespones.Results> newlist) {
        MethodUtils.e("updateData=updateData");
        // Clears and refills the same list object, so a caller holding that list sees the change
        // too; an empty or null result leaves it empty and shows a no-data toast.
        if (mList.size() > 0) {
            mList.clear();
        }
        if (MethodUtils.isNotEmpty(newlist) && newlist.size() > 0) {
            mList.addAll(newlist);
        } else {
            MethodUtils.myToast(mContext, "未查到有关数据！");
        }
        notifyDataSetChanged();
    }

    /**
     * Appends in place. Null or empty input does nothing. With 20 items and 10 new ones, 10 rows
     * are inserted from 20.
     */
    public void addData(List<SearchContentRespones.Results> newlist) {
        if (MethodUtils.isEmpty(newlist)) {
            return;
        }
        mList.addAll(newlist);
        // The start index is taken after addAll, so subtracting the added count gives the old
        // size.
        notifyItemRangeInserted(this.mList.size() - newlist.size(), newlist.size());

    }

    /**
     * Unlike updateData, this replaces the reference, so later updateData and addData edit the
     * newly given list.
     */
    public void onRefreshData(List<SearchContentRespones.Results> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Colors a title laid out as a two-character prefix, the hint, text up to a full-width comma,
     * then the rest: the prefix and middle in color_333333, the hint and tail in bg_red.
     */
    private SpannableStringBuilder changeTetxtColor(String title, String hint) {
        ForegroundColorSpan backgroundGreenSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.bg_red));
        ForegroundColorSpan backgroundGraySpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333333));
        ForegroundColorSpan backgroundGray1Span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333333));
        ForegroundColorSpan backgroundGreen1Span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.bg_red));

        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(title);
        ssbuilder.setSpan(backgroundGraySpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssbuilder.setSpan(backgroundGreenSpan, 2, hint.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // For title "领取50元券，立即使用" with hint "50", the spans are 0–2 grey, 2–4 red, 4–7 grey
        // through the comma at index 6, and 7 to the end red. Without a '，' this end offset
        // becomes 0, before the start.
        ssbuilder.setSpan(backgroundGray1Span, hint.length() + 2, title.indexOf("，") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssbuilder.setSpan(backgroundGreen1Span, title.indexOf("，") + 1, ssbuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssbuilder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
        private String title;
        private TextView textView;

        public DownloadImageTask(TextView textView, String string) {
            this.textView = textView;
            this.title = string;
        }

        /**
         * Runs off the main thread and fetches only the first URL given to execute.
         */
        protected Drawable doInBackground(String... urls) {
            return MethodUtils.loadImageFromNetwork(urls[0]);
        }

        protected void onPostExecute(Drawable drawable) {
            // When a drawable came back, two spaces are prefixed and the first is covered by the
            // icon at 40 by 40 pixels on the baseline; otherwise the text stays unchanged.
            if (MethodUtils.isNotEmpty(drawable)) {
                SpannableString spannableString = new SpannableString("  " + title);
                drawable.setBounds(0, 0, 40, 40);
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }

        }
    }


}
