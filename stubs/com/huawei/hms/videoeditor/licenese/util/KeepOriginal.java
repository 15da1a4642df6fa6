// Stand-in for the Huawei Video Editor SDK's licence KeepOriginal marker (not served): keeps names from shrinking.
package com.huawei.hms.videoeditor.licenese.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
public @interface KeepOriginal {
}
