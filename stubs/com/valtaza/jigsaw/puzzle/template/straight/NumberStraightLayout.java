// Stand-in for the photo-picker library's straight layout (not served): rectangular areas in rows
// or columns, numbered by theme.
package com.valtaza.jigsaw.puzzle.template.straight;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

import java.util.List;

public class NumberStraightLayout extends PuzzleLayout {
    private final int theme;

    public NumberStraightLayout(List<float[]> areas, int theme) {
        super(areas);
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
