/*
 * Declares three callbacks, onStart, onStop and onDestroy, that every implementer must define.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface ComponentLifecycle {
    void onStart();

    void onStop();

    void onDestroy();
}
