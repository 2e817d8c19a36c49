/*
 * Reads an Open Packaging Conventions package from a zip archive into parts, or holds one being
 * built. The reading constructor buffers the whole stream and unzips it into a name-to-bytes map.
 * Each entry gets its content type from [Content_Types].xml: the override for its part name first,
 * then the default for its extension. Each entry becomes a Part in parts; slide, layout, master,
 * presentation and property parts also get a loaded document. Parts ending in .rels get parsed
 * relationships, which a second pass gives to the document of the part they describe. The
 * packageParts list and relationships field are separate from parts and are never filled by the
 * reading constructor.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlDocument;
import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.Relationships;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A package: its parts and the relationships of the package itself. A package being written keeps
 * its package parts in a list; a presentation package read from a zip archive keeps its parts by
 * name, with the documents of its XML parts.
 */
public class OpcPackage {
    /** Storage names of embedded objects that are renamed when they are written. */
    public static final String oldStorageName1 = "";
    public static final String newStorageName1 = "";
    public static final String oldStorageName2 = "";
    public static final String newStorageName2 = "";
    public static final String oldStorageName3 = "";
    public static final String newStorageName3 = "";

    /**
     * Exact content types compared with each part's resolved type to choose which document class,
     * if any, the part gets.
     */
    private static final String CT_SLIDE = "application/vnd.openxmlformats-officedocument.presentationml.slide+xml";
    private static final String CT_LAYOUT = "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml";
    private static final String CT_MASTER = "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml";
    private static final String CT_APP = "application/vnd.openxmlformats-officedocument.extended-properties+xml";
    private static final String CT_CORE = "application/vnd.openxmlformats-package.core-properties+xml";

    /**
     * Only reachable through getParts and getRelationships; neither the reading constructor nor
     * the part methods below touch these two fields.
     */
    private final List<PackagePart> packageParts = new ArrayList<>();
    private final PackagePart.RelationshipList relationships = new PackagePart.RelationshipList();

    /** The parts of a package read or built, by name. */
    public final Hashtable parts = new Hashtable();
    /**
     * After the reading constructor this is never null: it is taken from /_rels/.rels, else set to
     * an empty Relationships. After the no-argument constructor it stays null.
     */
    public Relationships packageRelationships;
    public AppProperties appProperties;
    public CoreProperties coreProperties;
    public RootPart rootPart;
    /**
     * Documents are added while iterating a HashMap, so the order of these lists follows neither
     * the archive nor the slide order of the presentation.
     */
    public final List<PartDocument> masterParts = new ArrayList<>();
    public final List<PartDocument> layoutParts = new ArrayList<>();
    public final List<PartDocument> slideParts = new ArrayList<>();
    /** The bytes given to binary parts that have none. */
    public byte[] defaultTableStyles = new byte[0];

    /**
     * Leaves parts and the lists empty and the property and root fields null until callers fill
     * them.
     */
    public OpcPackage() {
    }

