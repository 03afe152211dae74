package app.ui.progress;

/**
 * Told when a progress bar starts and when it has filled.
 */
public interface ToolbarMenuListener {
    void onStartProgress();

    void onFinishProgress();
}
