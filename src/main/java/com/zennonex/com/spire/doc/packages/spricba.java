package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.FileFormat;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/** What a save needs to know and gathers: the document, the format, the options and the ids in use. */
public class spricba {

    /** The options of a save. */
    public static class Options {

        private final boolean keepFontNames;
        private final int compliance;

        /**
         * @param keepFontNames whether the font names the document recorded are kept
         * @param compliance the OOXML compliance: 0 ECMA-376, 1 ISO 29500 transitional, 2 strict
         */
        public Options(boolean keepFontNames, int compliance) {
            this.keepFontNames = keepFontNames;
            this.compliance = compliance;
        }

        /** True when the font names the document recorded are kept. */
        public boolean spr_____6526() {
            return keepFontNames;
        }

        /**
         * This is package-private; code elsewhere reads the compliance through spr_____8853.
         */
        int compliance() {
            return compliance;
        }
    }

    /** Story types run from 0 to 31. */
    private static final int STORY_COUNT = 32;

    private final Document document;
    private final FileFormat format;

    /** The options of the save. */
    public final Options spr__145;
    /** The paragraph ids used in each story, by story type. */
    public final sprepba[] spr__140 = new sprepba[STORY_COUNT];
    /** True when the document has footnotes. */
    public boolean spr__3;
    /** True when the document has endnotes. */
    public boolean spr__13;
    /** True when a paragraph sets the property that needs the newer settings. */
    public boolean spr__6;
    /** The bookmark ids, by bookmark name. */
    public Hashtable spr__141;
    /** The custom XML namespace URIs met, each with its number (from 1). */
    public final Hashtable spr__11 = new Hashtable();
    /** The attached schema URIs. */
    public final Hashtable spr__10 = new Hashtable();

    /**
     * The options may be null, in which case spr_____8853 reports compliance 0.
     */
    public spricba(Document document, FileFormat format, Options options) {
        this.document = document;
        this.format = format;
        this.spr__145 = options;
        // Every story type from 0 to 31 gets its own id set here, so spr__140[type] starts out
        // non-null.
        for (int i = 0; i < STORY_COUNT; i++) {
            spr__140[i] = new sprepba();
        }
    }

    /** The document saved. */
    public Document spr___2124() {
        return document;
    }

    /** The format the document is saved in. */
    public FileFormat spr_____6540() {
        return format;
    }

    /** True for the XML formats: the OOXML families and the 2003 XML format (Word_Xml). */
    public boolean spr_____12367() {
        // Word_Xml is added to the OOXML families; RTF and the binary formats do not count as XML
        // here.
        return spr_____12371() || format == FileFormat.Word_Xml;
    }

    /** True for the OOXML families (documents, templates, with or without macros). */
    public boolean spr_____12371() {
        // The dated forms are listed one by one, so a FileFormat constant that is not listed
        // returns false.
        switch (format) {
            case Docx: case Docx_2010: case Docx_2013: case Docx_2016: case Docx_2019:
            case Dotx: case Dotx_2010: case Dotx_2013: case Dotx_2016: case Dotx_2019:
            case Docm: case Docm_2010: case Docm_2013: case Docm_2016: case Docm_2019:
            case Dotm: case Dotm_2010: case Dotm_2013: case Dotm_2016: case Dotm_2019:
            case OOXML:
                return true;
            default:
                return false;
        }
    }

    /** True for the binary formats. */
    public boolean spr_____12373() {
        return format == FileFormat.Doc || format == FileFormat.Dot || format == FileFormat.Doc_Pre_97;
    }

    /** True for the formats older than the 2010 ones, which lack their settings. */
    public boolean spr_____12376() {
        switch (format) {
            // Plain Docx, Dotx, Docm and Dotm count as older here, while their _2010 and later
            // forms do not.
            case Doc: case Dot: case Doc_Pre_97: case Rtf: case Word_Xml:
            case Docx: case Dotx: case Docm: case Dotm:
                return true;
            default:
                return false;
        }
    }

    /** The OOXML compliance of the save: 0 ECMA-376, 1 ISO 29500 transitional, 2 strict. */
    public int spr_____8853() {
        // Without options the compliance is 0, which is ECMA-376.
        return spr__145 == null ? 0 : spr__145.compliance();
    }
}
