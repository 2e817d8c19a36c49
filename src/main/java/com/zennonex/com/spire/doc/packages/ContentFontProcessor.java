/*
 * Rewrites text-showing instructions in a content stream so their strings carry two-byte glyph
 * codes of an embedded font, and rebuilds each font dictionary it touches as a Type0 font when
 * that dictionary is saved. processInstructions feeds instructions in order through
 * processInstruction; the font-selection branch resolves the dictionary from the resource list,
 * creates one FontInfo per dictionary, stores its embedded font and an empty glyph-to-character
 * map, and registers a save handler. Text instructions then go through encodeText, which fills
 * that map and any subset copy. At save time buildType0Font reads the same maps to write the
 * descendant CID font, widths, CIDSet and ToUnicode streams. Save and restore instructions push
 * and pop the font, size and word spacing on four parallel stacks, so instructions must arrive in
 * content order.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.math.BigDecimal;
import java.util.Stack;

public class ContentFontProcessor {
    /**
     * Shared by every FontInfo this instance creates and passed to glyph embedding, so all fonts
     * handled by one processor use the same cache.
     */
    private FontCache resourceContext = new FontCache();
    /**
     * Set by each font-selection instruction; becomes null when the name is not found, and
     * isTextFont then returns false, so later text instructions pass through unchanged.
     */
    private PdfDictionary currentFontDict = null;
    private FontInfo currentFont;
    /**
     * The four stacks are pushed and popped together, so a restore brings back the font, font
     * info, spacing and size of its matching save; a restore with no save makes Stack.pop throw
     * EmptyStackException.
     */
    private Stack<PdfDictionary> fontDictStack;
    private Stack<FontInfo> fontInfoStack;
    /**
     * Keyed by the dictionary object, so selecting the same dictionary again reuses its FontInfo
     * and the save handler is added only once.
     */
    private Dictionary<PdfDictionary, FontInfo> fontInfoByDict;
    /**
     * Composite fonts map to their own embedded font; simple fonts map to a renamed copy that
     * gains glyphs through addGlyph as text is encoded.
     */
    private Dictionary<FontInfo, EmbeddedFont> embeddedFonts;
    /**
     * Per font, glyph code to the character it shows; filled on first sight in encodeText and read
     * by the widths, CIDSet and ToUnicode builders.
     */
    private Dictionary<FontInfo, Dictionary<Integer, Character>> unicodeMaps;
    private Stack<Float> wordSpacingStack;
    /**
     * Holds the raw operand, or after conversion a negated value in thousandths of the font size,
     * ready to insert as an array adjustment.
     */
    private float wordSpacing;
    private Stack<Float> fontSizeStack;
    private float fontSize;
    private boolean disposed;

    /**
     * Clears the dictionary in place and refills it as a Type0 font with one CIDFontType2
     * descendant. The embedded font is written to a byte stream; those bytes become the FontFile2
     * program and are also reparsed as a TrueType font to get metrics and glyph widths. The
     * dictionary object keeps its identity, so references to it see the new contents. It needs
     * embeddedFonts and unicodeMaps entries for fontInfo, which the shown code creates only in the
     * font-selection branch.
     */
    private void buildType0Font(PdfDictionary[] fontDict, FontInfo fontInfo) {
        // Dropping every old key first keeps entries such as the old encoding or widths from
        // surviving next to the Type0 ones.
        fontDict[0].clear();
        PdfDictionary fontDictInner = fontDict[0];

        ByteStream fontDataStream = null;
        try {
            fontDataStream = new ByteStream();
            EmbeddedFont embeddedFont = embeddedFonts.get_Item(fontInfo);
            String baseFontName = embeddedFont.getFontName();

            FontWriterFactory.createWriter(embeddedFont, fontDataStream).write();

            // Rewound so the whole program can be copied into fontBytes, then rewound again so
            // TrueTypeStream parses from the start.
            fontDataStream.setPosition(0);

            byte[] fontBytes = new byte[(int) fontDataStream.getLength()];
            fontDataStream.read(fontBytes, 0, (int) fontDataStream.getLength());
            fontDataStream.setPosition(0);

            TrueTypeStream trueTypeStream = null;
            try {
                trueTypeStream = new TrueTypeStream(fontDataStream, TrueTypeFont.STREAM_MODE);
                TrueTypeFont trueTypeFont = new TrueTypeFont(trueTypeStream);
                trueTypeFont.reload();
                FontMetrics fontMetrics = trueTypeFont.getFontInfo();

                PdfStream fontFileStream = new PdfStream();
                StreamContent fontFileStreamContent = fontFileStream.getContent();
                // Length1 records the byte count of the TrueType program placed in the FontFile2
                // stream.
                fontFileStream.set("Length1", new PdfNumber(fontBytes.length));
                fontFileStreamContent.writeBytes(fontBytes);

                PdfDictionary cidSystemInfo = new PdfDictionary();
                // Identity ordering with supplement 0 goes with the Identity encodings set on the
                // Type0 dictionary below.
                cidSystemInfo.set("Registry", new PdfString("Adobe", "Auto"));
                cidSystemInfo.set("Ordering", new PdfString("Identity", "Auto"));
                cidSystemInfo.set("Supplement", new PdfNumber(0));

                PdfDictionary fontDescriptor = new PdfDictionary();
                fontDescriptor.set("Type", new PdfName("FontDescriptor"));
                fontDescriptor.set("FontName", new PdfName(baseFontName));
                fontDescriptor.set("Flags", new PdfNumber(computeFlags(fontMetrics)));
                fontDescriptor.set("FontBBox", PdfArray.fromRectangle(computeBBox(fontMetrics)));
                fontDescriptor.set("MissingWidth", new PdfNumber(fontMetrics.widths[32]));
                // The casts truncate toward zero, so a descent of -212.7 is written as -212 and an
                // ascent of 905.6 as 905.
                fontDescriptor.set("StemV", new PdfNumber((int) fontMetrics.stemV));
                fontDescriptor.set("ItalicAngle", new PdfNumber((int) fontMetrics.italicAngle));
                fontDescriptor.set("CapHeight", new PdfNumber((int) fontMetrics.capHeight));
                fontDescriptor.set("Ascent", new PdfNumber((int) fontMetrics.ascent));
                fontDescriptor.set("Descent", new PdfNumber((int) fontMetrics.descent));
                fontDescriptor.set("Leading", new PdfNumber((int) fontMetrics.leading));
                fontDescriptor.set("AvgWidth", new PdfNumber(fontMetrics.widths[32]));
                fontDescriptor.set("MaxWidth", new PdfNumber(fontMetrics.widths[32]));
                fontDescriptor.set("XHeight", new PdfNumber(0));
                fontDescriptor.set("StemH", new PdfNumber(0));

                // The CIDSet and widths are built from this map's keys and the ToUnicode CMap from
                // its pairs, so all three describe the same set of codes.
                Dictionary<Integer, Character> unicodeMap = unicodeMaps.get_Item(fontInfo);
                PdfStream cidSetStream = buildCidSetStream(unicodeMap);
                fontDescriptor.set("", new PdfReference(cidSetStream));
                fontDescriptor.set("FontFile2", new PdfReference(fontFileStream));

                PdfDictionary cidFont = new PdfDictionary();
                cidFont.set("Type", new PdfName("Font"));
                cidFont.set("Subtype", new PdfName("CIDFontType2"));
                cidFont.set("BaseFont", new PdfName(baseFontName));
                cidFont.set("CIDSystemInfo", cidSystemInfo);
                cidFont.set("FontDescriptor", new PdfReference(fontDescriptor));
                cidFont.set("", new PdfName("Identity"));
                cidFont.set("", new PdfNumber(1000));

                PdfArray wArray = buildWidthsArray(unicodeMap, trueTypeFont);
                cidFont.set("", wArray);

                fontDictInner.set("Type", new PdfName("Font"));
                fontDictInner.set("Subtype", new PdfName("Type0"));
                fontDictInner.set("BaseFont", new PdfName(baseFontName));

                // Both Identity encodings take two-byte codes equal to CIDs, which is why
                // encodeText writes a high and a low byte per glyph.
                boolean isVerticalMode = fontInfo.isVertical();
                if (isVerticalMode) {
                    fontDictInner.set("Encoding", new PdfName("Identity-V"));
                } else {
                    fontDictInner.set("Encoding", new PdfName("Identity-H"));
                }

                // DescendantFonts holds exactly one reference, to the CID font built above.
                PdfArray descendantFonts = new PdfArray();
                descendantFonts.add(new PdfReference(cidFont));
                fontDictInner.set("DescendantFonts", descendantFonts);

                PdfStream toUnicodeCMap = buildToUnicodeCMap(unicodeMap);
                fontDictInner.set("ToUnicode", new PdfReference(toUnicodeCMap));
            } finally {
                // Both streams are closed in nested finally blocks even when writing or parsing
                // the font throws.
                if (trueTypeStream != null) {
                    trueTypeStream.close();
                }
            }
        } finally {
            if (fontDataStream != null) fontDataStream.close();
        }
    }

    /**
     * Builds a new EmbeddedFont of the source's format, copying the encoding, whichever of the
     * three font-file streams are present, the descriptor metrics and the bold, italic and size
     * settings, then gives it a subset-style name. Each font-file block reads the source bytes
     * through one-element arrays used as out parameters, and only the byte array is stored in the
     * new stream.
     */
    private EmbeddedFont copyEmbeddedFont(EmbeddedFont src) {
        EmbeddedFont dst = new EmbeddedFont();
        dst.setFontType(src.getFontProgram().getFormat().getType());

        if (src.getFontProgram().getEncoding() != null) {
            dst.getFontProgram().setEncoding(src.getFontProgram().getEncoding());
        }

        byte[] data = null;
        long offset = 0;
        long length = 0;

        if (src.getFontProgram().getFontFile() != null) {
            dst.getFontProgram().setFontFile(new FontFileStream(dst.getFontProgram()));
            // data, offset and length carry over between the three blocks, so a later read starts
            // from the values the previous one returned.
            byte[][] array = new byte[][] { data };
            long[] array2 = new long[] { offset };
            long[] array3 = new long[] { length };
            src.getFontProgram().getFontFile().readData(array, array2, array3);
            data = array[0];
            offset = array2[0];
            length = array3[0];
            dst.getFontProgram().getFontFile().data = data;
        }

        if (src.getFontProgram().getCidFontFile() != null) {
            dst.getFontProgram().setCidFontFile(new CidFontFile(dst.getFontProgram()));
            byte[][] array4 = new byte[][] { data };
            long[] array5 = new long[] { offset };
            long[] array6 = new long[] { length };
            src.getFontProgram().getCidFontFile().readData(array4, array5, array6);
            data = array4[0];
            offset = array5[0];
            length = array6[0];
            dst.getFontProgram().getCidFontFile().data = data;
        }

        if (src.getFontProgram().getFontFile3() != null) {
            dst.getFontProgram().setFontFile3(new FontFile3Stream(dst.getFontProgram()));
            byte[][] array7 = new byte[][] { data };
            long[] array8 = new long[] { offset };
            long[] array9 = new long[] { length };
            src.getFontProgram().getFontFile3().readData(array7, array8, array9);
            data = array7[0];
            offset = array8[0];
            length = array9[0];
            dst.getFontProgram().getFontFile3().data = data;
        }

        if (src.getFontProgram().getDescriptor() != null) {
            dst.getFontProgram().getDescriptor().setAscent(src.getFontProgram().getDescriptor().getAscent());
            dst.getFontProgram().getDescriptor().setDescent(src.getFontProgram().getDescriptor().getDescent());
            dst.getFontProgram().getDescriptor().setCapHeight(src.getFontProgram().getDescriptor().getCapHeight());
            dst.getFontProgram().getDescriptor().setFlags(src.getFontProgram().getDescriptor().getFlags());
            dst.getFontProgram().getDescriptor().setItalicAngle(src.getFontProgram().getDescriptor().getItalicAngle());
            dst.getFontProgram().getDescriptor().setStemV(src.getFontProgram().getDescriptor().getStemV());
            dst.getFontProgram().getDescriptor().setFontBBox(src.getFontProgram().getDescriptor().getFontBBox());
            dst.getFontProgram().getDescriptor().setXHeight(src.getFontProgram().getDescriptor().getXHeight());
            dst.getFontProgram().getDescriptor().setLeading(src.getFontProgram().getDescriptor().getLeading());
            dst.getFontProgram().getDescriptor().setMissingWidth(src.getFontProgram().getDescriptor().getMissingWidth());
        }

        dst.getSettings().setBold(src.getSettings().isBold());
        dst.getSettings().setItalic(src.getSettings().isItalic());
        dst.getSettings().setSize(src.getSettings().getSize());

        String originalName = src.getFontName();
        String fontNameWithoutPrefix = originalName;
        // The name is SubsetPrefix.create(), a plus sign, then the source name as is; with prefix
        // P and name Foo the result is P+Foo, so a source name that already has a prefix gets a
        // second one.
        String newFontName = SubsetPrefix.create() + "+" + fontNameWithoutPrefix;
        dst.setFontName(newFontName);

        return dst;
    }

    /**
     * True only for a non-null dictionary with a Subtype name of Type1, TrueType or Type0; Type3
     * and other subtypes return false, so text instructions in those fonts are not rewritten.
     */
    private boolean isTextFont(PdfDictionary fontDict) {
        if (null != fontDict
                && fontDict.containsKey("Subtype")) {
            if ("Type1".equals(TypeCasts.cast(fontDict.get("Subtype"), PdfName.class).getValue())
                    || "TrueType".equals(TypeCasts.cast(fontDict.get("Subtype"), PdfName.class).getValue())
                    || "Type0".equals(TypeCasts.cast(fontDict.get("Subtype"), PdfName.class).getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test narrowed to Type1 and TrueType; decides whether word spacing becomes inline
     * adjustments.
     */
    private boolean isSimpleFont(PdfDictionary fontDict) {
        String[] simpleTypes = { "Type1", "TrueType" };
        if (fontDict != null
                && fontDict.containsKey("Subtype")
                && ArrayUtil.indexOf(simpleTypes, TypeCasts.cast(fontDict.get("Subtype"), PdfName.class).getValue()) > -1) {
            return true;
        }
        return false;
    }

    /**
     * Starts with no selected font and zero size and spacing; per-font dictionaries are filled
     * lazily when a font is first selected.
     */
    public ContentFontProcessor() {

        currentFontDict = null;
        currentFont = null;

        fontDictStack = new Stack<>();
        fontInfoStack = new Stack<>();
        fontInfoByDict = new Dictionary<>();
        embeddedFonts = new Dictionary<>();
        unicodeMaps = new Dictionary<>();

        wordSpacingStack = new Stack<>();
        wordSpacing = 0;

        fontSizeStack = new Stack<>();
        fontSize = 0;
        disposed = false;
    }

    /**
     * Same effect as dispose().
     */
    public void close() {
        dispose();
    }

    /**
     * Sets the fixed-pitch, italic and serif bits from the metrics and exactly one of SYMBOLIC or
     * NONSYMBOLIC; a non-symbolic serif italic font gets NONSYMBOLIC, ITALIC and SERIF.
     */
    private int computeFlags(FontMetrics fm) {
        int flags = 0;

        if (fm.fixedPitch)
            flags |= FontFlags.FIXED_PITCH.getValue();

        if (fm.symbolic)
            flags |= FontFlags.SYMBOLIC.getValue();
        else
            flags |= FontFlags.NONSYMBOLIC.getValue();

        if (fm.isItalic())
            flags |= FontFlags.ITALIC.getValue();

        if (fm.isSerif())
            flags |= FontFlags.SERIF.getValue();

        return flags;
    }

    /**
     * Turns min/max bounds into origin plus size: xMin -50, xMax 1000, yMin -200, yMax 900 give
     * (-50, -200, 1050, 1100).
     */
    private Rectangle3 computeBBox(FontMetrics fm) {
        BoundingBox bbox = fm.boundingBox;
        int width = Math.abs(bbox.xMax - bbox.xMin);
        int height = Math.abs(bbox.yMax - bbox.yMin);
        return new Rectangle3(bbox.xMin, bbox.yMin, width, height);
    }

    /**
     * Adds one pair per map key: the key as the CID and a one-element array holding the width read
     * from the glyph entry's tiebreakKey field. Entries follow the map's iteration order.
     */
    private PdfArray buildWidthsArray(Dictionary<Integer, Character> unicodeMap, TrueTypeFont trueTypeFont) {
        PdfArray wArray = new PdfArray();
        for (Object entry : (Iterable) unicodeMap) {
            KeyValuePair pair = (KeyValuePair) entry;
            GlyphEntry glyphEntry = trueTypeFont.getGlyph((Integer) pair.getKey());
            double width = glyphEntry.tiebreakKey;
            wArray.addEntry(new PdfNumber(((Integer) pair.getKey()).intValue()), new PdfArray(new double[]{width}));
        }
        return wArray;
    }

    /**
     * Writes a CMap as text: fixed header lines, the end of the codespace range, a count line with
     * the map size, one formatted line per map pair giving the code and the character's numeric
     * value, then fixed closing lines. Every formatted line ends with CR LF.
     */
    private PdfStream buildToUnicodeCMap(Dictionary<Integer, Character> unicodeMap) {
        PdfStream toUnicodeStream = new PdfStream();
        StreamWriter sw = toUnicodeStream.getContent();

        sw.writeText(EncodedStrings.decode(""));
        sw.writeText(EncodedText.decode(""));
        sw.writeText(EncodedStrings.decode(""));
        sw.writeText(EncodedText.decode(""));
        sw.writeText(EncodedStrings.decode(""));
        sw.writeText(EncodedText.decode(""));
        sw.writeText(EncodedStrings.decode(""));
        sw.writeText(EncodedText.decode(""));
        sw.writeText(EncodedStrings.decode(""));
        sw.writeText(EncodedText.decode(""));
        sw.writeText(EncodedStrings.decode(""));
        sw.writeText(EncodedText.decode(""));
        sw.writeText("endcodespacerange\r\n");

        // The count comes from the same map the loop below walks, so the count line and the entry
        // lines agree.
        sw.writeText(StringUtil.format(EncodedStrings.decode(""), Integer.valueOf(unicodeMap.size())) + "\r\n");
        for (Object entry : (Iterable) unicodeMap) {
            KeyValuePair pair = (KeyValuePair) entry;
            sw.writeText(StringUtil.format(EncodedText.decode(""), pair.getKey(),
                    Integer.valueOf(((Character) pair.getValue()).charValue())) + "\r\n");
        }

        sw.writeText(EncodedStrings.decode(""));
        sw.writeText(EncodedText.decode(""));
        sw.writeText(EncodedStrings.decode(""));
        sw.writeText(EncodedText.decode(""));
        sw.writeText(EncodedStrings.decode(""));

        return toUnicodeStream;
    }

    // Marks every CID from 0 up to the highest used one as present.
    private PdfStream buildCidSetStream(Dictionary<Integer, Character> unicodeMap) {
        // Only the largest key matters: keys {3, 10} give maxCid 10, two bytes, and bits for CIDs
        // 0 to 10, so the bytes are 0xFF and 0xE0. An empty map gives one byte, 0x80.
        int maxCid = 0;
        List<Integer> keyList = new List<>();
        for (Object key : unicodeMap.getKeys()) {
            int cid = (Integer) key;
            if (cid > maxCid) {
                maxCid = cid;
            }
        }

        int cidCounter = 0;
        while (cidCounter <= maxCid) {
            keyList.add(cidCounter++);
        }

        // Eight CIDs per byte, so maxCid 10 needs 10 / 8 + 1 = 2 bytes.
        int byteSize = (maxCid / 8) + 1;
        byte[] cidSetBytes = new byte[byteSize];

        for (int cid : keyList) {
            int byteIndex = cid / 8;
            int bitIndex = cid % 8;

            // Most significant bit first: CID 9 sets 0x40 in byte 1.
            cidSetBytes[byteIndex] |= (byte) (0x80 >> bitIndex);
        }

        PdfStream cidSetStream = new PdfStream();
        StreamWriter cidSetWriter = cidSetStream.getContent();
        cidSetWriter.writeBytes(cidSetBytes);

        return cidSetStream;
    }

    /**
     * Processes instructions in order and concatenates the lists each returns; most come back
     * unchanged as one item, and text instructions in a text font come back rewritten. The raw
     * List is passed on as a list of resource dictionaries searched in order. State persists
     * across calls, so a later call continues from the font, size and spacing left by earlier
     * ones.
     */
    public List<ContentInstruction> processInstructions(List<ContentInstruction> instructions, PdfStream contentStream, List resources) {
        List<ContentInstruction> results = new List<>();

        for (ContentInstruction instruction : instructions) {
            List<ContentInstruction> resultList = processInstruction(instruction, contentStream, resources);
            results.addRange(resultList);
        }

        return results;
    }

    private List<ContentInstruction> processInstruction(ContentInstruction instruction, PdfStream contentStream, List<PdfDictionary> resources) {
        List<ContentInstruction> results = new List<>();
        // The original instruction is the default result; only the text branch replaces it.
        results.add(instruction);

        if ("".equals(instruction.getOperator())) {
            PdfName fontName = PdfName.parseEscapedCharacterSequence(instruction.getOperands()[0]);
            // Operand 0 is the resource name and operand 1 the size; the size is stored even when
            // the font is not found, and a non-numeric size throws NumberFormatException.
            fontSize = Float.parseFloat(instruction.getOperands()[1]);

            // The leading slash is removed and an encoded sequence is replaced by a comma, so the
            // key matches the resource names it is compared with.
            String logicalFontKey = fontName.toString().replace("/", "");
            logicalFontKey = logicalFontKey.replace(EncodedText.decode(""), ",");

            currentFontDict = findFontResource(logicalFontKey, resources);
            // currentFont keeps its previous value here, but text instructions still pass through
            // because isTextFont fails on the null dictionary.
            if (null == currentFontDict) {
                return results;
            } else {
                if (fontInfoByDict.containsKey(currentFontDict)) {
                    currentFont = fontInfoByDict.get_Item(currentFontDict);
                } else {
                    currentFont = createFontInfo(currentFontDict);
                    fontInfoByDict.set_Item(currentFontDict, currentFont);

                    // Composite fonts keep their own embedded font, because encodeText uses their
                    // glyph IDs directly; simple fonts get a copy that hands back new CIDs from
                    // addGlyph.
                    if (currentFont.pdfFont.isCompositeFont()) {
                        embeddedFonts.set_Item(currentFont, currentFont.embeddedFont);
                    } else {
                        EmbeddedFont originalFont = currentFont.embeddedFont;
                        EmbeddedFont copiedFont = copyEmbeddedFont(originalFont);
                        embeddedFonts.set_Item(currentFont, copiedFont);
                    }

                    // Each new font starts with an empty map that encodeText fills.
                    Dictionary<Integer, Character> newU = new Dictionary<>();
                    unicodeMaps.set_Item(currentFont, newU);

                    // Rebuilds the font dictionary as an embedded Type0 font when it is saved.
                    currentFontDict.beginSave.add(new SaveHandler() {
                        @Override
                        public void handle(Object sender, SaveEventArgs e) {
                            PdfDictionary fontDictInner = TypeCasts.cast(sender, PdfDictionary.class);

                            // Type3 dictionaries are left as they are; a dictionary lacking Type
                            // or Subtype is still rebuilt.
                            if (fontDictInner.containsKey("Type") && fontDictInner.containsKey("Subtype")) {
                                PdfName subtypeUnderIf = TypeCasts.cast(CrossReferenceTable.resolve(fontDictInner.get("Subtype")), PdfName.class);
                                if (subtypeUnderIf != null) {
                                    String subtypeValue = subtypeUnderIf.getValue();
                                    if ("Type3".equals(subtypeValue)) {
                                        return;
                                    }
                                }
                            }

                            // The sender is the same object that was used as the key at selection,
                            // so the lookup finds its FontInfo; this needs fontInfoByDict, which
                            // dispose clears.
                            FontInfo toFontInfo = fontInfoByDict.get_Item(fontDictInner);
                            PdfDictionary[] fontDictArr = new PdfDictionary[] { fontDictInner };
                            buildType0Font(fontDictArr, toFontInfo);
                        }
                    });
                }
            }
        } else {
            // Pushes all four values, so a matching restore can bring back the state.
            if ("".equals(instruction.getOperator())) {
                fontDictStack.push(currentFontDict);
                fontInfoStack.push(currentFont);
                wordSpacingStack.push(wordSpacing);
                fontSizeStack.push(fontSize);
                return results;
            }

            // Pops in the same order as the pushes, keeping the four stacks aligned.
            if ("".equals(instruction.getOperator())) {
                currentFontDict = fontDictStack.pop();
                currentFont = fontInfoStack.pop();
                wordSpacing = wordSpacingStack.pop();
                fontSize = fontSizeStack.pop();
                return results;
            }

            if ("".equals(instruction.getOperator())) {
                // Without a simple font, spacing resets to 0, so encodeText inserts no
                // adjustments.
                if (!isSimpleFont(currentFontDict)) {
                    wordSpacing = 0;
                    return results;
                }
                wordSpacing = Float.parseFloat(instruction.getOperands()[0]);

                // Spacing 2 at size 10 becomes -2 * 1000 / 10 = -200. Zero or negative spacing, or
                // a zero size, keeps the raw operand and falls through to the final return.
                if (wordSpacing > 0 && fontSize > 0) {
                    wordSpacing = -(wordSpacing) * 1000 / fontSize;
                    return results;
                }
            } else {
                // Text-showing instructions, including the quote operator, are rewritten only when
                // the current dictionary is a text font.
                if ("".equals(instruction.getOperator())
                        || "'".equals(instruction.getOperator())
                        || "".equals(instruction.getOperator())) {
                    if (isTextFont(currentFontDict)) {
                        // Clearing drops the original so that only the rewritten instruction is
                        // returned.
                        results.clear();
                        results.addRange(encodeText(instruction, currentFont));
                    }
                }
            }
        }

        return results;
    }

    /**
     * Splits the operand into strings and numbers, decodes each string into characters with the
     * font, embeds their glyphs, and writes each glyph as two escaped bytes inside a literal
     * string; non-zero numbers are copied as adjustments. For simple fonts each glyph is added to
     * the subset and its returned CID replaces the glyph ID. Each code is recorded in the Unicode
     * map on first sight, and the result is one instruction with one operand.
     */
    private List<ContentInstruction> encodeText(ContentInstruction instruction, FontInfo fontInfo) {
        List<ContentInstruction> results = new List<>();

        float horizontalScale = 0;
        List<PdfObject> valueList = new List<>();

        float[] scaleHolder = new float[]{horizontalScale};
        List[] valueListHolder = new List[]{valueList};
        // parseOperands returns the scale and the value list through one-element arrays.
        fontInfo.parseOperands(instruction.getOperator(), instruction.getOperands()[0], scaleHolder, valueListHolder);
        horizontalScale = scaleHolder[0];
        valueList = valueListHolder[0];

        StringBuilder textBuilder = new StringBuilder();
        // Brackets wrap the output when word spacing is non-zero or the operator equals the one
        // compared, so adjustments can sit between strings as array entries.
        TextBuilder.append(textBuilder, !"".equals(instruction.getOperator()) && wordSpacing == 0 ? "" : "[");

        // With spacing in effect the operator is replaced so the bracketed array form fits; this
        // also changes the instruction object the caller passed in.
        if (wordSpacing != 0) {
            instruction.setOperator("");
        }

        for (PdfObject value : valueList) {
            if (value instanceof PdfString) {
                PdfString stringValue = TypeCasts.cast(value, PdfString.class);
                String inputString = PdfString.unescape(stringValue.getRawValue());
                // The decoded characters, not the raw bytes, drive glyph lookup, embedding and the
                // Unicode map.
                String tempText = fontInfo.decodeText(inputString, "", true);
                fontInfo.embedGlyphs(tempText, inputString, resourceContext);

                textBuilder.append("()".charAt(0));
                for (int i = 0; i < tempText.length(); i++) {
                    char c = tempText.charAt(i);
                    // The glyph is looked up in the original embedded font's character map, even
                    // for simple fonts, whose glyphs are then copied into the subset.
                    Glyph glyph = TypeCasts.cast(fontInfo.embeddedFont.getCharMap().getGlyph((char) c), Glyph.class);
                    if (!fontInfo.pdfFont.isCompositeFont()) {
                        // The returned CID is mapped to the character in the subset and masked to
                        // 16 bits, so CID 70000 becomes 4464.
                        int cid = embeddedFonts.get_Item(fontInfo).addGlyph(fontInfo.embeddedFont.getGlyphIndex(glyph));
                        embeddedFonts.get_Item(fontInfo).getCharMap().addMapping(cid, (char) c);
                        glyph = new Glyph(cid & 0xffff);
                    }

                    // Glyph 0x0128 gives bytes 0x01 and 0x28; 0x28 is an opening parenthesis, so
                    // escapePdfString prefixes it with a backslash and the literal stays balanced.
                    int hi = (byte) ((glyph.getId() >> 8) & 0xFF);
                    int lo = (byte) (glyph.getId() & 0xFF);
                    byte[] arr2 = new byte[] { (byte) hi, (byte) lo };
                    byte[] arr = escapePdfString(arr2);
                    int jlen = arr.length;
                    int j = 0;
                    while (j < jlen) {
                        textBuilder.append((char) arr[j++]);
                    }

                    // Only a space followed by a non-space gets an adjustment: "a b" at spacing
                    // -200 becomes the a and space codes, a closing parenthesis, -200.0, then an
                    // opening parenthesis before b. A trailing space or the earlier spaces of a
                    // run add nothing.
                    if (c == 32 && wordSpacing != 0) {
                        if (i < tempText.length() - 1) {
                            if (tempText.charAt(i + 1) != ' ') {
                                textBuilder.append("()".charAt(1));
                                textBuilder.append(wordSpacing);
                                textBuilder.append("()".charAt(0));
                            }
                        }
                    }

                    // The first character seen for a code wins; any whitespace character is
                    // recorded as a plain space.
                    if (!unicodeMaps.get_Item(fontInfo).containsKey(glyph.getId())) {
                        boolean isWhitespace = CharClassifier.isWhitespace((char) c);
                        if (isWhitespace) {
                            unicodeMaps.get_Item(fontInfo).addItem((Integer) glyph.getId(), (Character) ' ');
                        } else {
                            unicodeMaps.get_Item(fontInfo).addItem((Integer) glyph.getId(), (Character) c);
                        }
                    }
                }
                textBuilder.append("()".charAt(1));
            } else if (value instanceof PdfNumber) {
                PdfNumber numberValue = TypeCasts.cast(value, PdfNumber.class);
                // Zero adjustments are skipped; BigDecimal avoids exponent form, so 1.0E-4 is
                // written as 0.00010.
                if (0 != numberValue.floatValue()) {
                    BigDecimal decimal = new BigDecimal(Float.toString(numberValue.floatValue()));
                    textBuilder.append(decimal.toPlainString());
                }
            }
        }

        TextBuilder.append(textBuilder, !"".equals(instruction.getOperator()) && wordSpacing == 0 ? "" : "]");

        String builtText = textBuilder.toString();
        // The new instruction takes the possibly replaced operator and the built text as its only
        // operand.
        ContentInstruction newInstruction = new ContentInstruction(instruction.getOperator(), new String[] { builtText });
        results.add(newInstruction);

        return results;
    }

    // Escapes bytes that have a special meaning inside a PDF literal string.
    private byte[] escapePdfString(byte[] originBytes) {
        List<Byte> bytesList = new List<>();

        for (int i = 0; i < originBytes.length; i++) {
            byte b = originBytes[i];
            // Masking to 0 to 255 compares signed bytes by value. Control characters become
            // two-character escapes, parentheses and backslash get a leading backslash, and other
            // bytes are copied, so {0x00, 0x0A} becomes 0x00, backslash, n.
            if (((byte) '\n' & 0x00FF) == (b & 0x00FF)) {
                bytesList.add((byte) '\\');
                bytesList.add((byte) 'n');
            } else if (((byte) '\r' & 0x00FF) == (b & 0x00FF)) {
                bytesList.add((byte) '\\');
                bytesList.add((byte) 'r');
            } else if (((byte) '\t' & 0x00FF) == (b & 0x00FF)) {
                bytesList.add((byte) '\\');
                bytesList.add((byte) 't');
            } else if (((byte) '\b' & 0x00FF) == (b & 0x00FF)) {
                bytesList.add((byte) '\\');
                bytesList.add((byte) 'b');
            } else if (((byte) '\f' & 0x00FF) == (b & 0x00FF)) {
                bytesList.add((byte) '\\');
                bytesList.add((byte) 'f');
            } else if (((byte) '(' & 0x00FF) == (b & 0x00FF) || ((byte) ')' & 0x00FF) == (b & 0x00FF) || ((byte) '\\' & 0x00FF) == (b & 0x00FF)) {
                bytesList.add((byte) '\\');
                bytesList.add(b);
            } else {
                bytesList.add(b);
            }
        }

        byte[] result = new byte[bytesList.size()];
        for (int i = 0; i < bytesList.size(); i++) {
            result[i] = bytesList.get(i);
        }
        return result;
    }

    /**
     * Searches the resource dictionaries in order, resolving each Font entry and value through the
     * cross-reference table, and returns the first font whose key equals the name. If none matches
     * and the name contains the standard bold Times name it checks for, it builds a Type1
     * dictionary with WinAnsiEncoding and stores it under that name in the first resource
     * dictionary's fonts, creating the Font entry if missing. That path needs a non-empty resource
     * list.
     */
    private PdfDictionary findFontResource(String fontNameInContent, List<PdfDictionary> resources) {
        PdfDictionary result = null;

        for (PdfDictionary resourceDictionary : resources) {
            if (resourceDictionary.containsKey("Font")) {
                PdfDictionary fontResources = TypeCasts.cast(CrossReferenceTable.resolve(resourceDictionary.get("Font")), PdfDictionary.class);
                for (Object item : (Iterable) fontResources.getItems()) {
                    KeyValuePair pair = (KeyValuePair) item;
                    if (StringUtil.equalsNullable(((PdfName) pair.getKey()).getValue(), fontNameInContent)) {
                        result = TypeCasts.cast(CrossReferenceTable.resolve((PdfObject) pair.getValue()), PdfDictionary.class);
                        break;
                    }
                }
            }
            // A match in an earlier dictionary stops the search, so earlier dictionaries take
            // precedence over later ones.
            if (null != result) {
                break;
            }
        }

        if (result == null && fontNameInContent.contains("Times-Bold")) {
            result = new PdfDictionary();
            result.set("Type", new PdfName("Font"));
            result.set("Subtype", new PdfName("Type1"));
            result.set("BaseFont", new PdfName("Times-Bold"));
            result.set("Encoding", new PdfName("WinAnsiEncoding"));

            PdfDictionary fonts;
            if (resources.get(0).containsKey("Font")) {
                fonts = TypeCasts.cast(CrossReferenceTable.resolve(resources.get(0).get("Font")), PdfDictionary.class);
                fonts.set(fontNameInContent, result);
            } else {
                fonts = new PdfDictionary();
                fonts.set(fontNameInContent, result);
                resources.get(0).set("Font", fonts);
            }
        }

        return result;
    }

    /**
     * Tries sources in order: the dictionary's font file, then a reference by the font's own name,
     * then a fallback family name. It then registers the embedded font in the shared cache.
     */
    private FontInfo createFontInfo(PdfDictionary fontDict) {
        FontInfo fontInfo = new FontInfo(resourceContext, fontDict);

        PdfFontReference baseName = fontInfo.pdfFont.getFontFile();
        if (baseName == null) {
            baseName = fontInfo.getFontReference(fontInfo.getFontName());
        }
        if (baseName == null) {
            fontInfo.getFontReference("Arial");
        }

        fontInfo.registerEmbeddedFont(resourceContext);
        return fontInfo;
    }

    /**
     * Code 65 gives hex "41", so three characters of the decoded prefix are taken before it and
     * ">" is appended. The code needs at most five hex digits, or the substring end goes negative.
     */
    private String formatHexCode(int charCode) {
        String hex = Converter.toBaseString(charCode, 16);
        return new StringBuilder().insert(0, EncodedText.decode("").substring(0, 0 + (5 - hex.length())))
                .append(hex).append(">").toString();
    }

    /**
     * The flag makes repeated calls do nothing. Disposing clears and nulls the current font, both
     * font stacks and fontInfoByDict, leaving the spacing and size stacks, embedded fonts and
     * Unicode maps. Afterwards the stacks are null, so further save or restore instructions cannot
     * be handled.
     */
    public void dispose(boolean disposing) {
        if (disposed) return;
        if (disposing) {
            currentFontDict = null;
            fontDictStack.clear();
            fontDictStack = null;
            currentFont = null;
            fontInfoStack.clear();
            fontInfoStack = null;
            fontInfoByDict.clear();
            fontInfoByDict = null;
        }
        disposed = true;
    }

    /**
     * Always disposes with disposing set to true.
     */
    public void dispose() {
        dispose(true);
    }

}
