/*
 * Shows product search results in a RecyclerView, one row per result with image, title,
 * struck-through market price, coupon, commission, member price and discount. The list given to
 * the constructor is kept, and updateData appends to it, so the caller and the adapter share one
 * list. When a result has a source_id, a DownloadImageTask fetches an icon off the main thread and
 * puts it in front of the title. The title TextView's tag names the only task still allowed to
 * write to it, so a recycled row drops results from its previous binds. Every row is given
 * TYPE_CONTENT and the content layout.
 */
package com.selvara.gome.zsz.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvara.gome.gcommon.util.GlideUtil;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.zsz.R;
import com.selvara.gome.zsz.entity.responesbean.HomeSearchtRespones;
import com.selvara.gome.zsz.ui.view.holder.FootViewHolder;
import com.selvara.gome.zsz.ui.view.holder.SearchContentAdapterViewHolder;

import java.util.List;

public class HomeSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;

    /***
     * 数据源
     */
    private List<HomeSearchtRespones.Results> mList;
    private Context mContext;

    public HomeSearchAdapter(Context mContext, List<HomeSearchtRespones.Results> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * Every view type inflates item_search_content, so each holder is a
     * SearchContentAdapterViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //所有类型都使用内容布局
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_content, viewGroup, false);
        return new SearchContentAdapterViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // getItemViewType always returns TYPE_CONTENT, so binding takes the default branch.
        int type = getItemViewType(position);
        switch (type) {
            default:
                SearchContentAdapterViewHolder viewHolder1 = (SearchContentAdapterViewHolder) viewHolder;

                //加载图片
                GlideUtil.loadImageLoading(mContext, mList.get(position).goods_main_picture, viewHolder1.getImageView(),
                        R.mipmap.glide_square_default,R.mipmap.glide_square_default);

                Glide.with(mContext).load(mList.get(position).goods_main_picture).into(viewHolder1.getImageView());
                //产品名字
                String source_id = mList.get(position).source_id;
                // A non-empty source_id is fetched as an icon image and the title is set
                // asynchronously with it. If the icon comes back empty, the plain title set here
                // stays.
                if (TextUtils.isEmpty(source_id)){
                    // Clearing the tag means any task still running from an earlier bind of this
                    // recycled view finds a different tag and drops its icon.
                    viewHolder1.getTitle().setTag(null);
                    viewHolder1.getTitle().setText(mList.get(position).goods_name);
                }else {

                    String goods_name = mList.get(position).goods_name;
                    viewHolder1.getTitle().setText(goods_name);
                    DownloadImageTask task = new DownloadImageTask(viewHolder1.getTitle(), goods_name);
                    // The tag marks this task as the only one allowed to update the title when its
                    // download finishes.
                    viewHolder1.getTitle().setTag(task);
                    task.execute(source_id);
                }

                //划线

                viewHolder1.getOld_price().getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint. ANTI_ALIAS_FLAG);
                // 线原价
                viewHolder1.getOld_price().setText(mList.get(position).market_price);
                //券
                if (TextUtils.isEmpty(mList.get(position).coupon_value)){
                    viewHolder1.getQuan().setVisibility(View.GONE);
                }else {
                    viewHolder1.getQuan().setVisibility(View.VISIBLE);
                    String reg = mList.get(position).coupon_value;
                    // split takes a regex, so the dot is escaped; "5.00" becomes ["5", "00"] and
                    // shows "5元券", and "10" stays ["10"] and shows "10元券".
                    String[] reqsC = reg.split("\\.");
                    if (MethodUtils.isNotEmpty(reqsC)) {
                        viewHolder1.getQuan().setText(reqsC[0]+"元券");
                    } else {
                        viewHolder1.getQuan().setText(mList.get(position).coupon_value+"元券");
                    }
                }

                //利润
                viewHolder1.getFanli().setText("返"+mList.get(position).commission);
                //会员
                viewHolder1.getNew_price().setText(mList.get(position).vip_price);

                //折扣
                if (TextUtils.isEmpty(mList.get(position).discount)){
                    viewHolder1.getZhekou().setVisibility(View.GONE);
                }else {
                    viewHolder1.getZhekou().setVisibility(View.VISIBLE);
                    // For example, a discount of "8.5" shows as "8.5折"; an empty value hides the
                    // view.
                    viewHolder1.getZhekou().setText(mList.get(position).discount+"折");
                }

                break;
            case 1:
                FootViewHolder viewHolder2 = (FootViewHolder) viewHolder;
                break;
        }


    }

    /**
     * Appends rather than replaces, so the list passed to the constructor must be non-null and
     * allow add, and earlier results stay at the top.
     */
    public void updateData(List<HomeSearchtRespones.Results> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {

        return TYPE_CONTENT;
    }

    /**
     * Fetches a title icon on a background thread and applies it on the main thread only if the
     * view still belongs to this task.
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
            // Runs off the main thread, so the network load in loadImageFromNetwork does not block
            // the UI.
            return MethodUtils.loadImageFromNetwork(url);
        }

        @Override
        protected void onPostExecute(Drawable controlPic) {
            // A tag that no longer points to this task means the row was rebound, and the result
            // is dropped.
            if (textView.getTag() == this && MethodUtils.isNotEmpty(controlPic)) {
                // Two leading spaces: the first character is covered by the image span, and the
                // second remains a gap before the title.
                Spannable spannablePrefix = new SpannableString("  " + title);
                // The icon is drawn 40 by 40 pixels, whatever the size of the downloaded image.
                controlPic.setBounds(0, 0, 40, 40);
                spannablePrefix.setSpan(new ImageSpan(controlPic, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannablePrefix);
            }
        }
    }
}
