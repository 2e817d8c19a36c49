package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.doc.BookmarkEnd;
import com.zennonex.com.spire.doc.BookmarkStart;
import com.zennonex.com.spire.doc.CssStyleSheetType;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.collections.ParagraphItemCollection;
import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.documents.CommentMark;
import com.zennonex.com.spire.doc.documents.CommentMarkType;
import com.zennonex.com.spire.doc.documents.ListPatternType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.ParagraphStyle;
import com.zennonex.com.spire.doc.documents.TextBoxLineStyle;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.Footnote;
import com.zennonex.com.spire.doc.formatting.Border;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import java.util.Iterator;

/**
 * Renders a {@link Document} to HTML text.
 */
public class HtmlDocumentExporter {

	private String basePath = "";

	private int position;

	private HtmlWriter writer;

	private boolean inBody;

	private String fieldStart;

	private boolean inHyperlink;

	private ByteArrayStream context;

	private List<String> openBookmarks;

	private boolean inHiddenField;

	private boolean hasBullet;

	private boolean inField;

	private String[] bookmarkNames;

	private Dictionary<Comment, String> commentCids;

	private static final String defaultText = "";

	private int idCounter;

	private boolean inFooter;

	private boolean embedImages;

	private Dictionary<Integer, Footnote> footnotes;

	private String bulletText;

	private boolean inList;

	private List<Integer> commentIds;

	private Dictionary<Integer, Footnote> endnotes;

	private int currentListLevel;

	private boolean emptyParagraphWritten;

	private static final CssValue topCssValue = new CssValue("top", "", "", "");

	private static final char rightGuillemet = '\u00bb';

	private boolean inFieldResult;

	private FieldMark currentFieldMark;

	private int sectionIndex;

	private boolean inCommentSentence;

	private Paragraph currentParagraph;

	private String currentStyle;

	private static Dictionary<ImageFormat, String> imageMimeTypes = null;

	private int spanIndex;

	private static Object imageMimeTypesLock = new Object();

	private ParagraphStyle defaultParagraphStyle;

	private Document document;

	private String bookmarkName;

	private boolean exportComments;

	private boolean exportFootnotes;

	private boolean atParagraphStart;

	private int depth = 0;

	private String imageBaseUrl;

	private String bookmarkEndName;

	private static final char unitSeparator = '\u001f';

	private boolean bookmarkOpen;

	private static final char recordSeparator = '\u001e';

	private boolean ePubMode;

	private boolean bodyAdded;

	private Stack<Boolean> fieldStack;

	private TextSplitter textSplitter;

	private static final char leftGuillemet = '\u00ab';

	private Dictionary<String, String> attributeMap;

	private boolean renderBullet;

	private Stack<Boolean> spanStack;

	private ExportContext exportContext;

	private Dictionary<String, StyleInfo> styleInfos;

	private Dictionary<String, String> styleClassNames;

	private Dictionary<String, Dictionary<Integer, Integer>> listCounters;

	private Dictionary<Integer, String[]> commentData;

	public void setExportComments(boolean value) {
		this.exportComments = value;
	}

	private int blendColor(int foreColorValue, int backColorValue, float percent, boolean isForeColorEmpty,
			boolean isBackColorEmpty) {
		int result = 0;
		if (foreColorValue == 0) {
			if (backColorValue == 0) {
				result = (int) MathHelper.round(255 * (1 - percent / 100));
			}
			else {
				result = (int) MathHelper.round(backColorValue * (1 - percent / 100));
			}
		}
		else if (foreColorValue == 255) {
			if (backColorValue == 255) {
				result = foreColorValue;
			}
			else {
				if (backColorValue == 0) {
					result = (int) MathHelper.round(255 * (percent / 100));
				}
				else {
					result = backColorValue + (int) MathHelper.round(255 * (percent / 100))
							- (int) MathHelper.round(backColorValue * (percent / 100));
				}
			}
		}
		else {
			if (backColorValue == 0) {
				result = (int) MathHelper.round(foreColorValue * (percent / 100));
			}
			else {
				result = backColorValue + (int) MathHelper.round(foreColorValue * (percent / 100))
						- (int) MathHelper.round(backColorValue * (percent / 100));
			}
		}
		return result;
	}

	private String buildCharacterStyle(CharacterFormat format, boolean isFormatRevision) {
		StringBuilder output = new StringBuilder();
		// Build the output
		TextBuffer.appendNullable(output, buildFontSizeStyle(format, isFormatRevision));
		TextBuffer.appendNullable(output, buildCharacterStyleCss(format, isFormatRevision));
		TextBuffer.appendNullable(output, buildFontStyle(format, isFormatRevision));
		return output.toString();
	}

