package com.zennonex.com.spire.doc.packages;

/** Marks whether a member keeps to the common language rules (unsigned types do not). */
public @interface CLSCompliant {
    /**
     * No retention is declared, so the marker cannot be read by reflection at run time.
     */
    boolean value();
}
