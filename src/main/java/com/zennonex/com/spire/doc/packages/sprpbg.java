package com.zennonex.com.spire.doc.packages;

/** A font of the page renderer: the font information of a font dictionary, under the names the renderer calls. */
public class sprpbg extends FontInfo {

    public sprpbg(sproyl fontCache, sprsi fontDict) {
        // The dictionary is passed as a PdfObject because that is the type the base class takes.
        super(fontCache, (PdfObject) fontDict);
    }

    /** The pending adjustment of a TJ array, in thousandths of the font size. */
    public float spr___156() {
        return getPendingSpace();
    }

    public void spr___28769(float value) {
        setPendingSpace(value);
    }

    /** Draws the text through the glyph procedures of the font (Type 3 fonts). */
    public void spr___28776(String text) {
        setTextOnFont(text);
    }

    /** The text of the codes of a shown string. */
    public String spr___28768(String codes, String ansiText, boolean renderAsTTF) {
        return decodeText(codes, ansiText, renderAsTTF);
    }

    /** Measures a shown string: its width and height, the metrics of each glyph and whether it runs horizontally. */
    public void spr___28742(sprkm context, String text, String decodedText, double fontSize, double[] width, double[] height,
            sprxsf[][] glyphPaths, boolean[] isHorizontal) {
        // The base class fills this one-element holder. Its slot stays null when nothing is
        // measured.
        CharMetric[][] metrics = new CharMetric[1][];
        measureCharMetrics(context, text, decodedText, fontSize, width, height, metrics, isHorizontal);
        // A null result becomes an empty array, so glyphPaths[0] is never set to null.
        CharMetric[] measured = metrics[0] == null ? new CharMetric[0] : metrics[0];
        sprxsf[] result = new sprxsf[measured.length];
        for (int i = 0; i < measured.length; i++) {
            // Null metrics stay null. Non-null metrics keep only their advance and size.
            result[i] = measured[i] == null ? null : new sprxsf(measured[i].advance, measured[i].size);
        }
        // glyphPaths is an out parameter and needs at least one slot.
        glyphPaths[0] = result;
    }

    /** Registers the embedded font program with the document's font cache. */
    public void spr___17376(sproyl fontCache) {
        processOperators(fontCache);
    }

    /** The font program of the name, loaded when the font has none; null when no font has the name. */
    public PdfFontReference spr___28748(String fontName) {
        return getFontReference(fontName);
    }

    /** The name of the font. */
    public String spr___192() {
        return getFontName();
    }

    /** Adds the glyphs of the shown text to the document's font. */
    public void spr___28763(String decodedText, String codes, sproyl fontCache) {
        drawGlyph(decodedText, codes, fontCache);
    }

    /** The text of a shown string (a Tj string or a TJ array), the TJ adjustments applied to the context. */
    public String spr___28747(sprkm context, String tokenType, String text) {
        return decodeToText(context, tokenType, text);
    }
}
