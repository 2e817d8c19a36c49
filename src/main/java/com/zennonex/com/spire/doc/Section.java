/*
 * Builds its body, six headers and footers and page setup at construction, and registers the body
 * and the headers and footers as its children in that order. cloneChildrenFrom repeats the same
 * layout for a copy, cloning each part instead of sharing it.
 */
package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.HeaderFooterType;
import com.zennonex.com.spire.doc.documents.SectionBreakType;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;

/** A section of a document: its body, its headers and footers and its page setup. */
public class Section extends DocumentObject implements ICompositeObject {

    private DocumentObjectCollection<DocumentObject> children;
    private Body body;
    private HeadersFooters headersFooters;
    private PageSetup pageSetup;
    private SectionBreakType breakCode = SectionBreakType.New_Page;
    private boolean sectionStart;

    public Section(Document document) {
        super(document);
        children = new DocumentObjectCollection<DocumentObject>(document, this);
        body = new Body(document);
        // The body goes in first, so child 0 is the body and children 1 to 6 are the headers and
        // footers in HeadersFooters slot order.
        children.add(body);
        headersFooters = new HeadersFooters(this);
        for (HeaderFooter headerFooter : headersFooters.all()) {
            children.add(headerFooter);
        }
        // Created last and never added as a child; passing this makes the section its owner.
        pageSetup = new PageSetup(this);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Section;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public DocumentObjectCollection getChildObjects() {
        return children;
    }

    /** The index of this section in the document, or -1. */
    public int getIndex() {
        Document document = getDocument();
        return document == null ? -1 : document.getSections().indexOf(this);
    }

    public Body getBody() {
        return body;
    }

    public HeadersFooters getHeadersFooters() {
        return headersFooters;
    }

    public PageSetup getPageSetup() {
        return pageSetup;
    }

    /** The page setup of the section; same as {@link #getPageSetup()}. */
    public PageSetup spr___9172() {
        return pageSetup;
    }

    public SectionBreakType getBreakCode() {
        return breakCode;
    }

    public void setBreakCode(SectionBreakType value) {
        breakCode = value;
    }

    /** Marks that layout has reached the start of this section. */
    public void markSectionStart() {
        sectionStart = true;
    }

    /** Makes the section ready to be written: an empty body gets one paragraph. */
    public void spr_____455() {
        // Adds at most one paragraph, because a second call finds one item and does nothing.
        if (body.getItems().getCount() == 0) {
            body.getItems().add(new com.zennonex.com.spire.doc.documents.Paragraph(getDocument()));
        }
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        Section source = (Section) original;
        // A fresh collection owned by the copy, so the copy never adds its parts to the source's
        // child list.
        children = new DocumentObjectCollection<DocumentObject>(getDocument(), this);
        body = (Body) source.body.deepClone();
        children.add(body);
        // The copy constructor deep-clones every header and footer of the source.
        headersFooters = new HeadersFooters(this, source.headersFooters);
        for (HeaderFooter headerFooter : headersFooters.all()) {
            children.add(headerFooter);
        }
        pageSetup = (PageSetup) source.pageSetup.spr____166();
        // The cloned setup must point at this section, not at the source.
        pageSetup.setOwner(this);
    }
}
