/*
 * Turns the body of a document into HTML elements on a shared writer, and leaves paragraphs,
 * tables, text ranges, Roman numerals and style lookup to subclasses. writeBodyRegion sends each
 * body item to the paragraph or table writer by its object type, and flattens structured document
 * tags by recursing into their content. The writer, spanStack, bookmarkOpen, currentParagraph,
 * commentIds and inBody are shared state inherited from the exporter base. releaseCommentsAfter
 * only gives a correct result while currentParagraph holds the paragraph being written.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Body;
import com.zennonex.com.spire.doc.BodyRegion;
import com.zennonex.com.spire.doc.BookmarkStart;
import com.zennonex.com.spire.doc.Break;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.documents.BreakType;
import com.zennonex.com.spire.doc.documents.CommentMark;
import com.zennonex.com.spire.doc.documents.CommentMarkType;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.ListPatternType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.StructureDocumentTag;
import com.zennonex.com.spire.doc.documents.Style;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;

public abstract class HtmlBodyWriter extends HtmlDocumentExporter
{

	/**
	 * Items of any other object type produce no output.
	 */
	void writeBodyRegion(BodyRegion bodyItem)
	{
		if (bodyItem.getDocumentObjectType() == DocumentObjectType.Paragraph) {
			this.writeParagraph(Casts.castTo(bodyItem, Paragraph.class));
		}
		else if (bodyItem.getDocumentObjectType() == DocumentObjectType.Table) {
			this.writeTable(Casts.castTo(bodyItem, Table.class));
		}
		else if (bodyItem.getDocumentObjectType() == DocumentObjectType.Structure_Document_Tag) {
			BodyRegion child = null;
			Body content = Casts.castTo(bodyItem, StructureDocumentTag.class).getSDTContent();
			// Each child goes back through this method, so tags nested inside tags are unwrapped
			// to any depth.
			for (int i = 0; i < content.getItems().getCount(); i++) {
				child = content.getItems().get(i);
				this.writeBodyRegion(child);
			}
		}
	}

	/**
	 * Writes a ruby element holding the base text, then the annotation between two parenthesis
	 * elements. It has four starts and four ends, so the writer is balanced again on return.
	 */
	void writeRuby(RubyText ruby)
	{
		if (ruby == null) {
			return;
		}
		Class type = TextRange.class;
		this.writer.startElement("ruby");
		this.writer.addAttribute("style",
				new StringBuilder().insert(0, Literals.lookup("")).append(this.alignToCss(ruby.getAlignment())).toString());
		// The ruby object itself is written as the base text range.
		this.writeTextRange((TextRange) Casts.castTo(ruby, type));
		this.writer.startElement(LiteralTable.lookup(""));
		this.writeText("(");
		this.writer.endElement();
		this.writer.startElement(Literals.lookup(""));
		this.writeTextRange(ruby.getAnnotation());
		this.writer.endElement();
		this.writer.startElement(LiteralTable.lookup(""));
		this.writeText(")");
		this.writer.endElement();
		this.writer.endElement();
	}

	void writeBookmarkStart(BookmarkStart bookmark)
	{
		this.writer.startElement("");
		String name = isInlineStyles() ? bookmark.getName().replace("_", "") : bookmark.getName();
		this.writer.addAttribute("", bookmark.getName());
		// With inline styles the element is closed at once. Otherwise it stays open, and the
		// previous bookmarkOpen flag is pushed so it can be restored when that element is closed.
		if (isInlineStyles()) {
			this.writer.endElement();
		}
		else {
			this.spanStack.push(this.bookmarkOpen);
			this.bookmarkOpen = true;
		}
	}

	void writeBreak(ParagraphBase item)
	{
		// Only line and page breaks write raw markup; every other break type writes nothing.
		if (Casts.castTo(item, Break.class).getBreakType() == BreakType.Line_Break) {
			this.writer.writeRaw(Literals.lookup(""));
		}
		else if (Casts.castTo(item, Break.class).getBreakType() == BreakType.Page_Break) {
			this.writer.writeRaw(LiteralTable.lookup(""));
		}
	}

	/**
	 * Each character that is not a letter, digit or hyphen turns into a hyphen everywhere it
	 * occurs, so "a b.c" becomes "a-b-c". The length never changes, so the cached length stays
	 * valid.
	 */
	String sanitizeIdentifier(String name)
	{
		for (int i = 0, length = name.length(); i < length; i++) {
			if (!Character.isLetterOrDigit(name.charAt(i)) && name.charAt(i) != '-') {
				name = name.replace(name.charAt(i), '-');
			}
		}
		return name;
	}

	// Drops the ids of comments that end between the given text range and the next text range.
	void releaseCommentsAfter(TextRange textRange)
	{
		// If the text range is not in the paragraph, the start stays at -1 and the scans begin at
		// item 0.
		int endTextRangeIndex = -1;
		int startTextRangeIndex = -1;
		for (int i = 0; i < this.currentParagraph.getItems().getCount(); i++) {
			if (this.currentParagraph.getItems().get(i) instanceof TextRange
					&& Casts.castTo(this.currentParagraph.getItems().get(i), TextRange.class) == textRange) {
				startTextRangeIndex = i;
				break;
			}
		}
		for (int i = startTextRangeIndex + 1; i < this.currentParagraph.getItems().getCount(); i++) {
			if (this.currentParagraph.getItems().get(i) instanceof TextRange) {
				endTextRangeIndex = i;
				break;
			}
		}
		// With no later text range, the scan runs to the end of the paragraph. For items [TR0, end
		// of comment 5, TR1] with TR0, the start is 0 and the end is 2, so comment 5 is dropped if
		// it is held.
		if (endTextRangeIndex == -1) {
			endTextRangeIndex = this.currentParagraph.getItems().getCount();
		}
		for (int i = startTextRangeIndex + 1; i < endTextRangeIndex; i++) {
			if (this.currentParagraph.getItems().get(i) instanceof CommentMark
					&& Casts.castTo(this.currentParagraph.getItems().get(i), CommentMark.class)
							.getType() == CommentMarkType.Comment_End
					&& this.commentIds.contains(Casts.castTo(this.currentParagraph
							.getItems().get(i), CommentMark.class).getCommentId())) {
				this.commentIds.remove(Integer.valueOf(Casts.castTo(this.currentParagraph
						.getItems().get(i), CommentMark.class).getCommentId()));
			}
		}
	}

	/**
	 * The letter patterns count from 1: Low_Letter with 3 passes 'a'+2, the code of 'c'. Roman
	 * patterns change the case of the subclass's result, and any other pattern gives plain
	 * decimal.
	 */
	String formatListNumber(ListPatternType type, int startAt)
	{
		String result = "";
		switch (type) {
			case Low_Letter:
				result = CharClassifier.toLetter((int) ('a' + startAt - 1));
				break;
			case Up_Letter:
				result = CharClassifier.toLetter((int) ('A' + startAt - 1));
				break;
			case Low_Roman:
				result = this.toRomanNumeral(startAt).toLowerCase();
				break;
			case Up_Roman:
				result = this.toRomanNumeral(startAt).toUpperCase();
				break;
			default:
				result = Integer.toString(startAt);
				break;
		}
		return result;
	}

	void writeParagraphStyle(Paragraph para, String style)
	{
		// A named style is looked up only outside inBody. If lookup by the style name fails, the
		// name of the paragraph's style object is tried.
		if (para.getStyleName() != null && para.getStyleName().length() > 0 && !this.inBody) {
			Style s = Casts.castTo(para.getDocument().getStyles().findByName(para.getStyleName()), Style.class);
			if (s == null) {
				s = Casts.castTo(para.getDocument().getStyles().findByName(para.getStyle().getName()), Style.class);
			}
			if (s == null) {
				// When no style is found, the raw style is written even if it is empty, unlike the
				// final check.
				this.writer.addAttribute("style", style);
				return;
			}
			String cssName = this.toCssIdentifier(s.getName());
			this.writer.addAttribute("class", cssName);
			addTocEntry(para);
			if (para.getListFormat() != null) {
				// Only list paragraphs get their inline style rewritten by the subclass.
				style = resolveStyle(para.getStyleName(), style);
			}
		}
		if (style.length() > 0) {
			this.writer.addAttribute("style", style);
		}
	}

	boolean isHiddenFormat(ParagraphFormat format)
	{
		return format.isFlagSet(1650);
	}

	// Defined by the exporter classes that extend this one.
	abstract void addTocEntry(Paragraph para);
	abstract String alignToCss(ParagraphAlignment align);
	abstract String resolveStyle(String tagName, String styles);
	abstract String toRomanNumeral(int arabic);
	/**
	 * writeParagraph and writeTable are the targets of writeBodyRegion's dispatch.
	 */
	abstract void writeParagraph(Paragraph para);
	abstract void writeTable(Table table);
	abstract void writeTextRange(TextRange tr);
}
