/*
 * Lists the account's authorization bindings of type "2", using list loading from
 * BaseSettingAccountActivity. Tapping an entry asks for confirmation. Confirming sends an unbind
 * request with that entry's id, and on success the list reloads so it matches the server.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.selvara.gome.gcommon.base.BaseDialog;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.dialog.MessageDialog;
import com.selvara.gome.ghttp.network2.callback.GJsonCallBack;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.entity.requestbaen.MineHapppyUBindRequest;
import com.selvara.gome.gmine.entity.responesbean.BindAuthBean;
import com.selvara.gome.gmine.ui.adapter.SettingAdapter;

public class SettingHappyAuthActivity extends BaseSettingAccountActivity {


    public static Intent obtain(Context c) {
        return new Intent(c, SettingHappyAuthActivity.class);
    }

    @Override
    protected void initData() {
        super.initData();
        // Calls super first so the base class runs its setup, then loads the bindings of type "2".
        bindAuthList("2");
    }

    @Override
    protected void onItemClick(SettingAdapter settingAdapter) {
        // The bean is read from the adapter's data at the tapped position when the tap happens, so
        // its id is the one sent on confirm.
        settingAdapter.setOnItemClickListener((adapter, view, position) -> {
            BindAuthBean bean = settingAdapter.getData().get(position);
            new MessageDialog.Builder(this)
                    .setMessage("要取消对星河商城的信息授权吗？")
                    // 确定按钮文本
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Only the bean's id goes to the unbind request.
                            uBindHappyAuth(bean.getId());

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
        });
    }

    /**
     * 解除授权
     */
    final void uBindHappyAuth(String id) {
        // The request carries only the binding id. On success the server's message is shown and
        // the list reloads with the same type "2". On failure only the message is shown and the
        // list stays as it was.
        MineHapppyUBindRequest request = new MineHapppyUBindRequest();
        request.id = id;
        GMineRequest.requestMineHappyUBind(this, request, new GJsonCallBack<String>(mContext) {

            @Override
            public void onSuccess(String code, String body) {
                MethodUtils.myToast(SettingHappyAuthActivity.this.mContext, body);
                bindAuthList("2");
            }

            @Override
            public void onFailure(String code, String type, String body, Exception e) {
                MethodUtils.myToast(SettingHappyAuthActivity.this.mContext, body);
            }
        });
    }


    @Override
    protected String getHeaderTitle() {
        // Title shown in the header that BaseSettingAccountActivity supplies.
        return "账号授权管理";
    }
}
