package com.zennonex.com.spire.doc.packages;

/** A simple type definition: a restriction, list or union. Final holds DerivationMethod flags; 256 means not set. */
public class SimpleTypeNode extends SchemaItem {
    private String name;
    /**
     * 256 is the marker for "not set", so 0 remains available as an explicitly empty set of flags.
     */
    private int finalValue = 256;
    private Object content;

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

    /** The definition: a RestrictionNode, ListNode or UnionNode. */
    public Object getContent() {
        return content;
    }

    public void setContent(Object value) {
        this.content = value;
    }
}
