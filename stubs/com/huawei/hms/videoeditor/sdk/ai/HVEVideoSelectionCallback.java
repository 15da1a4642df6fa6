// Stand-in for the Huawei Video Editor SDK's AI video-selection callback (the SDK is not served).
package com.huawei.hms.videoeditor.sdk.ai;

public interface HVEVideoSelectionCallback {
    void onResult(long resultId);
}
