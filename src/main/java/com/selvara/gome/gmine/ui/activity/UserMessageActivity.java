/*
 * Shows a notification screen with two tabs, each a text label with an underline view, and a list
 * filled with hard-coded entries. initView binds the views and two tab click handlers that share
 * the isSelect flag: true means the first tab is highlighted and false means the second. initData
 * builds seven identical models and attaches them, through UserMessageAdapter and a linear layout,
 * to the first tab's RecyclerView. initData uses views bound in initView, so it must run after
 * initView.
 */
package com.selvara.gome.gmine.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvara.gome.gcommon.base.BaseCommonActivity;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.entity.UserMessageModel;
import com.selvara.gome.gmine.ui.adapter.UserMessageAdapter;
import com.selvara.gome.gmine.ui.view.recyclerspace.GridSpaceItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */
public class UserMessageActivity extends BaseCommonActivity {
    private TextView tongzhiTv;
    private View tongzhiView;
    private RelativeLayout tongzhiLayout;
    private TextView xiaoxiTv;
    private View xiaoxiView;
    private RelativeLayout xiaoxiLayout;
    private RecyclerView tongzhiRecyclerView;
    private RecyclerView xiaoxiRecyclerView;
    /**
     * Starts out null and is set to true in initView. The click handlers unbox it, so a click must
     * not be handled before initView has run.
     */
    private Boolean isSelect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_message;
    }

    @Override
    protected void initView() {
        // Closes the screen, then reports the click to the analytics helper.
        findViewById(R.id.activity_user_message_return).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Marks the first tab as selected. The handlers below decide only from this flag, not from
        // the views' current colors, so it must agree with how the layout first draws the tabs.
        isSelect = true;
        tongzhiTv = findViewById(R.id.activity_user_tongzhi);
        tongzhiView = findViewById(R.id.activity_user_tongzhi_line);
        xiaoxiTv = findViewById(R.id.activity_user_xiaoxi);
        xiaoxiView = findViewById(R.id.activity_user_xiaoxi_line);

        tongzhiRecyclerView = findViewById(R.id.activity_tongzhi_recycler);
        tongzhiLayout = findViewById(R.id.activity_user_tongzhi_layout);
        tongzhiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Acts only when the second tab is selected, so tapping the first tab while it is
                // active does nothing. Otherwise it swaps the text colors, shows this tab's
                // underline, hides the other one and sets the flag back to true.
                if (!isSelect) {
                    tongzhiTv.setTextColor(getResources().getColor(R.color.user_message_select));
                    tongzhiView.setVisibility(View.VISIBLE);
                    xiaoxiTv.setTextColor(getResources().getColor(R.color.user_message_no_select));
                    xiaoxiView.setVisibility(View.GONE);
                    isSelect = true;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        xiaoxiLayout = findViewById(R.id.activity_user_xiaoxi_layout);
        xiaoxiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Mirrors the first handler: it moves the highlight and underline to the second
                // tab and sets the flag to false. Only labels and underlines change here, and
                // which list is visible is not touched.
                if (isSelect) {
                    xiaoxiTv.setTextColor(getResources().getColor(R.color.user_message_select));
                    xiaoxiView.setVisibility(View.VISIBLE);
                    tongzhiTv.setTextColor(getResources().getColor(R.color.user_message_no_select));
                    tongzhiView.setVisibility(View.GONE);
                    isSelect = false;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initData() {
        // Seven identical entries, each with time "10:05", a title and an empty third field.
        // Nothing is read from storage or the network.
        List<UserMessageModel> models = new ArrayList<>();
        models.add(new UserMessageModel("10:05", "我是标题", ""));
        models.add(new UserMessageModel("10:05", "我是标题", ""));
        models.add(new UserMessageModel("10:05", "我是标题", ""));
        models.add(new UserMessageModel("10:05", "我是标题", ""));
        models.add(new UserMessageModel("10:05", "我是标题", ""));
        models.add(new UserMessageModel("10:05", "我是标题", ""));
        models.add(new UserMessageModel("10:05", "我是标题", ""));

        UserMessageAdapter userMessageAdapter = new UserMessageAdapter(this, models);
        // A RecyclerView lays out no rows until a layout manager is set, and this one stacks the
        // rows vertically.
        tongzhiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tongzhiRecyclerView.addItemDecoration(new GridSpaceItemDecoration(1, 16, 0));
        tongzhiRecyclerView.setAdapter(userMessageAdapter);


    }

}
