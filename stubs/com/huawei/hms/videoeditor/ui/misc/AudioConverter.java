// Stand-in for an unidentified library's audio converter type, which debris only holds.
package com.huawei.hms.videoeditor.ui.misc;

public interface AudioConverter {
}
