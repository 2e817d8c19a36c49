package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.TextureStyle;
import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.formatting.Border;
import com.zennonex.com.spire.doc.formatting.ShadingFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Reads the elements and attributes of an XML document as a cursor.
 * The cursor stands on an element; hasNext()/moveToNextAttribute() walk its attributes and
 * isElement()/readChild() walk its child elements (entering the element on the first call and
 * leaving it, with false, after the last child). Values are read from the current attribute, or
 * when no attribute is current from the element's "val" attribute or else its text.
 */
public class PropertyReader {

    /**
     * One frame per entered element, with the deepest on top; next is the next unread child node
     * of parent.
     */
    private static final class Frame {
        final Element parent;
        Node next;

        Frame(Element parent) {
            this.parent = parent;
            // The first child may be text or a comment; isElement skips nodes that are not
            // elements.
            this.next = parent.getFirstChild();
        }
    }

    private Element root;
    private Element current;
    private final Deque<Frame> frames = new ArrayDeque<Frame>();
    /**
     * These are elements whose children were all read or which were skipped. isElement never
     * enters them again; on one, it moves to its next sibling instead.
     */
    private final Set<Element> finished = new HashSet<Element>();
    private List<Attr> attributes = new ArrayList<Attr>();
    /**
     * A value of -1 means no attribute is current, so getName and getValue read the element.
     */
    private int attrIndex = -1;
    /**
     * The root becomes current on the first call of any reading method, not in the constructor.
     */
    private boolean started;

    /** A reader with no document; it has no elements. */
    public PropertyReader() {
    }

    public PropertyReader(Element root) {
        this.root = root;
    }

