/*
 * Lays out table rows for page layout. layoutRow clears a row's cells and repeats cell layout
 * until its RowLayoutScope reports 1, then either applies floaters added during layout or resolves
 * overlaps. For page breaks, layoutRowWithHeight calls computeRowHeight, which asks
 * computeRowFitHeight whether and where the row can break, moves the overflow into a new row
 * through mergeInto and commits the layout again; if a cell is still taller than the result, the
 * row is laid out and split once more. reflowRowChain, relayoutContainer, layoutCellsInRow and
 * layoutCellTree call layoutCell on each cell for vertical alignment and recurse into nested
 * containers. All methods are static and keep no state of their own.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.TextWrappingStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers only; every method acts on the layout nodes passed in.
 */
public class RowLayouter {
    /**
     * 删除该行的所有单元格对象
     */
    public static void clearRowCells(LayoutRow row) {
        // The row must be non-null; cells are cleared one by one in nextItem order.
        DebugAssert.check(null != row);
        for (LayoutCell cell = row.firstCell(); null != cell; cell = (LayoutCell) cell.nextItem())
            CellLayouter.clearCell(cell);

        // After clearing, the row must report itself laid out; layoutRow checks this again before
        // its layout loop.
        DebugAssert.check(row.isLaidOut());
    }

    /**
     * 若单元格属于纵向合并，则从其所在行向后查找合并链末尾单元格所在的行
     */
    public static LayoutRow findRowForCell(LayoutCell cell) {
        LayoutRow row = cell.getRow();

        // Only a cell with a following merged node needs a search; an unmerged cell resolves to
        // its own row.
        boolean flag = cell.getNode().getNextMerged() != null;
        if (!flag)
            return row;
        // The table owning the merge chain's parent node is the table at whose row the walk stops.
        LayoutTable table = cell.getNode().getParentNode().getTable();

        LayoutNode next;
        // Walks forward while the current row belongs to another table; the walk ends at a row of
        // that table, at the last item, or at a non-row item.
        while (row.getTable() != table && (next = row.nextItem()) != null) {
            // A sibling whose type code is not 8 ends the walk and the current row is returned;
            // otherwise the sibling is cast to a row and the walk goes on.
            if (next.getType() != 8)
                return row;
            row = (LayoutRow) next;
        }
        return row;
    }


    /**
     * 计算行底部超出父节点高度的部分；父节点为单元格时返回0
     */
    private static int getRowHeightOffset(LayoutRow row) {
        boolean flag = false;

        // Rows inside a cell, and rows that are not empty cells, add no offset.
        if (row.getParentNode() instanceof LayoutCell)
            flag = true;
        else if (!row.isEmptyCell())
            flag = true;
        if (flag)
            return 0;

        // Example: y 100, spacing 20 and bottom spacing 5 give 115; with a parent height of 110
        // the offset is 5, and with 120 it is clamped to 0.
        int difference = row.getY() + RowMetrics.getRowSpacing(row) - row.getBottomSpacing();
        return Math.max(0, difference - row.getParentNode().getHeight());
    }

