// Stand-in for the photo-picker library's slant layout (not served): areas cut by slanted lines,
// numbered by theme.
package com.valtaza.jigsaw.puzzle.template.slant;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

import java.util.List;

public class NumberSlantLayout extends PuzzleLayout {
    private final int theme;

    public NumberSlantLayout(List<float[]> areas, int theme) {
        super(areas);
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