    public PropertyReader(InputStream input) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Without namespace awareness, getLocalName is null and names would keep their prefix.
            factory.setNamespaceAware(true);
            // With this feature, any document with a DOCTYPE declaration fails to parse and
            // reaches the caller as an IOException.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = factory.newDocumentBuilder().parse(input);
            this.root = doc.getDocumentElement();
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException(e);
        }
    }

    private void setCurrent(Element e) {
        current = e;
        // Entering an element resets the attribute cursor, so no attribute is current.
        attrIndex = -1;
        attributes = new ArrayList<Attr>();
        if (e != null) {
            NamedNodeMap map = e.getAttributes();
            for (int i = 0; i < map.getLength(); i++) {
                Attr a = (Attr) map.item(i);
                String n = a.getName();
                // Namespace declarations never show as attributes, neither to moveToNextAttribute
                // nor to getAttribute.
                if (!"xmlns".equals(n) && !n.startsWith("xmlns:")) {
                    attributes.add(a);
                }
            }
        }
    }

    private static String localName(Node n) {
        String local = n.getLocalName();
        // A node made without a namespace has a null local name, so the full node name stands in.
        return local != null ? local : n.getNodeName();
    }

    /** Moves to the first element, or from the current element to the next one in document order. */
    public void advance() {
        if (!started) {
            started = true;
            // The first call only makes the root current; it does not move past it.
            setCurrent(root);
            return;
        }
        if (current == null) {
            return;
        }
        // The walk is depth first: the first child element comes before any sibling.
        for (Node n = current.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                setCurrent((Element) n);
                return;
            }
        }
        // The walk climbs to the nearest ancestor with a following sibling element, never beyond
        // the root. When none is left, current stays where it is.
        for (Node at = current; at != null && at != root; at = at.getParentNode()) {
            for (Node n = at.getNextSibling(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    setCurrent((Element) n);
                    return;
                }
            }
        }
    }

    private void ensureStarted() {
        if (!started) {
            started = true;
            setCurrent(root);
        }
    }

    /**
     * Moves to the next child element of the element being read, entering the current element
     * first when it is the one named (an empty name matches any). Returns false, back on the
     * parent, when no child is left.
     */
    public boolean isElement(String name) {
        ensureStarted();
        if (current == null) {
            return false;
        }
        Frame top = frames.peek();
        // With a specific name, a child of another name is not entered, and the call moves on to
        // its next sibling. An empty or null name enters every element it stands on, so a loop on
        // "" walks down into each child.
        if ((top == null || top.parent != current) && !finished.contains(current)
                && (name == null || name.isEmpty() || name.equals(localName(current)) || name.equals(current.getNodeName()))) {
            top = new Frame(current);
            frames.push(top);
        }
        // No frame is open, and the current element was not entered (for example, its name did not
        // match).
        if (top == null) {
            return false;
        }
        while (top.next != null && !(top.next instanceof Element)) {
            top.next = top.next.getNextSibling();
        }
        // The parent is marked finished so that a later call does not enter it again. It is made
        // current so that the caller's loop ends on the element it began with.
        if (top.next == null) {
            frames.pop();
            finished.add(top.parent);
            setCurrent(top.parent);
            return false;
        }
        Element child = (Element) top.next;
        // The frame moves on before the child becomes current, so a nested read of the child opens
        // its own frame.
        top.next = child.getNextSibling();
        setCurrent(child);
        return true;
    }

    public boolean readChild(String name) {
        return isElement(name);
    }

    /** Leaves the current element without reading the rest of it. */
    public void skip() {
        if (current != null) {
            // The cursor does not move; the next isElement on the parent goes on to this element's
            // next sibling.
            finished.add(current);
        }
    }

    public void readEmptyElement() {
        skip();
    }

    /** The local name of the first child element of the current element, or "" when it has none. */
    public String peekName() {
        ensureStarted();
        if (current != null) {
            // This ignores frames and does not move the cursor.
            for (Node n = current.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    return localName(n);
                }
            }
        }
        return "";
    }

    /** Moves to the next attribute of the current element. */
    public boolean moveToNextAttribute() {
        ensureStarted();
        if (attrIndex + 1 < attributes.size()) {
            attrIndex++;
            return true;
        }
        // Once past the end, the cursor stays there: further calls return false until another
        // element becomes current, and getName and getValue read the element again.
        attrIndex = attributes.size();
        return false;
    }

    public boolean hasNext() {
        // This moves the cursor, so two calls in a row skip an attribute.
        return moveToNextAttribute();
    }

    private boolean onAttribute() {
        return attrIndex >= 0 && attrIndex < attributes.size();
    }

    /** The local name of the current attribute, or else of the current element. */
    public String getName() {
        ensureStarted();
        if (onAttribute()) {
            return localName(attributes.get(attrIndex));
        }
        return current == null ? "" : localName(current);
    }

    public String getLocalName() {
        return getName();
    }

    /** The value of the attribute of the current element with the given local name, or the default. */
    public String getAttribute(String name, String defaultValue) {
        ensureStarted();
        // All attributes of the element are searched, whatever the attribute cursor; the first
        // match by local or qualified name wins.
        for (Attr a : attributes) {
            if (name.equals(localName(a)) || name.equals(a.getName())) {
                return a.getValue();
            }
        }
        return defaultValue;
    }

    /** The value of the current attribute; on an element its "val" attribute, or else its text. */
    public String getValue() {
        ensureStarted();
        if (onAttribute()) {
            return attributes.get(attrIndex).getValue();
        }
        if (current == null) {
            return "";
        }
        String val = getAttribute("val", null);
        // The "val" attribute wins over the text. getTextContent joins the text of all
        // descendants.
        return val != null ? val : current.getTextContent();
    }

    public String readString() {
        return getValue();
    }

    public String readValue() {
        return getValue();
    }

    /** The text of the current element; the element counts as read. */
    public String readText() {
        ensureStarted();
        if (current == null) {
            return "";
        }
        // The element counts as finished, so isElement does not enter it afterwards.
        finished.add(current);
        return current.getTextContent();
    }

    private static boolean parseBool(String s) {
        String t = s == null ? "" : s.trim().toLowerCase();
        // Only these words count as true; null, "", "false" and anything else count as false.
        return t.equals("true") || t.equals("t") || t.equals("1") || t.equals("on") || t.equals("yes");
    }

    public boolean getBool() {
        return parseBool(getValue());
    }

    public boolean getBooleanValue() {
        return getBool();
    }

    public boolean readFlag() {
        return getBool();
    }

    /** An on/off property element: true when it has no "val" attribute. The element counts as read. */
    public boolean readToggle() {
        ensureStarted();
        String val = getAttribute("val", null);
        skip();
        // A missing "val" counts as on, so a bare toggle element is true; a "val" of "0" or
        // "false" is false.
        return val == null || parseBool(val);
    }

    private static double parseNumber(String s) {
        String t = s == null ? "" : s.trim();
        int end = 0;
        // Only the leading run of number characters is parsed, so a trailing unit is dropped:
        // "12pt" gives 12. A run that does not parse, such as "3e" from "3em", gives NaN, as does
        // "".
        while (end < t.length() && "+-.0123456789eE".indexOf(t.charAt(end)) >= 0) {
            end++;
        }
        try {
            return Double.parseDouble(t.substring(0, end));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** The value as an int; 0 when it is not a number. */
    public int getInt() {
        double v = parseNumber(getValue());
        // The cast truncates toward zero (2.9 gives 2, -2.9 gives -2) and clamps values outside
        // the int range to Integer.MIN_VALUE or Integer.MAX_VALUE.
        return Double.isNaN(v) ? 0 : (int) v;
    }

    public int readInt() {
        return getInt();
    }

    public int readIntValue() {
        return getInt();
    }

    public int readNumber() {
        return getInt();
    }

    public int getNumericValue() {
        return getInt();
    }

    /** The value as a float; Float.MAX_VALUE when it is not a number. */
    public float readFloatValue() {
        double v = parseNumber(getValue());
        // Float.MAX_VALUE marks "not a number", so callers must test for it.
        return Double.isNaN(v) ? Float.MAX_VALUE : (float) v;
    }

    public float readDecimal() {
        return readFloatValue();
    }

    /** The value divided by the given divisor (20 turns twips into points); Float.MAX_VALUE when it is not a number. */
    public float readFloat(float divisor) {
        double v = parseNumber(getValue());
        // For example, "240" with a divisor of 20 gives 12.0. A divisor of 0 gives infinity, or
        // NaN for a value of 0, not Float.MAX_VALUE.
        return Double.isNaN(v) ? Float.MAX_VALUE : (float) (v / divisor);
    }

    /**
     * Reads a border element into the border: style (val), width in eighths of a point (sz),
     * spacing in points (space), shadow and frame. The element counts as read.
     */
    public void readBorder(Border border) {
        ensureStarted();
        String val = getAttribute("val", null);
        if (val != null) {
            border.setBorderType(toBorderStyle(val));
        }
        // A missing attribute parses as NaN, so the border keeps its width. For example, sz="12"
        // gives 1.5 points.
        double size = parseNumber(getAttribute("sz", ""));
        if (!Double.isNaN(size)) {
            border.setLineWidth((float) (size / 8.0));
        }
        double space = parseNumber(getAttribute("space", ""));
        if (!Double.isNaN(space)) {
            // Space is taken in points as it stands, with no division.
            border.setSpace((float) space);
        }
        String shadow = getAttribute("shadow", null);
        if (shadow != null) {
            border.setShadow(parseBool(shadow));
        }
        String frame = getAttribute("frame", null);
        if (frame != null) {
            border.setFrame(parseBool(frame));
        }
        skip();
    }

    /** The border style named by a WordprocessingML border value such as "single" or "thinThickSmallGap". */
    private static BorderStyle toBorderStyle(String value) {
        String v = value.trim();
        // These file values do not match an enum name by spelling, so they are mapped by hand.
        if (v.equals("nil") || v.equals("none")) {
            return BorderStyle.None;
        }
        if (v.equals("dotted")) {
            return BorderStyle.Dot;
        }
        if (v.equals("dashed")) {
            return BorderStyle.Dash_Large_Gap;
        }
        if (v.equals("dashDotStroked")) {
            return BorderStyle.Dash_Dot_Stroker;
        }
        // Other values match a constant by name, ignoring underscores and case: a constant named
        // Dot_Dash would match "dotDash".
        String key = v.replace("_", "").toLowerCase();
        for (BorderStyle style : BorderStyle.values()) {
            if (style.name().replace("_", "").toLowerCase().equals(key)) {
                return style;
            }
        }
        // An unknown value gives Single, not None.
        return BorderStyle.Single;
    }

    /**
     * Reads a shading element into the shading: pattern (val), pattern colour (color) and
     * fill colour (fill), colours written as RRGGBB or "auto". The element counts as read.
     */
    public void readShading(ShadingFormat shading) {
        ensureStarted();
        String val = getAttribute("val", null);
        if (val != null) {
            shading.setTextureStyle(toTextureStyle(val));
        }
        String color = getAttribute("color", null);
        if (color != null) {
            shading.setForeColor(toColor(color));
        }
        String fill = getAttribute("fill", null);
        if (fill != null) {
            shading.setBackColor(toColor(fill));
        }
        skip();
    }

    public void readInto(ShadingFormat shading) {
        readShading(shading);
    }

    private static Color toColor(String value) {
        String v = value.trim();
        if (v.isEmpty() || v.equals("auto")) {
            return Color.EMPTY;
        }
        try {
            // The alpha is forced to opaque: "FF0000" gives 0xFFFF0000. An 8-digit value above
            // 7FFFFFFF fails parseInt and gives EMPTY.
            return Color.fromArgb(0xFF000000 | Integer.parseInt(v, 16));
        } catch (NumberFormatException e) {
            return Color.EMPTY;
        }
    }

    /** The texture named by a WordprocessingML shading value such as "clear", "solid" or "pct25". */
    private static TextureStyle toTextureStyle(String value) {
        String v = value.trim();
        switch (v) {
            case "nil":
                return TextureStyle.Texture_Nil;
            case "clear":
                return TextureStyle.Texture_None;
            case "solid":
                return TextureStyle.Texture_Solid;
            case "horzStripe":
                return TextureStyle.Texture_Dark_Horizontal;
            case "vertStripe":
                return TextureStyle.Texture_Dark_Vertical;
            case "diagStripe":
                return TextureStyle.Texture_Dark_Diagonal_Down;
            case "reverseDiagStripe":
                return TextureStyle.Texture_Dark_Diagonal_Up;
            case "horzCross":
            // Both horizontal crosses map to the same texture.
            case "thinHorzCross":
                return TextureStyle.Texture_Cross;
            case "diagCross":
                return TextureStyle.Texture_Dark_Diagonal_Cross;
            case "thinHorzStripe":
                return TextureStyle.Texture_Horizontal;
            case "thinVertStripe":
                return TextureStyle.Texture_Vertical;
            case "thinDiagStripe":
                return TextureStyle.Texture_Diagonal_Down;
            case "thinReverseDiagStripe":
                return TextureStyle.Texture_Diagonal_Up;
            case "thinDiagCross":
                return TextureStyle.Texture_Diagonal_Cross;
            default:
                break;
        }
        if (v.startsWith("pct")) {
            String n = v.substring(3);
            String name = "Texture_" + n + "_Percent";
            // These four percentages map to the constants named with Pt_5: "pct12" looks for
            // Texture_12_Pt_5_Percent, while "pct25" looks for Texture_25_Percent.
            if (n.equals("12") || n.equals("37") || n.equals("62") || n.equals("87")) {
                name = "Texture_" + n + "_Pt_5_Percent";
            }
            for (TextureStyle style : TextureStyle.values()) {
                if (style.name().equals(name)) {
                    return style;
                }
            }
        }
        // An unknown value, or a pct value with no matching constant, reads as clear.
        return TextureStyle.Texture_None;
    }

    /**
     * This is null until read(ByteReader) is called.
     */
    private ColorReader result;

    /**
     * Reads an old-form shading descriptor (Shd80): foreground colour index (bits 0-4), background
     * colour index (bits 5-9) and pattern code (bits 10-15); the result is then in getResult().
     */
    public void read(ByteReader reader) {
        int shd = reader.readUnsignedShort();
        // For example, the word 0x0421 gives foreground index 1, background index 1 and pattern 1.
        this.result = new ColorReader(icoColor(shd & 0x1F), icoColor((shd >>> 5) & 0x1F), shd >>> 10);
    }

    private static Color icoColor(int ico) {
        ColorIndex index = new ColorIndex();
        // The index is at most 31 after the mask, so it fits the byte.
        index.setCode((byte) ico);
        RgbColor rgb = index.toFlags();
        // The & 0xFF keeps each component in 0-255 when it comes as a signed byte.
        return new Color(rgb.getRed() & 0xFF, rgb.getGreen() & 0xFF, rgb.getBlue() & 0xFF);
    }

    /** The shading descriptor read by read(ByteReader). */
    public ColorReader getResult() {
        return result;
    }
}