    /**
     * 检查行在给定高度下的适配情况：0 表示无需断开，1 表示某个单元格可在该高度内断开，-1 表示无法断开
     */
    private static int computeRowFitHeight(LayoutRow row, int height, boolean relayout) {

        // Preconditions: a non-null row and a positive height.
        DebugAssert.check(null != row);
        DebugAssert.check(0 < height);
        // Unless relayout is forced, a row whose wrap height already fits needs no break; for
        // example, a wrap height of 300 against a height of 400 returns 0.
        if (!relayout && row.getWrapHeight() <= height)
            return 0;
        // If even the minimum height exceeds the limit, no cell can help, so -1 is returned
        // without scanning cells.
        if (row.getMinHeight() > height)
            return -1;

        // Cells are scanned up to the end marker; the first cell that can break within the height
        // returns 1.
        for (LayoutCell first = row.firstCell(); null != first && !first.isEndMarker(); first = (LayoutCell) first.nextItem()) {
            LayoutCell senter = first;
            int yPos = 0;
            LayoutNode firstMinor;
            // The merge type chooses which node holds the cell's visible content and how far that
            // content sits below this row.
            switch (first.getNode().getCellType()) {
                case Zero:
                case RoundingModeCode:
                    while (true) {
                        if (0 == 0) {
                            LayoutCell cellContentStat = null;
                            LayoutCell cellContentEnd = null;
                            // One-element arrays act as out parameters for splitCellsInto.
                            LayoutCell[] cells = {cellContentStat};
                            LayoutCell[] cellMinorContentStart = {cellContentEnd};
                            // The cell is split to find the start and end cells of its merged run;
                            // yPos becomes the end cell's row y minus this row's y, so content is
                            // measured from this row's top.
                            CellLayouter.splitCellsInto(first, false,
                                    cells,
                                    cellMinorContentStart);
                            cellContentStat = cells[0];
                            cellContentEnd = cellMinorContentStart[0];
                            yPos = cellContentEnd.getRow().getY() - row.getY();
                            firstMinor = cellContentStat.getNextDisplay();
                            senter = cellContentStat;
                            break;
                        }
                    }
                    break;
                case DecimalScale:
                    // This merge type requires the cell to be laid out and uses its next display
                    // node directly.
                    DebugAssert.checkWithMessage(first.isLaidOut(), StringTable.decodeString(""));
                    firstMinor = first.getNextDisplay();
                    break;
                default:
                    // Other cells use getCellContent, which may step into the last child of a
                    // zero-bottom box.
                    firstMinor = getCellContent(first);
                    break;
            }
            // Cells without a content node cannot break and are skipped.
            if (null == firstMinor)
                continue;

            // bottom is the content bottom shifted by yPos plus the cell spacing; for example,
            // yPos 0, content bottom 380 and spacing 10 give 390.
            int bottom = yPos + firstMinor.getBottom() + row.getCellSpacing();

            // Only content that overflows the height and has children is examined for a break
            // point.
            if (height < bottom && firstMinor.getLastChild() != null) {
                // end is the top of the content start less the border width; yPos_ measures the
                // next sibling's bottom from there, and if that fits the cell can break.
                int end = senter.getContentStart().getY() - senter.getBorderWidth();
                int yPos_ = yPos + senter.getNextSibling().getBottom() - end + row.getCellSpacing();

                if (yPos_ <= height)
                    return 1;
                // A next sibling with type code 8 is treated as a nested row and accepts the break
                // when its section's wrap mode is Allowed or when it can itself break within the
                // height left below its y.
                if (senter.getNextSibling().getType() == 8) {
                    LayoutRow nestedRow = (LayoutRow) senter.getNextSibling();
                    int length = height - nestedRow.getY();
                    if (nestedRow.getTable().getSection().getWrapMode() == RowWrapMode.Allowed
                            || fitsWithinHeight(nestedRow, length, relayout))
                        return 1;
                }
            }

            // If hasOverflowingFloaters reports true for the cell, the row is also treated as
            // breakable.
            if (hasOverflowingFloaters(senter, height))
                return 1;
        }
        // No cell could break within the height.
        return -1;
    }

    /**
     * 将布局期间新增的浮动对象加入行属性中，存在浮动对象时返回true
     */
    private static boolean applyFloatersBeforeRow(LayoutRow row, int floaterCountStart) {

        int floaterCountEnd;
        // floaterCountStart is the count taken before layout; if no floaters were added since
        // then, nothing is applied and false is returned.
        if ((floaterCountEnd = getFloaterCount(row)) <= floaterCountStart)
            return false;
        // Only rows whose parent has type code 2 are expected here, which matches getFloaterCount
        // returning 0 for any other parent.
        DebugAssert.check(row.getParentNode().getType() == 2);
        FloaterSet firstCell;
        DebugAssert.check((firstCell = row.getRowProperty().getSectionStyle()).getColumnCount() == 0);
        // Entries from index floaterCountStart up to the new count are passed to addFloater with
        // false as its second argument.
        for (int c1 = floaterCountStart; c1 < floaterCountEnd; )
            firstCell.addFloater(firstCell.getFloaters().get(c1++), false);

        // The result reflects the set's total after adding, not only the entries added here.
        return firstCell.getFloaterTotal() > 0;
    }

