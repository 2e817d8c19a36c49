package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.fields.TextRange;

/** A place in a document: an object and a character offset inside it. */
public class TextPosition {
    private final DocumentObject node;
    private int offset;

    public TextPosition(DocumentObject node, int offset) {
        this.node = node;
        this.offset = offset;
    }

    /** The place before the object. */
    public static TextPosition beforeObject(DocumentObject node) {
        return new TextPosition(node, 0);
    }

    /** The place after the object: past its last character. */
    public static TextPosition afterObject(DocumentObject node) {
        // The offset equals the length, so isAtEnd is true for this position.
        return new TextPosition(node, lengthOf(node));
    }

    /** The characters an object spans: its run text for a text run, otherwise one. */
    static int lengthOf(DocumentObject node) {
        // A text run spans the characters of its run text, and a run with no text spans none.
        if (node instanceof TextRange) {
            String text = ((TextRange) node).getRunText();
            return text == null ? 0 : text.length();
        }
        // Any other object counts as one character; null counts as none.
        return node == null ? 0 : 1;
    }

    public DocumentObject getNode() {
        return node;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void advance(int length) {
        offset += length;
    }

    public boolean isAtStart() {
        return offset == 0;
    }

    public boolean isAtEnd() {
        // Uses >= so a position advanced past the last character still counts as at the end.
        return offset >= lengthOf(node);
    }

    public TextPosition copy() {
        // The copy shares the node but not the offset, so advancing it leaves this position where
        // it is.
        return new TextPosition(node, offset);
    }
}
