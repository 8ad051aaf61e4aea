/*
 * Mutable settings whose landscape flag, viewport size and screen factory the game reads at
 * startup.
 */
package game.core.config;

import app.game.engine.core.config.ConfigListener;

public class GameConfig {
    public boolean landscape;
    public float viewportHeight;
    public float viewportWidth;
    public ConfigListener listener;
    public ViewFactory factory;
}
