/*
 * Tests the place picker with the user's point fixed before each test at 国贸大厦 in 北京市 through
 * GlobalConfig. Tests open the activity for 北京市, read the nearby RecyclerView's row titles after
 * forcing a layout, and check the result intent, the GlobalConfig fields a pick rewrites, toasts
 * and opened screens. A test that relocates puts a "lat,lon" fix in the system property named by
 * AMapLocationClient.LOCATION_PROPERTY, and with none set relocating is expected to find no fix.
 */
package com.selvara.gzsz.ui.activity.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.PoiItem;
import com.selvara.gome.gcommon.config.GlobalConfig;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.GatewayStandIn;

/** Picking a place near the user: the nearby list, a tap, relocating, the city-wide search, back. */
@RunWith(RobolectricTestRunner.class)
public class SelectLocationActivityTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared(); // before the application picks its base URL
    }

    @Before
    public void atGuomao() {
        // These GlobalConfig fields are static and a tap or a relocation overwrites them, so each
        // test starts again from the same point.
        GlobalConfig.la = 39.9096;
        GlobalConfig.lo = 116.4588;
        GlobalConfig.poiName = "国贸大厦";
        GlobalConfig.city = "北京市";
    }

    @After
    public void clearLocation() {
        // Cleared after every test so a fix set by one test cannot reach a test that expects none.
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
    }

    private SelectLocationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectLocationActivity.class).putExtra("city", "北京市");
        SelectLocationActivity activity = Host.start(intent);
        Host.idle(0);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rec);
        // A RecyclerView adds its row views only when laid out, so it is measured and laid out at
        // a fixed 1080x1920 before its children are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static List<String> titles(Activity activity) {
        RecyclerView rv = list(activity);
        List<String> titles = new ArrayList<>();
        // Only rows attached by that layout are read, which covers the one- and two-row lists
        // expected here.
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_location_name)).getText().toString());
        }
        return titles;
    }

    @Test
    public void listsPlacesNearbyAndTappingOneReturnsIt() {
        SelectLocationActivity activity = open();
        assertEquals("北京市", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());
        List<String> titles = titles(activity);
        assertEquals("[国贸大厦, 国贸商城]", titles.toString());

        // Row 1 is 国贸商城; its point, 39.9090/116.4600, differs from the starting 39.9096/116.4588,
        // so the checks below prove the pick copied its coordinates into GlobalConfig.
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PoiItem poi = shadowOf(activity).getResultIntent().getParcelableExtra("poiItem");
        assertEquals("国贸商城", poi.getTitle());
        assertEquals("国贸商城", GlobalConfig.poiName);
        assertEquals(39.9090, GlobalConfig.la, 1e-9);
        assertEquals(116.4600, GlobalConfig.lo, 1e-9);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void relocatingSearchesAroundTheNewPlace() {
        SelectLocationActivity activity = open();
        // Set after opening, so the first listing uses the 国贸 point and only the relocation sees
        // the new fix.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "39.9088,116.3976");

        activity.findViewById(R.id.tv_re_location).performClick();
        Host.idle(0);

        assertEquals("天安门", ((TextView) activity.findViewById(R.id.tv_location_name)).getText().toString());
        // The new fix must replace the shown place, the latitude and the district, and the nearby
        // list is searched again around it.
        assertEquals("重新定位", ((TextView) activity.findViewById(R.id.tv_re_location)).getText().toString());
        assertEquals(39.9088, GlobalConfig.la, 1e-9);
        assertEquals("东城区", GlobalConfig.dis);
        assertEquals("[天安门]", titles(activity).toString());
    }

    @Test
    public void relocatingWithoutAFixOrWithLocationOff() {
        SelectLocationActivity activity = open();
        // No fix is set here, so relocating must toast the no-location message and keep the old
        // place name.
        activity.findViewById(R.id.tv_re_location).performClick();
        Host.idle(0);
        // This toast carries its own view, so its text is read from that view's message field.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.selvara.gome.ghttp.R.id.message);
        assertEquals("未获取到定位信息，缺少定位权限或定位失败", toast.getText().toString());
        assertEquals("国贸大厦", GlobalConfig.poiName);

        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, a click must toast that location service is off and open the
        // location settings screen, both checked straight after the click with no idling.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        activity.findViewById(R.id.tv_re_location).performClick();
        assertEquals("手机位置服务未开启，无法定位", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void searchActionSearchesTheWholeCity() {
        SelectLocationActivity activity = open();
        EditText edit = activity.findViewById(R.id.edit_query_location);
        edit.setText("王府井");
        // The search action searches the whole city for the text instead of the places nearby.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle(0);
        assertEquals("[王府井百货大楼]", titles(activity).toString());

        edit.setText("");
        // An empty query brings back the nearby list around the fixed point.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle(0);
        assertEquals("[国贸大厦, 国贸商城]", titles(activity).toString());
    }

    @Test
    public void backReturns10090() {
        SelectLocationActivity activity = open();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(10090, shadowOf(activity).getResultCode());
        assertNotNull(shadowOf(activity).getResultIntent());
        assertTrue(activity.isFinishing());
    }
}
