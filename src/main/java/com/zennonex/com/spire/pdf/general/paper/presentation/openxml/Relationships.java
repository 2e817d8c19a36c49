package com.zennonex.com.spire.pdf.general.paper.presentation.openxml;

import com.zennonex.com.spire.doc.packages.CodePage;
import com.zennonex.com.spire.doc.packages.DataStream;
import com.zennonex.com.spire.doc.packages.TargetMode;
import com.zennonex.com.spire.doc.packages.WriteContext;
import com.zennonex.com.spire.doc.packages.XmlWriter;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The relationships going out of a package part, in the order they were added and keyed by id.
 * New relationships get the id "rId" followed by the next free number. The index holds the
 * relationship types whose relationships are written only while they are marked as in use.
 */
public class Relationships implements Iterable<Relationship> {
    private static final String NAMESPACE = "http://schemas.openxmlformats.org/package/2006/relationships";
    private static final String TYPE_PREFIX = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";
    /** The target of a relationship whose target part was not carried over. */
    private static final String UNRESOLVED_TARGET = "*";

    /**
     * LinkedHashMap keeps insertion order, which is the order the relationships are written in.
     */
    private final Map<String, Relationship> items = new LinkedHashMap<>();
    private final Hashtable index = new Hashtable();
    private int nextId = 1;

    public Relationships() {
    }

    /** A deep copy of other: changing a copied relationship leaves the original as it is. */
    public Relationships(Relationships other) {
        for (Relationship r : other.items.values()) {
            // Each relationship is copied, so marks and targets stay separate from the original;
            // the index entries are shared, not copied.
            items.put(r.getId(), new Relationship(r));
        }
        index.putAll(other.index);
        // Copying nextId keeps the copy from handing out numbers the original already gave.
        nextId = other.nextId;
    }

    /** Reads the Relationship elements of a relationships part, keeping their ids. */
    public static Relationships read(org.w3c.dom.Element root) {
        Relationships result = new Relationships();
        // Searches all descendants in the namespace, not only direct children.
        org.w3c.dom.NodeList list = root.getElementsByTagNameNS(NAMESPACE, "Relationship");
        for (int i = 0; i < list.getLength(); i++) {
            org.w3c.dom.Element e = (org.w3c.dom.Element) list.item(i);
            // Only the exact value "External" is external; a missing or different value is
            // internal.
            int mode = "External".equals(e.getAttribute("TargetMode")) ? TargetMode.EXTERNAL : TargetMode.INTERNAL;
            // Read ids are kept while nextId stays 1, and add() skips ids that are taken. A
            // duplicate Id keeps the later relationship but the first one's position.
            Relationship r = new Relationship(e.getAttribute("Id"), e.getAttribute("Type"), e.getAttribute("Target"), mode);
            result.items.put(r.getId(), r);
        }
        return result;
    }

    /**
     * A table of relationship types, each keyed by itself. A short name such as "slide" stands for
     * the type of that name in the office document relationships namespace.
     */
    public static Hashtable createTable(String[] types) {
        Hashtable table = new Hashtable();
        for (String t : types) {
            // Null entries are skipped.
            if (t == null) {
                continue;
            }
            // Example: "slide" becomes TYPE_PREFIX + "slide"; any value containing ':' is taken as
            // a full type.
            String type = t.indexOf(':') >= 0 ? t : TYPE_PREFIX + t;
            table.put(type, type);
        }
        return table;
    }

    /** Adds the types of the table to the index. */
    public void addAll(Hashtable types) {
        for (Object key : types.keySet()) {
            index.put(key, key);
        }
    }

    /** The indexed relationship types, keyed by themselves. */
    public Hashtable getIndex() {
        return index;
    }

