/*
 * Tests the cloud recycle bin after two pictures have been backed up and deleted from manage
 * space. ManageSpaceActivityTest.open does the backup. The test selects all, deletes into the bin,
 * then opens the bin's cloud page from the mine page. Restoring is tried while unpaid and then
 * after UserSysEventProxy.setPaidForTest(true), and the other item is then deleted for good. cloud
 * reads the binned or the kept list after each step. The paid flag and the upload state are reset
 * after the test.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.valtaza.cloud.album.lib.CloudAccount;
import com.valtaza.cloud.album.lib.bean.Photo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import dshark.mine.album.R;
import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.Toasts;
import stark.common.basic.event.usersys.UserSysEventProxy;

/** The cloud recycle bin: lists deleted items; restoring needs VIP (unpaid is refused); deleting for good. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecycleBinActivityTest {

    @After
    public void reset() {
        // The paid flag is static, so it is reset before other tests run.
        UserSysEventProxy.setPaidForTest(false);
        new UploadActivityTest().reset();
    }

    /**
     * Passing true reads the binned list and false the kept list. After the last item leaves the
     * bin, the binned list comes back null, not empty.
     */
    private static List<Photo> cloud(boolean binned) throws InterruptedException {
        return CloudAccount.data(cb -> {
            if (binned) {
                CloudAlbumModule.b().getDeletePhotoList(null, 1, 100, cb);
            } else {
                CloudAlbumModule.b().getPhotoList(null, 1, 100, cb);
            }
        });
    }

    /** Taps the item in the bin's first day (in edit mode this selects it). */
    private static void tap(RecyclerView days, int index) {
        // Both the day list and the first day's item list are laid out by hand, so their view
        // holders exist; index counts items within that first day.
        days.measure(0, 0);
        days.layout(0, 0, 1000, 2000);
        RecyclerView items = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvPhoneAlbumImage);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        items.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    @Test
    public void listsDeletedItemsRestoresOnlyWhenPaidAndDeletesForGood() throws Exception {
        UploadActivityTest.picture("kept", 0xffff0000, 0);
        UploadActivityTest.picture("gone", 0xff00ff00, 1);
        HomeActivity home = UploadActivityTest.start("13900008301");
        ManageSpaceActivity manage = ManageSpaceActivityTest.open(home);
        manage.mDataBinding.tvManageSpaceEdit.performClick();
        manage.mDataBinding.ivManageSpaceSelectAll.performClick();
        manage.mDataBinding.ivManageSpaceDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRecycleConfirm).performClick();
        // Waits for the empty view before leaving; manage space is finished so home starts the
        // bin.
        UploadActivityTest.waitFor(() -> manage.mDataBinding.llManageSpaceEmpty.isShown());
        manage.finish();

        home.findViewById(R.id.tvMineRecycleBin).performClick();
        RecycleBinActivity bin = (RecycleBinActivity) AppStart.follow(shadowOf(home).getNextStartedActivity());
        // Calls setCurrentItem(1) on i; the rvRecycleCloud list is then looked up on that page.
        bin.mDataBinding.i.setCurrentItem(1);
        RecyclerView days = bin.findViewById(R.id.rvRecycleCloud);
        // Both binned items are expected under a single day row.
        UploadActivityTest.waitFor(() -> days.getAdapter().getItemCount() == 1);

        // Long-press enters edit mode; the first item is selected; restore is refused while unpaid.
        days.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        tap(days, 0);
        bin.mDataBinding.d.performClick();
        // This refusal is read through ShadowToast; the bin still holds both items.
        assertEquals("Payment is not available", ShadowToast.getTextOfLatestToast());
        assertEquals(2, cloud(true).size());

        UserSysEventProxy.setPaidForTest(true);
        // The same click, now paid, restores the selected item into the kept list.
        bin.mDataBinding.d.performClick();
        UploadActivityTest.waitFor(() -> bin.getString(R.string.recovery_success).equals(Toasts.latest()));
        assertEquals(1, cloud(false).size());

        // The other item is deleted for good.
        tap(days, 0);
        bin.mDataBinding.c.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivPermanentDeleteConfirm).performClick();
        UploadActivityTest.waitFor(() -> bin.getString(R.string.delete_success).equals(Toasts.latest()));
        assertNull(cloud(true));
        assertEquals(1, cloud(false).size());
        // The no-data view sits two parents above the day list and shows once the bin is empty.
        assertEquals(View.VISIBLE, ((View) days.getParent().getParent()).findViewById(R.id.ivNoData).getVisibility());
    }
}
