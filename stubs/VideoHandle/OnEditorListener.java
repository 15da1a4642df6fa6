// Stand-in for EpMedia's VideoHandle.OnEditorListener (the ffmpeg wrapper, not served by any registry).
package VideoHandle;

/** Told about one EpEditor job; called on the job's worker thread. */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** @param progress 0..1 */
    void onProgress(float progress);
}
