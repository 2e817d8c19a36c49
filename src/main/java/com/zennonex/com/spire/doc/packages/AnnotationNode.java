package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** The annotation of a schema component: its appinfo and documentation items. */
public class AnnotationNode extends SchemaItem {
    /**
     * Created once and filled in place. There is no setter.
     */
    private final XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();

    public XmlSchemaObjectCollection getItems() {
        return items;
    }
}
