package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;

/** A slide, slide layout or slide master of a presentation, with the part that holds it. */
public abstract class SlideContext {
    protected final Presentation presentation;
    protected final PptxBaseXmlElement element;
    private long id;
    private final ElementRef elementRef = new ElementRef();

    /** The entry of the slide in the presentation's list (p:sldId...), kept as read. */
    public static class ElementRef {
        private final PreservedElements children = new PreservedElements();

        public void load(PptxBaseXmlElement entry) {
            children.read(entry);
        }

        public void writeTo(PptxBaseXmlElement entry) {
            children.write(entry);
        }
    }

    protected SlideContext(Presentation presentation, PptxBaseXmlElement element, LoadContext loadContext) {
        this.presentation = presentation;
        this.element = element;
        // A null load context means the slide is made outside loading, and it is then not
        // recorded.
        if (loadContext != null) {
            loadContext.loaded.add(this);
        }
        // This has to come after element is set, because getPartDocument reads it. It makes this
        // slide the resource of its part.
        PartDocument document = getPartDocument();
        if (document != null && document.part != null) {
            document.part.resource = this;
        }
    }

    public ElementRef getElementRef() {
        return elementRef;
    }

    public Presentation getPresentation() {
        return presentation;
    }

    public PptxBaseXmlElement getElement() {
        return element;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The document of the part that holds this slide, or null. */
    public PartDocument getPartDocument() {
        // Null when there is no element. Otherwise the part document is found from the DOM owner
        // document of the element.
        return element == null ? null : PartDocument.of(element.getDomNode().getOwnerDocument());
    }

    /** Gives the shapes of the slide that have no id, or an id used before, the next free id (element and attribute are names the shape reader hides). */
    public void updateIds() {
        if (element == null) {
            return;
        }
        // Descendants come back in document order, so the first holder of an id keeps it and later
        // repeats are renumbered.
        org.w3c.dom.NodeList list = ((org.w3c.dom.Element) element.getDomNode()).getElementsByTagNameNS("*", "");
        java.util.Set<Long> used = new java.util.HashSet<>();
        java.util.List<org.w3c.dom.Element> pending = new java.util.ArrayList<>();
        long max = 0;
        for (int i = 0; i < list.getLength(); i++) {
            org.w3c.dom.Element e = (org.w3c.dom.Element) list.item(i);
            long value;
            try {
                // A value that is not a whole number becomes -1 and is renumbered.
                value = Long.parseLong(e.getAttribute("").trim());
            } catch (NumberFormatException ex) {
                value = -1;
            }
            // Negative ids and repeated ids wait for new numbers. Only ids that are kept can raise
            // max.
            if (value < 0 || !used.add(value)) {
                pending.add(e);
            } else {
                max = Math.max(max, value);
            }
        }
        // New ids continue after the largest kept id. For example, kept ids 2 and 5 with two
        // pending shapes give 6 and 7; with no kept ids the numbering starts at 1.
        for (org.w3c.dom.Element e : pending) {
            e.setAttribute("", Long.toString(++max));
        }
    }

    /** Makes the slide XML up to date before its part is written. */
    public void prepareToSave(WriteContext context) throws Exception {
        updateIds();
    }

    /** Ends loading: records the slide as loaded. */
    public void attachTo(LoadContext loadContext) {
        // The contains check stops a slide already recorded by its constructor from being added
        // twice.
        if (loadContext != null && !loadContext.loaded.contains(this)) {
            loadContext.loaded.add(this);
        }
    }
}
