/*
 * Mutable holder for one list level's settings: level number, visibility, index, offset, width,
 * style, and separate paragraph and list formatting. Getters and setters store and return values
 * with no checks, and the constructor gives each instance a default style, zero offset, level and
 * width, and new format objects.
 */
package com.zennonex.com.spire.doc.packages;

public class ListLevelInfo
{
	private int level;
	private boolean visible;
	private int index;
	private int offset;
	private int width;
	private FormatProperties paragraphFormat;
	private FormatProperties listFormat;
	public int getIndex()
	{
		return index;
	}
	public void setIndex(int value)
	{
		index = value;
	}
	private StyleKind style;
	public StyleKind getStyle()
	{
		return style;
	}
	public void setStyle(StyleKind value)
	{
		style = value;
	}
	public int getLevel()
	{
		return level;
	}
	public void setLevel(int value)
	{
		level = value;
	}

	public boolean isVisible()
	{
		return visible;
	}
	public void setVisible(boolean value)
	{
		visible = value;
	}

	public FormatProperties getParagraphFormat()
	{
		// Returns the held object itself, so changes made through it alter this level.
		return paragraphFormat;
	}
	public void setParagraphFormat(FormatProperties value)
	{
		paragraphFormat = value;
	}
	public FormatProperties getListFormat()
	{
		return listFormat;
	}
	public void setListFormat(FormatProperties value)
	{
		listFormat = value;
	}
	public int getOffset()
	{
		return offset;
	}
	public void setOffset(int value)
	{
		offset = value;
	}
	public int getWidth()
	{
		return width;
	}
	public void setWidth(int value)
	{
		width = value;
	}

	public ListLevelInfo()
	{
		// Index and visible are not set here and keep Java's defaults of 0 and false.
		style = StyleKind.DEFAULT;
		offset = 0;
		level = 0;
		// The list format is built with false, unlike the paragraph format's no-argument
		// constructor.
		listFormat = new FormatProperties(false);
		paragraphFormat = new FormatProperties();
		width = 0;
	}
}
