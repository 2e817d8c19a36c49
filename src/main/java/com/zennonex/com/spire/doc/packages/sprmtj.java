package com.zennonex.com.spire.doc.packages;

/** A font that cannot be created, for want of its definition. */
public class sprmtj extends sprppj {
    /**
     * The message is handed to the base class as it is.
     */
    public sprmtj(String message) {
        super(message);
    }
}
