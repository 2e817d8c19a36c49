/*
 * Turns a Document into HTML markup and CSS text: paragraphs, list bullets and numbers, borders,
 * fonts, text scale, comments, bookmarks, math images and the page header. The class is abstract;
 * subclasses supply the CSS formatting hooks, and the shared code here combines them. Markup goes
 * out through the writer field, while the style helpers build CSS strings in StringBuilders and
 * return them. Much state is shared across calls, such as currentParagraph, currentListLevel,
 * hasBullet, bulletText and the comment maps. Callers must set the current paragraph before the
 * style, bullet and bookmark helpers run, and handle paragraphs one at a time in document order.
 * Formatting is resolved from document defaults through styles to direct formatting, and later
 * sources override earlier ones.
 */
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
import com.zennonex.com.spire.doc.ShapeVerticalAlignment;
import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.documents.HorizontalAlignment;
import com.zennonex.com.spire.doc.documents.ListLevel;
import com.zennonex.com.spire.doc.documents.ListType;
import com.zennonex.com.spire.doc.documents.TabJustification;
import com.zennonex.com.spire.doc.documents.VerticalAlignment;
import com.zennonex.com.spire.doc.fields.omath.OfficeMath;

/**
 * Renders a {@link Document} to HTML text.
 */
public abstract class HtmlDocumentExporter {

	String basePath = "";

	private int position;

	HtmlWriter writer;

	boolean inBody;

	String fieldStart;

	boolean inHyperlink;

	ByteArrayStream context;

	List<String> openBookmarks;

	boolean inHiddenField;

	boolean hasBullet;

	boolean inField;

	String[] bookmarkNames;

	Dictionary<Comment, String> commentCids;

	private static final String defaultText = "";

	int idCounter;

	boolean inFooter;

	boolean embedImages;

	Dictionary<Integer, Footnote> footnotes;

	String bulletText;

	boolean inList;

	List<Integer> commentIds;

	Dictionary<Integer, Footnote> endnotes;

	/**
	 * Current list level of the paragraph being written. The value -1 means no open list item:
	 * setBulletText does nothing then, and closeParagraph writes an end tag only when the value is
	 * 0 or more.
	 */
	int currentListLevel;

	boolean emptyParagraphWritten;

	private static final CssValue topCssValue = new CssValue("top", "", "", "");

	private static final char rightGuillemet = '\u00bb';

	boolean inFieldResult;

	FieldMark currentFieldMark;

	int sectionIndex;

	boolean inCommentSentence;

	Paragraph currentParagraph;

	String currentStyle;

	private static Dictionary<ImageFormat, String> imageMimeTypes = null;

	private int spanIndex;

	static Object imageMimeTypesLock = new Object();

	ParagraphStyle defaultParagraphStyle;

	Document document;

	String bookmarkName;

	private boolean exportComments;

	boolean exportFootnotes;

	boolean atParagraphStart;

	private int depth = 0;

	String imageBaseUrl;

	private String bookmarkEndName;

	private static final char unitSeparator = '\u001f';

	boolean bookmarkOpen;

	private static final char recordSeparator = '\u001e';

	boolean ePubMode;

	private boolean bodyAdded;

	/**
	 * Stack of flags for nested fields; it is created empty by the constructor.
	 */
	Stack<Boolean> fieldStack;

	private TextSplitter textSplitter;

	/**
	 * Creates the splitter on first use and returns the same instance on every later call;
	 * isBookmarkNonEmpty reaches it only through this getter.
	 */
	TextSplitter getTextSplitter() {
		if (textSplitter == null) {
			textSplitter = new TextSplitter();
		}
		return textSplitter;
	}

	private static final char leftGuillemet = '\u00ab';

	/**
	 * Created with the exporter rather than lazily, so it is never null.
	 */
	Dictionary<String, String> attributeMap = new Dictionary<String, String>();

	private boolean renderBullet;

	/**
	 * Stack of flags for nested spans; it is created empty by the constructor.
	 */
	Stack<Boolean> spanStack;

	private ExportContext exportContext;

	private Dictionary<String, StyleInfo> styleInfos;

	private Dictionary<String, String> styleClassNames;

	Dictionary<String, Dictionary<Integer, Integer>> listCounters;

	/**
	 * Maps a comment id to its stored values. writeCommentData reads indexes 0 to 4, so each array
	 * it reaches needs at least five entries.
	 */
	Dictionary<Integer, String[]> commentData;

	public void setExportComments(boolean value) {
		this.exportComments = value;
	}

