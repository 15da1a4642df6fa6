/*
 * Checks the manage space screen against two pictures backed up to a fresh cloud account. The
 * helpers and the cleanup come from UploadActivityTest. open backs up the phone's media from the
 * home screen, waits for the backup to end and follows the mine page's manage space row. It then
 * waits until the day list has rows, and RecycleBinActivityTest reuses it. The test reads the
 * used, percent and count labels. It then deletes the newest day into the recycle bin and checks
 * the cloud's kept and binned lists.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.huawei.hms.videoeditor.ui.misc.w11;
import com.huawei.hms.videoeditor.ui.misc.BackupQueue;
import com.valtaza.cloud.album.lib.CloudAccount;
import com.valtaza.cloud.album.lib.bean.Photo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import dshark.mine.album.R;
import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.Toasts;

/** Manage space from the mine page: used/total of the quota, and deleting a day's items into the recycle bin. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageSpaceActivityTest {

    @After
    public void reset() {
        // Uses UploadActivityTest's cleanup through a new instance, so each test starts from the
        // same account and media state.
        new UploadActivityTest().reset();
    }

    /** Backs up the phone's media from the space tab and opens manage space from the mine page. */
    static ManageSpaceActivity open(HomeActivity home) {
        AppStart.follow(shadowOf(UploadActivityTest.backUpAll(home)).getNextStartedActivity());
        // Polls until BackupQueue.b().b reads false; manage space is opened only after that.
        UploadActivityTest.waitFor(() -> !BackupQueue.b().b);
        home.mDataBinding.e.performClick();
        home.findViewById(R.id.tvMineManageSpace).performClick();
        ManageSpaceActivity manage = (ManageSpaceActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
        // The day rows can arrive after the activity starts, so the helper waits instead of
        // returning an empty list.
        UploadActivityTest.waitFor(() -> manage.mDataBinding.rvManageSpace.getAdapter().getItemCount() > 0);
        return manage;
    }

    @Test
    public void showsUsedOfTotalAndDeletesADay() throws Exception {
        File old = UploadActivityTest.picture("older", 0xffff0000, 0);
        File last = UploadActivityTest.picture("newer", 0xff00ff00, 1);
        ManageSpaceActivity manage = open(UploadActivityTest.start("13900008101"));

        // Used space is the two files' sizes added together and formatted with one decimal, so the
        // label reads that value followed by "/500.0MB".
        String used = ConvertUtils.byte2FitMemorySize(old.length() + last.length(), 1);
        assertEquals(used + "/500.0MB", manage.mDataBinding.tvManageSpaceMemory.getText().toString());
        assertEquals("100%", manage.mDataBinding.tvManageSpacePercent.getText().toString());
        assertEquals("2 photos, 0 videos", manage.mDataBinding.tvManageSpaceCount.getText().toString());

        // Select the newest day, delete, keep it in the recycle bin.
        manage.mDataBinding.tvManageSpaceEdit.performClick();
        RecyclerView days = manage.mDataBinding.rvManageSpace;
        // Measures and lays out by hand so view holders exist; findViewHolderForAdapterPosition
        // returns null for a list that was never laid out.
        days.measure(0, 0);
        days.layout(0, 0, 1000, 2000);
        days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPhoneAlbumSelector).performClick();
        manage.mDataBinding.ivManageSpaceDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRecycleConfirm).performClick();
        // The adapter is cast to w11 to read its data; the wait ends once only one day is left.
        UploadActivityTest.waitFor(() -> ((w11) days.getAdapter()).getData().size() == 1);
        assertEquals(manage.getString(R.string.delete_success), Toasts.latest());
        assertEquals("1 photos, 0 videos", manage.mDataBinding.tvManageSpaceCount.getText().toString());
        // CloudAccount.data turns the callback query into a returned list; the first page of up to
        // 100 items is read from each list.
        List<Photo> left = CloudAccount.data(cb -> CloudAlbumModule.b().getPhotoList(null, 1, 100, cb));
        assertEquals(1, left.size());
        List<Photo> binned = CloudAccount.data(cb -> CloudAlbumModule.b().getDeletePhotoList(null, 1, 100, cb));
        // The deleted picture moved into the bin and was not removed, so one item sits on each
        // side.
        assertEquals(1, binned.size());
    }
}
