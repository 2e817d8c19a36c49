package com.zennonex.com.spire.doc.packages;

/** Follows indirect references to the objects they stand for. */
public final class ObjectResolver {

    private ObjectResolver() {
    }

    /** The object itself, or for a reference the object it leads to (following chains of references). */
    public static PdfObject resolve(PdfObject obj) {
        PdfObject current = obj;
        // The cap of 64 steps stops a cycle of references from looping forever; past it, a
        // reference may come back unresolved.
        for (int depth = 0; current instanceof PdfReference && depth < 64; depth++) {
            Object target = ((PdfReference) current).getObject();
            if (!(target instanceof PdfObject)) {
                // A target that is not a PdfObject, null included, gives null rather than the
                // reference.
                return null;
            }
            current = (PdfObject) target;
        }
        return current;
    }
}
