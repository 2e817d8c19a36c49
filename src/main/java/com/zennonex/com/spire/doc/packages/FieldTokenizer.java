/*
 * Walks a range of document objects with a RangeCursor and turns each stop into a token, with the
 * token kind held in the integer state, which callers read through getState after each moveNext.
 * moveNext calls advanceObject, which skips hidden inline objects unless the field start itself is
 * hidden. It then calls processCurrentObject, which sends field marks to handleFieldMark and all
 * other objects to handleNonFieldObject. Nesting is tracked by fieldDepth, nestingDepth and a
 * stack of enclosing fields, and only depth-one marks become start or separator tokens. The
 * listener chosen by each constructor decides whether tables are entered and what happens when a
 * depth-one field ends.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.MergeField;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.ms.System.Collections.Stack;

/**
 * Walks the content of a field and reports it token by token.
 */
public class FieldTokenizer implements FieldTokenSource
{
    // 0 text, 1 other object, 2 paragraph, 3 section,
    // 4 field start, 5 field separator, 6 field end
    private int state;
    /**
     * Holds the enclosing currentField values, pushed on every field start and popped on every
     * field end, so currentField returns to the outer field once a nested one closes.
     */
    private Stack fieldStack;
    /**
     * Stays null for the constructor that takes an explicit field code end; it is consulted only
     * through notifyListener and listenerAllows.
     */
    private FieldTokenizerListener listener;
    /**
     * Start mark of the depth-one field being walked; it is set on that start and cleared after
     * its end has been passed to the listener.
     */
    private DocumentObject fieldStartObject;
    /**
     * Innermost open field; it begins as the range's own field start, which is why
     * processCurrentObject does not count that start as a nested field.
     */
    private Field currentField;
    /**
     * Separator of the depth-one field, recorded even when the separator is an ignored mark, and
     * cleared together with fieldStartObject.
     */
    private DocumentObject fieldSeparatorObject;
    /**
     * Becomes true once advanceObject finds no further object; nothing in this class resets it.
     */
    private boolean endReached;
    private RangeCursor cursor;
    /**
     * True when the field start is hidden; advanceObject then returns every object instead of
     * skipping hidden inlines.
     */
    private boolean hidden;
    private HiddenAttributeCache hiddenCache;
    /**
     * Bidi flag of the field start's character format, captured in initialize; isBidi checks the
     * current object instead.
     */
    private boolean bidi;
    /**
     * Rises on every field start and falls once per field, on its counted separator or on its end;
     * while it is positive the walk is inside a nested field's code and non-field objects yield no
     * token.
     */
    private int nestingDepth;
    /**
     * Open-field count; it starts at zero, or at one for a FieldArgument inside a field, and a
     * value of one marks the outermost field whose marks become tokens.
     */
    private int fieldDepth;

    // -------------------------------------------------------------------------
    @Override
    public boolean isAtTokenEnd()
    {
        // readFieldText checks this before reading a character, so getCurrentChar is never asked
        // for an offset past the run.
        return getCursor().isAtEnd();
    }

    // -------------------------------------------------------------------------
    @Override
    public TextPosition getTextPosition()
    {
        // Start and end marks report the position before the mark, while a separator reports the
        // position after it, which is where the field result begins.
        switch (state) {
            case 4:
            case 6:
                return TextPosition.beforeObject(getCurrentObject());
            case 5:
                return TextPosition.afterObject(getCurrentObject());
            default:
                // Composite objects other than shapes report their start or end position according
                // to whether the cursor is at its start; any other object reports a copy of the
                // cursor position.
                if (getCurrentObject().isComposite() && (getCurrentObject().getDocumentObjectType() != DocumentObjectType.Shape))
                {
                    if (getCursor().isAtStart())
                    {
                        return getCurrentObject().getStartPosition();
                    }
                    else
                    {
                        return getCurrentObject().getEndPosition();
                    }
                }
                else
                {
                    return getCursor().copy();
                }
        }
    }

