package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.doc.ShapeVerticalAlignment;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.documents.HorizontalAlignment;
import com.zennonex.com.spire.doc.documents.ListLevel;
import com.zennonex.com.spire.doc.documents.ListType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.ParagraphStyle;
import com.zennonex.com.spire.doc.documents.TabJustification;
import com.zennonex.com.spire.doc.documents.VerticalAlignment;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.Footnote;
import com.zennonex.com.spire.doc.fields.omath.OfficeMath;
import com.zennonex.com.spire.doc.formatting.Border;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;

/// <summary>
/// Exports a document to HTML.
/// </summary>
public class HtmlDocumentExporter {
    /// <summary>
    /// Output writer
    /// </summary>
    private HtmlWriter writer;
    private boolean inFieldResult;
    private boolean inHyperlink;
    private List<String> openBookmarks;
    private boolean inForm;
    private Dictionary<Comment, String> commentCids;
    private boolean exportFootnotes;
    private boolean inFooter;
    private boolean inSdt;
    private List<Integer> commentIds;
    private Dictionary<Integer, Footnote> endnotes;
    private int currentListLevel;
    private FieldMark currentFieldMark;
    private int level;
    private boolean inHiddenField;
    private Paragraph currentParagraph;
    private ParagraphStyle defaultParagraphStyle;
    private boolean inParagraph;
    private boolean eBookMode;
    private boolean ePubMode;
    private Stack<Boolean> spanStack;
    private HtmlRevisionExporter revisionExporter;
    private Stack<Boolean> fieldStack;
    private ExportContext cssBuilder;
    private Dictionary<Integer, String[]> commentData;

    /// <summary>
    /// Writes the stored data of a comment as attributes of a new element.
    /// </summary>
    private void writeCommentData(int commentId) {
        if (commentData.containsKey(commentId)) {
            writer.startElement("");
            writer.writeAttribute(StringDecoder.decode(""), "");
            writer.writeAttribute(TextDecoder.decode(""), commentData.get_Item(commentId)[0]);
            writer.writeAttribute(StringDecoder.decode(""), commentData.get_Item(commentId)[1]);
            writer.writeAttribute(TextDecoder.decode(""), commentData.get_Item(commentId)[2]);
            writer.writeAttribute(StringDecoder.decode(""), commentData.get_Item(commentId)[3]);
            if (!StringChecks.isNullOrEmpty(commentData.get_Item(commentId)[4])) {
                writer.writeAttribute(TextDecoder.decode(""), commentData.get_Item(commentId)[4]);
            }
        }
    }

    /// <summary>
    /// Renders the math object to a bitmap and writes it as an image.
    /// </summary>
    private void writeMathImage(OfficeMath math) {
        MathRenderer render = new MathRenderer();
        math.setRendered(render.render(math));
        Rectangle3 rect = math.getLayoutInfo().size;
        //convert point to pixel
        int width = (int) (rect.getWidth() * 96.0F / 72.0F) + 3;
        int height = (int) (rect.getHeight() * 96.0F / 72.0F) + 3;
        Bitmap bitmap;
        math.setImage(Graphics.fromBitmap(bitmap = new Bitmap(width, height)), false);
        writeImage(bitmap);
    }

    public HtmlDocumentExporter() {
        currentListLevel = -1;
        inFieldResult = false;
        currentFieldMark = null;
        inHyperlink = false;
        inSdt = false;
        inParagraph = false;
        inForm = false;
        currentParagraph = null;
        exportFootnotes = true;
        spanStack = new Stack<>();
        inFooter = false;
        ePubMode = false;
        eBookMode = false;
        revisionExporter = null;
        level = -1;
        commentCids = new Dictionary<Comment, String>();
        commentData = new Dictionary<>();
        commentIds = new List<Integer>();
        cssBuilder = new ExportContext();
        openBookmarks = new List<String>();
        inHiddenField = false;
        fieldStack = new Stack<>();
    }


