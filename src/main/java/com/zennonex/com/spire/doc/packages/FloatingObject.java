/*
 * Wraps an AnchorItem whose wrap settings are enabled as a positioned ValueEncoder and works out
 * where the object sits and which region text must avoid. Instances come only from create.
 * computeBounds fills the cached bounds on first use from the anchor's layout info, or from a
 * page-sized rectangle, and then shifts them by the base class's left and top offsets.
 * computeLocation and computeAnchorOffset place the object relative to its column, an enclosing
 * frame or, when nested, the parent shape. findRightEdgeClearance pushes the object past other
 * wrapping items of the same section style, and applyWrapping together with the wrap predicates
 * shapes the region that text flows around.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.RelativeHorizontalPosition;
import com.zennonex.com.spire.doc.RelativeVerticalPosition;
import com.zennonex.com.spire.doc.documents.TextWrappingStyle;

public class FloatingObject extends ValueEncoder {
    /**
     * Returns the paragraph layout of the anchor behind a floater only when its kind is 25604, the
     * same code this class reports from getKind. Any other kind yields null.
     */
    private static ParaLayout getFrameOf(ValueEncoder floater) {
        ParaLayout layout = null;
        if (floater.getKind() == 25604) {
            layout = ((AnchorItem)floater.getPartition()).getLayout();
        }
        return layout;
    }

    /**
     * Cached anchor rectangle. It stays null until the first computeBounds call, which is the only
     * place it is filled.
     */
    private Region bounds;
    /**
     * Wrap region for inline objects, set by computeBounds only when the placement is inline. It
     * holds the layout's wrap info when present and otherwise the same region as bounds.
     */
    private Region wrapBounds;

    /**
     * Returns zero unless the parent has node type 16. In that case it measures the parent shape's
     * width through RowMeasure and subtracts an offset. For DecimalScale direction that offset
     * comes from the row found for the cell, and otherwise from the shape's own frame.
     */
    private int computeOffsetAdjust() throws Exception {
        int adjust;
        if (getParent().getNodeType() != 16) {
            adjust = 0;
        } else {
            ShapeNode anchor = (ShapeNode)getParent();
            adjust = RowMeasure.measureWidth(anchor, true);
            FrameItem frame = TableLayout.findRowForCell(anchor);
            adjust -= anchor.getFormat().getDirection() == CellAlignment.DecimalScale ? frame.getOffset() :
                anchor.getFrame().getOffset();
        }
        return adjust;
    }

    @Override
    public IntPoint computeLocation() {
        // Nested objects skip all column logic and take their coordinates from the parent shape.
        if (isNested()) {
            return computeAbsolutePosition();
        }
        IntPoint super_loc = super.computeLocation();
        int left = super_loc.getX();
        int top = super_loc.getY();
        ColumnFrame col = getAnchor().getColumn();
        ValueEncoder frame;
        // When a frame encoder is found, left moves to the frame's x and top shifts by the same
        // amount, so top minus left is kept. For kind 21595 the frame's layout spacing is added
        // first. Example: left 10, top 50 and frame x 30 give left 30 and top 70.
        if ((frame = findFrameOrSelf(col)) != null) {
            int pos = frame.getRegion().getX();
            if (frame.getKind() == 21595) {
                pos += ((FrameItem)frame.getFrame()).getLayoutProps().getSpacing();
            }
            top += pos - left;
            left = pos;
        } else if (col.getParent().getNodeType() == 16) {
            // Only page-relative anchors whose column sits in a node-type-16 parent are moved.
            // Left becomes the shape's base x plus the table top value, and top is left plus the
            // shape height minus the table bottom value.
            if (getAnchor().isPageRelative()) {
                ShapeNode shape = (ShapeNode)col.getParent();
                IntPoint baseFrame = getBaseOffsetOf(shape);
                left = baseFrame.getX() + shape.getFormat().getTable().getTop();
                top = left + shape.getHeight() - shape.getFormat().getTable().getBottom();
            }
        } else {
            int edgePos;
            // A non-zero clearance means a wrapping item overlaps the column, so left jumps to
            // that item's right edge and the span from left to top is kept. Example: left 10, top
            // 40 and edge 25 give left 25 and top 55.
            if ((edgePos = findRightEdgeClearance(super_loc.getX())) != 0) {
                int width = top - left;
                left = edgePos;
                top = left + width;
            }
            ColumnFrame frame2 = col;
            // Column layout margins apply only when the column's properties are not suppressed.
            // Left alignment adds the layout's left value to left, Right alignment takes the
            // layout's right value off top, and other alignments change nothing.
            if (!frame2.getProperties().isSuppressed()) {
                switch (getPlacement().getHAlign()) {
                case Left:
                    left += frame2.getLayout().getLeft();
                    break;
                case Right:
                    top -= frame2.getLayout().getRight();
                    break;
                default:
                    break;
                }
            }
        }
        return new IntPoint(left, top);
    }

    @Override
    public int getExtraSpacing() {
        return 0;
    }

    /**
     * Places a nested object from its parent shape. Outside a table cell it starts at the shape's
     * frame coordinates and applies the same right-edge clearance as computeLocation. Inside a
     * cell both values equal one number chosen by the table alignment: frame x plus, or frame y
     * minus, the column top relative to the shape offset. Other alignments give zero.
     */
    private IntPoint computeAbsolutePosition() {
        int left;
        int top;
        ShapeNode shape = (ShapeNode)getAnchor().getColumn().getParent();
        if (!shape.getFormat().isTableCell()) {
            left = shape.getFrameX();
            top = shape.getFrameY();
            int edgePos;
            if ((edgePos = findRightEdgeClearance(left)) != 0) {
                int width = top - left;
                left = edgePos;
                top = left + width;
            }
        } else {
            ColumnFrame baseCol = getAnchor().getColumn().getLayout().getColumn();
            int baseOffset = ColumnLookup.getTop(baseCol) - shape.getOffset();
            switch (shape.getFormat().getTable().getAlignment()) {
            case DecimalScale:
                left = shape.getFrameX() + baseOffset;
                top = left;
                break;
            case One:
            case systemFontTable:
                left = shape.getFrameY() - baseOffset;
                top = left;
                break;
            default:
                left = 0;
                top = 0;
                break;
            }
        }
        return new IntPoint(left, top);
    }

    @Override
    public Region applyWrapping(Region bounds) {
        Region newreg = bounds;
        if (getPlacement().isInline()) {
            // Inline objects start from wrapBounds moved by however far the incoming bounds differ
            // from the cached bounds, so computeBounds must have run first. Other objects start
            // from the given bounds.
            newreg = wrapBounds.translate(bounds.getX() - getBounds().getX(), bounds.getY() - getBounds().getY());
        }
        newreg = newreg.applyWrap(getPlacement().getWrapStyle(), TextWrappingStyle.Tight);
        // Margins are added in every case except one: an inline result that is empty in width or
        // height while the parent's content properties are not suppressed.
        if (!getPlacement().isInline() || newreg.getHeight() > 0 && newreg.getWidth() > 0 || getParent().getContent().getProperties().isSuppressed()) {
            newreg = newreg.inflate(getPlacement().getMarginLeft(), getPlacement().getMarginTop(),
                getPlacement().getMarginRight(), getPlacement().getMarginBottom());
        }
        return newreg;
    }

    /**
     * Text wraps only when isWrapAllowed, given the parent's suppressed flag, and the base flow
     * check both agree. A nested, non-suppressed object whose parent frame sits under a node of
     * type 16 with wrap type NONE never wraps.
     */
    private boolean shouldWrapText() {
        boolean suppressed = getParent().getProperties().isSuppressed();
        if (!suppressed && isNested()) {
            FrameItem frame = ((ShapeNode)getParent()).getFrame();
            WrapProps wrap = frame.getWrap().getProps();
            if (frame.getParent().getNodeType() == 16 && wrap.getWrapType() == WrapType.NONE) {
                return false;
            }
        }
        return isWrapAllowed(suppressed) && isFlowingAroundTextInternal2();
    }

    private Region getBounds() {
        return bounds;
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean isPositioned() {
        return true;
    }

    /**
     * Climbs from the line's parent through consecutive node-type-16 ancestors, taking each
     * shape's frame and continuing from that frame's parent. It returns the outermost frame
     * reached, or null when the first parent is not of that type.
     */
    private static FrameItem findLastFrame(ColumnItem line) {
        FrameItem lastframe = null;
        LayoutNode obj = line.getParent();
        while (obj.getNodeType() == 16) {
            lastframe = ((ShapeNode)obj).getFrame();
            obj = lastframe.getParent();
        }
        return lastframe;
    }

    private AnchorItem getAnchor() {
        return (AnchorItem)getPartition();
    }

    /**
     * The first call builds the base rectangle from the anchor's layout coordinates. When no
     * layout exists it uses the anchor's page width and height at the origin. Every call then
     * translates the cached bounds by the base class's left and top offsets, computed from the
     * cached width, height and origin.
     */
    @Override
    public Region computeBounds() throws Exception {
        if (getBounds() == null) {
            LayoutInfo layout = LayoutUtil.findLayout((AnchorItem)getPartition());
            BoundsRect rect;
            if (layout != null) {
                rect = GeometryUtil.toBounds(layout.getCoordinates());
            } else {
                rect = new BoundsRect(0, 0, getAnchor().getPageWidth(), getAnchor().getPageHeight());
            }
            setBounds(new Region(rect));
            // Inline objects also capture their wrap region here. applyWrapping relies on it being
            // set.
            if (getPlacement().isInline()) {
                if (layout != null && layout.getWrapInfo() != null) {
                    WrapInfo wrap = layout.getWrapInfo();
                    wrap.setFlag(true);
                    wrapBounds = new Region(wrap);
                } else {
                    wrapBounds = getBounds();
                }
            }
        }

        int preWidth = getBounds().getWidth();
        int preHeight = getBounds().getHeight();

        int deltaX = computeLeftOffset(preWidth, getBounds().getX());
        int deltaY = computeTopOffsetInternal(preHeight, getBounds().getY());

        Region newbounds = getBounds().translate(deltaX, deltaY);
        return LayoutHelper.createBounds(this, newbounds);
    }

    /**
     * Returns the rightmost right edge among active-wrap items of the column's section style that
     * overlap the column vertically, start at or left of the column's base x and reach past
     * columnOriginX. Zero means no such item. Suppressed, locked or header-only columns, and
     * objects not anchored in flow, also yield zero.
     */
    private int findRightEdgeClearance(int columnOriginX) {
        int edgePos = 0;
        ColumnFrame col = getAnchor().getColumn();
        if (!col.getProperties().isSuppressed() && isAnchoredInFlow()) {
            SectionStyle style = null;
            IntPoint pos = null;
            if (!SectionStyle.isLocked(col)) {
                if (!col.isHeaderOnly()) {
                    if (isNested()) {
                        ShapeNode parent = (ShapeNode)col.getContainer();
                        style = parent.getSectionStyle(false);
                        pos = new IntPoint(col.getX(), col.getY());
                    } else {
                        style = col.getSection().getSectionStyle(false);
                        pos = getBaseOffsetOf(col);
                    }
                }
            }
            if (style != null) {
                int top = pos.getY();
                int height = col.getHeight();
                int padTop = col.getPadding().getTop();
                int padBottom = col.getPadding().getBottom();
                // inner band without the column's top and bottom padding
                int innerTop = top + padTop;
                int count = Math.max(0, height - padTop - padBottom);
                // Spanning columns shrink both test bands to length one, so only their first unit
                // is checked.
                if (col.isSpanning()) {
                    height = 1;
                    count = 1;
                }
                for (int index = style.getStartIndex(); index < style.getItems().size(); ++index) {
                    ValueEncoder obj = style.getItems().get(index);
                    if (obj.isWrapActive()) {
                        boolean match = col.getLayout() == getFrameOf(obj);
                        boolean skip = false;
                        // Items laid out in this object's own paragraph are ignored when the
                        // anchor is behind text.
                        if (match) {
                            if (getAnchor().isTextBehind()) {
                                skip = true;
                            }
                        }
                        if (!skip) {
                            Region bands = obj.getItemBounds();
                            boolean clearX = bands.getX() <= pos.getX();
                            boolean clearWidth = bands.getRight() > columnOriginX;
                            boolean isInside;
                            // Inline items are tested against the padded inner band and other
                            // items against the full column height. Example: top 100, height 50
                            // and padding 5 and 5 give an inner band starting at 105 with length
                            // 40.
                            if (obj.getPlacement().isInline()) {
                                isInside = rangesOverlap(bands.getY(), bands.getHeight(), innerTop, count);
                            } else {
                                isInside = rangesOverlap(bands.getY(), bands.getHeight(), top, height);
                            }
                            if (isInside && clearX && clearWidth) {
                                int r = bands.getRight();
                                if (r > edgePos) {
                                    edgePos = r;
                                }
                            }
                        }
                    }
                }
            }
        }
        return edgePos;
    }

    /**
     * The anchor fills three of the base constructor's arguments, together with its wrap settings.
     */
    private FloatingObject(AnchorItem anchor) {
        super(anchor, anchor.getStyle().getWrapSettings(), anchor, anchor);
    }

    @Override
    public boolean needsWrap() {
        return shouldWrapText();
    }

    /**
     * True only for nested objects whose parent shape format is a table cell. This selects the
     * table-alignment branches in computeAnchorOffset and computeBottomOffset.
     */
    private boolean isInlineAnchored() {
        if (isNested() && ((ShapeNode)getParent()).getFormat().isTableCell()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean flowsAroundText() {
        return isFlowingAroundTextInternal();
    }

    @Override
    public int computeAnchorOffset() throws Exception {
        int offset;
        ColumnFrame col = getAnchor().getColumn();
        // Advances through following columns while each column's owner has the same parent as the
        // column itself, and stops at the last such column.
        while (null != col.getNext() && col.owner.getParent() == col.getParent()) {
            col = col.getNext();
        }
        if (!isInlineAnchored()) {
            offset = ColumnLookup.getTop(col);
        } else {
            ShapeNode shape = (ShapeNode)getParent();
            switch (shape.getFormat().getTable().getAlignment()) {
            case DecimalScale:
                offset = computeOffsetAdjust();
                break;
            case One:
            case systemFontTable:
                offset = shape.getOffset();
                break;
            default:
                offset = 0;
                break;
            }
        }
        // Fixed columns add their own spacing. Other columns add the column parent's y, and nested
        // objects add nothing.
        if (ColumnLookup.isFixed(col)) {
            return offset + col.getSpacing();
        }
        return offset + (isNested() ? 0 : col.getParent().getY());
    }

    private String buildErrorMessage() {
        ShapeNode shape = (ShapeNode)getParent();
        return Strings.format(MessageLookup.lookup(""), shape.getFormat().getTable().getAlignment());
    }

    @Override
    public int getKind() {
        return 25604;
    }

    private static ValueEncoder findFrameOrSelf(ColumnFrame line) {
        FrameItem top;
        if ((top = findLastFrame(line)) == null) {
            return line.getEncoder();
        }
        return top.getEncoder();
    }

    private void setBounds(Region value) {
        bounds = value;
    }

    @Override
    public int getRightOffset() {
        return 0;
    }

    private int computeWidthDelta() {
        return getBaseOffsetOf(getAnchor()).getX() - getBaseOffsetOf(getParent()).getX();
    }

    /**
     * With the flag set and vertical relation Paragraph or Line, wrapping is refused only when the
     * object is not anchored in flow and either the parent has no section or the anchor is
     * narrower than the section's page width. Without that case, wrapping is allowed for nested
     * objects or for a Column horizontal or Paragraph vertical relation.
     */
    private boolean isWrapAllowed(boolean bIsWord2013) {
        if (bIsWord2013 && (getPlacement().getVerticalRelative() == RelativeVerticalPosition.Paragraph || getPlacement().getVerticalRelative()
            == RelativeVerticalPosition.Line)) {
            if (!isAnchoredInFlow() && (isAnchoredInFlow() || getParent().getSection() == null || getAnchor().getWidth()
                < getParent().getSection().getPageWidth())) {
                return false;
            }
            return true;
        } else if (isNested() || getPlacement().getHorizontalRelative().getValue()
            == RelativeHorizontalPosition.Column.getValue() || getPlacement().getVerticalRelative().getValue()
            == RelativeVerticalPosition.Paragraph.getValue()) {
            return true;
        }
        return false;
    }

    /**
     * Outside a table cell it returns the x distance between the anchor's and the parent's base
     * offsets. Inside a cell it works from the column top plus spacing, relative to the parent
     * offset. The One and systemFontTable branch also subtracts the cached bounds' right edge, so
     * it needs computeBounds to have run.
     */
    public int computeTopOffset() {
        ShapeNode parent = (ShapeNode)getParent();
        if (!parent.getFormat().isTableCell()) {
            return computeWidthDelta();
        }
        int baseOffset = computeBaseOffset() - parent.getOffset();
        switch (parent.getFormat().getTable().getAlignment()) {
        case DecimalScale:
            return parent.getFrameX() + baseOffset;
        case One:
        case systemFontTable:
            return parent.getFrameY() - baseOffset - getBounds().getRight();
        default:
            return 0;
        }
    }

    /**
     * Through and Tight wrap styles report a rounded 9.0. Other styles use 19.2 when the document
     * is compatible and 18.3 otherwise, each passed through GeometryUtil.roundUp.
     */
    @Override
    public int getFontHeight() {
        TextWrappingStyle wrapStyle = getAnchor().getStyle().getWrapSettings().getWrapStyle();
        switch (wrapStyle) {
        case Through:
        case Tight:
            return GeometryUtil.roundUp(9.0);
        default:
            return GeometryUtil.roundUp(getAnchor().getDocument().isCompatible() ? 19.2 : 18.3);
        }
    }

    /**
     * Uses the same relation test as the second branch of isWrapAllowed, combined with the base
     * flow check.
     */
    private boolean isFlowingAroundTextInternal() {
        boolean isWord2013 = isNested() || getPlacement().getHorizontalRelative().getValue()
            == RelativeHorizontalPosition.Column.getValue() || getPlacement().getVerticalRelative().getValue()
            == RelativeVerticalPosition.Paragraph.getValue();
        return isWord2013 && isFlowingAroundTextInternal2();
    }

    /**
     * Returns null unless the partition is an AnchorItem with wrap settings enabled, so callers
     * must handle a missing floater.
     */
    public static ValueEncoder create(ColumnItem partition) {
        if (partition instanceof AnchorItem && ((AnchorItem)partition).getStyle().getWrapSettings().isEnabled()) {
            return new FloatingObject((AnchorItem)partition);
        }
        return null;
    }

    /**
     * Anchors outside a table cell return the column top plus spacing. In a cell the base is the
     * anchor-to-parent x distance minus the parent frame x. DecimalScale subtracts that base and
     * the cached bounds' height from the width-based adjustment, One and systemFontTable add the
     * base to the parent offset, and other alignments give zero.
     */
    public int computeBottomOffset() throws Exception {
        if (!isInlineAnchored()) {
            return computeBaseOffset();
        }
        ShapeNode parent = (ShapeNode)getParent();
        int baseOffset = computeWidthDelta() - parent.getFrameX();
        switch (parent.getFormat().getTable().getAlignment()) {
        case DecimalScale:
            return computeOffsetAdjust() - baseOffset - getBounds().getHeight();
        case One:
        case systemFontTable:
            return parent.getOffset() + baseOffset;
        default:
            return 0;
        }
    }

    /**
     * Each range runs inclusively from its start to start plus length minus one, and a
     * non-positive length never overlaps. Example: 10 with length 5 covers 10 to 14, so it meets
     * 14 with length 3 but not 15.
     */
    private static boolean rangesOverlap(int aStart, int aLength, int bStart, int bLength) {
        if (aLength <= 0 || bLength <= 0) {
            return false;
        }
        int aEnd = aStart + aLength - 1;
        int bEnd = bStart + bLength - 1;
        return !(aEnd < bStart) && !(bEnd < aStart);
    }

    @Override
    public int adjustOrigin(int origin, int lengthBeforeOrigin) {
        // Only objects passing the relation and flow test shift the origin through the base class;
        // all others keep it unchanged.
        if (isFlowingAroundTextInternal()) {
            return super.adjustOrigin(origin, lengthBeforeOrigin);
        } else {
            return origin;
        }
    }

    private int computeBaseOffset() {
        ColumnFrame col = getAnchor().getColumn();
        return ColumnLookup.getTop(col) + col.getSpacing();
    }

    @Override
    public void clear() {
    }

    /**
     * Reports the base class region rather than the cached anchor bounds.
     */
    @Override
    public Region getOwnBounds() {
        return getRegion();
    }
}
