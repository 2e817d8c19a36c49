/*
 * Builds the font table part of a saved document and the separate font parts it links to. write
 * creates a writer bound to one DocumentOutput, and writeFonts first runs loadPrivateFonts, which
 * can add entries and embedded font data to the document's font table before anything is written.
 * It then opens a part writer and writes the root element with its namespace attributes. Next it
 * writes one entry per used font name, then one per remaining table font. Each entry written by
 * writeFontInfo may call embedFonts, which names new font parts from the shared nextFontIndex
 * counter and links them through writeEmbeddedFont.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.PrivateFontPath;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

/**
 * Writes the font table part of a document and embeds the requested font data.
 */
public class FontListWriter {
    /**
     * Part writer for the font table; it stays null until writeFonts creates it, so writeFontInfo,
     * writeFontSignature and writeEmbeddedFont can only run after that point.
     */
    private XmlStreamWriter xmlWriter;
    /**
     * Read in the constructor from the same document getter that loadPrivateFonts uses when it
     * adds new entries.
     */
    private FontTable fontTable;
    private DocumentOutput output;
    /**
     * Number for the next embedded font part, starting at 1 and raised once per embedded font
     * across every font in one write, so part names within a write do not repeat.
     */
    private int nextFontIndex;

    /**
     * Null slots are skipped and use no number; e.g. with the counter at 3 and the array [a, null,
     * b], a gets 3, b gets 4 and the counter ends at 5.
     */
    private void embedFonts(EmbeddedFont2[] embedFonts) {
        for (EmbeddedFont2 embeddedFont : embedFonts) {
            if (embeddedFont != null) {
                // The name is a prefix, the formatted counter and a suffix; the post-increment
                // uses the current value before moving the counter on.
                String partName = String.format("%s%s%s", TagNames.decodeString(""), NumberFormatter.format(this.nextFontIndex++), TagNameSet.decodeString(""));
                this.writeEmbeddedFont(embeddedFont, partName);
            }
        }
    }

    /**
     * A null font, or one whose escaped and trimmed name is empty, writes nothing at all, not even
     * an empty element.
     */
    private void writeFontInfo(FontInfo2 font) {
        if (font != null && !StringHelper.isEmpty(this.xmlWriter.escape(font.getName()).trim())) {
            this.xmlWriter.writeStartElement(TagNames.decodeString(""));
            this.xmlWriter.writeAttribute(TagNameSet.decodeString(""), font.getName());
            if (TextUtil.hasText(font.getAltName())) {
                // When the marker occurs, the alternate name is cut before its first occurrence
                // and stored back on the font, so writing changes the font object itself.
                if (font.getAltName().indexOf("") >= 0) {
                    font.setAltName(font.getAltName().substring(0, 0 + font.getAltName().indexOf("")));
                }

                String altName = font.getAltName().replace("", "");
                this.xmlWriter.writeValueElement(TagNames.decodeString(""), altName);
            }

            if (font.getPanose() != null) {
                // Panose bytes are written as hex text.
                this.xmlWriter.writeValueElement(TagNameSet.decodeString(""), TextUtil.toHex(font.getPanose()));
            }

            if (font.getCharset() != null) {
                Integer charset = font.getCharset();
                String charsetText = NumberFormatter.formatValue(charset);
                this.xmlWriter.writeValueElement(TagNames.decodeString(""), charsetText);
            }

            if (font.getFamily() != null) {
                this.xmlWriter.writeValueElement(TagNameSet.decodeString(""), FontStyleUtil.toFamilyText(font.getFamily()));
            }

            // The marker element is written only for fonts that are not TrueType.
            if (!font.isTrueType()) {
                this.xmlWriter.writeEmptyElement(TagNames.decodeString(""));
            }

            if (font.getPitch() != null) {
                this.xmlWriter.writeValueElement(TagNameSet.decodeString(""), PanoseFormatter.toPitchText(font.getPitch()));
            }

            if (font.getSignature() != null) {
                this.writeFontSignature(font.getSignature());
            }

            // Only data stored under the EMBEDDED option is written, as child elements inside the
            // font element that is still open.
            EmbeddedFont2[] embeddedFonts = font.getEmbeddedFonts(FontOptions.EMBEDDED);
            if (embeddedFonts != null) {
                this.embedFonts(embeddedFonts);
            }

            this.xmlWriter.writeEndElement();
        }
    }

