package com.zennonex.com.spire.doc.packages;

/** A function of an expression, built from its arguments. */
public abstract class ResolverBase {

    /**
     * This base keeps nothing of the arguments, so a subclass holds what it needs.
     */
    protected ResolverBase(SourceProvider arguments) {
    }

    /** The value of the function in the context. */
    public abstract Object evaluate(LookupKey key);

    /** The kind of the result. */
    public abstract int getKind();

    /** Whether the value is known before any context is given. */
    public abstract boolean isReady();
}
