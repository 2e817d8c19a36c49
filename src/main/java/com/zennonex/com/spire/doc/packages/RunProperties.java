package com.zennonex.com.spire.doc.packages;

/**
 * Properties of a run of text: size, character spacing, kerning, scale, alignment, baseline,
 * margins and line spacing. A property that was never set takes the value of the defaults applied.
 */
public class RunProperties {

    /**
     * The properties are boxed so that null means not set; applyDefaults fills only the nulls.
     */
    private Float size;
    private Float spacing;
    private Float kerning;
    private Float scale;
    private Short alignment;
    private Float baseline;
    private Float leftMargin;
    private Float rightMargin;
    private Float lineSpacing;
    private OutlineFormat outline;
    private FillFormat fill;

    public RunProperties() {
    }

    public void setSize(float value) {
        size = Float.valueOf(value);
    }

    public void setSpacing(float value) {
        spacing = Float.valueOf(value);
    }

    public void setKerning(float value) {
        kerning = Float.valueOf(value);
    }

    public void setScale(float value) {
        scale = Float.valueOf(value);
    }

    public void setAlignment(short value) {
        alignment = Short.valueOf(value);
    }

    public void setBaseline(float value) {
        baseline = Float.valueOf(value);
    }

    public void setLeftMargin(float value) {
        leftMargin = Float.valueOf(value);
    }

    public void setRightMargin(float value) {
        rightMargin = Float.valueOf(value);
    }

    public void setLineSpacing(float value) {
        lineSpacing = Float.valueOf(value);
    }

    /** Takes from the defaults every property this one has not set. */
    public void applyDefaults(RunProperties defaults) {
        // Null defaults change nothing.
        if (defaults == null) {
            return;
        }
        // A value set here always wins over the default, even when it is 0.
        size = size != null ? size : defaults.size;
        spacing = spacing != null ? spacing : defaults.spacing;
        kerning = kerning != null ? kerning : defaults.kerning;
        scale = scale != null ? scale : defaults.scale;
        alignment = alignment != null ? alignment : defaults.alignment;
        baseline = baseline != null ? baseline : defaults.baseline;
        leftMargin = leftMargin != null ? leftMargin : defaults.leftMargin;
        rightMargin = rightMargin != null ? rightMargin : defaults.rightMargin;
        lineSpacing = lineSpacing != null ? lineSpacing : defaults.lineSpacing;
    }

    private Integer fillColor;
    private Integer strokeColor;
    private Integer underlineColor;
    private Integer highlightColor;
    private Integer effectColor;
    private Integer shadowColor;

    public void setFillColor(int value) {
        fillColor = value;
    }

    public void setStrokeColor(int value) {
        strokeColor = value;
    }

    public void setUnderlineColor(int value) {
        underlineColor = value;
    }

    public void setHighlightColor(int value) {
        highlightColor = value;
    }

    public void setEffectColor(int value) {
        effectColor = value;
    }

    public void setShadowColor(int value) {
        shadowColor = value;
    }

    /** The outline of the text (ln), or null. */
    public OutlineFormat getOutline() {
        return outline;
    }

    public void setOutline(OutlineFormat value) {
        outline = value;
    }

    /** The fill of the text; a solid black fill when none was set. */
    public FillFormat getFill() {
        // When no fill is set, each call makes a new black fill that is not stored, so changes to
        // it are lost.
        return fill != null ? fill : new FillFormat(ColorValue.getBlack());
    }

    public void setFill(FillFormat value) {
        fill = value;
    }

    /** The font size in points, or the given value when none was set. */
    public float getSize(float defaultValue) {
        // For example, an unset size with a default of 11 gives 11.
        return size != null ? size.floatValue() : defaultValue;
    }

    /**
     * Shared by all threads, so it is used only inside the synchronized intern.
     */
    private static final java.util.Map<java.util.List<Object>, RunProperties> INTERNED =
            new java.util.HashMap<java.util.List<Object>, RunProperties>();

    /** The one shared instance with the same values as {@code properties} (itself when it is the first). */
    public static synchronized RunProperties intern(RunProperties properties) {
        // The key copies the current values in this order. List equality compares them one by one,
        // nulls included, and outline and fill by their own equals. Changing the properties after
        // interning does not change the stored key.
        java.util.List<Object> key = java.util.Arrays.<Object>asList(properties.size, properties.spacing,
                properties.kerning, properties.scale, properties.alignment, properties.baseline,
                properties.leftMargin, properties.rightMargin, properties.lineSpacing, properties.outline,
                properties.fill);
        RunProperties shared = INTERNED.get(key);
        if (shared == null) {
            // The first instance with a given set of values is stored as it is, not as a copy, and
            // becomes the shared one.
            INTERNED.put(key, properties);
            shared = properties;
        }
        return shared;
    }
}
