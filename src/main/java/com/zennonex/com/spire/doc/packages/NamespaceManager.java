package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.FileFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import org.w3c.dom.Node;

public class NamespaceManager
{
	public static final String wordprocessingCanvasNs = "http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas";
	public static final String activeXContentType = "application/vnd.ms-office.activeX+xml";
	public static final String vbaDataPartName = "vbaData.xml";
	public static final String attachedTemplateRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/attachedTemplate";
	public static final String fontPartPrefix = "word\\fonts\\font";
	public static final String relationshipsElement = "Relationships";
	public static final String vmlNs = "urn:schemas-microsoft-com:vml";
	public static final String dcmiTypeNs = "http://purl.org/dc/dcmitype/";
	public static final String webSettingsPartName = "word\\webSettings.xml";
	public static final String encryptionNs = "http://schemas.microsoft.com/office/2006/encryption";
	public static final String footnotesRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footnotes";
	public static final String wordprocessingCanvasNsAlt = "http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas";
	public static final String fontTableRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/fontTable";
	public static final String chartColorStyleNs = "http://schemas.microsoft.com/office/2011/relationships/chartColorStyle";
	public static final String drawingPartName = "word\\drawings\\drawing1.xml";
	public static final String mediaImagePrefix = "word\\media\\image";
	public static final String spreadsheetContentType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
	public static final String fontTablePartName = "word\\fontTable.xml";
	public static final String xsiNs = "http://www.w3.org/2001/XMLSchema-instance";
	public static final String chartShapesContentType = "application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml";
	public static final String extendedPropertiesRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties";
	public static final String documentPartName = "word\\document.xml";
	public static final String diagramsPrefix = "word/diagrams/";
	public static final String commentsExtendedPartName = "word\\commentsExtended.xml";
	public static final String embeddingsPrefix = "word/embeddings/";
	public static final String emptyPrefixA = "";
	public static final String macroTemplateContentType = "application/vnd.ms-word.template.macroEnabledTemplate.main+xml";
	public static final String customPropertiesRelType = "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties";
	public static final String vbaProjectContentType = "application/vnd.ms-office.vbaProject";
	public static final String endnotesPartName = "word\\endnotes.xml";
	public static final String gifContentType = "image/gif";
	public static final String dcmiTypeNsAlt = "http://purl.org/dc/dcmitype/";
	private Dictionary<String, String> ooxmlNamespaces;
	public static final String xmlNs = "http://www.w3.org/XML/1998/namespace";
	public static final String corePropertiesNs = "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties";
	public static final String customPropertiesContentType = "application/vnd.openxmlformats-officedocument.custom-properties+xml";
	public static final String vmlNsAlt = "urn:schemas-microsoft-com:vml";
	public static final String customPropertiesPartName = "docProps\\custom.xml";
	public static final String corePropertiesNsAlt = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
	public static final String fontTableContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.fontTable+xml";
	public static final String dcTermsNs = "http://purl.org/dc/terms/";
	public static final String headerRelsPrefix = "word\\_rels\\header";
	public static final String  emptyPrefixB = "";
	public static final String relationshipsContentType = "application/vnd.openxmlformats-package.relationships+xml";
	public static final String wordmlNs = "http://schemas.microsoft.com/office/word/2010/wordml";
	public static final String activeXBaseContentType = "application/vnd.ms-office.activeX";
	public static final String stylesContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.styles+xml";
	public static final String dcElementsNs = "http://purl.org/dc/elements/1.1/";
	public static final String emptyPrefixC = "";
	public static final String footerRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer";
	public static final String customXmlPrefix = "customXml\\";
	public static final String officeDocumentRelTypeIso = "http://purl.oclc.org/ooxml/officeDocument/relationships";
	public static final String extendedPropertiesNsIso = "http://purl.oclc.org/ooxml/officeDocument/extendedProperties";
	public static final String wordmlNsAlt = "http://schemas.microsoft.com/office/word/2010/wordml";
	public static final String wordml2012Ns = "http://schemas.microsoft.com/office/word/2012/wordml";
	public static final String xmlNsAlt = "http://www.w3.org/XML/1998/namespace";
	public static final String uiExtensibilityNs = "http://schemas.microsoft.com/office/2006/relationships/ui/extensibility";
	public static final String extendedPropertiesNs = "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties";
	public static final String wordprocessingMainNs = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
	public static final String footerPartPrefix = "word\\footer";
	public static final String markupCompatibilityNs = "http://schemas.openxmlformats.org/markup-compatibility/2006";
	public static final String appPropertiesPartName = "docProps\\app.xml";
	public static final String embeddingsPartPrefix = "word\\embeddings\\";
	public static final String emptyPrefixD = "";
	public static final String contentTypesPartName = "[Content_Types].xml";
	public static final String mathNs = "http://schemas.openxmlformats.org/officeDocument/2006/math";
	public static final String footnotesContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.footnotes+xml";
	public static final String chartStyleContentType = "application/vnd.ms-office.chartstyle+xml";
	public static final String wordprocessingDrawingNs = "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing";
	public static final String emptyPrefixE = "";
	public static final String vbaProjectPartName = "vbaProject.bin";
	public static final String relationshipElementName = "Relationship";
	public static final String numberingRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering";
	public static final String schemaLibraryNs = "http://schemas.openxmlformats.org/schemaLibrary/2006/main";
	public static final String chartNs = "http://schemas.openxmlformats.org/drawingml/2006/chart";
	public static final String chartNsAlt = "http://schemas.openxmlformats.org/drawingml/2006/chart";
	public static final String diagramNs = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
	public static final String tableStylesRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles";
	public static final String controlRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/control";
	public static final String wordprocessingGroupNs = "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup";
	public static final String keyEncryptorCertificateNs = "http://schemas.microsoft.com/office/2006/keyEncryptor/certificate";
	public static final String chartContentType = "application/vnd.openxmlformats-officedocument.drawingml.chart+xml";
	public static final String wordml2006Ns = "http://schemas.microsoft.com/office/word/2006/wordml";
	public static final String drawingmlMainIsoNs = "http://purl.oclc.org/ooxml/drawingml/main";
	public static final String emptyPrefixF = "";
	public static final String customXmlPropertiesContentType = "application/vnd.openxmlformats-officedocument.customXmlProperties+xml";
	public static final String vbaDataPartPath = "word\\vbaData.xml";
	public static final String commentsRelsPartName = "word\\_rels\\comments.xml.rels";
	public static final String wordVbaDataRelType = "http://schemas.microsoft.com/office/2006/relationships/wordVbaData";
	public static final String schemaLibraryIsoNs = "http://purl.oclc.org/ooxml/schemaLibrary/main";
	public static final String webSettingsContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.webSettings+xml";
	public static final String customXmlRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml";
	public static final String macroDocumentContentType = "application/vnd.ms-word.document.macroEnabled.main+xml";
	public static final String wordprocessingGroupNsAlt = "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup";
	public static final String themePrefix = "word/theme/";
	public static final String commentsExtendedContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.commentsExtended+xml";
	public static final String keyEncryptorCertificateNsAlt = "http://schemas.microsoft.com/office/2006/keyEncryptor/certificate";
	public static final String commentsPartName = "word\\comments.xml";
	public static final String wordprocessingInkNs = "http://schemas.microsoft.com/office/word/2010/wordprocessingInk";
	public static final String hyperlinkRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink";
	public static final String glossaryDocumentRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/glossaryDocument";
	public static final String footerRelsPartName = "word\\_rels\\footer";
	public static final char verticalTabChar = '\u000b';
	private Dictionary<String, String> defaultNamespaces;
	public static final String pictureNs = "http://schemas.openxmlformats.org/drawingml/2006/picture";
	public static final String diagramNsAlt = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
	public static final String stylesRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles";
	public static final String emptyPrefixG = "";
	public static final String docPropsVTypesNs = "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes";
	public static final String headerContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.header+xml";
	public static final String drawingmlWordprocessingDrawingNs = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing";
	public static final String headerRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/header";
	public static final String emptyPrefixH = "";
	public static final String stylesPartName = "word\\styles.xml";
	public static final String stylesWithEffectsContentType = "application/vnd.ms-word.stylesWithEffects+xml";
	public static final String settingsRelsPartName = "word\\_rels\\settings.xml.rels";
	public static final String glossaryPrefix = "word/glossary/";
	public static final String customPropertiesRelTypeAlt = "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties";
	public static final String footnotesRelsPartName = "word\\_rels\\footnotes.xml.rels";
	public static final String relationshipsNs = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
	public static final String dcTermsNsAlt = "http://purl.org/dc/terms/";
	public static final String drawingmlWordprocessingDrawingIsoNs = "http://purl.oclc.org/ooxml/drawingml/wordprocessingDrawing";
	public static final String templateContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml";
	public static final String themeRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme";
	public static final String glossaryContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document.glossary+xml";
	public static final String footnotesPartName = "word\\footnotes.xml";
	public static final String jpegContentType = "image/jpeg";
	public static final String webSettingsRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/webSettings";
	public static final String diagramDataContentType = "application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml";
	public static final String footerContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.footer+xml";
	public static final String wordOfficeNs = "urn:schemas-microsoft-com:office:word";
	public static final String officeNs = "urn:schemas-microsoft-com:office:office";
	public static final String settingsRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings";
	public static final char startOfTextChar = '\u0002';
	public static final String themeContentType = "application/vnd.openxmlformats-officedocument.theme+xml";
	public static final String wordprocessingDrawingNsAlt = "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing";
	public static final String markupCompatibilityNsAlt = "http://schemas.openxmlformats.org/markup-compatibility/2006";
	public static final String numberingPartName = "word\\numbering.xml";
	public static final String targetAttributeName = "Target";
	public static final String commentsRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments";
	public static final String xsiNsAlt = "http://www.w3.org/2001/XMLSchema-instance";
	public static final String pictureIsoNs = "http://purl.oclc.org/ooxml/drawingml/picture";
	public static final String settingsContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.settings+xml";
	public static final String commentsExtendedNs = "http://schemas.microsoft.com/office/2011/relationships/commentsExtended";
	public static final String webSettingsRelsPartName = "word\\_rels\\webSettings.xml.rels";
	public static final String wordprocessingMainIsoNs = "http://purl.oclc.org/ooxml/wordprocessingml/main";
	public static final String xmlPackageNs = "http://schemas.microsoft.com/office/2006/xmlPackage";
	public static final String documentContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml";
	public static final String imageRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image";
	public static final String diagramLayoutContentType = "application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml";
	public static final String numberingRelsPartName = "word\\_rels\\numbering.xml.rels";
	public static final String fontTableRelsPartName = "word\\_rels\\fontTable.xml.rels";
	public static final String extendedPropertiesNsIsoAlt = "http://purl.oclc.org/ooxml/officeDocument/extendedProperties";
	public static final String customPropertiesRelTypeAlt2 = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties";
	public static final String xmlContentType = "application/xml";
	public static final String settingsPartName = "word\\settings.xml";
	public static final String chartsPrefix = "word/charts/";
	public static final String commentsContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.comments+xml";
	public static final String headerPartPrefix = "word\\header";
	public static final String aFChunkRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/aFChunk";
	public static final String fontRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/font";
	public static final String diagramColorsContentType = "application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml";
	public static final String wordprocessingInkNsAlt = "http://schemas.microsoft.com/office/word/2010/wordprocessingInk";
	public static final String vbaProjectPartPath = "word\\vbaProject.bin";
	public static final String wordprocessingShapeNs = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape";
	public static final String emptyPrefixI = "";
	private Dictionary<String,Dictionary<String, String>> namespaceTable = new Dictionary<String, Dictionary<String, String>>();

