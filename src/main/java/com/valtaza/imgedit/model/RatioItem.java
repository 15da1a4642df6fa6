package com.valtaza.imgedit.model;

/**
 * One crop ratio choice: its label, width over height (a negative ratio means free) and its icon.
 */
public class RatioItem {
    private final String text;
    /**
     * Width over height, e.g. 16:9 is about 1.78; CropImageView treats any value not above 0 as
     * free.
     */
    private final float ratio;
    private final int icon;

    public RatioItem(String text, float ratio, int icon) {
        this.text = text;
        this.ratio = ratio;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public float getRatio() {
        return ratio;
    }

    public int getIcon() {
        return icon;
    }
}
