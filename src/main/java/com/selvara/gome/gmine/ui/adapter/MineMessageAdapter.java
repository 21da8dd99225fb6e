/*
 * Shows user messages with their title and creation time. A row click builds an Intent through
 * JumpIntentBridgeUtil, using a web-page string resource from the login module. The message URL
 * and a true isShow flag are put in that Intent, and it is started from the row's context before
 * the click is tracked.
 */
package com.selvara.gome.gmine.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selvara.gome.gcommon.base.BaseEmptyAdapter;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gmine.R;
import com.selvara.gome.gmine.entity.UserMessageModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MineMessageAdapter extends BaseEmptyAdapter<UserMessageModel> {


    public MineMessageAdapter(@Nullable List<UserMessageModel> data) {
        super(R.layout.item_mine_message, data);
    }

    @Override
    protected void convertHolder(BaseViewHolder helper, UserMessageModel item) {
        // Reads the public message_title field directly, while the time comes through
        // getCreateTime.
        helper.setText(R.id.item_message_content,item.message_title);
        helper.setText(R.id.item_user_message_time,item.getCreateTime());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // The resource from the glogin module, not this module's R, names the destination
                // given to jumpIntent.
                Intent intent = JumpIntentBridgeUtil.jumpIntent(helper.itemView.getContext(),
                        com.selvara.gome.glogin.R.string.car_bin_web)
                        .putExtra("url", item.message_url)
                        .putExtra("isShow", true);
                // Uses the item view's context, so the adapter needs no stored context to start
                // the screen.
                helper.itemView.getContext().startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
