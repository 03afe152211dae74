/*
 * Precomputes power and logarithm tables so that field multiplication and inversion become table
 * lookups plus one addition modulo 928, the size of the nonzero group. A shared instance is kept
 * in instance.
 */
package math.field;

import com.google.protobuf.j_2;

// Arithmetic tables for GF(929) built from the generator 3.
public final class LogTable {
  public static final LogTable instance = new LogTable();
  public final int[] exp;
  public final int[] log;
  public final j_2 zero;
  public final j_2 one;

  public LogTable() {
    this.exp = new int[929];
    this.log = new int[929];
    int x = 1;
    for(int i = 0; i < 929; ++i) {
      this.exp[i] = x;
      x = 3 * x % 929;
    }
    // Stopping at 927 keeps log[1] = 0, because exp[928] is 1 again and would overwrite it with
    // 928. log[0] stays 0, which is why multiply and inverse deal with zero first.
    for(int i = 0; i < 928; ++i) {
      this.log[this.exp[i]] = i;
    }
    this.zero = new j_2(this, new int[]{0});
    this.one = new j_2(this, new int[]{1});
  }

  public final int inverse(int value) {
    if(value == 0) {
      throw new ArithmeticException();
    } else {
      // Example: inverse(3) is exp[927], since log[3] = 1. inverse(1) reads exp[928], the extra
      // slot that makes the table 929 entries long.
      return this.exp[929 - this.log[value] - 1];
    }
  }

  public final int multiply(int left, int right) {
    // Example: multiply(3, 9) = exp[(1 + 2) % 928] = exp[3] = 27.
    return left != 0 && right != 0?this.exp[(this.log[left] + this.log[right]) % 928]:0;
  }
}
