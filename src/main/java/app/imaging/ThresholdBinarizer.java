package app.imaging;

import com.google.zxing.Binarizer;

import com.google.zxing.LuminanceSource;

import com.google.zxing.NotFoundException;

import com.google.zxing.common.BitArray;

import com.google.zxing.common.BitMatrix;

/**
 * <p>
 * Binarizer that thresholds images of at least 40x40 pixels block by block, against the
 * average black point of the surrounding 5x5 blocks, and smaller images with one global
 * threshold taken from a luminance histogram.
 * </p>
 */
public final class ThresholdBinarizer extends Binarizer {

    // Images smaller than this in either direction use the global histogram threshold.
    private static final int MINIMUM_DIMENSION = 40;

    // Blocks whose max - min luminance does not exceed this are treated as low contrast.
    private static final int MINIMUM_DYNAMIC_RANGE = 24;

    // Side length of the square blocks the image is split into.
    private static final int STATIC_BLOCK_SIZE = 8;
    /**
     * Shared zero-length array, so the first call that needs a row buffer always allocates one of
     * the right width.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * 32 buckets of 8 luminance levels each. Both getBlackMatrix and getBlackRow reuse it, so each
     * clears it before counting.
     */
    public final int[] histogram;
    public BitMatrix cachedMatrix;
    /**
     * Grows to the widest row requested so far and is never shrunk.
     */
    public byte[] buffer;

    /**
     * @param source The luminance source object.
     */
    public ThresholdBinarizer(final LuminanceSource source) {
        super(source);
        buffer = EMPTY_BYTES;
        histogram = new int[32];
    }

    /**
     * Returns a luminance threshold (0-255) at the valley between the two main peaks of a bucket
     * histogram. Throws NotFoundException when the peaks lie too close together. An all-zero
     * histogram puts both peaks at bucket 0, so it throws.
     */
    public static int estimateThreshold(final int[] histogram) throws NotFoundException {
        int firstPeakIndex = 0;
        int firstPeakSize = 0;
        final int numBuckets = histogram.length;
        int maxBucketCount = 0;

        // Find the tallest peak in the histogram and the highest bucket count.
        for (int i = 0; i < numBuckets; i++) {
            // Strict comparison keeps the lowest index when buckets tie.
            if (histogram[i] > firstPeakSize) {
                firstPeakIndex = i;
                firstPeakSize = histogram[i];
            }

            if (histogram[i] > maxBucketCount) {
                maxBucketCount = histogram[i];
            }
        }

        // Find the second-tallest peak which is somewhat far from the greatest peak.
        int secondPeakIndex = 0;
        int secondPeakScore = 0;
        for (int i = 0; i < numBuckets; i++) {
            // The tallest peak itself scores zero. Far buckets are favoured, so a small cluster
            // far away can beat a large one right next to the first peak.
            final int distanceToBiggestPeak = i - firstPeakIndex;

            // Weight each bucket by its squared distance from the tallest peak.
            final int score = histogram[i] * (distanceToBiggestPeak * distanceToBiggestPeak);
            if (score > secondPeakScore) {
                secondPeakIndex = i;
                secondPeakScore = score;
            }
        }

        final int tmp;
        // Make sure firstPeakIndex is before the secondPeakIndex
        if (firstPeakIndex > secondPeakIndex) {
            tmp = secondPeakIndex;
            secondPeakIndex = firstPeakIndex;
            firstPeakIndex = tmp;
        }

        // Peaks this close together leave no usable contrast.
        if (secondPeakIndex - firstPeakIndex <= numBuckets / 16) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Pick the valley between both peaks: a low bucket that lies far from the
        // first peak while still before the second one.
        int bestValleyIndex = secondPeakIndex - 1;
        // Starting below any possible score means the first bucket examined is always taken, even
        // when every score is zero.
        int bestValleyScore = -1;
        for (int i = secondPeakIndex - 1; i > firstPeakIndex; i--) {
            final int distanceToFirstPeak = i - firstPeakIndex;
            // Favours emptier buckets that lie far from the first peak but not right against the
            // second.
            final int score =
                    (secondPeakIndex - i) * (distanceToFirstPeak * distanceToFirstPeak) *
                            (maxBucketCount - histogram[i]);

            if (score > bestValleyScore) {
                bestValleyIndex = i;
                bestValleyScore = score;
            }
        }

        // Each bucket spans 8 luminance levels; translate the bucket back to 0-255.
        return (bestValleyIndex << 3);
    }

