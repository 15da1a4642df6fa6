// Stand-in for ExoPlayer's TransferListener (ExoPlayer 2 is not served); its callers use only the type.
package com.huawei.hms.videoeditor.ui.misc;

public interface TransferListener {
}
