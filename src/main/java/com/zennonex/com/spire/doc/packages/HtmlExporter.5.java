package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.doc.BodyRegion;
import com.zennonex.com.spire.doc.BookmarkEnd;
import com.zennonex.com.spire.doc.BookmarkStart;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.FootnoteType;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.VerticalRelation;
import com.zennonex.com.spire.doc.collections.ParagraphItemCollection;
import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.documents.CommentMark;
import com.zennonex.com.spire.doc.documents.CommentMarkType;
import com.zennonex.com.spire.doc.documents.ListLevel;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.ParagraphStyle;
import com.zennonex.com.spire.doc.documents.Style;
import com.zennonex.com.spire.doc.documents.VerticalOrigin;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.Footnote;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.TextBox;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import java.util.Iterator;

// This class is split across several source sections. This section covers the
// character, paragraph and list styling helpers, the image and text box writers,
// and the footnote and bookmark handling. Members used here but declared in
// other sections are listed below, one signature per line:
//   private void fixImagesPath(Document doc)
//   private BorderStyle toBorderStyle(TextBoxLineStyle lineStyle)
//   private void writeHeader(Document doc, String cssFileName)
//   private String toCssIdentifier(String name)
//   private HorizontalRelation toHorizontalRelation(HorizontalOrigin type)
//   private boolean isFirstParagraphItem(ParagraphBase item)
//   private void writeDocumentStyle(Document doc)
//   private int getListItemNumber(ListFormat listFormat)
//   private VerticalAlignment toVerticalAlignment(ShapeVerticalAlignment shapeAlign)
//   private void writeTable(Table table)
//   private boolean isLastInParagraph(ParagraphBase item)
//   private String colorToHex(ColorValue color)
//   private String buildParagraphStyle(Paragraph para, ParagraphFormat format, boolean isListLevel, ListFormat listFormat)
//   private void collectStyleHierarchy(Style style, List styleHirarchy, Document doc)
//   private void writeListLabel(ListFormat listFormat, int startAt)
//   private void writeImageData(Bitmap objectImage)
//   private RowAlignment toRowAlignment(ShapeHorizontalAlignment shapeAlign)
//   private void writeBodyRegion(BodyRegion bodyItem)
//   private void writeParagraphStyle(Paragraph para, String style)
public class HtmlExporter {
    private ParagraphStyle defaultParagraphStyle;
    private String currentStyle;
    private String basePath = "";
    private HtmlWriter writer;
    private boolean useCssFile;
    private Paragraph currentParagraph;
    private String basePath2;
    private String bulletText;
    private Dictionary<String, ExportStream> imageStreams;
    private Dictionary<String, String> cssClassNames;
    private boolean embedImages;
    private String imageBaseUrl;
    private String fieldStart;
    private String bookmarkName;
    private int sectionIndex;
    private boolean inList;
    private Document document;
    private List<String> openBookmarks;
    private boolean bookmarkOpen;
    private boolean hasBullet;
    private Stack<Boolean> fieldStack;
    private Dictionary<Integer, Footnote> footnotes;
    private Dictionary<String, String> attributeMap;
    private Stack<Boolean> spanStack;
    private String[] bookmarkNames;
    private Dictionary<Integer, Footnote> endnotes;

