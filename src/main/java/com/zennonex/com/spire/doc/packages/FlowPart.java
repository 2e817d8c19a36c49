package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A part of the flow of text laid out in a container (a line of a paragraph): its nodes are its
 * children, and the parts of one paragraph are chained through {@link #prevSibling} and
 * {@link #nextSibling}.
 */
public class FlowPart extends ColumnItem implements ColumnContainer {
    private static final LayoutOptions DEFAULT_OPTIONS = new LayoutOptions();

    /** The part before this one, or null. */
    protected FlowPart prevSibling;
    /** The part after this one, or null. */
    protected FlowPart nextSibling;

    private final ColumnBand items = new ColumnBand();
    private final Map<Integer, Object> properties = new HashMap<Integer, Object>();
    private LayoutResult layoutResult;
    /**
     * Parts take part in layout until this is switched off.
     */
    private boolean layoutActive = true;
    private boolean locked;
    private int alignmentOffset;
    private RenderHelper renderHelper;
    private TextSettings textSettings;
    private PartContainer originalContainer;
    private TextRange startRange;
    private int alignment;
    private int mode;
    private boolean endsWithHyphen;
    private boolean firstOnPage;
    /**
     * Each part gets its own LayoutDocument; clonePart does not copy it.
     */
    private LayoutDocument document = new LayoutDocument();

    public FlowPart() {
        // clonePart also calls this no-argument constructor by reflection, so every subclass needs
        // one of its own.
        this(32);
    }

    public FlowPart(int kind) {
        super(kind);
    }

    /** Chains {@code next} after this part. */
    public void linkPart(FlowPart next) {
        // Only these two links are set. A part that pointed to next before, and this part's old
        // successor, keep their links.
        nextSibling = next;
        if (next != null) {
            next.prevSibling = this;
        }
    }

    // ---- layout state ----

    /** The result of the last layout of the part, or null when it must be laid out again. */
    public LayoutResult updateLayout() {
        // Returns the stored result without laying anything out. It is null after clearLayout or
        // reflowFromDirection.
        return layoutResult;
    }

    public void setLayoutResult(LayoutResult value) {
        layoutResult = value;
    }

    /** Drops the layout of the part so that it flows again; true when the flow stops here. */
    public boolean reflowFromDirection(int direction) {
        // direction is not used. The result is always dropped, and only a locked part reports that
        // the flow stops.
        layoutResult = null;
        return locked;
    }

    /** Whether the part takes part in layout. */
    public boolean isFlowEnabled() {
        return layoutActive;
    }

    public void setLayoutActive(boolean value) {
        layoutActive = value;
    }

    /** Whether the layout of the part may not change. */
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean value) {
        locked = value;
    }

    public void clearLayout() {
        layoutResult = null;
    }

    /** Takes the item out of the part; the part leaves its parent when it is left empty and asked to. */
    public void removeFromPartition(ColumnItem partition, boolean removeEmptyContainer) {
        // The empty check comes after the removal, so removing the last item can take the part out
        // of its parent.
        remove(partition);
        if (removeEmptyContainer && firstItem() == null && getParentNode() != null) {
            getParentNode().remove(this);
        }
    }

    /** A new part of the same class with the place, size and settings of this one, and no nodes. */
    public ColumnItem clonePart() {
        FlowPart part;
        try {
            // getDeclaredConstructor looks only at the subclass itself. If the constructor is
            // missing or not accessible, the failure is wrapped in an IllegalStateException.
            part = getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        part.setOffset(getOffset());
        part.setWidth(getWidth());
        part.setHeight(getHeight());
        // The clone shares the container, text settings and original container with this part. It
        // starts unlinked, with no layout result, start range, mode, lock or render helper.
        part.setContainer(getContainer());
        part.alignmentOffset = alignmentOffset;
        part.textSettings = textSettings;
        part.originalContainer = originalContainer;
        // The map is copied, but its values are shared with this part.
        part.properties.putAll(properties);
        return part;
    }

    /** Whether the part fits across the width of the container. */
    public boolean fitsInContainer(PartContainer container) {
        // Uses <=, so a part ending exactly at the container width fits.
        return getOffset() + getWidth() <= container.getWidth();
    }

    // ---- measures ----

    public int getMeasuredWidth() {
        return getWidth();
    }

    /** The height of the part above and below its base line together. */
    public int getMetricSum() {
        return getHeight();
    }

    public int getAlignmentOffset() {
        return alignmentOffset;
    }

    public void setAlignmentOffset(int value) {
        alignmentOffset = value;
    }

    /** The left edge of the part. */
    @Override
    public int getLeft() {
        // Left and right use the offset only; alignmentOffset is not added.
        return getOffset();
    }

    /** The right edge of the part. */
    @Override
    public int getRight() {
        return getOffset() + getWidth();
    }

    public boolean isReversed() {
        return false;
    }

    public boolean canSplitHere() {
        return true;
    }

    /** Whether no part follows this one. */
    public boolean hasNoFollower() {
        return nextSibling == null;
    }

    public boolean isFirstNodeOfLine() {
        // This and isFirstPart both test only the back link.
        return prevSibling == null;
    }

    public boolean isFirstPart() {
        return prevSibling == null;
    }

    public boolean isLastPart() {
        return nextSibling == null;
    }

    /** Whether the part ends with a break. */
    public boolean isBreakPart() {
        LayoutNode last = getLastChild();
        // Only the last child is checked, so an empty part is never a break part.
        return last != null && CharTypes.isBreakChar(last.getCharType());
    }

    /** The part this one lies under, or null. */
    public ColumnItem getParentPart() {
        LayoutNode parent = getParentNode();
        // A parent that is not a ColumnItem gives null.
        return parent instanceof ColumnItem ? (ColumnItem) parent : null;
    }

    /** The part after this one, or null. */
    public ColumnItem getNextPart() {
        return nextSibling;
    }

    /** The container the part was first put in, or null. */
    public PartContainer getOriginalContainer() {
        return originalContainer;
    }

    public void setOriginalContainer(PartContainer value) {
        originalContainer = value;
    }

    /** The container the part is laid out in, when it is a part container; else null. */
    @Override
    public PartContainer getContainer() {
        ColumnContainer container = super.getContainer();
        // A container of another kind reads as null here, though ColumnItem still holds it.
        return container instanceof PartContainer ? (PartContainer) container : null;
    }

    // ---- settings ----

    public TextSettings getTextSettings() {
        return textSettings;
    }

    public void setTextSettings(TextSettings value) {
        textSettings = value;
    }

    public RenderHelper getRenderHelper() {
        return renderHelper;
    }

    public void setRenderHelper(RenderHelper value) {
        renderHelper = value;
    }

    /** The options of the paragraph of the part. */
    public LayoutOptions getOptions() {
        ParaLayout paragraph = paragraphOf();
        // Without a paragraph, one static default is returned and shared by every such part;
        // changing it changes it for all of them.
        return paragraph != null ? paragraph.getOptions() : DEFAULT_OPTIONS;
    }

    /** The state of the layout of the paragraph of the part. */
    public ParaLayout.Context getLayoutContext() {
        // Unlike getOptions, there is no default here, so the part needs a paragraph.
        return paragraphOf().getLayoutContext();
    }

    /** A property of the part by key (2: the SectionProperty of its section), or null. */
    public Object getProperty(int key) {
        return properties.get(key);
    }

    public void setProperty(int key, Object value) {
        properties.put(key, value);
    }

    private ParaLayout paragraphOf() {
        LayoutNode parent = getParentNode();
        // The direct parent is used ahead of getParagraph when it is a ParaLayout.
        return parent instanceof ParaLayout ? (ParaLayout) parent : getParagraph();
    }

    // ---- line breaking ----

    /** The first range of the text of the part, or null. */
    public TextRange getStartRange() {
        return startRange;
    }

    public void setStartRange(TextRange value) {
        startRange = value;
    }

    /** The last range of the text of the part, or null. */
    public TextRange getLastRange() {
        TextRange range = startRange;
        // Follows getNext to the end of the chain, so the result is the chain's last range, found
        // again on every call.
        while (range != null && range.getNext() != null) {
            range = range.getNext();
        }
        return range;
    }

    /** How the part was fitted at its break: 0 as it is, 1 shortened, 2 with its spaces narrowed. */
    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    /** How the part may be fitted: 0 not at all, 1 by shortening it, 2 by narrowing its spaces. */
    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }

    public boolean endsWithHyphen() {
        return endsWithHyphen;
    }

    public void setEndsWithHyphen(boolean value) {
        endsWithHyphen = value;
    }

    /** Whether the part is the first on its page. */
    public boolean isFirstOnPage() {
        return firstOnPage;
    }

    public void setFirstOnPage(boolean value) {
        firstOnPage = value;
    }

    /** The paragraph of the part. */
    public ParaLayout getParaLayout() {
        return paragraphOf();
    }

    /** The East Asian spacing and line rules of the paragraph of the part. */
    public ParaProperties getParaProps() {
        return paragraphOf().getParaProps();
    }

    /** The document the part is laid out in. */
    public LayoutDocument getDocument() {
        return document;
    }

    public void setDocument(LayoutDocument value) {
        document = value;
    }

    // ---- the items laid out in the part ----

    public ColumnItem getFirstItem() {
        return items.getFirstItem();
    }

    public void setFirstItem(ColumnItem value) {
        items.setFirstItem(value);
    }

    public <T> T getLastItem() {
        return items.getLastItem();
    }

    public void setLastItem(Object value) {
        items.setLastItem(value);
    }

    public void addLeader(Column column) {
        items.addLeader(column);
    }

    public List<Column> getLeaders() {
        return items.getLeaders();
    }
}
