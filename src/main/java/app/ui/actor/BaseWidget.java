package app.ui.actor;

import c.c.a.u.a.h;

/**
 * Passes null to the superclass constructor.
 */
public class BaseWidget extends h {
    protected BaseWidget() {
        super(null);
    }
}
