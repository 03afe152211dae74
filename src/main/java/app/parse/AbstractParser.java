/*
 * Abstract ParserBase subtype that adds no members of its own.
 */
package app.parse;

public abstract class AbstractParser extends ParserBase {
}
