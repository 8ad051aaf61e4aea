/*
 * Callback that prepares a pooled item of type T.
 */
package com.quadalor.car_wallpapers_bmw_2.pool;

/**
 * Initializes pooled items.
 */
public interface ItemInitializer<T extends PooledItem> {

    void initialize(T item);
}