    private String getCharacterCss(CharacterFormat format) {
        String styleDef = "";
        CharacterFormat dcf;
        if (format.getDocument().getDefaultCharacterFormat() != null) {
            dcf = format.getDocument().getDefaultCharacterFormat();
            if (dcf.hasAttribute(20) || dcf.hasAttribute(9) || dcf.hasAttribute(332)) {
                if (dcf.getForeColor() != ColorValue.NONE && dcf.getForeColor() != ColorValue.unset()) {
                    styleDef = new StringBuilder().insert(0, StringCodec.decode(""))
                            .append(colorToHex(dcf.getForeColor())).append("").toString();
                } else {
                    if (dcf.getBackColor() != ColorValue.NONE && dcf.getBackColor() != ColorValue.unset()) {
                        styleDef = new StringBuilder().insert(0, TextCodec.decode(""))
                                .append(colorToHex(dcf.getBackColor())).append("").toString();
                    }
                }
            }
        }
        if (defaultParagraphStyle != null) {
            dcf = defaultParagraphStyle.getCharacterFormat();
            if (dcf.hasAttribute(20) || dcf.hasAttribute(9) || dcf.hasAttribute(332)) {
                if (dcf.getForeColor() != ColorValue.NONE && dcf.getForeColor() != ColorValue.unset()) {
                    styleDef = new StringBuilder().insert(0, StringCodec.decode(""))
                            .append(colorToHex(dcf.getForeColor())).append("").toString();
                } else {
                    if (dcf.getBackColor() != ColorValue.NONE && dcf.getBackColor() != ColorValue.unset()) {
                        styleDef = new StringBuilder().insert(0, TextCodec.decode(""))
                                .append(colorToHex(dcf.getBackColor())).append("").toString();
                    }
                }
            }
        }
        if (currentParagraph != null && currentParagraph.getStyle() != null) {
            dcf = currentParagraph.getStyle().getCharacterFormat();
            if (dcf.hasAttribute(20) || dcf.hasAttribute(9) || dcf.hasAttribute(332)) {
                if (dcf.getForeColor() != ColorValue.NONE && dcf.getForeColor() != ColorValue.unset()) {
                    styleDef = new StringBuilder().insert(0, StringCodec.decode(""))
                            .append(colorToHex(dcf.getForeColor())).append("").toString();
                } else {
                    if (dcf.getBackColor() != ColorValue.NONE && dcf.getBackColor() != ColorValue.unset()) {
                        styleDef = new StringBuilder().insert(0, TextCodec.decode(""))
                                .append(colorToHex(dcf.getBackColor())).append("").toString();
                    }
                }
            }
        }
        if (format.getStyle() != null) {
            dcf = format.getStyle().getCharacterFormat();
            if (dcf.hasAttribute(20) || dcf.hasAttribute(9) || dcf.hasAttribute(332)) {
                if (dcf.getForeColor() != ColorValue.NONE && dcf.getForeColor() != ColorValue.unset()) {
                    styleDef = new StringBuilder().insert(0, StringCodec.decode(""))
                            .append(colorToHex(dcf.getForeColor())).append("").toString();
                } else {
                    if (dcf.getBackColor() != ColorValue.NONE && dcf.getBackColor() != ColorValue.unset()) {
                        styleDef = new StringBuilder().insert(0, TextCodec.decode(""))
                                .append(colorToHex(dcf.getBackColor())).append("").toString();
                    }
                }
            }
        }
        if (format.hasAttribute(20) || format.hasAttribute(9) || format.hasAttribute(332)) {
            if (format.getForeColor() != ColorValue.NONE && format.getForeColor() != ColorValue.unset()) {
                styleDef = new StringBuilder().insert(0, StringCodec.decode(""))
                        .append(colorToHex(format.getForeColor())).append("").toString();
            } else {
                if (format.getBackColor() != ColorValue.NONE && format.getBackColor() != ColorValue.unset()) {
                    styleDef = new StringBuilder().insert(0, TextCodec.decode(""))
                            .append(colorToHex(format.getBackColor())).append("").toString();
                }
            }
        }
        return styleDef;
    }

    public void export(Document doc, ExportStream os) {
        document = doc;
        String imgPath = doc.getHtmlExportOptions().getImagesPath();
        if (!imgPath.endsWith("")) {
            imgPath = imgPath.replace("", "");
            doc.getHtmlExportOptions().setImagesPath(new StringBuilder().insert(0, imgPath).append("").toString());
        }
        if (!StringUtils.isEmpty(imgPath)) {
            embedImages = true;
            fixImagesPath(doc);
        }
        basePath2 = doc.getHtmlExportOptions().getImagesPath();
        imageBaseUrl = basePath2;
        cssClassNames = new Dictionary<String, String>();
        defaultParagraphStyle = TypeCast.cast(doc.getStyles().findByName(""), ParagraphStyle.class);
        if (defaultParagraphStyle == null) {
            defaultParagraphStyle = TypeCast.cast(doc.getStyles().findByName(""), ParagraphStyle.class);
        }
        writer = new HtmlWriter(os, CodePage.getUtf8SigInstance());
        if (!useCssFile) {
            writeHtml(doc, "");
        } else {
            writeHtml(doc, doc.getHtmlExportOptions().getCssStyleSheetFileName());
        }
        writer.close();
    }

