/*
 * Keeps a DOM of core document properties and mirrors each known property child of the root in a
 * public field. afterLoad scans the root's element children and assign stores each one by local
 * name; initialize creates the root if needed and then rescans. setProperty calls initialize,
 * replaces the matching element with a new one in the dc, dcterms or cp namespace, and updates the
 * field, so fields and DOM agree after each set. The date and version getters read element text
 * back from those fields.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.DateTime;
import com.zennonex.com.spire.ms.System.Xml.XmlElement;
import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlDocument;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** The core properties part (docProps/core.xml) of a package. */
public class CoreProperties extends PptxBaseXmlDocument {
    /**
     * Namespaces for the cp, dc, dcterms and xsi prefixes, used both to create elements and to
     * match existing ones on removal.
     */
    private static final String NS_CP = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
    private static final String NS_DC = "http://purl.org/dc/elements/1.1/";
    private static final String NS_DCTERMS = "http://purl.org/dc/terms/";
    private static final String NS_XSI = "http://www.w3.org/2001/XMLSchema-instance";

    private final OpcPackage opcPackage;
    /**
     * Each field holds the element last found or written for its property, or null when none is
     * present.
     */
    public XmlElement title;
    public XmlElement subject;
    public XmlElement keywords;
    public XmlElement category;
    public XmlElement description;
    public XmlElement contentStatus;
    /**
     * Filled from an element whose local name is creator, not author.
     */
    public XmlElement author;
    public XmlElement manager;
    public XmlElement created;
    public XmlElement modified;
    public XmlElement version;
    public XmlElement lastModifiedBy;
    public XmlElement revision;
    public XmlElement company;
    public XmlElement hyperlinkBase;

    public CoreProperties(OpcPackage opcPackage) {
        this.opcPackage = opcPackage;
    }

    public OpcPackage getPackage() {
        return opcPackage;
    }

    /**
     * Every method here treats the base document's DOM node as a Document.
     */
    private Document dom() {
        return (Document) getDomNode();
    }

    /** Gives the document an empty coreProperties root if it has none. */
    public void initialize() {
        // The root is created only when missing; afterLoad then runs either way, so the fields are
        // refreshed on every call.
        if (dom().getDocumentElement() == null) {
            dom().appendChild(dom().createElementNS(NS_CP, "cp:coreProperties"));
        }
        afterLoad();
    }

    /** Finds the known properties among the children of the root. */
    @Override
    public void afterLoad() {
        Element root = dom().getDocumentElement();
        if (root == null) {
            return;
        }
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                // A node built without namespace awareness has no local name, so its full node
                // name is used; a prefixed name such as dc:title then matches no case.
                assign(n.getLocalName() != null ? n.getLocalName() : n.getNodeName(), new XmlElement((Element) n));
            }
        }
    }

    /**
     * Unknown names are ignored, a later element of the same name replaces an earlier one, and a
     * null element clears the field.
     */
    private void assign(String name, XmlElement e) {
        switch (name) {
            case "title": title = e; break;
            case "subject": subject = e; break;
            case "keywords": keywords = e; break;
            case "category": category = e; break;
            case "description": description = e; break;
            case "contentStatus": contentStatus = e; break;
            case "creator": author = e; break;
            case "manager": manager = e; break;
            case "created": created = e; break;
            case "modified": modified = e; break;
            case "version": version = e; break;
            case "lastModifiedBy": lastModifiedBy = e; break;
            case "revision": revision = e; break;
            case "company": company = e; break;
            case "hyperlinkBase": hyperlinkBase = e; break;
            default: break;
        }
    }

    public DateTime getCreatedDate() {
        // Parses the element's text with a null provider; null when no created element is known.
        return created == null ? null : DateTime.parse(created.getInnerText(), null);
    }

    public DateTime getModifiedDate() {
        return modified == null ? null : DateTime.parse(modified.getInnerText(), null);
    }

    public String getVersion() {
        // Gives an empty string, not null, when no version element is known.
        return version == null ? "" : version.getInnerText();
    }

    /**
     * Sets a property; an empty or null value removes it. Dates are written in W3CDTF form.
     */
    public void setProperty(CoreProperty property, Object value) {
        // Ensures a root exists and refreshes the fields before any element is removed or added.
        initialize();
        Element root = dom().getDocumentElement();
        String ns;
        String qname;
        // title, subject, description and author go to dc, the two dates to dcterms, and the rest
        // to cp under their enum name, e.g. keywords becomes cp:keywords.
        switch (property) {
            case title: ns = NS_DC; qname = "dc:title"; break;
            case subject: ns = NS_DC; qname = "dc:subject"; break;
            case description: ns = NS_DC; qname = "dc:description"; break;
            case author: ns = NS_DC; qname = "dc:creator"; break;
            case created: ns = NS_DCTERMS; qname = "dcterms:created"; break;
            case modified: ns = NS_DCTERMS; qname = "dcterms:modified"; break;
            default: ns = NS_CP; qname = "cp:" + property.name(); break;
        }
        // The part after the prefix, e.g. dc:creator gives creator, which is also the key assign
        // expects.
        String local = qname.substring(qname.indexOf(':') + 1);
        // Only the first child matching both namespace and local name is removed, because break
        // ends the scan.
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && local.equals(n.getLocalName())
                    && ns.equals(n.getNamespaceURI())) {
                root.removeChild(n);
                break;
            }
        }
        String text;
        // A DateTime is written with the pattern yyyy-MM-dd'T'HH:mm:ss'Z'; any other value is
        // written with toString, and null becomes empty.
        if (value instanceof DateTime) {
            text = ((DateTime) value).toString("yyyy-MM-dd'T'HH:mm:ss'Z'");
        } else {
            text = value == null ? "" : value.toString();
        }
        // An empty text leaves the property removed and clears its field; the author field is
        // keyed by creator.
        if (text.isEmpty()) {
            assign(property == CoreProperty.author ? "creator" : local, null);
            return;
        }
        Element e = dom().createElementNS(ns, qname);
        // Only dcterms elements get the xsi:type of dcterms:W3CDTF.
        if (ns.equals(NS_DCTERMS)) {
            e.setAttributeNS(NS_XSI, "xsi:type", "dcterms:W3CDTF");
        }
        e.setTextContent(text);
        // The new element goes after all other children, so rewriting a property moves it to the
        // end.
        root.appendChild(e);
        // Keying by local name finds the field for cp properties too, since their local name is
        // the enum name, e.g. contentStatus.
        assign(local, new XmlElement(e));
    }
}
