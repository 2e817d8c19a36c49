package com.zennonex.com.spire.doc.packages;

/** A content model: simple or complex content. */
public abstract class sprkgt extends sprzft {

    public abstract void spr__⃡_84(sprikt value);

    public abstract sprikt spr____85();
}
