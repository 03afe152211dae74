package app.callback;

/**
 * Text decoded up to a bit position, with an optional digit left over for the next block.
 */
public final class DecodeResult {
    public final int position;
    public final String text;
    public final int remainingValue;
    public final boolean hasRemainingValue;

    public DecodeResult(int position, String text) {
        this.position = position;
        this.text = text;
        this.remainingValue = 0;
        this.hasRemainingValue = false;
    }

    public DecodeResult(String text, int position, int remainingValue) {
        this.position = position;
        this.text = text;
        this.remainingValue = remainingValue;
        this.hasRemainingValue = true;
    }
}
