package com.zennonex.com.spire.doc.packages;

/**
 * The setting in which the fields of a document are scanned: a cache of hidden attributes and the
 * handler told of each field.
 */
public interface FieldContext {

    HiddenAttributeCache getHiddenAttributeCache();

    /**
     * Its isDeepScan decides whether the scan also enters tables.
     */
    FieldHandler getFieldHandler();
}
