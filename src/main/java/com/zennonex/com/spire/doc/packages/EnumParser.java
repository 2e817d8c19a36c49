package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.LocaleIDs;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.documents.TextWrappingType;

/** Parses VML attribute keywords into their enumeration values. */
public final class EnumParser {

    private EnumParser() {
    }

    /** The operator of a VML guide formula (v:f eqn); val is a sum of its one argument. */
    public static FormulaOp parseFormulaOp(String name) {
        // Keywords match case-sensitively. Null throws NullPointerException from the switch; an
        // unknown name throws IllegalArgumentException with the name as message.
        switch (name) {
            case "val":
            case "sum":
                return FormulaOp.Sum;
            case "product":
                return FormulaOp.ZeroCount;
            case "mid":
                return FormulaOp.MinValue;
            case "abs":
                return FormulaOp.systemFontTable;
            case "min":
                return FormulaOp.ScaleBits;
            case "max":
                return FormulaOp.TenPower;
            case "if":
                return FormulaOp.BitMask;
            case "mod":
                return FormulaOp.Zero;
            case "atan2":
                return FormulaOp.DecimalScale;
            case "sin":
                return FormulaOp.IntMinFlag;
            case "cos":
                return FormulaOp.SignBitCount;
            case "cosatan2":
                return FormulaOp.One;
            case "sinatan2":
                return FormulaOp.MaxDigits;
            case "sqrt":
                return FormulaOp.RoundingModeCode;
            case "sumangle":
                return FormulaOp.BitWidth;
            case "ellipse":
                return FormulaOp.MaxTenth;
            case "tan":
                return FormulaOp.PrecisionLimit;
            default:
                throw new IllegalArgumentException(name);
        }
    }

