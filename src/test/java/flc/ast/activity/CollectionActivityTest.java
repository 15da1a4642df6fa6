package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.misc.n7;
import com.huawei.hms.videoeditor.ui.misc.rj;
import com.valtaza.cloud.album.lib.CloudAccount;
import com.valtaza.cloud.album.lib.bean.Photo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import dshark.mine.album.R;
import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.Toasts;

/** Favourites: two pictures favoured in the viewer are listed on the mine page's favourites, backed up and removed there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionActivityTest {

    @After
    public void reset() {
        new UploadActivityTest().reset();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Opens picture {@code index} of the phone gallery's first day in the viewer and favours it. */
    private static void favour(HomeActivity home, int index) {
        RecyclerView days = laidOut(home.findViewById(R.id.rvLocalList));
        RecyclerView pictures = laidOut(days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvPhoneAlbumImage));
        pictures.findViewHolderForAdapterPosition(index).itemView.performClick();
        ActivityController<CloudSeeActivity> viewer = Robolectric.buildActivity(CloudSeeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        viewer.get().findViewById(R.id.ivCloudSeeCollection).performClick();
        viewer.get().findViewById(R.id.ivCloudSeeBack).performClick();
        viewer.pause().stop().destroy();
    }

    @Test
    public void favouredInTheViewerThenBackedUpAndRemoved() throws Exception {
        UploadActivityTest.picture("first", 0xffff0000, 0);
        UploadActivityTest.picture("second", 0xff00ff00, 0);
        HomeActivity home = UploadActivityTest.start("13900008201");
        UploadActivityTest.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rvLocalList)).getAdapter().getItemCount() > 0);
        favour(home, 0);
        favour(home, 1);

        home.mDataBinding.e.performClick();
        home.findViewById(R.id.tvMineCollection).performClick();
        CollectionActivity favourites = (CollectionActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
        assertEquals(2, favourites.mDataBinding.k.getAdapter().getItemCount());
        assertEquals("2 photos, 0 videos", favourites.mDataBinding.l.getText().toString());

        // Manage, select all, back up: both reach the cloud.
        favourites.mDataBinding.m.performClick();
        favourites.mDataBinding.f.performClick();
        favourites.mDataBinding.c.performClick();
        UploadActivityTest.waitFor(() -> favourites.getString(R.string.backups_success).equals(Toasts.latest()));
        List<Photo> cloud = CloudAccount.data(cb -> rj.b().getPhotoList(null, 1, 100, cb));
        assertEquals(2, cloud.size());

        // Delete: the favourites are empty, also when opened again.
        favourites.mDataBinding.e.performClick();
        assertEquals(0, favourites.mDataBinding.k.getAdapter().getItemCount());
        assertTrue(favourites.mDataBinding.h.isShown());
        assertTrue(n7.a().isEmpty());
    }
}
