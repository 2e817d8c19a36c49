/*
 * Prepares a Document for saving in a given FileFormat by walking its tree with the override
 * callbacks inherited from sprmow, adjusting nodes and collecting warnings along the way.
 * spr_____8842 is the entry point: it stores the save info, looks up the format's flag word in the
 * static table, builds the helper objects and then passes this object to the document through
 * spr_____117, which makes the overrides run. Paired callbacks for bodies, comments, footnotes,
 * shapes and headers/footers report each story to spr__136, so checks can ask which story is
 * current. Warnings go to the document's sink through spr_____4586. spr_____8832 runs afterwards
 * so handlers and helpers can finish and style formats are set again.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Body;
import com.zennonex.com.spire.doc.BookmarkEnd;
import com.zennonex.com.spire.doc.BookmarkStart;
import com.zennonex.com.spire.doc.BuiltinDocumentProperties;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.FileFormat;
import com.zennonex.com.spire.doc.FootnoteType;
import com.zennonex.com.spire.doc.HeaderFooter;
import com.zennonex.com.spire.doc.HorizontalPosition;
import com.zennonex.com.spire.doc.PermissionEnd;
import com.zennonex.com.spire.doc.PermissionStart;
import com.zennonex.com.spire.doc.Section;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.TextureStyle;
import com.zennonex.com.spire.doc.VerticalPosition;
import com.zennonex.com.spire.doc.collections.StyleCollection;
import com.zennonex.com.spire.doc.collections.TabCollection;
import com.zennonex.com.spire.doc.documents.CommentMark;
import com.zennonex.com.spire.doc.documents.CommentMarkType;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.FieldMarkType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.SdtType;
import com.zennonex.com.spire.doc.documents.StructureDocumentTag;
import com.zennonex.com.spire.doc.documents.Style;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.Footnote;
import com.zennonex.com.spire.doc.fields.FormField;
import com.zennonex.com.spire.doc.fields.ShapeGroup;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.fields.omath.OfficeMath;
import com.zennonex.com.spire.doc.formatting.AttrCollection;
import com.zennonex.com.spire.doc.formatting.Border;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.Collections.Stack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class sprejw extends sprmow {
    /**
     * Tracks the current story. The "enter" callbacks report the story type through spr_____8816,
     * the "leave" callbacks go through spr_____8840, and spr_____8824 reads the current value.
     */
    private sprpyaa spr__136;
    private sprisca spr__137;
    /**
     * Flag word for the save format, taken from spr__8 in spr_____8842. spr〧____22 tests masks
     * against it.
     */
    private int spr__138;
    private sprnlw spr__139;
    /**
     * Result of spr_____8826, computed in spr_____8847. It decides whether style formats are
     * merged in spr_____8823 and set again in spr_____8832, and it can register a spregw handler.
     */
    private boolean spr__140;
    private sprrmw spr__141;
    private static final int spr__142 = 65535;
    /**
     * Stack handed to sprrfw for every resolved table in spr_____4206. It is created once in the
     * constructor and shared across all tables.
     */
    private Stack spr__143;
    /**
     * True between spr_____4196 and spr_____4166, the header/footer pair. Shape and group-shape
     * callbacks pass it to spr__3.
     */
    private boolean spr__144;
    private sprxfw spr︴;
    private static final int spr__145 = 31;
    private sprwgw spr__7;
    private static sprduaa spr__8;
    private sprdiw spr__9;
    /**
     * spregw handlers keyed by Document. spr_____8847 adds one only when the document's format
     * passes spr_____8819 and a style check succeeds. spr_____4206 looks handlers up, and
     * spr_____8832 lets each one finish.
     */
    private Hashtable spr__10;
    private spricba spr__11;
    private sprptx spr__12;
    private sprqew spr__13;
    private sprmkw spr__14;
    private sprzfw spr__15;
    private sprjfw spr__16;
    private sprygw spr__;
    private sprunw spr__4;
    /**
     * Becomes true at most once, in spr_____8839, and is never set back to false. spr_____8828
     * exposes it.
     */
    private boolean spr__5 = false;
    private sprlfa spr__6;
    private spranw spr__3;
    private sprvew spr_;
    private sprmga spr__20;

    // Feature flags for each supported save format.
    static {
        spr__8 = new sprduaa();
        int binaryFlags = 5763;
        spr__8.spr___8397(FileFormat.Doc.getValue(), binaryFlags);
        spr__8.spr___8397(FileFormat.Dot.getValue(), binaryFlags);
        int openXmlFlags = 4160;
        spr__8.spr___8397(FileFormat.Docx.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Dotx.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Docm.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Dotm.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Docx_2010.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Dotx_2010.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Docm_2010.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Dotm_2010.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Docx_2013.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Dotx_2013.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Docm_2013.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Dotm_2013.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Docx_2016.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Dotx_2016.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Docm_2016.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Dotm_2016.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Docx_2019.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Dotx_2019.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Docm_2019.getValue(), openXmlFlags);
        spr__8.spr___8397(FileFormat.Dotm_2019.getValue(), openXmlFlags);
        int rtfFlags = 1923;
        spr__8.spr___8397(FileFormat.Rtf.getValue(), rtfFlags);
        int wordXmlFlags = 5569;
        spr__8.spr___8397(FileFormat.Word_Xml.getValue(), wordXmlFlags);
        int fixedLayoutFlags = 1507;
        spr__8.spr___8397(FileFormat.PDF.getValue(), fixedLayoutFlags);
        spr__8.spr___8397(FileFormat.SVG.getValue(), fixedLayoutFlags);
        int htmlFlags = 1443;
        spr__8.spr___8397(FileFormat.Html.getValue(), htmlFlags);
    }

    @Override
    public sprbsca spr_____4177(TableRow row) {
        // The row is adjusted before spr__15 sees it, so the table helper works on the updated
        // row.
        row.spr_____1377();
        return spr__15.spr_____4177(row);
    }

    /**
     * Reports entry into a story. Callers pass the node's spr_____127 value, and spr_____8824
     * later reads the current story back from spr__136.
     */
    private void spr_____8816(int storyType) {
        spr__136.spr___11648(storyType);
    }

    private void spr_____8817(Document doc) {
        // Returns without changes unless the settings carry a compatibility mode. Otherwise the
        // property pairs spr__4/spr__5 and spr__6/spr__22 are cleared when the mode is below the
        // matching sprbcx threshold. Because spr_____4217 runs this before spr_____8847, the
        // cleared values no longer trigger the warnings in spr_____8835.
        boolean hasCompatibilityMode = doc.spr___9149().spr_____25009().spr_____7518();
        if (!hasCompatibilityMode) {
            return;
        }
        int compatibilityMode = doc.spr___9149().spr_____25009().spr_____7537();
        BuiltinDocumentProperties properties =
                doc.getBuiltinDocumentProperties();
        if (compatibilityMode < sprbcx.spr__5.getValue()) {
            properties.spr__4 = false;
            properties.spr__5 = 0;
        }
        if (compatibilityMode < sprbcx.spr__11.getValue()) {
            properties.spr__6 = false;
            properties.spr__22 = null;
        }
    }

    @Override
    public sprbsca spr_____4206(Table table) {
        // If spr__12 resolves no table, the call returns spr__5 and skips the handler, sprrfw and
        // spr__15 entirely.
        sprbsca result = sprbsca.spr__5;
        Table resolvedTable = spr__12.spr_____18084(table);
        if (resolvedTable != null) {
            spregw handler =
                    (spregw)spr__10.get(resolvedTable.getDocument());
            if (handler != null) {
                handler.spr______218(resolvedTable);
            }
            sprrfw.spr_____15502(resolvedTable, spr_____8820(), false);
            result = spr__15.spr_____4206(resolvedTable);
        }
        return result;
    }

    private void spr_____8818(Document doc) {
    }

    @Override
    public sprbsca spr_____4200(ShapeGroup groupShape) {
        // Records the group's spr_____3566 value in the shared spr__137 collection before the
        // shape helper handles the group with the current story and header/footer state.
        spr__137.spr___1884(groupShape.getCharacterFormat()
                                           .spr_____3566());
        return spr__3.spr_____4606(groupShape, spr_____8824(),
                spr__144);
    }

    public Hashtable spr___1358() {
        return spr__6.spr___1358();
    }

    /**
     * Checked against the document's own format in spr_____8847. Only these eight formats return
     * true, so year-suffixed variants such as Docx_2013 return false.
     */
    private static boolean spr_____8819(FileFormat fileFormat) {
        switch (fileFormat) {
            case Docm:
                return true;
            case Dotm:
                return true;
            case Doc:
                return true;
            case Dot:
                return true;
            case Word_Xml:
                return true;
            case Rtf:
                return true;
            case Docx:
                return true;
            case Dotx:
                return true;
        }
        return false;
    }

    @Override
    public sprbsca spr_____4170(Section section) {
        // Prepares the section and lets spr__9 and spr__13 see it. It then warns about footnote
        // columns for spr_____12376 targets and normalises the column count. For example, 3
        // columns gives spr_____15070(3), while 0 or fewer removes attribute 2350.
        int count;
        section.spr_____455();
        spr__9.spr_____7652(section);
        spr__13.spr_____4170(section);
        if (section.spr___9172().spr______16() > 0) {
            if (spr__11.spr_____12376()) {
                spr_____8829(16711680,
                        "Setting footnote columns is not supported by the {0} file format.");
            }
        }
        if ((count = section.spr___9172().spr___1872().getCount()) <= 0) {
            section.spr___9172().spr___2733(2350);
        } else {
            section.spr___9172().spr_____15070(count);
        }
        return sprbsca.spr__5;
    }

    @Override
    public sprbsca spr_____4186(CommentMark commentMark) {
        return spr_____8834(commentMark);
    }

    private Stack spr_____8820() {
        return spr__143;
    }

    private void spr_____8821(Document doc) {
        // Without a command list on the document there is nothing to check.
        if (doc.spr_____595() == null) {
            return;
        }
        Iterator iterator = doc.spr_____595().iterator();
        while (iterator.hasNext()) {
            sprrqba command = (sprrqba)iterator.next();
            // Each command with the sprnrba.spr__139 code is rewritten in place to spr__12 with a
            // fixed six-byte payload, and a warning of type 1 is logged per command.
            if (command.spr_ == sprnrba.spr__139.getValue()) {
                spr_____4586(1, 0, "Invalid allocated command changed to ApplyStyle Normal.");
                command.spr_ = sprnrba.spr__12.getValue();
                command.spr__2 = new byte[] {1, 0, 0, 0, 0, 0};
            }
        }
    }

    /**
     * Runs only when flag 1440 is set and spr_____3671 equals sprjpca.spr__2, and only if a
     * related paragraph is found through spr_____163. Text ranges that move take over the target's
     * format: from its spr___9212 node when that exists, otherwise from the target's break
     * character format. The emptied paragraph is then removed with spr___9137.
     */
    private static void sprㆀ____45(Paragraph paragraph) {
        ParagraphFormat paragraphFormat = paragraph.getFormat();
        if (paragraphFormat.spr___9163(1440) &&
                paragraphFormat.spr_____3671() == sprjpca.spr__2) {
            Paragraph targetParagraph =
                    (Paragraph)paragraph.spr_____163(DocumentObjectType
                                                             .Paragraph);
            if (targetParagraph != null) {
                // Moves all children into the target paragraph.
                while (paragraph.spr___9138()) {
                    DocumentObject documentObject =
                            paragraph.getFirstChild();
                    if (documentObject != null) {
                        if (documentObject.getDocumentObjectType() ==
                                DocumentObjectType.Text_Range) {
                            ((TextRange)documentObject)
                                    .spr_____244(targetParagraph.spr___9212() != null
                                            ? targetParagraph.spr___9212()
                                                       .getCharacterFormat()
                                            : targetParagraph
                                                      .getBreakCharacterFormat());
                        }
                    }
                    targetParagraph.spr_____122(documentObject);
                }
                paragraph.spr___9137();
            }
        }
    }

    /**
     * Writes the document security value from the protection type. Comments-only gives 8,
     * read-only gives 2, and form fields, revisions and no protection give 0. Any other type
     * throws IllegalStateException.
     */
    private void spr_____8822() {
        switch (spr__11.spr___2124().getProtectionType()) {
            case Allow_Only_Comments:
                spr__11.spr___2124().getBuiltinDocumentProperties()
                           .setDocSecurity(8);
                break;
            case Allow_Only_Form_Fields:
                spr__11.spr___2124().getBuiltinDocumentProperties()
                           .setDocSecurity(0);
                break;
            case No_Protection:
                spr__11.spr___2124().getBuiltinDocumentProperties()
                           .setDocSecurity(0);
                break;
            case Allow_Only_Reading:
                spr__11.spr___2124().getBuiltinDocumentProperties()
                           .setDocSecurity(2);
                break;
            case Allow_Only_Revisions:
                spr__11.spr___2124().getBuiltinDocumentProperties()
                           .setDocSecurity(0);
                break;
            default:
                throw new IllegalStateException(sprjgm.spr___8949(""));
        }
    }

    @Override
    public sprbsca spr_____4204(Body body) {
        // Leaves the body story entered in spr_____4216.
        spr_____8840(body.spr_____127());
        return sprbsca.spr__5;
    }

    /**
     * First strips from the default character format every key accepted by spr_____4511. Then, for
     * each style where spr_____1928 is true, it builds fresh character and paragraph formats,
     * seeds them from the defaults, overlays the style's own values and installs the result on the
     * style. spr_____8832 later goes over the same styles under the same spr__140 flag.
     */
    private static void spr_____8823(Document doc) {
        CharacterFormat defaultCharFormat = null;
        StyleCollection styles = doc.getStyles();
        if (styles.spr___9192() != null) {
            defaultCharFormat = (CharacterFormat)styles.spr___9192()
                                                      .spr____166();
            Integer[] keys = defaultCharFormat.spr______15();
            // The keys array is taken once before removal starts, and is walked from the last
            // index down to 0.
            int index = keys.length - 1;
            while (index >= 0) {
                if (spr_____4511(keys[index])) {
                    defaultCharFormat.spr___2733(keys[index]);
                }
                --index;
            }
        }
        ParagraphFormat defaultParaFormat =
                styles.spr_____1585();
        Iterator iterator = styles.iterator();
        while (iterator.hasNext()) {
            Style style = (Style)iterator.next();
            if (style.spr_____1928()) {
                if (defaultCharFormat != null) {
                    CharacterFormat mergedCharFormat = new CharacterFormat(
                            doc);
                    defaultCharFormat.spr_____877(mergedCharFormat);
                    CharacterFormat originalCharFormat =
                            (CharacterFormat)style.spr___1196().spr____166();
                    style.spr___1196().spr_____877(mergedCharFormat);
                    mergedCharFormat.spr_____825(originalCharFormat);
                    style.spr_⃡____10(mergedCharFormat);
                }
                ParagraphFormat mergedParaFormat = null;
                if (defaultParaFormat != null) {
                    // With no default paragraph format, an empty ParagraphFormat is used as the
                    // base, so the style's own values are the only ones applied.
                    ParagraphFormat paraFormatCopy =
                            new ParagraphFormat(doc);
                    defaultParaFormat.spr_____877(paraFormatCopy);
                    mergedParaFormat = paraFormatCopy;
                } else {
                    mergedParaFormat =
                            new ParagraphFormat(doc);
                }
                ParagraphFormat originalParaFormat =
                        (ParagraphFormat)style.spr_____1937()
                                               .spr____166();
                style.spr_____1937().spr_____877(mergedParaFormat);
                mergedParaFormat.spr_____825(originalParaFormat);
                style.spr_____1980(mergedParaFormat);
            }
        }
    }

    @Override
    public sprbsca spr_____4166(HeaderFooter footer) {
        // Clears the header/footer flag and leaves the story entered in spr_____4196.
        spr__144 = false;
        spr_____8840(footer.spr_____127());
        return sprbsca.spr__5;
    }

    /**
     * Current story type from spr__136. The value 1 is what spr_____8831 and spr_____4190 accept
     * as the main text story.
     */
    private int spr_____8824() {
        return spr__136.spr___4364();
    }

    @Override
    public sprbsca spr_____4178(ShapeGroup groupShape) {
        return spr__3.spr_____4178(groupShape);
    }

    /**
     * Paragraph ids are unique per story through the sets in spr__11.spr__140, indexed by the
     * current story. An id of 0 is skipped. For example, two paragraphs with id 7 in one story:
     * the first is recorded, and the second has its id reset to 0.
     */
    private void spr_____8825(Paragraph para) {
        if (para.spr_____2193() == 0) {
            return;
        }
        sprepba usedIds = spr__11.spr__140[spr_____8824()];
        if (usedIds.spr___1817(para.spr_____2193())) {
            para.spr_____2098(0);
            return;
        }
        usedIds.spr___1884(para.spr_____2193());
    }

    @Override
    public sprbsca spr_____4196(HeaderFooter footer) {
        // Sets the header/footer flag that shapes read until spr_____4166 clears it, and enters
        // the footer's story.
        spr__144 = true;
        spr_____8816(footer.spr_____127());
        return sprbsca.spr__5;
    }

    /**
     * Returns true only when flag 1 is set and the defaults hold data spr_____4511 does not cover:
     * a non-empty default paragraph format, or any default character key outside that list.
     * Docx-family flags (4160) lack bit 1, so the result is false for them.
     */
    private boolean spr_____8826(Document doc) {
        if (!spr〧____22(1)) {
            return false;
        }
        StyleCollection styles = doc.getStyles();
        if (styles.spr_____1585() != null) {
            if (styles.spr_____1585().spr___2026() > 0) {
                return true;
            }
        }
        if (styles.spr___9192() != null) {
            Integer[] keys = styles.spr___9192()
                                                   .spr______15();
            int index = 0;
            while (index < keys.length) {
                if (!spr_____4511(keys[index])) {
                    return true;
                }
                ++index;
            }
        }
        return false;
    }

    public Hashtable spr_____8827() {
        return spr__16.spr_____8827();
    }

    @Override
    public sprbsca spr_____4192(TextRange run) {
        // Runs carrying key 885 go to spr__141 first. The language split follows, and then the
        // run's two font-related values are added to spr__137.
        if (run.getCharacterFormat().hasKey(885)) {
            spr__141.spr_____19192(run);
        }
        spr_____8838(run);
        spr__137.spr___1884(run.getCharacterFormat()
                                           .spr_____3566());
        spr__137.spr___1884(run.getCharacterFormat()
                                           .spr_____3471());
        return sprbsca.spr__5;
    }

    @Override
    public sprbsca spr_____4189(BookmarkStart bookmarkStart) {
        return spr__4.spr_____21441(bookmarkStart,
                spr_____8824());
    }

    public boolean spr_____8828() {
        return spr__5;
    }

    /**
     * The description has one {0}, which gets the save format. When spr_____12367 is true, the
     * name is replaced by a string chosen by spr_____8853: 0, 1 or 2. Any other value keeps the
     * FileFormat. The warning is always logged with source 19.
     */
    private void spr_____8829(int warningType, String description) {
        Object formatName = spr__11.spr_____6540();
        if (spr__11.spr_____12367()) {
            switch (spr_____8853()) {
                case 0:
                    formatName = sprkjk.spr___8949("");
                    break;
                case 1:
                    formatName = sprjgm.spr___8949("");
                    break;
                case 2:
                    formatName = sprkjk.spr___8949("");
                    break;
            }
        }
        spr_____4586(warningType, 19,
                sprmeu.spr_____9960(description, formatName));
    }

    /**
     * True when flag 8 is set, or when spr_____12371 holds and the document asks for embedded
     * fonts. Since no format in the static table has bit 8, only the second clause matters for
     * those formats.
     */
    private boolean spr_____8830() {
        return spr〧____22(8) ||
                (spr__11.spr_____12371() &&
                        spr__11.spr___2124().getEmbedFontsInFile());
    }

    /**
     * Anything outside story 1 is removed from the tree and logged as a type-1 warning. Callers
     * then return spr__4 instead of processing the removed node.
     */
    private boolean spr_____8831(DocumentObject documentObject) {
        if (spr_____8824() != 1) {
            documentObject.spr___9137();
            spr_____4586(1, 19, sprmeu.spr_____9960(
                    "{0} is not in the main text story and shall be removed.",
                    DocumentObjectType.spr_____1790(documentObject
                            .getDocumentObjectType())));
            return true;
        }
        return false;
    }

    @Override
    public sprbsca spr_____4169(Table table) {
        table.spr_____1240();
        return spr__15.spr_____4169(table);
    }

    @Override
    public sprbsca spr_____4190(Footnote footnote) {
        // Footnotes are accepted only inside story 1. Elsewhere this throws instead of removing
        // the node.
        if (spr_____8824() != 1) {
            throw new IllegalStateException(sprjgm.spr___8949(""));
        }
        // Sets one of two save-info markers, depending on whether a footnote or an endnote type
        // was found.
        if (footnote.getFootnoteType() == FootnoteType.Footnote) {
            spr__11.spr__3 = true;
        } else {
            spr__11.spr__13 = true;
        }
        footnote.spr_____455();
        spr_____8816(footnote.spr_____127());
        return sprbsca.spr__5;
    }

    /**
     * Every handler in spr__10 finishes first. Then, if spr__140 is set, each spr_____1928 style
     * has its formats replaced by their spr_____840 result, matching the styles spr_____8823
     * changed. The sprwvx scope is released in finally, even if a handler throws.
     */
    public void spr_____8832() {
        sprwvx scope =
                new sprwvx(spr__11.spr___2124());
        try {
            Iterator iterator =
                    spr__10.values().iterator();
            while (iterator.hasNext()) {
                spregw handler = (spregw)iterator.next();
                handler.spr_____8689();
            }
            if (spr__140) {
                iterator = spr__11.spr___2124().getStyles()
                                      .iterator();
                while (iterator.hasNext()) {
                    Style style = (Style)iterator.next();
                    if (style.spr_____1928()) {
                        style.spr_⃡____10((CharacterFormat)
                                style.spr___1196().spr_____840());
                        style.spr_____1980((ParagraphFormat)
                                style.spr_____1937().spr_____840());
                    }
                }
            }
            if (spr__16 != null) {
                spr__16.spr_____8832();
            }
            spr__141.spr_____8832();
        } finally {
            if (scope != null) {
                scope.spr___2049();
            }
        }
    }

    @Override
    public sprbsca spr_____4162(Comment comment) {
        // Comments outside story 1 are removed. Otherwise the comment is registered with spr__7
        // and its story is entered. spr_____4164 leaves that story.
        if (spr_____8831(comment)) {
            return sprbsca.spr__4;
        }
        spr__7.spr_____22805(comment);
        spr_____8816(comment.spr_____127());
        // A comment whose spr_____2575 is not -1 needs the document's sprnlaa object, which is
        // created on first use and then flagged. spr_____4179 applies the same rule to check
        // boxes.
        if (comment.spr_____2575() != -1) {
            if (spr__11.spr___2124().sprㆀ____3() == null) {
                spr__11.spr___2124()
                           .spr_____616(new sprnlaa());
            }
            spr__11.spr___2124().sprㆀ____3()
                     .spr_____16519(true);
        }
        return sprbsca.spr__5;
    }

    @Override
    public sprbsca spr_____4216(Body body) {
        spr_____8816(body.spr_____127());
        return sprbsca.spr__5;
    }

    /**
     * True as soon as any spryuba style reports spr_____1963. The scan stops at the first match.
     */
    private static boolean spr_____8833(Document doc) {
        Iterator iterator = doc.getStyles().iterator();
        while (iterator.hasNext()) {
            Style style = (Style)iterator.next();
            if (style instanceof spryuba) {
                if (style.spr_____1963()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Start and end marks are treated the same: removed when outside story 1, otherwise passed to
     * spr__7.
     */
    private sprbsca spr_____8834(CommentMark commentMark) {
        if (commentMark.getType() == CommentMarkType.Comment_Start) {
            if (spr_____8831(commentMark)) {
                return sprbsca.spr__4;
            }
            return spr__7.spr_____22808(commentMark);
        }
        if (spr_____8831(commentMark)) {
            return sprbsca.spr__4;
        }
        return spr__7.spr_____22808(commentMark);
    }

    private void spr_____8835(Document doc) {
        BuiltinDocumentProperties properties =
                doc.getBuiltinDocumentProperties();
        FileFormat saveFormat = spr__11.spr_____6540();
        // For spr_____12376 targets, each of the four built-in properties that still holds a value
        // produces a type-255 warning. spr_____8817 has already cleared the ones the compatibility
        // mode rules out.
        if (spr__11.spr_____12376()) {
            if (properties.spr__4) {
                spr_____8848(255, sprkjk.spr___8949(""));
            }
            if (properties.spr__5 > 0) {
                spr_____8848(255, sprjgm.spr___8949(""));
            }
            if (properties.spr__6) {
                spr_____8848(255, sprkjk.spr___8949(""));
            }
            if (sprapba.spr___10555(properties.spr__22)) {
                spr_____8848(255, sprjgm.spr___8949(""));
            }
        }
        boolean isXmlOrRtf = false;
        if (saveFormat == FileFormat.Word_Xml) {
            isXmlOrRtf = true;
        } else if (saveFormat == FileFormat.Rtf) {
            isXmlOrRtf = true;
        }
        // A field-update request is warned about for spr_____12373 targets and for Word_Xml and
        // Rtf saves.
        if (spr__11.spr_____12373() || isXmlOrRtf) {
            if (doc.isUpdateFields()) {
                spr_____8848(255, sprkjk.spr___8949(""));
            }
        }
    }

    private static void spr_____8836(Paragraph paragraph) {
        if (paragraph.spr_____202() == null) {
            return;
        }
        TabCollection tabs =
                paragraph.getFormat().getTabs();
        if (tabs != null) {
            int index = 0;
            // Both get calls use the same index, because the post-increment inside the argument
            // happens after it is read. Each tab therefore takes its spr______23 value from its
            // own spr_____1128.
            while (index < tabs.getCount()) {
                tabs.get(index).spr______23(
                        tabs.get(index++).spr_____1128());
            }
        }
    }

    public boolean spr_____8149() {
        return false;
    }

    @Override
    public sprbsca spr_____4219(FieldMark fieldMark) {
        // Field end marks and all other field marks go to two different spr__ methods.
        if (fieldMark.getType() == FieldMarkType.Field_End) {
            spr__.spr_____24018(fieldMark);
        } else {
            spr__.spr_____24019(fieldMark);
        }
        return sprbsca.spr__5;
    }

    private static void spr_____8837(Border border) {
    }

    public sprejw() {
        super();
        // Only the table resolver and the table stack are created here. Everything else needs save
        // info and is built in spr_____8842 and spr_____8847.
        spr__12 = new sprptx();
        spr__143 = new Stack();
    }

    @Override
    public sprbsca spr_____4175(Paragraph paragraph) {
        // Order matters. The id check, shading cleanup and list/spr__13 handling run before the
        // merge in sprㆀ____45, which can move children away and remove the paragraph. Frame,
        // border and tab fixes and the font collection follow.
        spr_____8825(paragraph);
        spr_____8849(paragraph.getFormat(), 1460);
        if (spr__14 != null) {
            spr__14.sprℂ____86(paragraph);
        }
        if (paragraph.spr_____2163() || paragraph.spr_____2160()) {
            spr__139.spr_____4175(paragraph);
        }
        spr__13.spr_____4175(paragraph);
        boolean isInShape = paragraph.getAncestor(DocumentObjectType.Shape) !=
                null;
        if (isInShape) {
            paragraph.getFormat().spr_____3702();
        }
        // spr__11.spr__6 only ever goes from false to true, once any paragraph carries key 1585.
        if (!spr__11.spr__6 && paragraph.getFormat().hasKey(1585)) {
            spr__11.spr__6 = true;
        }
        spr_____8843(paragraph);
        spr_____8850(paragraph);
        sprㆀ____45(paragraph);
        spr_____8836(paragraph);
        if (paragraph.getFormat().spr_____3670() && spr__11.spr_____12376()) {
            spr_____8829(16711680,
                    "'Collapsed as default' property is not supported by the {0} file format.");
        }
        spr__137.spr___1884(paragraph.getFormat()
                                           .spr____106(1580));
        spr__137.spr___1884(paragraph.getBreakCharacterFormat()
                                           .spr____106(40));
        spr__137.spr___1884(paragraph.getBreakCharacterFormat()
                                           .spr____106(30));
        return sprbsca.spr__5;
    }

    // Splits the run wherever the character class changes and tags each part with its language.
    private static void spr_____8838(TextRange run) {
        // spr__50 serves as "no language". Runs of such characters are never tagged, and a change
        // away from it splits the run without tagging the part before.
        sprxpba currentLanguage = sprxpba.spr__50;
        int index = 0;
        while (index < run.getText().length()) {
            sprxpba charLanguage = spr_____8846(run.getText().charAt(index));
            if (currentLanguage != charLanguage) {
                TextRange splitRun = run.spr_____2573(index);
                // Resetting index to 0 means later positions are counted in the text run still
                // holds after the split. The increment below then moves past the character that
                // triggered the split.
                index = 0;
                if (currentLanguage != sprxpba.spr__50) {
                    spr_____8852(splitRun, currentLanguage);
                }
            }
            ++index;
            currentLanguage = charLanguage;
        }
        if (currentLanguage != sprxpba.spr__50) {
            spr_____8852(run, currentLanguage);
        }
    }

    private void spr_____8839(Document doc) {
        // The collection pass runs when fonts are embedded, when spr_____724 holds data, or when
        // sprxxx rejects the document. spr__20 is null unless spr_____8830 is true.
        boolean hasAuxiliaryData = doc.spr_____724() != null;
        boolean precheckPassed = sprxxx.spr_____23821(doc);
        if (spr_____8830() || hasAuxiliaryData || !precheckPassed) {
            Hashtable collected =
                    new Hashtable();
            new spryew().spr_____23971(doc, spr__20,
                    collected);
            if (!precheckPassed) {
                List entries = new ArrayList<>(collected.entrySet());
                // Entries are sorted with the comparator in sprejw$2 before the check below.
                Collections.sort(entries, new sprejw$2(this, null));
                // Only the last entry after sorting is checked.
                for (int index = entries.size() - 1; index >= 0; index--) {
                    if (!spr__5) {
                        spr__5 = spriby.spr_____12354(doc.spr___9144(),
                                spriby.spr___5034((String)((Map.Entry)entries.get(index))
                                        .getKey()));
                        break;
                    }
                }
            }
        }
        // The collected data is handed to spr_____678 only when fonts are embedded, because
        // spr__20 exists only in that case.
        if (spr_____8830()) {
            doc.spr_____678().spr_____15912(spr__20);
        }
        if (spr__140) {
            spr_____8823(doc);
        }
        sprrsca settings = doc.spr___9149().spr____44;
        if (!settings.spr___542()) {
            settings.spr_____19421().spr______613()
                       .spr_____12708();
        }
        // Once the tree is done, the field, comment, bookmark and list helpers are finished, and
        // then the shape helper.
        spr__.spr_____6578();
        spr__7.spr_____6578();
        spr__4.spr_____6578();
        spr__139.spr_____6578();
        spr__3.spr_⃡____25(doc);
    }

    /**
     * True only when every bit of actions is set. For example, Rtf's 1923 with mask 256 gives 256
     * and passes, while with mask 32 it gives 0 and fails.
     */
    private boolean spr〧____22(int actions) {
        return (spr__138 & actions) == actions;
    }

    private void spr_____8840(int storyType) {
        spr__136.spr___11649();
    }

    /**
     * Builds the message from the setting name and routes it through spr_____8829.
     */
    private void spr_____8841(int warningType, String settingName) {
        spr_____8829(warningType, sprmeu.spr_____9960(
                "Spire.Doc does not support the '{0}' document setting for the {0} file format.",
                settingName));
    }

    @Override
    public sprbsca spr_____4191(OfficeMath officeMath) {
        // spr__16 sees the math node before the spr_ helper handles it.
        spr__16.spr_____13377(officeMath, this);
        return spr_.spr_____4191(officeMath);
    }

    /**
     * Warnings are dropped without notice when the document has no warning sink.
     */
    private void spr_____4586(int type, int source, String description) {
        if (spr____251() != null) {
            spr____251().spr___790(new sprcuz(type,
                    source, description));
        }
    }

    /**
     * The sequence here is required. spr__11 and spr__138 must exist before spr__6, spr__3 and the
     * other helpers are built. doc.spr_____117(this) then runs the callbacks, whose spr_____4217
     * builds spr__4. Only after that can spr__3.spr___6713 and spr__4.spr_____21439 be used. The
     * scope is released in finally.
     */
    public void spr_____8842(spricba saveInfo) {
        Document doc = saveInfo.spr___2124();
        sprwvx scope =
                new sprwvx(doc);
        try {
            spr__11 = saveInfo;
            spr__9 =
                    new sprdiw(spr__11.spr__145,
                            spr____251(), doc.sprㆀ____3());
            // Unsupported formats fail here with IllegalArgumentException, before any tree work.
            spr__138 = spr_____8854(spr__11.spr_____6540());
            spr__6 =
                    sprgby.spr_____9963(saveInfo, spr__138, this);
            spr__3 = new spranw(saveInfo, spr__138,
                    spr__6, null);
            spr__139 =
                    new sprnlw(doc.getListStyles(),
                            spr__11, spr____251());
            spr︴ = new sprxfw(spr__11);
            spr__13 = new sprqew();
            spr__16 =
                    sprgby.spr_____9962(spr__11.spr___2124(),
                            spr__11.spr__145);
            spr__10 = new Hashtable();
            spr__141 = new sprrmw(this, saveInfo);
            // spr__137 is the document's own spr__66 collection, so values added during traversal
            // stay on the document.
            spr__137 = doc.spr___9149().spr__66;
            doc.spr_____117(this);
            spr_____8818(doc);
            if (spr〧____22(256)) {
                sprsxw.spr_____20420(doc);
            }
            spr__3.spr___6713();
            saveInfo.spr__141 =
                    spragba.spr_____4264(spr__4.spr_____21439());
            spr_____8821(doc);
            spr_____8844();
            doc.spr_____738(doc.spr_____678());
        } finally {
            if (scope != null) {
                scope.spr___2049();
            }
        }
    }

    /**
     * Any positive frame horizontal or vertical value resets that axis to None. A value of 0 or
     * less is left as it is.
     */
    private static void spr_____8843(Paragraph paragraph) {
        ParagraphFormat paragraphFormat = paragraph.getFormat();
        if (paragraphFormat.spr___2119().spr_____1182() > 0) {
            paragraphFormat.spr___2119().spr_____3631(
                    HorizontalPosition.None);
        }
        if (paragraphFormat.spr___2119().spr_____1156() > 0) {
            paragraphFormat.spr___2119().spr_____3692(VerticalPosition.None);
        }
    }

    @Override
    public sprbsca spr_____4210(Footnote footnote) {
        spr_____8840(footnote.spr_____127());
        return sprbsca.spr__5;
    }

    @Override
    public sprbsca spr_____4187(Field fieldStart) {
        spr__.spr_____4187(fieldStart);
        return sprbsca.spr__5;
    }

    private void spr_____8844() {
        // Macro documents throw only for the plain Docx and Dotx formats. Every other format,
        // including Docm and the year-suffixed Docx variants, returns.
        if (spr__11.spr___2124().isContainMacro()) {
            switch (spr__11.spr_____6540()) {
                case Docx:
                    break;
                case Dotx:
                    break;
                default:
                    return;
            }
            throw new IllegalStateException(sprjgm.spr___8949(""));
        }
    }

    private void spr_____8845(sprtaaa properties,
            boolean isAttachedSchema, boolean isSmartTag) {
        Iterator iterator = properties.iterator();
        while (iterator.hasNext()) {
            sprnxz item = (sprnxz)iterator.next();
            spr_____8855(item.spr___5246(), isAttachedSchema,
                    isSmartTag);
        }
    }

    @Override
    public sprbsca spr_____4201(PermissionStart editableRangeStart) {
        return spr__7.spr_____22801(editableRangeStart);
    }

    @Override
    public sprbsca spr_____4207(ShapeObject shape) {
        // The shape's story is entered only when spr__3 returns spr__5, whereas spr_____4159
        // always calls spr_____8840. The group's spr_____3566 value is recorded whatever the
        // result.
        sprbsca result = spr__3.spr_____4588(shape,
                spr_____8824(), spr__144);
        if (result == sprbsca.spr__5) {
            spr_____8816(shape.spr_____127());
        }
        spr__137.spr___1884(shape.getCharacterFormat()
                                           .spr_____3566());
        return result;
    }

    /**
     * Classifies a character with two sprqlca tests, checked in order. A character that matches
     * neither gets spr__50.
     */
    private static sprxpba spr_____8846(char ch) {
        if (sprqlca.spr_____8368(ch)) {
            return sprxpba.spr____25;
        }
        if (sprqlca.spr_____8371(ch)) {
            return sprxpba.spr__120;
        }
        return sprxpba.spr__50;
    }

    private void spr_____8847(Document doc) {
        // Builds the per-document helpers. It must run before any node callback, because they use
        // spr__4, spr__7, spr__, spr_, spr__15 and spr__136. spr__14 and spr__20 are created only
        // when their flags allow.
        spr__4 =
                new sprunw(spr____251(), spr__11);
        spr__7 = new sprwgw(doc, spr__11,
                spr____251());
        spr__ = new sprygw(spr____251());
        spr_ = new sprvew(doc);
        spr__15 = new sprzfw(spr__138,
                spr____251());
        spr__3.spr_____4590(doc, spr__4);
        spr__14 = spr〧____22(32) ? new sprmkw() : null;
        spr__20 =
                spr_____8830() ? new sprlqba() : null;
        spr__136 = new sprpyaa();
        spr__144 = false;
        spr__140 = spr_____8826(doc);
        // A spregw handler is registered only when the document's format passes spr_____8819, flag
        // 2 or spr__140 holds, and some spryuba style reports spr_____1963.
        if (spr_____8819(
                spr__11.spr___2124().spr_____744()) &&
                (spr〧____22(2) || spr__140)) {
            if (spr_____8833(doc)) {
                spr__10.put(doc, new spregw());
            }
        }
        spr_____8835(doc);
    }

    @Override
    public sprbsca spr_____4179(StructureDocumentTag sdt) {
        spr︴.spr_____23458(sdt);
        // For spr_____12367 targets, a check-box tag creates the document's sprnlaa object if
        // needed and flags it, as spr_____4162 does for comments.
        if (spr__11.spr_____12367()) {
            if (sdt.getSDTProperties().getSDTType() == SdtType.Check_Box) {
                if (spr__11.spr___2124()
                               .sprㆀ____3() == null) {
                    spr__11.spr___2124()
                               .spr_____616(new sprnlaa());
                }
                spr__11.spr___2124()
                         .sprㆀ____3().spr_____16519(true);
            }
        }
        return sprbsca.spr__5;
    }

    @Override
    public sprbsca spr_____4167(FormField formField) {
        spr__.spr_____4167(formField);
        return sprbsca.spr__5;
    }

    private void spr_____8848(int warningType,
            String settingName) {
        spr_____8829(warningType, sprmeu.spr_____9960(
                "The '{0}' document setting is not supported by the {0} file format.",
                settingName));
    }

    @Override
    public sprbsca spr_____4164(Comment comment) {
        spr_____8840(comment.spr_____127());
        return sprbsca.spr__5;
    }

    /**
     * Removes the shading attribute at key only when it is present and its texture is Texture_Nil.
     * A missing attribute is left untouched.
     */
    private static void spr_____8849(AttrCollection attrs, int key) {
        sprnfba shading;
        if ((shading =
                (sprnfba)attrs.spr____106(key)) !=
                null &&
                shading.spr_____11900() == TextureStyle.Texture_Nil) {
            attrs.spr___2733(key);
        }
    }

    private static void spr_____8850(Paragraph paragraph) {
        ParagraphFormat format = paragraph.getFormat();
        spr_____8837(format.getBorders().getBottom());
        spr_____8837(format.getBorders().getLeft());
        spr_____8837(format.getBorders().getRight());
        spr_____8837(format.getBorders().getTop());
    }

    public Hashtable spr_____8851() {
        return spr__16.spr_____8851();
    }

    @Override
    public sprbsca spr_____4174(TableCell cell) {
        spr_____8849(cell.getCellFormat(), 3170);
        return spr__15.spr_____4174(cell);
    }

    /**
     * Writes the language under key 340, which is also one of the keys spr_____4511 accepts.
     */
    private static void spr_____8852(TextRange run, sprxpba language) {
        run.getCharacterFormat().spr_____100(340,
                (short)language.getValue());
    }

    private int spr_____8853() {
        return spr__11.spr_____8853();
    }

    @Override
    public sprbsca spr_____4202(PermissionEnd editableRangeEnd) {
        return spr__7.spr_____22806(editableRangeEnd);
    }

    @Override
    public sprbsca spr_____4217(Document doc) {
        // Called on the same object spr__137 refers to, before any paragraph or run adds values to
        // it.
        if (!spr__11.spr__145.spr_____6526()) {
            spr__11.spr___2124().spr___9149().spr__66.spr__132();
        }
        if (doc.spr___9149().spr__13) {
        }
        // spr_____8817 must run before spr_____8847, whose spr_____8835 warns about the properties
        // spr_____8817 may clear.
        spr_____8817(doc);
        spr_____8847(doc);
        spr__9.spr_____7658(doc.spr___9149());
        spr︴.spr_____4217(doc);
        // Signatures are kept out of the export. A type-1 warning is logged whenever the signature
        // list is non-empty.
        if (doc.spr_____471().spr___2026() > 0) {
            spr_____4586(1, 19,
                    "Document is digitally signed, export of digital signatures is not supported by Spire.Doc.");
        }
        spr_____8822();
        doc.getBuiltinDocumentProperties().spr___9141();
        doc.spr_____455();
        doc.getStyles().spr_____1626();
        spr__13.spr_____4217(doc);
        return sprbsca.spr__5;
    }

    @Override
    public sprbsca spr_____4183(BookmarkEnd bookmarkEnd) {
        return spr__4.spr_____21445(bookmarkEnd,
                spr_____8824());
    }

    private sprkia spr____251() {
        return spr__11.spr___2124().spr____251();
    }

    /**
     * Looks up the format's flag word from the static table. If sprduaa.spr︴__60 rejects the
     * value, an IllegalArgumentException is thrown.
     */
    private static int spr_____8854(FileFormat saveFileFormat) {
        int flags =
                spr__8.spr____106(saveFileFormat.getValue());
        if (sprduaa.spr︴__60(flags)) {
            throw new IllegalArgumentException(sprkjk.spr___8949(""));
        }
        return flags;
    }

    @Override
    public sprbsca spr_____4205(OfficeMath officeMath) {
        // When spr__16 returns spr__4, that result is returned and spr_ never sees the node.
        sprbsca result = spr__16.spr_____13372(officeMath, this);
        if (result != sprbsca.spr__4) {
            return spr_.spr_____4205(officeMath);
        }
        return result;
    }

    /**
     * Accepts exactly seven keys: 230, 235, 240, 270, 340, 380 and 390. Every other key returns
     * false.
     */
    private static boolean spr_____4511(int key) {
        switch (key) {
            case 230:
                break;
            case 235:
                break;
            case 240:
                break;
            case 270:
                break;
            case 380:
                break;
            case 390:
                break;
            case 340:
                break;
            default:
                return false;
        }
        return true;
    }

    private void spr_____8855(String uri, boolean isAttachedSchema, boolean isSmartTag) {
        // Uris that sprapba.spr___10555 rejects are ignored.
        if (!sprapba.spr___10555(uri)) {
            return;
        }
        // New uris get a 1-based index from the current size: the first is 1, the second 2. A
        // repeated uri keeps its first index.
        if (!spr__11.spr__11.contains(uri)) {
            int count = spr__11.spr__11.size();
            spr__11.spr__11.addItem(uri, count + 1);
        }
        // Attached-schema uris are also stored in spr__10, keyed by themselves, so duplicates
        // overwrite one another.
        if (isAttachedSchema) {
            spr__11.spr__10.set_Item(uri, uri);
        }
    }

    @Override
    public sprbsca spr_____4172(CommentMark commentMark) {
        return spr_____8834(commentMark);
    }

    @Override
    public sprbsca spr_____4208(Document doc) {
        // Finishes the collection and helpers first. The compliance warning is then logged only
        // for spr_____12371 targets with spr_____8853 equal to 0 and a compatibility mode at or
        // above sprbcx.spr__5.
        spr_____8839(doc);
        if (
                doc.spr___9149().spr_____25009()
                        .spr_____7518()) {
            if (spr__11.spr_____12371()) {
                if (spr_____8853() == 0) {
                    if (doc.spr___9149()
                                       .spr_____25009()
                                       .spr_____7537() >= sprbcx.spr__5.getValue()) {
                        spr_____4586(268435456, 19,
                                "The OoxmlSaveOptions.Compliance property should be set to OoxmlCompliance.Iso29500_2008_Transitional or higher to remove the Compatibility Mode ribbon.");
                    }
                }
            }
        }
        return sprbsca.spr__5;
    }

    @Override
    public sprbsca spr_____4193(TableRow row) {
        return spr__15.spr_____4193(row);
    }

    @Override
    public sprbsca spr_____4159(ShapeObject shape) {
        // The shape helper runs before the story is left, and its status is returned unchanged.
        sprbsca status = spr__3.spr_____4159(shape);
        spr_____8840(shape.spr_____127());
        return status;
    }
}
