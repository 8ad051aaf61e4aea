/*
 * Reads a whole internal file, XORs it with a repeating key via StreamUtils, and decodes the
 * result as an image into a Pixmap that is uploaded to a new Texture. Null min or mag filters fall
 * back to Linear. Any exception is printed, and null comes back only if it struck before the
 * texture was built.
 */
package app.asset;

import app.io.StreamUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import java.io.IOException;
import java.io.InputStream;

public class DecryptedTextureLoader {

    // Texture files are stored XOR-ed with a fixed key and are decoded before upload.
    public static Texture loadTexture(final String path, final Texture.TextureFilter minFilter, final Texture.TextureFilter magFilter) {
        Texture texture = null;
        InputStream fis = null;
        try {
            fis = Gdx.files.internal(path).read();
            byte[] bytes = StreamUtils.readAll(fis);
            bytes = StreamUtils.xor(bytes, "5unUaP8QEGARTcDt".getBytes());
            Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
            texture = new Texture(pixmap);
            pixmap.dispose();
            final Texture.TextureFilter min = minFilter != null ? minFilter : Texture.TextureFilter.Linear;
            final Texture.TextureFilter mag = magFilter != null ? magFilter : Texture.TextureFilter.Linear;
            texture.setFilter(min, mag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The close sits outside the first try, so the stream is closed even after a decode
        // failure.
        try {
            if (fis != null) fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return texture;
    }
}
