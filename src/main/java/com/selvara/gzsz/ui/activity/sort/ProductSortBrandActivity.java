/*
 * Shows the classification list in the two-pane sort layout, using one shared list for the left
 * and right adapters. As in the other sort screen, initView creates the adapters before
 * super.initView reads them, and initData starts the request. A non-empty response list is
 * appended to the shared list and both adapters are notified; a failure is only logged.
 * onLeftSelect passes the selected index to the left adapter so that row is marked.
 */
package com.selvara.gzsz.ui.activity.sort;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvara.gome.gcommon.entity.BaseRequestBizParams;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.responesbean.ClassifyResponesBean;
import com.selvara.gzsz.request.MainRequest;
import com.selvara.gzsz.ui.adapter.cllassify.ClassifyLAdapter;
import com.selvara.gzsz.ui.adapter.cllassify.ClassifyRAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 二页分类商品界面
 */
public class ProductSortBrandActivity extends BaseSortActivity {
    private ClassifyRAdapter productRAdapter;
    private ClassifyLAdapter productLAdapter;
    private List<ClassifyResponesBean> productList = new ArrayList<>();

    public static Intent obtain(Context context){
        Intent i = new Intent(context,ProductSortBrandActivity.class);
        i.putExtra("1","");
        return i;
    }

    @Override
    protected void initView() {
        // The adapters must exist before the base initView calls LAdapter and RAdapter and
        // attaches them.
        initAdapter();
        super.initView();
    }

    private void initAdapter(){
        productLAdapter = new ClassifyLAdapter(productList);
        productRAdapter = new ClassifyRAdapter(productList);
    }

    @Override
    protected BaseQuickAdapter LAdapter() {
        return productLAdapter;
    }

    @Override
    protected BaseQuickAdapter RAdapter() {
        return productRAdapter;
    }

    @Override
    protected String title() {
        return getStringRes(R.string.title_product_sort);
    }

    @Override
    public void onLeftSelect(int position) {
        productLAdapter.setmSelectPosition(position);
    }

    @Override
    protected void initData() {
        getProductInfo();
    }


    private void getProductInfo(){
        // Sends default request parameters. The response is already a list, so it is added
        // directly without unwrapping.
        MainRequest.requestHomeClassifytMore(this, new BaseRequestBizParams(), new GLoadingCallBack<List<ClassifyResponesBean>>(this) {
            @Override
            public void onSuccess(String tag, List<ClassifyResponesBean> result) {
                // The result is logged as JSON before the emptiness check, so an empty result is
                // logged as well.
                MethodUtils.d("requestHomeProductMore==","result:"+ MethodUtils.toJsonStr(result));
                if (MethodUtils.isNotEmpty(result)) {
                    // Appends rather than replaces, so a repeated load adds to the existing rows.
                    productList.addAll(result);
                    productLAdapter.notifyDataSetChanged();
                    productRAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorResult, String errorMsg, Exception e) {
                MethodUtils.d("getProductInfo==","errorCode:"+errorCode+";errorResult:"+errorResult+";errorMsg:"+errorMsg);
            }
        });
    }
}
