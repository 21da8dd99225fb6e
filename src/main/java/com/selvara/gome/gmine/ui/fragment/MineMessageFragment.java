/*
 * Shows one type of user message as a paged list. newInstance stores the type in the arguments,
 * initView builds the adapter over the shared userMessageList before the base class setup runs,
 * and onLoadData asks for page pageNum of that type. A first page replaces the list, or shows an
 * empty view when nothing comes back; later pages are appended. Every reply, including a failure,
 * reports its item count through onLoadDataComplete.
 */
package com.selvara.gome.gmine.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvara.gome.gcommon.base.BaseWithListFragment;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.api.GMineRequest;
import com.selvara.gome.gmine.entity.UserMessageModel;
import com.selvara.gome.gmine.entity.requestbaen.MineNotifyBean;
import com.selvara.gome.gmine.ui.adapter.MineMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineMessageFragment extends BaseWithListFragment {
    private MineMessageAdapter mineMessageAdapter;
    List<UserMessageModel> userMessageList = new ArrayList<>();
    /**
     * One request object is reused for every load; its page and type are overwritten before each
     * call.
     */
    private MineNotifyBean mineNotifyBean = new MineNotifyBean();

    public static MineMessageFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MineMessageFragment f = new MineMessageFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initView(View view) {
        // Created before super.initView(view) so that adapter() returns this instance, not null,
        // if the base setup calls it.
        mineMessageAdapter = new MineMessageAdapter(userMessageList);
        super.initView(view);
    }

    @Override
    protected BaseQuickAdapter adapter() {
        return mineMessageAdapter;
    }

    @Override
    protected void onLoadData() {
        mineNotifyBean.pager = pageNum;
        // getArguments() is non-null only when the fragment was built through newInstance; a
        // missing type reads as 0.
        mineNotifyBean.type = getArguments().getInt("type");
        GMineRequest.requestMineNotify(requireContext(), mineNotifyBean, new GLoadingCallBack<List<UserMessageModel>>(mContext) {
            @Override
            public void onSuccess(String msg, List<UserMessageModel> data) {
                // A null or empty reply becomes an empty list before its size is passed on, so
                // onLoadDataComplete receives 0.
                if (MethodUtils.isEmpty(data)) {
                    data = new ArrayList<>();
                }
                onLoadDataComplete(data.size());
                // An empty first page clears the list, sets it on the adapter with the empty view
                // and stops; an empty later page falls through, adds nothing and just redraws.
                if (MethodUtils.isListEmpty(data)) {
                    data = new ArrayList<>();
                    if (pageNum == 1) {
                        userMessageList.clear();
                        mineMessageAdapter.setNewData(userMessageList);
                        mineMessageAdapter.setEmptyView(R.mipmap.ic_no_data, "暂无消息");
                        return;
                    }
                }
                if (pageNum == 1) {
                    userMessageList.clear();
                }
                userMessageList.addAll(data);
                // Page 1 hands the same list instance to the adapter again; later pages redraw
                // every row after appending.
                if (pageNum == 1) {
                    mineMessageAdapter.setNewData(userMessageList);
                } else {
                    mineMessageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String code, String extra, String msg, Exception e) {
                // A failure shows the server message and reports 0 items.
                MethodUtils.myToast(mContext, msg);
                onLoadDataComplete(0);
            }
        });
    }
}
