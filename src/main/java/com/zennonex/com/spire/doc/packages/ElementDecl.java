/*
 * Holds the settings of one schema element declaration or reference as plain fields behind getters
 * and setters. Nothing here checks or links the values: each getter returns exactly what was last
 * set, or the field's start value.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** An element declaration or element reference. Block and final hold DerivationMethod flags; 256 means not set. */
public class ElementDecl extends SchemaParticle {
    private boolean abstractValue;
    /**
     * setBlock stores any int without masking, so the caller must pass a valid flag combination.
     */
    private int block = 256;
    private String defaultValue;
    private int finalValue = 256;
    private String fixedValue;
    /**
     * Starts at 0 when never set, unlike block and final, which start at 256.
     */
    private int form;
    private String name;
    private boolean nillable;
    private QualifiedName ref;
    private QualifiedName substitutionGroup;
    private QualifiedName type;
    /**
     * Typed as Object so that either kind of anonymous type node fits in this one field.
     */
    private Object simpleType;
    /**
     * Created once for each declaration and never replaced. getIdentityConstraints hands out this
     * same collection, so constraints are added through it, since there is no setter.
     */
    private final XmlSchemaObjectCollection identityConstraints = new XmlSchemaObjectCollection();

    public boolean isAbstract() {
        return abstractValue;
    }

    public void setAbstract(boolean value) {
        this.abstractValue = value;
    }

    public int getBlock() {
        return block;
    }

    public void setBlock(int value) {
        this.block = value;
    }

    public String getDefault() {
        return defaultValue;
    }

    public void setDefault(String value) {
        this.defaultValue = value;
    }

    public int getFinal() {
        return finalValue;
    }

    public void setFinal(int value) {
        this.finalValue = value;
    }

    public String getFixedValue() {
        return fixedValue;
    }

    public void setFixedValue(String value) {
        this.fixedValue = value;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int value) {
        this.form = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public boolean isNillable() {
        return nillable;
    }

    public void setNillable(boolean value) {
        this.nillable = value;
    }

    public QualifiedName getRef() {
        return ref;
    }

    public void setRef(QualifiedName value) {
        this.ref = value;
    }

    public QualifiedName getSubstitutionGroup() {
        return substitutionGroup;
    }

    public void setSubstitutionGroup(QualifiedName value) {
        this.substitutionGroup = value;
    }

    public QualifiedName getType() {
        return type;
    }

    public void setType(QualifiedName value) {
        this.type = value;
    }

    /** The anonymous type of the element: a SimpleTypeNode or a ComplexTypeNode, or null. */
    public Object getSimpleType() {
        return simpleType;
    }

    /**
     * Does not check the kind of value, so a caller of getSimpleType must test which node type it
     * got.
     */
    public void setSimpleType(Object value) {
        this.simpleType = value;
    }

    public XmlSchemaObjectCollection getIdentityConstraints() {
        return identityConstraints;
    }
}
