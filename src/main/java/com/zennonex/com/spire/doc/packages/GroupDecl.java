package com.zennonex.com.spire.doc.packages;

/** A named model group. */
public class GroupDecl extends SchemaItem {
    private String name;
    /**
     * Typed as Object, so nothing here checks that it is one of those three node kinds.
     */
    private Object particle;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /** The model group: a SequenceNode, ChoiceNode or AllNode. */
    public Object getParticle() {
        return particle;
    }

    public void setParticle(Object value) {
        this.particle = value;
    }
}
