package com.zennonex.com.spire.doc.packages;

/** A token put in place of tokens that do not fit. */
public class ErrorToken extends Token {
    private final ErrorInfo error;

    public ErrorToken(ErrorInfo error, Words groupKind) {
        // The span comes from the error, so error must not be null.
        super(error.getSpan(), groupKind, TokenKind.ERROR, null);
        this.error = error;
    }

    public ErrorInfo getError() {
        return error;
    }
}
