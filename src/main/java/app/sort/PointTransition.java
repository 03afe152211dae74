package app.sort;

import com.google.zxing.ResultPoint;

public final class PointTransition {
    public final ResultPoint from;
    public final ResultPoint to;
    public final int count;

    public PointTransition(ResultPoint from, ResultPoint to, int count) {
        this.from = from;
        this.to = to;
        this.count = count;
    }

    @Override
    public String toString() {
        return from + "/" + to + '/' + count;
    }
}
