/*
 * Lists bound authorizations as SettingBar rows, each with the item's left title and icon and the
 * same right hint.
 */
package com.selvara.gome.gmine.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gome.gcommon.base.BaseEmptyAdapter;
import com.selvara.gome.gcommon.view.SettingBar;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.entity.responesbean.BindAuthBean;

import java.util.List;

public class SettingAdapter extends BaseEmptyAdapter<BindAuthBean> {


    public SettingAdapter(@Nullable List<BindAuthBean> data) {
        super(R.layout.item_setting_bar, data);
    }

    @Override
    protected void convertHolder(BaseViewHolder holder, BindAuthBean item) {
        SettingBar settingBar = holder.getView(R.id.item_setting_bar);

        settingBar.setLeftText(item.getLeftTitle());
        // The hint is a fixed string meaning "authorized", the same for every row, not read from
        // the item.
        settingBar.setRightHint("已授权");
        settingBar.setLeftIcon(item.getLeftIcon());

    }
}
