package com.selvara.gzsz.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.selvara.gzsz.R;
import com.selvara.gzsz.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.GatewayStandIn;

/** The older home fragment, shown in an activity as a tab shows it: its sections bind their data. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void gateway() throws Exception {
        GatewayStandIn.shared();
    }

    /** The fragment's banner names pictures on an outside host: here Glide fetches no http link. */
    @Before
    public void noOutsideFetch() {
        Host.noOutsideFetch();
    }

    @After
    public void restoreGlide() {
        Glide.tearDown();
    }

    @Test
    public void sectionsShowTheirData() {
        AppCompatActivity activity = Host.show(HomeFragment.newInstance());
        RecyclerView list = activity.findViewById(R.id.home_recycler_view);
        assertTrue(list.getAdapter().getItemCount() == 6);
        List<String> texts = Host.texts(list);
        assertTrue(texts.toString(), texts.contains("10:00") && texts.contains("——  家·生活  ——"));
        list.scrollToPosition(5);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        RecyclerView recommend = activity.findViewById(R.id.home_recommend_recy);
        assertTrue(recommend.getAdapter().getItemCount() == 8);
    }
}
