package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.FontTypeHint;
import com.zennonex.com.spire.doc.documents.SubSuperScript;
import com.zennonex.com.spire.doc.documents.UnderlineStyle;

import java.util.Locale;

/**
 * Parses the attribute values of run properties in Word XML.
 */
public final class PropertyValueParser {

    private PropertyValueParser() {
    }

    /** The bracket around two lines in one: 0 none, 1 round, 2 square, 3 angle, 4 curly. */
    public static int parseBracketKind(String value) {
        if (value == null) {
            // Null and unknown values both give 0.
            return 0;
        }
        switch (value) {
            case "round":
                return 1;
            case "square":
                return 2;
            case "angle":
                return 3;
            case "curly":
                return 4;
            default:
                return 0;
        }
    }

    /** The font slot hint; null for the default hint. */
    public static FontTypeHint parseHintValue(String value) {
        // Matching is exact and case sensitive; any other value, including "default", gives null.
        if ("eastAsia".equals(value)) {
            return FontTypeHint.East_Asia;
        }
        if ("cs".equals(value)) {
            return FontTypeHint.Complex_Script;
        }
        return null;
    }

    /** The emphasis mark: 0 none, 1 dot, 2 comma, 3 circle, 4 dot below. */
    public static int parseDisplayOption(String value) {
        if (value == null) {
            return 0;
        }
        switch (value) {
            case "dot":
                return 1;
            case "comma":
                return 2;
            case "circle":
                return 3;
            case "underDot":
                return 4;
            default:
                return 0;
        }
    }

    /** The vertical position of the text: baseline, superscript or subscript. */
    public static SubSuperScript parseVerticalAlignment(String value) {
        if ("superscript".equals(value)) {
            return SubSuperScript.Super_Script;
        }
        if ("subscript".equals(value)) {
            return SubSuperScript.Sub_Script;
        }
        // The value "baseline" and any unknown value both give None.
        return SubSuperScript.None;
    }

    /** The animated text effect: 0 none up to 6 shimmer, in the order of the binary format. */
    public static int parseEffect(String value) {
        if (value == null) {
            // Null and unknown values both give 0; the codes follow the case order below.
            return 0;
        }
        switch (value) {
            case "lights":
                return 1;
            case "blinkBackground":
                return 2;
            case "sparkle":
                return 3;
            case "antsBlack":
                return 4;
            case "antsRed":
                return 5;
            case "shimmer":
                return 6;
            default:
                return 0;
        }
    }

    /** The highlight colour of a name; {@link ColorValue#EMPTY} for none or an unknown name. */
    public static ColorValue parseHighlight(String value) {
        // The value "none" also falls through to EMPTY. Every colour below is fully opaque.
        if (value == null) {
            return ColorValue.EMPTY;
        }
        switch (value) {
            case "black":
                return ColorValue.fromArgb(0xFF000000);
            case "blue":
                return ColorValue.fromArgb(0xFF0000FF);
            case "cyan":
                return ColorValue.fromArgb(0xFF00FFFF);
            case "green":
                return ColorValue.fromArgb(0xFF00FF00);
            case "magenta":
                return ColorValue.fromArgb(0xFFFF00FF);
            case "red":
                return ColorValue.fromArgb(0xFFFF0000);
            case "yellow":
                return ColorValue.fromArgb(0xFFFFFF00);
            case "white":
                return ColorValue.fromArgb(0xFFFFFFFF);
            case "darkBlue":
                return ColorValue.fromArgb(0xFF000080);
            case "darkCyan":
                return ColorValue.fromArgb(0xFF008080);
            case "darkGreen":
                return ColorValue.fromArgb(0xFF008000);
            case "darkMagenta":
                return ColorValue.fromArgb(0xFF800080);
            case "darkRed":
                return ColorValue.fromArgb(0xFF800000);
            case "darkYellow":
                return ColorValue.fromArgb(0xFF808000);
            case "darkGray":
                return ColorValue.fromArgb(0xFF808080);
            case "lightGray":
                return ColorValue.fromArgb(0xFFC0C0C0);
            default:
                return ColorValue.EMPTY;
        }
    }

    /**
     * The language id (LCID) of a language value: a culture name such as en-US, or with
     * {@code hex} a hexadecimal id. An unknown value gives 0x0400 (no language).
     */
    public static int parseLanguage(String value, boolean hex) {
        if (value == null || value.isEmpty()) {
            // Empty input, unparsable hex and an unknown culture all give the same 0x0400.
            return 0x0400;
        }
        if (hex) {
            try {
                // For example, "0409" gives 1033.
                return Integer.parseInt(value, 16);
            } catch (NumberFormatException e) {
                return 0x0400;
            }
        }
        // Locale.forLanguageTag does not throw on an ill-formed tag; it keeps only the well-formed
        // part.
        CultureInfoHolder culture = CultureInfoHolder.fromLocale(Locale.forLanguageTag(value));
        return culture == null || culture.isUnknown() ? 0x0400 : culture.getLcid();
    }

    /** The underline style of a name; {@link UnderlineStyle#None} for an unknown name. */
    public static UnderlineStyle parsePattern(String value) {
        if (value == null) {
            return UnderlineStyle.None;
        }
        // Names in the file differ from the enum names in places: "wave" gives Wavy and
        // "dashDotHeavy" gives Dot_Dash_Heavy. Matching is case sensitive.
        switch (value) {
            case "single":
                return UnderlineStyle.Single;
            case "words":
                return UnderlineStyle.Words;
            case "double":
                return UnderlineStyle.Double;
            case "thick":
                return UnderlineStyle.Thick;
            case "dotted":
                return UnderlineStyle.Dotted;
            case "dottedHeavy":
                return UnderlineStyle.Dotted_Heavy;
            case "dash":
                return UnderlineStyle.Dash;
            case "dashedHeavy":
                return UnderlineStyle.Dash_Heavy;
            case "dashLong":
                return UnderlineStyle.Dash_Long;
            case "dashLongHeavy":
                return UnderlineStyle.Dash_Long_Heavy;
            case "dotDash":
                return UnderlineStyle.Dot_Dash;
            case "dashDotHeavy":
                return UnderlineStyle.Dot_Dash_Heavy;
            case "dotDotDash":
                return UnderlineStyle.Dot_Dot_Dash;
            case "dashDotDotHeavy":
                return UnderlineStyle.Dot_Dot_Dash_Heavy;
            case "wave":
                return UnderlineStyle.Wavy;
            case "wavyHeavy":
                return UnderlineStyle.Wavy_Heavy;
            case "wavyDouble":
                return UnderlineStyle.Wavy_Double;
            default:
                return UnderlineStyle.None;
        }
    }

    /** A character code written in hexadecimal; 0 when the value is not one. */
    public static int parseRule(String value) {
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            // For example, "F020" gives 61472. A leading sign is accepted, and values above
            // 7FFFFFFF give 0.
            return Integer.parseInt(value, 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
