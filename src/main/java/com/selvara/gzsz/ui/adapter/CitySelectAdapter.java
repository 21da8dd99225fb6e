/*
 * Supplies city rows to a ListView and reuses each row view through a cached holder. With letter
 * display on, a row shows its initial as a header only when it is the first row in the list with
 * that initial, found by scanning from the top; with it off, headers stay hidden. The list is
 * therefore expected to be grouped by initial. getPositionForSection and getSectionForPosition are
 * public, so other code can map a letter to its first row. updateListView swaps in a new list and
 * redraws it.
 */
package com.selvara.gzsz.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.CityBean;

import java.util.List;

public class CitySelectAdapter extends BaseAdapter {
    /**
     * updateListView replaces this list rather than copying it, and the adapter reads whichever
     * list it currently holds.
     */
    private List<CityBean> mdatalist;
    private Context mContext;
    //是否显示首字母
    private boolean isShowLetter = false;

    /**
     * 默认显示首字母
     */
    public CitySelectAdapter(Context context, List<CityBean> mlist) {
        this.mContext = context;
        this.mdatalist = mlist;
        isShowLetter = true;
    }

    /**
     * 可指定是否显示首字母
     */
    public CitySelectAdapter(Context context, List<CityBean> mlist, boolean showLetter) {
        this.mContext = context;
        this.mdatalist = mlist;
        isShowLetter = showLetter;
    }

    @Override
    public int getCount() {
        return mdatalist.size();
    }

    @Override
    public Object getItem(int i) {
        return mdatalist.get(i);
    }

    @Override
    public long getItemId(int i) {

        // The row index also serves as the id, so ids do not follow items when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View rootView = null;
        //当前行的数据
        final CityBean bean = mdatalist.get(i);
        if (view == null) {
            //首次创建，加载布局并缓存控件
            viewHolder = new ViewHolder();
            rootView = LayoutInflater.from(mContext).inflate(R.layout.lay_item_city, viewGroup, false);
            viewHolder.name = rootView.findViewById(R.id.tv_city_name);
            viewHolder.character = rootView.findViewById(R.id.tv_letter);
            rootView.setTag(viewHolder);
        } else {
            //复用已有视图
            viewHolder = (ViewHolder) view.getTag();
            rootView = view;
        }

        //判断是正常的还是显示索引的那种布局
        if (isShowLetter) {
            // A null or empty name is shown as blank text, so a recycled row never keeps the
            // previous city's name.
            if (!TextUtils.isEmpty(bean.ac_name)) {
                //ac_name为城市名称
                viewHolder.name.setText(bean.ac_name);
            } else {
                viewHolder.name.setText("");
            }
            //当前项的首字母
            int section = Character.toUpperCase(getSectionForPosition(i));
            //判断各索引第一项
            int pos = getPositionForSection(section);
            // For example, with initials A, A, B, the letter B maps to position 2, so row 2 shows
            // "B" and row 1 hides its header.
            if (i == pos) {
                viewHolder.character.setVisibility(View.VISIBLE);
                viewHolder.character.setText(bean.initial);
            } else {
                viewHolder.character.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(bean.ac_name)) {
                //ac_name为城市名称
                viewHolder.name.setText(bean.ac_name);
            } else {
                viewHolder.name.setText("");
            }
            viewHolder.character.setVisibility(View.GONE);
        }
        return rootView;
    }

    //返回首字母为section的第一项位置，没有则返回-1
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // Compares the uppercased first character of each initial, so every item's initial
            // must be non-empty, and lowercase and uppercase initials count as the same section.
            if (mdatalist.get(i).initial.toUpperCase().charAt(0) == section) {
                return i;
            } else {
                continue;
            }
        }
        // -1 never equals a row index, so no row shows a header for a letter with no match.
        return -1;
    }

    //返回该位置项的首字母
    public int getSectionForPosition(int position) {
        // Returns the raw first character without uppercasing it; getView uppercases it before the
        // lookup.
        return mdatalist.get(position).initial.charAt(0);
    }

    //更新UI-ListView控件的方法
    public void updateListView(List<CityBean> updatelist) {
        // Stores the given list itself and redraws at once; later changes to that list appear only
        // after the next notify.
        this.mdatalist = updatelist;
        notifyDataSetChanged();
    }

    //缓存控件
    static class ViewHolder {
        public TextView character;
        public TextView name;
    }
}
