/*
 * Holds one shared constant: a boxed Integer default code of 11.
 */
package com.huawei.hms.videoeditor.ui.misc;

public final class Defaults {
    public static final Integer DEFAULT_CODE = 11;
}
