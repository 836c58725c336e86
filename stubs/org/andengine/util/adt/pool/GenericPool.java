// Stand-in for AndEngine's GenericPool: hands out recycled items before allocating new ones.
package org.andengine.util.adt.pool;

import java.util.ArrayDeque;

public abstract class GenericPool<T> {
    private final ArrayDeque<T> mAvailableItems = new ArrayDeque<T>();
    private int mUnrecycledItemCount;

    protected abstract T onAllocatePoolItem();

    public synchronized T obtainPoolItem() {
        final T item = mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.pop();
        mUnrecycledItemCount++;
        return item;
    }

    public synchronized void recyclePoolItem(final T pItem) {
        if (pItem == null) {
            throw new IllegalArgumentException("Cannot recycle null item!");
        }
        mAvailableItems.push(pItem);
        mUnrecycledItemCount--;
    }

    public synchronized int getAvailableItemCount() {
        return mAvailableItems.size();
    }

    public synchronized int getUnrecycledItemCount() {
        return mUnrecycledItemCount;
    }
}
