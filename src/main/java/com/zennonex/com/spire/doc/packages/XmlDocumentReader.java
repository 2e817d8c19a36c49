package com.zennonex.com.spire.doc.packages;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A pull reader over a DOM element. It stands on one element or one of its attributes at a time;
 * {@link #isElement(String)} walks the child elements of the element being read.
 */
public class XmlDocumentReader {

    /**
     * One open element. next points at the next child node to look at, which may not be an element
     * yet.
     */
    private static final class Frame {
        final Element parent;
        Node next;

        Frame(Element parent) {
            this.parent = parent;
            this.next = parent.getFirstChild();
        }
    }

    private final XmlDocumentReader parent;
    private Element current;
    private final Deque<Frame> frames = new ArrayDeque<Frame>();
    /**
     * Elements read to the end or skipped; they are never entered again.
     */
    private final Set<Element> finished = new HashSet<Element>();
    /**
     * Elements flagged by mark, entered by an empty-name isElement even without child elements.
     */
    private final Set<Element> marked = new HashSet<Element>();
    private List<Attr> attributes = new ArrayList<Attr>();
    /**
     * -1 means the reader stands on the element itself, before its first attribute;
     * attributes.size() means past the last.
     */
    private int attrIndex = -1;

    /**
     * @param root   the element the reader starts on
     * @param parent the reader this one was opened from, or null
     */
    public XmlDocumentReader(Element root, XmlDocumentReader parent) {
        this.parent = parent;
        setCurrent(root);
    }

    /** The reader this one was opened from, or null. */
    public XmlDocumentReader getParent() {
        return parent;
    }

    /**
     * Each move lands on the element, not on an attribute.
     */
    private void setCurrent(Element e) {
        current = e;
        attrIndex = -1;
        attributes = new ArrayList<Attr>();
        if (e != null) {
            NamedNodeMap map = e.getAttributes();
            for (int i = 0; i < map.getLength(); i++) {
                Attr a = (Attr) map.item(i);
                String n = a.getName();
                // Namespace declarations are left out, so moveToNextAttribute and getAttribute
                // never see xmlns or xmlns: attributes.
                if (!"xmlns".equals(n) && !n.startsWith("xmlns:")) {
                    attributes.add(a);
                }
            }
        }
    }

    private static String localName(Node n) {
        String local = n.getLocalName();
        // Nodes made without namespace support have no local name, so the full name is used.
        return local != null ? local : n.getNodeName();
    }

    /** Marks the current element as the one the next {@link #isElement(String)} with an empty name enters. */
    public void mark() {
        // A finished element is not marked, as it cannot be entered again.
        if (current != null && !finished.contains(current)) {
            marked.add(current);
        }
    }

    private static boolean hasElementChild(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return true;
            }
        }
        return false;
    }

    private static boolean named(Element e, String name) {
        // Matches the local or the qualified name, so both "w:p" and "p" match a w:p element.
        return name.equals(localName(e)) || name.equals(e.getNodeName());
    }

    /**
     * Moves to the next child element of the element being read. The current element, unless read
     * already, is entered first when it bears the given name, or, for an empty name, when it was
     * marked or holds child elements. With a name,
     * the children walked are those of the innermost open element of that name: open elements
     * inside it are left. Returns false, back on the finished parent, when no child is left.
     */
    public boolean isElement(String name) {
        if (current == null) {
            return false;
        }
        Frame top = frames.peek();
        boolean anyName = name == null || name.isEmpty();
        boolean enter = anyName ? marked.contains(current) || hasElementChild(current) : named(current, name);
        // Enter only when the current element is not the open one already, is not finished, and
        // qualifies by name or mark. A second call on the open element walks its next child
        // instead of opening it again.
        if ((top == null || top.parent != current) && !finished.contains(current) && enter) {
            marked.remove(current);
            top = new Frame(current);
            frames.push(top);
        } else if (!anyName && top != null && !named(top.parent, name)) {
            Frame match = null;
            for (Frame f : frames) {
                if (named(f.parent, name)) {
                    match = f;
                    break;
                }
            }
            if (match != null) {
                while (frames.peek() != match) {
                    finished.add(frames.pop().parent);
                }
                top = match;
            }
        }
        if (top == null) {
            return false;
        }
        // Text, comments and other nodes that are not elements are passed over.
        while (top.next != null && !(top.next instanceof Element)) {
            top.next = top.next.getNextSibling();
        }
        // No child left: the parent is closed, finished and made current again, so the caller's
        // loop ends standing on it.
        if (top.next == null) {
            frames.pop();
            finished.add(top.parent);
            setCurrent(top.parent);
            return false;
        }
        Element child = (Element) top.next;
        // Advance first so the next call continues after this child.
        top.next = child.getNextSibling();
        setCurrent(child);
        return true;
    }

    public boolean readNextChild(String name) {
        return isElement(name);
    }

    /** Leaves the current element without reading the rest of it. */
    public void skip() {
        if (current != null) {
            finished.add(current);
            marked.remove(current);
        }
        // Past the last attribute, so the reader no longer stands on one and moveToNextAttribute
        // returns false.
        attrIndex = attributes.size();
    }

    /** Moves to the next attribute of the current element. */
    public boolean moveToNextAttribute() {
        if (attrIndex + 1 < attributes.size()) {
            attrIndex++;
            return true;
        }
        // Past the end, getLocalName and getValue fall back to the element.
        attrIndex = attributes.size();
        return false;
    }

    public boolean hasNext() {
        // Moves the attribute position; it is not a check without side effects.
        return moveToNextAttribute();
    }

    private boolean onAttribute() {
        return attrIndex >= 0 && attrIndex < attributes.size();
    }

    /** The local name of the current attribute, or else of the current element. */
    public String getLocalName() {
        if (onAttribute()) {
            return localName(attributes.get(attrIndex));
        }
        return current == null ? "" : localName(current);
    }

    /** The value of the current attribute, or else the text of the current element. */
    public String getValue() {
        if (onAttribute()) {
            return attributes.get(attrIndex).getValue();
        }
        // getTextContent joins the text of all descendants, not only direct text.
        return current == null ? "" : current.getTextContent();
    }

    /** The value of the current attribute, or else the text of the current element. */
    public String getElementText() {
        return getValue();
    }

    public int getIntValue() {
        // An absent or unreadable number reads as 0.
        return parseInt(getValue(), 0);
    }

    public double getNumberValue() {
        return parseDouble(getValue(), 0d);
    }

    /** The text of the current element; the element counts as read. */
    public String getText() {
        if (current == null) {
            return "";
        }
        String text = current.getTextContent();
        // The element is finished so later calls do not enter it.
        skip();
        return text;
    }

    /** The value of the attribute of the current element with the given local name, or the default. */
    public String getAttribute(String name, String defaultValue) {
        if (current == null) {
            return defaultValue;
        }
        for (Attr a : attributes) {
            // The first match wins; namespace declarations cannot match, as they were left out.
            if (name.equals(localName(a)) || name.equals(a.getName())) {
                return a.getValue();
            }
        }
        return defaultValue;
    }

    public String getStringAttribute(String name, String defaultValue) {
        return getAttribute(name, defaultValue);
    }

    public int getIntAttribute(String name, int defaultValue) {
        return parseInt(getAttribute(name, null), defaultValue);
    }

    public double getDoubleAttribute(String name, double defaultValue) {
        return parseDouble(getAttribute(name, null), defaultValue);
    }

    /** An xsd:boolean attribute: true, false, 1 or 0; the default when it is absent or else. */
    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        String value = getAttribute(name, null);
        if (value == null) {
            return defaultValue;
        }
        // Surrounding white space is ignored; any other text, such as "yes" or an empty value,
        // gives the default.
        String v = value.trim();
        if (v.equals("1") || v.equalsIgnoreCase("true")) {
            return true;
        }
        if (v.equals("0") || v.equalsIgnoreCase("false")) {
            return false;
        }
        return defaultValue;
    }

    public boolean getBoolAttribute(String name, boolean defaultValue) {
        return getBooleanAttribute(name, defaultValue);
    }

    private static int parseInt(String s, int defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // A decimal such as "12.7" gives 12: the fraction is cut toward zero, not rounded, and
            // values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
            double d = parseDouble(s, Double.NaN);
            return Double.isNaN(d) ? defaultValue : (int) d;
        }
    }

    private static double parseDouble(String s, double defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        try {
            // Trimmed first; accepts what Double.parseDouble does, such as "1e3".
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
