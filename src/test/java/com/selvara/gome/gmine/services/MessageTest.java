/*
 * Checks the messages screen, UserMineMessageActivity, which is opened by class name and has two
 * tabs. The first tab's MineMessageFragment list shows messages two at a time. A pull-up through
 * Services.loadMore fetches the third message, and tapping it opens a web page whose URL is the
 * gateway URL plus the message's path. Switching the ViewPager to the second tab makes that tab's
 * own fragment list its own messages.
 */
package com.selvara.gome.gmine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gome.gmine.MineSession;
import com.selvara.gome.gmine.ui.fragment.MineMessageFragment;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.GatewayStandIn;

/** Job 6: the messages screen, its two tabs with their own messages, paging and a message's page. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    @Test
    public void twoTabsPagedAndAMessageOpensItsPage() throws Exception {
        Services.loginAs(MineSession.UID, MineSession.TOKEN);
        AppCompatActivity screen = Host.start(new Intent().setClassName(Host.app(), "com.selvara.gome.gmine.ui.activity.UserMineMessageActivity"));
        assertTrue(Host.texts(screen.findViewById(R.id.enhance_tab_layout)).containsAll(Arrays.asList("通知", "消息")));
        // The test relies on index 0 of the fragment manager's list being the first tab's
        // fragment, and index 1 being the second tab's fragment later on.
        Fragment first = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(first instanceof MineMessageFragment);
        View page = first.getView();
        RecyclerView list = page.findViewById(R.id.com_list);
        // Pages of 2 (GConstants.PageSize).
        Host.until(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("您的提现已到账", "2026-12-16 10:00:00"), Services.row(list, 0));

        Services.loadMore(page.findViewById(R.id.refresh_layout), list);
        // The item total rises from 2 to 3 once page two is appended, because that page holds one
        // more message.
        Host.until(() -> list.getAdapter().getItemCount() == 3);
        // The appended row is bound only after it is scrolled into view, and Host.idle lets layout
        // run before the row is read.
        list.scrollBy(0, 100000);
        Host.idle(100);
        assertEquals("新的优惠券已放入券包", Services.row(list, 2).get(0));

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent web = Host.nextStarted();
        assertEquals("gzsz://car_bin_web", web.getDataString());
        assertEquals(GatewayStandIn.shared().url() + "h5/message/3", web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("isShow", false));

        // The 消息 tab lists the messages of its own type.
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The second tab's list is looked up after the switch. The wait checks both the item count
        // and the bound children, because a count alone does not mean the rows are laid out.
        RecyclerView other = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.com_list);
        Host.until(() -> other.getAdapter().getItemCount() == 2 && other.getChildCount() == 2);
        assertEquals("好友接受了你的邀请", Services.row(other, 0).get(0));
        assertEquals("你关注的咖啡店上新了", Services.row(other, 1).get(0));
    }
}
