package com.zennonex.com.spire.doc.packages;

/** A token that stands for a group. */
public class ElementToken extends Token {
    private final Group target;

    public ElementToken(Span span, Words groupKind, Group target) {
        // The kind is always ELEMENT; the group it stands for is held in target.
        super(span, groupKind, TokenKind.ELEMENT, null);
        this.target = target;
    }

    public Group getTarget() {
        return target;
    }
}
