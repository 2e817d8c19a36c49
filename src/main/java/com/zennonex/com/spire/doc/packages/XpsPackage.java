/*
 * Reads an XPS package held in a zip archive, opened from a stream or a file path, and turns its
 * XML parts into schema objects that the rest of the exporter walks. load() must run after
 * construction: it reads the fixed document sequence, the optional structure part and document
 * stream, then each referenced FixedDocument, and finally flattens their pages into page entries.
 * Part lookups go through findIndex, which tries an exact archive match and then a
 * case-insensitive substring scan. Parts stored in several pieces are joined as text before they
 * are parsed. Font, image and font-stream caches are filled by callers, and dispose releases them
 * together with the archive.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Xml.XmlDocument;
import com.zennonex.com.spire.pdf.PdfDocumentBase;
import com.zennonex.com.spire.pdf.exporting.xps.schema.AlternateContent;
import com.zennonex.com.spire.pdf.exporting.xps.schema.ArcSegment;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Brush;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Canvas;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Choice;
import com.zennonex.com.spire.pdf.exporting.xps.schema.DocumentOutline;
import com.zennonex.com.spire.pdf.exporting.xps.schema.DocumentReference;
import com.zennonex.com.spire.pdf.exporting.xps.schema.DocumentStructure;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Fallback;
import com.zennonex.com.spire.pdf.exporting.xps.schema.FixedDocument;
import com.zennonex.com.spire.pdf.exporting.xps.schema.FixedDocumentSequence;
import com.zennonex.com.spire.pdf.exporting.xps.schema.FixedPage;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Geometry;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Glyphs;
import com.zennonex.com.spire.pdf.exporting.xps.schema.GradientStop;
import com.zennonex.com.spire.pdf.exporting.xps.schema.ImageBrush;
import com.zennonex.com.spire.pdf.exporting.xps.schema.LinearGradientBrush;
import com.zennonex.com.spire.pdf.exporting.xps.schema.LinkTarget;
import com.zennonex.com.spire.pdf.exporting.xps.schema.MatrixTransform;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Outline;
import com.zennonex.com.spire.pdf.exporting.xps.schema.OutlineEntry;
import com.zennonex.com.spire.pdf.exporting.xps.schema.PageContent;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Path;
import com.zennonex.com.spire.pdf.exporting.xps.schema.PathFigure;
import com.zennonex.com.spire.pdf.exporting.xps.schema.PathGeometry;
import com.zennonex.com.spire.pdf.exporting.xps.schema.PolyBezierSegment;
import com.zennonex.com.spire.pdf.exporting.xps.schema.PolyLineSegment;
import com.zennonex.com.spire.pdf.exporting.xps.schema.PolyQuadraticBezierSegment;
import com.zennonex.com.spire.pdf.exporting.xps.schema.RadialGradientBrush;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Relationship;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Relationships;
import com.zennonex.com.spire.pdf.exporting.xps.schema.ResourceDictionary;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Resources;
import com.zennonex.com.spire.pdf.exporting.xps.schema.SolidColorBrush;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Story;
import com.zennonex.com.spire.pdf.exporting.xps.schema.StoryFragmentReference;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Transform;
import com.zennonex.com.spire.pdf.exporting.xps.schema.Visual;
import com.zennonex.com.spire.pdf.exporting.xps.schema.VisualBrush;
import com.zennonex.com.spire.pdf.graphics.PdfBitmap;
import com.zennonex.com.spire.pdf.graphics.PdfFontBase;
import com.zennonex.com.spire.pdf.graphics.PdfImage;

import java.util.Hashtable;

/**
 * Implements Disposable so that one dispose call releases the archive, any bitmaps held in the
 * image cache, every cached font stream and the document stream.
 */
public class XpsPackage implements Disposable {

    /**
     * The flag starts true and this class only ever assigns it true, in readPart. Each later
     * XmlSerializer is built with it.
     */
    public boolean isStrict() {
        return strict;
    }

    /**
     * Raw list of PageEntry objects. It is rebuilt by buildPageEntries at the end of loadDocuments
     * and stays null until load has run.
     */
    private List pageEntries;

    /**
     * Builds one entry per PageContent, in document order and then page order. For example,
     * documents with 2 and 3 pages give 5 entries. Each entry pairs the page source, with its
     * leading slashes stripped, with its document's root folder. Any earlier list is replaced
     * rather than appended to.
     */
    private void buildPageEntries() {
        pageEntries = new List<>();
        for (FixedDocument doc : documents
                ) {
            for (PageContent pageContent : doc.PageContent
                    ) {
                pageEntries.add(new PageEntry(normalizePath(pageContent.Source), FixedPage.class, doc.DocumentReferenceRoot));

            }
        }
    }

