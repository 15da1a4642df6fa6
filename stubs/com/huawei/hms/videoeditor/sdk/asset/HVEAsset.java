// Stand-in for the Huawei Video Editor SDK's asset (the SDK is not served); callers hold it only.
package com.huawei.hms.videoeditor.sdk.asset;

public class HVEAsset {
}
