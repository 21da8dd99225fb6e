/*
 * Feeds hot search keywords to a tag layout. It inflates a new TagTextView row for every getView
 * call and shows the icon only on the first four tags with a non-zero hits_count. It also reports
 * even positions as initially selected through OnInitSelectedPosition.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.SearchTagHotRespones;
import com.selvara.gzsz.view.TagTextView;
import com.selvara.gzsz.view.flow.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class SearchTagAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    private final List<SearchTagHotRespones.Results> mDataList;

    public SearchTagAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<SearchTagHotRespones.Results>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, and inflating with a null root means the row root's layout
        // params from XML are not applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_page_tag, null);
        TagTextView tv_tag = (TagTextView) inflate.findViewById(R.id.item_tag);
        SearchTagHotRespones.Results data = mDataList.get(position);
        // Positions 0–3 show the icon only when hits_count is non-zero: e.g. position 2 with 5
        // hits gets it, while position 4 never does.
        if (position > 3) {
            tv_tag.setIcon(false);
        }else {
            if (data.hits_count == 0) {
                tv_tag.setIcon(false);
            }else {
                tv_tag.setIcon(true);
            }
        }
        tv_tag.setTagtext(data.keyword);
        return inflate;
    }

    public void onlyAddAll(List<SearchTagHotRespones.Results> datas){
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clears first and then adds; onlyAddAll sends the single notifyDataSetChanged.
     */
    public void clearAndAddAll(List<SearchTagHotRespones.Results> datas){
        mDataList.clear();
        onlyAddAll(datas);
    }

    /**
     * 根据position决定当前的view是否为选中状态
     */
    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions (0, 2, 4, …) start selected and odd ones do not.
        return position%2==0;
    }
}
