package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.graphics.PdfFontFamily;
import com.zennonex.com.spire.pdf.graphics.PdfFontStyle;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.util.EnumSet;

/**
 * Metrics of the standard PDF font families for the codes 0 to 255 of WinAnsiEncoding, widths in
 * thousandths of an em. Courier has its fixed width of 600; the other families are measured on the
 * runtime's matching logical font.
 */
public final class FontMetricsFactory {
    private static final int UNITS = 1000;
    private static final int COURIER_WIDTH = 600;

    private FontMetricsFactory() {
    }

    /** The metrics of the family in the styles, for a font of the size. */
    public static GlyphWidths getMetrics(PdfFontFamily family, EnumSet<PdfFontStyle> styles, float size) {
        int awtStyle = Font.PLAIN;
        if (styles.contains(PdfFontStyle.Bold)) {
            awtStyle |= Font.BOLD;
        }
        if (styles.contains(PdfFontStyle.Italic)) {
            awtStyle |= Font.ITALIC;
        }
        Font font = new Font(logicalName(family), awtStyle, UNITS);
        FontRenderContext frc = new FontRenderContext(null, true, true);
        int[] widths = new int[256];
        for (int code = 32; code < 256; code++) {
            String text = decode(code);
            if (text == null) {
                continue;
            }
            widths[code] = family == PdfFontFamily.Courier ? COURIER_WIDTH
                    : (int) Math.round(font.getStringBounds(text, frc).getWidth());
        }
        LineMetrics line = font.getLineMetrics("Hg", frc);
        GlyphWidths metrics = new GlyphWidths();
        metrics.name = family.name().replace('_', '-');
        metrics.fontName = metrics.name;
        metrics.postScriptName = metrics.name;
        metrics.size = size;
        metrics.fontSize = size;
        metrics.ascent = line.getAscent();
        metrics.descent = -line.getDescent();
        metrics.lineGap = line.getLeading();
        metrics.height = line.getAscent() + line.getDescent() + line.getLeading();
        metrics.firstChar = 0;
        metrics.lastChar = 255;
        metrics.fixedPitch = family == PdfFontFamily.Courier;
        metrics.unitsPerEm = UNITS;
        metrics.setWidthTable(new WidthTable(widths));
        return metrics;
    }

    private static String logicalName(PdfFontFamily family) {
        switch (family) {
            case Courier:
                return Font.MONOSPACED;
            case Times_Roman:
                return Font.SERIF;
            case Helvetica:
                return Font.SANS_SERIF;
            default:
                return Font.DIALOG;
        }
    }

    /** The character of a WinAnsiEncoding code, or null for a code the encoding leaves undefined. */
    private static String decode(int code) {
        CharsetDecoder decoder = Charset.forName("windows-1252").newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        try {
            CharBuffer chars = decoder.decode(ByteBuffer.wrap(new byte[] { (byte) code }));
            return chars.toString();
        } catch (CharacterCodingException e) {
            return null;
        }
    }
}
