/*
 * Builds the parts of a WordprocessingML package inside an OpcPackage. Each write method creates a
 * PackagePart, adds it to the package's part list, fills its stream and records a relationship on
 * either the package or the main document part. The document part and the font table part are kept
 * in fields and created lazily, so images and embedded fonts can gain relationships before their
 * owning part is written. The settings, web settings, font table, styles and non-empty numbering
 * writers need documentPart to be set first, through ensureDocumentPart, writeDocument or
 * addImage. writeContentTypes lists only the parts already in the package, so it belongs after the
 * other writers.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.DictionaryEntry;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.DateTime;
import com.zennonex.com.spire.ms.System.Xml.XmlDocument;
import com.zennonex.com.spire.pdf.PdfDocumentBase;

import java.util.Iterator;

public class PartWriter
{
	/**
	 * Encodes a fixed resolved text with the codepage's UTF-8 instance and stores it as the web
	 * settings part, then links it from the document part; a null documentPart makes the last call
	 * throw NullPointerException.
	 */
	public void writeWebSettings() throws Exception
	{
		PackagePart part = new PackagePart(StringResolver.resolve(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.webSettings+xml");
		opcPackage.getParts().add(part);
		byte[] bytes = CodePage.getUtf8SigInstance().encodeString(StringResolverAlt.resolve(""));
		part.setContent(new ByteArrayStream(bytes));
		documentPart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/webSettings", StringResolver.resolve(""), false);
	}
	
	/**
	 * Wraps the element in a new XmlDocument that carries a version 1.0, UTF-8, standalone
	 * declaration, then saves it through an unindented HtmlWriter into the given stream; the
	 * styles, numbering, font and document writers all share this path.
	 */
	private static void writeXml(Attribute element, ByteArrayStream stream)
	{
		XmlDocument document = new XmlDocument();
		XmlDocument target = document;
		XmlDeclaration declaration = document.createXmlDeclaration("1.0", (String)null, (String)null);
		declaration.setEncoding("UTF-8");
		declaration.setStandalone("yes");
		document.appendChild(declaration);
		XmlSerializer serializer = new XmlSerializer();
		serializer.setDocument(target);
		serializer.setElement(element);
		HtmlWriter writer = new HtmlWriter(stream, CodePage.getUtf8SigInstance());
		writer.setIndentation(0);
		target.save(writer);
	}
	
	/**
	 * Reuses a document part that addImage or ensureDocumentPart already created, so image
	 * relationships recorded earlier stay on the part that gets serialized here.
	 */
	public void writeDocument(DocumentBody document) throws Exception
	{
		if (documentPart == null)
		{
			documentPart = new PackagePart(StringResolverAlt.resolve(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml");
		}
		// This is the only method that adds the document part to the package; ensureDocumentPart
		// and addImage only create it.
		opcPackage.getParts().add(documentPart);
		PartWriter.writeXml(new Attribute("document", document), documentPart.getStream());
		opcPackage.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument", StringResolver.resolve(""), false);
	}
	
	/**
	 * Returns results through the first slot of fontKey and id, so each array needs length at
	 * least 1. A font name seen before reuses its cached key and relationship id without adding a
	 * second part.
	 */
	public void embedFont(String fontName, byte[] fontBytes, String[] fontKey, String[] id) throws Exception
	{
		fontKey[0] = ((ValueConverter.cast(fontKeysByName.get(fontName), String.class)));
		if (fontKey[0] == null)
		{
			// Builds the GUID from the 4-byte hash of the name written at offset 0, and the
			// remaining 12 bytes stay zero.
			byte[] guidBytes = new byte[16];
			ByteUtil.writeInt(PartWriter.hashString(fontName), guidBytes, 0);
			String guidText = (new TempDirectory(guidBytes)).formatGuid("");
			fontKey[0] = "{" + guidText + "}";
			fontKeysByName.addItem(fontName, fontKey[0]);
			// The number formatted into the part name is the cache size after the insert, so the
			// first embedded font gets 1.
			String partName = Strings.format(StringResolverAlt.resolve(""), fontKeysByName.size());
			PackagePart fontPart = new PackagePart(partName, "application/vnd.openxmlformats-officedocument.obfuscatedFont");
			opcPackage.getParts().add(fontPart);
			// xorFontBytes changes the caller's fontBytes array in place and returns that same
			// array.
			byte[] obfuscated = PartWriter.xorFontBytes(fontBytes, fontKey[0]);
			fontPart.getStream().write(obfuscated, 0, obfuscated.length);
			// Creates the font table part only to hold the font relationship; writeFontTable is
			// what adds it to the package.
			if (fontTablePart == null)
			{
				fontTablePart = new PackagePart(StringResolver.resolve(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml");
			}
			id[0] = fontTablePart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/font", partName, false);
			fontRelIdsByKey.addItem(fontKey[0], id[0]);
		}
		// Reached on both paths, so a cache hit also fills id[0].
		id[0] = (ValueConverter.cast(fontRelIdsByKey.get(fontKey[0]), String.class));
	}
	
	private static void writeOverride(String partName, String contentType, XmlWriter builder)
	{
		builder.writeStartElement("Override");
		builder.writeAttribute("PartName", partName);
		builder.writeAttribute("ContentType", contentType);
		builder.writeEndElement();
	}
	
	/**
	 * Both hashtables start empty, and the given package receives every part this writer creates.
	 */
	public PartWriter(OpcPackage opcPackage)
	{
		fontKeysByName = new Hashtable();
		fontRelIdsByKey = new Hashtable();
		this.opcPackage = opcPackage;
	}
	
	private static void writeDefault(String extension, String contentType, XmlWriter builder)
	{
		builder.writeStartElement("Default");
		builder.writeAttribute("Extension", extension);
		builder.writeAttribute("ContentType", contentType);
		builder.writeEndElement();
	}
	
	/**
	 * Creates the font table part if embedFont has not already done so, then serializes the fonts
	 * under a root named fonts.
	 */
	public void writeFontTable(FontCollection fonts) throws Exception
	{
		if (fontTablePart == null)
		{
			fontTablePart = new PackagePart(StringResolverAlt.resolve(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml");
		}
		opcPackage.getParts().add(fontTablePart);
		writeXml(new Attribute("fonts", fonts), fontTablePart.getStream());
		documentPart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/fontTable", StringResolver.resolve(""), false);
	}
	
	/**
	 * Same pattern as writeWebSettings: fixed encoded text, and a relationship that needs
	 * documentPart to be set.
	 */
	public void writeSettings() throws Exception
	{
		PackagePart part = new PackagePart(StringResolverAlt.resolve(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.settings+xml");
		opcPackage.getParts().add(part);
		byte[] bytes = CodePage.getUtf8SigInstance().encodeString(StringResolver.resolve(""));
		part.setContent(new ByteArrayStream(bytes));
		documentPart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings", StringResolverAlt.resolve(""), false);
	}
	
	/**
	 * Splits the parts into Default entries keyed by part name and Override entries keyed by part
	 * path, then writes them in that order under the Types root.
	 */
	public void writeContentTypes() throws Exception
	{
		StringMap defaults = new StringMap();
		StringMap overrides = new StringMap();
		for (Iterator parts = opcPackage.getParts().iterator(); parts.hasNext(); )
		{
			PackagePart part = (PackagePart) parts.next();
			// A lookup result of 0 adds nothing, 1 to 8 add a Default entry, and any other result
			// adds an Override.
			switch (PartWriter.defaultContentTypes.getIndex(part.getContentType()))
			{
				case 0:
					break;
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				{
					boolean always = true;
					if (always != false)
					{
						// set_Item replaces the earlier value, so two parts with the same name
						// produce a single Default entry.
						defaults.set_Item(part.getName(), part.getContentType());
						break;
					}
					break;
				}
				default:
					overrides.addItem(part.getPartName(), part.getContentType());
					break;
			}
		}
		// The content types part joins the package after the loop, so it never lists itself.
		PackagePart part = new PackagePart("/[Content_Types].xml", "");
		opcPackage.getParts().add(part);
		XmlWriter builder = new XmlWriter(part.getStream(), false);
		builder.writeStartRootElement("Types");
		builder.writeAttribute("", "http://schemas.openxmlformats.org/package/2006/content-types");
		for (Iterator entries = defaults.iterator(); entries.hasNext(); )
		{
			DictionaryEntry entry = (DictionaryEntry) entries.next();
			PartWriter.writeDefault((String)entry.getKey(), (String)entry.getValue(), builder);
		}
		// These two Defaults are always written, whatever parts are present.
		PartWriter.writeDefault(StringResolver.resolve(""), "application/vnd.openxmlformats-package.relationships+xml", builder);
		PartWriter.writeDefault("xml", "application/xml", builder);
		for (Iterator entries = overrides.iterator(); entries.hasNext(); )
		{
			DictionaryEntry entry = (DictionaryEntry) entries.next();
			PartWriter.writeOverride((String)entry.getKey(), (String)entry.getValue(), builder);
		}
		builder.endDocument();
	}
	
	/**
	 * Writes the extended properties part. The counts come from the document statistics, and
	 * CharactersWithSpaces comes from the options field.
	 */
	public void writeAppProperties(DocumentOptions options) throws Exception
	{
		PackagePart part = new PackagePart("/docProps/app.xml", "application/vnd.openxmlformats-officedocument.extended-properties+xml");
		// The part gets a fresh empty stream before the writer is created over it.
		part.setContent(new ByteArrayStream());
		opcPackage.getParts().add(part);
		opcPackage.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties", "/docProps/app.xml", false);
		HtmlWriter propsWriter = new HtmlWriter(part.getStream(), CodePage.getUtf8SigInstance());
		HtmlWriter writer = propsWriter;
		writer.setIndentation(0);
		writer.writeStartDocument();
		writer.writeStartElement("Properties", "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties");
		writer.writeStartElement("Template");
		writer.writeString(StringResolverAlt.resolve(""));
		writer.writeEndElement();
		writer.writeStartElement("TotalTime");
		writer.writeString(StringResolver.resolve(""));
		writer.writeEndElement();
		writer.writeStartElement("Pages");
		writer.writeNumber(options.getDocument().getStatistics().getPages());
		writer.writeEndElement();
		writer.writeStartElement("Words");
		writer.writeNumber(options.getDocument().getStatistics().getWords());
		writer.writeEndElement();
		writer.writeStartElement("Characters");
		writer.writeNumber(options.getDocument().getStatistics().getCharacters());
		writer.writeEndElement();
		writer.writeStartElement("Application");
		writer.writeString(StringResolverAlt.resolve(""));
		writer.writeEndElement();
		writer.writeStartElement("DocSecurity");
		writer.writeString("0");
		writer.writeEndElement();
		writer.writeStartElement("Lines");
		writer.writeNumber(options.getDocument().getStatistics().getLines());
		writer.writeEndElement();
		writer.writeStartElement("Paragraphs");
		writer.writeNumber(options.getDocument().getStatistics().getParagraphs());
		writer.writeEndElement();
		writer.writeStartElement("ScaleCrop");
		writer.writeString("false");
		writer.writeEndElement();
		writer.writeStartElement("Company");
		writer.writeString(StringResolver.resolve(""));
		writer.writeEndElement();
		writer.writeStartElement("LinksUpToDate");
		writer.writeString("false");
		writer.writeEndElement();
		writer.writeStartElement("CharactersWithSpaces");
		writer.writeNumber(options.charactersWithSpaces);
		writer.writeEndElement();
		writer.writeStartElement("SharedDoc");
		writer.writeString("false");
		writer.writeEndElement();
		writer.writeStartElement("HyperlinksChanged");
		writer.writeString("false");
		writer.writeEndElement();
		writer.writeStartElement("AppVersion");
		propsWriter.writeString(StringResolverAlt.resolve(""));
		writer.writeEndElement();
		propsWriter.writeEndElement();
		propsWriter.endDocument();
		propsWriter.flush();
		// Rewinds the part stream so anything that reads it later starts at byte 0.
		propsWriter.getBaseStream().seek(0L, (int)0);
	}
	
	/**
	 * Inserts a header text, built around PdfDocumentBase.getHeaderText(false), at a fixed offset
	 * of 149 in the document part's stream and shifts the rest of the bytes after it.
	 */
	public void prependHeader() throws Exception
	{
		byte[] bytes = CodePage.getUtf8SigInstance().encodeString(new StringBuilder().insert(0, StringResolver.resolve("")).append(PdfDocumentBase.getHeaderText(false)).append(StringResolverAlt.resolve("")).toString());
		int offset = 149;
		// Needs documentPart to be written already and at least 149 bytes long, or the array size
		// is negative. For a stream of 1000 bytes, the tail is 851 bytes.
		byte[] tail = new byte[(int)documentPart.getStream().getLength() - offset];
		documentPart.getStream().seek(offset, (int)0);
		documentPart.getStream().read(tail, 0, tail.length);
		// Seeks back to the same offset so the header overwrites where the tail began, and the
		// saved tail is then written after it.
		documentPart.getStream().seek(offset, (int)0);
		documentPart.getStream().write(bytes, 0, bytes.length);
		documentPart.getStream().write(tail, 0, tail.length);
	}
	
	/**
	 * Creates the document part but does not add it to the package; writeDocument does that.
	 */
	public void ensureDocumentPart() throws Exception
	{
		if (documentPart == null)
		{
			documentPart = new PackagePart(StringResolver.resolve(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml");
		}
	}
	
	// Obfuscates the first 32 font bytes with the key GUID's bytes taken in reverse order.
	private static byte[] xorFontBytes(byte[] fontBytes, String guidName)
	{
		// The 16-byte key comes from parsing the braced GUID text that embedFont produced.
		byte[] key = ByteUtil.guidToBytes(new TempDirectory(guidName));
		int keyCounter = 0;
		// Only the first 32 bytes change, so fontBytes must hold at least 32 bytes.
		for (int index = 0; index < 32; index++)
		{
			// Walks the key backwards: with 16 key bytes, byte 0 uses key[15], byte 15 uses key[0]
			// and byte 16 wraps back to key[15].
			int keyIndex = (int)(key.length - keyCounter % key.length - 1);
			fontBytes[index] ^= key[keyIndex];
			keyCounter++;
		}
		return fontBytes;
	}
	
	/**
	 * Writes the core properties part. The creator and lastModifiedBy fields both hold the system
	 * user name, and the revision is fixed at 1.
	 */
	public void writeCoreProperties() throws Exception
	{
		PackagePart part = new PackagePart("/docProps/core.xml", "application/vnd.openxmlformats-package.core-properties+xml");
		part.setContent(new ByteArrayStream());
		opcPackage.getParts().add(part);
		opcPackage.getRelationships().addRelationship("http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "/docProps/core.xml", false);
		HtmlWriter propsWriter = new HtmlWriter(part.getStream(), CodePage.getUtf8SigInstance());
		HtmlWriter writer = propsWriter;
		writer.setIndentation(0);
		writer.writeStartDocument();
		writer.writeStartElement("coreProperties", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties");
		writer.writeStartElement("", "creator", "http://purl.org/dc/elements/1.1/");
		writer.writeString(SystemUser.getUserName());
		writer.writeEndElement();
		writer.writeStartElement("lastModifiedBy");
		writer.writeString(SystemUser.getUserName());
		writer.writeEndElement();
		writer.writeStartElement("revision");
		propsWriter.writeString("1");
		writer.writeEndElement();
		// A single timestamp is read once, so created and modified always come out equal.
		DateTime now = DateTime.getNow();
		propsWriter.writeStartElement("dcterms", "created", "http://purl.org/dc/terms/");
		propsWriter.writeAttribute("", "type", "http://www.w3.org/2001/XMLSchema-instance", StringResolverAlt.resolve(""));
		propsWriter.writeString(now.toString(StringResolver.resolve(""), CultureComparer.getCulture()));
		propsWriter.writeEndElement();
		propsWriter.writeStartElement("dcterms", "modified", "http://purl.org/dc/terms/");
		propsWriter.writeAttribute("", "type", "http://www.w3.org/2001/XMLSchema-instance", StringResolverAlt.resolve(""));
		propsWriter.writeString(now.toString(StringResolver.resolve(""), CultureComparer.getCulture()));
		propsWriter.writeEndElement();
		propsWriter.writeEndElement();
		propsWriter.endDocument();
		propsWriter.flush();
		propsWriter.getBaseStream().seek(0L, (int)0);
	}
	
	public void writeNumbering(ListTable numbering) throws Exception
	{
		// An empty list table produces neither a part nor a relationship.
		if (numbering.isEmpty())
		{
			return;
		}
		PackagePart part = new PackagePart(StringResolverAlt.resolve(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.numbering+xml");
		opcPackage.getParts().add(part);
		PartWriter.writeXml(new Attribute(StringResolver.resolve(""), numbering), part.getStream());
		documentPart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering", StringResolverAlt.resolve(""), false);
	}
	
	/**
	 * Stores the image bytes as a new part and returns the relationship id that the document part
	 * assigns to it.
	 */
	public String addImage(byte[] image, ImageType type) throws Exception
	{
		String contentType = "image/bmp";
		String extension = StringResolver.resolve("");
		switch (type)
		{
			case Tiff:
				contentType = "image/tiff";
				extension = StringResolver.resolve("");
				break;
			case Gif:
			case GIF:
				contentType = "";
				extension = StringResolverAlt.resolve("");
				break;
			case Emf:
				contentType = "";
				extension = StringResolver.resolve("");
				break;
			case Png:
				contentType = "image/png";
				extension = "png";
				break;
			// Dib and the two Jpeg cases are matched in nested switches; any type matched nowhere
			// keeps the bmp content type and the initial extension.
			default:
				switch (type)
				{
					case Dib:
						contentType = "image/dib";
						extension = StringResolver.resolve("");
						break;
					default:
						switch (type)
						{
							case Jpeg:
							case JPEG:
								contentType = "image/jpeg";
								extension = StringResolverAlt.resolve("");
								break;
						}
						break;
				}
				break;
		}
		// Pre-increments the counter, so the first image is numbered 1.
		String partName = Strings.format(StringResolverAlt.resolve(""), (imageCounter += 1), extension);
		PackagePart imagePart;
		PackagePart contentPart = imagePart = new PackagePart(partName, contentType);
		opcPackage.getParts().add(imagePart);
		contentPart.setContent(new ByteArrayStream(image));
		// Creates the document part lazily so the relationship has an owner; it still has to be
		// added to the package by writeDocument.
		if (documentPart == null)
		{
			documentPart = new PackagePart(StringResolver.resolve(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml");
		}
		return documentPart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image", partName, false);
	}
	
	public void writeStyles(StyleSheet styles) throws Exception
	{
		PackagePart part = new PackagePart(StringResolverAlt.resolve(""), "application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml");
		opcPackage.getParts().add(part);
		PartWriter.writeXml(new Attribute("styles", styles), part.getStream());
		documentPart.getRelationships().addRelationship("http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles", StringResolver.resolve(""), false);
	}
	
	// Two-lane string hash over pairs of chars; missing chars past the end count as 0.
	private static int hashString(String s)
	{
		// Both lanes start from the same seed. For the empty string the loop never runs, and the
		// result is seed plus seed times the multiplier.
		int hash1 = 352654597;
		int hash2 = 352654597;
		int offset = 0;
		// Consumes up to 4 chars per pass: chars 0 and 1 feed hash1, and chars 2 and 3 feed hash2.
		for (int length = s.length(); length > 0; length -= 4, offset += 4)
		{
			int c0 = s.charAt(offset);
			int c1 = length > 1 ? s.charAt(offset + 1) : 0;
			int c2 = length > 2 ? s.charAt(offset + 2) : 0;
			int c3 = length > 3 ? s.charAt(offset + 3) : 0;
			// Addition binds tighter than XOR, so the three-term sum is formed first. For "Ab",
			// the mixed value is 65 + (98 << 16) = 6422593.
			hash1 = (hash1 << 5) + hash1 + (hash1 >> 27) ^ (c0 + (c1 << 16));
			
			// Stops once no third char remains; for "Ab", hash2 keeps its seed.
			if (length <= 2)
			{
				break;
			}
			hash2 = (hash2 << 5) + hash2 + (hash2 >> 27) ^ (c2 + (c3 << 16));
		}
		// int overflow wraps silently, which is part of the result.
		return hash1 + hash2 * 1566083941;
	}
	
	/**
	 * Shared by the document, settings, styles, numbering, font table, image and header methods;
	 * it is null until one of them creates it.
	 */
	private PackagePart documentPart;
	
	/**
	 * Counts images added so far and numbers their part names.
	 */
	private int imageCounter = 0;
	
	private OpcPackage opcPackage;
	
	private XmlWriter writer;
	
	/**
	 * Maps font name to its braced GUID key.
	 */
	private Hashtable fontKeysByName;
	
	/**
	 * Maps GUID key to the font table relationship id.
	 */
	private Hashtable fontRelIdsByKey;
	
	/**
	 * Created by whichever of embedFont or writeFontTable runs first.
	 */
	private PackagePart fontTablePart;
	
	/**
	 * The position of a content type in this list drives the switch in writeContentTypes.
	 */
	private static final KeywordTable defaultContentTypes = new KeywordTable("application/vnd.openxmlformats-package.relationships+xml", "image/bmp", "", "image/gif", "image/jpeg", "", "image/png", "", "application/vnd.openxmlformats-officedocument.obfuscatedFont");
}
