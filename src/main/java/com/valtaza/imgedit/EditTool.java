/*
 * The editing modes an image editor can switch between, MAIN included.
 */
package com.valtaza.imgedit;

public enum EditTool {
    MAIN,
    STICKER,
    FILTER,
    CROP,
    ROTATE,
    ADD_TEXT,
    PAINT,
    BEAUTY,
    COLOR_TUNE,
    MOSAIC
}
