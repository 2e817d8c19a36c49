/*
 * Keeps a section's six header and footer objects in a fixed array, and each getter reads one
 * fixed slot. One constructor makes new objects for the section's document; the other deep-clones
 * each slot of another instance.
 */
package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.documents.HeaderFooterType;

/** The six headers and footers of a section. */
public class HeadersFooters {

    private final HeaderFooter[] items;

    public HeadersFooters(Section section) {
        // This order fixes the getters' slots: headers at 0 to 2 and footers at 3 to 5.
        HeaderFooterType[] types = {
            HeaderFooterType.Header_Odd, HeaderFooterType.Header_Even, HeaderFooterType.Header_First_Page,
            HeaderFooterType.Footer_Odd, HeaderFooterType.Footer_Even, HeaderFooterType.Footer_First_Page };
        items = new HeaderFooter[types.length];
        for (int i = 0; i < types.length; i++) {
            items[i] = new HeaderFooter(section.getDocument(), types[i]);
        }
    }

    HeadersFooters(Section section, HeadersFooters source) {
        items = new HeaderFooter[source.items.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = (HeaderFooter) source.items[i].deepClone();
        }
    }

    /**
     * Returns a copy of the array, so callers cannot swap slots, but the objects in it are shared.
     */
    HeaderFooter[] all() {
        return items.clone();
    }

    public HeaderFooter getOddHeader() {
        return items[0];
    }

    public HeaderFooter getEvenHeader() {
        return items[1];
    }

    public HeaderFooter getFirstPageHeader() {
        return items[2];
    }

    public HeaderFooter getOddFooter() {
        return items[3];
    }

    public HeaderFooter getEvenFooter() {
        return items[4];
    }

    public HeaderFooter getFirstPageFooter() {
        return items[5];
    }
}
