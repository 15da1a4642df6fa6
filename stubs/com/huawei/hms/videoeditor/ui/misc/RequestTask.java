// Stand-in for the Huawei network kit's RequestTask (the kit is not served): only its callback type is named.
package com.huawei.hms.videoeditor.ui.misc;

public interface RequestTask {
    interface Callback {
    }
}
