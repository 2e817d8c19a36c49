package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.collections.StyleCollection;
import com.zennonex.com.spire.doc.collections.ListStyleCollection;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.ListLevel;
import com.zennonex.com.spire.doc.documents.ListStyle;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.TableOfContent;
import com.zennonex.com.spire.doc.formatting.AttrCollection;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.doc.formatting.ViewSetup;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;
import com.zennonex.com.spire.doc.packages.DocumentLists;
import com.zennonex.com.spire.doc.packages.FontTable;
import com.zennonex.com.spire.doc.packages.NamespaceManager;
import com.zennonex.com.spire.doc.packages.sprdoca;
import com.zennonex.com.spire.doc.packages.sprkjca;
import com.zennonex.com.spire.doc.packages.sprnlaa;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A document: its sections, styles, lists, comments and settings. */
public class Document extends DocumentObject implements ICompositeObject {

    /**
     * Sections are the only children, so getChildObjects and the tree walk see nothing else.
     */
    private final DocumentObjectCollection<Section> sections;
    private boolean useNewEngine = true;
    private final StyleCollection styles;
    private final ListStyleCollection listStyles = new ListStyleCollection();
    private final DocumentObjectCollection<Comment> comments = new DocumentObjectCollection<Comment>();
    private final BuiltinDocumentProperties builtinDocumentProperties = new BuiltinDocumentProperties();
    private final VariableCollection variables = new VariableCollection();
    private final ViewSetup viewSetup;
    private Background background;
    private final DocumentSettings settings = new DocumentSettings();
    private final HtmlExportOptions htmlExportOptions = new HtmlExportOptions();
    private final FontTable fontTable = new FontTable();
    /**
     * Filled while fonts are gathered for export; this list is kept apart from privateFontPaths.
     */
    private final ArrayList<Object> fontEntries = new ArrayList<Object>();
    /**
     * spr___9144 returns this same list, so a change made through either accessor shows in both.
     */
    private final List<PrivateFontPath> privateFontPaths = new ArrayList<PrivateFontPath>();
    private final com.zennonex.com.spire.ms.System.Collections.Generic.List<Character> separatorCharacters =
            new com.zennonex.com.spire.ms.System.Collections.Generic.List<Character>();
    private final Set<String> objectPoolKeys = new HashSet<String>();
    private final CharacterFormat defaultCharacterFormat;
    private TableOfContent toc;
    /** No watermark until one is set. */
    private WatermarkBase watermark = new WatermarkBase(this, com.zennonex.com.spire.doc.documents.WatermarkType.No_Watermark) {
        @Override
        protected com.zennonex.com.spire.doc.fields.ShapeObject buildShape() {
            // getDocument() here is the watermark's, so the shape belongs to this document.
            return new com.zennonex.com.spire.doc.fields.ShapeObject(getDocument());
        }
    };
    private byte[] objectData;
    private boolean embedFontsInFile;
    private boolean embedSystemFonts;
    private boolean updateFields;
    private boolean htmlCustomComment;
    private boolean htmlSentenceIdentifier;
    private boolean saveFormatKept;
    private Object writer;
    private NamespaceManager namespaces;
    private final Dictionary<String, String> stringMap = new Dictionary<String, String>();
    private final FootnoteOptions footnoteOptions = new FootnoteOptions();
    private final FootnoteOptions endnoteOptions = new FootnoteOptions();
    /**
     * The collection is bound to this document when the document is made.
     */
    private final AttrCollection signatureProperties = new AttrCollection(this) { };
    private DocumentLists listTable;
    private sprkjca languages;
    private sprnlaa checkBoxSettings;
    private List<Object> allocatedCommands;
    private Object auxiliaryData;
    private boolean protectionEnforced;
    private sprdoca revisionProperties;
    private boolean htmlTrackChanges;
    private com.zennonex.com.spire.doc.packages.sprkia warningCallback;
    /**
     * A document built in memory reports Docx as the format it was read from.
     */
    private FileFormat loadFormat = FileFormat.Docx;
    private boolean containMacro;
    private com.zennonex.com.spire.doc.packages.sprmga embeddedFonts;

