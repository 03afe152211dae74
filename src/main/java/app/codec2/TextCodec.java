/*
 * Converts text, raw bytes and digit strings into values below 900, appended as chars to the
 * caller's StringBuilder. encodeText moves between four sub-modes using switch codes 25 to 29 and
 * then packs value pairs. encodeBytes writes a header value and turns 6-byte groups into 5
 * base-900 digits. encodeDigits converts up to 44 digits at a time. encodeText depends on the
 * lookup tables built in the static block.
 */
package app.codec2;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class TextCodec {
    public static final byte[]
	primaryAlphabet    = {}
	;

    public static final byte[]
	secondaryAlphabet  = {}
	;

    /**
     * Reverse lookups from a character code to its position in the matching alphabet, or -1 when
     * absent; with 128 entries, a looked-up character must be below 128 or the access throws.
     */
    public static final byte[]
    primaryIndex = new byte[128],
    secondaryIndex = new byte[128];

    public static final Charset LATIN1 = StandardCharsets.ISO_8859_1;

    static {
	Arrays.fill(primaryIndex, (byte)-1);
	for(int i=0; i < primaryAlphabet.length; ++i) { //INDEXES
	    // Non-positive bytes are skipped, and a byte listed twice keeps its last position.
	    if(primaryAlphabet[i] > 0)
		primaryIndex[primaryAlphabet[i]] = (byte)i;
	}

	Arrays.fill(secondaryIndex, (byte)-1);
	for(int i=0; i < secondaryAlphabet.length; ++i) { //INDEXES
	    if(secondaryAlphabet[i] > 0)
		secondaryIndex[secondaryAlphabet[i]] = (byte)i;
	}

    }
    public static boolean
    isUpperOrSpace(char c) {
	return c == 32 || (c >= 'A' && c <= 'Z');
    }
    public static boolean
    isLowerOrSpace(char c) {
	return c == 32 || (c >= 'a' && c <= 'z');
    }
    /**
     * @return Text Mode
     */
    public static int
    encodeText(
	CharSequence data,
	int pos,
	final int end,
	StringBuilder w,
	int currentText) {
	char
	    x;
	int
	    idx2,
	    idx;
	StringBuilder
	    textBuffer = new StringBuilder(end);


	// a mode switch re-reads the same character in the new mode
	int i = 0;
	while (true) {
	    x = data.charAt(pos+i);
	    idx2 = secondaryIndex[x];
	    idx = primaryIndex[x];
	    switch(currentText) {
		// Mode 0: A-Z become 0-25 and space 26. A lowercase letter latches to mode 1 with 27, and
		// a primary-table character latches to mode 2 with 28. Anything else is written as 29 plus
		// its secondary position, without leaving the mode.
		case 0:
		    if(isUpperOrSpace(x)) {
			if(x == ' ')
			    x = 26;
			else
			    x -= 65;
		    } else if (isLowerOrSpace(x)) {
			textBuffer.append((char)27);
			currentText = 1;
			continue;
		    } else if (idx != -1) {
			textBuffer.append((char)28);
			currentText = 2;
			continue;
		    } else {
			textBuffer.append((char)29);
			x = (char)idx2;
		    }
		    break;
		case 1:
		    if (isLowerOrSpace(x)) {
			if (x == ' ')
			    x = 26;
			else
			    x -= 97;
		    } else if (isUpperOrSpace(x)) {
			// In mode 1, 27 shifts a single uppercase letter and the mode stays 1, whereas in mode
			// 0 the same 27 latches to lowercase.
			textBuffer.append((char)27);
			x -= 65;
		    } else if (
			idx != -1) {
			textBuffer.append((char)28);
			currentText = 2;
			continue;
		    } else {
			textBuffer.append((char)29);
			x = (char)idx2;
		    }
		    break;
		case 2:
		    if (idx != -1) {
			x = (char)idx;
		    } else if(isUpperOrSpace(x)) {
			textBuffer.append((char)28);
			currentText = 0;
			continue;
		    } else if (isLowerOrSpace(x)) {
			textBuffer.append((char)27);
			currentText = 1;
			continue;
		    } else if(
			pos+i+1 < end &&
			secondaryIndex[data.charAt(pos+i+1)] != -1){
			// Latches to mode 3 only when the next character also has a secondary position; a lone
			// one is shifted with 29 instead.
			textBuffer.append((char)25);
			currentText = 3;
			continue;
		    } else {
			textBuffer.append((char)29);
			x = (char)idx2;
		    }
		    break;
		default:
		    // Mode 3 writes secondary positions; any other character emits 29, returns to mode 0
		    // and is re-read there.
		    if (idx2 != -1) {
			x = (char)idx2;
		    } else {
			textBuffer.append((char)29);
			currentText = 0;
			continue;
		    }
		    break;
	    }
	    textBuffer.append(x);
	    if (++i >= end)
		break;
	}
   int
	tl = textBuffer.length();
	int t;
	char
	    index = 0;
	// Pairs of values 0-29 combine as first*30+second, at most 899. For example, "ABC" in mode 0
	// fills the buffer with 0,1,2 and writes 1; the odd leftover 2 is padded with 29 as 2*30+29 =
	// 89.
	for(int i2 = 0; i2 < tl; ++i2) {
	    index = (char)(textBuffer.charAt(i2));
	    if(i2%2 != 0) {
		t = (index + ((int)(textBuffer.charAt(i2-1)) * 30));
		index = (char)t;
		w.append(index);
	    } else
		index = textBuffer.charAt(i2);
	}
	if(tl%2!=0) {
	    t = ((int)(index) * 30) + 29;
	    index = (char)t;
	    w.append(index);
	}
	// The final mode is returned so a following call can start in it.
	return currentText;
    }

    public static void
    encodeBytes(
	byte[] data,
	int n,
	int pos,
	StringBuilder w) {

	char[]
	    ts;
	long
	    ti;
	char
	    x = 901;
	// Header 913 is chosen only for a single byte at pos 0, 924 when n is a multiple of 6,
	// otherwise 901; data itself is read from index 0 whatever pos is.
	if (n == 1 && pos == 0)
	    x = 913;
	else if (n % 6 == 0)
	    x = 924;
	w.append(x);

	int
	    tl,
	    k = 0;
	ts = new char[5];
	// 48 bits read big-endian fit in 5 base-900 digits because 900^5 exceeds 2^48. Bytes
	// 0,0,0,0,0,1 give 0,0,0,0,1, most significant first, and the n%6 leftover bytes go out one
	// value each.
	for (; n-k >= 6; k += 6) {
	    ti = 0;
	    for (int i = 0; i < 6; ++i) { //convert to Base 900
		tl = (data[k + i] & 255);
		ti = (ti << 8) + tl;
	    }
	    for (int i = 0; i < 5; ++i) {
		ts[i] = (char)((int)(ti % 900L));
		ti /= 900L;
	    }
	    for (int i = 4; i >= 0; --i) {
		w.append(ts[i]);
	    }
	}
   for(int i = k; i < n; ++i) {
	    w.append((char)(data[i] & 255)); //0-255
   }
    }
    public static void
    encodeDigits(
	int pos,
	int end,
	String data,
	StringBuilder w) {
	StringBuilder
	    sb = new StringBuilder(1 + end/3)
	    ;

	BigInteger
	    I,
	    nine = BigInteger.valueOf(900),
	    zero = BigInteger.valueOf(0);
	int
	    k,
	    v,
	    pl;
	// end counts digits after pos, and those chars must be decimal digits or BigInteger throws
	// NumberFormatException. For "000" the number 1000 = 1*900+100 is collected as 100,1 and
	// written reversed as 1 then 100.
	for (int i = 0; i < end; i += v) {
	    sb.setLength(0);
	    v = Math.min(44, end-i);
	    pl = pos+i;
	    String sx = "1"+data.substring(pl, pl + v);//leading "1" keeps leading zeros
	    I = new BigInteger(sx);
	    do {
		sb.append((char)I.mod(nine).intValue());
		I = I.divide(nine);
	    } while (!(I.equals(zero)));
	    k = sb.length();
	    while (--k >= 0){
		w.append(sb.charAt(k));
	    }
	}
    } 
}
