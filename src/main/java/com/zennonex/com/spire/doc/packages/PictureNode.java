package com.zennonex.com.spire.doc.packages;

/** The picture of a style definition with the attributes it applies to elements and table cells. */
public class PictureNode extends AttributeSet {

    private String value;
    /**
     * Both parts are created with the node and never replaced.
     */
    private final Successor first = new Successor();
    private final Decorator second = new Decorator();

    public void init(Document document, String value) {
        this.value = value;
    }

    public Successor getFirst() {
        return first;
    }

    public Decorator getSecond() {
        return second;
    }

    public void applyAttribute(Parent parent, Common common, String attribute) {
        // Applies this node's attributes to parent.
        apply(parent);
    }
}
