package com.zennonex.com.spire.doc.packages;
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

public class HtmlExporter
{
    private HtmlWriter writer;
    private boolean exportCss;
    private List<Integer> commentIds;
    private Document document;

    private int classCounter = 0;

    private boolean inFooter;
    private boolean ePubMode;
    private Dictionary<String, String> cssClassNames;
    private String basePath = "";

    private Dictionary<String, Dictionary<Integer, Integer> > listCounters;

    private boolean embedImages;

    private Dictionary<Integer, String[]> commentData;

    private int sectionIndex;

    private String buildPaddingStyle(Paddings paddings)
    {
        StringBuilder sb = new StringBuilder();

        if (paddings.getLeft() > 0)
            TextAppender.append(sb, LiteralTable.lookup("") + NumberFormatter.formatFloat(paddings.getLeft()) + LiteralPool.lookup(""));
        else
            TextAppender.append(sb, LiteralTable.lookup(""));

        if (paddings.getRight() > 0)
            TextAppender.append(sb, LiteralPool.lookup("") + NumberFormatter.formatFloat(paddings.getRight()) + LiteralTable.lookup(""));
        else
            TextAppender.append(sb, LiteralPool.lookup(""));

        if (paddings.getTop() > 0)
            TextAppender.append(sb, LiteralTable.lookup("") + NumberFormatter.formatFloat(paddings.getTop()) + LiteralPool.lookup(""));
        else
            TextAppender.append(sb, LiteralTable.lookup(""));

        if (paddings.getBottom() > 0)
            TextAppender.append(sb, LiteralPool.lookup("") + NumberFormatter.formatFloat(paddings.getBottom()) + LiteralTable.lookup(""));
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
                TextAppender.append(sb, StringUtils.format(LiteralPool.lookup(""), resolveImageUrl(doc.getBackground().getImage()), base64));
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

        if (sb.length() != 0 && !isStyleOutputDisabled())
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

    private void writeBorderStyle(Border cellBorder, StringBuilder sb, String suffix)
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
            appendStyle = LiteralPool.lookup("") + suffix + LiteralTable.lookup("") + NumberFormatter.formatDouble(MathHelper.round(borderPoints, 2)) + LiteralPool.lookup("");
            TextAppender.append(sb, appendStyle);
        }
        else if (borderPoints == 0
                && !cellBorder.isFrame())
        {
            appendStyle = LiteralTable.lookup("") + suffix + LiteralPool.lookup("") + NumberFormatter.formatDouble(MathHelper.round(0.66666666666666666666666666666667, 2)) + LiteralTable.lookup("");
            TextAppender.append(sb, appendStyle);
        }
        else if (borderPoints < 0 && !cellBorder.isFrame())
        {
            appendStyle = LiteralPool.lookup("") + suffix + LiteralTable.lookup("") + NumberFormatter.formatDouble(MathHelper.round(borderPoints / 0.75, 2)) + LiteralPool.lookup("");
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

    private String getCharacterStyle(CharacterFormat format)
    {
        return buildCharacterStyle(format, false, false);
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

    private void addTocEntry(Paragraph para)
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
}