    @Override
    public Iterator<Relationship> iterator() {
        return items.values().iterator();
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    /** The relationship of the id, or null. */
    public Relationship getById(String id) {
        return id == null ? null : items.get(id);
    }

    /** The relationships of the type, in order. */
    public Relationship[] getByType(String type) {
        List<Relationship> found = new ArrayList<>();
        for (Relationship r : items.values()) {
            if (type.equals(r.getType())) {
                found.add(r);
            }
        }
        return found.toArray(new Relationship[0]);
    }

    /** The internal relationship of the type to the target, added when there is none. */
    public Relationship getOrAdd(String type, String target) {
        for (Relationship r : items.values()) {
            // External relationships never match, even with the same type and target.
            if (r.isInternal() && type.equals(r.getType()) && target.equals(r.getTargetUri())) {
                return r;
            }
        }
        return add(type, target, TargetMode.INTERNAL);
    }

    /**
     * Points the first relationship of the type at the target, with the target mode; adds a new
     * relationship when there is none of the type.
     */
    public Relationship addItem(String type, String target, int targetMode) {
        // Retargets the first match in place and keeps its id; later relationships of the type are
        // left as they are.
        for (Relationship r : items.values()) {
            if (type.equals(r.getType())) {
                r.setTargetUri(target);
                r.setTargetMode(targetMode);
                return r;
            }
        }
        return add(type, target, targetMode);
    }

    private Relationship add(String type, String target, int targetMode) {
        // Skips ids taken by read or copied relationships: with rId1 and rId2 present, the next id
        // is rId3.
        while (items.containsKey("rId" + nextId)) {
            nextId++;
        }
        Relationship r = new Relationship("rId" + nextId++, type, target, targetMode);
        items.put(r.getId(), r);
        return r;
    }

    /** Removes every relationship of the type. */
    public void removeByType(String type) {
        // Removed ids are not reused, because nextId only grows.
        items.values().removeIf(r -> type.equals(r.getType()));
    }

    /** Marks every relationship as not in use. */
    public void resetMarks() {
        markAll(false);
    }

    public void markAll(boolean marked) {
        for (Relationship r : items.values()) {
            r.setMarked(marked);
        }
    }

    /**
     * Writes the relationships part. folder is the folder of the relationships part (for example
     * "/ppt/_rels/"); internal targets are written under the names the context gives their parts,
     * relative to the folder of the source part. Relationships of an indexed type that are not
     * marked, and relationships whose target was not carried over, are left out.
     */
    public void writeTo(WriteContext context, DataStream stream, String folder) {
        String source = folder == null ? "/" : folder;
        // Example: "/ppt/slides/_rels/" becomes "/ppt/slides/", the folder of the source part.
        if (source.endsWith("_rels/")) {
            source = source.substring(0, source.length() - "_rels/".length());
        }
        if (!source.endsWith("/")) {
            source = source + "/";
        }
        XmlWriter writer = new XmlWriter(stream, CodePage.getUtf8SigInstance());
        // A null context writes without indentation.
        writer.setIndent(context != null && context.useCompatibility);
        writer.writeStartDocument();
        writer.writeStartElement("Relationships");
        writer.writeAttribute("xmlns", NAMESPACE);
        for (Relationship r : items.values()) {
            // Only indexed types depend on the mark; relationships of other types are always
            // written.
            if (!r.isMarked() && index.containsKey(r.getType())) {
                continue;
            }
            String target = r.getTargetUri();
            // A null target leaves the relationship out.
            if (target == null) {
                continue;
            }
            if (r.isInternal()) {
                if (UNRESOLVED_TARGET.equals(target)) {
                    continue;
                }
                if (context != null) {
                    // The context may rename parts on save; the new name is the one that is made
                    // relative.
                    target = context.getPartName(target);
                }
                target = relativeTo(source, target);
            }
            writer.writeStartElement("Relationship");
            writer.writeAttribute("Id", r.getId());
            writer.writeAttribute("Type", r.getType());
            writer.writeAttribute("Target", target);
            if (!r.isInternal()) {
                writer.writeAttribute("TargetMode", "External");
            }
            writer.writeEndElement();
        }
        writer.writeEndElement();
        writer.writeEndDocument();
        writer.flush();
    }

    /** The part name as a path relative to the folder (both absolute, the folder ending in '/'). */
    private static String relativeTo(String folder, String partName) {
        // Targets that are not absolute are written as stored.
        if (!partName.startsWith("/")) {
            return partName;
        }
        String[] from = folder.substring(1).split("/", -1);
        String[] to = partName.substring(1).split("/", -1);
        // The last piece of the folder split is the empty string after its trailing '/', so it is
        // not counted as a directory.
        int dirs = from.length - 1;
        int common = 0;
        // The part's file name is never counted as a common directory.
        while (common < dirs && common < to.length - 1 && from[common].equals(to[common])) {
            common++;
        }
        StringBuilder sb = new StringBuilder();
        // Example: folder "/ppt/slides/" and part "/ppt/media/a.png" give "../media/a.png".
        for (int i = common; i < dirs; i++) {
            sb.append("../");
        }
        for (int i = common; i < to.length; i++) {
            if (i > common) {
                sb.append('/');
            }
            sb.append(to[i]);
        }
        return sb.toString();
    }
}
