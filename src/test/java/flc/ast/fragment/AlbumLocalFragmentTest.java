/*
 * Renames a stored album through its menu on the album page. It checks that the stored path
 * follows the new name and that the stored cover still points to a file on disk. The album list
 * and the cover file are written before launch so the page has one item at position 0. After each
 * test the prefs are cleared through `LocalFragmentTest.forget` and an empty album list is saved,
 * so no album leaks into later tests.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.huawei.hms.videoeditor.ui.misc.AlbumListStore;

import dshark.mine.album.R;

import flc.ast.AppStart;
import flc.ast.HomeActivity;
import flc.ast.bean.AlbumBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AlbumLocalFragmentTest {
    @After
    public void forgetAlbums() {
        LocalFragmentTest.forget();
        AlbumListStore.saveAlbums(new ArrayList<>());
    }

    @Test
    public void renamingAnAlbumFromTheAlbumPageKeepsItsCover() {
        LocalFragmentTest.phone();
        // The cover lies inside the album's own folder, so after the rename the stored cover path
        // must name a file that still exists; the assertion message prints that path when it does
        // not.
        String cover = PathUtils.getFilesPathExternalFirst() + "/app/Trip/1.png";
        FileIOUtils.writeFileFromString(cover, "picture");
        AlbumListStore.saveAlbums(List.of(new AlbumBean("Trip", "/app/Trip", cover, 1, 1)));
        HomeActivity home = (HomeActivity) AppStart.launch();
        // Clicking the binding's `c` view shows the page holding `rvAlbumLocal`. Idling the main
        // looper lets that list bind, so position 0 has a view holder to click.
        home.mDataBinding.c.performClick();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) home.findViewById(R.id.rvAlbumLocal)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.ivLocalMore).performClick();
        // Each dialog is fetched again as the latest one, because every click here opens the next
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivMoreRename).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etRename)).setText("Holiday");
        ShadowDialog.getLatestDialog().findViewById(R.id.ivRenameConfirm).performClick();

        AlbumBean stored = AlbumListStore.loadAlbums().get(0);
        assertEquals("/app/Holiday", stored.getAlbumPath());
        assertTrue("cover " + stored.getAlbumCover(), new File(stored.getAlbumCover()).exists());
    }
}
