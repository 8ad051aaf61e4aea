/*
 * Label subclass whose constructor passes text and style straight to Label.
 */
package app.ui.actor;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class TextLabel extends Label {

    public TextLabel(CharSequence text, LabelStyle style) {
        super(text, style);
    }

    public void setCaption(CharSequence caption) {
        throw null;
    }

}
