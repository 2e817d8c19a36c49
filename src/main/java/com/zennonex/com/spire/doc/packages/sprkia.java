package com.zennonex.com.spire.doc.packages;

/** Receives the warnings given while a document is loaded or saved. */
public interface sprkia {

    /** Takes a warning. */
    void spr___790(sprcuz warning);
}
