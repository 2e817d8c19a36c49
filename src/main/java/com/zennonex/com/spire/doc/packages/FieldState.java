package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.fields.Field;

/**
 * A field as layout follows it: the range of its start, separator or end mark, linked to the
 * other marks of the field, with the flags and the run format of its result.
 */
public class FieldState extends DocumentRange {
    /** The kind of a field range. */
    public static final int KIND = 21545;

    /**
     * The links start null and are set from outside; setting one does not set the link back.
     */
    private FieldState separator;
    private FieldState end;
    /**
     * Stored as given; no bits are checked here.
     */
    private int flags;
    /**
     * Null until setFieldValue is called.
     */
    private RunProperties fieldValue;

    public FieldState(DocumentObject node) {
        // Every field state has kind KIND.
        super(KIND, node);
    }

    /** The type of the field, or Field_None when the range is not a field start. */
    public FieldType getFieldType() {
        // Only a range whose node is a Field has a type; any other node gives Field_None.
        return getNode() instanceof Field ? ((Field) getNode()).getType() : FieldType.Field_None;
    }

    /** The separator mark of the field, or null. */
    public FieldState getSeparator() {
        return separator;
    }

    public void setSeparator(FieldState value) {
        separator = value;
    }

    /** The field state this end mark closes, or null. */
    public FieldState getEnd() {
        return end;
    }

    public void setEnd(FieldState value) {
        end = value;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    /** The run format of the result of the field. */
    public RunProperties getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(RunProperties value) {
        fieldValue = value;
    }
}
