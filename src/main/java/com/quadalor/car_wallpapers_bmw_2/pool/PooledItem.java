package com.quadalor.car_wallpapers_bmw_2.pool;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Base for reusable scene items; poolIndex picks which free list the item returns to.
 */
public abstract class PooledItem {

    protected Actor view;
    protected ItemInitializer initializer;
    protected int poolIndex;

    public PooledItem(int poolIndex, ItemInitializer initializer) {
        this.initializer = initializer;
        this.poolIndex = poolIndex;
    }

    public abstract void onObtain();
    public abstract void onRelease();

    public Actor getView() {
        return view;
    }

    public float getScale() {
        return view.getScaleX();
    }

    public int getPoolIndex() {
        return poolIndex;
    }

    /**
     * Sets the view's scale on both axes, so the change goes through the view itself.
     */
    public void setScale(float scale) {
        view.setScale(scale);
    }
}
