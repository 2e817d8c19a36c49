package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** Reads DrawingML text of charts: body properties, list styles and paragraphs with their runs. */
public class RichTextReader {

    private final XmlReaderBase.Context context;

    public RichTextReader(XmlReaderBase.Context context) {
        this.context = context;
    }

    public XmlReaderBase.Context getContext() {
        return context;
    }

    /** Keeps the attributes of the bodyPr element the reader stands on. */
    public void readBodyPr(XmlDocumentReader reader, BodyProperties bodyPr) {
        // Attribute values are stored as text, unparsed, by their local names.
        while (reader.moveToNextAttribute()) {
            bodyPr.getAttributes().put(reader.getLocalName(), reader.getValue());
        }
        // Only the attributes are read; the content of the element is skipped.
        reader.skip();
    }

    /** Reads the default run properties of each level of the lstStyle element the reader stands on. */
    public void readLstStyle(XmlDocumentReader reader, List<RunProperties> levels) {
        String name = reader.getLocalName();
        // Each level element adds one entry, in document order. A level without defRPr still adds
        // empty properties, so list positions follow the levels.
        while (reader.isElement(name)) {
            String level = reader.getLocalName();
            RunProperties props = new RunProperties();
            while (reader.isElement(level)) {
                if ("defRPr".equals(reader.getLocalName())) {
                    // Only defRPr is read; the other children of a level are skipped.
                    readRunProperties(reader, props);
                }
                reader.skip();
            }
            levels.add(props);
        }
    }

    /** Reads the paragraph the reader stands on: one entry with its text and default run properties. */
    public List<RichTextRun> readParagraphs(XmlDocumentReader reader) {
        List<RichTextRun> paragraphs = new ArrayList<RichTextRun>();
        // The list always has exactly one entry.
        paragraphs.add(readParagraph(reader));
        return paragraphs;
    }

    /** Reads the paragraphs of the element of the given name (rich) into the list, one entry each. */
    public void read(XmlDocumentReader reader, List<RichTextRun> runs, String elementName) {
        // Children of other names are skipped and add no entry.
        while (reader.isElement(elementName)) {
            if ("".equals(reader.getLocalName())) { // the paragraph, a name the chart reader hides
                runs.add(readParagraph(reader));
            } else {
                reader.skip();
            }
        }
    }

    private RichTextRun readParagraph(XmlDocumentReader reader) {
        RichTextRun paragraph = new RichTextRun();
        StringBuilder text = new StringBuilder();
        String name = reader.getLocalName();
        // Children are handled in document order until the paragraph element ends.
        while (reader.isElement(name)) {
            String child = reader.getLocalName();
            if ("".equals(child)) { // the paragraph properties, a name the shape reader hides
                while (reader.isElement(child)) {
                    if ("defRPr".equals(reader.getLocalName())) {
                        readRunProperties(reader, paragraph.getRunProperties());
                    }
                    reader.skip();
                }
            } else if ("".equals(child) || "fld".equals(child)) { // a run (its name and its text's are ones the shape reader hides) or a field
                while (reader.isElement(child)) {
                    if ("".equals(reader.getLocalName())) {
                        // The text of every run and field is joined in order with no separator.
                        text.append(reader.getText());
                    } else {
                        reader.skip();
                    }
                }
            } else {
                reader.skip();
            }
        }
        // A paragraph without runs gets empty text, never null.
        paragraph.setText(text.toString());
        return paragraph;
    }

    /** Reads the font size (sz, in hundredths of a point), spacing (spc) and baseline of a run properties element. */
    private static void readRunProperties(XmlDocumentReader reader, RunProperties props) {
        // -1 marks a missing sz; a zero or negative size leaves the size unset. For example,
        // sz=1800 gives 18 pt.
        int size = reader.getIntAttribute("sz", -1);
        if (size > 0) {
            props.setSize(size / 100f);
        }
        // Presence is tested first, so a missing spc leaves the spacing unset rather than 0. For
        // example, spc=-50 gives -0.5.
        String spacing = reader.getAttribute("spc", null);
        if (spacing != null) {
            props.setSpacing(reader.getIntAttribute("spc", 0) / 100f);
        }
        String baseline = reader.getAttribute("baseline", null);
        if (baseline != null) {
            // For example, baseline=30000 gives 30. A missing baseline leaves the property unset.
            props.setBaseline(reader.getIntAttribute("baseline", 0) / 1000f);
        }
    }
}