    /**
     * Chooses an override set by the URI's position in the keyword table: positions 2 to 6 go to
     * the sequence, structure, document, page and visual builders. Any other position returns the
     * fresh, empty XmlAttributeOverrides created on the first line.
     */
    public XmlAttributeOverrides getElementMapping(String uri) {
        XmlAttributeOverrides mapping = new XmlAttributeOverrides();
        switch (XpsPackage.keywords.getIndex(uri)) {
            case 2:
                mapping = buildSequenceMapping();
                break;

            case 3:
                mapping = buildStructureMapping();
                break;

            case 4:
                mapping = buildDocumentMapping();
                break;

            case 5:
                mapping = buildPageMapping();
                break;

            case 6:
                mapping = buildVisualMapping();
                break;
        }
        return mapping;
    }

    /**
     * The stream is rejected only when it can neither read nor seek, so a seek-only or read-only
     * stream is accepted. No parts are read here, so load must be called before any document
     * getter returns content.
     */
    public XpsPackage(Stream stream, PdfDocumentBase poDocument) {
        if (stream.canRead() == false && stream.canSeek() == false) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        // Kept so that getFontKind can hand the PDF's cross-reference table to TrueTypeFont. The
        // path constructor leaves this null.
        document = poDocument;
        archive = new ZipArchive();
        archive.open(stream, true);

    }

    public DocumentStructure getDocumentStructure() {
        return this.documentStructure;
    }

