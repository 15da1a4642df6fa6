// Stand-in for the Huawei network kit's parsed task result type (the kit is not served).
package com.huawei.hms.videoeditor.ui.misc;

public interface ResultEntity {
}
