package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.doc.formatting.revisions.EditRevision;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.FootnoteType;
import com.zennonex.com.spire.doc.HorizontalRelation;
import com.zennonex.com.spire.doc.LineSpacingRule;
import com.zennonex.com.spire.doc.Section;
import com.zennonex.com.spire.doc.ShapeHorizontalAlignment;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.documents.BackgroundType;
import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.documents.CellMerge;
import com.zennonex.com.spire.doc.documents.HorizontalOrigin;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.ParagraphStyle;
import com.zennonex.com.spire.doc.documents.SDTInlineContent;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.fields.DocPicture;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.formatting.Border;
import com.zennonex.com.spire.doc.formatting.CellFormat;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.Paddings;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import java.util.Iterator;
import com.zennonex.com.spire.doc.BodyRegion;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.PictureWatermark;
import com.zennonex.com.spire.doc.TextWatermark;
import com.zennonex.com.spire.doc.WatermarkBase;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.ListLevel;
import com.zennonex.com.spire.doc.documents.ListPatternType;
import com.zennonex.com.spire.doc.documents.RowAlignment;
import com.zennonex.com.spire.doc.documents.WatermarkType;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.TextBox;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import com.zennonex.com.spire.doc.BookmarkEnd;
import com.zennonex.com.spire.doc.BookmarkStart;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.TextureStyle;
import com.zennonex.com.spire.doc.documents.CommentMark;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.FieldMarkType;
import com.zennonex.com.spire.doc.documents.StructureDocumentTagInline;
import com.zennonex.com.spire.doc.documents.VerticalAlignment;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.Footnote;
import com.zennonex.com.spire.doc.fields.FormField;
import com.zennonex.com.spire.doc.fields.MergeField;
import com.zennonex.com.spire.doc.fields.Symbol;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.fields.omath.OfficeMath;
import com.zennonex.com.spire.doc.PageSetup;
import com.zennonex.com.spire.doc.collections.ParagraphItemCollection;
import com.zennonex.com.spire.doc.documents.CommentMarkType;
import com.zennonex.com.spire.doc.documents.GridPitchType;
import com.zennonex.com.spire.ms.System.DateTime;
import com.zennonex.com.spire.doc.VerticalRelation;
import com.zennonex.com.spire.doc.documents.Style;
import com.zennonex.com.spire.doc.documents.VerticalOrigin;
import com.zennonex.com.spire.doc.Hyperlink;
import com.zennonex.com.spire.doc.documents.HorizontalAlignment;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.SubSuperScript;
import com.zennonex.com.spire.doc.documents.UnderlineStyle;
import com.zennonex.com.spire.doc.formatting.FormatBase;
import com.zennonex.com.spire.doc.formatting.RowFormat;
import com.zennonex.com.spire.doc.CssStyleSheetType;
import com.zennonex.com.spire.doc.documents.DropDownItem;
import com.zennonex.com.spire.doc.fields.CheckBoxFormField;
import com.zennonex.com.spire.doc.fields.DropDownFormField;
import com.zennonex.com.spire.doc.fields.TextFormField;
import com.zennonex.com.spire.doc.interfaces.IDocumentObject;
import com.zennonex.com.spire.doc.HeaderFooter;
import com.zennonex.com.spire.doc.LocaleIDs;
import com.zennonex.com.spire.doc.documents.ListStyle;
import com.zennonex.com.spire.doc.documents.ListType;
import com.zennonex.com.spire.doc.documents.SectionBreakType;

public class HtmlExporter extends HtmlDocumentWriter
{
    private boolean exportCss;

    private int classCounter = 0;

    private Dictionary<String, String> cssClassNames;





    private String buildPaddingStyle(Paddings paddings)
    {
        StringBuilder sb = new StringBuilder();

        if (paddings.getLeft() > 0)
            TextAppender.append(sb, LiteralTable.lookup("") + FloatFormatter.format(paddings.getLeft()) + LiteralPool.lookup(""));
        else
            TextAppender.append(sb, LiteralTable.lookup(""));

        if (paddings.getRight() > 0)
            TextAppender.append(sb, LiteralPool.lookup("") + FloatFormatter.format(paddings.getRight()) + LiteralTable.lookup(""));
        else
            TextAppender.append(sb, LiteralPool.lookup(""));

        if (paddings.getTop() > 0)
            TextAppender.append(sb, LiteralTable.lookup("") + FloatFormatter.format(paddings.getTop()) + LiteralPool.lookup(""));
        else
            TextAppender.append(sb, LiteralTable.lookup(""));

        if (paddings.getBottom() > 0)
            TextAppender.append(sb, LiteralPool.lookup("") + FloatFormatter.format(paddings.getBottom()) + LiteralTable.lookup(""));
        else
            TextAppender.append(sb, LiteralPool.lookup(""));

        return sb.toString();
    }

    private HorizontalRelation toHorizontalRelation(HorizontalOrigin type)
    {
        switch (type)
        {
            case Column:
                return HorizontalRelation.Column;
            case Page:
                return HorizontalRelation.Page;
            default:
                return HorizontalRelation.Margin;
        }
    }

    private void writeShapeStyle(ShapeObject shape)
    {
        writer.beginElement("");
        String style = "";

        style = StringUtils.concatNullSafe(style, getCharacterStyle(shape.getCharacterFormat()));
        if (shape.getAttributes().hasKey(1984))
            style = StringUtils.concatNullSafe(style, StringUtils.format(LiteralTable.lookup(""), shape.getLeft()));
        else if (shape.getAttributes().hasKey(4131) && shape.getWidth() != 0)
            style = StringUtils.concatNullSafe(style, StringUtils.format(LiteralPool.lookup(""), shape.getWidth()));
        if (shape.getAttributes().hasKey(4132))
            style = StringUtils.concatNullSafe(style, StringUtils.format(LiteralTable.lookup(""), shape.getHeight()));

        if (shape.getLayout().hasAbsolutePosition())
        {
            String shapeStroke;

            if (shape.getAttributes().hasKey(385))
            {
                shapeStroke = colorToHex(shape.getLineColor());
            }
            else
            {
                shapeStroke = colorToHex(Color.getDefault());
            }

            style = StringUtils.concatNullSafe(style, StringUtils.format(LiteralPool.lookup(""), shapeStroke, shapeStroke));
        }
        switch (shape.getLayout().getHorizontalAlignment())
        {
            case Left:
                style = StringUtils.concatNullSafe(style, LiteralTable.lookup(""));
                break;
            case Right:
                style = StringUtils.concatNullSafe(style, LiteralPool.lookup(""));
                break;
        }
        writer.writeAttribute("", style);
        writer.endElement();
    }

    private int countVerticalMergeRows(TableCell cell, float rowOffset)
    {
        int verticalMergeRowCount = 1;
        TableRow row = cell.getOwnerRow();
        Table table = row.getOwnerTable();

        cell.getCellIndex();
        int currentRowIndex = row.getRowIndex();
        for (int currentCellIndex = currentRowIndex + 1, tableRowCount = table.getRows().getCount();
                currentCellIndex < tableRowCount; currentCellIndex++)
        {
            currentRowIndex++;
            TableCell posibleMergeCell = findCellAtOffset(table.getRows().get(currentRowIndex), rowOffset, cell);

            if (posibleMergeCell == null)
                break;

            if (posibleMergeCell != null && (cell.getColumnIndex() != posibleMergeCell.getColumnIndex())
                    && (cell.getRowIndex() == posibleMergeCell.getRowIndex()))
            {
                break;
            }

            if (posibleMergeCell.getCellFormat().getVerticalMerge() != CellMerge.Continue)
            {
                break;
            }
            else
            {
                verticalMergeRowCount++;
            }
        }

        return verticalMergeRowCount;
    }

    /// <summary>
    /// Writes out the comments of the document
    /// </summary>
    private void writeComments()
    {
        writer.beginElement("");
        writer.writeAttribute(LiteralTable.lookup(""), LiteralPool.lookup(""));

        if (document.getHTMLCustomComment() && commentIds.size() > 0)
        {
            for (int commentID : commentIds)
            {
                String hyperlinkString = findBookmarkForComment(commentID);
                if (hyperlinkString != null)
                {
                    writer.beginElement("");
                    writer.writeAttribute("", commentData.get_Item(commentID)[3]);
                }
                writeCommentData(commentID);
            }
        }
    }

    private void writeCharacterStyle(CharacterFormat format)
    {
        writer.beginElement("");
        String style = "";
        style = getCharacterStyle(format);
        if (style.length() > 0)
        {
            writer.writeAttribute("", style);
        }
        writer.writeText(LiteralTable.lookup(""));
        writer.endElement();
    }

    private String addFontFallback(String fontName, String tempName)
    {
        if (!fontName.contains(tempName))
        {
            if (!StringUtils.isEmpty(fontName))
                fontName = StringUtils.concatNullSafe(fontName, "" + tempName);
            else
                fontName = tempName;
        }

        return fontName;
    }

    private boolean isFirstParagraphItem(ParagraphBase item)
    {
        Paragraph para;

        if ((para = item.getParagraph()) instanceof Paragraph)
            if (((item.getOwner() instanceof SDTInlineContent) && para.getChildObjects().getFirstItem() == item.getOwner().getOwner()
                    && TypeHelper.castOrNull(item.getOwner(),SDTInlineContent.class).getChildObjects().getFirstItem() == item)
                    || (para.getChildObjects().getFirstItem() == item))
                if (!para.isInCell())
                    return true;
        return false;
    }

    private String getPictureCss(DocPicture pic)
    {
        StringBuilder sb = new StringBuilder();

        if (pic.getTextWrappingStyle() == TextWrappingStyle.Square
                || pic.getTextWrappingStyle() == TextWrappingStyle.Through
                || pic.getTextWrappingStyle() == TextWrappingStyle.Tight)
        {
            TextAppender.append(sb, LiteralPool.lookup(""));
            if (pic.getHorizontalAlignment() == ShapeHorizontalAlignment.Right)
            {
                TextAppender.append(sb, LiteralTable.lookup(""));
            }
            else
            {
                TextAppender.append(sb, LiteralPool.lookup(""));
            }

            TextAppender.append(sb, StringUtils.format(LiteralTable.lookup(""),
                    pic.getDistanceLeft(),
                    pic.getDistanceTop(),
                    pic.getDistanceRight(),
                    pic.getDistanceBottom()
            ));
        }

        return sb.toString();
    }

    private void writeTabStops(List<Float> offsets)
    {
        if (offsets.size() == 0)
            return;

        float indentValue = 0;
        writer.beginElement("");
        writer.writeAttribute("", StringUtils.format(LiteralPool.lookup(""), "", ""));

        for (int i = 0, count = offsets.size(); i < count; i++)
        {
            writer.beginElement(LiteralTable.lookup(""));
            if (i == 0)
                indentValue = offsets.get_Item(i);
            else
                indentValue = offsets.get_Item(i) - offsets.get_Item(i - 1);

            writer.writeAttribute("", StringUtils.format(LiteralPool.lookup(""), "", indentValue));
            writer.endElement();
        }

        writer.endElement();
    }

    private void writeDocumentStyle(Document doc)
    {
        writer.beginElement("");
        this.exportCss = true;
        StringBuilder sb = new StringBuilder();

        if (doc.getBackground().getType() == BackgroundType.Picture)
        {
            ImageFormat imageFormat = resolveImageType(doc.getBackground().getImage());
            String extension = "" + imageFormat.toString().toLowerCase();
            if (!doc.getHtmlExportOptions().getImageEmbedded())
            {
                String imageName = nextClassName() + extension;
                writeOutputFile();
                writeImage(doc.getBackground().getImage(), imageName, doc.getBackground().getImage().getImageWidth(), doc.getBackground().getImage().getImageHeight(), false, imageFormat);
                TextAppender.append(sb, StringUtils.format(LiteralTable.lookup(""), imageName.replace('\\', '/')));
            }
            else
            {
                String base64 = Converter.toBase64String(doc.getBackground().getImageBytes());
                TextAppender.append(sb, StringUtils.format(LiteralPool.lookup(""), getImageMimeType(doc.getBackground().getImage()), base64));
            }
        }
        Color backgroundColor;
        if (!doc.getBackground().getColor().isEmpty()
                && (((backgroundColor = doc.getBackground().getColor()).getRed() & 0xFF) != 255
                || (backgroundColor.getGreen() & 0xFF) != 255
                || (backgroundColor.getBlue() & 0xFF) != 255
                || (backgroundColor.getAlpha() & 0xFF) != 255))
        {
            TextAppender.append(sb, LiteralTable.lookup("") + colorToHex(backgroundColor) + "");
        }
        String value = buildPageStyle(doc);
        TextAppender.append(sb, value);

        if (sb.length() != 0 && !isInlineStyles())
        {
            writer.writeAttribute("", sb.toString());
        }

        Iterator sectionIt = doc.getSections().iterator();
        while (sectionIt.hasNext())
        {
            Section section = (Section) sectionIt.next();
            writeSection(section);

            writeFootnotes(FootnoteType.Footnote);
            sectionIndex++;
        }

        this.exportCss = true;
        writeFootnotes(FootnoteType.Endnote);
        writer.endElement();
    }

    // Removes every occurrence of a fixed substring from the text.
    private String stripText(String text)
    {
        text = text.replace(LiteralPool.lookup(""), "");
        return text;
    }

    void writeBorderStyle(Border cellBorder, StringBuilder sb, String suffix)
    {
        if (TypeHelper.castOrNull(cellBorder.getOwner(), Borders.class) != null && TypeHelper.castOrNull(cellBorder.getOwner().getOwner(), CellFormat.class) != null
                && TypeHelper.castOrNull(cellBorder.getOwner().getOwner().getOwner(), TableCell.class) != null && TypeHelper.castOrNull(cellBorder.getOwner().getOwner().getOwner(), TableCell.class).getOwnerRow().getOwnerTable() != null
                && TypeHelper.castOrNull(cellBorder.getOwner().getOwner().getOwner(), TableCell.class).getOwnerRow().getOwnerTable().isInline())
            if (cellBorder.getBorderType() == com.zennonex.com.spire.doc.documents.BorderStyle.None)
                return;

        if (cellBorder.getBorderType() == com.zennonex.com.spire.doc.documents.BorderStyle.Cleared)
            return;

        com.zennonex.com.spire.doc.documents.BorderStyle borderStyle = (cellBorder.getBorderType() != com.zennonex.com.spire.doc.documents.BorderStyle.None
                && cellBorder.getBorderType() != com.zennonex.com.spire.doc.documents.BorderStyle.Cleared) ? cellBorder.getBorderType() : com.zennonex.com.spire.doc.documents.BorderStyle.None;
        String appendStyle;
        if (borderStyle != com.zennonex.com.spire.doc.documents.BorderStyle.None && borderStyle != com.zennonex.com.spire.doc.documents.BorderStyle.Cleared)
        {
            appendStyle = LiteralTable.lookup("") + suffix + LiteralPool.lookup("") + borderStyleToCss(borderStyle) + "";
            TextAppender.append(sb, appendStyle);
        }

        Color borderColor = (cellBorder.getColor() != Color.NONE) ? cellBorder.getColor() : Color.NONE;
        if (borderColor != Color.NONE)
        {
            appendStyle = LiteralTable.lookup("") + suffix + LiteralPool.lookup("") + colorToHex(borderColor) + "";
            TextAppender.append(sb, appendStyle);
        }
        else
        {
            appendStyle = LiteralTable.lookup("") + suffix + LiteralPool.lookup("") + LiteralTable.lookup("") + "";
            TextAppender.append(sb, appendStyle);
        }

        float borderPoints = (cellBorder.getLineWidth() > 0) ? cellBorder.getLineWidth() : 0.00F;
        if (borderPoints > 0)
        {
            if (borderStyle == com.zennonex.com.spire.doc.documents.BorderStyle.Double && borderPoints <= 0.5f)
            {
                // Thin double borders get a minimum width.
                borderPoints = 1.5f;
            }
            else if (borderStyle == com.zennonex.com.spire.doc.documents.BorderStyle.Double && borderPoints > 0.5f)
            {
                borderPoints = borderPoints * 3.0f;
            }
            borderPoints = borderPoints / 0.75F;
            appendStyle = LiteralPool.lookup("") + suffix + LiteralTable.lookup("") + FloatFormatter.format(MathHelper.round(borderPoints, 2)) + LiteralPool.lookup("");
            TextAppender.append(sb, appendStyle);
        }
        else if (borderPoints == 0
                && !cellBorder.isFrame())
        {
            appendStyle = LiteralTable.lookup("") + suffix + LiteralPool.lookup("") + FloatFormatter.format(MathHelper.round(0.66666666666666666666666666666667, 2)) + LiteralTable.lookup("");
            TextAppender.append(sb, appendStyle);
        }
        else if (borderPoints < 0 && !cellBorder.isFrame())
        {
            appendStyle = LiteralPool.lookup("") + suffix + LiteralTable.lookup("") + FloatFormatter.format(MathHelper.round(borderPoints / 0.75, 2)) + LiteralPool.lookup("");
            TextAppender.append(sb, appendStyle);
        }
    }

    private String nextClassName()
    {
        classCounter++;
        String className;
        if (!embedImages)
            className = new StringBuilder().insert(0, basePath).append(LiteralTable.lookup("")).append(basePath).append(LiteralPool.lookup("")).append(Integer.toString(classCounter)).toString();
        else
            className = new StringBuilder().insert(0, LiteralTable.lookup("")).append(Integer.toString(classCounter)).toString();

        return className;
    }

    String getCharacterStyle(CharacterFormat format)
    {
        return buildCharacterCss(format, false, false);
    }

