package com.zennonex.com.spire.doc.packages;

/** Decides whether a type is kept by a filtering lookup. */
public interface TypeFilter {

    /**
     * Returns true to keep the type; criteria is whatever the caller of the lookup passed.
     */
    boolean matches(Type type, Object criteria);
}