    /**
     * Reads a package from a zip archive: each entry becomes a part; the XML parts of slides,
     * layouts, masters, the presentation and the document properties get their documents.
     */
    public OpcPackage(DataStream stream, boolean keepOpen) throws IOException {
        // The whole stream is copied into memory first, so it can be closed before unzipping when
        // keepOpen is false.
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            all.write(buffer, 0, n);
        }
        if (!keepOpen) {
            stream.close();
        }
        // Names get a leading slash so they match the PartName of Override elements: entry
        // ppt/slides/slide1.xml is stored as /ppt/slides/slide1.xml. Directory entries are
        // skipped, and a repeated name keeps the later bytes.
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(all.toByteArray()))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    entries.put("/" + entry.getName(), zip.readAllBytes());
                }
            }
        }
        Map<String, String> defaults = new HashMap<>();
        Map<String, String> overrides = new HashMap<>();
        // Removed from the map so the content-types entry does not itself become a part; when it
        // is absent every part has a null content type.
        byte[] types = entries.remove("/[Content_Types].xml");
        if (types != null) {
            Element root = parse(types).getDocumentElement();
            NodeList list = root.getChildNodes();
            for (int i = 0; i < list.getLength(); i++) {
                Node node = list.item(i);
                if (node.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                Element e = (Element) node;
                // Extensions are lower-cased here and at the lookup below, so a Default for XML
                // also matches slide1.xml.
                if ("Default".equals(e.getLocalName())) {
                    defaults.put(e.getAttribute("Extension").toLowerCase(), e.getAttribute("ContentType"));
                } else if ("Override".equals(e.getLocalName())) {
                    overrides.put(e.getAttribute("PartName"), e.getAttribute("ContentType"));
                }
            }
        }
        for (Map.Entry<String, byte[]> e : entries.entrySet()) {
            String name = e.getKey();
            Part part = new Part(name, e.getValue());
            // An override beats a default. A name without a dot, or with an extension that has no
            // default, leaves the type null.
            String type = overrides.get(name);
            if (type == null) {
                int dot = name.lastIndexOf('.');
                type = dot < 0 ? null : defaults.get(name.substring(dot + 1).toLowerCase());
            }
            part.contentType = type;
            PartDocument document = null;
            if (CT_SLIDE.equals(type)) {
                document = new PartDocument(this);
                slideParts.add(document);
            } else if (CT_LAYOUT.equals(type)) {
                document = new PartDocument(this);
                layoutParts.add(document);
            } else if (CT_MASTER.equals(type)) {
                document = new PartDocument(this);
                masterParts.add(document);
            } else if (type != null && type.endsWith("presentationml.presentation.main+xml")) {
                rootPart = new RootPart(this);
                document = rootPart;
            }
            if (document != null) {
                attach(part, document);
            } else if (CT_APP.equals(type)) {
                appProperties = new AppProperties(this);
                attach(part, appProperties);
                appProperties.part = part;
            } else if (CT_CORE.equals(type)) {
                coreProperties = new CoreProperties(this);
                attach(part, coreProperties);
                coreProperties.part = part;
            }
            // Relationships are parsed for every name ending in .rels, whatever its content type;
            // only /_rels/.rels becomes the package relationships.
            if (name.endsWith(".rels")) {
                part.relationships = Relationships.read(parse(e.getValue()).getDocumentElement());
                if (name.equals("/_rels/.rels")) {
                    packageRelationships = part.relationships;
                }
            }
            parts.put(name, part);
        }
        // A second pass is needed because a part and its relationships part come out of the map in
        // no fixed order. For /ppt/slides/slide1.xml it looks up
        // /ppt/slides/_rels/slide1.xml.rels.
        for (Object value : parts.values()) {
            Part part = (Part) value;
            Part rels = (Part) parts.get(getRelsPartName(part.name));
            if (part.document != null && rels != null) {
                part.document.relationships = rels.relationships;
            }
        }
        if (packageRelationships == null) {
            packageRelationships = new Relationships();
        }
    }

    /**
     * Loads the bytes, links part and document both ways, then runs afterLoad. During reading this
     * runs in the first pass, so afterLoad sees no relationships yet.
     */
    private static void attach(Part part, PptxBaseXmlDocument document) {
        document.load(new ByteArrayStream(part.data));
        document.part = part;
        part.document = document;
        document.afterLoad();
    }

    /**
     * Namespace awareness is what makes getLocalName work for the content-types elements.
     * Documents with a DOCTYPE are rejected, and any parser failure comes back as an IOException.
     */
    private static Document parse(byte[] xml) throws IOException {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
        } catch (Exception ex) {
            throw new IOException(ex.getMessage(), ex);
        }
    }

    /** The parts, in the order they were added. */
    public List<PackagePart> getParts() {
        return packageParts;
    }

    /** The relationships of the package. */
    public PackagePart.RelationshipList getRelationships() {
        return relationships;
    }

    /** The name of the relationships part of a part: /a/b.xml gives /a/_rels/b.xml.rels. */
    public static String getRelsPartName(String partName) {
        // With no slash, slash is -1 and the result is _rels/ plus the name plus .rels.
        int slash = partName.lastIndexOf('/');
        return partName.substring(0, slash + 1) + "_rels/" + partName.substring(slash + 1) + ".rels";
    }

    public Part getPart(String name) {
        return (Part) parts.get(name);
    }

    /**
     * Parts are keyed by their name, so adding a part whose name is already present replaces the
     * old one.
     */
    public void addPart(Part part) {
        parts.put(part.name, part);
    }

    public void removePart(String name) {
        parts.remove(name);
    }

    public int getPartCount() {
        return parts.size();
    }

    /** Makes the target document a copy of the content of the source document. */
    public static void attachDocument(PptxBaseXmlDocument target, PptxBaseXmlDocument source) {
        // Empties the target, then deep-imports each top-level node of the source into the
        // target's own document, leaving the source unchanged.
        Document to = (Document) target.getDomNode();
        while (to.getFirstChild() != null) {
            to.removeChild(to.getFirstChild());
        }
        Document from = (Document) source.getDomNode();
        for (Node n = from.getFirstChild(); n != null; n = n.getNextSibling()) {
            to.appendChild(to.importNode(n, true));
        }
        target.SchemasUsed = source.SchemasUsed;
        target.preserveSpaces = source.preserveSpaces;
    }

    /** Loads a document from the bytes of the named part, and attaches it to the part. */
    public void loadDocument(PptxBaseXmlDocument document, String partName, String[] schemasUsed,
            boolean preserveSpaces, boolean conditionalCommentsHidden, boolean afterLoad) {
        // With no such part the settings are still applied and afterLoad still runs, but nothing
        // is loaded or linked. A part with null data is linked but not loaded.
        Part part = getPart(partName);
        document.SchemasUsed = schemasUsed;
        document.preserveSpaces = preserveSpaces;
        document.conditionalCommentsHidden = conditionalCommentsHidden;
        if (part != null) {
            if (part.data != null) {
                // The whitespace setting is applied before load, ahead of the bytes being parsed.
                document.setPreserveWhitespace(preserveSpaces);
                document.load(new ByteArrayStream(part.data));
            }
            document.part = part;
            part.document = document;
        }
        if (afterLoad) {
            document.afterLoad();
        }
    }

    /**
     * Gives an empty document the content of a new, empty slide: p:sld with a shape tree that
     * holds only its group properties, and the colour mapping of the master.
     */
    public static void initDocument(PptxBaseXmlDocument document) {
        String p = "http://schemas.openxmlformats.org/presentationml/2006/main";
        String a = "http://schemas.openxmlformats.org/drawingml/2006/main";
        String r = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        Document dom = (Document) document.getDomNode();
        // Any existing content is removed so the document holds only the new slide.
        while (dom.getFirstChild() != null) {
            dom.removeChild(dom.getFirstChild());
        }
        Element sld = dom.createElementNS(p, "p:sld");
        // The prefixes are declared as attributes on the root, because createElementNS does not
        // add xmlns attributes to the DOM.
        sld.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:a", a);
        sld.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:r", r);
        sld.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:p", p);
        dom.appendChild(sld);
        Element cSld = child(sld, p, "p:cSld");
        Element spTree = child(cSld, p, "p:spTree");
        Element nvGrpSpPr = child(spTree, p, "");
        Element cNvPr = child(nvGrpSpPr, p, "");
        cNvPr.setAttribute("", "1");
        cNvPr.setAttribute("name", "");
        child(nvGrpSpPr, p, "p:cNvGrpSpPr");
        child(nvGrpSpPr, p, "");
        Element xfrm = child(child(spTree, p, ""), a, "");
        for (String[] e : new String[][] { { "a:off", "", "" }, { "", "", "" },
                { "a:chOff", "", "" }, { "", "", "" } }) {
            Element c = child(xfrm, a, e[0]);
            c.setAttribute(e[1], "0");
            c.setAttribute(e[2], "0");
        }
        // The colour map override only refers to the master's mapping, so the slide's colours
        // follow its master.
        child(child(sld, p, "p:clrMapOvr"), a, "a:masterClrMapping");
    }

    /**
     * Creates the element in the parent's document and appends it last, so the order of calls sets
     * the order of siblings.
     */
    private static Element child(Element parent, String ns, String qname) {
        Element e = parent.getOwnerDocument().createElementNS(ns, qname);
        parent.appendChild(e);
        return e;
    }
}
