package com.zennonex.com.spire.doc.packages;

import java.io.IOException;

/** Opens the resources bundled with the code, through {@link ResourceLocator}. */
public final class ResourceProvider {

    private static final ResourceProvider INSTANCE = new ResourceProvider();

    private ResourceProvider() {
    }

    public static ResourceProvider getInstance() {
        // The same instance is always returned.
        return INSTANCE;
    }

    /** Opens the named resource; IOException when there is none of that name. */
    public ResourceHandle open(String name) throws IOException {
        // Each call looks the resource up anew, and the caller closes the handle.
        return new ResourceHandle(ResourceLocator.current().locate(name));
    }
}
