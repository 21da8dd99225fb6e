/*
 * An account-binding management screen built on BaseSettingAccountActivity. It runs the base
 * initData first and then calls bindAuthList("1"). It registers an item-click listener whose body
 * is empty.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.selvara.gome.gmine.ui.adapter.SettingAdapter;

public class SettingAccountBindActivity extends BaseSettingAccountActivity {

    public static Intent obtain(Context context) {
        return new Intent(context, SettingAccountBindActivity.class);
    }

    @Override
    protected void initData() {
        super.initData();
        // Called after super.initData(), so the base setup has already run when the list is bound.
        bindAuthList("1");
    }

    @Override
    protected void onItemClick(SettingAdapter adapter) {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
        });
    }

    @Override
    protected String getHeaderTitle() {
        return "账号绑定管理";
    }
}
