/*
 * Reads run property elements from a DocumentReader into a CharacterFormat, storing each value
 * under a numeric property key. parseRunProperties walks the child elements and hands each one to
 * applyProperty, which switches on the KEYWORDS index of the element's local name. Compound
 * elements go to helpers that loop over attributes with moveToNextAttribute. Names without a case
 * go to tryParseParagraph. Most cases return right after setting a value, and the few that break
 * leave the property unset.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.documents.Style;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;

public class RunPropertyParser
{
    /**
     * Gathers every layout attribute into one BorderAccumulator and applies it once after the
     * loop, so the attributes may come in any order; attributes without a case are ignored.
     */
    private static void parseBorders(CharacterFormat characterFormat, PropertyReader reader)
    {
        BorderAccumulator accumulator = new BorderAccumulator();
        while (reader.moveToNextAttribute())
        {
            switch (KEYWORDS.indexOf(reader.getLocalName()))
            {
                case 47 :
                    accumulator.setBracketKind(PropertyValueParser.parseBracketKind(reader.getValue()));
                    break;
                case 46 :
                    accumulator.setCompressed(reader.getBooleanValue());
                    break;
                case 45 :
                    accumulator.setCombined(reader.getBooleanValue());
                    break;
                case 44 :
                    accumulator.setVertical(reader.getBooleanValue());
                    break;
                case 43 :
                    accumulator.setLayoutNumber(reader.getNumericValue());
                    break;
                default :
                    break;
            }
        }
        characterFormat.applyLayout(accumulator);
    }

    /**
     * Each attribute goes to its own property key; in the string-valued cases, an empty or missing
     * value leaves whatever the format already holds.
     */
    private static void parseTextEffects(CharacterFormat characterFormat, PropertyReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            switch (KEYWORDS.indexOf(reader.getLocalName()))
            {
                case 51 :
                    characterFormat.setPropertyValue(400, PropertyValueParser.parseHintValue(reader.getValue()));
                    break;
                case 50 :
                    if (StringChecks.hasText(reader.getValue()))
                    {
                        characterFormat.setPropertyValue(235, reader.getValue());
                    }
                    break;
                case 49 :
                    if (StringChecks.hasText(reader.getValue()))
                    {
                        characterFormat.setPropertyValue(240, reader.getValue());
                    }
                    break;
                case 48 :
                    if (StringChecks.hasText(reader.getValue()))
                    {
                        characterFormat.setPropertyValue(230, reader.getValue());
                    }
                    break;
                case 34 :
                    if (StringChecks.hasText(reader.getValue()))
                    {
                        characterFormat.setPropertyValue(270, reader.getValue());
                    }
                    break;
                default :
                    break;
            }
        }
    }

    /**
     * Returns false when the input is not a ParagraphContext or that context is disabled;
     * otherwise it skips the current element and returns true, since the switch has only a default
     * branch.
     */
    private static boolean tryParseParagraph(DocumentReader Input, CharacterFormat runPr)
    {
        ParagraphContext context = TypeCast.as(Input, ParagraphContext.class);
        if (context == null || !context.isEnabled())
            return false;
        PropertyReader reader = Input.getReader();
        switch (KEYWORDS.indexOf(reader.getLocalName()))
        {
            default :
                reader.skip();
                return true;
        }
    }

    /**
     * Applies the element the reader is positioned on; the chosen case decides the key and how the
     * value is read, whether as a toggle, an int, text, or through a helper that walks the
     * attributes.
     */
    public static void applyProperty(DocumentReader Input, CharacterFormat characterFormat)
    {
        PropertyReader reader = Input.getReader();
        switch (KEYWORDS.indexOf(reader.getLocalName()))
        {
            case 42 :
            {
                // The grid span goes to the table cell on top of the node stack, not to
                // characterFormat; when that node is not a TableCell, nothing is read or set.
                TableCell cell = TypeCast.as(Input.getNodeStack().peek(), TableCell.class);
                if (cell != null)
                {
                    cell.getCellFormat().setGridSpan((short) reader.readInt());
                    return;
                }
                break;
            }
            case 41 :
                AnnotationParser.parse(characterFormat, Input);
                return;
            case 40 :
                // The element is read and its content discarded.
                reader.readEmptyElement();
                return;
            case 39 :
                // Each toggle case stores the readToggle result directly; the toggle cases below
                // differ only in their property key.
                characterFormat.setPropertyValue(10, reader.readToggle());
                return;
            case 38 :
                parseBorders(characterFormat, reader);
                return;
            case 37 :
                parseSizes(characterFormat, reader);
                return;
            case 36 :
                parseSymbol(characterFormat, reader);
                return;
            case 35 :
                characterFormat.setPropertyValue(770, PropertyValueParser.parseDisplayOption(reader.readValue()));
                return;
            case 34 :
                characterFormat.setPropertyValue(268, reader.readToggle());
                return;
            case 33 :
                characterFormat.setPropertyValue(265, reader.readToggle());
                return;
            case 32 :
                characterFormat.setPropertyValue(210, PropertyValueParser.parseVerticalAlignment(reader.readValue()));
                return;
            case 31 :
                reader.skip();
                return;
            case 30 :
                reader.readShading(characterFormat.getShading());
                return;
            case 29 :
                reader.readBorder(characterFormat.getBorder());
                return;
            case 28 :
                characterFormat.setPropertyValue(310, PropertyValueParser.parseEffect(reader.readValue()));
                return;
            case 27 :
                parseFontHint(characterFormat, reader);
                return;
            case 26 :
            {
                // A result equal to ColorValue.EMPTY sets nothing.
                ColorValue highlight = PropertyValueParser.parseHighlight(reader.readValue());
                if (highlight != ColorValue.EMPTY)
                {
                    characterFormat.setPropertyValue(20, highlight);
                    return;
                }
                break;
            }
            case 25 :
            {
                String text = reader.readValue();
                if (text != null)
                {
                    // The parsed number is halved, so the text "24" stores 12.0.
                    characterFormat.setPropertyValue(350, FloatParser.parse(text, 111, CultureInfoHolder.getCulture()) / 2.0F);
                    return;
                }
                break;
            }
            case 24 :
            {
                String text = reader.readValue();
                if (text != null)
                {
                    characterFormat.setPropertyValue(190, FloatParser.parse(text, 111, CultureInfoHolder.getCulture()) / 2.0F);
                    return;
                }
                break;
            }
            case 23 :
                // The integer is halved as a float, so 7 stores 3.5.
                characterFormat.setPropertyValue(200, reader.readInt() / 2.0F);
                return;
            case 22 :
                // The int is turned into text and parsed back as a float before halving, so 15
                // stores 7.5.
                characterFormat.setPropertyValue(220,
                        FloatParser.parse(Integer.toString(reader.readInt()), 111, CultureInfoHolder.getCulture()) / 2.0F);
                return;
            case 21 :
            {
                String text = reader.readValue();
                // Null or empty text sets nothing; otherwise the parsed integer is narrowed to
                // short, so values outside -32768 to 32767 wrap.
                if (!StringHelper.isNullOrEmpty(text))
                {
                    int value = IntParser.parse(text.replace("", ""), 7, CultureInfoHolder.getCulture());
                    characterFormat.setPropertyValue(290, (short) value);
                    return;
                }
                break;
            }
            case 20 :
            {
                // The int is widened to float and divided by 20, so 240 stores 12.0.
                float size = reader.readInt();
                if (size != Float.MAX_VALUE)
                {
                    characterFormat.setPropertyValue(150, size / 20.0F);
                    return;
                }
                break;
            }
            case 19 :
            {
                String text = reader.readValue();
                if (text != null)
                {
                    // Any non-null text is passed to ColorParser.parse; only a null value leaves
                    // the key unset.
                    ColorValue color = ColorParser.parse(text);
                    characterFormat.setPropertyValue(160, color);
                    return;
                }
                break;
            }
            case 18 :
                characterFormat.setPropertyValue(132, reader.readToggle());
                return;
            case 17 :
                characterFormat.setPropertyValue(330, reader.readToggle());
                return;
            case 16 :
                characterFormat.setPropertyValue(130, reader.readToggle());
                return;
            case 15 :
                characterFormat.setPropertyValue(440, reader.readToggle());
                return;
            case 14 :
                characterFormat.setPropertyValue(180, reader.readToggle());
                return;
            case 13 :
                characterFormat.setPropertyValue(170, reader.readToggle());
                return;
            case 12 :
                characterFormat.setPropertyValue(100, reader.readToggle());
                return;
            case 11 :
                characterFormat.setPropertyValue(90, reader.readToggle());
                return;
            case 10 :
                characterFormat.setPropertyValue(300, reader.readToggle());
                return;
            case 9 :
                characterFormat.setPropertyValue(80, reader.readToggle());
                return;
            case 8 :
                characterFormat.setPropertyValue(110, reader.readToggle());
                return;
            case 7 :
                characterFormat.setPropertyValue(120, reader.readToggle());
                return;
            case 6 :
                characterFormat.setPropertyValue(260, reader.readToggle());
                return;
            case 5 :
                characterFormat.setPropertyValue(70, reader.readToggle());
                return;
            case 4 :
                characterFormat.setPropertyValue(250, reader.readToggle());
                return;
            case 3 :
                characterFormat.setPropertyValue(60, reader.readToggle());
                return;
            case 2 :
                // Only the first value under key 230 is kept: if an earlier element, such as one
                // handled by parseTextEffects, already stored one, this element is neither read
                // nor applied.
                if (!characterFormat.hasProperty(230))
                {
                    characterFormat.setPropertyValue(230, reader.readValue());
                    return;
                }
                break;
            case 1 :
                parseTextEffects(characterFormat, reader);
                return;
            case 0 :
            {
                // The resolved style index is stored under key 50, and the character style id is
                // also set when the style at that index is a CharacterStyleEntry.
                String styleName = reader.readValue();
                int styleIndex = Input.resolveStyleIndex(styleName, 10);
                characterFormat.setPropertyValue(50, styleIndex);
                Style style = Input.getDocument().getStyles().findByIndex(styleIndex, false);
                if (style instanceof CharacterStyleEntry)
                {
                    characterFormat.setCharStyleId(style.getStyleId());
                }
                return;
            }
            default :
                // An unhandled name is skipped once, either by tryParseParagraph or, when that
                // declines, by this branch.
                if (!tryParseParagraph(Input, characterFormat))
                {
                    reader.skip();
                }
                break;
        }
    }

    /**
     * Calls applyProperty for each child element readChild finds, all writing into runPr; a later
     * child overwrites a key set by an earlier one, except where a case first checks for an
     * existing value.
     */
    public static void parseRunProperties(DocumentReader Input, CharacterFormat runPr)
    {
        PropertyReader reader = Input.getReader();
        PropertyReader current = reader;
        while (current.readChild(""))
        {
            current = reader;
            applyProperty(Input, runPr);
        }
    }

    /**
     * Stores up to three language codes under separate keys; an element with none of the three
     * attributes still sets key 380 to 0.
     */
    private static void parseSizes(CharacterFormat characterFormat, PropertyReader reader)
    {
        boolean found = false;
        while (reader.moveToNextAttribute())
        {
            switch (KEYWORDS.indexOf(reader.getLocalName()))
            {
                case 52 :
                    // The parseLanguage result is narrowed to short before it is stored.
                    characterFormat.setPropertyValue(380, (short) PropertyValueParser.parseLanguage(reader.getValue(), false));
                    found = true;
                    break;
                case 54 :
                    characterFormat.setPropertyValue(340, (short) PropertyValueParser.parseLanguage(reader.getValue(), false));
                    found = true;
                    break;
                case 50 :
                    characterFormat.setPropertyValue(390, (short) PropertyValueParser.parseLanguage(reader.getValue(), false));
                    found = true;
                    break;
                default :
                    break;
            }
        }
        if (!found)
        {
            characterFormat.setPropertyValue(380, (short) 0);
        }
    }

    /**
     * Reads two attributes, a pattern into key 140 and a color into key 450; the others are
     * ignored.
     */
    private static void parseFontHint(CharacterFormat characterFormat, PropertyReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            switch (KEYWORDS.indexOf(reader.getLocalName()))
            {
                case 52 :
                    characterFormat.setPropertyValue(140, PropertyValueParser.parsePattern(reader.getValue()));
                    break;
                case 19 :
                    characterFormat.setPropertyValue(450, ColorParser.parse(reader.getValue()));
                    break;
                default :
                    break;
            }
        }
    }

    /**
     * The private constructor keeps this class from being instantiated, since all its methods are
     * static.
     */
    private RunPropertyParser() {
    }

    /**
     * Stores only the first character of the value under key 470, and only when the value has
     * text; the other handled attribute goes through parseRule into key 460.
     */
    private static void parseSymbol(CharacterFormat characterFormat, PropertyReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            switch (KEYWORDS.indexOf(reader.getLocalName()))
            {
                case 52 :
                    if (StringChecks.hasText(reader.getValue())) {
                        characterFormat.setPropertyValue(470, reader.getValue().charAt(0));
                    }
                    break;
                case 53 :
                    characterFormat.setPropertyValue(460, PropertyValueParser.parseRule(reader.getValue()));
                    break;
                default :
                    break;
            }
        }
    }

    /**
     * Holds the local names the switches match against; every case label is an index returned by
     * KEYWORDS.indexOf, so reordering or inserting entries changes which case a name reaches. One
     * index can serve different helpers, for example 52 in parseSizes, parseFontHint and
     * parseSymbol.
     */
    private static final KeywordTable KEYWORDS = new KeywordTable(ParserStrings.decode(""), FormatStrings.decode(""), "font", "", ParserStrings.decode(""), "", FormatStrings.decode(""), "caps", ParserStrings.decode(""), "strike", FormatStrings.decode(""), "outline", "shadow", ParserStrings.decode(""), FormatStrings.decode(""), "noProof", ParserStrings.decode(""), "snapToGrid", FormatStrings.decode(""), "color", ParserStrings.decode(""), "", "kern", "position", "", FormatStrings.decode(""), "highlight", "", "effect", ParserStrings.decode(""), FormatStrings.decode(""), ParserStrings.decode(""), "vertAlign", "rtl", "", FormatStrings.decode(""), ParserStrings.decode(""), "lang", FormatStrings.decode(""), ParserStrings.decode(""), "", "annotation", "gridSpan", "", "vert", FormatStrings.decode(""), ParserStrings.decode(""), FormatStrings.decode(""), ParserStrings.decode(""), FormatStrings.decode(""), ParserStrings.decode(""), FormatStrings.decode(""), "val", "rule", ParserStrings.decode(""));

}