    private static void adjustRowFloaters(LayoutRow row) {
        DebugAssert.check(row != null);
        // Nothing is done until both the row's owner and the row are laid out.
        if (!row.getOwner().isLaidOut() || !row.isLaidOut())
            return;
        LayoutDocument doc;
        // The document's settings must also be enabled.
        if (!(doc = row.getTable().getDocumentRef()).getSettings().isEnabled())
            return;
        // Every table in the document is visited, not only this row's table.
        for (LayoutTable table = doc.getFirstTable(); table != null; table = table.getNextTable()) {
            CellNode cellNode = table.getFirstChild();
            // Cell nodes are walked from the first child while they are not laid out; the first
            // laid-out node ends the walk for that table.
            while (cellNode != null && !cellNode.isLaidOut()) {

                // MIN_VALUE marks that no cell of the node had a style; max keeps the largest
                // padding found.
                int borderw = Integer.MIN_VALUE;
                LayoutCell senter = cellNode.getFirstChild();
                while (senter != null) {
                    FloaterSet tmp;

                    if ((tmp = senter.getSectionStyleOrNull(false)) != null)
                        borderw = Math.max(tmp.getCellStyle().getPadding(), borderw);
                    senter = senter.getNext();
                }

                // After clamping, a node is skipped when no padding was found or when the padding
                // does not exceed its current minimum width, so minimum widths only grow.
                if ((borderw = LengthUtil.clampLength(borderw)) <= Integer.MIN_VALUE || borderw <= cellNode.getMinimumWidth()) {
                    cellNode = cellNode.getNext();
                    continue;
                }

                cellNode.setMinimumWidth(borderw);
                // Each raised minimum width fires its own change event carrying the document's
                // current revision.
                doc.fireChange(doc, new LayoutChangeEvent(doc, 1, doc.getDocument().getRevision(), null));

                cellNode = cellNode.getNext();
            }
        }
    }

    /**
     * 重新链接纵向合并的单元格，并将从右到左的合并起始单元格的格式复制到其后续单元格
     */
    private static void normalizeTextDirections(LayoutTable row) {
        DebugAssert.check(null != row);
        // The nodes are copied to a list first because the loop below rewrites the previous and
        // next links it would otherwise walk.
        List<CellNode> cells = new ArrayList<CellNode>();
        for (CellNode cellNode = row.getFirstChild(); null != cellNode; cellNode = cellNode.getNext())
            cells.add(cellNode);
        for (CellNode cellNode : cells) {
            // Nodes with a next link or a vertical merge get their merge chain rebuilt; all other
            // nodes are detached from both neighbours.
            if (null != cellNode.getNext() || cellNode.getCellFormat().isVerticalMerged()) {
                CellNode node = cellNode;
                // Walks backward while the node is vertically merged to find the chain head,
                // stopping at a node with no previous link.
                while (true) {
                    DebugAssert.check(null != node.getCellFormat());
                    if (!node.getCellFormat().isVerticalMerged())
                        break;
                    CellNode tmp = node.getPrevious();
                    if (null == tmp)
                        break;
                    node = tmp;
                }

                // The head is cut off from anything before it, then linked forward to each
                // following node whose format is vertically merged; a missing or unmerged
                // following node ends the chain.
                node.setPrevious(null);
                while (true) {
                    // Clearing next before each step leaves the last node of the chain with no
                    // next link.
                    node.setNext(null);
                    CellNode last = node.getFollowing();
                    DebugAssert.check(null == last || null != last.getCellFormat());
                    if (null == last)
                        break;
                    if (!last.getCellFormat().isVerticalMerged())
                        break;
                    node.setNext(last);
                    last.setPrevious(node);
                    node = last;
                }
            } else {
                cellNode.setPrevious(null);
                cellNode.setNext(null);
            }
        }

        // The second pass uses the rebuilt links and handles only nodes with a next link, merge
        // type DecimalScale and a right-to-left format.
        for (CellNode cellNode : cells) {
            if (null == cellNode.getNext())
                continue;
            if (cellNode.getCellType() != CellMergeType.DecimalScale)
                continue;
            if (!cellNode.getCellFormat().isRightToLeft())
                continue;
            // Walks the chain through getNextMerged and resets each node's state; each node with a
            // previous node takes the start node's margins and alignments.
            for (CellNode node = cellNode; null != node; node = node.getNextMerged()) {
                node.resetNodeState();
                if (null != node.getPreviousNode()) {
                    node.getCellFormat().setLeftMargin(cellNode.getCellFormat().getLeftMargin());
                    node.getCellFormat().setRightMargin(cellNode.getCellFormat().getRightMargin());
                    node.getCellFormat().setTopMargin(cellNode.getCellFormat().getTopMargin());
                    node.getCellFormat().setVerticalAlign(cellNode.getCellFormat().getVerticalAlign());
                    node.getCellFormat().setHorizontalAlign(cellNode.getCellFormat().getHorizontalAlign());
                    // The bottom border is saved before the shading is copied and its map entry
                    // emptied, then it is written back.
                    CellPropertyValue tmp = node.getCellFormat().getPropertyMap().getProperty(CellPropertyKey.BottomBorder);
                    node.getCellFormat().setShading(ShadingUtil.copyShading(node.getCellFormat().getPropertyMap()));
                    node.getCellFormat().getPropertyMap().setProperty(CellPropertyKey.Shading, CellPropertyValue.Empty);
                    node.getCellFormat().getPropertyMap().setProperty(CellPropertyKey.BottomBorder, tmp);
                    node.getCellFormat().setOwner(null);
                }

                // Every node that has a further merged node and a merge type other than
                // DecimalScale has its bottom border entry emptied.
                if (null != node.getNextMerged())
                    if ((node.getCellType().getValue()) != (CellMergeType.DecimalScale.getValue()))
                        node.getCellFormat().getPropertyMap().setProperty(CellPropertyKey.BottomBorder, CellPropertyValue.Empty);
            }
        }
    }

