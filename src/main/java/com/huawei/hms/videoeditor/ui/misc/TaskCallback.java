package com.huawei.hms.videoeditor.ui.misc;

/**
 * 回调接口
 */
public interface TaskCallback {
    /**
     * 通知方法
     */
    void onComplete();
}
