package flc.ast.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.huawei.hms.videoeditor.ui.misc.oa;
import com.huawei.hms.videoeditor.ui.misc.zn1;
import com.valtaza.cloud.album.lib.CloudAlbumTest;
import com.valtaza.cloud.album.lib.bean.Photo;
import com.huawei.hms.videoeditor.ui.misc.rj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import dshark.mine.album.R;
import flc.ast.AppStart;
import flc.ast.bean.PhoneAlbumBean;

/**
 * The backup queue screen, started as BackupsActivity (type 24) starts it: the chosen items in the
 * shared selection oa, uploadStatus 24.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadActivityTest {
    @Test
    public void threePicturesAndAVideoReachDone() throws Exception {
        CloudAlbumTest.login("13900007777");
        oa.f().a.clear();
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colours.length; i++) {
            File file = CloudAlbumTest.file("pic" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            oa.f().b(item(file, 18), true);
        }
        File video = CloudAlbumTest.file("clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write("a short clip".getBytes());
        }
        Bitmap frame = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video)), 0, frame);
        oa.f().b(item(video, 19), true);
        UploadActivity.uploadStatus = 24;

        UploadActivity activity = (UploadActivity) AppStart.follow(new Intent(RuntimeEnvironment.getApplication(), UploadActivity.class));
        for (int i = 0; i < 2000 && zn1.b().b; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.findViewById(R.id.rvUpload);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> states = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            states.add(((TextView) list.getChildAt(i).findViewById(R.id.tvUploadStatus)).getText().toString());
        }
        assertEquals(List.of("Done", "Done", "Done", "Done"), states);
        List<Photo> listed = CloudAlbumTest.data(cb -> rj.b().getPhotoList(null, 1, 100, cb));
        assertEquals(4, listed.size());
    }

    private static PhoneAlbumBean.ClassBean item(File file, int type) {
        PhoneAlbumBean.ClassBean bean = new PhoneAlbumBean.ClassBean(file.getPath(), "", "", 0, type == 19 ? 1000 : 0, type,
                FileUtils.getFileMD5ToString(file), 0);
        bean.setUriString(Uri.fromFile(file).toString());
        bean.setSize(file.length());
        return bean;
    }
}