    /**
     * 清除所有单元格并重新布局该行，直到布局结果稳定
     */
    public static boolean layoutRow(LayoutRow row) {
        DebugAssert.check(row != null);
        // The floating state and bounds are captured before layout, so overlap resolution can be
        // skipped for a floating row that did not move or resize.
        boolean floated = row.isFloating();
        LayoutRect floatBak = new LayoutRect(row.getX(), row.getY(), row.getWidth(), row.getHeight());

        // Left, right and top offsets are recomputed from the table and row metrics before any
        // cell is laid out.
        row.setLeftOffset(RowMetrics.computeTableWidth(row.getTable()));
        row.setRightOffset(RowMetrics.computeRowOffset(row));
        row.setTopOffset(RowMetrics.computeRowTop(row));

        // When both the row and its table have floaters, floating is disabled on the document.
        if (row.hasFloaters() && row.getTable().hasFloaters())
            row.getTable().getDocumentRef().setFloatingEnabled(false);

        // The table's merge chains are rebuilt only when the row has floaters.
        if (row.hasFloaters())
            normalizeTextDirections(row.getTable());

        clearRowCells(row);
        DebugAssert.check(row.isLaidOut());

        // The scope watches the row's layout and supplies the result that drives the loop below.
        RowLayoutScope scope = new RowLayoutScope(row);
        // The floater count before layout lets applyFloatersBeforeRow add only new entries; result
        // starts at 3 and is overwritten on the first pass.
        int lastFloaterCount = getFloaterCount(row), result = 3;

        // needsInitialTHRecall is true for the top row, or when the section does not repeat header
        // rows.
        boolean needsInitialTHRecall = row.isTopRow() || !row.getTable().getSection().isRepeatHeader();

        do {
            ParagraphBox span;
            for (LayoutCell tc = row.firstCell(); null != tc; tc = (LayoutCell) tc.nextItem()) {
                // When it is true, a cell's first paragraph box with no lines has its line
                // collection hidden before the cell is reset.
                if ((span = NodeSearch.findFirst(tc.getNextDisplay(), ParagraphBox.class)) != null && span.getLines().isEmpty() && needsInitialTHRecall)
                    span.getLines().setVisible(false);
                CellLayouter.resetCell(tc, false);
            }

            // Each pass expects no following row yet; the row is marked pending, its cells are
            // laid out, the layout is committed and cell minimum widths are adjusted.
            DebugAssert.check(null == row.getNextRow());
            row.setLayoutPending(true);
            layoutRowCells(row);
            row.commitLayout();
            adjustRowFloaters(row);

            result = scope.getResult();
            // On result 2 the row must be pending and its left offset is recomputed; any result
            // other than 1 repeats the pass.
            if (result == 2) {
                DebugAssert.check(row.isPending());
                row.setLeftOffset(RowMetrics.computeTableWidth(row.getTable()));
            }
        } while (result != 1);

        boolean _applyFloaters = false;
        // If new floaters were applied, overlap resolution is skipped and true is returned.
        if (!(_applyFloaters = applyFloatersBeforeRow(row, lastFloaterCount))) {
            LayoutRect floatAfter = new LayoutRect(row.getX(), row.getY(), row.getWidth(), row.getHeight());
            // Otherwise overlaps are resolved unless the row was floating before and its bounds
            // are unchanged.
            if (!floated || !floatBak.equals(floatAfter))
                OverlapResolver.resolveOverlaps(row);
        }
        return _applyFloaters;
    }

    /**
     * 对行中非 Content 类型的单元格触发内容布局
     */
    public static void layoutRowCells(LayoutRow row) {
        // Cells up to the end marker are laid out with true passed to layoutCell; cells of merge
        // type Content are left out.
        LayoutCell cell = row.firstCell();
        while (cell != null && !cell.isEndMarker()) {
            if (cell.getNode().getCellType() != CellMergeType.Content)
                CellLayouter.layoutCell(cell, true);
            cell = (LayoutCell) cell.nextItem();
        }
    }

