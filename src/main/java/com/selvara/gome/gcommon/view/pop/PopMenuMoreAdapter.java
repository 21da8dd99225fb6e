/*
 * Binds each PopMenuMoreItem to an item_select_menu row, setting its text and coloring it by
 * isClick.
 */
package com.selvara.gome.gcommon.view.pop;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gome.gcommon.R;

import java.util.List;

/**
 * Describe: popMenu Adapter
 */
class PopMenuMoreAdapter extends BaseQuickAdapter<PopMenuMoreItem, BaseViewHolder> {

    public PopMenuMoreAdapter(@Nullable List<PopMenuMoreItem> data) {
        super(R.layout.item_select_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopMenuMoreItem item) {
        // Clicked items use #E8380D, the color PopMenuMore reads back from arrowTv to pick its
        // arrow drawable, and other items use #333333.
        if(item.isClick){
            helper.setTextColor(R.id.item_name,Color.parseColor("#E8380D"));
        }else{
            helper.setTextColor(R.id.item_name,Color.parseColor("#333333"));
        }
        helper.setText(R.id.item_name,item.text);
        // Logs every bound row's text at error level.
        Log.e(TAG, "convert: --pop stacking data ------>"+item.text);
    }


}
