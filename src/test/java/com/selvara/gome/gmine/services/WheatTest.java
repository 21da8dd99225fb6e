/*
 * Checks the wheat points records screen. It lists records grouped under month headers, adds a
 * footer after the last group, and pins the current month in a sticky header. Before each test,
 * open() logs in afresh, starts NewMineWheatActivity and waits for the first page. One test pages
 * to the end with Services.loadMore until the "all loaded" toast appears. The other switches to
 * the spending tab, then picks months through the header's date dialog, ending with a month that
 * has no records.
 */
package com.selvara.gome.gmine.services;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selvara.gome.gmine.MineSession;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.GatewayStandIn;

/** Job 5: the wheat points records, grouped per month, by tab and month, page by page. */
@RunWith(RobolectricTestRunner.class)
public class WheatTest {
    /**
     * Set again by open() before each test, so every test works on a fresh screen and list.
     */
    private Activity screen;
    private RecyclerView list;

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    /** The screen as the mine tab opens it: by class name, through LoginUtils; its first page shown. */
    @Before
    public void open() throws Exception {
        Services.loginAs(MineSession.UID, MineSession.TOKEN);
        screen = Host.start(new Intent().setClassName(Host.app(), "com.selvara.gome.gmine.ui.activity.NewMineWheatActivity"));
        list = screen.findViewById(R.id.wheat_list);
        // December's 3 records and November's 7, under their headers; the last group's footer.
        waitForItems(13);
    }

    private void waitForItems(int count) {
        // Waiting on the child count as well makes sure rows are laid out, not only that the
        // adapter is filled.
        Host.until(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String pinned() {
        ViewGroup sticky = screen.findViewById(R.id.sticky_layout);
        // Child 1 of the sticky layout holds the month text; this helper depends on that layout
        // order.
        return ((TextView) sticky.getChildAt(1)).getText().toString();
    }

    /**
     * Walks the view tree depth first and adds every NumberPicker under view to out in child
     * order, so the dialog's columns come out in the order they are laid out.
     */
    private static void pickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the first month header and picks that year and month (1-12). */
    private void pickMonth(int year, int month) {
        // Lets earlier loads finish before the tap, so the header at position 0 is bound.
        Host.idle(600);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        pickers(dialog.getWindow().getDecorView(), columns);
        // Column 0 takes the year as given. Column 1 is zero-based, so month 11 is set as value
        // 10.
        columns.get(0).setValue(year);
        columns.get(1).setValue(month - 1);
        Host.clickText(dialog.getWindow().getDecorView(), "确定");
    }

    @Test
    public void recordsPerMonthPageByPageToTheLast() {
        assertEquals("320  麦粒", text(R.id.wheat_total));
        assertEquals("收入总额\n360", text(R.id.wheat_income));
        assertEquals("支出总额\n40", text(R.id.wheat_spending));
        assertEquals(Arrays.asList("2026-12"), Services.row(list, 0));
        assertEquals(Arrays.asList("签到奖励", "2026-12-15 09:00:00", "+100"), Services.row(list, 1));
        assertEquals(Arrays.asList("兑换优惠券", "2026-12-12 20:15:00", "-30"), Services.row(list, 2));
        assertEquals("2026-12", pinned());

        // The end of the list loads page 2: October's 2 records.
        Services.loadMore(screen.findViewById(R.id.refresh_layout), list);
        // Page 2 adds October's header and its 2 records: 13 + 1 + 2 = 16, with the footer still
        // counted once.
        waitForItems(16);
        Host.idle(1000);
        list.scrollBy(0, 100000);
        Host.idle(100);
        // Position 15 is the last item, which is the footer.
        assertEquals("- 我也是有底线的 -", Services.row(list, 15).get(0));
        assertEquals("2026-10", pinned());

        // Page 3 is empty: nothing is added.
        Services.loadMore(screen.findViewById(R.id.refresh_layout), list);
        Host.until(() -> "数据已全部加载...".equals(Services.toast()));
        // The empty page leaves the count at 16.
        assertEquals(16, list.getAdapter().getItemCount());
    }

    @Test
    public void tabsAndTheMonthFilter() {
        ((TabLayout) screen.findViewById(R.id.wheat_tb_menu)).getTabAt(2).select();
        // Spending only: one record in December, one in November.
        waitForItems(5);
        // Position 3 is November's record: it comes after December's header, December's record and
        // November's header.
        assertEquals(Arrays.asList("抽奖", "2026-11-20 19:00:00", "-10"), Services.row(list, 3));

        pickMonth(2026, 11);
        // Filtering to one month leaves 3 items: the header, the record and the footer.
        waitForItems(3);
        assertEquals(Arrays.asList("2026-11"), Services.row(list, 0));
        assertEquals("抽奖", Services.row(list, 1).get(0));

        // A month without records: its name over the empty view.
        pickMonth(2026, 10);
        // The whole refresh layout is hidden, so the month is shown by fake_header rather than by
        // a list header.
        Host.until(() -> screen.findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
        assertEquals("2026-10", text(R.id.fake_header));
        assertEquals(View.GONE, screen.findViewById(R.id.refresh_layout).getVisibility());
    }
}