	public static final String customXmlPropsRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps";
	public static final String customXmlRelTypeAlt = "http://schemas.openxmlformats.org/officeDocument/2006/customXml";
	public static final String corePropertiesNsAlt2 = "http://schemas.openxmlformats.org/package/2006/metadata/core-properties";
	public static final String typeAttributeName = "Type";
	public static final String tableStylesContentType = "application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml";
	public static final String chartColorStyleContentType = "application/vnd.ms-office.chartcolorstyle+xml";
	public static final String vbaProjectRelsPartName = "word\\_rels\\vbaProject.bin.rels";
	public static final String extendedPropertiesContentType = "application/vnd.openxmlformats-officedocument.extended-properties+xml";
	public static final String endnotesRelsPartName = "word\\_rels\\endnotes.xml.rels";
	public static final String documentRelsPartName = "word\\_rels\\document.xml.rels";
	public static final String dcElementsNsAlt = "http://purl.org/dc/elements/1.1/";
	public static final String vbaProjectRelType = "http://schemas.microsoft.com/office/2006/relationships/vbaProject";
	public static final String wordml2006NsAlt = "http://schemas.microsoft.com/office/word/2006/wordml";
	public static final String keyEncryptorPasswordNs = "http://schemas.microsoft.com/office/2006/keyEncryptor/password";
	public static final String docPropsVTypesIsoNs = "http://purl.oclc.org/ooxml/officeDocument/docPropsVTypes";
	public static final String chartShapesContentTypeAlt = "application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml";
	public static final String encryptionNsAlt = "http://schemas.microsoft.com/office/2006/encryption";
	public static final String emptyPrefixJ = "";
	public static final String packageRelationshipsNs = "http://schemas.openxmlformats.org/package/2006/relationships";
	public static final String chartStyleNs = "http://schemas.microsoft.com/office/2011/relationships/chartStyle";
	public static final String numberingContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.numbering+xml";
	public static final char startOfHeadingChar = '\u0001';
	public static final String chartRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart";
	public static final String mathIsoNs = "http://purl.oclc.org/ooxml/officeDocument/math";
	public static final String wordprocessingShapeNsAlt = "http://schemas.microsoft.com/office/word/2010/wordprocessingShape";
	public static final String officeNsAlt = "urn:schemas-microsoft-com:office:office";
	public static final String obfuscatedFontContentType = "application/vnd.openxmlformats-officedocument.obfuscatedFont";
	public static final String corePropertiesPartName = "docProps\\core.xml";
	public static final String endnotesContentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.endnotes+xml";
	public static final String diagramStyleContentType = "application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml";
	public static final String endnotesRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/endnotes";
	public static final String themePartName = "word\\theme\\theme1.xml";
	public static final String vbaDataContentType = "application/vnd.ms-word.vbaData+xml";
	public static final String packageRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package";
	public static final String wordOfficeNsAlt = "urn:schemas-microsoft-com:office:word";
	public static final String wordml2012NsAlt = "http://schemas.microsoft.com/office/word/2012/wordml";
	public static final String pngContentType = "image/png";
	public static final String activeXPrefix = "word/activeX/";
	public static final String packageRelsPartName = "_rels\\.rels";
	public static final String keyEncryptorPasswordNsAlt = "http://schemas.microsoft.com/office/2006/keyEncryptor/password";
	public static final String drawingmlMainNs = "http://schemas.openxmlformats.org/drawingml/2006/main";
	public static final String officeDocumentRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument";
	public static final String opendocumentOfficeNs = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
	public static final String oleObjectRelType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject";
	public static final String corePropertiesContentType = "application/vnd.openxmlformats-package.core-properties+xml";
	private void initFileNamespaces()
	{
		namespaceTable.addItem("document", new Dictionary<String, String>());
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("document").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("document").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("document").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("document").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("document").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("document").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("document").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("document").addItem("uri", this.defaultNamespaces.get_Item("uri"));
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("document").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("document").addItem("xml", this.defaultNamespaces.get_Item("xml"));
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("document").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.addItem("styles", new Dictionary<String, String>());
		namespaceTable.get_Item("styles").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("styles").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("styles").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("styles").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("styles").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("styles").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("styles").addItem("uri", this.defaultNamespaces.get_Item("uri"));
		namespaceTable.get_Item("styles").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.addItem(TextCodec.decodeText(""), new Dictionary<String, String>());
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem("uri", this.defaultNamespaces.get_Item("uri"));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.addItem("settings", new Dictionary<String, String>());
		namespaceTable.get_Item("settings").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("settings").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("settings").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("settings").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("settings").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("settings").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("settings").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("settings").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("settings").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("settings").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.addItem(TextCodec.decodeText(""), new Dictionary<String, String>());
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.addItem("coreProperties", new Dictionary<String, String>());
		namespaceTable.get_Item("coreProperties").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("coreProperties").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("coreProperties").addItem("dcterms", this.defaultNamespaces.get_Item("dcterms"));
		namespaceTable.get_Item("coreProperties").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("coreProperties").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.addItem("custProperties", new Dictionary<String, String>());
		namespaceTable.get_Item("custProperties").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("custProperties").addItem("", this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.addItem("appProperties", new Dictionary<String, String>());
		namespaceTable.get_Item("appProperties").addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item("appProperties").addItem("", this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.addItem("fonts", new Dictionary<String, String>());
		namespaceTable.get_Item("fonts").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("fonts").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("fonts").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("fonts").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("fonts").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.addItem("theme", new Dictionary<String, String>());
		namespaceTable.get_Item("theme").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("theme").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("theme").addItem("uri", this.defaultNamespaces.get_Item("uri"));
		namespaceTable.addItem(PrefixStrings.decodeString(""), new Dictionary<String, String>());
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem("uri", this.defaultNamespaces.get_Item("uri"));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.addItem("headerfooter", new Dictionary<String, String>());
		namespaceTable.get_Item("headerfooter").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("headerfooter").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("headerfooter").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("headerfooter").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("headerfooter").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("headerfooter").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("headerfooter").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("headerfooter").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("headerfooter").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("headerfooter").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("headerfooter").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("headerfooter").addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item("headerfooter").addItem("uri", this.defaultNamespaces.get_Item("uri"));
		namespaceTable.get_Item("headerfooter").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("headerfooter").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("headerfooter").addItem("xml", this.defaultNamespaces.get_Item("xml"));
		namespaceTable.get_Item("headerfooter").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("headerfooter").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("headerfooter").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item("headerfooter").addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.addItem(relationshipsElement, new Dictionary<String, String>());
		namespaceTable.get_Item(relationshipsElement).addItem("", this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.addItem("Types", new Dictionary<String, String>());
		namespaceTable.get_Item("Types").addItem("", this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.addItem(PrefixStrings.decodeString(""), new Dictionary<String, String>());
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem(PrefixStrings.decodeString(""), this.defaultNamespaces.get_Item(TextCodec.decodeText("")));
		namespaceTable.addItem(PrefixStrings.decodeString(""), new Dictionary<String, String>());
		namespaceTable.get_Item(TextCodec.decodeText("")).addItem("", this.defaultNamespaces.get_Item(""));
		namespaceTable.get_Item(PrefixStrings.decodeString("")).addItem(TextCodec.decodeText(""), this.defaultNamespaces.get_Item(PrefixStrings.decodeString("")));
	}

	public void dispose()
	{
		if (namespaceTable != null)
		{
			namespaceTable.clear();
			namespaceTable = null;
		}
		if (ooxmlNamespaces != null)
		{
			ooxmlNamespaces.clear();
			ooxmlNamespaces = null;
		}
		if (defaultNamespaces != null)
		{
			defaultNamespaces.clear();
			defaultNamespaces = null;
		}
	}

	public String getNamespace(String fileName, String prefix)
	{
		if (StringHelper.isEmpty(fileName))
			throw new NullPointerException(TextCodec.decodeText(""));
		if (StringHelper.isEmpty(prefix))
			throw new NullPointerException(PrefixStrings.decodeString(""));
		if (namespaceTable.containsKey(fileName) && this.namespaceTable.get_Item(fileName).containsKey(prefix))
			return namespaceTable.get_Item(fileName).get_Item(prefix);
		return null;
	}

	private void initDefaultNamespaces()
	{
		this.defaultNamespaces = new Dictionary<String, String>();
		this.defaultNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas");
		this.defaultNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.openxmlformats.org/markup-compatibility/2006");
		this.defaultNamespaces.addItem("", "urn:schemas-microsoft-com:office:office");
		this.defaultNamespaces.addItem("", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		this.defaultNamespaces.addItem("", "http://schemas.openxmlformats.org/officeDocument/2006/math");
		this.defaultNamespaces.addItem("", "urn:schemas-microsoft-com:vml");
		this.defaultNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing");
		this.defaultNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
		this.defaultNamespaces.addItem(TextCodec.decodeText(""), "urn:schemas-microsoft-com:office:word");
		this.defaultNamespaces.addItem("", "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		this.defaultNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.microsoft.com/office/word/2010/wordml");
		this.defaultNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup");
		this.defaultNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.microsoft.com/office/word/2010/wordprocessingInk");
		this.defaultNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.microsoft.com/office/word/2006/wordml");
		this.defaultNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.microsoft.com/office/word/2010/wordprocessingShape");
		this.defaultNamespaces.addItem("", "http://schemas.openxmlformats.org/drawingml/2006/picture");
		this.defaultNamespaces.addItem("", "http://schemas.openxmlformats.org/drawingml/2006/diagram");
		this.defaultNamespaces.addItem("", "http://schemas.openxmlformats.org/drawingml/2006/main");
		this.defaultNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.openxmlformats.org/markup-compatibility/2006");
		this.defaultNamespaces.addItem("uri", "http://schemas.openxmlformats.org/drawingml/2006/picture");
		this.defaultNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.microsoft.com/office/word/2012/wordml");
		this.defaultNamespaces.addItem("", "http://schemas.openxmlformats.org/schemaLibrary/2006/main");
		this.defaultNamespaces.addItem("", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties");
		this.defaultNamespaces.addItem("", "http://purl.org/dc/elements/1.1/");
		this.defaultNamespaces.addItem("dcterms", "http://purl.org/dc/terms/");
		this.defaultNamespaces.addItem(TextCodec.decodeText(""), "http://purl.org/dc/dcmitype/");
		this.defaultNamespaces.addItem("", "http://www.w3.org/2001/XMLSchema-instance");
		this.defaultNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
		this.defaultNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties");
		this.defaultNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.openxmlformats.org/officeDocument/2006/extended-properties");
		this.defaultNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.openxmlformats.org/package/2006/relationships");
		this.defaultNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.openxmlformats.org/package/2006/content-types");
		this.defaultNamespaces.addItem("xml", "http://www.w3.org/XML/1998/namespace");
		this.defaultNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.openxmlformats.org/drawingml/2006/lockedCanvas");
		this.defaultNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.microsoft.com/office/drawing/2010/main");
		this.ooxmlNamespaces = new Dictionary<String, String>();
		this.ooxmlNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.microsoft.com/office/word/2010/wordprocessingCanvas");
		this.ooxmlNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.openxmlformats.org/markup-compatibility/2006");
		this.ooxmlNamespaces.addItem("", "urn:schemas-microsoft-com:office:office");
		this.ooxmlNamespaces.addItem("", "http://purl.oclc.org/ooxml/officeDocument/relationships");
		this.ooxmlNamespaces.addItem("", "http://purl.oclc.org/ooxml/officeDocument/math");
		this.ooxmlNamespaces.addItem("", "urn:schemas-microsoft-com:vml");
		this.ooxmlNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing");
		this.ooxmlNamespaces.addItem(PrefixStrings.decodeString(""), "http://purl.oclc.org/ooxml/drawingml/wordprocessingDrawing");
		this.ooxmlNamespaces.addItem(TextCodec.decodeText(""), "urn:schemas-microsoft-com:office:word");
		this.ooxmlNamespaces.addItem("", "http://purl.oclc.org/ooxml/wordprocessingml/main");
		this.ooxmlNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.microsoft.com/office/word/2010/wordml");
		this.ooxmlNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup");
		this.ooxmlNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.microsoft.com/office/word/2010/wordprocessingInk");
		this.ooxmlNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.microsoft.com/office/word/2006/wordml");
		this.ooxmlNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.microsoft.com/office/word/2010/wordprocessingShape");
		this.ooxmlNamespaces.addItem("", "http://purl.oclc.org/ooxml/drawingml/picture");
		this.ooxmlNamespaces.addItem("", "http://schemas.openxmlformats.org/drawingml/2006/diagram");
		this.ooxmlNamespaces.addItem("", "http://purl.oclc.org/ooxml/drawingml/main");
		this.ooxmlNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.openxmlformats.org/markup-compatibility/2006");
		this.ooxmlNamespaces.addItem("uri", "http://purl.oclc.org/ooxml/drawingml/picture");
		this.ooxmlNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.microsoft.com/office/word/2012/wordml");
		this.ooxmlNamespaces.addItem("", "http://purl.oclc.org/ooxml/schemaLibrary/main");
		this.ooxmlNamespaces.addItem("", "http://schemas.openxmlformats.org/package/2006/metadata/core-properties");
		this.ooxmlNamespaces.addItem("", "http://purl.org/dc/elements/1.1/");
		this.ooxmlNamespaces.addItem("dcterms", "http://purl.org/dc/terms/");
		this.ooxmlNamespaces.addItem(TextCodec.decodeText(""), "http://purl.org/dc/dcmitype/");
		this.ooxmlNamespaces.addItem("", "http://www.w3.org/2001/XMLSchema-instance");
		this.ooxmlNamespaces.addItem(PrefixStrings.decodeString(""), "http://purl.oclc.org/ooxml/officeDocument/docPropsVTypes");
		this.ooxmlNamespaces.addItem(TextCodec.decodeText(""), "http://schemas.openxmlformats.org/officeDocument/2006/custom-properties");
		this.ooxmlNamespaces.addItem(PrefixStrings.decodeString(""), "http://purl.oclc.org/ooxml/officeDocument/extendedProperties");
		this.ooxmlNamespaces.addItem(TextCodec.decodeText(""), "http://purl.oclc.org/ooxml/officeDocument/extendedProperties");
		this.ooxmlNamespaces.addItem(PrefixStrings.decodeString(""), "http://schemas.openxmlformats.org/package/2006/content-types");
		this.ooxmlNamespaces.addItem("xml", "http://www.w3.org/XML/1998/namespace");
	}

	public void setNamespace(String fileName, String prefix, String nameSpace)
	{
		if (StringHelper.isEmpty(fileName))
			throw new NullPointerException(TextCodec.decodeText(""));
		if (StringHelper.isEmpty(prefix))
			throw new NullPointerException(PrefixStrings.decodeString(""));
		if (StringHelper.isEmpty(nameSpace))
			throw new NullPointerException(TextCodec.decodeText(""));
		if (namespaceTable.containsKey(fileName))
		{
			Dictionary<String, String> entry = namespaceTable.get_Item(fileName);
			if (entry.containsKey(prefix))
				entry.set_Item(prefix, nameSpace);
			else
				entry.addItem(prefix, nameSpace);
		}
		else
		{
			namespaceTable.addItem(fileName, new Dictionary<String, String>());
			namespaceTable.get_Item(fileName).addItem(prefix, nameSpace);
		}
	}

	// Decodes from the last character backwards, XOR-ing characters alternately with two keys.
	public static String decodeString(String s)
	{
		final int key1 = 1 << 3 ^ (3 ^ 5);
		final int key2 = 4 << 3;
		final int length = s.length();
		final char[] decodedChars = new char[length];
		int index = length - 1;
		while (index >= 0)
		{
			int loc = index;
			char cur = s.charAt(loc);
			index--;
			decodedChars[loc] = (char)(cur ^ key2);
			if (index < 0)
				break;
			loc = index;
			index--;
			cur = s.charAt(loc);
			decodedChars[loc] = (char)(cur ^ key1);
		}
		return new String(decodedChars);
	}

	public Dictionary<String, Dictionary<String, String>> getNamespaceTable()
	{
		return namespaceTable;
	}

	/** Same as {@link #getNamespaceTable()}. */
	public Dictionary<String, Dictionary<String, String>> spr_____15561()
	{
		return getNamespaceTable();
	}

	public static Node findElementByLocalName(Node rootNode, String nodeLN)
	{
		for (int i = 0, count = rootNode.getChildNodes().getLength(); i < count; i++)
		{
			Node node = rootNode.getChildNodes().item(i);
			if (StringHelper.equalsNullable(node.getLocalName(), nodeLN))
			{
				return node;
			}
			else if (node.getChildNodes().getLength() > 0)
			{
				node = findElementByLocalName(node, nodeLN);
				if (null != node)
					return node;
			}
		}
		return null;
	}

	public NamespaceManager()
	{
		initDefaultNamespaces();
		initFileNamespaces();
	}

	// Replaces every prefix known to the format's namespace set with that set's namespace, in all file entries.
	public void remapNamespaces(FileFormat fileFormat)
	{
		Dictionary<String, String> docNamespaces = this.defaultNamespaces;
		switch (fileFormat)
		{
			case OOXML:
				docNamespaces = this.ooxmlNamespaces;
				break;

			default:
				break;
		}
		int i = 0;
		while (i < namespaceTable.getKeys().size())
		{
			List<String> fileKeys = new List<String>(namespaceTable.getKeys());
			Dictionary<String, String> item = this.namespaceTable.get_Item(fileKeys.get_Item(i));
			List<String> keys = new List<String>(item.getKeys());
			int j = 0;
			while (j < keys.size())
			{
				if (docNamespaces.containsKey(keys.get_Item(j)))
				{
					this.namespaceTable.get_Item(fileKeys.get_Item(i)).set_Item(keys.get_Item(j), docNamespaces.get_Item(keys.get_Item(j)));
				}
				j++;
			}
			i++;
		}
	}

}
