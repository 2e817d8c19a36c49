/*
 * Holds the parsed parts of an XML Schema complex type as plain mutable properties: name, final
 * and block derivation flags, abstract and mixed markers, content definition, particle, attribute
 * uses and attribute wildcard. Setters store what they are given without checks, so a builder can
 * fill the node in any order.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** A complex type definition. Block and final hold DerivationMethod flags; 256 means not set. */
public class ComplexTypeNode extends SchemaItem {
    private String name;
    /**
     * Both flag fields start at 256 and keep it until setFinal or setBlock stores another int,
     * which is taken as is with no masking.
     */
    private int finalValue = 256;
    private boolean abstractValue;
    private int block = 256;
    private boolean mixed;
    /**
     * Held as Object, so callers must test the node class before casting; the getter comments name
     * the kinds expected.
     */
    private Object contentDef;
    private Object particle;
    /**
     * Created with the node and never replaced: getAttributeUses returns this same collection, so
     * attribute uses are added through it, not set.
     */
    private final XmlSchemaObjectCollection attributeUses = new XmlSchemaObjectCollection();
    private AnyAttributeNode anyAttribute;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public int getFinal() {
        return finalValue;
    }

    public void setFinal(int value) {
        this.finalValue = value;
    }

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

    public boolean isMixed() {
        return mixed;
    }

    public void setMixed(boolean value) {
        this.mixed = value;
    }

    /** The simple or complex content (SimpleContentNode, ComplexContentNode), or null. */
    public Object getContentDef() {
        return contentDef;
    }

    public void setContentDef(Object value) {
        this.contentDef = value;
    }

    /** The content model: a SequenceNode, ChoiceNode, AllNode or GroupRefNode, or null. */
    public Object getParticle() {
        return particle;
    }

    public void setParticle(Object value) {
        this.particle = value;
    }

    public XmlSchemaObjectCollection getAttributeUses() {
        return attributeUses;
    }

    public AnyAttributeNode getAnyAttribute() {
        return anyAttribute;
    }

    public void setAnyAttribute(AnyAttributeNode value) {
        this.anyAttribute = value;
    }
}
