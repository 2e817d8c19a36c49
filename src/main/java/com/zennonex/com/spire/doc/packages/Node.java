package com.zennonex.com.spire.doc.packages;

/** A node of a token tree: a token or a group of tokens. */
public interface Node {
    Span getSpan();

    TokenKind getTokenKind();

    Words getGroupKind();
}
