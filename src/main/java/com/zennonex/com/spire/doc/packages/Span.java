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
}
