/*
 * Tests the city picker against the backend's city data. Each test opens SelectCityActivity afresh
 * with GlobalConfig.city cleared, goes on once the A-Z list holds rows beyond its header, then
 * drives the list, the letter bar, the hot-city grid or the search box. assertChosen checks the
 * three outputs of a pick together: an OK result, the picked CityBean under the "cityBean" extra
 * and GlobalConfig.city, with the activity finishing.
 */
package com.selvara.gzsz.ui.activity.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gome.gcommon.view.SideBar;
import com.selvara.gzsz.R;
import com.selvara.gzsz.entity.CityBean;
import com.selvara.gzsz.start.Host;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.GatewayStandIn;

/** Picking a city: the hot grid and the A-Z list from the backend, the letter bar, the prefix filter. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the application picks its base URL
    }

    private SelectCityActivity activity;

    @Before
    public void open() {
        // GlobalConfig.city is static and outlives a test, so it is cleared here; otherwise
        // assertChosen could pass on a city stored by an earlier test.
        GlobalConfig.city = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class);
        activity = Host.start(intent);
        ListView list = activity.findViewById(R.id.city_list);
        // The adapter count includes the header rows, so this only goes on once at least one city
        // has arrived.
        Host.until(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        Host.idle(100);
    }

    /**
     * Starts after the header rows, whose items are not CityBeans, and reads the cities in adapter
     * order.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            names.add(((CityBean) list.getAdapter().getItem(i)).ac_name);
        }
        return names;
    }

    private void assertChosen(String city) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(city, ((CityBean) shadowOf(activity).getResultIntent().getSerializableExtra("cityBean")).ac_name);
        assertEquals(city, GlobalConfig.city);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listsCitiesByInitialAndReturnsTheTappedOne() {
        ListView list = activity.findViewById(R.id.city_list);
        assertEquals("[北京, 成都, 重庆, 广州, 杭州, 合肥, 南京, 上海, 深圳, 天津, 武汉, 西安, 厦门, 郑州]", names(list).toString());
        // the first city of an initial shows the letter, the next one doesn't
        View chengdu = list.getAdapter().getView(2, null, list);
        // Adapter positions count the one header row, so position 2 is the second city, 成都, and
        // position 3 is 重庆, which shares its initial C.
        View chongqing = list.getAdapter().getView(3, null, list);
        assertEquals("C", ((TextView) chengdu.findViewById(R.id.tv_letter)).getText().toString());
        assertEquals(View.GONE, chongqing.findViewById(R.id.tv_letter).getVisibility());

        RecyclerView hot = activity.findViewById(R.id.rec_hot_city);
        assertEquals(5, hot.getAdapter().getItemCount());
        assertEquals("北京", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_tab)).getText().toString());

        // With the one header row, position 5 is the fifth city, 杭州.
        list.performItemClick(null, 5, 5);
        assertChosen("杭州");
    }

    @Test
    public void theLetterBarJumpsToTheFirstCityOfTheLetter() {
        ListView list = activity.findViewById(R.id.city_list);
        SideBar bar = activity.findViewById(R.id.sidebar);
        // Assumes the bar splits its height evenly over SideBar.LETTERS; the added 0.5 aims the
        // touch at the middle of the S slice, not its edge, and a letter missing from the bar
        // would give a negative y.
        float y = (indexOf("S") + 0.5f) / SideBar.LETTERS.length * bar.getHeight();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        Host.idle(100);
        // 上海 is the first S city, ahead of 深圳, so the list must have scrolled to put it at the
        // top.
        assertEquals("上海", ((CityBean) list.getAdapter().getItem(list.getFirstVisiblePosition())).ac_name);
    }

    private static int indexOf(String letter) {
        for (int i = 0; i < SideBar.LETTERS.length; i++) {
            if (SideBar.LETTERS[i].equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aPrefixFiltersTheCitiesAndNoMatchShowsNone() {
        EditText edit = activity.findViewById(R.id.edit_query_location);
        ListView found = activity.findViewById(R.id.city_list_two);
        // The asserts follow setText with no idling, so the filter must run as the text changes; 上
        // matches only 上海, as 深圳 starts with another character.
        edit.setText("上");
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.city_list).getVisibility());
        assertEquals("[上海]", names(found).toString());

        edit.setText("伦敦");
        // A text no city starts with leaves the second list empty.
        assertEquals("[]", names(found).toString());

        edit.setText("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.city_list).getVisibility());

        edit.setText("西");
        // 西 matches only 西安, as 厦门 starts with another character, so it is row 0 of the filtered
        // list.
        found.performItemClick(null, 0, 0);
        assertChosen("西安");
    }

    @Test
    public void aHotCityIsChosenByATap() {
        RecyclerView hot = activity.findViewById(R.id.rec_hot_city);
        // Child 1 of the hot grid is its second city, 上海.
        hot.getChildAt(1).performClick();
        assertChosen("上海");
    }
}
