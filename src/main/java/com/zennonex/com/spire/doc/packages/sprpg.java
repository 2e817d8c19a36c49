/*
 * Declares the calls through which a laid-out document is handed over: pages, paragraphs, lists,
 * tables, text runs, images and canvases. Each call returns nothing except spr___94, which returns
 * an int.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/** The receiver of a laid-out document: pages, paragraphs, lists, tables, text runs, images and canvases. */
public interface sprpg {
    void spr___605();

    void spr___554();

    void spr___611(float pageWidth, float pageHeight, sprwoh attributes);

    void spr___110(float pageWidth, float pageHeight);

    /**
     * Takes a page element together with its top-margin height and the page's index.
     */
    void spr___602(sprzph element, float pageMarginTopHeight, int pageIndex);

    /**
     * Unlike the float page calls above, this call gets the width and top margin as text.
     */
    void spr___74(String pageWidth, String pageMarginTopHeight);

    void spr___619();

    int spr___94();

    void spr___14(sprwoh attributes);

    void spr___41(sprwoh attributes, sprqgv rect);

    void spr___37();

    void spr___601(float leftIndent, float rightIndent, float spaceBefore, float spaceAfter);

    void spr___116(sprzyh type, String listId);

    void spr____62(int listLevel, sprwoh attributes);

    void spr___16();

    void spr___142();

    void spr___78(float width, sprwoh attributes, boolean drawBorders);

    void spr___594(float height, sprwoh attributes);

    void spr_⃡__(sprwoh attributes);

    void spr___123();

    void spr___38();

    void spr___577();

    void spr___154();

    void spr___71();

    /**
     * This call and the next two take the font as one sproim; the three after them take the face
     * name, size, bold and italic as separate values.
     */
    void spr___11(String text, sproim font, sprodw color, sprwoh attributes);

    void spr____56(String text, sproim font, sprodw color, sprwoh attributes);

    void spr____57(String text, sproim font, sprodw color, sprwoh attributes);

    void spr___108(String text, String fontName, float fontSize, boolean isBold, boolean isItalic, sprodw color, sprwoh attributes);

    void spr___613(String text, String fontName, float fontSize, boolean isBold, boolean isItalic, sprodw color, sprwoh attributes);

    void spr____215(String text, String fontName, float fontSize, boolean isBold, boolean isItalic, sprodw color, sprwoh attributes);

    /**
     * Places an image from its encoded bytes, with flags for text wrapping, relative positioning
     * and drawing behind the text.
     */
    void spr___556(sprqyv position, sprfpv size, byte[] imageData, boolean warpTextAround, boolean isRelativePosition, boolean isBehindText, sprwoh attributes);

    /**
     * Hands over a whole canvas, its children included, along with a Hashtable named pathToZId.
     */
    void spr___600(sprpfk canvas, Hashtable pathToZId);

    void spr___530(sprqgv bbox);
}
