/*
 * Walks a document subtree with a tree walker and turns the visited nodes into layout ranges,
 * handing out one range per moveNext call through getRange. moveNext dispatches on the cursor
 * node's type. A handler either enters a range, which sets the current range, advances the walker
 * and returns true, or only advances past the node and returns false so the loop goes on. Text,
 * breaks and comment labels are split into several ranges that are queued and returned on the
 * following calls before the walk resumes. Stacks hold field starts and separators, structure
 * tags, per-paragraph text state and bidi flags, and the story context (type, root, range) that is
 * pushed for comments, footnotes and shape groups and for the header/footer pass made when a
 * section is exited.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.BookmarkEnd;
import com.zennonex.com.spire.doc.Break;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.HeaderFooter;
import com.zennonex.com.spire.doc.RelativeHorizontalPosition;
import com.zennonex.com.spire.doc.Section;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.documents.CellMerge;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.FieldMarkType;
import com.zennonex.com.spire.doc.documents.HorizontalAlignment;
import com.zennonex.com.spire.doc.documents.IStructureDocument;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.ParagraphStyle;
import com.zennonex.com.spire.doc.documents.StructureDocumentTag;
import com.zennonex.com.spire.doc.documents.StructureDocumentTagCell;
import com.zennonex.com.spire.doc.documents.StructureDocumentTagInline;
import com.zennonex.com.spire.doc.documents.StructureDocumentTagRow;
import com.zennonex.com.spire.doc.documents.Style;
import com.zennonex.com.spire.doc.documents.WatermarkType;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.DocOleObject;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.Footnote;
import com.zennonex.com.spire.doc.fields.MergeField;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.Symbol;
import com.zennonex.com.spire.doc.fields.TableOfContent;
import com.zennonex.com.spire.doc.fields.TextFormField;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.fields.omath.OfficeMath;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import com.zennonex.com.spire.doc.formatting.CellFormat;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.revisions.EditRevisionType;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;
import com.zennonex.com.spire.ms.System.Collections.DictionaryEntry;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Stack;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Every constructor ends by calling reset, so the cursor already rests on the first node; callers
 * then call moveNext and read getRange after each true result. Story type 1 is the main body.
 * initStory resolves 2 and 3 as header/footer layouts, 4 as comment layouts and 5 as shape
 * layouts, and the handlers use the same numbers when they enter those stories.
 */
public class DocumentLayoutIterator
{
    /**
     * Holds two Booleans per open paragraph: the bidi-layout flag is pushed first and the bidi
     * flag second, so paragraph exit pops them in the reverse order.
     */
    private Stack bidiStack;
    /**
     * The range most recently produced; getRange returns it, and pushStory makes it the root of a
     * newly entered story.
     */
    private DocumentRange currentRange;
    /**
     * Layout range of the last end-of-section paragraph converted; the header/footer pass uses it
     * as the story root, so headers and footers hang off the section just laid out.
     */
    private DocumentRange sectionEndRange;
    /**
     * Field starts and separators, plus OLE data states and form field states, are pushed here;
     * finishField pops a separator and then its start.
     */
    private Stack fieldStack;
    /**
     * One-shot flag set by pushStory for stories other than 1; the next syncStory clears it and
     * keeps the story range that pushStory chose instead of overwriting it with the current range.
     */
    private boolean skipStorySync;
    /**
     * True during the second visit of a section, when bodies are skipped and headers and footers
     * are laid out instead.
     */
    private boolean processingHeadersFooters;
    private DocumentRange storyRoot;
    /**
     * Ranges split from a single node, returned one per moveNext call; pendingIndex is the next
     * one to hand out.
     */
    private ArrayList pendingRanges;
    /**
     * LayoutState snapshots of the outer story, pushed by pushStory and restored by popStory.
     */
    private Stack storyStack;
    private Document document;
    /**
     * Gets exactly one entry for every structure tag, row tag or cell tag entered, null when the
     * tag yields no range of its own, so each exit pops the entry of its own entry; a non-empty
     * stack is passed on as the nested-tag flag when text is split.
     */
    private Stack tagStack = new Stack();
    /**
     * commentCount numbers every comment; commentNumber counts only non-simple ones;
     * commentGroupNumber and lastCommentId let consecutive comments sharing a negative id share
     * one group number.
     */
    private int commentGroupNumber;
    private BookmarkTable bookmarks;
    private TextState textState;
    private int storyType;
    private Stack nestedTables;
    private int commentCount;
    /**
     * A single object that setCurrentRange refreshes with the story context in force, returned to
     * callers by getLayoutState.
     */
    private LayoutState layoutState;
    /**
     * Result of the last walker move; once it is false, moveNext returns false.
     */
    private boolean hasMore;
    private Stack textStateStack;
    private int pendingIndex;
    /**
     * Can be replaced inside advance by the tracker's refreshed or fallback walker, so always
     * reach the cursor through getCursor rather than caching it.
     */
    private TreeWalker walker;
    /**
     * Created only when tracking is enabled in the options; every use checks it for null.
     */
    private LayoutTracker tracker;
    private TableMapper tableMap;
    private LayoutOptions options;
    private int commentNumber;
    private DocumentRange storyRange;
    private ElementConverter converter;
    /**
     * Only the constructor that takes a DocumentLayout assigns this; emitRange, reached through
     * addFormField, calls it.
     */
    private LayoutHelper layoutHelper;
    private NodeElementBuilder elementBuilder;
    private int lastCommentId;

    /**
     * Looks at the node itself when it is an Office_Math node, otherwise at its parent when that
     * parent is one, and returns that math object's display-mode flag. For example, a text range
     * whose parent is display-mode math yields true, and a node outside any math yields false.
     */
    private static boolean containsMath(DocumentObject node)
    {
        if (node.getDocumentObjectType() == DocumentObjectType.Office_Math)
        {
            return ((OfficeMath)node).isDisplayMode();
        }
        else if (isOfficeMathNode(node))
        {
            return containsMath(node.getParent());
        }
        return false;
    }
    /**
     * Removes split columns first, then folds horizontal merges into column spans row by row.
     * Trace for a row [Start, Continue, Continue, None] with spans of 1: the first cell becomes
     * the merge start and is reset to None, the next two each add 1 to its span and are removed,
     * leaving span 3, and the None cell clears the merge start.
     */
    private void arrangeAllRows(Table table)
    {
        arrangeSplitCells(table);
        int rowCount = table.getRows().getCount();
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
        {
            TableRow row = table.getRows().get(rowIndex);
            TableCell mergeStart = null;
            for (int cellIndex = 0; cellIndex < row.getCells().getCount(); cellIndex++)
            {
                TableCell cell = row.getCells().get(cellIndex);
                CellFormat format = cell.getCellFormat();
                CellFormat previousFormat = cellIndex > 0 ? row.getCells().get(cellIndex - 1).getCellFormat() : null;
                // A Continue cell with span 1 counts as a start when it opens the row or follows
                // an unmerged cell, so a merge that lacks a Start cell is still folded.
                if (format.getColumnSpan() == 1 && (format.getHorizontalMerge() ==
                        CellMerge.Start || format.getHorizontalMerge() == CellMerge.Continue && (previousFormat ==
                        null || previousFormat != null && previousFormat.getHorizontalMerge() == CellMerge.None)))
                {
                    mergeStart = cell;
                    if (mergeStart != null)
                    {
                        mergeStart.getCellFormat().setHorizontalMerge(CellMerge.None);
                    }
                }
                else if (format.getHorizontalMerge() == CellMerge.Continue && mergeStart != null)
                {
                    // The span grows on the start cell; the loop index is then stepped back
                    // because removing this cell shifts the following cells left, and the loop
                    // increment must land on the same index again.
                    CellFormat startFormat = mergeStart.getCellFormat();
                    startFormat.setColumnSpan((short)(mergeStart.getCellFormat().getColumnSpan() + 1));
                    cellIndex--;
                    cell.removeFromRow();
                }
                else if (format.getHorizontalMerge() == CellMerge.None || format.getHorizontalMerge() ==
                        CellMerge.Start)
                {
                    // A new Start that already spans several columns, or an unmerged cell, ends
                    // the current merge, so a later Continue is not folded into the old start.
                    mergeStart = null;
                }
            }
        }
    }
    /**
     * Only ranges of the one kind tested here are checked; the table is found as the nearest Table
     * ancestor of the cursor node, and its first row's cell spacing and the range's grid are
     * inspected.
     */
    private void checkTableWarnings(LayoutRange range)
    {
        if ((range.getKind() != 21595))
        {
            return;
        }
        Table table = (Table)(getCursor().getNode().getAncestor(DocumentObjectType.Table));
        if (table.getFirstRow().getRowFormat().getCellSpacing() != 0.0F)
        {
            warn("Cell spacing is not supported. The table will be rendered without cell spacing.", table);
        }
        if ((range.getGrid().hasAutoWidth() || range.getGrid().getColumnCount() <= 0))
        {
            warn("Table column widths may need to be calculated. Rendered column widths could differ.", table);
        }
    }

