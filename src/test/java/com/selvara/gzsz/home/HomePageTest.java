/*
 * Robolectric tests for the first tab of the home screen, run against GatewayStandIn, whose
 * replies a test can replace with gateway.on(controller, method, handler) until reset() in @After.
 * Helpers wait for the block list to get its adapter, lay out the block of a chosen view type at a
 * fixed size so its view holder exists, search view trees by class, and drain the intents started
 * so far. Tests drive taps, pull-to-refresh, location results, update dialogs and permission
 * answers. They then check the resulting views, dialogs, toasts and started intents. Statics such
 * as GlobalConfig.isLogin, GlobalConfig.uid and GCommonApi.isShowView outlive a test, so they are
 * restored in @After or in finally blocks.
 */
package com.selvara.gzsz.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonObject;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.entity.CheckUpdateResponse;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.glogin.ui.activity.UserLoginActivity;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gzsz.R;
import com.selvara.gzsz.ui.activity.GoodsShopActivity;
import com.selvara.gzsz.ui.activity.sort.ProductBigBrandActivity;
import com.selvara.gzsz.view.tabselectview.BigBrandView;
import com.selvara.gzsz.view.tabselectview.GoodShopView;
import com.selvara.gzsz.activity.ScanActivity;
import com.selvara.gzsz.application.GZszApplication;
import com.selvara.gzsz.activity.CarBinMainActivity;
import com.selvara.gzsz.ui.activity.HomeSearchActivity;
import com.selvara.gzsz.ui.activity.location.SelectLocationActivity;
import com.selvara.gzsz.start.Host;
import com.selvara.gzsz.view.HomePageViewPager;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import standin.GatewayStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 0 of the home activity (HomePageFragment) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Set once for the class, so a handler installed by one test stays in place until reset() runs
     * after it.
     */
    private static GatewayStandIn gateway;

    @BeforeClass
    public static void gateway() throws Exception {
        gateway = GatewayStandIn.shared();
    }

    @After
    public void reset() {
        gateway.reset();
        GlobalConfig.isLogin = false;
        // The location test sets this property; clearing it lets locationFailureIsShown see no
        // location and expect the failure label.
        System.clearProperty("amap.location");
    }

    private static Activity home() {
        return Host.start(JumpIntentBridgeUtil.jumpIntent(Host.app(), R.string.main_page_host));
    }

    /** The content page's block list, once it has its adapter. */
    private static RecyclerView blocks(Activity home) {
        // A one-element array holds the result because the lambda can capture only effectively
        // final locals; polling stops once the list exists and has its adapter.
        RecyclerView[] list = new RecyclerView[1];
        Host.until(() -> {
            list[0] = home.findViewById(R.id.item_home_page_recycler);
            return list[0] != null && list[0].getAdapter() != null;
        });
        return list[0];
    }

    /**
     * Depth-first, pre-order search: the root itself is tested first, then children in index
     * order; returns the first match, or null if there is none.
     */
    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The block of a view type, laid out (scrolled to). */
    private static View block(RecyclerView list, int type) {
        // Takes the first position with the type, scrolls to it and idles so the scroll is
        // processed, then measures and lays out at 1080x1920 so the holder is bound; otherwise
        // findViewHolderForAdapterPosition would return null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) {
                list.scrollToPosition(i);
                Host.idle(50);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no block of type " + type);
    }

    @Test
    public void pageLoadsItsChannelsAndBlocks() {
        Activity home = home();
        RecyclerView list = blocks(home);
        HomePageViewPager pager = home.findViewById(R.id.home_page_pager);
        // The default home data has three channels, and the refresh tests later expect one fewer.
        assertEquals(3, pager.getAdapter().getCount());
        int[] types = new int[list.getAdapter().getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = list.getAdapter().getItemViewType(i);
        }
        // banner, ad images ("3" then "2" cates), coupon tabs, strip, grid, CPS goods, guess-you-like, footer
        assertEquals("[1, 2, 8, 3, 4, 5, 6, 12, 13]", java.util.Arrays.toString(types));
        // Block type 8 carries the coupon tab strip, whose labels must include all four tab names.
        assertTrue(Host.texts(block(list, 8)).containsAll(java.util.Arrays.asList("好券", "好店", "大牌", "好物")));
    }

    @Test
    public void pullToRefreshReloadsBoth() {
        Activity home = home();
        blocks(home);
        AtomicInteger like = new AtomicInteger();
        // Installed after the first load, so the count covers only the calls made by the refresh;
        // exactly one is expected.
        gateway.on("gzszCoreCtrl", "gzszCrlApi.home.getYouLike", request -> {
            like.incrementAndGet();
            return new JsonObject();
        });
        pullToRefresh(home);
        assertEquals(1, like.get());
    }

    @Test
    public void pullToRefreshEndsWhenGuessYouLikeAnswersEmpty() {
        Activity home = home();
        blocks(home);
        // A null reply is the case under test: pullToRefresh waits for the spinner to stop, so the
        // test fails unless an empty reply still ends the refresh.
        gateway.on("gzszCoreCtrl", "gzszCrlApi.home.getYouLike", request -> null);
        pullToRefresh(home);
    }

    /** Pulls to refresh with one channel fewer on the server, waits for the end, checks the pager. */
    private void pullToRefresh(Activity home) {
        gateway.on("gzszCoreCtrl", "gzszCrlApi.home.getHomeData", request -> {
            JsonObject data = gateway.data("home.json").getAsJsonObject();
            // Dropping index 2 leaves two channels, which the pager must reflect after the
            // refresh.
            data.getAsJsonArray("channel_list").remove(2);
            return data;
        });
        SwipeRefreshLayout refresh = home.findViewById(R.id.home_page_swiperefresh);
        refresh.setRefreshing(true);
        // setRefreshing(true) does not notify the listener, so the private mListener field is read
        // by reflection and called directly, as a real pull would do.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        Host.until(() -> !refresh.isRefreshing());
        assertEquals(2, ((HomePageViewPager) home.findViewById(R.id.home_page_pager)).getAdapter().getCount());
    }

    /** The intents the app started so far, forgotten. */
    private static java.util.List<Intent> started() {
        java.util.List<Intent> out = new java.util.ArrayList<>();
        // nextStarted() hands out each started intent once, so draining here means later calls see
        // only newer starts.
        for (Intent next = Host.nextStarted(); next != null; next = Host.nextStarted()) {
            out.add(next);
        }
        return out;
    }

    @Test
    public void bannerAdsOpenSearchOrTheirPage() {
        View banner = block(blocks(home()), 1);
        android.support.v4.view.ViewPager pages = find(find(banner, Banner.class), android.support.v4.view.ViewPager.class);
        // Drains the starts made while the home screen loaded, so the loop below sees only starts
        // caused by the banner clicks.
        started();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
        }
        Intent search = null;
        boolean page = false;
        for (Intent intent : started()) {
            HashMap<?, ?> keys = (HashMap<?, ?>) intent.getSerializableExtra("hashMap");
            // search keeps the last intent whose hashMap has keyword "火锅" and whose pagetype is
            // "2"; page becomes true once any intent opens static/h5/fl.html under the gateway URL
            // with isShow set.
            search = keys != null && "火锅".equals(keys.get("keyword")) && "2".equals(intent.getStringExtra("pagetype")) ? intent : search;
            page |= (gateway.url() + "static/h5/fl.html").equals(intent.getStringExtra("url")) && intent.getBooleanExtra("isShow", false);
        }
        assertTrue(page);
        // Confirms that the main_home_homesearch route resolves to HomeSearchActivity, so the
        // intent found above opens the search screen.
        assertEquals(HomeSearchActivity.class.getName(), Host.app().getPackageManager().resolveActivity(
                JumpIntentBridgeUtil.jumpIntent(Host.app(), R.string.main_home_homesearch), 0).activityInfo.name);

        // The search it opens keeps the banner's goods types: 代金券 of types 11, 12 and 13 (12 hits) fill a page of 10.
        Activity screen = Host.start(search);
        Host.settle();
        EditText box = screen.findViewById(R.id.home_search_edit);
        box.setText("代金券");
        // The search key action runs the query; 12 matching hits with a page size of 10 leave 10
        // items in the first page.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = screen.findViewById(R.id.search_content_recycler);
        Host.settle();
        assertEquals(10, results.getAdapter().getItemCount());
    }

    @Test
    public void locationLabelShowsTheCityAndTheLocationScreensAnswer() {
        // Location permissions are granted and a fix is supplied as "lat,lng" through the
        // amap.location property; the empty poiName makes the label come from the located city.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("amap.location", "39.9096,116.4588");
        GlobalConfig.poiName = "";
        Activity home = home();
        TextView label = home.findViewById(R.id.home_page_location_tv);
        Host.until(() -> "北京市".equals(label.getText().toString()));

        label.performClick();
        Intent select = Host.awaitStarted(SelectLocationActivity.class);
        assertEquals("北京市", select.getStringExtra("city"));
        // The selected PoiItem's city replaces the label as soon as the result is delivered, with
        // no waiting.
        shadowOf(home).receiveResult(select, Activity.RESULT_OK,
                new Intent().putExtra("poiItem", new PoiItem("外滩", "上海市", new LatLonPoint(31.24, 121.49))));
        assertEquals("上海市", label.getText().toString());
    }

    @Test
    public void locationFailureIsShown() {
        // Permissions are granted but no amap.location is set, so locating fails and the label
        // must read "定位失败".
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GlobalConfig.poiName = "";
        TextView label = home().findViewById(R.id.home_page_location_tv);
        Host.until(() -> "定位失败".equals(label.getText().toString()));
    }

    /** The update dialog of the home page, once the app's version check (answered with flag) is stored. */
    private static Dialog updateDialog(String flag) {
        Host.settle(); // the start's own version check answers first, so it cannot overwrite this one
        gateway.on("gzszCoreCtrl", "gzszCrlApi.version.config", request -> {
            JsonObject reply = gateway.data("version_config.json").getAsJsonObject();
            // Only android_update_flag differs from the stored reply; the flag decides between the
            // optional and the forced dialog.
            reply.getAsJsonObject("app_android_config_info_d_t_o").addProperty("android_update_flag", flag);
            return reply;
        });
        ((GZszApplication) Host.app()).onCreate();
        Host.until(() -> {
            Object stored = PreferenceUtil.get(GlobalConfig.APP_VERSION_CONTROL_KEY);
            // The check's answer is stored in preferences; waiting for the new flag ensures the
            // home screen below reads this answer and not an earlier one.
            return stored != null && flag.equals(((CheckUpdateResponse.AndroidData) stored).android_update_flag);
        });
        blocks(home());
        Dialog shown = null; // the last one: the home page shows it after this check's answer is stored
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Host.texts(dialog.getWindow().getDecorView()).contains("发现新版本，是否更新？")) {
                shown = dialog;
            }
        }
        if (shown == null) {
            throw new AssertionError("no update dialog");
        }
        return shown;
    }

    @Test
    public void optionalUpdateDownloadsAndInstalls() {
        // Flag "1" gives a cancelable dialog with "稍后更新"; its negativeButton starts the download
        // and later an install intent of the APK MIME type.
        Dialog dialog = updateDialog("1");
        assertTrue(shadowOf(dialog).isCancelable());
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("稍后更新"));
        started();
        dialog.findViewById(R.id.negativeButton).performClick();
        Intent[] install = new Intent[1];
        Host.until(() -> {
            for (Intent intent : started()) {
                if ("application/vnd.android.package-archive".equals(intent.getType())) {
                    install[0] = intent;
                }
            }
            return install[0] != null;
        });
        assertTrue(install[0].getData().getPath().endsWith("gzsz-1.1.0.apk"));
    }

    @Test
    public void forcedUpdateCannotBePutOff() {
        // Flag "2" gives a dialog that cannot be dismissed, hides the positive button and relabels
        // the negative one "立刻更新".
        Dialog dialog = updateDialog("2");
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.positiveButton).getVisibility());
        assertEquals("立刻更新", ((TextView) dialog.findViewById(R.id.negativeButton)).getText().toString());
    }

    @Test
    public void couponCardTakesATapOnItsTitleAndOpensTheCoupon() {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        block(blocks(home()), 8).findViewsWithText(found, "火锅代金券", View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // Climbs from the title text to its nearest clickable ancestor, which must be root_view;
        // this shows that a tap on the title reaches the card's click handler.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        assertEquals(R.id.root_view, view.getId());
        view.performClick();
        assertTrue(Host.awaitStarted(CarBinMainActivity.class).getStringExtra("url").endsWith("?couponAtno=q01"));
    }

    /** The first CPS goods card of guess-you-like, clicked. */
    private static void clickCpsCard() {
        // The guess-you-like list is a RecyclerView nested inside block 12; its view type 2 marks
        // a CPS card, which gets the same layout step as block() so its holder exists.
        RecyclerView like = find(block(blocks(home()), 12), RecyclerView.class);
        for (int i = 0; i < like.getAdapter().getItemCount(); i++) {
            if (like.getAdapter().getItemViewType(i) == 2) {
                like.scrollToPosition(i);
                like.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                like.layout(0, 0, 1080, 1920);
                like.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no CPS card");
    }

    @Test
    public void waterfallCardOpensItsPageWhenLoggedIn() {
        // Whether the card opens the goods page or the login screen depends only on this flag in
        // these two tests.
        GlobalConfig.isLogin = true;
        clickCpsCard();
        assertTrue(Host.awaitStarted(CarBinMainActivity.class).getStringExtra("url").contains("goodsId=g02"));
    }

    @Test
    public void waterfallCardAsksToLogInWhenLoggedOut() {
        clickCpsCard();
        assertNotNull(Host.awaitStarted(UserLoginActivity.class));
    }

    @Test
    public void searchBarAndScanIconOpenTheirScreens() {
        Activity home = home();
        // The id is used as spelled; the search bar opens HomeSearchActivity with intype "1".
        home.findViewById(R.id.home_pafe_search_layout).performClick();
        assertEquals("1", Host.awaitStarted(HomeSearchActivity.class).getStringExtra("intype"));

        // Granted before the tap so the scanner opens without a permission prompt.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.home_page_scan).performClick();
        assertNotNull(Host.awaitStarted(ScanActivity.class));
    }

    @Test
    public void refusedCameraIsToldAndOpensNoScanner() {
        android.support.v4.app.FragmentActivity home = (android.support.v4.app.FragmentActivity) home();
        blocks(home);
        started();
        home.findViewById(R.id.home_page_scan).performClick();
        // No permission is granted, so the tap leaves a PermissionX request fragment; it receives
        // a denial (-1 is PERMISSION_DENIED) for request code 1 by hand.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PermissionBuilder.RequestFragment) {
                f.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
            }
        }
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(reason.getWindow().getDecorView()).contains("扫一扫需要您同意以下权限才能正常使用"));
        ((android.app.AlertDialog) reason).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        Host.idle(100);
        assertEquals("您拒绝了摄像头权限，如需使用此功能，请手动打开设置", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        for (Intent intent : started()) {
            assertTrue(intent.getComponent() == null || !ScanActivity.class.getName().equals(intent.getComponent().getClassName()));
        }
    }

    @Test
    public void headerTakesTheBannersColourAndFadesWithTheList() {
        Activity home = home();
        RecyclerView list = blocks(home);
        block(list, 1);
        View header = home.findViewById(R.id.home_banner_bground);
        TextView label = home.findViewById(R.id.home_page_location_tv);
        // The header's gradient colour is set asynchronously from the banner, so the test polls
        // until it equals #2E7D32.
        Host.until(() -> ((GradientDrawable) header.getBackground()).getColor().getDefaultColor() == Color.parseColor("#2E7D32"));

        // After scrolling 300 pixels down, the label turns black and the header fully transparent;
        // scrolling back restores white text and alpha 255.
        list.scrollBy(0, 300);
        assertEquals(Color.BLACK, label.getCurrentTextColor());
        assertEquals(0, header.getBackground().getAlpha());
        list.scrollBy(0, -300);
        assertEquals(Color.WHITE, label.getCurrentTextColor());
        assertEquals(255, header.getBackground().getAlpha());
    }

    @Test
    public void couponTabsSwitchAndMoreOpensShopsOrBrands() {
        // isShowView is a static shared by all tests, so it is set inside try and restored in
        // finally even when an assertion fails.
        GCommonApi.isShowView = true;
        try {
            View tabs = block(blocks(home()), 8);
            android.support.design.widget.TabLayout strip = tabs.findViewById(R.id.home_itm_top);
            ViewGroup content = tabs.findViewById(R.id.tab_layout);
            String[] names = {"好店", "大牌"};
            Class<?>[] views = {GoodShopView.class, BigBrandView.class};
            Class<?>[] screens = {GoodsShopActivity.class, ProductBigBrandActivity.class};
            for (int n = 0; n < names.length; n++) {
                // Selects the tab whose custom label matches; the content's first child must then
                // be the matching view class, and p_more must open the matching screen.
                for (int i = 0; i < strip.getTabCount(); i++) {
                    TextView label = strip.getTabAt(i).getCustomView().findViewById(R.id.home_page_menu_item);
                    if (names[n].equals(label.getText().toString())) {
                        strip.getTabAt(i).select();
                    }
                }
                assertTrue(views[n].isInstance(content.getChildAt(0)));
                tabs.findViewById(R.id.p_more).performClick();
                assertNotNull(Host.awaitStarted((Class<? extends Activity>) screens[n]));
            }
        } finally {
            GCommonApi.isShowView = false;
        }
    }

    @Test
    public void loggedInUserNearShopsGetsTicketsMapAndCouponPool() {
        GCommonApi.isShowView = true;
        // A logged-in user with a uid and coordinates makes the home data include block types 9,
        // 10 and 11; the coupon pool block then holds two coupons.
        GlobalConfig.isLogin = true;
        GlobalConfig.uid = "u1001";
        GlobalConfig.la = 39.9096;
        GlobalConfig.lo = 116.4588;
        try {
            RecyclerView list = blocks(home());
            java.util.List<Integer> types = new java.util.ArrayList<>();
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                types.add(list.getAdapter().getItemViewType(i));
            }
            assertTrue(types.containsAll(java.util.Arrays.asList(9, 10, 11)));
            RecyclerView pool = block(list, 11).findViewById(R.id.coupon_list_rv);
            assertEquals(2, pool.getAdapter().getItemCount());
        } finally {
            GCommonApi.isShowView = false;
            GlobalConfig.uid = null;
        }
    }

    /** The first CPS pick of block "6", clicked. */
    private static void clickCpsPick() {
        RecyclerView picks = block(blocks(home()), 6).findViewById(R.id.cps_commodity_list);
        // Laid out at 1080x600 so the first pick's holder is bound; started() then drains earlier
        // intents so only the click's start remains.
        picks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        picks.layout(0, 0, 1080, 600);
        started();
        picks.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void cpsPickWithoutDiscountLoadsWithItsTagHidden() {
        gateway.on("gzszCoreCtrl", "gzszCrlApi.home.getHomeData", request -> {
            JsonObject data = gateway.data("home.json").getAsJsonObject();
            JsonObject cps = data.getAsJsonObject("cps_recommend");
            // Removes list_two and the first pick's discount; the row must still show the price
            // 159.00, with the discount tag hidden.
            cps.remove("list_two");
            cps.getAsJsonArray("list_one").get(0).getAsJsonObject().remove("discount");
            return data;
        });
        RecyclerView picks = block(blocks(home()), 6).findViewById(R.id.cps_commodity_list);
        picks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        picks.layout(0, 0, 1080, 600);
        View row = picks.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Host.texts(row).contains("159.00"));
        assertEquals(View.GONE, row.findViewById(R.id.discount).getVisibility());
    }

    @Test
    public void cpsPickOpensItsPageWhenLoggedInElseLogin() {
        GlobalConfig.isLogin = true;
        clickCpsPick();
        // When logged in, the first intent after the click is the goods page, whose url ends with
        // the goodsId, platformCode and app query.
        Intent page = started().get(0);
        assertTrue(page.getStringExtra("url").endsWith("?goodsId=100012345&platformCode=jd&app=zsz"));
        GlobalConfig.isLogin = false;
        clickCpsPick();
        assertNotNull(Host.awaitStarted(UserLoginActivity.class));
    }
}
