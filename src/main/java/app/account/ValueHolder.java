package app.account;

import com.google.android.gms.location.LocationCallback;

/**
 * Immutable pair of an int code and an arbitrary tag object.
 */
public final class ValueHolder extends LocationCallback {
    public final int code;
    public final Object tag;

    public ValueHolder(final int code, final Object tag) {
        this.code = code;
        this.tag = tag;
    }
}
