/*
 * Holds the attributes of a draw:gradient style as plain strings, each with a getter and a setter,
 * for code that reads or writes that style element.
 */
package com.zennonex.com.spire.doc.packages;

/** A draw:gradient style: its kind, colours, intensities, offsets and angle as written. */
public class GradientStyle extends StyleNode {
    /**
     * Values are kept exactly as given, with no parsing, range check or default, so a field stays
     * null until its setter is called and any unit or percent sign stays inside the string.
     */
    private String style;
    private String startColor;
    private String endColor;
    private String startIntensity;
    private String endIntensity;
    private String startOffset;
    private String endOffset;
    private String angle;

    public String getStyle() {
        return style;
    }

    public void setStyle(String value) {
        style = value;
    }

    public String getStartColor() {
        return startColor;
    }

    public void setStartColor(String value) {
        startColor = value;
    }

    public String getEndColor() {
        return endColor;
    }

    public void setEndColor(String value) {
        endColor = value;
    }

    public String getStartIntensity() {
        return startIntensity;
    }

    public void setStartIntensity(String value) {
        startIntensity = value;
    }

    public String getEndIntensity() {
        return endIntensity;
    }

    public void setEndIntensity(String value) {
        endIntensity = value;
    }

    public String getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(String value) {
        startOffset = value;
    }

    public String getEndOffset() {
        return endOffset;
    }

    public void setEndOffset(String value) {
        endOffset = value;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String value) {
        angle = value;
    }
}
