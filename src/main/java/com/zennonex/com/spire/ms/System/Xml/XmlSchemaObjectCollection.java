package com.zennonex.com.spire.ms.System.Xml;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

/**
 * The items of a schema (declarations, groups, references), in document order.
 */
public class XmlSchemaObjectCollection extends List<Object> {

    /**
     * The serial version is fixed, so serialized collections stay readable while the class shape
     * is unchanged.
     */
    private static final long serialVersionUID = 1L;

    public XmlSchemaObjectCollection() {
        super();
    }
}
