/*
 * Keeps the item type of a list simple type as a qualified name, next to an inline simple type;
 * both are plain fields set and read without checks.
 */
package com.zennonex.com.spire.doc.packages;

/** A list simple type. */
public class ListNode extends SchemaItem {
    private QualifiedName itemType;
    private SimpleTypeNode simpleType;

    public QualifiedName getItemType() {
        return itemType;
    }

    public void setItemType(QualifiedName value) {
        this.itemType = value;
    }

    public SimpleTypeNode getSimpleType() {
        return simpleType;
    }

    public void setSimpleType(SimpleTypeNode value) {
        this.simpleType = value;
    }
}
