package com.selvara.gome.gmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selvara.gome.gmine.ui.activity.UserMessageActivity;
import com.selvara.gome.gmine.ui.fragment.MineFragment;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import standin.GatewayStandIn;

/** The oldest mine tab: its menus, and its message icon opens the message screen with its notices. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    /** The tab's banner names pictures on an outside host: here Glide fetches no http link. */
    @Before
    public void noOutsideFetch() {
        Host.noOutsideFetch();
    }

    @After
    public void restoreGlide() {
        Glide.tearDown();
    }

    @Test
    public void showsItsMenusAndOpensTheMessages() throws Exception {
        GatewayStandIn.shared().reset();
        MineSession.login();
        AppCompatActivity activity = Host.show(MineFragment.newInstance());
        assertTrue(Host.texts(activity.findViewById(R.id.fragment_order_menu)).contains("消费订单"));
        assertTrue(Host.texts(activity.findViewById(R.id.fragment_mine_user_menu)).contains("帮助中心"));

        activity.findViewById(R.id.fragment_top_message).performClick();
        Activity messages = Host.start(Host.awaitStarted(UserMessageActivity.class));
        RecyclerView list = messages.findViewById(R.id.activity_tongzhi_recycler);
        Host.until(() -> list.getChildCount() > 0);
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("我是标题"));
    }
}
