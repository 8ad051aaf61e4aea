package com.quadalor.car_wallpapers_bmw_2;

import android.os.AsyncTask;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Answers the app's http(s) fetches inside the test JVM from files a test serves, in place of the
 * policy, ad-index and ad-image servers; any other URL fails as if offline. Also runs AsyncTasks
 * on the calling thread so their results arrive with the next idle of the main looper.
 */
public final class TestWeb {
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    static {
        // A URL stream handler factory can be set only once per JVM, so it is set in the static
        // initializer; other protocols get null and keep the default handler.
        URL.setURLStreamHandlerFactory(protocol -> protocol.startsWith("http") ? new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new URLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() throws IOException {
                        byte[] body = FILES.get(url.toString());
                        // An unserved URL fails like a missing file, so the app takes its offline
                        // path.
                        if (body == null) throw new FileNotFoundException(url.toString());
                        return new ByteArrayInputStream(body);
                    }
                };
            }
        } : null);
    }

    /** Starts a test with nothing served. */
    public static void reset() {
        // Served files are shared by the whole JVM, so each test starts with none.
        FILES.clear();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void serve(String url, byte[] body) {
        FILES.put(url, body);
    }

    public static void serve(String url, String body) {
        // Text bodies are served as UTF-8.
        serve(url, body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