	private boolean isBorderChanged(Border baseBorder, Border border) {
		boolean result = false;
		if (baseBorder.getBorderType() == BorderStyle.None && baseBorder.isDefault()) {
			return result;
		}
		if (border.getBorderType() == BorderStyle.None || border.getBorderType() == BorderStyle.Single) {
			if (baseBorder.getBorderType() != BorderStyle.None && (border.getBorderType() != baseBorder.getBorderType()
					|| border.getLineWidth() != baseBorder.getLineWidth())) {
				result = true;
			}
		}
		return result;
	}

	private void fixImagesPath(Document doc) {
		String imagesPath = doc.getHtmlExportOptions().getImagesPath();
		String sep = System.getProperty("");
		if (System.getProperty(StringPool.get("")).toLowerCase().contains(LiteralTable.get(""))) {
			if (!imagesPath.contains("")) {
				imagesPath = sep + "" + imagesPath;
			}
		}
		else {
			if (!imagesPath.startsWith("")) {
				imagesPath = sep + "" + imagesPath.replace("", "");
			}
		}
		doc.getHtmlExportOptions().setImagesPath(imagesPath);
	}

	private int getHeadingLevel(ParagraphFormat paraFormat) {
		switch (paraFormat.getOutlineLevel()) {
			case Level_1:
				return 0;
			case Level_2:
				return 1;
			case Level_3:
				return 2;
			case Level_4:
				return 3;
			case Level_5:
				return 4;
			case Level_6:
				return 5;
			case Level_7:
				return 6;
			case Level_8:
				return 7;
			case Level_9:
				return 8;
			default:
				return -1;
		}
	}

	private String buildBorderStyle(Border border) {
		StringBuilder output = new StringBuilder();
		TextBuffer.appendNullable(output, StringPool.get(""));
		if (border.isSet(2)) {
			TextBuffer.appendNullable(output, borderStyleToCss(border.getBorderType()) + " ");
		}
		if (border.isSet(3)) {
			TextBuffer.appendNullable(output, MathHelper.roundTo(border.getLineWidth() / 0.75f, 2) + LiteralTable.get(""));
		}
		if (border.isSet(1)) {
			TextBuffer.appendNullable(output, colorToHex(border.getColor()) + " ");
		}
		TextBuffer.appendNullable(output, "");
		return output.toString();
	}

	private BorderStyle toBorderStyle(TextBoxLineStyle lineStyle) {
		switch (lineStyle) {
			case Simple:
				return BorderStyle.Single;
			case Double:
				return BorderStyle.Double;
			case Thick_Thin:
				return BorderStyle.Thick_Thin_Medium_Gap;
			case Thin_Thick:
				return BorderStyle.Thin_Thick_Medium_Gap;
			case Triple:
				return BorderStyle.Triple;
			default:
				return BorderStyle.None;
		}
	}

	private String findBookmarkForComment(int commentId) {
		String bookmarkName = null;
		ParagraphItemCollection items = currentParagraph.getItems();
		// Map of bookmark name to [startIndex, endIndex]
		Dictionary<String, Integer[]> bookmarkRanges = new Dictionary<String, Integer[]>();
		int commentStartIndex = 0;
		int commentEndIndex = 0;

		for (int i = 0; i < items.getCount(); i++) {
			if (items.get(i) instanceof BookmarkStart) {
				BookmarkStart bookmarkStart = Casts.cast(items.get(i), BookmarkStart.class);
				Integer[] range = new Integer[] { i, -1 };
				bookmarkRanges.addItem(bookmarkStart.getName(), range);
			}

			if (items.get(i) instanceof BookmarkEnd) {
				BookmarkEnd bookmarkEnd = Casts.cast(items.get(i), BookmarkEnd.class);
				Integer[] range = bookmarkRanges.get_Item(bookmarkEnd.getName());
				range[1] = i;
			}

			if (items.get(i) instanceof CommentMark) {
				CommentMark commentMark = Casts.cast(items.get(i), CommentMark.class);
				if (commentMark.getCommentId() == commentId && commentMark.getType() == CommentMarkType.Comment_Start) {
					commentStartIndex = i;
				}
				else if (commentMark.getCommentId() == commentId && commentMark.getType() == CommentMarkType.Comment_End) {
					commentEndIndex = i;
				}
			}
		}

		Comment comment = null;
		Iterator<?> commentIterator = this.document.getComments().iterator();
		while (commentIterator.hasNext()) {
			Comment candidate = (Comment) commentIterator.next();
			if (candidate.getFormat().getCommentId() == commentId) {
				comment = candidate;
				break;
			}
		}
		// Get the text between the comment start and end
		String commentText = getTextBetween(this.currentParagraph, commentStartIndex, commentEndIndex);
		for (String key : bookmarkRanges.getKeys()) {
			Integer[] range = bookmarkRanges.get_Item(key);
			int startIndex = range[0];
			int endIndex = range[1];
			if (StringUtils.equalsNullable(getTextBetween(this.currentParagraph, startIndex, endIndex), commentText)) {
				if (endIndex == commentEndIndex + 2 || !commentCids.containsKey(comment)) {
					return key;
				}
			}
		}
		return bookmarkName;
	}

