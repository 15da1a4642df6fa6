// Stand-in for the photo-picker library's PuzzleUtils (not served): the slant themes (1 to 3
// pieces) and the straight themes (rows or columns of rectangles) for a piece count.
package com.valtaza.jigsaw.puzzle;

import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PuzzleUtils {
    /** Type 0 is a slant layout, any other type a straight one; an unknown theme gives theme 0. */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int themeId) {
        List<PuzzleLayout> layouts = type == 0 ? slantLayouts(pieceCount) : new ArrayList<>();
        if (layouts.isEmpty()) {
            layouts = straightLayouts(pieceCount);
        }
        return layouts.get(themeId >= 0 && themeId < layouts.size() ? themeId : 0);
    }

    /** All slant themes for the count, then all straight themes. */
    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        List<PuzzleLayout> layouts = slantLayouts(pieceCount);
        layouts.addAll(straightLayouts(pieceCount));
        return layouts;
    }

    private static List<PuzzleLayout> slantLayouts(int n) {
        List<List<float[]>> themes = new ArrayList<>();
        if (n == 1) {
            themes.add(Arrays.asList(new float[]{0, 0, 1, 0, 1, 1, 0, 1}));
        } else if (n == 2) {
            themes.add(Arrays.asList(new float[]{0, 0, .6f, 0, .4f, 1, 0, 1}, new float[]{.6f, 0, 1, 0, 1, 1, .4f, 1}));
        } else if (n == 3) {
            // A slanted line from (.55, 0) to (.45, 1); the right part is cut from (.505, .45) to (1, .55).
            themes.add(Arrays.asList(new float[]{0, 0, .55f, 0, .45f, 1, 0, 1},
                    new float[]{.55f, 0, 1, 0, 1, .55f, .505f, .45f},
                    new float[]{.505f, .45f, 1, .55f, 1, 1, .45f, 1}));
            themes.add(Arrays.asList(new float[]{0, 0, .38f, 0, .28f, 1, 0, 1},
                    new float[]{.38f, 0, .72f, 0, .62f, 1, .28f, 1}, new float[]{.72f, 0, 1, 0, 1, 1, .62f, 1}));
        }
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (List<float[]> areas : themes) {
            layouts.add(new NumberSlantLayout(areas, layouts.size()));
            layouts.add(new NumberSlantLayout(transpose(areas), layouts.size()));
        }
        return layouts;
    }

    /** Rows of rectangles with the pieces spread as evenly as possible, and the same as columns. */
    private static List<PuzzleLayout> straightLayouts(int n) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int rows = 1; rows <= n; rows++) {
            for (int variant = 0; variant < 4; variant++) {
                List<float[]> areas = new ArrayList<>();
                for (int r = 0; r < rows; r++) {
                    // Rows get n / rows pieces; the n % rows remaining go to the first rows, or to the last.
                    int extraRow = variant % 2 == 0 ? r : rows - 1 - r;
                    int cols = n / rows + (extraRow < n % rows ? 1 : 0);
                    for (int c = 0; c < cols; c++) {
                        float[] e = {(float) c / cols, (float) r / rows,
                                (float) (c + 1) / cols, (float) (r + 1) / rows};
                        // The last two variants swap x and y, giving columns.
                        int x = variant < 2 ? 0 : 1, y = 1 - x;
                        areas.add(new float[]{e[x], e[y], e[x + 2], e[y], e[x + 2], e[y + 2], e[x], e[y + 2]});
                    }
                }
                if (seen.add(Arrays.deepToString(areas.toArray()))) {
                    layouts.add(new NumberStraightLayout(areas, layouts.size()));
                }
            }
        }
        return layouts;
    }

    private static List<float[]> transpose(List<float[]> areas) {
        List<float[]> out = new ArrayList<>();
        for (float[] area : areas) {
            float[] t = new float[area.length];
            for (int i = 0; i < area.length; i += 2) {
                t[i] = area[i + 1];
                t[i + 1] = area[i];
            }
            out.add(t);
        }
        return out;
    }
}
