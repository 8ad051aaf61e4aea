package com.quadalor.car_wallpapers_bmw_2.pool;

import java.util.ArrayList;

/**
 * Keeps released items per pool index for reuse; valid indices are 1 and 2 only.
 */
public abstract class ItemPool <T extends PooledItem> {

    private ArrayList<ArrayList<T>> freeLists = new ArrayList<>();
    private ArrayList<T> activeItems;
    private ArrayList<T> freeItems;

    private T current;


    public ItemPool() {
        // one free list per pool index
        for (int i = 0; i < 2; i++) {
            freeLists.add(new ArrayList<T>());
        }

        // array for locked items
        activeItems = new ArrayList<>();
    }

    protected abstract T create(int index, ItemInitializer initializer);

    public T obtain(int index, ItemInitializer initializer) {
        // Index is 1-based; 0 or above 2 throws IndexOutOfBoundsException.
        freeItems = freeLists.get(index - 1);

        if (freeItems.size() > 0) { // obtain free
            // Takes the last free item so removal does not shift the list.
            current = freeItems.get(freeItems.size() - 1); // last
            freeItems.remove(current);
            activeItems.add(current); // lock
            // onObtain runs only for reused items; fresh items are not passed to it, and the
            // initializer is ignored on reuse.
            current.onObtain();

        } else { // create fresh item
            current = create(index, initializer);
            activeItems.add(current); // lock
        }
        return current;
    }

    public void release(T item) {
        item.onRelease();
        // Releasing an item twice adds it to the free list twice; it could then be handed out
        // twice.
        activeItems.remove(item); // release

        // return it to the free list of its pool index
        freeLists.get(item.getPoolIndex() - 1).add(item);
    }

    @Override
    public String toString() {
        int free = 0;

        // count all free items
        for (int i = 0; i < freeLists.size(); i++) {
            free += freeLists.get(i).size();
        }
        return "unlocked: " + free + " (from " + freeLists.size() + " arrays); locked: " + activeItems.size();
    }
}
