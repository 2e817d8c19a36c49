/*
 * Checks that HtmlConverter, with the export options set to an external style sheet, writes the
 * CSS rules of a document with one added paragraph style into its own style-sheet stream and none
 * into the HTML page it is given.
 */
package com.zennonex.com.spire.doc.packages;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zennonex.com.spire.doc.CssStyleSheetType;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.ParagraphStyle;
import org.junit.jupiter.api.Test;

class HtmlConverterTest {

    /** With an external style sheet asked for, the style rules go to the sheet the EPUB writer packs, not into the page. */
    @Test
    void handsOnTheExternalStyleSheet() {
        Document doc = new Document();
        doc.addSection();
        doc.getStyles().add(new ParagraphStyle(doc, "Quote"));
        doc.getHtmlExportOptions().setCssStyleSheetType(CssStyleSheetType.External);
        doc.getHtmlExportOptions().setCssStyleSheetFileName("book.css");
        HtmlConverter exporter = new HtmlConverter();
        exporter.setEmbedImages(true);
        ByteArrayStream page = new ByteArrayStream();
        exporter.writeHtml(doc, page, true);
        // An opening brace marks any CSS rule block; the sheet, read back from the converter as a
        // ByteArrayStream, must hold at least one, and the page must hold none.
        assertTrue(new String(((ByteArrayStream) exporter.getStyleSheet()).toByteArray(), UTF_8).contains("{"));
        assertFalse(new String(page.toByteArray(), UTF_8).contains("{"));
    }
}
