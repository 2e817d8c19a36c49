package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The body of a book: its paragraphs and tables in order, with the options of its writing. */
public class Body2 {

    private final List<Object> items = new ArrayList<Object>();
    private final BodyOptions options = new BodyOptions();

    public Body2() {
    }

    /** The paragraphs and tables, in order. */
    public List<Object> getItems() {
        return items;
    }

    public void addParagraph(Paragraph paragraph) {
        items.add(paragraph);
    }

    public void addTable(TableBlock table) {
        items.add(table);
    }

    /** Adds a run to the last paragraph, or to a new paragraph when the body does not end with one. */
    public void addRun(TextRun3 run) {
        // Only the last item is looked at, so a run never goes into an earlier paragraph once a
        // table follows it.
        Paragraph last = items.isEmpty() ? null : TypeCast.as(items.get(items.size() - 1), Paragraph.class);
        if (last == null) {
            last = new Paragraph();
            // The new paragraph gets a fresh format and run properties before it joins the body.
            last.setFormat(new ParagraphFormat());
            last.getContent().setRunProps(new RunProps());
            items.add(last);
        }
        last.getContent().addRun(run);
    }

    public BodyOptions getOptions() {
        return options;
    }

    /** The paragraphs ("p") and tables ("table") as child elements. */
    public Attribute[] getElements() {
        // The array matches the items by index. Anything that is not a TableBlock is named "p",
        // whatever its type.
        Attribute[] elements = new Attribute[items.size()];
        for (int i = 0; i < elements.length; i++) {
            Object item = items.get(i);
            elements[i] = new Attribute(item instanceof TableBlock ? "table" : "p", item);
        }
        return elements;
    }

    /**
     * Writes the body as a section element of the parent: a "p" element for each paragraph, its
     * text in runs ("strong" for bold, "emphasis" for italic, hidden runs left out), and an empty
     * "table" element for each table.
     */
    public void writeTo(XmlElement2 parent, RenderContext context, Document2 document) {
        XmlElement2 section = new XmlElement2("section");
        parent.addChild(XmlElement2.wrap(section));
        for (Object item : items) {
            if (item instanceof TableBlock) {
                section.addChild(new XmlElement2("table"));
                continue;
            }
            // Any item that is not a TableBlock must be a Paragraph, or this cast throws
            // ClassCastException.
            Paragraph paragraph = (Paragraph) item;
            XmlElement2 p = new XmlElement2("p");
            section.addChild(p);
            for (Object runItem : paragraph.getContent().getRuns()) {
                TextRun3 run = TypeCast.as(runItem, TextRun3.class);
                // Other run kinds, empty text and hidden runs add no element, so a paragraph made
                // only of such runs is written as an empty "p".
                if (run == null || run.getText().isEmpty() || run.getProps().isHidden()) {
                    continue;
                }
                XmlElement2 target = p;
                // When a run is both bold and italic, the elements nest as p, then strong, then
                // emphasis, then the text.
                if (run.getProps().isBold()) {
                    XmlElement2 strong = new XmlElement2("strong");
                    target.addChild(strong);
                    target = strong;
                }
                if (run.getProps().isItalic()) {
                    XmlElement2 emphasis = new XmlElement2("emphasis");
                    target.addChild(emphasis);
                    target = emphasis;
                }
                // A run with neither bold nor italic gets its own span, so every run has an
                // element of its own.
                if (target == p) {
                    XmlElement2 span = new XmlElement2("span");
                    p.addChild(span);
                    target = span;
                }
                // The text goes on the innermost element only.
                target.setText(run.getText());
            }
        }
    }
}
