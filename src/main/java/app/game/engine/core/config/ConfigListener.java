package app.game.engine.core.config;

/**
 * Listener that the host hands to the game through GameConfig for configuration events.
 */
public interface ConfigListener {
}
