/*
 * Robolectric tests of MainActivity's home screen against ServerTest's test data. They check the
 * banner and class listing, the header tiles that open the class-selection or web screens, and the
 * banner taps. open launches the activity and waits until the list has six children and the banner
 * pager has an adapter, so every test starts from loaded data. The tall screen qualifier lets all
 * six list children be laid out at once, because RecyclerView only lays out the children that fit.
 */
package com.quatetec.edu;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.quatetec.edu.ui.activity.HomeH5MessageActivity;
import com.quatetec.edu.ui.activity.HomeSelectClassActivity;
import com.quatetec.edu.ui.activity.MainActivity;
import com.quatetec.edu.ui.fragment.IndexFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h1400dp")
public class HomeTest extends ServerTest {
    private MainActivity a;
    private ViewGroup list;

    @Before
    public void open() {
        a = Robolectric.setupActivity(MainActivity.class);
        // The RecyclerView being waited on; its children are read by layout index.
        list = a.findViewById(R.id.index_recycler_view);
        // refresh header + 2 headers + the 3 classes of the first project (初级会计)
        waitUntil(() -> list.getChildCount() == 6 && banners() != null && banners().getAdapter() != null);
    }

    private ViewPager banners() {
        // The banner pager is the first child of the banner2 container.
        return (ViewPager) ((ViewGroup) a.findViewById(R.id.banner2)).getChildAt(0);
    }

    private String text(int child, int id) {
        // child is a laid-out child index, not an adapter position.
        return ((TextView) list.getChildAt(child).findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        // Idles after the click so that any activity start is recorded; the result is null when
        // nothing was started.
        a.findViewById(id).performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private String loadedUrl(Intent in) {
        // Actually launches HomeH5MessageActivity with the intent, so the check covers the extras
        // all the way to the URL the WebView loads.
        HomeH5MessageActivity h = Robolectric.buildActivity(HomeH5MessageActivity.class, in).setup().get();
        return shadowOf((WebView) h.findViewById(R.id.home_h5_message_web_view)).getLastLoadedUrl();
    }

    @Test
    public void showsBannersAndClasses() {
        // Three banners are expected. The classes sit at children 3 to 5, after the refresh header
        // and the two headers.
        assertEquals(3, banners().getAdapter().getCount());
        String[] names = {"初级会计全程班", "初级会计冲刺班", "初级会计基础班"};
        String[] prices = {"¥199", "¥299", "¥399"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], text(3 + i, R.id.name_tv));
            assertEquals(prices[i], text(3 + i, R.id.price_tv));
        }
        assertEquals("320人学习", text(3, R.id.learning_num_tv));
    }

    @Test
    public void tilesOpenTheirScreens() {
        int[] ids = {R.id.home_class_label_tv, R.id.home_select_class_right_img, R.id.index_header_class_open_class,
                R.id.index_header_class_free_class, R.id.index_header_class_system_class};
        // Expected TYPE_FLAG for each tile, with -1 for the label and the arrow. The 99 default
        // makes a missing extra fail the assertion.
        int[] types = {-1, -1, 1, 2, 0};
        for (int i = 0; i < ids.length; i++) {
            Intent in = click(ids[i]);
            assertEquals(HomeSelectClassActivity.class.getName(), in.getComponent().getClassName());
            assertEquals(types[i], in.getIntExtra("TYPE_FLAG", 99));
        }
        int[] pages = {R.id.index_header_class_study_clubs, R.id.aboutOurImg, R.id.selectConsultingImg,
                R.id.index_header_class_online_free};
        String[] urls = {IndexFragment.URL_STUDY_CLUBS, IndexFragment.URL_ABOUT_US, IndexFragment.URL_CONSULTING,
                IndexFragment.URL_ONLINE_FREE};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(urls[i], loadedUrl(click(pages[i])));
        }
    }

    @Test
    public void bannerTapsOpenTheirLinks() {
        ViewPager vp = banners();
        // Jumps to item 1 without animation so the neighbouring pages are attached too. The set
        // makes the result independent of child order.
        vp.setCurrentItem(1, false);
        idle();
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < vp.getChildCount(); i++) {
            vp.getChildAt(i).performClick();
            opened.add(loadedUrl(shadowOf(a).getNextStartedActivity()));
        }
        String l = "http://localhost/banner/";
        assertEquals(new HashSet<>(Arrays.asList(l + "1.png", l + "2.png", l + "3.png")), opened);
    }
}
