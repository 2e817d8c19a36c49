/*
 * Builds the output runs of one paragraph from its own runs and inline elements plus two
 * separately held groups of leading and trailing items. Elements come in through the constructors,
 * addElement, addLeading and addTrailing, and each of these recomputes the cached bounds, which
 * also cover the leading and trailing items. wrapLines collects all runs as TextSegment objects
 * sorted by position. It then either passes them to the justified layout or merges same-line runs
 * into one segment, with spaces derived from the horizontal gaps. Paragraph font flags are
 * computed on demand from the share of text in each style, and addElement resets them to UNSET.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class TextParagraph extends TextLine
{

    /**
     * Sort order for the collected runs.
     */
    private static Comparator comparator = TextSegment.positionComparator();

    public boolean hasTrailing()
    {
        return hasTrailingItems;
    }

    public boolean hasLeading()
    {
        return hasLeadingItems;
    }

    /**
     * Share of the text that must use a font style for the whole paragraph to take that style.
     */
    public static float fontRatioThreshold = 0.7f;

    /**
     * Created on the first addLeading call; holds runs copied out of the added parts, kept apart
     * from the paragraph's own elements.
     */
    private TextLine leadingItems;

    /**
     * Created on the first addTrailing call, in the same way as leadingItems.
     */
    private TextLine trailingItems;

    /**
     * Both flags become true on the first addLeading or addTrailing call and are never cleared.
     * Outside those two methods, every use of leadingItems or trailingItems is guarded by them,
     * since the lines stay null until then.
     */
    private boolean hasLeadingItems = false; //If true has leading Items.

    private boolean hasTrailingItems = false;//If true has trailing items

    /**
     * Cached union of the line box with the leading and trailing items. recomputeBounds refreshes
     * it, setLocation shifts it, and getBounds hands out this very object.
     */
    private Rectangle3 bounds;
    /**
     * UNSET marks the value as stale, so getFlags recomputes it on its next call.
     */
    private FontFlags flags = FontFlags.UNSET; // Flags

    /**
     * Wraps each TextRun2 from the trailing items, the leading items and the own elements in a
     * TextSegment tagged with its RunKind. Own InlineElement entries are passed through unchanged.
     * Other element types, and inline elements among the leading or trailing items, are dropped.
     */
    private ArrayList collectRuns(boolean useEmbeddedTrueTypeFonts)
    {
        final ArrayList collectedRuns = new ArrayList();

        if (hasTrailingItems)
        {
            for (Iterator localIterator = trailingItems.iterator(); localIterator.hasNext(); )
            {
                ElementWrapper idxe = (ElementWrapper) localIterator.next();

                TextRun2 tr01 = (TextRun2) TypeCast.as(((ElementWrapper) idxe).getElement(), TextRun2.class);
                if (tr01 != null)
                {
                    msArrayList.add(collectedRuns, new TextSegment(tr01, useEmbeddedTrueTypeFonts, RunKind.TRAILING));
                }
            }

        }

        if (hasLeadingItems)
        {
            for (Iterator localIterator = leadingItems.iterator(); localIterator.hasNext(); )
            {
                ElementWrapper idxe = (ElementWrapper) localIterator.next();

                TextRun2 tr01 = (TextRun2) TypeCast.as(((ElementWrapper) idxe).getElement(), TextRun2.class);
                if (tr01 != null)
                {
                    msArrayList.add(collectedRuns, new TextSegment(tr01, useEmbeddedTrueTypeFonts, RunKind.LEADING));
                }
            }

        }

        for (Iterator localIterator = iterator(); localIterator.hasNext(); )
        {
            ElementWrapper idxe = (ElementWrapper) localIterator.next();
            TextRun2 tr01 = (TextRun2) TypeCast.as(((ElementWrapper) idxe).getElement(), TextRun2.class);
            if (tr01 != null)
            {
                msArrayList.add(collectedRuns, new TextSegment(tr01, useEmbeddedTrueTypeFonts, RunKind.NORMAL));
            }
            else
            {
                InlineElement tr02 = (InlineElement) TypeCast.as(((ElementWrapper) idxe).getElement(), InlineElement.class);
                if (tr02 != null)
                {
                    msArrayList.add(collectedRuns, tr02);
                }
            }
        }
        // Collections.sort is stable, so entries the comparator ranks equal keep the trailing,
        // leading, own order in which they were added.
        Collections.sort(collectedRuns, comparator);
        return collectedRuns;
    }

    /**
     * Returns the layout bounds of this paragraph.
     *
     * @return Layout bounds of this paragraph.
     */
    @Override
    public Rectangle3 getLayoutBounds()
    {
        // Delegates to the base line instead of returning the cached bounds that getBounds
        // exposes.
        return super.getLayoutBounds();
    }

    /**
     * Initialises a new paragraph from a list of elements.
     *
     * @param elements = elements to add to the paragraph.
     */
    public TextParagraph(ArrayList elements)
    {
        super(elements);
        // The cached bounds must be computed after the base constructor has filled the line,
        // because the field starts out null.
        recomputeBounds();
        flags = FontFlags.UNSET;
    }

    /**
     * Initialises a new paragraph from a list of wrapped elements.
     *
     * @param elements = ElementWrapperList Instance of contains the elements which correspond to a paragraph.
     */
    public TextParagraph(ElementWrapperList elements)
    {
        // Each element goes through addElement, so nested paragraphs, lines and blocks are
        // flattened. Each wrapper is released only after its element has been taken out.
        for (Iterator localIterator = elements.iterator(); localIterator.hasNext(); )
        {
            ElementWrapper idxe = (ElementWrapper) localIterator.next();

            addElement(((ElementWrapper) idxe).getElement());
            idxe.release();
            // addElement already refreshes the bounds when it accepts an element; this call also
            // covers elements it rejects.
            recomputeBounds();
        }
        flags = FontFlags.UNSET;
    }

    /**
     * Computes the flags from the font styles used by the elements.
     */
    private void computeFlags()
    {
        // Index 0 counts bold characters, 1 italic and 2 underline. A run adds its full text
        // length to every style whose bit it carries, so one run can count toward several styles.
        float[] fontRatios = new float[3];
        int totalCharLen = 0;
        for (int i = 0; i < getCount(); i++)
        {
            // Masking with one style's bit tests for that bit alone and ignores the other bits the
            // run carries.
            if ((FontFlags.fromValue(FontFlags.BOLD.getValue()
                    & elementAt(i).getFlags().getValue()) == FontFlags.BOLD))
            {
                fontRatios[0] += elementAt(i).getText().length();
            }
            if ((FontFlags.fromValue(FontFlags.ITALIC.getValue()
                    & elementAt(i).getFlags().getValue()) == FontFlags.ITALIC))
            {
                fontRatios[1] += elementAt(i).getText().length();
            }
            if ((FontFlags.fromValue(FontFlags.UNDERLINE.getValue()
                    & elementAt(i).getFlags().getValue()) == FontFlags.UNDERLINE))
            {
                fontRatios[2] += elementAt(i).getText().length();
            }
            totalCharLen += elementAt(i).getText().length();
        }
        // Compute the ratios of fonts.
        for (int r = 0; r < 3; r++)
        {
            // This is float division. Example: 80 bold characters out of 100 give 0.8. With no
            // characters at all, 0/0 yields NaN, no comparison below passes, and the paragraph
            // becomes REGULAR.
            fontRatios[r] = fontRatios[r] / totalCharLen;
        }
        boolean fontsSet = false;
        // A style used by more than the threshold share of the text becomes the paragraph's style.
        for (int f = 0; f < 3; f++)
        {
            // Each style over the threshold is ORed into the flags independently. Example: ratios
            // 0.8, 0.5 and 0.75 add bold and underline but not italic.
            if (fontRatios[f] > fontRatioThreshold)
            {
                switch (f)
                {
                    case 0:
                        flags = FontFlags.fromValue(flags.getValue()
                                | FontFlags.BOLD.getValue());
                        fontsSet = true;
                        break;
                    case 1:
                        flags = FontFlags.fromValue(flags.getValue()
                                | FontFlags.ITALIC.getValue());
                        fontsSet = true;
                        break;
                    case 2:
                        flags = FontFlags.fromValue(flags.getValue()
                                | FontFlags.UNDERLINE.getValue());
                        fontsSet = true;
                        break;
                }
            }
        }
        // REGULAR is assigned only when no style passed the threshold.
        if (!(fontsSet))
        {
            flags = FontFlags.REGULAR;
        }
    }

    /**
     * Initialises a new paragraph with a line as its source
     *
     * @param sourceLine = TextLine Instance of which contains the source line.
     */
    public TextParagraph(TextLine sourceLine)
    {
        // Copies the source line element by element through addElement, so nested containers are
        // flattened here too.
        for (int i = 0; i < sourceLine.getCount(); i++)
        {
            addElement(sourceLine.elementAt(i));
            recomputeBounds();
        }
        flags = FontFlags.UNSET;
    }

    /**
     * Splits the runs into words from the gaps between them and sets the spacing of each word.
     */
    private static ArrayList splitIntoWords(ArrayList stringRun, LayoutMode mode)
    {
        // list2 collects the word runs that are returned.
        ArrayList list2 = new ArrayList();

        // list3 holds the narrow gaps, those below 0.6 of the font size, which count as spacing
        // inside a word; their sum then becomes the average space width.
        ArrayList list3 = new ArrayList();
        float single_space_run_length = 0;
        // For each wide gap, list4 holds its excess over the font size, list5 the font size and
        // list6 the index of the run before the gap; list6 is therefore ascending.
        ArrayList list4 = new ArrayList();
        ArrayList list5 = new ArrayList();
        ArrayList list6 = new ArrayList();
        // Each adjacent pair is measured, and the entries are expected to be TextSegment objects.
        // Example: at font size 10, a gap of 4 is below 6 and counts as a space, while a gap of 15
        // stores delta 5 together with index idx.
        for (int idx = 0; idx < stringRun.size() - 1; idx++)
        {
            TextSegment curone = TypeCast.as(stringRun.get(idx), TextSegment.class);
            TextSegment next = TypeCast.as(stringRun.get(idx + 1), TextSegment.class);
            float spaceSize = next.getBounds().getLeft() - curone.getBounds().getRight();
            float size = curone.getFontSize();
            if (spaceSize < size * 0.6f)
            {
                msArrayList.add(list3, spaceSize);
                single_space_run_length += spaceSize;
            }
            else
            {
                float localDelta = spaceSize - size;

                msArrayList.add(list4, localDelta);
                msArrayList.add(list5, size);
                msArrayList.add(list6, idx);
            }
        }

        // Average narrow gap, or 0 when no narrow gap was found.
        single_space_run_length = list3.size() != 0 ? single_space_run_length / list3.size() : 0.0f;

        boolean isRegular = true;

        float averageDelta = 0;
        float sumOfLocalDeltas = 0;
        if (list4.size() > 0)
        {
            sumOfLocalDeltas = 0;
            for (int idx = 0; idx < list4.size(); idx++)
            {
                // Each wide-gap delta is reduced by two average spaces. Example: delta 5 with an
                // average space of 1 becomes 3.
                float delta_f2 = (Float) list4.get(idx) - (2 * single_space_run_length);
                list4.set(idx, delta_f2);
                sumOfLocalDeltas += delta_f2;
            }
            averageDelta = sumOfLocalDeltas / list4.size();
            // With more than one wide gap, the spacing counts as irregular when any gap larger
            // than a tenth of its font size has a min/max ratio to the mean below 0.95. Example:
            // mean 3 and gap 2.5 give about 0.83, so the line is irregular.
            if (list4.size() > 1)
            {
                for (int idx = 0; idx < list4.size(); idx++)
                {
                    float delta_f2 = (Float) list4.get(idx);
                    float closeness = Math.max(averageDelta, delta_f2);
                    // Avoids dividing by zero when the larger of the two values is 0.
                    if (closeness == 0)
                    {
                        closeness = 0.00001f;
                    }

                    if (delta_f2 > 0.1 * (Float) list5.get(idx))
                    {
                        if (Math.min(averageDelta, delta_f2) / closeness < 0.95f)
                        {
                            isRegular = false;
                            break;
                        }
                    }
                }
            }
        }
        // With regular spacing, consecutive runs are joined into one word run whose word gap is
        // the overall average delta.
        if (isRegular)
        {
            StringBuilder wordInProgress = new StringBuilder();
            boolean inword = true;
            TextSegment newel = null;
            for (int idx2 = 0; idx2 < stringRun.size(); idx2++)
            {
                TextSegment el = TypeCast.as(stringRun.get(idx2), TextSegment.class);
                // inword is true only right after a flush, so a run's own text is appended only
                // when it starts a new group; otherwise it was already appended as newel in the
                // previous step.
                if (inword)
                {
                    StringBuilderUtil.append(wordInProgress, el.getText());
                }

                inword = false;

                // A wide gap after this run becomes one space. Since list6 is ascending, only its
                // head has to be checked.
                if (list6.size() > 0)
                {
                    if (((Integer) list6.get(0)).intValue() == idx2)
                    {
                        wordInProgress.append(' ');
                        list6.remove(0);
                    }
                }

                boolean flushRunLine = false;

                if (idx2 < stringRun.size() - 1)
                {
                    newel = TypeCast.as(stringRun.get(idx2 + 1), TextSegment.class);
                    // A group ends before a run on another line, before a leading or trailing run,
                    // or at the last run.
                    if (!(newel.isOnSameLine(el)) || (newel.getKind() == RunKind.LEADING))
                    {
                        flushRunLine = true;
                    }
                    else
                    {
                        if (newel.getKind() == RunKind.TRAILING)
                        {
                            flushRunLine = true;
                        }
                    }
                }
                else
                {
                    flushRunLine = true;
                }

                if (flushRunLine)
                {
                    String wordWritten = wordInProgress.toString();
                    TextSegment nel = createRun(wordWritten, el, mode);
                    nel.setSpaceWidth(single_space_run_length);
                    nel.setWordGap(averageDelta);
                    msArrayList.add(list2, nel);
                    wordInProgress.delete(0, 0 + wordInProgress.length());
                    inword = true;
                }
                else
                {
                    // The next run's text is appended here, and because inword is now false it is
                    // not appended again in the next step.
                    StringBuilderUtil.append(wordInProgress, newel.getText());
                }
            }
        }
        else
        {
            // Group the gaps into sub runs of similar gap length.
            ArrayList subgap_lengths = new ArrayList();
            // list7 holds the run indices where a sub run ends; subgap_lengths holds the average
            // gap of the sub run ending at the same position.
            ArrayList list7 = new ArrayList();
            sumOfLocalDeltas = 0;
            int subrun_counter = 0;
            // The running average is updated with each gap before the gap is compared against it.
            // When they differ by more than 5 percent, the previous sub run's average without this
            // gap is stored and this gap starts a new sub run. Example: for gaps 2, 2, 6, at 6 the
            // average is 3.33 and the ratio is about 0.56, so 2 is stored and counting restarts at
            // 6.
            for (int idx = 0; idx < list4.size(); idx++)
            {
                float gap_len = (Float) list4.get(idx);
                subrun_counter++;
                sumOfLocalDeltas += gap_len;
                averageDelta = sumOfLocalDeltas / subrun_counter;
                float closeness = Math.max(averageDelta, gap_len);
                if (closeness == 0)
                {
                    closeness = 0.00001f;
                }

                if (Math.min(averageDelta, gap_len) / closeness < 0.95f)
                {
                    float computed_ave_subgap_len = (sumOfLocalDeltas - gap_len) / (subrun_counter - 1);
                    msArrayList.add(subgap_lengths, computed_ave_subgap_len);
                    msArrayList.add(list7, list6.get(idx));
                    sumOfLocalDeltas = gap_len;
                    subrun_counter = 1;
                }
            }


            // The last open sub run is closed with its average and the last wide-gap index, unless
            // its summed gaps are exactly 0.
            if (sumOfLocalDeltas != 0)
            {
                msArrayList.add(subgap_lengths, sumOfLocalDeltas / subrun_counter);
                msArrayList.add(list7, list6.get(list6.size() - 1));
            }

            StringBuilder subrun_sb = new StringBuilder();
            TextSegment newel = null;
            boolean star = true;
            float lengthSoFar = 0;
            // The word gap starts as the first sub run's average, or 0 when there are no sub runs.
            if (subgap_lengths.size() == 0)
            {
                lengthSoFar = 0;
            }
            else
            {
                lengthSoFar = (Float) subgap_lengths.get(0);
            }
            for (int idx2 = 0; idx2 < stringRun.size(); idx2++)
            {
                TextSegment el = TypeCast.as(stringRun.get(idx2), TextSegment.class);
                if (star)
                {
                    StringBuilderUtil.append(subrun_sb, el.getText());
                }

                boolean flush_this_subrun = false;
                boolean had_space_before_follows = false;

                // At a sub run boundary the group is flushed with that sub run's gap. The space
                // for the wide gap is then carried into the next group instead of being appended
                // here.
                if (list7.size() > 0)
                {
                    if (((Integer) list7.get(0)).intValue() == idx2)
                    {
                        flush_this_subrun = true;
                        lengthSoFar = (Float) subgap_lengths.get(0);
                        list7.remove(0);
                        subgap_lengths.remove(0);
                        had_space_before_follows = true;
                    }
                }
                if (list6.size() > 0)
                {
                    if (((Integer) list6.get(0)).intValue() == idx2)
                    {
                        if (!(had_space_before_follows))
                        {
                            subrun_sb.append(' ');
                        }

                        list6.remove(0);
                    }
                }

                star = false;

                // Without a boundary, the group grows by the next run, unless a line change, a
                // leading or trailing run, or the end of the list closes it.
                if (!(flush_this_subrun))
                {
                    if (idx2 < stringRun.size() - 1)
                    {
                        newel = TypeCast.as(stringRun.get(idx2 + 1), TextSegment.class);
                        if (!(newel.isOnSameLine(el)) || (newel.getKind() == RunKind.LEADING))
                        {
                            flush_this_subrun = true;
                        }
                        else
                        {
                            if (newel.getKind() == RunKind.TRAILING)
                            {
                                flush_this_subrun = true;
                            }
                            else
                            {
                                if (list7.size() > 0)
                                {
                                    lengthSoFar = (Float) subgap_lengths.get(0);
                                }

                                StringBuilderUtil.append(subrun_sb, newel.getText());
                            }
                        }
                    }
                    else
                    {
                        flush_this_subrun = true;
                    }
                }

                if (flush_this_subrun)
                {
                    String wordWritten = subrun_sb.toString();
                    TextSegment nel = createRun(wordWritten, el, mode);
                    nel.setSpaceWidth(single_space_run_length);
                    nel.setWordGap(lengthSoFar);
                    msArrayList.add(list2, nel);
                    subrun_sb.delete(0, 0 + subrun_sb.length());
                    star = true;
                    if (had_space_before_follows)
                    {
                        StringBuilderUtil.append(subrun_sb, " ");
                    }
                }
            }
        }
        // The final word run gets a carriage return appended, which ends the paragraph's text.
        if (list2.size() > 0)
        {
            TextSegment jlsEl = TypeCast.as(list2.get(list2.size() - 1), TextSegment.class);
            jlsEl.setText(jlsEl.getText() + "\r");
        }
        return list2;
    }

    /**
     * Keeps runs around wide gaps as separate entries, each followed by an explicit space run.
     * Consecutive single-character runs on one line are gathered into one run whose space width is
     * their mean gap. The result keeps the order of the input.
     */
    private ArrayList layoutJustified(ArrayList stringRun, float blockLeftBoundary, LayoutMode mode)
    {
        ArrayList list = new ArrayList();
        float first_char_spc = 0;
        if (stringRun.size() > 0)
        {
            TextSegment c0 = TypeCast.as(stringRun.get(0), TextSegment.class);
            // An indent from the block's left edge becomes a leading space run whose width is the
            // indent minus the font size. Example: an indent of 30 at font size 10 gives width 20.
            if ((first_char_spc = c0.getBounds().getLeft() - blockLeftBoundary) != 0)
            {
                float currentFontSize = c0.getFontSize();
                TextSegment sp = createRun(" ", c0, mode);
                float delta = first_char_spc - currentFontSize;
                sp.setSpaceWidth(delta);
                msArrayList.add(list, sp);
            }
        }
        ArrayList list2 = new ArrayList();
        StringBuilder word_sb = new StringBuilder();
        TextSegment last_run_start = null;
        for (int i = 0; i < stringRun.size() - 1; i++)
        {
            TextSegment tsI = TypeCast.as(stringRun.get(i), TextSegment.class);
            TextSegment tsI_plus_one = TypeCast.as(stringRun.get(i + 1), TextSegment.class);
            float spaceLen = tsI_plus_one.getBounds().getLeft() - tsI.getBounds().getRight();
            float currentFontSize = tsI.getFontSize();
            // A gap of at least 0.6 of the font size counts as a word break, unless the next text
            // already starts with a space.
            boolean isWideSpace = spaceLen >= currentFontSize * 0.6f;
            // The next run joins the current character group only if it is one non-space character
            // on the same line.
            boolean isSingleWord = (tsI_plus_one.getText().length() == 1) && !(" ".equals(tsI_plus_one.getText()));
            isSingleWord = isSingleWord && (tsI_plus_one.isOnSameLine(tsI));
            if (isWideSpace && !(tsI_plus_one.getText().startsWith(" ")))
            {
                // A pending group is flushed first, and its mean gap is added to the font size
                // before the width of the space run is derived.
                if (last_run_start != null)
                {
                    TextSegment current_word_run = flushWordGroup(word_sb, last_run_start, list2, list, mode);
                    last_run_start = null;
                    currentFontSize += current_word_run.getSpaceWidth();
                }
                else
                {
                    msArrayList.add(list, tsI);
                }
                TextSegment sp = createRun(" ", tsI, mode);
                // The space run gets the gap minus the font size. Example: a gap of 18 at font
                // size 10 gives 8.
                sp.setSpaceWidth(spaceLen - currentFontSize);
                msArrayList.add(list, sp);
            }
            else
            {
                if (isSingleWord)
                {
                    // The current run opens a new group, so its text is added once, ahead of its
                    // successor.
                    if (last_run_start == null)
                    {
                        StringBuilderUtil.append(word_sb, tsI.getText());
                    }
                    StringBuilderUtil.append(word_sb, tsI_plus_one.getText());
                    list2.add(spaceLen);
                    last_run_start = tsI_plus_one;
                }
                else
                {
                    if (last_run_start != null)
                    {
                        // The gap to the run that ends the group is counted in the group's mean
                        // before the group is flushed.
                        list2.add(spaceLen);
                        flushWordGroup(word_sb, last_run_start, list2, list, mode);
                        last_run_start = null;
                    }
                    else
                    {
                        // A run that stands alone records its following gap as its space width.
                        tsI.setSpaceWidth(spaceLen);
                        msArrayList.add(list, tsI);
                    }
                }
            }

        }

        // A pending group gets a final distance of 0, which lowers its mean. Otherwise the last
        // segment is added unchanged, since the loop only adds a run when it looks at the run's
        // successor.
        if (last_run_start != null)
        {

            list2.add(0f);

            flushWordGroup(word_sb, last_run_start, list2, list, mode);

        }
        else
        {
            msArrayList.add(list, stringRun.get(stringRun.size() - 1));
        }
        return list;
    }

    /**
     * Turns the collected characters into one run spaced by the average of the collected distances.
     */
    private static TextSegment flushWordGroup(StringBuilder text, TextSegment elCurrent, ArrayList distances, ArrayList result, LayoutMode mode)
    {
        // Example: distances 2, 3 and 4 give a space width of 3. The builder and the distance list
        // are cleared so the caller can reuse them for the next group.
        String local_word = text.toString();
        TextSegment tsw = createRun(local_word, elCurrent, mode);
        float sumSLL = 0;
        for (Iterator localIterator4 = distances.iterator(); localIterator4.hasNext(); )
        {
            float f = (Float) localIterator4.next();
            sumSLL += f;
        }

        sumSLL /= distances.size();
        tsw.setSpaceWidth(sumSLL);
        distances.clear();
        text.setLength(0);

        msArrayList.add(result, tsw);
        return tsw;
    }

    /**
     * An empty paragraph yields an empty list. In JUSTIFIED mode with at least two runs,
     * layoutJustified takes over. Otherwise same-line segments are merged into one, with gap
     * spaces from getLeadingSpaces, and a segment is emitted each time the line changes or an
     * inline element intervenes.
     */
    public ArrayList wrapLines(boolean useEmbeddedTrueTypeFonts, LayoutMode mode, float blockLeftBoundary, float blockRightBoundary)
    {
        ArrayList list = new ArrayList();

        if (isEmpty())
        {
            return list;
        }
        ArrayList collectedRuns = collectRuns(useEmbeddedTrueTypeFonts);

        if ((collectedRuns.size() > 1) && (mode == LayoutMode.JUSTIFIED))
        {
            return layoutJustified(collectedRuns, blockLeftBoundary, mode);
        }

        StringBuilder sb = new StringBuilder(getCount());

        int numSpaces = 0;


        float newXLoc = 0;
        float currentFontSize = 0;

        TextSegment el = null;
        TextSegment prevEl = null;
        TextSegment lastEl = null;

        for (int idx = 0; idx < collectedRuns.size(); idx++)
        {
            el = TypeCast.as(collectedRuns.get(idx), TextSegment.class);
            if (el != null)
            {
                // The first run is prefixed with spaces for its distance from the block's left
                // edge. nSpaces is a one-element array through which getLeadingSpaces returns the
                // updated x position.
                if (idx == 0)
                {
                    currentFontSize = el.getFontSize();
                    float[] nSpaces = new float[]
                            {
                                    newXLoc
                            };

                    String spaceString = el.getLeadingSpaces(blockLeftBoundary, blockRightBoundary, currentFontSize, nSpaces);
                    newXLoc = nSpaces[0];
                    if (spaceString.length() > 0)
                    {
                        el.setText(spaceString + el.getText());
                    }
                }
                // The previous run's text is appended only now, followed by spaces for the gap
                // between its right edge and the start of this run.
                if (prevEl != null)
                {
                    StringBuilderUtil.append(sb, prevEl.getText());

                    float[] nSpaces = new float[]
                            {
                                    newXLoc
                            };
                    String spaceString = el.getLeadingSpaces(prevEl.getStartX()
                            + prevEl.getBounds().getWidth(), blockRightBoundary, currentFontSize, nSpaces);
                    // The font size switches to the current run only after the gap has been
                    // measured with the previous size.
                    currentFontSize = el.getFontSize();
                    newXLoc = nSpaces[0];

                    numSpaces += spaceString.length();

                    if (spaceString.length() > 0)
                    {
                        StringBuilderUtil.append(sb, spaceString);
                    }
                    // Runs on the same line are merged into one run;
                    // a run on another line closes the current one.
                    if (!(el.isOnSameLine(prevEl)))
                    {
                        // The buffered text replaces the previous segment's text before it is
                        // emitted. For a leading or trailing segment, its end is moved to the
                        // start of the run on the new line.
                        prevEl.setText(sb.toString());
                        prevEl.setSpaceCount(prevEl.getSpaceCount() + numSpaces);

                        sb.setLength(0);
                        numSpaces = 0;

                        if (prevEl.getKind() != RunKind.NORMAL)
                        {
                            prevEl.setEnd(el.getStart());
                        }

                        msArrayList.add(list, prevEl);
                    }
                }
            }
            else
            {
                // An inline element closes the pending text: the previous segment receives the
                // buffered text and is emitted before the element, and all state is reset so the
                // next run starts fresh.
                InlineElement bh = (InlineElement) TypeCast.as(collectedRuns.get(idx), InlineElement.class);
                if (bh != null)
                {
                    if (prevEl != null)
                    {
                        StringBuilderUtil.append(sb, prevEl.getText());

                        if (mode == LayoutMode.PRESERVE_SPACES)
                        {
                            StringBuilder spacesInBetweenWords = new StringBuilder();

                            float deltaX = bh.getBounds().getRight()
                                    - prevEl.getBounds().getRight();
                            float currentFontSizeOfTextRun = prevEl.getFontSize();

                            // Distance in font sizes, rounded up only when its fraction exceeds
                            // 0.6. Example: deltaX 27 at font size 10 gives 2.7 and three spaces,
                            // while 2.5 gives two; below 0.6 no space is added.
                            double deltaChars = deltaX / currentFontSizeOfTextRun;
                            if (deltaChars > 0.6f)
                            {
                                int intDelta = (int) Math.floor(deltaChars);

                                if ((deltaChars - intDelta) > 0.6f)
                                {
                                    intDelta++;
                                }
                                for (int i = 0; i < intDelta; i++)
                                {
                                    spacesInBetweenWords.append(' ');
                                }
                            }
                            StringBuilderUtil.append(sb, spacesInBetweenWords.toString());
                        }


                        prevEl.setText(sb.toString());
                        prevEl.setSpaceCount(prevEl.getSpaceCount() + numSpaces);

                        if (prevEl.getKind() != RunKind.NORMAL)
                        {
                            prevEl.setEnd(bh.getOrigin());
                        }

                        msArrayList.add(list, prevEl);
                    }

                    lastEl = null;
                    prevEl = null;

                    msArrayList.add(list, bh);

                    sb.setLength(0);
                    numSpaces = 0;
                }
            }
            // lastEl trails prevEl by one segment, so after the loop it names the segment before
            // the last.
            if (prevEl != null)
            {
                lastEl = prevEl;
            }

            // After an inline element, el is null, so prevEl is cleared too.
            prevEl = el;

        }
        // The last segment is always emitted. When text is still buffered and an earlier segment
        // exists, the buffer and a computed space string are placed before the segment's own text.
        if (prevEl != null)
        {
            if (sb.length() != 0)
            {
                if (lastEl != null)
                {
                    float[] nSpaces = new float[]
                            {
                                    newXLoc
                            };

                    String spaceString = lastEl.getLeadingSpaces(prevEl.getStartX()
                            + prevEl.getTextBounds().getWidth(), blockRightBoundary, currentFontSize, nSpaces);
                    newXLoc = nSpaces[0];

                    // Only a result of exactly one space adds to the space count.
                    if (" ".equals(spaceString))
                    {
                        numSpaces++;
                    }
                    prevEl.setSpaceCount(prevEl.getSpaceCount() + numSpaces);

                    prevEl.setText(sb.toString() + spaceString + prevEl.getText());
                }
            }
            msArrayList.add(list, prevEl);
        }
        return list;
    }

    /**
     * Find and set the flags for this paragraph
     */
    @Override
    public FontFlags getFlags()
    {
        // Computed on the first call and cached until addElement marks it stale again.
        if (flags == FontFlags.UNSET)
        {
            computeFlags();
        }
        return flags;
    }

    /**
     * Recomputes the paragraph bounds, including trailing and leading items.
     */
    private void recomputeBounds()
    {
        // updateBounds must run first so that the line box reflects the current elements. The box
        // is then widened by trailing items to the top, left and right, and by leading items to
        // the bottom, left and right. Example: a box with top 100 and a trailing item at top 90
        // grows by 10 in height and moves its y to 90.
        super.updateBounds();
        bounds = lineBox.getBounds();
        if (hasTrailingItems)
        {
            for (int i = 0; i < trailingItems.getCount(); i++)
            {
                if (bounds.getTop() > trailingItems.elementAt(i).getBounds().getTop())
                {
                    bounds.setHeight(bounds.getHeight() + (bounds.getTop() - trailingItems.elementAt(i).getBounds().getTop()));
                    bounds.setY(trailingItems.elementAt(i).getBounds().getY());
                }
                if (bounds.getLeft() > trailingItems.elementAt(i).getBounds().getLeft())
                {
                    bounds.setWidth(bounds.getWidth() + (bounds.getLeft() - trailingItems.elementAt(i).getBounds().getLeft()));
                    bounds.setX(trailingItems.elementAt(i).getBounds().getX());
                }
                if (bounds.getRight() < trailingItems.elementAt(i).getBounds().getRight())
                {
                    bounds.setWidth(bounds.getWidth() + (trailingItems.elementAt(i).getBounds().getRight() - bounds.getRight()));
                }
            }
        }
        if (hasLeadingItems)
        {
            for (int i = 0; i < leadingItems.getCount(); i++)
            {
                if (bounds.getBottom() < leadingItems.elementAt(i).getBounds().getBottom())
                {
                    bounds.setHeight(bounds.getHeight() + (leadingItems.elementAt(i).getBounds().getBottom() - bounds.getBottom()));
                }
                if (bounds.getLeft() > leadingItems.elementAt(i).getBounds().getLeft())
                {
                    bounds.setWidth(bounds.getWidth() + (bounds.getLeft() - leadingItems.elementAt(i).getBounds().getLeft()));
                    bounds.setX(leadingItems.elementAt(i).getBounds().getX());
                }
                if (bounds.getRight() < leadingItems.elementAt(i).getBounds().getRight())
                {
                    bounds.setWidth(bounds.getWidth() + (leadingItems.elementAt(i).getBounds().getRight() - bounds.getRight()));
                }
            }
        }
    }

    @Exposed
    public ElementWrapperList toList()
    {
        // Returns the leading wrappers followed by the trailing wrappers; the paragraph's own
        // elements are not included.
        ElementWrapperList trailingElements = new ElementWrapperList();

        if (hasLeadingItems)
        {
            for (Iterator localIterator2 = leadingItems.iterator(); localIterator2.hasNext(); )
            {
                ElementWrapper wi = (ElementWrapper) localIterator2.next();

                trailingElements.addWrapper(wi);
            }
        }

        if (hasTrailingItems)
        {
            for (Iterator localIterator2 = trailingItems.iterator(); localIterator2.hasNext(); )
            {
                ElementWrapper wi = (ElementWrapper) localIterator2.next();

                trailingElements.addWrapper(wi);
            }
        }

        return trailingElements;
    }


    /**
     * Adds a text part to the leading items of the paragraph
     *
     * @param textPart = PageElement part to add
     */
    public void addLeading(PageElement textPart)
    {
        // A TextRun2 is added as it is. A paragraph contributes its own elements, then its leading
        // items, then its trailing items, all flattened into the leading line. Any other type
        // throws IllegalStateException, with the flag already set to true.
        TextParagraph par;
        hasLeadingItems = true;
        if (leadingItems == null)
        {
            leadingItems = new TextLine();
        }
        if ((textPart instanceof TextRun2))
        {
            leadingItems.addElement(textPart);
        }
        else
        {
            if ((par = TypeCast.as(textPart, TextParagraph.class)) != null)
            {
                for (int i = 0; i < par.getCount(); i++)
                {
                    leadingItems.addElement(par.elementAt(i));
                }
                if (par.hasLeadingItems)
                {
                    for (int i = 0; i < par.leadingItems.getCount(); i++)
                    {
                        leadingItems.addElement(par.leadingItems.elementAt(i));
                    }
                }
                if (par.hasTrailingItems)
                {
                    for (int i = 0; i < par.trailingItems.getCount(); i++)
                    {
                        leadingItems.addElement(par.trailingItems.elementAt(i));
                    }
                }
            }
            else
            {
                throw new IllegalStateException(LayoutStrings.decode(""));
            }
        }
        // The bounds take in the new items at once; the font flags are not reset here.
        recomputeBounds();
    }

    /**
     * Adds a text part to the trailing items of the paragraph
     *
     * @param textPart = PageElement part to add
     */
    public void addTrailing(PageElement textPart)
    {
        // Works like addLeading, but fills the trailing line, and the flag likewise stays set when
        // an unsupported type throws.
        TextParagraph p;
        hasTrailingItems = true;
        if (trailingItems == null)
        {
            trailingItems = new TextLine();
        }
        if ((textPart instanceof TextRun2))
        {
            trailingItems.addElement(textPart);
        }
        else
        {
            if ((p = TypeCast.as(textPart, TextParagraph.class)) != null)
            {
                for (int i = 0; i < p.getCount(); i++)
                {
                    trailingItems.addElement(p.elementAt(i));
                }

                if (p.hasLeadingItems)
                {
                    for (int i = 0; i < p.leadingItems.getCount(); i++)
                    {
                        trailingItems.addElement(p.leadingItems.elementAt(i));
                    }
                }
                if (p.hasTrailingItems)
                {
                    for (int i = 0; i < p.trailingItems.getCount(); i++)
                    {
                        trailingItems.addElement(p.trailingItems.elementAt(i));
                    }
                }
            }
            else
            {
                throw new IllegalStateException(LayoutStrings.decode(""));
            }
        }
        recomputeBounds();
    }

    /**
     * Adds an element to the paragraph
     *
     * @param element = PageElement element to add
     */
    @Override
    public boolean addElement(PageElement element)
    {
        TextParagraph iPf;
        TextLine iP;
        ElementBlock iB;
        boolean addResult = true;
        // Runs and inline elements go straight to the base line. Paragraphs, lines and blocks are
        // unpacked recursively, and any other type is rejected with false.
        if (!((element instanceof TextRun2)) && !((element instanceof InlineElement)))
        {
            // This check must come before the TextLine check, because a TextParagraph is also a
            // TextLine and would otherwise lose its leading and trailing items.
            if ((iPf = (TextParagraph) TypeCast.as(element, TextParagraph.class)) != null)
            {
                for (int cnt = 0; cnt < iPf.getCount(); cnt++)
                {
                    addElement(iPf.elementAt(cnt));
                }
                if (iPf.hasLeadingItems)
                {
                    for (int cnt = 0; cnt < iPf.leadingItems.getCount(); cnt++)
                    {
                        addLeading(iPf.leadingItems.elementAt(cnt));
                    }
                }
                if (iPf.hasTrailingItems)
                {
                    for (int cnt = 0; cnt < iPf.trailingItems.getCount(); cnt++)
                    {
                        addTrailing(iPf.trailingItems.elementAt(cnt));
                    }
                }
            }
            else
            {
                if ((iP = (TextLine) TypeCast.as(element, TextLine.class)) != null)
                {
                    for (Iterator localIterator = iP.iterator(); localIterator.hasNext(); )
                    {
                        ElementWrapper i = (ElementWrapper) localIterator.next();

                        addElement(((ElementWrapper) i).getElement());
                    }

                }
                else
                {
                    if ((iB = (ElementBlock) TypeCast.as(element, ElementBlock.class)) != null)
                    {
                        for (Iterator localIterator = iB.iterator(); localIterator.hasNext(); )
                        {
                            ElementWrapper i = (ElementWrapper) localIterator.next();

                            addElement(((ElementWrapper) i).getElement());
                        }

                    }
                    else
                    {
                        addResult = false;
                    }
                }
            }
        }
        else
        {
            super.addElement(element);
        }
        // Each accepted add refreshes the bounds and marks the flags stale, and nested calls
        // repeat this for every unpacked element.
        if (addResult)
        {
            recomputeBounds();
            flags = FontFlags.UNSET;
        }
        return addResult;
    }

    /**
     * Paints the line with its leading and trailing items and marks their bounds
     */
    @Override
    public void paint(Page targetPage)
    {
        // The base line is painted first. Then the paragraph bounds and each item line are
        // outlined, each with its own marker kind.
        super.paint(targetPage);
        BoundsMarker.mark(targetPage, getBounds(), BoundsMarker.LINE);
        if (hasLeadingItems)
        {
            leadingItems.paint(targetPage);
            BoundsMarker.mark(targetPage, leadingItems.getBounds(), BoundsMarker.LEADING);
        }
        if (hasTrailingItems)
        {
            trailingItems.paint(targetPage);
            BoundsMarker.mark(targetPage, trailingItems.getBounds(), BoundsMarker.TRAILING);
        }
    }

    @Override
    public Rectangle3 getBounds()
    {
        // The cached object itself is returned, so a caller's changes to it alter the paragraph's
        // bounds.
        return bounds;
    }

    @Override
    public void setLocation(PointF value)
    {
        // The shift is measured from the base origin, not from getOrigin. It is applied to the own
        // elements, both item lines and the cached bounds, which are moved rather than recomputed.
        // Example: moving origin (10, 20) to (15, 20) shifts everything by (5, 0).
        PointF delt = new PointF(value.getX() - super.getOrigin().getX(), value.getY() - super.getOrigin().getY());
        offset(delt);
        if (hasLeadingItems)
        {
            leadingItems.offset(delt);
        }
        if (hasTrailingItems)
        {
            trailingItems.offset(delt);
        }
        bounds.setX(bounds.getX() + delt.getX());
        bounds.setY(bounds.getY() + delt.getY());
    }

    /**
     * Returns the origin of this paragraph.
     * <p>
     * Without own elements, the origin of the first leading or trailing item is used.
     *
     * @return origin of the paragraph.
     */
    @Override
    public PointF getOrigin()
    {
        if (getCount() != 0)
        {
            return super.getOrigin();
        }
        else
        {
            if (hasLeadingItems)
            {
                return leadingItems.elementAt(0).getOrigin();
            }
            else
            {
                if (hasTrailingItems)
                {
                    return trailingItems.elementAt(0).getOrigin();
                }
            }
        }
        // Reached only when the paragraph has neither own elements nor any leading or trailing
        // items.
        throw new IllegalStateException(ElementStrings.decode(""));
    }

    /**
     * Gets the text, including leading and trailing items sorted by position.
     */
    @Override
    public String getText()
    {
        // Without items, the base text is returned unchanged. Otherwise all parts are sorted by
        // position, concatenated and ended with a newline.
        if (!(hasLeadingItems | hasTrailingItems))
        {
            return super.getText();
        }
        ArrayList parts = new ArrayList();
        for (int i = 0; i < getCount(); i++)
        {
            msArrayList.add(parts, elementAt(i));
        }
        if (hasLeadingItems)
        {
            for (int i = 0; i < leadingItems.getCount(); i++)
            {
                msArrayList.add(parts, leadingItems.elementAt(i));
            }
        }
        if (hasTrailingItems)
        {
            for (int i = 0; i < trailingItems.getCount(); i++)
            {
                msArrayList.add(parts, trailingItems.elementAt(i));
            }
        }
        ElementSorter.sortByPosition(parts);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.size(); i++)
        {
            StringBuilderUtil.append(text, ((PageElement) parts.get(i)).getText());
        }
        StringBuilderUtil.append(text, "\n");
        return text.toString();
    }

    public TextParagraph(TextRun2 element)
    {
        super(element);
        // The bounds are computed right after the base constructor has stored the run.
        recomputeBounds();
        flags = FontFlags.UNSET;

    }

    public static TextSegment createRun(String text, TextSegment template, LayoutMode mode)
    {
        TextSegment temp;
        // The new run copies only the template's font, colour and kind. It sits at origin (0, 0)
        // with unit size, the template colour is passed for both colour arguments, and the
        // embedded TrueType font option is always on.
        Font currentFont = template.getFont();

        TextChunk ctp = new TextChunk(currentFont, template.getColor(), template.getColor(), new PointF(0.0f, 0.0f), text, new SizeF(1.0f, 1.0f), 0.0f);

        TextRun2 temp2 = new TextRun2(ctp, mode);
        temp = new TextSegment(temp2, true, template.getKind());
        return temp;
    }
}
