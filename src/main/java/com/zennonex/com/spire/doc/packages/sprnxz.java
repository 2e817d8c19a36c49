package com.zennonex.com.spire.doc.packages;

/** A custom XML element property: the namespace URI it names. */
public class sprnxz {

    private final String uri;

    /**
     * The URI is kept as given, null included.
     */
    public sprnxz(String uri) {
        this.uri = uri;
    }

    /** The namespace URI. */
    public String spr___5246() {
        return uri;
    }
}
