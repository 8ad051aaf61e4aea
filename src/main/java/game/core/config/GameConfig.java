package game.core.config;

public class GameConfig {
    /**
     * Chooses the orientation value passed on create.
     */
    public boolean landscape;
    public float viewportHeight;
    public float viewportWidth;
    public GameListener listener;
    public ViewFactory factory;
}
