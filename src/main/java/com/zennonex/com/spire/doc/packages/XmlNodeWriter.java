package com.zennonex.com.spire.doc.packages;

/** Writes the nodes a reader is on as XML markup into a text writer. */
public class XmlNodeWriter {

    private final StringTextWriter writer;
    private int formatting;
    private int level;
    /** The level text was first written at, below which nothing is indented; -1 when none. */
    private int mixedLevel = -1;

    public XmlNodeWriter(StringTextWriter writer) {
        this.writer = writer;
    }

    /**
     * 1: each element starts on a new line, indented by its depth, except inside elements that hold
     * text; 0: no extra white space.
     */
    public void setFormatting(int value) {
        formatting = value;
    }

    /**
     * Writes the node the reader is on, with all its content when it is an element, and leaves the
     * reader on the node after it.
     */
    public void writeNode(XmlReaderCursor reader, boolean defaultAttributes) {
        int depth = reader.getNodeType() == 0 ? -1 : reader.getDepthLevel();
        do {
            switch (reader.getNodeType()) {
                case 1: {
                    indent();
                    writer.write('<');
                    writer.write(reader.getName());
                    if (reader.moveToFirstAttribute()) {
                        do {
                            writer.write(' ');
                            writer.write(reader.getName());
                            writer.write("=\"");
                            writer.write(escape(reader.getValue(), true));
                            writer.write('"');
                        } while (reader.moveToNextAttribute());
                        reader.moveToElement();
                    }
                    if (reader.isEmptyElement()) {
                        writer.write(" />");
                    } else {
                        writer.write('>');
                        level++;
                    }
                    break;
                }
                case 15:
                    level--;
                    if (level < mixedLevel) {
                        mixedLevel = -1;
                    }
                    writer.write("</");
                    writer.write(reader.getName());
                    writer.write('>');
                    break;
                case 3:
                case 13:
                case 14:
                    if (mixedLevel < 0) {
                        mixedLevel = level;
                    }
                    writer.write(escape(reader.getValue(), false));
                    break;
                case 4:
                    writer.write("<![CDATA[");
                    writer.write(reader.getValue());
                    writer.write("]]>");
                    break;
                case 7:
                case 17:
                    writer.write("<?");
                    writer.write(reader.getName());
                    writer.write(' ');
                    writer.write(reader.getValue());
                    writer.write("?>");
                    break;
                case 8:
                    writer.write("<!--");
                    writer.write(reader.getValue());
                    writer.write("-->");
                    break;
                case 10:
                    writer.write("<!DOCTYPE ");
                    writer.write(reader.getName());
                    writer.write('>');
                    break;
                default:
                    break;
            }
        } while (reader.read() && (depth < reader.getDepthLevel()
                || depth == reader.getDepthLevel() && reader.getNodeType() == 15));
    }

    /** Nothing is held back: all markup is in the text writer already. */
    public void close() {
    }

    private void indent() {
        if (formatting == 1 && level > 0 && mixedLevel < 0) {
            writer.write(System.lineSeparator());
            for (int i = 0; i < level; i++) {
                writer.write("  ");
            }
        }
    }

    /** The text with the ampersand and angle brackets escaped, and the double quote too in an attribute value. */
    static String escape(String text, boolean attribute) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append(attribute ? "&quot;" : "\"");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
