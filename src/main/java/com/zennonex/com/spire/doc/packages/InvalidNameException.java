package com.zennonex.com.spire.doc.packages;

/** Thrown when a text is not a valid XML name. */
public class InvalidNameException extends Exception {

    private final String name;

    public InvalidNameException(String name) {
        // The name is also the message, so it shows in stack traces.
        super(name);
        this.name = name;
    }

    /** The text that is not a valid name. */
    public String getName() {
        return name;
    }
}
