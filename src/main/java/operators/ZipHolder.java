package operators;

import io.reactivex.functions.Function;

/**
 * Holds the function that combines the values of a zip into one.
 */
public final class ZipHolder {
    public final Function<Object[], ?> function;

    public ZipHolder(Function<Object[], ?> function) {
        this.function = function;
    }
}