    private String getStyleHierarchyName(Style style, Document doc) {
        List<String> styleHierarchy = new List<String>();
        String styleName = "";
        if (style != null) {
            styleHierarchy.add(style.getName());
            collectStyleHierarchy(TypeCast.cast(style.getBaseStyle(), Style.class), styleHierarchy, doc);
            for (int i = styleHierarchy.size() - 1; i >= 0; i--) {
                styleName = StringUtils.concatNullSafe(styleName, toCssIdentifier(styleHierarchy.get_Item(i)));
                if (i > 0) {
                    styleName = StringUtils.concatNullSafe(styleName, " ");
                }
            }
        }
        return styleName;
    }

    public Dictionary<String, String> getCssClasses() {
        return attributeMap;
    }

    private void writeHtml(Document doc, String cssFileName) {
        writeHeader(doc, cssFileName);
        writeDocumentStyle(doc);
        writer.endElement();
    }

    private VerticalRelation toVerticalRelation(VerticalOrigin type) {
        switch (type) {
            case Margin : return VerticalRelation.Margin;
            case Page : return VerticalRelation.Page;
            default : return VerticalRelation.Paragraph;
        }
    }

    private void writeShapeImage(ShapeObject shape, Bitmap objectImage) {
        float horizPos = shape.getHorizontalPosition() * 96.0F / 72.0F;
        float vertPos = shape.getVerticalPosition() * 96.0F / 72.0F;
        writer.startElement("img");
        writer.writeAttribute("", new StringBuilder().insert(0, StringCodec.decode("")).append(horizPos)
                .append(TextCodec.decode("")).append(vertPos).append(StringCodec.decode("")).toString());
        writeImageData(objectImage);
        writer.endElement();
    }

    private void writeListIndent(ListFormat listFormat) {
        ListLevel level = listFormat.getCurrentListLevel();
        if (level == null) {
            return;
        }
        int indentCount = 0;
        StringBuilder sb = new StringBuilder();
        float num1 = level.getTextPosition();
        float num3 = level.getTextPosition() + level.getNumberPosition();
        level.getTabSpaceAfter();
        if (level.getTabSpaceAfter() <= 0) {
            indentCount = (int) MathHelper.round((num1 - num3) / 36.0);
        } else {
            indentCount = (int) MathHelper.round((level.getTabSpaceAfter() - num3) / 36.0);
        }
        writer.startElement("");
        StringBuilderHelper.appendNullable(sb, TextCodec.decode("")
                + NumberFormatter2.format(MathHelper.roundTo(0.5833333134651184, 2)) + StringCodec.decode(""));
        StringBuilderHelper.appendNullable(sb, TextCodec.decode(""));
        writer.writeAttribute("", sb.toString());
        if (indentCount > 0) {
            for (int x = 0; x < indentCount; x++) {
                for (int y = 0; y < 22; y++) {
                    writer.writeText(StringCodec.decode(""));
                }
            }
        } else {
            writer.writeText(TextCodec.decode(""));
        }
        writer.endElement();
    }

