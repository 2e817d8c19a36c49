package com.zennonex.com.spire.doc.packages;

/** The value a {@link LookupService} found. */
public class LookupResult {

    private final String value;

    public LookupResult(String value) {
        // Stored as given, null included; both getters return it.
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** Same as {@link #getValue()}. */
    public String getPayload() {
        return value;
    }
}
