// Stands in for a fixed-size store of items.
package store;

public final class ItemStore {
    public final Object[] items;

    public ItemStore(int capacity) {
        this.items = new Object[capacity];
    }
}
