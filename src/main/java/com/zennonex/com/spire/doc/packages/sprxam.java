package com.zennonex.com.spire.doc.packages;

/** A linear gradient fill: its area, start and end colours and transform. */
public class sprxam {
    private final sprqgv area;
    private final spryqm startColor;
    private final spryqm endColor;
    private final sprzjm transform;

    /**
     * The values are stored as given, not copied, and the transform may be null.
     */
    public sprxam(sprqgv area, spryqm startColor, spryqm endColor, sprzjm transform) {
        this.area = area;
        this.startColor = startColor;
        this.endColor = endColor;
        this.transform = transform;
    }

    /** The area the gradient runs over, from its left-bottom corner upwards. */
    public sprqgv spr___3860() {
        return area;
    }

    /** The start colour. */
    public spryqm sprㆁ__72() {
        return startColor;
    }

    /** The end colour. */
    public spryqm spr___13331() {
        return endColor;
    }

    /** The transform, or null. */
    public sprzjm spr___423() {
        return transform;
    }
}
