/*
 * Supplies BaseRandomSource with a Random taken from a ThreadLocalHolder built with argument 5;
 * the stored value goes through DialogUtils.checkExpressionNotNull and is then cast, so a
 * non-Random value fails with ClassCastException.
 */
package app.random;

import java.util.Random;

import app.threading.ThreadLocalHolder;
import app.util.DialogUtils;

public final class StoredRandomSource extends BaseRandomSource {
    public final ThreadLocalHolder randomStorage = new ThreadLocalHolder(5);

    @Override
    public final Random getRandom() {
        Object random = randomStorage.get();
        DialogUtils.checkExpressionNotNull(random, "implStorage.get()");
        return (Random) random;
    }
}
