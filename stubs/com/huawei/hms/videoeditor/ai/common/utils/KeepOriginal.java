// Stand-in for the Huawei Video Editor AI kit's KeepOriginal marker (not served): keeps names from shrinking.
package com.huawei.hms.videoeditor.ai.common.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface KeepOriginal {
}