    /**
     * True only when computeRowFitHeight returns 1; both 0 (no break needed) and -1 (no break
     * possible) give false.
     */
    private static boolean fitsWithinHeight(LayoutRow row, int height, boolean relayout) {
        if (computeRowFitHeight(row, height, relayout) > 0)
            return true;
        return false;
    }

    private static ContentBox getCellContent(LayoutCell tc) {
        ContentBox content;
        // When the content box is the content start itself, it is returned unchanged.
        if ((content = tc.getContentBox()) == tc.getContentStart())
            return content;

        // A box with type code 32 and a bottom of 0 is replaced by its last child; any other box
        // is returned as is.
        if (content.getType() == 32 && content.getBottom() == 0)

            content = ((ContentBox) content.getLastChild());

        return content;
    }

    private static int getFloaterCount(LayoutRow row) {
        // Rows whose parent type code is not 2, or whose row property has no section style, count
        // as having no floaters.
        if (row.getParentNode().getType() != 2)
            return 0;

        FloaterSet style;
        if ((style = row.getRowProperty().getSectionStyleOrNull(false)) == null)
            return 0;
        return style.getFloaters().size();
    }

    public static LayoutRow reflowRowChain(LayoutRow row) {
        DebugAssert.check(row != null);
        LayoutRow last = null;
        // Cells above this row's cells that hold floating objects are aligned first.
        updateFloaters(row);
        // Each row of the chain from getFirstRow is visited and the last one is returned, so the
        // chain must contain at least one row.
        for (LayoutRow r1 = row.getFirstRow(); r1 != null; r1 = r1.getNextInChain()) {
            last = r1;
            LayoutTable table = r1.getTable();
            // Rotated cell heights are fixed only in tables whose first and last row references
            // are the same.
            if (table.getFirstRowRef() == table.getLastRowRef()) {
                CellNode col = table.getFirstChild();
                while (col != null) {
                    // Only rotated, non-spanning nodes with no previous node are handled.
                    if (!col.isRotated() || col.isSpanning()) {
                        col = col.getNext();
                        continue;
                    }
                    if (col.getPreviousNode() != null) {
                        col = col.getNext();
                        continue;
                    }
                    DebugAssert.check(col.getParentRef() == col.getNextRef());
                    // The node's parent reference must equal its next reference and is used as its
                    // layout cell.
                    LayoutCell cell = (LayoutCell) col.getParentRef();

                    // Height is the cell bottom less its border width and less the bottom spacing
                    // of the row found for the cell; for example, bottom 200, border 2 and spacing
                    // 8 give 190. The minimum height is then reset to MIN_VALUE.
                    int cellBottom = CellMetrics.getCellBottom(cell, true);
                    int height = cellBottom - cell.getBorderWidth();
                    LayoutRow _row = findRowForCell(cell);
                    height -= _row.getBottomSpacing();
                    cell.setHeight(height);
                    cell.setMinimumHeight(Integer.MIN_VALUE);
                    col = col.getNext();
                }
            }
            // Each row's cells are then aligned with rotated cells included and nested containers
            // visited.
            layoutCellsInRow(r1, false, true);
        }
        DebugAssert.check(last != null);
        return last;
    }

    /**
     * 对容器中每个行所属的行链重新排列
     */
    public static void relayoutContainer(LayoutContainer container) {
        DebugAssert.check(container != null);

        // An empty container needs no reflow.
        if (container.isEmpty())
            return;
        OwnerNode lastRow = null;
        for (LayoutNode node = container.getFirstItem(null); node != null; node = container.getNextItem(node)) {
            if (node.getType() != 8)
                continue;

            // A row whose owner's owner matches that of the previous row handled is skipped, so
            // adjacent rows of one chain trigger only one reflowRowChain.
            if (lastRow == node.getOwner().getOwner())
                continue;
            lastRow = node.getOwner().getOwner();
            reflowRowChain((LayoutRow) node);
        }
    }

    /**
     * 执行嵌套单元格的垂直定位
     */
    public static void layoutCellsInRow(LayoutRow row, boolean isIgnoreRotatedCells, boolean recursive) {
        // Rows without floaters are left unchanged.
        if (!row.hasFloaters())
            return;
        // One offset from getRowHeightOffset is shared by all cells; the loop stops at the first
        // empty cell.
        int heightOffset = getRowHeightOffset(row);
        for (LayoutCell cell = row.firstCell(); null != cell && !cell.isEmptyCell(); cell = (LayoutCell) cell.nextItem())
            layoutCellTree(cell, heightOffset, isIgnoreRotatedCells, recursive);
    }

