/*
 * Holds the fixed module ID string and integer version for the image time-lapse dynamic feature
 * module as compile-time constants.
 */
package com.huawei.hms.feature.dynamic.descriptors.huawei_module_videoeditor_imagetimelapse;

import com.huawei.hms.videoeditor.ai.common.utils.KeepOriginal;

@KeepOriginal
public class ModuleDescriptor {
    public static final String MODULE_ID = "huawei_module_videoeditor_imagetimelapse";

    public static final int MODULE_VERSION = 10700300;
}
