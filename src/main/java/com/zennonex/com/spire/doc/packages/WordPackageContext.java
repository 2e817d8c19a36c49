/*
 * Builds document content from the parts of an OPC package, with one current part reader and a
 * stack of readers for parts opened before it. The constructor opens the target of the first
 * package relationship of the office document type. spr_____10279 and spr_____10281 push the
 * current reader and switch to a new part, and spr_____9282 pops back to the last one. Parts are
 * built on first lookup from the package data and their rels part, then cached by absolute name.
 * Relationship ids resolve against the current part's rels part, so their meaning changes whenever
 * the reader changes.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.Section;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.Relationship;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The context of reading the parts of a word-processing package into a document: the parts and their
 * relationships come from the package, the current part's reader is kept with the readers of the parts it
 * was reached from, and the shape templates, linked shapes and z-ordered shapes read so far are kept.
 * Reading starts on the main document part, the target of the package's office document relationship.
 */
public class WordPackageContext extends sprkmaa implements RelationshipProvider {
    // the element names of body content: paragraph, paragraph properties, run, run properties, text
    private static final KeywordTable bodyTags = new KeywordTable(StringLookup.lookup(""), StringLookup.lookup(""),
            StringLookup.lookup(""), StringLookup.lookup(""), StringLookup.lookup(""));

    private final OpcPackage opcPackage;
    private final Document document;
    /**
     * Cache keyed by absolute part name and filled by spr___12074, so each part is built once and
     * later lookups return the same object.
     */
    private final Map<String, sprngaa> parts = new HashMap<>();
    /**
     * Readers left behind by open, most recent first; spr_____9282 takes from the front.
     */
    private final Deque<sprucaa> previousReaders = new ArrayDeque<>();
    private sprucaa reader;
    /**
     * Built lazily by getReader over the current part and dropped by spr_____10275 whenever the
     * current reader changes.
     */
    private PropertyReader propertyReader;
    /**
     * Keyed by shape id; a later putShape with the same id replaces the earlier template.
     */
    private final Map<String, ShapePropertySet> shapeTemplates = new HashMap<>();
    private final Map<String, ShapeBase> linkedShapes = new HashMap<>();
    private final List<ShapeBase> zOrderShapes = new ArrayList<>();

    public WordPackageContext(OpcPackage opcPackage, Document document) {
        this.opcPackage = opcPackage;
        this.document = document;
        // Only the first office-document relationship is used; if there is none, or its target has
        // no data, reader stays null and getReader returns null.
        for (Relationship relationship : opcPackage.packageRelationships) {
            if (NamespaceManager.officeDocumentRelType.equals(relationship.getType())) {
                sprngaa part = spr___12074(absolute(relationship.getTargetUri()));
                reader = part == null ? null : new sprucaa(part);
                break;
            }
        }
    }

    @Override
    public Document getDocument() {
        return document;
    }

    @Override
    public Document spr___2124() {
        return document;
    }

    @Override
    public sprkaaa spr___674() {
        return reader;
    }