    /**
     * 按给定高度计算行的断开位置，必要时重新布局该行后再计算
     */
    public static int layoutRowWithHeight(LayoutRow row, int height) {
        int wrapHeight;
        // A positive result is the new wrap height; if a cell is still taller, the row is laid out
        // again and split with relayout forced, using that wrap height as the limit. For example,
        // with wrap height 300 and a tallest cell of 350 the second split uses 300. Zero or
        // negative results are returned unchanged.
        if ((wrapHeight = computeRowHeight(row, height, false)) > 0)
            if (getMaxCellHeight(row) > wrapHeight) {
                layoutRow(row);
                wrapHeight = computeRowHeight(row, wrapHeight, true);
            }
        return wrapHeight;
    }

    /**
     * Fills result with the content cell, its needed height and the available height; result[2]
     * holds the available height although the local is named cellWidth.
     */
    private static void computeCellLayout(LayoutCell cell, Object[] result) {
        LayoutCell cellContentStart = null;
        int _result = 0, layoutHeight = 0, cellWidth = 0;

        boolean isFirstInTable = cell.getNode().getCellType() == CellMergeType.RoundingModeCode || cell.getRow().isFirstInTable();
        boolean isPositioned = cell.getNode().getCellType() != CellMergeType.Content;
        // Positioned cells, meaning those of any merge type other than Content, return a null cell
        // and zeros unless they are RoundingModeCode or their row is first in the table, so
        // layoutCell skips them.
        if (isPositioned && !isFirstInTable) {
            result[0] = cellContentStart;
            result[1] = _result;
            result[2] = layoutHeight;
            return;
        }
        LayoutRow row = cell.getRow();
        if (isPositioned) {
            LayoutCell cellContentStat_positioned = null;
            LayoutCell cellMinorContentStart = null;
            LayoutCell[] cellsHolder = {cellContentStat_positioned};
            LayoutCell[] cellContentStartHolder = {cellMinorContentStart};
            // For positioned cells the merged run is split, and the space runs from the end cell's
            // bottom less its row's top spacing and this row's bottom spacing.
            CellLayouter.splitCellsInto(cell, false,
                    cellsHolder,
                    cellContentStartHolder);
            cellContentStat_positioned = cellsHolder[0];
            cellMinorContentStart = cellContentStartHolder[0];
            cellContentStart = cellContentStat_positioned;
            cellWidth = CellMetrics.getCellBottom(cellMinorContentStart, true)
                    - cellMinorContentStart.getRow().getTopSpacing()
                    - row.getBottomSpacing();
        } else {
            // A Content cell uses the row's width metric and itself as the content cell.
            cellWidth = RowMetrics.getRowWidth(row);
            cellContentStart = cell;
        }
        // The needed height is the largest of the top padding, the minimum content height in a
        // rectangle narrowed by both side paddings, and the bottom padding; for example, paddings
        // of 4 and content of 50 give 50.
        layoutHeight = cellContentStart.getPaddingTop();

        int topOffset = cellContentStart.getRow().getTopSpacing();
        LayoutRect bounds;
        int contentHeight = cellContentStart.getMinimumHeight(bounds = new LayoutRect(
                cellContentStart.getPaddingLeft(), topOffset,
                cellContentStart.getWidth() - cellContentStart.getPaddingLeft() - cellContentStart.getPaddingRight(),
                cellWidth));
        layoutHeight = Math.max(layoutHeight, contentHeight);

        layoutHeight = Math.max(layoutHeight, cellContentStart.getPaddingBottom());
        result[0] = cellContentStart;
        result[1] = layoutHeight;
        result[2] = cellWidth;
    }


