package com.zennonex.com.spire.doc.packages;

/** The last part of a style definition: what follows it and its own attributes. */
public class EndNode extends AttributeSet {

    private Successor successor;
    private Decorator next;

    public Successor getSuccessor() {
        return successor;
    }

    public Decorator getNext() {
        return next;
    }

    /**
     * Applies only this node's own attributes to the parent; common plays no part here.
     */
    public void applyStyle(Parent parent, Common common) {
        apply(parent);
    }
}