    // -------------------------------------------------------------------------
    @Override
    public int getLocaleIdAscii()
    {
        ParagraphBase paragraph;
        int locale;
        // Objects that are not ParagraphBase have no character format, so the fixed value 1024 is
        // returned for them.
        if ((paragraph = TypeCast.as(getCurrentObject(), ParagraphBase.class)) != null)
        {
            locale = paragraph.getCharacterFormat().getLocaleIdASCII();
        }
        else
        {
            locale = 1024;
        }
        return locale;
    }

    // -------------------------------------------------------------------------
    @Override
    public DocumentObject getCurrentObject()
    {
        return cursor.getCurrentNode();
    }

    // -------------------------------------------------------------------------
    @Override
    public int getState()
    {
        return state;
    }

    // -------------------------------------------------------------------------
    @Override
    public char getCurrentChar()
    {
        // Requires the current object to be a TextRange and the cursor offset to lie inside its
        // run text, which means state 0 and not at token end.
        return TypeCast.as(getCurrentObject(), TextRange.class)
                .getRunText().charAt(getCursor().getOffset());
    }

    // -------------------------------------------------------------------------
    @Override
    public boolean isBidi()
    {
        ParagraphBase paragraph;
        // Reads the current object's format rather than the bidi flag captured from the field
        // start.
        if ((paragraph = TypeCast.as(getCurrentObject(), ParagraphBase.class)) != null && (paragraph.getCharacterFormat().getBidi()))
        {
            return true;
        }
        return false;
    }

    // -------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     * 
     * @see FieldTokenSource#setState(int)
     */
    @Override
    public void setState(final int value)
    {
        // Lets the caller override the token kind; the next moveNext tests for state 5 before it
        // moves.
        state = value;
    }

    // -------------------------------------------------------------------------
    public Field getCurrentField()
    {
        return currentField;
    }

    // -------------------------------------------------------------------------
    @Override
    public boolean isEndReached()
    {
        return endReached;
    }

    // -------------------------------------------------------------------------
    @Override
    public void advanceCursor(final int length)
    {
        // handleNonFieldObject uses this to step past a merge field's whole run text in one move.
        getCursor().advance(length);
    }

    // -------------------------------------------------------------------------
    @Override
    public int getLocaleIdFarEast()
    {
        ParagraphBase paragraph;
        int locale;
        // Uses the same 1024 fallback as getLocaleIdAscii.
        if ((paragraph = TypeCast.as(getCurrentObject(), ParagraphBase.class)) != null)
        {
            locale = paragraph.getCharacterFormat().getLocaleIdFarEast();
        }
        else
        {
            locale = 1024;
        }
        return locale;
    }

    // -------------------------------------------------------------------------
    @Override
    public int getComplexScriptLocaleId()
    {
        ParagraphBase paragraph;
        int locale;
        // Uses the same 1024 fallback for the complex-script locale.
        if ((paragraph = TypeCast.as(getCurrentObject(), ParagraphBase.class)) != null)
        {
            locale = paragraph.getCharacterFormat().getBidiLocaleId();
        }
        else
        {
            locale = 1024;
        }
        return locale;
    }

    // -------------------------------------------------------------------------
    private void notifyListener()
    {
        // Runs before fieldStartObject and fieldSeparatorObject are cleared, so the listener can
        // still read both through the static getters.
        if (listener != null)
        {
            listener.onFieldEnd(this);
        }
    }

    // -------------------------------------------------------------------------
    private static boolean isSkippable(DocumentObject documentObject)
    {
        // Casts without a check; each caller passes the current object only after handleFieldMark
        // has found it to be a field mark.
        return SwitchRegistry
                .isIgnoredFieldType(((FieldMarkObject) documentObject).getFieldType());
    }

    // -------------------------------------------------------------------------
    private boolean hasNestedFields()
    {
        if (nestingDepth > 0)
        {
            return true;
        }
        return false;
    }

