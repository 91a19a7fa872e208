/*
 * Declares a two-argument callback that receives an item together with its int index.
 */
package pager;

public interface IndexedConsumer<T> {
    public void accept(T item, int index);
}
