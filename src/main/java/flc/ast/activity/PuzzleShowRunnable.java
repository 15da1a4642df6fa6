package flc.ast.activity;

/** Puts the loaded pictures into the puzzle once the puzzle screen has laid it out. */
public class PuzzleShowRunnable implements Runnable {
    private final PicPuzzleActivity activity;

    public PuzzleShowRunnable(PicPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // mBmpList must already hold every picture; they all go in at once.
        activity.mDataBinding.puzzleView.addPieces(activity.mBmpList);
    }
}
