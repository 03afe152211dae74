package pdf;

/**
 * One decoded codeword of a barcode column: its value and the row it was read on.
 */
public final class Codeword {
    public final int value;
    public int rowNumber;

    public Codeword(int value, int rowNumber) {
        this.value = value;
        this.rowNumber = rowNumber;
    }
}
