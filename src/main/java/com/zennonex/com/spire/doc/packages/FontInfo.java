package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.DictionaryEntry;
import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericList;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.PdfDocument;
import com.zennonex.com.spire.pdf.PdfDocumentBase;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

public class FontInfo
{
    private PdfDictionary fontDictionary;
    private float currentX;
    public boolean vertical;
    private KeyValuePair<String, String> cachedNamePair;
    private HashMap<Float, FontStyle> fontStyleCache;
    private String cachedFontName;
    private float pendingSpace;
    private boolean nativeTextMode;
    public PdfFontReference fontReference;
    public List<Character> embeddedChars;
    public static final Object LOCK;
    /** Lower-case names of CJK font families, to their script. */
    public static final java.util.Hashtable<String, String> cjkFontNames = new java.util.Hashtable<String, String>();
    static {
        for (String n : new String[] {"simsun", "simhei", "kaiti", "fangsong", "nsimsun", "microsoft yahei"}) {
            cjkFontNames.put(n, "zh-Hans");
        }
        for (String n : new String[] {"mingliu", "pmingliu", "microsoft jhenghei"}) {
            cjkFontNames.put(n, "zh-Hant");
        }
        for (String n : new String[] {"ms mincho", "ms gothic", "ms pmincho", "ms pgothic", "meiryo"}) {
            cjkFontNames.put(n, "ja");
        }
        for (String n : new String[] {"batang", "gulim", "dotum", "gungsuh", "malgun gothic"}) {
            cjkFontNames.put(n, "ko");
        }
    }
    private boolean symbolic;
    private PdfDocumentBase document;
    public TextRenderer listener;
    public boolean verticalChecked;
    private static com.zennonex.com.spire.ms.System.Collections.Hashtable systemFontTable;
    private boolean helveticaSubstituted;

    static
    {
        LOCK = new Object();
    }

