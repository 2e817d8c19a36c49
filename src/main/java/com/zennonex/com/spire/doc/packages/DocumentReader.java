package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.collections.StyleCollection;
import com.zennonex.com.spire.doc.documents.Style;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.Collections.Stack;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of a reader of a Word XML document: the document being built, the XML cursor, the
 * stack of open nodes and the maps from the style and list ids of the file to the document's names.
 */
public class DocumentReader {
    private final Document document;
    private final PropertyReader reader;
    private final boolean ooml;
    private final Stack nodeStack = new Stack();
    private final Hashtable styleMap = new Hashtable();
    private final Map<Integer, String> listOverrides = new HashMap<>();

    /** True while direct formatting is read: it goes to the inner format, not the style. */
    public boolean directFormatting;

    public DocumentReader(Document document, PropertyReader reader, boolean ooml) {
        this.document = document;
        this.reader = reader;
        this.ooml = ooml;
    }

    public Document getDocument() {
        return document;
    }

    /** The XML cursor. */
    public PropertyReader getReader() {
        return reader;
    }

    /** Same as {@link #getReader()}. */
    public PropertyReader getPropertyReader() {
        return reader;
    }

    /** Whether the file is a flat OOXML (Word 2003 XML) file rather than a package part. */
    public boolean isOoml() {
        return ooml;
    }

    /** The nodes being read, innermost on top. */
    public Stack getNodeStack() {
        return nodeStack;
    }

    /** The node being read, or null. */
    public Object getCurrentObject() {
        // An empty stack gives null rather than throwing.
        return nodeStack.size() > 0 ? nodeStack.peek() : null;
    }

    /** Maps style ids of the file to style names of the document. */
    public Hashtable getStyleMap() {
        return styleMap;
    }

    /** Maps list override numbers of the file to list names of the document. */
    public Map<Integer, String> getListOverrides() {
        return listOverrides;
    }

    /**
     * The index in the document's styles of the style with the given file id (or name);
     * {@code defaultIndex} when there is none.
     */
    public int resolveStyleIndex(String id, int defaultIndex) {
        // A null id gives the default index, and so does a name that no style has.
        if (id == null) {
            return defaultIndex;
        }
        // An id that is not in the map is taken as a style name itself.
        Object mapped = styleMap.containsKey(id) ? styleMap.get_Item(id) : null;
        String name = mapped instanceof String ? (String) mapped : id;
        StyleCollection styles = document.getStyles();
        // The first style of that name wins. The search is linear in the number of styles.
        for (int i = 0; i < styles.getCount(); i++) {
            Style style = styles.get(i);
            if (name.equals(style.getName())) {
                return i;
            }
        }
        return defaultIndex;
    }

    /** Same as {@link #resolveStyleIndex(String, int)}. */
    public int resolveStyleId(String id, int defaultIndex) {
        return resolveStyleIndex(id, defaultIndex);
    }
}
