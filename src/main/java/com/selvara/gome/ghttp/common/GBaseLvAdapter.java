package com.selvara.gome.ghttp.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mList; subclasses make the rows in getExView. appendToList and refresh
 * change the list only; callers call notifyDataSetChanged.
 */
public abstract class GBaseLvAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList = new ArrayList<>();

    public GBaseLvAdapter(Context context) {
        mContext = context;
    }

    public List<T> getList() {
        return mList;
    }

    public void appendToList(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    /** The list becomes a copy of list (empty for null). */
    public void refresh(List<T> list) {
        mList.clear();
        appendToList(list);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getExView(position, convertView, parent);
    }

    protected abstract View getExView(int position, View convertView, ViewGroup parent);
}
