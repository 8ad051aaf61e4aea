package app.ui.actor;

public class TextLabel extends com.badlogic.gdx.scenes.scene2d.ui.Label {

    public TextLabel(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    /**
     * Always throws a NullPointerException; no caption is ever set.
     */
    public void setCaption(CharSequence caption) {
        throw null;
    }

}
