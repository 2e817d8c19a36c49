/*
 * Checks OpcPackage reading from an in-memory zip. Relationships from both the package part and a
 * part's own relationship part must be found by id, with their target as written and their target
 * mode. A slide part's PartDocument must be found from its DOM while the package is held, yet be
 * collected once the package is dropped. The second check relies on readSlidePart returning only a
 * weak reference, so that nothing from the package stays strongly reachable afterwards.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.Relationship;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class OpcPackageTest {
    private static final String RELS = "http://schemas.openxmlformats.org/package/2006/relationships";

    /**
     * Writes one UTF-8 text entry and closes it so the next entry can start.
     */
    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    @Test
    void readsRelationshipPartsWithTheirIdsAndTargetModes() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, "[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                    + "<Default Extension=\"xml\" ContentType=\"application/xml\"/></Types>");
            // The package-level relationship; its id is looked up directly below.
            put(zip, "_rels/.rels", "<Relationships xmlns=\"" + RELS + "\">"
                    + "<Relationship Id=\"rId7\" Type=\"urn:main\" Target=\"word/document.xml\"/></Relationships>");
            put(zip, "word/document.xml", "<document/>");
            // A part-level relationship part sits beside its source under _rels, and this one has
            // an external target mode.
            put(zip, "word/_rels/document.xml.rels", "<Relationships xmlns=\"" + RELS + "\">"
                    + "<Relationship Id=\"rId2\" Type=\"urn:link\" Target=\"http://example.org/\" TargetMode=\"External\"/>"
                    + "</Relationships>");
        }
        OpcPackage pkg = new OpcPackage(new ByteArrayStream(bytes.toByteArray()), false);

        // The target is returned as written, relative and with no leading slash.
        assertEquals("word/document.xml", pkg.packageRelationships.getById("rId7").getTargetUri());
        // getRelsPartName maps a part name to the key of its relationship part, which the parts
        // map holds as a Part.
        Part documentRels = (Part) pkg.parts.get(OpcPackage.getRelsPartName("/word/document.xml"));
        Relationship link = documentRels.relationships.getById("rId2");
        assertEquals("http://example.org/", link.getTargetUri());
        // An External target mode makes the relationship not internal.
        assertFalse(link.isInternal());
    }

    /**
     * Kept in its own method so that pkg and dom are out of scope once it returns, leaving only
     * the weak reference.
     */
    private static WeakReference<PartDocument> readSlidePart() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The Override gives the slide its slide content type, which is what puts it into
            // slideParts.
            put(zip, "[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                    + "<Override PartName=\"/ppt/slides/slide1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.presentationml.slide+xml\"/>"
                    + "</Types>");
            put(zip, "ppt/slides/slide1.xml", "<p:sld xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"/>");
        }
        OpcPackage pkg = new OpcPackage(new ByteArrayStream(bytes.toByteArray()), false);
        Document dom = (Document) pkg.slideParts.get(0).getDomNode();
        // Collection is requested while pkg is still in use, so the lookup below must survive it.
        System.gc();
        // while the package is in use, its part document is found from the DOM
        assertSame(pkg.slideParts.get(0), PartDocument.of(dom));
        // The weak reference does not keep the part alive once the method returns.
        return new WeakReference<>(pkg.slideParts.get(0));
    }

    @Test
    void partDocumentIsFreedWithItsPackage() throws Exception {
        WeakReference<PartDocument> slide = readSlidePart();
        // System.gc is only a request, so up to 50 rounds with 10 ms pauses are tried before
        // giving up.
        for (int i = 0; i < 50 && slide.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        // A cleared reference shows that nothing else, including the lookup from the DOM, keeps
        // the part reachable once the package is gone.
        assertNull(slide.get());
    }
}
