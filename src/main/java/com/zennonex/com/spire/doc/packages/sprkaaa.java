package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.formatting.Border;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Reads an Office Open XML part element by element. The reader stands on an element: spr___11071
 * steps through the child elements of the element of the given name (false at its end, where
 * the reader goes back to that element); spr___11085 steps through the attributes of the current
 * element and spr___11091 goes back from them to the element. Names are local names. Values are
 * read from the current attribute, or from the w:val attribute of the current element.
 */
public class sprkaaa {
    /**
     * One element being walked and the next child node to look at. The child pointer moves past
     * each child returned, so every child comes once.
     */
    private static final class Frame {
        final Element element;
        Node next;

        Frame(Element element) {
            this.element = element;
            this.next = element.getFirstChild();
        }
    }

    /**
     * The elements whose children are being walked, innermost on top.
     */
    private final Deque<Frame> frames = new ArrayDeque<>();
    /**
     * The element the reader stands on; it starts at the document element.
     */
    private Element current;
    /**
     * The element whose children have all been walked. A later call with its name does not start
     * walking it again.
     */
    private Element finished;
    /**
     * Index into the current element's attributes; -1 means the reader is on the element itself.
     */
    private int attribute = -1;

    /** Reads the XML part in the stream, from its current position. */
    public sprkaaa(DataStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // The rest of the stream is read into memory before parsing; the loop ends when read
        // returns 0 or less.
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness lets getLocalName give names without prefixes.
            factory.setNamespaceAware(true);
            // Turns on the parser's processing limits.
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            current = factory.newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray())).getDocumentElement();
        } catch (Exception e) {
            // Any setup or parse failure becomes an IllegalArgumentException that keeps its cause.
            throw new IllegalArgumentException("The part is not a well-formed XML document.", e);
        }
    }

    private static String localName(Node node) {
        String name = node.getLocalName();
        // getLocalName is null for a node built without namespaces, so the prefix is cut off by
        // hand: "w:val" gives "val". A name without ":" stays whole, because indexOf gives -1.
        if (name == null) {
            name = node.getNodeName();
            name = name.substring(name.indexOf(':') + 1);
        }
        return name;
    }

    private Attr currentAttr() {
        // Null for -1 or an index out of range, so callers fall back to the element.
        if (current == null || attribute < 0 || attribute >= current.getAttributes().getLength()) {
            return null;
        }
        return (Attr) current.getAttributes().item(attribute);
    }

    /** Moves to the next child element of the element of the name; false (back on it) at its end. */
    public boolean spr___11071(String parentName) {
        // Any move leaves the attribute position.
        attribute = -1;
        Frame top = frames.peek();
        // Pushes the current element only when it has the name, is not already on top and is not
        // just finished. For example, standing on w:p, a call with "p" walks into w:p's children.
        if (current != null && current != finished && (top == null || top.element != current)
                && localName(current).equals(parentName)) {
            top = new Frame(current);
            frames.push(top);
        }
        // Drops inner elements left before their end, up to the one of the name. When none has the
        // name, the stack ends empty and the result is false. Names are compared by local name
        // only.
        while (top != null && !localName(top.element).equals(parentName)) {
            frames.pop();
            top = frames.peek();
        }
        if (top == null) {
            return false;
        }
        // Text, comments and other non-element nodes are skipped.
        while (top.next != null && top.next.getNodeType() != Node.ELEMENT_NODE) {
            top.next = top.next.getNextSibling();
        }
        // At the end the reader goes back to the element, which is marked finished.
        if (top.next == null) {
            frames.pop();
            current = top.element;
            finished = top.element;
            return false;
        }
        current = (Element) top.next;
        top.next = top.next.getNextSibling();
        // Taking a child clears the finished mark.
        finished = null;
        return true;
    }

    /** Whether the end of the element of the name has been reached (the opposite of spr___11071). */
    public boolean spr___11084(String parentName) {
        return !spr___11071(parentName);
    }

    /** Skips the content of the current element. */
    public void spr___11086() {
        // Only the attribute position is reset. Children not read here are dropped by the next
        // spr___11071 with an outer name, which pops their frames.
        attribute = -1;
    }

    /** Skips the content of the current element. */
    public void spr_____13277() {
        attribute = -1;
    }

    /** Moves to the next attribute of the current element (namespace declarations aside). */
    public boolean spr___11085() {
        if (current == null) {
            return false;
        }
        NamedNodeMap map = current.getAttributes();
        // Starts at -1, so the first step lands on index 0; xmlns declarations are passed over.
        do {
            attribute++;
        } while (attribute < map.getLength() && XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(map.item(attribute).getNamespaceURI()));
        // Past the end the index stays at or above the length, so later calls stay false.
        return attribute < map.getLength();
    }

    /** Moves back from the attributes to their element. */
    public void spr___11091() {
        attribute = -1;
    }

    /** The local name of the current attribute, or of the current element. */
    public String spr___4676() {
        Attr attr = currentAttr();
        if (attr != null) {
            return localName(attr);
        }
        return current == null ? "" : localName(current);
    }

    /** The value of the current attribute, or the text of the current element. */
    public String spr____116() {
        Attr attr = currentAttr();
        if (attr != null) {
            return attr.getValue();
        }
        // getTextContent joins the text of all descendants.
        return current == null ? "" : current.getTextContent();
    }

    /** The value of the attribute of the local name on the current element, or null. */
    public String spr_____13282(String name) {
        if (current == null) {
            return null;
        }
        NamedNodeMap map = current.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
            // The first attribute with the local name wins, whatever its namespace.
            if (localName(map.item(i)).equals(name)) {
                return map.item(i).getNodeValue();
            }
        }
        return null;
    }

    /** The w:val value of the current element, or null. */
    public String spr_____13255() {
        return spr_____13282("val");
    }

    /** The w:val value of the current element, or null. */
    public String spr___3073() {
        return spr_____13255();
    }

    /** The relationship id (r:id) of the current element, or null. */
    public String spr_____13298() {
        return spr_____13282("id");
    }

    /** An on/off value: false for "0", "false" and "off", true otherwise. */
    public boolean spr_____11634(String value) {
        // The value is trimmed and compared without case, so "FALSE" gives false. Null, "" and
        // anything else, such as "no", give true.
        String s = value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
        return !("0".equals(s) || "false".equals(s) || "off".equals(s));
    }

    /** The on/off w:val of the current element; true when it has none. */
    public boolean spr_____13267() {
        String value = spr_____13255();
        // A missing w:val counts as on.
        return value == null || spr_____11634(value);
    }

    /** The on/off w:val of the current element, or the default when it has none. */
    public boolean spr_____11631(boolean defaultValue) {
        String value = spr_____13255();
        return value == null ? defaultValue : spr_____11634(value);
    }

    /** The current value as on/off. */
    public boolean spr___11075() {
        return spr_____11634(spr____116());
    }

    /** The current value as an integer (0 when it is not one). */
    public int spr___11077() {
        return toInt(spr____116());
    }

    /** The w:val of the current element as an integer (0 when it is not one). */
    public int spr_____13286() {
        return toInt(spr_____13255());
    }

    /** The w:val of the current element as an integer (0 when it is not one). */
    public int spr_____13259() {
        return toInt(spr_____13255());
    }

    /** The current value as a whole number of EMU (0 when it is not one). */
    public long spr___11068() {
        try {
            // Trimmed; a decimal or out-of-range value gives 0, because Long.parseLong throws.
            return Long.parseLong(spr____116().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** A percentage ("50" or "50%") as an integer (0 when it is not one). */
    public int spr_____13261(String value) {
        String s = value == null ? "" : value.trim();
        // One trailing "%" is removed: "50%" gives 50, and "12.6%" gives 13 through toInt's
        // rounding.
        if (s.endsWith("%")) {
            s = s.substring(0, s.length() - 1);
        }
        return toInt(s);
    }

    /** The border styles by their name in the w:val attribute, in the order of their codes. */
    private static final String[] BORDER_NAMES = { "none", "single", "thick", "double", "", "hairline", "dotted",
        "dashed", "dotDash", "dotDotDash", "triple", "thinThickSmallGap", "thickThinSmallGap",
        "thinThickThinSmallGap", "thinThickMediumGap", "thickThinMediumGap", "thinThickThinMediumGap",
        "thinThickLargeGap", "thickThinLargeGap", "thinThickThinLargeGap", "wave", "doubleWave", "dashSmallGap",
        "dashDotStroked", "threeDEmboss", "threeDEngrave", "outset", "inset" };

    /**
     * Reads the border element (w:top, w:left and the like) into the border: its style (w:val), width
     * (w:sz, in eighths of a point), spacing (w:space, in points), colour (w:color, RRGGBB or auto),
     * shadow and frame.
     */
    public void spr〨____64(Border border) {
        String val = spr_____13255();
        if (val != null) {
            // "nil" maps to code 0; otherwise the code is the index of the name in BORDER_NAMES. A
            // name not found leaves -1.
            int code = "nil".equals(val) ? 0 : -1;
            for (int i = 0; i < BORDER_NAMES.length && code < 0; i++) {
                if (BORDER_NAMES[i].equals(val)) {
                    code = i;
                }
            }
            // The border type is set only when a BorderStyle has the code as its value.
            for (BorderStyle style : BorderStyle.values()) {
                if (style.getValue() == code) {
                    border.setBorderType(style);
                    break;
                }
            }
        }
        String sz = spr_____13282("sz");
        if (sz != null) {
            // w:sz is in eighths of a point: 4 gives 0.5 and 12 gives 1.5.
            border.setLineWidth(toInt(sz) / 8.0f);
        }
        String space = spr_____13282("space");
        if (space != null) {
            border.setSpace(toInt(space));
        }
        String color = spr_____13282("color");
        // Only a six-digit value is read; any other length leaves the colour as it was.
        if (color != null && color.length() == 6 && !"auto".equals(color)) {
            try {
                int rgb = Integer.parseInt(color, 16);
                // Each byte becomes one channel: "FF8000" gives 255, 128, 0.
                border.setColor(Color.fromRgb((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF));
            } catch (NumberFormatException e) {
                // a colour that is not hexadecimal is left as it was
            }
        }
        String shadow = spr_____13282("shadow");
        if (shadow != null) {
            // A present shadow attribute is read as on/off.
            border.setShadow(spr_____11634(shadow));
        }
        String frame = spr_____13282("frame");
        if (frame != null) {
            border.setFrame(spr_____11634(frame));
        }
    }

    /** The namespace URI of the current element, or "" when it has none. */
    public String getNamespaceUri() {
        // "" both when there is no current element and when it has no namespace.
        String uri = current == null ? null : current.getNamespaceURI();
        return uri == null ? "" : uri;
    }

    /** The markup of the current element. */
    public String spr___11072() {
        return current == null ? "" : XmlNode.serialize(current);
    }

    /**
     * Null or text that is not a number gives 0. An integer is parsed first; otherwise the decimal
     * is rounded, so "2.6" gives 3. A value beyond the int range wraps in the cast: "3000000000"
     * gives -1294967296.
     */
    private static int toInt(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Math.round(Double.parseDouble(s.trim()));
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }
}
