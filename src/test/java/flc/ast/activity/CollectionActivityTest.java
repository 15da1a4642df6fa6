/*
 * Drives the favourites flow end to end under Robolectric. UploadActivityTest's helpers seed three
 * pictures and start a logged-in home screen. Each picture is then favoured by opening it in the
 * viewer. The favourites screen, reached from the mine page, is used to share, back up and delete
 * them. The steps must run in this order: the second backup relies on the item selected before it,
 * and the delete checks come last. State left behind is cleared after each test by reusing
 * UploadActivityTest's reset.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.valtaza.cloud.album.lib.CloudAccount;
import com.valtaza.cloud.album.lib.bean.Photo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import dshark.mine.album.R;
import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.Toasts;

/** Favourites: pictures favoured in the viewer are listed on the mine page's favourites, shared, backed up and removed there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionActivityTest {

    /**
     * Builds a throwaway UploadActivityTest only to run its reset, so this class ends each test
     * with the same cleanup as that one.
     */
    @After
    public void reset() {
        new UploadActivityTest().reset();
    }

    /**
     * Measures with zero specs and then lays out at 1000 by 2000 pixels, so the RecyclerView
     * creates and binds child views. Without a layout pass it has no children, and
     * findViewHolderForAdapterPosition returns null. The same list is returned so calls can chain.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Opens picture {@code index} of the phone gallery's first day in the viewer and favours it. */
    private static void favour(HomeActivity home, int index) {
        RecyclerView days = laidOut(home.findViewById(R.id.rvLocalList));
        // The first day row holds its own nested picture grid, which needs its own layout pass
        // before its holders exist.
        RecyclerView pictures = laidOut(days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvPhoneAlbumImage));
        pictures.findViewHolderForAdapterPosition(index).itemView.performClick();
        // The click only records the intent with the shadow, so the viewer is built from that
        // intent and set up by hand.
        ActivityController<CloudSeeActivity> viewer = Robolectric.buildActivity(CloudSeeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        viewer.get().findViewById(R.id.ivCloudSeeCollection).performClick();
        viewer.get().findViewById(R.id.ivCloudSeeBack).performClick();
        // Ending the viewer's lifecycle here means each favour call leaves no viewer running
        // before the next call builds another.
        viewer.pause().stop().destroy();
    }

    @Test
    public void favouredInTheViewerThenSharedBackedUpAndRemoved() throws Exception {
        UploadActivityTest.picture("first", 0xffff0000, 0);
        UploadActivityTest.picture("second", 0xff00ff00, 0);
        UploadActivityTest.picture("third", 0xff0000ff, 0);
        HomeActivity home = UploadActivityTest.start("13900008201");
        // The phone gallery loads asynchronously, and favour reads the first day row straight
        // away, so the test waits for rows.
        UploadActivityTest.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rvLocalList)).getAdapter().getItemCount() > 0);
        // Positions 0, 1 and 2 favour each of the three seeded pictures, which are expected in the
        // first day's grid.
        favour(home, 0);
        favour(home, 1);
        favour(home, 2);

        home.mDataBinding.e.performClick();
        home.findViewById(R.id.tvMineCollection).performClick();
        CollectionActivity favourites = (CollectionActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
        assertEquals(3, favourites.mDataBinding.k.getAdapter().getItemCount());
        // Three photos and no videos match the three favoured pictures.
        assertEquals("3 photos, 0 videos", favourites.mDataBinding.l.getText().toString());

        // Manage, select one: share sends it alone and back up uploads it alone.
        favourites.mDataBinding.m.performClick();
        RecyclerView list = laidOut(favourites.mDataBinding.k);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        favourites.findViewById(R.id.ivCollectionShare).performClick();
        // The started intent is a chooser wrapper: the real send intent sits in its EXTRA_INTENT.
        // Its EXTRA_STREAM list holds one URI per shared item, so a size of 1 shows only the
        // selection was sent.
        Intent share = shadowOf(favourites).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        List<Uri> shared = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, shared.size());
        favourites.mDataBinding.c.performClick();
        // The backup finishes asynchronously, so the test polls for the success toast instead of
        // asserting at once.
        UploadActivityTest.waitFor(() -> favourites.getString(R.string.backups_success).equals(Toasts.latest()));
        // CloudAccount.data passes in the callback for the photo list call and returns the list.
        // One page of 100 covers every upload this test makes.
        List<Photo> cloud = CloudAccount.data(cb -> CloudAlbumModule.b().getPhotoList(null, 1, 100, cb));
        assertEquals(1, cloud.size());

        // With a backed-up one in the selection, it is left out of the upload and stays listed.
        ShadowToast.reset();
        // Position 1 joins the selection, so position 0, already backed up, is selected with it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        favourites.mDataBinding.c.performClick();
        // With a backed-up item in the selection, a tips dialog comes first; the upload goes on
        // only after its confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUploadTipsConfirm).performClick();
        UploadActivityTest.waitFor(() -> favourites.getString(R.string.backups_success).equals(Toasts.latest()));
        cloud = CloudAccount.data(cb -> CloudAlbumModule.b().getPhotoList(null, 1, 100, cb));
        // Two in all: only the newly selected picture was uploaded, and the one backed up before
        // was skipped.
        assertEquals(2, cloud.size());
        // A backup does not remove anything from the favourites.
        assertEquals(3, favourites.mDataBinding.k.getAdapter().getItemCount());

        // Select all, delete: the favourites are empty, also when opened again.
        favourites.mDataBinding.f.performClick();
        favourites.mDataBinding.e.performClick();
        assertEquals(0, favourites.mDataBinding.k.getAdapter().getItemCount());
        assertTrue(favourites.mDataBinding.h.isShown());
        assertTrue(AppPrefs.a().isEmpty());
    }
}
