/*
 * Represents one laid-out line part of a paragraph as the run of LayoutNode children from its
 * first child to its last, linked to sibling parts that can merge into chains. Most queries walk
 * those nodes by logical, visual or node-order links and decide by char type, grid settings or
 * paragraph format. Helpers and metrics are created on first use and dropped by clonePart, so a
 * clone rebuilds them. The cached width is filled through the paragraph's layout context.
 * Deactivating layout clears the flags, and removing a node from the partition repairs the start
 * and trailing overrides.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.CharacterSpacing;
import com.zennonex.com.spire.doc.documents.GridPitchType;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.util.Collections;

public class LayoutLine extends FlowPart
{
	/**
	 * Optional visual start; when null, getStartNode falls back to the first child, and
	 * removeFromPartition moves it to the removed node's visual successor.
	 */
	private LayoutNode startNode;
	/**
	 * Optional visual end; when null, getTrailingNode returns the end node, and
	 * removeFromPartition moves it to the removed node's visual predecessor.
	 */
	private LayoutNode trailingNode;
	private boolean suppressed;
	private boolean wrapped;
	private int alignmentOffset;
	private int charOffset;
	/**
	 * Bit set that is zeroed whenever setLayoutActive(false) is called.
	 */
	private int flags;
	private boolean justified;
	private int indentOffset;
	public static final int MODE_DEFAULT = 1;
	/**
	 * Integer.MIN_VALUE means unset, and getAdjustedWidth then falls back to the line offset.
	 */
	private int explicitWidth;
	private RenderHelper renderHelper;
	private LayoutHelper layoutHelper;
	private LineMetrics metrics;
	/**
	 * Integer.MIN_VALUE means not yet computed; getCachedWidth then calls computeWidths on the
	 * paragraph's layout context before reading the field.
	 */
	private int cachedWidth=Integer.MIN_VALUE;
	
	public void setSuppressed(boolean value){suppressed=value;}
	
	/**
	 * Walks logical successors from first up to but excluding last. It returns true at the first
	 * node that has text or is an object and whose char type is not a space; reaching last or null
	 * gives false.
	 */
	private boolean hasContentBetween(LayoutNode first,LayoutNode last)
	{
		LayoutNode start = first;
		for (LayoutNode curr = start; curr != last && curr != null; curr = curr.getNextLogical())
		{
			if ((curr.hasText() || curr.isObject()) && !CharTypes.isSpace(curr.getCharType()))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Compares the exact runtime class, so subclasses of type do not match; the walk follows
	 * logical links from the first node without stopping at the end node.
	 */
	public static boolean containsNodeOfType(LayoutLine linePart,Class type)
	{
		for (LayoutNode nd = linePart.getFirstNode(); nd != null; nd = nd.getNextLogical())
		{
			if (type == nd.getClass())
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int getMeasuredWidth()
	{
		return getWidth();
	}
	
	public LayoutHelper getLayoutHelper()
	{
		if (layoutHelper == null)
		{
			layoutHelper = new LayoutHelper(this);
		}
		return layoutHelper;
	}
	
	/**
	 * True only for a block container whose block has paragraph properties with rounding enabled
	 * and mode RoundingModeCode; missing properties give false.
	 */
	public boolean isAtParagraphStart()
	{
		if (!isBlockContainer())
		{
			return false;
		}
		ParagraphProperties pProp;
		if ((pProp = ((BlockContainer)getContainer()).getBlock().getParagraphProperties()) != null && pProp.hasRounding() && pProp.getRoundingMode() == RoundingModes.RoundingModeCode)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Moves forward through next siblings while each is flow-enabled and mergeable, and returns
	 * the last one reached, or this line if the first sibling already fails.
	 */
	public LayoutLine getChainHead()
	{
		LayoutLine curr = this;
		LayoutLine temp = curr;
		for (LayoutLine next; null!=(next=curr.getNextSibling());)
		{
			if(!next.isFlowEnabled()||!next.isMergeableWithNext())
				break;
			curr=next;
			temp=curr;
		}
		return temp;
	}
	
	public void setExplicitWidth(int value){explicitWidth=value;}
	
	/**
	 * Width spans the leftmost left edge to the rightmost right edge of non-space, non-anchor
	 * nodes, minus the advances of trailing whitespace nodes. Example: text at 10..30 then
	 * whitespace at 30..40 with advance 10 gives 40 - 10 - 10 = 20.
	 */
	public static int computeTextWidth(LayoutLine line)
	{
		int textStartOffset = Integer.MAX_VALUE;
		int textEndOffset = Integer.MIN_VALUE;
		int trailingX = 0;
		for (LayoutNode nd = line.getFirstNode(); nd != null; nd = nd.getNextLogical())
		{
			if (!CharTypes.isSpace(nd.getCharType()))
			{
				if (nd.isAnchor())
				{
					continue;
				}
				if (nd.isWhitespace())
				{
					trailingX += nd.getAdvance();
				}
				else
				{
					trailingX = 0;
				}
				textStartOffset = Math.min(textStartOffset,nd.getLeft());
				textEndOffset = Math.max(textEndOffset,nd.getRight());
			}
		}
		// No qualifying node was found, so the width is taken from the end node's advance.
		if (textStartOffset == Integer.MAX_VALUE)
		{
			return line.getEndNode().getAdvance();
		}
		textEndOffset = textEndOffset - trailingX;
		return textEndOffset - textStartOffset;
	}
	
	@Override
	public LayoutResult updateLayout()
	{
		// Bounds are rebuilt only when the base holds no result, unless the first visible node has
		// char type 21577 and the node before the first node lies in a part whose preceding node
		// has char type 21595. In that case the rebuild is skipped. Otherwise a NodeWalker
		// starting at the zero point feeds a BoundsCollector.
		if (null == super.updateLayout() && (21577 != getFirstVisibleNode().getCharType() || null == getFirstNode().getPreviousNode() || 21595 != getFirstNode().getPreviousNode().getLinePart().getPrecedingNode().getCharType()))
		{
			BoundsCollector render_helper = new BoundsCollector(this);
			NodeWalker iterator = new NodeWalker(this,IntPoint.Zero);
			iterator.walk(render_helper);
			super.setLayoutResult(render_helper.getResult());
		}
		// Reads the base result again so that a result just set is returned.
		return super.updateLayout();
	}
	
	/**
	 * Returns 1 in legacy layout with paragraph alignment 3. It returns 2 when non-legacy Asian
	 * typography compresses punctuation, with or without kana, and at least one suppression switch
	 * is off. Otherwise it returns 0.
	 */
	public int getPunctuationCompressionKind()
	{
		if (getOptions().isLegacyLayout() && getParagraph().getFormat().getAlignment() == 3)
		{
			return 1;
		}
		if (!getOptions().isLegacyLayout() && getOptions().isAsianTypography() && (getOptions().getCharacterSpacing() == CharacterSpacing.compress_Punctuation || getOptions().getCharacterSpacing() == CharacterSpacing.compress_Punctuation_And_Japanese_Kana) && (!getOptions().isCompressionSuppressed() || !getOptions().isKanaCompressionSuppressed()))
		{
			return 2;
		}
		return 0;
	}
	
	/**
	 * Skips back over previous siblings that hold only block breaks. The result is true when none
	 * remain or the nearest one ends with char type 21515; a line that is itself block-break-only
	 * gives false.
	 */
	public boolean isLastInLine()
	{
		if (isBlockBreakOnly())
		{
			return false;
		}
		LayoutLine prev;
		for (prev = this.getPreviousSibling(); null != prev && prev.isBlockBreakOnly(); prev = prev.getPreviousSibling())
		{
		}
		if (prev != null && prev.getEndNode().getCharType() == 21515)
		{
			return true;
		}
		if (null == prev)
		{
			return true;
		}
		return false;
	}
	
	public int getCharOffset()
	{
		return charOffset;
	}
	
	@Override
	public boolean reflowFromDirection(int unflowDirection)
	{
		// Locked lines report success without touching any state.
		if (isLocked())
		{
			return true;
		}
		// Bit 1 resets the indent offset and walks back through siblings while they are mergeable.
		// It then deactivates each line from there up to, but excluding, the chain head and drops
		// its layout result before the base reflow runs.
		if ((unflowDirection & 1) != 0)
		{
			LayoutLine curr = this;
			curr.setIndentOffset(0);
			while (curr.isMergeableWithNext())
			{
				curr = curr.getPreviousSibling();
			}
			LayoutLine chainHead = getChainHead();
			for (LayoutLine nextPart = curr; nextPart != chainHead; nextPart = nextPart.getNextSibling())
			{
				nextPart.setLayoutActive(false);
				nextPart.setLayoutResult(null);
			}
		}
		return super.reflowFromDirection(unflowDirection);
	}
	
	@Override
	public boolean isFlowEnabled()
	{
		return super.isFlowEnabled();
	}
	
	/**
	 * True only when the first visible node is an inline anchor, the next visible node inside the
	 * line is absent or a space, and the line contains no MarkerNode.
	 */
	public static boolean needsLeadingSpace(LayoutLine linePart)
	{
		AnchorNode fieldPointNode;
		if ((fieldPointNode = TypeCast.tryCast(linePart.getFirstVisibleNode(), AnchorNode.class)) != null && fieldPointNode.isInlineAnchor())
		{
			LayoutNode pointChar;
			if ((pointChar = fieldPointNode.getNextNode()) != null)
			{
				pointChar = NodeSearch.findNextVisible(pointChar,linePart.getEndNode());
			}
			if ((pointChar == null || CharTypes.isSpace(pointChar.getCharType())) && !containsNodeOfType(linePart, MarkerNode.class))
			{
				return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * Returns the section grid's char space for grid types 1 and 2. Every earlier exit returns 0:
	 * no container, a block container (type 16) without frame layout, snap-to-grid off, or no
	 * property 2.
	 */
	public int getNestedIndent()
	{
		int extraIndent = 0;
		if (getContainer() == null)
		{
			return extraIndent;
		}
		if (getContainer().getElementType() == 16 && !getParagraph().getOptions().isFrameLayoutAllowed())
		{
			return extraIndent;
		}
		if (!getParagraph().getFormat().isSnapToGrid())
		{
			return extraIndent;
		}
		SectionProperty styleProp;
		if ((styleProp = (SectionProperty)getProperty(2)) == null)
		{
			return extraIndent;
		}
		GridSettings line_space_rule;
		switch ((line_space_rule = styleProp.getSection().getDocGrid()).getGridType())
		{
		case 1:
		case 2:
			return line_space_rule.getCharSpace();
		}
		return extraIndent;
	}
	
	public LayoutNode getLastContentNode()
	{
		return findLastNodeIn(true, true);
	}
	
	/**
	 * Scans forward from the first node and stops at the first break, marker, inline node or node
	 * with a non-zero char type. Only that stopping node is tested as a boundary, so a line whose
	 * nodes all have char type 0 gives false.
	 */
	public boolean endsWithBoundary()
	{
		LayoutNode nd;
		for (nd = getFirstNode(); nd != null; nd = nd.getNextLogical())
		{
			if (nd instanceof BreakNode || nd instanceof MarkerNode)
			{
				break;
			}
			if (nd instanceof InlineNode)
			{
				break;
			}
			if (nd.getCharType() != 0)
			{
				break;
			}
		}
		if (nd != null && CharTypes.isBoundary(nd.getCharType()))
		{
			return true;
		}
		return false;
	}
	
	@Override
	public int getMetricSum()
	{
		return getMetrics().ascent + getMetrics().descent;
	}
	
	/**
	 * Every guard must pass. The line needs a parent, container and first child, a boundary per
	 * endsWithBoundary, a previous node before its first node with char type 21537, and an owner
	 * element. It must also sit outside cell and frame elements and must not have moved from its
	 * original container.
	 */
	public boolean isPageBreakCandidate()
	{
		if (getParent() == null || getContainer() == null || getFirstChild() == null)
		{
			return false;
		}
		if (!endsWithBoundary())
		{
			return false;
		}
		if (getFirstNode().getPreviousNode() == null)
		{
			return false;
		}
		if (getParent().getOwnerElement() == null)
		{
			return false;
		}
		if (getFirstNode().getPreviousNode().getCharType() != 21537)
		{
			return false;
		}
		ParentElement paraChildNode;
		if (!((paraChildNode = getParent().getContainerElement()) instanceof CellElement) && !(paraChildNode instanceof FrameElement))
		{
			if (isMovedFromContainer())
			{
				return false;
			}
			return true;
		}
		return false;
	}
	
	public void setStartNode(LayoutNode value){startNode=value;}
	
	/**
	 * MIN_VALUE sentinels mark both offsets as unset until assigned.
	 */
	public LayoutLine()
	{
		flags = 0;
		alignmentOffset = Integer.MIN_VALUE;
		explicitWidth = Integer.MIN_VALUE;
	}
	
	@Override
	public boolean hasNoFollower()
	{
		if(null==getEndNode().getNextNode())
			return true;
		return false;
	}
	
	public int getCachedWidth()
	{
		if(cachedWidth==Integer.MIN_VALUE)
			getParagraph().getLayoutContext().computeWidths();
		return cachedWidth;
	}
	
	public LayoutNode getFirstContentNode()
	{
		return findFirstNodeIn(true, true);
	}
	
	@Override
	public TextSettings getTextSettings()
	{
		// Only the first part has its own text settings; later parts use the paragraph's default
		// part.
		if (isFirstPart())
		{
			return super.getTextSettings();
		}
		return getParagraph().getDefaultPart().getTextSettings();
	}
	
	/**
	 * Takes the visible node before the last visible node, searching back no further than the
	 * first node, and tests it for char type 10528.
	 */
	public boolean hasTrailingMark()
	{
		LayoutNode prevNd;
		if ((prevNd = getPrecedingNode()) == null)
		{
			return false;
		}
		LayoutNode tempNd;
		if ((tempNd = NodeSearch.findPreviousVisible(prevNd.getPreviousLogical(), getFirstNode())) != null && tempNd.getCharType() == 10528)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Element type 16 is treated as a block container; the container must be non-null.
	 */
	public boolean isBlockContainer()
	{
		if (getContainer().getElementType() == 16)
		{
			return true;
		}
		return false;
	}
	
	public LineMetrics getMetrics()
	{
		if (metrics == null)
		{
			metrics = new LineMetrics();
		}
		return metrics;
	}
	
	/**
	 * Grid settings of the section held in property 2, or null when that property is absent;
	 * getCharGridWidth reads it.
	 */
	private GridSettings getLineSpacingRule()
	{
		SectionProperty property;
		if ((property = (SectionProperty)getProperty(2)) != null)
		{
			return property.getSection().getDocGrid();
		}
		return null;
	}
	
	public boolean isWrapped(){return wrapped;}
	
	public void detachFrom(ColumnItem partition)
	{
		// Clears the link on the partition's parent item, not on this line.
		partition.getParentItem().setLink(null);
	}
	
	public void setMetrics(LineMetrics value){metrics=value;}
	
	public boolean isJustified(){return justified;}
	
	public int getIndentOffset(){return indentOffset;}
	
	public void setIndentOffset(int value){indentOffset=value;}
	
	public void setWrapped(boolean value){wrapped=value;}
	
	public LayoutNode getEndNode(){return (LayoutNode)getLastChild();}
	
	public void setTrailingNode(LayoutNode value){trailingNode=value;}
	
	public LayoutNode getStartNode()
	{
		if(startNode==null)
			return getFirstNode();
		return startNode;
	}
	
	public LayoutLine getPrecedingLinePart()
	{
		if(null!=getFirstNode().getPreviousNode())
			return getFirstNode().getPreviousNode().getLinePart();
		return null;
	}
	
	public ParaLayout getParagraph(){return (ParaLayout)getParent();}
	
	public LayoutNode getFirstNode(){return (LayoutNode)getFirstChild();}
	
	/**
	 * Splitting requires word wrap and a line whose end is not a paragraph mark or char type
	 * 10528, as tested by isTrailingMarkOrSpace.
	 */
	@Override
	public boolean canSplitHere()
	{
		if (getParagraph().getFormat().isWordWrap() && !isTrailingMarkOrSpace())
		{
			return true;
		}
		return false;
	}
	
	public LayoutNode getTrailingNode()
	{
		if(trailingNode==null)
			return getEndNode();
		return trailingNode;
	}
	
	/**
	 * True when an original container exists and reports a parent for this line other than its
	 * current parent part.
	 */
	private boolean isMovedFromContainer()
	{
		if (getOriginalContainer() != null && getOriginalContainer().getParentOf(this) != getParentPart())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Tests the last visible node of the line, so the line must hold one.
	 */
	public boolean endsWithWhitespace()
	{
		return CharTypes.isSpace(getPrecedingNode().getCharType());
	}
	
	@Override
	public int getAlignmentOffset(){return alignmentOffset;}
	
	/**
	 * Only for the chars-and-line grid: pitch divided by 4096 and rounded, so a pitch of 40960
	 * gives 10; every other case gives 0.
	 */
	public int getCharGridWidth()
	{
		int charGridWidth = 0;
		GridSettings lineSpacingRule;
		if ((lineSpacingRule = getLineSpacingRule()) != null && lineSpacingRule.getGridType() == GridPitchType.Chars_And_Line.getValue())
		{
			charGridWidth = MathHelper.roundToInt((double)lineSpacingRule.getPitch() / 4096.0);
		}
		return charGridWidth;
	}
	
	/**
	 * Beyond the base check, a line starting with a boundary never fits; otherwise the paragraph's
	 * keep-together flag decides.
	 */
	@Override
	public boolean fitsInContainer(PartContainer container)
	{
		if (!super.fitsInContainer(container))
		{
			return false;
		}
		if (endsWithBoundary())
		{
			return false;
		}
		return getParagraph().getFormat().isKeepTogether();
	}
	
	public boolean isSuppressed(){return suppressed;}
	
	public void setFlags(int value){flags=value;}
	
	public LayoutLine getFollowingLinePart()
	{
		if(null!=getEndNode().getNextNode())
			return getEndNode().getNextNode().getLinePart();
		return null;
	}
	
	/**
	 * Reversed (bidi) lines always allow a break; otherwise a non-space text or object node must
	 * come before last.
	 */
	public boolean isBreakAllowed(LayoutNode last)
	{
		if (isReversed() || hasContentBetween(getFirstNode(), last))
		{
			return true;
		}
		return false;
	}
	
	public void setCachedWidth(int value){cachedWidth=value;}
	
	/**
	 * Returns the first part, starting with this one, that is a break part or the last part, or
	 * null if the sibling chain ends first.
	 */
	public LayoutLine findTerminalPart()
	{
		LayoutLine nextPart;
		for (nextPart = this; null != nextPart && !nextPart.isBreakPart() && !nextPart.isLastPart(); nextPart = nextPart.getNextSibling())
		{
		}
		return nextPart;
	}
	
	public LayoutNode getFirstVisibleNode()
	{
		return NodeSearch.findNextVisible(getFirstNode(), getEndNode());
	}
	
	public void setJustified(boolean value){justified=value;}
	
	/**
	 * Skips char type 0 nodes in node order, and the first other node decides: 21779 or 21788 give
	 * true, anything else false. A run that reaches null gives true.
	 */
	public boolean isBlockBreakOnly()
	{
		LayoutNode nd = getFirstNode();
		for (LayoutNode tempNd = nd; nd != null; nd = nd.getNextNode(), tempNd = nd)
		{
			switch (tempNd.getCharType())
			{
			case 0:
			{
				break;
			}
			case 21779:
			case 21788:
			{
				return true;
			}
			default:
			{
				return false;
			}
			}
		}
		return true;
	}
	
	/**
	 * Scans backward from the end node while nodes share this paragraph and, if
	 * requireLineIdentity is set, this line as container. It returns the first node met with a
	 * non-zero char type, skipping anchors when skipSplitPoint is set, which makes it the last
	 * such node of the line.
	 */
	public LayoutNode findFirstNodeIn(boolean skipSplitPoint, boolean requireLineIdentity)
	{
		LayoutNode curr;
		for (curr = getEndNode(); curr != null && curr.getParent() == getParent() && (!requireLineIdentity || curr.getContainer() == this); curr = curr.getPreviousNode())
		{
			if (curr.getCharType() != 0)
			{
				if (!skipSplitPoint || !curr.isAnchor())
				{
					return (LayoutNode)curr;
				}
			}
		}
		return null;
	}
	
	/**
	 * A page-break candidate always qualifies. Legacy layout whose first non-empty node has char
	 * type 25604 never does. Otherwise the first visible node's char type decides.
	 */
	public boolean requiresSpecialSpacing()
	{
		if (isPageBreakCandidate())
		{
			return true;
		}
		if (getOptions().isLegacyLayout() && findFirstNonEmptyNode().getCharType() == 25604)
		{
			return false;
		}
		LayoutNode firstVisNd;
		switch ((firstVisNd = getFirstVisibleNode()).getCharType())
		{
		case 10528:
		case 21788:
		{
			if (getOptions().allowLeadingBreak())
			{
				return true;
			}
			LayoutNode tempNd2;
			// Without leading-break support, this is true only if another visible node follows
			// before the paragraph's end node.
			return (tempNd2 = NodeSearch.findNextVisible(firstVisNd.getNextNode(), firstVisNd.getParagraph().getEndNode())) != null && tempNd2 != firstVisNd.getParagraph().getEndNode();
		}
		case 21779:
		case 21857:
		case 21858:
		case 21859:
		case 21860:
		case 21861:
		{
			return true;
		}
		default:
		{
			return false;
		}
		}
	}
	
	public int getFlags(){return flags;}	
	
	public void setCharOffset(int value){charOffset=value;}
	
	public LayoutNode getPrecedingNode()
	{
		return NodeSearch.findPreviousVisible(getEndNode(), getFirstNode());
	}
	
	/**
	 * Scans node order while nodes still belong to this line; returns the first with non-zero char
	 * type, or null.
	 */
	public LayoutNode findFirstNonEmptyNode()
	{
		LayoutNode nd = null;
		for (LayoutNode curr = this.getFirstNode(); curr != null && curr.getLinePart() == this; curr = curr.getNextNode())
		{
			if (curr.getCharType() != 0)
			{
				nd = curr;
				break;
			}
		}
		return nd;
	}
	
	/**
	 * Works on a copy of the context crawler so the shared crawler's position stays put. Moving
	 * forward from the end node, it stops at a node positioned before the end node or at a
	 * paragraph or section end, and returns true on an anchor with an inline shape.
	 */
	public boolean containsInlineShape()
	{
		NodeCrawler pCrawler = getLayoutContext().getCrawler().copy();
		int end_pos = getEndNode().getPosition();
		pCrawler.moveTo(getEndNode());
		while (pCrawler.moveNext()) {
			LayoutNode nd = (LayoutNode) pCrawler.getCurrent();
			if (nd.getPosition() < end_pos) {
				break;
			}
			if (CharTypes.isParagraphEnd(nd.getCharType()) || CharTypes.isSectionEnd(nd.getCharType())) {
				break;
			}
			if (nd.isAnchor() && ((ShapeBase) ((AnchorNode) pCrawler.getCurrent()).getShape()).isInline()) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int getElementType()
	{
		return 32;
	}
	
	/**
	 * Logical order follows node links from the first node. Visual order follows visual links from
	 * the start node and is reversed for bidi paragraphs. Both stop at the first node of another
	 * line.
	 */
	public  ArrayList collectParts(boolean logicalOrder)
	{
		ArrayList list = new ArrayList();
		if (logicalOrder)
		{
			for (LayoutNode nd = getFirstNode(); nd != null && this == nd.getLinePart(); nd = nd.getNextNode())
			{
				msArrayList.add(list,nd);
			}
		}
		else
		{
			for (LayoutNode nd = getStartNode(); nd != null && this == nd.getLinePart(); nd = nd.getNextVisual())
			{
				msArrayList.add(list,nd);
			}
			if (isReversed())
			{
				Collections.reverse(list);
			}
		}
		return list;
	}
	
	/**
	 * Example: a root with explicit width 100 and offset 20, and this line at offset 50, gives 100
	 * + (50 - 20) = 130.
	 */
	public int getEffectiveOffset()
	{
		LayoutLine root = getRootPart();
		return root.getAdjustedWidth() + (getOffset() - root.getOffset());
	}
	
	public LayoutLine getPreviousSibling(){return (LayoutLine) prevSibling;}
	
	@Override
	public boolean isReversed()
	{
		return getParagraph().getFormat().isBidi();
	}
	
	@Override
	public void clearLayout()
	{
		
	}
	
	@Override
	public void removeFromPartition(ColumnItem partition,boolean removeEmptyContainer)
	{
		LayoutNode partChar=TypeCast.tryCast(partition,LayoutNode.class);
		if(hasVisibleContent())
		{
			if(getStartNode()==partChar)
				setStartNode(partChar.getVisualSuccessor());
			if(getTrailingNode()==partChar)
				setTrailingNode(partChar.getVisualPredecessor());
		}
		
		super.removeFromPartition(partition,removeEmptyContainer);
	}
	
	/**
	 * Applies only to a line starting with a paragraph mark inside a cell container (type 2). A
	 * missing or non-line next part counts as overflowing; otherwise the next line's extent is
	 * compared with the container width.
	 */
	public boolean isOverflowingNextPart()
	{
		if (!CharTypes.isParagraphMark(getFirstVisibleNode().getCharType()))
		{
			return false;
		}
		boolean isCell = getContainer().getElementType() == 2;
		if (!isCell)
		{
			return false;
		}
		ColumnItem nextLinePart;
		if ((nextLinePart = getNextPart()) == null)
		{
			return true;
		}
		if (nextLinePart.getElementType() != 32)
		{
			return true;
		}
		boolean isNextLineEmpty = false;
		LineItem metrics;
		// Set when the next part's trailing item exists with a non-zero count; only when it is
		// unset is the next line's trailing space subtracted.
		isNextLineEmpty = (metrics = nextLinePart.getLineInfo().getTrailingItem(false)) != null && metrics.getCount() != 0;
		int nextLineWidth = 0;
		if (!isNextLineEmpty)
		{
			nextLineWidth = ((LayoutLine)nextLinePart).getMetrics().getTrailingSpace();
		}
		// Example: offset 10, width 100 and trailing space 5 give 105, which is below a container
		// width of 120, so the result is true.
		if (nextLinePart.getOffset() + nextLinePart.getWidth() - nextLineWidth < getContainer().getWidth())
		{
			return true;
		}
		return false;
	}
	
	public int getAdjustedWidth()
	{
		boolean isNonempty = explicitWidth != Integer.MIN_VALUE;
		if (isNonempty)
		{
			return explicitWidth;
		}
		return getOffset();
	}
	
	/**
	 * Climbs parent parts while they are line parts of the same paragraph and returns the highest
	 * one reached; a parent line from another paragraph stops the climb.
	 */
	private LayoutLine getRootPart()
	{
		LayoutLine curr;
		for (LayoutLine tempPart = curr = this; ; curr = (LayoutLine)tempPart)
		{
			ColumnItem parentPart;
			boolean isSameParagraph = (parentPart = curr.getParentPart()) != null && parentPart.getElementType() == 32;
			if (!isSameParagraph)
			{
				break;
			}
			tempPart = (LayoutLine)parentPart;
			if (((LayoutLine)tempPart).getParagraph() == getParagraph())
			{
				continue;
			}
			break;
		}
		return curr;
	}
	
	@Override
	public void setAlignmentOffset(int value){alignmentOffset=value;}
	
	/**
	 * Scans forward from the first node under the same paragraph and, when samePara is set, the
	 * same line. It returns the first node with a non-zero char type, skipping anchors when
	 * nonText is set.
	 */
	public LayoutNode findLastNodeIn(boolean nonText, boolean samePara)
	{
		LayoutNode curr;
		for (curr = getFirstNode(); curr != null && curr.getParent() == getParent() && (!samePara || curr.getContainer() == this); curr = curr.getNextNode())
		{
			if (curr.getCharType() != 0)
			{
				if (!nonText || !curr.isAnchor())
				{
					return (LayoutNode)curr;
				}
			}
		}
		return null;
	}
	
	/**
	 * True only for a single-part line whose first visible node has char type 21577, inside a text
	 * box owner, with the frame not suppressed.
	 */
	public boolean isFramedTextBox()
	{
		if (!isFirstPart())
		{
			return false;
		}
		if (!isLastPart())
		{
			return false;
		}
		if (getFirstVisibleNode().getCharType() != 21577)
		{
			return false;
		}
		if (!(getParagraph().getOwnerElement() instanceof TextBoxElement))
		{
			return false;
		}
		if (getParagraph().getFormat().isFrameSuppressed())
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Compares with the previous sibling, which must exist and be flow-enabled, share container
	 * and offset, and not overlap horizontally.
	 */
	public boolean isMergeableWithNext()
	{
		if (!isFlowEnabled())
		{
			return false;
		}
		if (getPreviousSibling() == null || !prevSibling.isFlowEnabled())
		{
			return false;
		}
		boolean sameContainer = getContainer() == prevSibling.getContainer() && getOffset() == prevSibling.getOffset();
		if (!sameContainer)
		{
			return false;
		}
		// For bidi the sibling must start at or right of this line's right edge; otherwise it must
		// end at or left of this line's left edge.
		boolean overlaps = isReversed() ? prevSibling.getLeft() < getRight() : prevSibling.getRight() > getLeft();
		if (!overlaps)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Tests the last visible node of the line for char types 21586 or 21595.
	 */
	public boolean startsWithBreak()
	{
		if (getPrecedingNode() == null)
		{
			return false;
		}
		switch (getPrecedingNode().getCharType())
		{
		case 21586:
		case 21595:
		{
			return true;
		}
		default:
		{
			return false;
		}
		}
	}
	
	/**
	 * Walks back through previous siblings while the current line is mergeable and its predecessor
	 * is flow-enabled, returning where the walk stops.
	 */
	public LayoutLine getMergeRoot()
	{
		LayoutLine curr = this;
		while (true)
		{
			LayoutLine prev = curr.getPreviousSibling();
			if (!curr.isMergeableWithNext() || prev == null || !prev.isFlowEnabled())
			{
				return curr;
			}
			curr = prev;
		}
	}
	
	/**
	 * A trailing break char that is not a paragraph mark is stepped over to the previous visible
	 * node, which is then tested for a paragraph mark or char type 10528.
	 */
	public boolean isTrailingMarkOrSpace()
	{
		LayoutNode tempNd = getEndNode();
		if (!CharTypes.isParagraphMark(tempNd.getCharType()) && CharTypes.isBreakChar(getEndNode().getCharType()))
		{
			tempNd = NodeSearch.findPreviousVisible(tempNd.getPreviousLogical(), getFirstNode());
		}
		if (tempNd != null && (CharTypes.isParagraphMark(tempNd.getCharType()) || 10528 == tempNd.getCharType()))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * The clone shares no helpers, metrics or node overrides with this line and starts
	 * unsuppressed at char offset 0.
	 */
	@Override
	public ColumnItem clonePart()
	{
		LayoutLine part = (LayoutLine)super.clonePart();
		part.layoutHelper = null;
		part.metrics = null;
		part.setCharOffset(0);
		part.setSuppressed(false);
		part.startNode = null;
		part.trailingNode = null;
		return part;
	}
	
	@Override
	public void setLayoutActive(boolean value)
	{
		super.setLayoutActive(value);
		if (!value)
		{
			flags = 0;
		}
	}
	
	/**
	 * False only when there is no start override and the first node reports no visible content.
	 */
	public boolean hasVisibleContent()
	{
		if(startNode==null && ! getFirstNode().hasVisibleContent())
			return false;
		return true;
	}

	@Override
	public RenderHelper getRenderHelper()
	{
		if (null == renderHelper)
		{
			renderHelper = new RenderHelper(this);
		}
		return renderHelper;
	}
	
	@Override
	public void setRenderHelper(RenderHelper value){renderHelper=value;}
	
	public LayoutLine getNextSibling(){return (LayoutLine)nextSibling;}
	@Override
	public boolean isFirstNodeOfLine() {
		if (null == getFirstNode().getPreviousNode()) {
			return true;
		} else
			return false;
	}
}
