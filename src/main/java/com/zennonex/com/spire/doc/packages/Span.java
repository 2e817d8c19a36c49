package com.zennonex.com.spire.doc.packages;

/**
 * Span class
 */
public class Span {

	private int length;
	private int start;

	/**
	 * Obtains the length.
	 * 
	 * @return the length
	 */
	public int getLength() {
		return this.length;
	}

	/**
	 * Obtains the end.
	 * 
	 * @return the end
	 */
	public int getEnd() {
		return this.start + this.length;
	}

	/**
	 * Returns a String that represents the current object. (Inherited from
	 * Object).
	 * 
	 * @return A String that represents the current object.
	 */
	@Override
	public String toString() {
		return SpanMessages.decodeText("") + this.start
				+ Delimiters.decodeText("") + this.length;
	}

	/**
	 * Obtains the start.
	 * 
	 * @return the start
	 */
	public int getStart() {
		return this.start;
	}

	/** The start, as a coordinate. */
	public float getLeft() {
		return this.start;
	}

	/** The end, as a coordinate. */
	public float getRight() {
		return getEnd();
	}

	public Span(int start, int length) {
		this.start = start;
		this.length = length;
	}

	private CharSequence source;
	private TextPosition startPosition;
	private TextPosition endPosition;

	/** A span of the given source text, from start, of the given length. */
	public Span(CharSequence source, int start, int length) {
		this(start, length);
		this.source = source;
	}

	/**
	 * A range of a document, from before or after the start object to before or after the end
	 * object.
	 */
	public Span(com.zennonex.com.spire.doc.DocumentObject startObject, boolean afterStart,
			com.zennonex.com.spire.doc.DocumentObject endObject, boolean afterEnd) {
		this(afterStart ? TextPosition.afterObject(startObject) : TextPosition.beforeObject(startObject),
				afterEnd ? TextPosition.afterObject(endObject) : TextPosition.beforeObject(endObject));
	}

	/** A range of a document between two places. */
	public Span(TextPosition startPosition, TextPosition endPosition) {
		this(0, 0);
		this.startPosition = startPosition;
		this.endPosition = endPosition;
	}

	/** The start of a document range. */
	public TextPosition getStartPosition() {
		return this.startPosition;
	}

	/** The end of a document range. */
	public TextPosition getEndPosition() {
		return this.endPosition;
	}

	/** The text the span covers; empty for a span without source text. */
	public CharSequence getRawText() {
		if (this.source == null) {
			return "";
		}
		int from = Math.max(0, Math.min(this.start, this.source.length()));
		int to = Math.max(from, Math.min(getEnd(), this.source.length()));
		return this.source.subSequence(from, to).toString();
	}

	/** Whether the text the span covers is only white space. */
	public boolean isBlank() {
		CharSequence text = getRawText();
		for (int i = 0; i < text.length(); i++) {
			if (!Character.isWhitespace(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/** The span from the start of the earlier to the end of the later of this and the other. */
	public Span join(Span other) {
		int from = Math.min(this.start, other.start);
		int to = Math.max(getEnd(), other.getEnd());
		return new Span(this.source != null ? this.source : other.source, from, to - from);
	}

	/** Whether the span covers nothing. */
	public boolean isEmpty() {
		if (this.startPosition != null && this.endPosition != null) {
			return this.startPosition.getNode() == this.endPosition.getNode()
					&& this.startPosition.getOffset() >= this.endPosition.getOffset();
		}
		return this.length == 0;
	}

	/** Removes the content of a document range from its document. */
	public void delete() {
		if (this.startPosition == null || this.endPosition == null || isEmpty()) {
			return;
		}
		com.zennonex.com.spire.doc.DocumentObject first = this.startPosition.getNode();
		com.zennonex.com.spire.doc.DocumentObject last = this.endPosition.getNode();
		java.util.List<com.zennonex.com.spire.doc.DocumentObject> whole = new java.util.ArrayList<>();
		com.zennonex.com.spire.doc.DocumentObject node = descendTo(first, last);
		while (node != null && node != last) {
			if (node == first && this.startPosition.getOffset() > 0) {
				cutText(node, this.startPosition.getOffset(), Integer.MAX_VALUE);
			} else {
				whole.add(node);
			}
			com.zennonex.com.spire.doc.DocumentObject next = node;
			node = null;
			while (next != null) {
				if (next.getNextSibling() != null) {
					node = descendTo(next.getNextSibling(), last);
					break;
				}
				next = next.getOwner();
			}
		}
		if (node == last) {
			int from = last == first ? this.startPosition.getOffset() : 0;
			if (this.endPosition.isAtEnd() && from == 0 && !last.isComposite()) {
				whole.add(last);
			} else if (this.endPosition.getOffset() > from) {
				cutText(last, from, this.endPosition.getOffset());
			}
		}
		for (com.zennonex.com.spire.doc.DocumentObject item : whole) {
			item.spr___9137();
		}
	}

	/** Goes down from node to its first child while node holds the target. */
	private static com.zennonex.com.spire.doc.DocumentObject descendTo(com.zennonex.com.spire.doc.DocumentObject node,
			com.zennonex.com.spire.doc.DocumentObject target) {
		while (node != target && holds(node, target) && node.getChildObjects().getCount() > 0) {
			node = (com.zennonex.com.spire.doc.DocumentObject) node.getChildObjects().get(0);
		}
		return node;
	}

	private static boolean holds(com.zennonex.com.spire.doc.DocumentObject ancestor,
			com.zennonex.com.spire.doc.DocumentObject node) {
		for (; node != null; node = node.getOwner()) {
			if (node == ancestor) {
				return true;
			}
		}
		return false;
	}

	private static void cutText(com.zennonex.com.spire.doc.DocumentObject node, int from, int to) {
		if (node instanceof com.zennonex.com.spire.doc.fields.TextRange) {
			com.zennonex.com.spire.doc.fields.TextRange run = (com.zennonex.com.spire.doc.fields.TextRange) node;
			String text = run.getText();
			int end = Math.min(to, text.length());
			if (from < end) {
				run.setText(text.substring(0, from) + text.substring(end));
			}
		}
	}

	/** The range of a document from before the start object to after the end object. */
	public Span(com.zennonex.com.spire.doc.DocumentObject startObject, com.zennonex.com.spire.doc.DocumentObject endObject) {
		this(startObject, false, endObject, true);
	}

	/** The start of a document range. */
	public TextPosition getFirst() {
		return getStartPosition();
	}
}
