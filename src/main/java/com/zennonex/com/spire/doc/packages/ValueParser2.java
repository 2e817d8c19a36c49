/*
 * Converts between formatting keywords and document enums for line spacing, tabs, drop caps, frame
 * positions and anchors, height rules, text alignment, text wrapping and paragraph alignment. Each
 * parse method looks up the input's position in the shared keyword table and switches on that
 * index, returning a fixed per-method default for any index it does not list. Each format method
 * maps an enum constant back to a keyword, some choosing between two spellings by an isDocx or
 * isOOML flag, and return an empty string for constants without a case. Parsing depends on the
 * table order staying in step with the case numbers.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.HorizontalPosition;
import com.zennonex.com.spire.doc.LineSpacingRule;
import com.zennonex.com.spire.doc.VerticalPosition;
import com.zennonex.com.spire.doc.documents.FrameHorzAnchor;
import com.zennonex.com.spire.doc.documents.FrameVertAnchor;
import com.zennonex.com.spire.doc.documents.HorizontalAlignment;
import com.zennonex.com.spire.doc.documents.TabJustification;
import com.zennonex.com.spire.doc.documents.TabLeader;
import com.zennonex.com.spire.doc.documents.TextAlignment;

public class ValueParser2 {
    // The parse methods below match on each keyword's position in this table.
    private static final KeywordTable keywords = new KeywordTable(
            "top",
            "center",
            "baseline",
            "bottom",
            "auto",
            "none",
            "drop",
            StringResourceA.decodeXor(""),
            "inside",
            "outside",
            "inline",
            "right",
            "left",
            "text",
            "page",
            StringResourceB.decode(""),
            StringResourceA.decodeXor(""),
            StringResourceB.decode(""),
            StringResourceA.decodeXor(""),
            StringResourceB.decode(""),
            StringResourceA.decodeXor(""),
            StringResourceB.decode(""),
            StringResourceA.decodeXor(""),
            "start",
            "end",
            "both",
            "distribute",
            StringResourceB.decode(""),
            StringResourceA.decodeXor(""),
            StringResourceB.decode(""),
            StringResourceA.decodeXor(""),
            StringResourceB.decode(""),
            StringResourceA.decodeXor(""),
            StringResourceB.decode(""),
            StringResourceA.decodeXor(""),
            "dot",
            StringResourceB.decode(""),
            StringResourceA.decodeXor(""),
            "heavy",
            StringResourceB.decode(""),
            StringResourceA.decodeXor(""),
            "clear",
            "decimal",
            StringResourceB.decode(""),
            "num",
            "list");

    /**
     * Only static members exist, so instances are not needed.
     */
    private ValueParser2() {
    }

    /**
     * Index 4 ("auto") gives Multiple, which formatLineSpacingRule writes back as "auto". Indexes
     * 21 and 22 both give At_Least, and any unlisted index also falls to At_Least.
     */
    public static LineSpacingRule parseLineSpacingRule(String input) {
        switch (keywords.indexOf(input)) {
            case 4:
                return LineSpacingRule.Multiple;
            case 20:
                return LineSpacingRule.Exactly;
            case 21:
                return LineSpacingRule.At_Least;
            case 22:
                return LineSpacingRule.At_Least;
        }
        return LineSpacingRule.At_Least;
    }

    /**
     * Two spellings map to each of three results: "left" (12) and "start" (23) give Left, "right"
     * (11) and "end" (24) give Right, and "num" (44) and "list" (45) give List. Unlisted input
     * gives Clear. formatTabJustification writes List as "num" or "list" depending on isOOML, so
     * both spellings parse back.
     */
    public static TabJustification parseTabJustification(String input) {
        switch (keywords.indexOf(input)) {
            case 1:
                return TabJustification.Centered;
            case 11:
                return TabJustification.Right;
            case 12:
                return TabJustification.Left;
            case 23:
                return TabJustification.Left;
            case 24:
                return TabJustification.Right;
            case 41:
                return TabJustification.Clear;
            case 42:
                return TabJustification.Decimal;
            case 43:
                return TabJustification.Bar;
            case 44:
                return TabJustification.List;
            case 45:
                return TabJustification.List;
        }
        return TabJustification.Clear;
    }

    /**
     * Indexes 39 and 40 both give Middle_Dot, matching the two spellings formatTabLeader chooses
     * between by isDocx. "none" (5) and unlisted input give No_Leader.
     */
    public static TabLeader parseTabLeader(String input) {
        switch (keywords.indexOf(input)) {
            case 5:
                return TabLeader.No_Leader;
            case 35:
                return TabLeader.Dotted;
            case 36:
                return TabLeader.Hyphenated;
            case 37:
                return TabLeader.Single;
            case 38:
                return TabLeader.Heavy;
            case 39:
                return TabLeader.Middle_Dot;
            case 40:
                return TabLeader.Middle_Dot;
        }
        return TabLeader.No_Leader;
    }

    /**
     * "none" (5) and unlisted input both give None, so an unknown value is treated as no drop cap.
     */
    public static DropCapType parseDropCap(String input) {
        switch (keywords.indexOf(input)) {
            case 5:
                return DropCapType.None;
            case 6:
                return DropCapType.Drop;
            case 7:
                return DropCapType.Margin;
        }
        return DropCapType.None;
    }

    /**
     * "baseline" (2) is not listed here, so it falls to the None default, as does any other
     * unlisted keyword.
     */
    public static VerticalPosition parseVerticalPosition(String input) {
        switch (keywords.indexOf(input)) {
            case 0:
                return VerticalPosition.Top;
            case 1:
                return VerticalPosition.Center;
            case 3:
                return VerticalPosition.Bottom;
            case 8:
                return VerticalPosition.Inside;
            case 9:
                return VerticalPosition.Outside;
            case 10:
                return VerticalPosition.Inline;
        }
        return VerticalPosition.None;
    }

    /**
     * Unlike the tab and paragraph parsers, "start" and "end" have no case here and return None.
     */
    public static HorizontalPosition parseHorizontalPosition(String input) {
        switch (keywords.indexOf(input)) {
            case 1:
                return HorizontalPosition.Center;
            case 8:
                return HorizontalPosition.Inside;
            case 9:
                return HorizontalPosition.Outside;
            case 11:
                return HorizontalPosition.Right;
            case 12:
                return HorizontalPosition.Left;
        }
        return HorizontalPosition.None;
    }

    /**
     * Index 13 ("text") gives Text. "page" (14) has no case but still yields Page through the
     * default, as does unlisted input.
     */
    public static FrameVertAnchor parseVerticalAnchor(String input) {
        switch (keywords.indexOf(input)) {
            case 7:
                return FrameVertAnchor.Margin;
            case 13:
                return FrameVertAnchor.Text;
        }
        return FrameVertAnchor.Page;
    }

    /**
     * The same index 13 ("text") that gives Text for the vertical anchor gives Column here.
     */
    public static FrameHorzAnchor parseHorizontalAnchor(String input) {
        switch (keywords.indexOf(input)) {
            case 7:
                return FrameHorzAnchor.Margin;
            case 13:
                return FrameHorzAnchor.Column;
        }
        return FrameHorzAnchor.Page;
    }

    /**
     * Uses the same indexes as parseLineSpacingRule (4, 20, 21, 22), but its default is Auto
     * rather than an at-least rule.
     */
    public static HeightRule parseHeightRule(String input) {
        switch (keywords.indexOf(input)) {
            case 4:
                return HeightRule.Auto;
            case 20:
                return HeightRule.Exactly;
            case 21:
                return HeightRule.AtLeast;
            case 22:
                return HeightRule.AtLeast;
        }
        return HeightRule.Auto;
    }

    /**
     * Indexes 0 to 4 are the table's first five entries, "top" through "auto". Unlisted input also
     * gives Auto.
     */
    public static TextAlignment parseTextAlignment(String input) {
        switch (keywords.indexOf(input)) {
            case 0:
                return TextAlignment.Top;
            case 1:
                return TextAlignment.Center;
            case 2:
                return TextAlignment.Baseline;
            case 3:
                return TextAlignment.Bottom;
            case 4:
                return TextAlignment.Auto;
        }
        return TextAlignment.Auto;
    }

    /**
     * Indexes 15 and 16 both give Alpha. "none" (5) and unlisted input give None.
     */
    public static WrapType parseWrapType(String input) {
        switch (keywords.indexOf(input)) {
            case 4:
                return WrapType.Auto;
            case 5:
                return WrapType.None;
            case 15:
                return WrapType.Alpha;
            case 16:
                return WrapType.Alpha;
            case 17:
                return WrapType.Beta;
            case 18:
                return WrapType.Gamma;
            case 19:
                return WrapType.Delta;
        }
        return WrapType.None;
    }

    /**
     * Switching on an enum throws NullPointerException when the argument is null, and that holds
     * for every format method taking an enum.
     */
    public static String formatDropCap(DropCapType type) {
        switch (type) {
            case None:
                return "none";
            case Margin:
                return StringResourceB.decode("");
            case Drop:
                return "drop";
        }
        return "";
    }

    /**
     * Middle_Dot is the only leader whose spelling depends on isDocx, and it mirrors the two
     * indexes parseTabLeader accepts for it.
     */
    public static String formatTabLeader(TabLeader leader, boolean isDocx) {
        switch (leader) {
            case No_Leader:
                return "none";
            case Dotted:
                return "dot";
            case Hyphenated:
                return StringResourceA.decodeXor("");
            case Single:
                return StringResourceB.decode("");
            case Heavy:
                return "heavy";
            case Middle_Dot:
                return isDocx ? StringResourceA.decodeXor("") : StringResourceB.decode("");
        }
        return "";
    }

    /**
     * None has no case, so it is written as the empty string.
     */
    public static String formatVerticalPosition(VerticalPosition type) {
        switch (type) {
            case Top:
                return "top";
            case Bottom:
                return "bottom";
            case Center:
                return "center";
            case Inside:
                return "inside";
            case Outside:
                return "outside";
            case Inline:
                return "inline";
        }
        return "";
    }

    /**
     * Only AtLeast varies with isDocx. Auto and Exactly have one spelling each.
     */
    public static String formatHeightRule(HeightRule rule, boolean isDocx) {
        switch (rule) {
            case Auto:
                return "auto";
            case AtLeast:
                return isDocx ? StringResourceB.decode("") : StringResourceA.decodeXor("");
            case Exactly:
                return StringResourceA.decodeXor("");
        }
        return "";
    }

    /**
     * Multiple is written as "auto", which parseLineSpacingRule maps back to Multiple through
     * index 4.
     */
    public static String formatLineSpacingRule(LineSpacingRule rule, boolean isDocx) {
        switch (rule) {
            case Multiple:
                return "auto";
            case At_Least:
                return isDocx ? StringResourceB.decode("") : StringResourceA.decodeXor("");
            case Exactly:
                return StringResourceA.decodeXor("");
        }
        return "";
    }

    public static String formatTextAlignment(TextAlignment alignment) {
        switch (alignment) {
            case Auto:
                return "auto";
            case Baseline:
                return "baseline";
            case Bottom:
                return "bottom";
            case Center:
                return "center";
            case Top:
                return "top";
        }
        return "";
    }

    /**
     * Justify is written as "both", which parseHorizontalAlignment maps back through index 25.
     * Each kashida and Thai variant picks between two spellings by isOOML, matching the index
     * pairs 27–34 in the parser.
     */
    public static String formatHorizontalAlignment(HorizontalAlignment alignment, boolean isOOML) {
        switch (alignment) {
            case Left:
                return "left";
            case Center:
                return "center";
            case Right:
                return "right";
            case Justify:
                return "both";
            case Distribute:
                return "distribute";
            case Medium_Kashida:
                return isOOML ? StringResourceB.decode("") : StringResourceA.decodeXor("");
            case Hight_Kashida:
                return isOOML ? StringResourceB.decode("") : StringResourceA.decodeXor("");
            case Low_Kashida:
                return isOOML ? StringResourceB.decode("") : StringResourceA.decodeXor("");
            case Thai_Distribute:
                return isOOML ? StringResourceB.decode("") : StringResourceA.decodeXor("");
        }
        return "";
    }

    public static HorizontalAlignment parseHorizontalAlignment(String input) {
        switch (keywords.indexOf(input)) {
            case 1:
                return HorizontalAlignment.Center;
            case 11:
                return HorizontalAlignment.Right;
            case 12:
                return HorizontalAlignment.Left;
            case 23:
                return HorizontalAlignment.Left;
            case 24:
                return HorizontalAlignment.Right;
            case 25:
                return HorizontalAlignment.Justify;
            case 26:
                return HorizontalAlignment.Distribute;
            case 27:
                return HorizontalAlignment.Medium_Kashida;
            case 28:
                return HorizontalAlignment.Medium_Kashida;
            case 29:
                return HorizontalAlignment.Hight_Kashida;
            case 30:
                return HorizontalAlignment.Hight_Kashida;
            case 31:
                return HorizontalAlignment.Low_Kashida;
            case 32:
                return HorizontalAlignment.Low_Kashida;
            case 33:
                return HorizontalAlignment.Thai_Distribute;
            case 34:
                return HorizontalAlignment.Thai_Distribute;
        }
        return HorizontalAlignment.Left;
    }

    /**
     * Only Alpha depends on isOOML, and it corresponds to the two indexes 15 and 16 that
     * parseWrapType accepts for it.
     */
    public static String formatWrapType(WrapType value, boolean isOOML) {
        switch (value) {
            case None:
                return "none";
            case Auto:
                return "auto";
            case Beta:
                return StringResourceA.decodeXor("");
            case Delta:
                return StringResourceA.decodeXor("");
            case Alpha:
                return isOOML ? StringResourceA.decodeXor("") : StringResourceB.decode("");
            case Gamma:
                return StringResourceB.decode("");
        }
        return "";
    }

    /**
     * None has no case and yields the empty string, mirroring parseHorizontalPosition's None
     * default.
     */
    public static String formatHorizontalPosition(HorizontalPosition position) {
        switch (position) {
            case Left:
                return "left";
            case Center:
                return "center";
            case Right:
                return "right";
            case Inside:
                return "inside";
            case Outside:
                return "outside";
        }
        return "";
    }

    /**
     * Takes a raw byte code, so values other than 0, 1 and 2 give the empty string. The codes do
     * not match formatVertAnchor: here 1 is "page" and 2 is "text", while there 0 is "text" and 2
     * is "page".
     */
    public static String formatHorzAnchor(byte anchorType) {
        switch (anchorType) {
            case 0:
                return StringResourceB.decode("");
            case 1:
                return "page";
            case 2:
                return "text";
        }
        return "";
    }

    public static String formatVertAnchor(byte anchorType) {
        switch (anchorType) {
            case 0:
                return "text";
            case 1:
                return StringResourceB.decode("");
            case 2:
                return "page";
        }
        return "";
    }

    /**
     * List is written as "num" when isOOML is true, otherwise "list". Both parse back to List.
     */
    public static String formatTabJustification(TabJustification justification, boolean isOOML) {
        switch (justification) {
            case Bar:
                return StringResourceB.decode("");
            case Centered:
                return "center";
            case Clear:
                return "clear";
            case Decimal:
                return "decimal";
            case Left:
                return "left";
            case List:
                return isOOML ? "num" : "list";
            case Right:
                return "right";
        }
        return "";
    }
}