    /// <summary>
    /// Get the list item number.
    /// </summary>
    /// <param name="listFormat">List format object.</param>
    /// <returns>The corresponding list number value.</returns>
    private int getListItemNumber(ListFormat listFormat) {
        int number = 0;
        if (listFormat.isRestartNumbering()) {
            resetListCounters(listFormat, true);
        } else {
            if (listFormat.getListLevelNumber() == 0) {
                resetListCounters(listFormat, false);
            }
        }
        number = nextListNumber(listFormat);
        return number;
    }

    /// <summary>
    /// Append the border CSS where a border differs from its parent or is empty.
    /// </summary>
    /// <param name="direction">The border direction.</param>
    /// <param name="multiLevelBorders">The border.</param>
    /// <param name="parentBorders">The parent border.</param>
    /// <param name="sb">String builder.</param>
    private void appendBorderChange(String direction, Border multiLevelBorders, Border parentBorders, StringBuilder sb) {
        if (parentBorders != multiLevelBorders) {
            if (isBorderChanged(parentBorders, multiLevelBorders)) {
                appendBorderCss(direction, parentBorders, sb, true);
            }
        } else {
            if (multiLevelBorders.getBorderType() == BorderStyle.None && !multiLevelBorders.isFrame()) {
                StringHelper.appendNullable(sb, StringDecoder.decode("") + direction + TextDecoder.decode(""));
            }
            if (multiLevelBorders.getLineWidth() == 0) {
                StringHelper.appendNullable(sb, StringDecoder.decode("") + direction + TextDecoder.decode(""));

            }
            if (multiLevelBorders.getColor() == ColorValue.AUTO) {
                StringHelper.appendNullable(sb, StringDecoder.decode("") + direction + TextDecoder.decode(""));
            }
        }
    }

