/*
 * Abstract app.screen.BaseScreen that passes null to its parent constructor.
 */
package app.ui.screen;

import app.screen.BaseScreen;

public abstract class SimpleScreen extends BaseScreen {
    protected SimpleScreen() {
        super(null);
    }
}