	private void writeHeader(Document doc, String cssFileName) {
		this.writer.startElement(StringPool.get(""), LiteralTable.get(""),
			StringPool.get(""), null);
		this.writer.writeAttribute(LiteralTable.get(""), "");
		this.writer.beginElement("");
		this.writer.writeRaw(StringPool.get(""));
		this.writer.writeRaw(StringUtils.format(LiteralTable.get(""),
			doc.getBuiltinDocumentProperties().getTitle()));
		if (doc.getHtmlExportOptions().isExportDocumentStyles()) {
			if ((doc.getHtmlExportOptions().getCssStyleSheetType() == CssStyleSheetType.Internal)
					|| StringUtils.isEmpty(cssFileName)) {
				writer.beginElement("");
				writer.writeElement("", StringPool.get(""));
				writer.writeRaw(writeStyles(doc));
				writer.endDocument();
			}
			else {
				if (this.embedImages) {
					this.context = new ByteArrayStream();
					FileWriter fileWriter = new FileWriter(this.context);
					fileWriter.write(writeStyles(doc));
					fileWriter.close();
				}
				this.writer.writeRaw(StringUtils.format(LiteralTable.get(""),
					cssFileName));
			}
		}
		this.writer.endDocument();
	}

	private boolean isSpacingAllowed(ParagraphFormat format, boolean spacing) {
		if (format.getOwner() != null && format.getOwner().getOwner() instanceof TableCell) {
			if (spacing) {
				return false;
			}
		}
		return true;
	}

	private void setBulletText(ListFormat listFormat, int startAt, Paragraph para) {
		if (this.currentListLevel >= 0) {
			if (listFormat != null && listFormat.getCurrentListLevel() != null
					&& listFormat.getCurrentListLevel().getPatternType() == ListPatternType.Bullet
					&& !StringUtils.isEmpty(listFormat.getCurrentListLevel().getBulletCharacter())) {
				hasBullet = true;
				if (!("".equals(listFormat.getCurrentListLevel().getCharacterFormat().getFontName()
					.toLowerCase()))
						&& (!StringPool.get("")
							.equals(listFormat.getCurrentListLevel().getCharacterFormat().getFontName().toLowerCase()))) {
					bulletText = listFormat.getCurrentListLevel().getBulletCharacter();
				}
				else {
					// Read the bullet as a signed byte and map it back to 0..255
					int bulletCode = (byte) listFormat.getCurrentListLevel().getBulletCharacter().charAt(0);
					if (bulletCode < 0) {
						bulletCode += 256;
					}
					bulletText = LiteralTable.get("") + Integer.toString(bulletCode) + "";
				}
			}
			else {
				hasBullet = true;
				if (listFormat.getCurrentListLevel() != null
						&& !"".equals(listFormat.getCurrentListLevel().getName())) {
					this.bulletText = para.getDocument().getListLevelText(para, listFormat,
						listFormat.getCurrentListLevel());
				}
			}
		}
	}

	private String toCssIdentifier(String name) {
		name = StringUtils.trim(name);
		name = sanitizeIdentifier(name);
		if (name.startsWith("")) {
			name = StringUtils.removeRange(name, 0, 1);
		}
		return name;
	}

