/*
 * Writes tables, fields and bookmark or comment ranges of a document as HTML through the inherited
 * writer, extending HtmlBodyWriter. For tables, writeTableAttributes builds one table-level inline
 * style, and computeCellBorders resolves each cell's effective borders. It falls back from cell
 * borders to row or table borders and follows vertical merges through the subclass's
 * getAdjacentCellIndex. writeField dispatches on field type and updates shared state
 * (inFieldResult, inHyperlink, fieldStack, currentFieldMark). extractRangeText reads
 * currentParagraph and atParagraphStart, so it only gives meaningful results while that paragraph
 * is the one being written. The pattern from getStyle is built on first use and cached in
 * currentSection.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.BookmarkEnd;
import com.zennonex.com.spire.doc.BookmarkStart;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.HorizontalPosition;
import com.zennonex.com.spire.doc.Hyperlink;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.collections.ParagraphItemCollection;
import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.documents.CellMerge;
import com.zennonex.com.spire.doc.documents.CommentMark;
import com.zennonex.com.spire.doc.documents.CommentMarkType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.RowAlignment;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.formatting.Border;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.RowFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;

public abstract class HtmlDocumentWriter extends HtmlBodyWriter {

	/**
	 * Cache for getStyle; null until its first call, after which the same Regex is returned even
	 * if the separator characters change.
	 */
	Regex currentSection;

	// Collects the table's inline style from alignment, positioning, indent and preferred width.
	void writeTableAttributes(Table table) {
		String style = "";

		// Right and Center alignment each add their own fragment, and Right picks a different one
		// depending on text wrapping. For Left, only a positioned table gets offsets and
		// background, and a non-positioned one gets a fragment only when it wraps text and sits at
		// absolute position Left.
		if (table.getTableFormat().getHorizontalAlignment()!= RowAlignment.Left) {
			if (table.getTableFormat().getHorizontalAlignment() == RowAlignment.Right) {
				if (table.getTableFormat().getWrapTextAround()) {
					style = MathHelper.concatNullSafe(style, LiteralTable.literal(""));
				} else {
					style = MathHelper.concatNullSafe(style, LiteralPool.literal(""));
				}
			} else if (table.getTableFormat().getHorizontalAlignment() == RowAlignment.Center) {
				style = MathHelper.concatNullSafe(style, LiteralTable.literal(""));
			}
		} else if (table.isPositioned()) {
				style = MathHelper.concatNullSafe(style, LiteralPool.literal(""));
				// The horizontal and vertical positioning offsets are formatted into the fragment
				// in that order.
				style = MathHelper.concatNullSafe(style, MathHelper.format(LiteralTable.literal(""),
						table.getTableFormat().getPositioning().getHorizontalOffset(), table.getTableFormat().getPositioning().getVerticalOffset()));
			// Background colour is emitted only on this positioned, left-aligned path and only
			// when a colour is set, written as a hex value via colorToHex.
			if (!table.getProperties().getBackColor().isEmpty()) {
				style = MathHelper.concatNullSafe(style, MathHelper.format(LiteralPool.literal(""),colorToHex(table.getProperties().getBackColor())));
			}
		} else {
			if (table.getTableFormat().getWrapTextAround() && table.getTableFormat().getHorizontalAlignment() == RowAlignment.Left && table
					.getTableFormat().getPositioning().getHorizPositionAbs() == HorizontalPosition.Left) {
			
				style = MathHelper.concatNullSafe(style, LiteralTable.literal(""));
			}
		}

		// Exactly one of two attributes is written: a positive spacing becomes a number through
		// UnitConverter at MaxTenth precision, while zero or negative spacing writes the other
		// attribute with an empty value.
		if (table.getTableFormat().getCellSpacingPoints() > 0) {
			writer.writeAttribute(LiteralPool.literal(""), NumberFormatter2.formatNumber(UnitConverter.getInstance().convert(table.getTableFormat().getCellSpacingPoints(), UnitPrecision.MaxTenth)));
		} else {
			writer.writeAttribute(LiteralTable.literal(""), "");
		}

		// Shares the spacing test above, so tables without cell spacing also get an extra style
		// fragment.
		if (table.getTableFormat().getCellSpacingPoints() <= 0) {
		style = MathHelper.concatNullSafe(style, LiteralPool.literal(""));}

		// Indent is emitted only for left-aligned tables with a non-zero indent, because other
		// alignments already place the table.
		if (table.getIndentFromLeft() != 0  &&  table.getTableFormat().getHorizontalAlignment() == RowAlignment.Left) {
			style = MathHelper.concatNullSafe(style, LiteralTable.literal("")+
							Converter.toText(table.getIndentFromLeft())+
							LiteralPool.literal(""));
		}

		if(table.getPreferredWidth()!=null){
			switch(table.getPreferredWidth().getType()){

				case Twip:{
					// Twips to points
					float value = table.getPreferredWidth().getValue() / 20.0F;
					style = MathHelper.concatNullSafe(style, LiteralTable.literal("")+Converter.toText(value)+LiteralPool.literal(""));
					break;
				}
				case Percentage:{
					// Percentage widths are used unchanged; any other width type adds nothing to
					// the style.
					float value =table.getPreferredWidth().getValue();
					style = MathHelper.concatNullSafe(style, LiteralTable.literal("")+Converter.toText(value)+LiteralPool.literal(""));

					break;
				}
				default:

			}
		}

		// The style attribute is written only when at least one fragment was collected, so a plain
		// table gets no empty attribute.
		if (!MathHelper.equalsNullable(style, "")) {
			writer.writeAttribute("", style);
		}
	}

	/**
	 * Joins the same literal 14 times and returns the result; it reads no document state.
	 */
	private String buildPadding() {
		String style = "";
		for (int i = 0; i < 14; i++) {
			style = MathHelper.concatNullSafe(style, LiteralTable.literal(""));
		}
		return style;
	}

	/**
	 * Builds a new Borders object for one cell, side by side. Each side takes the cell's own
	 * border unless it is None. On an outer edge it falls back to the row's borders (when the row
	 * has its own) or else the table's. Inside the table it falls back to the cell's vertical or
	 * horizontal border, then to the default inside border. Returns null for a null cell.
	 */
	Borders computeCellBorders(TableCell cell) {
		if (cell == null) {
			return null;
		}

		Borders retBorders = new Borders();

		boolean hasBelowCell = false;
		boolean leftNeighbourCleared = false;
		boolean rightSidesOpen = false;
		boolean deleteLeftBorder = false;
		boolean deleteRightBorder = false;
		boolean deleteTopBorder = false;
		boolean deleteBelowBorder = false;

		Border borderBelow = null;

		Borders cellBorders = cell.getCellFormat().getBorders();
		RowFormat tableFormat = cell.getOwnerRow().getParentTable().getTableFormat();

		Borders defaultBorders;

		if (cell.getOwnerRow().hasRowBorders()) {
			defaultBorders = cell.getOwnerRow().getRowFormat().getBorders();
		} else {
			defaultBorders = tableFormat.getBorders();
		}

		int startColIndex = cell.getCellIndex();
		int startRowIndex = cell.getOwnerRow().getRowIndex();
		// Column bound comes from this cell's own row, so rows with a different cell count are
		// handled through getAdjacentCellIndex below.
		int maxColIndex = cell.getOwnerRow().getCells().getCount() - 1;
		int maxRowIndex = cell.getOwnerRow().getParentTable().getRows().getCount() - 1;
		int endColIndex = startColIndex;
		int endRowIndex = startRowIndex;
		int colIndex = startColIndex + 1;
		// Find the first cell to the right that is not horizontally merged into this one.
		for (colIndex = startColIndex + 1; colIndex < maxColIndex + 1; colIndex++) {

			if (cell.getOwnerRow().getCells().get(colIndex)
					.getCellFormat().getHorizontalMerge() != CellMerge.Continue) {
				endColIndex = colIndex;
				break;
			}
		}
		// Walk down the vertically merged cells below this one to find the bottom border to use.
		for (int rowIndex = startRowIndex + 1; rowIndex < maxRowIndex + 1; rowIndex++) {

			// The subclass maps this column into the lower row. An index past that row's last cell
			// means no cell lies below, which ends the walk.
			int adjColIndex = getAdjacentCellIndex(cell, startColIndex, rowIndex);
			if (adjColIndex >= cell.getOwnerRow().getParentTable().getRows().get(rowIndex).getCells().getCount()) {
				endRowIndex = rowIndex;
				break;
			}

			// Each continuing cell replaces borderBelow, so after the loop it holds the bottom
			// border of the lowest merged cell.
			if (cell.getOwnerRow().getParentTable().getRows().get(rowIndex).getCells().get(adjColIndex)
					.getCellFormat().getVerticalMerge() == CellMerge.Continue) {
				// Does the cell to the left have a cleared right border?
				if (adjColIndex > 0) {
					if (cell.getOwnerRow().getParentTable().getRows().get(rowIndex).getCells()
							.get(adjColIndex - 1).getCellFormat().getBorders()
							.getRight().getBorderType() == BorderStyle.Cleared) {
						leftNeighbourCleared = true;
					}
				}

				// Are both the merged cell's right border and the next cell's left border missing?
				if (adjColIndex < cell.getOwnerRow().getParentTable().getRows().get(rowIndex).getCells().getCount() - 1) {

					if ((cell.getOwnerRow().getParentTable().getRows().get(rowIndex).getCells()
							.get(adjColIndex).getCellFormat().getBorders()
							.getRight().getBorderType() == BorderStyle.None
							|| cell.getOwnerRow().getParentTable().getRows().get(rowIndex).getCells()
							.get(adjColIndex).getCellFormat().getBorders()
							.getRight().getBorderType() == BorderStyle.Cleared)
							&& (cell.getOwnerRow().getParentTable().getRows().get(rowIndex).getCells()
							.get(adjColIndex + 1).getCellFormat().getBorders()
							.getLeft().getBorderType() == BorderStyle.None
							|| cell.getOwnerRow().getParentTable().getRows().get(rowIndex).getCells()
							.get(adjColIndex + 1).getCellFormat().getBorders()
							.getLeft().getBorderType() == BorderStyle.Cleared)) {
						rightSidesOpen = true;
					}
				}

				// Only the very last table row swaps a None bottom for the default bottom; in
				// other rows the merged cell's border is kept as it is.
				if ((cell.getOwnerRow().getParentTable().getRows().get(rowIndex).getCells()
						.get(adjColIndex).getCellFormat().getBorders()
						.getBottom().getBorderType() == BorderStyle.None)
						&& rowIndex == maxRowIndex)
					// If the row's border is 'None' & we're on the last row, apply the default border
				{
					borderBelow = defaultBorders.getBottom();
				} else {
					borderBelow = cell.getOwnerRow().getParentTable().getRows().get(rowIndex).getCells()
							.get(adjColIndex).getCellFormat().getBorders()
							.getBottom();
				}

				hasBelowCell = true;
			} else {
				endRowIndex = rowIndex;
				break;
			}
		}

		// endColIndex can be the start column when no unmerged cell follows, so this never reads
		// past the row.
		Border endCellLeft = cell.getOwnerRow().getCells().get(endColIndex).getCellFormat().getBorders().getLeft();
		boolean noCellSpacing = tableFormat.getCellSpacingPoints() <= 0;
		deleteRightBorder &= endCellLeft.getBorderType() != BorderStyle.Cleared;
		if (endColIndex == startColIndex) {
			deleteRightBorder = false;
		}

		if (deleteBelowBorder && hasBelowCell) {
			if (endRowIndex != startRowIndex) {
				int topAdjColIndex = getAdjacentCellIndex(cell, startColIndex, endRowIndex);
				if (cell.getOwnerRow().getParentTable().getRows().get(endRowIndex).getCells().get(topAdjColIndex)
						.getCellFormat().getBorders()
						.getTop().getBorderType() == BorderStyle.Cleared) {
					if (borderBelow.getBorderType() != BorderStyle.None) {
						deleteBelowBorder = false;
					}
				}
			} else {
				deleteBelowBorder = false;
			}
		}

		if (deleteBelowBorder && hasBelowCell && (cellBorders.getBottom().getBorderType() == BorderStyle.None || cellBorders.getBottom().getBorderType() == BorderStyle.Cleared)) {
			if (borderBelow.getBorderType() == BorderStyle.None || borderBelow.getBorderType() == BorderStyle.Cleared) {
				deleteBelowBorder = true;
			} else {
				deleteBelowBorder = false;
			}
		}

		Border tmpBorder;
		if (!deleteLeftBorder) {
			// Example: in a middle column with left None and vertical None, the result is
			// defaultBorders.getVertical(). In column 0 it is defaultBorders.getLeft().
			tmpBorder =cellBorders.getLeft().getBorderType() != BorderStyle.None
					? cellBorders.getLeft() : (cell.getCellIndex() == 0
							? defaultBorders.getLeft() : (cellBorders.getVertical().getBorderType() != BorderStyle.None
									? cellBorders.getVertical() : defaultBorders.getVertical()));
			// Only non-None results are copied, field by field, so a missing border leaves the new
			// Borders side untouched rather than sharing the source object.
			if (tmpBorder.getBorderType() != BorderStyle.None) {

				retBorders.getLeft().setBorderType(tmpBorder.getBorderType());
				retBorders.getLeft().setColorValue(tmpBorder.getColorValue());
				retBorders.getLeft().setLineWidth(tmpBorder.getLineWidth());
				retBorders.getLeft().setSpace(tmpBorder.getSpace());
			}
		}

		if (!deleteTopBorder) {
			tmpBorder =
					cellBorders.getTop().getBorderType() != BorderStyle.None
							? cellBorders.getTop() : (cell.getOwnerRow().getRowIndex() == 0
									? defaultBorders.getTop() : (cellBorders.getHorizontal().getBorderType() != BorderStyle.None
											? cellBorders.getHorizontal() : defaultBorders.getHorizontal()));
			if (tmpBorder.getBorderType() != BorderStyle.None) {

				retBorders.getTop().setBorderType(tmpBorder.getBorderType());
				retBorders.getTop().setColorValue(tmpBorder.getColorValue());
				retBorders.getTop().setLineWidth(tmpBorder.getLineWidth());
				retBorders.getTop().setSpace(tmpBorder.getSpace());
			}
		}

		if (!deleteRightBorder) {
			tmpBorder =
					cellBorders.getRight().getBorderType() != BorderStyle.None
							? cellBorders.getRight() : (cell.getCellIndex() == maxColIndex
									? defaultBorders.getRight() : (cellBorders.getVertical().getBorderType() != BorderStyle.None
											? cellBorders.getVertical() : defaultBorders.getVertical()));
			if (tmpBorder.getBorderType() != BorderStyle.None) {

				retBorders.getRight().setBorderType(tmpBorder.getBorderType());
				retBorders.getRight().setColorValue(tmpBorder.getColorValue());
				retBorders.getRight().setLineWidth(tmpBorder.getLineWidth());
				retBorders.getRight().setSpace(tmpBorder.getSpace());
			}
		}

		if (!deleteBelowBorder) {
			// If there's no merged cell below, just use this cell's bottom border.
			tmpBorder = hasBelowCell ? borderBelow : cellBorders.getBottom();
			tmpBorder =
					tmpBorder.getBorderType() != BorderStyle.None
							? tmpBorder : (cell.getOwnerRow().getRowIndex() == maxRowIndex
									? defaultBorders.getBottom() : (cellBorders.getHorizontal().getBorderType() != BorderStyle.None
											? cellBorders.getHorizontal() : defaultBorders.getHorizontal()));
			if (tmpBorder.getBorderType() != BorderStyle.None) {

				retBorders.getBottom().setBorderType(tmpBorder.getBorderType());
				retBorders.getBottom().setColorValue(tmpBorder.getColorValue());
				retBorders.getBottom().setLineWidth(tmpBorder.getLineWidth());
				retBorders.getBottom().setSpace(tmpBorder.getSpace());
			}
		}

		// Diagonals have no edge or merge logic: the cell's diagonal is used if set, else the
		// default one.
		tmpBorder = cellBorders.getDiagonalDown().getBorderType() != BorderStyle.None ? cellBorders.getDiagonalDown() : defaultBorders.getDiagonalDown();
		if (tmpBorder.getBorderType() != BorderStyle.None) {

			retBorders.getDiagonalDown().setBorderType(tmpBorder.getBorderType());
			retBorders.getDiagonalDown().setColorValue(tmpBorder.getColorValue());
			retBorders.getDiagonalDown().setLineWidth(tmpBorder.getLineWidth());
			retBorders.getDiagonalDown().setSpace(tmpBorder.getSpace());
		}

		tmpBorder =
				cellBorders.getDiagonalUp().getBorderType() != BorderStyle.None ? cellBorders.getDiagonalUp() : defaultBorders.getDiagonalUp();
		if (tmpBorder.getBorderType() != BorderStyle.None) {

			retBorders.getDiagonalUp().setBorderType(tmpBorder.getBorderType());
			retBorders.getDiagonalUp().setColorValue(tmpBorder.getColorValue());
			retBorders.getDiagonalUp().setLineWidth(tmpBorder.getLineWidth());
			retBorders.getDiagonalUp().setSpace(tmpBorder.getSpace());
		}

		return retBorders;
	}

	/**
	 * Returns the given effect unchanged unless property 170 or 90 is set on the format. If either
	 * is set, emboss or outline selects a fixed literal and anything else yields an empty string.
	 */
	String resolveTextEffect(CharacterFormat cf, String effect) {

		if (cf.hasProperty(170)
				|| cf.hasProperty(90)) {
			if (cf.getEmboss() || cf.isOutLine()) {

				effect = LiteralPool.literal("");

			} else {

				effect = "";
			}
		}
		return effect;
	}

	/**
	 * Scans the row left to right, summing cell layout widths. It returns the first cell whose
	 * left edge equals offset exactly. For example, with widths 100 and 50 and offset 100, the
	 * second cell is returned. Returns null when nothing matches.
	 */
	TableCell findCellAtOffset(TableRow row, float offset, TableCell cell) {
		float left = 0;
		boolean allCellsAreSameSpecies = true;
		CellKind firstBookmarkType = CellKind.Default;
		for (int i = 0; i < row.getCells().getCount(); i++) {

			// Find the offset we're looking for
			TableCell c = row.getCells().get(i);
			// Float equality is used, so an offset that falls inside a cell, or differs by
			// rounding, does not match here. Offset 0 always returns the first cell of a non-empty
			// row.
			if (left == offset) {return c;}

			if (i == 0)
			{
				firstBookmarkType = c.getCellKind();
			}

			// Uniformity is judged only over the cells scanned so far, including the current one.
			if (allCellsAreSameSpecies && firstBookmarkType != c.getCellKind()) {allCellsAreSameSpecies = false;}

			// The fallback applies only when both rows have the same number of cells. It returns
			// the cell at the same index if its kind differs from the given cell's, or if the
			// row's kinds have already been seen to differ.
			if (cell.getOwnerRow().getCells().getCount() == row.getCells().getCount() && cell.getCellIndex() == i
					&& (cell.getCellKind() != c.getCellKind() || !allCellsAreSameSpecies)) {
				return c;
			}
			left +=  c.getLayoutWidth();
		}
		return null;
	}


	/**
	 * Field types other than hyperlink, merge field and IF are not written here; they only set
	 * inHyperlink and push onto fieldStack.
	 */
	void writeField(Field field) {
		switch (field.getType()) {
			case Field_Hyperlink:
				Hyperlink hyperlink = new Hyperlink(field);
				writeHyperlink(hyperlink);
				// With inline styles the element opened by writeHyperlink is closed at once.
				// Otherwise it stays open and inFieldResult is set instead.
				if (isInlineStyles()) {
					writer.endElement();
				} else {
					inFieldResult = true;
				}
				return;
			case Field_Merge_Field:
				writer.beginElement("");
				String charStyle = getCharacterStyle(field.getCharacterFormat());
				// The character style is added only when non-empty, so getCharacterStyle must not
				// return null.
				if (charStyle.length() > 0) {
					writer.writeAttribute("", charStyle);
				}
				writer.writeContent(field.getValue());
				writer.endElement();
				return;
			case Field_If:
				// Records where the IF field's result starts: the separator mark if present,
				// otherwise the end mark.
				currentFieldMark = field.getSeparator() != null ? field.getSeparator() : field.getEnd();
				return;
			default:
				inHyperlink = true;
				fieldStack.push(true);
		}

	}

	/** Finds the bookmark or comment range in the current paragraph, stores its text in
	 * bookmarkText[0] and tells whether it should be written.
	 */
	boolean extractRangeText(String bookmarkName, boolean isComment, String[] bookmarkText) {
		boolean shouldWriteComment = false;
		if (document.getHTMLSentenceIdentifier()) {

			ParagraphItemCollection paraItems = currentParagraph.getItems();

			int start = 0;
			int end = 0;
			int cmtId = 0;

			if (isComment) {
				cmtId = Integer.parseInt(bookmarkName);
			}
			int k = 0;
			// The scan stops at the first matching end mark. A matching start seen later keeps
			// overwriting start, and a missing mark leaves its index at 0.
			for (k = 0; k < paraItems.getCount(); k++) {
				if (isComment && paraItems.get(k) instanceof CommentMark) {
					CommentMark comment = TypeHelper.cast(paraItems.get(k), CommentMark.class);
					if (comment.getCommentId() == cmtId && comment.getType() == CommentMarkType.Comment_Start) {
						start = k;
					} else if (comment.getCommentId() == cmtId && comment.getType() == CommentMarkType.Comment_End) {
						end = k;

						break;
					}
				} else if (!isComment) {
					if (paraItems.get(k) instanceof BookmarkStart) {
						BookmarkStart bStartTemp = TypeHelper
						.cast(paraItems.get(k), BookmarkStart.class);
						if (MathHelper.equalsNullable(bStartTemp.getName(), bookmarkName)) {
							start = k;
						}
					} else if (paraItems.get(k) instanceof BookmarkEnd) {
						BookmarkEnd bEndTemp = TypeHelper.cast(paraItems.get(k), BookmarkEnd.class);
						if (MathHelper.equalsNullable(bEndTemp.getName(), bookmarkName)) {
							end = k;

							break;
						}
					}
				}
			}
			// The text is stored before the checks below, so the caller gets it even when false is
			// returned.
			bookmarkText[0] = getTextBetween(currentParagraph, start, end);

			// A bookmark range without comments inside must have some text.
			if (!isComment) {
				boolean bStartCmtUsed = false;
				k = start + 1;
				// Any comment or comment mark inside the bookmark counts, so a bookmark that holds
				// only a comment is still written with empty text.
				for (k = start + 1; k < end; k++) {
					if (paraItems.get(k) instanceof Comment || paraItems
							.get(k) instanceof CommentMark) {
						bStartCmtUsed = true;
					}
				}
				if (bStartCmtUsed == false) {
					if (MathHelper.isEmpty(bookmarkText[0])) {return false;}
				}
			}

			// Look for the nearest text range before the start of the range.
			String prevMatch = null;
			if (start != 0) {
				// Example: for items TextRange, BookmarkStart, TextRange, BookmarkEnd, start is 1
				// and the first item supplies prevMatch. The result then depends on
				// atParagraphStart.
				for (int i = start - 1; i >= 0; i--)
					if (paraItems.get(i) instanceof TextRange) {
						TextRange bPrevOrigTxtRange = TypeHelper.cast(paraItems.get(i), TextRange.class);
						prevMatch = bPrevOrigTxtRange.getText();

						break;
				}
				if (prevMatch != null && atParagraphStart) {
					shouldWriteComment = true;
				} else if (prevMatch == null) {
					shouldWriteComment = true;
				}
			} else {
				// A range starting at the first item is always written.
				shouldWriteComment = true;
			}
		}

		return shouldWriteComment;
	}

	// Lazily builds the pattern from the document's characters.
	Regex getStyle() {
		// The character list is read once and joined into one string, which is inserted three
		// times between the literal parts of the pattern.
		if (currentSection == null) {
			String oldEncoded = null;
			List chars = document.getSeparatorCharacters();
			for (Object c : (Iterable) chars) {
				oldEncoded = MathHelper.appendChar(oldEncoded, (Character) c);
			}

			currentSection = new Regex(LiteralTable.literal("") + oldEncoded + LiteralPool.literal("") +
					oldEncoded + LiteralTable.literal("")+ oldEncoded + LiteralPool.literal(""));
		}
		return currentSection;
	}

	// Defined by the exporter classes that extend this one.
	abstract int getAdjacentCellIndex(TableCell cell, int cellIndex, int adjacentRowIndex);
	/**
	 * Its result is length-checked in writeField and written as a style attribute on merge-field
	 * elements.
	 */
	abstract String getCharacterStyle(CharacterFormat format);
	/**
	 * Called for hyperlink fields before writeField decides whether to close the element at once.
	 */
	abstract void writeHyperlink(Hyperlink hyperlink);
}
