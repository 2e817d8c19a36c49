package com.zennonex.com.spire.doc.packages;

/** A folder of bundled resources, as a path of names separated by '/'. */
public final class ResourcePath {

    private final String path;

    private ResourcePath(String path) {
        this.path = path;
    }

    /** The path of the folder named by the parts, in order; empty parts are left out. */
    public static ResourcePath create(String... parts) {
        // For example, create("fonts", "", null, "cjk") gives "fonts/cjk". A '/' inside a part is
        // kept as it is.
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(part);
        }
        return new ResourcePath(sb.toString());
    }

    /** The path of a resource of the given name in this folder. */
    public String resolve(String name) {
        // An empty folder, made from no parts, returns the name as it is.
        return path.isEmpty() ? name : path + "/" + name;
    }

    @Override
    public String toString() {
        return path;
    }
}
