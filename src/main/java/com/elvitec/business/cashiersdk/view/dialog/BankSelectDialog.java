/*
 * Shows a bottom-sheet list of banks in a RecyclerView under a closable title bar. Callers must
 * call setData and setRecItemClickListener before the view is created, because initView reads the
 * list, the selected PayItem and the listener only once. Before binding, initView rewrites each
 * entry's isChoose flag so that the entries whose biz_id matches the selected item are marked
 * chosen.
 */
package com.elvitec.business.cashiersdk.view.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvitec.business.cashiersdk.R;
import com.elvitec.business.cashiersdk.adapter.BankListAdapter;
import com.elvitec.business.cashiersdk.entity.PayItem;
import com.elvitec.business.cashiersdk.entity.SelectBankBean;
import com.elvitec.business.cashiersdk.view.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/*银行列表选择Dialog*/
public class BankSelectDialog extends BaseDialogFragment {

  /*列表*/
  RecyclerView recyclerView;
  /*标题栏*/
  TitleBar titleBar;
  /*数据集*/
  List<SelectBankBean> payItemList = new ArrayList<>();

  BankListAdapter.OnItemClickListener mlistener;

  /**
   * Keeps the caller's list reference without copying it, so initView later changes isChoose on
   * the caller's own objects.
   */
  public void setData(List<SelectBankBean> payItemList, PayItem selectPayItem) {
    this.payItemList = payItemList;
    this.selectPayItem = selectPayItem;
  }

  PayItem selectPayItem;

  @Override
  protected int getContentId() {
    return R.layout.z_lay_ticket_list;
  }

  @Override
  protected void initView(View contentView) {
    titleBar = contentView.findViewById(R.id.title_bar);
    titleBar.setLeftImageResource(R.drawable.z_icon_close).setTitle("付款方式").setLeftClickListener(
        new View.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(View view) {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
          }
        });
    recyclerView = contentView.findViewById(R.id.rec_ticket);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
    };
    // With no selection or a null biz_id, the flags are left as given. Otherwise every flag is
    // cleared first, so ids [a, b, a] with selection a end as [true, false, true].
    if (selectPayItem != null && selectPayItem.biz_id != null) {
      for (int i = 0; i < payItemList.size(); i++) {
        payItemList.get(i).isChoose = false;
        if (selectPayItem.biz_id.equals(payItemList.get(i).biz_id)) {
          payItemList.get(i).isChoose = true;
        }
      }
    }
    recyclerView.setLayoutManager(layoutManager);
    adapter = new BankListAdapter(payItemList);
    recyclerView.setAdapter(adapter);
    // With a null listener the adapter gets no click handler.
    if (mlistener != null) {
      adapter.setOnItemClickListener(mlistener);
    }
  }

  /**
   * Assigned only in initView, so it is null until the view has been created.
   */
  public BankListAdapter adapter;

  public void setRecItemClickListener(BankListAdapter.OnItemClickListener listener) {
    this.mlistener = listener;
  }
}
