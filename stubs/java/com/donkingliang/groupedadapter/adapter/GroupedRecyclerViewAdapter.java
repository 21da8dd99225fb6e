/*
 * Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, an outside library not served on Maven
 * Central): a RecyclerView adapter of groups, each shown as its header (if it has one), its children and its footer
 * (if it has one); taps on headers and children go to their listeners, and getEmptyView's view shows when there is no
 * group.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Flattens the groups into one list, each shown as an optional header, its children and an
 * optional footer, and maps a list position back to its group through locate. For example, if
 * group 0 has a header, 2 children and no footer, position 3 falls past its 3 rows and becomes
 * position 0 of group 1. When a subclass overrides getEmptyView and there is no group, a single
 * empty row is shown instead.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;
    private static final int TYPE_EMPTY = 4;

    protected Context mContext;
    private OnHeaderClickListener onHeaderClickListener;
    private OnChildClickListener onChildClickListener;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    private final boolean hasEmptyView;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        boolean overridden;
        try {
            overridden = getClass().getMethod("getEmptyView", ViewGroup.class).getDeclaringClass() != GroupedRecyclerViewAdapter.class;
        } catch (NoSuchMethodException e) {
            overridden = false;
        }
        hasEmptyView = overridden;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** The view shown while there is no group; a subclass that overrides this has one, the others none. */
    public View getEmptyView(ViewGroup parent) {
        return null;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return hasEmptyView && getGroupCount() == 0;
    }

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /** For a list position: {group, type, child index (or -1)}. */
    public int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            int size = groupSize(group);
            if (position < size) {
                if (hasHeader(group) && position-- == 0) return new int[]{group, TYPE_HEADER, -1};
                if (position < getChildrenCount(group)) return new int[]{group, TYPE_CHILD, position};
                return new int[]{group, TYPE_FOOTER, -1};
            }
            position -= size;
        }
        return new int[]{-1, TYPE_EMPTY, -1};
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) return 1;
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) count += groupSize(group);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? TYPE_EMPTY : locate(position)[1];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) return new BaseViewHolder(getEmptyView(parent));
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
        // Footer taps reach no listener here, because this stub has no setOnFooterClickListener,
        // unlike the library.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                int[] at = locate(position);
                if (at[1] == TYPE_HEADER) performHeaderClick(holder, at[0]);
                else if (at[1] == TYPE_CHILD && onChildClickListener != null) onChildClickListener.onChildClick(this, holder, at[0], at[2]);
            }
        });
        return holder;
    }

    public void performHeaderClick(BaseViewHolder holder, int groupPosition) {
        if (onHeaderClickListener != null) onHeaderClickListener.onHeaderClick(this, holder, groupPosition);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (showsEmpty()) return;
        int[] at = locate(position);
        if (at[1] == TYPE_HEADER) onBindHeaderViewHolder(holder, at[0]);
        else if (at[1] == TYPE_FOOTER) onBindFooterViewHolder(holder, at[0]);
        else onBindChildViewHolder(holder, at[0], at[2]);
    }
}
