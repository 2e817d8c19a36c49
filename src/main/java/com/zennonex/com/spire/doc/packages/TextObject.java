/*
 * Holds the drawing properties of a piece of text: the string, name, flags, width, font size,
 * brush, style override, margins, an optional transform, line height, spacing, opacity and a map
 * from names to sizes. copy() builds an independent copy by constructing fresh value objects from
 * these fields, so changing the copy's fields does not reach this object.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.util.Iterator;

/**
 * Represents a piece of text to be rendered.
 */
public class TextObject extends DrawingObject {
	private TextBrush brush;
	private String name;
	private int flags;
	private float width;
	private String text;
	private SizeF font;
	private PointF styleOverride;
	private SizeF fontInfo;
	private Rectangle3 margins;
	private float[] transform;
	private Dictionary<String, SizeF> fontMap;
	private float lineHeight;
	/**
	 * No constructor changes this value, so a new object has opacity 0, and lineHeight and spacing
	 * also start at 0.
	 */
	private float opacity = 0.0f;
	private float spacing;

	public TextObject() {
		font = SizeF.Zero;
		// name and text start as empty strings rather than null.
		name = "";
		flags = 0;
		width = 0;
		text = "";
		brush = TextBrush.DEFAULT;
		styleOverride = PointF.empty();
		fontInfo = SizeF.Zero;
		margins = new Rectangle3();
		// A null transform means none is set, and copy() then leaves the copy's transform null as
		// well.
		transform = null;
		fontMap = new Dictionary<>();
	}

	public String getName() {
		return name;
	}

	public PointF getStyleOverride() {
		return styleOverride;
	}

	public void setStyleOverride(PointF styleOverride) {
		this.styleOverride = styleOverride;
	}

	public SizeF getFontInfo() {
		return fontInfo;
	}

	public Rectangle3 getMargins() {
		return margins;
	}

	public void setLineHeight(float lineHeight) {
		this.lineHeight = lineHeight;
	}

	public float getLineHeight() {
		return lineHeight;
	}

	public float getOpacity() {
		return opacity;
	}

	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}

	public Dictionary<String, SizeF> getFontMap() {
		return fontMap;
	}

	public void setFontMap(Dictionary<String, SizeF> fontMap) {
		this.fontMap = fontMap;
	}

	/**
	 * Make my deep copy.
	 */
	public TextObject copy() {
		TextObject result;
		result = new TextObject();

		// The position comes from DrawingObject and is rebuilt from its x and y values, so the
		// copy does not share the point.
		result.setPosition(
				new PointF(getPosition().getX(),
						getPosition().getY()));
		result.setFont(new SizeF(font.getWidth(), font.getHeight()));
		result.setName(name);
		result.setFlags(getFlags());
		// lineHeight and spacing are passed to the copy as well.
		result.setLineHeight(lineHeight);
		result.setSpacing(spacing);
		result.setText(text);
		result.setWidth(width);
		// The brush is duplicated through its own Clone method.
		result.setBrush(brush.Clone());
		result.setStyleOverride(new PointF(styleOverride.getX(),
				styleOverride.getY()));
		result.setFontInfo(new SizeF(fontInfo.getWidth(),
				fontInfo.getHeight()));
		result.setMargins(new Rectangle3(margins.getX(),
				margins.getY(), margins.getWidth(),
				margins.getHeight()));
		result.setOpacity(opacity);

		// Exactly six elements are copied. A shorter array throws ArrayIndexOutOfBoundsException,
		// and any elements past the sixth are dropped.
		if (transform != null)
			result.setTransform(new float[] { transform[0], transform[1],
					transform[2], transform[3], transform[4], transform[5] });

		Dictionary<String, SizeF> fm = new Dictionary<String, SizeF>();

		// The dictionary is walked through a raw Iterable, and each element is cast to
		// KeyValuePair.
		Iterator iterator = ((Iterable) fontMap).iterator();
		while (iterator.hasNext()) {
			KeyValuePair<String, SizeF> o = (KeyValuePair<String, SizeF>) iterator.next();

			SizeF val = o.getValue();
			Object o1 = TypeCast.cast((Object) val, SizeF.class);
			String key = o.getKey();
			SizeF val1 = (SizeF) o1;

			// Each value is rebuilt from its width and height, so the two maps do not share SizeF
			// objects. The keys come from one dictionary, so addItem never sees a duplicate key.
			fm.addItem(key, new SizeF(val1.getWidth(), val1.getHeight()));

		}

		result.setFontMap(fm);

		return result;
	}

	public String getText() {
		return text;
	}

	public float getWidth() {
		return width;
	}

	public float[] getTransform() {
		return transform;
	}

	public int getFlags() {
		return flags;
	}

	public SizeF getFont() {
		return font;
	}

	public TextBrush getBrush() {
		return brush;
	}

	public void setName(String value) {
		this.name = value;
	}

	public void setText(String value) {
		this.text = value;
	}

	public void setBrush(TextBrush value) {
		this.brush = value;
	}

	public void setMargins(Rectangle3 value) {
		this.margins = value;
	}

	public void setFont(SizeF value) {
		this.font = value;
	}

	public void setFlags(int f) {
		this.flags = f;
	}

	public void setWidth(float value) {
		this.width = value;
	}

	public void setTransform(float[] value) {
		this.transform = value;
	}

	public void setFontInfo(SizeF fontInfo) {
		this.fontInfo = fontInfo;
	}

	public float getSpacing() {
		return spacing;
	}

	public void setSpacing(float spacing) {
		this.spacing = spacing;
	}

}
