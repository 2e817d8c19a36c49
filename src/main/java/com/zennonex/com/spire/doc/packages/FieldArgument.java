package com.zennonex.com.spire.doc.packages;

/** An argument of a field code: its whole span, the span of its value and the field it belongs to. */
public class FieldArgument {
    private final Field2 field;
    private final Span span;
    private final Span valueSpan;
    private final boolean deep;
    private final boolean insideField;

    /**
     * All five parts are fixed here; none has a setter.
     */
    public FieldArgument(Field2 field, Span span, Span valueSpan, boolean deep, boolean insideField) {
        this.field = field;
        this.span = span;
        this.valueSpan = valueSpan;
        this.deep = deep;
        this.insideField = insideField;
    }

    public Field2 getField() {
        return field;
    }

    /** The whole argument, quotes included. */
    public Span getSpan() {
        return span;
    }

    /** The value only, without quotes. */
    public Span getValueSpan() {
        return valueSpan;
    }

    /** The range the argument's tokens are read from: its value. */
    public Span getArgumentRange() {
        // Same span as getValueSpan, so tokens are read from inside the quotes and never from the
        // whole span.
        return valueSpan;
    }

    /** Whether reading the argument enters tables. */
    public boolean isDeep() {
        return deep;
    }

    /** Whether the argument's range lies inside another field. */
    public boolean isInsideField() {
        return insideField;
    }
}
