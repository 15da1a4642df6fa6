package com.selranor.bottomtrackviewlib;

/**
 * Modes of the track views.
 */
public class TrackModel {
    /** How the clip track is used: OPERATION lets the user drag its handles. */
    public enum ClipVideoMode {
        /**
         * Each of these enums has a single value, so ScrollClipVideoTrackView's setters take that
         * value or null.
         */
        OPERATION
    }

    /** What the handles of the clip track choose: CLIP keeps the part between them. */
    public enum ClipMode {
        CLIP
    }

    /** Which tracks the bottom track view shows under the video track. */
    public enum VideoTrackModel {
        NORMAL,
        NORMAL_VIDEO_ONLY_CROP,
        SIMPLE_AND_NO_AUDIO_TRACK,
        SIMPLE_ONLY_VIDEO_AND_SUBTITLE,
        SIMPLE_ONLY_VIDEO_AND_STICKER,
        SIMPLE_ONLY_VIDEO_AND_RECORD,
        SIMPLE_ONLY_VIDEO_AND_TRANSITION,
        SIMPLE_ONLY_VIDEO_AND_FILTER,
        SIMPLE_ONLY_VIDEO_AND_MUSIC,
        SIMPLE_ONLY_VIDEO_AND_SUBTITLE_WITH_GIF
    }
}
