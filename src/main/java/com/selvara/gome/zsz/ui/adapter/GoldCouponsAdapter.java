/*
 * Lists big coupon cards from search results. onCreateViewHolder always builds a
 * SearchContentCouponViewHolder, so the cast in onBindViewHolder holds. BigCouponDataBindingUtil
 * fills each card from the list and position. A tap opens the coupon's web page, and the URL
 * builder depends on goods_type. The list is mutated in place by updateData and addData, or
 * replaced as a whole by onRefreshData; each path issues its own change notification. A
 * text-colouring helper and an icon-loading AsyncTask are also defined for titles.
 */
package com.selvara.gome.zsz.ui.adapter;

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
import com.selvara.gome.zsz.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class GoldCouponsAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SearchContentRespones.Results> mList;
    private String url;

    public GoldCouponsAdapter(Context mContext, List<SearchContentRespones.Results> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View    itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_big_conpones, viewGroup, false);
        return new SearchContentCouponViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        // The bind-time index is captured here, so a click always acts on the row this holder was
        // last bound to.
        final int  position = i;
        final  SearchContentCouponViewHolder holder = (SearchContentCouponViewHolder) viewHolder;
        holder.item_single_big_coupon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A goods_type of "13" gets the second-coupon URL; every other value gets the
                // normal coupon URL. Both are built from the row id with false.
                if(mList.get(position).goods_type.equals("13")){
                    JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.secondCouponUrl(mList.get(position).id,false));
                }else{
                    JumpToWebViewUtil.jumpCarBin(mContext, GCommonApi.couponUrl(mList.get(position).id,false));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Binding is delegated and receives the whole list, so the helper reads the row by
        // position itself.
        BigCouponDataBindingUtil.bindingData(mContext,holder,mList,position);
    }


    public void updateData(List<SearchContentRespones.Results> list) {

        MethodUtils.e("updateData=updateData");
        // Clears in place, so the change also reaches any list the caller shares with the adapter.
        if (mList.size() > 0) {
            mList.clear();
        }
        // An empty result still ends in notifyDataSetChanged, so the screen shows an empty list
        // along with the toast.
        if (MethodUtils.isNotEmpty(list) && list.size() > 0) {
            mList.addAll(list);
        } else {
            MethodUtils.myToast(mContext, "未查到有关数据！");
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list without clearing it, as used for a further page of results.
     */
    public void addData(List<SearchContentRespones.Results> list) {

        if (MethodUtils.isEmpty(list)) {
            return;
        }

        mList.addAll(list);
        // The new rows are inserted at the old size: with 10 items and 5 added, 5 rows from 10.
        notifyItemRangeInserted(mList.size() - list.size(), list.size());

    }

    /**
     * Swaps in the caller's list by reference; later updateData or addData calls mutate that list.
     */
    public void onRefreshData(List<SearchContentRespones.Results> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever rows are inserted before it.
        return position;
    }

    // change text color
    private SpannableStringBuilder changeTetxtColor( String text, String name) {
        ForegroundColorSpan span2;
        ForegroundColorSpan span1;
        span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.bg_red));
        span1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333333));
        ForegroundColorSpan span3;
        ForegroundColorSpan span4;
        span3 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333333));
        span4 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.bg_red));
        // Splits the text into four coloured spans. With name of length 3, text of length 10 and
        // "，" at index 6, the spans are 0–2 dark, 2–5 red, 5–7 dark and 7–10 red. The text must
        // therefore start with a two-character prefix before name and contain "，".
        SpannableStringBuilder builders = new SpannableStringBuilder(text);

        builders.setSpan(span1, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builders.setSpan(span2, 2, name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builders.setSpan(span3, name.length() + 2, text.indexOf("，") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builders.setSpan(span4, text.indexOf("，") + 1, builders.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builders;
    }

    /**
     * Fetches one image off the main thread in doInBackground and then, on the UI thread, puts it
     * in front of the title in the given TextView.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
        private TextView textView;
        private String title;

        public DownloadImageTask(TextView textView, String title) {
            this.textView = textView;
            this.title = title;
        }

        @Override
        protected Drawable doInBackground(String... urls) {
            String url = urls[0];
            return MethodUtils.loadImageFromNetwork(url);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            if (MethodUtils.isNotEmpty(result)) {
                // Two spaces are prepended so the image can replace the first one and the second
                // separates it from the title.
                SpannableString spannableString = new SpannableString("  " + title);
                // The icon is fixed at 40×40 pixels regardless of the downloaded image's size.
                result.setBounds(0, 0, 40, 40);

                ImageSpan span = new ImageSpan(result, ImageSpan.ALIGN_BASELINE);
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
            }
        }
    }

}