    /**
     * 计算单元格的新layoutHeight，使用所提供的高度。尊重节点的垂直对齐样式
     */
    public static void layoutCell(LayoutCell cell, int overflowHeight, boolean ignoreRotated) {
        // A cell with a vertical align value of 4 is not repositioned, nor is a rotated cell when
        // ignoreRotated is set.
        if (cell.getCellFormat().getVerticalAlign() == 4)
            return;
        if (cell.getNode().isRotated() && ignoreRotated)
            return;

        Object[] result = new Object[3];
        computeCellLayout(cell, result);
        LayoutCell cellContentStat_new = (LayoutCell) result[0];
        // Nothing is done without a non-empty content cell, when that cell has wrapped objects, or
        // when its row span is not 0.
        if (cellContentStat_new == null || cellContentStat_new.isEmpty())
            return;
        if (hasWrappedObjects(cellContentStat_new))
            return;

        int layoutHeight = (Integer) result[1];
        int cellWidth = (Integer) result[2];
        int rowSpan = cellContentStat_new.getRowSpan();
        if (rowSpan != 0)
            return;
        CellFormat oldFmt = cell.getNode().getCellFormat();
        // hasFloaters is true when the content cell has no floaters; such cells keep their
        // position, as do top-aligned cells.
        boolean hasFloaters = !cellContentStat_new.hasFloaters();

        if (oldFmt.getVerticalAlign() == CellVerticalAlign.Top || hasFloaters) {
            DebugAssert.check(cellContentStat_new.getRowSpan() == 0);
            return;
        }

        // A rotated cell uses its width as the available height; for any other cell the overflow
        // offset is subtracted from the measured height.
        cellWidth = cell.getNode().isRotated() ? cell.getWidth()
                : cellWidth - overflowHeight;
        // Free space is the available height minus the needed height, clamped to 0; for example,
        // 120 available and 80 needed give 40, which is halved to 20 for Center.
        int emptySpace = cellWidth - layoutHeight;
        emptySpace = Math.max(0, emptySpace);
        // rtl is 1 when the parent is not right-to-left and the alignment is Center; a rotated
        // cell then loses one padding after halving, picked by horizontal alignment, otherwise
        // both paddings before halving.
        int rtl = !cell.getParentRef().isRightToLeft() && oldFmt.getVerticalAlign() == CellVerticalAlign.Center ? 1 : 0;
        if (cell.getNode().isRotated() && rtl == 0)
            emptySpace -= cell.getPaddingLeft() + cell.getPaddingRight();

        if (oldFmt.getVerticalAlign() == CellVerticalAlign.Center)
            emptySpace /= 2;

        if (cell.getNode().isRotated() && rtl != 0)
            emptySpace -= oldFmt.getHorizontalAlign() == CellHorizontalAlign.Right ? cell.getPaddingLeft()
                    : cell.getPaddingRight();

        // The result is stored as the content cell's layout height.
        cellContentStat_new.setLayoutHeight(emptySpace);
    }


    /**
     * 在给定高度处断开行：调整单元格浮动对象，将超出部分移入新行并重新提交布局，返回行的新高度
     */
    public static int computeRowHeight(LayoutRow row, int height, boolean ignoreWrapHeight) {
        // Preconditions: a positive height and a floating row that has a table.
        DebugAssert.check(0 < height);
        DebugAssert.check(row.isFloating());
        DebugAssert.check(null != row.getTable());
        int wrapheight;
        // Results of 0 or -1 from computeRowFitHeight are passed back and the row is left
        // untouched.
        if ((wrapheight = computeRowFitHeight(row, height, ignoreWrapHeight)) <= 0)
            return wrapheight;
        DebugAssert.check(row.isLaidOut());
        // The row stays busy for the whole split and is released after committing.
        row.setBusy(true);

        // The children are captured before splitting, and each cell's floaters are adjusted to the
        // height and the cell spacing.
        LayoutNode[] units = row.getChildrenArray(null, null);
        for (LayoutNode item : units) {
            CellLayouter.adjustCellFloaters((LayoutCell) item,
                    height, row.getCellSpacing());
        }
        LayoutRow dummyRow = new LayoutRow();
        // mergeInto receives a fresh row, and then the children's parents are moved into it in
        // reverse order.
        row.getTable().mergeInto(row, null, dummyRow, true);

        for (int i = units.length - 1; i >= 0; --i)
            units[i].parent.moveTo(dummyRow);

        // After the split a following row must exist; the row is reset and committed, and its new
        // wrap height is returned.
        DebugAssert.check(null != row.getNextRow());
        row.resetRow();
        row.commitLayout();
        row.setBusy(false);
        DebugAssert.check(row.isFloating());

        return row.getWrapHeight();
    }

    public static int getMaxCellHeight(LayoutRow row) {
        // Largest cell height over every cell reached through nextItem; a row without cells gives
        // 0.
        int maxHeight = 0;
        LayoutCell tc = row.firstCell();
        while (tc != null) {
            maxHeight = Math.max(maxHeight, CellMetrics.getCellHeight(tc));
            tc = (LayoutCell) tc.nextItem();
        }
        return maxHeight;
    }

