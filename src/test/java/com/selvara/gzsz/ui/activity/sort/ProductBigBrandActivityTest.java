/*
 * Tests the big-brand screen against the backend's brand data. Each test opens it through
 * ProductBigBrandActivity.obtain and goes on once the left pane has categories and the right pane
 * has laid-out rows. The helpers read the categories and the selected index straight from the left
 * ProductLAdapter, so the checks compare both panes with the data the screen itself holds.
 */
package com.selvara.gzsz.ui.activity.sort;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;
import com.selvara.gzsz.entity.sort.CategoryBean;
import com.selvara.gzsz.ui.adapter.sort.ProductLAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.GatewayStandIn;

/** The big-brand screen: brands grouped by category, the category pane and the brand pane kept in step. */
@RunWith(RobolectricTestRunner.class)
public class ProductBigBrandActivityTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the application picks its base URL
    }

    private ProductBigBrandActivity activity;
    private RecyclerView left;
    private RecyclerView right;

    @Before
    public void open() throws Exception {
        activity = Host.start(ProductBigBrandActivity.obtain(RuntimeEnvironment.getApplication()));
        left = activity.findViewById(R.id.rv_sort_left);
        right = activity.findViewById(R.id.rv_sort_right);
        // Both halves matter: the left count shows the data arrived, and right children show the
        // right pane has been laid out, which findViewHolderForAdapterPosition needs.
        Host.until(() -> left.getAdapter().getItemCount() > 0 && right.getChildCount() > 0);
        Host.idle(100);
    }

    private List<CategoryBean> categories() {
        return ((ProductLAdapter) left.getAdapter()).getData();
    }

    /**
     * Gives -1 for a missing title, so a later categories().get throws and the test fails at that
     * line.
     */
    private int indexOf(String title) {
        for (int i = 0; i < categories().size(); i++) {
            if (title.equals(categories().get(i).title)) {
                return i;
            }
        }
        return -1;
    }

    private int selected() {
        return ((ProductLAdapter) left.getAdapter()).getmSelectPosition();
    }

    @Test
    public void groupsTheBrandsByCategoryInBothPanes() {
        assertEquals("大牌", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals(5, categories().size());
        // a brand without a category stands under 其它
        assertEquals("无名小店", categories().get(indexOf("其它")).results.get(0).brand_name);
        int food = indexOf("美食");
        assertEquals(2, categories().get(food).results.size());

        // each right row is the left row's category with its brands in a grid
        RecyclerView.ViewHolder row = right.findViewHolderForAdapterPosition(0);
        assertEquals(categories().get(0).title, ((TextView) row.itemView.findViewById(R.id.item_sort_title)).getText().toString());
        RecyclerView grid = row.itemView.findViewById(R.id.item_sort_s);
        assertEquals(categories().get(0).results.size(), grid.getAdapter().getItemCount());
        assertEquals(categories().get(0).results.get(0).brand_name,
                ((TextView) grid.getChildAt(0).findViewById(R.id.item_right_name)).getText().toString());
    }

    @Test
    public void aTappedCategoryScrollsTheBrandsAndScrollingTheBrandsSelectsTheCategory() {
        // Left row 2 is tapped; 2000 ms of looper time lets the right pane's scroll settle before
        // its first visible row is read.
        left.findViewHolderForAdapterPosition(2).itemView.performClick();
        Host.idle(2000);
        assertEquals(2, ((LinearLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(2, selected());
        TextView chosen = left.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.sort_f_title);
        TextView other = left.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sort_f_title);
        // The tapped row's title takes the selected colour while the others keep the plain one.
        assertEquals(0xFFFF8109, chosen.getCurrentTextColor());
        assertEquals(0xFF333333, other.getCurrentTextColor());

        // The other direction: scrolling the right pane to row 1 must move the left selection and
        // its colour to row 1.
        right.scrollToPosition(1);
        Host.idle(200);
        assertEquals(1, selected());
        assertEquals(0xFFFF8109, ((TextView) left.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sort_f_title)).getCurrentTextColor());
    }
}
