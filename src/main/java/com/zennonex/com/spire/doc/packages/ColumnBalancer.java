/*
 * Lays out one page's columns and holds per-page state while doing so. layoutPage is the entry
 * point. It binds the page, registers this balancer on the page's layout state, and, if
 * prepareLayout allows, formats the page. It then walks leader columns through advanceColumns,
 * which hands each one to processLeader and then to flowColumn. flowColumn either chains the
 * leader into the next column's container, clones the previous section's columns, or resolves an
 * overlap. While the balancer is registered, other code sets and reads the header and footer
 * partitions, the flow offset and the dirty flag through the public accessors.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.SectionBreakType;

public class ColumnBalancer
{
   /**
    * Sets each listed bit position on flags and returns the result; flags 0 with positions 1 and 2
    * gives 6.
    */
   private static int setBits(int flags, int... bits)
   {
      for (int i = 0; i < bits.length; i++)
         flags |= 1 << bits[i];

      return flags;
   }

   /**
    * Tests a single bit position, not a mask: index 2 passes the mask 4 to BitUtil.testFlags.
    */
   private static boolean hasBit(int flags, int index)
   {
      return BitUtil.testFlags(flags, (1 << index));
   }

   /**
    * isFlowOffsetSet compares against this value, so storing this exact value through
    * setFlowOffset reads as unset.
    */
   private static final int UNSET = Integer.MIN_VALUE;

   private Page currentPage;
   private int flags;
   private boolean dirty;
   /**
    * Index 0 holds the header partition and index 1 the footer, matching the isHeader choice in
    * every partition accessor.
    */
   private IntPoint[] partitions = new IntPoint[2];
   private OverlapIndex overlapIndex;
   /**
    * processLeader adds a leader here only while getFirstLeader returns null.
    */
   private LeaderList leaders;
   private int flowOffset;

   public ColumnBalancer()
   {
      overlapIndex = new OverlapIndex();
      leaders = new LeaderList();
      flowOffset = UNSET;
      partitions = new IntPoint[2];
      partitions[0] = new IntPoint();
      partitions[1] = new IntPoint();
   }

   /**
    * Reassigns every item of source to dest by walking the next-item chain from source's head,
    * then empties source. dest's head and tail are set only where dest had none, so moving into an
    * empty container adopts source's head and tail. A null argument or a move onto itself does
    * nothing.
    */
   private static void moveColumnContents(ColumnContainer source, ColumnContainer dest)
   {
      if ((source == null) || (dest == null) || (source == dest))
         return;

      ColumnItem sourceHead = source.getFirstItem();
      ColumnItem sourceTail = source.getLastItem();
      ColumnItem destHead = dest.getFirstItem();

      ColumnItem item = sourceHead;
      for (ColumnItem next ; item != null; item = next)
      {
         next = item.getNextItem();
         item.setContainer(dest);
      }

      if (dest.getLastItem() == null)
         dest.setLastItem(sourceTail);

      if (destHead == null)
         dest.setFirstItem(sourceHead);

      source.setFirstItem(null);
      source.setLastItem(null);
   }
   /**
    * currentPage is not cleared when layoutPage returns, so the last laid-out page still matches
    * here.
    */
   public boolean isCurrentPage(Page page)
   {
      if ((currentPage != null) && page.equals(currentPage))
         return true;

      return false;
   }
   /**
    * A finished page is skipped without registering the balancer. When prepareLayout returns
    * false, the page is left cleared and flagged, and no formatting is done.
    */
   public void layoutPage(Page page)
   {
      if (page.isFinished())
         return;

      resetFlowOffset();
      currentPage = page;
      currentPage.clearLayout();
      PageLayoutState state = currentPage.getLayoutState();
      state.setBalancer(this);

      if (prepareLayout())
      {
         PageFormatter.format(currentPage);
         advanceColumns();

         // A second walk runs when the page has a leader and its style uses column balance, so
         // columns changed by the first walk are visited again.
         if ((currentPage.getLeader(false) != null) && currentPage.getStyle().usesColumnBalance())
            advanceColumns();

         if (currentPage.needsBalance())
         {
            PageUtil.reset(currentPage);
            currentPage.setFlagged(true);
         }

         currentPage.finish();
      }

      // Runs whether or not the page was formatted, undoing the setBalancer(this) above.
      state.setBalancer(null);
   }
   private void advanceColumns()
   {
      Column leader = null;

      // The loop ends at the end of the chain, at a column on another page, or once the page no
      // longer needs balancing.
      while ((leader == null) || leader.needsLayout())
      {
         // A cleared leader restarts the walk from the page's first column
         leader = (leader == null) ? currentPage.getStartColumn() : leader.getNext(true);

         if (leader == null)
            break;

         if (leader.getPage() != currentPage)
            return;

         if (processLeader(leader) || !leader.needsLayout())
            leader = null;

         if (!currentPage.needsBalance())
            return;
      }
   }
   public SectionStyle getPageLayout()
   {
      return currentPage.getStyle();
   }
   /**
    * Moves the contents of every following sibling into column, leaving those siblings empty, then
    * sets the column's state to 5.
    */
   private static void flattenColumns(Column column)
   {
      for (Column next = column.getNextSibling(); next != null; next = next.getNextSibling())
         moveColumnContents(next, column);

      column.setState(5);
   }
   /**
    * The method returns early when there is no next column, when the next column has the same id,
    * or when handleNewColumnBreak already split the chain. If a break is needed and the next
    * column is on another page, the previous section's columns are cloned and the next column's
    * item is retargeted to the clone. With no break on the same page, the column becomes a leader
    * of the next container. Every other case goes to the overlap resolver with yOffset.
    */
   private static void flowColumn(Column column, int yOffset)
   {
      Column nextSibling = column.getNext(true);

      if (null == nextSibling)
         return;

      if (nextSibling.getId() == column.getId())
         return;

      if (handleNewColumnBreak(column, nextSibling))
         return;

      boolean overlap = needsColumnBreak(column, nextSibling);

      if (overlap && (nextSibling.getPage() != column.getPage()))
      {
         Column newColumn = cloneColumns(column);
         ColumnItem item = ColumnLookup.findItem(nextSibling);

         if (item != null)
            item.setTargetColumn(newColumn);
      }
      else
      {
         if (!overlap && (nextSibling.getPage() == column.getPage()))
            nextSibling.getContainer().addLeader(column);
         else
            ColumnOverlapResolver.resolveOverlap(column, nextSibling, yOffset);
      }
   }
   private static boolean handleNewColumnBreak(Column column, Column nextSibling)
   {
      Section section = column.getSection();
      Section next = nextSibling.getSection();

      // This applies only when the next column's section is the previous section of this one,
      // breaks with New_Column and is balanced.
      if (section.getPrevious() != next)
         return false;

      if ((next != null) && (next.getStyle().getBreakType() == SectionBreakType.New_Column.getValue())
            && next.isBalanced())
      {
         Column found = null;

         // owned and sibling always hold the same column, and found keeps the last chained column
         // that is neither a spacer nor fixed.
         for (Column owned = column, sibling = owned; owned != null; owned = sibling.getNextInChain(), sibling = owned)
         {
            if (!sibling.isSpacer() && !sibling.isFixed())
               found = sibling;
         }

         if (found == null)
            return false;

         Column target = found.getNextInChain();

         if (target == null)
            return false;

         // The chain is split at the column after that one, with the section's first column as the
         // successor.
         splitColumnAt(target, next.getFirstColumn());
         return true;
      }

      return false;
   }
   private static void splitColumnAt(Column split, Column succ)
   {
      if (split == null)
         return;

      flattenColumns(markOverlapped(split, succ));
   }
   /**
    * Starts from succ when it shares split's container, otherwise from a fresh clone. It marks the
    * first splitNo of columnCount chained columns as overlapped and returns the one at index
    * splitNo. With three columns and split index 1, column 0 is overlapped, columns 1 and 2 are
    * not, and column 1 is returned. If splitNo is not below columnCount, the result is null.
    */
   private static Column markOverlapped(Column split, Column succ)
   {
      Column first = null;

      if (split.getContainer() == succ.getContainer())
         first = succ;
      else
         first = cloneColumns(split);

      int columnCount = split.getSection().getStyle().getColumnCount();
      int splitNo = split.getIndex();
      Column traversal = first;
      Column result = null;

      for (int i = 0; i < columnCount; i++, traversal = traversal.getNextInChain())
      {
         traversal.setOverlapped(i < splitNo);

         if (i == splitNo)
            result = traversal;
      }

      return result;
   }
   public void setFlowOffset(int value)
   {
      flowOffset = value;
   }
   private void resetFlowOffset()
   {
      flowOffset = UNSET;
   }
   public void setPartition(Partition partition)
   {
      partitions[partition.isHeader() ? 0 : 1] = new IntPoint(partition.getLength(), partition.getStart());
   }
   public int getFlowOffset()
   {
      return flowOffset;
   }
   /**
    * Adds start and length, so a partition starting at 100 with length 40 ends at 140.
    */
   public int getPartitionEnd(boolean isHeader)
   {
      IntPoint point = partitions[isHeader ? 0 : 1];

      return point.getStart() + point.getLength();
   }
   public boolean isFlowOffsetSet()
   {
      if (flowOffset != UNSET)
         return true;

      return false;
   }
   public void setDirty(boolean value)
   {
      dirty = value;
   }
   /**
    * Returns true, allowing formatting, when the page has no columns or no leaders. Otherwise it
    * resets the page's column bookkeeping and returns false.
    */
   private boolean prepareLayout()
   {
      if (!currentPage.hasColumns())
         return true;

      if (!currentPage.hasLeaders())
         return true;

      if (!currentPage.isFixed())
         currentPage.getFirstColumn().setFlowLeader(null);

      currentPage.setLeadingColumn(null);
      currentPage.setTail(null);
      currentPage.setFlagged(true);

      return false;
   }
   public boolean getDirty()
   {
      return dirty;
   }
   public int getPartitionHeight(boolean isHeader)
   {
      return partitions[isHeader ? 0 : 1].getLength();
   }
   /**
    * Takes the columns returned by getColumnsArray for the previous section's first column and
    * moves each into that section and into start's container. It links them as a doubly linked
    * chain and copies spans in order from the section's existing chain.
    */
   private static Column cloneColumns(Column start)
   {
      Section nextSection = start.getSection().getPrevious();
      Section firstSection = nextSection;
      Column[] clones = nextSection.getFirstColumn().getColumnsArray();
      Column prototype = nextSection.getFirstColumn();

      for (int i = 0; i < clones.length; i++)
      {
         Column column = clones[i];

         column.setSection(firstSection);
         column.setContainer(start.getContainer());

         if (i > 0)
            column.previousColumn = clones[i - 1];

         if (i < (clones.length - 1))
            column.nextColumn = clones[i + 1];

         column.setSpan(prototype.getSpan());
         prototype = prototype.getNextInChain();
      }

      // Splices the new chain in front of the section's old first column, then makes the first new
      // column the section's first column and container.
      clones[clones.length - 1].nextColumn = firstSection.getFirstColumn();
      firstSection.getFirstColumn().previousColumn = clones[clones.length - 1];
      start.getContainer().setLastItem(clones[clones.length - 1]);
      firstSection.setFirstColumn(clones[0]);
      firstSection.setFirstContainer(clones[0].getContainer());

      return clones[0];
   }
   public Column getFirstLeader()
   {
      return leaders.getFirst();
   }
   /**
    * Returns false when the next section is not balanced, the column is locked, a column it owns
    * ends in a page-break frame, or the container height is already exceeded. An unfinished next
    * column, or one with no item, needs a break. Otherwise a break is needed when the item fits
    * the remaining height: height 500 and offset 420 leave 80, so an extent of 60 gives true.
    */
   private static boolean needsColumnBreak(Column column, Column nextSibling)
   {
      if (!nextSibling.getSection().isBalanced())
         return false;

      if (column.isLocked())
         return false;

      for (Column next1 = column, next2 = next1; next1 != null; next1 = next2.getNextInChain(), next2 = next1)
      {
         if (next2.getOwnerLeader() != column)
            break;

         if (isPageBreakColumn(next2))
            return false;
      }

      int remaining = column.getContainer().getHeight() - column.getOffset();

      if (remaining < 0)
         return false;

      if (!nextSibling.isFinished())
         return true;

      ColumnItem item = nextSibling.getItem();

      if (item == null)
         return true;

      // Items of kind 32 report their size through getExtent; any other kind is cast to SizedItem
      // and uses its width.
      int extent = (32 == item.getKind()) ? item.getExtent() : ((SizedItem) item).getWidth();

      return extent <= remaining;
   }
   /**
    * Returns true only when overlapIndex places one of the leader's owned non-spacer columns at
    * the leader's layout height. Spacers are only flagged. A column that no longer needs layout
    * ends the walk with false. If the walk completes, the leader may be recorded as the first
    * leader and is then flowed, using the height as the y offset.
    */
   private boolean processLeader(Column leader)
   {
      if (!leader.isFlowable())
         return false;

      leader.prepare();
      int height = leader.getLayoutHeight();

      for (Column column = leader; (column != null) && (column.getOwnerLeader() == leader); column = column.getNextInChain())
      {
         if (column.isSpacer())
            column.setFlagged(true);
         else
         {
            if (overlapIndex.tryPlace(column, height))
               return true;

            if (!column.needsLayout())
               return false;
         }
      }

      if ((getFirstLeader() == null) && LeaderList.accepts(leader))
         leaders.add(leader);

      flowColumn(leader, height);
      return false;
   }
   /**
    * Returns true when the start marker of the column's last frame is special and the next marker
    * that is not a MarkerRange has type 10528. It also returns true when that marker is a range
    * type and the one after it, again skipping MarkerRange entries, has type 10528.
    */
   private static boolean isPageBreakColumn(Column column)
   {
      if (!(column.getLastItem() instanceof ColumnFrame))
         return false;

      Marker start = ((ColumnFrame) column.getLastItem()).getStartMarker();

      if (!RangeChecks.isSpecial(start.getType()))
         return false;

      Marker marker = skipRangeMarkers(start);

      if (marker == null)
         return false;

      if (marker.getType() == 10528)
         return true;

      if (!RangeChecks.isRange(marker.getType()))
         return false;

      Marker next = skipRangeMarkers(marker);

      if (next == null)
         return false;

      if (next.getType() == 10528)
         return true;

      return false;
   }
   public int getPartitionStart(boolean isHeader)
   {
      return partitions[isHeader ? 0 : 1].getStart();
   }
   public boolean hasBothPartitions()
   {
      if (hasHeaderFooter(true) && hasHeaderFooter(false))
         return true;

      return false;
   }
   /**
    * When the bit at position initialized is unset, clears the header and footer bits and
    * recomputes them from the page's section style, which needs a bound page. header and footer
    * are bit positions, so their masks are 2 and 4.
    */
   private boolean checkFlags(boolean isHeader)
   {
      int initialized = 0;
      int header = 0x0001;
      int footer = 0x0002;

      if (!hasBit(flags, initialized))
      {
         flags &= ~((1 << header) | (1 << footer));

         if (currentPage.getSection().getStyle().hasHeaderFooter(true))
            flags = setBits(flags, header);

         if (currentPage.getSection().getStyle().hasHeaderFooter(false))
            flags = setBits(flags, footer);
      }

      return hasBit(flags, isHeader ? header : footer);
   }
   public boolean hasHeaderFooter(boolean isHeader)
   {
      return checkFlags(isHeader);
   }
   /**
    * Returns a string of the same length with each character XORed with one of two fixed keys; the
    * last character always takes key1, and an empty input yields an empty string.
    */
   public static String decodeString(String value)
   {
      int length = value.length();
      char[] decoded = new char[length];

      // Characters are decoded from the end, alternating between two keys
      for (int i = length - 1, key1 = (2 ^ 5) << 3 ^ 5, key2 = 4 << 4 ^ (3 << 2 ^ 3); i >= 0; i--)
      {
         decoded[i] = (char) (value.charAt(i) ^ key1);

         // With an odd length, the first character takes key1 and the loop stops here; with an
         // even length, it takes key2 and the outer decrement ends the loop.
         if (--i < 0)
            break;

         decoded[i] = (char) (value.charAt(i) ^ key2);
      }

      return new String(decoded);
   }
   /**
    * Returns the first marker after the given one that is not a MarkerRange, or null when the
    * chain ends; the given marker itself is never returned.
    */
   private static Marker skipRangeMarkers(Marker marker)
   {
      Marker current = marker.getNextMarker();

      while (current != null)
      {
         if (!(current instanceof MarkerRange))
            return current;

         current = current.getNextMarker();
      }

      return current;
   }
}
