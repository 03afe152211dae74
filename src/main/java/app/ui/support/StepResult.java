package app.ui.support;

/**
 * Outcome of one parsing step: the decoded information, if any, and whether the block finished.
 */
public final class StepResult {
    public final Object value;
    public final boolean finished;

    public StepResult(Object value, boolean finished) {
        this.value = value;
        this.finished = finished;
    }
}
