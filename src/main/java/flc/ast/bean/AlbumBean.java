package flc.ast.bean;

import stark.common.basic.bean.BaseBean;

/**
 * A local album: type 1 is a public album, 2 a private one. Saved as JSON by AlbumListStore, so
 * the fields stay plain.
 */
public class AlbumBean extends BaseBean {

    private String albumName;
    private String albumPath;
    private String albumCover;
    private int albumNum;
    /**
     * Has no setter: public or private is fixed when the album is made.
     */
    private int albumType;

    public AlbumBean(String albumName, String albumPath, String albumCover, int albumNum, int albumType) {
        this.albumName = albumName;
        this.albumPath = albumPath;
        this.albumCover = albumCover;
        this.albumNum = albumNum;
        this.albumType = albumType;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    /** A new path moves the album's folder: a cover inside the folder moves with it. */
    public void setAlbumPath(String albumPath) {
        // Only a cover inside the folder changes: "/a/X/1.jpg" with "/a/X" moved to "/a/Y" gives
        // "/a/Y/1.jpg". The "/" keeps "/a/X2/..." as it was. The cover must not be null.
        albumCover = albumCover.replace(this.albumPath + "/", albumPath + "/");
        this.albumPath = albumPath;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    public int getAlbumNum() {
        return albumNum;
    }

    public void setAlbumNum(int albumNum) {
        this.albumNum = albumNum;
    }

    public int getAlbumType() {
        return albumType;
    }
}
