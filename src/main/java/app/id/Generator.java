/*
 * Declares a one-method source of successive values of type T.
 */
package app.id;

public interface Generator<T> {
    T next();
}
