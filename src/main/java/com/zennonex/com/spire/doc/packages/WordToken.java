package com.zennonex.com.spire.doc.packages;

/** A leaf token: a word, a placeholder or the like, with an optional value. */
public class WordToken extends Token {

    public WordToken(Span span, TokenKind tokenKind, Words groupKind, TokenCategory category) {
        // Note the order: the super constructor takes the group kind before the token kind.
        super(span, groupKind, tokenKind, category);
    }

    public WordToken(Span span, TokenKind tokenKind, Words groupKind, TokenCategory category, TextValue value) {
        this(span, tokenKind, groupKind, category);
        // A null value leaves the VALUE attribute unset.
        if (value != null) {
            setAttr(Attributes.VALUE, value);
        }
    }
}
