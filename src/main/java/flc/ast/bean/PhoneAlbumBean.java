package flc.ast.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import stark.common.basic.bean.SelBean;

/**
 * One day of phone or cloud media. The items are saved as JSON (favourites), so their fields stay
 * plain.
 */
public class PhoneAlbumBean extends SelBean {

    private String date;
    private List<ClassBean> classBeanList;

    public PhoneAlbumBean(String date, List<ClassBean> classBeanList) {
        this.date = date;
        this.classBeanList = classBeanList;
    }

    public String getDate() {
        return date;
    }

    public List<ClassBean> getClassBeanList() {
        return classBeanList;
    }

    /** A copy with its own list holding the same items, so filtering the copy leaves this group whole. */
    public PhoneAlbumBean lightCopy() {
        // The items are shared, so selecting one in the copy selects it here too.
        PhoneAlbumBean copy = new PhoneAlbumBean(date, new ArrayList<>(classBeanList));
        copy.setSelected(isSelected());
        return copy;
    }

    public static class ClassBean extends SelBean {

        /** 1 uploading, 2 uploaded, 3 failed. */
        public int uploadStatus;
        public int uploadProgress;

        private String path;
        private String previewPath;
        private String thumbPath;
        private int imageId;
        private long duration;
        /** 18 image, 19 video, 0 other. */
        private int type;
        /**
         * Sent as md5sum when the item is added to the cloud.
         */
        private String md5String;
        /** 1 when the item is already in the cloud. */
        private int status;
        /**
         * May stay null; AddActivity then builds the Uri from the path.
         */
        private String uriString;
        private long size;
        /**
         * Sent as shooting_time when the item is added to the cloud.
         */
        private long shootTime;

        /**
         * uriString, size and shootTime are not taken here; they stay null or 0 until set.
         */
        public ClassBean(String path, String previewPath, String thumbPath, int imageId, long duration, int type,
                         String md5String, int status) {
            this.path = path;
            this.previewPath = previewPath;
            this.thumbPath = thumbPath;
            this.imageId = imageId;
            this.duration = duration;
            this.type = type;
            this.md5String = md5String;
            this.status = status;
        }

        public String getPath() {
            return path;
        }

        public String getPreviewPath() {
            return previewPath;
        }

        public String getThumbPath() {
            return thumbPath;
        }

        public int getImageId() {
            return imageId;
        }

        public long getDuration() {
            return duration;
        }

        public int getType() {
            return type;
        }

        public String getMd5String() {
            return md5String;
        }

        public void setMd5String(String md5String) {
            this.md5String = md5String;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUriString() {
            return uriString;
        }

        public void setUriString(String uriString) {
            this.uriString = uriString;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public long getShootTime() {
            return shootTime;
        }

        public void setShootTime(long shootTime) {
            this.shootTime = shootTime;
        }

        /** The same media is the same path, also across reloads (upload queue, favourites, viewer). */
        @Override
        public boolean equals(Object o) {
            // Only the path counts: items with the same path but a different status, id or type
            // are equal, and two null paths are equal.
            return o instanceof ClassBean && Objects.equals(path, ((ClassBean) o).path);
        }

        @Override
        public int hashCode() {
            // Matches equals, so sets and maps find items by path.
            return Objects.hashCode(path);
        }
    }
}
