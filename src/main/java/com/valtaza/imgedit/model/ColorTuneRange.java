package com.valtaza.imgedit.model;

/**
 * Value ranges of the colour tune controls, each centred on its neutral value: brightness and
 * saturation 1, contrast 0.
 */
public enum ColorTuneRange {
    BRIGHTNESS(0f, 2f),
    SATURATION(0f, 2f),
    CONTRAST(-1f, 1f);

    private final float min;
    private final float max;

    ColorTuneRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    /**
     * Width of the range; min + range / 2 gives each neutral value: 1, 1 and 0.
     */
    public float getRange() {
        return max - min;
    }
}