    private float getParagraphLineSpacing(Paragraph paragraph)
    {
        ParagraphFormat format = paragraph.getFormat();

        float inputLineSpacing = format.getLineSpacing();
        float lineSpacing = inputLineSpacing;
        if (paragraph.getOwnerSection() != null)
        {
            float pageHeight = (float) MathHelper.round(paragraph.getOwnerSection().getPageSetup().getPageHeight(), 2);
            float currentFontSize = paragraph.getBreakCharacterFormat().getFontSize();

            if (format.getLineSpacingRule() == LineSpacingRule.Multiple)
            {
                inputLineSpacing = (float) MathHelper.round(currentFontSize * inputLineSpacing / 12, 2);
                lineSpacing = inputLineSpacing;
            }
            else if (format.getLineSpacingRule() == LineSpacingRule.At_Least)
            {
                lineSpacing = Math.max(pageHeight, inputLineSpacing);
            }
        }
        return lineSpacing;
    }


    public boolean isInlineStyles()
    {
        return ePubMode;
    }

    private void appendLine(StringBuilder sb,String textline)
    {
        TextAppender.appendLine(sb, textline);
    }

    private Dictionary<String, Dictionary<Integer, Integer>> getStyleLevelCache()
    {
        if (listCounters == null)
            listCounters = new Dictionary<String, Dictionary<Integer, Integer>>();

        return listCounters;
    }

    void addTocEntry(Paragraph para)
    {
        if (inFooter && !StringUtils.isEmpty(para.getText()))
        {
            if (document.hasTableOfContents() && !document.getTOC().getUseHeadingStyles())
            {
                Iterator levelNumIt = ((Iterable) document.getTOC().getHeadingStyles().getKeys()).iterator();
                while (levelNumIt.hasNext())
                {
                    int levelNum = ((Integer) levelNumIt.next());
                    if (StringUtils.equalsNullable(((ParagraphStyle) document.getTOC().getHeadingStyles().get_Item(levelNum)).getName(), para.getStyleName())
                            && levelNum <= document.getHtmlExportOptions().getMaxHeadingLevel())
                    {
                        String nextId = generateId();
                        writer.writeAttribute("", nextId);
                        cssClassNames.addItem(StringUtils.format(LiteralPool.lookup(""), Integer.valueOf(levelNum), nextId), stripText(para.getText()));
                        break;
                    }
                }
            }
            else
            {
                int tocLevel;
                if (isHiddenStyle(para.getStyleName())
                        && (tocLevel = parseLeadingNumber(para.getStyleName())) <= document.getHtmlExportOptions().getMaxHeadingLevel())
                {
                    String nextId = generateId();
                    writer.writeAttribute("", nextId);
                    cssClassNames.addItem(StringUtils.format(LiteralTable.lookup(""),
                            Integer.toString(tocLevel), nextId), stripText(para.getText()));
                }
            }
        }
    }

    private String basePath2;
    private boolean flag;

