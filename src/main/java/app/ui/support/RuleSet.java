package app.ui.support;

/**
 * Parsing state of a general-purpose field decoder: the bit position and the current encoding
 * mode. extra is the size of the parsing context.
 */
public final class RuleSet {
    public final int extra;
    public int position;
    public Object state;

    public RuleSet(int extra) {
        this.extra = extra;
        this.state = app.callback.Mode.NUMERIC;
    }
}
