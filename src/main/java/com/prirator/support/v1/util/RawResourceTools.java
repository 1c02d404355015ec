/*
 * Copies a raw resource byte for byte into a file, or decodes it as UTF-8 text. Both public
 * methods stream through the shared copy loop and rethrow an IOException as an unchecked
 * exception.
 */
package com.prirator.support.v1.util;

import com.prirator.support.v1.app.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads raw resources of the current App.
 */
public class RawResourceTools {

    /**
     * Copies a raw resource into a file, replacing it.
     */
    public static void CopyFile(int rawId, File file) {
        // Try-with-resources closes both streams even when the copy fails. FileOutputStream
        // truncates an existing file before writing.
        try (InputStream in = App.current().getResources().openRawResource(rawId);
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The raw resource as UTF-8 text.
     */
    public static String getRawHtml(int rawId) {
        try (InputStream in = App.current().getResources().openRawResource(rawId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 only at end of stream. A short read writes just its n bytes, so leftover
        // bytes from an earlier fill are never written.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
