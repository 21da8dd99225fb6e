/*
 * Starts GoodsShopActivity directly and checks its list. Once loaded, the outer RecyclerView
 * root_rlview holds two children, and the second one carries a TabLayout of sections and an inner
 * RecyclerView of shops. Selecting a tab refills that same inner list with the section's shops;
 * the third section has none.
 */
package com.selvara.gzsz.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.GatewayStandIn;

/** The good-shop screen as the home's "more" opens it: banners, one tab per section, the section's shops. */
@RunWith(RobolectricTestRunner.class)
public class GoodsShopActivityTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the application picks its base URL
    }

    /**
     * Reads only the rows attached as children, so rows that are not laid out are not counted.
     * Each row is its title and its tag joined by " | ", as in "街角咖啡 | 建外    咖啡0.5千米".
     */
    private static List<String> shops(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.titlt_name)).getText() + " | "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.shoptag_tv)).getText());
        }
        return rows;
    }

    @Test
    public void showsTheSectionsAsTabsAndEachTabsShops() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsShopActivity.class);
        GoodsShopActivity activity = Host.start(intent);
        RecyclerView root = activity.findViewById(R.id.root_rlview);
        // Waits until both outer children exist and the section tabs have been added, then gives
        // the shop list 100 ms more of looper clock to bind.
        Host.until(() -> root.getChildCount() == 2
                && ((TabLayout) root.getChildAt(1).findViewById(R.id.goods_shop_tab)).getTabCount() > 0);
        Host.idle(100);

        assertEquals("好店", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        // The tabs and the shop list are found once and reused after each selection, because
        // selecting a tab refills the same views.
        TabLayout tabs = root.getChildAt(1).findViewById(R.id.goods_shop_tab);
        RecyclerView shops = root.getChildAt(1).findViewById(R.id.recyclerview);
        assertEquals(3, tabs.getTabCount());
        assertEquals("饮品", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.home_page_menu_item)).getText().toString());
        assertEquals("[老北京炸酱面馆 | 国贸    面馆0.8千米, 川味小厨 | 国贸    川菜1.2千米]", shops(shops).toString());

        // Selecting a tab starts that section's list; 100 ms of looper clock lets the rows rebind.
        tabs.getTabAt(1).select();
        Host.idle(100);
        assertEquals("[街角咖啡 | 建外    咖啡0.5千米]", shops(shops).toString());

        tabs.getTabAt(2).select();
        Host.idle(100);
        // Counts adapter items rather than children, because an empty list has no rows to read.
        assertEquals(0, shops.getAdapter().getItemCount());
    }
}
