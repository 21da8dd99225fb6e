/*
 * Lists the user's addresses and lets them add, edit, delete, or make one the default. When opened
 * with the "h5" extra set, a tapped address is returned to the caller. initData fetches the list
 * and also refreshes it after every change: it runs after a delete, after a successful default
 * change, and when the add/edit screen returns the matching code. The list in datas is shared with
 * the adapter, so it is changed in place rather than replaced. When the list is empty, a hint with
 * its own add button takes its place and the bottom add bar is hidden.
 */
package com.selvara.gome.gmine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gcommon.util.DoubleClickHelper;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.gcommon.view.SlideRecyclerView;
import com.selvara.gome.gcommon.view.TitleBar;
import com.selvara.gome.gcommon.view.action.StatusAction;
import com.selvara.gome.gcommon.view.emptyview.HintLayout;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.entity.MineAddressBean;
import com.selvara.gome.gmine.entity.requestbaen.MineAddressDelRequest;
import com.selvara.gome.gmine.entity.requestbaen.MineAddressRequest;
import com.selvara.gome.gmine.ui.adapter.MineAddressAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MineAddressActivity extends BaseCommonActivity implements StatusAction {
    private HintLayout mHintLayout;
    private SlideRecyclerView mRecyclerView;
    private MineAddressAdapter mineAddressAdapter;
    /**
     * The adapter holds this same list object, so reassigning the field would leave the adapter
     * showing the old rows.
     */
    private List<MineAddressBean> datas = new ArrayList<>();
    /**
     * Read from the "h5" extra in initView; only when it is true does tapping a row return that
     * row to the caller.
     */
    private boolean isH5 = false;

    public static Intent obtain(Context context) {
        return new Intent(context, MineAddressActivity.class);
    }

    @Override
    protected void initData() {
        GMineRequest.requestMineAddress(this, new MineAddressRequest(), new GLoadingCallBack<List<MineAddressBean>>(mContext) {
            @Override
            public void onSuccess(String s, List<MineAddressBean> list) {
                if (MethodUtils.isListEmpty(list)) {
                    // On an empty or null reply the hint layout takes over, and its button opens
                    // the add screen under request code 1000 so that onActivityResult can refresh.
                    MineAddressActivity.this.showEmptyS(R.mipmap.icon_address_empty, R.string.empty_address);
                    findViewById(R.id.add_btn_layout).setVisibility(View.GONE);
                    // The listener is set again on each empty reply, and it replaces the previous
                    // one rather than adding another.
                    mHintLayout.getmBtnMore().setOnClickListener(v -> {
                        startActivityForResult(AddressAddActivity.obtain(MineAddressActivity.this).putExtras(new Bundle()), 1000);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    mHintLayout.setBtnTitle("新增地址");
                } else {
                    // Clearing before addAll keeps a reload from duplicating rows already shown.
                    if (!datas.isEmpty()) {
                        datas.clear();
                    }
                    mHintLayout.hide();
                    datas.addAll(list);
                    mineAddressAdapter.notifyDataSetChanged();
                    findViewById(R.id.add_btn_layout).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String s, String s1, String s2, Exception e) {
                MethodUtils.myToast(MineAddressActivity.this.mContext, s2);
            }
        });
    }

    @Override
    protected void initView() {
        if (null != getIntent()) {
            isH5 = getIntent().getBooleanExtra("h5", false);
        }
        mHintLayout = findViewById(R.id.hl_image_select_hint);
        mRecyclerView = findViewById(R.id.rv_image_select_list);
        TitleBar titleBar = findViewById(R.id.title_bar_view);
        titleBar.setLeftLayoutClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mineAddressAdapter = new MineAddressAdapter(datas);
        mRecyclerView.setAdapter(mineAddressAdapter);
        mineAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            MineAddressBean mineAddressBean = datas.get(position);
            // The guard runs after the row is read, so a rapid second tap is dropped with no
            // effect.
            if (DoubleClickHelper.isOnDoubleClick()) return;
            if (isH5) {
                // Result code 1005, with contacts, phone, is_default and address, tells the caller
                // which address was picked. Outside H5 mode a row tap does nothing.
                setResult(1005, new Intent()
                        .putExtra("contacts", mineAddressBean.getContacts())
                        .putExtra("phone", mineAddressBean.getPhone())
                        .putExtra("is_default", mineAddressBean.getIs_default())
                        .putExtra("address", mineAddressBean.getAddress())
                );
                finish();
            }

        });
        mineAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MineAddressBean mineAddressBean = datas.get(position);
            int id = view.getId();
            if (DoubleClickHelper.isOnDoubleClick()) return;
            if (id == R.id.address_delete) {
                // The row is removed locally before the server answers. Either outcome reloads
                // the list; a failed delete also shows a toast.
                datas.remove(position);
                mineAddressAdapter.notifyDataSetChanged();
                mRecyclerView.closeMenu();
                MineAddressDelRequest mineAddressDelRequest = new MineAddressDelRequest();
                mineAddressDelRequest.id = (mineAddressBean.getId());
                delAddress(mineAddressDelRequest);
                return;
            }

            if (id == R.id.address_defualt) {
                // Setting the default reuses the add-address request, with is_default set to 1 on
                // the row's own bean, and the menu is closed right after the request is sent.
                mineAddressBean.setIs_default(1);
                newAddress(mineAddressBean);
                mRecyclerView.closeMenu();
                return;
            }
            if (id == R.id.address_edit) {
                Bundle bundle = new Bundle();
                // The row's bean goes in under "address", while the add button below sends an
                // empty bundle; both use request code 1000.
                bundle.putParcelable("address", mineAddressBean);
                startActivityForResult(AddressAddActivity.obtain(this).putExtras(bundle), 1000);
                return;
            }
        });
        findViewById(R.id.address_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            startActivityForResult(AddressAddActivity.obtain(this).putExtras(bundle), 1000);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_address_manager;

    }


    @Override
    public HintLayout getHintLayout() {
        return mHintLayout;
    }

    private void delAddress(MineAddressDelRequest mineAddressDelRequest) {
        GMineRequest.requestMineDelAddress(this, mineAddressDelRequest, new GLoadingCallBack<String>(mContext) {
            @Override
            public void onSuccess(String s, String s1) {
                MethodUtils.myToast(MineAddressActivity.this.mContext, s1);
                // A successful delete toasts the server message s1 and reloads, so the list
                // matches the server again.
                MineAddressActivity.this.initData();

            }

            @Override
            public void onFailure(String s, String s1, String s2, Exception e) {
                MethodUtils.myToast(MineAddressActivity.this.mContext, s2);
                MineAddressActivity.this.initData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list refreshes only when the child answers with a result code equal to the request
        // code. The add screen must return 1000 for request 1000; a plain RESULT_OK, which is -1,
        // would not reload the list.
        if (requestCode == resultCode) {
            //刷新数据
            initData();
        }
    }

    private void newAddress(MineAddressBean mineAddressBean) {
        GMineRequest.requestMineAddAddress(this, mineAddressBean, new GLoadingCallBack<String>(mContext) {
            @Override
            public void onSuccess(String s, String msg) {
                MethodUtils.myToast(MineAddressActivity.this.mContext, msg);
                MineAddressActivity.this.initData();
            }

            @Override
            public void onFailure(String s, String s1, String s2, Exception e) {
                // On failure nothing is reloaded, so the row's bean keeps is_default at 1 locally
                // until the next load.
                MethodUtils.myToast(MineAddressActivity.this.mContext, s2);
            }
        });

    }

}
