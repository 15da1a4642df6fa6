// Stand-in for the unidentified owner type that LinkedHashSetProvider is made with; only the type is named.
package com.huawei.hms.videoeditor.ui.misc;

public class Owner {
}
