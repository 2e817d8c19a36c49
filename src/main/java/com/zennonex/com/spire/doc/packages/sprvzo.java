package com.zennonex.com.spire.doc.packages;

/**
 * A piece of text placed on a page: its text, top-left location and size, font name and size,
 * style bits (1 bold, 2 italic, 4 underline) and colour.
 */
public class sprvzo {
    /**
     * The fields are set once. Location, size and colour are stored as given and may be null.
     */
    private final String text;
    private final sprqyv location;
    private final sprfpv size;
    private final String fontName;
    private final float fontSize;
    private final int style;
    private final sprodw color;

    public sprvzo(String text, sprqyv location, sprfpv size, String fontName, float fontSize, int style, sprodw color) {
        // Null text and a null font name become empty strings, so readers need no null checks for
        // them.
        this.text = text == null ? "" : text;
        this.location = location;
        this.size = size;
        this.fontName = fontName == null ? "" : fontName;
        this.fontSize = fontSize;
        this.style = style;
        this.color = color;
    }

    /** The text. */
    public String spr___170() {
        return text;
    }

    /** The top-left corner. */
    public sprqyv spr〧__59() {
        return location;
    }

    /** The width and height. */
    public sprfpv spr____65() {
        return size;
    }

    /** The font name. */
    public String spr___192() {
        return fontName;
    }

    /** The font size in points. */
    public float spr___136() {
        return fontSize;
    }

    /** The style bits: 1 bold, 2 italic, 4 underline. */
    public int spr___2121() {
        return style;
    }

    /** The text colour. */
    public sprodw spr___2365() {
        return color;
    }
}