    private int toZIndex(long order) {
        if (order > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return Integer.MAX_VALUE - (int) order;
    }

    /// <summary>
    /// Get the footnote dictionary, creating it on first use.
    /// </summary>
    /// <returns></returns>
    private Dictionary<Integer, Footnote> getFootnotes2() {
        if (endnotes == null) {
            endnotes = new Dictionary<Integer, Footnote>();
        }
        return endnotes;
    }

    /// <summary>
    /// Append the cell Borders.
    /// </summary>
    /// <param name="cell">Table cell.</param>
    /// <param name="sb">String builder.</param>
    private void appendCellBorders(TableCell cell, StringBuilder sb) {
        Borders borders = null;
        if ((borders = computeCellBorders(cell)) != null && !borders.getNoBorder()) {
            // Top border.
            if (borders.getTop().getBorderType() != BorderStyle.None) {
                writeBorderStyle(borders.getTop(), sb, "top");
            }
            // Left border.
            if (borders.getLeft().getBorderType() != BorderStyle.None) {
                writeBorderStyle(borders.getLeft(), sb, "");
            }
            // Right border.
            if (borders.getRight().getBorderType() != BorderStyle.None) {
                writeBorderStyle(borders.getRight(), sb, "");
            }
            // Bottom border.
            if (borders.getBottom().getBorderType() != BorderStyle.None) {
                writeBorderStyle(borders.getBottom(), sb, "");
            }
        }

    }

    /// <summary>
    /// Build the CSS style of [Table] Borders
    /// </summary>
    /// <param name="borders">The table Borders.</param>
    /// <param name="sb">String builder.</param>
    /// <param name="isTable">This Borders is table or not.</param>
    private String buildBorders(Borders borders, StringBuilder sb, boolean isTable) {
        appendBorderCss("top", borders.getTop(), sb, isTable);
        appendBorderCss("", borders.getLeft(), sb, isTable);
        appendBorderCss("", borders.getRight(), sb, isTable);
        appendBorderCss("", borders.getBottom(), sb, isTable);
        return sb.toString();
    }


    /// <summary>
    /// Build the CSS style of Paragraph
    /// </summary>
    /// <param name="format">The format of paragraph.</param>
    /// <param name="isList">Whether it is inside the list.</param>
    /// <param name="isListCustom">Whether the list is written as a plain paragraph.</param>
    /// <returns>The style string.</returns>
    private String buildParagraphStyle(Paragraph para, ParagraphFormat
            format, boolean isList, boolean isListCustom, ListFormat listFormat) {
        StringBuilder sb = new StringBuilder();
        StringHelper.appendNullable(sb, StringDecoder.decode("") + HorizontalAlignment.ToString(format.getHorizontalAlignment()).toLowerCase() + "");

        if (format.getKeepLines()) {
            //It is used to indicate whether all the lines of a source paragraph are to be kept on the same page.
            StringHelper.appendNullable(sb, TextDecoder.decode(""));
        } else {
            StringHelper.appendNullable(sb, StringDecoder.decode(""));
        }
        if (format.getKeepFollow()) {
            //It is used to indicate whether a page break is allowed between a source paragraph and the following paragraph.
            StringHelper.appendNullable(sb, TextDecoder.decode(""));
        } else {
            StringHelper.appendNullable(sb, StringDecoder.decode(""));
        }
        if (format.getPageBreakBefore()) {
            StringHelper.appendNullable(sb, TextDecoder.decode(""));
        } else {
            StringHelper.appendNullable(sb, StringDecoder.decode(""));
        }


        if (format.getBackColor() != ColorValue.AUTO) {
            StringHelper.appendNullable(sb, TextDecoder.decode("") + colorToHex(format.getBackColor()) + "");
        }
        StringHelper.appendNullable(sb, buildLineHeightCss(format, para));
        StringHelper.appendNullable(sb, StringDecoder.decode("") + NumberFormatter2.formatNumber(format.getBeforeSpacing()) + TextDecoder.decode(""));
        StringHelper.appendNullable(sb, StringDecoder.decode("") + NumberFormatter2.formatNumber(format.getAfterSpacing()) + TextDecoder.decode(""));
        if (isList && !isListCustom) {
            float leftMargin = format.getLeftIndent() + format.getFirstLineIndent();
            ListLevel listLevel = null;
            // a list tab stop moves the margin relative to the tab position
            if (leftMargin > 0 && format.getTabs().getCount() > 0 && format.getTabs().get(0).getJustification() == TabJustification.List) {
                leftMargin = format.getTabs().get(0).getPosition() - leftMargin;
            }
            if (format.getOwner() instanceof Paragraph) {
                if (listFormat != null) {
                    listLevel = listFormat.getCurrentListLevel();
                }
                if (listLevel != null && (listLevel.getTextPosition() + listLevel.getNumberPosition() == 0) || listLevel == null) {
                    leftMargin = 0;
                } else if (listLevel != null && (TypeHelper.castTo(format.getOwner(), Paragraph.class)).getListFormat().getListType() == ListType.Numbered) {
                    leftMargin = listLevel.getTextPosition() + listLevel.getNumberPosition();
                } else if (listLevel != null && (TypeHelper.castTo(format.getOwner(), Paragraph.class)).getListFormat().getListType() == ListType.Bulleted) {
                    leftMargin = Math.abs(leftMargin - listLevel.getTextPosition());
                } else {
                    if (listLevel != null) {
                        leftMargin = listLevel.getTextPosition() + listLevel.getNumberPosition();
                    }
                }
            }

            StringHelper.appendNullable(sb, StringDecoder.decode("") + NumberFormatter2.formatNumber(leftMargin) + TextDecoder.decode(""));
            StringHelper.appendNullable(sb, StringDecoder.decode(""));
        } else if (isList && isListCustom) {
            float leftMargin = format.getLeftIndent() + format.getFirstLineIndent();
            float textIndent = 0;
            if (format.getOwner() instanceof Paragraph) {
                ListLevel listLevel =
                        (TypeHelper.castTo(format.getOwner(), Paragraph.class)).getListFormat().getCurrentListLevel();
                leftMargin = listLevel.getTextPosition();
                textIndent = listLevel.getNumberPosition();
            }

            StringHelper.appendNullable(sb, TextDecoder.decode("") + NumberFormatter2.formatNumber(leftMargin) + StringDecoder.decode(""));
            StringHelper.appendNullable(sb, TextDecoder.decode("") + NumberFormatter2.formatNumber(textIndent) + StringDecoder.decode(""));
        } else {
            if (format.getLeftIndent() > 0) {
                StringHelper.appendNullable(sb, TextDecoder.decode("") + NumberFormatter2.formatNumber(format.getLeftIndent()) + StringDecoder.decode(""));
            }
            if (format.hasProperty(1170)) {
                StringHelper.appendNullable(sb, TextDecoder.decode("") + NumberFormatter2.formatNumber(format.getFirstLineIndent()) + StringDecoder.decode(""));
            }
        }
        if (format.getRightIndent() > 0) {
            StringHelper.appendNullable(sb, TextDecoder.decode("") +
                    NumberFormatter2.formatNumber(format.getRightIndent()) + StringDecoder.decode(""));
        }

        if (format.isBidi() || format.hasProperty(1560)) {
            String direction = format.isBidi() ? "rtl" : "";
            StringHelper.appendFormatTo(sb, TextDecoder.decode(""), direction);
        }
        //for a blank paragraph, reserve space by the break character's font size
        if (para != null && para.getItems().getCount() == 0) {
            StringHelper.appendFormatTo(sb, StringDecoder.decode(""), para.getBreakCharacterFormat().getFontSize());
        }

        return buildBorders(format.getBorders(), sb, true);
    }

    /// <summary>
    /// Get break class.
    /// </summary>
    /// <param name="imgFmt">Image format.</param>
    /// <returns>String representing Break style.</returns>
    private String getBreakClass(ImageFormat imgFmt) {
        String result = "";
        if (imgFmt == ImageFormat.breakClassOne() || imgFmt == ImageFormat.breakClassTwo() || imgFmt == ImageFormat.breakClassThree()) {
            result = "";
        } else if (imgFmt == ImageFormat.breakClassFour()) {
            result = "";
        }
        return result;
    }

    /// <summary>
    /// Get Effective ListFormat from Para.
    /// </summary>
    /// <param name="para"></param>
    /// <returns></returns>
    private ListFormat getEffectiveListFormat(Paragraph para) {
        if (para.getListFormat().isListApplied()) {
            return para.getListFormat();
        } else {
            return para.getListFormatForApplyStyle();
        }
    }

    /// <summary>
    /// Build the font family style
    /// </summary>
    /// <param name="format">CharacterFormat object.</param>
    /// <returns>Font style</returns>
    private String buildFontStyle(CharacterFormat cf, boolean isFormatRevision) {
        StringBuilder fontName = new StringBuilder();
        FontInfo info = new FontInfo();

        if (!isFormatRevision) {
            if (cf.getDocument().getDefaultCharacterFormat() != null) {
                info = getFontAndLanguage(cf.getDocument().getDefaultCharacterFormat(), info);
            }

            if (currentParagraph != null && currentParagraph.getStyle() != null) {
                FontInfo tempInfo = info;
                info = new FontInfo();

                ParagraphStyle style = TypeHelper.castTo(currentParagraph.getStyle(), ParagraphStyle.class);
                ParagraphStyle tempStyle = style;
                while (style != null) {
                    info = getFontAndLanguage(tempStyle.getCharacterFormat(), info);
                    if (info.isComplete()) {
                        break;
                    }
                    style = tempStyle.getBasedOnStyle();
                    tempStyle = style;
                }
                if (!info.isComplete()) {
                    info = tempInfo;
                }
            } else if (defaultParagraphStyle != null) {
                info = getFontAndLanguage(defaultParagraphStyle.getCharacterFormat(), info);
            }

            if (cf.getBaseStyle() != null) {
                info = getFontAndLanguage(cf.getBaseStyle().getCharacterFormat(), info);
            }
        }

        if (cf != null) {
            info = getFontAndLanguage(cf, info);
        }

        String fontFaceStr = buildFontFamilies(info, containsSymbolChar(cf));

        return fontFaceStr;
    }

    /// <summary>
    /// Returns the style string of the most specific character format.
    /// </summary>
    /// <param name="format">CharacterFormat object.</param>
    /// <returns>Style string</returns>
    private String getFontName2(CharacterFormat format) {
        String strFontName = "";
        if (format.getDocument().getDefaultCharacterFormat() != null) {
            strFontName = buildTextDecoration(format.getDocument().getDefaultCharacterFormat());
        }

        if (defaultParagraphStyle != null) {
            strFontName = buildTextDecoration(defaultParagraphStyle.getCharacterFormat());
        }

        if (currentParagraph != null && currentParagraph.getStyle() != null) {
            strFontName = buildTextDecoration(currentParagraph.getStyle().getCharacterFormat());
        }

        if (format.getBaseStyle() != null) {
            strFontName = buildTextDecoration(format.getBaseStyle().getCharacterFormat());
        }
        strFontName = buildTextDecoration(format);

        return strFontName;
    }

    /// <summary>
    /// The [ShapeVerticalAlignment] to the [VerticalAlignment]
    /// </summary>
    /// <param name="alig">ShapeVerticalAlignment</param>
    /// <returns>VerticalAlignment</returns>
    private VerticalAlignment toVerticalAlignment(ShapeVerticalAlignment alig) {
        switch (alig) {
            case Center:
                return VerticalAlignment.Middle;
            case Bottom:
                return VerticalAlignment.Bottom;
            default:
                return VerticalAlignment.Top;
        }
    }

    private void closeParagraph(int nextListItemLevel) {
        if (currentListLevel >= 0) {
            writer.endElement();
            writer.write("\r\n");
        }
        currentListLevel = -1;
    }

    private String buildFontFamilies(FontInfo info, boolean hasFarEastChar) {
        StringBuilder builder = new StringBuilder();

        String str = "";
        if (StringChecks.isNullOrEmpty(info.fontName) == false && !hasFarEastChar) {
            str = info.fontName;
        } else if (StringChecks.isNullOrEmpty(info.eastAsiaFontName) == false) {
            str = info.eastAsiaFontName;
        } else if (StringChecks.isNullOrEmpty(info.hAnsiFontName) == false) {
            str = info.hAnsiFontName;
        }

        if ((StringChecks.isNullOrEmpty(str) && hasFarEastChar) || "".equals(info.fontName)
                || TextDecoder.decode("").equals(info.fontName))
            str = info.fontName;

        if (!isInlineStyles()) {
            if (!StringChecks.isNullOrEmpty(str))
                StringHelper.appendNullable(builder, StringDecoder.decode("") + str + "");
        }

        if (!isInlineStyles()) {
            if (StringChecks.isNullOrEmpty(info.eastAsiaFontName) == false) {
                StringHelper.appendNullable(builder, TextDecoder.decode("") + info.eastAsiaFontName + "");
            }

            if (StringChecks.isNullOrEmpty(info.hAnsiFontName) == false) {
                StringHelper.appendNullable(builder, StringDecoder.decode("") + info.hAnsiFontName + "");
            }

            if (StringChecks.isNullOrEmpty(info.csFontName) == false) {
                StringHelper.appendNullable(builder, TextDecoder.decode("") + info.csFontName + "");
            }

            if (StringChecks.isNullOrEmpty(info.symbolFontName) == false) {
                StringHelper.appendNullable(builder, StringDecoder.decode("") + info.symbolFontName + "");
            }

            if (StringChecks.isNullOrEmpty(info.fallbackFontName) == false) {
                StringHelper.appendNullable(builder, TextDecoder.decode("") + info.fallbackFontName + "");
            }
        }

        return builder.toString();
    }

}