	private void writeText(String text) {
		TextBuffer output = new TextBuffer(text, (int) (text.length() * 1.75));
		output = TextBuffer.replaceAll(output, StringPool.get(""), LiteralTable.get(""));
		output = TextBuffer.replaceAll(output, "\t",
			StringPool.get(""));
		output = TextBuffer.replaceAll(output, "", LiteralTable.get(""));
		output = TextBuffer.replaceAll(output, "", StringPool.get(""));
		output = TextBuffer.replaceAll(output, Character.toString(recordSeparator), LiteralTable.get(""));
		output = TextBuffer.replaceAll(output, Character.toString(unitSeparator), StringPool.get(""));
		text = output.toString();

		// Check for leading spaces
		if (text.length() > StringUtils.trimStartChars(text, ' ').length()) {
			if (!document.getHtmlExportOptions().isNonBreakingSpaces()) {
				// Replace initial spaces with &nbsp
				int initialSpaceWidth = text.length() - StringUtils.trimStartChars(text, ' ').length();
				String initialSpaces = text.substring(0, initialSpaceWidth);
				initialSpaces = initialSpaces.replace(" ", LiteralTable.get(""));
				text = initialSpaces + text.substring(initialSpaceWidth);
			}
		}
		if (document.getHtmlExportOptions().isNonBreakingSpaces()) {
			text = text.replace(" ", StringPool.get(""));
		}
		writer.writeRaw(text);
	}

	private float getLeftIndent2(Paragraph para, ParagraphFormat paraFormat) {
		float result = 0.0f;
		if (para != null) {
			if (para.getFormat().isSet(1160)) {
				result = para.getFormat().getLeftIndent();
			}
			else if (para.getParagraphStyle() != null) {
				ParagraphStyle style = para.getParagraphStyle();
				ParagraphStyle current = para.getParagraphStyle();
				while (style != null) {
					ParagraphFormat format = current.getParagraphFormat();
					if (format.isSet(1160)) {
						result = format.getLeftIndent();
						break;
					}
					// Not set, check base style
					style = current.getBaseStyle();
					current = style;
				}
			}
		}
		else {
			result = paraFormat.getLeftIndent();
		}
		return result;
	}

	private boolean isBookmarkNonEmpty(String bookmarkName) {
		boolean result = false;
		String rangeText = defaultText;
		String[] rangeTextHolder = { rangeText };
		result = extractRangeText(bookmarkName, false, rangeTextHolder);
		rangeText = rangeTextHolder[0];
		PathSegments segments = getTextSplitter().split(rangeText);
		if (result && segments.size() == 1
				&& segments.get(segments.size() - 1).start() + segments.get(segments.size() - 1).length()
						== rangeText.length()) {
			return false;
		}
		if (StringUtils.equalsNullable(rangeText, currentParagraph.getText())) {
			result = false;
		}
		return result;
	}

	private String getTextScaleStyle(CharacterFormat format) {
		String style = "";
		if (format.getDocument().getDefaultCharacterFormat() != null) {
			if (format.getDocument().getDefaultCharacterFormat().isSet(290)) {
				style = LiteralTable.get("") + NumberFormatter2.toPercent(
					format.getDocument().getDefaultCharacterFormat().getTextScale()) + StringPool.get("");
			}
		}
		if (currentParagraph != null) {
			if (currentParagraph.getParagraphStyle() != null) {
				if (currentParagraph.getParagraphStyle().getCharacterFormat()
						.isSet(290)) {
					style = LiteralTable.get("") + NumberFormatter2.toPercent(currentParagraph
						.getParagraphStyle().getCharacterFormat().getTextScale()) + StringPool.get("");
				}
			}
		}
		if (format.getCharacterStyle() != null) {
			if (format.getCharacterStyle().getCharacterFormat().isSet(290)) {
				style = LiteralTable.get("") + NumberFormatter2.toPercent(
					format.getCharacterStyle().getCharacterFormat().getTextScale()) + StringPool.get("");
			}
		}
		if (format.isSet(290)) {
			if (format.getTextScale() > 0) {
				style = LiteralTable.get("") + NumberFormatter2.toPercent(format.getTextScale())
						+ StringPool.get("");
			}
		}
		return style;
	}

	private String buildListParagraphStyle(ListFormat listFormat, Paragraph para, String style) {
		String bulletStyle = null;
		if (StringUtils.isEmpty(para.getText()) && !(para.getOwner() instanceof TableCell)) {
			this.currentListLevel = -1;
		}
		else {
			int tempNum = 0;
			if (listFormat != null && listFormat.getCurrentListLevel() != null) {
				if (listFormat.getCurrentListLevel().getPatternType() != ListPatternType.Bullet) {
					tempNum = getListItemNumber(listFormat);
				}
			}
			setBulletText(listFormat, tempNum, para);
		}
		if (hasBullet || StringUtils.isEmpty(para.getText())) {
			writer.beginElement("");
		}
		else {
			writer.beginElement("");
		}
		style = buildParagraphStyle(para, para.getFormat(), true, listFormat);
		if (bulletStyle != null) {
			style = mergeCssStyle(bulletStyle, style);
		}
		return style;
	}

	public boolean isExportFootnotes() {
		return exportFootnotes;
	}

}
