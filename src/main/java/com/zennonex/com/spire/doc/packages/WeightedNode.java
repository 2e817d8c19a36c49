/*
 * An abstract leaf element with no children that carries a settable integer weight alongside its
 * id. Subclasses define how it applies to a style target and how it is written.
 */
package com.zennonex.com.spire.doc.packages;

public abstract class WeightedNode extends Element {
    private int weight;

    public void setWeight(int value) {
        weight = value;
    }

    public abstract void applyTo(StyleTarget target);

    public WeightedNode(int id, int weight) {
        super(id);
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    public abstract void visit(BinaryWriter writer);

    @Override
    public int getChildCount() {
        return 0;
    }
}
