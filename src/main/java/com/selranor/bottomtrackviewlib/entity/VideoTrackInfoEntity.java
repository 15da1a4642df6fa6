package com.selranor.bottomtrackviewlib.entity;

/**
 * One clip on the video track.
 */
public class VideoTrackInfoEntity {
}
