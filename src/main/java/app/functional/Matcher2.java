/*
 * Declares a single-method predicate that accepts or rejects any object.
 */
package app.functional;

public interface Matcher2 {
    boolean test(Object input);
}
