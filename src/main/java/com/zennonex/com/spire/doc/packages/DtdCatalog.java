package com.zennonex.com.spire.doc.packages;

import java.io.InputStream;

/** Finds the resources shipped with the library (document type definitions) by name. */
public final class DtdCatalog {
    private static final DtdCatalog INSTANCE = new DtdCatalog();

    private DtdCatalog() {
    }

    public static DtdCatalog getInstance() {
        return INSTANCE;
    }

    /** The resource of the name on the class path (relative to this package, or absolute), or null. */
    public XmlEntity findEntry(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        // A name without a leading slash is looked up relative to this class's package first.
        InputStream in = DtdCatalog.class.getResourceAsStream(name);
        // The class loader always takes names from the class-path root, so absolute-style names
        // given without the slash still resolve here.
        if (in == null) {
            in = DtdCatalog.class.getClassLoader().getResourceAsStream(name);
        }
        return in == null ? null : new XmlEntity(name, in);
    }
}
