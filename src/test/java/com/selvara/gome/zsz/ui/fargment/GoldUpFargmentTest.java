/*
 * Drives the gold-up tab, tab 1 of the home screen, through HomeTabScreen against GatewayStandIn.
 * It checks what the list shows and which requests and screens follow each gesture. setUp builds a
 * fresh tab, waits for the four coupons and uses Host.settle to drain the start-up requests.
 * resetGateway resets the gateway after each test, so handlers installed with gateway.on do not
 * carry into the next one. names() filters the list's texts down to the four known shop names to
 * compare their order, while sort tabs are found by their custom view's label and the filter
 * window through screen.popup.
 */
package com.selvara.gome.zsz.ui.fargment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvara.gome.gcommon.view.emptyview.HintLayout;
import com.selvara.gome.zsz.R;
import com.selvara.gzsz.start.Host;
import com.selvara.gzsz.ui.activity.HomeTabScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.GatewayStandIn;

/**
 * The gold-up tab (tab 1 of the home screen) against the backend stand-in: header rows, coupon
 * list (goods_type 11: four coupons), refresh and load more, sort tabs, filter window, and where
 * its links lead.
 */
@RunWith(RobolectricTestRunner.class)
public class GoldUpFargmentTest {

    /**
     * The order the list shows with no sort or filter. names() also uses it as the set of texts to
     * keep.
     */
    private static final List<String> DEFAULT_ORDER = Arrays.asList("咖啡店", "超市店", "洗车店", "自助餐店");

