package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.PageSetup;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.collections.ParagraphItemCollection;
import com.zennonex.com.spire.doc.documents.CellMerge;
import com.zennonex.com.spire.doc.documents.CommentMark;
import com.zennonex.com.spire.doc.documents.CommentMarkType;
import com.zennonex.com.spire.doc.documents.GridPitchType;
import com.zennonex.com.spire.doc.documents.ListPatternType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.ParagraphStyle;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.DocPicture;
import com.zennonex.com.spire.doc.fields.Footnote;
import com.zennonex.com.spire.doc.fields.MergeField;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.formatting.CellFormat;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import com.zennonex.com.spire.ms.System.DateTime;

import java.awt.Color;
import java.util.Iterator;

public class HtmlExporter
{
	private HtmlWriter writer;
	private boolean inFooter;
	private boolean emptyParagraphWritten;
	private Paragraph currentParagraph;
	private Dictionary<String, String> attributeMap;
	private Dictionary<Comment, String> commentCids;
	private List<Integer> commentIds;
	private List<String> openBookmarks;
	private boolean inCommentSentence;
	private int currentCommentId;
	private Dictionary<Integer, String[]> commentData;
	private boolean bookmarkOpen;
	private int idCounter;
	private Stack<Boolean> spanStack;
	private Dictionary<Integer, Footnote> footnotes;
	private Document document;
	private ParagraphStyle defaultParagraphStyle;
	private String buildLetterSpacing(CharacterFormat format)
	{
		String dleta = "";
		if (format.getDocument().getDefaultCharacterFormat() != null && format.getDocument().getDefaultCharacterFormat().hasProperty(150))
		{
			dleta = new StringBuilder(LiteralTable.literal("")).append(NumberFormatter.toText(format.getDocument().getDefaultCharacterFormat().getCharacterSpacing())).append(TextLiterals.literal("")).toString();
		}
		if (this.currentParagraph != null && this.currentParagraph.getParagraphStyle() != null 
				&& this.currentParagraph.getParagraphStyle().getCharacterFormat().hasProperty(150))
		{
			dleta = new StringBuilder(LiteralTable.literal("")).append(NumberFormatter.toText(this.currentParagraph.getParagraphStyle().getCharacterFormat().getCharacterSpacing())).append(TextLiterals.literal("")).toString();
		}
		if (format.getCharacterStyle() != null && format.getCharacterStyle().getCharacterFormat().hasProperty(150))
		{
			dleta = new StringBuilder(LiteralTable.literal("")).append(NumberFormatter.toText(format.getCharacterStyle().getCharacterFormat().getCharacterSpacing())).append(TextLiterals.literal("")).toString();
		}
		if (format.hasProperty(150) && format.getCharacterSpacing() > 0f)
		{
			dleta = new StringBuilder(LiteralTable.literal("")).append(NumberFormatter.toText(format.getCharacterSpacing())).append(TextLiterals.literal("")).toString();
		}
		return dleta.toString();
	}
	private void writeListLabel(ListPatternType listType, ListFormat listFormat)
	{
		String listLabel;
		if (listType != ListPatternType.Bullet)
		{
			switch (listType)
			{
			case Low_Letter:
				listLabel = "";
				break;
			case Up_Letter:
				listLabel = "";
				break;
			case Low_Roman:
				listLabel = "";
				break;
			case Up_Roman:
				listLabel = "";
				break;
			default:
				listLabel = "";
				break;
			}
		}
		else
		{
			switch (listFormat.getCurrentListLevel().getLevelIndex())
			{
			case 0:
				listLabel = "";
				break;
			case 1:
				listLabel = "";
				break;
			case 2:
				listLabel = "";
				break;
			case 3:
				listLabel = "";
				break;
			case 4:
				listLabel = "";
				break;
			case 5:
				listLabel = "";
				break;
			default:
				listLabel = "";
				break;
			}
		}
		writer.addAttribute("", listLabel);
	}
	private String colorToHex(HtmlColor color)
	{
		return Strings.defaultIfEmpty("", String.format(LiteralTable.literal(""), color.toRgb() & 0xFFFFFF)).toUpperCase();
	}
	private float getCellWidth(TableCell cell)
	{
		TableRow row = cell.getOwnerRow();
		int index = row.getCells().indexOf(cell);
		float width = cell.getWidth();
		// Adds the widths of the horizontally merged cells that follow.
		for (int i = index + 1; i < row.getCells().getCount() && row.getCells().get(i).getCellFormat().getHorizontalMerge() == CellMerge.Continue; ++i)
		{
			TableCell nextCell = row.getCells().get(i);
			width += nextCell.getWidth();
		}
		if (width > 0 && cell.getVerticalAlignment() != CellAlignment.NONE)
		{
			width = UnitConverter.getInstance().convertUnits(width, LayoutUnits.UNIT_POINTS);
		}
		return width;
	}
	private Dictionary<Integer, Footnote> getFootnotes()
	{
		if (this.footnotes == null)
		{
			this.footnotes = new Dictionary<Integer, Footnote>();
		}
		return this.footnotes;
	}
	private String buildPictureStyle(DocPicture pic)
	{
		StringBuilder pictureStyle;
		TextSegment.appendNullable(pictureStyle = new StringBuilder(), getPictureCss(pic));
		if (!pic.getBorders().getNoBorder())
		{
			TextSegment.appendNullable(pictureStyle, buildBorderStyle(pic.getBorders().getLeft()));
		}
		return pictureStyle.toString();
	}
	public boolean getSkipFormatting()
	{
		return inFooter;
	}
	private String buildPageStyle(Document doc)
	{
		StringBuilder style = new StringBuilder();
		if (doc != null && doc.getSections().getCount() > 0)
		{
			PageSetup setup = doc.getSections().get(0).getPageSetup();
			TextSegment.appendNullable(style, TextLiterals.literal("") + setup.getMargins().getTop() + LiteralTable.literal(""));
			TextSegment.appendNullable(style, TextLiterals.literal("") + setup.getMargins().getBottom() + LiteralTable.literal(""));
			if (setup.getLinePitch() > 0f && setup.getGridType() != GridPitchType.No_Grid.getValue())
			{
				TextSegment.appendNullable(style, TextLiterals.literal(""));
				switch (setup.getGridType())
				{
				case 1:
				{
					TextSegment.appendNullable(style, TextLiterals.literal(""));
					break;
				}
				case 2:
				{
					TextSegment.appendNullable(style, LiteralTable.literal(""));
					break;
				}
				case 3:
				{
					TextSegment.appendNullable(style, LiteralTable.literal(""));
					break;
				}
				}
				TextSegment.appendNullable(style, TextLiterals.literal("") + setup.getLinePitch() + LiteralTable.literal(""));
			}
		}
		return style.toString();
	}
	public void setSkipFormatting(boolean value)
	{
		this.inFooter = value;
	}
	private void writeMergeField(MergeField mField)
	{
		TextRange textRange = new TextRange(mField.getDocument());
		String mFieldText = Strings.equalsNullable(mField.getText(), "") && !mField.isFieldCodeHidden() ? new StringBuilder(Character.toString('\u00ab')).append(mField.getFieldName()).append(Character.toString('\u00bb')).toString() : mField.getText();
		String[] lines;
		if ((lines = Strings.splitOnChar(mFieldText, '\r')).length > 1)
		{
			for (String line : lines)
			{
				textRange.setText(line);
				textRange.applyCharacterFormat(mField.getCharacterFormat());
				writeTextRange(textRange);
				writer.writeLine(TextLiterals.literal(""));
			}
		}
		else
		{
			textRange.setText(mFieldText);
			textRange.applyCharacterFormat(mField.getCharacterFormat());
			writeTextRange(textRange);
		}
	}
	private void writeRevisionInfo(String className, TextRange textRange)
	{
		boolean isInsertRevision;
		DateTime revisionDate;
		writer.startTag(className);
		writer.addAttribute(LiteralTable.literal(""), nextId());
		isInsertRevision = textRange != null ? textRange.getCharacterFormat().isInsertRevision() : false;
		String revisionAuthor = textRange != null && !Strings.isEmpty(isInsertRevision ? textRange.getCharacterFormat().getInsertRevision().getAuthor() : textRange.getCharacterFormat().getDeleteRevision().getAuthor()) ? (isInsertRevision ? textRange.getCharacterFormat().getInsertRevision().getAuthor() : textRange.getCharacterFormat().getDeleteRevision().getAuthor()) : document.getBuiltinDocumentProperties() != null ? document.getBuiltinDocumentProperties().getAuthor() : "";
		if (!Strings.isEmpty(revisionAuthor))
		{
			writer.addAttribute(TextLiterals.literal(""), revisionAuthor);
		}
		if (textRange != null)
		{
			revisionDate = textRange != null ? (isInsertRevision ? textRange.getCharacterFormat().getInsertRevision().getDate() : textRange.getCharacterFormat().getDeleteRevision().getDate()) : DateTime.getNow();
			writer.addAttribute(LiteralTable.literal(""), revisionDate.toString(TextLiterals.literal(""), CultureComparer.getCulture()));
		}
	}
	private String resolveStyle(String tagName, String styles)
	{
		CssRule rule;
		if (document.getHtmlExportOptions().isExportDocumentStyles() && !Strings.isEmpty(tagName) && attributeMap.containsKey(tagName))
		{
			String[] tagProperties = Strings.splitOnChars(attributeMap.get_Item(tagName), ';');
			// Strips each property listed for the tag from the style.
			for (String property : tagProperties)
			{
				rule = new CssRule(new StringBuilder(LiteralTable.literal("")).append(property).append(TextLiterals.literal("")).append(property).append(LiteralTable.literal("")).toString());
				if (property.length() > 0 && styles.length() > 0 && rule.matches(styles))
				{
					styles = rule.replace(styles, "");
				}
			}
		}
		return styles;
	}
	private void writeCommentMark(CommentMark commentMark)
	{
		String parentCid;
		String author;
		String date;
		String text;
		if (commentMark.getType() == CommentMarkType.Comment_Start)
		{
			Iterator commentIterator = commentMark.getDocument().getComments().iterator();
			while (commentIterator.hasNext())
			{
				Comment comment = (Comment) commentIterator.next();
				if (comment.getFormat().getCommentId() == commentMark.getCommentId())
				{
					String selfCid;
					String bookmarkId = findBookmarkForComment(commentMark.getCommentId());
					selfCid = bookmarkId != null ? bookmarkId : "" + Integer.toString(IdGenerator.getInstance().nextId());
					registerCommentReplies(comment, selfCid);
					parentCid = commentCids.containsKey(comment) ? commentCids.get_Item(comment) : "";
					if (Strings.equalsNullable(parentCid, selfCid))
					{
						selfCid = "" + Integer.toString(IdGenerator.getInstance().nextId());
					}
					if (this.document.getHTMLSentenceIdentifier() && !isWholeSentenceComment(commentMark.getCommentId()) && hasCommentText(commentMark.getCommentId()))
					{
						if (!this.emptyParagraphWritten && Strings.equalsNullable(parentCid, ""))
						{
							this.writer.startTag("");
							this.writer.addAttribute(TextLiterals.literal(""), LiteralTable.literal(""));
							this.emptyParagraphWritten = true;
						}
						if (bookmarkId != null && !this.openBookmarks.contains(bookmarkId))
						{
							this.spanStack.push(this.bookmarkOpen);
							this.bookmarkOpen = true;
							this.writer.startTag("");
							this.writer.addAttribute("", bookmarkId);
						}
					}
					seekBookmark(Integer.toString(commentMark.getCommentId()));
					this.writer.startTag("");
					this.writer.addAttribute(TextLiterals.literal(""), "");
					this.openBookmarks.add(Integer.toString(commentMark.getCommentId()));
					if (this.document.getHTMLSentenceIdentifier() && isWholeSentenceComment(commentMark.getCommentId()) && Strings.equalsNullable(parentCid, ""))
					{
						this.writer.addAttribute(LiteralTable.literal(""), TextLiterals.literal(""));
						this.inCommentSentence = true;
						this.currentCommentId = commentMark.getCommentId();
					}
					text = getTextContent(comment.getChildObjects());
					this.writer.addAttribute(LiteralTable.literal(""), text);
					author = !Strings.isEmpty(comment.getFormat().getAuthor()) ? comment.getFormat().getAuthor() : this.document.getBuiltinDocumentProperties() != null ? this.document.getBuiltinDocumentProperties().getAuthor() : "";
					writer.addAttribute(TextLiterals.literal(""), author);
					date = comment.getFormat().getDate().toString(LiteralTable.literal(""), CultureComparer.getCulture());
					this.writer.addAttribute(TextLiterals.literal(""), date);
					this.writer.addAttribute(LiteralTable.literal(""), selfCid);
					if (!Strings.equalsNullable(parentCid, ""))
					{
						this.writer.addAttribute(TextLiterals.literal(""), parentCid);
					}
					this.commentData.addItem(commentMark.getCommentId(), new String[]{text, author, date, selfCid, parentCid});
					this.commentIds.add(commentMark.getCommentId());
					return;
				}
			}
		}
		else if (commentMark.getType() == CommentMarkType.Comment_End)
		{
			if (this.openBookmarks.contains(Integer.toString(commentMark.getCommentId())))
			{
				this.writer.endTag();
				this.openBookmarks.remove(Integer.toString(commentMark.getCommentId()));
			}
			if (commentMark.getCommentId() == this.currentCommentId)
			{
				this.inCommentSentence = false;
			}
			if (this.commentIds.contains(commentMark.getCommentId()))
			{
				this.commentIds.removeItem(commentMark.getCommentId());
			}
		}
	}
	private boolean isWholeSentenceComment(int commentId)
	{
		if (this.document.getHTMLSentenceIdentifier())
		{
			String text = "";
			String[] arr;
			boolean found = extractRangeText(Integer.toString(commentId), true, arr = new String[]{text});
			text = arr[0];
			PathSegments segments = getStyle().parse(text);
			if (found && segments.getCount() == 1 && (segments.get(segments.getCount() - 1).getStart() + segments.get(segments.getCount() - 1).getLength()) == text.length())
			{
				return true;
			}
		}
		return false;
	}
	private String getTextBetween(Paragraph paragraph, int start, int end)
	{
		ParagraphItemCollection items = paragraph.getItems();
		StringBuilder text = new StringBuilder();
		for (int i = start + 1; i < end; i++)
		{
			if (items.get(i) instanceof TextRange)
			{
				TextSegment.appendNullable(text, Casts.cast(items.get(i), TextRange.class).getText());
			}
		}
		return text.toString();
	}
	private boolean hasCommentText(int commentId)
	{
		String text = "";
		String[] arr;
		boolean found = extractRangeText(Integer.toString(commentId), true, arr = new String[]{text});
		text = arr[0];
		return found;
	}
	private boolean containsSymbolChar(CharacterFormat characterFormat)
	{
		if (characterFormat.getOwnerObject() instanceof TextRange)
		{
			String text = ((TextRange)characterFormat.getOwnerObject()).getText();
			for (int i = 0; i < text.length(); i++)
			{
				if (CharClassifier.isSymbol(text.charAt(i)))
				{
					return true;
				}
			}
		}
		return false;
	}
	private String getFontStyle(CharacterFormat format)
	{
		String fontStyle = "";
		if(format.getDocument().getDefaultCharacterFormat()!=null)
		{
			fontStyle = buildVerticalAlign(format.getDocument().getDefaultCharacterFormat());
		}
		if (defaultParagraphStyle != null)
		{
			fontStyle = buildVerticalAlign(defaultParagraphStyle.getCharacterFormat());
		}
		if (currentParagraph != null && currentParagraph.getParagraphStyle() != null)
		{
			fontStyle = buildVerticalAlign(currentParagraph.getParagraphStyle().getCharacterFormat());
		}
		if (format.getCharacterStyle() != null)
		{
			fontStyle = buildVerticalAlign(format.getCharacterStyle().getCharacterFormat());
		}
		return fontStyle = buildVerticalAlign(format);
	}
	private HtmlColor getCellColor(CellFormat cFormat)
	{
		float textureOpacity = getTexturePercent(cFormat.getTextureStyle());
		int blendedRed = blendColor(cFormat.getForeColor().getRed() & 0xFF, cFormat.getBackColor().getRed() & 0xFF, textureOpacity, cFormat.getForeColor().isEmpty(), cFormat.getBackColor().isEmpty());
		int blendedGreen = blendColor(cFormat.getForeColor().getGreen() & 0xFF, cFormat.getBackColor().getGreen() & 0xFF, textureOpacity, cFormat.getForeColor().isEmpty(), cFormat.getBackColor().isEmpty());
		int blendedBlue = blendColor(cFormat.getForeColor().getBlue() & 0xFF, cFormat.getBackColor().getBlue() & 0xFF, textureOpacity, cFormat.getForeColor().isEmpty(), cFormat.getBackColor().isEmpty());
		return HtmlColor.fromColor(new Color(NumberConverter.toInt(blendedRed), NumberConverter.toInt(blendedGreen), NumberConverter.toInt(blendedBlue)));
	}
	private void writeFormatRevision(FormatRevision fRevision)
	{
		this.writer.startTag("");
		this.writer.addAttribute(LiteralTable.literal(""), TextLiterals.literal(""));
		if (!fRevision.getAuthor().equals(""))
		{
			this.writer.addAttribute(LiteralTable.literal(""), fRevision.getAuthor());
		}
		if (fRevision.getDate() != DateTime.MinValue)
		{
			this.writer.addAttribute(TextLiterals.literal(""), fRevision.getDate().toString(LiteralTable.literal(""), CultureComparer.getCulture()));
		}
		if (fRevision.getTarget().getCount() > 0 && fRevision.getTarget() instanceof CharacterFormat)
		{
			String span_styles = buildCharacterStyle((CharacterFormat) (fRevision.getTarget()), false, true);
			if (span_styles != null && !"".equals(span_styles))
			{
				writer.addAttribute("", span_styles);
			}
		}
	}
	public String generateId()
	{
		return Strings.formatId(TextLiterals.literal(""), this.idCounter++);
	}
}
