package com.zennonex.com.spire.doc.documents;

/**
 * Kinds of structured document tags.
 */
public enum SdtType {
    /**
     * The only kind listed; new content controls start with a null type instead.
     */
    Check_Box;
}
