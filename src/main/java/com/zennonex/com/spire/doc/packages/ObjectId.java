package com.zennonex.com.spire.doc.packages;

/** An object identifier in dotted form with a friendly name. */
public class ObjectId {

    private final String value;
    private final String friendlyName;

    public ObjectId(String value, String friendlyName) {
        this.value = value;
        this.friendlyName = friendlyName;
    }

    /**
     * Both fields are immutable strings, so the copy shares nothing that can change.
     */
    public ObjectId(ObjectId other) {
        this(other.value, other.friendlyName);
    }

    /** The dotted identifier. */
    public String getValue() {
        return value;
    }
}
