/*
 * Checked exception that carries only a message, which it passes to Exception.
 */
package coding.reedsolomon;

public final class ReedSolomonException extends Exception {

    public ReedSolomonException(final String message) {
        super(message);
    }
}
