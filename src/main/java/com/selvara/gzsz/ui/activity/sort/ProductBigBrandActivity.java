/*
 * Shows categories from the home product-more request in the two-pane sort layout, with both
 * adapters reading one shared list. initView builds the adapters first because the base initView
 * fetches them through LAdapter and RAdapter. initData sends the request. On success the
 * response's second-level list is appended to the shared list and both adapters are notified; a
 * failure is only logged. Left-row selection is passed to the left adapter so it can mark the
 * chosen row.
 */
package com.selvara.gzsz.ui.activity.sort;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gome.ghttp.network2.callback.GLoadingCallBack;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.requestbean.MainProductMoreBean;
import com.selvara.gzsz.entity.sort.CategoryBean;
import com.selvara.gzsz.request.MainRequest;
import com.selvara.gzsz.ui.adapter.sort.ProductLAdapter;
import com.selvara.gzsz.ui.adapter.sort.ProductRAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页分类商品界面
 */
public class ProductBigBrandActivity extends BaseSortActivity {

    private ProductRAdapter productRAdapter;
    private ProductLAdapter productLAdapter;
    /**
     * Both adapters hold this list, so appending to it and notifying both adapters refreshes both
     * panes.
     */
    private List<CategoryBean> productList = new ArrayList<>();

    public static Intent obtain(Context context){
        Intent i = new Intent(context,ProductBigBrandActivity.class);
        // The extra under key "1" carries an empty string.
        i.putExtra("1","");
        return i;
    }

    @Override
    protected void initView() {
        initAdapter();
        super.initView();
    }

    private void initAdapter(){
        productLAdapter = new ProductLAdapter(productList);
        productRAdapter = new ProductRAdapter(productList);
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
    public void onLeftSelect(int position) {
        productLAdapter.setmSelectPosition(position);
    }

    @Override
    protected void initData() {
        getProductInfo();
    }

    @Override
    protected String title() {
        return getStringRes(R.string.title_product_big_sort);
    }

    /**
     * Requests page 1 with up to 100 entries and an empty keyword; search_type and scene are sent
     * as the fixed strings shown.
     */
    private void getProductInfo(){
        MainProductMoreBean p = new MainProductMoreBean();
        p.page_no = "1";
        p.page_size = "100";
        p.search_type = "4";
        p.scene = "0";
        p.keyword = "";
        MainRequest.requestHomeProductMore(this, p, new GLoadingCallBack<CategoryBean>(this) {
            @Override
            public void onSuccess(String tag, CategoryBean result) {
                MethodUtils.d("requestHomeProductMore==","result:"+result.toString());
                if (MethodUtils.isNotEmpty(result)) {
                    // Rows are appended, not replaced, so each further successful call adds to the
                    // rows already shown.
                    productList.addAll(result.getSecondList());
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
