// Stand-in for the Huawei network kit's task error type (the kit is not served).
package com.huawei.hms.videoeditor.ui.misc;

public interface TaskError {
}
