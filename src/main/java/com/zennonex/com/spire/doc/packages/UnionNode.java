/*
 * Stores a union's named and anonymous members separately, with no check between them.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** A union simple type: named member types and anonymous ones. */
public class UnionNode extends SchemaItem {
    private QualifiedName[] memberTypes;
    /**
     * Final and created with the node; anonymous member types are added through the collection the
     * getter returns.
     */
    private final XmlSchemaObjectCollection simpleTypes = new XmlSchemaObjectCollection();

    public QualifiedName[] getMemberTypes() {
        return memberTypes;
    }

    public void setMemberTypes(QualifiedName[] value) {
        this.memberTypes = value;
    }

    public XmlSchemaObjectCollection getSimpleTypes() {
        return simpleTypes;
    }
}