    // -------------------------------------------------------------------------
    /**
     * Checks if the current object is a field mark, and if so, handles it.
     * Otherwise handles the object as a non-field object.
     * 
     * @return True if the current object is a token, false if the caller
     *         should move on to the next object.
     */
    private boolean processCurrentObject()
    {
        // A field mark counts as a mark only if it is not a merge field without an end, and, when
        // it is a start, only if it is not currentField itself; any other object takes the
        // non-field path.
        FieldMarkObject fieldMark;
        if (getCurrentObject() instanceof FieldMarkObject
                && (!(getCurrentObject() instanceof MergeField)
                        || getCurrentObject() instanceof MergeField && (TypeCast.as(
                                getCurrentObject(), Field.class)).getEnd() != null)
                && ((fieldMark = TypeCast.as(getCurrentObject(),
                        FieldMarkObject.class)).getMarkType() != DocumentObjectType.Field_Start
                        || fieldMark.getMarkType() == DocumentObjectType.Field_Start
                        && getCurrentObject() != getCurrentField()))
        {
            return handleFieldMark();
        }
        // Inside a nested field's code, plain content is not a token, so false makes moveNext
        // advance again.
        if (hasNestedFields())
        {
            return false;
        }
        return handleNonFieldObject();
    }

    // -------------------------------------------------------------------------
    public FieldTokenizer(final FieldArgument argument,
            boolean moveToFirstToken)
    {
        fieldStack = new Stack();
        // Ignores field ends and allows descent into tables only when the argument reports isDeep.
        listener = new FieldTokenizerListener()
        {
            private FieldArgument source;

            {
                source = argument;
            }

            // -------------------------------------------------------------------------
            @Override
            public void onFieldEnd(FieldTokenizer tokenizer)
            {
            }

            // -------------------------------------------------------------------------
            @Override
            public boolean canContinue()
            {
                return source.isDeep();
            }
        };
        // An argument inside a field starts one level deep, so its own fields reach depth two and
        // are not reported as depth-one fields.
        if (argument.isInsideField())
        {
            fieldDepth++;
        }
        // Walks only the argument range and reuses the field context's hidden-attribute cache when
        // one exists.
        initialize(argument.getField().getFieldStart(),
                argument.getArgumentRange(), moveToFirstToken,
                argument.getField().hasContext() ? argument.getField()
                        .getContext().getHiddenAttributeCache() : null);
    }

    // -------------------------------------------------------------------------
    @Override
    public boolean moveNext()
    {
        DocumentObject current;
        boolean isTable;
        // A top-level field end first reported as state 5 is reported again here as state 6
        // without moving. For example, a field with no counted separator yields its end mark
        // twice, as 5 and then 6.
        if (isAtTopLevel() && state == 5
                && getCurrentObject() instanceof FieldMarkObject && (TypeCast.as(
                getCurrentObject(), FieldMarkObject.class)).getMarkType() == DocumentObjectType.Field_End)
        {
            state = 6;
            return true;
        }
        do
        {
            // Tables are entered only when the listener allows it; every other object is moved
            // through deeply. With a null listener, tables are never entered.
            isTable = ((current = getCurrentObject()) != null) && (current.getDocumentObjectType() == DocumentObjectType.Table);
            if (advanceObject((isTable ? listenerAllows() : true)))
            {
                // Objects that yield no token, such as empty runs or bookmarks, make the loop
                // advance again.
                if (processCurrentObject())
                {
                    return true;
                }
            }
            else
            {
                // The range is exhausted, so the flag is set and false ends the caller's loop.
                endReached = true;
                return false;
            }
        }
        while (true);
    }

    // -------------------------------------------------------------------------
    private void initialize(final Field fieldStart, final Span range,
            final boolean moveToFirstToken, final HiddenAttributeCache hiddenAttributeCache)
    {
        // Seeds currentField with the range's own start, so that start is not treated as a nested
        // field.
        currentField = fieldStart;
        bidi = fieldStart.getCharacterFormat().getBidi();
        this.hiddenCache = hiddenAttributeCache != null ? hiddenAttributeCache
                : new HiddenAttributeCache();
        // Read once; advanceObject relies on it for the whole walk.
        hidden = isHiddenInline(fieldStart);
        cursor = new RangeCursor(range);
        // Without priming, the caller's first moveNext produces the first token.
        if (moveToFirstToken)
        {
            moveNext();
        }
    }

