package com.valtaza.cloud.album.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.huawei.hms.videoeditor.ui.misc.n7;
import com.huawei.hms.videoeditor.ui.misc.rj;
import com.huawei.hms.videoeditor.ui.misc.ze1;
import com.valtaza.cloud.album.lib.bean.Photo;
import com.valtaza.cloud.album.lib.bean.UploadPhoto;
import com.valtaza.cloud.server.CloudServerStandIn;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.UserApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import stark.common.basic.retrofit.INewReqRetCallback;

/** The cloud album as the app calls it (rj.b() PhotoApi, rj.c() PhotoUploader) against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudAlbumTest {

    @After
    public void defaultQuota() {
        System.clearProperty("cloud.quota.bytes");
    }

    /** Starts the stand-ins and logs the phone in with the SMS code issued for it. */
    public static void login(String phone) throws Exception {
        CloudServerStandIn.startLocal();
        UserModule.userApi().getVerifyCode(null, phone, (code, msg, sent) -> { });
        ShadowLooper.idleMainLooper();
        await(cb -> UserModule.userApi().registerLoginByCode(null, phone, UserApi.issuedCode(phone), cb));
    }

    /** Runs the main looper until the callback came; returns its code and data. */
    public static Object[] await(Consumer<INewReqRetCallback> call) throws InterruptedException {
        AtomicReference<Object[]> result = new AtomicReference<>();
        call.accept((code, msg, data) -> result.set(new Object[]{code, data}));
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return result.get();
    }

    public static <T> T data(Consumer<INewReqRetCallback> call) throws InterruptedException {
        Object[] result = await(call);
        assertEquals(0, result[0]);
        return (T) result[1];
    }

    /** Uploads a picture made here as BackupsActivity does; returns the uploader's verdict. */
    static boolean upload(Integer albumId, File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Photo photo = new Photo();
        photo.type = 1;
        photo.md5sum = FileUtils.getFileMD5ToString(file);
        photo.size = file.length();
        photo.shooting_time = file.lastModified();
        photo.city = "";
        AtomicReference<Boolean> done = new AtomicReference<>();
        rj.c().asyncUpload(albumId, new UploadPhoto(Uri.fromFile(file), ".png", photo), new PhotoUploader.UploadCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(boolean success) {
                done.set(success);
            }
        });
        for (int i = 0; i < 1000 && done.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return done.get();
    }

    public static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    }

    @Test
    public void createAlbumUploadPictureListRecycleAndRestore() throws Exception {
        login("13900002222");
        int albumId = CloudAlbumTest.<Integer>data(cb -> rj.b().createAlbum(null, "Trip", "", "", cb));
        File red = file("red.png");
        assertEquals(true, upload(albumId, red, Color.RED));

        List<Photo> listed = data(cb -> rj.b().getPhotoListByAlbum(null, albumId, 1, 100, cb));
        assertEquals(1, listed.size());
        Photo stored = listed.get(0);
        assertEquals(FileUtils.getFileMD5ToString(red), stored.md5sum);
        assertEquals(40, stored.width);
        try (InputStream in = new URL(stored.url).openStream()) {
            assertArrayEquals(FileIOUtils.readFile2BytesByStream(red), in.readAllBytes());
        }

        List<Integer> ids = Collections.singletonList(stored.id);
        assertEquals(true, CloudAlbumTest.<Boolean>data(cb -> rj.b().deletePhoto(null, ids, true, cb)));
        assertNull(CloudAlbumTest.<Object>data(cb -> rj.b().getPhotoListByAlbum(null, albumId, 1, 100, cb)));
        List<Photo> bin = data(cb -> rj.b().getDeletePhotoList(null, 1, 100, cb));
        assertEquals(stored.id, bin.get(0).id);

        assertEquals(true, CloudAlbumTest.<Boolean>data(cb -> rj.b().recycleBinRecover(null, ids, cb)));
        assertNull(CloudAlbumTest.<Object>data(cb -> rj.b().getDeletePhotoList(null, 1, 100, cb)));
        List<Photo> back = data(cb -> rj.b().getPhotoListByAlbum(null, albumId, 1, 100, cb));
        assertEquals(stored.id, back.get(0).id);
    }

    @Test
    public void forgedTokenIsRefused() throws Exception {
        login("13900003333");
        UserModule.userManager().getUserLiveData().getValue().token = "forged";
        Object[] result = await(cb -> rj.b().createAlbum(null, "Trip", "", "", cb));
        assertNotEquals(0, result[0]);
        assertNull(result[1]);
    }

    @Test
    public void deletedForGoodLeavesTheBinCannotBeRecoveredAndFreesSpace() throws Exception {
        login("13900004444");
        File blue = file("blue.png");
        assertEquals(true, upload(null, blue, Color.BLUE));
        List<Photo> listed = data(cb -> rj.b().getPhotoList(null, 1, 100, cb));
        List<Integer> ids = Collections.singletonList(listed.get(0).id);
        assertEquals(blue.length(), (long) CloudAlbumTest.<Long>data(cb -> rj.b().getUserPhotoUseSpace(null, cb)));

        data(cb -> rj.b().deletePhoto(null, ids, false, cb));
        data(cb -> rj.b().recycleBinRecover(null, ids, cb));
        assertNull(CloudAlbumTest.<Object>data(cb -> rj.b().getDeletePhotoList(null, 1, 100, cb)));
        assertNull(CloudAlbumTest.<Object>data(cb -> rj.b().getPhotoList(null, 1, 100, cb)));
        assertEquals(0L, (long) CloudAlbumTest.<Long>data(cb -> rj.b().getUserPhotoUseSpace(null, cb)));
    }

    @Test
    public void uploadOverTheQuotaIsRefusedAndSpaceReachesN7() throws Exception {
        login("13900005555");
        File green = file("green.png");
        assertEquals(true, upload(null, green, Color.GREEN));
        System.setProperty("cloud.quota.bytes", String.valueOf(green.length() + 10));
        assertEquals(false, upload(null, file("yellow.png"), Color.YELLOW));

        ze1.a(null);
        ze1.b(null);
        for (int i = 0; i < 1000 && (n7.b() == 0 || n7.c() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(green.length() + 10, n7.b());
        assertEquals(green.length(), n7.c());
    }
}
