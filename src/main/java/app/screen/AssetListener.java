package app.screen;

/**
 * Told when the assets that a screen asked for have loaded.
 */
public interface AssetListener {
    /**
     * Called when every asset the screen asked for has finished loading.
     */
    void onDone();
}
