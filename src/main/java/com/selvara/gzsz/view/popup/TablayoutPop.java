/*
 * Shows a full-width drop-down list of group conditions in a popup: the constructor inflates the
 * list and wires the adapter, upDataList pushes new conditions into it, and a tap on a row
 * dismisses the popup, then reports that row's id and name to the registered listener.
 */
package com.selvara.gzsz.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selvara.gome.gcommon.entity.GroupListBean;
import com.selvara.gome.gcommon.util.MethodUtils;
import com.selvara.gzsz.R;
import com.selvara.gzsz.ui.adapter.PopAdapter;

import java.util.ArrayList;
import java.util.List;

public class TablayoutPop extends PopupWindow {

    private RecyclerView pop_rlvview;
    private PopAdapter popAdapter;
    /**
     * Set this before any row is tapped, because the click handler calls it without a null check.
     */
    private  OnSelectItemListener  listener;
    List< GroupListBean.CondListBean >  cond_list;

    public void setOnSelectItemListener(OnSelectItemListener listener){
        this.listener=listener;
    }

    public void upDataList(GroupListBean groupList){
        // A group that the utility reports as empty leaves the current rows untouched.
        if(MethodUtils.isNotEmpty(groupList)){
            popAdapter.upData(groupList.cond_list);
        }
    }

    public  TablayoutPop(Context context){

        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口的高度为自适应内容
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗口可点击
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());

        // Starts empty, and rows arrive later through upDataList.
        cond_list=new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.search_tab_pop, null, false);
        pop_rlvview= (RecyclerView) view.findViewById(R.id.pop_rlvview);
        pop_rlvview.setLayoutManager(new LinearLayoutManager(context));

        popAdapter=new PopAdapter(cond_list);
        popAdapter.setOnItemClickListener(new PopAdapter.OnItemClickListener() {
            @Override
            public void onClick(String item_id,String item_name) {
                 // Dismissal happens before the callback, so the listener sees the popup already
                 // closed.
                 dismiss();
                 listener.selectItem(item_id,item_name);
            }
        });

        pop_rlvview.setAdapter(popAdapter);


        setContentView(view);

    }

    public  interface   OnSelectItemListener{
        void selectItem(String item_id,String item_name);
    }

}
