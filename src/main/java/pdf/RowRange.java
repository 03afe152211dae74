package pdf;

/**
 * The rows a barcode column spans, both ends included.
 */
public final class RowRange {
    public final int minRow;
    public final int maxRow;

    public RowRange(int minRow, int maxRow) {
        this.minRow = minRow;
        this.maxRow = maxRow;
    }

    public RowRange(RowRange range) {
        this(range.minRow, range.maxRow);
    }
}
