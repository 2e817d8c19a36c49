package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;

/**
 * A walk over the content of a field, one token at a time. The state tells the token kind:
 * 0 text, 1 other object, 2 paragraph, 3 section, 4 field start, 5 field separator, 6 field end.
 */
public interface FieldTokenSource {
    boolean moveNext();

    /**
     * One of the codes 0 to 6 listed above; callers branch on it.
     */
    int getState();

    /**
     * Takes the same codes as getState.
     */
    void setState(int value);

    DocumentObject getCurrentObject();

    char getCurrentChar();

    boolean isAtTokenEnd();

    boolean isEndReached();

    TextPosition getTextPosition();

    void advanceCursor(int length);

    void setCursorOffset(int offset);

    boolean isBidi();

    int getLocaleIdAscii();

    int getLocaleIdFarEast();

    int getComplexScriptLocaleId();
}