    public FontInfo(FontCache fontCache, PdfObject fontDict) {
        cachedNamePair = new KeyValuePair<String, String>();
        helveticaSubstituted = false;
        vertical = false;
        verticalChecked = false;
        documentFontCache = fontCache;
        fontDictionary = (PdfDictionary)TypeCasts.cast(fontDict, PdfDictionary.class);
        try
        {
            pdfFont = PdfFont.createFont(fontDictionary);
            font = pdfFont;
            fontProgram = pdfFont;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public String decodeText(String decodeText, String ansiText, boolean renderAsTTF)
    {
        return decodeAndConvert(decodeText, ansiText, renderAsTTF, true);
    }

    public String decodeAndConvert(String decodeText, String ansiText, boolean renderAsTTF, boolean isXpsConvert)
    {
        List cmapData = new List<>();
        if (pdfFont.getEncoding() != null)
        {
            if (!pdfFont.isEmbedded() && !"Type3".equals(pdfFont.getSubtype()) && pdfFont.getBaseFont().contains("")
                    && pdfFont.getCMap() == null && pdfFont.getEncoding().differences == null
                    && pdfFont.getEncoding().getToUnicodeMap() != null
                    && "Identity-H".equals(pdfFont.getEncoding().getToUnicodeMap().getName()))
                return "";
            decodeText = pdfFont.getEncoding().decodeString(pdfFont, decodeText, cmapData);
        }
        if (isSymbolicTrueType() && pdfFont != null && !pdfFont.isEmbedded())
        {
            // symbolic TrueType fonts keep their codes
        } else
        if (pdfFont instanceof Type3Font && !pdfFont.isEmbedded() && pdfFont.getEncoding() != null
                && pdfFont.getEncoding().differences != null && pdfFont.getBaseFont() != null
                && pdfFont.getBaseFont().contains("Helvetica"))
        {
            decodeText = pdfFont.getEncoding().applyDifferences(decodeText);
        } else
        if (pdfFont.getEncoding() != null && !pdfFont.isEmbedded() && !(pdfFont instanceof XObjectFont)
                && pdfFont.getEncoding().getDifferenceMap() != null && pdfFont.getEncoding().getDifferenceMap().size() > 0)
        {
            decodeText = pdfFont.getEncoding().mapDifferences(decodeText);
            if (pdfFont.getBaseFont() != null && pdfFont.getBaseFont().toLowerCase().equals("ZapfDingbats".toLowerCase()))
                decodeText = pdfFont.getEncoding().mapStandardEncoding(decodeText);
        } else
        if (pdfFont.getCMap() != null)
        {
            decodeText = pdfFont.decodeToText(decodeText, true, isXpsConvert, cmapData);
        } else
        if (pdfFont.getEncoding() != null && pdfFont.getEncoding().getDifferenceMap() != null
                && pdfFont.getEncoding().getDifferenceMap().size() > 0)
        {
            decodeText = pdfFont.getEncoding().mapDifferences(decodeText);
        } else
        if (pdfFont.getEncoding() != null)
        {
            if (knownFontNames == null)
                initKnownFontNames();
            boolean useGlyphIds = false;
            FontData fontData = null;
            PdfObject encoding = CrossReferenceTable.resolve(pdfFont.getFontDict().get("Encoding"));
            if (pdfFont instanceof CompositeFont && ((CompositeFont)pdfFont).getDescendantFont(0) instanceof CidFont && !pdfFont.isEmbedded()
                    && encoding instanceof PdfName && "Identity-H".equals(((PdfName)encoding).getValue())
                    && !pdfFont.getFontDict().containsKey("ToUnicode"))
            {
                CidFont cidFont = (CidFont)((CompositeFont)pdfFont).getDescendantFont(0);
                PdfObject cidToGidMap = CrossReferenceTable.resolve(cidFont.getFontDict().get(""));
                if (null == cidToGidMap || cidToGidMap instanceof PdfName && "Identity".equals(((PdfName)cidToGidMap).getValue()))
                {
                    useGlyphIds = true;
                    FontData candidate;
                    if (StringUtils.equalsNullable((candidate = findFontWithFallback(pdfFont.getBaseFont(), pdfFont.getStyle(), substituteFontName(pdfFont.getBaseFont())))
                            .getFullName(), pdfFont.getDescriptor().getFontName()))
                        fontData = candidate;
                }
            }
            if (useGlyphIds && null != fontData && pdfFont.getEncoding().getBaseEncoding() == null)
            {
                StringBuilder builder = new StringBuilder();
                GlyphEntry fallbackEntry = fontData.getCharMap().getGlyph(0);
                for (Iterator codePoints = ((Iterable)new CodePointEnumerable(decodeText)).iterator(); codePoints.hasNext();)
                {
                    Object codePoint = codePoints.next();
                    GlyphEntry entry;
                    int code = (entry = fontData.getCharMap().getGlyph(((Integer)codePoint).intValue())) == null ? fallbackEntry.getCode() : entry.getCode();
                    builder.append(CharUtils.fromCodePoint(code));
                }
                decodeText = builder.toString();
            } else
            {
                decodeText = pdfFont.getEncoding().mapStandardEncoding(decodeText);
            }
        }
        if (renderAsTTF && pdfFont.isEmbedded())
            decodeText = replaceInvalidChars(decodeText);
        return normalizeEllipsis(decodeText);
    }

    private boolean isValidCharacter(int utf32Char)
    {
        return utf32Char >= 32 && utf32Char <= 55295 || utf32Char >= 57344 && utf32Char <= 65533
                || utf32Char >= 65536 && utf32Char <= 1114111;
    }

    private String replaceInvalidChars(String text)
    {
        String result = "";
        Iterator codePoints = new CodePointEnumerable(text).iterator();
        while (codePoints.hasNext())
        {
            int codePoint = (Integer)codePoints.next();
            if (!isValidCharacter(codePoint))
            {
                result = StringUtils.concatChar(result, toPrivateUseChar(codePoint));
                continue;
            }
            result = StringUtils.concatChar(result, (char)codePoint);
        }
        return result;
    }

    // maps a character that cannot be rendered into the private use area
    private char toPrivateUseChar(int utf32Char)
    {
        return (char)(57344 + utf32Char % 6000);
    }

    private String normalizeEllipsis(String unicodeString)
    {
        if (unicodeString == null)
            return unicodeString;
        return unicodeString.replace('\u22ef', '\u2026');
    }

    public String decodeToText(RenderContext renderContext, String tokenType, String textToDecode)
    {
        String decoded = "";
        String remaining = textToDecode;
        if (textToDecode.equals("") || textToDecode.equals(StringTableB.decode("")))
            return decoded;
        switch (remaining.charAt(0))
        {
        case '(':
            remaining = remaining.substring(1, remaining.length() - 1);
            return PdfString.bytesToString(PdfString.literalToBytes(PdfString.unescape(remaining)));

        case '<':
            remaining = remaining.substring(1, remaining.length() - 1);
            return PdfString.bytesToString(PdfString.hexToBytes(PdfString.unescape(remaining)));

        case '[':
        {
            remaining = StringUtils.substring(remaining, 1, remaining.length() - 2);
            while (remaining.length() > 0)
            {
                boolean isHex = false;
                int openIdx = remaining.indexOf('(');
                int closeIdx = remaining.indexOf(')');
                int openAngleIdx = remaining.indexOf('<');
                if (openIdx >= 0 && (openAngleIdx < 0 || openAngleIdx >= openIdx))
                {
                    if (closeIdx > 0)
                    {
                        for (; isEscaped(remaining, closeIdx); closeIdx = remaining.indexOf(')', closeIdx + 1))
                        {
                            int deltaIdx;
                            if ((deltaIdx = remaining.indexOf("", closeIdx)) >= 0)
                            {
                                String deltaStr = remaining.substring(closeIdx + 1, deltaIdx);
                                float delta[] = {
                                    0.0F
                                };
                                if (NumberParser.tryParseFloat(deltaStr, delta))
                                    break;
                            }
                            if (remaining.indexOf(')', closeIdx + 1) < 0)
                                break;
                        }
                    }
                } else
                {
                    openIdx = remaining.indexOf('<');
                    closeIdx = remaining.indexOf('>');
                    if (openIdx < 0)
                        return decoded;
                    isHex = true;
                }
                closeIdx = findClosingQuote(remaining, openIdx, closeIdx);
                String content = StringUtils.substring(remaining, openIdx + 1, closeIdx - openIdx - 1);
                if (openIdx > 0)
                {
                    if (listener != null && decoded.length() >= 0)
                    {
                        String spacing = TextUtils.normalize(remaining.substring(0, openIdx));
                        float spacingValue[] = {
                            0.0F
                        };
                        if (FloatParser.tryParseNumber(spacing, 167, CultureComparer.getInvariantCulture(), spacingValue))
                            setPendingSpace(spacingValue[0]);
                        if (pdfFont.isEmbedded())
                            listener.renderText(tokenType, this, decoded, true);
                        else
                            listener.renderText(tokenType, this, decoded, true);
                        setPendingSpace(0.0F);
                        decoded = "";
                    }
                    String t = TextUtils.normalize(remaining.substring(0, openIdx));
                    float offset[] = {
                        0.0F
                    };
                    if (NumberParser.tryParseNumber(t, 167, CultureComparer.getInvariantCulture(), offset))
                    {
                        float shift = offset[0];
                        float horizontalScale = Math.abs(renderContext.getHeight()) / 100.0F;
                        shift *= horizontalScale;
                        if (pdfFont instanceof XObjectFont)
                        {
                            XObjectFont xobjFont;
                            if ((xobjFont = TypeCasts.cast(pdfFont, XObjectFont.class)) != null && xobjFont.textMatrix != null)
                            {
                                float m2[] = xobjFont.textMatrix.getElements();
                                float translationX = m2[4] - Float.parseFloat(t) / 1000.0F;
                                xobjFont.textMatrix = new AffineMatrix(m2[0], m2[1], m2[2], m2[3], translationX, m2[5]);
                            }
                        } else
                        {
                            float m2[];
                            if ((m2 = renderContext.getTextMatrix().getElements())[1] > 0.0F && m2[2] < 0.0F
                                    && pdfFont != null && pdfFont.getDescriptor() != null
                                    && pdfFont.getDescriptor().getFlags() == 32)
                            {
                                if (renderContext instanceof RenderState)
                                {
                                    renderContext.setAnchor(new PointF(renderContext.getAnchor().getX()
                                            - shift / 1000.0F * Math.abs(renderContext.getWidth()),
                                            renderContext.getAnchor().getY()));
                                } else
                                {
                                    renderContext.setAnchor(new PointF(renderContext.getAnchor().getX()
                                            - Float.parseFloat(t) / 1000.0F
                                            - shift / 1000.0F * Math.abs(renderContext.getWidth()),
                                            renderContext.getAnchor().getY()));
                                }
                            } else
                            if (isVertical())
                            {
                                renderContext.setAnchor(new PointF(renderContext.getAnchor().getX(),
                                        renderContext.getAnchor().getY() + shift / 1000.0F * Math.abs(renderContext.getWidth())));
                            } else
                            {
                                renderContext.setAnchor(new PointF(renderContext.getAnchor().getX()
                                        - shift / 1000.0F * Math.abs(renderContext.getWidth()),
                                        renderContext.getAnchor().getY()));
                            }
                        }
                    }
                }
                if (isHex)
                    decoded = decoded + PdfString.bytesToString(PdfString.hexToBytes(PdfString.unescape(content)));
                else
                    decoded = decoded + PdfString.bytesToString(PdfString.literalToBytes(PdfString.unescape(content)));
                remaining = StringUtils.substring(remaining, closeIdx + 1, remaining.length() - closeIdx - 1);
            }
            break;
        }

        default:
            break;
        }
        return decoded;
    }

    public String decodeWithSpacing(String tokenType, String textToDecode, float innerDistance[], float headDistance[])
    {
        String decoded = "";
        String remaining = textToDecode;
        String space = " ";
        if (pdfFont != null && pdfFont.getEncoding() != null && pdfFont.getEncoding().getEncodingType() == 1)
            space = StringTableA.decode("");
        innerDistance[0] = 0.0F;
        headDistance[0] = 0.0F;
        int hexOffset = 0;
        float fontDefaultSpaceWidthCoefficient;
        if ((fontDefaultSpaceWidthCoefficient = pdfFont.getCharWidth(' ', null)) <= 0.0F || fontDefaultSpaceWidthCoefficient == 1.0F)
            fontDefaultSpaceWidthCoefficient = 0.4F;
        switch (remaining.charAt(0))
        {
        case '(':
            remaining = remaining.substring(1, remaining.length() - 1);
            return PdfString.bytesToString(PdfString.literalToBytes(PdfString.unescape(remaining)));

        case '<':
            remaining = remaining.substring(1, remaining.length() - 1);
            return PdfString.bytesToString(PdfString.hexToBytes(PdfString.unescape(remaining)));

        case '[':
        {
            int spaceIdx = remaining.indexOf('<');
            String preString = "";
            String parameter = "";
            if (spaceIdx - 1 > 0)
                preString = StringUtils.substring(remaining, 1, spaceIdx - 1);
            remaining = StringUtils.substring(remaining, 1, remaining.length() - 2).trim();
            while (remaining.length() > 0)
            {
                float adjustment = 0.0F;
                boolean isHex = false;
                int openIdx = remaining.indexOf('(');
                spaceIdx = remaining.indexOf('<');
                int closeQuoteIdx = remaining.indexOf(')');
                if (openIdx >= 0 && (spaceIdx < 0 || spaceIdx >= openIdx))
                {
                    if (closeQuoteIdx > 0)
                    {
                        for (; remaining.charAt(closeQuoteIdx - 1) == '\\'; closeQuoteIdx = remaining.indexOf(')', closeQuoteIdx + 1))
                        {
                            int deltaIdx;
                            if ((deltaIdx = remaining.indexOf("", closeQuoteIdx)) >= 0)
                            {
                                String deltaStr = remaining.substring(closeQuoteIdx + 1, deltaIdx);
                                float delta[] = {
                                    0.0F
                                };
                                if (NumberParser.tryParseFloat(deltaStr, delta))
                                    break;
                            }
                            if (remaining.indexOf(')', closeQuoteIdx + 1) < 0)
                                break;
                        }
                    }
                } else
                {
                    openIdx = remaining.indexOf('<');
                    closeQuoteIdx = remaining.indexOf('>');
                    if (openIdx < 0)
                        return decoded;
                    isHex = true;
                }
                closeQuoteIdx = findClosingQuote(remaining, openIdx, closeQuoteIdx);
                parameter = StringUtils.substring(remaining, openIdx + 1, closeQuoteIdx - openIdx - 1);
                if (isHex)
                {
                    if (spaceIdx > 0 && Float.valueOf(Converter.parseNumber(TextUtils.normalize(remaining.substring(0, spaceIdx)))) instanceof Float)
                        adjustment = Converter.parseNumber(TextUtils.normalize(remaining.substring(0, spaceIdx)).replace("", "").replace("", ""));
                    if (adjustment / 1000.0F >= 0.98)
                    {
                        String decode = PdfString.bytesToString(PdfString.hexToBytes(PdfString.unescape(parameter)));
                        hexOffset += decode.length();
                        if (decoded.length() - hexOffset - 2 >= 0 && decoded.charAt(decoded.length() - hexOffset - 2) == '\0'
                                && decoded.charAt(decoded.length() - hexOffset - 1) == '\u0001')
                            decoded = decoded.substring(0, decoded.length() - hexOffset - 2) + decode + decoded.substring(decoded.length() - hexOffset);
                        else
                        if (decoded.length() - hexOffset >= 0)
                            decoded = decoded.substring(0, decoded.length() - hexOffset) + decode + decoded.substring(decoded.length() - hexOffset);
                        else
                            decoded = decoded + decode;
                        adjustment = 0.0F;
                    } else
                    {
                        decoded = decoded + PdfString.bytesToString(PdfString.hexToBytes(PdfString.unescape(parameter)));
                    }
                    String head;
                    if (!"".equals(preString) && !StringUtils.isEmpty(head = remaining.substring(0, openIdx)))
                    {
                        head.replace("", "");
                        head.replace("", "");
                        headDistance[0] += -(Converter.parseNumber(head) / 1000.0F);
                    }
                } else
                {
                    if (!pdfFont.isEmbedded())
                    {
                        int spaceArgIdx = remaining.indexOf("");
                        String spaceArg = remaining.substring(0, spaceArgIdx);
                        float sa[] = {
                            0.0F
                        };
                        NumberParser.tryParseFloat(spaceArg, sa);
                        if (sa[0] / 1000.0F >= fontDefaultSpaceWidthCoefficient)
                            decoded = decoded + space;
                    }
                    if (openIdx > 0)
                    {
                        String t = remaining.substring(0, openIdx);
                        float num[] = {
                            0.0F
                        };
                        if (NumberParser.tryParseNumber(t, 167, CultureComparer.getInvariantCulture(), num))
                        {
                            if (fontDefaultSpaceWidthCoefficient <= 0.0F)
                                fontDefaultSpaceWidthCoefficient = 0.4F;
                            String spaces = "";
                            if (!pdfFont.hasGlyph(' '))
                            {
                                int numSpaces = (int)MathHelper.roundValue(-num[0] / 1000.0F / fontDefaultSpaceWidthCoefficient, 0);
                                for (int k = 0; k < numSpaces; k++)
                                    spaces = StringUtils.concatNullSafe(spaces, space);
                            }
                            decoded = decoded + spaces + PdfString.bytesToString(PdfString.literalToBytes(PdfString.unescape(parameter)));
                            innerDistance[0] += -(num[0] / 1000.0F);
                        } else
                        {
                            decoded = decoded + PdfString.bytesToString(PdfString.literalToBytes(PdfString.unescape(parameter)));
                        }
                    } else
                    {
                        decoded = decoded + PdfString.bytesToString(PdfString.literalToBytes(PdfString.unescape(parameter)));
                    }
                }
                remaining = StringUtils.substring(remaining, closeQuoteIdx + 1, remaining.length() - closeQuoteIdx - 1);
            }
            break;
        }

        default:
            break;
        }
        return decoded;
    }

    public String decodeWithOrigin(String tokenType, String textToDecode, float innerDistance[], List decodeList[])
    {
        String decoded = "";
        String remaining = textToDecode;
        innerDistance[0] = 0.0F;
        decodeList[0] = new List<>();
        if ("".equals(textToDecode) || StringTableB.decode("").equals(textToDecode))
            return decoded;
        switch (remaining.charAt(0))
        {
        case '(':
        {
            remaining = remaining.substring(1, remaining.length() - 1);
            byte decodeBytes[] = PdfString.literalToBytes(PdfString.unescape(remaining));
            decoded = PdfString.bytesToString(decodeBytes);
            decodeList[0].add(new PdfString(decodeBytes, false));
            return decoded;
        }

        case '<':
        {
            remaining = remaining.substring(1, remaining.length() - 1);
            byte decodeBytes[] = PdfString.hexToBytes(PdfString.unescape(remaining));
            decoded = PdfString.bytesToString(decodeBytes);
            decodeList[0].add(new PdfString(decodeBytes, true));
            return decoded;
        }

        case '[':
        {
            remaining = remaining.substring(1, remaining.length() - 1);
            while (remaining.length() > 0)
            {
                boolean isHex = false;
                int openIdx = remaining.indexOf('(');
                int spaceIdx = remaining.indexOf('<');
                int closeIdx = remaining.indexOf(')');
                if (openIdx >= 0 && (spaceIdx < 0 || spaceIdx >= openIdx))
                {
                    if (closeIdx > 0)
                    {
                        for (; isEscaped(remaining, closeIdx); closeIdx = remaining.indexOf(')', closeIdx + 1))
                        {
                            int semi;
                            if ((semi = remaining.indexOf("", closeIdx)) >= 0)
                            {
                                String str = remaining.substring(closeIdx + 1, semi);
                                float a[] = {
                                    0.0F
                                };
                                if (NumberParser.tryParseFloat(str, a))
                                    break;
                            }
                            if (remaining.indexOf(')', closeIdx + 1) < 0)
                                break;
                        }
                    }
                } else
                {
                    openIdx = remaining.indexOf('<');
                    closeIdx = remaining.indexOf('>');
                    if (openIdx < 0)
                        return decoded;
                    isHex = true;
                }
                closeIdx = findClosingQuote(remaining, openIdx, closeIdx);
                String parameter = remaining.substring(openIdx + 1, closeIdx);
                if (openIdx > 0)
                {
                    String t = remaining.substring(0, openIdx);
                    float v[] = {
                        0.0F
                    };
                    if (NumberParser.tryParseNumber(t, 167, CultureComparer.getInvariantCulture(), v))
                    {
                        innerDistance[0] += -(v[0] / 1000.0F);
                        decodeList[0].add(new PdfNumber(v[0]));
                    }
                } else
                if (openIdx == 0)
                    decodeList[0].add(new PdfNumber(0));
                if (isHex)
                {
                    byte raw[] = PdfString.hexToBytes(PdfString.unescape(parameter));
                    decoded = decoded + PdfString.bytesToString(raw);
                    decodeList[0].add(new PdfString(raw, true));
                } else
                {
                    byte raw[] = PdfString.literalToBytes(PdfString.unescape(parameter));
                    decoded = decoded + PdfString.bytesToString(raw);
                    decodeList[0].add(new PdfString(raw, false));
                }
                remaining = remaining.substring(closeIdx + 1, remaining.length());
            }
            break;
        }

        default:
            break;
        }
        return decoded;
    }

    public void measureCharMetrics(RenderContext context, String extractedString, String decodeString, double fontSize,
            double width[], double height[], CharMetric charMetrics[][], boolean plIsHorizontal[])
    {
        String mapped = "";
        if (pdfFont.getEncoding() != null && pdfFont.getEncoding().getToUnicodeMap() != null)
            mapped = pdfFont.getEncoding().mapChars(pdfFont, extractedString);
        else
            mapped = extractedString;
        charMetrics[0] = new CharMetric[mapped.length()];
        float totalWidth = 0.0F;
        height[0] = Math.abs(fontSize);
        width[0] = Math.abs(fontSize);
        plIsHorizontal[0] = !pdfFont.isVertical();
        FontStyle fallbackStyle = null;
        for (int charIndex = 0; charIndex < mapped.length(); charIndex++)
        {
            int code = mapped.charAt(charIndex);
            float charAdvance;
            if ((charAdvance = pdfFont.getCharWidth((char)code, Character.toString(decodeString.charAt(charIndex)))) == 0.0F
                    && !pdfFont.hasWidthTable())
            {
                if (fallbackStyle == null)
                    fallbackStyle = getDefaultFontStyle(Math.abs((float)fontSize));
                charAdvance = measureTextWidth(fallbackStyle, Character.toString(decodeString.charAt(charIndex)));
                charMetrics[0][charIndex] = new CharMetric(charAdvance, fontSize);
            } else
            {
                charMetrics[0][charIndex] = new CharMetric(charAdvance * fontSize, fontSize);
            }
            totalWidth += charAdvance;
        }
        totalWidth *= (float)fontSize;
        width[0] = Math.abs(totalWidth);
    }

    public float measureStringWidths(String extractedString, String decodeString, double fontSize, float textScale, List<Float> charWidths[])
    {
        textScale = Math.abs(textScale);
        float totalWidth = 0.0F;
        if (pdfFont.getEncoding() != null && pdfFont.getEncoding().getToUnicodeMap() != null)
            decodeString = pdfFont.getEncoding().mapChars(pdfFont, extractedString);
        charWidths[0] = new List<>();
        FontStyle fontStyle = null;
        for (int charIndex = 0; charIndex < decodeString.length(); charIndex++)
        {
            int code = decodeString.charAt(charIndex);
            float charAdvance;
            if ((charAdvance = pdfFont.getCharWidth((char)code, null)) <= 0.0F)
            {
                if (fontStyle == null)
                    fontStyle = getDefaultFontStyle(Math.abs((float)fontSize));
                charAdvance = measureTextWidth(fontStyle, Character.toString(decodeString.charAt(charIndex)));
                charWidths[0].add(Float.valueOf(charAdvance * textScale));
            } else
            {
                charWidths[0].add(Float.valueOf((float)(charAdvance * fontSize * textScale)));
            }
            totalWidth += charWidths[0].get_Item(charIndex);
        }
        return totalWidth;
    }

    public float measureTextWidth(FontStyle font, String text)
    {
        float width = 0.0F;
        text = decodeText(text, "", false);
        NativeBitmap bitmap = new NativeBitmap(1, 1);
        try
        {
            Graphics graphics = Graphics.fromBitmap(bitmap);
            if (font.getSize() > 1.0F && !helveticaSubstituted)
            {
                FontMetrics metrics = graphics.getAwtGraphics().getFontMetrics(font.toAwtFont());
                width = metrics.stringWidth(text) * 72.0F / 96.0F;
            } else
            {
                try
                {
                    graphics.setTextRenderingHint(3);
                    StringFormat format = new StringFormat(StringFormat.genericTypographic());
                    format.setAlignment(0);
                    format.setLineAlignment(0);
                    format.setFormatFlags(28676);
                    if (text.contains(" "))
                    {
                        // words and spaces are measured separately so trailing spaces count
                        String words[] = StringUtils.split(text, ' ');
                        String joined = StringUtils.join("", words);
                        float wordsWidth = graphics.measureString(joined, font, new PointF(0.0F, 0.0F), format).getWidth();
                        format.setFormatFlags(2048);
                        float spacesWidth = graphics.measureString(" ", font, new PointF(0.0F, 0.0F), format).getWidth() * (words.length - 1);
                        width += wordsWidth + spacesWidth;
                    } else
                    if (font.getSize() <= 1.0F)
                    {
                        FontStyle scaledFont = new FontStyle(font.getFamilyName(), 10.0F);
                        float scaledWidth = graphics.measureString(text, scaledFont, new PointF(0.0F, 0.0F), format).getWidth();
                        width += scaledWidth / 10.0F;
                    } else
                    {
                        width += graphics.measureString(text, font, new PointF(0.0F, 0.0F), format).getWidth();
                    }
                }
                finally
                {
                    graphics.dispose();
                }
            }
        }
        finally
        {
            bitmap.dispose();
        }
        return width;
    }

    public double measureStringWidth(String text, float fontSize, float textScale)
    {
        float width = 0.0F;
        float scaleAbs = Math.abs(textScale);
        for (int charCounter = 0; charCounter < text.length(); charCounter++)
        {
            float charAdvance;
            if ((charAdvance = pdfFont.getCharWidth(text.charAt(charCounter), null)) <= 0.0F)
                break;
            width += charAdvance;
        }
        if ((width = width * fontSize * scaleAbs) > 0.0F)
            return width;
        width = 0.0F;
        if (pdfFont.isEmbedded())
        {
            IGenericList glyphList;
            try
            {
                glyphList = pdfFont.createGlyphList(text);
            }
            catch (IllegalArgumentException illegalArgumentException)
            {
                return width;
            }
            for (Iterator glyphListIterator = ((Iterable)glyphList).iterator(); glyphListIterator.hasNext();)
            {
                Glyph glyphItem = (Glyph)glyphListIterator.next();
                float glyphWidth = glyphItem.getAdvance().getX() * fontSize * scaleAbs;
                width += glyphWidth;
            }
            return width;
        }
        FontStyle fontStyle = getFontStyle(fontSize);
        Bitmap bitmap = new NativeBitmap(1, 1);
        try
        {
            Graphics graphics = Graphics.fromBitmap(bitmap);
            try
            {
                width = graphics.measureString(text, fontStyle, PointF.zero(), new StringFormat()).getWidth();
            }
            finally
            {
                graphics.dispose();
            }
        }
        finally
        {
            bitmap.dispose();
        }
        return width;
    }

    public PdfFontReference getFontReference(String fontName)
    {
        PdfFontReference reference = null;
        if (fontReference == null)
        {
            String fileName = null;
            if (FileUtil.isExistingFile(fontName))
            {
                fileName = fontName;
            } else
            {
                ArrayList familyCache;
                if ((familyCache = FontRegistry.getInstance().getFontInfos()) != null && familyCache.size() != 0)
                {
                    for (Iterator pairIterator = ((Iterable)familyCache).iterator(); pairIterator.hasNext();)
                    {
                        Object pair;
                        if ((pair = pairIterator.next()) instanceof FontFileInfo)
                        {
                            FontFileInfo infoEntry = TypeCasts.cast(pair, FontFileInfo.class);
                            FontFile entry;
                            if (fontName.equals(infoEntry.getFamilyName()) && (entry = infoEntry.getFontFile()) != null)
                            {
                                fileName = entry.getFileName();
                                break;
                            }
                        }
                    }
                }
                if (fileName == null)
                {
                    DictionaryEntry entry;
                    fileName = (String)(entry = findFontEntry(fontName)).getValue();
                }
            }
            String normalized = PathUtils.normalizeFamily(fileName);
            if (StringTableA.decode("").equals(normalized.toLowerCase()) && !StringUtils.equalsNullable(fileName, fontName))
                reference = loadFontByName(fileName, fontName);
            if (StringTableB.decode("").equals(normalized.toLowerCase()) && !StringUtils.equalsNullable(fileName, fontName))
                reference = loadFontFileAt(fileName, 0);
            if ("".equals(normalized.toLowerCase()))
                reference = loadFileFontSource(fileName);
            fontReference = reference;
            embeddedFont = (EmbeddedFont)TypeCasts.cast(reference, EmbeddedFont.class);
        }
        return reference;
    }

    public static PdfFontReference loadFontFileAt(String fileName, int fontId)
    {
        FontDefinition definition = new FontCollection(new FileFontSource(fileName)).getDefinitions()[fontId];
        return (EmbeddedFont)FontLibrary.getInstance().getLoader().getFont(definition);
    }

    public static PdfFontReference loadFontByName(String fileName, String fontName)
    {
        FontCollectionBase fontCollection = new FontCollection(new FileFontSource(fileName));
        EmbeddedFont font = null;
        FontDefinition definitions[] = fontCollection.getDefinitions();
        for (int i = 0; i < definitions.length; i++)
        {
            FontDefinition definition;
            if (StringUtils.equalsNullable((definition = definitions[i]).getFontName(), fontName))
                font = (EmbeddedFont)FontLibrary.getInstance().getLoader().getFont(definition);
        }
        if (font == null)
            font = (EmbeddedFont)FontLibrary.getInstance().getLoader().getFont(fontCollection.getDefinitions()[0]);
        return font;
    }

    public static PdfFontReference loadFileFontSource(String fileName)
    {
        Type1FontLoader loader = new Type1FontLoader();
        StreamFontSource source = new StreamFontSource(new FileFontSource(fileName));
        FontDefinition definition = new FontDefinition(FontKeys.getDefaultKey(), source);
        return loader.load(definition);
    }

    public FontStyle getFontStyle(float fontSize)
    {
        if (fontStyleCache == null)
            fontStyleCache = new HashMap<Float, FontStyle>();
        if (fontStyleCache.containsKey(fontSize))
            return fontStyleCache.get(fontSize);
        if (pdfFont.isEmbedded())
            fontStyleCache.put(fontSize, createFontStyleFromEmbedded(fontSize));
        else
            fontStyleCache = buildFontStyleMap(fontSize);
        return fontStyleCache.get(fontSize);
    }

    public FontStyle getDefaultFontStyle(float fontSize)
    {
        if (fontStyleCache == null)
            fontStyleCache = new HashMap<Float, FontStyle>();
        if (fontStyleCache.containsKey(fontSize))
            return fontStyleCache.get(fontSize);
        if (knownFontNames == null)
            initKnownFontNames();
        String substitutionName;
        int dashIdx;
        if ((dashIdx = (substitutionName = getFontName()).indexOf("")) >= 0)
            substitutionName = substitutionName.substring(0, dashIdx);
        if ((dashIdx = substitutionName.indexOf("")) >= 0)
            substitutionName = substitutionName.substring(0, dashIdx);
        if (substitutionName.contains(StringTableA.decode("")) && !knownFontNames.containsKey(substitutionName.toLowerCase()))
            substitutionName = substitutionName.replace(StringTableB.decode(""), "");
        if (!knownFontNames.containsValue(substitutionName))
            fontStyleCache.put(fontSize, new FontStyle(substituteFontName(substitutionName), fontSize, new ValueHolder<Integer>(Integer.valueOf(pdfFont.getStyle()))));
        else
            fontStyleCache.put(fontSize, new FontStyle(substitutionName, fontSize, new ValueHolder<Integer>(Integer.valueOf(pdfFont.getStyle()))));
        return fontStyleCache.get(fontSize);
    }

    private HashMap<Float, FontStyle> buildFontStyleMap(float fontSize)
    {
        HashMap<Float, FontStyle> returnData = new HashMap<Float, FontStyle>();
        if (knownFontNames == null)
            initKnownFontNames();
        String substitutionName;
        int pos;
        if ((pos = (substitutionName = getFontName()).indexOf("")) >= 0)
            substitutionName = substitutionName.substring(0, pos);
        if ((pos = substitutionName.indexOf("")) >= 0)
            substitutionName = substitutionName.substring(0, pos);
        if (substitutionName.contains(StringTableB.decode("")) && !knownFontNames.containsKey(substitutionName.toLowerCase()))
            substitutionName = substitutionName.replace(StringTableA.decode(""), "");
        if (substitutionName.contains(StringTableB.decode("")))
            substitutionName = substitutionName.replace(StringTableA.decode(""), " ");
        if (substitutionName.contains(StringTableB.decode("")))
            substitutionName = substitutionName.replace(StringTableA.decode(""), "");
        substitutionName = StringUtils.trim(substitutionName);
        if (StringTableB.decode("").equals(getFontName()) || StringTableA.decode("").equals(getFontName()))
            substitutionName = StringTableB.decode("");
        if (pdfFont.getBaseFont() != null && (knownFontNames.containsKey(pdfFont.getBaseFont().toLowerCase())
                || knownFontNames.containsValue(pdfFont.getBaseFont()) || getSystemFontTable().containsKey(pdfFont.getBaseFont())
                || getSystemFontTable().containsKey(pdfFont.getBaseFont().replace("", ""))))
        {
            String font = pdfFont.getBaseFont().replace("", " ");
            if (knownFontNames.containsKey(pdfFont.getBaseFont().toLowerCase()))
                font = knownFontNames.get(pdfFont.getBaseFont().toLowerCase());
            else
            if (font.equalsIgnoreCase(StringTableA.decode("")))
                font = StringTableB.decode("");
            try
            {
                returnData.put(fontSize, new FontStyle(font, fontSize, new ValueHolder<Integer>(Integer.valueOf(pdfFont.getStyle()))));
                return returnData;
            }
            catch (FontException ex)
            {
                // falls back to an AWT font below
            }
            Font origionDefine = new Font(font, pdfFont.getStyle(), Math.round(fontSize / 72.0F * 96.0F));
            returnData.put(fontSize, FontStyle.fromFont(origionDefine));
        } else
        {
            if (!knownFontNames.containsValue(substitutionName) && !getSystemFontTable().containsKey(substitutionName))
            {
                if (StringTableA.decode("").equals(pdfFont.getBaseFont()) && fontSize == 1.0F)
                {
                    returnData.put(fontSize, new FontStyle(substituteFontName(substitutionName), (float)(fontSize * 0.9), new ValueHolder<Integer>(Integer.valueOf(pdfFont.getStyle()))));
                    return returnData;
                }
                if (pdfFont.getDescriptor().getFontName().contains("Symbol"))
                {
                    returnData.put(fontSize, new FontStyle("Symbol", fontSize, new ValueHolder<Integer>(Integer.valueOf(pdfFont.getStyle()))));
                    return returnData;
                }
                returnData.put(fontSize, new FontStyle(substituteFontName(substitutionName), fontSize, new ValueHolder<Integer>(Integer.valueOf(pdfFont.getStyle()))));
                return returnData;
            }
            substitutionName = StringTableB.decode("").equals(substitutionName) ? StringTableA.decode("") : substitutionName;
            returnData.put(fontSize, new FontStyle(substitutionName, fontSize, new ValueHolder<Integer>(Integer.valueOf(pdfFont.getStyle()))));
        }
        return returnData;
    }

    public boolean isHelveticaSubstituted()
    {
        return helveticaSubstituted;
    }

    public String decodeWithDistances(String tokenType, String textToDecode, float innerDistance[], List<String> decodeList[], List<Float> distanceList[])
    {
        String decoded = "";
        String remaining = textToDecode;
        innerDistance[0] = 0.0F;
        decodeList[0] = new List<>();
        distanceList[0] = new List<>();
        switch (textToDecode.charAt(0))
        {
        case '(':
            remaining = remaining.substring(1, remaining.length() - 1);
            return PdfString.bytesToString(PdfString.literalToBytes(PdfString.unescape(remaining)));

        case '<':
            remaining = remaining.substring(1, remaining.length() - 1);
            return PdfString.bytesToString(PdfString.hexToBytes(PdfString.unescape(remaining)));

        case '[':
        {
            remaining = remaining.substring(1, remaining.length() - 1);
            while (remaining.length() > 0)
            {
                boolean isHex = false;
                int openIdx = remaining.indexOf('(');
                int spaceIdx = remaining.indexOf('<');
                int closeIdx = remaining.indexOf(')');
                if (openIdx >= 0 && (spaceIdx < 0 || spaceIdx >= openIdx))
                {
                    if (closeIdx > 0)
                    {
                        for (; remaining.charAt(closeIdx - 1) == '\\'; closeIdx = remaining.indexOf(')', closeIdx + 1))
                        {
                            int semi;
                            if ((semi = remaining.indexOf("", closeIdx)) >= 0)
                            {
                                String deltaStr = remaining.substring(closeIdx + 1, semi);
                                float delta[] = {
                                    0.0F
                                };
                                if (NumberParser.tryParseFloat(deltaStr, delta))
                                    break;
                            }
                            if (remaining.indexOf(')', closeIdx + 1) < 0)
                                break;
                        }
                    }
                } else
                {
                    openIdx = remaining.indexOf('<');
                    closeIdx = remaining.indexOf('>');
                    if (openIdx < 0)
                        return decoded;
                    isHex = true;
                }
                String parameter;
                int nestedIdx;
                if ((nestedIdx = (parameter = remaining.substring(openIdx + 1, closeIdx)).indexOf('(')) >= 0
                        && (nestedIdx == 0 || nestedIdx > 0 && parameter.charAt(nestedIdx - 1) != '\\'))
                {
                    if ((closeIdx = remaining.indexOf(')', closeIdx + 1)) < 0)
                        closeIdx = remaining.length() - 1;
                    parameter = remaining.substring(openIdx + 1, closeIdx);
                }
                if (openIdx > 0)
                {
                    String t = remaining.substring(0, openIdx);
                    float num[] = {
                        0.0F
                    };
                    if (FloatParser.tryParseNumber(t, 167, CultureComparer.getInvariantCulture(), num))
                    {
                        innerDistance[0] += -(num[0] / 1000.0F);
                        distanceList[0].add(Float.valueOf(-(num[0] / 1000.0F)));
                    }
                }
                if (isHex)
                {
                    String text = PdfString.bytesToString(PdfString.hexToBytes(PdfString.unescape(parameter)));
                    decoded = decoded + text;
                    decodeList[0].add(text);
                } else
                {
                    String text = PdfString.bytesToString(PdfString.literalToBytes(PdfString.unescape(parameter)));
                    decoded = decoded + text;
                    decodeList[0].add(text);
                }
                remaining = remaining.substring(closeIdx + 1, remaining.length());
            }
            break;
        }

        default:
            break;
        }
        return decoded;
    }

    public boolean isNativeTextMode()
    {
        return nativeTextMode;
    }

    public void setNativeTextMode(boolean value)
    {
        this.nativeTextMode = value;
    }

    private String computeFontName()
    {
        initKnownFontNames();
        String fontName = "";
        String baseFont;
        if ((baseFont = pdfFont.getBaseFont()) == null || "".equals(baseFont))
            return fontName;
        if ((fontName = CharClassifier.normalizeName(baseFont)).contains("") && !pdfFont.isEmbedded())
            fontName = StringUtils.splitOnChars(fontName, '+')[0];
        if (!pdfFont.isEmbedded())
        {
            if (fontName.contains(StringTableA.decode("")))
                fontName = "Times New Roman";
            else
            if (fontName.contains("Helvetica"))
            {
                fontName = "Arial";
                helveticaSubstituted = true;
            } else
            if (fontName.contains("Courier"))
                fontName = StringTableB.decode("");
            else
            if (StringTableA.decode("").equals(fontName))
                fontName = StringTableB.decode("");
            else
            if (fontName.contains("Symbol"))
                fontName = "Symbol";
            else
            if (fontName.contains("ZapfDingbats"))
                fontName = "ZapfDingbats";
            else
            if (fontName.contains(StringTableA.decode("")))
                fontName = StringTableB.decode("");
            else
            if (fontName.contains(StringTableA.decode("")))
                fontName = StringTableB.decode("");
            else
            if (fontName.contains(StringTableA.decode("")))
                fontName = StringTableB.decode("");
            else
            if (fontName.equals(StringTableA.decode("")))
                fontName = StringTableB.decode("");
            else
            if (pdfFont.getEncoding() != null && pdfFont.getEncoding().getBaseEncoding() != null
                    && pdfFont.getEncoding().getBaseEncoding().contains(StringTableA.decode("")))
                fontName = StringTableB.decode("");
            else
            if (fontName.contains(StringTableA.decode("")))
                fontName = StringTableB.decode("");
            else
            if (fontName.startsWith(StringTableA.decode("")) && fontName.endsWith(StringTableB.decode("")))
                fontName = StringTableA.decode("");
            else
            if (fontName.contains(StringTableB.decode("")))
                fontName = StringTableA.decode("");
            else
            if (fontName.equals(StringTableB.decode("")))
                fontName = StringTableA.decode("");
            else
            if (fontName.contains(StringTableB.decode("")))
                fontName = StringTableA.decode("");
            if (fontName.contains(StringTableB.decode("")))
            {
                if (fontName.contains(""))
                    pdfFont.setSymbolic(true);
                fontName = StringTableA.decode("");
            }
            if (fontName.contains(""))
                fontName = StringUtils.splitOnChars(fontName, '-')[0];
            else
            if (fontName.contains(""))
                fontName = StringUtils.splitOnChars(fontName, ',')[0];
            fontName = fontName.replace(StringTableB.decode(""), " ");
            if ("".equals(fontName) || fontName.contains(StringTableA.decode("")) || fontName.contains(StringTableB.decode("")))
                fontName = StringTableA.decode("");
            if (fontName.equals(StringTableB.decode("")) || fontName.contains(StringTableA.decode("")))
                fontName = StringTableB.decode("");
            if (fontName.contains(StringTableA.decode("")) && knownFontNames != null && !knownFontNames.containsKey(fontName.toLowerCase()))
                fontName = fontName.replace(StringTableB.decode(""), "");
            try
            {
                if (knownFontNames != null && knownFontNames.containsKey(fontName.toLowerCase()))
                    fontName = knownFontNames.get(fontName.toLowerCase());
            }
            catch (Exception exception)
            {
                return fontName;
            }
        } else
        {
            if (fontName.contains("Arial"))
                fontName = fontName.replace("Arial", "Helvetica");
            if (fontName.contains(""))
                fontName = "MS Gothic";
            if (fontName.contains("MSung-Light"))
                fontName = fontName.replace("MSung-Light", StringTableA.decode(""));
            if (fontName.contains("") || fontName.contains("STSong-Light") || fontName.contains("HYSMyeongJo-Medium") || fontName.contains("MHei-Medium"))
                fontName = "MS Gothic";
            if (fontName.length() > 30)
            {
                fontName = fontName.substring(0, 30);
                FontCache fontCache;
                Iterator aliasKeysIterator;
                if ((fontCache = getFontCache()) != null)
                    aliasKeysIterator = fontCache.getFontAliases().keySet().iterator();
                else
                    aliasKeysIterator = FontRegistry.getInstance().getFontAliases().keySet().iterator();
                while (aliasKeysIterator.hasNext())
                {
                    String aliasKey = (String)aliasKeysIterator.next();
                    if (StringUtils.equalsNullable(fontName, aliasKey))
                    {
                        // a truncated name already in use gets a random suffix
                        String suffix = "";
                        int suffixLength = 5;
                        RandomSource rand = new RandomSource();
                        for (int k = 0; k < suffixLength; k++)
                        {
                            int letter = rand.nextInt(65, 90);
                            suffix = StringUtils.concatChar(suffix, (char)letter);
                        }
                        String subPrefix = fontName.substring(0, fontName.length() - 5);
                        fontName = StringUtils.concatNullSafe(subPrefix, suffix);
                        return fontName;
                    }
                }
            }
        }
        return fontName;
    }

    public String getFontName()
    {
        if (cachedFontName == null)
            cachedFontName = computeFontName();
        return cachedFontName;
    }

    public void setFontName(String value)
    {
        cachedFontName = value;
    }

    public static String rootFilePath = EnvironmentHelper.getCurrentDirectory() + StringTableA.decode("");

    public String substituteFontName(String fontName)
    {
        String name;
        int flags = 0;
        if (pdfFont != null && pdfFont.getDescriptor() != null)
            flags = pdfFont.getDescriptor().getFlags();
        if ((flags & 1) != 0)
            name = "Courier";
        else
        if ((flags & 2) != 0)
            name = "Times New Roman";
        else
            name = "Arial Unicode MS";
        setSymbolic(true);
        return name;
    }

    public FontCache getFontCache()
    {
        return documentFontCache;
    }

    /** The system font of the family (read through the font aliases of the document), else of the other name, else the default. */
    private FontData findFontWithFallback(String familyName, int style, String altFamilyName)
    {
        String alias = getFontCache() == null || familyName == null ? null : getFontCache().getFontAliases().get(familyName);
        return FontRegistry.getInstance().findFontWithFallback(alias != null ? alias : familyName, style, altFamilyName);
    }

    public PdfFont pdfFont;
    /** The same font as {@link #pdfFont}, under the names the renderers read it by. */
    public PdfFont font;
    public PdfFont fontProgram;
    private float textRise;
    private boolean active;

    /**
     * Reads the string operand of a text showing operator (its source text): a literal or
     * hexadecimal string, or the array of TJ with its strings and numbers.
     *
     * @param horizontalScale receives the horizontal scaling of the font
     * @param values receives the strings (PdfString) and position adjustments (PdfNumber)
     */
    public void parseOperands(String operator, String operand, float horizontalScale[], List values[])
    {
        horizontalScale[0] = pdfFont == null ? 1.0F : pdfFont.getHorizontalScaling();
        List<PdfObject> result = new List<>();
        values[0] = result;
        String text = operand == null ? "" : operand.trim();
        int i = 0;
        if (text.startsWith("["))
            i = 1;
        while (i < text.length())
        {
            char c = text.charAt(i);
            if (c == '(')
            {
                int depth = 1;
                int j = i + 1;
                StringBuilder raw = new StringBuilder();
                while (j < text.length())
                {
                    char d = text.charAt(j);
                    if (d == '\\' && j + 1 < text.length())
                    {
                        raw.append(d).append(text.charAt(j + 1));
                        j += 2;
                        continue;
                    }
                    if (d == '(')
                        depth++;
                    else if (d == ')' && --depth == 0)
                        break;
                    raw.append(d);
                    j++;
                }
                result.add(new PdfString(PdfString.literalToBytes(PdfString.unescape(raw.toString())), false));
                i = j + 1;
            } else if (c == '<')
            {
                int end = text.indexOf('>', i);
                end = end < 0 ? text.length() : end;
                result.add(new PdfString(PdfString.hexToBytes(text.substring(i + 1, end)), true));
                i = end + 1;
            } else if (c == '-' || c == '+' || c == '.' || Character.isDigit(c))
            {
                int j = i + 1;
                while (j < text.length() && (text.charAt(j) == '.' || Character.isDigit(text.charAt(j))))
                    j++;
                try
                {
                    result.add(new PdfNumber(Double.parseDouble(text.substring(i, j))));
                }
                catch (NumberFormatException ignored)
                {
                    // a lone sign is no number
                }
                i = j;
            } else
            {
                i++;
            }
        }
    }

    /** The strings of a text showing operand, one for each string of a TJ array (see {@link #decodeToList}). */
    public List getGlyphs(RenderContext renderContext, String tokenType, String textToDecode)
    {
        return decodeToList(renderContext instanceof RenderState ? (RenderState)renderContext : null, tokenType, textToDecode);
    }

    /** Same as {@link #registerEmbeddedFont(FontCache)}. */
    public void processOperators(FontCache docSelfFontCache)
    {
        registerEmbeddedFont(docSelfFontCache);
    }

    /** Same as {@link #decodeText(String, String, boolean)}: the text of the codes of a shown string. */
    public String getGlyphPath(String codes, String ansiText, boolean renderAsTTF)
    {
        return decodeText(codes, ansiText, renderAsTTF);
    }

    /** Same as {@link #embedGlyphs(String, String, FontCache)}: adds the glyphs of the text to the document's font. */
    public void drawGlyph(String decodedText, String codes, FontCache docSelfFontCache)
    {
        embedGlyphs(decodedText, codes, docSelfFontCache);
    }

    /** The writing mode of the font: vertical when its encoding is a vertical CMap. */
    public final WritingMode writingMode = new WritingMode();

    public final class WritingMode
    {
        public boolean isVertical()
        {
            return FontInfo.this.isVertical();
        }
    }

    /** Same as {@link #decodeToText(RenderContext, String, String)}. */
    public String decodeText(RenderContext renderContext, String tokenType, String textToDecode)
    {
        return decodeToText(renderContext, tokenType, textToDecode);
    }

    /** The distance the baseline is raised by (Ts), in unscaled text space units. */
    public void setTextRise(float value)
    {
        textRise = value;
    }

    public float getTextRise()
    {
        return textRise;
    }

    /** Whether the renderer showing the text draws it (false while only measuring). */
    public void setActive(boolean value)
    {
        active = value;
    }

    public boolean isActive()
    {
        return active;
    }
    private FontCache documentFontCache;

    public void drawSpecialTextElement(RenderState render, TextElement element, Graphics g)
    {
        if (pdfFont instanceof XObjectFont)
        {
            XObjectFont xobjFont = TypeCasts.cast(pdfFont, XObjectFont.class);
            xobjFont.renderSettings = renderer;
            xobjFont.setOffset(render.getLeading());
            try
            {
                pdfFont.createGlyphList(element.getText());
            }
            catch (IllegalArgumentException illegalArgumentException) { }
            return;
        }
    }

    public void drawTextElement(RenderState render, TextElement element, Graphics g, PointF point)
    {
        float scale = Math.abs(element.getHeight() / 100.0F);
        PointF anchor = new PointF(render.getAnchor().getX(), render.getAnchor().getY() - element.getWidth());
        if (pdfFont instanceof XObjectFont)
        {
            TypeCasts.cast(pdfFont, XObjectFont.class).renderSettings = renderer;
        }
        IGenericList glyphList;
        try
        {
            glyphList = pdfFont.createGlyphList(element.getText());
        }
        catch (IllegalArgumentException illegalArgumentException)
        {
            element.setText(decodeText(element.getText(), "", false));
            pdfFont.setEmbedded(false);
            return;
        }
        GraphicsState gs = g.save();
        if (pdfFont instanceof Type3Font)
        {
            Type3Font f3 = TypeCasts.cast(pdfFont, Type3Font.class);
            if (point.getY() < 0.0F)
                g.translate(point.getX(), point.getY() * 1.0F * -f3.fontMatrix.getScaleFactor());
            else
                g.translate(point.getX(), point.getY() * 1.0F * f3.fontMatrix.getScaleFactor());
        } else
        {
            boolean ascentFound = false;
            PdfFont descendants[];
            if (pdfFont instanceof CompositeFont && (descendants = TypeCasts.cast(pdfFont, CompositeFont.class).descendants) != null && descendants.length > 0)
            {
                TrueTypePdfFont tf = TypeCasts.cast(descendants[0], TrueTypePdfFont.class);
                float ascent = 1.0F;
                if (tf != null && tf.getFontFileData() != null)
                {
                    ascent = (float)(tf.getFontFileData().getMetrics().getAscent() + tf.getFontFileData().getMetrics().getDescent()
                            - pdfFont.getDescriptor().getAscentValue())
                            / (tf.getFontFileData().getMetrics().getUnitsPerEm() & 0xffffffffL);
                    ascentFound = true;
                }
                if (!ascentFound && tf != null && tf.metrics != null)
                {
                    ascent = tf.metrics.getAscent() + tf.metrics.getLeading();
                    ascentFound = true;
                }
                if (ascentFound)
                {
                    if (isVertical())
                        g.translate(point.getX(), point.getY());
                    else
                        g.translate(point.getX(), point.getY() * ascent);
                }
            }
            if (!ascentFound)
            {
                if (pdfFont.getDescriptor().getBounds().getBottomPoint().getY() != 0.0F && glyphList.size() > 0
                        && pdfFont instanceof CompositeFont && glyphList.size() > 0 && glyphList.get_Item(0) != null
                        && !pdfFont.getDescriptor().isFixedPitch())
                {
                    if (pdfFont.getDescriptor().getFlags() == 32
                            && pdfFont.getDescriptor().getMaxY() - pdfFont.getDescriptor().getMinY() > 1500
                            && pdfFont.getDescriptor().getMaxY() - pdfFont.getDescriptor().getMinY() == pdfFont.getDescriptor().getBounds().getHeight())
                    {
                        g.translate(point.getX(), Math.min(-(pdfFont.getDescriptor().getBounds().getHeight() / 2.0F + pdfFont.getDescriptor().getItalicAngle()) / 1000.0F,
                                (pdfFont.getDescriptor().getBounds().getBottomPoint().getY() - pdfFont.getDescriptor().getItalicAngle()) / 1000.0F));
                    } else
                    if (pdfFont.getDescriptor().getBounds().getHeight() > 1000.0F && Math.abs(pdfFont.getDescriptor().getBounds().getY() - pdfFont.getDescriptor().getMinY()) < 5.0F
                            || (pdfFont.getDescriptor().getFlags() & 4) > 0
                            && pdfFont.getDescriptor().getBounds().getHeight() > pdfFont.getDescriptor().getMaxY()
                            && Math.abs(pdfFont.getDescriptor().getBounds().getY() - pdfFont.getDescriptor().getMinY()) < 5.0F)
                    {
                        float ascent = (pdfFont.getDescriptor().getBounds().getHeight() + pdfFont.getDescriptor().getMinY() + pdfFont.getDescriptor().getLeadingValue()) / 1000.0F;
                        ascent = Math.min(ascent, 1.0F);
                        if (StringTableB.decode("").equals(pdfFont.getDescriptor().getFamilyName()))
                            ascent = 1.0F;
                        g.translate(point.getX(), point.getY() * 1.0F * ascent);
                    } else
                    if (pdfFont.getDescriptor().getMaxY() - pdfFont.getDescriptor().getMinY() > pdfFont.getDescriptor().getBounds().getHeight()
                            && pdfFont.getDescriptor().getBounds().getHeight() < 1000.0F
                            && (pdfFont.getDescriptor().getFlags() & 4) > 0)
                    {
                        float ascent = pdfFont.getDescriptor().getBounds().getHeight() / 1000.0F;
                        ascent = Math.min(ascent, 1.0F);
                        g.translate(point.getX(), point.getY() * 1.0F * ascent);
                    } else
                    if (pdfFont instanceof CompositeFont)
                    {
                        float ascent = 1.0F;
                        PdfFont f0[];
                        TrueTypePdfFont tf;
                        if ((f0 = TypeCasts.cast(pdfFont, CompositeFont.class).descendants) != null && f0.length > 0
                                && (tf = TypeCasts.cast(f0[0], TrueTypePdfFont.class)) != null && tf.metrics != null)
                            ascent = tf.metrics.getAscent() + tf.metrics.getLeading();
                        g.translate(point.getX(), point.getY() * 1.0F * ascent);
                    } else
                    {
                        g.translate(point.getX(), point.getY() * 1.0F);
                    }
                } else
                if (pdfFont instanceof TrueTypePdfFont
                        && pdfFont.getDescriptor().getBounds().getHeight() < pdfFont.getDescriptor().getMaxY() - pdfFont.getDescriptor().getMinY()
                        && pdfFont.getDescriptor().getFlags() == 4
                        && TypeCasts.cast(pdfFont, TrueTypePdfFont.class).metrics != null
                        && TypeCasts.cast(pdfFont, TrueTypePdfFont.class).metrics.getLeading() > 0.0F)
                {
                    g.translate(point.getX(), point.getY() * (1.0F + TypeCasts.cast(pdfFont, TrueTypePdfFont.class).metrics.getLeading()));
                } else
                if (pdfFont instanceof CffFont && pdfFont.getDescriptor().getFlags() == 4
                        && pdfFont.getDescriptor().getBounds().getHeight() < 1000.0F
                        && pdfFont.getDescriptor().getBounds().getHeight() + pdfFont.getDescriptor().getLeadingValue() < 1000.0F
                        || pdfFont instanceof CffFont && pdfFont.getDescriptor().getMinY() == 0
                        && pdfFont.getDescriptor().getBounds().getHeight() < 1000.0F
                        && pdfFont.getDescriptor().getBounds().getHeight() + pdfFont.getDescriptor().getLeadingValue() < 1000.0F)
                {
                    if (pdfFont instanceof CffFont && TypeCasts.cast(pdfFont, CffFont.class).fontMatrix != null)
                    {
                        CffFont cff = TypeCasts.cast(pdfFont, CffFont.class);
                        g.translate(point.getX(), point.getY() * cff.fontMatrix.getScaleFactor());
                    } else
                    {
                        g.translate(point.getX(), (pdfFont.getDescriptor().getBounds().getHeight() + pdfFont.getDescriptor().getLeadingValue()) / 1000.0F * point.getY());
                    }
                } else
                {
                    if (pdfFont instanceof TrueTypePdfFont)
                    {
                        TrueTypePdfFont tf = TypeCasts.cast(pdfFont, TrueTypePdfFont.class);
                        if (tf.metrics != null)
                        {
                            if (!tf.metrics.isEmptyMetrics())
                                g.translate(point.getX(), point.getY() * (tf.metrics.getAscent() + tf.metrics.getLeading()) * 1.0F);
                        } else
                        {
                            g.translate(point.getX(), point.getY() * 1.0F);
                        }
                    } else
                    if (pdfFont instanceof CffFont)
                    {
                        CffFont f = TypeCasts.cast(pdfFont, CffFont.class);
                        if (f.fontMatrix != null)
                            g.translate(point.getX(), point.getY() * f.fontMatrix.getScaleFactor());
                        else
                            g.translate(point.getX(), point.getY());
                    } else
                    {
                        g.translate(point.getX(), point.getY() * 1.0F);
                    }
                }
            }
        }
        g.scale(element.getWidth() * scale, element.getWidth());
        for (Iterator iterator = glyphList.iterator(); iterator.hasNext();)
        {
            Glyph glyph = (Glyph)iterator.next();
            float advance = (float)glyph.getOrigin().getX();
            float leading = render.getLeading();
            if (glyph.getPath() != null)
            {
                if (element.isOutlined())
                {
                    Brush penOutline = new SolidBrush(element.getFillColor());
                    if (glyph.getPath() != null && glyph.getPath().getOutline() == null)
                    {
                        FontStyle strokeStyle = null;
                        if (render.getWidth() > 0.0F)
                        {
                            if (element.getFontHolder().isNativeTextMode())
                                strokeStyle = element.getFontHolder().getDefaultFontStyle(render.getWidth());
                            else
                                strokeStyle = element.getFontHolder().getFontStyleFor(render.getWidth(), pdfFont.isEmbedded());
                        }
                        float strokeWidth = 0.0F;
                        if (pdfFont instanceof CompositeFont && strokeStyle != null && pdfFont.hasGlyph(glyph.getCode()))
                        {
                            String unicodeText = pdfFont.getCMap().lookupText(glyph.getCode());
                            strokeWidth = element.measureCharWidth(strokeStyle, Character.toString(unicodeText.charAt(0)));
                            if (element.getWidth() > 0.0F && strokeWidth > element.getWidth())
                            {
                                g.scale(1.0F / strokeWidth, 1.0F / strokeWidth);
                                g.drawString(unicodeText, strokeStyle, penOutline, -(strokeWidth * strokeWidth / element.getWidth() - strokeWidth),
                                        strokeWidth * strokeWidth / element.getWidth() - element.getWidth());
                                g.scale(strokeWidth, strokeWidth);
                            }
                        }
                    } else
                    {
                        Brush fillOutline = new SolidBrush(element.getFillColor());
                        try
                        {
                            if (pdfFont.isVertical())
                                g.translate(-glyph.getDisplacement().getX(), glyph.getDisplacement().getY());
                            g.fillPath(fillOutline, glyph.getPath());
                        }
                        finally
                        {
                            if (fillOutline != null)
                                fillOutline.dispose();
                        }
                    }
                }
                if (element.isStrokeEnabled())
                {
                    BoundsRect rect = BoundsRect.fromRectangle(glyph.getPath().getBounds());
                    double r = 0.01 * Math.sqrt(rect.getWidth() * rect.getWidth() + rect.getHeight() * rect.getHeight());
                    if (element.isScaled())
                    {
                        double s1;
                        if (Math.abs(render.getGeometry().getElements()[0] * render.getGeometry().getElements()[3]) <= 0.001)
                            s1 = Math.sqrt(Math.abs(render.getGeometry().getElements()[1] * render.getGeometry().getElements()[2]));
                        else
                            s1 = Math.sqrt(Math.abs(render.getGeometry().getElements()[0] * render.getGeometry().getElements()[3]));
                        double s2;
                        if (Math.abs(g.getTransform().getElements()[0] * g.getTransform().getElements()[3]) <= 0.001)
                            s2 = Math.sqrt(Math.abs(g.getTransform().getElements()[1] * g.getTransform().getElements()[2]));
                        else
                            s2 = Math.sqrt(Math.abs(g.getTransform().getElements()[0] * g.getTransform().getElements()[3]));
                        r = render.getScale() * s1 / s2;
                    }
                    ColorValue strokeColor = element.getStrokeColor();
                    if (PdfDocument.isAutoOptimizingTextColor() && strokeColor.getValue() == ColorValue.getBlack().getValue())
                        strokeColor = ColorValue.fromArgb(255, 64, 64, 64);
                    LineStroke stroke = new LineStroke(new SolidBrush(strokeColor), (float)r);
                    stroke.setMiterLimit(2.0F);
                    g.drawPath(stroke, glyph.getPath());
                    stroke.dispose();
                    stroke = null;
                }
            } else
            // glyphs of an embedded font file are only drawn as text when they carry no metrics
            if (!hasEmbeddedFontFile() || isZeroPoint(glyph.getDisplacement()) && isZeroPoint(glyph.getVerticalOrigin())
                    && isZeroPoint(glyph.getAdvance()))
            {
                g.restore(gs);
                FontStyle glyphFontStyle = null;
                Brush pen = new SolidBrush(element.getFillColor());
                if (element.getFontHolder().isNativeTextMode())
                    glyphFontStyle = element.getFontHolder().getDefaultFontStyle(render.getWidth());
                else
                    glyphFontStyle = element.getFontHolder().getFontStyleFor(render.getWidth(), pdfFont.isEmbedded());
                String unicodeText = Character.toString(glyph.getCode());
                float compensatingSpace = element.measureCharWidth(glyphFontStyle, Character.toString(glyph.getCode()));
                if (pdfFont != null && pdfFont.getBaseFont() != null && pdfFont.getBaseFont().endsWith(StringTableA.decode("")))
                {
                    g.drawString(unicodeText, glyphFontStyle, pen, anchor.getX(), anchor.getY() + getCurrentX() + element.getWidth());
                    setCurrentX(getCurrentX() + compensatingSpace);
                } else
                {
                    g.drawString(unicodeText, glyphFontStyle, pen, anchor.getX(), anchor.getY());
                    setCurrentX(compensatingSpace);
                    anchor.setX(anchor.getX() + getCurrentX());
                }
                pen.dispose();
                pen = null;
                g.restore(gs);
            }
            advance = advance + render.getLeading() / element.getWidth();
            if (glyph.getCode() == ' ' && !glyph.isHasGlyphOutline() || glyph.isHasGlyphOutline() && glyph.isSpecialSpace())
                advance += element.getWordSpacing() / element.getWidth();
            if (pdfFont.isVertical())
                g.translate(glyph.getDisplacement().getX(), -glyph.getVerticalOrigin().getY() - glyph.getDisplacement().getY() - leading / element.getWidth());
            else
                g.translate(advance, (float)glyph.getOrigin().getY());
            if (glyph.getPath() == null)
                element.setX(element.getX() + (getCurrentX() + advance * element.getWidth() * scale));
            else
                element.setX(element.getX() + advance * element.getWidth() * scale);
        }
        g.restore(gs);
    }

    private boolean isZeroPoint(PointF point)
    {
        if (point == null)
            return true;
        return point.getX() == 0.0F && point.getY() == 0.0F;
    }

    public FontStyle getFontStyleFor(float fontSize, boolean IsEmbed)
    {
        FontStyle style = getFontStyle(fontSize);
        pdfFont.setEmbedded(IsEmbed);
        return style;
    }

    public FontStyle getFontStyleByAlias(float fontSize)
    {
        if (fontStyleCache == null)
            fontStyleCache = new HashMap<Float, FontStyle>();
        if (fontStyleCache.containsKey(fontSize))
            return fontStyleCache.get(fontSize);
        if (!pdfFont.isEmbedded())
        {
            if (knownFontNames == null)
                initKnownFontNames();
            String substitutionName;
            int dashIdx;
            if ((dashIdx = (substitutionName = getFontName()).indexOf("")) >= 0)
                substitutionName = substitutionName.substring(0, dashIdx);
            if ((dashIdx = substitutionName.indexOf("")) >= 0)
                substitutionName = substitutionName.substring(0, dashIdx);
            if (substitutionName.contains(StringTableA.decode("")) && !knownFontNames.containsKey(substitutionName.toLowerCase()))
                substitutionName = substitutionName.replace(StringTableB.decode(""), "");
            if (!knownFontNames.containsValue(substitutionName))
                fontStyleCache.put(fontSize, new FontStyle(substituteFontName(substitutionName), fontSize, StyleFontNames.forStyle(pdfFont.getStyle())));
            else
                fontStyleCache.put(fontSize, new FontStyle(substitutionName, fontSize, StyleFontNames.forStyle(pdfFont.getStyle())));
        }
        return fontStyleCache.get(fontSize);
    }

    public float getPendingSpace()
    {
        return pendingSpace;
    }

    public void setPendingSpace(float value)
    {
        this.pendingSpace = value;
    }

    public float getCurrentX()
    {
        return currentX;
    }

    public void setCurrentX(float value)
    {
        this.currentX = value;
    }

    public RenderSettings renderer;

    public void setTextOnFont(String extractedText)
    {
        XObjectFont xobjFont = TypeCasts.cast(pdfFont, XObjectFont.class);
        xobjFont.renderSettings = renderer;
        try
        {
            pdfFont.createGlyphList(extractedText);
        }
        catch (IllegalArgumentException illegalArgumentException) { }
    }

    public List decodeToList(RenderState renderContext, String tokenType, String textToDecode)
    {
        List decodeList = new List<>();
        if ("".equals(textToDecode) || StringTableA.decode("").equals(textToDecode))
            return decodeList;
        String decoded = "";
        String remaining = textToDecode;
        switch (textToDecode.charAt(0))
        {
        case '(':
            remaining = remaining.substring(1, remaining.length() - 1);
            decoded = PdfString.bytesToString(PdfString.literalToBytes(PdfString.unescape(remaining)));
            decodeList.add(decoded);
            decoded = "";
            return decodeList;

        case '<':
            remaining = remaining.substring(1, remaining.length() - 1);
            decoded = PdfString.bytesToString(PdfString.hexToBytes(PdfString.unescape(remaining)));
            decodeList.add(decoded);
            decoded = "";
            return decodeList;

        case '[':
        {
            remaining = remaining.substring(1, remaining.length() - 1);
            while (remaining.length() > 0)
            {
                boolean isHex = false;
                int openIdx = remaining.indexOf('(');
                int spaceIdx = remaining.indexOf('<');
                int closeIdx = remaining.indexOf(')');
                if (openIdx >= 0 && (spaceIdx < 0 || spaceIdx >= openIdx))
                {
                    if (closeIdx > 0)
                    {
                        for (; remaining.charAt(closeIdx - 1) == '\\'; closeIdx = remaining.indexOf(')', closeIdx + 1))
                        {
                            int semi;
                            if ((semi = remaining.indexOf("", closeIdx)) >= 0)
                            {
                                String str = remaining.substring(closeIdx + 1, semi);
                                float a[] = {
                                    0.0F
                                };
                                if (NumberParser.tryParseFloat(str, a))
                                    break;
                            }
                            if (remaining.indexOf(')', closeIdx + 1) < 0)
                                break;
                        }
                    }
                } else
                {
                    openIdx = remaining.indexOf('<');
                    closeIdx = remaining.indexOf('>');
                    if (openIdx < 0)
                        return decodeList;
                    isHex = true;
                }
                closeIdx = findClosingQuote(remaining, openIdx, closeIdx);
                String decodeToStr1 = remaining.substring(openIdx + 1, closeIdx);
                if (isHex)
                {
                    decoded = decoded + PdfString.bytesToString(PdfString.hexToBytes(PdfString.unescape(decodeToStr1)));
                    decodeList.add(decoded);
                    decoded = "";
                } else
                {
                    decoded = decoded + PdfString.bytesToString(PdfString.literalToBytes(PdfString.unescape(decodeToStr1)));
                    decodeList.add(decoded);
                    decoded = "";
                }
                remaining = remaining.substring(closeIdx + 1, remaining.length());
            }
            break;
        }

        default:
            break;
        }
        return decodeList;
    }

    private boolean isEscaped(String encodedText, int reQuotePos)
    {
        int count;
        for (count = 0; encodedText.charAt(reQuotePos - count - 1) == '\\'; count++);
        return count % 2 == 1;
    }

    // extends the closing parenthesis past nested unescaped parentheses
    private int findClosingQuote(String text, int QuoteIndex, int reQuotePos)
    {
        String inner;
        int nestedIdx;
        if ((nestedIdx = (inner = text.substring(QuoteIndex + 1, reQuotePos)).indexOf('(')) >= 0
                && (nestedIdx == 0 || nestedIdx > 0 && inner.charAt(nestedIdx - 1) != '\\'))
        {
            if ((reQuotePos = text.indexOf(')', reQuotePos + 1)) < 0)
                reQuotePos = text.length() - 1;
            reQuotePos = findClosingQuote(text, QuoteIndex + nestedIdx + 1, reQuotePos);
        }
        return reQuotePos;
    }

    private String[] splitByOperator(String text, String opstr)
    {
        int opLength = opstr.length();
        int index;
        if ((index = text.indexOf(opstr)) < 0)
            return null;
        List parts = new List<>();
        do
        {
            if (index == 0)
            {
                parts.add(text.substring(index, index + opLength));
                index = (text = text.substring(opLength)).indexOf(opstr);
            } else
            {
                if (text.charAt(index - 1) == '\\')
                    index++;
                parts.add(text.substring(0, index));
                index = (text = text.substring(index)).indexOf(opstr);
            }
        } while (index >= 0);
        if (!StringUtils.isEmpty(text))
            parts.add(text);
        return (String[])parts.toArray(new String[0]);
    }

    public boolean isVertical()
    {
        if (!verticalChecked)
        {
            verticalChecked = true;
            if (fontDictionary == null)
                return false;
            PdfObject encodingValue;
            if ((encodingValue = PdfFont.getEntry(fontDictionary, "Encoding")) == null || !(encodingValue instanceof PdfName))
                return false;
            String encodingName = TypeCasts.cast(encodingValue, PdfName.class).getValue();
            vertical = encodingName != null && encodingName.endsWith("");
        }
        return vertical;
    }

    public boolean isSymbolic()
    {
        return symbolic;
    }

    public void setSymbolic(boolean value)
    {
        symbolic = value;
    }

    public boolean isRegularFont()
    {
        return !(pdfFont instanceof XObjectFont);
    }

    private byte[] loadFontData(byte fontData[])
    {
        byte tempData[] = findFontWithFallback("Times New Roman", 0, "").getFontData();
        EmbeddedFont embFont = (EmbeddedFont)FontLibrary.getInstance().getLoader().loadFromSource(FontKeys.getDefaultKey(), new ByteFontSource(tempData));
        embFont.getFontFile().getTables().addEntry((String)getNamePair().getValue());
        ByteArrayStream outputStream = new ByteArrayStream();
        try
        {
            FontSerializer.create(embFont, outputStream).write();
            outputStream.close();
            fontData = outputStream.toByteArray();
        }
        finally
        {
            outputStream.close();
        }
        return fontData;
    }

    private FontStyle createFontStyleFromEmbedded(float fontSize)
    {
        fontReference = pdfFont.getFontFile();
        if (fontReference == null)
            return null;
        if (embeddedFont == null)
        {
            embeddedFont = new EmbeddedFont();
            if (fontReference instanceof TrueTypeFont)
                embeddedFont = EmbeddedFont.createFrom(fontReference, new FontOptions(true));
            embeddedFont.setVertical(isVertical());
            embeddedFont.setItalicAngle(pdfFont.getDescriptor().getItalicAngle());
            try
            {
                embeddedFont.setFontName((String)getNamePair().getValue());
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            try
            {
                getFontCache().registerExternalFont((String)getNamePair().getKey(), (String)getNamePair().getValue(), embeddedFont);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return new FontStyle((String)getNamePair().getValue(), fontSize);
    }

    public EmbeddedFont embeddedFont;

    public void registerEmbeddedFont(FontCache docSelfFontCache)
    {
        if (fontReference == null)
            fontReference = pdfFont.getFontFile();
        if (embeddedFont == null)
            embeddedFont = EmbeddedFont.createFrom(fontReference, new FontOptions(true));
        embeddedFont.setFontName((String)getNamePair().getValue());
        if (embeddedFont.getFontFile().getTables().getEntries().size() == 0)
            embeddedFont.setFamilyName((String)getNamePair().getValue());
        embeddedFont.setEmbedded(pdfFont.isEmbedded());
        embeddedFont.setVertical(isVertical());
        embeddedFont.setItalicAngle(pdfFont.getDescriptor().getItalicAngle());
        String subtype = pdfFont.getSubtype();
        embeddedFont.setTrueType("TrueType".equalsIgnoreCase(subtype));
        if (docSelfFontCache != null)
        {
            docSelfFontCache.registerExternalFont((String)getNamePair().getKey(), (String)getNamePair().getValue(), embeddedFont);
            return;
        }
        FontRegistry.getInstance().registerExternalFont((String)getNamePair().getKey(), (String)getNamePair().getValue(), embeddedFont);
    }

    public KeyValuePair<String, String> getNamePair()
    {
        if (cachedNamePair.getValue() == null)
            return buildNamePair();
        return cachedNamePair;
    }

    private KeyValuePair<String, String> buildNamePair()
    {
        KeyValuePair<String, String> pair = new KeyValuePair<>();
        String key = "";
        String value = "";
        String baseFont;
        if ((baseFont = pdfFont.getBaseFont()) != null && !"".equals(baseFont))
        {
            key = baseFont;
            value = baseFont;
            if ((value = CharClassifier.normalizeName(baseFont)).contains("") && !pdfFont.isEmbedded())
                value = StringUtils.splitOnChars(value, '+')[1];
            if (!pdfFont.isEmbedded())
            {
                if (value.contains(StringTableA.decode("")))
                    value = "Times New Roman";
                else
                if (value.contains("Helvetica"))
                    value = "Arial";
                else
                if (value.contains("Symbol"))
                    value = "Symbol";
                else
                if (value.contains("Courier"))
                    value = StringTableB.decode("");
                else
                if (StringTableA.decode("").equals(value))
                    value = StringTableB.decode("");
                else
                if (value.contains("ZapfDingbats"))
                    value = "ZapfDingbats";
                else
                if (value.contains(StringTableA.decode("")))
                    value = StringTableB.decode("");
                if (value.contains(""))
                    value = StringUtils.splitOnChars(value, '-')[0];
                else
                if (value.contains(""))
                    value = StringUtils.splitOnChars(value, ',')[0];
                if (value.contains(StringTableA.decode("")) && knownFontNames != null && !knownFontNames.containsKey(value.toLowerCase()))
                    value = value.replace(StringTableB.decode(""), "");
                try
                {
                    if (knownFontNames != null && knownFontNames.containsKey(value.toLowerCase()))
                        value = knownFontNames.get(value.toLowerCase());
                }
                catch (Exception exception) { }
            } else
            {
                if (pdfFont.isVertical())
                {
                    value = value + StringTableA.decode("");
                    key = key + StringTableB.decode("");
                }
                if (key.length() > 30 || getFontCache().getFontAliases().containsKey(key))
                {
                    boolean aliasFound = false;
                    FontCache fontCache;
                    if ((fontCache = getFontCache()) != null)
                    {
                        for (Iterator aliasKeysIterator = fontCache.getFontAliases().keySet().iterator(); aliasKeysIterator.hasNext();)
                        {
                            String aliasKey = (String)aliasKeysIterator.next();
                            if (StringUtils.equalsNullable(key, aliasKey))
                            {
                                aliasFound = true;
                                value = (String)fontCache.getFontAliases().get(key);
                                break;
                            }
                        }
                    } else
                    {
                        for (Iterator aliasKeysIterator = FontRegistry.getInstance().getFontAliases().keySet().iterator(); aliasKeysIterator.hasNext();)
                        {
                            String aliasKey = (String)aliasKeysIterator.next();
                            if (StringUtils.equalsNullable(key, aliasKey))
                            {
                                aliasFound = true;
                                value = (String)FontRegistry.getInstance().getFontAliases().get(key);
                                break;
                            }
                        }
                    }
                    String suffix = "";
                    int suffixLength = 5;
                    if (key.length() > 30)
                        value = key.substring(0, 24);
                    RandomSource rand = new RandomSource();
                    for (int k = 0; k < suffixLength; k++)
                    {
                        int letter = rand.nextInt(65, 90);
                        suffix = StringUtils.concatChar(suffix, (char)letter);
                    }
                    if (aliasFound)
                    {
                        key = StringUtils.concatChar(value, '-');
                        key = StringUtils.concatNullSafe(value, suffix);
                        value = StringUtils.concatNullSafe(StringUtils.concatChar(value, '-'), suffix);
                    } else
                    {
                        value = StringUtils.concatNullSafe(StringUtils.concatChar(value, '-'), suffix);
                    }
                }
            }
        }
        pair = new KeyValuePair<>(key, value);
        cachedNamePair = pair;
        return pair;
    }

    public void embedGlyphs(String decodedStr, String str, FontCache docSelfFontCache)
    {
        if (embeddedChars == null)
            embeddedChars = new List<Character>();
        EmbeddedFont eFont = null;
        if (pdfFont != null && pdfFont.isEmbedded())
        {
            if (docSelfFontCache != null)
                eFont = (EmbeddedFont)docSelfFontCache.getFamilyData((String)getNamePair().getValue());
            else
                eFont = (EmbeddedFont)FontRegistry.getInstance().getFamilyData((String)getNamePair().getValue());
        }
        if (eFont == null)
            return;
        String fontOfTextElement = str;
        if (pdfFont.getEncoding() != null && pdfFont.getEncoding().getToUnicodeMap() != null)
            fontOfTextElement = pdfFont.getEncoding().mapChars(pdfFont, str);
        for (int i = 0; i < decodedStr.length(); i++)
        {
            if (embeddedChars.indexOf(Character.valueOf(decodedStr.charAt(i))) >= 0)
                continue;
            embeddedChars.add(Character.valueOf(decodedStr.charAt(i)));
            GlyphKey glyph = new IndexedGlyph(0);
            glyph = pdfFont.getGlyphMapping(fontOfTextElement.charAt(i));
            if (glyph == null || GlyphKey.isSameGlyph(glyph, IndexedGlyph.MISSING) || GlyphKey.isSameGlyph(glyph, NamedGlyph.NOT_DEFINED))
                glyph = fontReference.getEncoding().getGlyph(decodedStr.charAt(i));
            if (glyph == null || GlyphKey.isSameGlyph(glyph, IndexedGlyph.MISSING) || GlyphKey.isSameGlyph(glyph, NamedGlyph.NOT_DEFINED))
            {
                if (decodedStr.length() == str.length())
                    glyph = fontReference.getEncoding().getGlyph(str.charAt(i));
                else
                    glyph = fontReference.getEncoding().getGlyph(decodedStr.charAt(i));
            }
            if ((glyph == null || glyph == IndexedGlyph.MISSING || glyph == NamedGlyph.NOT_DEFINED
                    || glyph instanceof NamedGlyph && TypeCasts.cast(glyph, NamedGlyph.class).getCode() == null)
                    && pdfFont instanceof Type3Font && TypeCasts.cast(pdfFont, Type3Font.class).glyphIds != null)
                glyph = new NamedGlyph(TypeCasts.cast(pdfFont, Type3Font.class).glyphIds[fontOfTextElement.charAt(i) & 0xff]);
            if (glyph != null && !GlyphKey.isSameGlyph(glyph, NamedGlyph.NOT_DEFINED)
                    && (!(glyph instanceof NamedGlyph) || TypeCasts.cast(glyph, NamedGlyph.class).getCode() != null))
            {
                GlyphMetrics metrics = null;
                try
                {
                    metrics = fontReference.getGlyphOutline(glyph);
                }
                catch (Exception exception)
                {
                    embeddedChars.removeItem(decodedStr.charAt(i));
                    continue;
                }
                if (GlyphKey.isSameGlyph(glyph, IndexedGlyph.MISSING) && (metrics == null || metrics.getAdvance() == 0.0))
                {
                    embeddedChars.removeItem(decodedStr.charAt(i));
                } else
                {
                    if (metrics == null && (glyph = fontReference.getEncoding().getGlyphAlt(decodedStr.charAt(i))) instanceof NamedGlyph
                            && TypeCasts.cast(glyph, NamedGlyph.class).getCode() != null)
                        metrics = fontReference.getGlyphOutline(glyph);
                    if (metrics != null)
                    {
                        GlyphKey existsGlyph;
                        if ((existsGlyph = eFont.getEncoding().getGlyph(decodedStr.charAt(i))) == null
                                || GlyphKey.isSameGlyph(existsGlyph, IndexedGlyph.MISSING) || GlyphKey.isSameGlyph(existsGlyph, NamedGlyph.NOT_DEFINED))
                        {
                            int gl = eFont.indexOf(metrics);
                            eFont.getEncoding().setGlyph(gl, decodedStr.charAt(i));
                        }
                    } else
                    {
                        embeddedChars.removeItem(decodedStr.charAt(i));
                    }
                }
            } else
            {
                embeddedChars.removeItem(decodedStr.charAt(i));
            }
        }
    }

    private void initKnownFontNames()
    {
        synchronized (LOCK)
        {
            if (knownFontNames == null)
            {
                SystemFont fonts[] = new SystemFontSource().getSystemFonts();
                int length = fonts.length;
                knownFontNames = new Hashtable<>();
                for (int i = 0; i < length; i++)
                {
                    String fName = fonts[i].getFontName();
                    if (!knownFontNames.containsKey(fName.replace(" ", "").toLowerCase()))
                        knownFontNames.put(fName.replace(" ", "").toLowerCase(), fName);
                }
            }
        }
    }

    public static Hashtable<String, String> knownFontNames = null;

    private static void loadSystemFontTable()
    {
        if (systemFontTable != null)
            return;
        synchronized (LOCK)
        {
            String systemFontFileNames[] = new String[0];
            try
            {
                systemFontFileNames = SystemFontSource.fontFilePaths().toArray(new String[0]);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            String fileName = null;
            systemFontTable = new com.zennonex.com.spire.ms.System.Collections.Hashtable();
            for (int i = 0; i < systemFontFileNames.length; i++)
            {
                fileName = systemFontFileNames[i];
                com.zennonex.com.spire.ms.System.Collections.Hashtable nameTable = new com.zennonex.com.spire.ms.System.Collections.Hashtable();
                String collectionPaths[] = DirectoryUtils.splitPath(fileName, StringTableA.decode(""), 1);
                String fontPaths[] = DirectoryUtils.splitPath(fileName, StringTableB.decode(""), 1);
                for (int j = 0; j < fontPaths.length; j++)
                    collectFontFile(nameTable, fontPaths[j]);
                for (int k = 0; k < collectionPaths.length; k++)
                    collectOtfFonts(nameTable, collectionPaths[k]);
                for (Iterator entries = nameTable.iterator(); entries.hasNext();)
                {
                    DictionaryEntry fontEntry = (DictionaryEntry)entries.next();
                    String sName = normalizeFontKey((String)fontEntry.getKey());
                    ArrayList al;
                    if (!systemFontTable.containsKey(sName))
                    {
                        al = new ArrayList();
                        systemFontTable.addItem(sName, al);
                    } else
                    {
                        al = (ArrayList)systemFontTable.get(sName);
                    }
                    al.add(fontEntry);
                }
            }
        }
    }

    public com.zennonex.com.spire.ms.System.Collections.Hashtable getSystemFontTable()
    {
        if (systemFontTable == null)
            loadSystemFontTable();
        return systemFontTable;
    }

    private static String normalizeFontKey(String key)
    {
        return StringUtils.trimChar(key.replace("Bold", "").replace("Italic", "").replace(" ", "").replace("", ""), ' ');
    }

    private boolean isSymbolicTrueType()
    {
        if (fontDictionary == null)
            return false;
        PdfDictionary dictionary;
        PdfName subtype;
        if ((subtype = (PdfName)(dictionary = fontDictionary).get("Subtype")) != null && !"TrueType".equals(subtype.getValue()))
            return false;
        if (dictionary.get("Encoding") == null)
            return true;
        PdfDictionary descriptor;
        if ((descriptor = (PdfDictionary)CrossReferenceTable.resolve(dictionary.get("FontDescriptor"))) == null)
            return true;
        PdfNumber flags;
        if ((flags = (PdfNumber)descriptor.get("Flags")) == null)
            return true;
        return (flags.intValue() & 4) != 0;
    }

    private boolean hasEmbeddedFontFile()
    {
        if (pdfFont != null)
            if (pdfFont instanceof TrueTypePdfFont)
            {
                if (TypeCasts.cast(pdfFont, TrueTypePdfFont.class).fontName != null)
                    return true;
            } else
            {
                TrueTypePdfFont tf;
                if (pdfFont instanceof CompositeFont
                        && (tf = TypeCasts.cast(TypeCasts.cast(pdfFont, CompositeFont.class).descendants[0], TrueTypePdfFont.class)) != null
                        && tf.fontName != null)
                    return true;
            }
        return false;
    }

    private static void collectFontFile(com.zennonex.com.spire.ms.System.Collections.Hashtable result, String filePath)
    {
        FileFontSource ref = new FileFontSource(filePath);
        FontReader reader = new FontReader(ref);
        try
        {
            String format;
            if (!StringUtils.isEmpty(format = reader.readTag(4, StringTableB.decode(""))))
            {
                String val = "";
                for (int i = 0; i < format.length(); i++)
                    val = StringUtils.appendInt(val, format.charAt(i));
                if (!StringTableA.decode("").equals(val) && !StringTableB.decode("").equals(val))
                {
                    if ("".equals(format.toLowerCase()))
                        collectTtfFonts(result, ref, reader, filePath);
                } else
                {
                    FontDefinition definition = new FontDefinition(FontKeys.getDefaultKey(), ref);
                    PdfFontReference font = FontLibrary.getInstance().getLoader().createFont(definition, reader);
                    if (!result.containsKey(font.getFontName()))
                        result.addItem(font.getFontName(), filePath);
                }
            }
        }
        finally
        {
            reader.dispose();
        }
    }

    private static void collectOtfFonts(com.zennonex.com.spire.ms.System.Collections.Hashtable result, String filePath)
    {
        FileFontSource ref = new FileFontSource(filePath);
        FontReader reader = new FontReader(ref);
        try
        {
            String format = reader.readTag(4, StringTableA.decode(""));
            if ("".equals(format.toLowerCase()))
                collectTtfFonts(result, ref, reader, filePath);
        }
        finally
        {
            if (reader != null)
                reader.dispose();
        }
    }

    private static void collectTtfFonts(com.zennonex.com.spire.ms.System.Collections.Hashtable result, FileFontSource fileStream, FontReader ttfReader, String filePath)
    {
        FontDefinition definitions[] = new FontCollection(fileStream, ttfReader).getDefinitions();
        for (int i = 0; i < definitions.length; i++)
        {
            FontDefinition definition = definitions[i];
            EmbeddedFont font = (EmbeddedFont)FontLibrary.getInstance().getLoader().getFont(definition);
            if (!result.containsKey(font.getFontName()))
                result.addItem(font.getFontName(), filePath);
        }
    }

    private DictionaryEntry findFontEntry(String fontName)
    {
        String normalizeFamilyName = normalizeFontKey(fontName);
        ArrayList sysFontVariants;
        if (!getSystemFontTable().containsKey(normalizeFamilyName))
        {
            String rfn = substituteFontName(fontName).replace(" ", "");
            String fontNameMapped = "";
            for (Iterator keys = getSystemFontTable().keySet().iterator(); keys.hasNext();)
            {
                Object key = keys.next();
                if (key.toString().equals(rfn))
                {
                    fontNameMapped = key.toString();
                    break;
                }
            }
            if (StringUtils.equalsNullable(fontNameMapped, ""))
            {
                for (Iterator keys = getSystemFontTable().keySet().iterator(); keys.hasNext();)
                {
                    Object key = keys.next();
                    if (key.toString().contains(rfn))
                    {
                        fontNameMapped = key.toString();
                        break;
                    }
                }
            }
            if ((sysFontVariants = TypeCasts.cast(getSystemFontTable().get(fontNameMapped), ArrayList.class)) != null)
                fontName = fontNameMapped;
        } else
        {
            sysFontVariants = TypeCasts.cast(getSystemFontTable().get(normalizeFamilyName), ArrayList.class);
        }
        if (sysFontVariants == null)
        {
            if (!PlatformCheck.isWindows())
            {
                int fs = 0;
                if (fontName.contains("Bold") || fontName.contains("bold") || fontName.contains("Bold") || fontName.contains("bold"))
                    fs |= 1;
                if (fontName.contains("Italic") || fontName.contains("italic") || fontName.contains("Italic") || fontName.contains("italic"))
                    fs |= 2;
                FontData fontData = findFontWithFallback(normalizeFamilyName, fs, substituteFontName(fontName));
                return new DictionaryEntry(fontData.getBaseName(), fontData.getFontFile());
            }
            if ((fontName = FontRegistry.knownFamilyAliases.get(fontName)) == null)
                fontName = StringTableA.decode("");
            Object variants;
            if ((variants = getSystemFontTable().get_Item(fontName)) == null)
                sysFontVariants = TypeCasts.cast(getSystemFontTable().get_Item(StringTableB.decode("")), ArrayList.class);
            else
                sysFontVariants = TypeCasts.cast(variants, ArrayList.class);
        }
        if (sysFontVariants == null)
            throw new FontException(StringTableA.decode("") + normalizeFamilyName + StringTableB.decode(""));
        String matchedName;
        if (!StringUtils.isEmpty(matchedName = matchFontEntry(sysFontVariants, fontName)))
        {
            if (((pdfFont.getStyle() & 1) == 1 || cachedFontName.contains("bold") || cachedFontName.contains("Bold"))
                    && !TextUtils.hasStyleWord(matchedName, "Bold"))
                matchedName = StringUtils.concatNullSafe(matchedName, StringTableA.decode(""));
            if (((pdfFont.getStyle() & 2) == 2 || cachedFontName.contains("italic") || cachedFontName.contains("Italic"))
                    && !TextUtils.hasStyleWord(matchedName, "Italic"))
                matchedName = StringUtils.concatNullSafe(matchedName, StringTableB.decode(""));
            for (Iterator variantIterator = ((Iterable)sysFontVariants).iterator(); variantIterator.hasNext();)
            {
                DictionaryEntry fontVariant = (DictionaryEntry)variantIterator.next();
                String fontVariantName = (String)fontVariant.getKey();
                matchedName = matchedName.replace(" ", "");
                fontVariantName = fontVariantName.replace(" ", "");
                if (matchedName.equals(fontVariantName))
                    return fontVariant;
            }
        }
        return (DictionaryEntry)sysFontVariants.get(0);
    }

    private String matchFontEntry(ArrayList list, String fontName)
    {
        for (Iterator variantIterator = ((Iterable)list).iterator(); variantIterator.hasNext();)
        {
            DictionaryEntry fontVariant = (DictionaryEntry)variantIterator.next();
            String fontVariantName = ((String)fontVariant.getKey()).replace(" ", "");
            if ((fontName = fontName.replace(" ", "")).equals(fontVariantName))
                return fontVariantName;
        }
        List keys = new List<>();
        for (Iterator variantIterator = ((Iterable)list).iterator(); variantIterator.hasNext();)
        {
            Object sysFontEntry = variantIterator.next();
            keys.add(((DictionaryEntry)sysFontEntry).getKey().toString());
        }
        for (Iterator variantIterator = ((Iterable)list).iterator(); variantIterator.hasNext();)
        {
            DictionaryEntry fontVariant = (DictionaryEntry)variantIterator.next();
            String fontVariantName = (String)fontVariant.getKey();
            if (TextUtils.containsText(fontName, StringTableB.decode("")))
                return fontVariantName;
            keys.remove(fontVariantName);
        }
        for (Iterator keyIterator = ((Iterable)keys).iterator(); keyIterator.hasNext();)
        {
            String key;
            if (TextUtils.containsText(key = (String)keyIterator.next(), "Bold"))
            {
                for (Iterator variantIterator = ((Iterable)list).iterator(); variantIterator.hasNext();)
                {
                    DictionaryEntry fontVariant = (DictionaryEntry)variantIterator.next();
                    if (((String)fontVariant.getKey()).equals(key))
                        return key;
                }
            }
        }
        for (Iterator keyIterator = ((Iterable)keys).iterator(); keyIterator.hasNext();)
        {
            String key;
            if (TextUtils.containsText(key = (String)keyIterator.next(), "Italic"))
            {
                for (Iterator variantIterator = ((Iterable)list).iterator(); variantIterator.hasNext();)
                {
                    DictionaryEntry fontVariant = (DictionaryEntry)variantIterator.next();
                    if (((String)fontVariant.getKey()).equals(key))
                        return key;
                }
            }
        }
        return "";
    }
}
