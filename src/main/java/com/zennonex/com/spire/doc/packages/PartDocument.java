/*
 * Wraps the DOM of a presentation part and keeps a static registry from each DOM Document to its
 * wrapper, so code holding only the DOM can get the wrapper back through of(). The constructor
 * does the registering. An entry stops being found once the DOM or the wrapper is garbage
 * collected. Each call to a root getter makes a new wrapper of the root element.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlDocument;
import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The XML document of a part of a presentation package (slide, layout, master, presentation...). */
public class PartDocument extends PptxBaseXmlDocument {
    /**
     * The keys are weak in the WeakHashMap and the values are WeakReferences, so the registry
     * keeps neither the DOM nor the wrapper alive; every access locks the map because WeakHashMap
     * is not thread-safe.
     */
    private static final Map<Document, WeakReference<PartDocument>> DOCUMENTS = new WeakHashMap<>();

    public final OpcPackage _package;

    public PartDocument(OpcPackage opcPackage) {
        this._package = opcPackage;
        synchronized (DOCUMENTS) {
            // getDomNode is called here, so the superclass constructor must already have made the
            // DOM document.
            DOCUMENTS.put((Document) getDomNode(), new WeakReference<>(this));
        }
    }

    /** The part document that holds the DOM document, or null. */
    public static PartDocument of(Document document) {
        synchronized (DOCUMENTS) {
            WeakReference<PartDocument> ref = DOCUMENTS.get(document);
            // A wrapper that has already been collected gives null, the same as a document that
            // was never registered.
            return ref != null ? ref.get() : null;
        }
    }

    /** The root element, typed by its name: p:sld, p:sldLayout, p:sldMaster or p:presentation. */
    @Override
    public PptxBaseXmlElement getDocumentElement() {
        Element root = ((Document) getDomNode()).getDocumentElement();
        if (root == null) {
            return null;
        }
        // In a DOM built without namespaces getLocalName is null, so the node name is used; a
        // prefixed name such as p:sld then matches no case and falls to the base element.
        String name = root.getLocalName() != null ? root.getLocalName() : root.getNodeName();
        switch (name) {
            case "sld": return new SlideElement(root);
            case "sldLayout": return new SlideLayoutElement(root);
            case "sldMaster": return new MasterElement(root);
            case "presentation": return new PresentationElement(root);
            default: return new PptxBaseXmlElement(root);
        }
    }

    /**
     * Unlike getDocumentElement, these getters neither check the root's name nor handle a missing
     * root; each wraps the root in the type asked for.
     */
    public SlideElement getSlideElement() {
        return new SlideElement(((Document) getDomNode()).getDocumentElement());
    }

    public SlideLayoutElement getLayoutElement() {
        return new SlideLayoutElement(((Document) getDomNode()).getDocumentElement());
    }

    public MasterElement getMasterElement() {
        return new MasterElement(((Document) getDomNode()).getDocumentElement());
    }
}
