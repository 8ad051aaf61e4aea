/*
 * Sends a tag and any object's string form to Gdx.app.log, building the text in one reused
 * StringBuilder.
 */
package app.log;

import com.badlogic.gdx.Gdx;

public class Logger {

    private static StringBuilder buffer = new StringBuilder();

    public static void log(final String tag, final Object message) {
        buffer.setLength(0);
        buffer.append(message);
        Gdx.app.log(tag, buffer.toString());
    }
}
