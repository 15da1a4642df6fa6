/*
 * Drives the first-run guide through AppStart.launch under Robolectric. With no
 * key_has_first_guide flag, launch yields GuideActivity. Moving to page 2 shows a view whose click
 * stores the flag, starts HomeActivity and finishes the guide. A flag set before launch yields
 * HomeActivity instead. Moving back off page 2 hides the view again and stores nothing.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;

import flc.ast.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    @Test
    public void firstRunShowsGuideWhoseLastPageStoresTheFlagAndGoesHome() {
        Activity activity = AppStart.launch();
        assertTrue(activity instanceof GuideActivity);
        GuideActivity guide = (GuideActivity) activity;
        assertEquals(3, guide.mDataBinding.a.getChildCount());
        assertEquals(View.GONE, guide.mDataBinding.b.getVisibility());

        guide.mDataBinding.c.setCurrentItem(2);
        // Idles the main looper first, so any page-change work posted there has run before the
        // visibility check.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, guide.mDataBinding.b.getVisibility());
        guide.mDataBinding.b.performClick();

        assertTrue(AppPrefs.a.a.getBoolean("key_has_first_guide", false));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunSkipsTheGuide() {
        // The flag must be in place before launch, since launch picks the first screen from it.
        AppPrefs.a.a.edit().putBoolean("key_has_first_guide", true).apply();
        assertTrue(AppStart.launch() instanceof HomeActivity);
    }

    @Test
    public void leavingTheLastPageHidesTheConfirmAgain() {
        GuideActivity guide = (GuideActivity) AppStart.launch();
        guide.mDataBinding.c.setCurrentItem(2);
        // Going from 2 to 1 proves that leaving the last page hides the view again, and that only
        // reaching page 2 stores nothing.
        guide.mDataBinding.c.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, guide.mDataBinding.b.getVisibility());
        assertFalse(AppPrefs.a.a.getBoolean("key_has_first_guide", false));
    }
}
