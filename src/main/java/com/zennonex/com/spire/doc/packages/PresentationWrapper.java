package com.zennonex.com.spire.doc.packages;

/**
 * The settings of the presentation element that the presentation does not read itself (slide
 * size, embedded fonts, custom shows, extensions...), kept as read and written back.
 */
public class PresentationWrapper {
    private static final String NS_P = "http://schemas.openxmlformats.org/presentationml/2006/main";
    /**
     * The elements are written back in the order of this list, not the order they were read.
     */
    private static final String[] KEPT = { "notesMasterIdLst", "handoutMasterIdLst", "sldSz", "smartTags",
            "embeddedFontLst", "custShowLst", "photoAlbum", "custDataLst", "kinsoku", "defaultTextStyle",
            "modifyVerifier", "extLst" };

    public Presentation presentation;
    private final java.util.List<org.w3c.dom.Element> kept = new java.util.ArrayList<>();

    public void load(PresentationElement element) {
        // Clearing first means a second load does not keep elements from an earlier read.
        kept.clear();
        for (String name : KEPT) {
            com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement e =
                    element.getSubElementByName(name, NS_P);
            if (e != null) {
                // These are deep copies, so later edits to the source document do not change what
                // is written back.
                kept.add((org.w3c.dom.Element) e.getDomNode().cloneNode(true));
            }
        }
    }

    public void writeTo(PresentationElement element) {
        org.w3c.dom.Node target = element.getDomNode();
        for (org.w3c.dom.Element e : kept) {
            // importNode is needed because the kept nodes belong to the source document; they are
            // appended after the target's existing children.
            target.appendChild(target.getOwnerDocument().importNode(e, true));
        }
    }
}