    private void seekBookmark(String bookmarkStart) {
        int start = 0;
        ParagraphItemCollection ranges = currentParagraph.getItems();
        for (int i = 0; i < currentParagraph.getItems().getCount(); i++) {
            if (ranges.get(i) instanceof BookmarkStart && StringUtils.equalsNullable(TypeCast.cast(ranges.get(i), BookmarkStart.class).getName(), bookmarkStart)) {
                start = i;
                break;
            } else if (ranges.get(i) instanceof CommentMark && TypeCast.cast(ranges.get(i), CommentMark.class).getType() == CommentMarkType.Comment_Start && StringUtils.equalsNullable(Integer.toString(TypeCast.cast(ranges.get(i), CommentMark.class).getCommentId()), bookmarkStart)) {
                start = i;
                break;
            }
        }
        for (int j = start + 1; j < ranges.getCount(); j++) {
            if (ranges.get(j) instanceof BookmarkEnd && !"".equals(TypeCast.cast(ranges.get(j), BookmarkEnd.class).getName())) {
                if (openBookmarks.contains(TypeCast.cast(ranges.get(j), BookmarkEnd.class).getName())) {
                    openBookmarks.remove(TypeCast.cast(ranges.get(j), BookmarkEnd.class).getName());
                    if (bookmarkOpen) {
                        bookmarkOpen = spanStack.size() > 0 ? spanStack.pop().booleanValue() : false;
                        writer.endElement();
                    }
                }
            } else if (ranges.get(j) instanceof CommentMark && TypeCast.cast(ranges.get(j), CommentMark.class).getType() == CommentMarkType.Comment_End) {
                if (openBookmarks.contains(Integer.toString(TypeCast.cast(ranges.get(j), CommentMark.class).getCommentId()))) {
                    openBookmarks.remove(Integer.toString(TypeCast.cast(ranges.get(j), CommentMark.class).getCommentId()));
                    writer.endElement();
                }
            } else if (ranges.get(j) instanceof BookmarkStart || (ranges.get(j) instanceof CommentMark && TypeCast.cast(ranges.get(j), CommentMark.class).getType() == CommentMarkType.Comment_Start) || (ranges.get(j) instanceof BookmarkEnd && "".equals(TypeCast.cast(ranges.get(j), BookmarkEnd.class).getName())) || ranges.get(j) instanceof Comment) {
                continue;
            } else {
                break;
            }
        }
    }

    private ImageFormat resolveImageType(RasterImage img) {
        ImageFormat imgInfo = ImageFormat.defaultFormat();
        String formatName = img.getImageFormat().getName().toString();
        if (StringUtils.equalsNullable(formatName, ImageFormat.bmp().getName().toString()) || StringUtils.equalsNullable(formatName, ImageFormat.jpeg().getName().toString())) {
            imgInfo = ImageFormat.png();
        } else {
            if (StringUtils.equalsNullable(formatName, ImageFormat.png().getName().toString())) {
                imgInfo = ImageFormat.png();
            } else if (StringUtils.equalsNullable(formatName, ImageFormat.gif().getName().toString())) {
                imgInfo = ImageFormat.png();
            } else {
                imgInfo = ImageFormat.defaultFormat();
            }
        }
        return imgInfo;
    }

    private void writeTextBox(TextBox textBox) {
        Table textTable = new TextBoxTable(textBox);
        Table tb = textTable;
        tb.resetCells(1, 1);
        tb.getTableFormat().setHorizontalAlignment(toRowAlignment(textBox.getFormat().getHorizontalAlignment()));
        tb.getTableFormat().getPositioning().setHorizRelationTo(toHorizontalRelation(textBox.getFormat().getHorizontalOrigin()));
        tb.getTableFormat().getPositioning().setHorizPosition(textBox.getFormat().getHorizontalPosition());
        tb.getTableFormat().getPositioning().setVertRelationTo(toVerticalRelation(textBox.getFormat().getVerticalOrigin()));
        if (textBox.getOwnerParagraph() != null && tb.getTableFormat().getPositioning().getVertRelationTo() == VerticalRelation.Paragraph) {
            tb.getTableFormat().getPositioning().setVertPosition(textBox.getFormat().getVerticalPosition() - textBox.getOwnerParagraph().getFormat().getBeforeSpacing());
        } else {
            tb.getTableFormat().getPositioning().setVertPosition(textBox.getFormat().getVerticalPosition());
        }
        TableRow row = TypeCast.cast(tb.getRows().get(0), TableRow.class);
        TableCell cell = TypeCast.cast(row.getCells().get(0), TableCell.class);
        row.setHeight(textBox.getFormat().getHeight());
        if (textBox.getFormat().getNoLine()) {
            row.getRowFormat().getBorders().setBorderType(BorderStyle.Cleared);
            cell.getCellFormat().getBorders().setBorderType(BorderStyle.Cleared);
        } else {
            cell.getCellFormat().getBorders().setLineWidth(textBox.getFormat().getLineWidth());
            cell.getCellFormat().getBorders().setColor(textBox.getFormat().getLineColor());
            cell.getCellFormat().getBorders().setBorderType(toBorderStyle(textBox.getFormat().getLineStyle()));
        }
        cell.setWidth(textBox.getFormat().getWidth());
        cell.getCellFormat().setBackColor(textBox.getFormat().getBackColor());
        cell.getCellFormat().setVerticalAlignment(toVerticalAlignment(textBox.getFormat().getVerticalAlignment()));
        int count = textBox.getBody().getBodyItems().getCount();
        for (int i = 0; i < count; i++) {
            BodyRegion item = TypeCast.cast(textBox.getBody().getBodyItems().get(i), BodyRegion.class);
            cell.getBodyItems().add(item.deepClone());
        }
        writeTable(textTable);
    }