    /**
     * Attaches font data for each requested embedded font name before the table is written, but
     * only when the document asks for fonts in the file and the output lists at least one name.
     * Private font files that match name and style are tried first; a system font is read only if
     * none matched and the document allows system fonts.
     */
    private void loadPrivateFonts() {
        Document document = this.output.getDocument();

        if (document.getEmbedFontsInFile() && this.output.getEmbeddedFontNames() != null && this.output.getEmbeddedFontNames().size() > 0) {
            Iterator fontNames = this.output.getEmbeddedFontNames().iterator();
            while (fontNames.hasNext()) {
                String fontName = (String) fontNames.next();
                int styleFlags = 0;
                FontFace fontFace = FontFace.REGULAR;
                // Only the first piece of the split name is kept, and the style checks below test
                // that piece.
                String[] parts = StringHelper.splitMode(fontName, new char[]{}, (short) 1);
                if (parts.length > 0) {
                    fontName = parts[0];
                }

                // 1 = bold, 2 = italic
                if (fontName.contains(TagNames.decodeString(""))) {
                    // Tested before the single styles so a name with the combined marker becomes
                    // flags 3 rather than bold or italic alone.
                    styleFlags = styleFlags | 1 | 2;
                    fontFace = FontFace.BOLD_ITALIC;
                } else if (fontName.contains(TagNameSet.decodeString(""))) {
                    styleFlags |= 1;
                    fontFace = FontFace.BOLD;
                } else if (fontName.contains(TagNames.decodeString(""))) {
                    styleFlags |= 2;
                    fontFace = FontFace.ITALIC;
                }

                FontInfo2 fontInfo = null;
                // A name not yet in the table gets a new entry with source 1, then is fetched back
                // so the code below works on the instance the table holds.
                if (!document.getFontTable().contains(fontName)) {
                    fontInfo = new FontInfo2(document, fontName);
                    fontInfo.setFontSource(1);
                    document.getFontTable().add(fontInfo);
                    fontInfo = document.getFontTable().get(fontName);
                }
                else {
                    fontInfo = document.getFontTable().get(fontName);
                }

                if (fontInfo != null) {
                    boolean embedded = false;
                    if (document.getPrivateFontPaths().size() > 0) {
                        Iterator privateFonts = ((Iterable) document.getPrivateFontPaths()).iterator();
                        while (privateFonts.hasNext()) {
                            PrivateFontPath privateFont = (PrivateFontPath) privateFonts.next();
                            String privateFontName = privateFont.getFontName();
                            int privateFontStyle = privateFont.getFontStyle();
                            String path = privateFont.getFontPath();
                            // A private font matches only if its file exists, its lower-cased name
                            // equals the lookup name and its style flags are equal exactly; e.g. a
                            // bold-italic request (3) ignores a file registered with style 1.
                            if (FileUtil.isExistingFile(path) && StringHelper.toLowerCaseInvariant(privateFontName).equals(fontName) && privateFontStyle == styleFlags) {
                                byte[] data = FileUtil.readAllBytes(path);
                                // The loop does not stop at a match, so every matching private
                                // file is added.
                                fontInfo.addEmbeddedFont(data, FontOptions.EMBEDDED, fontFace, false);
                                embedded = true;
                                FontParser parser = new FontParser();
                                FontMetrics metrics = parser.loadFontFromBytes(data, privateFontName);
                                // For a symbol font, the entry's source, embed flags, panose and
                                // signature are replaced with values taken from the parsed file.
                                if (metrics.isSymbolFont()) {
                                    fontInfo.setFontSource(2);
                                    fontInfo.setEmbedFlags(FontEmbedFlags.SYMBOL);
                                    fontInfo.setPanose(metrics.getFontData());
                                    fontInfo.setSignature(this.buildFontSignature(metrics.getUnicodeRanges(), metrics.getCmap()));
                                }

                                parser = null;
                                metrics = null;
                            }
                        }
                    }

                    // System fonts are the fallback when no private file matched.
                    if (!embedded && document.getEmbedSystemFonts()) {
                        FontSpec fontSpec = new FontSpec(fontName, 1.0F, new StyleHolder<Integer>(styleFlags));

                        try {
                            SystemFont systemFont = new SystemFont(fontName, 1.0F, styleFlags);
                            // Embeds only when the resolved family name, lower-cased, equals the
                            // requested name and a face was found, so a substituted family is not
                            // embedded.
                            if (StringHelper.toLowerCaseInvariant(fontSpec.getFamilyName()).equals(fontName) && systemFont.getFace() != null) {
                                FontStream stream = systemFont.getFace().getSource().openStream();
                                // The whole source is read in one call into a buffer sized from
                                // the stream length cast to int.
                                int length = (int) stream.getLength();
                                byte[] data = new byte[length];
                                stream.read(data, 0, length);
                                if (stream != null) {
                                    stream.close();
                                    stream = null;
                                }

                                systemFont = null;
                                fontInfo.addEmbeddedFont(data, FontOptions.EMBEDDED, fontFace, false);
                            }
                        } finally {
                            if (fontSpec != null) {
                                fontSpec.dispose();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Packs four Unicode range words and then two code page words into 24 bytes, four bytes per
     * word at offsets 0, 4, 8, 12, 16 and 20; byte order follows ByteUtil.toBytes.
     */
    private byte[] buildFontSignature(UnicodeRanges unicodeRanges, CodePageRanges codePageRanges) {
        byte[] signature = new byte[24];
        System.arraycopy(ByteUtil.toBytes(unicodeRanges.getUnicodeBits0()), 0, signature, 0, 4);
        System.arraycopy(ByteUtil.toBytes(unicodeRanges.getUnicodeBits1()), 0, signature, 4, 4);
        System.arraycopy(ByteUtil.toBytes(unicodeRanges.getUnicodeBits2()), 0, signature, 8, 4);
        System.arraycopy(ByteUtil.toBytes(unicodeRanges.getUnicodeBits3()), 0, signature, 12, 4);
        System.arraycopy(ByteUtil.toBytes(codePageRanges.getCodePageBits0()), 0, signature, 16, 4);
        System.arraycopy(ByteUtil.toBytes(codePageRanges.getCodePageBits1()), 0, signature, 20, 4);
        return signature;
    }

    /**
     * Maps each of the four faces to the element name for its embedded part; any other value
     * throws IllegalArgumentException.
     */
    private static String styleName(FontFace fontStyle) {
        switch (fontStyle) {
            case REGULAR:
                return TagNameSet.decodeString("");
            case BOLD:
                return TagNames.decodeString("");
            case ITALIC:
                return TagNameSet.decodeString("");
            case BOLD_ITALIC:
                return TagNames.decodeString("");
            default:
                throw new IllegalArgumentException(TagNameSet.decodeString(""));
        }
    }

    /**
     * Reads six 4-byte words at the offsets buildFontSignature fills and writes each as an
     * attribute, so the array needs at least 24 bytes.
     */
    private void writeFontSignature(byte[] signature) {
        this.xmlWriter.writeStartElement(TagNames.decodeString(""));
        this.xmlWriter.writeAttribute(TagNameSet.decodeString(""), ValueParser.formatUInt32(signature, 0));
        this.xmlWriter.writeAttribute(TagNames.decodeString(""), ValueParser.formatUInt32(signature, 4));
        this.xmlWriter.writeAttribute(TagNameSet.decodeString(""), ValueParser.formatUInt32(signature, 8));
        this.xmlWriter.writeAttribute(TagNames.decodeString(""), ValueParser.formatUInt32(signature, 12));
        this.xmlWriter.writeAttribute(TagNameSet.decodeString(""), ValueParser.formatUInt32(signature, 16));
        this.xmlWriter.writeAttribute(TagNames.decodeString(""), ValueParser.formatUInt32(signature, 20));
        this.xmlWriter.writeEndElement();
    }

    /**
     * Instances come only from write; the counter starts at 1, so the first embedded part gets
     * number 1.
     */
    private FontListWriter(DocumentOutput output) {
        this.output = output;
        this.fontTable = output.getDocument().getFontTable();
        this.nextFontIndex = 1;
    }

    /**
     * loadPrivateFonts runs first, so fonts it adds count toward the empty check and get written;
     * with an empty table no part is created.
     */
    private void writeFonts() {
        this.loadPrivateFonts();
        if (this.fontTable.getCount() <= 0) {
            return;
        }

        int version = this.output.getDocument().getVersion();
        this.xmlWriter = this.output.createPartWriter(TagNameSet.decodeString(""), "", "");
        this.xmlWriter.getNamespaceManager().addNamespaces((Dictionary) this.output.getDocument().getNamespaceSettings().getNamespaceTable().get_Item(""));
        this.xmlWriter.writeRootElement(TagNames.decodeString(""));
        this.xmlWriter.writeAttribute(TagNameSet.decodeString(""), (String) this.xmlWriter.getNamespaceManager().getPrefixMap().get_Item(""));
        this.xmlWriter.writeAttribute(TagNames.decodeString(""), (String) this.xmlWriter.getNamespaceManager().getPrefixMap().get_Item(""));
        this.xmlWriter.writeAttribute(TagNameSet.decodeString(""), (String) this.xmlWriter.getNamespaceManager().getPrefixMap().get_Item(TagNames.decodeString("")));
        // The extra namespace and the version attributes are written only for document versions 14
        // and above.
        if (version >= 14) {
            this.xmlWriter.writeAttribute(TagNameSet.decodeString(""), (String) this.xmlWriter.getNamespaceManager().getPrefixMap().get_Item(TagNames.decodeString("")));
            this.xmlWriter.writeVersionAttributes(version);
        }

        // Names written in the first pass, checked in the second pass so no font is written twice.
        List<String> writtenFonts = new List<>();
        if (this.output.getUsedFontNames() != null) {
            Iterator usedFonts = ((Iterable) this.output.getUsedFontNames()).iterator();
            while (usedFonts.hasNext()) {
                String name = (String) usedFonts.next();
                // Used names come first, in usage order; a name missing from the table still gets
                // a minimal element with one child whose attribute is written with an empty value.
                if (this.fontTable.contains(name)) {
                    writtenFonts.add(name);
                    FontInfo2 font = this.fontTable.get(name);
                    this.writeFontInfo(font);
                } else {
                    this.xmlWriter.writeStartElement(TagNameSet.decodeString(""));
                    this.xmlWriter.writeAttribute(TagNames.decodeString(""), name);
                    this.xmlWriter.writeStartElement(TagNameSet.decodeString(""));
                    this.xmlWriter.writeAttribute(TagNames.decodeString(""), "");
                    this.xmlWriter.writeEndElement();
                    this.xmlWriter.writeEndElement();
                }
            }
        }

        // Second pass writes the table fonts not yet written, in table order.
        Iterator fonts = this.fontTable.iterator();
        while (fonts.hasNext()) {
            FontInfo2 font = (FontInfo2) fonts.next();
            if (!writtenFonts.contains(font.getName())) {
                this.writeFontInfo(font);
            }
        }

        this.xmlWriter.endDocument();
        if (writtenFonts.size() > 0) {
            writtenFonts.clear();
        }
    }

    /**
     * Adds a new package part related to the font table part, gets its relationship id back
     * through the one-element array, writes the font bytes to the part's stream, then writes an
     * element named after the font's style that refers to the part by id and carries its key and
     * the value returned by writeFontData.
     */
    private void writeEmbeddedFont(EmbeddedFont2 ef, String partName) {
        String[] partIdHolder = new String[1];
        ResolvedFont resolved = this.output.getPackageWriter().addPart(this.xmlWriter.getPartName(), partName, "", "", partIdHolder);
        String partId = partIdHolder[0];
        String fontData = FontIdUtil.writeFontData(ef, resolved.getStream());
        this.xmlWriter.writeStartElement(styleName(ef.getStyle()));
        this.xmlWriter.writeAttribute("", partId);
        this.xmlWriter.writeKeyAttribute(TagNameSet.decodeString(""), ef.getKey());
        this.xmlWriter.writeAttribute(TagNames.decodeString(""), fontData);
        this.xmlWriter.writeEndElement();
    }

    /**
     * Writes the font table to the output.
     */
    public static void write(DocumentOutput output) {
        new FontListWriter(output).writeFonts();
    }

    /**
     * Decode a string
     *
     * @param s The string to be decoded.
     * @return The decoded string.
     */
    public static String decodeString(String s) {
        // Walks from the last character back to the first, XORing characters with firstKey and
        // secondKey in turn; the last character always uses firstKey, so in a three-character
        // input positions 2 and 0 use firstKey and position 1 uses secondKey. The result has the
        // same length as the input.
        int length = s.length();

        char[] chars = new char[length];

        // Shift binds tighter than XOR, so secondKey is 64 ^ 2 = 66 and firstKey is 64 ^ 10 = 74.
        int secondKey = 4 << 4 ^ 1 << 1;
        int firstKey = 4 << 4 ^ 5 << 1;
        int i = length - 1;

        while (i >= 0) {
            int j = i;
            char c = s.charAt(j);
            chars[i--] = (char) (c ^ firstKey);
            if (i < 0) {
                break;
            }

            j = i;
            c = s.charAt(j);
            chars[i--] = (char) (c ^ secondKey);
        }

        return new String(chars);
    }
}