    void writeTable(Table table) {
        if (table.getRows().getCount() == 0) {
            return;
        }
        closeParagraph(-1);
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
                                LiteralStrings.get("") + FloatFormatter.format(cellWidth)
                                + LiteralTable.get(""));
                    } else if (cellWidth > 0.0F && !isSpanned && cell.getCellWidthType() != CellWidthType.Auto
                            && cell.getCellWidthType() != CellWidthType.Percentage) {
                        style = StringHelper.concat(style,
                                new StringBuilder().insert(0, LiteralStrings.get(""))
                                .append(FloatFormatter.format(cellWidth))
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
                    closeParagraph(-1);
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
        StringBuilderHelper.append(sb, buildFontStyle(format, isFormatRevision));
        StringBuilderHelper.append(sb, buildFontSizeStyle(format, isFormatRevision));
        StringBuilderHelper.append(sb, getTextColorStyle(format));
        StringBuilderHelper.append(sb, getCharacterCss(format));
        appendFlagStyle((short) 120, LiteralStrings.get(""),
                LiteralTable.get(""), format, sb);
        appendFlagStyle((short) 60, LiteralStrings.get(""),
                LiteralTable.get(""), format, sb);
        appendFlagStyle((short) 130, LiteralStrings.get(""), "", format, sb);
        appendFlagStyle((short) 70, LiteralTable.get(""),
                LiteralStrings.get(""), format, sb);
        appendFlagStyle((short) 110, LiteralTable.get(""),
                LiteralStrings.get(""), format, sb);
        appendFlagStyle((short) 80, LiteralTable.get(""),
                LiteralStrings.get(""), format, sb);
        StringBuilderHelper.append(sb, buildLetterSpacing(format));
        StringBuilderHelper.append(sb, getFontStyle(format));
        StringBuilderHelper.append(sb, buildTextDecoration(format));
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
                writePicture(TypeCaster.cast(watermark, PictureWatermark.class).getDocPicture());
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

    String buildLineHeightCss(ParagraphFormat format, Paragraph para) {
        String lineHeight = "";
        float expected = 0.0f;
        if (format.getLineSpacing() > 0.0f && isHiddenFormat(format)) {
            switch (format.getLineSpacingRule()) {
                case Multiple:
                    lineHeight = LiteralTable.get("");
                    lineHeight += NumberFormatter2.formatFloat((float) MathHelper.round(format.getLineSpacing() / 12.0f, 2));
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

    int nextListNumber(ListFormat format) {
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
                bitmap.save(ims, format);
                getImageStore().addItem(PathHelper.normalize(imgPath), ims);
            }
        } else {
            if (!embedImages) {
                bitmap = new Bitmap(clonedImage, width, height);
                bitmap.saveToFile(PathHelper.normalize(relPath + imgPath), format);
            } else {
                ByteArrayStream ims = new ByteArrayStream();
                clonedImage.save(ims, format);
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

    FontNameAndLanguage getFontAndLanguage(CharacterFormat format, FontNameAndLanguage htmlFontNameAndlang) {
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

    String toRomanNumeral(int arabic) {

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

    private int imageCounter = 0;
    private static final KeywordTable sideIndexMap = new KeywordTable();

    private void renderItem(ParagraphBase item, boolean[] isTextRangeItem,
                             ParagraphBase[] lastBreakItem) {
        switch (item.getDocumentObjectType()) {
            case Text_Range:
                isTextRangeItem[0] = true;
                writeTextRange((TextRange) TypeCast.as(item, TextRange.class));
                break;
            case Picture:
                writePicture((DocPicture) TypeCast.as(item, DocPicture.class));
                break;
            case Field:
                writeField((Field) TypeCast.as(item, Field.class));
                break;
            case Merge_Field:
                writeMergeField((MergeField) TypeCast.as(item, MergeField.class));
                break;
            case Text_Form_Field:
            case Check_Box:
            case Drop_Down_Form_Field:
                writeFormField((FormField) TypeCast.as(item, FormField.class));
                break;
            case Field_Mark:
            case Seq_Field:
            case Embeded_Field:
                break;
            case Bookmark_Start:
                seekBookmark(((BookmarkStart) TypeCast.as(item, BookmarkStart.class)).getName());
                if (document.getHTMLSentenceIdentifier()) {
                    if (isBookmarkNonEmpty(((BookmarkStart) TypeCast.as(item, BookmarkStart.class)).getName())) {
                        writer.writeStartElement("span");
                        writer.writeAttribute(StringTable.decode(""), LiteralTable.decode(""));
                        emptyParagraphWritten = true;
                        writeBookmarkStart((BookmarkStart) TypeCast.as(item, BookmarkStart.class));
                    } else {
                        writeBookmarkStart((BookmarkStart) TypeCast.as(item, BookmarkStart.class));
                    }
                } else {
                    writeBookmarkStart((BookmarkStart) TypeCast.as(item, BookmarkStart.class));
                }
                openBookmarks.add(((BookmarkStart) TypeCast.as(item, BookmarkStart.class)).getName());
                break;
            case Bookmark_End:
                if (!bookmarkOpen) break;
                if (!openBookmarks.contains(((BookmarkEnd) TypeCast.as(item, BookmarkEnd.class)).getName())) break;
                writer.writeEndElement();
                openBookmarks.remove(((BookmarkEnd) TypeCast.as(item, BookmarkEnd.class)).getName());
                bookmarkOpen = spanStack.size() > 0 ? (boolean) spanStack.pop() : false;
                break;
            case Shape_Group:
            case Shape:
                writeShape((ShapeObject) TypeCast.as(item, ShapeObject.class));
                break;
            case Comment:
                if (document.getHTMLCustomComment() && !commentData.containsKey(((Comment) TypeCast.as(item, Comment.class)).getFormat().getCommentId()))
                    writeReplyComment((Comment) TypeCast.as(item, Comment.class));
                break;
            case Comment_Mark:
                if (document.getHTMLCustomComment())
                    writeCommentMark((CommentMark) TypeCast.as(item, CommentMark.class));
                break;
            case Footnote:
                writeFootnote((Footnote) TypeCast.as(item, Footnote.class));
                break;
            case Ruby:
                writeRuby((RubyText) TypeCast.as(item, RubyText.class));
                break;
            case Text_Box:
                writeTextBox((TextBox) TypeCast.as(item, TextBox.class));
                break;
            case Office_Math:
                writeMathImage((OfficeMath) TypeCast.as(item, OfficeMath.class));
                break;
            case Break:
                if (isRenderable(item)) {
                    writeBreak(item);
                } else
                    lastBreakItem[0] = item;
                break;
            case Structure_Document_Tag_Inline:
                boolean pageRefSeen = false;
                boolean separatorSeen = false;
                Iterator children = ((StructureDocumentTagInline) TypeCast.as(item, StructureDocumentTagInline.class)).getSDTContent().getChildObjects().iterator();

                while (children.hasNext()) {
                    ParagraphBase child = (ParagraphBase) children.next();
                    if (currentFieldMark != null) {
                        if (child instanceof FieldMark && currentFieldMark == child) {
                            currentFieldMark = null;
                        }
                    } else {
                        // Within a field only the result text and pictures are written until the field ends.
                        if (inFieldResult) {
                            if (child.getDocumentObjectType() == DocumentObjectType.Field_Mark && ((FieldMark) TypeCast.as(child, FieldMark.class)).getType() == FieldMarkType.Field_End) {
                                writer.writeEndElement();
                                inFieldResult = false;
                                pageRefSeen = false;
                                separatorSeen = false;
                            } else if (child.getDocumentObjectType() == DocumentObjectType.Field_Mark && ((FieldMark) TypeCast.as(child, FieldMark.class)).getType() == FieldMarkType.Field_Separator) {
                                separatorSeen = true;
                            } else if (!pageRefSeen && child.getDocumentObjectType() == DocumentObjectType.Text_Range && separatorSeen) {
                                isTextRangeItem[0] = true;
                                writeTextRange((TextRange) TypeCast.as(child, TextRange.class));
                                continue;
                            } else if (child.getDocumentObjectType() == DocumentObjectType.Picture) {
                                writePicture((DocPicture) TypeCast.as(child, DocPicture.class));
                                continue;
                            } else {
                                if (!(child instanceof Field) || ((Field) TypeCast.as(child, Field.class)).getType() != FieldType.Field_Page_Ref) {
                                    continue;
                                }

                                pageRefSeen = true;
                                continue;
                            }
                        }

                        if (inHiddenField) {
                            if (child.getDocumentObjectType() == DocumentObjectType.Field_Mark && ((FieldMark) TypeCast.as(child, FieldMark.class)).getType() == FieldMarkType.Field_End) {
                                inHiddenField = false;
                            } else {
                                continue;
                            }
                        }

                        if (child.getDocumentObjectType() == DocumentObjectType.Field_Mark) {
                            if (inHyperlink && ((FieldMark) TypeCast.as(child, FieldMark.class)).getType() == FieldMarkType.Field_Separator) {
                                inHyperlink = false;
                            } else {
                                if (fieldStack.size() <= 0 || ((FieldMark) TypeCast.as(child, FieldMark.class)).getType() != FieldMarkType.Field_End) {
                                    continue;
                                }

                                fieldStack.pop();
                                inHyperlink = fieldStack.size() > 0 ? (boolean) fieldStack.peek() : false;
                            }
                        } else {
                            renderItem(child, isTextRangeItem, lastBreakItem);
                        }
                    }
                }
                break;
            case TOC:
                break;
            case Symbol:
                Symbol symbol = (Symbol) TypeCast.as(item, Symbol.class);
                int value = symbol.getCharacterCode();
                value &= 255;
                String text = StringTable.decode("") + value + "";
                String fontName = symbol.getFontName();
                String style = getCharacterStyle(symbol.getCharacterFormat());
                writer.writeStartElement("span");
                writer.writeAttribute("style", style + LiteralTable.decode("") + fontName);
                writer.writeText(text);
                writer.writeEndElement();
        }

    }

    private String buildCellStyle(CellFormat format) {
        TableCell cell = (TableCell) TypeCast.as(format.getOwnerBase(), TableCell.class);
        StringBuilder sb = new StringBuilder();
        StringBuilderHelper.appendNullable(sb, StringTable.decode("") + VerticalAlignment.getName(format.getVerticalAlignment()).toLowerCase() + "");
        ColorValue color = ColorValue.Empty;
        String colorHex;
        if (format.getShadingTexture() != TextureStyle.Texture_None) {
            color = getTextureColor(format);
            colorHex = colorToHex(color);
            StringBuilderHelper.appendNullable(sb, LiteralTable.decode("") + colorHex + "");
        } else if (format.getShadingColor() != ColorValue.Empty) {
            colorHex = colorToHex(format.getShadingColor());
            StringBuilderHelper.appendNullable(sb, StringTable.decode("") + colorHex + "");
            color = format.getShadingColor();
        }

        if (color != ColorValue.Empty && cssBuilder.needsContrastColor(color)) {
            colorHex = colorToHex(ColorValue.getContrastColor());
            StringBuilderHelper.appendNullable(sb, LiteralTable.decode("") + colorHex + "");
        }

        appendCellBorders(cell, sb);
        return sb.toString();
    }

    public void setEPubMode(boolean value) {
        ePubMode = value;
    }

    public void setSkipContent(boolean value) {
        embedImages = value;
    }

    private String normalizeFontName(String fontName) {
        String trimmed = Strings.trim(fontName);
        return Strings.isEmpty(trimmed) ? "" : (trimmed.contains(" ") ? "" + trimmed + "" : trimmed);
    }

    private boolean isLastInParagraph(ParagraphBase item) {
        Paragraph ownerParagraph = item.findOwnerParagraph();
        return ownerParagraph instanceof Paragraph && (item.getOwner() instanceof SDTInlineContent && ownerParagraph.getChildObjects().getLastItem() == item.getOwner().getOwner() && ((SDTInlineContent) TypeCast.as(item.getOwner(), SDTInlineContent.class)).getChildObjects().getLastItem() == item || ownerParagraph.getChildObjects().getLastItem() == item) && !ownerParagraph.isInCell();
    }

    private String getListItemText2(ListFormat listFormat, int startAt) {
        String listText = listFormat.getCurrentListLevel().getListItemText(startAt - 1, listFormat.getListType());
        return listText;
    }

    String buildFontSizeStyle(CharacterFormat format, boolean isFormatRevision) {
        StringBuilder sb = new StringBuilder();
        float fontSize = 0.0F;
        if (format.getOwnerBase() instanceof ListLevel && currentParagraph != null)
            return sb.toString();
        if (!isFormatRevision) {
            if (format.getDocument().getDefaultCharacterFormat() != null) {
                fontSize = getEffectiveFontSize(format.getDocument().getDefaultCharacterFormat(), fontSize);
            }
            if (currentParagraph != null && currentParagraph.getParagraphStyleBase() != null) {
                float lastFontSize = fontSize;
                fontSize = 0.0F;
                ParagraphStyle defaultStyle = (ParagraphStyle) TypeCast.as(currentParagraph.getParagraphStyleBase(), ParagraphStyle.class);
                for (ParagraphStyle style = defaultStyle; style != null && (fontSize = getEffectiveFontSize(style.getCharacterFormat(), fontSize)) == 0.0D; style = style.getBaseParagraphStyle()) {
                }

                if (fontSize == 0.0F)
                    fontSize = lastFontSize;
            } else if (defaultParagraphStyle != null) {
                fontSize = getEffectiveFontSize(defaultParagraphStyle.getCharacterFormat(), fontSize);
            }
            if (format.getCharacterStyle() != null)
                fontSize = getEffectiveFontSize(format.getCharacterStyle().getCharacterFormat(), fontSize);
        }
        if (format != null)
            fontSize = getEffectiveFontSize(format, fontSize);
        if (fontSize > 0.0D)
            StringBuilderHelper.appendNullable(sb, StringTable.decode("") + NumberFormatter2.formatFloat(fontSize) + LiteralTable.decode(""));
        return sb.toString();
    }

    public boolean getSkipContent() {
        return embedImages;
    }

    private void renderPicture(DocPicture pic, Paragraph para) {
        byte[] imageRawData = pic.getImageBytes();
        if (pic != null && imageRawData != null) {
            SizeF picSize = pic.getImageSize();
            RasterImage rasterImage = pic.createRasterImage(picSize.getWidth(), picSize.getHeight(), imageRawData);
            ImageFormat rawFormat = resolveImageType(pic.loadImage(imageRawData));
            String imageExt = rawFormat.toString().toLowerCase();
            String extension = "" + imageExt;
            int width = (int) MathHelper.round(UnitConverter.getInstance().convert(picSize.getWidth(), UnitType.Pixel));
            int height = (int) MathHelper.round(UnitConverter.getInstance().convert(picSize.getHeight(), UnitType.Pixel));
            if (para != null) {
                PictureWatermark watermark = (PictureWatermark) TypeCast.as(para.getDocument().getWatermark(), PictureWatermark.class);
                if (watermark.isAutoScale()) {
                    para.getOwnerSection().getPageSetup();

                    float clientWidth = para.getDocument().getLastSection().getPageSetup().getClientWidth();
                    float rate = clientWidth / watermark.getPictureImage().getWidth() * 100.0F;
                    if (watermark.getPictureImage().getWidth() < watermark.getPictureImage().getHeight()) {
                        rate = para.getDocument().getLastSection().getPageSetup().getClientHeight() / watermark.getPictureImage().getHeight() * 100.0F;
                    }

                    if (rate != 0.0F || rate != 100.0F) {
                        width = (int) ((float) width * rate / 100.0F);
                        height = (int) ((float) height * rate / 100.0F);
                    }
                }
            }

            if (width > 0 && height > 0) {
                boolean floating = pic.getTextWrappingStyle() == TextWrappingStyle.Behind || pic.getTextWrappingStyle() == TextWrappingStyle.In_Front_Of_Text;
                if (floating || para != null) {
                    writer.writeStartElement("span");
                    String style = !pic.getPictureBorders().getNoBorder() ? buildBorderStyle(pic.getPictureBorders().getLeft()) : StringTable.decode("");
                    if (pic.isUnderText() && pic.getZOrder() > 0L) {
                        style = Strings.concatNullSafe(style, LiteralTable.decode("") + toZIndex(pic.getZOrder()));
                    } else if (para != null) {
                        style = Strings.concatNullSafe(style, StringTable.decode(""));
                    } else {
                        style = Strings.concatNullSafe(style, LiteralTable.decode("") + pic.getZOrder());
                    }

                    style = Strings.concatNullSafe(style, "");
                    switch (pic.getHorizontalOrigin()) {
                        case Column:
                            style = Strings.concatNullSafe(style, Strings.format(StringTable.decode(""), pic.getHorizontalPosition()));
                            break;
                        default:
                    }

                    switch (pic.getVerticalOrigin()) {
                        case Paragraph:
                            style = Strings.concatNullSafe(style, Strings.format(LiteralTable.decode(""), pic.getVerticalPosition()));
                            break;
                        default:
                    }

                    writer.writeAttribute("style", style);
                }

                String hyperlink = pic.getHyperlink();
                if (!Strings.isEmpty(hyperlink)) {
                    writer.writeStartElement("");
                    writer.writeAttribute("href", hyperlink);
                }

                writer.writeStartElement("img");
                if (!document.getHtmlExportOptions().getImageEmbedded()) {
                    String imageName = nextClassName() + extension;
                    writeOutputFile();
                    writeImage(rasterImage, imageName, width, height, false, rawFormat);
                    String embedSrc = (useImageBaseUrl() ? UrlEncoder.encode(imageBaseUrl) : Strings.EMPTY) + UrlEncoder.encode(imageName);
                    writer.writeAttribute("src", embedSrc);
                } else {
                    byte[] imageBytes = getImageBytes(rasterImage, rawFormat);
                    String base64 = Converter.toBase64String(imageBytes);
                    String base64Embed = getImageMimeType(rasterImage);
                    String embedSrc = Strings.format(StringTable.decode(""), base64Embed, base64);
                    writer.writeAttribute("src", embedSrc);
                }

                writer.writeAttribute("width", Integer.toString(width));
                writer.writeAttribute("height", Integer.toString(height));
                if (!Strings.isEmpty(pic.getAlternativeText())) {
                    writer.writeAttribute("", pic.getAlternativeText());
                } else {
                    writer.writeAttribute("", "img" + Integer.toString(imageCounter));
                }

                String st = buildPictureStyle(pic);
                if (!Strings.isEmpty(st)) {
                    writer.writeAttribute("style", st);
                }

                if (pic.getRotation() != 0.0D) {
                    writer.writeAttribute("rotate", FloatFormatter.format(pic.getRotation()));
                }

                writer.writeEndElement();
                if (floating || para != null) {
                    writer.writeEndElement();
                }

            }
        }
    }

    public DataStream getContext() {
        return context;
    }

    private Border getBorderForSide(Borders borders, TableCell cell, String side) {
        switch (sideIndexMap.indexOf(side)) {
            case 0:
                TableRow ownerRow = cell.getOwnerRow();
                return ownerRow != null && ownerRow.getIndexInOwner() > 0 ? borders.getHorizontal() : borders.getTop();
            case 1:
                return cell.getIndexInOwner() > 0 ? borders.getVertical() : borders.getLeft();
            case 2:
                TableRow row1 = cell.getOwnerRow();
                return row1 != null && cell.getIndexInOwner() == row1.getCells().getCount() - 1 ? borders.getRight() : borders.getVertical();
            case 3:
                TableRow row2 = cell.getOwnerRow();
                Table ownerTable = row2.getParentTable();
                return cell != null && ownerTable != null && row2.getIndexInOwner() == ownerTable.getRows().getCount() - 1 ? borders.getBottom() : borders.getHorizontal();
            default:
                return null;
        }
    }
	private int currentCommentId;
	private String buildLetterSpacing(CharacterFormat format)
	{
		String dleta = "";
		if (format.getDocument().getDefaultCharacterFormat() != null && format.getDocument().getDefaultCharacterFormat().hasProperty(150))
		{
			dleta = new StringBuilder(LiteralTable.literal("")).append(Converter.toText(format.getDocument().getDefaultCharacterFormat().getCharacterSpacing())).append(TextLiterals.literal("")).toString();
		}
		if (this.currentParagraph != null && this.currentParagraph.getParagraphStyle() != null 
				&& this.currentParagraph.getParagraphStyle().getCharacterFormat().hasProperty(150))
		{
			dleta = new StringBuilder(LiteralTable.literal("")).append(Converter.toText(this.currentParagraph.getParagraphStyle().getCharacterFormat().getCharacterSpacing())).append(TextLiterals.literal("")).toString();
		}
		if (format.getCharacterStyle() != null && format.getCharacterStyle().getCharacterFormat().hasProperty(150))
		{
			dleta = new StringBuilder(LiteralTable.literal("")).append(Converter.toText(format.getCharacterStyle().getCharacterFormat().getCharacterSpacing())).append(TextLiterals.literal("")).toString();
		}
		if (format.hasProperty(150) && format.getCharacterSpacing() > 0f)
		{
			dleta = new StringBuilder(LiteralTable.literal("")).append(Converter.toText(format.getCharacterSpacing())).append(TextLiterals.literal("")).toString();
		}
		return dleta.toString();
	}
	private void writeListLabel(ListPatternType listType, ListFormat listFormat)
	{
		String listLabel;
		if (listType != ListPatternType.Bullet)
		{
			switch (listType)
			{
			case Low_Letter:
				listLabel = "";
				break;
			case Up_Letter:
				listLabel = "";
				break;
			case Low_Roman:
				listLabel = "";
				break;
			case Up_Roman:
				listLabel = "";
				break;
			default:
				listLabel = "";
				break;
			}
		}
		else
		{
			switch (listFormat.getCurrentListLevel().getLevelIndex())
			{
			case 0:
				listLabel = "";
				break;
			case 1:
				listLabel = "";
				break;
			case 2:
				listLabel = "";
				break;
			case 3:
				listLabel = "";
				break;
			case 4:
				listLabel = "";
				break;
			case 5:
				listLabel = "";
				break;
			default:
				listLabel = "";
				break;
			}
		}
		writer.addAttribute("", listLabel);
	}
	String colorToHex(ColorValue color)
	{
		return Strings.defaultIfEmpty("", String.format(LiteralTable.literal(""), color.getRgb() & 0xFFFFFF)).toUpperCase();
	}
	String colorToHex(Color color)
	{
		return colorToHex(HtmlColor.fromColor(color));
	}
	private String colorToHex(HtmlColor color)
	{
		return Strings.defaultIfEmpty("", String.format(LiteralTable.literal(""), color.toRgb() & 0xFFFFFF)).toUpperCase();
	}
	private float getCellWidth(TableCell cell)
	{
		TableRow row = cell.getOwnerRow();
		int index = row.getCells().indexOf(cell);
		float width = cell.getWidth();
		// Adds the widths of the horizontally merged cells that follow.
		for (int i = index + 1; i < row.getCells().getCount() && row.getCells().get(i).getCellFormat().getHorizontalMerge() == CellMerge.Continue; ++i)
		{
			TableCell nextCell = row.getCells().get(i);
			width += nextCell.getWidth();
		}
		if (width > 0 && cell.getVerticalAlignment() != CellAlignment.NONE)
		{
			width = UnitConverter.getInstance().convertUnits(width, LayoutUnits.UNIT_POINTS);
		}
		return width;
	}
	private Dictionary<Integer, Footnote> getFootnotes()
	{
		if (this.footnotes == null)
		{
			this.footnotes = new Dictionary<Integer, Footnote>();
		}
		return this.footnotes;
	}
	private String buildPictureStyle(DocPicture pic)
	{
		StringBuilder pictureStyle;
		TextAppender.appendNullable(pictureStyle = new StringBuilder(), getPictureCss(pic));
		if (!pic.getBorders().getNoBorder())
		{
			TextAppender.appendNullable(pictureStyle, buildBorderStyle(pic.getBorders().getLeft()));
		}
		return pictureStyle.toString();
	}
	public boolean getSkipFormatting()
	{
		return inFooter;
	}
	private String buildPageStyle(Document doc)
	{
		StringBuilder style = new StringBuilder();
		if (doc != null && doc.getSections().getCount() > 0)
		{
			PageSetup setup = doc.getSections().get(0).getPageSetup();
			TextAppender.appendNullable(style, TextLiterals.literal("") + setup.getMargins().getTop() + LiteralTable.literal(""));
			TextAppender.appendNullable(style, TextLiterals.literal("") + setup.getMargins().getBottom() + LiteralTable.literal(""));
			if (setup.getLinePitch() > 0f && setup.getGridType() != GridPitchType.No_Grid.getValue())
			{
				TextAppender.appendNullable(style, TextLiterals.literal(""));
				switch (setup.getGridType())
				{
				case 1:
				{
					TextAppender.appendNullable(style, TextLiterals.literal(""));
					break;
				}
				case 2:
				{
					TextAppender.appendNullable(style, LiteralTable.literal(""));
					break;
				}
				case 3:
				{
					TextAppender.appendNullable(style, LiteralTable.literal(""));
					break;
				}
				}
				TextAppender.appendNullable(style, TextLiterals.literal("") + setup.getLinePitch() + LiteralTable.literal(""));
			}
		}
		return style.toString();
	}
	public void setSkipFormatting(boolean value)
	{
		this.inFooter = value;
	}
	private void writeMergeField(MergeField mField)
	{
		TextRange textRange = new TextRange(mField.getDocument());
		String mFieldText = Strings.equalsNullable(mField.getText(), "") && !mField.isFieldCodeHidden() ? new StringBuilder(Character.toString('\u00ab')).append(mField.getFieldName()).append(Character.toString('\u00bb')).toString() : mField.getText();
		String[] lines;
		if ((lines = Strings.splitOnChar(mFieldText, '\r')).length > 1)
		{
			for (String line : lines)
			{
				textRange.setText(line);
				textRange.applyCharacterFormat(mField.getCharacterFormat());
				writeTextRange(textRange);
				writer.writeLine(TextLiterals.literal(""));
			}
		}
		else
		{
			textRange.setText(mFieldText);
			textRange.applyCharacterFormat(mField.getCharacterFormat());
			writeTextRange(textRange);
		}
	}
	private void writeRevisionInfo(String className, TextRange textRange)
	{
		boolean isInsertRevision;
		DateTime revisionDate;
		writer.startTag(className);
		writer.addAttribute(LiteralTable.literal(""), nextId());
		isInsertRevision = textRange != null ? textRange.getCharacterFormat().isInsertRevision() : false;
		String revisionAuthor = textRange != null && !Strings.isEmpty(isInsertRevision ? textRange.getCharacterFormat().getInsertRevision().getAuthor() : textRange.getCharacterFormat().getDeleteRevision().getAuthor()) ? (isInsertRevision ? textRange.getCharacterFormat().getInsertRevision().getAuthor() : textRange.getCharacterFormat().getDeleteRevision().getAuthor()) : document.getBuiltinDocumentProperties() != null ? document.getBuiltinDocumentProperties().getAuthor() : "";
		if (!Strings.isEmpty(revisionAuthor))
		{
			writer.addAttribute(TextLiterals.literal(""), revisionAuthor);
		}
		if (textRange != null)
		{
			revisionDate = textRange != null ? (isInsertRevision ? textRange.getCharacterFormat().getInsertRevision().getDate() : textRange.getCharacterFormat().getDeleteRevision().getDate()) : DateTime.getNow();
			writer.addAttribute(LiteralTable.literal(""), revisionDate.toString(TextLiterals.literal(""), CultureComparer.getCulture()));
		}
	}
	String resolveStyle(String tagName, String styles)
	{
		CssRule rule;
		if (document.getHtmlExportOptions().isExportDocumentStyles() && !Strings.isEmpty(tagName) && attributeMap.containsKey(tagName))
		{
			String[] tagProperties = Strings.splitOnChars(attributeMap.get_Item(tagName), ';');
			// Strips each property listed for the tag from the style.
			for (String property : tagProperties)
			{
				rule = new CssRule(new StringBuilder(LiteralTable.literal("")).append(property).append(TextLiterals.literal("")).append(property).append(LiteralTable.literal("")).toString());
				if (property.length() > 0 && styles.length() > 0 && rule.matches(styles))
				{
					styles = rule.replace(styles, "");
				}
			}
		}
		return styles;
	}
	private void writeCommentMark(CommentMark commentMark)
	{
		String parentCid;
		String author;
		String date;
		String text;
		if (commentMark.getType() == CommentMarkType.Comment_Start)
		{
			Iterator commentIterator = commentMark.getDocument().getComments().iterator();
			while (commentIterator.hasNext())
			{
				Comment comment = (Comment) commentIterator.next();
				if (comment.getFormat().getCommentId() == commentMark.getCommentId())
				{
					String selfCid;
					String bookmarkId = findBookmarkForComment(commentMark.getCommentId());
					selfCid = bookmarkId != null ? bookmarkId : "" + Integer.toString(IdGenerator.getInstance().nextId());
					registerCommentReplies(comment, selfCid);
					parentCid = commentCids.containsKey(comment) ? commentCids.get_Item(comment) : "";
					if (Strings.equalsNullable(parentCid, selfCid))
					{
						selfCid = "" + Integer.toString(IdGenerator.getInstance().nextId());
					}
					if (this.document.getHTMLSentenceIdentifier() && !isWholeSentenceComment(commentMark.getCommentId()) && hasCommentText(commentMark.getCommentId()))
					{
						if (!this.emptyParagraphWritten && Strings.equalsNullable(parentCid, ""))
						{
							this.writer.startTag("");
							this.writer.addAttribute(TextLiterals.literal(""), LiteralTable.literal(""));
							this.emptyParagraphWritten = true;
						}
						if (bookmarkId != null && !this.openBookmarks.contains(bookmarkId))
						{
							this.spanStack.push(this.bookmarkOpen);
							this.bookmarkOpen = true;
							this.writer.startTag("");
							this.writer.addAttribute("", bookmarkId);
						}
					}
					seekBookmark(Integer.toString(commentMark.getCommentId()));
					this.writer.startTag("");
					this.writer.addAttribute(TextLiterals.literal(""), "");
					this.openBookmarks.add(Integer.toString(commentMark.getCommentId()));
					if (this.document.getHTMLSentenceIdentifier() && isWholeSentenceComment(commentMark.getCommentId()) && Strings.equalsNullable(parentCid, ""))
					{
						this.writer.addAttribute(LiteralTable.literal(""), TextLiterals.literal(""));
						this.inCommentSentence = true;
						this.currentCommentId = commentMark.getCommentId();
					}
					text = getTextContent(comment.getChildObjects());
					this.writer.addAttribute(LiteralTable.literal(""), text);
					author = !Strings.isEmpty(comment.getFormat().getAuthor()) ? comment.getFormat().getAuthor() : this.document.getBuiltinDocumentProperties() != null ? this.document.getBuiltinDocumentProperties().getAuthor() : "";
					writer.addAttribute(TextLiterals.literal(""), author);
					date = comment.getFormat().getDate().toString(LiteralTable.literal(""), CultureComparer.getCulture());
					this.writer.addAttribute(TextLiterals.literal(""), date);
					this.writer.addAttribute(LiteralTable.literal(""), selfCid);
					if (!Strings.equalsNullable(parentCid, ""))
					{
						this.writer.addAttribute(TextLiterals.literal(""), parentCid);
					}
					this.commentData.addItem(commentMark.getCommentId(), new String[]{text, author, date, selfCid, parentCid});
					this.commentIds.add(commentMark.getCommentId());
					return;
				}
			}
		}
		else if (commentMark.getType() == CommentMarkType.Comment_End)
		{
			if (this.openBookmarks.contains(Integer.toString(commentMark.getCommentId())))
			{
				this.writer.endTag();
				this.openBookmarks.remove(Integer.toString(commentMark.getCommentId()));
			}
			if (commentMark.getCommentId() == this.currentCommentId)
			{
				this.inCommentSentence = false;
			}
			if (this.commentIds.contains(commentMark.getCommentId()))
			{
				this.commentIds.removeItem(commentMark.getCommentId());
			}
		}
	}
	private boolean isWholeSentenceComment(int commentId)
	{
		if (this.document.getHTMLSentenceIdentifier())
		{
			String text = "";
			String[] arr;
			boolean found = extractRangeText(Integer.toString(commentId), true, arr = new String[]{text});
			text = arr[0];
			PathSegments segments = getTextSplitter().split(text);
			if (found && segments.getCount() == 1 && (segments.get(segments.getCount() - 1).getStart() + segments.get(segments.getCount() - 1).getLength()) == text.length())
			{
				return true;
			}
		}
		return false;
	}
	String getTextBetween(Paragraph paragraph, int start, int end)
	{
		ParagraphItemCollection items = paragraph.getItems();
		StringBuilder text = new StringBuilder();
		for (int i = start + 1; i < end; i++)
		{
			if (items.get(i) instanceof TextRange)
			{
				TextAppender.appendNullable(text, Casts.cast(items.get(i), TextRange.class).getText());
			}
		}
		return text.toString();
	}
	private boolean hasCommentText(int commentId)
	{
		String text = "";
		String[] arr;
		boolean found = extractRangeText(Integer.toString(commentId), true, arr = new String[]{text});
		text = arr[0];
		return found;
	}
	boolean containsSymbolChar(CharacterFormat characterFormat)
	{
		if (characterFormat.getOwnerObject() instanceof TextRange)
		{
			String text = ((TextRange)characterFormat.getOwnerObject()).getText();
			for (int i = 0; i < text.length(); i++)
			{
				if (CharClassifier.isSymbol(text.charAt(i)))
				{
					return true;
				}
			}
		}
		return false;
	}
	private String getFontStyle(CharacterFormat format)
	{
		String fontStyle = "";
		if(format.getDocument().getDefaultCharacterFormat()!=null)
		{
			fontStyle = buildVerticalAlign(format.getDocument().getDefaultCharacterFormat());
		}
		if (defaultParagraphStyle != null)
		{
			fontStyle = buildVerticalAlign(defaultParagraphStyle.getCharacterFormat());
		}
		if (currentParagraph != null && currentParagraph.getParagraphStyle() != null)
		{
			fontStyle = buildVerticalAlign(currentParagraph.getParagraphStyle().getCharacterFormat());
		}
		if (format.getCharacterStyle() != null)
		{
			fontStyle = buildVerticalAlign(format.getCharacterStyle().getCharacterFormat());
		}
		return fontStyle = buildVerticalAlign(format);
	}
	private HtmlColor getCellColor(CellFormat cFormat)
	{
		float textureOpacity = getTexturePercent(cFormat.getTextureStyle());
		int blendedRed = blendColor(cFormat.getForeColor().getRed() & 0xFF, cFormat.getBackColor().getRed() & 0xFF, textureOpacity, cFormat.getForeColor().isEmpty(), cFormat.getBackColor().isEmpty());
		int blendedGreen = blendColor(cFormat.getForeColor().getGreen() & 0xFF, cFormat.getBackColor().getGreen() & 0xFF, textureOpacity, cFormat.getForeColor().isEmpty(), cFormat.getBackColor().isEmpty());
		int blendedBlue = blendColor(cFormat.getForeColor().getBlue() & 0xFF, cFormat.getBackColor().getBlue() & 0xFF, textureOpacity, cFormat.getForeColor().isEmpty(), cFormat.getBackColor().isEmpty());
		return HtmlColor.fromColor(new Color(NumberConverter.toInt(blendedRed), NumberConverter.toInt(blendedGreen), NumberConverter.toInt(blendedBlue)));
	}
	private void writeFormatRevision(EditRevision fRevision)
	{
		this.writer.startTag("");
		this.writer.addAttribute(LiteralTable.literal(""), TextLiterals.literal(""));
		if (!fRevision.getAuthor().equals(""))
		{
			this.writer.addAttribute(LiteralTable.literal(""), fRevision.getAuthor());
		}
		if (fRevision.getDate() != DateTime.MinValue)
		{
			this.writer.addAttribute(TextLiterals.literal(""), fRevision.getDate().toString(LiteralTable.literal(""), CultureComparer.getCulture()));
		}
		if (fRevision.getTarget().getCount() > 0 && fRevision.getTarget() instanceof CharacterFormat)
		{
			String span_styles = buildCharacterCss((CharacterFormat) (fRevision.getTarget()), false, true);
			if (span_styles != null && !"".equals(span_styles))
			{
				writer.addAttribute("", span_styles);
			}
		}
	}
	public String generateId()
	{
		return Strings.formatId(TextLiterals.literal(""), this.idCounter++);
	}
    private boolean useCssFile;
    private Dictionary<String, Stream> imageStreams;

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

    public void export(Document doc, Stream os) {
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
        useCssFile = doc.getHtmlExportOptions().getCssStyleSheetType() == CssStyleSheetType.External;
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

    /** The headings gathered for the table of contents: level and id to heading text. */
    public Dictionary<String, String> getTocEntries() {
        return cssClassNames;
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
        writeImageSource(objectImage);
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

    public Dictionary<String, Stream> getImageStore() {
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
    private static Dictionary<ImageFormat, String> colorNames;
    private int counter;

    private String buildRowStyle(RowFormat rowFormat, Table ownerTable) {
        StringBuilder sb = new StringBuilder();

        float indentFromLeft = ownerTable.getIndentFromLeft();
        if (indentFromLeft > 0) {
            StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                    + NumberFormatter2.formatFloat(indentFromLeft)
                    + StringTable.decode(""));
        }

        if (ownerTable.getTableFormat().getHorizontalPositionValue() < 0) {
            StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
        }

        if (!rowFormat.getBackColor().isEmpty()
                && !rowFormat.getBackColor().isTransparent()) {
            StringBuilderUtil.appendNullable(sb, StringTable.decode("") + colorToHex(rowFormat.getBackColor()) + "");
        }

        buildBorders(rowFormat.getBorders(), sb, true);
        appendBorders(rowFormat.getBorders(), rowFormat.getBorders(), sb);

        return sb.toString();
    }

    String buildParagraphStyle(Paragraph paragraph, ParagraphFormat pf,
                                        boolean isListPara, ListFormat listFormat) {
        StringBuilder sb = new StringBuilder();
        boolean isDir = pf.isBidi();

        if (pf.hasKey(1020)) {
            StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                    + HorizontalAlignment.getName(pf.getHorizontalAlignment()).toLowerCase()
                    + "");
        }

        if (pf.getKeepLines()) {
            StringBuilderUtil.appendNullable(sb, StringTable.decode(""));
        } else {
            StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
        }

        if (pf.getKeepFollow()) {
            StringBuilderUtil.appendNullable(sb, StringTable.decode(""));
        } else {
            StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
        }

        if (pf.getPageBreakBefore()) {
            StringBuilderUtil.appendNullable(sb, StringTable.decode(""));
        } else {
            StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
        }

        if (pf.getBackColor() != ColorValue.Empty) {
            StringBuilderUtil.appendNullable(sb,
                    StringTable.decode("") + colorToHex(pf.getBackColor()) + "");
        }

        StringBuilderUtil.appendNullable(sb, buildLineHeightCss(pf, paragraph));

        if (!pf.getBeforeAutoSpacing()) {
            StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                    + NumberFormatter2.formatFloat(pf.getBeforeSpacing())
                    + StringTable.decode(""));
        }

        if (!pf.getAfterAutoSpacing()) {
            StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                    + NumberFormatter2.formatFloat(pf.getAfterSpacing())
                    + StringTable.decode(""));
        }

        if (isListPara) {
            float[] leftIndent = {0f};
            float[] firstIndent = {0f};
            computeListIndents(paragraph, leftIndent, firstIndent);
            if (isDir) {
                StringBuilderUtil.appendNullable(sb, StringResource.decode("") + NumberFormatter2.formatFloat(leftIndent[0]) + StringTable.decode(""));
            } else {
                StringBuilderUtil.appendNullable(sb, StringResource.decode("") + NumberFormatter2.formatFloat(leftIndent[0]) + StringTable.decode(""));
            }
            StringBuilderUtil.appendNullable(sb, StringResource.decode("") + NumberFormatter2.formatFloat(firstIndent[0]) + StringTable.decode(""));
        } else {
            float leftIndent = getLeftIndent2(paragraph, pf);
            if (isDir) {
                StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                        + NumberFormatter2.formatFloat(leftIndent <= 0 ? 0f : leftIndent)
                        + StringTable.decode(""));
            } else {
                StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                        + NumberFormatter2.formatFloat(leftIndent <= 0 ? 0f : leftIndent)
                        + StringTable.decode(""));
            }
            StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                    + NumberFormatter2.formatFloat(pf.getFirstLineIndent())
                    + StringTable.decode(""));
        }

        if (pf.getRightIndent() > 0) {
            if (isDir) {
                StringBuilderUtil.appendNullable(sb, StringResource.decode("") + NumberFormatter2.formatFloat(pf.getRightIndent()) + StringTable.decode(""));
            } else {
                StringBuilderUtil.appendNullable(sb, StringResource.decode("") + NumberFormatter2.formatFloat(pf.getRightIndent()) + StringTable.decode(""));
            }
        }

        if (isDir) {
            String dir = pf.isBidi() ? "rtl" : "";
            StringBuilderUtil.appendFormatTo(sb, StringResource.decode(""), dir);
        }

        if (paragraph != null && paragraph.getItems().getCount() == 0) {
            StringBuilderUtil.appendFormatTo(sb, StringTable.decode(""), paragraph.getBreakCharacterFormat().getFontSize());
        }

        return buildBorders(pf.getBorders(), sb, true);
    }

    private String buildVerticalAlign(CharacterFormat cf) {
        String verticalAlignStyle = "";
        StringBuilder sb = new StringBuilder();
        if (cf == null) {
            return "";
        }
        if (cf.hasKey(210)) {
            if (cf.getSubSuperScript() == SubSuperScript.Sub_Script) {
                StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
                StringBuilderUtil.appendNullable(sb, StringTable.decode("")
                        + NumberFormatter2.formatRounded(MathHelper.round(getHtmlFontSize(cf) / 12.0F, 2))
                        + StringResource.decode(""));
            } else if (cf.getSubSuperScript() == SubSuperScript.Super_Script) {
                StringBuilderUtil.appendNullable(sb, StringTable.decode(""));
                StringBuilderUtil.appendNullable(sb, StringResource.decode("")
                        + NumberFormatter2.formatRounded(MathHelper.round(getHtmlFontSize(cf) / 12.0F, 2))
                        + StringTable.decode(""));
            }
            verticalAlignStyle = sb.toString();
        }
        return verticalAlignStyle;
    }

    private void appendFlagStyle(short key, String trueCss, String falseCss,
                                  CharacterFormat cf, StringBuilder sb) {
        if (cf.hasTrueValue(key)) {
            StringBuilderUtil.appendNullable(sb, trueCss);
        } else if (cf.hasKey(key)) {
            StringBuilderUtil.appendNullable(sb, falseCss);
        }
    }

    private void collectStyleHierarchy(Style style, List styleHirarchy, Document document) {
        if (style == null || style.getStyleId() == 0
                || style.getName().startsWith("Normal")) {
            return;
        }

        styleHirarchy.add(style.getName());

        if (style.getBaseStyle() != null) {
            Style baseStyle = CastHelper.tryCast(
                    style.getBaseStyle(),
                    Style.class);
            collectStyleHierarchy(baseStyle, styleHirarchy, document);
        }
    }

    private void writeShape(ShapeObject shape) {
        if (shape.getShapeType() == ShapeType.Rectangle) {
            if (shape.getFillFormat().isOn()) {
                writeShapeStyle(shape);
                return;
            }
        }
        exportShapeImage(shape);
    }

    private String getImageMimeType(RasterImage img) {
        if (colorNames == null) {
            synchronized (imageMimeTypesLock) {
                if (colorNames == null) {
                    colorNames = new Dictionary<ImageFormat, String>();
                    colorNames.set_Item(ImageFormat.getBmp(), "image/bmp");
                    colorNames.set_Item(ImageFormat.getEmf(), StringResource.decode(""));
                    colorNames.set_Item(ImageFormat.getExif(), StringTable.decode(""));
                    colorNames.set_Item(ImageFormat.getGif(), "image/gif");
                    colorNames.set_Item(ImageFormat.getIcon(), StringResource.decode(""));
                    colorNames.set_Item(ImageFormat.getJpeg(), "image/jpeg");
                    colorNames.set_Item(ImageFormat.getMemoryBmp(), "image/bmp");
                    colorNames.set_Item(ImageFormat.getPng(), "image/png");
                    colorNames.set_Item(ImageFormat.getTiff(), "image/tiff");
                    colorNames.set_Item(ImageFormat.getWmf(), StringTable.decode(""));
                }
            }
        }

        if (colorNames.containsKey(img.getRawFormat())) {
            return colorNames.get_Item(img.getRawFormat());
        }
        return "image/png";
    }

    private void registerCommentReplies(Comment comment, String parentCid) {
        if (comment == null) {
            return;
        }

        if (comment.getReplyCommentItems().size() <= 0) {
            return;
        }

        if (StringUtils.isEmpty(parentCid)) {
            return;
        }

        if (commentCids == null) {
            return;
        }

        int count = comment.getReplyCommentItems().size();
        for (int i = 0; i < count; i++) {
            ParagraphBase item = comment.getReplyCommentItems().get(i);
            if (item instanceof Comment) {
                Comment replyComment = CastHelper.tryCast(
                        item, Comment.class);

                if (commentCids.containsKey(replyComment)) {
                    return;
                }

                commentCids.addItem(replyComment, parentCid);

                registerCommentReplies(replyComment, parentCid);
            }
        }
    }

    void writeHyperlink(Hyperlink hyperlink) {
        writer.startElement("");

        String hyperlinkStyleName;
        if ((hyperlinkStyleName = hyperlink.getField().getCharacterFormat().getCharStyleName()) != null
                && hyperlinkStyleName.length() > 0) {
            Style hyperlinkStyle = CastHelper.tryCast(
                    hyperlink.getField().getDocument().getStyles()
                            .findByName(hyperlinkStyleName),
                    Style.class);
            String styleName = getStyleHierarchyName(
                    hyperlinkStyle, hyperlink.getField().getDocument());
            writer.writeAttribute("class", styleName);
        }

        Field field = new Field(hyperlink.getField().getDocument());
        TextRange tr = new TextRange(hyperlink.getField().getDocument());
        field = CastHelper.tryCast(
                hyperlink.getField(), Field.class);
        ParagraphBase nextObject = CastHelper.tryCast(
                field.getNextSibling(), ParagraphBase.class);
        String style = "";
        if (nextObject != null) {
            if (nextObject.getNextSibling() instanceof TextRange) {
                tr = CastHelper.tryCast(
                        nextObject.getNextSibling(),
                        TextRange.class);
            }
            style = getCharacterStyle(tr.getCharacterFormat());
        }
        if (!StringUtils.isEmpty(hyperlinkStyleName)) {
            style = resolveStyle(hyperlinkStyleName, style);
        }
        if (style.length() > 0) {
            writer.writeAttribute("style", style);
        }

        switch (hyperlink.getType()) {
            case File_Link:
                writer.writeAttribute("href", hyperlink.getFilePath());
                if (!StringUtils.isEmpty(hyperlink.getScreenTip())) {
                    writer.writeAttribute("title", hyperlink.getScreenTip());
                }
                break;
            case Web_Link:
                writer.writeAttribute("href", hyperlink.getUri());
                if (!StringUtils.isEmpty(hyperlink.getScreenTip())) {
                    writer.writeAttribute("title", hyperlink.getScreenTip());
                }
                break;
            case Bookmark:
                String bookmark = hyperlink.getBookmarkName();
                if (isInlineStyles()) {
                    bookmark = hyperlink.getBookmarkName().replace("", "");
                }
                writer.writeAttribute("href", new StringBuilder().insert(0, "").append(hyperlink.getBookmarkName()).toString());
                if (!StringUtils.isEmpty(hyperlink.getScreenTip())) {
                    writer.writeAttribute("title", hyperlink.getScreenTip());
                }
                break;
            case E_Mail_Link:
                writer.writeAttribute("href", hyperlink.getUri());
                if (!StringUtils.isEmpty(hyperlink.getScreenTip())) {
                    writer.writeAttribute("title", hyperlink.getScreenTip());
                }
                break;
            case None:
                break;
        }
    }

    private void copyCharacterFormat(CharacterFormat sourceCf, CharacterFormat destCf) {
        if (sourceCf == null || destCf == null) {
            return;
        }

        if (sourceCf.hasKey(80)) {
            destCf.isStrikeout(sourceCf.isStrikeout());
        }
        if (sourceCf.hasKey(190)) {
            destCf.setFontSize(sourceCf.getFontSize());
        }
        if (sourceCf.hasKey(160)) {
            destCf.setTextColor(sourceCf.getTextColor());
        }
        if (sourceCf.hasKey(230)) {
            destCf.setFontNameAscii(sourceCf.getFontNameAscii());
        }
        if (sourceCf.hasKey(270)) {
            destCf.setFontNameBidi(sourceCf.getFontNameBidi());
        }
        if (sourceCf.hasKey(235)) {
            destCf.setFontNameFarEast(sourceCf.getFontNameFarEast());
        }
        if (sourceCf.hasKey(240)) {
            destCf.setFontNameNonFarEast(sourceCf.getFontNameNonFarEast());
        }

        if (sourceCf.hasKey(60)) {
            destCf.setBold(sourceCf.getBold());
        }
        if (sourceCf.hasKey(70)) {
            destCf.setItalic(sourceCf.getItalic());
        }
        if (sourceCf.hasKey(140)) {
            destCf.setUnderlineStyle(sourceCf.getUnderlineStyle());
        }

        if (sourceCf.hasKey(20)) {
            destCf.setTextBackgroundColor(sourceCf.getTextBackgroundColor());
        }

        if (sourceCf.hasKey(100)) {
            destCf.isShadow(sourceCf.isShadow());
        }
        if (sourceCf.hasKey(150)) {
            destCf.setCharacterSpacing(sourceCf.getCharacterSpacing());
        }
        if (sourceCf.hasKey(200)) {
            destCf.setPosition(sourceCf.getPosition());
        }
        if (sourceCf.hasKey(300)) {
            destCf.setDoubleStrike(sourceCf.getDoubleStrike());
        }
        if (sourceCf.hasKey(170)) {
            destCf.setEmboss(sourceCf.getEmboss());
        }
        if (sourceCf.hasKey(180)) {
            destCf.setEngrave(sourceCf.getEngrave());
        }
        if (sourceCf.hasKey(210)) {
            destCf.setSubSuperScript(sourceCf.getSubSuperScript());
        }
        if (sourceCf.hasKey(9)) {
            destCf.setHighlightColor(sourceCf.getHighlightColor());
        }
        if (sourceCf.hasKey(120)) {
            destCf.setAllCaps(sourceCf.getAllCaps());
        }

        if (sourceCf.getBidi()) {
            destCf.setBidi(true);
            destCf.setFontNameBidi(sourceCf.getFontNameBidi());
            destCf.setFontSizeBidi(sourceCf.getFontSizeBidi());
        }
        if (sourceCf.hasKey(250)) {
            destCf.setBoldBidi(sourceCf.getBoldBidi());
        }
        if (sourceCf.hasKey(109)) {
            destCf.setOutline(sourceCf.getOutline());
        }
        if (sourceCf.hasKey(130)) {
            destCf.setHidden(sourceCf.getHidden());
        }
        if (sourceCf.hasKey(110)) {
            destCf.isSmallCaps(sourceCf.isSmallCaps());
        }

        if (!destCf.hasKey(140)) {
            destCf.setUnderlineStyle(UnderlineStyle.None);
        }
    }

    private String nextId() {
        return Integer.toString(counter++);
    }

    // Collects the digits before the first '_' and parses them as one number.
    private int parseLeadingNumber(String s) {
        if (s.contains("")) {
            s = StringUtils.splitOnChars(s, ',')[0];
        }
        if (s.contains("")) {
            s = StringUtils.splitOnChars(s, '+')[0];
        }
        char[] chars = s.toCharArray();
        String digits = "";
        int digit = 0;
        for (char c : chars) {
            if (c == '_') {
                break;
            }
            int[] parsed = {digit};
            boolean isDigit = IntParser.tryParse(Character.toString(c), parsed);
            digit = parsed[0];
            if (isDigit) {
                digits = digits + Integer.toString(digit);
            }
        }
        return Integer.parseInt(digits);
    }

    private float getEffectiveFontSize(CharacterFormat cf, float defaultSize) {
        float fontSize = defaultSize;

        FormatBase node = cf;
        boolean hasFontSize = false;
        FormatBase parent = node;

        while (node != null && !hasFontSize) {
            hasFontSize = parent.hasKey(190);
            node = parent.getBaseFormat();
            parent = node;
        }

        if (hasFontSize && cf.getSubSuperScript().getValue() == SubSuperScript.None.getValue()) {
            fontSize = cf.getFontSize();
        }

        return fontSize;
    }

    String buildTextDecoration(CharacterFormat cf) {
        if (cf == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        if (cf.hasKey(140)) {
            if (cf.getUnderlineStyle() != UnderlineStyle.None || cf.getDoubleStrike() || cf.isStrikeout()) {
                if (currentParagraph == null || currentParagraph != null && !"".equals(currentParagraph.getText())) {
                    StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
                    if (cf.getUnderlineStyle() != UnderlineStyle.None) {
                        StringBuilderUtil.appendNullable(sb, StringTable.decode(""));
                    }
                    if (cf.getDoubleStrike() || cf.isStrikeout()) {
                        StringBuilderUtil.appendNullable(sb, StringResource.decode(""));
                    }
                    StringBuilderUtil.appendNullable(sb, "");
                }
            }
        }

        return sb.toString();
    }

    /**
     * 段落开始-at paragraph start
     */
// if true-Do not export comments to the next paragraph

    /**
     * 将文档转换为html
     *
     * @param doc      文档
     * @param fileName html文件名
     */
    public void exportToHtml(Document doc, String fileName) {
        this.document = doc;
        basePath = PathUtils.getFileNameWithoutExtension(fileName);
        basePath2 = PathUtils.getDirectoryName(fileName);

        if (basePath2.indexOf("/") != 0) {
            basePath2 = basePath2.replace("/", "\\");
        }
        if (!basePath2.endsWith("\\")) {
            basePath2 = basePath2 + "\\";
        }
        if ("\\".equals(basePath2)) {
            basePath2 = EnvironmentHelper.getCurrentDirectory() + "\\";
        }
        basePath2 = PathHelper.normalize(basePath2);
        imageBaseUrl = basePath2;
        attributeMap = new Dictionary<>();
        String cssStyleSheetFileName = basePath + LiteralTable.decode("");
        if (!StringHelper.isEmpty(doc.getHtmlExportOptions().getCssStyleSheetFileName())) {
            exportFootnotes = true;
            cssStyleSheetFileName = doc.getHtmlExportOptions().getCssStyleSheetFileName();
        } else {

            exportFootnotes = false;
        }


        if (!StringHelper.isEmpty(doc.getHtmlExportOptions().getImagesPath())) {
            exportFootnotes = true;
            fixImagesPath(doc);
            if (!doc.getHtmlExportOptions().getImagesPath().endsWith("\\")) {
                doc.getHtmlExportOptions().setImagesPath(doc.getHtmlExportOptions().getImagesPath() + "\\");
            }
            imageBaseUrl = PathHelper.normalize(doc.getHtmlExportOptions().getImagesPath());

        } else {
            exportFootnotes = false;
        }

        if (doc.getHtmlExportOptions().getCssStyleSheetType() == CssStyleSheetType.External && doc.getHtmlExportOptions().isExportDocumentStyles()) {
            TextFileWriter cssFile = FileHelper.openWriter(basePath2 + cssStyleSheetFileName);
            try {
                cssFile.write(writeStyles(doc));
            } finally {
                if (cssFile != null) {
                    cssFile.dispose();
                }
            }
        }

        defaultParagraphStyle = TypeHelper.as(doc.getStyles().findByName("Normal"), ParagraphStyle.class);
        if (defaultParagraphStyle == null) {
            defaultParagraphStyle = TypeHelper.as(doc.getStyles().findByName("normal"), ParagraphStyle.class);
        }

        HtmlWriter htmlWriter = writer = new HtmlWriter(fileName, CodePage.getUtf8SigInstance());
        try {
            writeHtml(doc, cssStyleSheetFileName);
        } finally {
            htmlWriter.dispose();
        }
    }

    /**
     * 写出图片标签
     *
     * @param objectImage
     */
    void writeImage(Bitmap objectImage) {
        writer.writeStartTag("img");
        writer.writeAttribute("style", StringTable.decode(""));

        writeImageSource(objectImage);

        writer.writeEndTag();
    }

    /**
     * 添加边框css属性
     *
     * @param suffix
     * @param border
     * @param sb
     * @param isTableBorder
     */
    void appendBorderCss(String suffix, Border border, StringBuilder sb, boolean isTableBorder) {
        //stands for no border.
        if (border.getBorderType() == BorderStyle.Cleared) {
            return;
        }
        //border color

        if (border.getColorInternal() != ColorValue.EMPTY) {
            StringBuilderHelper.appendNullable(sb, LiteralTable.decode("") + suffix + StringTable.decode("") + colorToHex(border.getColorInternal()) + ";");
        } else {
            if (border.getBorderType() != BorderStyle.None) {
                StringBuilderHelper.appendNullable(sb, LiteralTable.decode("") + suffix + StringTable.decode("") + LiteralTable.decode("") + ";");
            }
        }

        //border type
        if (border.getBorderType() != BorderStyle.None) {
            StringBuilderHelper.appendNullable(sb, StringTable.decode("") + suffix + LiteralTable.decode("") + borderStyleToCss(border.getBorderType()) + ";");
        } else {
            StringBuilderHelper.appendNullable(sb, StringTable.decode("") + suffix + LiteralTable.decode(""));
        }
        //border width
        if (border.getLineWidth() > 0) {

            float width;
            if (isTableBorder) {
                width = border.getLineWidth();
            } else {
                width = border.getLineWidth() * 25.0f / 10.0f;
            }

            width = width / 0.75f;

            StringBuilderHelper.appendNullable(sb, StringTable.decode("") + suffix + LiteralTable.decode("") + NumberConverter.formatRounded(MathHelper.round(width, 2)) + StringTable.decode(""));
        }
        //border padding
        if (border.getSpace() > 0) {
            StringBuilderHelper.appendNullable(sb, LiteralTable.decode("") + suffix + ":" + NumberConverter.format(border.getSpace()) + StringTable.decode(""));
        }
    }

    /**
     * 写出待输出的链接
     */
    private void flushLink() {
        if (currentStyle != null && bookmarkName != null) {

            writer.writeStartTag("");

            writer.writeAttribute("", bookmarkName);

            writer.writeAttribute("href", fieldStart);

            writer.writeText(currentStyle);

            writer.writeEndTag();
            bookmarkName = null;
            currentStyle = null;
        }
    }

    /**
     * 写文本节点
     *
     * @param tr 文本节点
     */
    void writeTextRange(TextRange tr) {
        if (tr == null) {
            return;
        }
        String text = tr.getText();
        if (text.length() > 0 && text.charAt(0) != '\u0002')
        {
            boolean isTextRange = tr.getDocumentObjectType() == DocumentObjectType.Text_Range;
            if (isTextRange) {
                if (tr.getDocument().getHTMLSentenceIdentifier()) {
                    TextRange lastTextRange = null;
                    boolean isLastTextRange = false;
                    MatchCollection matches = getStyle().matches(text);
                    int pos = 0;

                    if (tr.getOwner() instanceof Paragraph) {
                        if (tr == TypeHelper.as(tr.getOwner(), Paragraph.class).getFirstItem()) {
                            atParagraphStart = true;
                        }

                        ParagraphItemCollection items = TypeHelper.as(tr.getOwner(), Paragraph.class).getItems();
                        for (int j = items.getCount() - 1; j >= 0; j--) {
                            if (items.get(j) instanceof TextRange) {
                                lastTextRange = TypeHelper.as(items.get(j), TextRange.class);
                                break;
                            }
                        }
                    }
                    if (tr == lastTextRange) {
                        isLastTextRange = true;
                    }
                    String remaining = "";
                    Iterator iterator = matches.iterator();
                    while (iterator.hasNext()) {
                        Match m = (Match) iterator.next();
                        pos = m.getIndex() + m.getLength();

                        if (pos != text.length()) {
                            boolean hasSpaces = false;
                            boolean isDecimalSign = false;
                            if (pos == 1) {
                                if ((tr.getCharacterCategory(Character.toString(text.charAt(pos))) == CharacterCategory.SPECIAL)) {
                                    isDecimalSign = true;
                                }
                            } else {
                                if ((tr.getCharacterCategory(Character.toString(text.charAt(pos - 2))) == CharacterCategory.SPECIAL)) {
                                    hasSpaces = true;
                                }
                                if ((tr.getCharacterCategory(Character.toString(text.charAt(pos))) == CharacterCategory.SPECIAL)) {
                                    isDecimalSign = true;
                                }

                            }
                            if (hasSpaces || isDecimalSign) {
                                if (atParagraphStart) {
                                    if (!inCommentSentence) {
                                        if (!emptyParagraphWritten) {
                                            writeComments();
                                        }
                                    }
                                }

                                writeTextRange(tr, (remaining + m.getValue()));
                                if (!inCommentSentence) {
                                    writeHtmlComments();
                                }
                                remaining = "";
                                atParagraphStart = true;

                                continue;
                            } else {
                                if (Character.toString(text.charAt(pos - 1)).equals(" ") || Character.toString(text.charAt(pos - 1)).equals(Character.toString('\u00A0'))) {

                                    if (atParagraphStart) {
                                        if (!inCommentSentence) {
                                            if (!emptyParagraphWritten) {
                                                writeComments();
                                            }
                                        }
                                    }

                                    writeTextRange(tr, (remaining + m.getValue()));
                                    if (!inCommentSentence) {
                                        writeHtmlComments();
                                    }
                                    remaining = "";
                                    atParagraphStart = true;

                                    continue;
                                } else {
                                    remaining = StringHelper.concatObject(remaining, m);
                                }
                            }
                        } else {
                            if (atParagraphStart) {
                                if (!inCommentSentence) {
                                    if (!emptyParagraphWritten) {
                                        writeComments();
                                    }
                                }
                            }

                            writeTextRange(tr, (remaining + m.getValue()));
                            if (!inCommentSentence) {
                                releaseCommentsAfter(tr);
                                writeHtmlComments();
                            }
                            atParagraphStart = true;
                            break;
                        }
                    }
                    if (text.length() > pos) {
                        if (atParagraphStart) {
                            if (!inCommentSentence) {
                                if (!emptyParagraphWritten) {
                                    writeComments();
                                }
                            }
                        }
                        writeTextRange(tr, (remaining + text.substring(pos)));
                        if (isLastTextRange) {
                            if (!inCommentSentence) {
                                releaseCommentsAfter(tr);
                                writeHtmlComments();
                            }
                        }
                        atParagraphStart = false;
                    }
                } else {
                    writeTextRange(tr, text);
                }
            } else {
                writeTextRange(tr, text);
            }
        } else {
            if (tr.getDocument().getHTMLSentenceIdentifier()) {
                if (tr.getOwner() instanceof Paragraph) {
                    if (tr == TypeHelper.as(tr.getOwner(), Paragraph.class).getFirstItem()) {
                        atParagraphStart = true;
                    }
                }
            }
        }

    }

    /**
     * 取单元格的下边框，纵向合并时取合并区域中后续单元格的下边框
     *
     * @param cell
     * @return
     */
    private Border resolveCellBottomBorder(TableCell cell) {
        Border border = cell.getCellFormat().getBorders().getBottom();
        TableRow tr = cell.getOwnerRow();
        Table table = tr.getOwnerTable();
        int rowIndex = table.getRows().indexOf((IDocumentObject) TypeHelper.as(tr, DocumentObject.class));

        int cellIndex = tr.getCells().indexOf((IDocumentObject) TypeHelper.as(cell, DocumentObject.class));
        for (int j = rowIndex; j < table.getRows().getCount(); j++) {
            if (cellIndex < table.getRows().get(j).getCells().getCount()) {
                if (table.getRows().get(j).getCells().get(cellIndex).getCellFormat().getVerticalMerge() == CellMerge.Continue) {
                    border = table.getRows().get(j).getCells().get(cellIndex).getCellFormat().getBorders().getBottom();

                }
            }
        }
        return border;
    }

    /**
     * 写表单字段
     *
     * @param formField 表单字段
     */
    private void writeFormField(FormField formField) {
        switch (formField.getType()) {
            case Field_Form_Drop_Down -> {
                DropDownFormField field = TypeHelper.as(formField, DropDownFormField.class);
                writer.writeStartTag("");
                writer.writeAttribute("name", field.getName());
                writer.writeEndTag();
                writer.writeStartTag("select");
                writer.writeAttribute("type", "text");
                writer.writeAttribute("name", field.getName());

                Iterator items = field.getDropDownItems().iterator();
                while (items.hasNext()) {
                    DropDownItem item = (DropDownItem) items.next();
                    writer.writeStartTag("option");
                    if (StringHelper.equalsNullable(field.getSelectedValue(), item.getText())) {
                        writer.writeAttribute("selected", "selected");
                    }
                    writer.writeString(item.getText());
                    writer.writeEndTag();
                }

                writer.writeEndTag();
            }
            case Field_Form_Check_Box -> {
                CheckBoxFormField field = TypeHelper.as(formField, CheckBoxFormField.class);
                writer.writeStartTag("");
                writer.writeAttribute("name", field.getName());
                writer.writeEndTag();
                writer.writeStartTag("input");
                writer.writeAttribute("type", "checkbox");
                writer.writeAttribute("name", field.getName());
                if (field.getChecked()) {
                    writer.writeAttribute("checked", "checked");
                }
                writer.writeEndTag();

            }
            case Field_Form_Text_Input -> {
                TextFormField field = TypeHelper.as(formField, TextFormField.class);
                writer.writeStartTag("");
                writer.writeAttribute("name", field.getName());
                writer.writeEndTag();

                if (formField.getDocument().getHtmlExportOptions().isTextInputFormFieldAsText()) {
                    if (field.getRangeItems().getCount() < 3) {
                        writer.writeElement("span", field.getText());
                        return;
                    }

                } else {
                    writer.writeStartTag("input");
                    writer.writeAttribute("style", getCharacterStyle(field.getTextRange().getCharacterFormat()));
                    writer.writeAttribute("type", "text");
                    writer.writeAttribute("name", field.getName());
                    if (field.getRangeItems().getCount() < 3) {
                        writer.writeAttribute("value", field.getText());
                    } else {
                        if (StringHelper.isEmpty(field.getDefaultText()) && !StringHelper.isEmpty(field.getTextRange().getText())) {
                            writer.writeAttribute("value", field.getTextRange().getText());
                        } else {
                            writer.writeAttribute("value", field.getDefaultText());
                        }

                    }
                    writer.writeEndTag();
                    inHiddenField = true;
                }
            }
        }
    }

    /**
     * 写修订信息
     *
     * @param range
     * @return
     */
    private boolean writeRevisionIfAny(TextRange range) {
        if (range.isInsertRevision()) {
            if (range.getDocument().getHTMLTrackChanges()) {
                writeRevisionInfo(LiteralTable.decode(""), range);
            } else {
                writeRevisionInfo(StringTable.decode(""), range);
            }
            return true;
        }
        if (range.isDeleteRevision()) {
            if (range.getDocument().getHTMLTrackChanges()) {
                writeRevisionInfo("delete", range);
            } else {
                writeRevisionInfo(LiteralTable.decode(""), range);
            }

            return true;
        }

        return false;
    }

    private void writeRowHeight(TableRow row) {
        String height = null;

        row.setHeight(Math.abs(row.getHeight()));

        if (row.getHeight() > 0) {
            height = NumberConverter.format(UnitConverter.getInstance().convert(row.getHeight(), MeasureUnit.Pixel)) + StringTable.decode("");
        } else {
            height = (row.getCells().getCount() > 0 && row.getCells().get(0).getParagraphs().getCount() > 0) ? (NumberConverter.format(UnitConverter.getInstance().convert(row.getCells().get(0).getParagraphs().get(0).getBreakCharacterFormat().getFontSize(), MeasureUnit.Pixel)) + LiteralTable.decode("")) : StringTable.decode("");
        }

        writer.writeAttribute("style", LiteralTable.decode("") + height);

    }
	private Paragraph paragraph;
	private TextPattern textPattern;

	void writeParagraph(Paragraph para) {
		paragraph = currentParagraph = para;
		ParagraphBase leadingBreak = null;
		if (para.getItems().getCount() > 0 && para.getItems().get(0).getDocumentObjectType() == DocumentObjectType.Break && !para.isInCell()) {
			leadingBreak = para.getItems().get(0);
			writeBreak(leadingBreak);
		}
		ParagraphBase lastBreak = null;
		writeParagraphPrefix(para);
		this.flushLink();
		boolean textRangeWritten = false;

		if (para.getItems().getCount() == 0 && para.getDocument().getWatermark().getType() != WatermarkType.No_Watermark) {
			// an empty paragraph of a header or footer carries its picture watermark
			TableCell cell;
			HeaderFooter hf;
			if ((cell = TypeCasts.castTo(para.ownerTextBody(), TableCell.class)) != null) {
				hf = TypeCasts.castTo(cell.getOwnerRow().getOwnerTable().ownerTextBody(), HeaderFooter.class);
			} else {
				hf = TypeCasts.castTo(para.ownerTextBody(), HeaderFooter.class);
			}
			if (hf != null) {
				WatermarkBase watermark;
				if ((watermark = hf.getWatermark()) != null && hf.hasWatermark()) {
					if (watermark.getType() == WatermarkType.Picture_Watermark) {
						this.renderPicture(TypeCasts.castTo(watermark, PictureWatermark.class).getDocPicture(), para);
					}
				}
			} else {
				writeCharacterStyle(para.getBreakCharacterFormat());
			}
		} else if (para.getItems().getCount() == 0) {
			writeCharacterStyle(para.getBreakCharacterFormat());
		}

		boolean seenPageRefField = false;
		boolean separatorSeen = false; // the separator of the current field result was passed

		for (Iterator itemIterator = para.getItems().iterator(); itemIterator.hasNext();) {
			ParagraphBase item = (ParagraphBase) itemIterator.next();

			// Skip everything up to the pending field mark.
			if (currentFieldMark != null) {
				if (item instanceof FieldMark) {
					if (currentFieldMark == (FieldMark) item) {
						currentFieldMark = null;
						continue;
					}
				}

				continue;
			}

			// Inside a field result: write the text after the separator and pictures, skip the rest.
			if (inFieldResult) {
				// Check to see if this is the end of field result.
				if (item.getDocumentObjectType() == DocumentObjectType.Field_Mark && TypeCasts.castTo(item, FieldMark.class).getType() == FieldMarkType.Field_End) {
					writer.endTag();
					inFieldResult = false;
					seenPageRefField = false;
					separatorSeen = false;
				} else if (item.getDocumentObjectType() == DocumentObjectType.Field_Mark && TypeCasts.castTo(item, FieldMark.class).getType() == FieldMarkType.Field_Separator) {
					separatorSeen = true;
				}
				else if (seenPageRefField == false && item.getDocumentObjectType() == DocumentObjectType.Text_Range
						&& separatorSeen) {
					textRangeWritten = true;
					writeTextRange(TypeCasts.castTo(item, TextRange.class));
					continue;
				} else if (item.getDocumentObjectType() == DocumentObjectType.Picture) {
					writePicture(TypeCasts.castTo(item, DocPicture.class));
					continue;
				} else if (item instanceof Field && (TypeCasts.castTo(item, Field.class).getType() == FieldType.Field_Page_Ref)) {
					seenPageRefField = true;
					continue;
				} else {
					continue;
				}
			}

			// Here, we are inside a hidden field or may reach the end of the hidden field.
			if (inHiddenField) {
				// We have reached the end of the hidden field.
				if (item.getDocumentObjectType() == DocumentObjectType.Field_Mark && TypeCasts.castTo(item, FieldMark.class).getType() == FieldMarkType.Field_End) {
					inHiddenField = false;
				} else {
					continue;
				}
			}

			// Inside the field code of a hyperlink everything up to its separator is skipped;
			// a field end pops the field stack.
			if (inHyperlink && item.getDocumentObjectType() != DocumentObjectType.Field_Mark) {
				continue;
			} else if (item.getDocumentObjectType() == DocumentObjectType.Field_Mark) {
				// Separator for the Hyperlink field.
				if (inHyperlink && TypeCasts.castTo(item, FieldMark.class).getType() == FieldMarkType.Field_Separator) {
					inHyperlink = false;
					continue;
				}
				// End of a stacked field.
				else if (fieldStack.size() > 0 && TypeCasts.castTo(item, FieldMark.class).getType() == FieldMarkType.Field_End) {
					fieldStack.pop();
					inHyperlink = fieldStack.size() > 0 ? fieldStack.peek().booleanValue() : false;
					continue;
				}

				continue;
			}

			// Render the item.
			boolean[] boolHolder = { textRangeWritten };
			ParagraphBase[] lastBreakHolder = { lastBreak };
			this.renderItem(item, boolHolder, lastBreakHolder);
			textRangeWritten = boolHolder[0];
			lastBreak = lastBreakHolder[0];
		}

		if (para.getItems().getCount() > 0 && !textRangeWritten) {
			this.writeCharacterStyle(para.getBreakCharacterFormat());
		}

		while (spanStack.size() > 0) {
			writer.endTag();
			this.bookmarkOpen = spanStack.pop().booleanValue();
		}

		writer.endTag();

		if (lastBreak != null && lastBreak != leadingBreak) {
			writeBreak(lastBreak);
		}
		writer.write("\r\n");
	}

	String borderStyleToCss(BorderStyle style) {
		// this maps spire values to css values. 
		switch (style) {
			case None: return "hidden";
			case Thick:
			case Hairline:
			case Wave:
			case Dash_Dot_Stroker:
			case Single: return "solid";
			case Dash_Small_Gap:
			case Dash_Large_Gap:
			case Dot_Dash:
			case Dot_Dot_Dash: return "dashed";
			case Dot: return "dotted";
			case Triple:
			case Thin_Thick_Small_Gap:
			case Thin_Thin_Small_Gap:
			case Thick_Thin_Small_Gap:
			case Thin_Thick_Thin_Medium_Gap:
			case Thin_Thick_Thin_Small_Gap:
			case Thin_Thick_Medium_Gap:
			case Thick_Thin_Medium_Gap:
			case Thick_Thick_Thin_Medium_Gap:
			case Thin_Thick_Large_Gap:
			case Thick_Thin_Large_Gap:
			case Thin_Thick_Thin_Large_Gap:
			case Double_Wave:
			case Double: return "double";
			case Engrave_3_D: return "groove";
			case Inset: return "inset";
			case Outset: return "outset";
			case Emboss_3_D: return "ridge";
			default: return "solid"; // fallback
		}
	}

	private void writeHtmlComments() {
		this.writer.endTag();

		this.emptyParagraphWritten = false;

		if (this.document.getHTMLCustomComment()) {
			if (this.commentIds.size() > 0) {
				for (int commentId: this.commentIds) {
					this.writer.endTag();
					String bookmarkForComment = this.findBookmarkForComment(commentId);
					if (bookmarkForComment != null) {
						this.writer.endTag();
					}
				}
			}
		}
	}

	private void writeParagraphPrefix(Paragraph para) {
		ListFormat listFormat = getEffectiveListFormat(para);
		closeParagraph(getEffectiveListLevel(listFormat));

		String style = "";
		bulletText = "";
		hasBullet = false;
		flag = false;

		currentListLevel = getEffectiveListLevel(listFormat);
		if (listFormat.getListType() != ListType.No_List && listFormat.hasKey(1)) {
			style = buildListParagraphStyle(listFormat, para, style);
		} else {
			if (para.isDivParagraph()) {
				writer.startTag(StringCipher.decode(""));
			} else {
				writer.startTag("");
			}

			if (inBody) {
				if (!flag) {
					writeKeepLines(para);
				}
			} else {
				style = buildParagraphStyle(para, para.getFormat(), false, null);
			}

			if (para.getParagraphStyle() != null && !inBody) {
				style = this.resolveStyle(para.getParagraphStyle().getName(), style);
			}

			writeParagraphStyle(para, style);
		}
		if (listFormat.getListType() != ListType.No_List && listFormat.hasKey(1)) {
			writeParagraphStyle(para, style);
			if (hasBullet) {
				// Bullet span.
				currentListLevel = -1;
				CharacterFormat bulletCharStyle = para.getBreakCharacterFormat();
				if (listFormat.getCurrentListLevel() != null) {
					ListStyle lstStyle = listFormat.getCurrentListStyle();
					int listLvlIndex = 0;
					if (listFormat.hasKey(0)) {
						listLvlIndex = listFormat.getListLevelNumber();
					}

					ListLevel listlevel = null;
					if (lstStyle.getLevels().getCount() > 0) {
						listlevel = lstStyle.getNearLevel(listLvlIndex);
					}

					if (listlevel != null) {
						CharacterFormat listCharStyle = new CharacterFormat(document);
						copyCharacterFormat(listlevel.getCharacterFormat(), listCharStyle);
						listCharStyle.setBaseFormat(para.getBreakCharacterFormat());
						if (para.getBreakCharacterFormat().hasValue(70) && !listCharStyle.hasKey(70)) {
							listCharStyle.setItalic(para.getBreakCharacterFormat().getItalic());
						}
						bulletCharStyle = listCharStyle;
					}
				}
				String bulletStyle = getCharacterStyle(bulletCharStyle);
				if (listFormat.getCurrentListLevel() != null) {
					bulletStyle = StringHelper.concatNullSafe(bulletStyle, getCharacterStyle(listFormat.getCurrentListLevel().getCharacterFormat()));
				}
				writer.startTag("span");
				if (bulletStyle.length() > 0) {
					writer.attribute("style", bulletStyle);
				}

				if (TextPattern.isMatch(this.bulletText, LiteralCipher.decode(""))) {
					String tag = TextPattern.match(this.bulletText, StringCipher.decode("")).getValue();

					writer.writeRaw("<");
					writer.writeRaw(tag);
					writer.writeRaw(">");
				} else {
					writer.write(this.bulletText);
				}

				writer.endTag();
				this.writeListIndent(listFormat);
			}
		}
	}

	// converts spire's texture styles to shading percentages. some values are combined
	private float getTexturePercent(TextureStyle ts) {
		switch (ts) {
			case Texture_5_Percent: return 5;
			case Texture_10_Percent: return 10;
			case Texture_12_Pt_5_Percent: return (float) 12.5;
			case Texture_15_Percent: return 15;
			case Texture_17_Pt_5_Percent: return (float) 17.5;
			case Texture_20_Percent: return 20;
			case Texture_25_Percent: return (float) 27.5;
			case Texture_30_Percent: return (float) 32.5;
			case Texture_35_Percent: return 35;
			case Texture_37_Pt_5_Percent: return (float) 37.5;
			case Texture_40_Percent: return 40;
			case Texture_45_Percent: return 45;
			case Texture_50_Percent: return 50;
			case Texture_55_Percent: return 55;
			case Texture_60_Percent: return 60;
			case Texture_65_Percent: return 65;
			case Texture_70_Percent: return 70;
			case Texture_75_Percent: return 75;
			case Texture_80_Percent: return 80;
			case Texture_85_Percent: return 85;
			case Texture_90_Percent: return 90;
			case Texture_95_Percent: return 95;
			case Texture_2_Pt_5_Percent: return 5;
			case Texture_7_Pt_5_Percent: return 5;
			case Texture_27_Pt_5_Percent: return (float) 27.5;
			case Texture_32_Pt_5_Percent: return (float) 32.5;
			case Texture_42_Pt_5_Percent: return 40;
			case Texture_47_Pt_5_Percent: return 45;
			case Texture_52_Pt_5_Percent: return 50;
			case Texture_57_Pt_5_Percent: return 55;
			case Texture_62_Pt_5_Percent: return (float) 62.5;
			case Texture_67_Pt_5_Percent: return 65;
			case Texture_72_Pt_5_Percent: return 70;
			case Texture_77_Pt_5_Percent: return 75;
			case Texture_82_Pt_5_Percent: return 80;
			case Texture_87_Pt_5_Percent: return (float) 87.5;
			case Texture_92_Pt_5_Percent: return 90;
			case Texture_97_Pt_5_Percent: return 95;
			case Texture_Solid: return 100;
		}
		return 0;
	}

	// builds all list-related styles for list paragraphs.
	private String buildListStyle(ListFormat listFormat, Paragraph para, String style) {
		String retVal = null;
		// format for actual paragraph
		style = buildParagraphStyle(para, para.getFormat(), true, this.inField, listFormat);

		// format and character style for the paragraph.
		if (para.getBreakCharacterFormat() != null) {
			style = StringHelper.concatNullSafe(style, getCharacterStyle(para.getBreakCharacterFormat()));
		}

		if (listFormat != null && listFormat.getCurrentListLevel() != null) {
			retVal = getCharacterStyle(listFormat.getCurrentListLevel().getCharacterFormat());
		}

		if(retVal != null) {
			// the list level's character style overrides the paragraph style
			style = this.mergeCssStyle(retVal, style);
		}
		
		return style;
	}

	private int getColumnSpan(TableCell cell) {
		int calculatedSpan = 1;
		int columnIndex = cell.getCellIndex();
		TableRow ownerRow = cell.getOwnerRow();
		for (int i = columnIndex + 1; i < ownerRow.getCells().getCount(); i++) {
			TableCell nextCell = ownerRow.getCells().get(i);
			if (nextCell.getCellFormat().getHorizontalMerge() != CellMerge.Continue) {
				break;
			}
			calculatedSpan++;
		}
		return calculatedSpan;
	}

	public void setHtmlExport(boolean value) {
		this.exportFootnotes = BigEndianCodec.encodeBoolean(value);
	}

	String alignToCss(ParagraphAlignment align) {
		switch (align) {
			case Left: return "left"; 
			case Center: return "center"; 
			case Right: return "right";
			case DistributeSpace: return "distribute-space"; 
			case DistributeLetter: return "distribute-letter";
		}
		return "auto";
	}

	private byte[] imageToBytes(Bitmap img, ImageFormat format) {
		ByteArrayStream stream = new ByteArrayStream();

		try {
			img.save(stream, format);
		} catch (SchemaException ex) {
			new NativeBitmap(img).save(stream, format);
		}

		stream.flush();
		return stream.toByteArray();
	}

	private int spanCountThisCellAndNext(List<Float> colOffsets, float startOffset, float colWidth) {
		int colIndex = colOffsets.indexOf(startOffset);
		if (colIndex < 0 && startOffset > 0) {
			throw new IllegalStateException();
		}
		int count = 1;
		float colTotalWidth = startOffset + colWidth;
		while (colOffsets.size() > colIndex + count) {
			float remainingPxToSpreadOverNextCols = colTotalWidth - colOffsets.get_Item(colIndex + count);
			if (remainingPxToSpreadOverNextCols > 0.01F) {
				count++;
			} else {
				break;
			}
		}
		return count;
	}

	// merges the declarations of currentStyle into existingStyle; values of keys already present are replaced
	String mergeCssStyle(String currentStyle, String existingStyle) {
		boolean cssContainsBreaks = false;
		String[] styles = StringHelper.splitOnChars(existingStyle, ';');
		String[] breaks = StringHelper.splitOnChars(currentStyle, ';');
		int test = breaks.length;
		String strBreak;
		for (int i = 0; i < test; i++) {
			strBreak = breaks[i];
			cssContainsBreaks = false;

			if (strBreak.length() > 0) {
				// separate into key and value pair
				int colon = strBreak.indexOf(':');
				String keyBreak = strBreak.substring(0, colon);
				String valBreak = strBreak.substring(colon + 1);
				for (String strStyle: styles) {
					if (strStyle.contains(keyBreak)) {
						cssContainsBreaks = true;
						String strStyleCombine = strStyle.replace(strStyle.substring(strStyle.indexOf(':') + 1), valBreak);
						existingStyle = existingStyle.replace(strStyle, strStyleCombine);
					}
				}

				if (!cssContainsBreaks) {
					existingStyle = StringHelper.concatNullSafe(existingStyle, keyBreak + ":" + valBreak + ";");
				}
			}
		}
		return existingStyle;
	}

	// returns the language tag for a locale id.
	private String getLanguageTag(int id) {
		if (id == 1024 || id == 1) {
			return StringHelper.toUpperCaseInvariant((id + "").replace('_', '-'));
		} else if (id == 1034) {
			return "";
		} else {
			return StringHelper.toUpperCaseInvariant(LocaleIDs.getName(LocaleIDs.fromId(id)).replace('_', '-'));
		}
	}

   private void computeListIndents(Paragraph para, float[] marginLeft, float[] textIndent)
   {
      if (!para.getListFormat().isNoList() && (!para.hasTextRuns() || !StringHelper.isEmpty(para.getText()))) //if it has list
      {
          ListFormat listFormat = new ListFormat(para); //resulting List format with all properties resolved
          listFormat.copyFrom(para.getListFormat());

          ParagraphStyle paraStyle = TypeCast.cast(para.getStyle(), ParagraphStyle.class); //passed style till we find where to get the list explicitly set
          ParagraphStyle currentStyle = paraStyle;

          while (currentStyle != null)
          {
              if (!currentStyle.getListFormat().isNoList() 
                      && (currentStyle.getListFormat().getCurrentListStyle() == null || currentStyle.getListFormat().getCurrentListLevel() == null 
                              || currentStyle.getStyleId() == currentStyle.getListFormat().getCurrentListLevel().getLinkedStyleId()))
              {
                  listFormat.copyFrom(currentStyle.getListFormat()); //inherit list data by listlevel pointer
              }
              else if (currentStyle.getListFormat().isNoList() || currentStyle.getListFormat().hasKey(0) || listFormat.hasKey(0)
                          || currentStyle.getListFormat().getCurrentListStyle() == null
                          || currentStyle.getStyleId() == currentStyle.getListFormat().getCurrentListLevel().getLinkedStyleId()) {
                  break;
              }
              else {
                  boolean found = false;
                  for (ListLevel itemLevel : currentStyle.getListFormat().getCurrentListStyle().getLevels()) {
                      if (currentStyle.getStyleId() == itemLevel.getLinkedStyleId())
                      {
                          found = true;
                          listFormat.copyFrom(currentStyle.getListFormat()); //inherit list data by listlevel pointer
                          listFormat.setListLevelNumber(currentStyle.getListFormat().getCurrentListStyle().getLevels().indexOf(itemLevel));
                          break;
                      }
                  }
                  if (!found)
                  {
                      break;
                  }
              }

              currentStyle = currentStyle.getBaseStyle();
          }

          //paragraph dont have styles with list
          if (listFormat == null 
                  || listFormat.getCurrentListStyle() == null) {
              return;
          }

          ListStyle listStyle = listFormat.getCurrentListStyle();

          int levelNumber = 0;
          if (listFormat.hasKey(0))
          {
              levelNumber = listFormat.getListLevelNumber();
          }

          ListLevel defLevel = (listStyle.getLevels().getCount() > 0) ? listStyle.getNearLevel(levelNumber) : null;
          if (defLevel == null)
          {
              listFormat.close();
              return;
          }

          ListStyle docList = null;

          if (listFormat.getListStyleName() != null && listFormat.getListStyleName().length() > 0)
          {
              docList = TypeCast.cast(para.getDocument(), Document.class).getListStyles().findByName(listFormat.getListStyleName());
          }
          if (docList != null && docList.getOverrides().hasOverride(levelNumber) && docList.getOverrides().getOverride(levelNumber).isLevelDefined()) {
              defLevel = docList.getOverrides().getOverride(levelNumber).getLevel();
          }


          if (listStyle.getListType() != ListType.Numbered && listStyle.getListType() != ListType.Bulleted)
          {
              listFormat.close();
              return;
          }

          if (defLevel.getParagraphFormat().hasKey(1160 /*LeftIndent*/)) {
              marginLeft[0] = defLevel.getParagraphFormat().getLeftIndent();
          }

          if (para.getListFormat().getListType() == ListType.No_List
                  && (paraStyle.getParagraphFormat().hasKey(1160 /*LeftIndent*/)
                      ||(paraStyle.getParagraphFormat().getLeftIndent() != 0 && paraStyle.getParagraphFormat().getLeftIndent() != defLevel.getParagraphFormat().getLeftIndent()))) {
              marginLeft[0] = paraStyle.getParagraphFormat().getLeftIndent();
          } else if (para.getListFormat().getListType() != ListType.No_List && !para.getListFormat().hasKey(1)
                  && paraStyle.getListFormat().hasKey(1)
                  && (paraStyle.getParagraphFormat().hasKey(1160 /*LeftIndent*/)
                          || !defLevel.getParagraphFormat().hasKey(1160 /*LeftIndent*/))) {
              marginLeft[0] = paraStyle.getParagraphFormat().getLeftIndent();
          } else if (para.getListFormat().getListType() != ListType.No_List && para.getListFormat().hasKey(1)
                  && !paraStyle.getListFormat().hasKey(1)
                  && paraStyle.getParagraphFormat().hasKey(1160 /*LeftIndent*/)
                  && !defLevel.getParagraphFormat().hasKey(1160 /*LeftIndent*/)) {
              marginLeft[0] = paraStyle.getParagraphFormat().getLeftIndent();
          }


          if (para.getFormat().hasKey(1160 /*LeftIndent*/)) {
              marginLeft[0] = para.getFormat().getLeftIndent();
          }

          if (defLevel.getParagraphFormat().hasKey(1170 /*FirstLineIndent*/)) {
              textIndent[0] = defLevel.getParagraphFormat().getFirstLineIndent();
          }

          if (para.getListFormat().getListType() == ListType.No_List
                      && (paraStyle.getParagraphFormat().hasKey(1170 /*FirstLineIndent*/)
                      || (paraStyle.getParagraphFormat().getFirstLineIndent() != 0 && paraStyle.getParagraphFormat().getFirstLineIndent() != defLevel.getParagraphFormat().getFirstLineIndent()))) {
              textIndent[0] = paraStyle.getParagraphFormat().getFirstLineIndent();
          } else if (para.getListFormat().getListType() != ListType.No_List && !para.getListFormat().hasKey(1) && paraStyle.getListFormat().hasKey(1) &&
                  (paraStyle.getParagraphFormat().hasKey(1170 /*FirstLineIndent*/) || !defLevel.getParagraphFormat().hasKey(1170 /*FirstLineIndent*/))) {
              textIndent[0] = paraStyle.getParagraphFormat().getFirstLineIndent();
          }

          if (para.getFormat().hasKey(1170 /*FirstLineIndent*/)) {
              textIndent[0] = para.getFormat().getFirstLineIndent();
          }


          if (textIndent[0] < 0 && marginLeft[0] == 0) {
              if (!para.getFormat().hasProperty(1160 /*LeftIndent*/) && !paraStyle.getParagraphFormat().hasProperty(1160 /*LeftIndent*/)) {
                  marginLeft[0] = Math.abs(textIndent[0]);
              }
          }
          listFormat.close();
      }
   }

   private void writeSection(Section sec)
   {
      boolean withHf = sec.getDocument().getHtmlExportOptions().hasHeadersFooters();
      writer.writeStartTag(LiteralTable.get(""));
      writer.writeAttribute("class", Labels.get("") + Integer.toString(sec.getIndex()));

      if (sec.getPreviousSibling() != null && sec.getBreakCode() == SectionBreakType.New_Page) {
          writer.writeAttribute("style", LiteralTable.get(""));
      }

      if (withHf && exportCss)
      {
          if (ePubMode && !isInlineStyles()) {
              writer.writeStartTag(Labels.get(""));
              writer.writeAttribute("style", LiteralTable.get(""));
          } else {
              writer.writeStartTag(Labels.get(""));
              writer.writeAttribute("style", StringHelper.format(LiteralTable.get(""),sec.getPageSetup().getMargins().getTop()));
          }

          if (sec.getPageSetup().getDifferentFirstPageHeaderFooter())
          {
              for(BodyRegion bodyItem : sec.getHeadersFooters().getFirstPageHeader().getItems())
              {
                  writeBodyRegion(bodyItem);
              }
          }
          else
          {
              for(BodyRegion bodyItem : sec.getHeadersFooters().getOddHeader().getItems())
              {
                  writeBodyRegion(bodyItem);
              }
          }
          writer.writeEndTag();
      }

      for(BodyRegion bodyItem : sec.getBody().getItems())
      {
          writeBodyRegion(bodyItem);
      }

      if (withHf && sec.getNextSibling() == null)
      {
          Section footSect = sec.getDocument().getSections().get(0);
          if (ePubMode) {
              writer.writeStartTag(Labels.get(""));
              if (!isInlineStyles()) {
                  writer.writeAttribute("style", LiteralTable.get(""));
              }
          }
          if (footSect.getPageSetup().getDifferentFirstPageHeaderFooter())
          {
              for(BodyRegion bodyItem : footSect.getHeadersFooters().getFirstPageFooter().getItems())
              {
                  writeBodyRegion(bodyItem);
              }
          }
          else
          {
              for(BodyRegion bodyItem : footSect.getHeadersFooters().getOddFooter().getItems())
              {
                  writeBodyRegion(bodyItem);
              }
          }
          if (ePubMode) {
              writer.writeEndTag();
          }
      }
      writer.writeEndTag();

      exportCss = false;
   }

   private void writeCellBorders(Borders cellBorders, Borders rowBorders, StringBuilder sb, TableCell ownerCell)
   {
      Border tableBorder;

      tableBorder = getBorderForSide(rowBorders,ownerCell,"top");
      appendCellBorder(cellBorders.getTop(), tableBorder, sb, "top");

      tableBorder = getBorderForSide(rowBorders,ownerCell,"left");
      appendCellBorder(cellBorders.getLeft(), tableBorder, sb, "left");

      tableBorder = getBorderForSide(rowBorders,ownerCell,"right");
      if (ownerCell.getCellFormat().getHorizontalMerge() == CellMerge.Start)
      {
          appendCellBorder(getMergedRightBorder(ownerCell), tableBorder, sb, "right");
      }
      else
      {
          appendCellBorder(cellBorders.getRight(), tableBorder, sb, "right");
      }

      tableBorder = getBorderForSide(rowBorders,ownerCell,"bottom");
      if (ownerCell.getCellFormat().getVerticalMerge() == CellMerge.Start)
      {
          appendCellBorder(resolveCellBottomBorder(ownerCell), tableBorder, sb, "bottom");
      }
      else
      {
          appendCellBorder(cellBorders.getBottom(), tableBorder, sb, "bottom");
      }
   }

   private void writeListLabel(ListFormat listFormat, int startAt)
   {
      String style = getCharacterStyle(listFormat.getCurrentListLevel().getCharacterFormat());
      writer.writeStartTag("span");
      writer.writeAttribute("style", style);

      String label;
      if (listFormat.getCurrentListLevel().getPatternType() == ListPatternType.Bullet && !StringHelper.isEmpty(listFormat.getCurrentListLevel().getBulletCharacter())) {
          if ("symbol".equals(listFormat.getCurrentListLevel().getCharacterFormat().getFontName().toLowerCase())
                 || Labels.get("").equals(listFormat.getCurrentListLevel().getCharacterFormat().getFontName().toLowerCase())) {
              label = LiteralTable.get("") + Byte.toString((byte) listFormat.getCurrentListLevel().getBulletCharacter().charAt(0)) + ";";
          } else {
              label = listFormat.getCurrentListLevel().getBulletCharacter();
          }
          writer.writeText(label);
      }
      else if (hasBullet)
      {
          writer.writeText(bulletText);
      }
      else
      {
          label = formatListNumber(listFormat.getCurrentListLevel().getPatternType(), startAt);
          writer.writeText(label);
      }
      if (!hasBullet && listFormat.getCurrentListLevel().getNumberSufix() != null)
      {
          label = listFormat.getCurrentListLevel().getNumberSufix().toString();
          writer.writeText(label);
      }

      writer.writeEndTag();
      writeListIndent(listFormat);
   }

   String writeStyles(Document doc)
   {
      StringBuilder cssWriter = new StringBuilder();

      // write embedded fonts
      if (doc.getHtmlExportOptions().getEPubExportFont() && doc.getHtmlExportOptions().getEmbeddedFonts() != null) {
          for (String line : doc.getHtmlExportOptions().getEmbeddedFonts()) {
              appendLine(cssWriter, line);
          }
      }

      appendLine(cssWriter, Labels.get(""));

      if (doc.getDefaultSpacing() != null)
      {
          String line = LiteralTable.get("") +
                  StringHelper.format(Labels.get(""),doc.getDefaultSpacing().getBeforeSpacing(), doc.getDefaultSpacing().getAfterSpacing()) +
                  "}";
          appendLine(cssWriter, line);
      }

      appendLine(cssWriter, LiteralTable.get(""));
      appendLine(cssWriter, Labels.get(""));

      for (Style style : doc.getStyles())
      {
         String line = "";

         TextAppender.appendNullable(cssWriter, ".");
         TextAppender.appendNullable(cssWriter, toCssIdentifier(style.getName()));
         TextAppender.appendNullable(cssWriter, "{");

         switch (style.getStyleType())
         {
            case Paragraph_Style:
                  ParagraphStyle pstyle = TypeCast.cast(style, ParagraphStyle.class);
                  line = StringHelper.concatNullSafe(buildParagraphStyle(null, pstyle.getParagraphFormat(), false, null), getCharacterStyle(pstyle.getCharacterFormat()));
                  break;
                  
            case Character_Style:
                  CharacterStyle cstyle = TypeCast.cast(style, CharacterStyle.class);
                  line = getCharacterStyle(cstyle.getCharacterFormat());
                  break;
         }
         TextAppender.appendNullable(cssWriter, line);

         if (!attributeMap.containsKey(style.getName()))
         {
             attributeMap.addItem(style.getName(), line);
         }

         appendLine(cssWriter, "}");
      }
      return cssWriter.toString();
   }
   String buildCharacterStyleCss(CharacterFormat format, boolean isFormatRevision)
   {
      StringBuilder styleBuilder = new StringBuilder();
      String style = "";
      if (!isFormatRevision) {
          if (format.getDocument().getDefaultCharacterFormat() != null) {
              style = resolveTextEffect(format.getDocument().getDefaultCharacterFormat(), style);
          }

          if (currentParagraph != null && currentParagraph.getStyle() != null) {
              String testStyle = style;
              style = "";
              ParagraphStyle pStyle = TypeCast.cast(currentParagraph.getStyle(), ParagraphStyle.class);
              ParagraphStyle currentStyle = pStyle;
              while (pStyle != null) {
                  style = resolveTextEffect(currentStyle.getCharacterFormat(), style);
                  if (!StringHelper.equalsNullable(style,"")) {
                      break;
                  }
                  pStyle = currentStyle.getBaseStyle();
                  currentStyle = pStyle;
              }
              if (StringHelper.equalsNullable(style,"")) {
                  style = testStyle;
              }
          } else if (defaultParagraphStyle != null) {
              style = resolveTextEffect(defaultParagraphStyle.getCharacterFormat(), style);
          }

          if (format.getParentStyle() != null) {
              style = resolveTextEffect(format.getParentStyle().getCharacterFormat(), style);
          }
      }

      if (format != null) {
          style = resolveTextEffect(format, style);
      }

      if (!StringHelper.equalsNullable(style,"")) {
          TextAppender.appendNullable(styleBuilder,style);
      }

      return styleBuilder.toString();
   }

   private void writeKeepLines(Paragraph para)
   {
      String classes = "";
      String style = "";

      if (para.getFormat().getKeepLines() && !inBody)
      {
          writer.writeStartTag(LiteralTable.get(""));

          style = buildParagraphStyle(para, para.getFormat(), false, null);

          Style paragraphStyle = TypeCast.cast(para.getDocument().getStyles().findByName(para.getStyleName()), Style.class);
          classes = getStyleHierarchyName(paragraphStyle, para.getDocument());

          writer.writeAttribute("class", classes);

          if (!StringHelper.isEmpty(para.getStyleName())) {
              addTocEntry(para);
          }

          if (!StringHelper.isEmpty(style)) {
              style = resolveStyle(para.getStyleName(), style);
          }

          writer.writeAttribute("style", style);
          inBody = true;
          flag = true;
      }
      if (!para.getFormat().getKeepLines() && inBody)
      {
          writer.writeEndTag();
          inBody = false;
      }
   }
   private void writeFootnote(Footnote footnote) {
      if (footnote.getFootnoteType() == FootnoteType.Footnote) {
          getFootnotes().addItem(getFootnotes().size(), footnote);
          writer.writeStartTag("");
          writer.writeAttribute("href", Labels.get("") + sectionIndex + "_" + getFootnotes().size());
          writer.writeAttribute("",LiteralTable.get("") + sectionIndex + "_" + getFootnotes().size());
          writer.writeAttribute("class", "Footnote");
          writer.writeText(Labels.get("") + Integer.toString(footnotes.size()) + LiteralTable.get(""));
          writer.writeEndTag();
      } else {
          getFootnotes2().addItem(getFootnotes2().size(), footnote);
          writer.writeStartTag("");
          writer.writeAttribute("href", Labels.get("") + getFootnotes2().size());
          writer.writeAttribute("",LiteralTable.get("") + getFootnotes2().size());
          writer.writeAttribute("class", Labels.get(""));
          writer.writeText(LiteralTable.get("") + Integer.toString(getFootnotes2().size()) + Labels.get(""));
          writer.writeEndTag();
      }
   }

   private int getEffectiveListLevel(ListFormat listFormat) {
      return (listFormat.getListType() == ListType.No_List || !listFormat.hasKey(1)) ? -1 : listFormat.getListLevelNumber();
   }

	private void appendCellBorder(Border border, Border parentBorder, StringBuilder sb, String side) {
		if(border.getParent() instanceof Borders
		    && border.getParent().getParent() instanceof CellFormat
		    && border.getParent().getParent().getParent() instanceof TableCell
		    && ((TableCell)border.getParent().getParent().getParent()).getOwnerRow().getParentTable() != null
		    && ((TableCell)border.getParent().getParent().getParent()).getOwnerRow().getParentTable().isFloating()
		    && border.getBorderType() == BorderStyle.None)
		    return;
		if(border.getBorderType() == BorderStyle.Cleared) return;

		BorderStyle borderStyle = border.getBorderType() != BorderStyle.None && border.getBorderType() != BorderStyle.Cleared ? border.getBorderType() : parentBorder.getBorderType();
		if(borderStyle != BorderStyle.None && borderStyle != BorderStyle.Cleared)
		    TextBuffer.appendNullable(sb, LiteralTable.get("") + side + LiteralPool.get("") + borderStyleToCss(borderStyle) + "");
		ColorValue color = border.getColorValue() != ColorValue.AUTO ? border.getColorValue() : parentBorder.getColorValue();
		if(color != ColorValue.AUTO)
		    TextBuffer.appendNullable(sb, new StringBuilder().insert(0, LiteralTable.get("")).append(side).append(LiteralPool.get("")).append(colorToHex(color)).append("").toString());
		else
		    TextBuffer.appendNullable(sb, new StringBuilder().insert(0, LiteralTable.get("")).append(side).append(LiteralPool.get("")).append(LiteralTable.get("")).append("").toString());
		float lw = border.getLineWidth() > 0.0F ? border.getLineWidth() : parentBorder.getLineWidth();
		if(lw > 0.0F) {
		    float thick;
		    if(borderStyle == BorderStyle.Double && lw <= 0.5F)
		    thick = lw = 1.5F;
		    else
			if(borderStyle == BorderStyle.Double && lw > 0.5F)
			thick = lw *= (float)3.0;
		    else
			thick = lw;
		    // points to pixels
		    TextBuffer.appendNullable(sb, (new StringBuilder()).insert(0, LiteralPool.get("")).append(side).append(LiteralTable.get("")).append(FloatFormatter
			.format(MathHelper.round(thick / 0.75F, 2))).append(LiteralPool.get("")).toString());
		} else if(lw == 0.0F && !border.isEmptyBorder())
		    TextBuffer.appendNullable(sb, (new StringBuilder()).insert(0, LiteralTable.get("")).append(side).append(LiteralPool.get("")).append(FloatFormatter.format(MathHelper.round((double)0.6666666666666666D, 2))).append(LiteralTable.get("")).toString());
		else
		if(lw < 0.0F && !border.isEmptyBorder()) TextBuffer.appendNullable(sb, (new StringBuilder()).insert(0, LiteralPool.get("")).append(side).append(LiteralTable.get("")).append(FloatFormatter.format(MathHelper.round((double)(lw / 0.75D), 2))).append(LiteralPool.get("")).toString());
		}
	void resetListCounters(ListFormat listFormat, boolean includeAll) {
		if(listCounters == null) return;
		String styleName = listFormat.getCustomStyleName();
		if(!getStyleLevelCache().containsKey(styleName)) return;
		Dictionary<Integer, Integer> levelCache = getStyleLevelCache().get_Item(listFormat.getCustomStyleName());
		int[] levels = new int[levelCache.getKeys().size()];
		int i = 0;
		for (int index : levelCache.getKeys())
		    levels[i++] = index;
		int j = 0;
		for (int n = levels.length; j < n; j++)
		    if(includeAll || levels[j] != 0 && !listFormat.getCurrentListStyle().getLevels().get(levels[j]).getNoRestartByHigher())  levelCache.set_Item(Integer.valueOf(levels[j]), Integer.valueOf(listFormat.getCurrentListStyle().getLevels().get(levels[j]).getStartAt()));

	}
	private void exportShapeImage(ShapeObject shape) {
		float shapeWidthInPoint = shape.getBounds().getWidth();
		float shapeHeightInPoint = shape.getBounds().getHeight();
		if(shapeWidthInPoint == 0f || shapeHeightInPoint == 0f) return;
		int width = (int)(shapeWidthInPoint * 96 / 72);
		int height = (int)(shapeHeightInPoint * 96 / 72);
		if(width == 0) width = 1;
		if(height == 0) height = 1;
		Bitmap bitmap = new Bitmap(width, height);
		Graphics g = Graphics.fromImage(bitmap);
		shape.paint(g, false);
		if(shape.getTextWrappingStyle() == TextWrappingStyle.Inline)
		    writeImage(bitmap);
		else
		    writeShapeImage(shape, bitmap);
	}
	private Border getMergedRightBorder(TableCell firstCell) {
		Border row_right_border = firstCell.getCellFormat().getBorders().getRight();
		TableRow owner_row = firstCell.getOwnerRow();
		int j = owner_row.getCells().indexOf((DocumentObject)firstCell);
		int i = j;
		for (int n = owner_row.getCells().getCount(); i < n; i++)
		    if(owner_row.getCells().get(i).getCellFormat().getHorizontalMerge() == CellMerge.Continue) row_right_border = owner_row.getCells().get(i).getCellFormat().getBorders().getRight();
		return row_right_border;
	}
	private void writeImageSource(Bitmap image) {
		if(!document.getHtmlExportOptions().getImageEmbedded()) {
		    writeOutputFile();
		    String imagePath = nextClassName() + LiteralTable.get("");
		    String url = imageBaseUrl + imagePath;
		    url = UrlEncoder.encode(url);
		    if(!embedImages)
		    image.saveToFile(url, ImageFormat.png());
		    else {
		    ByteArrayStream ms = new ByteArrayStream();
		    image.save(ms, ImageFormat.png());
		    getImageStore().addItem(url, ms);
		    }
		    writer.addAttribute("src", (isExportFootnotes() ? UrlEncoder.encode(imageBaseUrl) : StringHelper.EMPTY) + UrlEncoder.encode(imagePath));
		} else {
		    ImageFormat imageFormat = ImageFormat.png();
		    byte[] buffer = imageToBytes(image, imageFormat);
		    String imgStr = BigEndianCodec.toBase64String(buffer);
		    writer.addAttribute("src", StringHelper.format(LiteralPool.get(""), getBreakClass(imageFormat), imgStr));
		}
	}
	private List<Float> getColumnOffsets(Table table) {
		List<Float> columnOffsets = new List<Float>();
		int i = 0;
		for (int j = table.getRows().getCount(); i < j; i++) {
		    TableRow row = table.getRows().get(i);
		    float left = 0.0F;
		    int k = 0;
		    for (int m = row.getCells().getCount(); k < m; k++) {
			TableCell cell = row.getCells().get(k);
			left += cell.getLayoutWidth();
			float leftRounded = (float)MathHelper.round(left, 2);
			if(!columnOffsets.contains(leftRounded)) columnOffsets.add(Float.valueOf(leftRounded));
		    }

		}
		columnOffsets.sort();
		return columnOffsets;
	}
	private String getTextColorStyle(CharacterFormat charFmt) {
		String strColor = "";
		if((charFmt.hasProperty(160) || charFmt.hasProperty(89)) && !charFmt.getColor().isAuto()) {
		    strColor = (new StringBuilder()).insert(0, LiteralTable.get("")).append(colorToHex(charFmt.getColor())).append("").toString();
		    return strColor;
		}
		if((charFmt.hasProperty(160) || charFmt.hasProperty(89)) && charFmt.isAutoColor()) {
		    strColor = (new StringBuilder()).insert(0, LiteralPool.get("")).append(colorToHex(ColorValue.none())).append("").toString();
		    return strColor;
		}
		if(charFmt.getDocument().getDefaultCharacterFormat() != null && (charFmt.getDocument().getDefaultCharacterFormat().hasProperty(160) || charFmt.getDocument().getDefaultCharacterFormat().hasProperty(89)) && charFmt.getDocument().getDefaultCharacterFormat().getColor() != ColorValue.AUTO)
		    strColor = (new StringBuilder()).insert(0, LiteralTable.get("")).append(colorToHex(charFmt.getDocument().getDefaultCharacterFormat().getColor())).append("").toString();
		if(defaultParagraphStyle != null && (defaultParagraphStyle.getCharacterFormat().hasProperty(160) || defaultParagraphStyle.getCharacterFormat().hasProperty(89)) && defaultParagraphStyle.getCharacterFormat().getColor() != ColorValue.AUTO)
		    strColor = (new StringBuilder()).insert(0, LiteralPool.get("")).append(colorToHex(defaultParagraphStyle.getCharacterFormat().getColor())).append("").toString();
		if(currentParagraph != null && currentParagraph.getParagraphStyle() != null) {
		    for (ParagraphStyle paraStyle = currentParagraph.getParagraphStyle(); paraStyle != null; paraStyle = paraStyle.getBasedOn()) {
			CharacterFormat baseFormat = paraStyle.getCharacterFormat();
			if((baseFormat.hasProperty(160) || baseFormat.hasProperty(89)) && baseFormat.getColor() != ColorValue.AUTO) {
			    strColor = (new StringBuilder()).insert(0, LiteralTable.get("")).append(colorToHex(baseFormat.getColor())).append("").toString();
			    break;
			}
		    }

		}
		if(charFmt.getCharacterStyle() != null) {
		    Style chart = charFmt.getCharacterStyle();
		    for (Style tempChart = charFmt.getCharacterStyle(); chart != null; chart = tempChart.getBaseStyle()) {
			CharacterFormat temp_fmt = chart.getCharacterFormat();
			if((temp_fmt.hasProperty(160) || temp_fmt.hasProperty(89)) && temp_fmt.getColor() != ColorValue.AUTO) {
			    strColor = (new StringBuilder()).insert(0, LiteralPool.get("")).append(colorToHex(temp_fmt.getColor())).append("").toString();
			    break;
			}
			tempChart = chart;
		    }
		}
		return strColor;
	}
	private void appendBorders(Borders current, Borders parent, StringBuilder sb) {
		appendBorderChange("top", current.getTop(), parent.getTop(), sb);
		appendBorderChange("", current.getLeft(), parent.getLeft(), sb);
		appendBorderChange("", current.getRight(), parent.getRight(), sb);
		appendBorderChange("", current.getBottom(), parent.getBottom(), sb);
	}
	private void writeTextRange(TextRange tr, String text) {
		if(!writeRevisionIfAny(tr))
		    writer.startElement("");
		String style = "";
		if(tr.getCharacterFormat().getFormatRevision() != null)
		    style = buildCharacterCss(tr.getCharacterFormat(), false, true);
		else
		    style = getCharacterStyle(tr.getCharacterFormat());
		if(tr.getCharacterFormat().getLinkedStyleName() != null && tr.getCharacterFormat().getLinkedStyleName().length() > 0) {
		    Style charStyle = CastHelper.tryCast(tr.getDocument().getStyles().findByName(tr.getCharacterFormat().getLinkedStyleName()), Style.class);
		    String className = getStyleHierarchyName(charStyle, tr.getDocument());
		    writer.addAttribute("", className);
		    if(!StringHelper.isEmpty(tr.getCharacterFormat().getLinkedStyleName()))
			style = resolveStyle(tr.getCharacterFormat().getLinkedStyleName(), style);
		}
		if(style.length() > 0)
		    writer.addAttribute("", style);
		if(tr.getCharacterFormat().getFormatRevision() != null)
		    writeFormatRevision(tr.getCharacterFormat().getFormatRevision());
		if(StringHelper.equalsNullable(text, ""))
		    writer.writeRaw(LiteralTable.get(""));
		else
		    writeText(text);
		// the revision element is closed before the span
		if(tr.getCharacterFormat().getFormatRevision() != null)
		    writer.endElement();
		writer.endElement();
	}
	public void writeAllImages(Document doc, Stream stream, boolean epubas3) {
		document = doc;
		idCounter = 1;
		imageStreams = new Dictionary<String, Stream>();
		bookmarkNames = new String[document.getHtmlExportOptions().getStyleCount()];
		int i = 0;
		for (int j = bookmarkNames.length; i < j; i++) bookmarkNames[i] = StringHelper.repeat(LiteralPool.get(""), i + 1);
		cssClassNames = new Dictionary<String, String>();
		export(doc, stream);
	}
	private void writeCellSpan(List<Float> colOffsets, float leftOffset, TableCell cell, boolean[] prevMultipleColSpan) {
		int columnSpan = 1, rowSpan = 1;
		if(cell.getCellFormat().getHorizontalMerge() == CellMerge.Start)
		    columnSpan = getColumnSpan(cell);
		else {
		    leftOffset = (float)MathHelper.round(leftOffset, 2);
		    // grid columns skipped before the first cell of the row
		    int gridBefore = cell.getOwnerRow().getRowFormat().getGridBefore();
		    gridBefore = gridBefore >= 0 ? gridBefore : 0;
		    if(cell.getGridSpan() > 1)
			columnSpan = cell.getGridSpan();
		    else
		    if(cell != null && cell.getOwnerRow() != null && cell.getOwnerRow().getParentTable() != null && !cell.getOwnerRow().getParentTable().getTableFormat().isDefault()) {
			int span = SpanCalculator.computeGridSpan(cell, gridBefore);
			if(span > 1)
			    columnSpan = span;
			else
			    columnSpan = cell.getCellIndex() != 0 || gridBefore <= 0 || span <= 0 ? (columnSpan) : (columnSpan = span + gridBefore);
		    }
		}
		if(columnSpan == 1 && cell.getGridSpan() > 1) columnSpan = cell.getGridSpan();
		if(columnSpan > 1) {
		    writer.addAttribute(LiteralTable.get(""), Integer.toString(columnSpan));
		    columnSpan = 1;
		    prevMultipleColSpan[0] = true;
		}
		if(cell.getCellFormat().getVerticalMerge() == CellMerge.Start) {
		    rowSpan = countVerticalMergeRows(cell, leftOffset);
		    writer.addAttribute(LiteralPool.get(""), Integer.toString(rowSpan));
		}
	}
	private RowAlignment toRowAlignment(ShapeHorizontalAlignment value) {
		switch(value) {
		case Right:
		    return RowAlignment.Right;

		case Center:
		    return RowAlignment.Center;
		}
		return RowAlignment.Left;
	}
	int getAdjacentCellIndex(TableCell cell, int cellIndex, int adjacentRowIndex) {
		int adjacentCellIndex = 0;
		float cellLeft = 0.0F;
		int i = 0;
		for (int n = cellIndex; i < n; i++) {
		    TableCell cell1 = cell.getOwnerRow().getCells().get(i);
		    cellLeft += cell1.getLayoutWidth();
		}

		float adjacentCellLeft = 0.0F;
		int j = 0;
		for (TableRow adjacentRow = cell.getOwnerRow().getParentTable().getRows().get(adjacentRowIndex); j < adjacentRow.getCells().getCount(); j++) {
		    adjacentCellLeft += cell.getOwnerRow().getParentTable().getRows().get(adjacentRowIndex).getCells().get(j).getLayoutWidth();
		    if(cellLeft == adjacentCellLeft) {
			if(j == cell.getOwnerRow().getParentTable().getRows().get(adjacentRowIndex).getCells().getCount() - 1)
			adjacentCellIndex = j;
			else
			adjacentCellIndex = j + 1;
			break;
		    }
		    if(cellLeft < adjacentCellLeft) {
			adjacentCellIndex = j;
			break;
		    }
		}

		return adjacentCellIndex;
	}
	private void writeReplyComment(Comment childComment) {
		String cid = null;
		if(commentCids.containsKey(childComment)) {
		    cid = commentCids.get_Item(childComment);
		} else {
		    cid = "";
		}
		Paragraph ownerParagraph = currentParagraph;
		ParagraphItemCollection paraItems = ownerParagraph.getItems();
		int commentIndex = -1;
		boolean partEndBkmExist = false;
		int i = 0;
		for (int n = paraItems.getCount(); i < n; i++)
		    if((paraItems.get(i) instanceof Comment) && (Comment)paraItems.get(i) == childComment)
		    {
			commentIndex = i;
			break;
		    }

		String partEndBkm = "";
		if((paraItems.get(commentIndex - 1) instanceof BookmarkStart) && (paraItems.get(commentIndex + 1) instanceof BookmarkEnd))
		{
		    partEndBkm = ((BookmarkStart)paraItems.get(commentIndex - 1)).getName();
		    partEndBkmExist = true;
		} else
		{
		    partEndBkm = (new StringBuilder()).insert(0, "").append(Integer.toString(IdGenerator.getInstance().nextId())).toString();
		}
		if(partEndBkmExist) {
		    writer.startElement("");
		    writer.addAttribute("", partEndBkm);
		}
		writer.startElement("");
		writer.addAttribute(LiteralTable.get(""), "");
		String strValue = getTextContent(childComment.getChildObjects());
		writer.addAttribute(LiteralPool.get(""), strValue);
		String author = StringHelper.isEmpty(childComment.getFormat().getAuthor()) ? (document.getBuiltinDocumentProperties() != null ? document.getBuiltinDocumentProperties().getAuthor() : "") : childComment.getFormat().getAuthor();
		writer.addAttribute(LiteralTable.get(""), author);
		strValue = childComment.getFormat().getDate().toString(LiteralPool.get(""), CultureComparer.getInvariant());
		writer.addAttribute(LiteralTable.get(""), strValue);
		writer.addAttribute(LiteralPool.get(""), partEndBkm);
		if(!StringHelper.equalsNullable(cid, ""))
		    writer.addAttribute(LiteralTable.get(""), cid);
		writer.endElement();
		if(partEndBkmExist)
		    writer.endElement();
	}

	/** Whether image links are written relative to the image base URL. */
	private boolean useImageBaseUrl() {
		return !StringHelper.isEmpty(imageBaseUrl);
	}

	/** The image encoded in the given format. */
	private byte[] getImageBytes(RasterImage image, ImageFormat format) {
		ByteArrayStream stream = new ByteArrayStream();
		image.save(stream, format);
		stream.flush();
		return stream.toByteArray();
	}

	/** The cell's shading colour blended with its texture. */
	private ColorValue getTextureColor(CellFormat format) {
		return ColorValue.fromArgb(0xFF000000 | getCellColor(format).toRgb());
	}
}
