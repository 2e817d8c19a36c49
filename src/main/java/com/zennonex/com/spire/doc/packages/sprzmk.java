package com.zennonex.com.spire.doc.packages;

/** A run of text on a fixed page: its text, origin, font, colour and render transform. */
public class sprzmk extends sprxok {
    private final String text;
    private final sprqyv origin;
    private final sproim font;
    private final spryqm color;
    private final sprzjm transform;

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
}