    /** The code of the keyword among the names (case as written), or the default for another keyword. */
    private static Integer code(String value, String[] names, int[] codes, int defaultCode) {
        // Null and surrounding spaces become an empty keyword, which matches no name and gives the
        // default. Matching is case-sensitive, so "Elbow" also gives the default.
        String s = value == null ? "" : value.trim();
        // names and codes are parallel arrays; codes must be at least as long as names.
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(s)) {
                return codes[i];
            }
        }
        // Boxed from an int, so the result is never null.
        return defaultCode;
    }

    /** A path fill mode by name (none, norm, lighten, lightenLess, darken, darkenLess); norm for another name. */
    public static FillMode parseShapeKind(String value) {
        // Null is passed on as an empty name rather than as null.
        return FillMode.fromName(value == null ? "" : value.trim());
    }

    /** Connector style (o:connectortype): straight 0, elbow 1, curved 2, none 3. */
    public static ConnectorStyleCodes parseWidthMode(String value) {
        // Default 0: a missing or unknown connector type reads as straight.
        return ConnectorStyleCodes.fromCode(code(value, new String[] { "straight", "elbow", "curved", "none" },
            new int[] { 0, 1, 2, 3 }, 0));
    }

    /** Black-and-white rendering mode (o:bwmode and the like): color 0 ... white 8, hide 9, undrawn 10, blackTextAndLines 11. */
    public static BlackWhiteModeCodes parseFitStyle(String value) {
        // Default 0: a missing or unknown mode reads as color.
        return BlackWhiteModeCodes.fromCode(code(value, new String[] { "color", "auto", "grayScale", "lightGrayscale", "inverseGray", "grayOutline", "highContrast", "black", "white", "hide", "undrawn", "blackTextAndLines" },
            new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 }, 0));
    }

    /** Alignment of a horizontal rule (o:hralign): left 0, center 1, right 2. */
    public static Integer parseHrAlign(String value) {
        // Default 0: an unknown alignment reads as left.
        return code(value, new String[] { "left", "center", "right" },
            new int[] { 0, 1, 2 }, 0);
    }

    /** Connection site type (o:connecttype): none 0, segments 1, custom 2, rect 3. */
    public static ConnectionSiteCodes parseMatrix(String value) {
        // Default 0: an unknown connection type reads as none.
        return ConnectionSiteCodes.fromCode(code(value, new String[] { "none", "segments", "custom", "rect" },
            new int[] { 0, 1, 2, 3 }, 0));
    }

    /** Fill type (v:fill type): solid 0, pattern 1, tile 2, frame 3, gradientUnscaled 4, gradientCenter 5, gradientRadial 6, gradient 7, gradientTitle 8, background 9. */
    public static FillStyleCodes parseFillType(String value) {
        // Default 0: an unknown fill type reads as solid.
        return FillStyleCodes.fromCode(code(value, new String[] { "solid", "pattern", "tile", "frame", "gradientUnscaled", "gradientCenter", "gradientRadial", "gradient", "gradientTitle", "background" },
            new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 }, 0));
    }

    /** How a picture fill keeps its aspect (v:fill aspect): ignore 0, atmost 4, atleast 5. */
    public static SizeUnitCodes parseFillFocus(String value) {
        // Codes 1 to 3 are never produced; an unknown aspect reads as ignore (0).
        return SizeUnitCodes.fromCode(code(value, new String[] { "ignore", "atmost", "atleast" },
            new int[] { 0, 4, 5 }, 0));
    }

    /** Line join (v:stroke joinstyle): bevel 0, miter 1, round 2. */
    public static LineJoinCodes parseRotation(String value) {
        // Default 2, so a missing joinstyle reads as round, not bevel.
        return LineJoinCodes.fromCode(code(value, new String[] { "bevel", "miter", "round" },
            new int[] { 0, 1, 2 }, 2));
    }

    /** Line dashing (v:stroke dashstyle): solid 0, shortdash 1 ... longdashdotdot 10. */
    public static com.zennonex.com.spire.doc.LineDashing parseCompression(String value) {
        // Default 0: an unknown dashstyle reads as solid.
        return com.zennonex.com.spire.doc.LineDashing.fromCode(code(value, new String[] { "solid", "shortdash", "shortdot", "shortdashdot", "shortdashdotdot", "dot", "dash", "longdash", "dashdot", "longdashdot", "longdashdotdot" },
            new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 }, 0));
    }

    /** Compound line style (v:stroke linestyle): single 0, thinThin 1, thinThick 2, thickThin 3, thickBetweenThin 4. */
    public static com.zennonex.com.spire.doc.documents.ShapeLineStyle parseBlend(String value) {
        // Default 0: an unknown linestyle reads as single.
        return com.zennonex.com.spire.doc.documents.ShapeLineStyle.fromCode(code(value, new String[] { "single", "thinThin", "thinThick", "thickThin", "thickBetweenThin" },
            new int[] { 0, 1, 2, 3, 4 }, 0));
    }

    /** Line end cap (v:stroke endcap): round 0, square 1, flat 2. */
    public static LineCapCodes parseBorderStyle(String value) {
        // Default 2: a missing or unknown endcap reads as flat.
        return LineCapCodes.fromCode(code(value, new String[] { "round", "square", "flat" },
            new int[] { 0, 1, 2 }, 2));
    }

    /** Arrowhead (v:stroke startarrow, endarrow): none 0, block 1, classic 2, diamond 3, oval 4, open 5. */
    public static ArrowheadStyleCodes parseFillStyle(String value) {
        // Default 0: an unknown arrowhead reads as none.
        return ArrowheadStyleCodes.fromCode(code(value, new String[] { "none", "block", "classic", "diamond", "oval", "open" },
            new int[] { 0, 1, 2, 3, 4, 5 }, 0));
    }

    /** Arrowhead width (startarrowwidth, endarrowwidth): narrow 0, medium 1, wide 2. */
    public static ArrowheadWidthCodes parseHatch(String value) {
        // Default 1: a missing width reads as medium, not narrow.
        return ArrowheadWidthCodes.fromCode(code(value, new String[] { "narrow", "medium", "wide" },
            new int[] { 0, 1, 2 }, 1));
    }

    /** Arrowhead length (startarrowlength, endarrowlength): short 0, medium 1, long 2. */
    public static ArrowheadLengthCodes parseEffect(String value) {
        // Default 1: a missing length reads as medium, not short.
        return ArrowheadLengthCodes.fromCode(code(value, new String[] { "short", "medium", "long" },
            new int[] { 0, 1, 2 }, 1));
    }

    /** Line fill type (v:stroke filltype): solid 0, pattern 1, tile 2, frame 3. */
    public static LineFillTypeCodes parseInsetMode(String value) {
        // Default 0: an unknown filltype reads as solid.
        return LineFillTypeCodes.fromCode(code(value, new String[] { "solid", "pattern", "tile", "frame" },
            new int[] { 0, 1, 2, 3 }, 0));
    }

    /** Shadow type (v:shadow type): single 0, double 1, perspective 2, shaperelative 3, drawingrelative 4, emboss 5. */
    public static ShadowTypeCodes parseCap(String value) {
        // Default 0: an unknown shadow type reads as single.
        return ShadowTypeCodes.fromCode(code(value, new String[] { "single", "double", "perspective", "shaperelative", "drawingrelative", "emboss" },
            new int[] { 0, 1, 2, 3, 4, 5 }, 0));
    }

    /** Callout type (o:callout type): rightAngle 1, oneSegment 2, twoSegment 3, threeSegment 4. */
    public static CalloutTypeCodes parseStyleMode(String value) {
        // Codes start at 1, and the default 3 makes a missing or unknown type twoSegment.
        return CalloutTypeCodes.fromCode(code(value, new String[] { "rightAngle", "oneSegment", "twoSegment", "threeSegment" },
            new int[] { 1, 2, 3, 4 }, 3));
    }

    /** Callout angle (o:callout angle): auto 0, 30 1, 45 2, 60 3, 90 4, 0 5. */
    public static CalloutAngleCodes parseArrowKind(String value) {
        // The keywords are angles as text, and the code is their position, not the angle: "0"
        // gives 5 and "30" gives 1.
        return CalloutAngleCodes.fromCode(code(value, new String[] { "auto", "30", "45", "60", "90", "0" },
            new int[] { 0, 1, 2, 3, 4, 5 }, 0));
    }

    /** Callout drop (o:callout drop): top 0, center 1, bottom 2, user 3. */
    public static CalloutDropCodes parseArrowSize(String value) {
        // Default 3: a missing or unknown drop reads as user.
        return CalloutDropCodes.fromCode(code(value, new String[] { "top", "center", "bottom", "user" },
            new int[] { 0, 1, 2, 3 }, 3));
    }

    /** Extrusion plane (o:extrusion plane): XY 0, ZX 1, YZ 2. */
    public static ExtrudePlaneCodes parsePlane(String value) {
        // Default 0: an unknown plane reads as XY; the upper-case keywords must match exactly.
        return ExtrudePlaneCodes.fromCode(code(value, new String[] { "XY", "ZX", "YZ" },
            new int[] { 0, 1, 2 }, 0));
    }

    /** Extrusion rendering (o:extrusion render): solid 0, wireFrame 1, boundingCube 2. */
    public static RenderModeCodes parseProjection(String value) {
        // Default 0: an unknown render mode reads as solid.
        return RenderModeCodes.fromCode(code(value, new String[] { "solid", "wireFrame", "boundingCube" },
            new int[] { 0, 1, 2 }, 0));
    }

    /** Text flow (mso-text-flow-alt and the like): horizontal 0, top-to-bottom 1, bottom-to-top 2, vertical 5. */
    public static FillTypeCodes parseTextDirection(String value) {
        // vertical jumps to 5, so codes 3 and 4 are never produced; the default is horizontal.
        return FillTypeCodes.fromCode(code(value, new String[] { "horizontal", "top-to-bottom", "bottom-to-top", "vertical" },
            new int[] { 0, 1, 2, 5 }, 0));
    }

    /** Alignment of WordArt text (v-text-align): stretch 0, center 1, left 2, right 3, letter-justify 4, word-justify 5. */
    public static TextAlignCodes parseTextAlignment(String value) {
        // Default 1: a missing or unknown alignment reads as center.
        return TextAlignCodes.fromCode(code(value, new String[] { "stretch", "center", "left", "right", "letter-justify", "word-justify" },
            new int[] { 0, 1, 2, 3, 4, 5 }, 1));
    }

    /** Text wrapping in a shape (mso-wrap-style): square 0, none 2. */
    public static Integer parseStyleAnchor(String value) {
        // Only square and none are known; other values give 0, the same as square.
        return code(value, new String[] { "square", "none" },
            new int[] { 0, 2 }, 0);
    }

    /** Text anchoring (v-text-anchor): top 0, middle 1, bottom 2, top-center 3, middle-center 4, bottom-center 5, top-baseline 6, bottom-baseline 7, top-center-baseline 8, bottom-center-baseline 9. */
    public static LineStyleCodes parseStyleDirection(String value) {
        // Default 0: an unknown anchor reads as top.
        return LineStyleCodes.fromCode(code(value, new String[] { "top", "middle", "bottom", "top-center", "middle-center", "bottom-center", "top-baseline", "bottom-baseline", "top-center-baseline", "bottom-center-baseline" },
            new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 }, 0));
    }

    /** The flips of a shape (flip): x, y, or both. */
    public static EffectFlags parseFlip(String value) {
        // An x or y anywhere in the text counts, so "xy", "x y" and "yx" all give FLIP_BOTH.
        // Matching is case-sensitive, so "X" gives NONE.
        String s = value == null ? "" : value.trim();
        boolean x = s.indexOf('x') >= 0;
        boolean y = s.indexOf('y') >= 0;
        return x && y ? EffectFlags.FLIP_BOTH : x ? EffectFlags.FLIP_H : y ? EffectFlags.FLIP_V : EffectFlags.NONE;
    }

    /** The wrapping of a shape (w10:wrap type); Inline for none given. */
    public static TextWrappingStyle parseWrapStyle(String value) {
        // Case-sensitive. none maps to In_Front_Of_Text, while null, empty and unknown types give
        // Inline.
        switch (value == null ? "" : value.trim()) {
            case "square":
                return TextWrappingStyle.Square;
            case "tight":
                return TextWrappingStyle.Tight;
            case "through":
                return TextWrappingStyle.Through;
            case "topAndBottom":
                return TextWrappingStyle.Top_And_Bottom;
            case "none":
                return TextWrappingStyle.In_Front_Of_Text;
            default:
                return TextWrappingStyle.Inline;
        }
    }

    /** The sides text wraps on (w10:wrap side). */
    public static TextWrappingType parseWrapSide(String value) {
        // Both is the result for an explicit both as well as for missing and unknown sides.
        switch (value == null ? "" : value.trim()) {
            case "left":
                return TextWrappingType.Left;
            case "right":
                return TextWrappingType.Right;
            case "largest":
                return TextWrappingType.Largest;
            default:
                return TextWrappingType.Both;
        }
    }

    /** The locale of a language tag (en-US); UNKNOWN for a tag with no locale id. */
    public static LocaleId parseLanguage(String value) {
        // Dashes become underscores to match LocaleIDs constant names, and the names are compared
        // ignoring case: "en-US" looks for a constant named en_US.
        String s = value == null ? "" : value.trim().replace('-', '_');
        for (LocaleIDs id : LocaleIDs.values()) {
            // The first matching constant wins; the result wraps its getValue number.
            if (id.name().equalsIgnoreCase(s)) {
                return new LocaleId(id.getValue());
            }
        }
        return LocaleId.UNKNOWN;
    }

    /** The style of a border of a shape (w10:bordertop type and the like); None for an unknown name. */
    public static com.zennonex.com.spire.doc.documents.BorderStyle parseLineStyle(String value) {
        // Keywords match case-sensitively, so "Single" gives None.
        switch (value == null ? "" : value.trim()) {
            case "single": return com.zennonex.com.spire.doc.documents.BorderStyle.Single;
            case "thick": return com.zennonex.com.spire.doc.documents.BorderStyle.Thick;
            case "double": return com.zennonex.com.spire.doc.documents.BorderStyle.Double;
            case "hairline": return com.zennonex.com.spire.doc.documents.BorderStyle.Hairline;
            case "dot": return com.zennonex.com.spire.doc.documents.BorderStyle.Dot;
            // dash takes the large-gap dash; the small-gap one is reached only by dashedSmall.
            case "dash": return com.zennonex.com.spire.doc.documents.BorderStyle.Dash_Large_Gap;
            case "dotDash": return com.zennonex.com.spire.doc.documents.BorderStyle.Dot_Dash;
            case "dashDotDot": return com.zennonex.com.spire.doc.documents.BorderStyle.Dot_Dot_Dash;
            case "triple": return com.zennonex.com.spire.doc.documents.BorderStyle.Triple;
            case "thinThickSmall": return com.zennonex.com.spire.doc.documents.BorderStyle.Thin_Thick_Small_Gap;
            case "thickThinSmall": return com.zennonex.com.spire.doc.documents.BorderStyle.Thick_Thin_Small_Gap;
            // The thickBetweenThin keywords map to the Thin_Thick_Thin constants.
            case "thickBetweenThinSmall": return com.zennonex.com.spire.doc.documents.BorderStyle.Thin_Thick_Thin_Small_Gap;
            // Keywords without a size suffix take the medium-gap constants.
            case "thinThick": return com.zennonex.com.spire.doc.documents.BorderStyle.Thin_Thick_Medium_Gap;
            case "thickThin": return com.zennonex.com.spire.doc.documents.BorderStyle.Thick_Thin_Medium_Gap;
            case "thickBetweenThin": return com.zennonex.com.spire.doc.documents.BorderStyle.Thin_Thick_Thin_Medium_Gap;
            case "thinThickLarge": return com.zennonex.com.spire.doc.documents.BorderStyle.Thin_Thick_Large_Gap;
            case "thickThinLarge": return com.zennonex.com.spire.doc.documents.BorderStyle.Thick_Thin_Large_Gap;
            case "thickBetweenThinLarge": return com.zennonex.com.spire.doc.documents.BorderStyle.Thin_Thick_Thin_Large_Gap;
            case "wave": return com.zennonex.com.spire.doc.documents.BorderStyle.Wave;
            case "doubleWave": return com.zennonex.com.spire.doc.documents.BorderStyle.Double_Wave;
            case "dashedSmall": return com.zennonex.com.spire.doc.documents.BorderStyle.Dash_Small_Gap;
            case "dashDotStroked": return com.zennonex.com.spire.doc.documents.BorderStyle.Dash_Dot_Stroker;
            // The HTML keywords must keep their upper-case prefix to match.
            case "HTMLOutset": return com.zennonex.com.spire.doc.documents.BorderStyle.Outset;
            case "HTMLInset": return com.zennonex.com.spire.doc.documents.BorderStyle.Inset;
            default: return com.zennonex.com.spire.doc.documents.BorderStyle.None;
        }
    }
}
