package com.selvara.gome.zsz.ui.fargment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvara.gome.zsz.R;
import com.selvara.gzsz.ui.activity.HomeTabScreen;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GatewayStandIn;

/**
 * The gold-up tab (tab 1 of the home screen) against the backend stand-in: header rows, coupon
 * list, refresh and load more, sort tabs, filter window, and where its links lead.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldUpFargmentTest {

    private HomeTabScreen screen;
    private RecyclerView list;

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the application reads gateway.url
    }

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        screen = new HomeTabScreen(1);
        System.out.println("FRAG " + screen.fragment);
        list = screen.view(R.id.coupons_list);
        screen.waitFor("the coupon list", () -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void headerRowsShowTheHomeData() throws Exception {
        RecyclerView header = screen.view(R.id.home_rlview);
        assertEquals(4, header.getAdapter().getItemCount());
        ViewPager brands = header.findViewById(R.id.gird_vpager);
        assertEquals("12 brand icons, 10 a page", 2, brands.getAdapter().getCount());
        assertTrue(HomeTabScreen.texts(header).containsAll(java.util.Arrays.asList("咖啡店", "甜品店")));
    }

    @Test
    public void couponListShowsTheGoldUpCoupons() throws Exception {
        System.out.println(HomeTabScreen.texts(list));
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
