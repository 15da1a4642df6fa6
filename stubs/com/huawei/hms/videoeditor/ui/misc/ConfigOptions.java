// Stand-in for the options bean of an unidentified library that MediaConfig holds; it is only made.
package com.huawei.hms.videoeditor.ui.misc;

public class ConfigOptions {
}