    /**
     * Both fields are rebuilt in setUp. failedHeaderStillLoadsTheList replaces them with a second
     * tab.
     */
    private HomeTabScreen screen;
    private RecyclerView list;

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the application reads gateway.url
    }

    @After
    public void resetGateway() throws Exception {
        GatewayStandIn.shared().reset();
    }

    @Before
    public void setUp() throws Exception {
        screen = new HomeTabScreen(1);
        list = screen.view(R.id.coupons_list);
        screen.waitFor("the coupon list", () -> list.getAdapter().getItemCount() == 4);
        Host.settle(); // every start-up request is answered: none can land in the middle of a test
        screen.idle();
    }

    /** The coupons' shops as the list shows them. */
    private List<String> names() {
        List<String> texts = HomeTabScreen.texts(list);
        // retainAll keeps the list's order and drops every text that is not one of the four shop
        // names; a name that appears twice stays twice.
        texts.retainAll(DEFAULT_ORDER);
        return texts;
    }

    private void tapTab(String title) {
        TabLayout tabs = screen.view(R.id.tb_menu);
        // Looks for the tab whose custom view's label equals title, and fails with an
        // AssertionError if none matches.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView label = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_text_id);
            if (title.equals(label.getText().toString())) {
                // The tap goes to the custom view's parent, which is the tab's own view, because
                // that view handles the selection.
                screen.tap((View) tabs.getTabAt(i).getCustomView().getParent());
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void headerRowsShowTheHomeData() {
        RecyclerView header = screen.view(R.id.home_rlview);
        assertEquals(4, header.getAdapter().getItemCount());
        ViewPager brands = header.findViewById(R.id.gird_vpager);
        assertEquals("12 brand icons, 10 a page", 2, brands.getAdapter().getCount());
        assertTrue(HomeTabScreen.texts(header).containsAll(Arrays.asList("咖啡店", "烧烤店")));
        assertEquals(View.VISIBLE, header.findViewById(R.id.title_layout).getVisibility());
        TabLayout tabs = screen.view(R.id.tb_menu);
        // The three sort tabs come from the home data; failedHeaderStillLoadsTheList expects none
        // when that request fails.
        assertEquals(3, tabs.getTabCount());
        assertEquals(View.VISIBLE, screen.view(R.id.tab_layout).getVisibility());
    }

    @Test
    public void couponListShowsTheCouponsAndOpensOne() throws Exception {
        screen.waitFor("the four coupons shown", () -> names().equals(DEFAULT_ORDER));
        screen.tap(HomeTabScreen.find(list, "咖啡店"));
        Intent page = screen.started();
        // The coupon page URL ends with the coupon's number as a query parameter. If the check
        // fails, the whole URL is shown as the message.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("?couponAtno=q13"));
    }

    @Test
    public void pullingUpAtTheLastPageKeepsTheList() throws Exception {
        // Dragging from y 1500 up to y 200 pulls the list up and asks for the next page. That page
        // adds nothing here, so the count stays at 4 and the list stays visible.
        screen.drag(screen.view(R.id.coupons_refresh), 1500, 200);
        screen.waitFor("page 2", () -> !((SmartRefreshLayout) screen.view(R.id.coupons_refresh)).isLoading());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void pullingUpAgainAfterAFailedPageAsksThatPageAgain() throws Exception {
        // Records, in order, each page_no that the list asks for.
        List<String> pages = new CopyOnWriteArrayList<>();
        GatewayStandIn gateway = GatewayStandIn.shared();
        gateway.on("gzszCoreCtrl", "gzszCrlApi.coupon.getSearchData", request -> {
            pages.add(request.str("page_no"));
            // Only the first call fails, with a 500 error; every later call returns a page of one
            // row.
            if (pages.size() == 1) {
                throw new GatewayStandIn.Fail("500", "500001", "服务异常");
            }
            JsonArray rows = new JsonArray();
            rows.add(gateway.data("search.json").getAsJsonObject().getAsJsonArray("goods").get(13)); // 火锅店
            JsonObject page = new JsonObject();
            page.add("results", rows);
            return page;
        });
        SmartRefreshLayout refresh = screen.view(R.id.coupons_refresh);
        screen.drag(refresh, 1500, 200);
        // Waiting for loading to stop makes sure the failure was handled before the second pull.
        screen.waitFor("the failed page", () -> pages.size() == 1 && !refresh.isLoading());
        screen.drag(refresh, 1500, 200);
        screen.waitFor("the page appended", () -> list.getAdapter().getItemCount() == 5);
        // Both requests asked for page 2, so the failed load did not move the page number on and
        // the retry asked for the same page.
        assertEquals(Arrays.asList("2", "2"), pages);
        assertTrue(HomeTabScreen.texts(list).contains("火锅店"));
    }

    /** Picks 休闲 in the filter window, which no coupon has, and waits until the list is empty. */
    private void pickLeisureWithNoCoupons() throws Exception {
        // Tapping the filter tab opens the filter window, which screen.popup returns.
        screen.tap(screen.view(R.id.tab_layout));
        View window = screen.popup();
        screen.tap(HomeTabScreen.find(window, "休闲"));
        screen.tap(window.findViewById(R.id.confirm_tv));
        screen.waitFor("no coupon of that kind", () -> list.getAdapter().getItemCount() == 0);
        Host.settle(); // the pick's and 完成's requests both answered: neither lands after a later one
    }

    @Test
    public void singleConditionTabSortsAndPullingDownResetsItAndTheFilter() throws Exception {
        tapTab("销量");
        // With the 销量 tab, the four shops come in the reverse of the default order.
        screen.waitFor("sorted by sales", () -> names().equals(Arrays.asList("自助餐店", "洗车店", "超市店", "咖啡店")));
        pickLeisureWithNoCoupons();

        // Dragging down from y 200 to y 1500 is a pull-to-refresh. It drops both the sort and the
        // filter and shows the default first page again.
        screen.drag(screen.view(R.id.coupons_refresh), 200, 1500);
        screen.waitFor("the first page again", () -> names().equals(DEFAULT_ORDER));
        // The label's color with no filter set; 0xFFE8380D is its color while a filter is set.
        assertEquals(0xFF333333, ((TextView) screen.view(R.id.goods_textview)).getCurrentTextColor());
    }

    @Test
    public void menuPickReloadsPageOne() throws Exception {
        tapTab("距离");
        // Unlike 销量, the 距离 tab opens a menu popup instead of sorting at once.
        View menu = screen.popup();
        assertEquals(Arrays.asList("1km", "3km", "5km"), HomeTabScreen.texts(menu));
        screen.tap(HomeTabScreen.find(menu, "3km"));
        // Picking 3km reloads the list with two of the four shops, and the tab's label then shows
        // the picked choice.
        screen.waitFor("coupons within 3 km", () -> names().equals(Arrays.asList("咖啡店", "超市店")));
        TabLayout tabs = screen.view(R.id.tb_menu);
        assertEquals("3km", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_text_id)).getText().toString());
    }

    @Test
    public void filterPickAfterALoadMoreAsksPageOneAndResetClearsIt() throws Exception {
        // A load-more runs first, so the filter pick happens after the paging has moved on.
        screen.drag(screen.view(R.id.coupons_refresh), 1500, 200);
        screen.waitFor("page 2", () -> !((SmartRefreshLayout) screen.view(R.id.coupons_refresh)).isLoading());
        TextView label = screen.view(R.id.goods_textview);
        pickLeisureWithNoCoupons();
        HintLayout hint = screen.view(R.id.hint_layout);
        // With an empty result, the hint layout shows, the list is gone and the label takes the
        // filter-set color.
        assertTrue(hint.isShow());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0xFFE8380D, label.getCurrentTextColor());

        screen.tap(screen.view(R.id.tab_layout));
        // The reset button in the filter window clears the pick, bringing back the default list
        // and the no-filter label color.
        screen.tap(screen.popup().findViewById(R.id.reset_tv));
        screen.waitFor("the coupons again", () -> names().equals(DEFAULT_ORDER));
        assertEquals(0xFF333333, label.getCurrentTextColor());
    }

    @Test
    public void twoPickedCategoriesListTheCouponsOfEither() throws Exception {
        screen.tap(screen.view(R.id.tab_layout));
        View window = screen.popup();
        screen.tap(HomeTabScreen.find(window, "美食"));
        // Tapping a category alone already reloads the list, before the confirm button is tapped.
        screen.waitFor("the coupons of 美食", () -> names().equals(Arrays.asList("咖啡店", "自助餐店")));
        // Picks add up: the second category widens the result instead of replacing the first.
        screen.tap(HomeTabScreen.find(window, "生活")); // cat1st_id "c1,c2"
        screen.tap(window.findViewById(R.id.confirm_tv));
        screen.waitFor("the coupons of 美食 or 生活", () -> names().equals(DEFAULT_ORDER));
    }

    @Test
    public void failedHeaderStillLoadsTheList() throws Exception {
        // Only the home data request fails. The handler is set before a new tab is built, so the
        // new tab's first request meets the failure.
        GatewayStandIn.shared().on("gzszCoreCtrl", "gzszCrlApi.zsz.getHomeData", request -> {
            throw new GatewayStandIn.Fail("500", "500001", "服务异常");
        });
        screen = new HomeTabScreen(1);
        list = screen.view(R.id.coupons_list);
        screen.waitFor("the coupon list", () -> names().equals(DEFAULT_ORDER));
        // With no home data there are no sort tabs, yet the coupon list still loads on its own.
        assertEquals(0, ((TabLayout) screen.view(R.id.tb_menu)).getTabCount());
    }

    @Test
    public void searchBoxAndHeaderLinksOpenTheirScreens() {
        // The search box opens the search screen with goods_type 11OR31OR32 and both type extras
        // set to "1".
        screen.tap(screen.view(R.id.wwwwwww));
        Intent search = screen.started();
        assertEquals("gzsz://home_search", search.getDataString());
        assertEquals("11OR31OR32", ((HashMap) search.getSerializableExtra("hashMap")).get("goods_type"));
        assertEquals("1", search.getStringExtra("intype"));
        assertEquals("1", search.getStringExtra("pagetype"));

        RecyclerView header = screen.view(R.id.home_rlview);
        // A brand icon passes its category id and goods_type 11, with intype "0" instead of the
        // search box's "1".
        screen.tap(HomeTabScreen.find(header, "咖啡店"));
        Intent brand = screen.started();
        HashMap keys = (HashMap) brand.getSerializableExtra("hashMap");
        assertEquals("c1", keys.get("cat1st_id"));
        assertEquals("11", keys.get("goods_type"));
        assertEquals("0", brand.getStringExtra("intype"));

        screen.tap(header.findViewById(R.id.left_iv));
        Intent vip = screen.started();
        // The left image opens the VIP page with isShow true, while the right image's page gets
        // isShow false.
        assertTrue(vip.getStringExtra("url").endsWith("static/h5/vip.html"));
        assertTrue(vip.getBooleanExtra("isShow", false));

        screen.tap(header.findViewById(R.id.right_up_iv));
        assertFalse(screen.started().getBooleanExtra("isShow", false));
    }
}