    /**
     * The delegated constructor has already run reset and positioned the walker before storyType
     * is assigned here.
     */
    public DocumentLayoutIterator(ICompositeObject node, LayoutOptions options, LayoutContext context,
            BookmarkTable bookmarks, int storyType)
    {
        this(node, options, context, bookmarks);
        this.storyType = storyType;
    }

    public DocumentLayoutIterator(Document document, LayoutOptions options, LayoutContext context,
            BookmarkTable bookmarks)
    {
        this((ICompositeObject)document, options, context, bookmarks);
    }

    /**
     * layoutHelper is set after delegation; it is what emitRange adds ranges to.
     */
    public DocumentLayoutIterator(Document document, DocumentLayout documentLayout)
    {
        this((ICompositeObject)document, documentLayout.getOptions(), documentLayout.getContext(),
                documentLayout.getBookmarks());
        layoutHelper = documentLayout.getLayoutHelper();
    }

    /**
     * The stacks, converter and tracker are built before the walker and before reset, because
     * reset calls advance, which consults the tracker and moves the walker.
     */
    private DocumentLayoutIterator(ICompositeObject node,
        LayoutOptions options,
        LayoutContext context,
        BookmarkTable bookmarks)
    {
        fieldStack = new Stack();
        storyStack = new Stack();
        layoutState = new LayoutState(null, 1, null);
        textStateStack = new Stack();
        bidiStack = new Stack();
        lastCommentId = -1;
        nestedTables = new Stack();
        tableMap = new TableMapper();
        document = node.getDocument();
        this.options = options;
        this.bookmarks = bookmarks;
        converter = new ElementConverter(document, this.options, context);
        elementBuilder = new NodeElementBuilder(null);
        if (this.options.getFeatures().isTrackingEnabled())
        {
            tracker = new LayoutTracker(document, this.options);
        }
        // The walk spans from the given node to that same node.
        walker = new TreeWalker(new Span((DocumentObject)node, (DocumentObject)node));
        reset();
    }
    // Layout warnings are not reported.
    private void warn(String message, Object reference)
    {
    }
    /**
     * Resumes layout from an existing range: text state is built over the given node span, and the
     * story context is restored from that range before the next range is produced.
     */
    public DocumentLayoutIterator(Span nodes, DocumentRange first)
    {
        fieldStack = new Stack();
        storyStack = new Stack();
        layoutState = new LayoutState(null, 1, null);
        textStateStack = new Stack();
        bidiStack = new Stack();
        lastCommentId = -1;
        nestedTables = new Stack();
        tableMap = new TableMapper();
        document = nodes.getFirst().getNode().getDocument();
        options = first.getOptions();
        bookmarks = first.getPageLayout().getBookmarks();
        converter = new ElementConverter(document, options,
                                   first.getPageLayout().getContext());
        elementBuilder = new NodeElementBuilder(first);
        walker = new TreeWalker(nodes);
        textState = new TextState(new TextItemSource(nodes, options));
        reset();
        // An iterator positioned on the starting range decides the initial current range: the
        // range itself when it is a story root, otherwise null.
        RangeIterator ranges = first.getOwner().getRanges().iterator();
        ranges.seekTo(first);
        currentRange = ranges.isStoryRoot() ? (DocumentRange)ranges.getCurrent() : null;
        // An owner that is a PageFormatter means the walk resumes inside the header/footer pass.
        processingHeadersFooters = first.getOwner() instanceof PageFormatter;
        initStory(first);
        // TOC mode is switched back on when first.findField reports a TOC field for the starting
        // range, so text laid out after the resume keeps TOC formatting.
        converter.getSpanOptions().setTocActive(first.findField(false, FieldType.Field_TOC) != null);
    }
    /**
     * Picks the story root from the owner's story type: none for 1, the layout root of the
     * resolved header/footer for 2 and 3, of the comment for 4, the shape root for 5, and for any
     * other value the story root of the first frame in the owning page formatter's body.
     */
    private void initStory(DocumentRange first)
    {
        storyType = first.getOwner().getStoryType();
        switch (storyType)
        {
        case 1:
            storyRoot = null;
            break;

        case 2:
        case 3:
            storyRoot = ((HeaderFooterLayout)(resolveStoryRange(first))).getLayoutRoot();
            break;

        case 4:
            storyRoot = ((CommentLayout)(resolveStoryRange(first))).getLayoutRoot();
            break;

        case 5:
            storyRoot = ((ShapeLayout)(first.getOwner())).getShapeRoot();
            break;

        default:
            storyRoot = ((ColumnFrame)(((PageFormatter)(first.getOwner())).getPageContent().getBody()
                    .getFirstFrame())).getStoryRoot();
            break;

        }
    }
    /**
     * Returns the story layout of the range's own layout element when it has one; otherwise it
     * positions an iterator on the range and checks the iterator's current range for a layout
     * element, returning null when none is found.
     */
    private static StoryLayout resolveStoryRange(DocumentRange range)
    {
        if (range.getLayoutElement() != null)
        {
            return range.getLayoutElement().getStoryLayout();
        }
        RangeIterator ranges = range.getOwner().getRanges().iterator();
        ranges.seekTo(range);
        while (ranges.hasNext())
        {
            DocumentRange next = (DocumentRange)ranges.getCurrent();
            if (next.hasLayoutElement())
            {
                return next.getLayoutElement().getStoryLayout();
            }
        }
        return null;
    }
    /**
     * Rewinds the walker and takes one step by node so the cursor sits on the first node, then
     * restarts comment numbering; the stacks and any pending ranges are left as they are.
     */
    public void reset()
    {
        walker.reset();
        hasMore = advance(true);
        commentCount = 0;
        commentNumber = 0;
        commentGroupNumber = 0;
    }
    public Object getCurrent()
    {
        return getRange();
    }
    public DocumentRange getRange()
    {
        return currentRange;
    }
    public ElementConverter getConverter()
    {
        return converter;
    }
    /**
     * syncStory runs first so the story range catches up with the range returned last time. Queued
     * split ranges are returned before the walk resumes. The loop then calls handlers until one
     * produces a range (true) or the walker runs out.
     */
    public boolean moveNext()
    {
        syncStory();
        if (nextPendingRange())
        {
            return true;
        }
        boolean handled = false;
        boolean result = true;
        while (!handled)
        {
            if (!hasMore)
            {
                return false;
            }
            switch (getCursor().getNode().getDocumentObjectType())
            {
            case Text_Range:
            case Special_Char:
            case Ruby:
                handled = processTextRange();
                break;

            case Merge_Field:
                handled = processMergeField();
                break;

            case Text_Form_Field:
            case Drop_Down_Form_Field:
            case Check_Box:
                handled = processFormField();
                break;

            case Symbol:
                handled = processSymbol();
                break;

            case Break:
                handled = processBreak();
                break;

            case Field:
            case Seq_Field:
            case TOC:
                handled = processFieldPlaceholder();
                break;

            case Office_Math:
                handled = processOfficeMathObject();
                break;

            case Smart_Tag:
                handled = processSmartTag();
                break;

            case Ole_Object:
                handled = processOleObject();
                break;

            case Shape:
            case Text_Box:
            case Picture:
            case Shape_Group:
                handled = processShape();
                break;

            case Paragraph:
                handled = processParagraph();
                break;

            case Table:
                handled = processTable();
                break;

            case Table_Row:
                handled = processTableRow();
                break;

            case Table_Cell:
                handled = processTableCell();
                break;

            case Structure_Document_Tag:
                handled = processStructureTag();
                break;

            case Structure_Document_Tag_Inline:
                handled = processStructureInline();
                break;

            case Structure_Document_Tag_Row:
                handled = processStructureRow();
                break;

            case Structure_Document_Tag_Cell:
                handled = processStructureCell();
                break;

            case Bookmark_Start:
                handled = processBookmarkStart();
                break;

            case Bookmark_End:
                handled = processBookmarkEnd();
                break;

            case Footnote:
                handled = processFootnote();
                break;

            case Comment:
                handled = processComment();
                break;

            case Document:
                handled = processDocumentEnd();
                // Leaving the document ends the iteration.
                result = !handled;
                break;

            case Header_Footer:
                handled = processHeaderFooter();
                break;

            case Body:
                handled = processBody();
                break;

            case Section:
                handled = processSection();
                break;

            case Sub_Document:
                handled = processSubDocument();
                break;

            case System:
                handled = processSystem();
                break;

            case Field_Mark:
                handled = processFieldMark();
                break;

            case Comment_Mark:
                handled = processCommentMarkBoundary();
                break;

            case Permission_Start:
            case Permission_End:
            case Move_From_Range_End:
            case Move_From_Range_Start:
            case Move_To_Range_End:
            case Move_To_Range_Start:
                // Permission and move-range markers produce no range; the walker just steps past
                // them.
                handled = finishItem();
                break;

            default:
                // Any node type not listed stops the iteration with an IllegalStateException that
                // includes the type.
                throw new IllegalStateException(StringFormatter.format(StringDecoder.decodeXor(""),
                                                getCursor().getNode().getDocumentObjectType()));
            }
        }
        return result;
    }
    /**
     * Both branches only step past the node, so system nodes produce no range.
     */
    private boolean processSystem()
    {
        return getCursor().isEntering() && getCursor().getNode() instanceof SystemObject ?
                processSkip() : finishItem();
    }
    private boolean processSmartTag()
    {
        return finishItem();
    }
    private boolean processOfficeMathObject()
    {
        return processOfficeMath(false);
    }
    /**
     * Entering a comment mark yields a comment element range; leaving it only advances.
     */
    private boolean processCommentMarkBoundary()
    {
        if (getCursor().isEntering())
        {
            CommentElement element = (CommentElement)(converter.convert(getCursor().getNode()));
            return enterRange(element);
        }
        return finishItem();
    }
    private boolean processSubDocument()
    {
        return finishItem();
    }
    /**
     * When field updating is enabled the field is updated before layout, so the laid-out result
     * reflects the current value.
     */
    private boolean processFieldPlaceholder()
    {
        Field field = TypeCast.as(getCursor().getNode(), Field.class);
        if (field != null && options.getFieldOptions().isEnabled())
        {
            field.update();
        }
        return processField(true);
    }
    private boolean processFieldRange()
    {
        return processField(false);
    }
    /**
     * A Field cursor with a positive offset means the walk resumed inside the field's text: the
     * text from the offset on becomes a new text range that is split like ordinary text. For
     * example, field text of length 10 at offset 4 gives a 6-character range starting at 4.
     * Otherwise the node, or a TOC's underlying field, is converted to a field state.
     */
    private boolean processField(boolean unused)
    {
        if (getCursor().getNode() instanceof Field && getCursor().getOffset() > 0)
        {
            Field field = TypeCast.as(getCursor().getNode(), Field.class);
            String fieldText = field.getFieldText();
            TextRange remainder = field.createTextRange(getCursor().getOffset(),
                    fieldText.length() - getCursor().getOffset(), false);
            return processTextItem(remainder);
        }
        FieldState state;
        if (getCursor().getNode() instanceof TableOfContent)
        {
            TableOfContent toc = (TableOfContent)(getCursor().getNode());
            state = (FieldState)(converter.convert(toc.getTocField()));
        }
        else
        {
            state = (FieldState)(converter.convert(getCursor().getNode()));
        }
        // A TOC field start turns TOC mode on and a hyperlink field start turns hyperlink mode on;
        // the separator mark of a hyperlink field turns it off, so the flag covers the span from
        // the field start to its separator.
        if (state.getNode().getDocumentObjectType() == DocumentObjectType.Field)
        {
            switch (((Field)(state.getNode())).getType())
            {
            case Field_TOC:
                converter.getSpanOptions().setTocActive(true);
                break;

            case Field_Hyperlink:
                converter.getSpanOptions().setHyperlinkActive(true);
                break;

            default:
                break;
            }
        }
        else if (state.getNode().getDocumentObjectType() == DocumentObjectType.Field_Mark &&
                isHyperlinkField(TypeCast.as(state.getNode(), FieldMark.class)) &&
                ((FieldMark)(state.getNode())).getType() == FieldMarkType.Field_Separator)
        {
            converter.getSpanOptions().setHyperlinkActive(false);
        }
        // Separators are pushed as well, which is why finishField may pop twice.
        fieldStack.push(state);
        return enterRange(state);
    }
    /**
     * Same conversion and mode switching as processField, but through convertChecked, which may
     * throw; the state is neither pushed nor entered.
     */
    private FieldState convertFieldChecked() throws Exception
    {
        FieldState state = (FieldState)(converter.convertChecked(getCursor().getNode()));
        if (state.getNode().getDocumentObjectType() == DocumentObjectType.Field)
        {
            switch (((Field)(state.getNode())).getType())
            {
            case Field_TOC:
                converter.getSpanOptions().setTocActive(true);
                break;

            case Field_Hyperlink:
                converter.getSpanOptions().setHyperlinkActive(true);
                break;

            default:
                break;
            }
        }
        else if (state.getNode().getDocumentObjectType() == DocumentObjectType.Field_Mark &&
                isHyperlinkField(TypeCast.as(state.getNode(), FieldMark.class)) &&
                ((FieldMark)(state.getNode())).getType() == FieldMarkType.Field_Separator)
        {
            converter.getSpanOptions().setHyperlinkActive(false);
        }
        return state;
    }
    /**
     * Pairs the end mark with what is on the field stack. With [start, separator] on top, the
     * separator is attached to the end and then the start is popped and attached; without a
     * separator only the start is popped. Only TOC mode is cleared here; hyperlink mode is left to
     * the separator.
     */
    private boolean finishField()
    {
        FieldState end = (FieldState)(converter.convert(getCursor().getNode()));
        FieldState start = (FieldState)(fieldStack.pop());
        if (start.getNode() instanceof FieldMark && TypeCast.as(start.getNode(), FieldMark.class).getType() ==
                FieldMarkType.Field_Separator)
        {
            end.setSeparator(start);
            start = (FieldState)(fieldStack.pop());
        }
        end.setEnd(start);
        if (start.getFieldType() == FieldType.Field_TOC)
        {
            converter.getSpanOptions().setTocActive(false);
        }
        return enterRange(end);
    }
    /**
     * Scans earlier siblings from nearest to farthest; the first text form field or field found
     * decides, other node types are passed over, and false is returned when the parent holds
     * neither before this mark.
     */
    private boolean isHyperlinkField(FieldMark fieldMark)
    {
        DocumentObject sibling = fieldMark;
        while ((sibling = (DocumentObject)sibling.getPreviousSibling()) != null)
        {
            if (sibling.getDocumentObjectType() == DocumentObjectType.Text_Form_Field)
            {
                return ((TextFormField)(sibling)).getType() == FieldType.Field_Hyperlink;
            }
            else if (sibling.getDocumentObjectType() == DocumentObjectType.Field)
            {
                return ((Field)(sibling)).getType() == FieldType.Field_Hyperlink;
            }
        }
        return false;
    }
    /**
     * A merge field with an end mark is handled as a field, so its marks balance the field stack;
     * one without is laid out as plain text.
     */
    private boolean processMergeField()
    {
        MergeField mergeField = (MergeField)(getCursor().getNode());
        return mergeField.getEnd() != null ? processField(true) : processTextRangeItem();
    }
    /**
     * Children of math that is not display mode only advance, since their inline math container is
     * laid out as one element. Leaving a math node also only advances. A top-level math node that
     * is not display mode reaches the conversion as a whole.
     */
    private boolean processOfficeMath(boolean unused)
    {
        boolean displayMath = containsMath(getCursor().getNode());
        if (displayMath == false && isOfficeMathNode(getCursor().getNode()))
        {
            return finishItem();
        }
        if (getCursor().isExiting())
        {
            return finishItem();
        }
        DocumentObject node = getCursor().getNode();
        if (isOfficeMathRoot(node) && displayMath)
        {
            // Wrap the node in a copy of its math container so it is laid out on its own.
            OfficeMath container = (OfficeMath)(node.getParent().deepClone());
            container.appendChild(node.deepClone());
            container.setMathParent(node.getParent().getParent());
            node = container;
        }
        // skipNode stops the walker from descending into the math children, which the converted
        // element already covers.
        LayoutElement element = (LayoutElement)(converter.convert(node));
        warnTextWrap(element.getShapeProps().getWrapFormat());
        walker.getCursor().skipNode();
        return enterRange((DocumentRange) element);
    }
    /**
     * Page breaks are split using the page-break marker and other breaks using their own break
     * text. The walker is advanced past the break before the first piece is returned; later pieces
     * come out of following moveNext calls. A null split produces no range.
     */
    private boolean processBreak()
    {
        Break breakItem = TypeCast.as(getCursor().getNode(), Break.class);
        if (breakItem.isPageBreak())
        {
            setPendingRanges(converter.splitText(breakItem.getParagraphItem(), BreakKinds.PAGE,
                                           hasNestedTags()));
        }
        else
        {
            setPendingRanges(converter.splitText(breakItem.getParagraphItem(), breakItem.getBreakText(),
                                           hasNestedTags()));
        }
        if (pendingRanges == null)
        {
            return finishItem();
        }
        finishItem();
        return nextPendingRange();
    }
    private boolean processSkip()
    {
        return finishItem();
    }
    private boolean processOleObject()
    {
        DocOleObject oleObject = (DocOleObject)(getCursor().getNode());
        FieldState state = (FieldState)(converter.convert(oleObject.getOleData()));
        fieldStack.push(state);
        return enterRange(state);
    }
    /**
     * On entry a removed comment is skipped with its subtree. Otherwise its label paragraph is
     * queued first and story 4 is entered with the comment as root, so the next moveNext keeps the
     * new story range (skipStorySync) and then returns the label pieces. On exit the outer story
     * is restored.
     */
    private boolean processComment()
    {
        if (getCursor().isEntering())
        {
            CommentElement element = (CommentElement)(converter.convert(getCursor().getNode()));
            if (element.getFormat().isRemoved())
            {
                getCursor().skipNode();
                return finishItem();
            }
            if (tracker != null)
            {
                tracker.onComment(element, ((Comment)(getCursor().getNode())));
            }
            addCommentParagraph(element);
            return enterStory(element, 4);
        }
        warn("Comments are partially supported. Appearance and position could be different.",
                getCursor().getNode());
        popStory();
        return finishItem();
    }
    /**
     * Builds a detached paragraph styled with the comment-text style when that is a paragraph
     * style. Each label part becomes a bold text range, with the style's font sizes when the style
     * exists, is appended to the paragraph and split; every resulting range is marked generated.
     * Three label parts give at least three text ranges.
     */
    private void addCommentParagraph(CommentElement comment)
    {
        String[] labels = buildCommentLabel(comment);
        Document ownerDocument = getCursor().getNode().getDocument();
        Paragraph paragraph = new Paragraph(ownerDocument);
        Style style = ownerDocument.getStyles().findStyle(StyleNames.COMMENT_TEXT, false);
        if (style instanceof ParagraphStyle)
        {
            paragraph.applyParagraphStyle(TypeCast.as(style, ParagraphStyle.class));
        }
        setPendingRanges(new ArrayList());
        for (String label : labels)
        {
            TextRange textRange = new TextRange(getCursor().getNode().getDocument(), label,
                    new CharacterFormat(getCursor().getNode().getDocument()));
            textRange.getCharacterFormat().setBold(true);
            if (style != null)
            {
                textRange.getCharacterFormat().setFontSize(style.getCharacterFormat().getFontSize());
                textRange.getCharacterFormat().setFontSizeBidi(style.getCharacterFormat().getFontSizeBidi());
            }
            paragraph.appendChild(textRange);
            msArrayList.addRange(pendingRanges, converter.splitText(textRange, label, false));
        }
        Iterator ranges = pendingRanges.iterator();
        while (ranges.hasNext())
        {
            DocumentRange range = (DocumentRange)(ranges.next());
            range.setGenerated(true);
        }
    }
    /**
     * Assigns ids 1, 2, 3 and so on in visiting order; simple comments get the header label, the
     * others the author-based label.
     */
    private String[] buildCommentLabel(CommentElement comment)
    {
        Comment node = (Comment)(getCursor().getNode());
        comment.setId(++commentCount);
        return comment.isSimple() ? buildCommentHeader(node) : buildCommentText(comment);
    }
    /**
     * Without a tracker the revision info has no revision, so the revision comment prefix is used;
     * a deletion revision gives the deleted-comment prefix and any other revision type throws. The
     * result is the prefix, a colon and a space.
     */
    private String[] buildCommentHeader(Comment comment)
    {
        RevisionInfo revisionInfo = tracker != null ? tracker.getRevisionInfo(comment) : new RevisionInfo(null);
        String label = "";
        if (revisionInfo.getRevision() != null)
        {
            if (revisionInfo.getRevision().getType() == EditRevisionType.Deletion)
            {
                label = LookupTables.deletedCommentPrefix();
            }
            else
            {
                throw new UnsupportedOperationException(MessageStrings.decodeXor(""));
            }
        }
        else
        {
            label = LookupTables.revisionCommentPrefix();
        }
        return new String[]{ label, ":", " " };
    }
    /**
     * commentNumber counts only the comments that reach this method, so the number shown skips
     * simple comments.
     */
    private String[] buildCommentText(CommentElement comment)
    {
        commentNumber++;
        String suffix = commentLabel();
        return new String[]{ StringFormatter.format(MessageStrings.decodeXor(""), LookupTables.commentPrefix(),
                comment.getAuthor(), commentNumber, suffix), ":", " " };
    }
    /**
     * The id comes from the end mark when there is one, else from the comment format. Non-negative
     * ids get an empty suffix. For negative ids, the first comment with a new id stores the
     * current number as the group number and later ones with the same id reuse it. Ids -2, -2, -3
     * at numbers 1, 2, 3 give groups 1, 1, 3.
     */
    private String commentLabel()
    {
        Comment comment = (Comment)(getCursor().getNode());
        int commentId = comment.getCommentMarkEnd() == null ? comment.getFormat().getCommentId() :
                 comment.getCommentMarkEnd().getCommentId();
        if (commentId >= 0)
        {
            return "";
        }
        if (lastCommentId != commentId)
        {
            lastCommentId = commentId;
            commentGroupNumber = commentNumber;
        }
        return StringFormatter.format(StringDecoder.decodeXor(""), commentGroupNumber);
    }
    /**
     * The story type for the footnote's content is derived from its footnote type; leaving the
     * footnote restores the outer story.
     */
    private boolean processFootnote()
    {
        if (getCursor().isEntering())
        {
            return enterStory(converter.convert(getCursor().getNode()),
                    LayoutUtil.footnoteStoryType(((Footnote)(getCursor().getNode())).getFootnoteType()));
        }
        popStory();
        return finishItem();
    }
    /**
     * During the header/footer pass the body is skipped with its subtree; in the normal pass
     * entering a body returns to story 1 with no root.
     */
    private boolean processBody()
    {
        if (getCursor().isEntering())
        {
            if (processingHeadersFooters)
            {
                getCursor().skipNode();
            }
            else
            {
                storyType = 1;
                storyRoot = null;
            }
        }
        return finishItem();
    }
    /**
     * A section is left twice. The first time the main story is pushed, the header/footer flag set
     * and the cursor sent back down into the section. The second time the story is popped, the
     * flag cleared and the walk moves past the section.
     */
    private boolean processSection()
    {
        if ((getCursor().isExiting() == false))
        {
            TypeCast.as(getCursor().getNode(), Section.class).markSectionStart();
        }
        else if (processingHeadersFooters)
        {
            popStory();
            processingHeadersFooters = false;
        }
        else
        {
            // The section is visited again to lay out its headers and footers.
            pushStory(1);
            processingHeadersFooters = true;
            getCursor().descend();
        }
        return finishItem();
    }
    /**
     * Header/footer nodes are skipped in the normal pass. In the header/footer pass they take a
     * story type derived from their kind and the last section-end range as root, and a watermark,
     * if present, is returned as their first range. Leaving one returns to story 1.
     */
    private boolean processHeaderFooter()
    {
        int headerFooterType = LayoutUtil.headerFooterStoryType(((HeaderFooter)(getCursor().getNode())).getStoryKind());
        if (getCursor().isEntering())
        {
            if (!processingHeadersFooters)
            {
                getCursor().skipNode();
            }
            else
            {
                storyRange = null;
                storyType = headerFooterType;
                storyRoot = sectionEndRange;
                if (processWatermark())
                {
                    return true;
                }
            }
        }
        else
        {
            storyRange = null;
            storyType = 1;
            storyRoot = null;
        }
        return finishItem();
    }
    /**
     * No range is produced when there is no watermark, its type is No_Watermark, or the shape does
     * not convert. Flag 1 is set when the header/footer's first child is a table, else 0, and the
     * element is anchored at the watermark's position.
     */
    private boolean processWatermark()
    {
        HeaderFooter headerFooter = TypeCast.as(getCursor().getNode(), HeaderFooter.class);
        if ((headerFooter.getWatermark() == null) ||
                headerFooter.getWatermark().getType() == WatermarkType.No_Watermark)
        {
            return false;
        }
        ShapeBase shape = headerFooter.getWatermark().createShape(1024, true);
        LayoutElement element = (LayoutElement)(converter.convert(shape));
        if (element == null)
        {
            return false;
        }
        element.setFlags(headerFooter.getFirstChild() instanceof Table ? 1 : 0);
        element.getShapeProps().setAnchored(true);
        element.getShapeProps().setPositionOffset(headerFooter.getWatermark().getPosition());
        return enterRange((DocumentRange) element);
    }
    /**
     * Hidden DrawingML shapes are skipped with their subtree. A group shape opens story 5 on
     * entry, so its child shapes are laid out inside it, and closes it on exit; other shapes
     * produce a range on entry and only advance on exit.
     */
    private boolean processShape()
    {
        ShapeBase shape = (ShapeBase)(getCursor().getNode());
        if (DocumentObjectType.Shape == getCursor().getNode().getDocumentObjectType() &&
                shape.isDrawingML())
        {
            warn("DrawingML shapes are not fully supported. Object could be rendered differently.",
                    getCursor().getNode());
            if (shape.isHidden())
            {
                getCursor().skipNode();
                return finishItem();
            }
        }
        boolean isGroup = shape.isComposite() && shape.isGroup();
        if (getCursor().isExiting())
        {
            if (isGroup)
            {
                popStory();
            }
            return finishItem();
        }
        LayoutElement element = (LayoutElement)(converter.convert(getCursor().getNode()));
        warnTextWrap(element.getShapeProps().getWrapFormat());
        if (isGroup)
        {
            return enterStory((DocumentRange) element, 5);
        }
        return enterRange((DocumentRange) element);
    }
    /**
     * Checks run only on entry, only for wrapped objects, and not for objects whose container is a
     * floating shape. The column-relative check reads the nearest paragraph ancestor's left
     * indent, but only inside a table cell.
     */
    private void warnTextWrap(WrapFormat wrapFormat)
    {
        if (getCursor().isEntering() == false)
        {
            return;
        }
        if ((getCursor().getNode().getContainer() != null) &&
                getCursor().getNode().getContainer().getDocumentObjectType() == DocumentObjectType.Shape &&
                ((ShapeObject)(getCursor().getNode().getContainer())).isFloating())
        {
            return;
        }
        if (!wrapFormat.isWrapped())
        {
            return;
        }
        switch (wrapFormat.getWrapType())
        {
        case Through:
            warn("There are known issues with \"Through\" text wrapping type. Wrapped content could be rendered differently.",
                    getCursor().getNode());
            break;

        case Tight:
            warn("There are known issues with \"Tight\" text wrapping type. Wrapped content could be rendered differently.",
                    getCursor().getNode());
            break;

        default:
            break;
        }
        if (wrapFormat.getHorizontalRelative() == RelativeHorizontalPosition.Column &&
                (getCursor().getNode().getAncestor(DocumentObjectType.Table_Cell) != null) &&
                ((Paragraph)(getCursor().getNode().getAncestor(DocumentObjectType.Paragraph))).getFormat().getLeftIndent() <
                0.0F)
        {
            warn("Combination of paragraph indents and relative position of the nested floating object could result in unexpected rendered position.",
                    getCursor().getNode());
        }
    }
    private static boolean isOfficeMathNode(DocumentObject node)
    {
        return node != null && (node.getParent() != null) &&
                node.getParent().getDocumentObjectType() == DocumentObjectType.Office_Math;
    }
    /**
     * True for a math child whose parent is not itself inside math, the top level of a math tree.
     */
    private static boolean isOfficeMathRoot(DocumentObject node)
    {
        return isOfficeMathNode(node) && !isOfficeMathNode(node.getParent());
    }
    /**
     * Data binding is updated before conversion. Non-standard tags push null so the exit still
     * pops its own entry. Standard tags yield a start range (role 2) on entry and an end range
     * (role 3) on exit, linked to each other.
     */
    private boolean processStructureTag()
    {
        updateStructureDocument();
        StructureDocumentTag tag = (StructureDocumentTag)(getCursor().getNode());
        if (tag.getKind() != TagKind.Standard)
        {
            tag = null;
        }
        if (getCursor().isEntering())
        {
            if (tag == null)
            {
                tagStack.push(null);
                return finishItem();
            }
            TagElement start = (TagElement)(converter.convert(tag));
            start.setRole(2);
            tagStack.push(start);
            return enterRange(start);
        }
        TagElement start = (TagElement)(tagStack.pop());
        if (start == null)
        {
            return finishItem();
        }
        TagElement end = (TagElement)(converter.convert(tag));
        end.setRole(3);
        end.link(start);
        start.link(end);
        return enterRange(end);
    }
    private void updateStructureDocument()
    {
        if (getCursor().getNode() instanceof IStructureDocument)
        {
            TypeCast.as(getCursor().getNode(), IStructureDocument.class).updateDataBinding();
        }
    }
    /**
     * Same pairing as block tags but without a binding update here, since paragraph entry already
     * updated inline tag bindings.
     */
    private boolean processStructureInline()
    {
        StructureDocumentTagInline tag = (StructureDocumentTagInline)(getCursor().getNode());
        if (tag.getKind() != TagKind.Standard)
        {
            tag = null;
        }
        if (getCursor().isEntering())
        {
            if (tag == null)
            {
                tagStack.push(null);
                return finishItem();
            }
            TagElement start = (TagElement)(converter.convert(tag));
            start.setRole(2);
            tagStack.push(start);
            return enterRange(start);
        }
        TagElement start = (TagElement)(tagStack.pop());
        if (start == null)
        {
            return finishItem();
        }
        TagElement end = (TagElement)(converter.convert(tag));
        end.setRole(3);
        end.link(start);
        start.link(end);
        return enterRange(end);
    }
    /**
     * A row tag whose first child is another row tag acts as a wrapper and pushes null; otherwise
     * the tag itself is pushed and the node is handled like a table row.
     */
    private boolean processStructureRow()
    {
        StructureDocumentTagRow row = (StructureDocumentTagRow)(getCursor().getNode());
        if (row.getFirstChild() instanceof StructureDocumentTagRow)
        {
            row = null;
        }
        if (getCursor().isEntering())
        {
            if (row == null)
            {
                tagStack.push(null);
                return finishItem();
            }
            tagStack.push(row);
            return processTableRow();
        }
        DocumentObject start = (DocumentObject)(tagStack.pop());
        if (start == null)
        {
            return finishItem();
        }
        return processTableRow();
    }
    /**
     * Mirrors the row tag handling: wrapper cell tags push null, others push themselves and are
     * handled like table cells.
     */
    private boolean processStructureCell()
    {
        StructureDocumentTagCell cell = (StructureDocumentTagCell)(getCursor().getNode());
        if (cell.getFirstChild() instanceof StructureDocumentTagCell)
        {
            cell = null;
        }
        if (getCursor().isEntering())
        {
            if (cell == null)
            {
                tagStack.push(null);
                return finishItem();
            }
            tagStack.push(cell);
            return processTableCell();
        }
        DocumentObject start = (DocumentObject)(tagStack.pop());
        if (start == null)
        {
            return finishItem();
        }
        return processTableCell();
    }
    /**
     * Updates the tag's own binding before those of its nested inline tags, depth first over all
     * children.
     */
    private void updateInlineBindings(StructureDocumentTagInline sdtInline)
    {
        if (sdtInline != null)
        {
            sdtInline.updateDataBinding();
            for (int index = 0; index < sdtInline.getChildObjects().getCount(); index++)
            {
                DocumentObject child = sdtInline.getChildObjects().get(index);
                if (child instanceof StructureDocumentTagInline)
                {
                    updateInlineBindings(TypeCast.as(child, StructureDocumentTagInline.class));
                }
            }
        }
    }
    /**
     * The tag's own binding is updated before any nested cell tag's.
     */
    private void updateCellBindings(StructureDocumentTagCell sdtCell)
    {
        if (sdtCell != null)
        {
            sdtCell.updateDataBinding();
            DocumentObject child;
            // Only the leading nested cell tags are updated.
            for (int index = 0; index < sdtCell.getChildObjects().getCount()
                    && (child = sdtCell.getChildObjects().get(index)) instanceof StructureDocumentTagCell; index++)
            {
                updateCellBindings(TypeCast.as(child, StructureDocumentTagCell.class));
            }
        }
    }
    private void updateRowBindings(StructureDocumentTagRow sdtRow)
    {
        if (sdtRow != null)
        {
            sdtRow.updateDataBinding();
            DocumentObject child;
            // Only the leading nested row tags are updated.
            for (int index = 0; index < sdtRow.getChildObjects().getCount()
                    && (child = sdtRow.getChildObjects().get(index)) instanceof StructureDocumentTagRow; index++)
            {
                updateRowBindings(TypeCast.as(child, StructureDocumentTagRow.class));
            }
        }
    }
    /**
     * Only direct rows that are row tags are updated; their nested row tags are handled by
     * updateRowBindings.
     */
    private void updateTableBindings(Table table)
    {
        for (int index = 0; index < table.getRows().getCount(); index++)
        {
            TableRow row = table.getRows().get(index);
            if (row instanceof StructureDocumentTagRow)
            {
                updateRowBindings(TypeCast.as(row, StructureDocumentTagRow.class));
            }
        }
    }
    /**
     * Text for text ranges is taken from the active text state; other items pass null. The walker
     * moves past the item before the first split piece is returned.
     */
    private boolean processTextItem(ParagraphBase paraItem)
    {
        setPendingRanges(converter.splitText(paraItem, getTextValue(paraItem), hasNestedTags()));
        if (pendingRanges == null)
        {
            return finishItem();
        }
        finishItem();
        return nextPendingRange();
    }
    private boolean processTextRangeItem()
    {
        return processTextItem(((TextRange)(getCursor().getNode())));
    }
    private boolean processTextRange()
    {
        return isOfficeMathNode(getCursor().getNode()) ? processOfficeMath(false) :
               processTextItem(((ParagraphBase)(getCursor().getNode())));
    }
    private boolean processSymbol()
    {
        if (isOfficeMathNode(getCursor().getNode()))
        {
            return processOfficeMath(false);
        }
        Symbol symbol = (Symbol)(getCursor().getNode());
        return processTextItem(symbol);
    }
    private boolean isTextRangeNode(DocumentObject node)
    {
        return textState != null && node.getDocumentObjectType() == DocumentObjectType.Text_Range;
    }
    /**
     * Each text range visited consumes one entry of the text state, keeping the state in step with
     * the paragraph's text ranges in document order; null is returned when there is no state or
     * the node is not a text range.
     */
    private String getTextValue(DocumentObject node)
    {
        String text = isTextRangeNode(node) ? textState.getCurrent() : null;
        if (text != null)
        {
            textState.moveNext();
        }
        return text;
    }
    /**
     * Scans each column from index 1 by the first row's cell count and collects its cells down the
     * rows while they are Continue. The first row whose cell in that column is not Continue drops
     * the column's list and ends that column's scan, so a column stays collected only when every
     * row continues there.
     */
    private void arrangeSplitCells(Table table)
    {
        Hashtable columns = new Hashtable<>();
        int cellCount = table.getRows().get(0).getCells().getCount();
        for (int column = 1; column < cellCount; column++)
        {
            int rowCount = table.getRows().getCount();
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
            {
                TableCell cell = table.getRows().get(rowIndex).getCells().get(column);
                if (cell.getCellFormat().getHorizontalMerge() != CellMerge.Continue)
                {
                    columns.remove(Integer.valueOf(column));
                    break;
                }
                if (columns.containsKey(column))
                {
                    List cells = (List)(columns.get(column));
                    cells.add(cell);
                }
                else
                {
                    List cells = new List<>();
                    cells.add(cell);
                    columns.put(column, cells);
                }
            }
        }
        if (columns != null && columns.size() > 0)
        {
            Iterator entries = ((Iterable)columns).iterator();
            while (entries.hasNext())
            {
                DictionaryEntry entry = (DictionaryEntry)(entries.next());
                Iterator cells = ((Iterable)entry).iterator();
                while (cells.hasNext())
                {
                    TableCell cell = (TableCell)(cells.next());
                    cell.removeFromRow();
                }
            }
        }
    }
    /**
     * Resets every cell's merge as the row is entered.
     */
    private void unmergeRowCells(TableRow row)
    {
        Iterator cells = row.getCells().iterator();
        while (cells.hasNext())
        {
            ((TableCell)(cells.next())).resetMerge();
        }
    }
    /**
     * Only inline tags that are direct children of the paragraph start the update; nested ones are
     * reached through updateInlineBindings.
     */
    private void collectStructureTags(Paragraph paragraph)
    {
        Iterator children = paragraph.getChildObjects().iterator();
        while (children.hasNext())
        {
            DocumentObject child = (DocumentObject)(children.next());
            if (child instanceof StructureDocumentTagInline)
            {
                updateInlineBindings(TypeCast.as(child, StructureDocumentTagInline.class));
            }
        }
    }
    /**
     * On entry bindings are refreshed and the outer text state and bidi flags saved before new
     * ones are set. A fresh text state is built only when the paragraph has text ranges; otherwise
     * the outer one stays active. A paragraph element range may be produced before the children
     * are walked.
     */
    private boolean processParagraph()
    {
        Paragraph paragraph = (Paragraph)(getCursor().getNode());
        if (getCursor().isEntering())
        {
            collectStructureTags(paragraph);
            paragraph.resetLayoutFlags();
            textStateStack.push(textState);
            bidiStack.push(converter.getSpanOptions().getBidiLayout());
            bidiStack.push(converter.getSpanOptions().getBidi());
            applyParagraphFlags(converter.getSpanOptions(), paragraph);
            if (paragraph.getFormat().getHorizontalAlignment() == HorizontalAlignment.Distribute)
            {
                warn("Distributed paragraph alignment is not supported. Justified will be used instead. The paragraph text could be aligned differently.",
                        paragraph);
            }
            if (hasTextRanges(paragraph))
            {
                List textRanges = paragraph.getChildrenOfType(DocumentObjectType.Text_Range, false);
                textState = new TextState(new TextItemSource(textRanges, options));
            }
            if (processParagraphBody())
            {
                return true;
            }
            return finishItem();
        }
        // The guard keeps an exit with no matching entry from popping empty stacks; bidi is popped
        // before bidiLayout because it was pushed last.
        if (textStateStack.size() > 0)
        {
            textState = (TextState)(textStateStack.pop());
            converter.getSpanOptions().setBidi(((Boolean)(bidiStack.pop())));
            converter.getSpanOptions().setBidiLayout(((Boolean)(bidiStack.pop())));
        }
        LayoutRange range = converter.convertLayout(paragraph);
        if (tracker != null)
        {
            tracker.onLayout(range, storyType, paragraph);
        }
        if (paragraph.isEndOfSection())
        {
            sectionEndRange = range;
        }
        // Paragraphs with non-text or shape children get a span built in header, footer and
        // comment stories and are attached to the current story root when there is one.
        if (paragraph.hasNonTextChildren() || paragraph.hasShapeChildren())
        {
            switch (storyType)
            {
            case 2:
            case 3:
            case 4:
                elementBuilder.buildSpan(storyType, range);
                break;

            default:
                break;
            }
            if (storyRoot != null)
            {
                storyRoot.addChild(range);
            }
        }
        return enterRange(range);
    }
    private static boolean hasTextRanges(Paragraph node)
    {
        return node.getChildrenOfType(DocumentObjectType.Text_Range, false).size() > 0;
    }
    private static void applyParagraphFlags(SpanOptions spanOptions, Paragraph paragraph)
    {
        spanOptions.setBidiLayout(needsBidiLayout(paragraph, spanOptions.getAttributeConverter()));
        spanOptions.setBidi(spanOptions.getAttributeConverter().getParagraphAttrs(paragraph).isBidi());
    }
    /**
     * Returns true on the first of three checks that passes: an RTL or Bidi direction on the
     * paragraph's shape, a complex or RTL script when the paragraph has bidi runs, or a run kind
     * of 4 or 1 on the linked object.
     */
    private static boolean needsBidiLayout(Paragraph paragraph, AttributeConverter attributeConverter)
    {
        ShapeObject shape = paragraph.getShapeObject();
        if ((shape != null))
        {
            ScriptDirection direction = attributeConverter.getShapeAttrs(shape).getDirection();
            if (direction == ScriptDirection.RTL || direction == ScriptDirection.Bidi)
            {
                return true;
            }
        }
        if (paragraph.hasBidiRuns())
        {
            ScriptType scriptType = attributeConverter.getScriptAttrs(paragraph).getScriptType();
            if (scriptType == ScriptType.Complex || scriptType == ScriptType.RTL)
            {
                return true;
            }
        }
        if ((paragraph.getLinked() != null))
        {
            int runKind = attributeConverter.getRunAttrs(paragraph.getLinked()).getRunKind();
            if (runKind == 4 || runKind == 1)
            {
                return true;
            }
        }
        return false;
    }
    /**
     * Only the first start seen for a name is registered, so an end links to that first start.
     */
    private boolean processBookmarkStart()
    {
        MarkerRange marker = (MarkerRange)(converter.convert(getCursor().getNode()));
        if ((bookmarks.contains(marker.getBookmarkName()) == false))
        {
            bookmarks.add(marker.getBookmarkName(), marker);
        }
        return enterRange(marker);
    }
    /**
     * An end whose name has no registered start produces no range.
     */
    private boolean processBookmarkEnd()
    {
        BookmarkEnd bookmarkEnd = (BookmarkEnd)(getCursor().getNode());
        DocumentRange start = ((DocumentRange)(bookmarks.find(bookmarkEnd.getName())));
        if (start == null)
        {
            return finishItem();
        }
        MarkerRange end = (MarkerRange)(converter.convert(bookmarkEnd));
        end.link(start);
        start.link(end);
        return enterRange(end);
    }
    /**
     * Tables produce no range of their own; entering one updates its row tag bindings, and rows
     * produce ranges when they are left.
     */
    private boolean processTable()
    {
        if ((getCursor().isExiting() == false))
        {
            Table table = TypeCast.as(getCursor().getNode(), Table.class);
            updateTableBindings(table);
        }
        return finishItem();
    }
    /**
     * Entry resets the row's merges before its cells are walked; exit converts the finished row
     * into a layout range and runs the table checks on it.
     */
    private boolean processTableRow()
    {
        if (getCursor().isEntering())
        {
            unmergeRowCells(TypeCast.as(getCursor().getNode(), TableRow.class));
            return finishItem();
        }
        LayoutRange range = converter.convertLayout(getCursor().getNode());
        checkTableWarnings(range);
        return enterRange(range);
    }
    private boolean processTableCell()
    {
        if (getCursor().isEntering() && ((TableCell)(getCursor().getNode())).getCellFormat().getFitText())
        {
            warn("Option \"Fit text\" is not supported. Table could be rendered differently.",
                    getCursor().getNode());
        }
        return finishItem();
    }
    private boolean hasNestedTags()
    {
        return tagStack.size() > 0;
    }
    /**
     * Entering the document advances and returns false so the loop continues. Exiting returns true
     * without advancing, which moveNext turns into a final false.
     */
    private boolean processDocumentEnd()
    {
        return !getCursor().isExiting() && !finishItem() ? false : true;
    }
    /**
     * Returns false, leaving the caller to advance, when hidden text is not shown and the
     * paragraph is hidden and skipped, when it is a trailing section break, when it is not
     * continued, or when conversion yields null.
     */
    private boolean processParagraphBody()
    {
        Paragraph paragraph = (Paragraph)(getCursor().getNode());
        if ((options.isHiddenTextShown() == false))
        {
            // Hidden means a hidden paragraph mark with no break text, or a section end that is
            // not the document end.
            boolean hidden = paragraph.hasBreakText() == false &&
                         paragraph.getBreakCharacterFormat().getHidden() ||
                         (paragraph.isEndOfSection() &&
                          paragraph.isEndOfDocument() == false);
            if (hidden && DocumentObjectUtil.isHiddenLayoutSkipped(paragraph))
            {
                return false;
            }
        }
        if (isTrailingSectionBreak(paragraph))
        {
            return false;
        }
        Paragraph resolved = resolveParagraph(paragraph);
        // Equivalent to: the paragraph is continued, or it resolved to a different paragraph that
        // is continued. A skipped paragraph resolving to a continued one therefore still gets an
        // element.
        boolean continued = !(!paragraph.isContinued() && (paragraph == resolved ||
                     resolved.isContinued() == false));
        if ((continued == false))
        {
            return false;
        }
        ParagraphElement element = converter.convertParagraph(paragraph);
        if (element == null)
        {
            return false;
        }
        return enterRange(element);
    }
    /**
     * Every item must be an empty leaf, which a paragraph with no items satisfies, and the
     * paragraph must end a section but not the document.
     */
    private static boolean isTrailingSectionBreak(Paragraph paragraph)
    {
        for (DocumentObject child = paragraph.getFirstItem(); null != child; child = child.getNextItem())
        {
            if ((DocumentObjectUtil.isEmptyLeaf(child) == false))
            {
                return false;
            }
        }
        return paragraph.isEndOfSection() && paragraph.isEndOfDocument() == false;
    }
    /**
     * A paragraph kept by the revision rules is returned as is. Otherwise the walk goes forward
     * from it: skipped rows and paragraphs are passed over with their subtrees, the first kept
     * paragraph is returned, and a kept row, leaving one of the listed containers, or running out
     * returns the original paragraph.
     */
    private Paragraph resolveParagraph(Paragraph paragraph)
    {
        if ((isRevisionSkipped(paragraph) == false))
        {
            return paragraph;
        }
        Document ownerDocument = paragraph.getDocument();
        TreeCursor cursor = new TreeCursor(paragraph);
        while (cursor.canEnter(ownerDocument, true, true, false, false, false))
        {
            switch (cursor.getNode().getDocumentObjectType())
            {
            case Table_Row:
            {
                TableRow row = (TableRow)(cursor.getNode());
                if ((isRowRevisionSkipped(row) == false))
                {
                    return paragraph;
                }
                cursor.skipNode();
                break;
            }

            case Paragraph:
            {
                Paragraph next = (Paragraph)(cursor.getNode());
                if ((isRevisionSkipped(next) == false))
                {
                    return next;
                }
                cursor.skipNode();
                break;
            }

            case Header_Footer:
            case Table_Cell:
            case Comment:
            case Footnote:
            case Picture:
            case Text_Box:
            case Shape:
            case Office_Math:
            case Sub_Document:
                if (cursor.isExiting())
                {
                    return paragraph;
                }
                cursor.skipNode();
                break;

            default:
                break;
            }
        }
        return paragraph;
    }
    /**
     * Hiding revisions skips deleted paragraphs; showing them skips paragraphs that are inserted
     * but not deleted. So hidden plus deleted gives true, hidden plus inserted gives false, shown
     * plus inserted only gives true.
     */
    private boolean isRevisionSkipped(Paragraph paragraph)
    {
        boolean hideRevisions = !options.getFeatures().isShowingRevisions();
        boolean skipped = hideRevisions && paragraph.isDeleteRevision() || (hideRevisions == false && (paragraph.isDeleteRevision() == false) && paragraph.isInsertRevision());
        return skipped;
    }
    private boolean isRowRevisionSkipped(TableRow row)
    {
        boolean hideRevisions = !options.getFeatures().isShowingRevisions();
        boolean skipped = hideRevisions && row.getRowFormat().isDeleteRevision() || (hideRevisions == false && (row.getRowFormat().isDeleteRevision() == false) && row.getRowFormat().isInsertRevision());
        return skipped;
    }
    /**
     * The range is recorded under the outer story's context before pushStory makes it the new
     * story root.
     */
    private boolean enterStory(DocumentRange range, int storyType)
    {
        setCurrentRange(range);
        pushStory(storyType);
        hasMore = advance(false);
        return true;
    }
    /**
     * Moves the walker with false, whereas finishItem moves it with true.
     */
    private boolean enterRange(DocumentRange range)
    {
        setCurrentRange(range);
        hasMore = advance(false);
        return true;
    }
    /**
     * layoutState captures the story fields in force at this moment, so they must be set before
     * this call.
     */
    private void setCurrentRange(DocumentRange range)
    {
        currentRange = range;
        layoutState.setStory(storyRange, storyType, storyRoot);
    }
    private void emitRange()
    {
        layoutHelper.addRange(getLayoutState(), getRange());
        syncStory();
    }
    private void syncStory()
    {
        if (skipStorySync)
        {
            skipStorySync = false;
            return;
        }
        storyRange = currentRange;
    }
    /**
     * The form field's state takes flags and interned field attributes from the cursor node and is
     * pushed so its end mark can pop it. It is handed straight to the layout helper instead of
     * being returned from moveNext.
     */
    public void addFormField(Field formField)
    {
        FieldState state = new FieldState(formField);
        state.setFlags(DocumentObjectUtil.computeFlags(getCursor().getNode()));
        state.setFieldValue(RunProperties.intern(converter.getSpanOptions().getAttributeConverter()
                .getFieldAttrs(getCursor().getNode())));
        fieldStack.push(state);
        setCurrentRange(state);
        emitRange();
    }
    /**
     * Produces two ranges for one node: the field state, emitted at once, and the form field
     * element, which moveNext returns.
     */
    private boolean processFormField()
    {
        addFormField(((Field)(getCursor().getNode())));
        FormFieldElement element = (FormFieldElement)(converter.convert(getCursor().getNode()));
        return enterRange(element);
    }
    private boolean processFieldMark()
    {
        if (((FieldMark)(getCursor().getNode())).getType() == FieldMarkType.Field_End)
        {
            return finishField();
        }
        return processFieldRange();
    }
    private Stack getNestedTables()
    {
        return nestedTables;
    }
    /**
     * Only tables whose document is a Document are prepared and then laid out, and only when the
     * table mapper has an entry for them.
     */
    public void layoutTable(Table table)
    {
        if (table.getDocument() instanceof Document)
        {
            TableLayoutHelper.prepare(table);
            Table mapped = tableMap.find(table);
            if (mapped != null)
            {
                layoutNestedTables(mapped, getNestedTables(), true);
            }
        }
    }
    /**
     * Drains the whole stack, so tables already on it are laid out too, most recently pushed
     * first.
     */
    public static void layoutNestedTables(Table table, Stack nestedTables, boolean isLoading)
    {
        nestedTables.push(table);
        while (nestedTables.size() != 0)
        {
            NestedTableLayout.layout(((Table)(nestedTables.pop())), isLoading);
        }
    }
    /**
     * With three queued pieces, successive calls return pieces 0, 1 and 2; the fourth clears the
     * queue and returns false so the walk resumes.
     */
    private boolean nextPendingRange()
    {
        if (null == pendingRanges)
        {
            return false;
        }
        if (pendingIndex >= pendingRanges.size())
        {
            setPendingRanges(null);
            return false;
        }
        DocumentRange range = ((DocumentRange)(pendingRanges.get(pendingIndex++)));
        setCurrentRange(range);
        if (LayoutUtil.isFontNamed("Arial Unicode MS", range.getFormat().getFontName()))
        {
            warn("Arial Unicode MS font is used in the document. Line spacing could be rendered differently.",
                    range);
        }
        if (range.getKind() == 11799)
        {
            warn("Soft hyphens present in text. Content might wrap differently.", range);
        }
        return true;
    }
    private void setPendingRanges(ArrayList list)
    {
        pendingRanges = list;
        pendingIndex = 0;
    }
    public LayoutState getLayoutState()
    {
        return layoutState;
    }
    /**
     * The tracker may swap in a refreshed walker before each move; when the move fails, its
     * fallback walker, if any, replaces the current one and is tried once.
     */
    private boolean advance(boolean isByNode)
    {
        if (tracker != null)
        {
            walker = tracker.refresh(walker);
        }
        boolean moved = walker.move(isByNode);
        if (moved == false && tracker != null)
        {
            TreeWalker fallback = tracker.getFallback();
            if (fallback != null)
            {
                walker = fallback;
                moved = walker.move(isByNode);
            }
        }
        return moved;
    }
    /**
     * Returning false tells moveNext that no range was produced and it must keep looping.
     */
    private boolean finishItem()
    {
        hasMore = advance(true);
        return false;
    }
    private boolean advanceStory()
    {
        hasMore = walker.skipTo(true);
        return false;
    }
    private TreeCursor getCursor()
    {
        return walker.getCursor();
    }
    /**
     * Saves the outer story and makes the current range the new root. Stories 2 to 4 take their
     * story range from the element builder, with the root treated as story content; other stories
     * have none. For any story but 1 the next syncStory keeps that range.
     */
    private void pushStory(int storyType)
    {
        LayoutState state = new LayoutState(currentRange, this.storyType, storyRoot);
        storyStack.push(state);
        storyRoot = currentRange;
        this.storyType = storyType;
        skipStorySync = this.storyType != 1;
        switch (this.storyType)
        {
        case 2:
        case 3:
        case 4:
            storyRange = elementBuilder.beginStory(this.storyType, ((StoryContent)(storyRoot)));
            break;

        default:
            storyRange = null;
            break;

        }
    }
    /**
     * Restores the outer story type, root and range; skipStorySync is not touched here.
     */
    private void popStory()
    {
        LayoutState state = (LayoutState)(storyStack.pop());
        storyRange = state.getStory();
        storyRoot = state.getRoot();
        storyType = state.getStoryType();
    }
}
