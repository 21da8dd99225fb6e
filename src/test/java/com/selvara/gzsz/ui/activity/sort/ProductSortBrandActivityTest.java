/*
 * Checks the category screen loads its category tree into both panes: opened through
 * ProductSortBrandActivity.obtain, it goes on once both panes have laid-out rows, then compares
 * left and right rows at the same position and each right row's nested grid.
 */
package com.selvara.gzsz.ui.activity.sort;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GatewayStandIn;

/** The category screen: first-level categories on the left, each with its second-level ones on the right. */
@RunWith(RobolectricTestRunner.class)
public class ProductSortBrandActivityTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the application picks its base URL
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the position
     * must be on screen or this throws NullPointerException.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsTheCategoryTreeIntoBothPanesAndAnEmptyCategoryShowsNoChildren() throws Exception {
        ProductSortBrandActivity activity = Host.start(ProductSortBrandActivity.obtain(RuntimeEnvironment.getApplication()));
        RecyclerView left = activity.findViewById(R.id.rv_sort_left);
        RecyclerView right = activity.findViewById(R.id.rv_sort_right);
        Host.until(() -> left.getChildCount() > 0 && right.getChildCount() > 0);
        Host.idle(100);

        assertEquals("分类", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals(4, left.getAdapter().getItemCount());
        assertEquals("饮品", text(left, 1, R.id.sort_f_title));
        // Left row 1 and right row 1 name the same category, 饮品, whose grid holds three children
        // starting with 咖啡.
        assertEquals("饮品", text(right, 1, R.id.item_sort_title));
        RecyclerView drinks = right.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_sort_s);
        assertEquals(3, drinks.getAdapter().getItemCount());
        assertEquals("咖啡", ((TextView) drinks.getChildAt(0).findViewById(R.id.item_right_name)).getText().toString());

        assertEquals("生鲜", text(right, 2, R.id.item_sort_title));
        RecyclerView fresh = right.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_sort_s);
        // 生鲜 has no children but still gets its right row and title, with an empty grid.
        assertEquals(0, fresh.getAdapter().getItemCount());
    }
}
