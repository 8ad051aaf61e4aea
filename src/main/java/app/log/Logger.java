package app.log;

import c.c.a.g;

public class Logger {

    /**
     * One shared builder that is reset on every call, so concurrent logging from several threads
     * is not supported.
     */
    private static StringBuilder buffer = new StringBuilder();

    public static void log(final String tag, final Object message) {
        buffer.setLength(0);
        buffer.append(message);
        g.a.f(tag, buffer.toString());
    }
}
