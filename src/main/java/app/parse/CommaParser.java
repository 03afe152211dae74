/*
 * Final ParserBase subclass that compiles a comma regex when loaded.
 */
package app.parse;

import java.util.regex.Pattern;

public final class CommaParser extends ParserBase {

    static {
        Pattern.compile(",");
    }
}
