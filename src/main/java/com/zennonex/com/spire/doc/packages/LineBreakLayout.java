/*
 * Decides where a line of text ends. Starting at the line's first range, it adds up range widths
 * against the available width and handles tabs, tab-stop groups, no-break and compressible spaces,
 * markers, and line-start and line-end permissions from a KinsokuHandler. layout runs a first pass
 * through layoutLine. When a wrap candidate was recorded, it may roll back and rerun with the
 * space count as extra width, then pick among the shortened, shrunk and normal breakpoints by
 * slack ratios, setting the line's alignment and hyphen flags. The handlers share the iterator,
 * usedWidth, breakPending and the pending and saved breakpoints, so reset must run before each
 * fresh pass.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.CharacterSpacing;
import com.zennonex.com.spire.doc.documents.TabJustification;

public class LineBreakLayout {

    /**
     * The line being broken. It supplies the start range, width, mode and paragraph properties,
     * and it receives the alignment and hyphen flags set by selectBreakpoint and layout.
     */
    private LayoutLine line;

    /**
     * Passed to the tab calculator when getNextWidth computes a tab's width.
     */
    private int columnIndex;

    /**
     * Shared cursor over the line's ranges; reset replaces it and every handler moves it, so its
     * position when layoutLine ends is the break position.
     */
    private CharIterator charIterator;

    /**
     * Width consumed so far in the current pass, compared with maxWidth to detect overflow;
     * rollBack restores it from pendingWidth before a second pass.
     */
    private int usedWidth;

    /**
     * When true at the end of a scan, the iterator position is used as it is. When false,
     * applyBreakRules may move it to a legal break. reset sets it true, and the overflow path
     * clears it before its handlers decide.
     */
    private boolean breakPending;

    /**
     * First wrap candidate recorded by checkBreakAtNbsp once content passes the line width. layout
     * only tries the widened second pass when this is set.
     */
    private TextRange pendingBreakRange;

    /**
     * usedWidth at the moment pendingBreakRange was recorded, so rollBack can resume measuring
     * from that range.
     */
    private int pendingWidth;

    /**
     * Set by advanceTab when the tab just passed is decimal-justified. processInlineSpace clears
     * it for ranges outside spacing class 0x400, and handleKinsoku consults it.
     */
    private boolean isDecimalTab;

    private TabCalculator tabCalculator;

    /**
     * Limit for the current pass: the line width plus the pass's extra width, possibly widened
     * once by tab spacing.
     */
    private int maxWidth;

    /**
     * Set when the break rules moved the break while a span was pending; layout then reruns the
     * whole line. reset clears it.
     */
    private CharIndex savedBreakpoint;

    /**
     * Keeps the widening of maxWidth for a dangling aligned tab to one time per pass.
     */
    private boolean tabAdjusted;

    /**
     * Tab symbol that still fitted when it was met; applyBreakRules moves the break to it if its
     * scan reaches it.
     */
    private TabSymbol tabSymbol;

    /**
     * Walks forward from startRange through endRange inclusive and reports whether any range has
     * type 10754. If endRange is never met, the walk runs to the end of the chain.
     */
    private static boolean hasTypeBetween(TextRange startRange, TextRange endRange) {
        for (TextRange range2 = startRange; range2 != null; range2 = range2.getNext()) {
            if (range2.getType() == 10754) {
                return true;
            }
            if (range2 == endRange) {
                break;
            }
        }
        return false;
    }

    /**
     * Tells whether an overflowing space range may absorb the overflow by shrinking. Null,
     * inactive or scale-100 ranges never qualify. The overflow must be under 500 and its share per
     * character under 75. For example, advance 10300 against maxWidth 10000 over 5 characters
     * gives extra 300 and delta 60, which qualifies; the same overflow over 3 characters gives
     * delta 100, which does not.
     */
    private boolean isShrinkable(SpaceRange spaceRange, int prevAdvance, int advance, int maxWidth) {
        if ((spaceRange == null) || !spaceRange.isActive() || (spaceRange.getScale() == 100)) {
            return false;
        }
        int extra = advance - maxWidth;
        int delta = extra / spaceRange.getLength();
        if ((extra < 500) && (delta < 75)) {
            return true;
        }
        return false;
    }

    /**
     * wrapping holds only when the line mode is nonzero, no candidate is recorded yet, auto-wrap
     * is on, and advance passes the line's own width rather than maxWidth. So the first overflow
     * in a pass is remembered as the candidate for the widened retry.
     */
    private LayoutResult checkBreakAtNbsp(boolean useShrinkability, boolean isNbspSequence, boolean autoWrap, int advance) {
        boolean wrapping = ((line.getMode() != 0) && (pendingBreakRange == null)) && (autoWrap && (advance > line.getWidth()));
        if (wrapping && isBreakableText(getCurrentRange())) {
            pendingWidth = usedWidth;
            pendingBreakRange = getCurrentRange();
        }
        // Inside a non-breaking sequence, look past the following spaces. A further unfixed
        // no-break range ends the line before it. Otherwise breakable text after the spaces
        // replaces the candidate, with a width that counts the current range and the skipped
        // spaces.
        if (isNbspSequence) {
            int[] len = {0};
            TextRange nextRange = skipSpaces(getCurrentRange(), len);
            int spacesWidth = len[0];
            if ((nextRange != null) && CharTypes.isNbspType(nextRange.getType()) && !nextRange.isFixed()) {
                charIterator.stopBefore(nextRange);
                breakPending = true;
                return LayoutResult.STOP;
            }
            if (wrapping && isBreakableText(nextRange)) {
                pendingWidth = (usedWidth + spacesWidth) + getCurrentRange().getWidth();
                pendingBreakRange = nextRange;
            }
        }
        // A Placeholder outside any tab ends the line through finishLine.
        if ((getCurrentRange() instanceof Placeholder) && (tabCalculator.getCurrentTab() == null)) {
            finishLine();
            return LayoutResult.STOP;
        }

        return LayoutResult.NONE;
    }

    /**
     * Only stores the line and column and creates the tab calculator; the iterator and per-pass
     * state come from reset, so layout must be the first call.
     */
    public LineBreakLayout(LayoutLine line, int columnIndex) {
        this.line = line;
        this.columnIndex = columnIndex;
        tabCalculator = new TabCalculator();
    }

    /**
     * Steps one character back from index on a separate iterator and lets FitHelper find a fitting
     * position there. A result is marked shrunk and has no secondary index; null means nothing
     * fits.
     */
    private LineBreakpoint findTabBreakpoint(CharIndex index, TabCalculator tabCalculator) {
        CharIterator iterator = new CharIterator(index.getRange(), null);
        iterator.setCharIndex(index);
        iterator.stepBack();
        CharIndex index2 = FitHelper.fitCharIndex(line, iterator.getCharIndex(), tabCalculator);
        if (index2 != null) {
            return new LineBreakpoint(index2.getRange(), index2.getOffset(), true, null);
        }
        return null;
    }

    /**
     * Attaches a tab stop to the range on first use, so later calls get the stop stored on the
     * range.
     */
    private static TabStop tabStopOf(TextRange range) {
        if (range.getTabStop() == null) {
            TabStop.attach(range);
        }
        return range.getTabStop();
    }

    /**
     * Always marks the break pending, and returns right away if the iterator cannot move on.
     * Otherwise it walks from the next range through previous ranges, descending to the first
     * child when a range's parent is the line. It stops before the first range of type 10754 it
     * finds, or before that next range when none is found.
     */
    private void finishLine() {
        breakPending = true;
        if (!charIterator.next()) {
            return;
        }
        TextRange lastRange = getCurrentRange();
        TextRange currentRange = lastRange;
        while (currentRange != null) {
            if (lastRange.getType() == 10754) {
                break;
            }
            lastRange = lastRange.getParent() == line ? lastRange.getFirstChild() : lastRange.getPrevious();
            currentRange = lastRange;
        }
        if (currentRange == null) {
            currentRange = getCurrentRange();
        }
        charIterator.stopBefore(currentRange);
    }

    /**
     * Passes the whole current tab. The width comes from the tab calculator, the iterator jumps
     * past the current tab, and the justification is read before reset clears the calculator. A
     * right-aligned tab that overflows the line clears breakPending so the break rules still run.
     */
    private void advanceTab() {
        usedWidth = tabCalculator.advance(getCurrentRange(), usedWidth, maxWidth);
        if (tabCalculator.getCurrentTab().isRightAligned() && (usedWidth > line.getWidth())) {
            breakPending = false;
        }
        charIterator.seekTo(tabCalculator.getCurrentTab().getNext());
        isDecimalTab = tabCalculator.getJustification() == TabJustification.Decimal;
        tabCalculator.reset();
    }

    /**
     * A width of Integer.MAX_VALUE marks a range that cannot share a line. Anywhere but the line's
     * start, it is stepped over and the line ends. As the line's first range, it counts as zero
     * width so the line is never empty. pairWidth is an in-out holder for the caller.
     */
    private LayoutResult checkGlyphWidth(int[] pairWidth) {
        boolean isFixedSpace = pairWidth[0] == Integer.MAX_VALUE;
        if (isFixedSpace) {
            if (line.getStartRange() != getCurrentRange()) {
                charIterator.next();
                breakPending = true;
                return LayoutResult.STOP;
            }
            pairWidth[0] = 0;
        }
        return LayoutResult.NONE;
    }

    /**
     * A tab ends the line just after itself. Outside a breakable space nothing happens. Otherwise
     * the run of spaces is skipped, and the line ends before the last space when the range after
     * them is breakable and the kinsoku handler does not allow closing; else scanning carries on
     * after the spaces.
     */
    private LayoutResult handleBreakableSpace(boolean acceptBreakBeforeSpace, KinsokuHandler nihongo) {
        if (getCurrentRange().getType() == 12803) {
            charIterator.next();
            breakPending = true;
            return LayoutResult.STOP;
        } else if (!acceptBreakBeforeSpace) {
            return LayoutResult.NONE;
        } else {
            TextRange currentRange = skipSpacesForward(charIterator);
            if (BreakRules.isBreakable(getCurrentRange()) && ((nihongo == null) || !nihongo.isClosingAllowed(charIterator))) {
                charIterator.stopBefore(currentRange);
                breakPending = true;
                return LayoutResult.STOP;
            } else {
                return LayoutResult.ADVANCE;
            }
        }
    }

    /**
     * True only inside a tab region, for tab or no-break ranges, which handleTab then passes as
     * part of the tab.
     */
    private boolean isTabOrBreakable() {
        return (tabCalculator.getCurrentTab() != null) && ((getCurrentRange().getType() == 12803) || CharTypes.isNbspType(getCurrentRange().getType()));
    }

    /**
     * For an overflowing range, decides whether its position is final (breakPending true) or left
     * to applyBreakRules. Tabs are final. Punctuation after a tab is final only when that tab is
     * the line's first range. Otherwise it is left movable if the kinsoku handler lets it start a
     * line, depends on softness in inline paragraphs, and elsewhere stays movable only when
     * hanging is allowed and the previous range is removable.
     */
    private LayoutResult handleKinsoku(KinsokuHandler nihongo) {
        if (getCurrentRange().getType() == 12803) {
            breakPending = true;
        } else if (getCurrentRange().isPunctuation()) {
            TextRange findPrev = CharIterator.findPrev(getCurrentRange().getPrevious());
            if ((findPrev != null) && (findPrev.getType() == 12803)) {
                breakPending = findPrev == CharIterator.findNext(line.getStartRange());
            } else if ((nihongo != null) && nihongo.isLineStartAllowed(charIterator)) {
                ;
            } else if (isInlineContext()) {
                breakPending = !getCurrentRange().isSoft();
            } else {
                breakPending = !((((findPrev != null) && findPrev.isRemovable()) && line.getParaProps().isHangingAllowed()));
            }
        }
        if (isSymbolAdjacent(getCurrentRange())) {
            breakPending = true;
        }
        // With space compression a space always ends the scan; at the start position, when a
        // no-break range follows, the iterator steps back first.
        if (line.getParaProps().compressesSpaces() && getCurrentRange().isSpace()) {
            breakPending = true;
            TextRange range2;
            if (charIterator.isAtStart() && CharTypes.isNbspType((range2 = CharIterator.findNext(getCurrentRange().getNext())).getType())) {
                charIterator.stepBack();
            }
            return LayoutResult.STOP;
        }
        if (isDecimalTab && tabCalculator.hasPendingDecimal()) {
            breakPending = true;
        }
        return LayoutResult.NONE;
    }

    /**
     * Width of the line up to a breakpoint; a shrunk breakpoint also adds the marker width of the
     * glyph at its position.
     */
    private static int measureBreakpoint(LayoutLine line, LineBreakpoint lineBreakpoint, TabCalculator tabWidth) {
        int shrunkLineBreakpoint = lineBreakpoint.isShrunk() ? Marker.measureWidth(line, lineBreakpoint.getCharIndex().getRange().getGlyph()) : 0;
        return computeBreakWidth(line.getStartRange(), lineBreakpoint.getCharIndex(), lineBreakpoint.endsWithHyphen(), tabWidth, shrunkLineBreakpoint);
    }

    // Returns the chosen breakpoint and, when an earlier fitting one was found, the normal one as second element.
    private LineBreakpoint[] layoutLine(boolean clearOverlap, int extraWidth) {
        // Trackers for span adjustment and span-based breaks; the second one's charIterator field
        // is the KinsokuHandler passed to the handlers below.
        SpanAdjustmentTracker overlap = new SpanAdjustmentTracker(line.getParaProps());
        SpanBreakTracker breakpoint = new SpanBreakTracker(line, charIterator);
        // extraWidth is zero in the first pass and the space count in the widened pass, which also
        // turns on atMinimumArea.
        maxWidth = line.getWidth() + extraWidth;
        boolean shrunkLineBreakpoint = false;
        boolean hasTab = TabStop.hasTabStops(line);
        // Overflow checks run only when the line has no tab stops. The flag is also turned off for
        // the rest of the pass once an aligned tab passes the limit.
        boolean isBrqExec = !hasTab;
        boolean atMinimumArea = extraWidth > 0;
        boolean description = false;
        CharIndex charIndex = null;
        LineBreakpoint then = null;
        LayoutResult mcjFromBlock = LayoutResult.ADVANCE;
        // The outer loop returns at the end of its body. Inside, only the continue statements move
        // on to another range. Reaching the closing break ends the scan, as does any handler
        // result that is not an advance.
        while (true) {
            while (mcjFromBlock.isAdvance() && !charIterator.isDone()) {
                if (!hasTab) {
                    mcjFromBlock = handleLeadingRange();
                    if (LayoutResult.isChanged(mcjFromBlock)) {
                        continue;
                    }
                }
                if (clearOverlap) {
                    getCurrentRange().clearSpanAdjustment();
                }
                overlap.trackRange(getCurrentRange());
                breakpoint.trackBreak(getCurrentRange());
                // 0x3203 equals 12803, the type that tab ranges carry, so done excludes tabs of
                // kind 5121.
                boolean done = (getCurrentRange().getKind() == 5121) && (getCurrentRange().getType() != 0x3203);
                boolean isInspectObjectSpaceRequired = (CharTypes.isNoBreakingType(getCurrentRange().getType()) || (getCurrentRange().isSpace() && isSymbolLayout(getCurrentRange().getParaLayout()))) || (getCurrentRange().isSpace() && line.getParaProps().compressesSpaces());
                int isInspectObject = getRangeWidth();
                int baseHeight = usedWidth + isInspectObject;
                int isContains3 = maxWidth - baseHeight;
                // True for a no-break, symbol-layout or compressible space range, or any range in
                // a non-breaking sequence. It is false when such a range overflows on a line
                // without tab stops and either sits in a non-breaking sequence or cannot shrink.
                // Ranges where it is true are taken whole by processInlineSpace.
                boolean baseRect = !((!isInspectObjectSpaceRequired && !overlap.isNbspSequence()) || (((isContains3 < 0) && !hasTab) && (overlap.isNbspSequence() || !isShrinkable(RangeUtil.castTo(getCurrentRange(), SpaceRange.class), isInspectObject, baseHeight, maxWidth))));
                boolean pair = false;
                boolean isObject = false;
                // Otherwise checkBreakAtNbsp may record a wrap candidate or end the line; in the
                // widened pass, handleBreakableSpace may also end the line or skip ahead.
                if (!baseRect && LayoutResult.isChanged(mcjFromBlock = checkBreakAtNbsp(atMinimumArea, overlap.isNbspSequence(), isBrqExec, baseHeight))) {
                    pair = true;
                }
                if (atMinimumArea && LayoutResult.isChanged(mcjFromBlock = handleBreakableSpace(overlap.isBreakableSpace(), breakpoint.charIterator))) {
                    isObject = true;
                }
                if ((!baseRect && pair) || (atMinimumArea && isObject)) {
                    continue;
                }
                // Once a horizontal rule is met, spaces reaching the final branch are stepped over
                // without width, and processInlineSpace stops taking breakable spaces.
                if (getCurrentRange().isHr()) {
                    description = true;
                }
                boolean layout = false;
                if (LayoutResult.isChanged(mcjFromBlock = processInlineSpace(done, baseRect, description, overlap.isBreakableSpace()))) {
                    layout = true;
                }
                boolean atan2 = false;
                if (LayoutResult.isChanged(mcjFromBlock = handleTab())) {
                    atan2 = true;
                }
                if (layout || atan2) {
                    continue;
                }
                // An unfixed no-break range that gets this far ends the scan at its position.
                if (CharTypes.isNbspType(getCurrentRange().getType()) && !getCurrentRange().isFixed()) {
                    breakPending = true;
                } else if (description && getCurrentRange().isSpace()) {
                    charIterator.next();
                } else {
                    boolean roll = false;
                    // getNextWidth gives the next character's advance or the computed tab width;
                    // checkGlyphWidth may replace it or end the line.
                    int name = getNextWidth();
                    int[] num = {name};
                    mcjFromBlock = checkGlyphWidth(num);
                    name = num[0];
                    if (LayoutResult.isChanged(mcjFromBlock)) {
                        roll = true;
                    }
                    if (roll) {
                        continue;
                    }
                    usedWidth = usedWidth + name;
                    boolean inCalleeName = false;
                    boolean valueOf = false;
                    int outCarry = usedWidth;
                    // For a tab of zero width, outCarry adds the calculator's distance, so the
                    // overflow test below sees where the aligned text will end.
                    if (getCurrentRange().getType() == 12803) {
                        TabCharacter dteFingerprint = (TabCharacter)getCurrentRange();
                        inCalleeName = tabCalculator.hasAlignment();
                        valueOf = dteFingerprint.isRightAligned();
                        if (name == 0) {
                            outCarry += tabCalculator.getDistance();
                        }
                        // In an inline paragraph, a dangling aligned tab widens maxWidth by the
                        // paragraph's spacing, once per pass.
                        if (((isInlineContext() && tabCalculator.isDangling()) && tabCalculator.hasAlignment()) && !tabAdjusted) {
                            maxWidth += line.getParaLayout().getFormat().getSpacing();
                            tabAdjusted = true;
                        }
                    }
                    if (isBrqExec && (getCurrentRange().getKind() != 5121)) {
                        // spareArea is the width before the current character.
                        int spareArea = usedWidth - name;
                        // Outside inline paragraphs, a left-aligned aligned tab whose target lies
                        // past the limit ends the line only when the next range is a space and the
                        // width before the tab already fills the line. Otherwise the iterator
                        // returns and overflow checks stop for this pass.
                        if (((!isInlineContext() && inCalleeName) && !valueOf) && (outCarry >= maxWidth)) {
                            if (charIterator.next()) {
                                if (charIterator.getCurrent().isSpace() && (spareArea >= maxWidth)) {
                                    breakPending = true;
                                    break;
                                }
                                charIterator.stepBack();
                            }
                            isBrqExec = false;
                        } else {
                            // Overflow outside any tab region. Trailing-space handling, then
                            // kinsoku, then the span tracker's search run in that order, and the
                            // first that returns a changed result settles the break.
                            if ((tabCalculator.getCurrentTab() == null) && (usedWidth > maxWidth)) {
                                breakPending = false;
                                mcjFromBlock = handleTrailingSpace();
                                if (LayoutResult.isChanged(mcjFromBlock)) {
                                    continue;
                                }
                                mcjFromBlock = handleKinsoku(breakpoint.charIterator);
                                if (LayoutResult.isChanged(mcjFromBlock)) {
                                    continue;
                                }
                                boolean[] breakPendingOut = {breakPending};
                                CharIndex[] charIndexOut = {charIndex};
                                mcjFromBlock = breakpoint.findBreak(spareArea, usedWidth, maxWidth, savedBreakpoint, breakPendingOut, charIndexOut);
                                breakPending = breakPendingOut[0];
                                charIndex = charIndexOut[0];
                                if (LayoutResult.isChanged(mcjFromBlock)) {
                                    continue;
                                }
                                // Move past the overflowing character. If that lands on a range of
                                // kind 5121, the iterator goes back, and at the start position it
                                // checks the range before, so a no-break range there keeps the
                                // break.
                                charIterator.next();
                                if (getCurrentRange().getKind() == 5121) {
                                    charIterator.stepBack();
                                    if (charIterator.isAtStart()) {
                                        charIterator.stepBack();
                                        if (CharTypes.isNbspType(getCurrentRange().getType())) {
                                            breakPending = true;
                                        } else {
                                            charIterator.next();
                                        }
                                    }
                                }
                                // While no earlier breakpoint is saved, FitHelper is asked whether
                                // squeezing keeps the character. In mode 1 during the first pass,
                                // that position is saved and later returned first; otherwise the
                                // current position becomes a shrunk break.
                                if ((then == null) && FitHelper.canFit(line, tabCalculator, extraWidth, charIterator, spareArea)) {
                                    if ((line.getMode() == 1) && !atMinimumArea) {
                                        then = new LineBreakpoint(charIterator.getCurrent(), charIterator.getOffset(), true, null);
                                    } else {
                                        breakPending = true;
                                        shrunkLineBreakpoint = true;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // An invalid position after measuring is stepped back from and scanned again.
                    if (!charIterator.isValidRange()) {
                        charIterator.stepBack();
                        continue;
                    }
                }
                break;
            }
            // With a span pending, the position is captured to see whether the break rules move
            // it.
            CharIndex currentRangeIndex = null;
            boolean hasListRecorder = breakpoint.hasPendingSpan();
            if (hasListRecorder) {
                currentRangeIndex = new CharIndex(charIterator.getCurrent(), charIterator.getOffset());
            }
            if (!breakPending) {
                applyBreakRules(line, charIterator, breakpoint.charIterator, tabAdjusted, tabSymbol);
            }
            if (hasListRecorder) {
                // An unchanged position records the span; a moved one is kept in savedBreakpoint,
                // which makes layout rerun the line.
                if (currentRangeIndex.sameAs(charIterator.getCharIndex())) {
                    LayoutRecorder.record(breakpoint.getSpanStart(), breakpoint.getSpanEnd());
                } else {
                    savedBreakpoint = new CharIndex(charIterator.getCurrent(), charIterator.getOffset());
                }
                pendingBreakRange = null;
            }
            LineBreakpoint currentBreakpoint = new LineBreakpoint(charIterator.getCurrent(), charIterator.getOffset(), shrunkLineBreakpoint, charIndex);
            if (then == null) {
                return new LineBreakpoint[]{currentBreakpoint, null};
            } else {
                LineBreakpoint[] result2 = new LineBreakpoint[]{ then, currentBreakpoint };
                // The iterator is left at the earlier fitting breakpoint.
                charIterator.setCharIndex(then.getCharIndex());
                return result2;
            }
        }
    }

    /**
     * Passes tab and no-break ranges inside a tab region as one step through advanceTab.
     */
    private LayoutResult handleTab() {
        if (!isTabOrBreakable()) {
            return LayoutResult.NONE;
        } else {
            advanceTab();
            return LayoutResult.ADVANCE;
        }
    }

    /**
     * True for an inactive range in a non-default format when either the range's glyph or the
     * paragraph's end glyph is in a symbol class.
     */
    private static boolean isSymbolAdjacent(TextRange range) {
        return !range.getParaLayout().getFormat().isDefault() && (!range.isActive() && (SymbolChecker.isSymbolClass(range.getParaLayout().getEnd().getGlyph().getCharClass()) || SymbolChecker.isSymbolClass(range.getGlyph().getCharClass())));
    }

    /**
     * Restores the state recorded with the wrap candidate, so the widened pass resumes measuring
     * at that range.
     */
    private void rollBack(int savedWidth, TextRange index) {
        breakPending = true;
        usedWidth = savedWidth;
        charIterator.seekTo(index);
    }

    /**
     * Tells whether a no-break range may be compressed. A SpecialRange never can. A symbolic glyph
     * in a narrow font cannot outside inline paragraphs unless the compression level is HIGH.
     * Outside inline paragraphs with compressing spacing, a range of type 21537 after any spaces
     * also blocks it.
     */
    public static boolean canCompress(TextRange range) {
        if (!CharTypes.isNoBreakingType(range.getType())) {
            return false;
        } else if (range instanceof SpecialRange) {
            return false;
        } else {
            ParaProperties lPrDoc = range.getParaProps();
            if (range.getGlyph().isSymbolic()) {
                if (GlyphUtil.isNarrow(range.getGlyph().getFontEntry().getCode()) && (!lPrDoc.isInline() && (lPrDoc.getCompressionLevel() != CompressionLevel.HIGH.getValue()))) {
                    return false;
                }
            }
            if ((!lPrDoc.isInline() && (lPrDoc.getCharacterSpacing() != CharacterSpacing.do_Not_Compress))) {
                int[] num = {0};
                TextRange nextRange = skipSpaces(range, num);
                if ((nextRange != null) && (nextRange.getType() == 21537)) {
                    return false;
                }
            }
            return true;
        }
    }

    // XORs the characters in place, walking from the end and alternating between two keys.
    public static String unscrambleString(String s) {
        // Both key values are built from shifts and XORs; the result has the input's length.
        int seed = 5 << 4 ^ (3 << 2 ^ 3);
        int len = s.length();
        char[] result = new char[len];
        int keyLoByte = 2 << 3 ^ 3;
        int i = len - 1;
        int keyHiByte = (3 ^ 5) << 4 ^ 4 << 1;
        // Each step handles up to two characters from the end. For a length of 3, indexes 2 and 0
        // use keyHiByte and index 1 uses keyLoByte; for a length of 4, index 0 gets keyLoByte.
        while (i >= 0) {
            int index = i;
            i--;
            result[index] = (char)(s.charAt(index) ^ keyHiByte);
            if (i < 0) {
                break;
            }
            index = i;
            i--;
            result[index] = (char)(s.charAt(index) ^ keyLoByte);
        }
        return new String(result);
    }

    /**
     * Starts after range, adds the widths of consecutive space ranges into spacesWidth[0], and
     * returns the first non-space range, or null when spaces run to the end.
     */
    private static TextRange skipSpaces(TextRange range, int[] spacesWidth) {
        TextRange nextRange = CharIterator.findNext(range.getNext());
        TextRange range3 = nextRange;
        spacesWidth[0] = 0;
        while ((nextRange != null) && range3.isSpace()) {
            spacesWidth[0] += range3.getWidth();
            nextRange = CharIterator.findNext(range3.getNext());
            range3 = nextRange;
        }
        return range3;
    }

    /**
     * Moves the break to a legal position. A copy of the iterator is stepped from the current
     * position until it sits on the line's start range at offset zero. The first rule that matches
     * decides and returns; reaching the start without a match leaves the break where it was.
     */
    private static void applyBreakRules(LayoutLine line, CharIterator charIterator, KinsokuHandler nihongo, boolean fitInElementIsCheckOn, TabSymbol symbol) {
        ParaProperties lPrDoc = line.getParaProps();
        TextRange startRange = line.getStartRange();
        CharIterator charIterator2 = new CharIterator(charIterator);
        startRange = CharIterator.findFrom(startRange, charIterator.getCurrent());
        TabCharacter ignoreTab = null;
        TabCharacter tab;
        // A custom tab ending the line is remembered. If the scan meets it, the break stays there,
        // stepping back once when the real iterator is on it.
        if ((line.getLastRange().getType() == 12803) && (tab = RangeUtil.castTo(line.getLastRange(), TabCharacter.class)).isCustom()) {
            ignoreTab = tab;
        }
        while (true) {
            // Whole tab-stop regions are skipped in one jump; a region starting at the line's
            // start leaves the break unchanged.
            while (charIterator2.getCurrent().getTabStop() != null) {
                TabStop tabStop = charIterator2.getCurrent().getTabStop();
                if (tabStop.getStart() == startRange) {
                    return;
                }
                charIterator2.seekTo(tabStop.getStart());
                charIterator2.next();
                if (charIterator2.getCurrent().getTabStop() == null) {
                    break;
                }
            }
            if (charIterator2.getCurrent() == ignoreTab) {
                if (charIterator.getCurrent() == ignoreTab) {
                    charIterator.stepBack();
                }
                return;
            }
            if (charIterator2.getCurrent().isMarker()) {
                return;
            }
            // A space is a break point unless adjustable spacing is on and the range is
            // unwrappable; the kinsoku handler can still forbid ending the line there.
            boolean spaceType = charIterator2.getCurrent().isSpace() && (!isAdjustableSpace(lPrDoc) || !charIterator2.getCurrent().isUnwrappable());
            if (spaceType && ((nihongo == null) || !nihongo.isLineEndAllowed(charIterator2))) {
                charIterator.stopAt(charIterator2.getCurrent(), charIterator2.getOffset());
                return;
            }
            // Unless tabAdjusted is set, a range of kind 4096 puts the break before the previous
            // range found between it and the start. The break is unchanged when that range has
            // kind 5121 or the kind-4096 range is the start itself.
            if ((charIterator2.getCurrent().getKind() == 4096) && !fitInElementIsCheckOn) {
                if (charIterator2.getCurrent() == startRange) {
                    return;
                }
                TextRange nextRange = CharIterator.findBetween(charIterator2.getCurrent().getPrevious(), startRange);
                if (nextRange.getKind() != 5121) {
                    charIterator.stopBefore(nextRange);
                    return;
                } else {
                    return;
                }
            }
            if (charIterator2.getCurrent() == symbol) {
                charIterator.seekTo(charIterator2.getCurrent());
                return;
            }
            // Types 11284 and 11285, and a 9217 range holding '-', take the break at their
            // position under their paragraph compression checks. This does not apply when the
            // kinsoku handler allows opening there, when the range is a closing bracket, or when
            // it is a keep-with range at the start of an inline paragraph.
            boolean quotesFlag = (charIterator2.getCurrent().getType() == 11284) && isBreakAllowedBefore(lPrDoc);
            boolean onePFlag = (charIterator2.getCurrent().getType() == 11285) && isNoCompressAtLevel(lPrDoc);
            boolean bracketFlag = (charIterator2.getCurrent().getType() == 9217) && ((charIterator2.getChar() == '-') && isBreakAllowedBefore(lPrDoc));
            if (((quotesFlag || onePFlag) || bracketFlag) && ((((nihongo == null) || !nihongo.isOpeningAllowed(charIterator2)) && (!charIterator2.getCurrent().isKeepWith() || !charIterator2.isAtStart() || !lPrDoc.isInline())) && !charIterator2.getCurrent().isCloseBracket())) {
                charIterator.stopAt(charIterator2.getCurrent(), charIterator2.getOffset());
                return;
            }
            // A 9752 range not preceded by a line end takes the break itself.
            if ((charIterator2.getCurrent().getType() == 9752) && !hasPrecedingEnd(charIterator2.getCurrent(), startRange)) {
                charIterator.seekTo(charIterator2.getCurrent());
                return;
            }
            if ((nihongo != null) && nihongo.isOpeningAllowedAt(charIterator2)) {
                charIterator.stopAt(charIterator2.getCurrent(), charIterator2.getOffset());
                return;
            }
            // Punctuation that may not open a line pulls the break before it. Inline paragraphs do
            // so unless it is a keep-with range that is soft or the start range, and keep-with
            // punctuation moves the break one step further. Other paragraphs do so only when
            // hanging is not allowed.
            if (charIterator2.getCurrent().isPunctuation() && ((nihongo == null) || !nihongo.isOpeningAllowed(charIterator2))) {
                if (lPrDoc.isInline()) {
                    if (!charIterator2.getCurrent().isKeepWith() || (!charIterator2.getCurrent().isSoft() && (charIterator2.getCurrent() != startRange))) {
                        charIterator.stopBefore(charIterator2.getCurrent());
                        if (charIterator2.getCurrent().isKeepWith()) {
                            charIterator.next();
                        }
                        return;
                    }
                } else if (!lPrDoc.isHangingAllowed()) {
                    charIterator.stopBefore(charIterator2.getCurrent());
                    return;
                }
            }
            if ((charIterator2.getOffset() != 0) || (charIterator2.getCurrent() != startRange)) {
                charIterator2.next();
            } else {
                return;
            }

        }
    }

/**
 * True in inline paragraphs, when compression is off, or when character spacing is
 * do_Not_Compress.
 */
private static boolean isBreakAllowedBefore(ParaProperties lPrDoc) {
    return (lPrDoc.isInline() || (!lPrDoc.isCompressing() || (lPrDoc.getCharacterSpacing() == CharacterSpacing.do_Not_Compress))) ? true : false;
}

/**
 * Compares candidates by slack per unit counted by BreakRules.measureBetween. For example, line
 * width 10000 and normal width 9900 over 200 units gives 0.5, which is not above 0.975, so normal
 * wins. A shrunk candidate loses if it overshoots by more than extraWidth; excess 300 against
 * extra 400 gives 0.75, which is allowed. The divisions are in double, so a zero count or zero
 * extraWidth yields infinity or NaN, not an exception.
 */
private static LineBreakpoint chooseBreakpoint(LineBreakpoint shortened, LineBreakpoint shrunk, LineBreakpoint normal, LayoutLine line, TabCalculator tabWidth, int extraWidth) {
    int shortenedLen = BreakRules.measureBetween(line.getStartRange(), shortened.getCharIndex().getRange());
    int normalLen = (normal == null) ? 0 : BreakRules.measureBetween(line.getStartRange(), normal.getCharIndex().getRange());
    int minWidth = line.getWidth();
    double shortenedRatio = ((double)(minWidth - measureBreakpoint(line, shortened, tabWidth))) / ((double)shortenedLen);
    if (normal != null) {
        double normalRatio = ((double)(minWidth - measureBreakpoint(line, normal, tabWidth))) / ((double)normalLen);
        if (normalRatio <= 0.975) {
            return normal;
        }
    }
    if (shrunk == null) {
        return shortened;
    }
    int shrunkWidth = measureBreakpoint(line, shrunk, tabWidth);
    double excessRatio = ((double)(shrunkWidth - minWidth)) / ((double)extraWidth);
    if (excessRatio > 1.0) {
        return shortened;
    } else if (!shortened.isShrunk() && shrunk.isShrunk()) {
        return (shortenedRatio > 0.98) ? shrunk : shortened;
    } else if (shortened.isShrunk() && !shrunk.isShrunk()) {
        return shrunk;
    } else {
        return (shortenedRatio > excessRatio) ? shrunk : shortened;
    }
}

/**
 * Takes the current range whole when it ends a part or was judged compressible, or, before any
 * horizontal rule, when it is a breakable space or type 0x2920. A Marker goes to the document's
 * marker list instead of adding width. Any range outside spacing class 0x400 clears the decimal
 * tab state.
 */
private LayoutResult processInlineSpace(boolean isProcessingPartEol, boolean isProcessingTabForWordWrapping, boolean isParaHasMultipliedLatelyParaSpacing, boolean isInspectBox) {
    TextRange currentRange;
    Marker shouldSwitch;
    if (!isProcessingPartEol && !isProcessingTabForWordWrapping && (isParaHasMultipliedLatelyParaSpacing || (!isInspectBox && (getCurrentRange().getType() != 0x2920)))) {
        return LayoutResult.NONE;
    }
    if (CharTypes.getSpacingClass(getCurrentRange().getType()) != 0x400) {
        isDecimalTab = false;
    }
    if ((shouldSwitch = RangeUtil.castTo(getCurrentRange(), Marker.class)) != null) {
        MarkerList list = line.getDocument().getMarkers();
        list.add(shouldSwitch);
        list.flush();
    } else {
        usedWidth = usedWidth + getCurrentRange().getWidth();
    }
    currentRange = getCurrentRange();
    currentRange = currentRange.getNext();
    charIterator.seekTo(currentRange);
    return LayoutResult.ADVANCE;
}

/**
 * False for a disabled format, a positive spacing ratio, or the first line on a page. Otherwise
 * true for non-inline compressing paragraphs whose alignment is not 9, and for inline paragraphs
 * with alignment 3.
 */
public static boolean isAdjustableLine(LayoutLine line) {
    if (!line.getParaLayout().getFormat().isEnabled()) {
        return false;
    }
    if (line.getLineInfo().getSpacingInfo().getRatio() > 0.0f) {
        return false;
    }
    if (line.isFirstOnPage()) {
        return false;
    }
    ParaProperties lPrDoc = line.getParaLayout().getParaProps();
    boolean compressionDisabled = (!lPrDoc.isInline() && lPrDoc.isCompressing()) && (line.getParaLayout().getFormat().getAlignment() != 9);
    boolean paraLayoutInline_Alignment_Justification = lPrDoc.isInline() && (line.getParaLayout().getFormat().getAlignment() == 3);
    return compressionDisabled || paraLayoutInline_Alignment_Justification;
}

/**
 * True when compression is on or the compression level is at least MEDIUM.
 */
public static boolean isAdjustableSpace(ParaProperties lPrDoc) {
    return lPrDoc.isCompressing() || (lPrDoc.getCompressionLevel() >= CompressionLevel.MEDIUM.getValue());
}

/**
 * Acts only at a break position and then always marks the break final. It looks at the range
 * before the overflow. A no-break range there stays the break, except outside inline paragraphs
 * when the overflowing range is a collapsed span (type 25604) or the previous range is type 21514;
 * then the iterator returns to the overflowing range. Outside inline it always returns there.
 * Inline, trailing spaces are skipped, type 10528 ends the iterator, and other non-no-break ranges
 * are stepped past.
 */
private LayoutResult handleTrailingSpace() {
    if (!charIterator.isBreakPosition()) {
        return LayoutResult.NONE;
    }
    breakPending = true;
    boolean isCollapsed = (getCurrentRange().getType() == 25604) && ((SpanCharacter) getCurrentRange()).getSpan().isCollapsed();
    charIterator.stepBack();
    if (CharTypes.isNbspType(getCurrentRange().getType())) {
        if ((isCollapsed || (getCurrentRange().getType() == 21514)) && !isInlineContext()) {
            charIterator.next();
        }
        return LayoutResult.STOP;
    }
    if (!isInlineContext()) {
        charIterator.next();
        return LayoutResult.STOP;
    }
    if (getCurrentRange().isSpace() && !isSymbolLayout(getCurrentRange().getParaLayout())) {
        skipSpacesForward(charIterator);
    }
    if (getCurrentRange().getType() == 10528) {
        charIterator.markDone();
        return LayoutResult.STOP;
    }
    if (!CharTypes.isNbspType(getCurrentRange().getType())) {
        charIterator.next();
    }
    return LayoutResult.STOP;
}

/**
 * True for a tab-stop-type range in a suppressed paragraph that is not a marker and is an opening
 * bracket or closing mark; handleLeadingRange measures such a range by its tab stop.
 */
private static boolean isLeadingTab(TextRange range) {
    return ((range.getParaProps().isSuppressed() && TabStop.isTabType(range.getType())) && !range.isMarker()) && (range.isOpenBracket() || range.isClosingMark());
}

public static boolean isBreakPartType(int type) {
    return type == 2 || (type == 1024 || (type == 8192 || type == 4096));
}

private boolean isInlineContext() {
    return line.getParaProps().isInline();
}

private TextRange getCurrentRange() {
    return charIterator.getCurrent();
}

/**
 * Starts a fresh pass at the line's first range. breakPending starts true, so a scan that sets
 * nothing needs no break rules, and the line's alignment is reset because selectBreakpoint may
 * have changed it.
 */
private void reset() {
    charIterator = new CharIterator(line.getStartRange(), null);
    charIterator.rewind();
    usedWidth = 0;
    breakPending = true;
    pendingBreakRange = null;
    pendingWidth = 0;
    line.setAlignment( 0);
    savedBreakpoint = null;
    tabAdjusted = false;
    tabSymbol = null;
}

/**
 * True when the format is not default and the paragraph's end glyph is in a symbol class.
 */
public static boolean isSymbolLayout(ParaLayout paraLayout) {
    return (!paraLayout.getFormat().isDefault() && SymbolChecker.isSymbolClass(paraLayout.getEnd().getGlyph().getCharClass()));
}

/**
 * Used only on lines without tab stops. A leading range is measured by its tab stop's width. If
 * that would pass maxWidth and the stop does not begin the line, the line ends just after the
 * stop's start with the break rules enabled. Otherwise the whole stop is added and skipped, so a
 * stop that begins the line is always taken.
 */
private LayoutResult handleLeadingRange() {
    if (!isLeadingTab(getCurrentRange())) {
        return LayoutResult.NONE;
    }
    TabStop tabStop = tabStopOf(getCurrentRange());
    TextRange first = CharIterator.findNext(line.getStartRange());
    if ((usedWidth + tabStop.getWidth()) > maxWidth && (tabStop.getStart() != first)) {
        charIterator.seekTo(tabStop.getStart());
        charIterator.next();
        breakPending = false;
        return LayoutResult.STOP;
    }
    usedWidth = usedWidth + tabStop.getWidth();
    charIterator.seekTo(tabStop.getEnd().getNext());
    return LayoutResult.ADVANCE;
}

/**
 * False only when the compression level is HIGH, compression is on, and spacing is not
 * do_Not_Compress.
 */
private static boolean isNoCompressAtLevel(ParaProperties lPrDoc) {
    return (lPrDoc.getCompressionLevel() != CompressionLevel.HIGH.getValue()) || (!lPrDoc.isCompressing() || (lPrDoc.getCharacterSpacing() == CharacterSpacing.do_Not_Compress));
}

/**
 * Finds a range between the one before startRange and endRange, and tells whether it is a line
 * end.
 */
private static boolean hasPrecedingEnd(TextRange startRange, TextRange endRange) {
    TextRange range = CharIterator.findBetween(startRange.getPrevious(), endRange);
    return (range != null) && range.isLineEnd();
}

/**
 * Sums counted widths from startRange up to, not including, the breakpoint's range, keeping the
 * sum at the last breakable range. For widths 100, 200 (breakable) and 150 before an unbreakable
 * end, the result is 300. If the end is breakable, it is 450, plus the widths up to the offset for
 * a no-break end. A hyphen break subtracts one character, then extraWidth and any tab symbol width
 * are added. With no breakable range, it returns 0.
 */
private static int computeBreakWidth(TextRange startRange, CharIndex breakpoint, boolean useHyphenForInspectObjectBaseCount, TabCalculator tabStopWidth, int extraWidth) {
    int xpos = 0;
    TextRange endRange = breakpoint.getRange();
    int idealWidth = 0;
    TextRange idealRange = null;
    for (TextRange range = startRange; (range != endRange) && (range != null); range = range.getNext()) {
        if (range.isCounted()) {
            TabCharacter tab = RangeUtil.castTo(range, TabCharacter.class);
            xpos += (tab == null) ? range.getWidth() : tabStopWidth.getWidth(tab);
            if (BreakRules.isBreakable(range)) {
                idealWidth = xpos;
                idealRange = range;
            }
        }
    }
    boolean idealRangeIsBreakable = BreakRules.isBreakable(endRange);
    if ((idealRange == null) && !idealRangeIsBreakable) {
        return 0;
    }
    if (idealRangeIsBreakable) {
        idealWidth = xpos;
        if (CharTypes.isNoBreakingType(endRange.getType())) {
            idealWidth += sumWidthOf(breakpoint);
        }
    }
    if (useHyphenForInspectObjectBaseCount) {
        idealWidth -= idealRangeIsBreakable ? endRange.getCharWidth(breakpoint.getOffset()) : idealRange.getCharWidth(idealRange.getLength() - 1);
    }
    idealWidth += extraWidth;
    if (breakpoint.getRange().getType() == 0x2e17) {
        idealWidth += ((TabSymbol) breakpoint.getRange()).getSymbolWidth();
    }
    return idealWidth;
}

/**
 * A whole index gives the range width; otherwise character widths from 0 through the offset
 * inclusive are summed, so offset 2 adds three characters.
 */
private static int sumWidthOf(CharIndex characterIn) {
    if (characterIn.isWhole()) {
        return characterIn.getRange().getWidth();
    }
    int charIndex = 0;
    int totalWidth = 0;
    while (charIndex <= characterIn.getOffset()) {
        int width = characterIn.getRange().getCharWidth(charIndex);
        totalWidth += width;
        charIndex++;
    }
    return totalWidth;
}

/**
 * A tab symbol counts with its symbol width, and it is remembered for the break rules only while
 * it still fits within maxWidth.
 */
private int getRangeWidth() {
    int isInspectObject;
    if (getCurrentRange().getType() == 0x2e17) {
        TabSymbol symbol = (TabSymbol) getCurrentRange();
        isInspectObject = symbol.getSymbolWidth();
        if (maxWidth >= (isInspectObject + usedWidth)) {
            tabSymbol = symbol;
        }
    } else {
        isInspectObject = getCurrentRange().getWidth();
    }
    return isInspectObject;
}

/**
 * Sets the line's alignment and hyphen flags along with the choice. Mode 2 always takes the shrunk
 * candidate, with alignment 2 when its position differs. When shortened and shrunk share a
 * position and there is no normal candidate, shrunk is taken only to drop a hyphen. Otherwise
 * chooseBreakpoint decides, and alignment 1 marks a shrunk or hyphen-ending choice. shrunk must
 * not be null.
 */
private static LineBreakpoint selectBreakpoint(LineBreakpoint shortened, LineBreakpoint shrunk, LineBreakpoint normal, LayoutLine line, TabCalculator tabWidth, int extraWidth) {
    line.setAlignment( 0);
    line.setEndsWithHyphen( false);
    boolean isInspectToCount2 = shortened.getCharIndex().sameAs(shrunk.getCharIndex());
    if (line.getMode() == 2) {
        if (!isInspectToCount2) {
            line.setAlignment( 2);
        }
        return shrunk;
    }
    if (isInspectToCount2 && (normal == null)) {
        if (shortened.endsWithHyphen() && !shrunk.endsWithHyphen()) {
            line.setAlignment( 1);
            line.setEndsWithHyphen( shrunk.endsWithHyphen());
            return shrunk;
        }
        line.setAlignment( 0);
        line.setEndsWithHyphen( shortened.endsWithHyphen());
        return shortened;
    }

    LineBreakpoint breakpoint = chooseBreakpoint(shortened, isInspectToCount2 ? null : shrunk, normal, line, tabWidth, extraWidth);
    boolean isInspectObjectSpaceRequired = breakpoint == shrunk;
    if (isInspectObjectSpaceRequired) {
        line.setAlignment( 1);
        line.setEndsWithHyphen( breakpoint.endsWithHyphen());
    } else if (breakpoint.endsWithHyphen()) {
        line.setAlignment( 1);
        line.setEndsWithHyphen( false);
    } else {
        line.setAlignment( 0);
        line.setEndsWithHyphen( breakpoint.endsWithHyphen());
    }

    return breakpoint;
}

/**
 * Always advances at least once. It returns the last range stepped over, and leaves the iterator
 * on the first non-space after it, or at the end of the line when only spaces follow.
 */
private static TextRange skipSpacesForward(CharIterator characterIt) {
    TextRange current;
    do {
        current = characterIt.getCurrent();
        characterIt.seekTo(current.getNext());
    }
    while (!characterIt.isDone() && characterIt.getCurrent().isSpace());
    return current;
}

/**
 * Tabs get their width from the tab calculator at the current used width and column; other ranges
 * ask the iterator.
 */
private int getNextWidth() {
    if (getCurrentRange().getType() != 12803) {
        return charIterator.getNextWidth();
    }
    return tabCalculator.computeWidth(line, columnIndex, (TabCharacter) getCurrentRange(), usedWidth);
}

/**
 * Entry point: returns the final breakpoint and leaves the line's flags set. The widened pass is
 * considered only when a wrap candidate exists and the range after the break is missing, is not a
 * tab, or has a type 10754 range between it and the candidate.
 */
public LineBreakpoint layout(boolean clearOverlap) {
    reset();
    LineBreakpoint shrunk = null;
    LineBreakpoint[] pair = layoutLine(clearOverlap, 0);
    LineBreakpoint shortened = pair[0];
    LineBreakpoint normal = pair[1];
    line.setEndsWithHyphen( shortened.endsWithHyphen());
    if (pendingBreakRange != null) {
        int spaces;
        if ((getCurrentRange().getNext() == null) || ((getCurrentRange().getNext().getType() != 12803) || hasTypeBetween(getCurrentRange().getNext(), pendingBreakRange))) {
            spaces = BreakRules.getSpaces(line.getStartRange(), pendingBreakRange, line.getMode());
            // A tab-fitted breakpoint is tried first; only without one is the pass rolled back to
            // the candidate and rerun with the space count as extra width.
            if (spaces > 0) {
                shrunk = findTabBreakpoint(shortened.getCharIndex(), tabCalculator);
                if (shrunk == null) {
                    rollBack(pendingWidth, pendingBreakRange);
                    pair = layoutLine(clearOverlap, spaces);
                    shrunk = pair[0];
                }
                shortened = selectBreakpoint(shortened, shrunk, normal, line, tabCalculator, spaces);
            }
        }
    }
    // A saved breakpoint discards the shrink choice and reruns the first pass from scratch; reset
    // clears savedBreakpoint before the rerun, and no further rerun follows.
    if (savedBreakpoint != null) {
        reset();
        pair = layoutLine(clearOverlap, 0);
        shortened = pair[0];
        line.setEndsWithHyphen( shortened.endsWithHyphen());
    }
    // The tab calculator writes its results to the line before the breakpoint is returned.
    tabCalculator.finish(line);
    return shortened;
}

/**
 * Breakable by BreakRules and not a tab range.
 */
public static boolean isBreakableText(TextRange range) {
    return BreakRules.isBreakable(range) && (range.getType() != 12803);
}
}
