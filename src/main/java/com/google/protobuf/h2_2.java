package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Rope of two byte sequences. A rope of depth d counts as balanced once it holds at least
 * minLength(d) bytes; the bounds grow like the Fibonacci numbers.
 */
public final class h2_2 extends m_2 {
    public static final int[] minLengthByDepth;

    static {
        ArrayList<Integer> lengths = new ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[lengths.size()];
        for (int i = 0; i < minLengthByDepth.length; i++) {
            minLengthByDepth[i] = lengths.get(i);
        }
    }

    public final m_2 left;
    public final m_2 right;
    public final int totalLength;
    public final int treeDepth;

    public h2_2(m_2 left, m_2 right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.treeDepth = Math.max(left.getTreeDepth(), right.getTreeDepth()) + 1;
    }

    public static int minLength(int depth) {
        return depth >= minLengthByDepth.length ? Integer.MAX_VALUE : minLengthByDepth[depth];
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLength(treeDepth);
    }

    @Override
    public int getTreeDepth() {
        return treeDepth;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        left.writeTo(out);
        right.writeTo(out);
    }
}
