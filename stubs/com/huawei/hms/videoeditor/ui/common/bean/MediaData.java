// Stand-in for the Huawei video editor UI's media item (the editor is not served); callers hold it only.
package com.huawei.hms.videoeditor.ui.common.bean;

public class MediaData {
}
