package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/** Schema components by qualified name, in the order they were added. */
public class ElementTable extends Hashtable {
    private static final long serialVersionUID = 1L;

    /** The component of the name, or null. */
    @Override
    public SchemaItem get(Object name) {
        // Something other than a SchemaItem stored under the name throws ClassCastException here.
        return (SchemaItem) super.get(name);
    }
}