    @Override
    public ThresholdBinarizer createBinarizer(final LuminanceSource source) {
        return new ThresholdBinarizer(source);
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        // If a cached version exists, return that instead of processing it again!
        if (null != cachedMatrix) {
            // Later calls get the same instance, so any change a caller makes to it is seen by
            // every later caller.
            return cachedMatrix;
        }

        final LuminanceSource source = getLuminanceSource();
        final int width = source.getWidth();
        final int height = source.getHeight();

        final BitMatrix matrix;
        if (width >= MINIMUM_DIMENSION && height >= MINIMUM_DIMENSION) {
            final byte[] localLuminances = source.getMatrix();
            // Rounds up so a partial last block still counts. A width of 45 gives 5 + 1 = 6
            // blocks.
            final int subWidth =
                    (width >> 3) + (0 != (width & 7) ? 1 : 0);
            final int subHeight =
                    (height >> 3) + (0 != (height & 7) ? 1 : 0);
            // The last block is pulled back to fit inside the image and overlaps its neighbour
            // instead of reading past the edge. A width of 45 puts block 5 at 37 instead of 40.
            final int maxYOffset = height - STATIC_BLOCK_SIZE;
            final int maxXOffset = width - STATIC_BLOCK_SIZE;
            final int[][] blackPoints = new int[subHeight][subWidth];
            // Computes one black point per 8x8 block, from its average or,
            // for low contrast blocks, from its minimum and its neighbours.
            int minimum;
            for (int y = 0; y < subHeight; y++) {
                final int yOffset = Math.min(y << 3, maxYOffset);
                for (int x = 0; x < subWidth; x++) {
                    final int xOffset = Math.min(x << 3, maxXOffset);
                    int sum = 0;
                    minimum = 0xFF;
                    int maximum = 0;
                    // When the catch-up loop below runs, it leaves yy at 8, so this loop ends
                    // right after it.
                    for (int yy = 0, offset = yOffset * width + xOffset; yy < STATIC_BLOCK_SIZE; yy++, offset += width) {
                        for (int xx = 0; xx < STATIC_BLOCK_SIZE; xx++) {
                            final int pixel = localLuminances[offset + xx] & 0xFF;
                            sum += pixel;
                            // still looking for good contrast
                            if (pixel < minimum) {
                                minimum = pixel;
                            }
                            if (pixel > maximum) {
                                maximum = pixel;
                            }
                        }
                        // short-circuit min/max tests once dynamic range is met
                        if (maximum - minimum > MINIMUM_DYNAMIC_RANGE) {
                            // finish the rest of the rows quickly
                            for (yy++, offset += width; yy < STATIC_BLOCK_SIZE; yy++, offset += width) {
                                for (int xx = 0; xx < STATIC_BLOCK_SIZE; xx++) {
                                    sum += localLuminances[offset + xx] & 0xFF;
                                }
                            }
                        }
                    }
                    // The default estimate is the average of the values in the block.
                    int average = sum >> 6;
                    // Min and max cover only the rows read before the early exit. That exit
                    // happens only once the range exceeds 24, so this test is false in that case.
                    if (maximum - minimum <= MINIMUM_DYNAMIC_RANGE) {
                        // If variation within the block is low, assume this is a block
                        // with only light or only dark pixels. In that case we do not want
                        // to use the average, as it would divide this low contrast area into
                        // black and white pixels, essentially creating data out of noise.
                        //
                        // The default assumption is that the block is light/background.
                        // Since no estimate for the level of dark pixels exists locally,
                        // use half the min for the block.
                        average = minimum / 2;
                        // Blocks are filled row by row, so top and left are already set here. The
                        // first row and first column have no such neighbours and keep minimum / 2.
                        if (y > 0 && x > 0) {
                            // Left counts twice: top 40, left 60, top-left 20 give (40 + 120 + 20)
                            // / 4 = 45.
                            final int top = blackPoints[y - 1][x];
                            final int left = blackPoints[y][x - 1];
                            final int topLeft = blackPoints[y - 1][x - 1];
                            // Use the neighbours' estimate when the block's minimum lies below it.
                            final int neighborAverage = (top + 2 * left + topLeft) / 4;
                            if (minimum < neighborAverage) {
                                average = neighborAverage;
                            }
                        }
                    }
                    blackPoints[y][x] = average;
                }
            }

            // We now have a coarser black/white block data, so now we need to expand/map that
            // to each of the original pixels, considering a simple 5x5 block of matrix.
            matrix = new BitMatrix(width, height);
            for (int y = 0; y < subHeight; y++) {
                final int yOffset = Math.min(y << 3, maxYOffset);
                // Clamps the 5x5 window inside the grid, which needs at least 5 blocks per side.
                // The 40-pixel minimum guarantees this, since 40 / 8 = 5.
                final int centerY = y < 2 ? 2 : Math.min(y, subHeight - 3);
                for (int x = 0; x < subWidth; x++) {
                    final int xOffset = Math.min(x << 3, maxXOffset);
                    final int centerX = x < 2 ? 2 : Math.min(x, subWidth - 3);
                    int sum = blackPoints[centerY - 2][centerX - 2];
                    sum += blackPoints[centerY - 2][centerX - 1];
                    sum += blackPoints[centerY - 2][centerX];
                    sum += blackPoints[centerY - 2][centerX + 1];
                    sum += blackPoints[centerY - 2][centerX + 2];

                    sum += blackPoints[centerY - 1][centerX - 2];
                    sum += blackPoints[centerY - 1][centerX - 1];
                    sum += blackPoints[centerY - 1][centerX];
                    sum += blackPoints[centerY - 1][centerX + 1];
                    sum += blackPoints[centerY - 1][centerX + 2];

                    sum += blackPoints[centerY][centerX - 2];
                    sum += blackPoints[centerY][centerX - 1];
                    sum += blackPoints[centerY][centerX];
                    sum += blackPoints[centerY][centerX + 1];
                    sum += blackPoints[centerY][centerX + 2];

                    sum += blackPoints[centerY + 1][centerX - 2];
                    sum += blackPoints[centerY + 1][centerX - 1];
                    sum += blackPoints[centerY + 1][centerX];
                    sum += blackPoints[centerY + 1][centerX + 1];
                    sum += blackPoints[centerY + 1][centerX + 2];

                    sum += blackPoints[centerY + 2][centerX - 2];
                    sum += blackPoints[centerY + 2][centerX - 1];
                    sum += blackPoints[centerY + 2][centerX];
                    sum += blackPoints[centerY + 2][centerX + 1];
                    sum += blackPoints[centerY + 2][centerX + 2];

                    final int average = sum / 25;
                    for (int yy = 0, offset = yOffset * width + xOffset; yy < STATIC_BLOCK_SIZE; yy++, offset += width) {
                        for (int xx = 0; xx < STATIC_BLOCK_SIZE; xx++) {
                            // Pixels at or below the local average count as black. The small-image
                            // path uses a strict "<" instead.
                            if ((localLuminances[offset + xx] & 0xFF) <= average) {
                                matrix.set(xOffset + xx, yOffset + yy);
                            }
                        }
                    }
                }
            }

        } else {

            // Small image: one global threshold for the whole matrix.
            matrix = new BitMatrix(width, source.getHeight());

            if (buffer.length < width) {
                // Ensures local storage space before processing.
                buffer = new byte[width];
            }

            final int[] histogram = this.histogram;

            // Clears the histogram.
            for (int i = 0; i < 32; i++) {
                histogram[i] = 0;
            }

            // Builds the histogram from the middle three fifths of four rows
            // spread over the image, 8 luminance levels per bucket.
            for (int y = 1; y < 5; y++) {
                // Samples rows at 1/5 to 4/5 of the height. A 30x30 image uses rows 6, 12, 18 and
                // 24, columns 6 to 23.
                final byte[] pixels = source.getRow(y * height / 5, buffer);
                for (int x = width / 5, max = 4 * width / 5; x < max; x++) {
                    histogram[(pixels[x] & 0xFF) >> 3]++;
                }
            }

            // Throws when no two separated peaks exist, and nothing is cached in that case.
            final int threshold = estimateThreshold(histogram);
            final byte[] localLuminances = source.getMatrix();

            for (int y = 0; y < height; y++) {
                final int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Pixels darker than the threshold are set in the bit matrix.
                    if ((localLuminances[offset + x] & 0xFF) < threshold) {
                        matrix.set(x, y);
                    }
                }
            }

        }

