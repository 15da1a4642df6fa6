// Stand-in for the Huawei network kit's Call (the kit is not served); its callers use only the type.
package com.huawei.hms.videoeditor.ui.misc;

public interface Call {
}