    // -------------------------------------------------------------------------
    private TextPosition getCursor()
    {
        // Position object shared by the cursor; advance and setOffset through it move the
        // tokenizer itself.
        return cursor.getPosition();
    }

    // -------------------------------------------------------------------------
    public FieldTokenizer(final Field fieldStart, final FieldMarkObject fieldCodeEnd,
            boolean moveToFirstToken)
    {
        fieldStack = new Stack();
        // With no listener there are no end callbacks, and listenerAllows never lets tables be
        // entered.
        listener = null;
        // The range runs from the field start to the given field code end mark.
        initialize(fieldStart, new Span(fieldStart, false, (DocumentObject) fieldCodeEnd,
                false), moveToFirstToken, null);
    }

    // -------------------------------------------------------------------------
    public FieldTokenizer(final FieldNode field, boolean moveToFirstToken)
    {
        fieldStack = new Stack();
        // Passes each depth-one field's start, separator and end to the field handler when the
        // field has a context; the separator is null if none was seen.
        listener = new FieldTokenizerListener()
        {
            private FieldNode source;

            {
                source = field;
            }

            // -------------------------------------------------------------------------
            @Override
            public void onFieldEnd(FieldTokenizer tokenizer)
            {
                if (source.hasContext())
                {
                    source.getFieldHandler().handleField(
                            (Field) FieldTokenizer.getFieldStartObject(tokenizer),
                            (FieldMark) FieldTokenizer.getFieldSeparatorObject(tokenizer),
                            (FieldMark) tokenizer.getCurrentObject());
                }
            }

            // -------------------------------------------------------------------------
            @Override
            public boolean canContinue()
            {
                // Tables are skipped only when a context exists and its handler does not ask for a
                // deep scan.
                if (source.hasContext() && !source.getFieldHandler().isDeepScan())
                    return false;
                else
                    return true;
            }
        };
        // Walks range 0 of the field.
        initialize(field.getFieldStart(), field.getRange(0),
                moveToFirstToken,
                field.hasContext() ? field.getContext().getHiddenAttributeCache()
                        : null);
    }

    // -------------------------------------------------------------------------
    private FieldTokenizer(final FieldNode field)
    {
        // Not primed, because readFieldText calls moveNext before reading its first token.
        this(field, false);
    }

    // -------------------------------------------------------------------------
    private boolean isFieldDepthOne()
    {
        if (fieldDepth == 1)
        {
            return true;
        }
        return false;
    }

    // -------------------------------------------------------------------------
    private boolean listenerAllows()
    {
        // A null listener never allows entering tables.
        if (listener != null && listener.canContinue())
        {
            return true;
        }
        return false;
    }

    // -------------------------------------------------------------------------
    /**
     * Sets the cursor offset to the position specified by the given value.
     * 
     * @param offset
     *        The offset.
     */
    @Override
    public void setCursorOffset(final int offset)
    {
        getCursor().setOffset(offset);
    }

