/*
 * A ZXing ResultPoint that also carries an estimated module size and a count, the two values
 * PatternOrderComparator sorts by.
 */
package finder;

import com.google.zxing.ResultPoint;

public final class CountedFinderCandidate extends ResultPoint {
   public final float estimatedModuleSize;
   public final int count;

   public CountedFinderCandidate(float posX, float posY, float estimatedModuleSize, int count) {
      super(posX, posY);
      this.estimatedModuleSize = estimatedModuleSize;
      this.count = count;
   }
   
}
