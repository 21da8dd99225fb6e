/*
 * Defines the account-authorization settings screen: it supplies one list row, a header title and
 * a row-click handler to its base class. Any click opens a confirm/cancel message dialog, and each
 * button only shows a short toast.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.selvara.gome.gcommon.base.BaseDialog;
import com.selvara.gome.gcommon.view.dialog.MessageDialog;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.ui.adapter.SettingAdapter;
import com.selvara.gome.gmine.util.ToastUtil;
import com.selvara.gome.gmodel.mine.SettingBean;

import java.util.ArrayList;
import java.util.List;

public class SettingAccountAuthActivity extends BaseSettingAccountActivity {

    /**
     * Builds an explicit intent for this screen with no extras; the caller must start it.
     */
    public static Intent obtain(Context context) {
        return new Intent(context, SettingAccountAuthActivity.class);
    }

    /**
     * Builds a new list on every call with exactly one row: an icon, a label, -1, an action text
     * and 1, in SettingBean's argument order.
     */
    protected List<SettingBean> getItemData() {
        List<SettingBean> dataList = new ArrayList<>();
        dataList.add(new SettingBean(R.mipmap.icon_happy, "真快乐", -1, "取消授权", 1));
        return dataList;
    }

    @Override
    protected void onItemClick(SettingAdapter adapter) {
        // Sets a listener on the adapter passed in. The position is ignored, so every row opens
        // the same dialog.
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            new MessageDialog.Builder(this)
                    .setTitle("我是标题")
                    .setMessage("我是内容")
                    // 确定按钮文本
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {

                            // Confirm only toasts and dismisses nothing explicitly; no
                            // authorization state is changed here.
                            ToastUtil.showShort(SettingAccountAuthActivity.this, "ok");
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // Cancel mirrors confirm with a different toast text.
                            ToastUtil.showShort(SettingAccountAuthActivity.this, "cancel");
                        }
                    })
                    .show();
        }));
    }

    @Override
    protected String getHeaderTitle() {
        return "账号授权管理";
    }
}
