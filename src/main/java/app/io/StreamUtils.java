/*
 * Byte helpers: readAll() copies a stream into an array in 8192-byte chunks until read() returns
 * -1 and does not close the stream, while xor() combines data with a key repeated cyclically.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public static byte[] readAll(InputStream input) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }

        return output.toByteArray();
    }

    public static byte[] xor(final byte[] data, final byte[] key) {
        byte[] encrypted = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // Byte i uses key[i % key.length]; with a 16-byte key, byte 17 reuses key[1].
            encrypted[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return encrypted;
    }
}
