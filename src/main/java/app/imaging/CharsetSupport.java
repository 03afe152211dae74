package app.imaging;

import java.nio.charset.Charset;

/**
 * <p>
 * Default platform charset, and whether it is one of the Japanese encodings SJIS or EUC_JP.
 * </p>
 */
public abstract class CharsetSupport {

    // Name of the platform's default charset.
    public static final String defaultCharsetName = Charset.defaultCharset().name();
    /**
     * Matches only these two exact names, ignoring case; any other spelling gives false.
     */
    public static final boolean isShiftJisOrEucJp =
            "SJIS".equalsIgnoreCase(defaultCharsetName)
            || "EUC_JP".equalsIgnoreCase(defaultCharsetName);

}