    /**
     * 对含有浮动对象的单元格，重新定位其上方对应的单元格
     */
    private static void updateFloaters(LayoutRow row) {
        LayoutRow shape = null;
        int heightOffset = 0;
        for (LayoutCell senter = row.firstCell(); senter != null
                && !senter.isEndMarker(); senter = (LayoutCell) senter.nextItem()) {
            // Only cells with floating objects trigger realignment of the cell above.
            if (!senter.hasFloatingObjects())
                continue;
            LayoutCell cellContentEnd;
            // With no cell above, the last node of the previous merged node is used.
            if ((cellContentEnd = senter.getAboveCell()) == null)
                cellContentEnd = senter.getNode().getPrevious().getLastNode();
            // The parent row and its height offset are looked up once, for the first cell that
            // needs them.
            if (shape == null) {
                shape = (LayoutRow) row.getParentRow();
                heightOffset = getRowHeightOffset(shape);
            }
            // Rotated cells are ignored and nested containers are not visited.
            layoutCellTree(cellContentEnd, heightOffset, true, false);
        }
    }

    /**
     * 检查单元格中是否有浮动对象超出给定高度且无法随行断开
     */
    private static boolean hasOverflowingFloaters(LayoutCell tc, int maxH) {
        // Only Content or DecimalScale cells are expected here.
        DebugAssert.check(tc.getNode().getCellType() == CellMergeType.Content
                || tc.getNode().getCellType() == CellMergeType.DecimalScale);
        FloaterList floaters;
        // Without a child list nothing can overflow.
        if ((floaters = tc.getChildList(false)) == null)
            return false;
        for (Iterator itr = floaters.iterator(); itr.hasNext(); ) {
            Floater tto;
            // Each entry must be attached and must not be of kind 21537.
            DebugAssert.checkWithMessage(
                    (tto = (Floater) itr.next()).getKind() != 21537,
                    MessageTable.decodeMessage(""));
            DebugAssert.check(tto.isAttached());
            // Entries of kind 25604 are skipped, as are entries whose bounds end within maxH.
            if (tto.getKind() != 25604) {
                if (tto.getBounds().getBottom() <= maxH)
                    continue;
                // An overflowing entry whose anchor is not inline makes the cell breakable at
                // once.
                if (!tto.getAnchor().isInline())
                    return true;
                WrappedFloater pic = null;
                // A wrapped inline entry returns true if its anchor differs from its parent and
                // ends above maxH, or if the anchor row can break within the height left below its
                // y.
                if ((pic = (WrappedFloater) tto).isWrapped()) {
                    boolean wrapOut = pic.getAnchor() != pic.getParent()
                            && pic.getAnchor().getBottom() < maxH;
                    if (wrapOut)
                        return true;
                    LayoutRow row = (LayoutRow) pic.getAnchor();
                    int height = maxH - row.getY();
                    if (fitsWithinHeight(row, height, false))
                        return true;
                }

                continue;
            }

        }

        return false;
    }

    public static void layoutCellTree(LayoutCell cell, int overflowHeight, boolean ignoreRotated, boolean recursive) {
        // The cell itself is aligned first; with recursive set, relayoutContainer then reflows the
        // row chains nested in the cell.
        layoutCell(cell, overflowHeight, ignoreRotated);
        if (recursive)
            relayoutContainer(cell);
    }


    private static boolean hasWrappedObjects(LayoutCell tc) {
        // Returns false at once when the parent reference reports no wrap.
        if (!tc.getParentRef().hasWrap())
            return false;
        boolean havewrapshape = false;
        // Scans content items from the content start, treats only type code 32 items as paragraph
        // boxes, and stops at the first wrapping shape.
        for (LayoutNode content = tc.getContentStart(); content != null && !havewrapshape; content = content.nextItem()) {
            InlineItem prop;
            if (content.getType() != 32)
                continue;
            ParagraphBox minor = (ParagraphBox) content;

            for (prop = minor.getFirstShape(); prop != null; prop = (InlineItem) prop.nextItem()) {
                // Only inline items of kind 25604 are treated as shapes.
                if (prop.getKind() != 25604)
                    continue;
                ShapeItem sftp_commit;
                // A shape with Inline wrapping style counts as wrapping when its wrap settings are
                // neither square nor tight; for other styles, isWrapping decides.
                if ((sftp_commit = (ShapeItem) prop).getFloatingPosition().getWrapping().getStyle() == TextWrappingStyle.Inline) {
                    havewrapshape = !sftp_commit.getWrapSettings().isSquare()
                            && !sftp_commit.getWrapSettings().isTight();
                } else
                    havewrapshape = sftp_commit.isWrapping();
                if (havewrapshape)
                    break;
            }
        }

        return havewrapshape;
    }

}
