package flc.ast.activity;

/** Puts the crop frame over the picture once the tailor screen has laid it out. */
public class TailorShowRunnable implements Runnable {
    private final PicTailorActivity activity;

    public TailorShowRunnable(PicTailorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDataBinding.cropView.setCropRect(activity.mDataBinding.imageView.getBitmapRect());
    }
}
