package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.HorizontalPosition;
import com.zennonex.com.spire.doc.LineDashing;
import com.zennonex.com.spire.doc.ShapeVerticalAlignment;
import com.zennonex.com.spire.doc.VerticalPosition;
import com.zennonex.com.spire.doc.documents.ShapeLineStyle;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.TextWrappingType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Conversions between the attribute values of DrawingML markup and the values of shape properties.
 * Values without an enumeration of their own are the numbers of the binary drawing format.
 */
public final class AttributeConverter {

    /**
     * Keys are lower case and parseColorValue lower-cases the name before lookup; values are RGB
     * without alpha, which parseColorValue adds.
     */
    private static final Map<String, Integer> SYSTEM_COLORS = new HashMap<String, Integer>();

    static {
        SYSTEM_COLORS.put("window", 0xFFFFFF);
        SYSTEM_COLORS.put("windowtext", 0x000000);
        SYSTEM_COLORS.put("btnface", 0xF0F0F0);
        SYSTEM_COLORS.put("btntext", 0x000000);
        SYSTEM_COLORS.put("btnshadow", 0xA0A0A0);
        SYSTEM_COLORS.put("btnhighlight", 0xFFFFFF);
        SYSTEM_COLORS.put("highlight", 0x3399FF);
        SYSTEM_COLORS.put("highlighttext", 0xFFFFFF);
        SYSTEM_COLORS.put("graytext", 0x6D6D6D);
        SYSTEM_COLORS.put("menu", 0xF0F0F0);
        SYSTEM_COLORS.put("menutext", 0x000000);
        SYSTEM_COLORS.put("infobk", 0xFFFFE1);
        SYSTEM_COLORS.put("infotext", 0x000000);
        SYSTEM_COLORS.put("activeborder", 0xB4B4B4);
        SYSTEM_COLORS.put("inactiveborder", 0xF4F7FC);
        SYSTEM_COLORS.put("scrollbar", 0xC8C8C8);
        SYSTEM_COLORS.put("background", 0x000000);
        SYSTEM_COLORS.put("appworkspace", 0xABABAB);
        SYSTEM_COLORS.put("3ddkshadow", 0x696969);
        SYSTEM_COLORS.put("3dlight", 0xE3E3E3);
    }

    /** An instance reads the layout attributes of paragraphs, runs, shapes and fields. */
    public AttributeConverter() {
    }

