/*
 * Feeds a grouped RecyclerView from a two-level list, where each GroupEntity gives a header text,
 * a footer text and a list of MineWheatBean children. The base adapter asks for the group count,
 * each group's child count and the layouts. It then calls the bind methods with group and child
 * positions, which index straight into mGroups. Every group gets a header and a footer, and each
 * child row shows business type, forward value and transaction time.
 */
package com.selvara.gome.gmine.ui.adapter;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.entity.GroupEntity;
import com.selvara.gome.gmine.entity.responesbean.MineWheatBean;

import java.util.ArrayList;
import java.util.List;

public class GroupedListAdapter extends GroupedRecyclerViewAdapter {


    // 两层数据：第一层是组数据，第二层是每一组中的子数据
    protected ArrayList<GroupEntity> mGroups;

    public GroupedListAdapter(Context context, ArrayList<GroupEntity> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null group list yields zero groups.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<MineWheatBean> childList = mGroups.get(groupPosition).getChildren();
        // A group whose children list is null reports 0 children, so only its header and footer
        // rows are laid out.
        return childList == null ? 0 : childList.size();
    }

    public void clear() {
        // Empties the list object passed in by the caller, since mGroups holds that same
        // reference, so the caller's list is emptied too.
        mGroups.clear();
        notifyDataChanged();
    }

    public void setGroups(ArrayList<GroupEntity> elements) {
        // Keeps the caller's list by reference; notifyDataChanged makes the base adapter re-read
        // counts and rebind.
        mGroups = elements;

        notifyDataChanged();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_header;

    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.adapter_footer;
    }


    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_child;
    }


    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        GroupEntity entity = mGroups.get(groupPosition);
        holder.setText(R.id.tv_header, entity.getHeader());
    }


    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

        GroupEntity entity = mGroups.get(groupPosition);
        holder.setText(R.id.tv_footer, entity.getFooter());
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Children are read as group then child index, and the row shows getForwardValue1, not
        // getForwardValue.
        MineWheatBean wheatBean = mGroups.get(groupPosition).getChildren().get(childPosition);

        holder.setText(R.id.child_name, wheatBean.getBiz_type());
        holder.setText(R.id.count, wheatBean.getForwardValue1());
        holder.setText(R.id.date, wheatBean.getTrans_time());
    }

}
