package com.zennonex.com.spire.doc.packages;

public interface FontContext {
	
	char getHyphenChar();
	
	FontInfo2 getFontInfo();
	
	double getScale();
	
	Glyph getStyleInfo();
	
	int getLineWidth();
	
	int getIndex();
	
	double getSpacing();

	/** The resolution that font sizes are measured against, in dots per inch. */
	float getBaseSize();

	/** The unit of the context (as FontMath numbers units: 1 display, 2 pixel, 3 point ...). */
	int getMode();
}
