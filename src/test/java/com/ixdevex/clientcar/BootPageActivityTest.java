/*
 * Robolectric test of the first-run guide. Starting it records isShowBoot in preferences, and its
 * pager has four pages. The dot of the current page uses the current image, and the other dots use
 * the outer ring. The button closes the guide and opens the main screen.
 */
package com.ixdevex.clientcar;

import android.support.v4.view.ViewPager;

import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.stub.AppHost;
import com.ixdevex.clientcar.ui.activity.BootPageActivity;
import com.ixdevex.clientcar.ui.activity.MainActivity;
import com.ixdevex.clientcar.utils.PreferenceUtils;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BootPageActivityTest extends TestSupport {

    private static int background(BootPageActivity guide, int id) {
        // Reads, through Robolectric's shadow, the resource id that the view's background drawable
        // was created from.
        return shadowOf(guide.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void fourPagesWithOneDotEachAndAButtonToTheMainScreen() throws Exception {
        BootPageActivity guide = start(BootPageActivity.class);
        assertTrue(PreferenceUtils.getPrefBoolean(App.instance, "isShowBoot", false));
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_boot);
        assertEquals(4, pager.getAdapter().getCount());

        // Index 2 is the third page, so the third dot, iv3, is the current one.
        pager.setCurrentItem(2);
        assertEquals(R.mipmap.current, background(guide, R.id.iv3));
        assertEquals(R.mipmap.the_outer_ring, background(guide, R.id.iv1));
        List<String> texts = AppHost.texts(guide);
        assertTrue(texts.contains("快捷优惠"));

        guide.findViewById(R.id.bu_tiyan).performClick();
        assertTrue(guide.isFinishing());
        next(guide, MainActivity.class);
    }
}