    // -------------------------------------------------------------------------
    /**
     * Collects the text characters of the given field.
     * 
     * @param field
     *        The field to scan.
     * @return The field text.
     */
    public static String readFieldText(final FieldNode field)
    {
        // Characters are appended only for text tokens; every other token kind is skipped.
        FieldTokenizer tokenizer = new FieldTokenizer(field);
        StringBuilder entireText = new StringBuilder();
        while (tokenizer.moveNext())
        {
            switch (tokenizer.getState()) {
                case 0:
                    // Skips the append when the cursor is past the run's last character, where
                    // getCurrentChar would read out of range.
                    if (!tokenizer.isAtTokenEnd())
                    {
                        entireText.append(tokenizer.getCurrentChar());
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    // Go to the next token.
                    continue;
                default:
                    // States outside 0..6 can only come from setState, and they are rejected.
                    throw new IllegalArgumentException();
            }
        }
        return entireText.toString();
    }

    // -------------------------------------------------------------------------
    private boolean handleFieldMark()
    {
        FieldMarkObject fieldMark;
        Field field;
        // A null object is not a token.
        if ((fieldMark = (FieldMarkObject) getCurrentObject()) == null)
        {
            return false;
        }
        switch (fieldMark.getMarkType()) {
            case Field_Start:
                // Each start raises both counters; the separator or the end later lowers
                // nestingDepth once, and the end lowers fieldDepth.
                nestingDepth++;
                fieldDepth++;

                // Save away fields that we are inside of so
                // that we can return to them.

                fieldStack.push(getCurrentField());

                // Handles nested fields.

                field = TypeCast.as(getCurrentObject(), Field.class);
                // The new field becomes innermost, and the enclosing field is already on
                // fieldStack.
                currentField = field;

                // Copies the separator presence and field type onto the end and separator marks,
                // so later handling of those marks can work from the marks alone.
                if (field.getEnd() != null)
                {
                    field.getEnd().setHasSeparator(
                            field.getSeparator() != null);
                    (TypeCast.as(field.getEnd(), FieldMarkObject.class))
                            .setFieldType(field.getType());

                    if (field.getSeparator() != null)
                    {
                        (TypeCast.as(field.getSeparator(), FieldMarkObject.class))
                                .setFieldType(field.getType());
                    }
                }

                // Only the outermost field's start is a token, and it is recorded for the
                // listener.
                if (isFieldDepthOne())
                {
                    fieldStartObject = getCurrentObject();
                    state = 4;
                    // Skipped field types still update state and currentField but return false, so
                    // moveNext moves on.
                    if (isSkippable(getCurrentObject()))
                    {
                        return false;
                    }
                    return true;
                }

                // Starts of nested fields never become tokens.
                return false;

            case Field_Separator:
                // Recorded before the ignore check, so the listener receives even an ignored
                // separator.
                if (isFieldDepthOne())
                {
                    fieldSeparatorObject = getCurrentObject();
                }
                // An ignored separator leaves nestingDepth unchanged; the matching end then sees
                // an ignored mark and lowers nestingDepth itself, so each field lowers it exactly
                // once.
                if (SwitchRegistry
                        .isIgnoredMark((FieldMarkObject) getCurrentObject()))
                {
                    return false;
                }

                // Leaves the field code; once this reaches zero, the nested field's result content
                // becomes tokens again.
                nestingDepth--;

                // Only the outermost field's separator is a token.
                if (isFieldDepthOne())
                {
                    state = 5;
                    if (isSkippable(getCurrentObject()))
                    {
                        return false;
                    }
                    return true;
                }

                break;

            case Field_End:
                // Set the current field to the previous field in the stack
                // (if there are any) when we hit a field end.

                if (fieldStack.size() > 0)
                {
                    // Restores the enclosing field, so a later start compares against the right
                    // currentField.
                    currentField = (Field) fieldStack.pop();
                }

                // Notifies while fieldDepth still counts the closing field, then clears the
                // references for the next depth-one field.
                if (isFieldDepthOne())
                {
                    notifyListener();
                    fieldStartObject = null;
                    fieldSeparatorObject = null;
                }

                // Lowered after notification, so the depth-one test above refers to the field now
                // closing.
                fieldDepth--;

                FieldMark mark;
                // The flag is true when the field has no counted separator, meaning nestingDepth
                // was not yet lowered for it.
                boolean flag = !((mark = (FieldMark) getCurrentObject()).hasSeparator()
                        && !SwitchRegistry.isIgnoredMark(mark));
                if (flag)
                    nestingDepth--;
                // Top level means the field just closed was the outermost one. Without a counted
                // separator, it is first reported as state 5, and moveNext re-reports it as 6.
                if (isAtTopLevel())
                {
                    state = flag ? 5 : 6;
                    if (isSkippable(getCurrentObject()))
                    {
                        return false;
                    }
                    return true;
                }
                break;
            default:
                // Only the three field mark types are expected here.
                throw new IllegalArgumentException();
        }
        return false;
    }

    // -------------------------------------------------------------------------
    private boolean handleNonFieldObject()
    {
        String s;
        // The result decides whether the object is a token and which state it sets.
        switch (getCurrentObject().getDocumentObjectType()) {
            case Text_Range:
                TextRange textRange = (TextRange) getCurrentObject();
                // Empty runs yield no token.
                if (textRange.getText().length() == 0)
                    return false;
                state = 0;
                return true;
            case Paragraph:
                state = 2;
                break;
            case Section:
                state = 3;
                break;
            // A merge field with run text is reported as text after the cursor steps past all of
            // that text; one with empty run text is skipped.
            case Merge_Field:
                if (getCurrentObject() instanceof Field)
                {
                    if ((s = (TypeCast.as(getCurrentObject(), Field.class)).getRunText()).length() == 0)
                    {
                        return false;
                    }
                    advanceCursor(s.length());
                    state = 0;
                    break;
                }
                break;
            // Markers and form fields are never tokens.
            case Bookmark_Start:
            case Bookmark_End:
            case Comment_Mark:
            case Smart_Tag:
            case Structure_Document_Tag:
            case Structure_Document_Tag_Cell:
            case Structure_Document_Tag_Inline:
            case Structure_Document_Tag_Row:
            case Drop_Down_Form_Field:
            case Text_Form_Field:
                return false;
            default:
                // Other fields with run text count as text without moving the cursor; anything
                // else becomes an other-object token.
                if (getCurrentObject() instanceof Field)
                {
                    if ((s = (TypeCast.as(getCurrentObject(), Field.class)).getRunText()).length() == 0)
                    {
                        return false;
                    }
                    state = 0;
                    break;
                }
                state = 1;
                break;
        }
        return true;
    }

    // -------------------------------------------------------------------------
    private boolean isHiddenInline(final ParagraphBase inline)
    {
        return hiddenCache.isHidden(inline);
    }

    // -------------------------------------------------------------------------
    private boolean advanceObject(final boolean isDeep)
    {
        ParagraphBase paragraph;
        do
        {
            // Passes the deep flag and whether the current object is a field boundary; false means
            // the range has no more objects.
            if (!cursor.moveToNext(isDeep, isFieldBoundary()))
            {
                return false;
            }
            // When the field start is hidden, hidden content is returned as well.
            if (hidden)
            {
                return true;
            }
            paragraph = TypeCast.as(getCurrentObject(), ParagraphBase.class);
            // Only ParagraphBase objects can be skipped as hidden.
            if (paragraph == null)
            {
                return true;
            }
        }
        while (isHiddenInline(paragraph));
        return true;
    }

    // -------------------------------------------------------------------------
    private boolean isFieldBoundary()
    {
        // Before the first move there is no current object, so it is not a boundary.
        if (getCurrentObject() == null)
        {
            return false;
        }
        // Separator and end marks are detected by mark type first, then by document object type
        // along with the other marker kinds.
        if (getCurrentObject() instanceof FieldMarkObject)
        {
            switch (TypeCast.as(getCurrentObject(), FieldMarkObject.class).getMarkType()) {
                case Field_Separator:
                case Field_End:
                    return true;
                default:
                    break;
            }
        }
        switch (getCurrentObject().getDocumentObjectType()) {
            case Field_Separator:
            case Field_End:
            case Bookmark_Start:
            case Bookmark_End:
            case Comment_Mark:
            case Smart_Tag:
            case Structure_Document_Tag:
            case Structure_Document_Tag_Cell:
            case Structure_Document_Tag_Inline:
            case Structure_Document_Tag_Row:
            case Field_Mark:
                return true;
            default:
                return false;
        }
    }

    // -------------------------------------------------------------------------
    private boolean isAtTopLevel()
    {
        // Depth zero means no field is open, not even an enclosing argument field.
        if (fieldDepth == 0)
        {
            return true;
        }
        return false;
    }

    // -------------------------------------------------------------------------
    public static DocumentObject getFieldStartObject(FieldTokenizer tokenizer)
    {
        // Non-null only between a depth-one start and the listener call for its end.
        return tokenizer.fieldStartObject;
    }

    // -------------------------------------------------------------------------
    public static DocumentObject getFieldSeparatorObject(
            FieldTokenizer tokenizer)
    {
        // Non-null only after a depth-one separator and until that field's end.
        return tokenizer.fieldSeparatorObject;
    }
}
