/*
 * Holds two byte arrays as a fixed pair of public final references.
 */
package app.cydavex;

public final class ByteArrayPair {
   public final byte[] first;
   public final byte[] second;

   public ByteArrayPair(byte[] first, byte[] second) {
      this.first = first;
      this.second = second;
   }
}
