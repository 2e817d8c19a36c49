/*
 * Turns DrawingML shape-property elements into FillFormat and OutlineFormat objects through two
 * inner readers that share this object's colour reader. FillReader dispatches on the element's
 * local name: noFill gives a NoFill, blipFill a BlipFill keyed by its embed id, and any other name
 * is read as a colour fill. LineReader takes the ln width and hands each fill child to the same
 * FillReader. Both readers expect the XML reader to stand on the element they read. The context is
 * only kept and handed back.
 */
package com.zennonex.com.spire.doc.packages;

/** Reads the DrawingML fills and lines of chart shape properties. */
public class FillLineReader {

    /** Reads a fill element: noFill, solidFill, gradFill, pattFill or blipFill. */
    public final class FillReader {

        /** Reads the fill element the reader stands on; the element counts as read. */
        public FillFormat read(XmlDocumentReader reader) {
            String name = reader.getLocalName();
            switch (name) {
                case "noFill":
                    reader.skip();
                    return new NoFill();
                case "blipFill":
                    return readBlipFill(reader);
                default:
                    // Any name besides noFill and blipFill, an unknown one included, is read as a
                    // colour fill.
                    return readColorFill(reader, name);
            }
        }

        private FillFormat readBlipFill(XmlDocumentReader reader) {
            BlipFill fill = null;
            // Only the first blip makes the fill, with an empty id when embed is absent; a tile
            // before any blip is ignored, and each child is skipped once looked at.
            while (reader.isElement("blipFill")) {
                if ("blip".equals(reader.getLocalName()) && fill == null) {
                    fill = new BlipFill(reader.getAttribute("embed", ""));
                } else if ("tile".equals(reader.getLocalName()) && fill != null) {
                    fill.setFillMode(new TileMode());
                }
                reader.skip();
            }
            return fill != null ? fill : new BlipFill("");
        }

        /** A solid fill, or the first colour of a gradient or pattern (its stop or foreground colour). */
        private FillFormat readColorFill(XmlDocumentReader reader, String name) {
            FillFormat fill = new FillFormat(ColorValue.EMPTY);
            // found makes the first colour win; later children are skipped, so a gradient with two
            // gs stops keeps the first stop's colour.
            boolean found = false;
            while (reader.isElement(name)) {
                String child = reader.getLocalName();
                if (!found && ("gsLst".equals(child) || "fgClr".equals(child))) {
                    while (reader.isElement(child)) {
                        if (!found && "gs".equals(reader.getLocalName())) {
                            found = readColorChild(reader, "gs", fill);
                        } else if (!found) {
                            found = readColor(reader, fill);
                        } else {
                            reader.skip();
                        }
                    }
                } else if (!found) {
                    found = readColor(reader, fill);
                } else {
                    reader.skip();
                }
            }
            return fill;
        }

        private boolean readColorChild(XmlDocumentReader reader, String name, FillFormat fill) {
            boolean found = false;
            while (reader.isElement(name)) {
                if (!found) {
                    found = readColor(reader, fill);
                } else {
                    reader.skip();
                }
            }
            return found;
        }

        private boolean readColor(XmlDocumentReader reader, FillFormat fill) {
            // A phClr scheme colour is only marked as a placeholder, for the style context to
            // supply later; any other colour goes to the colour reader. Either way the child
            // counts as found.
            if ("schemeClr".equals(reader.getLocalName()) && "phClr".equals(reader.getAttribute("val", ""))) {
                fill.setPlaceholderColor(true);
                reader.skip();
                return true;
            }
            fill.setColor(colorReader.readColor(reader));
            return true;
        }
    }

    /** Reads a line element (ln): its width and fill. */
    public final class LineReader {

        /** Reads the ln element the reader stands on; the element counts as read. */
        public OutlineFormat read(XmlDocumentReader reader) {
            LineFormat line = new LineFormat();
            int width = reader.getIntAttribute("w", -1);
            if (width >= 0) {
                // The width is in EMU, 12700 per point: w="25400" gives 2 points. Without w, the
                // default -1 leaves the width unset.
                line.setWidth(width / 12700f);
            }
            String name = reader.getLocalName();
            while (reader.isElement(name)) {
                switch (reader.getLocalName()) {
                    case "noFill":
                    case "solidFill":
                    case "gradFill":
                    case "pattFill":
                        line.setFill(fillReader.read(reader));
                        break;
                    default:
                        // Other children, blipFill among them, are skipped.
                        reader.skip();
                        break;
                }
            }
            return line;
        }
    }

    private final XmlReaderBase.Context context;
    private final ColorSchemeReader colorReader = new ColorSchemeReader(new ColorScheme());
    private final FillReader fillReader = new FillReader();
    private final LineReader lineReader = new LineReader();

    public FillLineReader(XmlReaderBase.Context context) {
        this.context = context;
    }

    public XmlReaderBase.Context getContext() {
        return context;
    }

    public FillReader getFillReader() {
        return fillReader;
    }

    public LineReader getLineReader() {
        return lineReader;
    }
}
