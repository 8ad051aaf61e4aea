/*
 * Abstract screen that passes null to the app.screen.BaseScreen constructor.
 */
package app.ui.screen;

public abstract class BaseScreen extends app.screen.BaseScreen {

    protected BaseScreen() {
        super(null);
    }
}
