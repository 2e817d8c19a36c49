package com.zennonex.com.spire.doc.packages;

/** An element wildcard (any). */
public class AnyNode extends SchemaParticle {
    /**
     * Null until set, and stored as given.
     */
    private String namespace;
    /**
     * Starts at 0, meaning not set.
     */
    private int processContents;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String value) {
        this.namespace = value;
    }

    /** How matched content is validated: 0 not set, 1 skip, 2 lax, 3 strict. */
    public int getProcessContents() {
        return processContents;
    }

    public void setProcessContents(int value) {
        this.processContents = value;
    }
}
