package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Finds resources bundled with the code on the class path. A name is looked up as given, then
 * with its dots (except the last, before the extension) read as folder separators.
 */
public class ResourceLocator {

    private final ClassLoader loader;

    public ResourceLocator(ClassLoader loader) {
        this.loader = loader;
    }

    /** The locator of the class loader that loaded this code. */
    public static ResourceLocator current() {
        // A new locator is made on each call.
        return new ResourceLocator(ResourceLocator.class.getClassLoader());
    }

    /** Opens the resource; IOException when there is none of that name. */
    public InputStream locate(String name) throws IOException {
        InputStream in = open(loader, name);
        if (in == null) {
            throw new IOException("Resource not found: " + name);
        }
        return in;
    }

    static InputStream open(ClassLoader loader, String name) {
        InputStream in = loader.getResourceAsStream(name);
        if (in == null) {
            // For example, "a.b.c.txt" becomes "a/b/c.txt". A name with no dot, or only a leading
            // dot, gets no second lookup.
            int last = name.lastIndexOf('.');
            if (last > 0) {
                String path = name.substring(0, last).replace('.', '/') + name.substring(last);
                in = loader.getResourceAsStream(path);
            }
        }
        return in;
    }

    /** The resource of the name in the folder, or null when there is none. */
    public static ResourceEntry find(ResourcePath folder, String name) {
        // This lookup uses this class's loader, not the instance's, and does not rewrite dots.
        java.net.URL url = ResourceLocator.class.getClassLoader().getResource(folder.resolve(name));
        return url == null ? null : new ResourceEntry(url);
    }
}
