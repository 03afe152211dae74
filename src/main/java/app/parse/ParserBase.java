package app.parse;

public abstract class ParserBase {
}
