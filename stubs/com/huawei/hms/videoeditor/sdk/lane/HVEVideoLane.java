// Stand-in for the Huawei Video Editor SDK's video lane (the SDK is not served); callers hold it only.
package com.huawei.hms.videoeditor.sdk.lane;

public class HVEVideoLane {
}
