/*
 * Keeps an in-memory presentation model over an Office Open XML package. loadPackage reads the
 * root presentation part into lists of slide masters, layouts and slides, and copies the app and
 * core properties into DocProperties. cloneSlide, cloneSlideWithMaster and copyPart copy a slide
 * together with every part it reaches, give each copy a free part name and rewrite the copied
 * relationship targets. writePackage calls updateBeforeSave, which rebuilds the presentation
 * element, assigns sequential part names, collects the parts reachable from the package
 * relationships, and writes [Content_Types].xml and each part into a zip archive. The methods
 * share opcPackage's parts map, rootPart, presentationElement and the id seeds, so loadPackage
 * must run before any clone, add or save call.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.DictionaryEntry;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.Collections.IDictionary;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;
import com.zennonex.com.spire.ms.System.DateTime;
import com.zennonex.com.spire.ms.System.Xml.XmlDocument;
import com.zennonex.com.spire.ms.System.Xml.XmlElement;
import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlDocument;
import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;
import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.Relationship;
import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.Relationships;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class Presentation
{
	/**
	 * Filled by loadPackage from the presentation element's defaultTextStyle child;
	 * defaultTextStyle below is loaded from the same element.
	 */
	public TextStyles defaultTextStyles;
	public OpcPackage opcPackage;
	/**
	 * Shared by every instance; the static block gives it zero size, spacing, kerning and margins,
	 * 100 percent scale and line spacing, and a baseline of 72.
	 */
	public static final RunProperties defaultRunProperties = new RunProperties();
	private static final String templateMacroContentType = "application/vnd.ms-powerpoint.template.macroEnabled.main+xml";
	public static final String resourcePrefix = "Spire.PDF.resources.";
	/**
	 * Relationship types that cloneSlideWithMaster passes to collectPartsToSave as the types to
	 * skip, so targets of these types are never copied.
	 */
	private static Hashtable duplicatingTypes;
	private static final String thumbnailPartName = "/docProps/thumbnail.jpeg";
	private static final String viewPropsRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps";
	public boolean embedTrueTypeFonts;
	public boolean autoCompressPictures;
	private boolean loadDocProps;
	/**
	 * Raised by one only when setAutoUpdate, setCompressed or setCreationDate actually changes a
	 * value; setting the same value leaves it unchanged.
	 */
	private long changeCount;
	private DocProperties docProperties;
	private boolean writeProtected;
	/**
	 * One-element signature holding the OpcPackage type, used by the clone methods to find a
	 * document class's constructor that takes a package.
	 */
	public static ClrType[] constructorArgTypes;
	private static final String corePropsRelType = "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties";
	public boolean pendingChanges = false;
	private static final String presentationPartName = "/ppt/presentation.xml";
	public static final String commentAuthorsRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors";
	private boolean removePersonalInfoOnSave;
	private PresentationElement presentationElement;
	public boolean forceFullSave;
	/**
	 * Content types that copyPart follows when it collects parts; cloneSlideWithMaster also uses
	 * it to keep these parts out of binary reuse, so they are always copied there.
	 */
	private static IDictionary relatableContentTypes;
	public ExtensionData extensionData;
	private static final String encryptedSummaryName = "EncryptedSummary";
	public ArrayList notesParts;
	private boolean rtl;
	private static final String slideshowContentType = "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml";
	private static final String corePropsPartName = "/docProps/core.xml";
	public static final String emptyMarker = "empty";
	private SlideMasterList slideMasters;
	private DateTime creationDate;
	private boolean readOnlyFlag;
	private static final String officeDocumentRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument";
	public static final String themeRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme";
	private boolean autoUpdate;
	private boolean preserveFormatting;
	private String[] nameList;
	/**
	 * Next id for new layouts and masters. It starts at 2147483647, loadPackage raises it to the
	 * largest master id compared as unsigned 32 bits, then adds one.
	 */
	public long masterIdSeed;
	private static final String presentationContentType = "application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml";
	private boolean compressed;
	/**
	 * Upper 32 bits hold this instance's number and the lower 32 bits count up, so ids from
	 * different instances never overlap until the low half wraps.
	 */
	private long nextUniqueIdValue;
	private static final String tableStylesRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles";
	public int bookmarkIdSeed;
	public SizeF notesSize;
	private static final String tableStylesPartName = "/ppt/tableStyles.xml";
	private static Hashtable rootRelationshipTypes;
	/**
	 * updateBeforeSave gives parts whose content type indexOf returns 0 or 1 their own numbered
	 * names; markDocumentRelationships also looks up a document's content type here.
	 */
	private static final KeywordTable contentTypeCategories;
	private static final String customPropertiesRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties";
	/**
	 * Content types written with the package writer's dirty flag set; each key maps to itself, so
	 * containsKey works as a membership test.
	 */
	private static Hashtable imageContentTypes;
	public boolean keepOpen;
	private static final String presPropsRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps";
	public ThemePart themePart;
	private static final String emptySummaryName = "";
	/**
	 * Next id for new slides. It starts at 255 and loadPackage lifts it above the largest loaded
	 * slide id.
	 */
	public long nextSlideId;
	private static final String persistentStorageDirName = "PersistentStorage Directory";
	private boolean compatMode;
	private static final String macroPresentationContentType = "application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml";
	private RootPart rootPart;
	/**
	 * One-element array used both as the lock and as the counter that numbers instances.
	 */
	private static long[] instanceCounter;
	private static final String presPropsPartName = "/ppt/presProps.xml";
	public CommentAuthors commentAuthors;
	private long instanceId;
	public static final String themeOverrideRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride";
	private static final String extendedPropsRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties";
	private String password;
	private boolean pendingReload;
	private static final String macroSlideshowContentType = "application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml";
	private ViewPreferences viewPreferences;
	private static final String appPropsPartName = "/docProps/app.xml";
	public TextStyles defaultTextStyle;
	private String documentName;
	private boolean exportMode;
	public static final String digitalSignatureOriginRelType = "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin";
	private SlideList slides;
	private boolean hasPassword = false;
	private SlideLayoutList slideLayouts;
	/**
	 * Text that updateBeforeSave looks for in the root part's text nodes; the first entry is
	 * written back as a comment in front of the presentation element.
	 */
	public static String[] commentMarkers;
	public float zoom;
	private static final String thumbnailRelType = "http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail";
	private static final String viewPropsPartName = "/ppt/viewProps.xml";
	private static final String templateContentType = "application/vnd.openxmlformats-officedocument.presentationml.template.main+xml";
	/**
	 * Characters used to find where a part name's extension begins when the clone methods build a
	 * free name.
	 */
	public static char[] nameSeparators = new char[] { '/', '.' };
	public boolean strictFirstAndLastChars;
	private PresentationWrapper presentationWrapper;
	private boolean showSpecialPlsOnTitleSld;
	public int firstSlideNum;
	private static final String dualStorageMarker = "PP97_DUALSTORAGE";
	private boolean useCompatibility;
	public boolean saveSubsetFonts;
	private final PresentationOptions options = new PresentationOptions();

	static
	{
		// Instance numbering starts at zero, so the first Presentation hands out unique ids from
		// 0.
		instanceCounter = new long[] { 0L };
		commentMarkers = new String[] { TextDecoder.decode("") };
		rootRelationshipTypes = Relationships.createTable(new String[] { "notesMaster", "handoutMaster", "slide",
				StringDecoder.decode(""), TextDecoder.decode(""), "tags" });
		duplicatingTypes = Relationships.createTable(new String[] { "notesMaster", StringDecoder.decode(""), "slide",
				TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode("") });
		relatableContentTypes = PptxBaseXmlElement.createMap(
				new String[] { "application/vnd.openxmlformats-officedocument.drawingml.chart+xml",
							   "application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml",
							   "application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml",
							   "application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml",
							   "application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml",
							   "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
							   "application/vnd.openxmlformats-officedocument.presentationml.presentation",
							   "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
							   "application/vnd.openxmlformats-officedocument.oleObject",
							   "application/vnd.openxmlformats-officedocument.vmlDrawing", "application/vnd.openxmlformats-officedocument.presentationml.tags+xml",
							   "application/vnd.openxmlformats-officedocument.customXmlProperties+xml", "application/vnd.openxmlformats-officedocument.theme+xml",
							   "application/vnd.openxmlformats-officedocument.themeOverride+xml", "application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml",
							   "application/vnd.ms-excel", "application/vnd.ms-office.chartcolorstyle+xml", "application/vnd.ms-office.chartstyle+xml" });
		// Building this signature constructs an OpcPackage when the class is initialized, only to
		// read its runtime type.
		constructorArgTypes = new ClrType[] { TypeHelper.typeOf(new OpcPackage()) };
		imageContentTypes = new Hashtable();
		// These values give run properties their defaults before any presentation is loaded.
		defaultRunProperties.setSize(0f);
		defaultRunProperties.setSpacing(0f);
		defaultRunProperties.setKerning(0f);
		defaultRunProperties.setScale(100f);
		defaultRunProperties.setAlignment((short)1);
		defaultRunProperties.setBaseline(72f);
		defaultRunProperties.setFillColor(TargetMode.AUTOMATIC);
		defaultRunProperties.setStrokeColor(TargetMode.EXTERNAL);
		defaultRunProperties.setUnderlineColor(TargetMode.AUTOMATIC);
		defaultRunProperties.setHighlightColor(TargetMode.AUTOMATIC);
		defaultRunProperties.setEffectColor(TargetMode.AUTOMATIC);
		defaultRunProperties.setShadowColor(TargetMode.AUTOMATIC);
		defaultRunProperties.setLeftMargin(0f);
		defaultRunProperties.setRightMargin(0f);
		defaultRunProperties.setLineSpacing(100f);
		String[] strArray =
		{
			"application/vnd.ms-office.activeX", "application/vnd.ms-office.vbaProject",
			"image/jpeg", "image/png", "image/gif", "image/tiff", StringDecoder.decode(""),
			TextDecoder.decode(""), StringDecoder.decode(""),
			TextDecoder.decode(""), StringDecoder.decode(""),
			TextDecoder.decode("")
		};
		// Each content type is stored as its own key and value so that later lookups only test
		// whether the key is present.
		for (String str : strArray)
		{
			imageContentTypes.put(str, str);
		}
		// The order of these three content types fixes the index values that updateBeforeSave
		// switches on.
		contentTypeCategories = new KeywordTable("application/vnd.openxmlformats-officedocument.presentationml.tags+xml",
				"application/vnd.openxmlformats-officedocument.theme+xml",
				"application/vnd.openxmlformats-officedocument.vmlDrawing");
	}

	public void setPreserveFormatting(boolean preserveFormatting)
	{
		this.preserveFormatting = preserveFormatting;
	}

	/**
	 * Writes the current package to the given stream through writePackage; nothing is read from
	 * the stream.
	 */
	public void load(DataStream stream) throws Exception 
	{
		this.writePackage(stream);
	}

	/// <returns>The next unique id.</returns>
	public long nextUniqueId()
	{
		long id;
		synchronized(this)
		{
			id = nextUniqueIdValue++;
		}
		return id;
	}

	/// <returns>Get number of parts in the underlying package.</returns>
	public int getPartCount()
	{
		// The clone and add methods put this count into their new part names.
		return this.opcPackage.getPartCount();
	}

	public void setExportMode(boolean exportMode)
	{
		this.exportMode = exportMode;
	}

	/**
	 * Same as cloneSlideWithMaster without a target master, so a cloned layout keeps the
	 * relationship to its original master.
	 */
	public SlideContext cloneSlide(SlideContext slide) throws Exception 
	{
		return this.cloneSlideWithMaster(slide, null);
	}

	public String getPassword()
	{
		return password;
	}

	public PresentationOptions getOptions()
	{
		return options;
	}

	public PresentationWrapper getPresentationWrapper()
	{
		return presentationWrapper;
	}

	public boolean getAutoUpdate()
	{
		return autoUpdate;
	}

	/**
	 * Walks the relationship graph depth-first from source and adds to found only parts whose
	 * content type is in duplicatingTypes, together with their relationship parts, and recurses
	 * only through those. External targets, missing parts and parts already in found are skipped;
	 * found also works as the visited set, so cycles end. Before a document part is added it is
	 * prepared with beforeSave and its relationship marks are reset and rebuilt from the XML.
	 */
	private static void collectDuplicatingParts(OpcPackage opcPackage, Relationships source,
			IDictionary duplicatingTypes, Hashtable found) throws Exception
	{
		Iterator a = source.iterator();
		while (a.hasNext())
		{
			Relationship relationship = (Relationship) a.next();
			if (relationship.getTargetMode() == TargetMode.EXTERNAL)
			{
				continue;
			}
			Part part = opcPackage.getPart(relationship.getTargetUri());
			if (part == null)
			{
				continue;
			}
			if (found.containsKey(part))
			{
				continue;
			}
			// A part whose content type is not listed is neither collected nor explored, so
			// anything reachable only through it stays out of the copy.
			if (duplicatingTypes.contains(part.contentType))
			{
				if (part.document != null)
				{
					part.document.beforeSave();
					if (part.document.getRelationships() != null)
					{
						part.document.getRelationships().resetMarks();
						markDocumentRelationships(part.document);
					}
				}
				found.put(part, part);
				// The relationship part is added as well, and recursion follows its relationships
				// so that nested charts, diagrams or embeddings are copied too.
				String partName = OpcPackage.getRelsPartName(part.name);
				Part part2 = opcPackage.getPart(partName);
				if (part2 != null)
				{
					found.put(part2, part2);
					collectDuplicatingParts(opcPackage, part2.relationships, duplicatingTypes,
							found);
				}
			}
		}
	}

	/**
	 * Marks each relationship whose id appears in an attribute with the given namespace and local
	 * name, anywhere under element. Child elements are visited first, then the element's own
	 * attributes. Empty attribute values and ids with no matching relationship are ignored, and
	 * marks are only ever set, never cleared.
	 */
	public static void markReferencedRels(XmlElement element, Relationships relationships,
	                                      String relationshipsUri, String idName)
	{
		Iterator a = element.iterator();
		while (a.hasNext())
		{
			XmlNode node = (XmlNode) a.next();
			if (node instanceof XmlElement)
			{
				XmlElement xMLElement = (XmlElement) node;
				markReferencedRels(xMLElement, relationships, relationshipsUri, idName);
			}
		}
		a = element.getAttributes().iterator();
		while (a.hasNext())
		{
			XmlAttributeNode cmAttribute = (XmlAttributeNode) a.next();
			if (StringUtils.equalsNullable(cmAttribute.getNamespaceURI(), relationshipsUri) &&
					StringUtils.equalsNullable(cmAttribute.getLocalName(), idName) &&
					cmAttribute.getValue().length() > 0)
			{
				Relationship relationship = relationships.getById(cmAttribute.getValue());
				if (relationship != null)
				{
					relationship.setMarked(true);
				}
			}
		}
	}

	/**
	 * Serializes doc into stream. Indentation is used only when the write context asks for
	 * compatibility and the document does not forbid it. Documents with hidden conditional
	 * comments are first written to a memory buffer, which unhideConditionalComments then copies
	 * into the real stream.
	 */
	public static void writeDocument(WriteContext context, DataStream stream, XmlDocument doc) throws Exception 
	{
		DataStream ms = stream;
		boolean forbidIdentation = false;
		if (doc instanceof PptxBaseXmlDocument) 
		{
			PptxBaseXmlDocument docTarget = (PptxBaseXmlDocument)doc;
			forbidIdentation = docTarget.forbidIdentation;
		}

		PptxBaseXmlDocument baseXmlDocument = (PptxBaseXmlDocument)((doc instanceof PptxBaseXmlDocument) ? doc : null);
		// documents with hidden conditional comments are written to a buffer first and restored afterwards
		if (baseXmlDocument != null && baseXmlDocument.conditionalCommentsHidden)
		{
			ms = new ByteArrayStream();
		}
		XmlWriter xMLWriter = new XmlWriter(ms, CodePage.getUtf8SigInstance());
		xMLWriter.setIndent(context.useCompatibility && !forbidIdentation);
		doc.writeTo(xMLWriter);
		xMLWriter.flush();
		if (baseXmlDocument != null && baseXmlDocument.conditionalCommentsHidden)
		{
			// The buffer must be rewound to the start before it is read back; otherwise the copy
			// would begin at the end and write nothing.
			ms.seek(0L, 0);
			PptxBaseXmlDocument.unhideConditionalComments(ms, stream);
			ms.close();
		}
	}

	public ViewPreferences getViewPreferences()
	{
		return viewPreferences;
	}

	/**
	 * Copies a slide's part into this package using write mode 1. Only parts whose content types
	 * are in relatableContentTypes are duplicated, through collectDuplicatingParts. The first pass
	 * gives each collected non-relationship part a free name and copies its bytes or document,
	 * recording old to new names in hashtable2. The second pass copies each relationship part to
	 * its mapped name and retargets internal relationships that have a mapping. The new part then
	 * reads its relationships from the copied relationship part and is wrapped by
	 * addPartToPresentation.
	 */
	public SlideContext copyPart(SlideContext slide) throws Exception 
	{
		WriteContext context = new WriteContext(null);
		context.mode = 1;
		slide.prepareToSave(context);
		slide.getPartDocument().beforeSave();
		Part part = new Part(StringDecoder.decode("") + this.getPartCount() +
				TextDecoder.decode(""));
		part.document = new PartDocument(opcPackage);
		part.document.part = part;
		OpcPackage.attachDocument(part.document, slide.getPartDocument());
		// Marks are reset and rebuilt from the slide's XML before the walk, so they reflect only
		// what the slide currently references.
		slide.getPartDocument().getRelationships().resetMarks();
		markDocumentRelationships(slide.getPartDocument());
		Part part2 = this.opcPackage.getPart(OpcPackage.getRelsPartName(slide.getPartDocument().
				part.name));
		Hashtable found = new Hashtable();
		Hashtable hashtable2 = new Hashtable();
		// The slide's own relationship part is treated as already found, and its copy is mapped to
		// the new part's relationship part name.
		found.put(part2, part2);
		String relsPartName = OpcPackage.getRelsPartName(part.name);
		hashtable2.put(part2.name, relsPartName);
		collectDuplicatingParts(this.opcPackage, slide.getPartDocument().relationships,
				relatableContentTypes, found);
		Iterator a = found.keySet().iterator();
		while (a.hasNext())
		{
			Part part3 = (Part) a.next();
			// Relationship parts are left for the second pass, because their targets can be
			// rewritten only after every copied part has its new name.
			if (part3.relationships != null)
			{
				continue;
			}
			// split the name into a prefix without trailing digits and the extension
			int index = StringUtils.lastIndexOfAnyChars(part3.name, nameSeparators);
			// With no separator, or with '/' as the last separator, the name has no extension, so
			// the suffix becomes empty.
			if (index < 0 || part3.name.charAt(index) == '/')
			{
				index = part3.name.length();
			}
			// The suffix starts at the dot, and the post-decrement moves the scan to the character
			// before it to strip trailing digits. Example: "/ppt/charts/chart12.xml" gives suffix
			// ".xml" and prefix "/ppt/charts/chart".
			String str2 = part3.name.substring(index--);
			for (; index >= 0; index--)
			{
				if (part3.name.charAt(index) < '0' || part3.name.charAt(index) > '9')
				{
					break;
				}
			}
			String str3 = part3.name.substring(0, 0 + (index + 1));
			String str4 = null;
			// The loop body is empty on purpose: it tries prefix plus 1, 2, 3 and so on plus
			// suffix, and leaves str4 at the first name not yet in the parts map.
			for (int k = 1; this.opcPackage.parts.containsKey(
					(str4 = str3 + k + str2)); k++)
			{
			}
			// Document parts are serialized so the copy starts from the document's current XML
			// rather than from stale bytes.
			if (part3.document != null)
			{
				part3.document.beforeSave();
				ByteArrayStream stream = new ByteArrayStream();
				XmlWriter writer2 = new XmlWriter(stream, CodePage.getUtf8SigInstance());
				part3.document.writeTo(writer2);
				writer2.close();
				part3.data = stream.toByteArray();
			}
			// A part with neither a document nor bytes is given default data before it is copied.
			if (part3.data == null)
			{
				part3.setDefaultData(this.opcPackage.defaultTableStyles);
			}
			Part part4 = new Part(str4, part3.data);
			this.opcPackage.addPart(part4);
			part4.contentType = part3.contentType;
			if (part3.document != null)
			{
				// Builds a new document of the same runtime class through its constructor that
				// takes an OpcPackage, then loads it under the new name with the original's
				// schema, whitespace and conditional-comment settings.
				part4.document = (PptxBaseXmlDocument) TypeHelper.typeOf(part3.document)
						.getConstructor(52, null, constructorArgTypes, null)
						.newInstance(new Object[] { this.opcPackage });
				this.opcPackage.loadDocument(part4.document, str4,
						part3.document.SchemasUsed, part3.document.preserveSpaces,
						part3.document.conditionalCommentsHidden, false);
				part4.document.setRelationships(part3.document.getRelationships());
				part4.document.conditionalCommentsHidden = part3.document.
						conditionalCommentsHidden;
			}
			// Both the part name and its relationship part name are mapped, so relationship
			// targets and the second pass's lookups both find the copy.
			hashtable2.put(part3.name, str4);
			hashtable2.put(OpcPackage.getRelsPartName(part3.name),
					OpcPackage.getRelsPartName(str4));
		}
		a = found.keySet().iterator();
		while (a.hasNext())
		{
			Part part5 = (Part) a.next();
			if (part5.relationships == null)
			{
				continue;
			}
			Part item = new Part((String) hashtable2.get(part5.name));
			item.relationships = new Relationships(part5.relationships);
			item.contentType = "application/vnd.openxmlformats-package.relationships+xml";
			// Every relationship in the copy is marked, so none of them is dropped as
			// unreferenced.
			item.relationships.markAll(true);
			Iterator a2 = item.relationships.iterator();
			while (a2.hasNext())
			{
				Relationship relationship = (Relationship) a2.next();
				if (relationship.getTargetMode() == TargetMode.EXTERNAL)
				{
					continue;
				}
				// Targets with no entry in hashtable2 point at parts that were not copied and are
				// left unchanged.
				String str6 = (String) hashtable2.get(relationship.getTargetUri());
				if (str6 != null)
				{
					relationship.setTargetUri(str6);
				}
			}
			this.opcPackage.parts.put(item.name, item);
		}
		// The new part's relationships come from the relationship part that the second pass stored
		// under relsPartName.
		part.document.relationships = this.opcPackage.getPart(relsPartName).relationships;
		part.document.afterLoad();
		part.document.afterPackageLoad();
		this.opcPackage.parts.put(part.name, part);
		return this.addPartToPresentation(slide, part);
	}

	public boolean getWriteProtected()
	{
		return this.writeProtected;
	}

	public SlideLayoutList getSlideLayouts()
	{
		return slideLayouts;
	}

	public void clearPassword()
	{
		this.hasPassword = false;
		password = null;
	}

	/**
	 * Creates the parent directory of fname when there is one and it does not exist yet, then
	 * writes the package into the file through load. The file stream is closed even when writing
	 * fails.
	 */
	public void save(String fname) throws Exception 
	{
		String directoryPath = PathUtils.getDirectoryName(PathUtils.getFullPath(fname));
		if (directoryPath.length() != 0 && directoryPath != null && directoryPath.length() > 0
				&& !DirectoryUtils.exists(directoryPath))
		{
			DirectoryUtils.create(directoryPath);
		}

		FileStream stream = null;
		try 
		{
			stream = new FileStream(fname, 2, 3);
			this.load(stream);
		} 
		finally 
		{
			if (stream!=null)
				stream.close();
		}
	}

	private void incrementChangeCount()
	{
		this.changeCount++;
	}

	public boolean getReadOnlyFlag()
	{
		return this.readOnlyFlag;
	}

	public DocProperties getDocProperties()
	{
		return this.docProperties;
	}

	public void setForceFullSave(boolean forceFullSave)
	{
		this.forceFullSave = forceFullSave;
	}

	/**
	 * Creates empty extended properties, stores them at the app properties part name and links
	 * that part from the package relationships; getOrAdd reuses an existing relationship for the
	 * same target instead of adding a second one.
	 */
	private static void createAppProperties(OpcPackage opcPackage) throws IllegalAccessException, InvocationTargetException, InstantiationException 
	{
		opcPackage.appProperties = new AppProperties(opcPackage);
		opcPackage.appProperties.initialize();
		Part part = new Part(appPropsPartName);
		part.document = opcPackage.appProperties;
		part.contentType = "application/vnd.openxmlformats-officedocument.extended-properties+xml";
		opcPackage.packageRelationships.getOrAdd(extendedPropsRelType, part.name);
		opcPackage.addPart(part);
		opcPackage.appProperties.part = part;
	}

	public long getChangeCount()
	{
		return changeCount;
	}

	/**
	 * The archive is disposed in the finally block, even if updateBeforeSave or the save fails, so
	 * a failed write does not leave it open.
	 */
	public void writePackage(DataStream stream) throws Exception 
	{
		ZipArchive za = new ZipArchive();
		try 
		{
			WriteContext context = new WriteContext(za);
			this.updateBeforeSave(context);
			za.save(stream);
		} 
		finally 
		{
			if (za!=null)
				za.dispose();
		}
	}

	/// <returns>Clone slide.</returns>
	public SlideContext cloneSlideWithMaster(SlideContext source, SlideContext master) throws Exception 
	{
		WriteContext context = new WriteContext(null);
		context.mode = 2;
		source.prepareToSave(context);
		source.getPartDocument().beforeSave();
		Part part = new Part(StringUtils.format(StringDecoder.decode(""),
				Integer.valueOf(getPartCount())));
		part.document = new PartDocument(opcPackage);
		part.document.part = part;
		OpcPackage.attachDocument(part.document, source.getPartDocument());
		OpcPackage package2 = source.getPartDocument()._package;
		source.getPartDocument().getRelationships().resetMarks();
		markDocumentRelationships(source.getPartDocument());
		source.getPartDocument().getRelationships();
		Hashtable found = new Hashtable();
		Hashtable hashtable2 = new Hashtable();
		ArrayList copies = new ArrayList();
		Part part2 = package2.getPart(OpcPackage.getRelsPartName(
				source.getPartDocument().part.name));
		if (((source instanceof SlideLayoutContext) && (master != null)) &&
				(master instanceof SlideMasterContext))
		{
			// Mapping the old master's part name to the new master's name makes the copied
			// layout's master relationship point at the given master instead of copying the old
			// master.
			SlideLayoutContext context2 = (SlideLayoutContext) source;
			String name = context2.getMaster().getPartDocument().part.name;
			String str2 = ((SlideMasterContext) master).getPartDocument().part.name;
			hashtable2.put(name, str2);
		}
		// The source's relationship part is marked as found, so the first pass leaves it for the
		// relationship pass, which writes it under the new part's relationship part name.
		found.put(part2, part2);
		String relsPartName = OpcPackage.getRelsPartName(part.name);
		hashtable2.put(part2.name, relsPartName);
		collectPartsToSave(package2, source.getPartDocument().getRelationships(),
				duplicatingTypes, found);
		Iterator a = found.keySet().iterator();
		while (a.hasNext())
		{
			Part part4 = (Part) a.next();
			if (part4.relationships != null)
			{
				continue;
			}
			long familyKey = part4.getFamily();
			Part part3 = null;
			// Only binary parts with a family key of zero or more, with no document or
			// relationships and with a content type outside relatableContentTypes, can be shared
			// with a part that already exists in the target.
			if (familyKey >= 0L && part4.document == null && part4.relationships == null &&
					!relatableContentTypes.contains(part4.contentType))
			{
				if (part4.data == null) part4.setDefaultData(package2.defaultTableStyles);

				// reuse an identical binary part that already exists in this package
				Iterator existing = opcPackage.parts.values().iterator();
				while (existing.hasNext())
				{
					Part part5 = (Part) existing.next();
					// A candidate must have no document and the same family, content type and kind
					// before its bytes are compared.
					if (((part5.document == null) && (part5.getFamily() == familyKey)) &&
							(StringUtils.equalsNullable(part5.contentType, part4.contentType) &&
							(part5.getKind() == part4.getKind())))
					{
						if (part5.data == null) part5.setDefaultData(this.opcPackage.defaultTableStyles);

						int i;
						// Compares byte by byte over the existing part's length; if the loop
						// reaches the end without a mismatch, the existing part is reused instead
						// of adding a copy.
						for (i = 0; i < part5.data.length; i++)
						{
							if (part5.data[i] != part4.data[i])
							{
								break;
							}
						}
						if (i == part5.data.length)
						{
							part3 = part5;
							break;
						}
					}
				}
			}
			else if (part4.document != null)
			{
				// Document parts other than themes are accepted only for the three chart style
				// content types listed below; any other document part stops the clone with
				// UnsupportedException.
				if (part4.resource instanceof ThemeResource)
				{
					((ThemePart) part4.resource).refresh();
				}
				else if (!"application/vnd.ms-office.chartcolorstyle+xml".equals(part4.contentType)
						&& !"application/vnd.ms-office.chartstyle+xml".equals(part4.contentType)
						&& !"application/vnd.ms-office.chartex+xml".equals(part4.contentType))
				{
					throw new UnsupportedException(StringUtils.format(
							TextDecoder.decode(""), part4.name));
				}
				part4.document.beforeSave();
				ByteArrayStream stream = new ByteArrayStream();
				XmlWriter writer2 = new XmlWriter(stream, CodePage.getUtf8SigInstance());
				part4.document.writeTo(writer2);
				writer2.close();
				part4.data = stream.toByteArray();
			}

			// No reusable part was found, so a free name is built as in copyPart. Example:
			// "/ppt/media/image3.png" tries image1.png, image2.png and so on until an unused name
			// is found.
			if (part3 == null)
			{
				int index = StringUtils.lastIndexOfAnyChars(part4.name, nameSeparators);
				if (index < 0 || part4.name.charAt(index) == '/')
				{
					index = part4.name.length();
				}
				String str3 = part4.name.substring(index--);
				for (; index >= 0; index--)
				{
					if (part4.name.charAt(index) < '0' || part4.name.charAt(index) > '9')
					{
						break;
					}
				}
				String str4 = part4.name.substring(0, 0 + index + 1);
				String str5 = null;
				for (int k = 1; this.opcPackage.parts.containsKey(
						(str5 = str4 + k + str3)); k++)
				{
				}
				if (part4.data == null) part4.setDefaultData(package2.defaultTableStyles);
				part3 = new Part(str5, part4.data);
				part3.contentType = part4.contentType;
				opcPackage.parts.put(str5, part3);
				hashtable2.put(part4.name, str5);
				hashtable2.put(OpcPackage.getRelsPartName(part4.name),
						OpcPackage.getRelsPartName(str5));
				if (part4.document != null)
				{
					part3.document = (PptxBaseXmlDocument) TypeHelper.typeOf(part4.document)
									.getConstructor(52, null, constructorArgTypes, null)
									.newInstance(new Object[] { opcPackage });
					opcPackage.loadDocument(part3.document, str5,
							part4.document.SchemasUsed, part4.document.preserveSpaces,
							part4.document.conditionalCommentsHidden, false);
					part3.document.conditionalCommentsHidden = part4.document.
							conditionalCommentsHidden;
					// New document copies are collected so that their relationships can be
					// attached once all relationship parts exist.
					msArrayList.add(copies, part3);
				}
			}
			else
			{
				// A reused part keeps its existing name, and references to the source part are
				// redirected to it.
				hashtable2.put(part4.name, part3.name);
			}
			// For comment author parts whose copy is not yet listed, a matching existing author
			// takes over the mapping and the fresh copy is removed; otherwise the copy is
			// registered as a new CommentAuthor.
			if ((part4.resource instanceof CommentAuthor) &&
					!commentAuthors.contains(part3.name))
			{
				boolean flag = true;
				Iterator iterator2 = commentAuthors.iterator();
				while (iterator2.hasNext())
				{
					CommentAuthor author = (CommentAuthor) iterator2.next();
					if (author.getAuthorId() == part3.data)
					{
						flag = false;
						hashtable2.put(part4.name, author.getAuthorName());
						hashtable2.put(OpcPackage.getRelsPartName(part4.name),
							OpcPackage.getRelsPartName(author.getAuthorName()));
						opcPackage.parts.remove(part3.name);
						break;
					}
				}
				if (flag)
				{
					commentAuthors.add(new CommentAuthor(part3, opcPackage));
				}
			}
		}
		a = found.keySet().iterator();
		while (a.hasNext())
		{
			Part part6 = (Part) a.next();
			if (part6.relationships == null)
			{
				continue;
			}
			// Relationship parts whose source name has no mapping are not copied.
			String str7 = (String) hashtable2.get(part6.name);
			if (str7 == null)
			{
				continue;
			}
			Part item = new Part(str7);
			item.relationships = new Relationships(part6.relationships);
			item.contentType = "application/vnd.openxmlformats-package.relationships+xml";
			Iterator iterator3 = item.relationships.iterator();
			while (iterator3.hasNext())
			{
				Relationship relationship = (Relationship) iterator3.next();
				if (relationship.getTargetMode() == TargetMode.EXTERNAL)
				{
					continue;
				}
				String str8 = (String) hashtable2.get(relationship.getTargetUri());
				if (str8 == null)
				{
					// Internal targets without a mapping point at parts that were not copied, so
					// they are set to "*" rather than left pointing into the source package.
					str8 = "*";
				}
				relationship.setTargetUri(str8);
			}
			opcPackage.parts.put(item.name, item);
		}
		// Runs after the relationship pass because only then does each copy's relationship part
		// exist in the target package.
		Iterator iterator = copies.iterator();
		while (iterator.hasNext())
		{
			Part part8 = (Part) iterator.next();
			Part part7 = opcPackage.getPart(OpcPackage.getRelsPartName(part8.name));
			if (part7 != null)
			{
				part8.document.setRelationships(part7.relationships);
			}
		}
		part.document.relationships = opcPackage.getPart(relsPartName).relationships;
		part.document.afterLoad();
		part.document.afterPackageLoad();
		opcPackage.parts.put(part.name, part);
		return this.addPartToPresentation(source, part);
	}

	/**
	 * The change counter moves only when the value really changes.
	 */
	public void setAutoUpdate(boolean autoUpdate)
	{
		if (this.autoUpdate != autoUpdate)
		{
			this.incrementChangeCount();
		}
		this.autoUpdate = autoUpdate;
	}

	public void setUseCompatibility(boolean useCompatibility)
	{
		this.useCompatibility = useCompatibility;
	}

	/// <returns>Get commentAuthors in presentation.</returns>
	public CommentAuthors getCommentAuthors()
	{
		return this.commentAuthors;
	}

	/**
	 * Linear search in slide order that returns the first slide with a matching id, or null when
	 * there is none.
	 */
	public Slide findSlideById(long id)
	{
		for (int i = 0; i < this.getSlides().size(); i++)
		{
			if (this.getSlides().get(i).getId() == id)
			{
				return TypeUtils.asType(this.getSlides().get(i), Slide.class);
			}
		}
		return null;
	}

	/**
	 * Like markReferencedRels, but marks a relationship for any non-empty attribute in the given
	 * namespace, whatever its local name.
	 */
	public static void markNamespaceRels(XmlElement element, Relationships relationships,
	                                     String relationshipsUri)
	{
		Iterator a = element.iterator();
		while (a.hasNext())
		{
			XmlNode node = (XmlNode) a.next();
			if (node instanceof XmlElement)
			{
				XmlElement xMLElement = (XmlElement) node;
				markNamespaceRels(xMLElement, relationships, relationshipsUri);
			}
		}
		a = element.getAttributes().iterator();
		while (a.hasNext())
		{
			XmlAttributeNode cmAttribute = (XmlAttributeNode) a.next();
			if (StringUtils.equalsNullable(cmAttribute.getNamespaceURI(), relationshipsUri) &&
					cmAttribute.getValue().length() > 0)
			{
				Relationship relationship = relationships.getById(cmAttribute.getValue());
				if (relationship != null)
				{
					relationship.setMarked(true);
				}
			}
		}
	}

	/**
	 * Collects into found every part reachable from source, together with its relationship part,
	 * recursing depth-first. Only relationships that are internal, or whose type is not in
	 * source's index, are followed; external targets, missing parts and parts already found are
	 * skipped. Document parts are prepared with beforeSave and their marks rebuilt. When a
	 * document has relationships but no relationship part, one is created and added to the
	 * package. Non-document parts keep all of their relationships marked.
	 */
	private static void collectReferencedParts(OpcPackage opcPackage, Relationships source,
			Hashtable found) throws Exception 
	{
		Iterator a = source.iterator();
		while (a.hasNext())
		{
			Relationship relationship = (Relationship) ((DictionaryEntry) a.next()).getValue();
			if (relationship.isInternal() || !source.getIndex().containsKey(relationship.getType()))
			{
				if (relationship.getTargetMode() == TargetMode.EXTERNAL)
				{
					continue;
				}
				Part part = opcPackage.getPart(relationship.getTargetUri());
				if (part == null)
				{
					continue;
				}
				if (found.containsKey(part))
				{
					continue;
				}
				found.put(part, part);
				String partName = OpcPackage.getRelsPartName(part.name);
				Part part2 = opcPackage.getPart(partName);
				if (part.document != null)
				{
					part.document.beforeSave();
					part2 = opcPackage.getPart(partName);
					if (part.document.getRelationships() != null)
					{
						part.document.getRelationships().resetMarks();
						markDocumentRelationships(part.document);
					}
					// Without this, a document whose relationships were added in memory would have
					// no relationship part, and the parts it references would not be reached.
					if (part2 == null && part.document.relationships != null
							&& part.document.relationships.hasItems())
					{
						part2 = new Part(partName);
						part2.contentType = "application/vnd.openxmlformats-package.relationships+xml";
						part2.relationships = part.document.relationships;
						opcPackage.addPart(part2);
					}
				}
				else if (part2 != null)
				{
					part2.relationships.markAll(true);
				}
				// Empty relationship parts are neither collected nor explored, so they are not
				// written.
				if ((part2 != null) && part2.relationships.hasItems())
				{
					found.put(part2, part2);
					collectReferencedParts(opcPackage, part2.relationships, found);
				}
			}
		}
	}

	/**
	 * Returns forceFullSave.
	 */
	public boolean getExportModeFlag()
	{
		return this.forceFullSave;
	}

	/**
	 * Prepares every slide, notes part, master and layout, copies the document properties into the
	 * core properties, and rebuilds the presentation element from the current lists. It then gives
	 * slides, masters, layouts, comment authors, tags and themes sequential part names in context,
	 * and collects the parts reachable from the package relationships. Only reachable parts with
	 * an assigned name are sorted and written: first [Content_Types].xml, then each part's XML or
	 * bytes. Finally every document's cleanupAfterSaving runs.
	 */
	public void updateBeforeSave(WriteContext context) throws Exception 
	{
		Iterator a = slides.iterator();
		while (a.hasNext())
		{
			Slide context2 = (Slide) a.next();
			context2.prepareToSave(context);
		}
		a = notesParts.iterator();
		while (a.hasNext())
		{
			SlideContext context3 = (SlideContext) a.next();
			context3.prepareToSave(context);
		}
		for (int i = 0; i < slideMasters.size(); i++)
		{
			SlideMasterContext contextA = (SlideMasterContext) slideMasters.get(i);
			contextA.prepareToSave(context);
			Iterator layouts = contextA.layouts.iterator();
			while (layouts.hasNext())
			{
				SlideContext context5 = (SlideContext) layouts.next();
				context5.prepareToSave(context);
			}
		}
		String presNamespace = presentationElement.getNamespaceURI();
		String officeRelNamespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
		// A year of 1 means the modification date was never set, so the current UTC time is used.
		if (getDocProperties().getModified().getYear() == 1)
		{
			getDocProperties().setModifiedUtc(DateTime.getUtcNow());
		}
		if (opcPackage == null)
		{
			opcPackage = new OpcPackage();
		}
		opcPackage.coreProperties.setProperty(CoreProperty.title, getDocProperties().getTitle());
		opcPackage.coreProperties.setProperty(CoreProperty.subject, getDocProperties().getSubject());
		opcPackage.coreProperties.setProperty(CoreProperty.keywords, getDocProperties().getKeywords());
		opcPackage.coreProperties.setProperty(CoreProperty.category, getDocProperties().getCategory());
		opcPackage.coreProperties.setProperty(CoreProperty.description, getDocProperties().getDescription());
		opcPackage.coreProperties.setProperty(CoreProperty.contentStatus,
			getDocProperties().getContentStatus());
		opcPackage.coreProperties.setProperty(CoreProperty.author, getDocProperties().getAuthor());
		opcPackage.coreProperties.setProperty(CoreProperty.manager, getDocProperties().getManager());
		// The local creation date is used only when the UTC creation date is unset (year 1).
		opcPackage.coreProperties.setProperty(CoreProperty.created,
			this.getDocProperties().getCreatedUtc().getYear() == 1 ? 
			this.getDocProperties().getCreated() : this.getDocProperties().getCreatedUtc());
		opcPackage.coreProperties.setProperty(CoreProperty.modified, getDocProperties().getModified());
		opcPackage.coreProperties.setProperty(CoreProperty.company, getDocProperties().getCompany());
		opcPackage.coreProperties.setProperty(CoreProperty.hyperlinkBase,
			getDocProperties().getHyperlinkBase());
		opcPackage.coreProperties.setProperty(CoreProperty.lastModifiedBy,
			getDocProperties().getLastModifiedBy());
		if (getDocProperties().customProperties.size() != 0)
		{
		}
		// replace the marker comments of the root part
		ArrayList oldRels = new ArrayList();
		a = rootPart.getChildNodes().iterator();
		while (a.hasNext())
		{
			XmlNode node = (XmlNode) a.next();
			XmlTextNode textNode = (XmlTextNode)((node instanceof XmlTextNode) ? node : null);
			if (textNode == null)
			{
				continue;
			}
			for (String str3 : commentMarkers)
			{
				if (textNode.getInnerText().indexOf(str3) >= 0)
				{
					msArrayList.add(oldRels, textNode);
				}
			}
		}
		a = oldRels.iterator();
		while (a.hasNext())
		{
			XmlNode oldChild = (XmlNode) a.next();
			rootPart.removeChild(oldChild);
		}
		// A single fresh marker comment is placed in front of the presentation element.
		rootPart.insertBefore(rootPart.createComment(commentMarkers[0] + ""), presentationElement);
		// The element is rebuilt from scratch, so entries for removed slides or masters disappear.
		presentationElement.removeAllSubElements();
		if (slideMasters.size() > 0)
		{
			PptxBaseXmlElement masterList = presentationElement.addSubElement("", presNamespace);
			a = slideMasters.iterator();
			while (a.hasNext())
			{
				SlideContext context7 = (SlideContext) a.next();
				PptxBaseXmlElement element5 = masterList.addSubElement("", presNamespace);
				context7.getElementRef().writeTo(element5);
				// getOrAdd reuses the existing relationship to the same master part, so saving
				// again does not add duplicates.
				Relationship relationship = rootPart.getRelationships().getOrAdd(
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster",
					context7.getPartDocument().part.name);
				element5.setAttribute("", officeRelNamespace, relationship.getId());
				// The id is masked to its low 32 bits so it is written as an unsigned value.
				element5.setLongAttribute("", "", context7.getId() & 0xffffffffL, 0L);
			}
		}
		if (slides.size() > 0)
		{
			PptxBaseXmlElement element8 = presentationElement.addSubElement("", presNamespace);
			a = slides.iterator();
			while (a.hasNext())
			{
				SlideContext context8 = (SlideContext) a.next();
				PptxBaseXmlElement element9 = element8.addSubElement("", presNamespace);
				Relationship relationship2 = rootPart.getRelationships().getOrAdd(
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide",
					context8.getPartDocument().part.name);
				element9.setAttribute("", officeRelNamespace, relationship2.getId());
				element9.setLongAttribute("", "", context8.getId() & 0xffffffffL, 0L);
			}
		}
		// In each attribute write below, the last argument matches the default that loadPackage
		// uses when it reads the attribute back.
		presentationWrapper.writeTo(presentationElement);
		if (!Float.isNaN(notesSize.getWidth()))
		{
			PptxBaseXmlElement element12 = presentationElement.addSubElement("notesSz", presNamespace);
			element12.setCoordinateAttribute("", "", notesSize.getWidth(), Double.NaN);
			element12.setCoordinateAttribute("", "", notesSize.getHeight(), Double.NaN);
		}
		// Zoom is stored as a fraction and written as a percentage: 0.5 becomes 50.
		presentationElement.setPercentsAttribute("serverZoom", "", zoom * 100f, 50f);
		presentationElement.setIntAttribute("firstSlideNum", "", firstSlideNum, 1);
		presentationElement.setBoolAttribute("showSpecialPlsOnTitleSld", "",
			showSpecialPlsOnTitleSld, true);
		presentationElement.setBoolAttribute("rtl", "", rtl, false);
		presentationElement.setBoolAttribute("removePersonalInfoOnSave", "",
			removePersonalInfoOnSave, false);
		presentationElement.setBoolAttribute("compatMode", "", compatMode, false);
		presentationElement.setBoolAttribute("strictFirstAndLastChars", "",
			strictFirstAndLastChars, true);
		presentationElement.setBoolAttribute("embedTrueTypeFonts", "", embedTrueTypeFonts,
			false);
		presentationElement.setBoolAttribute("saveSubsetFonts", "", saveSubsetFonts, false);
		presentationElement.setBoolAttribute("autoCompressPictures", "", autoCompressPictures,
			true);
		presentationElement.setIntAttribute("bookmarkIdSeed", "", bookmarkIdSeed, 1);
		// assign sequential part names to slides, masters and layouts
		int next = 1;
		a = slides.iterator();
		while (a.hasNext())
		{
			Slide context9 = (Slide) a.next();
			String name = context9.getPartDocument().part.name;
			String str5 = StringDecoder.decode("") + next++ + TextDecoder.decode("");
			context.setPartName(name, str5);
		}
		next = 1;
		// Masters restart at 1, but layouts share one counter across all masters. Example: masters
		// with 3 and 2 layouts give layouts 1 to 3 for the first master and 4 and 5 for the
		// second.
		int index = 1;
		a = slideMasters.iterator();
		while (a.hasNext())
		{
			SlideMasterContext master2 = (SlideMasterContext) a.next();
			String str6 = master2.getPartDocument().part.name;
			String str7 = StringDecoder.decode("") + next++ + TextDecoder.decode("");
			context.setPartName(str6, str7);
			Iterator layouts = master2.layouts.iterator();
			while (layouts.hasNext())
			{
				SlideContext context10 = (SlideContext) layouts.next();
				String str8 = context10.getPartDocument().part.name;
				String partName = StringDecoder.decode("") + index++ + TextDecoder.decode("");
				context.setPartName(str8, partName);
			}
		}
		Hashtable reachable = new Hashtable(opcPackage.parts.size());
		// The package's root relationship part is always reachable and is always written.
		Part item = opcPackage.getPart(OpcPackage.getRelsPartName("/"));
		reachable.addItem(item, item);
		String str11 = "_xmlsignatures";
		Set keys = this.opcPackage.parts.keySet();
		a = keys.iterator();
		while (a.hasNext())
		{
			String str10 = (String) a.next();
			if (str10 != null && keys.contains(str11))
			{
				opcPackage.removePart(str10);
			}
		}
		Part part3 = opcPackage.getPart(OpcPackage.getRelsPartName("/"));
		if (part3 != null)
		{
			// The digital signature origin relationship is dropped from the root relationships, so
			// it is not followed.
			part3.relationships.removeByType(digitalSignatureOriginRelType);
		}
		// Collects everything reachable from the package relationships; parts not collected here
		// are not written.
		collectReferencedParts(opcPackage, opcPackage.packageRelationships, reachable);
		int authorIndex = 1;
		// Only authors whose part was reached get a name, numbered from 1.
		a = commentAuthors.iterator();
		while (a.hasNext())
		{
			CommentAuthor author = (CommentAuthor) a.next();
			if ((author.part != null) && reachable.containsKey(author.part))
			{
				String name = author.part.name;
				String str12 = StringUtils.format(StringDecoder.decode(""),
						new Object[] { authorIndex++, CommentAuthors.getInitials(author.part.contentType) });
				context.setPartName(name, str12);
			}
		}
		// The theme relationship is added when a theme is present and removed otherwise, so the
		// root part never points at a theme that was dropped.
		if (themePart != null)
		{
			themePart.refresh();
			rootPart.getRelationships().addItem(themeRelType,
				themePart.getPartName(), TargetMode.INTERNAL);
		}
		else
		{
			rootPart.getRelationships().removeByType(themeRelType);
		}
		// A 64 KiB buffer reused for every stream copy below.
		byte[] buffer = new byte[65536];
		ArrayList list = new ArrayList(opcPackage.parts.size());
		int tagsIndex = 1;
		int themeIndex = 1;
		Iterator iterator2 = reachable.values().iterator();
		while (iterator2.hasNext())
		{
			Part part5 = (Part) iterator2.next();
			// Tags and theme parts are numbered with separate counters, each starting at 1; every
			// other content type keeps whatever name it has.
			switch (contentTypeCategories.indexOf(part5.contentType))
			{
				case 0:
					{
						String str14 = part5.name;
						String str15 = TextDecoder.decode("") + tagsIndex++ + StringDecoder.decode("");
						context.setPartName(str14, str15);
						break;
					}
				case 1:
					{
						String str16 = part5.name;
						String str17 = TextDecoder.decode("") + themeIndex++ + StringDecoder.decode("");
						context.setPartName(str16, str17);
						break;
					}
				default:
					break;
			}
		}
		iterator2 = reachable.values().iterator();
		while (iterator2.hasNext())
		{
			// Parts without a name in context are left out of the list and are not written.
			Part part6 = (Part) iterator2.next();
			String str18 = context.getPartName(part6.name);
			if (str18 == null)
			{
				continue;
			}
			msArrayList.add(list, new DictionaryEntry(str18, part6));
		}
		// Sorting by name fixes the order of the entries in the content types file and in the
		// archive.
		Collections.sort(list, PartNameComparer.INSTANCE);
		ByteArrayStream contTypestream = new ByteArrayStream();
		try
		{
			// Drops the leading '/', because archive entry names have no leading slash.
			String str19 = "/[Content_Types].xml".substring(1,
					1 + ("/[Content_Types].xml".length() - 1));
			XmlWriter writer9 = new XmlWriter(contTypestream, CodePage.getUtf8SigInstance());
			writer9.setIndent(context.useCompatibility);
			writer9.writeStartDocument();
			writer9.writeStartElement("Types");
			writer9.writeAttribute("", "http://schemas.openxmlformats.org/package/2006/content-types");
			// extensions whose parts share one content type get a Default entry, an empty value marks a conflict
			Hashtable table2 = new Hashtable();
			a = list.iterator();
			while (a.hasNext())
			{
				DictionaryEntry entry2 = (DictionaryEntry) a.next();
				Part part7 = (Part) entry2.getValue();
				int num4 = ((String) entry2.getKey()).lastIndexOf('.');
				// Names without a dot have no extension and get neither a Default nor an Override
				// entry.
				if (num4 < 0)
				{
					continue;
				}
				String str20 = ((String) entry2.getKey()).substring(num4).toLowerCase();
				String str21 = (String) table2.get(str20);
				if (str21 == null)
				{
					table2.put(str20, part7.contentType);
					continue;
				}
				if ("".equals(str21))
				{
					continue;
				}
				if (!StringUtils.equalsNullable(str21, part7.contentType))
				{
					table2.put(str20, "");
				}
			}
			Iterator iterator3 = table2.keySet().iterator();
			while (iterator3.hasNext())
			{
				String str22 = (String) iterator3.next();
				String str23 = (String) table2.get(str22);
				if (!"".equals(str23))
				{
					writer9.writeStartElement("Default");
					// substring(1) drops the dot, so ".png" is written as "png".
					writer9.writeAttribute("Extension", str22.substring(1));
					writer9.writeAttribute("ContentType", str23);
					writer9.writeEndElement();
				}
			}
			a = list.iterator();
			while (a.hasNext())
			{
				DictionaryEntry entry4 = (DictionaryEntry) a.next();
				Part part8 = (Part) entry4.getValue();
				int num5 = ((String) entry4.getKey()).lastIndexOf('.');
				if (num5 < 0)
				{
					continue;
				}
				String str24 = ((String) entry4.getKey()).substring(num5).toLowerCase();
				String str25 = (String) table2.get(str24);
				// Any part whose type differs from its extension's Default, including every part
				// of a conflicting extension, is listed with its own Override.
				if (!StringUtils.equalsNullable(str25, part8.contentType))
				{
					writer9.writeStartElement("Override");
					writer9.writeAttribute("PartName", (String) entry4.getKey());
					writer9.writeAttribute("ContentType", part8.contentType);
					writer9.writeEndElement();
				}
			}
			writer9.writeEndElement();
			writer9.writeEndDocument();
			writer9.flush();
			// The content types entry is always written with the dirty flag cleared.
			context.getPackageWriter().setDirty(false);
			context.getPackageWriter().writeEntry(str19, null, contTypestream.toByteArray());
		}
		finally 
		{
			if (contTypestream!=null)
				contTypestream.close();
		}

		Iterator enumerator2 = list.iterator();
		while (enumerator2.hasNext())
		{
			DictionaryEntry entry6 = (DictionaryEntry) enumerator2.next();
			String key = (String) entry6.getKey();
			// Removes the leading '/' from the part name to form the archive entry name.
			String entryName = key.substring(1, 1 + (key.length() - 1));
			Part part10 = (Part) entry6.getValue();
			ByteArrayStream partStream = new ByteArrayStream();
			try
			{
				if (part10.document != null)
				{
					writeDocument(context, partStream, part10.document);
				}
				else if (part10.relationships != null)
				{
					// Relationship targets are written relative to the part's folder, the key up
					// to and including its last '/'. Example: "/ppt/slides/_rels/slide1.xml.rels"
					// uses "/ppt/slides/_rels/".
					part10.relationships.writeTo(context, partStream, key.substring(0,
						0 + (key.lastIndexOf('/') + 1)));
				}
				else
				{
					// Raw bytes are written directly and the loop moves on, skipping the shared
					// write at the end.
					if (part10.data != null)
					{
						context.getPackageWriter().setDirty(
							imageContentTypes.containsKey(part10.contentType));
						context.getPackageWriter().writeEntry(entryName,
							null, part10.data);
						continue;
					}
					if (part10.stream == null)
					{
						// A part with no document, no relationships, no bytes and no stream cannot
						// be written, so saving stops with an exception.
						throw new Exception(StringDecoder.decode(""));
					}
					DataStream source = part10.stream.openStream();
					try
					{
						// In this mode the stream is read as text, the three storage names in
						// OpcPackage are replaced with their new forms, and the text is encoded
						// again before it is copied.
						if (part10.stream.getMode().equals(TextDecoder.decode("")))
						{
							String str26 = new StreamReader(source).readToEnd();
							str26 = str26.replace(OpcPackage.oldStorageName1, OpcPackage.newStorageName1);
							str26 = str26.replace(OpcPackage.oldStorageName2, OpcPackage.newStorageName2);
							str26 = str26.replace(OpcPackage.oldStorageName3, OpcPackage.newStorageName3);
							ByteArrayStream stream2 = new ByteArrayStream();
							StreamWriter writer10 = new StreamWriter(stream2);
							writer10.write(str26);
							writer10.flush();
							stream2.seek(0L, 0);
							while (true)
							{
								int count = stream2.read(buffer, 0, buffer.length);
								// A read count of 0 ends the copy loop.
								if (count == 0)
								{
									break;
								}
								partStream.write(buffer, 0, count);
							}
						}
						else
						{
							while (true)
							{
								int count = source.read(buffer, 0, buffer.length);
								if (count == 0)
								{
									break;
								}
								partStream.write(buffer, 0, count);
							}
						}
					}
					finally
					{
						if (source!=null)
							source.close();
					}
				}
				// The dirty flag is set only for content types listed in imageContentTypes.
				context.getPackageWriter().setDirty(imageContentTypes.containsKey(
						part10.contentType));
				context.getPackageWriter().writeEntry(entryName, null,
					partStream.toByteArray()); 
			}
			finally 
			{
				if (partStream!=null)
					partStream.close();
			}
		}

		// Runs after all entries are written, so the cleanup cannot change what was saved.
		iterator2 = this.opcPackage.parts.values().iterator();
		while (iterator2.hasNext())
		{
			Part part11 = (Part) iterator2.next();
			if (part11.document != null)
			{
				part11.document.cleanupAfterSaving();
			}
		}
	}

	/**
	 * Creates an empty slide part named after the current part count, with new relationships, and
	 * registers both the slide part and its relationship part in the package. The slide gets the
	 * next slide id and is attached without a load context.
	 */
	public Slide addSlide() throws Exception 
	{
		Part part = new Part(StringDecoder.decode("") + getPartCount() +
				TextDecoder.decode(""));
		part.document = new PartDocument(opcPackage);
		part.document.part = part;
		part.document.relationships = new Relationships();
		OpcPackage.initDocument(part.document);
		part.document.afterLoad();
		part.document.afterPackageLoad();
		opcPackage.parts.put(part.name, part);
		part.contentType = "application/vnd.openxmlformats-officedocument.presentationml.slide+xml";
		Part part3 = new Part(OpcPackage.getRelsPartName(part.name));
		part3.relationships = part.document.getRelationships();
		part3.contentType = "application/vnd.openxmlformats-package.relationships+xml";
		opcPackage.parts.put(part3.name, part3);
		Slide slide = new Slide(this,(SlideElement) part.document.getDocumentElement(), null);
		slide.setId(nextSlideId++);
		slide.attachTo(null);
		return slide;
	}

	/**
	 * Creates empty core properties at the core properties part name and links them from the
	 * package relationships, in the same way as createAppProperties.
	 */
	private static void createCoreProperties(OpcPackage opcPackage) throws IllegalAccessException, InvocationTargetException, InstantiationException 
	{
		opcPackage.coreProperties = new CoreProperties(opcPackage);
		opcPackage.coreProperties.initialize();
		Part part = new Part(corePropsPartName);
		part.document = opcPackage.coreProperties;
		part.contentType = "application/vnd.openxmlformats-package.core-properties+xml";
		opcPackage.packageRelationships.getOrAdd(corePropsRelType, part.name);
		opcPackage.addPart(part);
		opcPackage.coreProperties.part = part;
	}

	public void setViewPreferences(ViewPreferences viewPreferences)
	{
		this.viewPreferences = viewPreferences;
	}

	/**
	 * DateTime.equals is used to compare, and the change counter moves only when the date actually
	 * changes.
	 */
	public void setCreationDate(DateTime value)
	{
		if (!DateTime.equals(this.creationDate, value))
		{
			this.incrementChangeCount();
		}
		this.creationDate = value;
	}

	/// <returns>Get the document creation date.</returns>
	public DateTime getCreationDate()
	{
		return this.creationDate;
	}

	public void setWriteProtected(boolean writeProtected)
	{
		this.writeProtected = writeProtected;
	}

	/**
	 * Does nothing for null or for a slide that belongs to another presentation; otherwise it
	 * removes the slide's part and its relationship part from the package.
	 */
	public void removeSlide(Slide slide)
	{
		if ((slide == null) || (slide.getPresentation() != this))
		{
			return;
		}
		if ((slide.getPartDocument() != null) && (slide.getPartDocument().part != null))
		{
			String name = slide.getPartDocument().part.name;
			opcPackage.removePart(name);
			opcPackage.removePart(OpcPackage.getRelsPartName(name));
		}
		return;
	}

	/**
	 * The switch has only a default branch, so for every content type all relationships referenced
	 * by an attribute in the office relationships namespace are marked.
	 */
	public static void markDocumentRelationships(PptxBaseXmlDocument document)
	{
		int num = contentTypeCategories.indexOf(document.part.contentType);
		switch (num)
		{
			default: 
				markNamespaceRels(document.getDocumentElement(), document.relationships,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
				return;
		}
	}

	public SlideList getSlides()
	{
		return this.slides;
	}

	/**
	 * Builds a presentation from a template stored as a resource, then sets fresh creation and
	 * modification dates and revision number 1. Failures while reading the resource or loading the
	 * package are printed and construction continues.
	 */
	public Presentation()
	{
		this(1);
		DataStream stream = null;
		try
		{
			stream = new ByteArrayStream(ResourceLoader.getBytes(StringDecoder.decode("")));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		if (stream == null)
		{
			try
			{
				throw new ResourceException(TextDecoder.decode(""));
			}
			catch (ResourceException ex)
			{
				ex.printStackTrace();
			}
		}
		try
		{
			loadPackage(new OpcPackage(stream, false));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		getDocProperties().setTitle("");
		getDocProperties().setSubject("");
		getDocProperties().setCreated(DateTime.getNow());
		getDocProperties().setCreatedUtc(DateTime.getUtcNow());
		getDocProperties().setLastModifiedBy("");
		getDocProperties().setModified(DateTime.getNow());
		getDocProperties().setModifiedUtc(DateTime.getUtcNow());
		getDocProperties().setTemplate(StringDecoder.decode(""));
		getDocProperties().setRevisionNumber(1);
	}

	public ViewPreferences getViewSettings()
	{
		return this.viewPreferences;
	}

	public boolean getExportMode()
	{
		return this.exportMode;
	}

	/**
	 * Like collectReferencedParts, but skips relationships whose type is in typesToIgnore instead
	 * of checking the source's index. A document part's relationship part is looked up again after
	 * beforeSave and marking, and is created when the document has relationships but no
	 * relationship part yet.
	 */
	private static void collectPartsToSave(OpcPackage opcPackage, Relationships source,
			IDictionary typesToIgnore, Hashtable found) throws Exception 
	{
		Iterator a = source.iterator();
		while (a.hasNext())
		{
			Relationship relationship = (Relationship) a.next();
			if (relationship.getTargetMode() == TargetMode.EXTERNAL)
			{
				continue;
			}
			if (typesToIgnore.contains(relationship.getType()))
			{
				continue;
			}
			Part part = opcPackage.getPart(relationship.getTargetUri());
			if (part == null)
			{
				continue;
			}
			if (found.containsKey(part))
			{
				continue;
			}
			found.put(part, part);
			String partName = OpcPackage.getRelsPartName(part.name);
			Part part2 = opcPackage.getPart(partName);
			if (part.document != null)
			{
				part.document.beforeSave();
				if (part.document.getRelationships() != null)
				{
					part.document.getRelationships().resetMarks();
					markDocumentRelationships(part.document);
				}
				part2 = opcPackage.getPart(partName);
				if (((part2 == null) && (part.document.relationships != null)) &&
						part.document.relationships.hasItems())
				{
					part2 = new Part(partName);
					part2.contentType = "application/vnd.openxmlformats-package.relationships+xml";
					part2.relationships = part.document.relationships;
					opcPackage.addPart(part2);
				}
			}
			else if (part2 != null)
			{
				part2.relationships.markAll(true);
			}
			// Recursion goes only through non-empty relationship parts; found keeps each part from
			// being visited twice.
			if ((part2 != null) && part2.relationships.hasItems())
			{
				found.put(part2, part2);
				collectPartsToSave(opcPackage, part2.relationships, typesToIgnore, found);
			}
		}
	}

	public TextStyles getDefaultTextStyle()
	{
		return this.defaultTextStyle;
	}

	public void setCompressed(boolean compressed)
	{
		if (this.compressed != compressed)
		{
			this.incrementChangeCount();
		}
		this.compressed = compressed;
	}

	public boolean getCompressed()
	{
		return this.compressed;
	}

	public boolean getPreserveFormatting()
	{
		return this.preserveFormatting;
	}

	public boolean getUseCompatibility()
	{
		return this.useCompatibility;
	}

	public void setViewSettings(ViewPreferences viewSettings)
	{
		this.viewPreferences = viewSettings;
	}

	/**
	 * Registers the relationship part for part, then wraps the part according to the kind of
	 * source. A slide gets an id from nextSlideId, while a layout or master gets one from
	 * masterIdSeed. For a copied master, the relationships of one type are set to "*". Any other
	 * source type raises ResourceException.
	 */
	public SlideContext addPartToPresentation(SlideContext source, Part part) throws Exception 
	{
		Part part2 = new Part(OpcPackage.getRelsPartName(part.name));
		part2.relationships = part.document.getRelationships();
		part2.contentType = "application/vnd.openxmlformats-package.relationships+xml";
		opcPackage.parts.put(part2.name, part2);
		LoadContext loadContext = new LoadContext();
		SlideContext item = null;
		if ((source instanceof Slide))
		{
			part.contentType = "application/vnd.openxmlformats-officedocument.presentationml.slide+xml";
			item = new Slide(this,(SlideElement) part.document.getDocumentElement(),
					loadContext);
			item.setId(nextSlideId++);
		}
		else if ((source instanceof SlideLayoutContext))
		{
			part.contentType = "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml";
			item = new SlideLayoutContext(this,(SlideLayoutElement) part.document.getDocumentElement(), loadContext);
			item.setId(masterIdSeed++);
		}
		else
		{
			if (!(source instanceof SlideMasterContext))
			{
				throw new ResourceException(StringDecoder.decode(""));
			}
			part.contentType = "application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml";
			Relationship[] relationshipArray = part.document.getRelationships().getByType(
					TextDecoder.decode(""));
			for (int i = 0; i < relationshipArray.length; i++)
			{
				relationshipArray[i].setTargetUri("*");
			}
			item = new SlideMasterContext(this,(MasterElement) part.document.getDocumentElement(),
					loadContext);
			item.setId(masterIdSeed++);
		}
		item.attachTo(loadContext);
		return item;
	}

	/**
	 * Reads pkg into this model. Properties are copied, with missing app or core properties parts
	 * created first. The theme, masters, layouts and slides are built from the package's part
	 * lists. Master and slide ids and order come from the presentation element's lists, and the
	 * scalar settings from its attributes. Finally masters, layouts, notes and slides are
	 * attached, in that order.
	 */
	public void loadPackage(OpcPackage pkg) throws Exception 
	{
		LoadContext loadContext = new LoadContext();
		this.opcPackage = pkg;
		this.rootPart = pkg.rootPart;
		this.rootPart.getRelationships().addAll(rootRelationshipTypes);
		presentationElement = this.rootPart.getPresentationElement();
		this.defaultTextStyle = new TextStyles(null);
		// The constructors set loadDocProps to true, so properties are always copied here.
		if (this.loadDocProps)
		{
			this.docProperties = new DocProperties();
			if (pkg.appProperties == null)
			{
				createAppProperties(pkg);
			}
			this.getDocProperties().setAppVersion(TextDecoder.decode(""));
			if (pkg.appProperties.template != null)
			{
				this.getDocProperties().setTemplate(pkg.appProperties.template.getInnerText());
			}
			if (pkg.appProperties.getElementsByTagName("AppVersion").size() > 0)
			{
				this.getDocProperties().setAppVersion(pkg.appProperties.getElementsByTagName(
					"AppVersion").item(0).getInnerText());
			}
			if (pkg.appProperties.company != null)
			{
				this.getDocProperties().setCompany(pkg.appProperties.company.getInnerText());
			}
			if (pkg.appProperties.presentationFormat != null)
			{
				this.getDocProperties().setPresentationFormat(
					pkg.appProperties.presentationFormat.getInnerText());
			}
			if (pkg.appProperties.hiddenSlides != null)
			{
				this.getDocProperties().setHiddenSlides(pkg.appProperties.hiddenSlides.getInnerText());
			}
			if (pkg.appProperties.scaleCrop != null)
			{
				this.getDocProperties().setScaleCrop(
					"true".equals(pkg.appProperties.scaleCrop.getInnerText()));
			}
			if (pkg.appProperties.appVersion != null)
			{
				this.getDocProperties().setApplication(pkg.appProperties.appVersion.getInnerText());
			}
			if (pkg.appProperties.slides != null)
			{
				String str = pkg.appProperties.slides.getInnerText();
				// Keeps only the integer part of the slide count. Example: "12.0" becomes "12". A
				// leading dot is not stripped, because the test needs an index above 0.
				if (str.indexOf('.') > 0)
				{
					str = str.substring(0, str.indexOf('.'));
				}
				this.getDocProperties().setSlideCount(Converters.toUInt32(Integer.parseInt(str)));
			}
			if (pkg.appProperties.docSecurity != null)
			{
				this.getDocProperties().setDocSecurity(pkg.appProperties.docSecurity.
					getInnerText());
			}
			if (pkg.coreProperties == null)
			{
				createCoreProperties(pkg);
			}
			if (pkg.coreProperties.title != null)
			{
				this.getDocProperties().setTitle(pkg.coreProperties.title.getInnerText());
			}
			if (pkg.coreProperties.subject != null)
			{
				this.getDocProperties().setSubject(pkg.coreProperties.subject.getInnerText());
			}
			if (pkg.coreProperties.keywords != null)
			{
				this.getDocProperties().setKeywords(pkg.coreProperties.keywords.getInnerText());
			}
			if (pkg.coreProperties.category != null)
			{
				this.getDocProperties().setCategory(pkg.coreProperties.category.getInnerText());
			}
			if (pkg.coreProperties.description != null)
			{
				this.getDocProperties().setDescription(
					pkg.coreProperties.description.getInnerText());
			}
			if (pkg.coreProperties.contentStatus != null)
			{
				this.getDocProperties().setContentStatus(
					pkg.coreProperties.contentStatus.getInnerText());
			}
			if (pkg.coreProperties.author != null)
			{
				this.getDocProperties().setAuthor(pkg.coreProperties.author.getInnerText());
			}
			if (pkg.coreProperties.manager != null)
			{
				this.getDocProperties().setManager(pkg.coreProperties.manager.getInnerText());
			}
			if (pkg.coreProperties.created != null)
			{
				this.getDocProperties().setCreated(pkg.coreProperties.getCreatedDate());
			}
			if (pkg.coreProperties.modified != null)
			{
				this.getDocProperties().setModified(pkg.coreProperties.getModifiedDate());
			}
			if (pkg.coreProperties.version != null)
			{
				this.getDocProperties().setVersion(pkg.coreProperties.getVersion());
			}
			if (pkg.coreProperties.lastModifiedBy != null)
			{
				this.getDocProperties().setLastModifiedBy(pkg.coreProperties.lastModifiedBy.
					getInnerText());
			}
			if (pkg.coreProperties.revision != null)
			{
				// An unreadable revision number is logged and skipped, so the revision keeps its
				// previous value.
				try
				{
					this.getDocProperties().setRevisionNumber(Integer.parseInt(
						pkg.coreProperties.revision.getInnerText()));
				}
				catch (Exception ex)
				{
					Diagnostics.log(ex);
				}
			}
		}

		this.rootPart.getRelationships().getByType(tableStylesRelType);

		Relationship[] relationships = this.rootPart.getRelationships().getByType(
				themeRelType);
		// Only the first theme relationship is used. The ThemePart is stored on the part, so later
		// loads of the same part reuse it.
		if (relationships.length > 0)
		{
			Part part3 = pkg.getPart(relationships[0].getTargetUri());
			if (part3.resource == null)
			{
				this.themePart = new ThemePart(this, part3.document);
				part3.resource = this.themePart;
			}
			else
			{
				this.themePart = (ThemePart) part3.resource;
			}
		}

		Iterator a = pkg.masterParts.iterator();
		while (a.hasNext())
		{
			PartDocument document5 = (PartDocument) a.next();
			new SlideMasterContext(this, document5.getMasterElement(), loadContext);
		}

		a = pkg.layoutParts.iterator();
		while (a.hasNext())
		{
			PartDocument document6 = (PartDocument) a.next();
			this.slideLayouts.add(new SlideLayoutContext(this, document6.getLayoutElement(), loadContext));
		}

		this.defaultTextStyles = new TextStyles(null);
		this.defaultTextStyles.load(presentationElement, "defaultTextStyle",
				presentationElement.getNamespaceURI());

		a = pkg.slideParts.iterator();
		while (a.hasNext())
		{
			PartDocument document7 = (PartDocument) a.next();
			new Slide(this, document7.getSlideElement(), loadContext);
		}

		String nameSpace = presentationElement.getNamespaceURI();
		String str2 = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
		PptxBaseXmlElement subElementByName = presentationElement.getSubElementByName("", nameSpace);
		if (subElementByName != null)
		{
			for (PptxBaseXmlElement element3 : subElementByName.getSubElementsByName("", nameSpace))
			{
				String id = element3.getAttribute("", str2);
				Part part7 = opcPackage.getPart(this.rootPart.getRelationships().getById(id).
					getTargetUri());
				// Each master's id comes from its entry in the presentation element, and the list
				// order here sets the order of slideMasters.
				SlideMasterContext master = (SlideMasterContext) part7.resource;
				master.setId(element3.getLongAttribute("", "", 0L));
				this.slideMasters.add(master);
				// Compared as unsigned 32 bits. Example: with the seed at 2147483647, a master id
				// of 2147483650 lifts the seed to 2147483650, and the final increment makes the
				// next id 2147483651.
				if ((this.masterIdSeed & 0xffffffffL) < (master.getId() & 0xffffffffL))
				{
					this.masterIdSeed = master.getId();
				}
				master.getElementRef().load(element3);
			}
		}
		subElementByName = presentationElement.getSubElementByName("", nameSpace);
		if (subElementByName != null)
		{
			for (PptxBaseXmlElement element5 : subElementByName.getSubElementsByName("", nameSpace))
			{
				String str4 = element5.getAttribute("", str2);
				Part part8 = opcPackage.getPart(this.rootPart.getRelationships().getById(str4).
					getTargetUri());
				Slide slide2 = (Slide) part8.resource;
				slide2.setId(element5.getLongAttribute("", "", 0L));
				this.slides.add(slide2);
				// Example: with nextSlideId at 255 and slide ids 256 and 257, it rises to 257 and
				// the final increment makes the next new slide 258.
				if ((this.nextSlideId & 0xffffffffL) < (slide2.getId() & 0xffffffffL))
				{
					this.nextSlideId = slide2.getId();
				}
				slide2.getElementRef().load(element5);
			}
		}
		this.presentationWrapper.load(presentationElement);
		PptxBaseXmlElement notesSz = presentationElement.getSubElementByName("notesSz", nameSpace);
		this.notesSize = new SizeF((float) notesSz.getCoordinateAttribute("", "", Double.NaN),
				(float) notesSz.getCoordinateAttribute("", "", Double.NaN));
		this.defaultTextStyle.load(presentationElement, "defaultTextStyle", nameSpace);
		// The stored percentage becomes a fraction: 50 gives 0.5.
		this.zoom = presentationElement.getPercentsAttribute("serverZoom", "", 50f) / 100f;
		this.firstSlideNum = presentationElement.getIntAttribute("firstSlideNum", "", 1);
		this.showSpecialPlsOnTitleSld = presentationElement.getBoolAttribute(
				"showSpecialPlsOnTitleSld", "", true);
		this.rtl = presentationElement.getBoolAttribute("rtl", "", false);
		this.removePersonalInfoOnSave = presentationElement.getBoolAttribute(
			"removePersonalInfoOnSave", "", false);
		this.compatMode = presentationElement.getBoolAttribute("compatMode", "",
			false);
		this.strictFirstAndLastChars = presentationElement.getBoolAttribute(
			"strictFirstAndLastChars", "", true);
		this.embedTrueTypeFonts = presentationElement.getBoolAttribute(
			"embedTrueTypeFonts", "", false);
		this.saveSubsetFonts = presentationElement.getBoolAttribute("saveSubsetFonts",
			"", false);
		this.autoCompressPictures = presentationElement.getBoolAttribute(
			"autoCompressPictures", "", true);
		this.bookmarkIdSeed = presentationElement.getIntAttribute("bookmarkIdSeed",
			"", 1);

		a = slideMasters.iterator();
		while (a.hasNext())
		{
			SlideContext context8 = (SlideContext) a.next();
			context8.attachTo(loadContext);
		}
		a = slideLayouts.iterator();
		while (a.hasNext())
		{
			SlideContext context9 = (SlideContext) a.next();
			context9.attachTo(loadContext);
		}
		a = notesParts.iterator();
		while (a.hasNext())
		{
			SlideContext context10 = (SlideContext) a.next();
			context10.attachTo(loadContext);
		}
		a = slides.iterator();
		while (a.hasNext())
		{
			SlideContext slide3 = (SlideContext) a.next();
			slide3.attachTo(loadContext);
		}
		// Both seeds move one past the largest loaded id, so new ids do not collide with loaded
		// ones.
		this.masterIdSeed += 1L;
		this.nextSlideId += 1L;
	}

	/**
	 * Writes the package directly into fname without creating missing directories; the stream is
	 * closed even if writing fails.
	 */
	public void saveToFile(String fname) throws Exception 
	{
		FileStream stream = null;
		try 
		{
			stream = new FileStream(fname, 2, 2);
			writePackage(stream);
		} 
		finally 
		{
			if (stream!=null)
				stream.close();	
		}
	}

	public boolean getPendingReload()
	{
		return pendingReload;
	}

	/**
	 * Sets every default that the public constructor relies on before loading. The scalar values
	 * match the defaults loadPackage uses for missing attributes.
	 */
	private Presentation(int dummy)
	{
		loadDocProps = true;
		notesParts = new ArrayList();
		presentationWrapper = new PresentationWrapper();
		extensionData = new ExtensionData();
		documentName = "";
		nextSlideId = 255L;
		masterIdSeed = 2147483647L;
		zoom = 0.5f;
		firstSlideNum = 1;
		showSpecialPlsOnTitleSld = true;
		rtl = false;
		removePersonalInfoOnSave = false;
		compatMode = false;
		strictFirstAndLastChars = true;
		embedTrueTypeFonts = false;
		saveSubsetFonts = false;
		autoCompressPictures = true;
		bookmarkIdSeed = 1;
		pendingReload = false;
		creationDate = DateTime.getNow();
		autoUpdate = true;
		compressed = false;
		changeCount = 0L;
		viewPreferences = null;
		readOnlyFlag = false;
		keepOpen = false;
		commentAuthors = new CommentAuthors(this);
		slides = new SlideList(this);
		slideLayouts = new SlideLayoutList(this);
		slideMasters = new SlideMasterList(this);
		presentationWrapper.presentation = this;
		// each instance gets its own 32-bit range of unique ids
		synchronized (instanceCounter)
		{
			instanceId = instanceCounter[0]++;
			nextUniqueIdValue = (instanceId & 0xffffffffL) << 32;
		}
	}

	public void setReadOnlyFlag(boolean readOnlyFlag)
	{
		this.readOnlyFlag = readOnlyFlag;
	}

	public boolean getHasPassword()
	{
		return this.hasPassword;
	}

	/**
	 * hasPassword is set to true even when value is null; only clearPassword resets it.
	 */
	public void setPassword(String value)
	{
		this.hasPassword = true;
		this.password = value;
	}
}
