// Stand-in for ExoPlayer's ParserException (ExoPlayer 2 is not served): a media parsing failure.
package com.huawei.hms.videoeditor.ui.misc;

import java.io.IOException;

public class MediaParseException extends IOException {
}
