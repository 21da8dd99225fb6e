/*
 * Reuses GroupedListAdapter's rows but gives only the final group a footer and supplies an
 * inflated view for the empty state.
 */
package com.selvara.gome.gmine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.entity.GroupEntity;

import java.util.ArrayList;

/**
 * Tip : GroupedListAdapter的自定义类
 */

public class LastItemHaveFooterAdapter extends GroupedListAdapter {

    private ArrayList<GroupEntity> data;

    public LastItemHaveFooterAdapter(Context context, ArrayList<GroupEntity> elements) {
        super(context, elements);
        // A second reference to the constructor list; hasFooter reads sizes from it, not from
        // mGroups.
        this.data = elements;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        // attachToRoot is false so the base adapter, not the inflater, adds the view to parent.
        return LayoutInflater.from(mContext).inflate(R.layout.group_adapter_empty_view, parent, false);
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // With 3 groups, 3 - 1 == 2, so only group 2 gets a footer; with an empty list no position
        // matches.
        return data.size() - 1 == groupPosition;
    }
}
