package com.zennonex.com.spire.doc.packages;

/** The fill of a chart element: a colour, or content such as a picture. */
public class FillFormat {

    private final Object content;
    /**
     * Defaults to EMPTY rather than null, so an unset fill paints nothing.
     */
    private ColorValue color = ColorValue.EMPTY;
    private boolean placeholderColor;

    public FillFormat() {
        this.content = null;
    }

    /** A fill that holds the given content (a text body, a picture...). */
    public FillFormat(Object content) {
        this.content = content;
    }

    /** A solid fill of the given colour. */
    public FillFormat(ColorValue color) {
        this.content = null;
        this.color = color;
    }

    /** The content of the fill; the fill itself when it holds none. */
    public Object getContent() {
        // Never null: a fill without content stands for itself.
        return content != null ? content : this;
    }

    public void setColor(ColorValue value) {
        color = value;
    }

    /** Makes the fill take the colour of the style context (a phClr colour). */
    public void setPlaceholderColor(boolean value) {
        placeholderColor = value;
    }

    /** The colour of the fill as the style context resolves it. */
    public ColorValue getColor(PropertiesCalculator.Context context) {
        // An override colour from the context wins over everything; next comes the scheme colour
        // for a phClr fill, then the fill's own colour.
        if (context != null && context.getOverrideColor() != null) {
            return context.getOverrideColor();
        }
        // Without a context, a placeholder fill falls back to its own colour, which is EMPTY
        // unless set.
        if (placeholderColor && context != null) {
            return context.getSchemeColor();
        }
        return color;
    }

    /** The brush the fill paints with; an empty colour gives an empty brush. */
    public Brush createBrush(PropertiesCalculator.Context context) {
        ColorValue c = getColor(context);
        // setColor may store null, so both null and empty give the empty brush.
        if (c == null || c.isEmpty()) {
            return emptyBrush();
        }
        return new SolidBrush(c);
    }

    /** A brush that paints nothing. */
    static Brush emptyBrush() {
        // Each call makes a new brush.
        return new Brush() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    /** True when the fill paints something: it has content or a colour. */
    public boolean isOn() {
        // A placeholder fill counts as on even with an empty own colour, since its colour comes
        // from the context.
        return content != null || placeholderColor || (color != null && !color.isEmpty());
    }
}
