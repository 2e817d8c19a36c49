package com.zennonex.com.spire.doc.packages;

import java.net.URL;

/** A bundled resource that was found. */
public final class ResourceEntry {

    private final URL resource;

    public ResourceEntry(URL resource) {
        // The URL is held as it was found.
        this.resource = resource;
    }

    /** Where the resource is; open it with openStream(). */
    public URL getResource() {
        return resource;
    }
}
