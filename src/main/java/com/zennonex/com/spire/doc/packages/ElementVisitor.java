package com.zennonex.com.spire.doc.packages;

/** Visits drawing elements. */
public interface ElementVisitor {

    /**
     * Groups are the only element kind an implementer must handle here.
     */
    void visitElementGroup(ElementGroup group);
}
