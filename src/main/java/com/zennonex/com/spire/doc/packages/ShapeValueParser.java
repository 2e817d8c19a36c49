package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.LineDashing;
import com.zennonex.com.spire.doc.RelativeVerticalPosition;
import com.zennonex.com.spire.doc.ShapeHorizontalAlignment;
import com.zennonex.com.spire.doc.ShapeVerticalAlignment;
import com.zennonex.com.spire.doc.documents.HorizontalOrigin;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.documents.TextWrappingType;

/** Turns OpenDocument graphic style values into shape property values. */
public final class ShapeValueParser {

    /** Binary fill types. */
    private static final int FILL_SOLID = 0;
    /**
     * These are the codes of the binary fill type. 2, 4 and 6 are skipped because this parser
     * never returns those kinds.
     */
    private static final int FILL_PATTERN = 1;
    private static final int FILL_PICTURE = 3;
    private static final int FILL_SHADE_CENTER = 5;
    private static final int FILL_SHADE_SCALE = 7;

    private ShapeValueParser() {
    }

    /** The fill type of a draw:fill value (solid, gradient, hatch, bitmap); a gradient by its kind. */
    public static int parseFillColor(String fill, GradientStyle gradient) {
        // A switch on a String throws NullPointerException when fill is null, so callers must pass
        // a value.
        switch (fill) {
            case "gradient":
                // Linear and axial gradients shade by scale, and so does a missing gradient or
                // missing style. Every other gradient style shades from the centre.
                if (gradient == null || gradient.getStyle() == null
                        || "linear".equals(gradient.getStyle()) || "axial".equals(gradient.getStyle())) {
                    return FILL_SHADE_SCALE;
                }
                return FILL_SHADE_CENTER;
            case "hatch":
                return FILL_PATTERN;
            case "bitmap":
                return FILL_PICTURE;
            // Solid, none and any unknown value all give a solid fill.
            default:
                return FILL_SOLID;
        }
    }

    /**
     * The wrapping style of a style:wrap value: none is top and bottom, run-through is behind the
     * text when it runs in the background and in front otherwise, the others wrap around the
     * contour (tight, or through for a full contour) when contour wrapping is on, else square.
     */
    public static TextWrappingStyle parseWrap(String wrap, String contour, String contourMode, String runThrough) {
        // A null wrap throws NullPointerException here, the same as any String switch does.
        switch (wrap) {
            case "none":
                return TextWrappingStyle.Top_And_Bottom;
            case "run-through":
                // Only the exact value "background" puts the shape behind the text. A null or
                // other runThrough puts it in front.
                return "background".equals(runThrough) ? TextWrappingStyle.Behind : TextWrappingStyle.In_Front_Of_Text;
            default:
                // Contour is checked only for wrap values that the cases above do not take. Only
                // the literal "true" turns it on.
                if ("true".equals(contour)) {
                    // A full contour mode gives Through. Outside, null or any other mode gives
                    // Tight.
                    return "full".equals(contourMode) ? TextWrappingStyle.Through : TextWrappingStyle.Tight;
                }
                return TextWrappingStyle.Square;
        }
    }

    /** The sides text wraps on for a style:wrap value. */
    public static TextWrappingType parseWrapDistance(String wrap) {
        // This reads the same style:wrap value that parseWrap reads, and takes only the side from
        // it. None, parallel, run-through and unknown values give Both.
        switch (wrap) {
            case "left":
                return TextWrappingType.Left;
            case "right":
                return TextWrappingType.Right;
            case "biggest":
            // Dynamic wrapping is treated the same as biggest.
            case "dynamic":
                return TextWrappingType.Largest;
            default:
                return TextWrappingType.Both;
        }
    }

    /** The horizontal alignment of a style:horizontal-pos value; from-left and the like give none. */
    public static ShapeHorizontalAlignment parseHAlign(String value) {
        // Matching is exact and case-sensitive, so "Left" gives None.
        switch (value) {
            case "left":
                return ShapeHorizontalAlignment.Left;
            case "center":
                return ShapeHorizontalAlignment.Center;
            case "right":
                return ShapeHorizontalAlignment.Right;
            case "inside":
                return ShapeHorizontalAlignment.Inside;
            case "outside":
                return ShapeHorizontalAlignment.Outside;
            default:
                return ShapeHorizontalAlignment.None;
        }
    }

    /** What a style:horizontal-rel value positions against. */
    public static HorizontalOrigin parseVAlign(String value) {
        // Every value not listed here gives Column, including the paragraph and frame values.
        switch (value) {
            case "page":
                return HorizontalOrigin.Page;
            case "page-start-margin":
                return HorizontalOrigin.Left_Margin_Area;
            case "page-end-margin":
                return HorizontalOrigin.Right_Margin_Area;
            case "page-content":
                return HorizontalOrigin.Margin;
            case "char":
                return HorizontalOrigin.Character;
            default:
                return HorizontalOrigin.Column;
        }
    }

