/*
 * A ZXing ResultPoint that also carries the estimated module size of the pattern found at that
 * point.
 */
package finder;

import com.google.zxing.ResultPoint;

public final class FinderCandidate extends ResultPoint {
   public final float estimatedModuleSize;

   public FinderCandidate(float posX, float posY, float estimatedModuleSize) {
      super(posX, posY);
      this.estimatedModuleSize = estimatedModuleSize;
   }
}
