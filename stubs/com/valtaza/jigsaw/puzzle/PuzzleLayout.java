// Stand-in for the puzzle layout of the photo-picker library's puzzle package (not served): a
// layout is a list of areas, each a polygon in the unit square.
package com.valtaza.jigsaw.puzzle;

import java.util.List;

public abstract class PuzzleLayout {
    /** Each area is x0, y0, x1, y1, ... of a polygon inside 0..1 by 0..1. */
    final List<float[]> areas;

    protected PuzzleLayout(List<float[]> areas) {
        this.areas = areas;
    }
}
