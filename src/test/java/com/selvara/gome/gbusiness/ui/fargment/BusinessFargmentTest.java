/*
 * Drives the business tab of the home screen (`HomeTabScreen(2)`) against the shared
 * `GatewayStandIn` gateway and checks what it shows and what it opens. It covers the header rows,
 * the coupon list, pull-up and pull-down, the sort tabs, the filter window, and the intents
 * started by taps. Each test starts from a screen whose first list page of eight rows has loaded
 * and whose start-up requests are settled. Tests that install a failing or altered gateway handler
 * build a second screen after the override, because the `setUp` screen has already fetched its
 * data. `@After` resets the gateway so no override reaches the next test.
 */
package com.selvara.gome.gbusiness.ui.fargment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvara.gome.gbusiness.R;
import com.selvara.gome.gcommon.view.emptyview.HintLayout;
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

import standin.GatewayStandIn;

/**
 * The business tab (tab 2 of the home screen) against the backend stand-in: header rows, coupon
 * list (goods_type 13OR32: four goods cards and four coupons), refresh and load more, sort tabs,
 * filter window, and where its links lead.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessFargmentTest {

    /**
     * Recreated in each `setUp`, and again by the tests that need the gateway overridden before
     * the tab loads.
     */
    private HomeTabScreen screen;
    /**
     * The coupon list; `count()` and the text lookups read it, so a test that builds a new screen
     * must reassign it.
     */
    private RecyclerView list;

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the application reads gateway.url
    }

    @After
    public void resetGateway() throws Exception {
        // Drops handlers installed with `on(...)` by the failure tests, so later tests get the
        // default answers again.
        GatewayStandIn.shared().reset();
    }

    @Before
    public void setUp() throws Exception {
        // Opens the home screen on tab 2, the business tab.
        screen = new HomeTabScreen(2);
        list = screen.view(R.id.coupons_list);
        // The first page holds eight rows, four goods cards and four coupons; the tests compare
        // counts against this baseline.
        screen.waitFor("the coupon list", () -> list.getAdapter().getItemCount() == 8);
        Host.settle(); // every start-up request is answered: none can land in the middle of a test
        // Runs whatever the settled responses posted, so the views are bound before any assertion
        // reads them.
        screen.idle();
    }

    /**
     * Counts the adapter's items, not the visible children, so off-screen rows count too.
     */
    private int count() {
        return list.getAdapter().getItemCount();
    }

    /**
     * Finds a tab by the text in its custom view and taps that view's parent, the tab view itself.
     * It fails with `AssertionError` when no title matches, so a renamed tab breaks loudly.
     */
    private void tapTab(String title) {
        TabLayout tabs = screen.view(R.id.tb_menu);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView label = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_text_id);
            if (title.equals(label.getText().toString())) {
                screen.tap((View) tabs.getTabAt(i).getCustomView().getParent());
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void headerRowsShowTheHomeData() {
        RecyclerView header = screen.view(R.id.home_rclview);
        // The five header rows are named in the assertion message, in order.
        assertEquals("two images, gap, icons, good coupons, card panel", 5, header.getAdapter().getItemCount());
        assertTrue(HomeTabScreen.texts(header).containsAll(Arrays.asList("美食", "甜品", "好券推荐", "电影代金券", "甜品代金券")));
        RecyclerView cards = header.findViewById(R.id.item_card_list);
        assertEquals(4, cards.getAdapter().getItemCount());
        // Picking 附近好卡 refilters the card panel in place: 4 cards become the 2 within 2 km.
        screen.tap(HomeTabScreen.find(header, "附近好卡"));
        assertEquals("cards within 2 km", 2, cards.getAdapter().getItemCount());
        screen.tap(HomeTabScreen.find(cards, "洗发水 精选款"));
        // A goods card opens a page whose URL ends in its `gid`.
        assertTrue(screen.started().getStringExtra("url").endsWith("?gid=g04"));
    }

    @Test
    public void couponListShowsGoodsAndCouponsAndOpensThem() {
        List<String> texts = HomeTabScreen.texts(list);
        assertTrue(texts.containsAll(Arrays.asList("蓝牙耳机 精选款", "蜂蜜 精选款", "电影代金券", "甜品代金券")));
        screen.tap(HomeTabScreen.find(list, "蓝牙耳机 精选款"));
        // Goods rows open by `gid` and coupon rows by `id`, so the two kinds are bound
        // differently.
        assertTrue(screen.started().getStringExtra("url").endsWith("?gid=g01"));
        screen.tap(HomeTabScreen.find(list, "电影代金券"));
        assertTrue(screen.started().getStringExtra("url").endsWith("?id=q15"));
    }

    @Test
    public void pullingUpAtTheLastPageKeepsTheList() throws Exception {
        SmartRefreshLayout refresh = screen.view(R.id.coupons_refresh);
        // Dragging from y 1500 up to 200 is a pull-up, which asks for page 2.
        screen.drag(refresh, 1500, 200);
        screen.waitFor("page 2", () -> !refresh.isLoading());
        // The first page is already the last, so loading more must leave the eight rows as they
        // are.
        assertEquals(8, count());
    }

    @Test
    public void menuPickSetsItsFieldAndPullingDownClearsIt() throws Exception {
        tapTab("券种");
        View menu = screen.popup();
        assertEquals(Arrays.asList("满减券", "折扣券", "代金券"), HomeTabScreen.texts(menu));
        screen.tap(HomeTabScreen.find(menu, "满减券"));
        // Kind 1 (满减券) matches one row, 健身代金券.
        screen.waitFor("the coupons of kind 1", () -> count() == 1);
        assertTrue(HomeTabScreen.texts(list).contains("健身代金券"));

        // Dragging from 200 down to 1500 is a pull-down refresh; it drops the kind pick and brings
        // back all eight rows.
        screen.drag(screen.view(R.id.coupons_refresh), 200, 1500);
        screen.waitFor("the first page again", () -> count() == 8);
    }

    @Test
    public void aRecycledCouponCardShowsOnlyItsOwnPriceAndThreshold() throws Exception {
        // The leading space is the empty price part of a voucher's line; a discount coupon fills
        // it, as in "8.5折 满100元可用".
        assertTrue(HomeTabScreen.texts(list).contains(" 满100元可用")); // 电影代金券's threshold line
        tapTab("券种");
        screen.tap(HomeTabScreen.find(screen.popup(), "折扣券"));
        screen.waitFor("the coupons of kind 2", () -> count() == 1);
        List<String> texts = HomeTabScreen.texts(list);
        assertTrue(texts.contains("8.5折 满100元可用"));
        // After the discount list is shown, the voucher's line must no longer be there.
        assertFalse(texts.toString(), texts.contains(" 满100元可用"));
        tapTab("综合");
        screen.waitFor("all again", () -> count() == 8);
        // Walks up from the title text to the list's direct child, the whole card, so every text
        // of that card is checked.
        View card = HomeTabScreen.find(list, "电影代金券");
        while (card.getParent() != list) {
            card = (View) card.getParent();
        }
        // A card reused from the discount list must not keep its "折" price.
        assertFalse(HomeTabScreen.texts(card).toString(), HomeTabScreen.texts(card).toString().contains("折"));
    }

    @Test
    public void filterPicksAfterALoadMoreAskPageOneTogetherAndRedTheLabel() throws Exception {
        SmartRefreshLayout refresh = screen.view(R.id.coupons_refresh);
        // Loads more first, so the filter pick has to go back to page one instead of continuing
        // from page 2.
        screen.drag(refresh, 1500, 200);
        screen.waitFor("page 2", () -> !refresh.isLoading());
        TextView label = screen.view(R.id.goods_textview);
        screen.tap(screen.view(R.id.tab_layout));
        View window = screen.popup();
        screen.tap(HomeTabScreen.find(window, "1km"));
        // A distance pick queries at once, without confirm: one row lies within 1 km.
        screen.waitFor("what lies within 1 km", () -> count() == 1);
        // The filter label turns to this opaque ARGB colour once a filter is active.
        assertEquals(0xFFE8380D, label.getCurrentTextColor());
        screen.tap(HomeTabScreen.find(window, "满减券"));
        // A kind pick in the window waits for confirm and is then sent together with the 1 km
        // pick; the combined query matches nothing.
        screen.tap(window.findViewById(R.id.confirm_tv));
        screen.waitFor("nothing of kind 1 within 1 km", () -> count() == 0);
        // An empty result shows the hint layout.
        assertTrue(((HintLayout) screen.view(R.id.hint_layout)).isShow());
    }

    @Test
    public void failedHeaderStillLoadsTheList() throws Exception {
        GatewayStandIn.shared().on("gzszCoreCtrl", "gzszCrlApi.coupon.getHomeData", request -> {
            throw new GatewayStandIn.Fail("500", "500001", "服务异常");
        });
        // A new screen is needed so its start-up header request meets the failing handler.
        screen = new HomeTabScreen(2);
        list = screen.view(R.id.coupons_list);
        screen.waitFor("the coupon list", () -> count() == 8);
        // The header stays empty while the list still loads its eight rows.
        assertEquals(0, ((RecyclerView) screen.view(R.id.home_rclview)).getAdapter().getItemCount());
    }

    @Test
    public void headerEntriesOfAnUnknownKindLeaveTheOtherRowsShown() throws Exception {
        GatewayStandIn gateway = GatewayStandIn.shared();
        gateway.on("gzszCoreCtrl", "gzszCrlApi.coupon.getHomeData", request -> {
            JsonObject home = gateway.data("tabs.json").getAsJsonObject().getAsJsonObject("business");
            // the good-coupons row reads its goods from group_data; none are needed here
            home.getAsJsonArray("ad_list").get(3).getAsJsonObject().getAsJsonArray("list").get(0)
                    .getAsJsonObject().add("group_data", new JsonObject());
            // Two extra entries, one with an unknown `cate` and one with no `cate` at all.
            home.getAsJsonArray("ad_list").add(JsonParser.parseString("{\"cate\": \"6\", \"name\": \"新栏目\", \"list\": []}"));
            home.getAsJsonArray("ad_list").add(JsonParser.parseString("{\"name\": \"无类别\", \"list\": []}"));
            return home;
        });
        screen = new HomeTabScreen(2);
        RecyclerView header = screen.view(R.id.home_rclview);
        // Seven items, the five known rows plus the two appended entries; the text check below
        // proves the known rows still render.
        screen.waitFor("the header rows", () -> header.getAdapter().getItemCount() == 7);
        screen.idle();
        assertTrue(HomeTabScreen.texts(header).containsAll(Arrays.asList("美食", "甜品", "好券推荐", "精选好卡", "附近好卡")));
    }

    @Test
    public void failedLaterPageKeepsTheRows() throws Exception {
        // Installed after `setUp`, so only the page-2 request fails.
        GatewayStandIn.shared().on("gzszCoreCtrl", "gzszCrlApi.coupon.getSearchData", request -> {
            throw new GatewayStandIn.Fail("500", "500001", "服务异常");
        });
        SmartRefreshLayout refresh = screen.view(R.id.coupons_refresh);
        screen.drag(refresh, 1500, 200);
        screen.waitFor("page 2", () -> !refresh.isLoading());
        assertEquals(8, count());
        assertEquals(View.VISIBLE, list.getVisibility());
        // The failed page leaves the list shown and the hint hidden.
        assertFalse(((HintLayout) screen.view(R.id.hint_layout)).isShow());
    }

    @Test
    public void searchBoxAndHeaderLinksOpenTheirScreens() {
        // The search box opens the search link and carries the tab's goods type and two page
        // flags.
        screen.tap(screen.view(R.id.rlayout));
        Intent search = screen.started();
        assertEquals("gzsz://home_search", search.getDataString());
        assertEquals("13OR32", ((HashMap) search.getSerializableExtra("hashMap")).get("goods_type"));
        assertEquals("1", search.getStringExtra("intype"));
        assertEquals("2", search.getStringExtra("pagetype"));

        RecyclerView header = screen.view(R.id.home_rclview);
        // A category icon passes its `cat1st_id` and the tab's combined goods type.
        screen.tap(HomeTabScreen.find(header, "美食"));
        HashMap keys = (HashMap) screen.started().getSerializableExtra("hashMap");
        assertEquals("c1", keys.get("cat1st_id"));
        assertEquals("13OR32", keys.get("goods_type"));

        screen.tap(header.findViewById(R.id.img_left));
        // The left image narrows the goods type to 13, and the card entry below narrows it to 32.
        assertEquals("13", ((HashMap) screen.started().getSerializableExtra("hashMap")).get("goods_type"));
        screen.tap(header.findViewById(R.id.img_right));
        assertTrue(screen.started().getStringExtra("url").endsWith("static/h5/fl.html"));

        screen.tap(header.findViewById(R.id.card_tv));
        assertEquals("32", ((HashMap) screen.started().getSerializableExtra("hashMap")).get("goods_type"));
    }
}
