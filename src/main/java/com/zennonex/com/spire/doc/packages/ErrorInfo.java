package com.zennonex.com.spire.doc.packages;

/** A fault found while building a token tree: its code, where it stands and its arguments. */
public class ErrorInfo {
    private final ErrorCode code;
    private final Span span;
    private final Object[] args;

    /**
     * The args array is kept as given, not copied, so later changes to it show here.
     */
    public ErrorInfo(ErrorCode code, Span span, Object[] args) {
        this.code = code;
        this.span = span;
        this.args = args;
    }

    public ErrorCode getCode() {
        return code;
    }

    public Span getSpan() {
        return span;
    }

    public Object[] getArgs() {
        return args;
    }
}
