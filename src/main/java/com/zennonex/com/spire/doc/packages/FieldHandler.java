package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;

/** Told of each field found while scanning. */
public interface FieldHandler {

    /** A field was found: its start, its separator (null when it has none) and its end mark. */
    void handleField(Field start, FieldMark separator, FieldMark end);

    /** Whether the scan also enters tables. */
    boolean isDeepScan();
}
