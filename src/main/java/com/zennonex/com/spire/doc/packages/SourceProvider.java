package com.zennonex.com.spire.doc.packages;

/** A list of function arguments: this argument and the ones after it. */
public class SourceProvider {

    private final ValueSource source;
    private final SourceProvider parent;

    /**
     * parent is null for the last argument; the list is walked through getParent.
     */
    public SourceProvider(ValueSource source, SourceProvider parent) {
        this.source = source;
        this.parent = parent;
    }

    /** The argument. */
    public ValueSource getSource() {
        return source;
    }

    /** The arguments after this one, or null. */
    public SourceProvider getParent() {
        return parent;
    }
}
