package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** A schema document: its defaults, directives (include, import, redefine) and top-level components. Block and final defaults hold DerivationMethod flags; 256 means not set. */
public class SchemaContext extends SchemaItem implements XsdSchema {
    /** Whether references to components the schema lacks are passed over rather than reported. */
    public boolean strict;

    private int attributeFormDefault;
    private int blockDefault = 256;
    private int finalDefault = 256;
    private int elementFormDefault;
    private String targetNamespace;
    private String version;
    /**
     * Directives are kept apart from children, so findType sees only top-level components.
     */
    private final XmlSchemaObjectCollection directives = new XmlSchemaObjectCollection();
    /**
     * Both collections are final and changed in place; children keep document order.
     */
    private final XmlSchemaObjectCollection children = new XmlSchemaObjectCollection();

    public int getAttributeFormDefault() {
        return attributeFormDefault;
    }

    public void setAttributeFormDefault(int value) {
        this.attributeFormDefault = value;
    }

    public int getBlockDefault() {
        return blockDefault;
    }

    public void setBlockDefault(int value) {
        this.blockDefault = value;
    }

    public int getFinalDefault() {
        return finalDefault;
    }

    public void setFinalDefault(int value) {
        this.finalDefault = value;
    }

    public int getElementFormDefault() {
        return elementFormDefault;
    }

    public void setElementFormDefault(int value) {
        this.elementFormDefault = value;
    }

    public String getTargetNamespace() {
        return targetNamespace;
    }

    public void setTargetNamespace(String value) {
        this.targetNamespace = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public XmlSchemaObjectCollection getDirectives() {
        return directives;
    }

    public XmlSchemaObjectCollection getChildren() {
        return children;
    }

    /** The attribute group of the name among the top-level components, or null. */
    public TypeDecl findType(QualifiedName name) {
        // The first matching child is returned, so a later one with the same name is never found.
        for (int i = 0; i < children.size(); i++) {
            Object child = children.get_Item(i);
            // Children that are not TypeDecl are skipped.
            if (child instanceof TypeDecl && QualifiedName.isSameName(((TypeDecl) child).getName(), name)) {
                return (TypeDecl) child;
            }
        }
        return null;
    }
}
