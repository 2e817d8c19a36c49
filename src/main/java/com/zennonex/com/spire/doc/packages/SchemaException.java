package com.zennonex.com.spire.doc.packages;

/** An error in an XML schema or in a value it describes. */
public class SchemaException extends RuntimeException {
    /**
     * Unchecked, so schema errors propagate without throws clauses.
     */
    public SchemaException() {
    }

    public SchemaException(String message) {
        super(message);
    }

    public SchemaException(String message, Throwable cause) {
        super(message, cause);
    }
}
