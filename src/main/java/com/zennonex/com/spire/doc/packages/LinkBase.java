package com.zennonex.com.spire.doc.packages;

/** A link value that stands for the token it was read from and writes itself as text. */
public abstract class LinkBase {
    private final Token token;

    protected LinkBase(Token token) {
        this.token = token;
    }

    public Token getToken() {
        return token;
    }

    /**
     * The text written for the link in place of the token.
     */
    public abstract String toValueString();
}
