package com.zennonex.com.spire.doc.packages;

/** A run of text on a fixed page: its text, origin, font, colour and render transform. */
public class sprzmk extends sprxok {
    private final String text;
    private final sprqyv origin;
    private final sproim font;
    private final spryqm color;
    private final sprzjm transform;
    /**
     * Links to the neighbours on the line; both null until set.
     */
    private sprzmk next;
    private sprzmk previous;

    public sprzmk(String text, sprqyv origin, sproim font, spryqm color, sprzjm transform) {
        this.text = text;
        this.origin = origin;
        this.font = font;
        this.color = color;
        this.transform = transform;
    }

    /** The text. */
    public String spr___170() {
        return text;
    }

    /** The origin. */
    public sprqyv spr〧__59() {
        return origin;
    }

    /** The font. */
    public sproim spr___536() {
        return font;
    }

    /** The colour. */
    public spryqm spr___2365() {
        return color;
    }

    /** The render transform, or null. */
    public sprzjm spr___2105() {
        return transform;
    }

    /** The text (as {@link #spr___170()}). */
    public String spr___38301() {
        return text;
    }

    /** The horizontal position of the origin. */
    public float spr___38285() {
        // A missing origin reads as 0 rather than throwing.
        return origin == null ? 0.0F : origin.spr____171();
    }

    /** Sets the run that follows this one on its line. */
    public void spr___38291(sprzmk value) {
        // Only this side is set; the neighbour's previous link is left to the caller.
        next = value;
    }

    /** Sets the run that comes before this one on its line. */
    public void spr___38296(sprzmk value) {
        // Likewise one-sided: the neighbour's next link is not touched.
        previous = value;
    }
}
