/*
 * Packages a Document as an EPUB: every part is first built as an entry in one in-memory zip
 * archive, and the archive is then saved to a file or written to a stream. Both save and export
 * store the document and run writeAll, whose fixed order matters. writeHtmlPages sets title, the
 * content file name, the resource map and the TOC entries. writeContentOpf reads those and sets
 * author. writeToc reads author and then writes the navigation document. The playOrder and
 * tocDepth fields carry state across the nested table-of-contents calls.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.CssStyleSheetType;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.fields.DocPicture;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.SortedDictionary;

import java.util.ArrayList;
import java.util.Iterator;

public class EpubExporter
{
    /**
     * Lookup table for getMediaType: the index it returns for an extension selects the media type
     * written into each manifest item.
     */
    private static final KeywordTable KEYWORD_TABLE = new KeywordTable(
            ConstantStrings.decode(""), LiteralStrings.decode(""), ConstantStrings.decode(""),
            LiteralStrings.decode(""), "");
    /**
     * Receives every entry built during writeAll; created in the constructor and closed by
     * saveArchive or saveStream.
     */
    private ZipArchive archive;
    private Document document;
    /**
     * Keys have the form "level;anchor" and values are the label text, both from the HTML
     * converter; stays null when the converter reports no entries, and both TOC writers check for
     * that.
     */
    private Dictionary<String, String> tocEntries;
    /**
     * Generated once per exporter and written both as the package identifier and in the NCX head,
     * so the two files agree.
     */
    private String uniqueId;
    private String title;
    private String author;
    /**
     * May be preset through setFileName; otherwise prepareFileName derives it from the title, and
     * writeHtmlPages then appends a suffix before any other writer uses it.
     */
    private String contentFileName;
    /**
     * Maps an archive path (or font key) to its content; filled by registerFonts and
     * writeHtmlPages, then each item is both stored as an archive entry and listed in the
     * manifest.
     */
    private Dictionary<String, ContentStream> resources;
    private DocPicture coverPicture;

    /**
     * Builds every entry, then saves and closes the archive at the given path.
     */
    public void save(String filename, Document document)
    {
        this.document = document;
        writeAll();
        saveArchive(filename);
    }

    /**
     * Sets title from the built-in Title property, or "untitled" when it is empty. A preset
     * contentFileName wins over the title. The name then goes through a UTF-7 round trip, has '?'
     * and spaces trimmed, and is filtered character by character.
     */
    private void prepareFileName()
    {
        String fileName = "";
        title = (StringUtils.isEmpty(document.getBuiltinDocumentProperties().getTitle()))
                ? "untitled"
                : document.getBuiltinDocumentProperties().getTitle();
        // A name given to setFileName is kept here, so only an unset or empty name falls back to
        // the title.
        contentFileName = (StringUtils.isEmpty(contentFileName)) ? title : contentFileName;
        // The fallback name needs no cleaning and is returned as is.
        if ("untitled".equals(contentFileName))
        {
            return;
        }

        // Round-trip the name through UTF-7 to drop characters it cannot represent
        CodePage codePage = CodePage.getUtf7Instance();
        byte[] bytes = codePage.encodeString(contentFileName);
        contentFileName = codePage.decodeBytesToString(bytes);
        fileName = StringUtils.trimChars(contentFileName, '?', ' ');
        fileName = fileName.replace("?", "");
        // Example: a title of "?? ?" trims to an empty string, so the name falls back to
        // "untitled".
        if (StringUtils.equalsNullable(fileName, ""))
        {
            contentFileName = "untitled";
            return;
        }
        contentFileName = fileName;

        fileName = "";
        // Keeps only letters, digits, characters CharClassifier accepts, and '_', '-' and '&';
        // every other character is dropped, not replaced.
        for (char tempch : contentFileName.toCharArray())
        {
            if (Character.isLetterOrDigit(tempch) || CharClassifier.isSafeChar(tempch)
                    || (tempch == '_') || (tempch == '-') || (tempch == '&'))
            {
                fileName = StringUtils.append(fileName, tempch);
            }
        }
        contentFileName = fileName;
    }

    public void setCoverPicture(DocPicture value)
    {
        coverPicture = value;
    }

    /**
     * Writes the OCF container descriptor under META-INF, whose single rootfile element points
     * readers to the package document; it runs last in writeAll.
     */
    private void writeContainerXml()
    {
        ByteArrayStream buffer = new ByteArrayStream();
        XmlWriter writer = new XmlWriter(buffer, CodePage.getUtf8SigInstance());

        writer.writeStartDocument();
        writer.writeRootElement("container", "urn:oasis:names:tc:opendocument:xmlns:container");
        writer.writeAttribute("version", "1.0");

        writer.writeStartElement("rootfiles");
        writer.writeStartElement("rootfile");

        writer.writeAttribute("full-path", "");
        writer.writeAttribute("media-type", "application/oebps-openpackage+xml");
        writer.writeEndElement();

        writer.writeEndElement();
        writer.writeEndElement();
        writer.close();
        archive.createEntry("META-INF\\container.xml", buffer, true, 32);
    }

    /**
     * Writes the package document: metadata (title, creator, identifier, language), a manifest of
     * every part, the spine reading order, and a guide when a cover is set. It must run after
     * writeHtmlPages, which fills title, contentFileName and resources.
     */
    private void writeContentOpf()
    {
        ByteArrayStream buffer = new ByteArrayStream();
        XmlWriter writer = new XmlWriter(buffer, CodePage.getUtf8SigInstance());

        writer.writeStartDocument();
        writer.writeRootElement("package", "");
        writer.writeAttribute("version", LiteralStrings.decode(""));
        writer.writeAttribute("unique-identifier", "guid");
        writer.writeAttributeNs("",
                                "",
                                null,
                                "http://www.w3.org/2001/XMLSchema-instance");

        writer.writeStartElement("metadata");

        writer.writeAttributeNs("", "", null, "http://purl.org/dc/elements/1.1/");

        writer.writeAttributeNs("", "", null, "");

        writer.writeStartElement(StringUtils.format(ConstantStrings.decode(""), "", "title"));

        writer.writeText(title);
        writer.writeEndElement();

        writer.writeStartElement(StringUtils.format(LiteralStrings.decode(""), "", "creator"));
        // Falls back to a fixed creator name when the Author property is empty; author is stored
        // in the field because writeToc repeats it as docAuthor.
        author = (StringUtils.isEmpty(document.getBuiltinDocumentProperties().getAuthor()))
                ? "Spire.Doc" : document.getBuiltinDocumentProperties().getAuthor();
        writer.writeText(author);
        writer.writeEndElement();

        writer.writeStartElement(StringUtils.format(ConstantStrings.decode(""), "", "identifier"));
        writer.writeAttribute("", "guid");
        // The same GUID that the NCX head carries, linked to the unique-identifier attribute
        // through the "guid" value.
        writer.writeText(uniqueId);
        writer.writeEndElement();

        writer.writeStartElement(StringUtils.format(LiteralStrings.decode(""), "", "language"));
        writer.writeAttributeNs("", "type", null, StringUtils.format(ConstantStrings.decode(""), "dcterms", ""));
        writer.writeText(LiteralStrings.decode(""));
        writer.writeEndElement();

        writer.writeEndElement();

        writer.writeStartElement("manifest");
        writer.writeStartElement("item");
        writer.writeAttribute("", "");
        writer.writeAttribute("href", stripPrefix(""));
        writer.writeAttribute("media-type", "application/x-dtbncx+xml");
        writer.writeEndElement();

        // The cover page id is built by the same expression used for its spine itemref below, so
        // the two always match.
        if (getCoverPicture() != null)
        {
            writer.writeStartElement("item");
            writer.writeAttribute("", stripPrefix("OEBPS/cover/CoverPage.html").replace('/', '_'));
            writer.writeAttribute("href", stripPrefix("OEBPS/cover/CoverPage.html"));
            writer.writeAttribute("media-type", "application/xhtml+xml");
            writer.writeEndElement();
        }

        writer.writeStartElement("item");
        // Id is the content file's base name with spaces turned into underscores; the spine
        // itemref below uses the identical expression.
        writer.writeAttribute("", PathUtils.getBaseName(contentFileName).replace(' ', '_'));
        writer.writeAttribute("href", contentFileName);
        writer.writeAttribute("media-type", "application/xhtml+xml");
        writer.writeEndElement();

        writer.writeStartElement("item");
        writer.writeAttribute("", ConstantStrings.decode(""));
        writer.writeAttribute("href", LiteralStrings.decode(""));
        writer.writeAttribute("media-type", "application/xhtml+xml");
        writer.writeEndElement();

        // Adds one item per resource (stylesheet, images, fonts, cover image).
        writeManifestItems(writer);

        writer.writeEndElement();

        writer.writeStartElement("spine");
        writer.writeAttribute(PathUtils.getBaseName(""), "");

        if (getCoverPicture() != null)
        {
            writer.writeStartElement("itemref");
            writer.writeAttribute("idref", stripPrefix("OEBPS/cover/CoverPage.html").replace('/', '_'));
            writer.writeEndElement();
        }

        writer.writeStartElement("itemref");
        writer.writeAttribute("idref", PathUtils.getBaseName(contentFileName).replace(' ', '_'));
        writer.writeEndElement();
        // Only resources whose extension equals the decoded constant become spine entries, in the
        // order the dictionary yields keys, after the main content.
        Iterator keys = resources.getKeys().iterator();
        while (keys.hasNext())
        {
            String key = (String) keys.next();
            if (ConstantStrings.decode("").equals(PathUtils.getExtension(key)))
            {
                writer.writeStartElement("itemref");
                writer.writeAttribute("idref", PathUtils.getBaseName(key));
                writer.writeEndElement();
            }
        }
        writer.writeEndElement();
        // The guide and its cover reference are written only when a cover picture is set, matching
        // the cover items above.
        if (getCoverPicture() != null)
        {
            writer.writeStartElement("guide");

            writer.writeStartElement("reference");
            writer.writeAttribute("href", stripPrefix("OEBPS/cover/CoverPage.html"));
            writer.writeAttribute("type", "cover");
            writer.writeAttribute("title", LiteralStrings.decode(""));
            writer.writeEndElement();

            writer.writeEndElement();
        }
        writer.writeEndElement();
        writer.close();
        archive.createEntry("", buffer, true, 32);
    }

    /**
     * Runs the HTML conversion and collects everything it produces into the archive. The
     * stylesheet is forced external, fonts are optionally embedded, the file name is prepared, and
     * the cover page and main XHTML are written. The stylesheet, images and cover image are added
     * to resources, all resources are written as entries, and the converter's TOC entries are kept
     * for writeToc.
     */
    private void writeHtmlPages()
    {
        HtmlConverter exporter = new HtmlConverter();
        exporter.setInlineStyles(true);
        exporter.setEmbedImages(true);
        exporter.setUseClasses(true);
        exporter.setFlattenLayout(true);
        document.getHtmlExportOptions().setCssStyleSheetType(CssStyleSheetType.External);
        document.getHtmlExportOptions().setCssStyleSheetFileName(ConstantStrings.decode(""));
        document.getHtmlExportOptions().setTextInputFormFieldAsText(true);
        // registerFonts must finish before writeHtml so the embedded font names it stores on the
        // export options are present during conversion.
        if (document.getHtmlExportOptions().getEPubExportFont())
        {
            try
            {
                registerFonts();
            }
            catch (SecurityException ex)
            {
                // A SecurityException while building fonts is reported as an
                // UnsupportedOperationException.
                throw new UnsupportedOperationException(LiteralStrings.decode(""));
            }
        }
        prepareFileName();
        // The suffix is appended after prepareFileName, so a name given to setFileName also
        // receives it.
        contentFileName = StringUtils.concatNullSafe(contentFileName, ConstantStrings.decode(""));

        ByteArrayStream htmlStream = new ByteArrayStream();
        exporter.writeHtml(document, htmlStream, true);
        htmlStream.flush();
        writeCoverPage();
        archive.createEntry("" + contentFileName, htmlStream, true, 32);

        // The stylesheet is keyed by the CSS file name set on the export options above.
        if (exporter.getStyleSheet() != null)
        {
            resources.addItem("" + document.getHtmlExportOptions().getCssStyleSheetFileName(),
                              exporter.getStyleSheet());
        }

        if (exporter.getImages() != null && exporter.getImages().size() > 0)
        {
            Iterator imageKeys = exporter.getImages().getKeys().iterator();
            while (imageKeys.hasNext())
            {
                String key = (String) imageKeys.next();
                resources.addItem("" + key, exporter.getImages().get_Item(key));
            }
        }

        // The cover image bytes are copied into a fixed path; writeManifestItems recognises that
        // path and marks it as the cover-image.
        if (getCoverPicture() != null)
        {
            ByteArrayStream coverBuffer = new ByteArrayStream();
            coverBuffer.write(getCoverPicture().getImageBytes(), 0, getCoverPicture().getImageBytes().length);
            resources.addItem("OEBPS/cover/CoverImage.jpeg", coverBuffer);
        }

        // Runs after every addition above and after registerFonts, so fonts, stylesheet, images
        // and cover image are all written here.
        Iterator resourceKeys = resources.getKeys().iterator();
        while (resourceKeys.hasNext())
        {
            String key = (String) resourceKeys.next();
            archive.createEntry(key, resources.get_Item(key), true, 32);
        }

        // tocEntries is only assigned when the converter returned at least one entry.
        if (exporter.getTocEntries() != null && exporter.getTocEntries().size() > 0)
        {
            tocEntries = exporter.getTocEntries();
        }
    }

    /**
     * Writes the finished archive to the caller's stream, then flushes and closes the archive.
     */
    private void saveStream(ContentStream stream)
    {
        archive.writeArchive(stream, false);
        archive.flush();
        archive.close();
    }

    /**
     * Saves the finished archive to the file, then flushes and closes the archive.
     */
    private void saveArchive(String fileName)
    {
        archive.save(fileName);
        archive.flush();
        archive.close();
    }

    /**
     * The mimetype entry is inserted first. The remaining order follows the data dependencies
     * described in the overview.
     */
    private void writeAll()
    {
        writeMimetype();
        writeHtmlPages();
        writeContentOpf();
        writeToc();
        writeContainerXml();
    }

    public void setFileName(String value)
    {
        contentFileName = value;
    }

    /**
     * Maps a file extension to a media type through KEYWORD_TABLE: index 0 gives PNG, 1 and 2
     * JPEG, 3 a decoded type, and 4 application/octet-stream. Any other index returns the empty
     * string.
     */
    private String getMediaType(String extension)
    {
        String result = "";
        switch (KEYWORD_TABLE.indexOf(extension))
        {
            case 0:
                return "image/png";
            case 1:
            case 2:
                return "image/jpeg";
            case 3:
                return LiteralStrings.decode("");
            case 4:
                result = "application/octet-stream";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Writes an XHTML cover page only when a cover picture is set, at the fixed path that the
     * manifest, spine and guide refer to.
     */
    private void writeCoverPage()
    {
        if (getCoverPicture() != null)
        {
            ByteArrayStream buffer = new ByteArrayStream();
            XmlWriter writer = new XmlWriter(buffer, CodePage.getUtf8SigInstance());
            writer.writeStartDocument();
            writer.writeDocType(ConstantStrings.decode(""), LiteralStrings.decode(""), ConstantStrings.decode(""), null);
            writer.writeRootElement(LiteralStrings.decode(""), "");

            writer.writeStartElement("head");

            writer.writeRaw(ConstantStrings.decode(""));
            writer.writeRaw(StringUtils.format(LiteralStrings.decode(""), ConstantStrings.decode("")));
            writer.writeRaw(LiteralStrings.decode(""));
            writer.writeEndElement();

            writer.writeStartElement("body");
            writer.writeStartElement("");
            writer.writeRaw(ConstantStrings.decode(""));

            writer.writeEndElement();
            writer.writeEndElement();

            writer.writeEndElement();
            writer.close();

            archive.createEntry("OEBPS/cover/CoverPage.html", buffer, true, 32);
        }
    }

    /**
     * Opens one navPoint and leaves it open so writeToc can nest deeper entries inside it before
     * closing it. The key must contain ';', since tocData[1] is read for every entry, including
     * placeholders.
     */
    private void writeNavPoint(String key, String value, Command writer)
    {
        String[] tocData = StringUtils.splitOnChars(key, ';');
        String attrStr = "";

        if (StringUtils.isEmpty(value))
        {
            attrStr = StringUtils.format(LiteralStrings.decode(""), tocData[0], ConstantStrings.decode(""));
        }
        else
        {
            attrStr = StringUtils.format(LiteralStrings.decode(""), tocData[0], tocData[1]);
        }

        writer.writeStartElement("navPoint");

        writer.writeAttribute("", attrStr);

        // Example: with playOrder at 3, a placeholder writes 3 and the decrement below resets the
        // counter to 3, so the next real entry also gets 3 and leaves 4.
        writer.writeAttribute("playOrder", Integer.toString(playOrder++));

        writer.writeStartElement("navLabel");

        writer.writeStartElement("text");
        if (StringUtils.isEmpty(value))
        {
            // Placeholder entries for skipped levels do not consume a play order
            value = ConstantStrings.decode("");
            playOrder--;
        }

        writer.writeText(value);

        writer.writeEndElement();

        writer.writeEndElement();

        writer.writeStartElement("content");
        // The link target is the content file plus "#" and the anchor part of the key.
        writer.writeAttribute("src", new StringBuilder().insert(0, contentFileName).append("#").append(tocData[1]).toString());

        writer.writeEndElement();
    }

    /**
     * Starts at 1, which the root navPoint in writeToc takes; writeNavPoint advances it for each
     * entry.
     */
    private int playOrder = 1;
    /**
     * Writes the NCX table of contents. The root navPoint for the whole content is closed at once,
     * followed by a nested tree rebuilt from the "level;anchor" keys of tocEntries. It ends by
     * writing the XHTML navigation document.
     */
    private void writeToc()
    {
        ByteArrayStream buffer = new ByteArrayStream();
        XmlWriter writer = new XmlWriter(buffer, CodePage.getUtf8SigInstance());
        writer.writeStartDocument();
        writer.writeDocType("", "", "", null);

        writer.writeRootElement("", "http://www.daisy.org/z3986/2005/ncx/");
        writer.writeAttribute("version", LiteralStrings.decode(""));

        writer.writeStartElement("head");

        writer.writeStartElement("meta");
        writer.writeAttribute("name", StringUtils.format(ConstantStrings.decode(""), "", LiteralStrings.decode("")));
        writer.writeAttribute("content", uniqueId);
        writer.writeEndElement();
        writer.writeEndElement();

        writer.writeStartElement("docTitle");

        writer.writeStartElement("text");

        writer.writeText(title);
        writer.writeEndElement();
        writer.writeEndElement();

        writer.writeStartElement("docAuthor");

        writer.writeStartElement("text");
        writer.writeText(author);
        writer.writeEndElement();

        writer.writeEndElement();

        writer.writeStartElement("navMap");

        // This navPoint is closed right after its content element, so TOC entries become its
        // siblings, not its children.
        writer.writeStartElement("navPoint");

        writer.writeAttribute("", PathUtils.getBaseName(contentFileName));

        writer.writeAttribute("playOrder", Integer.toString(playOrder++));

        writer.writeStartElement("navLabel");

        writer.writeStartElement("text");

        writer.writeText(title);
        writer.writeEndElement();
        writer.writeEndElement();

        writer.writeStartElement("content");
        writer.writeAttribute("src", contentFileName);

        writer.writeEndElement();
        writer.writeEndElement();

        // tocDepth tracks how many navPoints are open. Trace for "1;a", "2;b", "1;c": a opens at
        // depth 1, b opens inside it at depth 2, then c closes b and a and opens at depth 1. The
        // final loop closes c.
        if (tocEntries != null && tocEntries.size() > 0)
        {
            int tocLevel = 0;
            Iterator keys = tocEntries.getKeys().iterator();
            while (keys.hasNext())
            {
                String key = (String) keys.next();
                String[] tocData = StringUtils.splitOnChars(key, ';');
                tocLevel = Integer.parseInt(tocData[0]);
                // Equal level closes the open sibling first; a deeper level keeps the parent open.
                // Example: "1;a" then "3;b" inserts a placeholder at level 2 before b.
                if (tocLevel >= tocDepth)
                {
                    if (tocLevel == tocDepth)
                    {
                        writer.writeEndElement();
                    }
                    // Emit placeholder nav points for any skipped levels
                    while (tocLevel > ++tocDepth)
                    {
                        writeNavPoint(StringUtils.append(tocDepth, ";", tocData[1]), "", writer);
                    }
                    writeNavPoint(key, tocEntries.get_Item(key).toString(), writer);
                }
                else
                {
                    // Closes one navPoint for each level from the current depth down to the new
                    // level. It leaves tocDepth one below the new level, which is reassigned on
                    // the next line.
                    while (tocLevel <= tocDepth--)
                    {
                        writer.writeEndElement();
                    }
                    writeNavPoint(key, tocEntries.get_Item(key).toString(), writer);
                }
                // Records the new entry's level as the depth of the open chain.
                tocDepth = tocLevel;
            }
            // Closes the navPoints still open after the last entry, one per level of that entry; a
            // last entry at level 3 closes three.
            while (tocLevel-- != 0)
            {
                writer.writeEndElement();
            }
        }

        writer.writeEndElement();
        writer.writeEndElement();
        writer.close();
        archive.createEntry("", buffer, true, 32);

        // The navigation document reads the same tocEntries and contentFileName, so it is written
        // right after the NCX.
        writeNavDocument();
    }

    /**
     * Writes one manifest item per resource. The id is the stripped path with '/' replaced by '_',
     * and the href is the same path with backslashes turned into forward slashes. The media type
     * comes from the key's extension.
     */
    private void writeManifestItems(XmlWriter writer)
    {
        String modifiedPath;
        if (resources != null && resources.size() > 0)
        {
            Iterator keys = resources.getKeys().iterator();
            while (keys.hasNext())
            {
                String key = (String) keys.next();
                modifiedPath = stripPrefix(key);
                writer.writeStartElement("item");
                writer.writeAttribute("", modifiedPath.replace('/', '_'));
                // Example: "img\\a.png" becomes the href "img/a.png".
                writer.writeAttribute("href", modifiedPath.replace('\\', '/'));

                writer.writeAttribute("media-type", getMediaType(PathUtils.getExtension(key)));

                // Only the fixed cover image path gets the cover-image property.
                if (key.equals("OEBPS/cover/CoverImage.jpeg"))
                {
                    writer.writeAttribute("properties", "cover-image");
                }

                writer.writeEndElement();
            }
        }
    }

    /**
     * Each exporter gets its own GUID, an empty archive and an empty resource map; tocDepth starts
     * with no navPoint open.
     */
    public EpubExporter()
    {
        uniqueId = NameUtil.generateGuid().toString();
        tocDepth = 0;
        archive = new ZipArchive();
        resources = new Dictionary<String, ContentStream>();
    }

    public DocPicture getCoverPicture()
    {
        return coverPicture;
    }

    public String getFileName()
    {
        return contentFileName;
    }

    /**
     * Writes an XHTML navigation document whose body lists each TOC entry once, in key order, as a
     * nested element pair linking to contentFileName + "#" + anchor; the entries are not nested by
     * level.
     */
    private void writeNavDocument()
    {
        ByteArrayStream buffer = new ByteArrayStream();
        XmlWriter writer = new XmlWriter(buffer, CodePage.getUtf8SigInstance());
        writer.writeStartDocument();
        writer.writeDocType(ConstantStrings.decode(""), LiteralStrings.decode(""), ConstantStrings.decode(""), null);
        writer.writeRootElement(LiteralStrings.decode(""), "");
        writer.writeStartElement("head");
        writer.writeRaw(ConstantStrings.decode(""));
        writer.writeRaw(StringUtils.format(LiteralStrings.decode(""), ""));
        writer.writeRaw(ConstantStrings.decode(""));
        writer.writeEndElement();
        writer.writeStartElement("body");
        writer.writeRaw(LiteralStrings.decode(""));
        // With no TOC entries the body holds only the raw prefix written above.
        if (tocEntries != null && tocEntries.size() > 0)
        {
            String[] tocData;
            int tocLevel = 0;
            Iterator keys = tocEntries.getKeys().iterator();
            while (keys.hasNext())
            {
                String key = (String) keys.next();
                tocData = StringUtils.splitOnChars(key, ';');
                tocLevel = Integer.parseInt(tocData[0]);
                writer.writeStartElement("");
                writer.writeStartElement("");
                // Each link targets the anchor in the main content file, the same target the NCX
                // navPoints use.
                writer.writeAttribute("href", new StringBuilder().insert(0, contentFileName).append("#").append(tocData[1]).toString());

                writer.writeText(tocEntries.get_Item(key));
                writer.writeEndElement();
                writer.writeEndElement();
            }
        }
        writer.writeEndElement();
        writer.writeEndElement();
        writer.close();
        archive.createEntry(ConstantStrings.decode(""), buffer, true, 32);
    }

    /**
     * Removes the leading prefix when present and returns other paths unchanged.
     */
    private String stripPrefix(String srcStr)
    {
        if (srcStr.startsWith(""))
        {
            return srcStr.substring("".length());
        }
        return srcStr;
    }

    /**
     * Builds every entry, then writes the archive to the stream and closes the archive.
     */
    public void export(ContentStream stream, Document document)
    {
        this.document = document;
        writeAll();
        saveStream(stream);
    }

    /**
     * Adds the mimetype entry first and uncompressed (STORED), as the EPUB container format
     * expects of that entry.
     */
    private void writeMimetype()
    {
        ZipEntry mimetype = new ZipEntry(archive, LiteralStrings.decode(""), null, true, 128);
        mimetype.setCompressionMethod(CompressionMethod.STORED);
        archive.insertEntry(mimetype);
        // The entry's content is the media type string encoded with the system code page.
        archive.replaceData(ConstantStrings.decode(""), CodePage.getSystemInstance().encodeString("application/epub+zip"));
    }

    /**
     * Builds a subset of each document font and stores it as a resource. Times New Roman and
     * duplicate faces are skipped. For each embedded face, a descriptor built from its name, style
     * and key is collected. Because the descriptors sit in a SortedDictionary, they reach the
     * export options ordered by key.
     */
    private void registerFonts()
    {
        ArrayList fontEntries = document.getFontEntries();
        SortedDictionary<String, String> fontDic = new SortedDictionary<String, String>();
        for (int i = 0; i < fontEntries.size(); i++)
        {
            FontEntry fontEntry = (FontEntry) fontEntries.get(i);
            if ("Times New Roman".equals(fontEntry.getFontName()))
            {
                continue;
            }

            // Style bit 1 means bold and bit 2 means italic, so a style of 3 is bold italic.
            boolean isBold = (fontEntry.getFontStyle() & 1) == 1;
            boolean isItalic = (fontEntry.getFontStyle() & 2) == 2;
            String fontSuffix = (isBold ? "" : "") + (isItalic ? "" : "");
            // Example: "Arial Narrow" starts the key as "arialnarrow", followed by the style
            // suffix.
            String fontKey = fontEntry.getFontName().toLowerCase().replace(" ", "") + fontSuffix + "";
            // A face already in resources is not built again, so repeated entries for one name and
            // style are embedded once.
            if (resources.containsKey(fontKey))
            {
                continue;
            }

            FontBuilder.BuiltFont font = new FontBuilder(fontEntry.getFontName(), 10.0F, fontEntry.getFontStyle()).createFont();
            // Fonts FontBuilder cannot create are skipped without adding a resource or a
            // descriptor.
            if (font == null)
            {
                continue;
            }
            ContentStream fontContent = font.subset().toStream();
            // Uses set_Item, not addItem; the containsKey check above keeps each key from arriving
            // twice.
            resources.set_Item(fontKey, fontContent);

            String fontStyle = (isItalic ? LiteralStrings.decode("") : "") + (isBold ? ConstantStrings.decode("") : "");
            fontDic.addItem(fontKey,
                            LiteralStrings.decode("") + fontEntry.getFontName()
                            + ConstantStrings.decode("") + fontStyle + LiteralStrings.decode("") + fontKey
                            + ConstantStrings.decode(""));
        }

        // Embedded font names are set only when at least one font was built, and they are copied
        // in sorted key order.
        if (fontDic.size() > 0)
        {
            document.getHtmlExportOptions().setEmbeddedFontNames(new String[fontDic.size()]);
            fontDic.getValues().copyTo(document.getHtmlExportOptions().getEmbeddedFontNames(), 0);
        }
    }

    /**
     * Number of navPoints currently open in writeToc; writeNavPoint does not touch it.
     */
    private int tocDepth;
}
