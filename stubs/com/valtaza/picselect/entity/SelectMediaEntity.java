/*
 * Stand-in for the picture selector's SelectMediaEntity (com.valtaza.picselect; not served): one
 * picture or video of the phone's media store.
 */
package com.valtaza.picselect.entity;

public class SelectMediaEntity {
    private final String path;
    private final long dateAdded;
    private final long duration;

    /** dateAdded in seconds (as MediaStore keeps it), duration in ms (0 for a picture). */
    public SelectMediaEntity(String path, long dateAdded, long duration) {
        this.path = path;
        this.dateAdded = dateAdded;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public long getDuration() {
        return duration;
    }
}
