package com.selvara.gzsz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvara.gzsz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.GatewayStandIn;

/** The good-shop screen as the home's "more" opens it: banners, one tab per section, the section's shops. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // GZszApplication does not compile yet
public class GoodsShopActivityTest {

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
        GatewayStandIn.shared();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsShopActivity.class);
        GoodsShopActivity activity = Robolectric.buildActivity(GoodsShopActivity.class, intent).setup().get();
        RecyclerView root = activity.findViewById(R.id.root_rlview);
        Await.until(() -> root.getChildCount() == 2
                && ((TabLayout) root.getChildAt(1).findViewById(R.id.goods_shop_tab)).getTabCount() > 0);

        assertEquals("好店", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        TabLayout tabs = root.getChildAt(1).findViewById(R.id.goods_shop_tab);
        RecyclerView shops = root.getChildAt(1).findViewById(R.id.recyclerview);
        assertEquals(3, tabs.getTabCount());
        assertEquals("饮品", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.home_page_menu_item)).getText().toString());
        assertEquals("[老北京炸酱面馆 | 国贸    面馆0.8千米, 川味小厨 | 国贸    川菜1.2千米]", shops(shops).toString());

        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("[街角咖啡 | 建外    咖啡0.5千米]", shops(shops).toString());

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, shops.getAdapter().getItemCount());
    }
}