        // Cache the result for later calls.
        cachedMatrix = matrix;
        return cachedMatrix;
    }

    @Override
    public BitArray getBlackRow(final int y, BitArray dst) throws NotFoundException {
        // Acquires the row size to avoid extra calls outside of the loop.
        final LuminanceSource source = getLuminanceSource();
        final int width = source.getWidth();

        // Reuses the given row if it is large enough, otherwise creates a new one.
        if (null == dst || dst.getSize() < width) {

            // A new row is already all clear.
            dst = new BitArray(width);

        } else {

            // Clears the bits of the reused row.
            final int[] intArray = dst.getBitArray();
            // Bits from an earlier use would otherwise remain. A reused row may be wider than
            // width, but only bits below width get set here.
            for (int i = 0, length = intArray.length; i < length; i++) {
                intArray[i] = 0;
            }

        }

        if (buffer.length < width) {
            // Ensures internal buffer matches the minimum row size.
            buffer = new byte[width];
        }

        // Clears the histogram.
        final int[] histogram = this.histogram;
        for (int i = 0; i < 32; i++) {
            histogram[i] = 0;
        }

        final byte[] pixels = source.getRow(y, buffer);
        for (int i = 0; i < width; i++) {
            // Counts each pixel in the bucket of its luminance, 8 levels per bucket.
            histogram[(pixels[i] & 0xFF) >> 3]++;
        }

        // If this throws, dst has already been cleared but is not returned.
        final int threshold = estimateThreshold(histogram);
        int left;
        int center;
        int right;

        if (width < 3) {

            // Too narrow for the sharpening filter: compare the pixels directly.
            for (int x = 0; x < width; x++) {
                if ((pixels[x] & 0xFF) < threshold) {
                    dst.set(x);
                }
            }

        } else {

            // Reads the first two pixels of the row.
            left = pixels[0] & 0xFF;
            center = pixels[1] & 0xFF;

            // The first and last pixels are never set on this path.
            for (int x = 1, max = width - 1; x < max; x++) {
                // Applies a simple sharpening filter against the two neighbours
                // before comparing with the threshold.
                right = pixels[x + 1] & 0xFF;
                // A flat run keeps its value: 100, 100, 100 gives (400 - 200) / 2 = 100. A pixel
                // darker than its neighbours is pushed further down: 100, 80, 100 gives (320 -
                // 200) / 2 = 60.
                if (((center << 2) - left - right) / 2 < threshold) {
                    dst.set(x);
                }
                left = center;
                center = right;
            }

        }

        return dst;
    }

}
