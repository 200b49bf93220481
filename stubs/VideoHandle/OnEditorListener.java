// Stand-in for VideoHandle's OnEditorListener (not served here): what an EpEditor job reports,
// from its background thread.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** progress runs from 0 to 1. */
    void onProgress(float progress);
}
