package app.account;

import app.common.TaggedBase;

/**
 * Immutable pair of an int code and an arbitrary tag object.
 */
public final class ValueHolder extends TaggedBase {
    public final int code;
    public final Object tag;

    public ValueHolder(final int code, final Object tag) {
        this.code = code;
        this.tag = tag;
    }
}
