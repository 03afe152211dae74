package app.callback;

/**
 * Two decoded digits (10 stands for the FNC1 marker) and the bit position after them.
 */
public final class NumericResult {
    public final int position;
    public final int firstDigit;
    public final int secondDigit;

    public NumericResult(int position, int firstDigit, int secondDigit) {
        this.position = position;
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
    }
}