	/**
	 * Blends one 0-255 colour channel, with percent on a 0-100 scale. Most branches equal back +
	 * (fore - back) * percent / 100, with each product rounded on its own. For example, fore 200,
	 * back 100 and 40 percent give 100 + 80 - 40 = 140. When both values are 0, the back value
	 * counts as 255: 25 percent gives round(255 * 0.75) = 191. When both are 255, the result is
	 * 255.
	 */
	int blendColor(int foreColorValue, int backColorValue, float percent, boolean isForeColorEmpty,
			boolean isBackColorEmpty) {
		int result = 0;
		// A zero fore value fades the back value toward 0 by the percent.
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

	/**
	 * Joins the three subclass fragments in a fixed order: font size, then other character CSS,
	 * then font family. appendNullable lets any fragment be null without breaking the result.
	 */
	private String buildCharacterStyle(CharacterFormat format, boolean isFormatRevision) {
		StringBuilder output = new StringBuilder();
		// Build the output
		TextBuffer.appendNullable(output, buildFontSizeStyle(format, isFormatRevision));
		TextBuffer.appendNullable(output, buildCharacterStyleCss(format, isFormatRevision));
		TextBuffer.appendNullable(output, buildFontStyle(format, isFormatRevision));
		return output.toString();
	}

	/**
	 * Returns false at once when the base border is None and still default. Otherwise it returns
	 * true only when the new border is None or Single, the base is not None, and the type or the
	 * line width differs. Colour changes alone never count.
	 */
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

	/**
	 * Picks one of two prefixing rules by testing a lowercased system property. It adds a
	 * separator taken from another property only when the path fails that rule's check. The
	 * changed path is written back into the document's HTML export options, so later image writes
	 * see it.
	 */
	void fixImagesPath(Document doc) {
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

	/**
	 * Maps outline levels Level_1 to Level_9 onto 0 to 8. Any other outline level, such as body
	 * text, gives -1, which callers can read as "not a heading".
	 */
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

	/**
	 * Writes only the border parts that are marked as set, with flags 2 for style, 3 for width and
	 * 1 for colour. Unset parts are left out rather than written with defaults.
	 */
	String buildBorderStyle(Border border) {
		StringBuilder output = new StringBuilder();
		TextBuffer.appendNullable(output, StringPool.get(""));
		if (border.isSet(2)) {
			TextBuffer.appendNullable(output, borderStyleToCss(border.getBorderType()) + " ");
		}
		if (border.isSet(3)) {
			// Converts points to pixels by dividing by 0.75 and rounds to two decimals. For
			// example, 1.5pt becomes 2.0 and 0.5pt becomes 0.67.
			TextBuffer.appendNullable(output, MathHelper.roundTo(border.getLineWidth() / 0.75f, 2) + LiteralTable.get(""));
		}
		if (border.isSet(1)) {
			TextBuffer.appendNullable(output, colorToHex(border.getColor()) + " ");
		}
		TextBuffer.appendNullable(output, "");
		return output.toString();
	}

	/**
	 * Maps the five named text box line styles onto paragraph border styles; every other value
	 * becomes None, so no border is drawn.
	 */
	BorderStyle toBorderStyle(TextBoxLineStyle lineStyle) {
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

	/**
	 * Looks for a bookmark in the current paragraph whose text matches the text of the given
	 * comment. The first pass records item indexes for bookmark starts and ends and for this
	 * comment's start and end marks. If a mark appears twice, the later one wins. If a mark is
	 * missing, its index stays 0.
	 */
	String findBookmarkForComment(int commentId) {
		String bookmarkName = null;
		ParagraphItemCollection items = currentParagraph.getItems();
		// Map of bookmark name to [startIndex, endIndex]
		Dictionary<String, Integer[]> bookmarkRanges = new Dictionary<String, Integer[]>();
		int commentStartIndex = 0;
		int commentEndIndex = 0;

		for (int i = 0; i < items.getCount(); i++) {
			if (items.get(i) instanceof BookmarkStart) {
				BookmarkStart bookmarkStart = Casts.cast(items.get(i), BookmarkStart.class);
				// The end index starts at -1 and is filled in when the matching BookmarkEnd turns
				// up later in the same paragraph.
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

		// Finds the document comment with this id. If none matches, comment stays null and the
		// commentCids check below uses null as the key.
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
		// Returns the first bookmark whose text equals the comment's text and that either ends
		// exactly two items after the comment end mark or belongs to a comment not yet in
		// commentCids. Otherwise it returns null.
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

	/**
	 * Writes the head section and title, then the document styles, but only when the export
	 * options ask for them. The styles are written inline when the sheet type is Internal or no
	 * CSS file name is given. Otherwise a link formatted with cssFileName is written.
	 */
	void writeHeader(Document doc, String cssFileName) {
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
				// When images are embedded, the stylesheet text is also written into an in-memory
				// stream kept in context, so the caller can keep the CSS alongside the images
				// rather than on disk.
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

	/**
	 * Blocks spacing only when the spacing flag is true and the format's owner sits directly in a
	 * TableCell. Every other case is allowed, including a null owner.
	 */
	private boolean isSpacingAllowed(ParagraphFormat format, boolean spacing) {
		if (format.getOwner() != null && format.getOwner().getOwner() instanceof TableCell) {
			if (spacing) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Does nothing unless a list level is active, that is, currentListLevel is 0 or more. For a
	 * bullet pattern with a non-empty bullet character, it uses the character as is, unless the
	 * level's lowercased font name equals either of two names. For every other level it asks the
	 * document for the rendered list-level text. Both paths set hasBullet to true.
	 */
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
				// bulletText is left as it was when the level is missing or its name is empty.
				if (listFormat.getCurrentListLevel() != null
						&& !"".equals(listFormat.getCurrentListLevel().getName())) {
					this.bulletText = para.getDocument().getListLevelText(para, listFormat,
						listFormat.getCurrentListLevel());
				}
			}
		}
	}

	/**
	 * Trims the name, lets the subclass sanitize it, then drops the first character when the name
	 * starts with the checked prefix. The name must be non-null.
	 */
	String toCssIdentifier(String name) {
		name = StringUtils.trim(name);
		name = sanitizeIdentifier(name);
		if (name.startsWith("")) {
			name = StringUtils.removeRange(name, 0, 1);
		}
		return name;
	}

	void writeText(String text) {
		// The buffer is sized at 1.75 times the input length, leaving room for the replacements to
		// grow the text.
		TextBuffer output = new TextBuffer(text, (int) (text.length() * 1.75));
		output = TextBuffer.replaceAll(output, StringPool.get(""), LiteralTable.get(""));
		output = TextBuffer.replaceAll(output, "\t",
			StringPool.get(""));
		output = TextBuffer.replaceAll(output, "", LiteralTable.get(""));
		output = TextBuffer.replaceAll(output, "", StringPool.get(""));
		// Replaces the record separator and unit separator control characters, which would
		// otherwise reach the HTML output unchanged.
		output = TextBuffer.replaceAll(output, Character.toString(recordSeparator), LiteralTable.get(""));
		output = TextBuffer.replaceAll(output, Character.toString(unitSeparator), StringPool.get(""));
		text = output.toString();

		// Check for leading spaces
		if (text.length() > StringUtils.trimStartChars(text, ' ').length()) {
			// When the non-breaking option is off, only the leading run is converted, so
			// indentation survives while later spaces can still wrap. For example, "   ab" becomes
			// three replacement strings followed by "ab".
			if (!document.getHtmlExportOptions().isNonBreakingSpaces()) {
				// Replace initial spaces with &nbsp
				int initialSpaceWidth = text.length() - StringUtils.trimStartChars(text, ' ').length();
				String initialSpaces = text.substring(0, initialSpaceWidth);
				initialSpaces = initialSpaces.replace(" ", LiteralTable.get(""));
				text = initialSpaces + text.substring(initialSpaceWidth);
			}
		}
		// With the option on, every remaining space is replaced, not just the leading ones.
		if (document.getHtmlExportOptions().isNonBreakingSpaces()) {
			text = text.replace(" ", StringPool.get(""));
		}
		writer.writeRaw(text);
	}

	/**
	 * With a paragraph, its own left indent (flag 1160) wins. Otherwise it walks the style and its
	 * base styles and uses the first one that sets the flag. The result is 0 if none does. Without
	 * a paragraph, it reads paraFormat directly.
	 */
	float getLeftIndent2(Paragraph para, ParagraphFormat paraFormat) {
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

	/**
	 * Uses a one-element array so extractRangeText can hand back the bookmark text next to its
	 * boolean result.
	 */
	boolean isBookmarkNonEmpty(String bookmarkName) {
		boolean result = false;
		String rangeText = defaultText;
		String[] rangeTextHolder = { rangeText };
		result = extractRangeText(bookmarkName, false, rangeTextHolder);
		rangeText = rangeTextHolder[0];
		PathSegments segments = getTextSplitter().split(rangeText);
		// A successful extraction whose text splits into exactly one segment reaching the end of
		// the text is treated as empty, so the result is false.
		if (result && segments.size() == 1
				&& segments.get(segments.size() - 1).start() + segments.get(segments.size() - 1).length()
						== rangeText.length()) {
			return false;
		}
		// A bookmark covering exactly the whole current paragraph text also counts as not
		// non-empty, so callers treat it like an empty range.
		if (StringUtils.equalsNullable(rangeText, currentParagraph.getText())) {
			result = false;
		}
		return result;
	}

	/**
	 * Checks four sources in rising order of precedence: document default, current paragraph
	 * style, character style, then direct format. Each later set value (flag 290) replaces the
	 * earlier string. For example, a default of 90 and a direct value of 120 give 120 percent. A
	 * direct value counts only when it is above 0.
	 */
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

	/**
	 * An empty paragraph outside a table cell leaves list mode by setting currentListLevel to -1,
	 * so setBulletText skips it. Otherwise, non-bullet levels get their number first. This moves
	 * the list counters forward, so it must run exactly once per paragraph. The element tag
	 * depends on hasBullet or empty text, and the CSS comes from the four-argument
	 * buildParagraphStyle with the list flag set.
	 */
	String buildListParagraphStyle(ListFormat listFormat, Paragraph para, String style) {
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

    private boolean inForm;
    private boolean inSdt;
    int level;
    private boolean inParagraph;
    private boolean eBookMode;
    private HtmlRevisionExporter revisionExporter;
    ExportContext cssBuilder;

    /// <summary>
    /// Writes the stored data of a comment as attributes of a new element.
    /// </summary>
    void writeCommentData(int commentId) {
        // Writes nothing for ids with no stored data. The fifth value is optional and is written
        // only when it is non-empty.
        if (commentData.containsKey(commentId)) {
            writer.startElement("");
            writer.writeAttribute(StringDecoder.decode(""), "");
            writer.writeAttribute(TextDecoder.decode(""), commentData.get_Item(commentId)[0]);
            writer.writeAttribute(StringDecoder.decode(""), commentData.get_Item(commentId)[1]);
            writer.writeAttribute(TextDecoder.decode(""), commentData.get_Item(commentId)[2]);
            writer.writeAttribute(StringDecoder.decode(""), commentData.get_Item(commentId)[3]);
            if (!StringChecks.isNullOrEmpty(commentData.get_Item(commentId)[4])) {
                writer.writeAttribute(TextDecoder.decode(""), commentData.get_Item(commentId)[4]);
            }
        }
    }

    /// <summary>
    /// Renders the math object to a bitmap and writes it as an image.
    /// </summary>
    void writeMathImage(OfficeMath math) {
        // Rendering must come before reading the layout size, because the size comes from the
        // layout the render produces.
        MathRenderer render = new MathRenderer();
        math.setRendered(render.render(math));
        Rectangle3 rect = math.getLayoutInfo().size;
        //convert point to pixel
        int width = (int) (rect.getWidth() * 96.0F / 72.0F) + 3;
        int height = (int) (rect.getHeight() * 96.0F / 72.0F) + 3;
        Bitmap bitmap;
        // The math is drawn into the new bitmap before it is handed to writeImage.
        math.setImage(Graphics.fromBitmap(bitmap = new Bitmap(width, height)), false);
        writeImage(bitmap);
    }

    /**
     * Starts with no open list (-1), no field, hyperlink or paragraph context, and footnote export
     * on. It creates the comment, bookmark and stack collections so later calls can add to them
     * without null checks.
     */
    public HtmlDocumentExporter() {
        currentListLevel = -1;
        inFieldResult = false;
        currentFieldMark = null;
        inHyperlink = false;
        inSdt = false;
        inParagraph = false;
        inForm = false;
        currentParagraph = null;
        exportFootnotes = true;
        spanStack = new Stack<>();
        inFooter = false;
        ePubMode = false;
        eBookMode = false;
        revisionExporter = null;
        level = -1;
        commentCids = new Dictionary<Comment, String>();
        commentData = new Dictionary<>();
        commentIds = new List<Integer>();
        cssBuilder = new ExportContext();
        openBookmarks = new List<String>();
        inHiddenField = false;
        fieldStack = new Stack<>();
    }


    /// <summary>
    /// Get the list item number.
    /// </summary>
    /// <param name="listFormat">List format object.</param>
    /// <returns>The corresponding list number value.</returns>
    int getListItemNumber(ListFormat listFormat) {
        // Restart numbering resets all counters (true). Without restart, only a top-level item
        // (level number 0) resets, with the narrower false mode. In both cases nextListNumber then
        // supplies the number. Each call changes the counters.
        int number = 0;
        if (listFormat.isRestartNumbering()) {
            resetListCounters(listFormat, true);
        } else {
            if (listFormat.getListLevelNumber() == 0) {
                resetListCounters(listFormat, false);
            }
        }
        number = nextListNumber(listFormat);
        return number;
    }

    /// <summary>
    /// Append the border CSS where a border differs from its parent or is empty.
    /// </summary>
    /// <param name="direction">The border direction.</param>
    /// <param name="multiLevelBorders">The border.</param>
    /// <param name="parentBorders">The parent border.</param>
    /// <param name="sb">String builder.</param>
    void appendBorderChange(String direction, Border multiLevelBorders, Border parentBorders, StringBuilder sb) {
        // Compares object identity, not value. A different parent border is written only when
        // isBorderChanged reports a change. When both are the same instance, reset declarations
        // are written for a None type (unless it is a frame border), a zero width, or no colour,
        // and each can be written on its own.
        if (parentBorders != multiLevelBorders) {
            if (isBorderChanged(parentBorders, multiLevelBorders)) {
                appendBorderCss(direction, parentBorders, sb, true);
            }
        } else {
            if (multiLevelBorders.getBorderType() == BorderStyle.None && !multiLevelBorders.isFrame()) {
                TextAppender.appendNullable(sb, StringDecoder.decode("") + direction + TextDecoder.decode(""));
            }
            if (multiLevelBorders.getLineWidth() == 0) {
                TextAppender.appendNullable(sb, StringDecoder.decode("") + direction + TextDecoder.decode(""));

            }
            if (multiLevelBorders.getColor() == Color.NONE) {
                TextAppender.appendNullable(sb, StringDecoder.decode("") + direction + TextDecoder.decode(""));
            }
        }
    }

    /**
     * Higher drawing order gives a lower z-index. For example, order 5 gives 2147483647 - 5 =
     * 2147483642. Orders above Integer.MAX_VALUE are clamped to Integer.MAX_VALUE.
     */
    int toZIndex(long order) {
        if (order > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return Integer.MAX_VALUE - (int) order;
    }

    /// <summary>
    /// Get the footnote dictionary, creating it on first use.
    /// </summary>
    /// <returns></returns>
    Dictionary<Integer, Footnote> getFootnotes2() {
        // Creates the map held in the endnotes field on the first call and returns that same
        // instance afterwards.
        if (endnotes == null) {
            endnotes = new Dictionary<Integer, Footnote>();
        }
        return endnotes;
    }

    /// <summary>
    /// Append the cell Borders.
    /// </summary>
    /// <param name="cell">Table cell.</param>
    /// <param name="sb">String builder.</param>
    void appendCellBorders(TableCell cell, StringBuilder sb) {
        Borders borders = null;
        // Borders come from the subclass. Nothing is written when they are null or marked
        // NoBorder. Otherwise each side is written only when its type is not None, in the order
        // top, left, right, bottom.
        if ((borders = computeCellBorders(cell)) != null && !borders.getNoBorder()) {
            // Top border.
            if (borders.getTop().getBorderType() != BorderStyle.None) {
                writeBorderStyle(borders.getTop(), sb, "top");
            }
            // Left border.
            if (borders.getLeft().getBorderType() != BorderStyle.None) {
                writeBorderStyle(borders.getLeft(), sb, "");
            }
            // Right border.
            if (borders.getRight().getBorderType() != BorderStyle.None) {
                writeBorderStyle(borders.getRight(), sb, "");
            }
            // Bottom border.
            if (borders.getBottom().getBorderType() != BorderStyle.None) {
                writeBorderStyle(borders.getBottom(), sb, "");
            }
        }

    }

    /// <summary>
    /// Build the CSS style of [Table] Borders
    /// </summary>
    /// <param name="borders">The table Borders.</param>
    /// <param name="sb">String builder.</param>
    /// <param name="isTable">This Borders is table or not.</param>
    String buildBorders(Borders borders, StringBuilder sb, boolean isTable) {
        // Adds the four sides to the builder the caller passed in, so the returned string also
        // holds whatever the builder already contained.
        appendBorderCss("top", borders.getTop(), sb, isTable);
        appendBorderCss("", borders.getLeft(), sb, isTable);
        appendBorderCss("", borders.getRight(), sb, isTable);
        appendBorderCss("", borders.getBottom(), sb, isTable);
        return sb.toString();
    }


    /// <summary>
    /// Build the CSS style of Paragraph
    /// </summary>
    /// <param name="format">The format of paragraph.</param>
    /// <param name="isList">Whether it is inside the list.</param>
    /// <param name="isListCustom">Whether the list is written as a plain paragraph.</param>
    /// <returns>The style string.</returns>
    String buildParagraphStyle(Paragraph para, ParagraphFormat
            format, boolean isList, boolean isListCustom, ListFormat listFormat) {
        StringBuilder sb = new StringBuilder();
        // Builds the declarations in a fixed order: alignment, keep-lines, keep-with-next, page
        // break, background, line height and spacing. Then come indents, direction,
        // empty-paragraph height and borders. Each of the three boolean properties always writes
        // one of two declarations.
        TextAppender.appendNullable(sb, StringDecoder.decode("") + HorizontalAlignment.ToString(format.getHorizontalAlignment()).toLowerCase() + "");

        if (format.getKeepLines()) {
            //It is used to indicate whether all the lines of a source paragraph are to be kept on the same page.
            TextAppender.appendNullable(sb, TextDecoder.decode(""));
        } else {
            TextAppender.appendNullable(sb, StringDecoder.decode(""));
        }
        if (format.getKeepFollow()) {
            //It is used to indicate whether a page break is allowed between a source paragraph and the following paragraph.
            TextAppender.appendNullable(sb, TextDecoder.decode(""));
        } else {
            TextAppender.appendNullable(sb, StringDecoder.decode(""));
        }
        if (format.getPageBreakBefore()) {
            TextAppender.appendNullable(sb, TextDecoder.decode(""));
        } else {
            TextAppender.appendNullable(sb, StringDecoder.decode(""));
        }


        // Background is written only for a real colour; AUTO means no declaration.
        if (format.getBackColor() != ColorValue.AUTO) {
            TextAppender.appendNullable(sb, TextDecoder.decode("") + colorToHex(format.getBackColor()) + "");
        }
        TextAppender.appendNullable(sb, buildLineHeightCss(format, para));
        TextAppender.appendNullable(sb, StringDecoder.decode("") + NumberFormatter2.formatNumber(format.getBeforeSpacing()) + TextDecoder.decode(""));
        TextAppender.appendNullable(sb, StringDecoder.decode("") + NumberFormatter2.formatNumber(format.getAfterSpacing()) + TextDecoder.decode(""));
        if (isList && !isListCustom) {
            // The start margin is left indent plus first-line indent. For example, 36 and -18 give
            // 18.
            float leftMargin = format.getLeftIndent() + format.getFirstLineIndent();
            ListLevel listLevel = null;
            // a list tab stop moves the margin relative to the tab position
            if (leftMargin > 0 && format.getTabs().getCount() > 0 && format.getTabs().get(0).getJustification() == TabJustification.List) {
                // With a list tab at 36 and a margin of 18, the margin becomes 36 - 18 = 18.
                leftMargin = format.getTabs().get(0).getPosition() - leftMargin;
            }
            if (format.getOwner() instanceof Paragraph) {
                if (listFormat != null) {
                    listLevel = listFormat.getCurrentListLevel();
                }
                // A missing level, or a level whose text position and number position add up to 0,
                // sets the margin to 0. Numbered lists use that sum. Bulleted lists use the
                // absolute gap between the margin and the text position.
                if (listLevel != null && (listLevel.getTextPosition() + listLevel.getNumberPosition() == 0) || listLevel == null) {
                    leftMargin = 0;
                } else if (listLevel != null && (TypeHelper.castTo(format.getOwner(), Paragraph.class)).getListFormat().getListType() == ListType.Numbered) {
                    leftMargin = listLevel.getTextPosition() + listLevel.getNumberPosition();
                } else if (listLevel != null && (TypeHelper.castTo(format.getOwner(), Paragraph.class)).getListFormat().getListType() == ListType.Bulleted) {
                    leftMargin = Math.abs(leftMargin - listLevel.getTextPosition());
                } else {
                    if (listLevel != null) {
                        leftMargin = listLevel.getTextPosition() + listLevel.getNumberPosition();
                    }
                }
            }

            TextAppender.appendNullable(sb, StringDecoder.decode("") + NumberFormatter2.formatNumber(leftMargin) + TextDecoder.decode(""));
            TextAppender.appendNullable(sb, StringDecoder.decode(""));
        } else if (isList && isListCustom) {
            float leftMargin = format.getLeftIndent() + format.getFirstLineIndent();
            float textIndent = 0;
            if (format.getOwner() instanceof Paragraph) {
                // In the custom list path the level must exist when the owner is a Paragraph. The
                // text position becomes the margin and the number position becomes the text
                // indent.
                ListLevel listLevel =
                        (TypeHelper.castTo(format.getOwner(), Paragraph.class)).getListFormat().getCurrentListLevel();
                leftMargin = listLevel.getTextPosition();
                textIndent = listLevel.getNumberPosition();
            }

            TextAppender.appendNullable(sb, TextDecoder.decode("") + NumberFormatter2.formatNumber(leftMargin) + StringDecoder.decode(""));
            TextAppender.appendNullable(sb, TextDecoder.decode("") + NumberFormatter2.formatNumber(textIndent) + StringDecoder.decode(""));
        } else {
            // Outside lists, the left indent is written only when positive. The first-line indent
            // is written whenever flag 1170 is present, so negative hanging indents are kept.
            if (format.getLeftIndent() > 0) {
                TextAppender.appendNullable(sb, TextDecoder.decode("") + NumberFormatter2.formatNumber(format.getLeftIndent()) + StringDecoder.decode(""));
            }
            if (format.hasProperty(1170)) {
                TextAppender.appendNullable(sb, TextDecoder.decode("") + NumberFormatter2.formatNumber(format.getFirstLineIndent()) + StringDecoder.decode(""));
            }
        }
        if (format.getRightIndent() > 0) {
            TextAppender.appendNullable(sb, TextDecoder.decode("") +
                    NumberFormatter2.formatNumber(format.getRightIndent()) + StringDecoder.decode(""));
        }

        if (format.isBidi() || format.hasProperty(1560)) {
            // Bidi gives rtl; when only flag 1560 is present, the direction value is an empty
            // string.
            String direction = format.isBidi() ? "rtl" : "";
            StringBuilderUtil.appendFormatTo(sb, TextDecoder.decode(""), direction);
        }
        //for a blank paragraph, reserve space by the break character's font size
        if (para != null && para.getItems().getCount() == 0) {
            StringBuilderUtil.appendFormatTo(sb, StringDecoder.decode(""), para.getBreakCharacterFormat().getFontSize());
        }

        // The table-border flag is always passed as true here, and the returned string holds every
        // declaration built above.
        return buildBorders(format.getBorders(), sb, true);
    }

    /// <summary>
    /// Get break class.
    /// </summary>
    /// <param name="imgFmt">Image format.</param>
    /// <returns>String representing Break style.</returns>
    String getBreakClass(ImageFormat imgFmt) {
        // Identity comparison with the ImageFormat singletons: PNG, memory BMP and EMF share one
        // class, JPEG gets another, and any other format gets an empty string.
        String result = "";
        if (imgFmt == ImageFormat.getPng() || imgFmt == ImageFormat.getMemoryBmp() || imgFmt == ImageFormat.getEmf()) {
            result = "";
        } else if (imgFmt == ImageFormat.getJpeg()) {
            result = "";
        }
        return result;
    }

    /// <summary>
    /// Get Effective ListFormat from Para.
    /// </summary>
    /// <param name="para"></param>
    /// <returns></returns>
    ListFormat getEffectiveListFormat(Paragraph para) {
        // A list applied directly on the paragraph wins; otherwise the list that comes from its
        // style is used.
        if (para.getListFormat().isListApplied()) {
            return para.getListFormat();
        } else {
            return para.getListFormatForApplyStyle();
        }
    }

    /// <summary>
    /// Build the font family style
    /// </summary>
    /// <param name="format">CharacterFormat object.</param>
    /// <returns>Font style</returns>
    String buildFontStyle(CharacterFormat cf, boolean isFormatRevision) {
        StringBuilder fontName = new StringBuilder();
        FontNameAndLanguage info = new FontNameAndLanguage();

        // For a revision, only the format itself counts. Otherwise, sources run from lowest to
        // highest precedence: document default, then the paragraph style chain or the default
        // paragraph style, then the base style, and finally the format itself.
        if (!isFormatRevision) {
            if (cf.getDocument().getDefaultCharacterFormat() != null) {
                info = getFontAndLanguage(cf.getDocument().getDefaultCharacterFormat(), info);
            }

            if (currentParagraph != null && currentParagraph.getStyle() != null) {
                // The style chain starts from fresh info and walks based-on styles until the info
                // is complete. If it never becomes complete, the chain's partial results are
                // dropped and the document default info is restored.
                FontNameAndLanguage tempInfo = info;
                info = new FontNameAndLanguage();

                ParagraphStyle style = TypeHelper.castTo(currentParagraph.getStyle(), ParagraphStyle.class);
                ParagraphStyle tempStyle = style;
                while (style != null) {
                    info = getFontAndLanguage(tempStyle.getCharacterFormat(), info);
                    if (info.isComplete()) {
                        break;
                    }
                    style = tempStyle.getBasedOnStyle();
                    tempStyle = style;
                }
                if (!info.isComplete()) {
                    info = tempInfo;
                }
            } else if (defaultParagraphStyle != null) {
                info = getFontAndLanguage(defaultParagraphStyle.getCharacterFormat(), info);
            }

            if (cf.getBaseStyle() != null) {
                info = getFontAndLanguage(cf.getBaseStyle().getCharacterFormat(), info);
            }
        }

        if (cf != null) {
            info = getFontAndLanguage(cf, info);
        }

        // The symbol check decides whether the primary family skips the plain font name.
        String fontFaceStr = buildFontFamilies(info, containsSymbolChar(cf));

        return fontFaceStr;
    }

    /// <summary>
    /// Returns the style string of the most specific character format.
    /// </summary>
    /// <param name="format">CharacterFormat object.</param>
    /// <returns>Style string</returns>
    private String getFontName2(CharacterFormat format) {
        // Calls the decoration builder on each source in turn, from document default to the format
        // itself. The last call, on the format, is unconditional, so it decides the returned
        // string.
        String strFontName = "";
        if (format.getDocument().getDefaultCharacterFormat() != null) {
            strFontName = buildTextDecoration(format.getDocument().getDefaultCharacterFormat());
        }

        if (defaultParagraphStyle != null) {
            strFontName = buildTextDecoration(defaultParagraphStyle.getCharacterFormat());
        }

        if (currentParagraph != null && currentParagraph.getStyle() != null) {
            strFontName = buildTextDecoration(currentParagraph.getStyle().getCharacterFormat());
        }

        if (format.getBaseStyle() != null) {
            strFontName = buildTextDecoration(format.getBaseStyle().getCharacterFormat());
        }
        strFontName = buildTextDecoration(format);

        return strFontName;
    }

    /// <summary>
    /// The [ShapeVerticalAlignment] to the [VerticalAlignment]
    /// </summary>
    /// <param name="alig">ShapeVerticalAlignment</param>
    /// <returns>VerticalAlignment</returns>
    VerticalAlignment toVerticalAlignment(ShapeVerticalAlignment alig) {
        // Center maps to Middle and Bottom to Bottom; any other value, including Top, maps to Top.
        switch (alig) {
            case Center:
                return VerticalAlignment.Middle;
            case Bottom:
                return VerticalAlignment.Bottom;
            default:
                return VerticalAlignment.Top;
        }
    }

    /**
     * Closes the element and writes CRLF only for an open list item. It then resets the level to
     * -1, so a second call writes nothing.
     */
    void closeParagraph(int nextListItemLevel) {
        if (currentListLevel >= 0) {
            writer.endElement();
            writer.write("\r\n");
        }
        currentListLevel = -1;
    }

    private String buildFontFamilies(FontNameAndLanguage info, boolean hasFarEastChar) {
        StringBuilder builder = new StringBuilder();

        String str = "";
        // Chooses the primary family: the plain font name unless the flag is set, then the
        // far-east name, then the non-far-east name.
        if (StringChecks.isNullOrEmpty(info.fontName) == false && !hasFarEastChar) {
            str = info.fontName;
        } else if (StringChecks.isNullOrEmpty(info.fontNameFarEast) == false) {
            str = info.fontNameFarEast;
        } else if (StringChecks.isNullOrEmpty(info.fontNameNonFarEast) == false) {
            str = info.fontNameNonFarEast;
        }

        // The plain font name is forced back when nothing was chosen and the flag is set, or when
        // it equals either special value.
        if ((StringChecks.isNullOrEmpty(str) && hasFarEastChar) || "".equals(info.fontName)
                || TextDecoder.decode("").equals(info.fontName))
            str = info.fontName;

        // With inline styles this method returns an empty string; all family declarations are
        // written only for non-inline output.
        if (!isInlineStyles()) {
            if (!StringChecks.isNullOrEmpty(str))
                TextAppender.appendNullable(builder, StringDecoder.decode("") + str + "");
        }

        if (!isInlineStyles()) {
            // Extra families are added after the primary one in a fixed order: far-east,
            // non-far-east, bidi, symbol, fallback. Each is added only when non-empty.
            if (StringChecks.isNullOrEmpty(info.fontNameFarEast) == false) {
                TextAppender.appendNullable(builder, TextDecoder.decode("") + info.fontNameFarEast + "");
            }

            if (StringChecks.isNullOrEmpty(info.fontNameNonFarEast) == false) {
                TextAppender.appendNullable(builder, StringDecoder.decode("") + info.fontNameNonFarEast + "");
            }

            if (StringChecks.isNullOrEmpty(info.fontNameBidi) == false) {
                TextAppender.appendNullable(builder, TextDecoder.decode("") + info.fontNameBidi + "");
            }

            if (StringChecks.isNullOrEmpty(info.symbolFontName) == false) {
                TextAppender.appendNullable(builder, StringDecoder.decode("") + info.symbolFontName + "");
            }

            if (StringChecks.isNullOrEmpty(info.fallbackFontName) == false) {
                TextAppender.appendNullable(builder, TextDecoder.decode("") + info.fallbackFontName + "");
            }
        }

        return builder.toString();
    }

    // Defined by the exporter classes that extend this one.
    public abstract boolean isInlineStyles();
    abstract void appendBorderCss(String suffix, Border border, StringBuilder sb, boolean isTableBorder);
    abstract String borderStyleToCss(BorderStyle style);
    abstract String buildCharacterStyleCss(CharacterFormat format, boolean isFormatRevision);
    abstract String buildFontSizeStyle(CharacterFormat format, boolean isFormatRevision);
    abstract String buildLineHeightCss(ParagraphFormat format, Paragraph para);
    abstract String buildTextDecoration(CharacterFormat cf);
    abstract String colorToHex(Color color);
    abstract String colorToHex(ColorValue color);
    abstract Borders computeCellBorders(TableCell cell);
    abstract boolean containsSymbolChar(CharacterFormat characterFormat);
    /**
     * Must put the range text into bookmarkText[0]; isBookmarkNonEmpty reads it from there after
     * the call.
     */
    abstract boolean extractRangeText(String bookmarkName, boolean isComment, String[] bookmarkText);
    abstract String getTextBetween(Paragraph paragraph, int start, int end);
    abstract String mergeCssStyle(String currentStyle, String existingStyle);
    /**
     * getListItemNumber calls resetListCounters first when needed, then this method, so this
     * method must return the number after any reset.
     */
    abstract int nextListNumber(ListFormat format);
    abstract void resetListCounters(ListFormat listFormat, boolean includeAll);
    abstract String sanitizeIdentifier(String name);
    abstract void writeBorderStyle(Border cellBorder, StringBuilder sb, String suffix);
    abstract void writeImage(Bitmap objectImage);
    abstract String writeStyles(Document doc);
    /**
     * Overload used by buildListParagraphStyle, separate from the five-argument version above.
     */
    abstract String buildParagraphStyle(Paragraph paragraph, ParagraphFormat pf, boolean isListPara, ListFormat listFormat);
    abstract FontNameAndLanguage getFontAndLanguage(CharacterFormat format, FontNameAndLanguage htmlFontNameAndlang);
}
