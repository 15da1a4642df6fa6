package com.huawei.hms.videoeditor;

/**
 * Event keys and their free-use limits; each key pairs with a count constant below.
 */
public interface UsEventConst {
    String private_album = "private_album";
    String open_album = "open_album";
    String video_template = "video_template";
    String download_photo = "download_photo";
    /**
     * cloud event key
     */
    String cloud_download_photo = "cloud_download_photo";
    /**
     * Cloud counterparts of the open_album and private_album keys.
     */
    String cloud_open_album = "cloud_open_album";
    String cloud_private_album = "cloud_private_album";

    /**
     * video_template's free count
     */
    int VIDEO_TEMPLATE_FREE_TIMES = 3;

    /**
     * download_photo's free count
     */
    int DOWNLOAD_PHOTO_FREE_TIMES = 6;
    /**
     * Free counts for the private_album and open_album events.
     */
    int PRIVATE_ALBUM_FREE_NUM = 2;
    int OPEN_ALBUM_FREE_NUM = 2;
    /**
     * cloud_download_photo's free count
     */
    int CLOUD_DOWNLOAD_PHOTO_FREE_TIMES = 6;
    /**
     * private space open count
     */
    int CLOUD_PRIVATE_ALBUM_FREE_NUM = 2;
    /***
     * cloud project open count
     */
    int CLOUD_OPEN_ALBUM_FREE_NUM = 2;
}
