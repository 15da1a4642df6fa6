package com.huawei.hms.videoeditor.ui.misc;

import com.valtaza.cloud.album.lib.PhotoUploader;
import com.valtaza.cloud.album.lib.api.PhotoApi;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.oss.ObaCreator;

/**
 * The cloud album module: the app's PhotoApi and PhotoUploader. The app server is the setting
 * cloud.album.url (default http://127.0.0.1:8080/); both are made again when it changes.
 */
public class CloudAlbumModule {
    private static String url;
    private static PhotoApi photoApi;
    private static PhotoUploader photoUploader;

    /**
     * Reads the property on every call. When it changes, a new PhotoApi is made and the uploader
     * is dropped, so c() rebuilds it on the new api.
     */
    public static synchronized PhotoApi b() {
        String setting = System.getProperty("cloud.album.url", "http://127.0.0.1:8080/");
        if (photoApi == null || !setting.equals(url)) {
            url = setting;
            photoApi = new PhotoApi(url, UserModule.userApi());
            photoUploader = null;
        }
        return photoApi;
    }

    public static synchronized PhotoUploader c() {
        // Calls b() first so a URL change is picked up before the cached uploader is reused.
        PhotoApi api = b();
        if (photoUploader == null) {
            photoUploader = new PhotoUploader(new ObaCreator(), api);
        }
        return photoUploader;
    }
}
