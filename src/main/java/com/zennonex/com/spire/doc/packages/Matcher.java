package com.zennonex.com.spire.doc.packages;

/** Tells whether an object fits a condition. */
public abstract class Matcher {

    /**
     * The object may be of any type or null; each subclass decides.
     */
    public abstract boolean matches(Object o);
}
