package finder;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders counted candidates for selection; mode 0 prefers confirmations, any other mode prefers
 * size distance.
 */
public final class PatternOrderComparator implements Serializable, Comparator {

   public int mode;
   public final float target;

   public PatternOrderComparator(float target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   // Any mode other than 1 falls back to mode 0
   public PatternOrderComparator(float target, int mode, int extra) {
      // The extra argument is ignored.
      this(target, mode != 1 ? 0 : 1);
   }

   public final int compareCandidates(CountedFinderCandidate lhs, CountedFinderCandidate rhs) {
      int thisSizeScore;
      switch(this.mode) {
      case 0:
         // Highest count first, then module size closest to the target
         thisSizeScore = Integer.compare(rhs.count, lhs.count);
         if (thisSizeScore == 0) {
            thisSizeScore = Float.compare(Math.abs(lhs.estimatedModuleSize - this.target), Math.abs(rhs.estimatedModuleSize - this.target));
         }

         return thisSizeScore;
      default:
         // Module size farthest from the target first
         return Float.compare(Math.abs(rhs.estimatedModuleSize - this.target), Math.abs(lhs.estimatedModuleSize - this.target));
      }
   }

   @Override
   public final int compare(Object a, Object b) {
      return this.compareCandidates((CountedFinderCandidate)a, (CountedFinderCandidate)b);
   }

}
