package com.selvara.gome.gmine.services;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvara.gome.gmine.MineSession;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.GatewayStandIn;

/** The older wheat screen: the account's totals and its records, one flat list. */
@RunWith(RobolectricTestRunner.class)
public class OlderWheatTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    @Test
    public void showsTheTotalsAndTheRecords() throws Exception {
        Services.loginAs(MineSession.UID, MineSession.TOKEN);
        Activity screen = Host.start(new Intent().setClassName(Host.app(), "com.selvara.gome.gmine.ui.activity.MineWheatActivity")
                .putExtra("id", MineSession.UID));
        RecyclerView list = screen.findViewById(R.id.wheat_list);
        Host.until(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        assertEquals("320  麦粒", ((TextView) screen.findViewById(R.id.wheat_total)).getText().toString());
        assertEquals(Arrays.asList("签到奖励", "+100", "+100"), Services.row(list, 0));
    }
}
