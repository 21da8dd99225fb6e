/*
 * Opens HomeSearchActivity with chosen intype, pagetype and hashMap extras, then works its box,
 * condition tabs, hot and history tags, suggestion list, filter window and result rows. It checks
 * both what the gateway is asked and what the screen shows. Most tests begin with openFromHome,
 * which waits for the first page of ten results. Searches go through the box's IME search action,
 * and history is read back from PreferenceUtil under tag_history_list. Before each test the common
 * API base URL points at the gateway and the user is logged out; after each test the gateway's
 * overrides are reset.
 */
package com.selvara.gzsz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.gapi.GCommonApi;
import com.selvara.gome.gcommon.util.JumpIntentBridgeUtil;
import com.selvara.gome.gcommon.util.PreferenceUtil;
import com.selvara.gome.glogin.ui.activity.UserLoginActivity;
import com.selvara.gzsz.R;
import com.selvara.gzsz.activity.CarBinMainActivity;
import com.selvara.gzsz.entity.responesbean.SearchTagHotRespones;
import com.selvara.gzsz.start.Host;
import com.selvara.gzsz.view.flow.FlowTagLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.GatewayStandIn;

/**
 * The search screen, opened by its deep link (main_home_homesearch) with the extras the home tab
 * sends, against the backend stand-in's catalogue (stubs/server/data/search.json).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    private static GatewayStandIn gateway;
    /**
     * Set by open or by a test that builds the screen itself; results, box, rowTitles and the
     * other helpers read their views from it, so they need it built first.
     */
    private HomeSearchActivity activity;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = GatewayStandIn.shared(); // before the application picks its base URL
    }

    @Before
    public void setUp() {
        // Pointed at the gateway before every test, because later requests read this static field.
        GCommonApi.BASE_URL = gateway.url();
        // Logged out for every test, which is why a CPS row sends the user to login.
        GlobalConfig.isLogin = false;
    }

    @After
    public void tearDown() {
        gateway.reset();
    }

    /** Opens the screen the way the home tab's search box does: intype "1", pagetype "0", empty keyword. */
    private HomeSearchActivity open(String intype, String pagetype, HashMap<String, Object> map) {
        Application app = RuntimeEnvironment.getApplication();
        // Builds the intent from the deep-link string, the way the home tab does.
        Intent intent = JumpIntentBridgeUtil.jumpIntent(app, R.string.main_home_homesearch);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        // Checks that the deep link resolves to this screen before any extras are added, so a
        // manifest change fails here rather than later.
        assertEquals(HomeSearchActivity.class.getName(), resolved.activityInfo.name);
        intent.putExtra("intype", intype);
        intent.putExtra("pagetype", pagetype);
        intent.putExtra("hashMap", map);
        // Built straight through Robolectric (create, start, resume) and kept in the field for the
        // helpers.
        activity = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
        return activity;
    }

    private HomeSearchActivity openFromHome() {
        HashMap<String, Object> map = new HashMap<>();
        // An empty keyword, as the home tab's search box sends it.
        map.put("keyword", "");
        open("1", "0", map);
        // Ten items make the first page of the default answer.
        waitFor(() -> results().getAdapter().getItemCount() == 10);
        return activity;
    }

    /**
     * Works like Host.until, but it checks done before running the looper. Between checks it
     * sleeps 10 ms of real time so other threads can post, then runs 20 ms of looper clock; it
     * fails after 30 s.
     */
    private void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Once done holds, 50 ms more of looper clock runs the work the last answer posted, such
        // as binding rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private RecyclerView results() {
        return activity.findViewById(R.id.search_content_recycler);
    }

    private EditText box() {
        return activity.findViewById(R.id.home_search_edit);
    }

    private TextView text(View view, int id) {
        return view.findViewById(id);
    }

    /** Lays out a popup's content (its window is not drawn here) and returns it. */
    private View popupContent() {
        // Takes the latest popup the application shadow has seen and requires it to be showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // Measured at exactly 480 wide and at most 2000 tall; the popup's window is never drawn,
        // so without this its lists would have no child rows to read.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return content;
    }

    /** The activity an intent opens. */
    private static String target(Intent intent) {
        // Resolves the intent through the package manager and gives the activity class name; if
        // nothing answers the intent, reading activityInfo throws.
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    private static void layout(View view) {
        // Same 480 by 2000 measure as popupContent, for nested lists inside a popup that still
        // have no rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void search(String keyword) {
        // Setting the text also fires the box's text watcher before the search runs.
        box().setText(keyword);
        // IME_ACTION_SEARCH is the action the keyboard's search key sends.
        box().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @SuppressWarnings("unchecked")
    private List<SearchTagHotRespones.Results> history() {
        // PreferenceUtil is given the application before the static get reads the stored list;
        // after the bin clears history, get returns null.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        return (List<SearchTagHotRespones.Results>) PreferenceUtil.get("tag_history_list");
    }

    /**
     * Goods rows have item_search_content_title, and rows without it show their name in
     * conent_name_tv; only attached rows are read.
     */
    private List<String> rowTitles() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = results();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_search_content_title);
            titles.add(title != null ? title.getText().toString() : text(list.getChildAt(i), R.id.conent_name_tv).getText().toString());
        }
        return titles;
    }

    @Test
    public void opensWithConditionTabsFilterAndFirstResults() {
        openFromHome();
        TabLayout tabs = activity.findViewById(R.id.tb_menu);
        // Four condition tabs come from the default config answer, and each tab shows its name in
        // search_tv_view.
        assertEquals(4, tabs.getTabCount());
        assertEquals("综合", text(tabs.getTabAt(0).getCustomView(), R.id.search_tv_view).getText().toString());
        assertEquals("距离", text(tabs.getTabAt(2).getCustomView(), R.id.search_tv_view).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.goods_llayout).getVisibility());
        assertTrue(rowTitles().get(0).startsWith("蓝牙耳机"));
    }

    @Test
    public void aTabWithoutConditionsShowsItsNameAndTheOtherTabsStillWork() {
        // Answers getConfigListInfo with the catalogue's config after giving the first tab's first
        // group an empty cond_list.
        gateway.on("gzszMktApi", "pm.app.getConfigListInfo", request -> {
            JsonArray config = gateway.data("search.json").getAsJsonObject().getAsJsonArray("config");
            config.get(0).getAsJsonObject().getAsJsonArray("group_list").get(0).getAsJsonObject().add("cond_list", new JsonArray());
            return config; // 综合 comes with no conditions
        });
        openFromHome();
        TabLayout tabs = activity.findViewById(R.id.tb_menu);
        assertEquals(4, tabs.getTabCount());
        assertEquals("综合", text(tabs.getTabAt(0).getCustomView(), R.id.search_tv_view).getText().toString());

        tabs.getTabAt(1).select(); // 美食: cat1st_id c1
        // Selecting the second tab still searches; its first row changes to 咖啡豆.
        waitFor(() -> rowTitles().size() > 0 && rowTitles().get(0).startsWith("咖啡豆"));
        // The tab without conditions keeps its own name, and the screen stays open.
        assertEquals("综合", text(tabs.getTabAt(0).getCustomView(), R.id.search_tv_view).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pageWithoutFilterGroupsHidesTheFilterLabel() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", "咖啡");
        // With intype 0 and pagetype 2 the keyword comes in hashMap; the answer has two results,
        // and the filter label and the tag layout are hidden.
        open("0", "2", map); // a home channel link: src_cate 3 has tabs but no filter groups
        waitFor(() -> results().getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.goods_llayout).getVisibility());
        assertEquals("咖啡", box().getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.home_search_tag_layout).getVisibility());
    }

    @Test
    public void aBrandItemsKeywordSearchesUntilOneIsTyped() {
        Application app = RuntimeEnvironment.getApplication();
        // The keyword is a plain extra here, not inside hashMap, and the answer for it has three
        // results.
        Intent intent = new Intent(app, HomeSearchActivity.class); // as BigBrandAdapter opens it
        intent.putExtra("keyword", "京东自营");
        intent.putExtra("intype", "1");
        intent.putExtra("pagetype", "0");
        activity = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
        waitFor(() -> results().getAdapter().getItemCount() == 3);
        // Typing runs the text watcher against the fields set from this intent; the tag layout
        // stays hidden while the box holds text.
        box().setText("x"); // the text watcher reads the request fields too
        assertEquals(View.GONE, activity.findViewById(R.id.home_search_tag_layout).getVisibility());

        search("蜂蜜");
        // Waits until the newest history entry, the last in the stored list, is the new keyword,
        // so the search has finished.
        waitFor(() -> history() != null && "蜂蜜".equals(history().get(history().size() - 1).keyword));
        // The typed keyword replaced the one from the intent: only one row matches it.
        assertEquals(1, results().getAdapter().getItemCount());
        assertTrue(rowTitles().get(0).startsWith("蜂蜜"));
    }

    @Test
    public void hotTagsShowTheFirstTwentyAndTappingOneSearches() {
        openFromHome();
        FlowTagLayout hot = activity.findViewById(R.id.home_search_hot);
        // The hot tag list shows the first twenty hot tags once they load.
        waitFor(() -> hot.getChildCount() == 20);
        assertEquals(View.GONE, activity.findViewById(R.id.home_search_history).getVisibility());
        // Tapping a hot tag puts its word in the box, runs the search and stores the word in
        // history.
        hot.getChildAt(0).performClick(); // 咖啡
        waitFor(() -> results().getAdapter().getItemCount() == 2);
        assertEquals("咖啡", box().getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.home_search_tag_layout).getVisibility());
        assertEquals("咖啡", history().get(0).keyword);
    }

    @Test
    public void typingSuggestsAndTappingOrTheSearchKeySearches() {
        openFromHome();
        // One typed character asks for suggestions, and two come back.
        box().setText("耳");
        RecyclerView suggestions = activity.findViewById(R.id.search_title_recycler);
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getChildCount() == 2);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals("耳机", text(suggestions.getChildAt(0), R.id.item_tag_like_tv).getText().toString());
        // Tapping a suggestion searches its full text, hides the suggestion list and stores the
        // text as the first history entry.
        suggestions.getChildAt(1).performClick(); // 蓝牙耳机 精选款
        waitFor(() -> results().getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals("蓝牙耳机 精选款", history().get(0).keyword);

        search("代金券");
        waitFor(() -> results().getAdapter().getItemCount() == 10);
        // A second search adds a second history entry.
        assertEquals(2, history().size());
    }

    @Test
    public void rowsOpenGoodsLoginOrCouponPages() {
        openFromHome();
        // Row 0 is goods type 32; getNextStartedActivity returns the started intent and forgets
        // it, so every check reads only its own start.
        results().findViewHolderForAdapterPosition(0).itemView.performClick(); // goods type 32
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarBinMainActivity.class.getName(), target(goods));
        // The goods page is a CarBinMainActivity whose url ends with the goods id.
        assertTrue(goods.getStringExtra("url").endsWith("?gid=g01"));

        // Row 1 is CPS goods; since setUp logged the user out, tapping it opens login instead.
        results().findViewHolderForAdapterPosition(1).itemView.performClick(); // CPS goods, logged out
        assertEquals(UserLoginActivity.class.getName(), target(shadowOf(activity).getNextStartedActivity()));

        search("代金券");
        // Item view type 1 marks a coupon row, so this waits for the coupon answer to be bound.
        waitFor(() -> results().getAdapter().getItemViewType(0) == 1);
        results().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent coupon = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarBinMainActivity.class.getName(), target(coupon));
        // The coupon page opens with a url ending in the coupon number.
        assertTrue(coupon.getStringExtra("url").endsWith("?couponAtno=q13"));
    }

    @Test
    public void aShopInTheAnswerShowsAboveAndARowWithoutShopNameShowsNone() {
        openFromHome();
        waitFor(() -> rowTitles().size() > 0 && rowTitles().get(0).startsWith("蓝牙耳机"));
        // In the default answer the first row shows its source as the shop name.
        assertEquals("京东自营", text(results().getChildAt(0), R.id.shop_name).getText().toString());

        // The answer is built by hand: results holds one copy of the first goods item without
        // source_name and with a new name, and merchant.merchant holds the shop's name and
        // address.
        gateway.on("gzszCoreCtrl", "gzszCrlApi.coupon.getSearchData", request -> {
            JsonObject goods = gateway.data("search.json").getAsJsonObject().getAsJsonArray("goods").get(0).getAsJsonObject();
            goods.remove("source_name");
            goods.addProperty("goods_name", "街角咖啡 拿铁");
            JsonArray results = new JsonArray();
            results.add(goods);
            JsonObject shop = new JsonObject();
            shop.addProperty("mch_full_name", "街角咖啡馆");
            shop.addProperty("mch_address", "人民路1号");
            JsonObject merchant = new JsonObject();
            merchant.add("merchant", shop);
            JsonObject page = new JsonObject();
            page.add("results", results);
            page.add("merchant", merchant);
            return page;
        });
        search("街角咖啡");
        View head = activity.findViewById(R.id.head_goods_llayout);
        waitFor(() -> head.getVisibility() == View.VISIBLE && rowTitles().get(0).startsWith("街角咖啡"));
        // The head above the list shows the shop's name and then its address, in layout order.
        assertEquals(Arrays.asList("街角咖啡馆", "人民路1号"), Host.texts(head));
        // A row whose goods item lacks source_name shows an empty shop name.
        assertEquals("", text(results().getChildAt(0), R.id.shop_name).getText().toString());
    }

    @Test
    public void noMatchShowsTheEmptyViewAndRetryAsksAgain() {
        openFromHome();
        search("没有这种东西");
        View empty = activity.findViewById(R.id.no_massage_layout);
        // With no match the empty view shows and the result list is hidden.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results().getVisibility());

        AtomicInteger asked = new AtomicInteger();
        List<String> keywords = new ArrayList<>();
        // Every retry request is counted and its keyword kept; the empty JSON object answer still
        // has no results.
        gateway.on("gzszCoreCtrl", "gzszCrlApi.coupon.getSearchData", request -> {
            keywords.add(request.str("keyword"));
            asked.incrementAndGet();
            return new com.google.gson.JsonObject();
        });
        // The retry button asks once more with the keyword already in the box.
        activity.findViewById(R.id.bg_btn_search_again_load).performClick();
        waitFor(() -> asked.get() == 1);
        assertEquals("没有这种东西", keywords.get(0));
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void scrollingToTheEndAppendsTheSecondPageAndAHotTagSearchesAnew() {
        openFromHome();
        List<String> told = new ArrayList<>();
        // Records every insert the adapter reports, as start+count.
        results().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }
        });
        // Scrolling far past the end asks for the next page.
        results().scrollBy(0, 100000);
        waitFor(() -> results().getAdapter().getItemCount() == 20);
        // The second page is appended as one insert of ten items starting at position 10, so the
        // list grows from 10 to 20.
        assertEquals(Arrays.asList("inserted 10+10"), told);
        assertEquals(View.VISIBLE, results().getVisibility());

        FlowTagLayout hot = activity.findViewById(R.id.home_search_hot);
        waitFor(() -> hot.getChildCount() == 20);
        // Finds the hot tag whose texts include 耳机 and taps it.
        for (int i = 0; i < hot.getChildCount(); i++) {
            if (Host.texts(hot.getChildAt(i)).contains("耳机")) {
                hot.getChildAt(i).performClick();
            }
        }
        // Waits for the count to leave 20, because a new search replaces the list instead of
        // appending to it.
        waitFor(() -> results().getAdapter().getItemCount() != 20);
        assertEquals(1, results().getAdapter().getItemCount());
        assertEquals("耳机", box().getText().toString());
    }

    @Test
    public void aSingleConditionTabAppliesAtOnceAndOthersOpenTheirChoices() {
        openFromHome();
        TabLayout tabs = activity.findViewById(R.id.tb_menu);
        // The second tab filters on cat1st_id c1; waiting for 咖啡豆 ensures its answer is shown
        // before the sort is used.
        tabs.getTabAt(1).select(); // 美食: cat1st_id c1
        waitFor(() -> rowTitles().size() > 0 && rowTitles().get(0).startsWith("咖啡豆"));

        tabs.getTabAt(3).select(); // 排序: two choices
        // The sort tab has more than one condition, so it opens a popup of choices instead of
        // applying one at once.
        RecyclerView choices = popupContent().findViewById(R.id.pop_rlvview);
        assertEquals(2, choices.getAdapter().getItemCount());
        assertEquals("价格最高", text(choices.getChildAt(1), R.id.tag_tv).getText().toString());
        // The second choice is sort 7, dearest first, so 巧克力 comes first.
        choices.getChildAt(1).performClick(); // sorts 7: the dearest first
        waitFor(() -> rowTitles().size() > 0 && rowTitles().get(0).startsWith("巧克力"));
        assertEquals("价格最高", text(tabs.getTabAt(3).getCustomView(), R.id.search_tv_view).getText().toString());
        // The tab then shows the chosen label in 0xFFE8380D.
        assertEquals(0xFFE8380D, text(tabs.getTabAt(3).getCustomView(), R.id.search_tv_view).getCurrentTextColor());
    }

    @Test
    public void theFilterWindowsChoiceSearchesAndMarksTheLabel() {
        openFromHome();
        TextView label = activity.findViewById(R.id.goods_textview);
        // Tapping the filter label opens the filter window.
        label.performClick();
        View window = popupContent();
        RecyclerView groups = window.findViewById(R.id.conent_rclerview);
        // The groups list and each group's chips list have to be laid out by hand before their
        // rows exist.
        layout(groups);
        assertEquals("类型", text(groups.getChildAt(0), R.id.child_name_tv).getText().toString());
        RecyclerView chips = groups.getChildAt(0).findViewById(R.id.child_rview);
        layout(chips);
        // The first chip of the first group, 类型, filters on goods_type 11 and leaves four results.
        text(chips.getChildAt(0), R.id.child_item_name_tv).performClick(); // 优惠券: goods_type 11
        waitFor(() -> results().getAdapter().getItemCount() == 4);
        assertEquals(0xFFE8380D, label.getCurrentTextColor());

        // Reset drops the filter, so the first page of ten comes back and the label returns to
        // 0xFF333333.
        window.findViewById(R.id.reset_tv).performClick();
        waitFor(() -> results().getAdapter().getItemCount() == 10);
        assertEquals(0xFF333333, label.getCurrentTextColor());
    }

    @Test
    public void historyKeepsTheTenNewestAndTheBinClearsIt() {
        openFromHome();
        // Eleven searches, each waited on until its keyword is the newest stored entry.
        String[] keywords = {"蓝牙耳机", "运动鞋", "保温杯", "洗发水", "咖啡豆", "牛仔裤", "台灯", "背包", "手机壳", "蜂蜜", "巧克力"};
        for (int i = 0; i < keywords.length; i++) {
            String keyword = keywords[i];
            search(keyword);
            waitFor(() -> history() != null && keyword.equals(history().get(history().size() - 1).keyword));
        }
        // The stored history keeps ten entries with the oldest first, so the first keyword, 蓝牙耳机,
        // is dropped.
        assertEquals(10, history().size());
        assertEquals("运动鞋", history().get(0).keyword); // the first search went

        // Emptying the box shows the tag layout again with all ten history tags.
        box().setText("");
        FlowTagLayout shown = activity.findViewById(R.id.home_search_history);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_search_tag_layout).getVisibility());
        assertEquals(10, shown.getChildCount());
        // The shown tags put the newest first, the reverse of the stored order.
        assertEquals("巧克力", text(shown.getChildAt(0), R.id.item_tag_content).getText().toString());

        activity.findViewById(R.id.delete_iview).performClick();
        // The bin asks for confirmation in a dialog, and only its confirm button clears the
        // history.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tview).performClick();
        assertNull(history());
        assertEquals(View.GONE, activity.findViewById(R.id.home_search_history_title).getVisibility());
        // After clearing, both the history title and the history tags are hidden.
        assertEquals(View.GONE, shown.getVisibility());
    }

    @Test
    public void clearIconEmptiesTheBoxAndBackLeaves() {
        openFromHome();
        search("台灯");
        waitFor(() -> results().getAdapter().getItemCount() == 1);
        // Typing into the box shows the clear icon.
        box().setText("台");
        View clear = activity.findViewById(R.id.home_search_tag_qingchu);
        assertEquals(View.VISIBLE, clear.getVisibility());
        // The clear icon empties the box, shows the tag layout again and hides itself.
        clear.performClick();
        assertEquals("", box().getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_search_tag_layout).getVisibility());
        assertEquals(View.GONE, clear.getVisibility());

        // The return view finishes the activity.
        activity.findViewById(R.id.home_search_return).performClick();
        assertTrue(activity.isFinishing());
    }
}