    /** The vertical alignment of a style:vertical-pos value; from-top gives none. */
    public static ShapeVerticalAlignment parseVerticalAlign(String value) {
        switch (value) {
            case "top":
                return ShapeVerticalAlignment.Top;
            case "middle":
                return ShapeVerticalAlignment.Center;
            case "bottom":
            // Below is treated the same as bottom.
            case "below":
                return ShapeVerticalAlignment.Bottom;
            default:
                return ShapeVerticalAlignment.None;
        }
    }

    /** What a style:vertical-rel value positions against. */
    public static RelativeVerticalPosition parseRelative(String value) {
        // The prefix test runs before the switch so that every page value maps to Page, for
        // example page-content and page-start-margin.
        if (value.startsWith("page")) {
            return RelativeVerticalPosition.Page;
        }
        // Paragraph, frame and any other value give Paragraph.
        switch (value) {
            case "line":
            case "char":
            case "text":
            case "baseline":
                return RelativeVerticalPosition.Line;
            default:
                return RelativeVerticalPosition.Paragraph;
        }
    }

    /**
     * Sets the arrow head of the line start (or end) from the name of its draw:marker style:
     * circles give an oval head, squares and diamonds a diamond, the rest a triangle.
     */
    public static void applyArrowStyle(ImportContext input, String markerName, ShapePropertySet props, boolean isStart) {
        // A null or empty marker name leaves the properties untouched.
        if (StringUtil.isNotEmpty(markerName)) {
            // The root locale makes lower-casing independent of the default locale, so the keyword
            // tests give the same result everywhere.
            String name = UnitConverter.parseName(markerName).toLowerCase(java.util.Locale.ROOT);
            ArrowHeadType head = ArrowHeadType.TRIANGLE;
            // Circle is tested first, so a name that contains both circle and square gets an oval
            // head.
            if (name.contains("circle")) {
                head = ArrowHeadType.OVAL;
            } else if (name.contains("square") || name.contains("diamond")) {
                head = ArrowHeadType.DIAMOND;
            }
            // The start head and the end head are stored under separate property ids.
            props.setProperty(isStart ? 464 : 465, head);
        }
    }

    /**
     * The dashing of a draw:stroke value: solid is solid, dash follows the dash style (dots only,
     * dash and dot, or plain dash when the style is missing), anything else leaves the default.
     */
    public static LineDashing resolveDash(String stroke, LineStyleElement dashStyle) {
        // A null stroke matches neither literal, so it gives Default.
        if ("solid".equals(stroke)) {
            return LineDashing.Solid;
        }
        if (!"dash".equals(stroke)) {
            return LineDashing.Default;
        }
        if (dashStyle == null) {
            return LineDashing.Dash;
        }
        // Dots in both groups give Dash_Dot. Dots only in the first group give Dot. With no dots
        // in the first group the result is Dash, even if the second group has dots.
        if (dashStyle.getDots1() > 0 && dashStyle.getDots2() > 0) {
            return LineDashing.Dash_Dot;
        }
        return dashStyle.getDots1() > 0 ? LineDashing.Dot : LineDashing.Dash;
    }

    /**
     * A handle or rule position: "@n" refers to formula n, "#n" to adjust value n, "center" to the
     * centre, "topLeft" (or left, top) and "bottomRight" (or right, bottom) to the edges; anything
     * else is a number.
     */
    public static HandleLocation parseHandleRef(String value) {
        // A null value becomes an empty string, and surrounding spaces are trimmed before the
        // prefix checks.
        String s = value == null ? "" : value.trim();
        if (s.startsWith("@")) {
            // The digits after the prefix are read as a length and used as an integer index.
            return new HandleLocation(FormulaOp.One, new Length(s.substring(1)).integerValue());
        }
        if (s.startsWith("#")) {
            return new HandleLocation(FormulaOp.DecimalScale, new Length(s.substring(1)).integerValue());
        }
        // Keyword matching is case-sensitive, so "Center" falls through to the number case.
        switch (s) {
            case "center":
                return new HandleLocation(FormulaOp.NegativeOne, 0);
            case "topLeft":
            case "left":
            case "top":
                return new HandleLocation(FormulaOp.MaxTenth, 0);
            case "bottomRight":
            case "right":
            case "bottom":
                return new HandleLocation(FormulaOp.Zero, 0);
            default:
                // Any other text is read as a percentage and rounded to the nearest integer.
                return new HandleLocation(FormulaOp.Sum, (int) Math.round(new Length(s).percentValue()));
        }
    }

    /** A fixed-point value (16.16): "32768f" as written, "0.5" scaled by 65536. */
    public static Integer parseFixedRef(String value) {
        // Example: 0.5 × 65536 = 32768, so "0.5" and "32768f" give the same value.
        return new Length(value).plainValue();
    }
}
