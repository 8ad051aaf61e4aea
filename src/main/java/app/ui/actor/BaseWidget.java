/*
 * Stage subclass that only subclasses can create, passing null to Stage's constructor.
 */
package app.ui.actor;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class BaseWidget extends Stage {
    protected BaseWidget() {
        super(null);
    }
}
