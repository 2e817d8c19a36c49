package com.zennonex.com.spire.doc.packages;

/**
 * Provides facilities for processing a {@link FieldTokenizer}
 */
public interface FieldTokenizerListener
{
    // -------------------------------------------------------------------------
    /**
     * Invoked whenever an end of field is matched for a field that is not
     * nested within another field.
     */
    public abstract void onFieldEnd(FieldTokenizer fieldTokenizer);

    // -------------------------------------------------------------------------
    /**
     * Checks whether the tokenizer may descend into tables.
     */
    public abstract boolean canContinue();
}
