package com.zennonex.com.spire.doc.packages;

/** An object that holds resources to release. */
public interface sprlj {
    void dispose();
}
