package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.videoeditor.ui.misc.n7;
import com.valtaza.cloud.album.lib.bean.Album;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dshark.mine.album.R;
import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.Toasts;

/**
 * The cloud album jobs from the app's start, logged in through the sign-in stand-in: the album tab,
 * its cloud page, and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudAlbumJobsTest {
    private HomeActivity home;

    @Before
    public void openCloudPage() throws Exception {
        CreateAlbumActivityTest.login("13800000011");
        SPUtils.getInstance().put("answer", "blue");
        n7.a.a.edit().putBoolean("key_has_first_guide", true).apply();
        home = (HomeActivity) AppStart.launch();
        home.mDataBinding.c.performClick();
        ((TabLayout) home.findViewById(R.id.tabAlbum)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void forget() {
        n7.a.a.edit().clear().commit();
    }

    /** Taps the view and returns the activity it starts. */
    static Activity tap(Activity from, int id) {
        from.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return AppStart.follow(shadowOf(from).getNextStartedActivity());
    }

    /** Hands the finished child's result back to the activity that started it. */
    static void back(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Creates an album on the create screen that the tap on {@code id} opens. */
    static CreateAlbumActivity create(Activity from, int id, String name) {
        CreateAlbumActivity create = (CreateAlbumActivity) tap(from, id);
        ((EditText) create.findViewById(R.id.etCreateAlbumName)).setText(name);
        ShadowToast.reset();
        create.findViewById(R.id.ivCreateAlbumConfirm).performClick();
        CreateAlbumActivityTest.waitFor(() -> create.isFinishing() || ShadowToast.shownToastCount() > 0);
        return create;
    }

    static List<String> names(boolean isPrivate) {
        List<String> names = new ArrayList<>();
        for (Album album : CreateAlbumActivityTest.albums()) {
            if (album.isPrivate() == isPrivate) {
                names.add(album.name);
            }
        }
        return names;
    }

    @Test
    public void createsTwoOfAKindAndTheThirdAsksForPayment() {
        CreateAlbumActivity empty = create(home, R.id.ivCloudAlbumCreate, "");
        assertEquals("empty name", home.getString(R.string.et_album_name_tips), Toasts.latest());
        assertFalse(empty.isFinishing());
        for (String name : new String[]{"Trip", "Home"}) {
            back(home, create(home, R.id.ivCloudAlbumCreate, name));
        }
        CreateAlbumActivity third = create(home, R.id.ivCloudAlbumCreate, "Third");
        assertEquals("third public album: unpaid", "Payment is not available", ShadowToast.getTextOfLatestToast());
        assertFalse(third.isFinishing());
        assertEquals(List.of("Trip", "Home"), names(false));

        Activity privacy = tap(home, R.id.ivCloudPrivacyAlbum);
        for (String name : new String[]{"Secret", "Diary"}) {
            back(privacy, create(privacy, R.id.ivSpacePrivacyCreate, name));
        }
        assertFalse("third private album: unpaid", create(privacy, R.id.ivSpacePrivacyCreate, "More").isFinishing());
        assertEquals(List.of("Secret", "Diary"), names(true));
    }
}
