package com.zennonex.com.spire.doc.packages;

/** The class that holds a field's values. */
public final class TagClassResolver {

    private TagClassResolver() {
    }

    public static Class<?> resolveType(TagField tag) {
        // This gives the runtime subclass of the field; a null field throws NullPointerException.
        return tag.getClass();
    }
}
