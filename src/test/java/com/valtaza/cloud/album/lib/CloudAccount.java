package com.valtaza.cloud.album.lib;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.huawei.hms.videoeditor.ui.misc.CloudAlbumModule;
import com.valtaza.cloud.album.lib.bean.Photo;
import com.valtaza.cloud.album.lib.bean.UploadPhoto;
import com.valtaza.cloud.server.CloudServerStandIn;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.UserApi;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import stark.common.basic.retrofit.INewReqRetCallback;

/** Test helpers: a logged-in account on the cloud stand-ins, its backups and the cloud album's answers. */
public final class CloudAccount {
    private CloudAccount() {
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
        // Only code and data are kept and msg is dropped; if the callback fires twice, the later
        // reply wins.
        AtomicReference<Object[]> result = new AtomicReference<>();
        call.accept((code, msg, data) -> result.set(new Object[]{code, data}));
        // At most 3000 rounds of 10 ms sleep, about 30 s plus looper time; after that the result
        // stays null.
        for (int i = 0; i < 3000 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return result.get();
    }

    /**
     * Fails unless the code is the Integer 0, so a Long 0 is not equal. On timeout the result is
     * null and result[0] throws NullPointerException. The cast is unchecked, so a wrong T fails
     * only where the caller uses the value.
     */
    public static <T> T data(Consumer<INewReqRetCallback> call) throws InterruptedException {
        Object[] result = await(call);
        assertEquals(0, result[0]);
        return (T) result[1];
    }

    /** Backs the file up (type 1 a picture, 2 a video) into the album as the upload queue does. */
    public static void backUp(Integer albumId, File file, int type) throws InterruptedException {
        Photo photo = new Photo();
        photo.type = type;
        photo.md5sum = FileUtils.getFileMD5ToString(file);
        photo.size = file.length();
        photo.shooting_time = file.lastModified();
        photo.city = "";
        AtomicReference<Boolean> done = new AtomicReference<>();
        // The suffix keeps its dot, as in ".png"; a name without a dot makes substring(-1) throw.
        String suffix = file.getName().substring(file.getName().lastIndexOf('.'));
        CloudAlbumModule.c().asyncUpload(albumId, new UploadPhoto(Uri.fromFile(file), suffix, photo), new PhotoUploader.UploadCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(boolean success) {
                done.set(success);
            }
        });
        for (int i = 0; i < 3000 && done.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Fails on a timeout (null) as well as on a failed upload.
        assertEquals("backed up", true, done.get());
    }

    public static File file(String name) {
        // Only names a path under the cache directory; nothing is created.
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    }
}