    /**
     * Field initializers that pass this run before the body, and so before setDocument;
     * getDocument already answers for a Document whose document field is unset.
     */
    public Document() {
        super();
        // Set first so the collections and formats built below find their document directly.
        setDocument(this);
        // The document is both the document and the owner of its sections.
        sections = new DocumentObjectCollection<Section>(this, this);
        styles = new StyleCollection(this);
        viewSetup = new ViewSetup(this);
        background = new Background(this);
        defaultCharacterFormat = new CharacterFormat(this);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Document;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public DocumentObjectCollection getChildObjects() {
        return sections;
    }

    public DocumentObjectCollection<Section> getSections() {
        return sections;
    }

    /** The last section, or null for an empty document. */
    public Section getLastSection() {
        return sections.getLastItem();
    }

    /** Adds a new section at the end and returns it. */
    public Section addSection() {
        Section section = new Section(this);
        sections.add(section);
        return section;
    }

    public StyleCollection getStyles() {
        return styles;
    }

    public ListStyleCollection getListStyles() {
        return listStyles;
    }

    /** The comments of the document, in order; the collection leaves them in their paragraphs. */
    public DocumentObjectCollection<Comment> getComments() {
        return comments;
    }

    public BuiltinDocumentProperties getBuiltinDocumentProperties() {
        return builtinDocumentProperties;
    }

    public VariableCollection getVariables() {
        return variables;
    }

    public ViewSetup getViewSetup() {
        return viewSetup;
    }

    public Background getBackground() {
        return background;
    }

    public void setBackground(Background value) {
        background = value;
    }

    /** Makes the shape the background of the document. */
    public void setBackgroundShape(com.zennonex.com.spire.doc.fields.ShapeObject shape) {
        // Replaces the whole Background object, so anything set on the old one is dropped.
        setBackground(new Background(this, shape));
    }

    /** The XML namespaces the document parts were read with. */
    public NamespaceManager getNamespaces() {
        // Made on first use, so this never returns null; all three namespace getters share the one
        // instance.
        if (namespaces == null) {
            namespaces = new NamespaceManager();
        }
        return namespaces;
    }

    /** The namespace settings of the document parts; same as {@link #getNamespaces()}. */
    public NamespaceManager getNamespaceSettings() {
        return getNamespaces();
    }

    /** The namespace settings of the document parts; same as {@link #getNamespaces()}. */
    public NamespaceManager spr_____479() {
        return getNamespaces();
    }

    /** Names read from the document that stand for other strings, such as colour names. */
    public Dictionary<String, String> getStringMap() {
        return stringMap;
    }

    public FootnoteOptions getFootnoteOptions() {
        return footnoteOptions;
    }

    public FootnoteOptions getEndnoteOptions() {
        return endnoteOptions;
    }

    /** The list definitions read from the document, or null when none were read. */
    public DocumentLists getListTable() {
        return listTable;
    }

    public void setListTable(DocumentLists value) {
        listTable = value;
    }

    /** The list definitions and overrides; same as {@link #getListTable()}. */
    public DocumentLists getNumbering() {
        // Reads the same field as getListTable, so it is null until setListTable is called.
        return listTable;
    }

    /** Sets whether the document protection is enforced. */
    public void spr_____618(Object value) {
        // Only Boolean.TRUE enforces; false, null or any non-Boolean value clears it.
        protectionEnforced = Boolean.TRUE.equals(value);
    }

    /** The revision properties of the document, made on first use. */
    public sprdoca spr_____543() {
        // Made on first use, so this never returns null.
        if (revisionProperties == null) {
            revisionProperties = new sprdoca();
        }
        return revisionProperties;
    }

    /** The languages of the document. */
    public sprkjca spr_____345() {
        return languages;
    }

    /** Sets the languages of the document. */
    public void spr_____722(sprkjca value) {
        languages = value;
    }

    /** The check box settings of the document, or null. */
    public sprnlaa sprㆀ____3() {
        return checkBoxSettings;
    }

    /** Sets the check box settings of the document. */
    public void spr_____616(sprnlaa value) {
        checkBoxSettings = value;
    }

    /** The commands of the binary file read, or null when the document was not read from one. */
    @SuppressWarnings("rawtypes")
    public List spr_____595() {
        return allocatedCommands;
    }

    /** Data of the file read that the model does not hold otherwise, or null. */
    public Object spr_____724() {
        return auxiliaryData;
    }

    /** The properties of the digital signatures of the document. */
    public AttrCollection spr_____471() {
        return signatureProperties;
    }

    /** True when shapes are measured by the current layout engine (the default). */
    public boolean getUseNewEngine() {
        return useNewEngine;
    }

    public DocumentSettings getDocumentSettings() {
        return settings;
    }

    /** The settings of the document; same as {@link #getDocumentSettings()}. */
    public DocumentSettings spr___9149() {
        return settings;
    }

    /** What the protection of the document still allows. */
    public ProtectionType getProtectionType() {
        return settings.getProtectionType();
    }

    /** The version of the word processor the document is written for: its compatibility mode, or 15 when it names none. */
    public int getVersion() {
        CompatibilityOptions options = settings.getCompatibilityOptions();
        // The value is worked out anew on each call from the compatibility options; 15 is used
        // when spr_____7518 is false.
        return options.spr_____7518() ? options.spr_____7537() : 15;
    }

    public HtmlExportOptions getHtmlExportOptions() {
        return htmlExportOptions;
    }

    public FontTable getFontTable() {
        return fontTable;
    }

    /** The fonts used by the document, as gathered for export. */
    @SuppressWarnings("rawtypes")
    public ArrayList getFontEntries() {
        return fontEntries;
    }

    public List<PrivateFontPath> getPrivateFontPaths() {
        return privateFontPaths;
    }

    /** The characters that separate sentences in HTML export. */
    public com.zennonex.com.spire.ms.System.Collections.Generic.List<Character> getSeparatorCharacters() {
        return separatorCharacters;
    }

    /** The names of the objects of the embedded object pool. */
    public Set<String> objectPoolKeys() {
        return objectPoolKeys;
    }

    public byte[] getObjectData() {
        return objectData;
    }

    public void setObjectData(byte[] value) {
        objectData = value;
    }

    public CharacterFormat getDefaultCharacterFormat() {
        return defaultCharacterFormat;
    }

    public boolean getEmbedFontsInFile() {
        return embedFontsInFile;
    }

    public void setEmbedFontsInFile(boolean value) {
        embedFontsInFile = value;
    }

    public boolean getEmbedSystemFonts() {
        return embedSystemFonts;
    }

    public void setEmbedSystemFonts(boolean value) {
        embedSystemFonts = value;
    }

    public boolean isUpdateFields() {
        return updateFields;
    }

    public void setUpdateFields(boolean value) {
        updateFields = value;
    }

    public boolean getHTMLCustomComment() {
        return htmlCustomComment;
    }

    public void setHTMLCustomComment(boolean value) {
        htmlCustomComment = value;
    }

    public boolean getHTMLSentenceIdentifier() {
        return htmlSentenceIdentifier;
    }

    public void setHTMLSentenceIdentifier(boolean value) {
        htmlSentenceIdentifier = value;
    }

    /** Sets whether the document keeps the format it was read in. */
    public void spr___9156(boolean value) {
        saveFormatKept = value;
    }

    /** Takes the visitor that saves this document; a node visitor is walked over the whole document. */
    public void spr_____117(Object value) {
        // The visitor is kept whatever its type; only a sprmow walks the document, and it does so
        // at once, inside this call.
        writer = value;
        if (value instanceof com.zennonex.com.spire.doc.packages.sprmow) {
            ((com.zennonex.com.spire.doc.packages.sprmow) value).walk(this);
        }
    }

    /** The table of contents of the document, or null. */
    public TableOfContent getTOC() {
        return toc;
    }

    public void setTOC(TableOfContent value) {
        toc = value;
    }

    public boolean hasTableOfContents() {
        // Looks only at the field set by setTOC, not at table of contents fields in the text.
        return toc != null;
    }

    public WatermarkBase getWatermark() {
        return watermark;
    }

    public void setWatermark(WatermarkBase value) {
        watermark = value;
    }

    /** The text of the list label of a paragraph at the given level, such as "1." or a bullet. */
    public String getListLevelText(Paragraph paragraph, ListFormat listFormat, ListLevel level) {
        // A null level gives an empty label instead of an error; otherwise listFormat must not be
        // null.
        if (level == null) {
            return "";
        }
        return level.getLabelText(listFormat.getListLevelNumber(), paragraph);
    }

    /** The text of the list label of a paragraph; same as {@link #getListLevelText}. */
    public String getListNumberText(Paragraph paragraph, ListFormat listFormat, ListLevel level) {
        return getListLevelText(paragraph, listFormat, level);
    }

    /** Whether HTML export marks tracked changes. */
    public boolean getHTMLTrackChanges() {
        return htmlTrackChanges;
    }

    public void setHTMLTrackChanges(boolean value) {
        htmlTrackChanges = value;
    }

    /** The default spacing of paragraphs, or null when the document sets none. */
    public ParagraphFormat getDefaultSpacing() {
        return styles.spr_____1585();
    }

    /** What takes the warnings given while the document is loaded or saved, or null. */
    public com.zennonex.com.spire.doc.packages.sprkia spr____251() {
        return warningCallback;
    }

    /** The format the document was read from; a new document counts as Docx. */
    public FileFormat spr_____744() {
        return loadFormat;
    }

    /** True when the document holds macros. */
    public boolean isContainMacro() {
        return containMacro;
    }

    /** The font files the document names; same as {@link #getPrivateFontPaths()}. */
    public List<PrivateFontPath> spr___9144() {
        return getPrivateFontPaths();
    }

    /** The fonts to embed when the document is saved, made on first use. */
    public com.zennonex.com.spire.doc.packages.sprmga spr_____678() {
        // Made on first use; after the setter is given null, the next call makes a new empty one.
        if (embeddedFonts == null) {
            embeddedFonts = new com.zennonex.com.spire.doc.packages.sprmga();
        }
        return embeddedFonts;
    }

    /** Sets the fonts to embed when the document is saved. */
    public void spr_____738(com.zennonex.com.spire.doc.packages.sprmga value) {
        embeddedFonts = value;
    }

    /** Makes the document ready to be written: an empty document gets one section. */
    public void spr_____455() {
        // A section is added before the loop so the new section is prepared too, and writers
        // always find at least one.
        if (sections.getCount() == 0) {
            addSection();
        }
        for (Section section : sections) {
            section.spr_____455();
        }
    }
}
