package app.asset;

import app.io.StreamUtils;

import c.c.a.g;
import c.c.a.s.j;
import c.c.a.s.l;

import java.io.IOException;
import java.io.InputStream;

public class DecryptedTextureLoader {

    // Texture files are stored XOR-ed with a fixed key and are decoded before upload.
    public static l loadTexture(final String path, final l.b_2 minFilter, final l.b_2 magFilter) {
        l texture = null;
        InputStream fis = null;
        try {
            fis = g.e.b(path).m();
            byte[] b = StreamUtils.readAll(fis);
            b = StreamUtils.xor(b, "5unUaP8QEGARTcDt".getBytes());
            j pixmap = new j(b, 0, b.length);
            texture = new l(pixmap);
            // Frees the pixmap once the texture is built from it.
            pixmap.a();
            // A null filter means Linear.
            final l.b_2 min = minFilter != null ? minFilter : l.b_2.Linear;
            final l.b_2 mag = magFilter != null ? magFilter : l.b_2.Linear;
            texture.A(min, mag);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Close runs after both success and failure, so the stream is freed either way.
        try {
            if (fis != null) fis.close();
        } catch (IOException ignored) {
            ignored.printStackTrace();
        }
        return texture;
    }
}
