/*
 * Checks HomeActivity once the guide flag is set. It covers a double back press, the page shown
 * after recreation, and that each of five tab views shows its HomeActivity.PAGES fragment, whose
 * tag is the class name. It then opens the album tab's cloud page while logged out and checks its
 * empty view. Next it follows each mine row to its screen, and from the setting screen to two more
 * screens, two dialogs and the cache toast. An @After clears the stored preferences, so each test
 * begins with the guide unseen.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import dshark.mine.album.R;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.InputPhoneActivity;
import flc.ast.activity.ManageSpaceActivity;
import flc.ast.activity.RecycleBinActivity;
import flc.ast.activity.PermissionManageActivity;
import flc.ast.activity.SetPasswordActivity;
import flc.ast.activity.SettingActivity;
import flc.ast.dialog.ContactUsDialog;
import flc.ast.dialog.LogoutDialog;
import flc.ast.fragment.AlbumCloudFragment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @After
    public void forgetTheGuide() {
        // Clears every stored preference after each test, so a guide flag set here cannot make a
        // later test's launch skip the guide.
        AppPrefs.a.a.edit().clear().commit();
    }

    @Test
    public void backOnceWarnsAndBackTwiceLeaves() {
        AppPrefs.a.a.edit().putBoolean("key_has_first_guide", true).apply();
        HomeActivity home = (HomeActivity) AppStart.launch();
        assertTrue(home.mDataBinding.d.isSelected());
        // The two presses come back to back with no clock advance in between, so the first must
        // leave the activity running and the second must finish it.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aRecreatedHomeShowsOnlyTheFirstPage() {
        AppPrefs.a.a.edit().putBoolean("key_has_first_guide", true).apply();
        AppStart.launch();
        // A second HomeActivity is built through its own controller so that recreate can be driven
        // on it. Clicking g first means the loop below proves recreation returns to page 0 rather
        // than keeping the page that click chose.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().mDataBinding.g.performClick();
        HomeActivity home = controller.recreate().get();
        // Each page is looked up by its PAGES class name as tag. Visibility is expected only for
        // index 0, and every other page must be absent or not visible.
        for (int i = 0; i < HomeActivity.PAGES.length; i++) {
            Fragment page = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.PAGES[i].getName());
            assertEquals(HomeActivity.PAGES[i].getSimpleName(), i == 0, page != null && page.isVisible());
        }
    }

    @Test
    public void eachTabShowsItsPageAndTheMinePageOpensItsScreens() {
        AppPrefs.a.a.edit().putBoolean("key_has_first_guide", true).apply();
        HomeActivity home = (HomeActivity) AppStart.launch();
        // The views are listed in PAGES order, so tabs[i] must show PAGES[i]. Reordering either
        // array breaks that pairing.
        View[] tabs = {home.mDataBinding.d, home.mDataBinding.c, home.mDataBinding.g, home.mDataBinding.f, home.mDataBinding.e};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            Fragment page = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.PAGES[i].getName());
            assertTrue(HomeActivity.PAGES[i].getSimpleName(), page != null && page.isVisible() && tabs[i].isSelected());
        }
        // Logged out, the album tab's cloud page shows its empty view.
        tabs[1].performClick();
        ((TabLayout) home.findViewById(R.id.tabAlbum)).getTabAt(1).select();
        // Idling lets the cloud page's view be created after the tab selection, before the child
        // fragments are searched.
        ShadowLooper.idleMainLooper();
        Fragment albums = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.PAGES[1].getName());
        View cloud = null;
        // The cloud page is picked out of the album page's child fragments by type. If none is an
        // AlbumCloudFragment, cloud stays null and the next line throws.
        for (Fragment page : albums.getChildFragmentManager().getFragments()) {
            cloud = page instanceof AlbumCloudFragment ? page.getView() : cloud;
        }
        assertEquals(View.VISIBLE, cloud.findViewById(R.id.ivNoData).getVisibility());
        assertEquals(View.GONE, cloud.findViewById(R.id.refresh).getVisibility());
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i]. The last
        // one, SettingActivity, stays in screen for the checks after the loop.
        int[] rows = {R.id.tvMineLogin, R.id.tvMineCollection, R.id.tvMineRecycleBin, R.id.tvMineManageSpace, R.id.tvMineSetting};
        Class<?>[] screens = {InputPhoneActivity.class, CollectionActivity.class, RecycleBinActivity.class,
                ManageSpaceActivity.class, SettingActivity.class};
        Activity screen = null;
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            // The started intent is taken from home each time, so every row click is checked
            // against the one start it caused.
            screen = AppStart.follow(shadowOf(home).getNextStartedActivity());
            assertEquals(screens[i], screen.getClass());
        }

        // These clicks act on the setting screen left by the loop. The two started screens are
        // checked only by class, and the two dialogs only by type.
        screen.findViewById(R.id.tvSettingPassword).performClick();
        assertEquals(SetPasswordActivity.class, AppStart.follow(shadowOf(screen).getNextStartedActivity()).getClass());
        screen.findViewById(R.id.tvSettingPermission).performClick();
        assertEquals(PermissionManageActivity.class, AppStart.follow(shadowOf(screen).getNextStartedActivity()).getClass());
        screen.findViewById(R.id.tvSettingContactUs).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ContactUsDialog);
        screen.findViewById(R.id.tvSettingLogout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogoutDialog);
        screen.findViewById(R.id.tvSettingCleanCache).performClick();
        // The expected text comes from the string resources, and Toasts.latest reads it from
        // either kind of toast.
        assertEquals(screen.getString(R.string.home_clean_cache_success), Toasts.latest());
    }
}
