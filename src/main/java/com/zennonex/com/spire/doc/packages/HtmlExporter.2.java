package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.doc.BodyRegion;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.PictureWatermark;
import com.zennonex.com.spire.doc.Section;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.TextWatermark;
import com.zennonex.com.spire.doc.WatermarkBase;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.CellMerge;
import com.zennonex.com.spire.doc.documents.ListLevel;
import com.zennonex.com.spire.doc.documents.ListPatternType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.RowAlignment;
import com.zennonex.com.spire.doc.documents.WatermarkType;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.DocPicture;
import com.zennonex.com.spire.doc.fields.TextBox;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.doc.formatting.Paddings;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import java.util.Iterator;

public class HtmlExporter {

    private HtmlWriter writer;
    private boolean embedImages;
    private String imageBaseUrl;
    private String basePath2;
    private Document document;
    private Dictionary<String, String> attributeMap;
    private Dictionary<String, String> cssClassNames;
    private Dictionary<String, Dictionary<Integer, Integer>> listCounters;
    private boolean flag;
    private Dictionary<Integer, String[]> commentData;
    private Paragraph currentParagraph;
    private Stack<Boolean> fieldStack;

    private void writeTable(Table table) {
        if (table.getRows().getCount() == 0) {
            return;
        }
        closeLists(-1);
        List columnOffsets = getColumnOffsets(table);
        table.setGridCalculated(false);
        if (table instanceof Table && !table.isGridCalculated()) {
            table.calculateGrid();
        }
        boolean wrapped = false;
        if (!table.getTableFormat().getWrapTextAround()
                && table.getTableFormat().getHorizontalAlignment() != RowAlignment.Left) {
            writer.writeStartElement(LiteralStrings.get(""));
            wrapped = true;
        }
        writer.writeStartElement("");
        writeTableAttributes(table);
        if (table.getTableFormat().getBidi()) {
            writer.writeAttribute("dir", "rtl");
        }
        int rowCount = table.getRows().getCount();
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            TableRow row = table.getRows().get(rowIndex);
            writer.writeStartElement("");
            float offset = 0.0F;
            writeRowHeight(row);
            boolean allCellsMerged = true;
            int cellCount = row.getCells().getCount();
            for (int cellIndex = 0; cellIndex < cellCount; cellIndex++) {
                TableCell cell = row.getCells().get(cellIndex);
                if (cell.getCellFormat().getVerticalMerge() != CellMerge.Continue
                        && cell.getCellFormat().getHorizontalMerge() != CellMerge.Continue) {
                    allCellsMerged = false;
                    if (row.isHeader()) {
                        writer.writeStartElement(LiteralTable.get(""));
                    } else {
                        writer.writeStartElement(LiteralStrings.get(""));
                    }
                    boolean[] spanned = {false};
                    writeCellSpan(columnOffsets, offset, cell, spanned);
                    boolean isSpanned = spanned[0];
                    float cellWidth = getCellWidth(cell);
                    String style = buildCellStyle(cell.getCellFormat());
                    if (row.isHeader()) {
                        style = StringHelper.concat(style, LiteralTable.get(""));
                    }
                    // Paddings fall back from the cell to its row, then to its table.
                    Paddings paddings = cell.getCellFormat().getSamePaddingsAsTable() ? table.getTableFormat().getPaddings()
                            : !cell.getCellFormat().getPaddings().isEmpty() ? cell.getCellFormat().getPaddings()
                            : !cell.getOwnerRow().getRowFormat().getPaddings().isEmpty()
                            ? cell.getOwnerRow().getRowFormat().getPaddings()
                            : !cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().isEmpty()
                            ? cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings() : new Paddings();
                    style = StringHelper.concat(style, buildPaddingStyle(paddings));
                    if (cellWidth > 0.0F && !isSpanned && cell.getCellWidthType() == CellWidthType.Point) {
                        style = StringHelper.concat(style,
                                LiteralStrings.get("") + FloatFormatter.format(cellWidth, CultureComparer.getInvariant())
                                + LiteralTable.get(""));
                    } else if (cellWidth > 0.0F && !isSpanned && cell.getCellWidthType() != CellWidthType.Auto
                            && cell.getCellWidthType() != CellWidthType.Percentage) {
                        style = StringHelper.concat(style,
                                new StringBuilder().insert(0, LiteralStrings.get(""))
                                .append(FloatFormatter.format(cellWidth, CultureComparer.getInvariant()))
                                .append(LiteralTable.get("")).toString());
                    }
                    TableLayoutType layoutType;
                    if (table.getTableStyle() != null && ((layoutType = table.getTableStyle().getFormat().getPositioning()
                            .getLayoutType()) == TableLayoutType.Fixed || layoutType == TableLayoutType.AutoFit)) {
                        style = StringHelper.concat(style, LiteralStrings.get(""));
                    }
                    if (style.length() > 0) {
                        writer.writeAttribute("", style);
                    }
                    if (cell.getBodyItems().getCount() == 0) {
                        // An empty cell still gets an element so that it keeps its height.
                        writer.writeStartElement("");
                        if (currentParagraph != null && currentParagraph.getOwnerTextBody() != null) {
                            writer.writeAttribute("", currentParagraph.getStyleName());
                            writer.writeAttribute("",
                                    buildParagraphStyle(currentParagraph, currentParagraph.getFormat(),
                                    currentParagraph.isListParagraph(), currentParagraph.getListFormat()));
                            writer.writeStartElement("");
                            writer.writeRaw(LiteralTable.get(""));
                            writer.writeEndElement();
                        } else {
                            writeCharacterStyle(cell.getCharacterFormat());
                        }
                        writer.writeEndElement();
                    }
                    Iterator regions = cell.getBodyItems().iterator();
                    while (regions.hasNext()) {
                        BodyRegion region = (BodyRegion) regions.next();
                        writeBodyRegion(region);
                    }
                    closeLists(-1);
                    writer.writeEndElement();
                    offset += cell.getGridWidth();
                } else {
                    offset += cell.getGridWidth();
                }
            }
            if (row.getCells().getCount() == 0 || allCellsMerged) {
                if (row.isHeader()) {
                    writer.writeStartElement(LiteralStrings.get(""));
                } else {
                    writer.writeStartElement(LiteralTable.get(""));
                }
                writer.writeEndElement();
            }
            writer.writeEndElement();
        }
        writer.writeEndElement();
        if (wrapped) {
            writer.writeEndElement();
        }
    }

    private String buildCharacterCss(CharacterFormat format, boolean paraBreakFormat, boolean isFormatRevision) {
        StringBuilder sb = new StringBuilder();
        StringBuilderHelper.append(sb, getFontFamilyCss(format));
        StringBuilderHelper.append(sb, getFontSizeCss(format));
        StringBuilderHelper.append(sb, getColorCss(format, isFormatRevision));
        StringBuilderHelper.append(sb, getHighlightCss(format));
        appendToggleStyle((short) 120, LiteralStrings.get(""),
                LiteralTable.get(""), format, sb);
        appendToggleStyle((short) 60, LiteralStrings.get(""),
                LiteralTable.get(""), format, sb);
        appendToggleStyle((short) 130, LiteralStrings.get(""), "", format, sb);
        appendToggleStyle((short) 70, LiteralTable.get(""),
                LiteralStrings.get(""), format, sb);
        appendToggleStyle((short) 110, LiteralTable.get(""),
                LiteralStrings.get(""), format, sb);
        appendToggleStyle((short) 80, LiteralTable.get(""),
                LiteralStrings.get(""), format, sb);
        StringBuilderHelper.append(sb, getSpacingCss(format));
        StringBuilderHelper.append(sb, getPositionCss(format));
        StringBuilderHelper.append(sb, getDecorationCss(format));
        if (format.getBidi() || format.hasProperty(265)) {
            String direction = format.getBidi() ? "rtl" : "";
            StringBuilderHelper.appendFormat(sb, LiteralTable.get(""), direction);
        }
        return sb.toString();
    }

    private void writePicture(DocPicture pic) {
        renderPicture(pic, null);
    }

    private void writeSectionWatermark(Section sec) {
        WatermarkBase watermark;
        if (sec.getPageSetup().getDifferentFirstPageHeaderFooter()) {
            watermark = sec.getHeadersFooters().getFirstPageHeader().getWatermark();
        } else {
            watermark = sec.getHeadersFooters().getOddHeader().getWatermark();
        }
        if (watermark != null) {
            if (watermark.getType() == WatermarkType.Picture_Watermark) {
                writePicture(TypeCaster.cast(watermark, PictureWatermark.class).getPicture());
                return;
            }
            if (sec.getHeadersFooters().getOddHeader().getWatermark().getType() == WatermarkType.Text_Watermark) {
                writeText(TypeCaster.cast(watermark, TextWatermark.class).getText());
            }
        }
    }

    private String encodeSpaces(String text) {
        int pos = 0;
        String STR_NBSP = LiteralStrings.get("");
        int previous_char = 0;
        char[] chars = new char[text.length()];
        chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i >= 1) {
                previous_char = chars[i - 1];
            }
            int current_char = chars[i];
            if (previous_char == 32 && current_char == 32) {
                text = StringHelper.removeRange(text, pos, 1);
                text = StringHelper.insertAt(text, pos, STR_NBSP);
                pos = pos + 6;
            } else {
                pos++;
            }
        }
        return text;
    }

    private float getHtmlFontSize(CharacterFormat format) {
        if (format.getFontSize() > 1.0f) {
            return format.getFontSize() / 2.0f;
        }
        return 8.0f;
    }

    private String buildLineHeightCss(ParagraphFormat format, Paragraph para) {
        String lineHeight = "";
        float expected = 0.0f;
        if (format.getLineSpacing() > 0.0f && isHiddenFormat(format)) {
            switch (format.getLineSpacingRule()) {
                case Multiple:
                    lineHeight = LiteralTable.get("");
                    lineHeight += NumberFormatter2.formatFloat(MathHelper.round(format.getLineSpacing() / 12.0f, 2));
                    lineHeight += "";
                    break;
                case At_Least:
                    float formatSize = para == null ? 0.0f : para.getBreakCharacterFormat().getFontSize();
                    if (format.getLineSpacing() > formatSize) {
                        expected = format.getLineSpacing();
                        lineHeight = LiteralStrings.get("");
                        lineHeight += NumberFormatter2.formatGeneral(expected);
                        lineHeight += LiteralTable.get("");
                    }
                    break;
                case Exactly:
                    lineHeight = LiteralStrings.get("");
                    lineHeight += NumberFormatter2.formatGeneral(format.getLineSpacing());
                    lineHeight += LiteralTable.get("");
                    break;
                default:
                    break;
            }
        }
        return lineHeight;
    }

    private int nextListNumber(ListFormat format) {
        ListPatternType nbrType = format.getCurrentListLevel().getPatternType();
        if (nbrType == ListPatternType.Bullet) {
            return 1;
        }
        Dictionary<Integer, Integer> levelCounters;
        if (!this.getStyleLevelCache().containsKey(format.getCustomStyleName())) {
            levelCounters = new Dictionary<Integer, Integer>();
            this.getStyleLevelCache().addItem(format.getCustomStyleName(), levelCounters);
            ListLevel cl = format.getCurrentListStyle().getLevels().get(format.getListLevelNumber());
            for (int i = 0; i <= cl.getNumberOfLevels(); i++) {
                levelCounters.addItem(i, format.getCurrentListStyle().getLevels().get(i).getStartAt() + 1);
            }
            return cl.getStartAt();

        }
        levelCounters = this.getStyleLevelCache().get_Item(format.getCustomStyleName());
        if (levelCounters.containsKey(format.getListLevelNumber())) {
            int val = levelCounters.get_Item(format.getListLevelNumber());
            levelCounters.set_Item(format.getListLevelNumber(), val + 1);
            // Deeper levels restart once a higher level advances.
            for (int level = format.getListLevelNumber(); levelCounters.containsKey(level + 1); level++) {
                levelCounters.set_Item(level + 1, 1);
            }
            return val;
        }
        ListLevel cl = format.getCurrentListStyle().getLevels().get(format.getListLevelNumber());
        levelCounters.addItem(format.getListLevelNumber(), cl.getStartAt() + 1);
        return cl.getStartAt();
    }

    private void writeImage(RasterImage srcImage, String imgPath, int width, int height, boolean isMetafile, ImageFormat format) {
        if (srcImage == null) {
            return;
        }
        RasterImage clonedImage = (RasterImage) srcImage.deepClone();
        Bitmap bitmap = null;
        String relPath = this.imageBaseUrl;
        if (this.document.getHtmlExportOptions().isEmbedImagesEnabled()) {
            if (!StringHelper.isEmpty(this.document.getHtmlExportOptions().getImagesPath())) {
                String relImagesPath = this.basePath2 + this.imageBaseUrl;
                relPath = relImagesPath;
            }
        }
        if (isMetafile) {
            // Metafiles are rendered onto a bitmap before saving.
            MetafileImage meta = TypeCaster.cast(srcImage, MetafileImage.class);
            int dltValue = 1;
            ValueHolder<Integer> dlt = new ValueHolder<>(dltValue);
            ImageSizeInfo ii = ImageSizeInfo.of(meta.render(dlt).getBytes());
            dltValue = (Integer) dlt.value;
            bitmap = new Bitmap(ii.getWidth(), ii.getHeight());
            ImageResolution.setResolution(bitmap, meta.getWidthInches(), meta.getHeightInches());
            Graphics g = Graphics.fromBitmap(bitmap);
            try {
                g.drawImage(meta, IntPoint.Zero);
                g.dispose();
            } finally {
                if (g != null) {
                    g.dispose();
                }
            }
            if (!this.embedImages) {
                bitmap.saveToFile(PathHelper.normalize(relPath + imgPath), format);
            } else {
                ByteArrayStream ims = new ByteArrayStream();
                bitmap.saveToStream(ims, format);
                getImageStore().addItem(PathHelper.normalize(imgPath), ims);
            }
        } else {
            if (!embedImages) {
                bitmap = new Bitmap(clonedImage, width, height);
                bitmap.saveToFile(PathHelper.normalize(relPath + imgPath), format);
            } else {
                ByteArrayStream ims = new ByteArrayStream();
                clonedImage.saveToStream(ims, format);
                getImageStore().addItem(PathHelper.normalize(imgPath), ims);
            }

        }
    }

    private String getTextContent(DocumentObjectCollection childs) {
        StringBuilder res = new StringBuilder();
        if (childs.getOwnerObject().getOwner() instanceof Comment) {
            Iterator tempIterator2 = childs.iterator();
            while (tempIterator2.hasNext()) {
                DocumentObject child;
                if ((child = (DocumentObject) tempIterator2.next()) instanceof Paragraph) {
                    StringBuilderHelper.append(res, TypeCaster.cast(child, Paragraph.class).getText());
                    continue;
                }
                StringBuilderHelper.append(res, this.getTextContent(child.getChildObjects()).toString());
            }
        } else if (childs.getOwnerObject().getOwner() instanceof TextBox) {
            Iterator tempIterator4 = childs.iterator();
            while (tempIterator4.hasNext()) {
                DocumentObject child;
                if ((child = (DocumentObject) tempIterator4.next()) instanceof Paragraph) {
                    StringBuilderHelper.append(res, TypeCaster.cast(child, Paragraph.class).getText());
                    continue;
                }
                StringBuilderHelper.append(res, this.getTextContent(child.getChildObjects()).toString());
            }
        } else if (childs.getOwnerObject() instanceof Table) {
            Iterator tempIterator6 = childs.iterator();
            while (tempIterator6.hasNext()) {
                DocumentObject rowObject;
                Iterator tempIterator7 = TypeCaster.cast(rowObject = (DocumentObject) tempIterator6.next(), TableRow.class)
                        .getChildObjects().iterator();
                while (tempIterator7.hasNext()) {
                    Iterator tempIterator8 = TypeCaster.cast((DocumentObject) tempIterator7.next(), TableCell.class)
                            .getChildObjects().iterator();
                    while (tempIterator8.hasNext()) {
                        DocumentObject child;
                        if ((child = (DocumentObject) tempIterator8.next()) instanceof Paragraph) {
                            StringBuilderHelper.append(res, TypeCaster.cast(child, Paragraph.class).getText());
                            continue;
                        }
                        StringBuilderHelper.append(res, this.getTextContent(child.getChildObjects()).toString());
                    }
                }
            }
        }
        return res.toString();
    }

    private FontNameAndLanguage getFontAndLanguage(CharacterFormat format, FontNameAndLanguage htmlFontNameAndlang) {
        FontNameAndLanguage current = new FontNameAndLanguage();

        if (format.hasProperty(2)) {
            String fontName = normalizeFontName(format.getFontName());
            current.fontName = fontName;
        }
        if (format.hasProperty(230)) {
            String fontNameAscii = normalizeFontName(format.getFontNameAscii());
            current.fontName = fontNameAscii;
        }
        if (format.hasProperty(235)) {
            String fontNameFarEast = normalizeFontName(format.getFontNameFarEast());
            current.fontNameFarEast = fontNameFarEast;
        }
        if (format.hasProperty(270)) {
            String fontNameBidi = normalizeFontName(format.getFontNameBidi());
            current.fontNameBidi = fontNameBidi;
        }
        if (format.hasProperty(240)) {
            String fontNameNonFarEast = normalizeFontName(format.getFontNameNonFarEast());
            current.fontNameNonFarEast = fontNameNonFarEast;
        }
        if (format.hasProperty(380)) {
            current.localeAscii = getLanguageTag(format.getLocaleIdASCII());
        }
        if (format.hasProperty(390)) {
            current.localeFarEast = getLanguageTag(format.getLocaleIdFarEast());
        }
        if (format.hasProperty(340)) {
            current.localeBidi = getLanguageTag(format.getLocaleIdBidi());
        }

        return current.hasAny() ? current : htmlFontNameAndlang;

    }

    private String toRomanNumeral(int arabic) {

        String Value = "";
        for (int n = 0; n < arabic; n++) {
            while (arabic >= 1000) {
                arabic -= 1000;
                Value += "";
            }
            while (arabic >= 900) {
                arabic -= 900;
                Value += LiteralStrings.get("");
            }
            while (arabic >= 500) {
                arabic -= 500;
                Value += "";
            }
            while (arabic >= 400) {
                arabic -= 400;
                Value += LiteralTable.get("");
            }
            while (arabic >= 100) {
                arabic -= 100;
                Value += "";
            }
            while (arabic >= 90) {
                arabic -= 90;
                Value += LiteralStrings.get("");
            }
            while (arabic >= 50) {
                arabic -= 50;
                Value += "";
            }
            while (arabic >= 40) {
                arabic -= 40;
                Value += LiteralTable.get("");
            }
            while (arabic >= 10) {
                arabic -= 10;
                Value += "";
            }
            while (arabic >= 9) {
                arabic -= 9;
                Value += "";
            }
            while (arabic >= 5) {
                arabic -= 5;
                Value += "";
            }
            while (arabic >= 4) {
                arabic -= 4;
                Value += "";
            }
            while (arabic >= 1) {
                arabic--;
                Value += "";
            }
        }
        return Value;
    }
}
