package com.valtaza.jigsaw.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleViewTest {
    private static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void everyLayoutForThreePicturesRendersAllThree() {
        List<Bitmap> pictures = Arrays.asList(solid(Color.RED), solid(Color.GREEN), solid(Color.BLUE));
        SquarePuzzleView view = new SquarePuzzleView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        assertEquals(300, view.getMeasuredHeight());
        view.layout(0, 0, 300, 300);

        List<PuzzleLayout> layouts = PuzzleUtils.getPuzzleLayouts(3);
        assertTrue(layouts.get(0) instanceof NumberSlantLayout);
        assertTrue(layouts.get(layouts.size() - 1) instanceof NumberStraightLayout);
        for (PuzzleLayout layout : layouts) {
            int mode = layout instanceof NumberSlantLayout ? 0 : 1;
            int theme = mode == 0 ? ((NumberSlantLayout) layout).getTheme() : ((NumberStraightLayout) layout).getTheme();
            view.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(mode, 3, theme));
            view.addPieces(pictures);
            Bitmap out = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(out));
            int[] counts = new int[3];
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    int p = out.getPixel(x, y);
                    counts[0] += p == Color.RED ? 1 : 0;
                    counts[1] += p == Color.GREEN ? 1 : 0;
                    counts[2] += p == Color.BLUE ? 1 : 0;
                }
            }
            for (int c : counts) {
                assertTrue(mode + "/" + theme + " " + Arrays.toString(counts), c > 300 * 300 / 6);
            }
        }
    }
}
