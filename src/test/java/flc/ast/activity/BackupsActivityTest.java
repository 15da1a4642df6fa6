/*
 * Checks the 9-at-once limit when phone pictures are added to a cloud album. Ten pictures dated
 * second 0 and two dated second 1 go on the phone, and a logged-in home opens the only cloud
 * album, Trip. Its add button leads through the tips dialog to BackupsActivity. Confirming the
 * group of ten must show AddTipsDialog and keep the picker open. Switching to the group of two
 * must finish with RESULT_OK and leave exactly two photos in the album.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.valtaza.cloud.album.lib.CloudAccount;
import com.valtaza.cloud.album.lib.bean.Album;
import com.valtaza.cloud.album.lib.bean.Photo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import dshark.mine.album.R;
import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.dialog.AddTipsDialog;

/** Adding phone media to a cloud album (BackupsActivity 25) from the album's "add": at most 9 at once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackupsActivityTest {

    @After
    public void reset() {
        // Reuses UploadActivityTest's cleanup after each test.
        new UploadActivityTest().reset();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1000 by 4000 layout then creates
        // holders for the first positions. findViewHolderForAdapterPosition returns null for a
        // position with no laid-out holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void addsAtMostNineToTheAlbum() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Colors step by i * 20, so the ten files hold different pictures, and all are dated
            // second 0.
            UploadActivityTest.picture("many" + i, 0xff000000 + i * 20, 0);
        }
        UploadActivityTest.picture("few0", 0xffff0000, 1);
        UploadActivityTest.picture("few1", 0xff00ff00, 1);
        HomeActivity home = UploadActivityTest.start("13900008401");
        // Trip is made through the module's API, so the cloud list below must reach exactly one
        // item.
        CloudAccount.data(cb -> CloudAlbumModule.b().createAlbum(null, "Trip", "", "", cb));

        home.mDataBinding.c.performClick();
        ((ViewPager) home.findViewById(R.id.vpAlbum)).setCurrentItem(1);
        // The wait also covers the list view not existing yet, until the pager's second page has
        // been created and its load has finished.
        UploadActivityTest.waitFor(() -> home.findViewById(R.id.rvCloudAlbum) != null
                && ((RecyclerView) home.findViewById(R.id.rvCloudAlbum)).getAdapter().getItemCount() == 1);
        laidOut(home.findViewById(R.id.rvCloudAlbum)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llSpaceAlbum).performClick();
        AlbumDetailsActivity details = (AlbumDetailsActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
        details.findViewById(R.id.ivAlbumDetailsAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUploadTipsConfirm).performClick();
        BackupsActivity picker = (BackupsActivity) AppStart.follow(shadowOf(details).getNextStartedActivity());
        RecyclerView days = picker.mDataBinding.e;
        // Two groups are expected for the twelve pictures. Position 1 is used below as the group
        // of ten and position 0 as the group of two.
        UploadActivityTest.waitFor(() -> days.getAdapter().getItemCount() == 2);

        // The older day holds 10: confirming shows the tips and adds nothing.
        laidOut(days).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPhoneAlbumSelector).performClick();
        picker.mDataBinding.c.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AddTipsDialog);
        assertFalse(picker.isFinishing());

        // The newer day's 2 are added one after another; the screen closes with RESULT_OK.
        laidOut(days).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPhoneAlbumSelector).performClick();
        // Position 1 was tapped again just above, before this tap on position 0. The album must
        // end with exactly the two pictures of the newer group.
        laidOut(days).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPhoneAlbumSelector).performClick();
        picker.mDataBinding.c.performClick();
        // The adding runs in the background, so the test polls until the picker finishes instead
        // of checking right after the click.
        UploadActivityTest.waitFor(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The album list is read again through the API. get(0) is Trip, since it is the only
        // album.
        List<Album> list = CloudAccount.data(cb -> CloudAlbumModule.b().getAlbumList(null, 1, 100, cb));
        List<Photo> inAlbum = CloudAccount.data(cb -> CloudAlbumModule.b().getPhotoListByAlbum(null, list.get(0).getId(), 1, 100, cb));
        assertEquals(2, inAlbum.size());
    }
}
