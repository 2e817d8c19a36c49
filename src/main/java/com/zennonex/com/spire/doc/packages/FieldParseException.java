/*
 * Carries a message and the place where a declaration error was found: line, column, the object at
 * fault and its source URI. An optional cause goes to RuntimeException, and
 * FieldBase.createException passes null for it. Because the exception is unchecked, readers can
 * throw it without declaring it.
 */
package com.zennonex.com.spire.doc.packages;

/** An error found while reading a declaration, with the place it was found at. */
public class FieldParseException extends RuntimeException {

    private final int lineNumber;
    private final int linePosition;
    private final Object sourceObject;
    private final String sourceUri;

    public FieldParseException(String message, int lineNumber, int linePosition, Object sourceObject,
            String sourceUri, Throwable innerException) {
        super(message, innerException);
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
        this.sourceObject = sourceObject;
        this.sourceUri = sourceUri;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getLinePosition() {
        return linePosition;
    }

    public Object getSourceObject() {
        return sourceObject;
    }

    public String getSourceUri() {
        return sourceUri;
    }
}
