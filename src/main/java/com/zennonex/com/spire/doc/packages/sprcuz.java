package com.zennonex.com.spire.doc.packages;

/** A warning given while a document is saved: its kind, its source and its text. */
public class sprcuz {

    /**
     * All three values are fixed at construction.
     */
    private final int type;
    private final int source;
    private final String description;

    public sprcuz(int type, int source, String description) {
        this.type = type;
        this.source = source;
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public int getSource() {
        return source;
    }

    public String getDescription() {
        return description;
    }
}
