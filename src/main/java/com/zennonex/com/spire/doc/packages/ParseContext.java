package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The document type being read: its entity declarations and the errors found in it. */
public class ParseContext {

    private final FieldRegistry fieldRegistry = new FieldRegistry();
    /**
     * Errors are kept in the order they are recorded; getErrors() returns this live list.
     */
    private final List<FieldParseException> errors = new ArrayList<>();

    public FieldRegistry getFieldRegistry() {
        return fieldRegistry;
    }

    /** Records an error that does not stop the reading. */
    public void addError(FieldParseException error) {
        // Recording an error never throws, so reading goes on.
        errors.add(error);
    }

    /** The errors recorded so far. */
    public List<FieldParseException> getErrors() {
        return errors;
    }
}
