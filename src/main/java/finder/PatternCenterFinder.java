/*
 * Locates pattern centers in a binary image. The caller supplies a horizontal light, dark, light
 * run, and a vertical scan through the middle column of that run checks it. A center counts only
 * once it has been found twice close together. foundPatternCross tests each run length against
 * moduleSize. possibleCenters and the scratch stateCount array persist across calls, so one
 * instance serves one search.
 */
package finder;

import java.util.ArrayList;

import com.google.zxing.common.BitMatrix;

public final class PatternCenterFinder {

   public final BitMatrix image;
   /**
    * Holds candidates seen once so far, as FinderCandidate. A later match returns a merged point
    * but leaves this list unchanged.
    */
   public final ArrayList possibleCenters;
   public final int startX;
   public final int startY;
   public final int width;
   public final int height;
   public final float moduleSize;
   public final int[] stateCount;

   public PatternCenterFinder(BitMatrix image, int startX, int startY, int width, int height, float moduleSize) {
      this.image = image;
      this.possibleCenters = new ArrayList(5);
      this.startX = startX;
      this.startY = startY;
      this.width = width;
      this.height = height;
      this.moduleSize = moduleSize;
      this.stateCount = new int[3];
   }

   public final boolean foundPatternCross(int[] stateCount) {
      // Each run must differ from moduleSize by strictly less than half of it. With moduleSize 4,
      // runs of 3, 4 and 5 pass, while a run of 6 fails because its difference of 2 is not below
      // 2.
      float maxVariance = this.moduleSize / 2.0F;

      for(int i = 0; i < 3; ++i) {
         if (Math.abs(this.moduleSize - (float)stateCount[i]) >= maxVariance) {
            return false;
         }
      }

      return true;
   }

   public final FinderCandidate handlePossibleCenter(int centerI, int j, int[] stateCount) {
      int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
      // j is the column just past the horizontal run, so the center lies half a dark run back from
      // the start of the last light run. Runs of 4, 4 and 4 ending at j = 20 give centerJ = 20 - 4
      // - 2 = 14.
      float centerJ = j - stateCount[2] - stateCount[1] / 2.0F;
      int column = (int) centerJ;
      // No vertical run may exceed twice the horizontal dark run. Each loop breaks once its count
      // passes this limit, and that count is then rejected.
      int maxCount = stateCount[1] * 2;
      BitMatrix image = this.image;
      int maxI = image.getHeight();
      int[] count = this.stateCount;
      count[0] = 0;
      count[1] = 0;
      count[2] = 0;

      // Walk up through the center module, then through the light module above it
      int i;
      for (i = centerI; i >= 0 && image.get(column, i); i--) {
         if (count[1] > maxCount) {
            break;
         }
         count[1]++;
      }
      float centerY;
      // Running off the top edge while still in the dark run leaves no light run above it, so the
      // point is rejected.
      if (i >= 0 && count[1] <= maxCount) {
         for (; i >= 0 && !image.get(column, i); i--) {
            if (count[0] > maxCount) {
               break;
            }
            count[0]++;
         }
         if (count[0] <= maxCount) {
            // Walk down through the rest of the center module, then through the light module below it
            int k;
            for (k = centerI + 1; k < maxI && image.get(column, k); k++) {
               if (count[1] > maxCount) {
                  break;
               }
               count[1]++;
            }
            if (k != maxI && count[1] <= maxCount) {
               for (; k < maxI && !image.get(column, k); k++) {
                  if (count[2] > maxCount) {
                     break;
                  }
                  count[2]++;
               }
               // The vertical total must be within 40 percent of the horizontal total. For a
               // horizontal total of 12, a vertical total of 8 passes because 4 times 5 is 20,
               // below 24. A vertical total of 7 fails because 25 is not below 24.
               if (count[2] <= maxCount
                     && Math.abs(count[0] + count[1] + count[2] - stateCountTotal) * 5 < stateCountTotal * 2
                     && this.foundPatternCross(count)) {
                  centerY = k - count[2] - count[1] / 2.0F;
               } else {
                  centerY = Float.NaN;
               }
            } else {
               centerY = Float.NaN;
            }
         } else {
            centerY = Float.NaN;
         }
      } else {
         centerY = Float.NaN;
      }

      // Only a point seen for the second time is returned. A first sighting is stored and null is
      // returned, just as for a rejected point.
      if (!Float.isNaN(centerY)) {
         float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0F;
         ArrayList possibleCenters = this.possibleCenters;
         for (FinderCandidate center : (ArrayList<FinderCandidate>) possibleCenters) {
            float centerModuleSize = center.estimatedModuleSize;
            float centerX = center.getX();
            // A known candidate close enough in position and size is merged with this one
            boolean matches;
            if (Math.abs(centerY - center.getY()) <= estimatedModuleSize && Math.abs(centerJ - centerX) <= estimatedModuleSize) {
               float sizeDiff = Math.abs(estimatedModuleSize - centerModuleSize);
               matches = sizeDiff <= 1.0F || sizeDiff <= centerModuleSize;
            } else {
               matches = false;
            }
            if (matches) {
               float combinedY = (center.getY() + centerY) / 2.0F;
               return new FinderCandidate((centerX + centerJ) / 2.0F, combinedY, (centerModuleSize + estimatedModuleSize) / 2.0F);
            }
         }
         possibleCenters.add(new FinderCandidate(centerJ, centerY, estimatedModuleSize));
      }
      return null;
   }
}