    /**
     * Exact, case-sensitive match; -1 for null or an unknown name, which each caller maps to its
     * own default.
     */
    private static int indexOf(String value, String... names) {
        if (value == null) {
            return -1;
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    // ---- lines ----

    /** Line end decoration: none 0, triangle 1, stealth 2, diamond 3, oval 4, arrow 5. */
    public static Integer parseArrowType(String value) {
        // Null or an unknown name gives 0 (none).
        return Math.max(0, indexOf(value, "none", "triangle", "stealth", "diamond", "oval", "arrow"));
    }

    /** Line end length: sm 0, med 1, lg 2. */
    public static Integer parseArrowLength(String value) {
        int i = indexOf(value, "sm", "med", "lg");
        // Null or an unknown name gives med (1), not the first entry.
        return i < 0 ? 1 : i;
    }

    /** Line end width: sm 0, med 1, lg 2. */
    public static Integer parseArrowWidth(String value) {
        int i = indexOf(value, "sm", "med", "lg");
        // Null or an unknown name gives med (1).
        return i < 0 ? 1 : i;
    }

    /** Line cap: rnd 0, sq 1, flat 2. */
    public static Integer parseLineCap(String value) {
        int i = indexOf(value, "rnd", "sq", "flat");
        // Null or an unknown name gives flat (2), not the first entry.
        return i < 0 ? 2 : i;
    }

    /** Pen alignment: ctr 0, in 1. */
    public static Integer parseLineAlignment(String value) {
        // Anything but exactly "in", null included, is centred.
        return "in".equals(value) ? 1 : 0;
    }

    /** The compound line style (sng, dbl, thickThin, thinThick, tri). */
    public static ShapeLineStyle parseLineStyle(String value) {
        // Null becomes the empty string because switching on a null String throws; unknown names,
        // sng included, give Single.
        switch (value == null ? "" : value) {
            case "dbl":
                return ShapeLineStyle.Double;
            case "thickThin":
                return ShapeLineStyle.Thick_Thin;
            case "thinThick":
                return ShapeLineStyle.Thin_Thick;
            case "tri":
                return ShapeLineStyle.Triple;
            default:
                return ShapeLineStyle.Single;
        }
    }

    /** The preset dash of a line. */
    public static LineDashing parseLineDashing(String value) {
        // Null and unknown names give Default, not Solid.
        switch (value == null ? "" : value) {
            case "solid":
                return LineDashing.Solid;
            case "sysDash":
                return LineDashing.Dash;
            case "sysDot":
                return LineDashing.Dot;
            case "sysDashDot":
                return LineDashing.Dash_Dot;
            case "sysDashDotDot":
                return LineDashing.Dash_Dot_Dot;
            case "dot":
                return LineDashing.Dot_GEL;
            case "dash":
                return LineDashing.Dash_GEL;
            case "lgDash":
                return LineDashing.Long_Dash_GEL;
            case "dashDot":
                return LineDashing.Dash_Dot_GEL;
            case "lgDashDot":
                return LineDashing.Long_Dash_Dot_GEL;
            case "lgDashDotDot":
                return LineDashing.Long_Dash_Dot_Dot_GEL;
            default:
                return LineDashing.Default;
        }
    }

    // ---- geometry and fills ----

    /** The shape type of a preset geometry name (prst); a name with no shape type of its own is a custom shape. */
    public static ShapeType parseShapeType(String value) {
        switch (value == null ? "" : value) {
            case "rect":
                return ShapeType.Rectangle;
            case "roundRect":
                return ShapeType.Round_Rectangle;
            case "ellipse":
                return ShapeType.Ellipse;
            case "line":
            case "straightConnector1":
                return ShapeType.Line;
            // Only an absent (null or empty) name gives Non_Primitive; any other unlisted name
            // gives Custom_Shape.
            case "":
                return ShapeType.Non_Primitive;
            default:
                return ShapeType.Custom_Shape;
        }
    }

    /** The preset geometry name as it stands (the element or attribute that names it). */
    public static String parseGeometryPreset(String value) {
        // Never returns null: null becomes the empty string.
        return value == null ? "" : value;
    }

    /** Path fill mode: none 0, norm 1, lighten 2, lightenLess 3, darken 4, darkenLess 5. */
    public static FillMode parseFillMode(String value) {
        return FillMode.fromName(value);
    }

    /** The pattern fill preset: its index in the DrawingML list of 48 patterns (0 for an unknown name). */
    public static Integer parsePatternType(String value) {
        // The result is the position in this list, e.g. horz 12 and cross 22, so the order must
        // not change.
        int i = indexOf(value, "pct5", "pct10", "pct20", "pct25", "pct30", "pct40", "pct50", "pct60", "pct70",
                "pct75", "pct80", "pct90", "horz", "vert", "ltHorz", "ltVert", "dkHorz", "dkVert", "narHorz",
                "narVert", "dashHorz", "dashVert", "cross", "dnDiag", "upDiag", "ltDnDiag", "ltUpDiag",
                "dkDnDiag", "dkUpDiag", "wdDnDiag", "wdUpDiag", "dashDnDiag", "dashUpDiag", "diagCross",
                "smCheck", "lgCheck", "smGrid", "lgGrid", "dotGrid", "smConfetti", "lgConfetti", "horzBrick",
                "diagBrick", "solidDmnd", "openDmnd", "dotDmnd", "plaid", "sphere", "weave", "divot", "shingle",
                "wave", "trellis", "zigZag");
        // Null and unknown names give 0, the same as pct5.
        return Math.max(0, i);
    }

    /** Tile flip: none 0, x 1, y 2, xy 3. */
    public static Integer parseTileFlip(String value) {
        // Null or an unknown name gives 0 (none).
        return Math.max(0, indexOf(value, "none", "x", "y", "xy"));
    }

    /** The colour of a preset or system colour name; {@link ColorValue#NONE} for an unknown name. */
    public static ColorValue parseColorValue(String value) {
        // Null and empty names give NONE before any lookup.
        if (value == null || value.isEmpty()) {
            return ColorValue.NONE;
        }
        // System names match in any case, e.g. "WindowText"; Locale.ROOT keeps the lower-casing
        // independent of the default locale.
        Integer system = SYSTEM_COLORS.get(value.toLowerCase(Locale.ROOT));
        if (system != null) {
            // System colours are fully opaque: 0xFFFFFF becomes 0xFFFFFFFF.
            return ColorValue.fromArgb(0xFF000000 | system);
        }
        ColorValue parsed = ColorParser.parse(value);
        // A parsed colour for which isNull or isAuto holds also gives NONE.
        return parsed.isNull() || parsed.isAuto() ? ColorValue.NONE : parsed;
    }

    // ---- 3-D ----

    /** Bevel preset: its index among the DrawingML bevel presets (relaxedInset 0 ... artDeco 11). */
    public static Integer parseBevel(String value) {
        // Null or an unknown name gives 0 (relaxedInset).
        return Math.max(0, indexOf(value, "relaxedInset", "circle", "slope", "cross", "angle", "softRound",
                "convex", "coolSlant", "divot", "riblet", "hardEdge", "artDeco"));
    }

    /** Camera preset: its index among the common presets (orthographicFront 0 when unknown). */
    public static Integer parseCameraType(String value) {
        // The result is the position in this list, e.g. isometricTopUp 1 and perspectiveBelow 21.
        return Math.max(0, indexOf(value, "orthographicFront", "isometricTopUp", "isometricTopDown",
                "isometricBottomUp", "isometricBottomDown", "isometricLeftUp", "isometricLeftDown",
                "isometricRightUp", "isometricRightDown", "obliqueTopLeft", "obliqueTop", "obliqueTopRight",
                "obliqueLeft", "obliqueRight", "obliqueBottomLeft", "obliqueBottom", "obliqueBottomRight",
                "perspectiveFront", "perspectiveLeft", "perspectiveRight", "perspectiveAbove",
                "perspectiveBelow"));
    }

    /** Light rig preset: its index among the DrawingML light rigs (threePt when unknown). */
    public static Integer parseLightRig(String value) {
        int i = indexOf(value, "legacyFlat1", "legacyFlat2", "legacyFlat3", "legacyFlat4", "legacyNormal1",
                "legacyNormal2", "legacyNormal3", "legacyNormal4", "legacyHarsh1", "legacyHarsh2", "legacyHarsh3",
                "legacyHarsh4", "threePt", "balanced", "soft", "harsh", "flood", "contrasting", "morning",
                "sunrise", "sunset", "chilly", "freezing", "flat", "twoPt", "glow", "brightRoom");
        // Null or an unknown name gives 12, the position of threePt.
        return i < 0 ? 12 : i;
    }

    // ---- text ----

    /** Paragraph alignment: left 0, center 1, right 2, justify 3, distributed 4. */
    public static Integer parseAlignment(String value) {
        // Takes both spellings of each value (ctr/center, just/justify/both, dist/distribute);
        // left, null and unknown names give 0.
        switch (value == null ? "" : value) {
            case "ctr":
            case "center":
                return 1;
            case "right":
                return 2;
            case "just":
            case "justify":
            case "both":
                return 3;
            case "dist":
            case "distribute":
                return 4;
            default:
                return 0;
        }
    }

    /** Text anchoring: t 0, ctr 1, b 2, just 3, dist 4. */
    public static Integer parseTextAnchor(String value) {
        int i = indexOf(value, "t", "ctr", "b", "just", "dist");
        // Null or an unknown name gives 0 (t).
        return i < 0 ? 0 : i;
    }

    /** Text wrapping in a shape: square 0 (wrap), none 2. */
    public static Integer parseTextWrapping(String value) {
        // Only exactly "none" gives 2; 1 is never returned.
        return "none".equals(value) ? 2 : 0;
    }

    /** Frame anchoring of a text frame: t 0, ctr 1, b 2. */
    public static Integer parseFrameAnchor(String value) {
        int i = indexOf(value, "t", "ctr", "b");
        return i < 0 ? 0 : i;
    }

    /** Text effect (warp) preset name as it stands. */
    public static String parseTextEffect(String value) {
        return value == null ? "" : value;
    }

    // ---- writing ----

    private static long longOf(Object value) {
        if (value instanceof Number) {
            // Numbers are truncated by longValue, e.g. 1.9 gives 1.
            return ((Number) value).longValue();
        }
        if (value instanceof EnumValue) {
            return ((EnumValue) value).getValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        // Null gives 0; other objects are parsed from their trimmed text, and non-numeric text
        // throws NumberFormatException.
        return value == null ? 0 : Long.parseLong(value.toString().trim());
    }

    /**
     * The alpha value (thousandths of a percent) of a transparency given as a 16.16 fraction:
     * 0 opaque, 65536 fully transparent.
     */
    public static String formatOpacity(Object transparency) {
        // Clamped to 0 to 65536 first. For example, 16384 (a quarter) gives round(49152 * 100000 /
        // 65536) = 75000.
        long t = Math.max(0, Math.min(65536, longOf(transparency)));
        return Long.toString(Math.round((65536 - t) * 100000.0 / 65536.0));
    }

    /** A distance in EMU, written as it is. */
    public static String formatWrapDistance(Object distance) {
        return Long.toString(longOf(distance));
    }

    /** The z-order of a floating shape, written as it is. */
    public static String formatRelativeHeight(Object height) {
        return Long.toString(longOf(height));
    }

    /** "1" for a shape behind the text, else "0". */
    public static String formatBehindDoc(Object behind) {
        // Any non-zero value, or true, counts as behind.
        return longOf(behind) != 0 ? "1" : "0";
    }

    /** The wrapText value of a wrapping side. */
    public static String formatWrapText(TextWrappingType type) {
        // Null and unlisted types give bothSides.
        if (type == null) {
            return "bothSides";
        }
        switch (type) {
            case Left:
                return "left";
            case Right:
                return "right";
            case Largest:
                return "largest";
            default:
                return "bothSides";
        }
    }

    /** The horizontal alignment of a floating shape. */
    public static String formatHorizontal(HorizontalPosition position) {
        // None and null give left without calling the formatter.
        if (position == null || position == HorizontalPosition.None) {
            return "left";
        }
        return ValueParser2.formatHorizontalPosition(position);
    }

    /** The vertical alignment of a floating shape (a VerticalPosition, ShapeVerticalAlignment or number). */
    public static String formatVertical(Object position) {
        int code;
        if (position instanceof VerticalPosition) {
            code = ((VerticalPosition) position).getValue();
        } else if (position instanceof ShapeVerticalAlignment) {
            code = ((ShapeVerticalAlignment) position).getValue();
        } else {
            // Other values go through longOf, so null gives 0 and therefore "top".
            code = (int) longOf(position);
        }
        // Codes 2 to 5 map to center, bottom, inside and outside; every other code, 0 and 1
        // included, gives top.
        switch (code) {
            case 2:
                return "center";
            case 3:
                return "bottom";
            case 4:
                return "inside";
            case 5:
                return "outside";
            default:
                return "top";
        }
    }

    /** The direction of a paragraph: whether it runs right to left. */
    public Attrs getParagraphAttrs(com.zennonex.com.spire.doc.documents.Paragraph paragraph) {
        Attrs attrs = new Attrs();
        // Only bidi is set; the other fields keep their defaults.
        attrs.bidi = paragraph.getFormat().isBidi();
        return attrs;
    }

    /** The direction of the text of a shape: that of the paragraph the shape is anchored in. */
    public Attrs getShapeAttrs(com.zennonex.com.spire.doc.fields.ShapeObject shape) {
        Attrs attrs = new Attrs();
        com.zennonex.com.spire.doc.DocumentObject owner =
                shape.getAncestor(com.zennonex.com.spire.doc.documents.DocumentObjectType.Paragraph);
        boolean rtl = owner instanceof com.zennonex.com.spire.doc.documents.Paragraph
                && ((com.zennonex.com.spire.doc.documents.Paragraph) owner).getFormat().isBidi();
        attrs.direction = rtl ? ScriptDirection.RTL : ScriptDirection.LTR;
        return attrs;
    }

    /**
     * The script of the text of a paragraph: Default when it needs no bidirectional layout, RTL
     * when it runs right to left throughout, Complex when it mixes directions.
     */
    public Attrs getScriptAttrs(com.zennonex.com.spire.doc.documents.Paragraph paragraph) {
        Attrs attrs = new Attrs();
        String text = paragraph.getText();
        // Null text, or text that needs no bidirectional analysis, skips the Bidi object.
        if (text == null || !java.text.Bidi.requiresBidi(text.toCharArray(), 0, text.length())) {
            attrs.scriptType = ScriptType.Default;
        } else {
            // The base direction is left to right when the text has no strong character;
            // isRightToLeft holds only when the whole text runs right to left.
            java.text.Bidi bidi = new java.text.Bidi(text, java.text.Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
            attrs.scriptType = bidi.isRightToLeft() ? ScriptType.RTL : ScriptType.Complex;
        }
        return attrs;
    }

    /** The kind of a run: 4 right to left, 1 superscript, 2 subscript, 0 plain. */
    public Attrs getRunAttrs(com.zennonex.com.spire.doc.fields.TextRange range) {
        Attrs attrs = new Attrs();
        com.zennonex.com.spire.doc.formatting.CharacterFormat format = range.getCharacterFormat();
        // Right to left comes first, so a bidi superscript run is 4, not 1.
        if (format.getBidi()) {
            attrs.runKind = 4;
        } else if (format.getSubSuperScript() == com.zennonex.com.spire.doc.documents.SubSuperScript.Super_Script) {
            attrs.runKind = 1;
        } else if (format.getSubSuperScript() == com.zennonex.com.spire.doc.documents.SubSuperScript.Sub_Script) {
            attrs.runKind = 2;
        }
        return attrs;
    }

    /** The run format of the result of a field: its font size. */
    public RunProperties getFieldAttrs(com.zennonex.com.spire.doc.DocumentObject node) {
        RunProperties properties = new RunProperties();
        // Only ParagraphBase nodes give a font size; for other nodes the properties stay as
        // constructed.
        if (node instanceof com.zennonex.com.spire.doc.fields.ParagraphBase) {
            properties.setSize(((com.zennonex.com.spire.doc.fields.ParagraphBase) node).getCharacterFormat().getFontSize());
        }
        return properties;
    }

    /** The layout attributes read from a paragraph, run or shape. */
    public static final class Attrs {
        /**
         * Defaults are not bidi, LTR, Default script and run kind 0; each get...Attrs method sets
         * only its own field.
         */
        private boolean bidi;
        private ScriptDirection direction = ScriptDirection.LTR;
        private ScriptType scriptType = ScriptType.Default;
        private int runKind;

        public boolean isBidi() {
            return bidi;
        }

        public ScriptDirection getDirection() {
            return direction;
        }

        public ScriptType getScriptType() {
            return scriptType;
        }

        public int getRunKind() {
            return runKind;
        }
    }
}