    /**
     * Throws until the pages list has been assigned. Otherwise it returns the pages as an array.
     */
    public FixedPage[] getPages() {
        if (this.pages == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        return pages.toArray(new FixedPage[0]);

    }

    /**
     * archive is not null-checked because both constructors assign it. resourceDictionaries is
     * created at its declaration, so it can be cleared without a check.
     */
    @Override
    public void dispose() {
        archive.dispose();
        documentSequence = null;
        if (documents != null) {
            documents.clear();
        }
        if (pages != null) {
            pages.clear();
        }
        resourceDictionaries.clear();
        if (fonts != null) {
            fonts.clear();
        }
        if (images != null) {
            // Bitmaps are gathered before the map is cleared and are released afterwards. Images
            // that are not PdfBitmap are only dropped from the map.
            List pdfBitmaps = new List<>();
            for (Object it : images.values()
                    ) {
                PdfImage e = (PdfImage) it;
                if (e instanceof PdfBitmap) {
                    pdfBitmaps.add((PdfBitmap) e);
                }
            }
            images.clear();
            for (int i = 0; i < pdfBitmaps.size(); i++) {
                ((PdfBitmap) pdfBitmaps.get_Item(i)).release();
            }
            pdfBitmaps.clear();
        }
        // Every stream handed out through getFontStreams and stored in the map is closed here, so
        // entries must not be closed or reused elsewhere after dispose.
        if (fontStreams != null) {
            for (Object it : fontStreams.values()
                    ) {
                Stream stream = (Stream) it;
                stream.close();
            }
            fontStreams.clear();
        }
        if (documentStream != null) {
            documentStream.dispose();
        }
    }

    /**
     * Parses the XML and, only when its first child is an XML declaration, returns that
     * declaration's encoding (keyword position 0) or version (position 1). For any other name, or
     * when there is no leading declaration, it returns "".
     */
    private String readXmlAttribute(String xml, String name) {
        XmlDocument document = new XmlDocument();
        document.loadXml(xml);
        String val = "";
        if (document.getFirstChild() instanceof XmlDeclaration) {
            XmlDeclaration element = TypeHelper.as(document.getFirstChild(), XmlDeclaration.class);
            if (element != null) {
                switch (XpsPackage.keywords.getIndex(name)) {
                    case 0:
                        val = element.getEncoding();
                        break;

                    case 1:
                        val = element.getVersion();
                        break;

                    default:

                        break;
                }
            }
        }
        document.cloneNode(true);
        return val;
    }

    /**
     * Scans archive items from start upward, skips items with no name, and returns the first index
     * whose name matches the pattern, or -1. For example, if items 5 and 7 match, start 4 gives 5
     * and a later call with start 6 gives 7, which is how readPart walks successive pieces.
     */
    public int findItemIndex(PathPattern s, int start) {
        if (s == null) {
            return -1;
        }
        for (int i = start; i < archive.getItems().size(); i++) {
            if (archive.getItems().get_Item(i).getItemName() == null) {


            } else if (s.isMatch(archive.getItems().get_Item(i).getItemName()) == true) {
                return i;

            }

        }
        return -1;
    }

    /**
     * Builds a fresh override set on each call. Every page-level schema type, from FixedPage
     * through Path, is registered with one shared empty XmlAttributes instance.
     */
    private XmlAttributeOverrides buildPageMapping() {
        XmlAttributeOverrides mapping = new XmlAttributeOverrides();
        XmlAttributes list = new XmlAttributes();

        mapping.addType(TypeHelper.typeOf(FixedPage.class), list);
        mapping.addType(TypeHelper.typeOf(Resources.class), list);
        mapping.addType(TypeHelper.typeOf(ResourceDictionary.class), list);
        mapping.addType(TypeHelper.typeOf(Canvas.class), list);
        mapping.addType(TypeHelper.typeOf(Transform.class), list);
        mapping.addType(TypeHelper.typeOf(MatrixTransform.class), list);
        mapping.addType(TypeHelper.typeOf(Geometry.class), list);
        mapping.addType(TypeHelper.typeOf(PathGeometry.class), list);
        mapping.addType(TypeHelper.typeOf(PathFigure.class), list);
        mapping.addType(TypeHelper.typeOf(ArcSegment.class), list);
        mapping.addType(TypeHelper.typeOf(PolyBezierSegment.class), list);
        mapping.addType(TypeHelper.typeOf(PolyLineSegment.class), list);
        mapping.addType(TypeHelper.typeOf(PolyQuadraticBezierSegment.class), list);
        mapping.addType(TypeHelper.typeOf(Brush.class), list);
        mapping.addType(TypeHelper.typeOf(ImageBrush.class), list);
        mapping.addType(TypeHelper.typeOf(LinearGradientBrush.class), list);
        mapping.addType(TypeHelper.typeOf(GradientStop.class), list);
        mapping.addType(TypeHelper.typeOf(RadialGradientBrush.class), list);
        mapping.addType(TypeHelper.typeOf(SolidColorBrush.class), list);
        mapping.addType(TypeHelper.typeOf(VisualBrush.class), list);
        mapping.addType(TypeHelper.typeOf(Visual.class), list);
        mapping.addType(TypeHelper.typeOf(Glyphs.class), list);
        mapping.addType(TypeHelper.typeOf(Path.class), list);
        // The Key member overrides share a second, separate empty instance, so changes to the
        // type-level list do not reach them.
        list = new XmlAttributes();
        mapping.addMember(TypeHelper.typeOf(PathGeometry.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(Canvas.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(Glyphs.class), "Key", list);


        mapping.addMember(TypeHelper.typeOf(ImageBrush.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(LinearGradientBrush.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(MatrixTransform.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(Path.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(RadialGradientBrush.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(SolidColorBrush.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(VisualBrush.class), "Key", list);
        list = new XmlAttributes();

        return mapping;
    }

    /**
     * Created lazily and shared with every caller. dispose closes each stream stored here, so the
     * package owns these streams.
     */
    public Hashtable<String, Stream> getFontStreams() {
        if (fontStreams == null) {
            fontStreams = new Hashtable();
        }
        return fontStreams;
    }

    /**
     * The sequence must be read first because loadDocuments iterates its DocumentReference
     * entries. readPart throws if no sequence part can be found, which aborts load.
     */
    private void loadDocumentParts() {
        documentSequence = (FixedDocumentSequence) readPart(documentSequencePattern, TypeHelper.typeOf(FixedDocumentSequence.class));
        // The presence check lets a package without this part load without readElement throwing.
        if (indexOfPart(StringDecoder.decode("")) >= 0) {

            documentStructure = (DocumentStructure) readElement(StringDecryptor.decrypt(""), TypeHelper.typeOf(DocumentStructure.class));
        }
        if (indexOfPart(StringDecoder.decode("")) >= 0) {
            // The stream is the archive entry's own stream, not a copy, and openStream does not
            // rewind it. Rewinding here lets consumers start at the first byte.
            documentStream = openStream(StringDecryptor.decrypt(""));
            if (documentStream != null) {
                documentStream.setPosition(0);
            }


        }
        loadDocuments();
    }

    /**
     * Searches from index 0. See findIndex for the exact-then-substring rule.
     */
    public int indexOfPart(String name) {
        return findIndex(name, 0);
    }

    /**
     * id must hold at least 32 hex digits, since each key byte is parsed from two consecutive
     * characters; a shorter id makes substring throw. font should be positioned at its start,
     * which both callers ensure.
     */
    private void deobfuscateFont(Stream font, Stream outputStream, String id) {
        byte[] guidByteStream;
        guidByteStream = new byte[16];
        for (int i = 0; i < guidByteStream.length; i++) {
            guidByteStream[i] = Converter.parseSByte(id.substring(2 * i, 2 * i + 2), 16);
        }
        byte[] num = new byte[32];

        // The first 32 bytes are XORed with the GUID bytes, taken from the end.
        font.read(num, 0, num.length);
        // Byte i is combined with key byte 15 - (i mod 16). So byte 0 uses key[15], byte 15 uses
        // key[0], and byte 16 wraps back to key[15].
        for (int i = 0; i < num.length; i++) {
            num[i] = (byte) (((num[i] & 255) ^ (guidByteStream[guidByteStream.length - 1 - i % guidByteStream.length] & 255)));
        }
        outputStream.write(num, 0, num.length);


        // The remainder is copied unchanged in 4096-byte chunks until read returns zero or less.
        int byteArraySize = 4 * 1024;
        num = new byte[byteArraySize];
        int readBytes;
        while ((readBytes = font.read(num, 0, num.length)) > 0) {
            outputStream.write(num, 0, readBytes);
        }
        guidByteStream = null;
        num = null;
    }

    /**
     * Has two routes. If the pattern matches an entry, that single entry is parsed. Otherwise the
     * parts whose names match a rewritten pattern are joined as text and parsed together. Either
     * way the serializer uses the current strict flag, and entries are disposed in finally blocks
     * even when parsing throws.
     */
    private Object readPart(PathPattern path, Type type) {
        int i = -1;
        i = archive.find(path);
        Object val = null;
        if (i >= 0) {
            ZipEntry item = archive.getItems().get_Item(i);


            try {
                item.getDataStream().setPosition(0);


                StreamReader reader = new StreamReader(item.getDataStream());
                // A marker found after position 0 of the part text switches strict on before the
                // serializer is built.
                if (reader.readToEnd().indexOf(StringDecoder.decode("")) > 0) {
                    strict = true;
                }
                // readToEnd consumed the stream, so it is rewound before the second reader parses
                // it.
                item.getDataStream().setPosition(0);


                TextReader innerReader = new StreamReader(item.getDataStream());
                try {
                    XmlSerializer tester = new XmlSerializer(type, strict);
                    val = tester.deserialize(innerReader);
                } finally {
                    if (innerReader != null) {
                        innerReader.close();
                    }

                }
                reader.dispose();
            } finally {
                if (item != null) {
                    item.dispose();
                }

            }
            return val;

        } else {
            // Retries with a pattern made from the original pattern text with a fixed substring
            // removed.
            path = new PathPattern(path.toString().replace(StringDecryptor.decrypt(""), "") + "");
            i = archive.find(path);
            if (i == -1 && type == TypeHelper.typeOf(FixedDocumentSequence.class)) {
                // Only the sequence type falls back to the target named by a relationships entry.
                // For other types, a second miss throws with the pattern text.
                i = findRelationshipTarget("");

            }
            if (i == -1) {
                throw new IllegalArgumentException(StringDecoder.decode("") + path.toString());
            }
            String s = "";
            while (i != -1) {
                ZipEntry item1 = archive.getItems().get_Item(i);
                boolean insert = true;


                try {
                    // A piece with no data stream adds nothing, and the trimming step is skipped
                    // for it.
                    if (item1.getDataStream() == null) {
                        insert = false;
                    } else {
                        item1.getDataStream().setPosition(0);
                        StreamReader reader = new StreamReader(item1.getDataStream());
                        String text = reader.readToEnd();
                        s = StringUtil.concat(s, !StringUtil.isNullOrEmpty(text) ? text : "");
                        reader.dispose();
                        insert = true;
                    }
                    if (insert) {
                        // After each piece is appended, text after the last '>' is cut. For
                        // example, "<a/>\r\n" has endLength 4 and length 6, so it becomes "<a/>".
                        int endLength = s.lastIndexOf('>') + 1;
                        if (endLength < s.length()) {
                            s = s.substring(0, 0 + endLength);
                        }
                    }
                } finally {
                    if (item1 != null) {
                        item1.dispose();
                    }

                }
                // The search resumes strictly after i, so the loop moves forward and ends when no
                // further item matches.
                i = findItemIndex(path, i + 1);
            }
            // The joined text is turned back into bytes with the default encoding before it is
            // parsed. The same marker test as the single-entry route can set strict.
            byte[] aryInput = Encoding.getDefault().getBytes(s);
            if (s.indexOf(StringDecryptor.decrypt("")) > 0) {
                strict = true;
            }
            MemoryStream stringStream = new MemoryStream(aryInput);
            try {
                XmlSerializer test = new XmlSerializer(type, strict);

                val = test.deserializeStream(stringStream);
                // Only for the sequence, a non-empty declared encoding is stored in encodingName,
                // which readElement later checks to choose between UTF-8 and the default encoding.
                if (type == TypeHelper.typeOf(FixedDocumentSequence.class)) {
                    String encodingTest = readXmlAttribute(s, "");
                    if (StringUtil.isNullOrEmpty(encodingTest) == false) {
                        encodingName = encodingTest;
                    }
                }
            } finally {
                if (stringStream != null) {
                    stringStream.close();
                }

            }
            aryInput = null;
            return val;
        }
    }

    /**
     * Created lazily and shared. At dispose, values that are PdfBitmap are released after the map
     * is cleared.
     */
    public Hashtable<String, PdfImage> getImages() {
        if (images == null) {
            images = new Hashtable();
        }
        return images;
    }

    /**
     * Throws FontException if no part matches. When the matched item's name contains a marker,
     * every matching item is joined into a new MemoryStream. Otherwise the archive entry's own
     * stream is returned after rewinding, so reading it moves the position that other users of
     * that entry see.
     */
    public Stream getPartStream(String path) {
        int i = -1;
        i = indexOfPart(path);
        Stream result = null;
        if (i == -1) {
            throw new FontException(StringDecoder.decode(""));
        }
        if (archive.getItems().get_Item(i).getItemName().indexOf(StringDecryptor.decrypt("")) >= 0) {
            String s = "";
            while (i != -1) {
                ZipEntry item1 = archive.getItems().get_Item(i);
                item1.getDataStream().setPosition(0);
                StreamReader reader = new StreamReader(item1.getDataStream());
                String text = reader.readToEnd();
                s = StringUtil.concat(s, !StringUtil.isNullOrEmpty(text) ? text : "");
                int endLength = s.lastIndexOf('>') + 1;

                if (endLength < s.length()) {
                    s = s.substring(0, 0 + endLength);
                }
                i = findIndex(path, i + 1);
            }
            byte[] aryInput = Encoding.getDefault().getBytes(s);
            MemoryStream stringStream = new MemoryStream(aryInput);
            result = stringStream;
            aryInput = null;
            return result;
        } else {


            Stream stream = archive.getItems().get_Item(i).getDataStream();
            result = stream;
            stream.setPosition(0);
            return result;
        }


    }

    /**
     * Must run once before getDocuments, getPageEntries or getDocumentSequence return loaded data.
     */
    public void load() {
        loadDocumentParts();
    }

    /**
     * Returns null before load.
     */
    public List getPageEntries() {
        return pageEntries;
    }

    public Hashtable<String, PdfFontBase> getFonts() {
        if (fonts == null) {
            fonts = new Hashtable();
        }
        return fonts;
    }

    public FixedDocumentSequence getDocumentSequence() {
        return this.documentSequence;
    }

    /**
     * Removes leading '/' characters. For example, "/Documents/1/Pages/1.fpage" becomes
     * "Documents/1/Pages/1.fpage", which is the form archive item names are compared against.
     */
    private String normalizePath(String path) {
        return StringUtil.trimStart(path, '/');
    }

    /**
     * Covers only the types that can carry a Key in a resource dictionary part. The type entries
     * and the Key member entries each share their own empty XmlAttributes.
     */
    private XmlAttributeOverrides buildVisualMapping() {
        XmlAttributeOverrides mapping = new XmlAttributeOverrides();
        XmlAttributes list = new XmlAttributes();
        mapping.addType(TypeHelper.typeOf(ResourceDictionary.class), list);

        mapping.addType(TypeHelper.typeOf(Canvas.class), list);
        mapping.addType(TypeHelper.typeOf(Glyphs.class), list);

        mapping.addType(TypeHelper.typeOf(ImageBrush.class), list);
        mapping.addType(TypeHelper.typeOf(LinearGradientBrush.class), list);
        mapping.addType(TypeHelper.typeOf(MatrixTransform.class), list);
        mapping.addType(TypeHelper.typeOf(Path.class), list);
        mapping.addType(TypeHelper.typeOf(PathGeometry.class), list);
        mapping.addType(TypeHelper.typeOf(RadialGradientBrush.class), list);
        mapping.addType(TypeHelper.typeOf(SolidColorBrush.class), list);
        mapping.addType(TypeHelper.typeOf(VisualBrush.class), list);
        list = new XmlAttributes();

        mapping.addMember(TypeHelper.typeOf(PathGeometry.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(Canvas.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(Glyphs.class), "Key", list);

        mapping.addMember(TypeHelper.typeOf(ImageBrush.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(LinearGradientBrush.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(MatrixTransform.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(Path.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(RadialGradientBrush.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(SolidColorBrush.class), "Key", list);
        mapping.addMember(TypeHelper.typeOf(VisualBrush.class), "Key", list);
        return mapping;

    }

    private XmlAttributeOverrides buildDocumentMapping() {
        XmlAttributeOverrides mapping = new XmlAttributeOverrides();
        XmlAttributes list = new XmlAttributes();

        mapping.addType(TypeHelper.typeOf(FixedDocument.class), list);
        mapping.addType(TypeHelper.typeOf(PageContent.class), list);
        mapping.addType(TypeHelper.typeOf(LinkTarget.class), list);
        return mapping;

    }

    /**
     * Looks up the relationships entry, deserializes it and takes its single Relationship. It then
     * finds the archive item named by the target with leading slashes removed. The result is -1
     * when the entry is missing, has no data or no relationship, or the target is absent. The
     * entry is disposed either way.
     */
    private int findRelationshipTarget(String str) {
        int index = -1;
        int relsIndex = archive.find(str);

        if (relsIndex != -1) {
            ZipEntry item = archive.getItems().get_Item(relsIndex);


            try {
                if (item.getDataStream() != null) {
                    item.getDataStream().setPosition(0);


                    Relationship relationship = null;


                    TextReader reader = new StreamReader(item.getDataStream());
                    try {
                        XmlSerializer tester = new XmlSerializer(TypeHelper.typeOf(Relationships.class));
                        relationship = TypeHelper.as(tester.deserialize(reader), Relationships.class).Relationship;
                    } finally {
                        if (reader != null) {
                            reader.close();
                        }

                    }
                    if (relationship != null) {
                        String path = StringUtil.trimStart(relationship.Target, '/');

                        index = archive.find(path);
                    }
                }
            } finally {
                if (item != null) {
                    item.dispose();
                }

            }
        }
        return index;
    }

    /**
     * Always returns a new MemoryStream, never the archive entry's stream. The prefix loop drops
     * three characters on each pass while the path starts with the prefix.
     */
    public Stream getFontStream(String path) {
        Stream result = null;
        MemoryStream outputStream = new MemoryStream();

        while (path.startsWith("")) {
            path = path.substring(3);
        }
        int index = indexOfPart(path);
        // The extension is taken as the second '.'-separated piece. For example, "Fonts/ABC.ttf"
        // gives "ttf".
        String fontStreamExt = StringUtil.split(path, '.')[1];
        if (StringDecryptor.decrypt("").equals(fontStreamExt.toLowerCase())) {
            // The file stem between the last '/' and the last '.' becomes the GUID key. For
            // example, "Fonts/1234.x" gives start 6 and length 4, so the stem is "1234".
            int start = path.lastIndexOf('/') + 1;
            int length = path.lastIndexOf('.') - start;

            String id = path.substring(start, start + length);
            id = new Guid(id).format("");


            Stream inputStream = archive.getItems().get_Item(index).getDataStream();
            inputStream.setPosition(0);
            deobfuscateFont(inputStream, outputStream, id);

            result = outputStream;
            return result;

        } else {


            Stream stream = archive.getItems().get_Item(index).getDataStream();
            result = stream;
            stream.setPosition(0);
            // Copies the whole entry so the caller can read and close its stream without affecting
            // the archive entry. The int cast caps the length at Integer.MAX_VALUE bytes.
            byte[] data = new byte[(int) stream.getLength()];
            stream.read(data, 0, data.length);
            result = new MemoryStream(data);
            return result;
        }
    }

    /**
     * Everything up to three characters past the last occurrence of a marker is dropped before
     * lookup. Throws IllegalArgumentException with the path if no part matches. Pieced parts and
     * parts with no data stream are joined and parsed. Other parts are parsed directly, first
     * trying an alternate-content wrapper when one is detected.
     */
    public Object readElement(String path, Type type) {
        int s = path.lastIndexOf("");
        if (s != -1) {
            s = s + 3;
            path = path.substring(s);
        }
        int i = -1;
        i = indexOfPart(path);
        Object val = null;
        if (i == -1) {
            throw new IllegalArgumentException(StringDecoder.decode("") + path);
        }
        ZipEntry item = archive.getItems().get_Item(i);


        try {
            if (StringDecryptor.decrypt("").equals(PathUtil.getExtension(item.getItemName())) || item.getDataStream() == null) {
                // A part stored in several pieces is joined before parsing.
                String temp = "";
                while (i != -1) {
                    ZipEntry item1 = archive.get(i);

                    try {
                        // Null or zero-size pieces add no text, but the search still moves to the
                        // next match.
                        if (item1.getDataStream() != null && item1.getOriginalSize() != 0) {
                            item1.getDataStream().setPosition(0);

                            StreamReader reader = new StreamReader(item1.getDataStream());
                            temp = StringUtil.concat(temp, reader.readToEnd());
                            reader.dispose();
                        }
                        i = findIndex(path, i + 1);
                        if (i == -1) {
                            // Unlike readPart, text after the last '>' is trimmed only once, after
                            // the final piece has been appended.
                            int endLength = temp.lastIndexOf('>') + 1;
                            if (endLength < temp.length()) {
                                temp = temp.substring(0, 0 + endLength);
                            }
                        }
                    } finally {
                        if (item1 != null) {
                            item1.dispose();
                        }

                    }
                }
                byte[] aryInput = {0};
                // Code page 65001 is UTF-8. It is used when no encoding was recorded from the
                // sequence or the recorded name matches the marker; any other recorded name falls
                // back to the default encoding.
                if (StringUtil.isNullOrEmpty(encodingName) || StringDecoder.decode("").equals(encodingName.toLowerCase())) {
                    Encoding utf8 = Encoding.fromCodePage(65001);
                    aryInput = utf8.getBytes(temp);
                } else {
                    aryInput = Encoding.getDefault().getBytes(temp);
                }
                MemoryStream stringStream = new MemoryStream(aryInput);
                try {
                    XmlSerializer test = new XmlSerializer(type, strict);
                    val = test.deserializeStream(stringStream);


                } finally {
                    if (stringStream != null) {
                        stringStream.close();
                    }

                }
                aryInput = null;
                return val;

            } else {
                // The entry's data stream is treated as a MemoryStream so that its bytes can be
                // copied once, first for the prefix test and then for findAlternateContent.
                byte[] actual = TypeHelper.as(item.getDataStream(), MemoryStream.class).toArray();
                StreamReader reader = new StreamReader(new MemoryStream(actual));
                String readLine = reader.readToEnd();
                reader.dispose();
                // A null result from the alternate-content search falls through to parsing the
                // entry directly.
                if (readLine.startsWith(StringDecryptor.decrypt("")) == true) {
                    val = findAlternateContent(actual, type);


                    if (val != null) {
                        return val;
                    }
                }
                item.getDataStream().setPosition(0);


                TextReader innerReader = new StreamReader(item.getDataStream());
                try {
                    try

                    {
                        XmlSerializer tester = new XmlSerializer(type, strict);
                        val = tester.deserialize(innerReader);
                    } catch (FontException fontex) {
                        fontex.printStackTrace();
                        fontex.getMessage();
                    }
                } finally {
                    if (innerReader != null) {
                        innerReader.close();
                    }

                }
                item.close();
            }
        } finally {
            if (item != null) {
                item.dispose();
            }

        }
        return val;
    }

    public Stream getDocumentStream() {
        return documentStream;
    }

    /**
     * Registers the outline and story types of the structure part, all sharing one empty
     * XmlAttributes.
     */
    private XmlAttributeOverrides buildStructureMapping() {
        XmlAttributeOverrides mapping = new XmlAttributeOverrides();
        XmlAttributes list = new XmlAttributes();
        mapping.addType(TypeHelper.typeOf(DocumentStructure.class), list);
        mapping.addType(TypeHelper.typeOf(Outline.class), list);
        mapping.addType(TypeHelper.typeOf(DocumentOutline.class), list);
        mapping.addType(TypeHelper.typeOf(OutlineEntry.class), list);
        mapping.addType(TypeHelper.typeOf(Story.class), list);
        mapping.addType(TypeHelper.typeOf(StoryFragmentReference.class), list);
        return mapping;

    }

    /**
     * Registers the sequence and its DocumentReference children.
     */
    private XmlAttributeOverrides buildSequenceMapping() {
        XmlAttributeOverrides mapping = new XmlAttributeOverrides();
        XmlAttributes list = new XmlAttributes();

        mapping.addType(TypeHelper.typeOf(FixedDocumentSequence.class), list);
        mapping.addType(TypeHelper.typeOf(DocumentReference.class), list);


        return mapping;

    }

    /**
     * Returns the archive entry's own stream without rewinding it. Callers must reset the position
     * themselves.
     */
    public Stream openStreamForElement(String path) {
        return openStream(path);
    }

    /**
     * Deserializes an AlternateContent from the bytes and visits its items in order. A Choice
     * counts only when its Requires equals a marker; a Fallback is always eligible. Within the
     * chosen item, the first child whose runtime class name equals the target type's full name is
     * returned. Once a match is found, later items are ignored. Returns null if nothing matches.
     */
    private Object findAlternateContent(byte[] data, Type targetType) {
        boolean typeFound = false;
        Object returnVal = null;
        AlternateContent alternate;
        alternate = null;
        MemoryStream stringStream = new MemoryStream(data);
        try {
            XmlSerializer test = new XmlSerializer(TypeHelper.typeOf(AlternateContent.class));
            alternate = TypeHelper.as(test.deserializeStream(stringStream), AlternateContent.class);
            if (alternate != null) {
                for (Object item : alternate.Items
                ) {
                    if (typeFound == false) {
                        if (item instanceof Choice) {
                            Choice choice = TypeHelper.as(item, Choice.class);


                            if (StringDecoder.decode("").equals(choice.Requires)) {
                                for (int i = 0; i < choice.Items.length; i++) {
                                    if (choice.Items[i].getClass().getName() == targetType.getFullName()) {
                                        returnVal = choice.Items[i];
                                        typeFound = true;
                                        break;
                                    }

                                }
                            }
                        } else if (item instanceof Fallback && typeFound == false) {
                            Fallback fallback = TypeHelper.as(item, Fallback.class);
                            for (int i = 0; i < fallback.Items.length; i++) {
                                if (fallback.Items[i].getClass().getName() == targetType.getFullName()) {
                                    returnVal = fallback.Items[i];
                                    typeFound = true;
                                    break;
                                }

                            }
                        }
                    }
                }
            }
        } finally {
            if (stringStream != null) {
                stringStream.close();
            }

        }

        return returnVal;
    }


    /**
     * Throws FileNotFoundError when the file does not exist. No PDF document is attached, so
     * getFontKind passes a null cross-reference table.
     */
    public XpsPackage(String path) {
        if (FileUtil.exists(path) == false) {
            throw new FileNotFoundError(StringDecoder.decode(""));
        }

        archive = new ZipArchive();
        archive.open(path);
    }

    /**
     * Always applies the 32-byte XOR step, whatever the extension, then inspects the decoded font.
     * The result is 3 for OpenType and Adobe, 1 for OpenType only, 2 for Adobe only and 0
     * otherwise. The font and memory streams are closed in finally blocks.
     */
    public int getFontKind(String uri) {
        int result = 0;
        MemoryStream outputStream = new MemoryStream();

        try {
            int index = indexOfPart(uri);
            int start = uri.lastIndexOf('/') + 1;
            int length = uri.lastIndexOf('.') - start;
            String id = uri.substring(start, start + length);
            id = new Guid(id).format("");


            Stream inputStream = archive.getItems().get_Item(index).getDataStream();
            inputStream.setPosition(0);
            deobfuscateFont(inputStream, outputStream, id);
            FontStream fontStream = new FontStream(outputStream);
            try {


                CrossReferenceTable crossDoc = null;
                if (document != null) {
                    crossDoc = document.getCrossTable();
                }


                TrueTypeFont font = new TrueTypeFont(fontStream, crossDoc);
                if (font.getInfo().isOpenType() && font.getInfo().isAdobeType()) {
                    result = 3;
                } else if (font.getInfo().isOpenType()) {
                    result = 1;
                } else if (font.getInfo().isAdobeType()) {
                    result = 2;


                }
            } finally {
                if (fontStream != null) {
                    fontStream.close();
                }

            }
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }

        }
        return result;
    }

    private ZipArchive archive;
    private List<FixedPage> pages;
    private FixedDocumentSequence documentSequence;
    /**
     * Left empty until the sequence declares an encoding, which makes readElement encode joined
     * text as UTF-8.
     */
    private String encodingName = "";
    private DocumentStructure documentStructure;
    private List<FixedDocument> documents;
    /**
     * Starts true and is read by every serializer this class builds.
     */
    private boolean strict = true;
    private Stream documentStream;
    private PathPattern documentSequencePattern = new PathPattern(StringDecryptor.decrypt(""));
    private PdfDocumentBase document = null;
    /**
     * Public and created eagerly, so dispose can clear it without a null check.
     */
    public Hashtable<String, ResourceDictionary> resourceDictionaries = new Hashtable();
    /**
     * Positions 0 and 1 name the XML declaration attributes used by readXmlAttribute; positions 2
     * to 6 select the mapping builders in getElementMapping.
     */
    private static final KeywordTable keywords = new KeywordTable("", (""), StringDecoder.decode(""), StringDecryptor.decrypt(""), StringDecoder.decode(""), (StringDecryptor.decrypt("")), StringDecoder.decode(""));

    /**
     * Throws until loadDocuments has run. Otherwise it returns the documents in sequence order.
     */
    public FixedDocument[] getDocuments() {
        if (documents == null) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
        return documents.toArray(new FixedDocument[0]);


    }

    /**
     * Requires documentSequence to be loaded. Each document is read from its normalized Source,
     * while the root keeps the raw Source up to its last '/'. For example,
     * "/Documents/1/FixedDoc.fdoc" gives "/Documents/1". When the only '/' is at position 0, or
     * there is none, the whole Source is kept.
     */
    private void loadDocuments() {
        this.documents = new List<>();
        for (DocumentReference documentRef : this.documentSequence.DocumentReference
                ) {
            FixedDocument document = ((FixedDocument) readElement(normalizePath(documentRef.Source), TypeHelper.typeOf(FixedDocument.class)));
            String root = documentRef.Source;
            int index = root.lastIndexOf('/');
            if (index > 0) {
                root = root.substring(0, 0 + index);
            }
            document.DocumentReferenceRoot = root;

            documents.add(document);
        }
        buildPageEntries();

    }

    private Hashtable<String, PdfFontBase> fonts;
    private Hashtable<String, PdfImage> images;
    private Hashtable<String, Stream> fontStreams;

    /**
     * Returns -1 for a null or empty name. An exact archive match is tried first and ignores
     * start. Otherwise a case-insensitive substring scan runs from start after leading slashes are
     * stripped. For example, "/Pages/1.fpage" matches "Documents/1/Pages/1.fpage", and the first
     * item in archive order that contains the name wins.
     */
    public int findIndex(String name, int start) {
        if (StringUtil.isNullOrEmpty(name)) {
            return -1;
        }
        int index = -1;
        index = archive.find(name);

        if (index == -1) {
            name = normalizePath(name);

            for (int i = start; i < archive.getItems().size(); i++) {
                if (archive.getItems().get_Item(i).getItemName() != null) {
                    if (archive.getItems().get_Item(i).getItemName().toLowerCase().indexOf(name.toLowerCase()) >= 0) {


                        index = i;
                        break;
                    }
                }
            }
        }
        return index;
    }

    /**
     * Throws IllegalArgumentException with the path when nothing matches. The returned stream is
     * the entry's own stream, left at whatever position it had.
     */
    private Stream openStream(String path) {
        int i = -1;
        i = indexOfPart(path);
        Stream stream = null;
        if (i == -1) {
            throw new IllegalArgumentException(StringDecoder.decode("") + path);
        }
        stream = archive.getItems().get_Item(i).getDataStream();
        return stream;
    }
}
