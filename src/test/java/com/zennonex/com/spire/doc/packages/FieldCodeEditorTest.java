package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.FieldMarkType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.TextRange;
import org.junit.jupiter.api.Test;

/**
 * Builds one paragraph holding a field start, a single text run with the code of an IF field, and
 * the field separator. Each test edits that code through FieldCodeEditor and checks the resulting
 * run text. Arguments and switches reach the editor as FieldArgument and FieldSwitch spans of
 * TextPosition offsets into the run, so the offsets must match the run's current text exactly.
 */
class FieldCodeEditorTest {
    /**
     * JUnit creates a new instance for each test, so every test starts from a freshly built
     * document, run and field.
     */
    private final Document doc = new Document();
    private final Paragraph paragraph = new Paragraph(doc);
    private final TextRange code = new TextRange(doc, " IF 1 = 1 \"yes\" \"no\" ", null);
    private final Field2 field;

    FieldCodeEditorTest() {
        Field start = new Field(doc);
        FieldMark separator = new FieldMark(doc, FieldMarkType.Field_Separator);
        start.setSeparator(separator);
        // The paragraph holds the start, the code run and the separator at items 0, 1 and 2, the
        // layout that fieldCode relies on.
        paragraph.appendChild(start);
        paragraph.appendChild(code);
        paragraph.appendChild(separator);
        field = new Field2(start, null);
    }

    /** The text of the runs between the field start and its separator. */
    private String fieldCode() {
        StringBuilder text = new StringBuilder();
        // Item 0 (the field start) and the last item (the separator) are skipped, so runs the
        // editor inserts between them are read back in order.
        for (int i = 1; i < paragraph.getItems().getCount() - 1; i++) {
            text.append(((TextRange) paragraph.getItems().get(i)).getText());
        }
        return text.toString();
    }

    @Test
    void replacesAnArgumentInPlace() {
        // "yes" is characters 11-13 of the code; with its quotes, 10-14.
        FieldArgument yes = new FieldArgument(field, new Span(new TextPosition(code, 10), new TextPosition(code, 15)),
                new Span(new TextPosition(code, 11), new TextPosition(code, 14)), false, false);
        // Span ends are exclusive: 15 is one past the closing quote at 14 and 14 is one past the
        // final s. The expected text shows that the new value keeps the quotes already there.
        FieldCodeEditor.appendArgument(field, yes, "maybe", false);
        assertEquals(" IF 1 = 1 \"maybe\" \"no\" ", fieldCode());
    }

    @Test
    void addsASwitchBeforeTheSeparator() {
        FieldCodeEditor.addSwitch(field, "\\*", "MERGEFORMAT");
        // With no switches known to the field, the switch is appended after the code's trailing
        // space plus one more space, which gives the two spaces before \*.
        assertEquals(" IF 1 = 1 \"yes\" \"no\"  \\* MERGEFORMAT", fieldCode());
    }

    /** Gives the code the switch \* Upper after "no": the argument "no" is 16-19, the switch 21-22, "Upper" 24-28. */
    private void addUpperSwitch() {
        code.setText(" IF 1 = 1 \"yes\" \"no\" \\* Upper ");
        // In the new text, 16-20 covers the quoted "no" and 17-19 its letters. The switch spans
        // 21-23, and its argument Upper spans 24-29 with a null inner span, as it has no quotes.
        field.addChild(new FieldArgument(field, new Span(new TextPosition(code, 16), new TextPosition(code, 20)),
                new Span(new TextPosition(code, 17), new TextPosition(code, 19)), false, false));
        field.addChild(new FieldSwitch(new Span(new TextPosition(code, 21), new TextPosition(code, 23)),
                new FieldArgument(field, new Span(new TextPosition(code, 24), new TextPosition(code, 29)), null, false, false)));
    }

    @Test
    void addsASwitchToAFieldWithSwitches() {
        addUpperSwitch();
        FieldCodeEditor.addSwitch(field, "\\*", "MERGEFORMAT");
        // The new switch is inserted before the existing \* Upper rather than after it.
        assertEquals(" IF 1 = 1 \"yes\" \"no\" \\* MERGEFORMAT \\* Upper ", fieldCode());
    }

    @Test
    void appendsArgumentsBeforeTheSwitches() {
        addUpperSwitch();
        FieldCodeEditor.appendArguments(field, new String[] {"maybe", "x y"}, false);
        // New arguments follow the last argument and precede the switches; "x y" gains quotes
        // because it contains a space, while maybe does not.
        assertEquals(" IF 1 = 1 \"yes\" \"no\" maybe \"x y\" \\* Upper ", fieldCode());
    }
}
