package com.huawei.hms.videoeditor.ui.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.cloud.album.lib.CloudAlbumTest;
import com.valtaza.cloud.album.lib.bean.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.PhoneAlbumBean;

/** The backup queue as UploadActivity starts it: zn1 holds the items, vn1 uploads them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackupQueueTest {
    @Test
    public void queuedPictureIsBackedUpAndListenersHearIt() throws Exception {
        CloudAlbumTest.login("13900006666");
        File file = CloudAlbumTest.file("queued.png");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhoneAlbumBean.ClassBean bean = new PhoneAlbumBean.ClassBean(file.getPath(), null, null, 0, 0, 18,
                FileUtils.getFileMD5ToString(file), 0);
        bean.setUriString(Uri.fromFile(file).toString());
        bean.setSize(file.length());
        List<Object> heard = new ArrayList<>();
        zn1 manager = zn1.b();
        manager.a(new zn1.a() {
            @Override
            public void a() {
                heard.add("done");
            }

            @Override
            public void b(PhoneAlbumBean.ClassBean item) {
                heard.add(item);
            }
        });
        manager.a.add(bean);
        manager.b = true;
        manager.c = 0;
        new Thread(new vn1(manager)).start();
        for (int i = 0; i < 1000 && !heard.contains("done"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        assertEquals(List.of(bean, "done"), heard);
        assertEquals(1, bean.getStatus());
        assertFalse(manager.b);
        List<Photo> listed = CloudAlbumTest.data(cb -> rj.b().getPhotoList(null, 1, 100, cb));
        assertEquals(bean.getMd5String(), listed.get(0).md5sum);
    }
}
