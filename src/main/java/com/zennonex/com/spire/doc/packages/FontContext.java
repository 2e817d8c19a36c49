package com.zennonex.com.spire.doc.packages;

public interface FontContext {
	
	char getHyphenChar();
	
	FontInfo2 getFontInfo();
	
	double getScale();
	
	Glyph getStyleInfo();
	
	int getLineWidth();
	
	int getIndex();
	
	double getSpacing();
}
