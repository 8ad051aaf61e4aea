package com.quadalor.car_wallpapers_bmw_2.pool;

import app.visual.scene.node.view.SceneView;
import app.visual.scene.state.ViewState;

/**
 * Base for reusable scene items; poolIndex picks which free list the item returns to.
 */
public abstract class PooledItem {

    protected SceneView view;
    protected ItemInitializer initializer;
    protected int poolIndex;

    public PooledItem(int poolIndex, ItemInitializer initializer) {
        this.initializer = initializer;
        this.poolIndex = poolIndex;
    }

    public abstract void onObtain();
    public abstract void onRelease();

    public SceneView getView() {
        return view;
    }

    public float getScale() {
        return view.getState().scale;
    }

    public int getPoolIndex() {
        return poolIndex;
    }

    /**
     * Writes the state back through setState, so changes go through the view rather than only the
     * returned object.
     */
    public void setScale(float scale) {
        ViewState info = view.getState();
        info.scale = scale;
        view.setState(info);
    }
}
