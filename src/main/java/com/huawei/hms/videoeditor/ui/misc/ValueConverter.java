/*
 * Contract for converting a value, with isSupported telling whether a converter handles a given
 * class.
 */
package com.huawei.hms.videoeditor.ui.misc;

public interface ValueConverter {
    Object convert(Object value);

    boolean isSupported(Class<?> cls);
}
