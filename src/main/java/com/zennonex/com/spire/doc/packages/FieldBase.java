package com.zennonex.com.spire.doc.packages;

/** A declaration of a document type: its name, identifiers, literal value and source place. */
public abstract class FieldBase {

    /**
     * The parse context is fixed at construction; every other part is set afterwards and may be
     * null until then.
     */
    private final ParseContext context;
    private String self;
    private String header;
    private String prefix;
    private String suffix;
    private String fallback;
    private boolean blank;
    private int lineNumber;
    private int linePosition;
    private String position;

    protected FieldBase(ParseContext context) {
        this.context = context;
    }

    public ParseContext getContext() {
        return context;
    }

    /** The declared name. */
    public String getSelf() {
        return self;
    }

    public void setSelf(String value) {
        self = value;
    }

    /** The public identifier, or null. */
    public String getHeader() {
        return header;
    }

    public void setHeader(String value) {
        header = value;
    }

    /** The system identifier, or null. */
    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String value) {
        prefix = value;
    }

    /** The literal value, or null. */
    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String value) {
        suffix = value;
    }

    /** The replacement text: the one set, else the literal value. */
    public String getFallback() {
        // A fallback set back to null falls through to the literal value again; with neither set
        // the result is null.
        return fallback != null ? fallback : suffix;
    }

    public void setFallback(String value) {
        fallback = value;
    }

    /** Whether the declaration was found not valid. */
    public boolean isBlank() {
        return blank;
    }

    public void setBlank(boolean value) {
        blank = value;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getLinePosition() {
        return linePosition;
    }

    /** The URI of the source the declaration was read from. */
    public String getPosition() {
        return position;
    }

    /** Sets the place the declaration was read from. */
    public void setLocation(int lineNumber, int linePosition, String position) {
        // All three parts are set together, so a later call replaces the whole place.
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
        this.position = position;
    }

    /** An error of this declaration at its place, for the caller to throw. */
    protected FieldParseException createException(String message) {
        // The exception carries the place last given to setLocation; before any call the line and
        // position are 0 and the URI is null.
        return new FieldParseException(message, lineNumber, linePosition, this, position, null);
    }
}
