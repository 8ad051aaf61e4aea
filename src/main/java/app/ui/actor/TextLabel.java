package app.ui.actor;

public class TextLabel extends c.c.a.u.a.j.c_2 {

    /**
     * Always throws a NullPointerException; no caption is ever set.
     */
    public void setCaption(CharSequence caption) {
        throw null;
    }

}
