package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads resources bundled with the code on the class path (names as ResourceLocator takes them). */
public class ResourceLoader {

    public ResourceLoader() {
    }

    /** Opens the resource; IOException when there is none of that name. */
    public InputStream open(String name) throws IOException {
        // The caller closes the returned stream.
        return ResourceLocator.current().locate(name);
    }

    /** All the bytes of the resource. */
    public static byte[] getBytes(String name) throws IOException {
        // try-with-resources closes the stream even when reading fails. For example, 20000 bytes
        // arrive in reads of up to 8192.
        try (InputStream in = ResourceLocator.current().locate(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
