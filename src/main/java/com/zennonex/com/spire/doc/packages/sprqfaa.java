package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentViewType;
import com.zennonex.com.spire.doc.ProtectionType;
import com.zennonex.com.spire.doc.ZoomType;

/** Parses the enumerated values of the settings and web settings parts. */
public final class sprqfaa {
    // the parsers match on each keyword's position in this table
    private static final KeywordTable keywords = new KeywordTable(
            "none", "print", "outline", "masterPages", "normal", "web",
            "fullPage", "bestFit", "textFit",
            "readOnly", "comments", "trackedChanges", "forms",
            "before", "after", "repeat",
            "--", "-+", "+-",
            "clean", "dirty",
            "doNotCompress", "compressPunctuation", "compressPunctuationAndJapaneseKana",
            "notSpecified", "letter", "eMail");

    private sprqfaa() {
    }

    /** The view of w:view; the normal view when the value is unknown. */
    public static DocumentViewType spr_____18408(String value) {
        switch (keywords.indexOf(value)) {
            case 0:
                return DocumentViewType.None;
            case 1:
                return DocumentViewType.Print_Layout;
            case 2:
            case 3:
                return DocumentViewType.Outline_Layout;
            case 5:
                return DocumentViewType.Web_Layout;
            default:
                return DocumentViewType.Normal_Layout;
        }
    }

    /** The zoom kind of w:zoom; none when the value is unknown. */
    public static ZoomType spr_____18418(String value) {
        switch (keywords.indexOf(value)) {
            case 6:
                return ZoomType.Full_Page;
            case 7:
                return ZoomType.Page_Width;
            case 8:
                return ZoomType.Text_Fit;
            default:
                return ZoomType.None;
        }
    }

    /** The protection of w:documentProtection's edit value; none when the value is unknown. */
    public static ProtectionType spr_____18416(String value) {
        switch (keywords.indexOf(value)) {
            case 9:
                return ProtectionType.Allow_Only_Reading;
            case 10:
                return ProtectionType.Allow_Only_Comments;
            case 11:
                return ProtectionType.Allow_Only_Revisions;
            case 12:
                return ProtectionType.Allow_Only_Form_Fields;
            default:
                return ProtectionType.No_Protection;
        }
    }

    /** Where a binary operator breaks a math line: 0 before it (the default), 1 after it, 2 on both lines. */
    public static int spr_____18414(String value) {
        switch (keywords.indexOf(value)) {
            case 14:
                return 1;
            case 15:
                return 2;
            default:
                return 0;
        }
    }

    /** How a broken subtraction is shown: 0 minus on both lines (the default), 1 minus then plus, 2 plus then minus. */
    public static int spr_____18403(String value) {
        switch (keywords.indexOf(value)) {
            case 17:
                return 1;
            case 18:
                return 2;
            default:
                return 0;
        }
    }

    /** Whether a proofing state is clean: false for "dirty". */
    public static boolean spr_____18411(String value) {
        return keywords.indexOf(value) != 20;
    }

    /** The character spacing control: 0 no compression (the default), 1 punctuation, 2 punctuation and kana. */
    public static int spr_____18406(String value) {
        switch (keywords.indexOf(value)) {
            case 22:
                return 1;
            case 23:
                return 2;
            default:
                return 0;
        }
    }

    /** The document type: 0 not specified (the default), 1 letter, 2 e-mail message. */
    public static int spr_____18409(String value) {
        switch (keywords.indexOf(value)) {
            case 25:
                return 1;
            case 26:
                return 2;
            default:
                return 0;
        }
    }

    /** The browser a web page is made for, as the file names it; null when it names none. */
    public static String spr_____18417(String value) {
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }
}
