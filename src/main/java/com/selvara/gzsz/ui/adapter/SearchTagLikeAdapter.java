/*
 * Shows search keyword suggestions in a RecyclerView and paints each occurrence of the selected
 * tag inside a keyword in a highlight color. onBindViewHolder reads the row's keyword and, when
 * mTag is non-empty, passes it through setSpanColorStr, which returns a SpannableString with one
 * colored span per match. Row clicks go to the listener registered through setOnItemClickLitener,
 * along with the row position.
 */
package com.selvara.gzsz.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.SearchTagLikeRespones;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchTagLikeAdapter extends RecyclerView.Adapter<SearchTagLikeAdapter.ViewHolder> {

    private Context mContext;

    private List<SearchTagLikeRespones.Results> mList;

    private String mTag;//选中的用于标记颜色的标签


    public SearchTagLikeAdapter(Context context, List<SearchTagLikeRespones.Results> list, String tag){
        this.mList = list;
        this.mContext = context;
        this.mTag = tag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tag_like, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,@SuppressLint("RecyclerView") final int position) {

        final String tag = mList.get(position).keyword;
        SpannableString spanText;
        if(MethodUtils.isNotEmpty(mTag)){
            int color = mContext.getResources().getColor(R.color.color_FF8109);
            spanText  = setSpanColorStr(tag,mTag,color);
            holder.getTagTv().setText(spanText);

        }


        //条目点击监听
        if(mOnItemClickLitener != null){
            // The click listener is attached only if one was registered before this row was bound.
            // Setting a listener later affects only rows bound after that.
            holder.getItem().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tagTv;
        private RelativeLayout itemLayout;

        public ViewHolder(View view) {
            super(view);
            tagTv = (TextView) view.findViewById(R.id.item_tag_like_tv);
            itemLayout = (RelativeLayout) view.findViewById(R.id.item_tag_layout);
        }

        public  TextView getTagTv(){
            return tagTv;
        }

        public  RelativeLayout getItem(){
            return itemLayout;
        }
    }


    /**
     * 标签的点击监听
     * */
    public interface OnItemClickLitener {

        void onItemClick(View view, int position);

    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener OnItemClickLitener) {
        this.mOnItemClickLitener = OnItemClickLitener;
    }


    /**
     * Finds every non-overlapping occurrence of target in text and covers each with a
     * ClickableSpan drawn in color. The spans go on the copy made before the loop, so the
     * shrinking text variable is used only for searching.
     */
    public SpannableString setSpanColorStr(String text, String target, int color) {
        SpannableString spannableString = new SpannableString(text);
        if (text.contains(target)) {
            // start counts how many characters have been cut off the front of text so far. It
            // turns an index found in the remaining text back into an index in the full string.
            int start = 0;
            while (text.contains(target)) {
                spannableString.setSpan(new ClickableSpan() {

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The given color replaces the paint color, and the underline is removed,
                        // so each match shows as plain colored text rather than a link.
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View widget) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                }, text.indexOf(target) + start, text.indexOf(target) + start + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Example: text "abcab" with target "ab". The first match at 0 gives span 0..2,
                // start becomes 2 and text becomes "cab". The next match at 1 gives span 3..5,
                // start becomes 5, text becomes "" and the loop ends.
                start += text.indexOf(target) + target.length();
                text = text.substring(text.indexOf(target) + target.length());
            }

        }

        return spannableString;

    }
}
