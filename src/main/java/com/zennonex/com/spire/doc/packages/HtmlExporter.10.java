package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.doc.BookmarkEnd;
import com.zennonex.com.spire.doc.BookmarkStart;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.ShapeHorizontalAlignment;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.collections.ParagraphItemCollection;
import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.documents.CellMerge;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.ParagraphStyle;
import com.zennonex.com.spire.doc.documents.RowAlignment;
import com.zennonex.com.spire.doc.documents.Style;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.formatting.Border;
import com.zennonex.com.spire.doc.formatting.CellFormat;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

public class HtmlExporter {
	private int idCounter;
	private HtmlWriter writer;
	private String[] bookmarkNames;
	private Dictionary<Comment, String> commentCids;
	private boolean embedImages;
	private Paragraph currentParagraph;
	private ParagraphStyle defaultParagraphStyle;
	private Document document;
	private String imageBaseUrl;
	private Dictionary<String, String> cssClassNames;
	private Dictionary<String, ExportStream> imageStreams;
	private Dictionary<String, Dictionary<Integer, Integer>> listCounters;
	private Dictionary<Integer, String[]> commentData;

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
		    TextBuffer.appendNullable(sb, LiteralTable.get("") + side + LiteralPool.get("") + BorderStyleToCss(borderStyle) + "");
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
		    TextBuffer.appendNullable(sb, (new StringBuilder()).insert(0, LiteralPool.get("")).append(side).append(LiteralTable.get("")).append(NumberFormatter
			.format(MathHelper.round(thick / 0.75F, 2))).append(LiteralPool.get("")).toString());
		} else if(lw == 0.0F && !border.isEmptyBorder())
		    TextBuffer.appendNullable(sb, (new StringBuilder()).insert(0, LiteralTable.get("")).append(side).append(LiteralPool.get("")).append(NumberFormatter.format(MathHelper.round((double)0.6666666666666666D, 2))).append(LiteralTable.get("")).toString());
		else
		if(lw < 0.0F && !border.isEmptyBorder()) TextBuffer.appendNullable(sb, (new StringBuilder()).insert(0, LiteralPool.get("")).append(side).append(LiteralTable.get("")).append(NumberFormatter.format(MathHelper.round((double)(lw / 0.75D), 2))).append(LiteralPool.get("")).toString());
		}
	private void resetListCounters(ListFormat listFormat, boolean includeAll) {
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
		    image.setFile(url);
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
		if(charFmt.getCharacterStyleChain() != null) {
		    CharacterStyleChain chart = charFmt.getCharacterStyleChain();
		    for (CharacterStyleChain tempChart = charFmt.getCharacterStyleChain(); chart != null; chart = tempChart.getBasedOnStyle()) {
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
		if(!skipsSpanElement(tr))
		    writer.startElement("");
		String style = "";
		if(tr.getCharacterFormat().getFormatRevision() != null)
		    style = getRevisionCharacterFormatStyle(tr.getCharacterFormat(), false, true);
		else
		    style = getCharacterFormatStyle(tr.getCharacterFormat());
		if(tr.getCharacterFormat().getLinkedStyleName() != null && tr.getCharacterFormat().getLinkedStyleName().length() > 0) {
		    Style charStyle = CastHelper.tryCast(tr.getDocument().getStyles().findByName(tr.getCharacterFormat().getLinkedStyleName()), Style.class);
		    String className = getStyleHierarchyName(charStyle, tr.getDocument());
		    writer.addAttribute("", className);
		    if(!StringHelper.isEmpty(tr.getCharacterFormat().getLinkedStyleName()))
			style = addStyleName(tr.getCharacterFormat().getLinkedStyleName(), style);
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
	public void writeAllImages(Document doc, ExportStream stream, boolean epubas3) {
		document = doc;
		idCounter = 1;
		imageStreams = new Dictionary<String, ExportStream>();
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
	private int getAdjacentCellIndex(TableCell cell, int cellIndex, int adjacentRowIndex) {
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
		strValue = childComment.getFormat().getNumberFormatter().toString(LiteralPool.get(""), CultureComparer.getInvariant());
		writer.addAttribute(LiteralTable.get(""), strValue);
		writer.addAttribute(LiteralPool.get(""), partEndBkm);
		if(!StringHelper.equalsNullable(cid, ""))
		    writer.addAttribute(LiteralTable.get(""), cid);
		writer.endElement();
		if(partEndBkmExist)
		    writer.endElement();
	}
}
