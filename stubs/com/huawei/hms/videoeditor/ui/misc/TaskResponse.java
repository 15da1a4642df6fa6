// Stand-in for the Huawei network kit's task response (the kit is not served).
package com.huawei.hms.videoeditor.ui.misc;

import java.io.Closeable;

public interface TaskResponse<R extends ResultEntity> {
    int getErrorCode();

    String getMessage();

    TaskError getError();

    Closeable getRawResponse();
}
