/*
 * Declares a single-method function that maps any object to another object, with no type
 * parameters.
 */
package app.functional;

public interface Transformer {
   Object apply(Object input);
}
