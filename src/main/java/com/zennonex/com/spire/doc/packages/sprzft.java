package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** An object of a schema: its place in the source, id, annotation and compilation state. */
public abstract class sprzft {

    /** The number of errors found in this object. */
    public int spr__2;
    /** The id of the last validation of this object. */
    public TempDirectory spr__15 = new TempDirectory(new byte[16]);

    /**
     * Each object makes its own 16-byte arrays for both ids.
     */
    private TempDirectory compilationId = new TempDirectory(new byte[16]);
    private int lineNumber;
    private int linePosition;
    private String sourceUri;
    private String id;
    private sprift annotation;
    private sprzft parent;
    private final List<String[]> unhandledAttributes = new ArrayList<>();

    /** Reports an error to the handler, or throws it when there is none. */
    public static void spr____518(sprypi handler, String message, Exception cause) {
        // With no handler the error is thrown as IllegalStateException; with one, the call returns
        // after reporting.
        if (handler == null) {
            throw new IllegalStateException(message, cause);
        }
        handler.onError(message, cause);
    }

    /** Reports an error of this object and counts it. */
    public void spr_____4467(sprypi handler, String message) {
        // Counted before reporting, so the count includes this error even when reporting throws.
        spr__2++;
        spr____518(handler, message, null);
    }

    public void spr____524(int value) {
        lineNumber = value;
    }

    public void spr____527(int value) {
        linePosition = value;
    }

    public void spr____520(String value) {
        sourceUri = value;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getLinePosition() {
        return linePosition;
    }

    public String getSourceUri() {
        return sourceUri;
    }

    /** The id attribute, or null. */
    public String spr___199() {
        return id;
    }

    public void spr___9170(String value) {
        id = value;
    }

    public sprift getAnnotation() {
        return annotation;
    }

    public void spr____511(sprift value) {
        annotation = value;
    }

    /** The id of the compilation this object was last compiled in. */
    public TempDirectory spr____514() {
        return compilationId;
    }

    public void spr____519(TempDirectory value) {
        compilationId = value;
    }

    /** Whether this object was already validated in the validation of the given id. */
    public boolean spr____521(TempDirectory validationId) {
        // Compares the last validation id with the given one through sprwjv.
        return sprwjv.spr___1904(spr__15, validationId);
    }

    /** Compiles the object for the schema; returns the error count. */
    public int spr____515(sprypi owner, sprbht item) {
        // The base adds no errors and returns the count so far.
        return spr__2;
    }

    /** Validates the object for the schema; returns the error count. */
    public int spr____516(sprypi owner, sprbht item) {
        // As in compiling: the count so far.
        return spr__2;
    }

    /** Sets the object this one belongs to. */
    public void spr____522(sprzft parent) {
        this.parent = parent;
    }

    public sprzft getParent() {
        return parent;
    }

    /** Keeps an attribute the schema model does not know. */
    public void addUnhandledAttribute(String name, String value) {
        // Kept in arrival order; a repeated name is added again, not replaced.
        unhandledAttributes.add(new String[] {name, value});
    }

    public List<String[]> getUnhandledAttributes() {
        // The live list, not a copy: changes through it reach this object.
        return unhandledAttributes;
    }
}
