/*
 * Compares two ways of starting a FieldTokenizer on the same field argument. In the first, the
 * tokenizer is built with false and advanced only by moveNext. In the second, it is built with
 * true, its current state is read, and then moveNext continues. The states helper records getState
 * after each step, and the test requires the two sequences to be equal.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.FieldMarkType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.TextRange;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class FieldTokenizerTest {

    /**
     * When movedToFirst is true the tokenizer already stands on its first token, so that state is
     * recorded before any moveNext; the cap of 20 stops a tokenizer that never finishes.
     */
    private static List<Integer> states(FieldTokenizer tokenizer, boolean movedToFirst) {
        List<Integer> states = new ArrayList<Integer>();
        if (movedToFirst) {
            states.add(tokenizer.getState());
        }
        while (tokenizer.moveNext() && states.size() < 20) {
            states.add(tokenizer.getState());
        }
        return states;
    }

    /** An argument inside a field that is a nested field: moving to the first token at once reads it as moveNext does. */
    @Test
    void readsTheFirstTokenOfAnArgumentInsideAFieldAtDepthOne() {
        Document doc = new Document();
        Paragraph paragraph = new Paragraph(doc);
        Field outer = new Field(doc);
        Field inner = new Field(doc);
        FieldMark innerSeparator = new FieldMark(doc, FieldMarkType.Field_Separator);
        FieldMark innerEnd = new FieldMark(doc, FieldMarkType.Field_End);
        inner.setSeparator(innerSeparator);
        inner.setEnd(innerEnd);
        // Children are appended in this order: outer start, inner start, inner code text, inner
        // separator, inner result text, inner end. The inner field therefore sits inside the outer
        // field's code.
        paragraph.appendChild(outer);
        paragraph.appendChild(inner);
        paragraph.appendChild(new TextRange(doc, "code", null));
        paragraph.appendChild(innerSeparator);
        paragraph.appendChild(new TextRange(doc, "result", null));
        paragraph.appendChild(innerEnd);
        // The argument's value runs from the inner field's start to its end, so the first token
        // the tokenizer meets is the nested field itself.
        Field2 field = new Field2(outer, null);
        Span value = new Span(inner, innerEnd);
        FieldArgument argument = new FieldArgument(field, value, value, false, true);
        assertEquals(states(new FieldTokenizer(argument, false), false), states(new FieldTokenizer(argument, true), true));
    }
}