    /** A reader of the current part from its start, made once for each current part. */
    @Override
    public PropertyReader getReader() {
        // The reader is built once per current part, so a second call before a reader switch
        // returns the same object, already advanced by earlier reads.
        if (propertyReader == null && reader != null) {
            try {
                // The part's bytes pass through sprapba.spr___10570 before parsing; an IOException
                // is rethrown as UncheckedIOException.
                propertyReader = new PropertyReader(new ByteArrayInputStream(sprapba.spr___10570(reader.spr_____20687().spr___3982())));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return propertyReader;
    }

    @Override
    public void spr_____10275(sprucaa reader) {
        this.reader = reader;
        // Clearing the property reader makes the next getReader parse the new part instead of
        // continuing in the old one.
        propertyReader = null;
    }

    @Override
    public sprkaaa spr_____10279(String partName) {
        // The name is made absolute first, so spr___12074 takes it as a part name rather than
        // resolving it against the current part.
        sprngaa part = spr___12074(absolute(partName));
        return part == null ? null : open(part);
    }

    @Override
    public sprucaa spr_____10281(String relationshipId) {
        Relationship relationship = relationship(relationshipId);
        // Unknown ids and external relationships give null and leave the current reader in place;
        // only an internal target is opened.
        if (relationship == null || !relationship.isInternal()) {
            return null;
        }
        sprngaa part = spr___12074(spr____219(relationshipId));
        return part == null ? null : open(part);
    }

    @Override
    public sprucaa spr_____9282() {
        // Restores the most recently pushed reader; on an empty stack poll gives null, so the
        // current reader becomes null.
        spr_____10275(previousReaders.poll());
        return reader;
    }

    @Override
    public String spr___1753(String relationshipId) {
        Relationship relationship = relationship(relationshipId);
        return relationship == null ? null : relationship.getTargetUri();
    }

    @Override
    public String spr____219(String relationshipId) {
        Relationship relationship = relationship(relationshipId);
        if (relationship == null) {
            return null;
        }
        // reader cannot be null here because relationship returns null whenever reader is null;
        // the target is resolved through the current reader's spr_____20687 object.
        return reader.spr_____20687().spr_____12845(
                new sprhtz(relationship.getType(), relationship.getTargetUri(), !relationship.isInternal()));
    }

    @Override
    public boolean spr___1757(String relationshipId) {
        Relationship relationship = relationship(relationshipId);
        return relationship != null && !relationship.isInternal();
    }

    /** The part of the target (a part name, or a target relative to the current part), or null. */
    @Override
    public sprngaa spr___12074(String target) {
        if (target == null) {
            return null;
        }
        // A relative target is resolved against the current part; with no current reader it is
        // looked up as given, so it matches only if it is already a part name.
        if (!target.startsWith("/") && reader != null) {
            target = reader.spr_____20687().spr_____12845(new sprhtz(null, target, false));
        }
        // A part is built only when it is not cached and the package holds data under that name; a
        // name without data gives null and is not cached.
        sprngaa part = parts.get(target);
        Part source = opcPackage.getPart(target);
        if (part == null && source != null && source.data != null) {
            List<sprhtz> relationships = null;
            // The relationships come from the part's rels part; when that part or its list is
            // missing, the sprngaa gets null rather than an empty list.
            Part rels = opcPackage.getPart(OpcPackage.getRelsPartName(target));
            if (rels != null && rels.relationships != null) {
                relationships = new ArrayList<>();
                for (Relationship r : rels.relationships) {
                    relationships.add(new sprhtz(r.getType(), r.getTargetUri(), !r.isInternal()));
                }
            }
            part = new sprngaa(target, source.contentType, new MemoryStream(source.data), relationships);
            parts.put(target, part);
        }
        return part;
    }

    @Override
    public boolean isHeaderFooter() {
        // With no current reader neither content type matches, so the result is false.
        String contentType = reader == null ? null : reader.spr_____20687().spr__233();
        return NamespaceManager.headerContentType.equals(contentType)
                || NamespaceManager.footerContentType.equals(contentType);
    }

    @Override
    public void readCurrentElement() {
        // Content goes into the last section, and a section is created when the document has none.
        Section section = document.getLastSection();
        if (section == null) {
            section = document.addSection();
        }
        readBodyElement(getReader(), section.getBody().getItems());
    }

    @Override
    public void putShape(String id, ShapePropertySet properties) {
        shapeTemplates.put(id, properties);
    }

    @Override
    public ShapePropertySet getShapeTemplate(String id) {
        return shapeTemplates.get(id);
    }

    @Override
    public void linkShape(String id, ShapeBase shape) {
        linkedShapes.put(id, shape);
    }

    @Override
    public void addZOrderShape(ShapeBase shape) {
        zOrderShapes.add(shape);
    }

    @Override
    public byte[] loadBytes(String relationshipId) {
        Relationship relationship = relationship(relationshipId);
        if (relationship == null || !relationship.isInternal()) {
            return null;
        }
        // Resolves like spr_____10281 but returns the raw part data and leaves the current reader
        // unchanged.
        Part part = opcPackage.getPart(spr____219(relationshipId));
        return part == null ? null : part.data;
    }

    @Override
    public byte[] resolveEmbed(String relationshipId) {
        return loadBytes(relationshipId);
    }

    @Override
    public String resolveLink(String relationshipId) {
        return spr___1753(relationshipId);
    }

    @Override
    public boolean hasImageRef(String imageRef) {
        return spr___1757(imageRef);
    }

    @Override
    public Object resolveImageRef(String imageRef) {
        return spr___1753(imageRef);
    }

    /** Reads the body elements of the text box content the reader stands on into the shape. */
    @Override
    public void readTextBoxContent(ShapeBase shape) {
        PropertyReader reader = getReader();
        String name = reader.getName();
        while (reader.isElement(name)) {
            // Each call reads one child as a paragraph or skips it, so the loop moves on until it
            // leaves the element named name.
            readBodyElement(reader, shape.getChildObjects());
        }
    }

    /** Reads the text box content held by the element the DrawingML reader stands on into the shape. */
    @Override
    public void readTextBoxContent(XmlReader reader, ShapeObject shape) {
        PropertyReader content;
        try {
            // The element's text value is parsed as a separate UTF-8 XML document, independent of
            // the current part's reader.
            content = new PropertyReader(new ByteArrayInputStream(reader.getTextValue().getBytes(StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // advance moves onto the root element before its name is taken; the outer loop walks the
        // root's children, and the inner loop reads each child's body elements.
        content.advance();
        String name = content.getName();
        while (content.isElement(name)) {
            String body = content.getName();
            while (content.isElement(body)) {
                readBodyElement(content, shape.getChildObjects());
            }
        }
    }

    /** Reads the element the reader stands on into the items when it is a paragraph; passes over it otherwise. */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void readBodyElement(PropertyReader reader, DocumentObjectCollection items) {
        // Only the tag at index 0 becomes a paragraph; any other element is skipped whole.
        if (bodyTags.indexOf(reader.getName()) != 0) {
            reader.skip();
            return;
        }
        // The paragraph is added before its content is read, so it stays in items even when it has
        // no runs.
        Paragraph paragraph = new Paragraph(document);
        items.add(paragraph);
        String name = reader.getName();
        while (reader.isElement(name)) {
            switch (bodyTags.indexOf(reader.getName())) {
                case 1:
                    // Paragraph properties fill both the paragraph format and the format of its
                    // break character, read through the same PropertyReader.
                    ParagraphPropertyReader.readParagraphContent(new DocumentReader(document, reader, false),
                            paragraph.getFormat(), paragraph.getBreakCharacterFormat());
                    break;
                case 2:
                    readRun(reader, paragraph);
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
    }

    private void readRun(PropertyReader reader, Paragraph paragraph) {
        TextRange range = new TextRange(document);
        StringBuilder text = new StringBuilder();
        String name = reader.getName();
        while (reader.isElement(name)) {
            switch (bodyTags.indexOf(reader.getName())) {
                case 3:
                    RunReader.read(new DocumentReader(document, reader, false), range.getCharacterFormat());
                    break;
                case 4:
                    // Several text children of one run are joined in order into a single
                    // TextRange.
                    text.append(reader.readText());
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
        // A run with no text child still appends an empty TextRange.
        range.setText(text.toString());
        paragraph.appendChild(range);
    }

    private sprucaa open(sprngaa part) {
        // The current reader is pushed only when present, so opening a part with no current reader
        // leaves the stack unchanged.
        if (reader != null) {
            previousReaders.push(reader);
        }
        spr_____10275(new sprucaa(part));
        return reader;
    }

    private Relationship relationship(String relationshipId) {
        // Ids are looked up in the rels part of the current reader's part; the result is null when
        // there is no reader, no rels part or no such id.
        String name = reader == null ? null : reader.spr_____20687().getName();
        Part rels = name == null ? null : opcPackage.getPart(OpcPackage.getRelsPartName(name));
        return rels == null || rels.relationships == null ? null : rels.relationships.getById(relationshipId);
    }

    private static String absolute(String partName) {
        // Prefixes a slash when it is missing, so a/b.xml becomes /a/b.xml, while /a/b.xml is
        // returned unchanged.
        return partName.startsWith("/") ? partName : "/" + partName;
    }
}
