package textfield;

/**
 * A text field layout and the delegate that drives its end icon.
 */
public final class EndIconHost {
    public Object delegate;
}
