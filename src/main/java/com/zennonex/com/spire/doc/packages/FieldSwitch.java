package com.zennonex.com.spire.doc.packages;

/** A switch of a field code, with its argument or null. */
public class FieldSwitch {
    private final Span span;
    /**
     * May be null, so callers must check it before reading its spans.
     */
    private final FieldArgument switchArgument;

    public FieldSwitch(Span span, FieldArgument switchArgument) {
        this.span = span;
        this.switchArgument = switchArgument;
    }

    /** The switch itself, without its argument. */
    public Span getSpan() {
        return span;
    }

    public FieldArgument getSwitchArgument() {
        return switchArgument;
    }
}
