package com.zennonex.com.spire.doc.packages;

/** An editable copy of the values of a "post" table, which builds a new table from them. */
public abstract class PostNames {

    /** A new table holding the values as they now stand. */
    public abstract TableBase build();
}
