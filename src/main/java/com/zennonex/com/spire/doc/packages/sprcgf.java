package com.zennonex.com.spire.doc.packages;

/** Resolves PDF objects. */
public final class sprcgf {
    private sprcgf() {
    }

    /** The object itself, or for an indirect reference the object it leads to (null when it leads to none). */
    public static sprsi spr___2679(sprsi object) {
        // Objects that are not PdfObject are returned as they are, without resolving.
        return object instanceof PdfObject ? ObjectResolver.resolve((PdfObject) object) : object;
    }
}
