package com.huawei.hms.videoeditor.ui.misc;

import com.selranor.bottomtrackviewlib.entity.AudioInfoEntity;

/**
 * Listener of the audio track container: edit mode changed, a tap, an audio moved to [insertTime, endTime].
 */
public interface s9 {
    void a(boolean editMode);

    void b();

    void c(AudioInfoEntity audioInfo, long insertTime, long endTime);
}
