/*
 * Composite key made of two DataCharacter objects and one FinderPattern, compared by value. Any of
 * the three parts may be null: equals treats two nulls as matching, and hashCode counts a null as
 * 0.
 */
package model;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class TripleKey
{

   public final DataCharacter first;
   public final DataCharacter second;
   public final FinderPattern third;

   public TripleKey(DataCharacter first,DataCharacter second,FinderPattern third)
   {
       this.first = first;
       this.second = second;
       this.third = third;

   }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof TripleKey))
            return false;
        TripleKey other = (TripleKey)obj;
        return ((first == null ? other.first == null : first.equals(other.first)) &&
                (second == null ? other.second == null : second.equals(other.second)) &&
                (third == null ? other.third == null : third.equals(other.third)));

    }

    @Override
    public int hashCode()
    {

        // XOR makes the hash independent of order, so swapping first and second gives the same
        // value while equals still tells them apart, and two equal non-null characters cancel to
        // 0.
        return (first == null ? 0 : first.hashCode()) ^
                (second == null ? 0 : second.hashCode()) ^
                (third == null ? 0 : third.hashCode());
    }

    @Override
    public String toString()
    {
        // The finder pattern is printed through getValue() rather than its own toString.
        return "[ " + first
                + " , " + second
                + " : " + (third==null ? "null" : third.getValue())
                + " ]";
    }

}