    private boolean isRenderable(ParagraphBase item) {
        if (isLastInParagraph(item) || isFirstParagraphItem(item)) {
            return false;
        }
        return true;
    }

    private void writeOutputFile() {
        if (!inList && !useCssFile) {
            String imgPath = imageBaseUrl;
            if (document.getHtmlExportOptions().isImagesPathEnabled()) {
                if (!StringUtils.isEmpty(document.getHtmlExportOptions().getImagesPath())) {
                    imgPath = new StringBuilder().insert(0, basePath2).append(imageBaseUrl).toString();
                }
            }
            DirectoryUtils.createDirectory(new StringBuilder().insert(0, imgPath).append(basePath)
                    .append(StringCodec.decode("")).toString());
            inList = true;
        }
    }

    private void writeListParagraph(ListFormat listFormat, Paragraph para, String paraAlign) {
        int startAt = getListItemNumber(listFormat);
        writer.startElement("");
        String style = buildParagraphStyle(para, para.getFormat(), true, listFormat);
        if (!StringUtils.isEmpty(listFormat.getCurrentListLevel().getNumberPrefix()) || !StringUtils.isEmpty(listFormat.getCurrentListLevel().getNumberSufix())) {
            hasBullet = true;
            bulletText = para.getDocument().getListNumberText(para, listFormat, listFormat.getCurrentListLevel());
        }
        writeParagraphStyle(para, style);
        writeListLabel(listFormat, startAt);
    }

    public Dictionary<String, ExportStream> getImageStore() {
        return imageStreams;
    }

    private void writeFootnotes(FootnoteType ftnType) {
        Dictionary<Integer, Footnote> notes = ftnType == FootnoteType.Footnote ? footnotes : endnotes;
        if (notes != null && notes.size() > 0) {
            writer.startElement("");
            writer.writeAttribute("", TextCodec.decode(""));
            writer.endElement();
            String noteNumber = null;
            Footnote ftnn = null;
            Iterator keys = ((Iterable) notes.getKeys()).iterator();
            while (keys.hasNext()) {
                int key = ((Integer) keys.next()).intValue();
                noteNumber = Integer.toString(key + 1);
                ftnn = notes.get_Item(key);
                if (ftnType == FootnoteType.Footnote) {
                    bookmarkName = StringCodec.decode("") + sectionIndex + "" + noteNumber;
                    fieldStart = new StringBuilder().insert(0, TextCodec.decode("")).append(sectionIndex).append("")
                            .append(noteNumber).toString();
                } else {
                    bookmarkName = new StringBuilder().insert(0, StringCodec.decode("")).append(noteNumber).toString();
                    fieldStart = new StringBuilder().insert(0, TextCodec.decode("")).append(noteNumber).toString();
                }
                currentStyle = new StringBuilder().insert(0, "").append(noteNumber).append(StringCodec.decode(""))
                        .toString();
                for (Object itemObj : ftnn.getTextBody().getBodyItems()) {
                    currentParagraph = TypeCast.cast(itemObj, Paragraph.class);
                    writeBodyRegion((BodyRegion) itemObj);
                }
            }
            if (ftnType == FootnoteType.Footnote) {
                footnotes.clear();
            }
        }
    }

    private boolean isHiddenStyle(String styleName) {
        Boolean blnStyle = false;
        for (String strStyle : bookmarkNames) {
            if (styleName.toLowerCase().replace(" ", "").contains(strStyle)) {
                blnStyle = true;
                return true;
            }
        }
        return blnStyle;
    }
}
