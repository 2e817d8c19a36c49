package com.zennonex.com.spire.doc.packages;

/** Works out the default fills and lines of chart elements from the accent colours of the theme. */
public class PropertiesCalculator {

    /** The colours and bounds style-dependent fills and lines are resolved against. */
    public static class Context {
        private ColorValue overrideColor;
        private ColorValue schemeColor = ColorValue.EMPTY;
        private Rectangle3 bounds = new Rectangle3();

        /** The colour that replaces every colour of a fill or line, or null for none. */
        public ColorValue getOverrideColor() {
            return overrideColor;
        }

        public void setOverrideColor(ColorValue value) {
            overrideColor = value;
        }

        /** The colour a placeholder colour (phClr) stands for. */
        public ColorValue getSchemeColor() {
            return schemeColor;
        }

        public void setSchemeColor(ColorValue value) {
            schemeColor = value;
        }

        /** The bounds of the element being filled. */
        public Rectangle3 getBounds() {
            return bounds;
        }

        public void setBounds(Rectangle3 value) {
            bounds = value;
        }
    }

    private static final float DEFAULT_LINE_WIDTH = 0.75f;

    private final ColorValue[] accents;
    /**
     * One context is shared by every call, and getDefaultBrush and applyOutline overwrite its
     * scheme colour, so placeholder colours resolve against the accent of the latest call.
     */
    private final Context styleContext = new Context();

    /** @param accents the accent colours of the theme, taken in turn by the series */
    public PropertiesCalculator(ColorValue[] accents) {
        // The array is copied, so later changes to the caller's array do not change the accents.
        this.accents = accents.clone();
    }

    public Context getStyleContext() {
        return styleContext;
    }

    /** The accent colour of the element at the given index, cycling through the accents. */
    private ColorValue accent(int index) {
        // Without this, floorMod by a length of 0 would throw ArithmeticException.
        if (accents.length == 0) {
            return ColorValue.EMPTY;
        }
        // floorMod keeps negative indexes in range: with 6 accents, index 7 takes accents[1] and
        // index -1 takes accents[5].
        return accents[Math.floorMod(index, accents.length)];
    }

    /** The fill an element at the given index has when its shape properties set none. */
    public Brush getDefaultBrush(int index, RenderNode shape) {
        ColorValue color = accent(index);
        // The brush's colour also becomes the scheme colour of the shared context.
        styleContext.setSchemeColor(color);
        return new SolidBrush(color);
    }

    /** The line an element at the given index has when its shape properties set none. */
    public Pen getDefaultPen(int index) {
        // The width is the same for every index; only the colour cycles.
        return new Pen(accent(index), DEFAULT_LINE_WIDTH);
    }

    /** Makes the style context resolve the given outline's placeholder colours for the given index. */
    public void applyOutline(OutlineFormat outline, int index) {
        styleContext.setSchemeColor(accent(index));
    }
}
