/*
 * Turns the raw bytes of a PDF page content stream into plain text. It reads one byte at a time
 * while a fixed window of recent bytes lets matchesRecent recognise operators, and flags track
 * text sections, strings and escapes. extractPageText resolves the page's fonts through the
 * document's cross-reference table and fills fontCharMap. It then hands the bytes to at most one
 * of extractText, extractTextByFonts, extractTextSpaced or extractCidText, chosen by the first
 * font dictionary that fits a branch. mapGlyph turns glyph names from font arrays into output
 * strings through KEYWORDS. extractText needs fontCharMap filled beforehand and keeps the selected
 * font's list in the static currentFontChars.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.PdfPageBase;
import com.zennonex.com.spire.pdf.PdfPageWidget;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

import java.util.Iterator;

/**
 * Failure is reported in one way throughout: null or empty data, or any exception thrown during a
 * byte scan, yields a single space rather than null or an empty string. extractPageText is the
 * only method here that returns null, and it does so only when its font name list is null or when
 * no font reaches a selection branch.
 */
public class TextExtractor
{
    /**
     * Read only by mapGlyph, which switches on the index KEYWORDS.lookupIndex returns for a glyph
     * name. The case numbers there depend on what this table returns, so any change to the entries
     * built in the static block has to be checked against those cases.
     */
    private static final KeywordTable KEYWORDS;
    /**
     * Glyph list of the font most recently selected in extractText, and a string byte is used
     * directly as an index into it. Being static, it is shared by every call and every instance.
     * It keeps the previous font's list until a later font switch finds a name in fontCharMap.
     */
    private static List currentFontChars;
    // length of the sliding window over the most recent content-stream characters
    private static int WINDOW_SIZE = 50;
    /**
     * Maps a font resource name, with its leading '/' trimmed, to one string per element of that
     * font's array, as built by extractPageText. The trimming matters because extractText looks
     * fonts up by the name it cuts from the content stream, which starts after the '/'. It is null
     * until extractPageText runs; before that, extractText fails inside its try block and returns
     * a single space.
     */
    private Dictionary<String, List<String>> fontCharMap;

    /**
     * Runs once when the class is loaded, so KEYWORDS is ready before the first mapGlyph call,
     * including the calls extractPageText makes while building glyph lists.
     */
    static
    {
        KEYWORDS = new KeywordTable(LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""), "",
                LiteralsB.lookup(""), LiteralsA.lookup(""), "",
                "", LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                "", LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                "", "", "", LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""), "", LiteralsB.lookup(""), "",
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""),
                LiteralsB.lookup(""),
                LiteralsA.lookup(""),
                LiteralsB.lookup(""),
                LiteralsA.lookup(""),
                LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""), "",
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""),
                LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), "", LiteralsA.lookup(""),
                LiteralsB.lookup(""), "", "",
                LiteralsA.lookup(""),
                LiteralsB.lookup(""), "",
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""),
                LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""),
                LiteralsB.lookup(""),
                LiteralsA.lookup(""),
                LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""), "",
                "", LiteralsA.lookup(""), LiteralsB.lookup(""), "",
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""),
                LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""),
                LiteralsA.lookup(""), LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""), LiteralsA.lookup(""), "",
                LiteralsB.lookup(""), LiteralsA.lookup(""),
                LiteralsB.lookup(""));
    }

    /**
     * Decodes a content stream using per-font glyph lists. Four flags drive it: m_params is on
     * between an opening and a closing text operator, m_word inside a string, m_esc after a
     * backslash, and m_chksc inside a hex string read two digits at a time. Layout operators seen
     * while m_params is on add line breaks. String bytes are mapped through currentFontChars when
     * the current font is in fontCharMap, shifted by 29 when m_keepShifting is on, or else copied
     * as they are.
     */
    public String extractText(byte[] data)
    {
        // Null or empty input gives a single space, the same value the catch block returns, so a
        // caller cannot tell an empty stream from a failed scan.
        if (data != null && data.length != 0)
        {
            // Any exception during the scan is caught below and turns the whole result into a
            // single space, discarding text gathered so far. This covers the look-ahead reads such
            // as data[index + 2] near the end of the stream and the substring calls on window
            // contents.
            try
            {
                String extractedText = "";
                // Switched on at the end of an iteration once the window shows the opening
                // operator. It is switched off when the closing operator is seen outside a string,
                // so the layout checks below run only between the two.
                boolean m_params = false;
                // currentline, compareLine, currentWord and prevString work together to drop a
                // repeated line. At each byte after a newline they compare the text added since
                // the previous newline with the text that was added the time before.
                String currentline = null;
                String compareLine = null;
                String currentWord = null;
                String prevString = null;
                // When on, string bytes that do not go through a font list are written shifted up
                // by 29. It is set when the byte after an opening '(' lies outside both printable
                // ranges, and it is cleared again at the closing ')'.
                boolean m_keepShifting = false;
                boolean m_esc = false;
                boolean m_word = false;
                String word = "";
                // True while a hex string entered through the '<' branch is being read byte by
                // byte; m_octal then flips on every digit so that the digits are taken in pairs.
                boolean m_chksc = false;
                boolean m_octal = false;
                // True while the font last named by a font switch has an entry in fontCharMap,
                // which routes string bytes through currentFontChars instead of copying or
                // shifting them.
                boolean isText = false;
                // Operand of the previous Tm-style operator, kept as text so the next one can be
                // compared with it.
                String lastTmLine = "";
                String currentTMLine = "";
                String oldTmLine = "";
                String baseTmLine = "";
                // The window starts as 50 spaces, so an operator at the very start of the stream
                // still has the whitespace before it that matchesRecent requires.
                char[] buffer = new char[WINDOW_SIZE];
                for (int i = 0; i < WINDOW_SIZE; i++)
                {
                    buffer[i] = ' ';
                }
                // oldX_Coord holds the operand of the previous TD or Td operator. firstTd makes
                // the first one only set this baseline, so no line break is written before the
                // first positioned text.
                float oldX_Coord = 0.0f;
                boolean firstTd = true;
                // True inside an array that begins on a new line with '[' directly followed by
                // '('. While it is set, the space normally written when the text section closes is
                // left out.
                boolean reverseTJ = false;
                for (int index = 0; index < data.length; index++)
                {
                    // The byte is read as unsigned, so ch is always 0 to 255 and the range checks
                    // below compare against byte values directly.
                    int ch = (char) (data[index] & 0xFF);
                    // The window is tested before the current byte is shifted in, so it shows
                    // bytes up to index - 1. A font switch is therefore acted on one byte after
                    // the whitespace that ends it. The check is skipped while fontCharMap is
                    // empty, which leaves isText and currentFontChars as they were.
                    if (fontCharMap.size() > 0 && matchesRecent(new String[] { "" }, buffer))
                    {
                        // startposi ends at the last '/' in the window and endposi at the last 'f'
                        // that follows a 'T'. For a window ending in '/F1 12 Tf ' the substring
                        // runs from after the '/' up to the 'f', giving 'F1 12 T', and the text
                        // before its first space, 'F1', is the font name. When that substring has
                        // no space, indexOf returns -1, substring throws, and the whole call
                        // returns a single space.
                        int startposi = 0;
                        int endposi = 0;
                        for (int i = 0; i < buffer.length; i++)
                        {
                            if (buffer[i] == '/')
                            {
                                startposi = i;
                            }
                            else if (i > 0 && buffer[i] == 'f' && buffer[i - 1] == 'T')
                            {
                                endposi = i;
                            }
                        }
                        String myword = new String(buffer).substring(startposi + 1, startposi + 1 + (endposi - 1 - startposi));
                        int position = myword.indexOf(32);
                        String fontName = myword.substring(0, 0 + position);
                        // A name found in the map selects that font's list and turns isText on. A
                        // name missing from the map turns isText off, so the bytes that follow are
                        // copied or shifted instead of being looked up, and currentFontChars is
                        // left holding the previous list.
                        if (fontCharMap.containsKey(fontName))
                        {
                            Iterator it = ((Iterable) fontCharMap).iterator();
                            while (it.hasNext())
                            {
                                KeyValuePair element = (KeyValuePair) it.next();
                                if (((String) element.getKey()).equals(fontName))
                                {
                                    currentFontChars = new List<>();
                                    currentFontChars = (List) element.getValue();
                                    isText = true;
                                }
                            }
                        }
                        else
                        {
                            isText = false;
                        }
                    }
                    if (m_params)
                    {
                        // A '[' that comes right after a newline and is immediately followed by
                        // '(' turns reverseTJ on. The matching ']' that is preceded by ')' and
                        // followed by ' TJ' turns it off again.
                        if (ch == '[' && (char) (data[index + 1] & 0xFF) == '(' && (char) (data[index - 1] & 0xFF) == '\n')
                        {
                            reverseTJ = true;
                        }
                        if (ch == ']' && (char) (data[index - 1] & 0xFF) == ')' && (char) (data[index + 1] & 0xFF) == ' '
                                && (char) (data[index + 2] & 0xFF) == 'T' && index + 3 < data.length && (char) (data[index + 3] & 0xFF) == 'J')
                        {
                            reverseTJ = false;
                        }
                        // T* directly followed by the start of an array or a string, with no space
                        // between them, is treated as a move to the next line.
                        if (ch == 'T' && (char) (data[index + 1] & 0xFF) == '*'
                                && ((char) (data[index + 2] & 0xFF) == '[' || (char) (data[index + 2] & 0xFF) == '('))
                        {
                            extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                        }
                        // Byte 0x27 right after a closing ')' is the quote operator. A line break
                        // is added unless the text is empty or already ends with a newline
                        // character.
                        if ((data[index] & 0xFF) == 0x27 && (char) (data[index - 1] & 0xFF) == ')')
                        {
                            if (extractedText.length() > 0 && extractedText.charAt(extractedText.length() - 1) != '\n')
                            {
                                extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                            }
                        }
                        else if ((char) (data[index] & 0xFF) == 'T' && (char) (data[index + 1] & 0xFF) == 'D' && (char) (data[index - 1] & 0xFF) == ' ')
                        {
                            // For TD, the operand just before the operator is read from the
                            // window. At this point buffer[WINDOW_SIZE - 1] holds the space before
                            // 'T', so the walk starts one slot earlier, collects characters
                            // backwards until the next space, then reverses them. For '0 -14.2 TD'
                            // the window ends '0 -14.2 ' and X becomes '-14.2'.
                            String X = "";
                            String revX = "";
                            for (int i = buffer.length - 2; i >= 0; i--)
                            {
                                int c = buffer[i];
                                if (c != 32)
                                {
                                    revX = StringOps.concatChar(revX, (char) c);
                                }
                                else
                                {
                                    for (int j = revX.length() - 1; j >= 0; j--)
                                    {
                                        X = StringOps.concatChar(X, revX.charAt(j));
                                    }
                                    break;
                                }
                            }
                            // X stays empty when the slot before that space is itself a space or
                            // when no space is found; that case skips the comparison instead of
                            // parsing an empty number.
                            if (!StringOps.equalsNullable(X, ""))
                            {
                                // The first operand only records the baseline. After that, a line
                                // break is written whenever the new operand differs from the
                                // previous one and is not zero. Going from -14.2 to -14.2 adds
                                // nothing, from -14.2 to -28 adds a break, and a 0 is stored
                                // without a break.
                                if (firstTd)
                                {
                                    oldX_Coord = Converter.parseFloatValue(X);
                                    firstTd = false;
                                }
                                else
                                {
                                    float X_Coord = Converter.parseFloatValue(X);
                                    float delta = oldX_Coord - X_Coord;
                                    if (delta != 0.0f && X_Coord != 0.0f)
                                    {
                                        extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                                    }
                                    oldX_Coord = X_Coord;
                                }
                            }
                        }
                        else if ((char) (data[index] & 0xFF) == 'T' && (char) (data[index + 1] & 0xFF) == 'd' && (char) (data[index - 1] & 0xFF) == ' ')
                        {
                            // Td is handled like TD above, except that X is parsed even when it is
                            // empty, so that case depends on what Converter.parseFloatValue does
                            // with empty text.
                            String X = "";
                            String revX = "";
                            for (int i = buffer.length - 2; i >= 0; i--)
                            {
                                int c = buffer[i];
                                if (c != 32)
                                {
                                    revX = StringOps.concatChar(revX, (char) c);
                                }
                                else
                                {
                                    for (int j = revX.length() - 1; j >= 0; j--)
                                    {
                                        X = StringOps.concatChar(X, revX.charAt(j));
                                    }
                                    break;
                                }
                            }
                            if (firstTd)
                            {
                                oldX_Coord = Converter.parseFloatValue(X);
                                firstTd = false;
                            }
                            else
                            {
                                float X_Coord = Converter.parseFloatValue(X);
                                float delta = oldX_Coord - X_Coord;
                                if (delta != 0.0f && X_Coord != 0.0f)
                                {
                                    extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                                }
                                oldX_Coord = X_Coord;
                            }
                        }
                        else if (matchesRecent(new String[] { "", "", "" }, buffer))
                        {
                            // Any of the three operators tested here ends the current line.
                            extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                        }
                        else if ((char) (data[index] & 0xFF) == 'T' && (char) (data[index + 1] & 0xFF) == 'm' && (char) (data[index - 1] & 0xFF) == ' '
                                && ((char) (data[index + 2] & 0xFF) == '\n' || (char) (data[index + 2] & 0xFF) == '\r'))
                        {
                            // For a Tm followed directly by a line break, its last operand is read
                            // backwards from data. The read starts two bytes before 'T' because
                            // the byte just before it is a space, and it stops at the previous
                            // space. For '1 0 0 1 72 700 Tm' and a newline, orientation becomes
                            // '700'.
                            String orientation = "";
                            int i = index - 2;
                            while ((data[i] & 0xFF) != 32)
                            {
                                char c = (char) (data[i] & 0xFF);
                                StringBuilder builder = new StringBuilder().insert(0, Character.toString(c));
                                i--;
                                orientation = builder.append(orientation).toString();
                            }
                            currentTMLine = orientation;
                            if ("".equals(lastTmLine))
                            {
                                lastTmLine = "";
                            }
                            if (!StringOps.equalsNullable(baseTmLine, "")
                                    && (Converter.parseFloatValue(currentTMLine) < Converter.parseFloatValue(lastTmLine) || "".equals(lastTmLine)))
                            {
                                extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                            }
                            if (!StringOps.equalsNullable(baseTmLine, oldTmLine))
                            {
                                extractedText = StringOps.concatNullSafe(extractedText, " ");
                            }
                            // The operand is saved in lastTmLine so the next Tm is compared
                            // against it.
                            oldTmLine = baseTmLine;
                            lastTmLine = currentTMLine;
                        }
                    }
                    // Line-break and duplicate handling outside strings; this does not depend on
                    // m_params.
                    if (!m_word)
                    {
                        // Before a Tm that ends its line, the last character of the text is
                        // removed; the condition has just checked that this character is a space.
                        if ((char) (data[index] & 0xFF) == 'T' && (char) (data[index + 1] & 0xFF) == 'm' && (char) (data[index + 2] & 0xFF) == '\n'
                                && extractedText.length() > 0 && extractedText.charAt(extractedText.length() - 1) == ' ')
                        {
                            extractedText = StringOps.removeRange(extractedText, extractedText.length() - 1, 1);
                        }
                        // When the window shows either of these two operators nothing happens
                        // here, and that also stops the newline and three-operator checks below
                        // from running for this byte.
                        if (matchesRecent(new String[] { "", "" }, buffer))
                        {
                        }
                        else if (index > 0 && (data[index - 1] & 0xFF) == 0x0A)
                        {
                            // Runs at the first byte after a newline. currentline is the text as
                            // it stood at the previous such byte. The part added since then is
                            // trimmed of '\r', '\n' and spaces, and if it equals the part found
                            // the time before, it is cut off the end. Example: with prevString
                            // 'Page 1' and the text ending ' Page 1 ', currentWord is 'Page 1', so
                            // 7 characters (the word plus one) are removed and a break is added.
                            if (!extractedText.endsWith(SystemConstants.newLine))
                            {
                                // On the first newline currentline is null. It is set to ' ' and
                                // then to the whole text, so the lengths match and this first
                                // newline only takes a snapshot.
                                if (currentline == null)
                                {
                                    currentline = " ";
                                }
                                compareLine = extractedText;
                                if (" ".equals(currentline))
                                {
                                    currentline = compareLine;
                                }
                                // Equal lengths mean nothing was added since the last newline, so
                                // there is nothing to compare.
                                if (currentline.length() != compareLine.length())
                                {
                                    // A substring error is swallowed here, for instance when the
                                    // text has become shorter than the snapshot after an earlier
                                    // removal. currentline is still updated below, so the next
                                    // comparison starts from the shorter text.
                                    try
                                    {
                                        currentWord = compareLine.substring(currentline.length(), currentline.length() + (compareLine.length() - currentline.length()));
                                        currentWord = StringOps.trimChars(currentWord, '\r');
                                        currentWord = StringOps.trimChars(currentWord, '\n');
                                        currentWord = StringOps.trimChars(currentWord, ' ');
                                        if (StringOps.equalsNullable(currentWord, prevString))
                                        {
                                            if (currentWord.length() > 0)
                                            {
                                                extractedText = extractedText.substring(0, 0 + (extractedText.length() - currentWord.length() - 1));
                                            }
                                            if (extractedText.length() > 0 && extractedText.charAt(extractedText.length() - 1) != '\n')
                                            {
                                                extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                                            }
                                            compareLine = extractedText;
                                        }
                                        // prevString is updated after every comparison, whether it
                                        // matched or not, so only back-to-back repeats are cut.
                                        prevString = currentWord;
                                    }
                                    catch (Exception ex)
                                    {
                                    }
                                }
                                currentline = compareLine;
                            }
                        }
                        else if (matchesRecent(new String[] { "", "", "" }, buffer))
                        {
                            extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                        }
                        else if (matchesRecent(new String[] { "" }, buffer))
                        {
                            extractedText = StringOps.concatNullSafe(extractedText, "");
                        }
                    }
                    // The closing operator outside a string ends the text section. Unless
                    // reverseTJ is on, it separates that section from the next with a space.
                    if (!m_word && matchesRecent(new String[] { "" }, buffer))
                    {
                        m_params = false;
                        if (!reverseTJ)
                        {
                            extractedText = StringOps.concatNullSafe(extractedText, " ");
                        }
                    }
                    else if (ch == 0x3C && !m_word && !m_esc)
                    {
                        // A '<' outside a string starts a hex string only when the next byte is a
                        // digit; for '<<' the loop below finds nothing to do. Digits up to the
                        // next '>' are decoded four at a time: each group goes through TextDecoder
                        // and LongParser, and codes below 5000 are added as characters. Eight
                        // digits therefore give two groups.
                        m_chksc = false;
                        boolean isHexCode = true;
                        if (!Character.isDigit((char) (data[index + 1] & 0xFF)))
                        {
                            isHexCode = false;
                        }
                        for (int end = index; end < data.length - 1; end++)
                        {
                            if ((char) (data[end] & 0xFF) == 0x3E && isHexCode)
                            {
                                byte[] charData = new byte[end - index - 1];
                                int arrCount = 0;
                                for (int i = index + 1; i < end; i++)
                                {
                                    charData[arrCount++] = data[i];
                                }
                                TextDecoder e = new TextDecoder();
                                int z = 0;
                                byte[] t = new byte[4];
                                for (int i = 0; i < end - index - 1; i++)
                                {
                                    t[z] = charData[i];
                                    if (z == 3)
                                    {
                                        String f = e.decodeBytesToString(t);
                                        long charcode = LongParser.parseLong(f, 515);
                                        // A code of 5000 or more is dropped and z is not reset. z
                                        // stays at 3, so each following digit replaces the last of
                                        // the four and the group is decoded again.
                                        if (charcode < 5000L)
                                        {
                                            extractedText = StringOps.concatChar(extractedText, (char) (int) charcode);
                                            z = 0;
                                        }
                                    }
                                    else
                                    {
                                        z++;
                                    }
                                }
                                // The three bytes after '>' are read, and unless one of the tokens
                                // tested below appears in them, the hex string ends here.
                                // Otherwise m_chksc and m_word are set, and the main loop reads
                                // the same digits again, two at a time, through the m_chksc branch
                                // until the closing '>'.
                                char[] following = new char[3];
                                for (int k = 0; k < 3; k++)
                                {
                                    following[k] = (char) (data[end + 1 + k] & 0xFF);
                                }
                                String followingText = new String(following);
                                if (followingText.indexOf("") == -1 && followingText.indexOf("") == -1)
                                {
                                    break;
                                }
                                m_chksc = true;
                                m_word = true;
                                break;
                            }
                        }
                    }
                    else if (ch == 0x28 && !m_word && !m_esc)
                    {
                        // An opening '(' starts a literal string. The loop walks only to the first
                        // 0x29 byte, ignoring escapes, but it always tests data[index + 1], the
                        // byte right after '('. If that byte is outside 32–126 and outside
                        // 0x80–0xFE, m_keepShifting is set for the whole string.
                        m_word = true;
                        for (int i = index; (data[i] & 0xFF) != 0x29; i++)
                        {
                            if (((data[index + 1] & 0xFF) < 32 || (data[index + 1] & 0xFF) > 126)
                                    && ((data[index + 1] & 0xFF) < 0x80 || (data[index + 1] & 0xFF) >= 0xFF))
                            {
                                m_keepShifting = true;
                            }
                        }
                    }
                    else if (ch == 0x29 && m_word && !m_esc)
                    {
                        // The closing ')' ends the string, and because the test below is
                        // constant-true, m_keepShifting always ends up cleared here.
                        m_word = false;
                        m_keepShifting = true;
                        if (true)
                        {
                            m_keepShifting = false;
                        }
                        if (!reverseTJ)
                        {
                            extractedText = StringOps.concatNullSafe(extractedText, "");
                        }
                    }
                    else if (ch == 0x3E && m_word && !m_esc && m_chksc)
                    {
                        // Word mode ends this way only on a '>' while m_chksc is on. A hex string
                        // left at the early break in the '<' branch never set m_word in the first
                        // place.
                        m_word = false;
                        m_chksc = false;
                    }
                    else if (m_word)
                    {
                        // Inside a string a backslash only sets m_esc. The byte after it then
                        // skips the '(' and ')' branches above and lands here, so an escaped
                        // parenthesis is written as text, and m_esc is cleared at the end of this
                        // branch.
                        if (ch == 0x5C && !m_esc)
                        {
                            m_esc = true;
                        }
                        else
                        {
                            // Bytes 0x20–0x7E and 0x80–0xFE take this branch; control bytes and
                            // 0xFF take the one below.
                            if ((ch >= 0x20 && ch <= 0x7E) || (ch >= 0x80 && ch < 0xFF))
                            {
                                // Hex digits are paired: the first is stored in word, the second
                                // completes it, and the pair is parsed in base 16 and passed
                                // through Converter.toCharCode. The digits '4' then '1' give 0x41,
                                // which is 65. A pair whose value is 0 adds nothing.
                                if (m_chksc)
                                {
                                    if (m_octal)
                                    {
                                        word = StringOps.concatNullSafe(word, Character.toString((char) ch));
                                        long t = Converter.parseInt64Radix(word.toString(), 16);
                                        int value = Converter.toCharCode(Long.valueOf(t));
                                        if (value != 0)
                                        {
                                            extractedText = StringOps.concatNullSafe(extractedText, Character.toString((char) value));
                                        }
                                        m_octal = false;
                                        word = "";
                                    }
                                    else
                                    {
                                        word = StringOps.concatNullSafe(word, Character.toString((char) ch));
                                        m_octal = true;
                                    }
                                }
                                else if (isText)
                                {
                                    // With a mapped font the byte is an index into
                                    // currentFontChars. Bytes larger than the list size are copied
                                    // as they are, except 'n' or 'r' right after a backslash,
                                    // which read entries 10 and 13 instead. With a 50-entry list,
                                    // a backslash followed by 'n' (110) reads entry 10.
                                    if (ch > currentFontChars.size())
                                    {
                                        if (ch == 0x6E && (data[index - 1] & 0xFF) == 0x5C)
                                        {
                                            int charcode = 10;
                                            extractedText = StringOps.concatObject(extractedText, currentFontChars.get_Item(charcode));
                                        }
                                        else if (ch == 0x72 && (data[index - 1] & 0xFF) == 0x5C)
                                        {
                                            int charcode = 13;
                                            extractedText = StringOps.concatObject(extractedText, currentFontChars.get_Item(charcode));
                                        }
                                        else
                                            extractedText = StringOps.concatNullSafe(extractedText, Character.toString((char) ch));
                                    }
                                    else
                                        extractedText = StringOps.concatObject(extractedText, currentFontChars.get_Item(ch));
                                }
                                else if (m_keepShifting)
                                    extractedText = StringOps.concatChar(extractedText, (char) (ch + 29));
                                else
                                    extractedText = StringOps.concatNullSafe(extractedText, Character.toString((char) ch));
                            }
                            else if (isText)
                            {
                                // Control bytes and 0xFF follow the same font-list and shifting
                                // rules as printable bytes, but they never take the hex-pair path.
                                if (ch > currentFontChars.size())
                                {
                                    if (ch == 0x6E && (data[index - 1] & 0xFF) == 0x5C)
                                    {
                                        int charcode = 10;
                                        extractedText = StringOps.concatObject(extractedText, currentFontChars.get_Item(charcode));
                                    }
                                    else if (ch == 0x72 && (data[index - 1] & 0xFF) == 0x5C)
                                    {
                                        int charcode = 13;
                                        extractedText = StringOps.concatObject(extractedText, currentFontChars.get_Item(charcode));
                                    }
                                    else
                                        extractedText = StringOps.concatNullSafe(extractedText, Character.toString((char) ch));
                                }
                                else
                                    extractedText = StringOps.concatObject(extractedText, currentFontChars.get_Item(ch));
                            }
                            else
                            {
                                // Shifting adds 29 to the byte value, so byte 40 is written as
                                // character 69.
                                if (m_keepShifting)
                                    extractedText = StringOps.concatChar(extractedText, (char) (ch + 29));
                                else
                                    extractedText = StringOps.concatNullSafe(extractedText, Character.toString((char) ch));
                            }
                            // m_esc is cleared only after a byte other than an unescaped
                            // backslash, so two backslashes in a row write one backslash.
                            m_esc = false;
                        }
                    }
                    // The current byte enters the window only now, after all checks. Each window
                    // test above therefore sees bytes up to index - 1, while the look-ahead reads
                    // of data use index directly.
                    for (int i = 0; i < WINDOW_SIZE - 1; i++)
                    {
                        buffer[i] = buffer[i + 1];
                    }
                    buffer[WINDOW_SIZE - 1] = (char) ch;
                    // Testing after the shift lets m_params switch on as soon as the whitespace
                    // after the opening operator arrives, so the next byte is already handled
                    // inside the section.
                    if (!m_params && matchesRecent(new String[] { "" }, buffer))
                    {
                        m_params = true;
                    }
                }
                // The text is returned without trimming, so any spaces and breaks added at section
                // ends remain.
                return extractedText;
            }
            catch (Exception ex)
            {
                return " ";
            }
        }
        return " ";
    }

    /**
     * Simpler decoder used when a font dictionary selects it. It tracks only section, string and
     * escape state, and decides how to write each string byte from val and isText, which the last
     * font switch set from that font's dictionary. fontname and fontref are parallel lists: the
     * reference for a name is taken from fontref at the index where the name sits in fontname.
     */
    public static String extractTextByFonts(byte[] data, List fontref, List fontname, CrossReferenceTable crosstable)
    {
        String val = "";
        if (data != null && data.length != 0)
        {
            try
            {
                String extractedText = "";
                // inBT plays the part m_params plays in extractText. It turns on after the opening
                // operator and off at the closing one, and string bytes are collected only while
                // it is on.
                boolean inBT = false;
                boolean isEsc = false;
                boolean m_word = false;
                boolean lineToggle = false;
                // Set by a font switch whose dictionary has a name-valued entry equal to either of
                // the tested values. It is reset when the same dictionary also holds a reference
                // under the other tested key. A font that matches neither outer branch leaves it
                // unchanged.
                boolean isText = false;
                char[] buffer = new char[WINDOW_SIZE];
                for (int i = 0; i < WINDOW_SIZE; i++)
                {
                    buffer[i] = ' ';
                }
                for (int index = 0; index < data.length; index++)
                {
                    int ch = (char) (data[index] & 0xFF);
                    if (matchesRecent(new String[] { "" }, buffer))
                    {
                        int startposi = 0;
                        int endposi = 0;
                        // Unlike extractText, this loop stops at the first 'T','f' pair. startposi
                        // is therefore the last '/' before that pair, and the name comes from the
                        // earliest font switch still in the window.
                        for (int i = 0; i < buffer.length; i++)
                        {
                            if (buffer[i] == '/')
                            {
                                startposi = i;
                            }
                            else if (i > 0 && buffer[i] == 'f' && buffer[i - 1] == 'T')
                            {
                                endposi = i;
                                break;
                            }
                        }
                        String myword = new String(buffer).substring(startposi + 1, startposi + 1 + (endposi - 1 - startposi));
                        int position = myword.indexOf(32);
                        String fontName = myword.substring(0, 0 + position);
                        // The cut name is turned into a PdfName before the search so it is
                        // compared with the PdfName entries of fontname. A name that is not in the
                        // list leaves val and isText as they were.
                        if (fontname.contains(PdfName.op_Explicit_PdfName(fontName)))
                        {
                            // The name's position in fontname indexes fontref, so both lists must
                            // be in the same order; the reference is then resolved through
                            // crosstable to the font dictionary.
                            PdfReference isPDF = ObjectCast.as(fontref.get_Item(fontname.indexOf(PdfName.op_Explicit_PdfName(fontName))),
                                    PdfReference.class);
                            PdfDictionary fontDictionary = ObjectCast.as(crosstable.resolve(isPDF), PdfDictionary.class);
                            fontDictionary.get("").toString();
                            if (LiteralsA.lookup("").equals(fontDictionary.get("").toString()))
                            {
                                val = "";
                                PdfName encoding;
                                if (fontDictionary.containsKey("")
                                        && (encoding = ObjectCast.as(fontDictionary.get(""), PdfName.class)) != null
                                        && ("".equals(encoding.getValue()) || "".equals(encoding.getValue())))
                                {
                                    isText = true;
                                }
                                PdfReference descriptor;
                                if (fontDictionary.containsKey("")
                                        && (descriptor = ObjectCast.as(fontDictionary.get(""), PdfReference.class)) != null
                                        && isText)
                                {
                                    isText = false;
                                }
                            }
                            else if (LiteralsB.lookup("").equals(fontDictionary.get("").toString()))
                            {
                                val = "";
                            }
                        }
                    }
                    if (inBT)
                    {
                        if (!m_word)
                        {
                            if (matchesRecent(new String[] { "" }, buffer))
                            {
                                extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                                lineToggle = !lineToggle;
                            }
                            else if ((data[index - 1] & 0xFF) == 0x0A && ch == 0x2D)
                            {
                                // A '-' at the start of a line starts a new output line unless the
                                // text already ends with a break.
                                if (!extractedText.endsWith(SystemConstants.newLine))
                                {
                                    extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                                    lineToggle = !lineToggle;
                                }
                            }
                            else if (matchesRecent(new String[] { "", "", "" }, buffer))
                            {
                                extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                            }
                            else if (matchesRecent(new String[] { "" }, buffer))
                            {
                                extractedText = StringOps.concatNullSafe(extractedText, "");
                            }
                        }
                        // The closing operator outside a string ends the section and writes a
                        // space before the next one.
                        if (!m_word && matchesRecent(new String[] { "" }, buffer))
                        {
                            inBT = false;
                            extractedText = StringOps.concatNullSafe(extractedText, " ");
                        }
                        else if (ch == 0x28 && !m_word && !isEsc)
                        {
                            m_word = true;
                        }
                        else if (ch == 0x29 && m_word && !isEsc)
                        {
                            m_word = false;
                        }
                        else if (m_word)
                        {
                            // A backslash marks the next byte as escaped. If the four bytes
                            // starting at the backslash equal the looked-up token, index moves on
                            // by 3 and continue skips the window update. The loop's increment then
                            // lands past all four bytes, none of them enters the window, and isEsc
                            // stays on for the byte that follows.
                            if (ch == 0x5C && !isEsc)
                            {
                                isEsc = true;
                                char[] finde = new char[4];
                                // The bound check keeps the four-byte peek inside data; near the
                                // end of the stream the peek is skipped and only isEsc is set.
                                if (data.length >= index + 4)
                                {
                                    for (int k = 0; k < 4; k++)
                                    {
                                        finde[k] = (char) (data[index + k] & 0xFF);
                                    }
                                    String byteString = new String(finde);
                                    if (LiteralsA.lookup("").equals(byteString))
                                    {
                                        index += 3;
                                        continue;
                                    }
                                }
                            }
                            else
                            {
                                // Bytes are written by the first test that passes: printable bytes
                                // unchanged, then any byte when isText is on, then bytes 0x03–0x61
                                // and 0x63–0xE1 shifted up by 0x1D, so 0x10 becomes 0x2D. All
                                // three tests also compare val, so when that comparison fails,
                                // only the NUL rule below can apply.
                                if ("".equals(val) && ((ch >= 0x20 && ch <= 0x7E) || (ch >= 0x80 && ch < 0xFF)))
                                {
                                    extractedText = StringOps.concatNullSafe(extractedText, Character.toString((char) ch));
                                }
                                else if ("".equals(val) && isText)
                                {
                                    extractedText = StringOps.concatNullSafe(extractedText, Character.toString((char) ch));
                                }
                                else if ("".equals(val) && ((ch >= 0x03 && ch <= 0x61) || (ch >= 0x63 && ch < 0xE2)))
                                {
                                    ch = (char) (ch + 0x1D);
                                    extractedText = StringOps.concatNullSafe(extractedText, Character.toString((char) ch));
                                }
                                else if (buffer[WINDOW_SIZE - 1] == '\0')
                                {
                                    // buffer[WINDOW_SIZE - 1] is still the previous byte here, so
                                    // a space is written for a byte that follows a NUL and matched
                                    // none of the tests above.
                                    extractedText = StringOps.concatNullSafe(extractedText, " ");
                                }
                                // isEsc is cleared after any byte handled here, so in this branch
                                // an escape covers exactly one following byte.
                                isEsc = false;
                            }
                        }
                    }
                    for (int i = 0; i < WINDOW_SIZE - 1; i++)
                    {
                        buffer[i] = buffer[i + 1];
                    }
                    buffer[WINDOW_SIZE - 1] = (char) ch;
                    // inBT is switched on after the shift, so the byte after the opening
                    // operator's trailing whitespace is the first one scanned inside the section.
                    if (!inBT && matchesRecent(new String[] { "" }, buffer))
                    {
                        inBT = true;
                    }
                }
                return extractedText;
            }
            catch (Exception ex)
            {
                return " ";
            }
        }
        return " ";
    }

    /**
     * Font-independent decoder. It keeps extractText's layout handling but reads only hex strings,
     * writing each pair of hex digits as one character and a space at each closing '>'. Bytes
     * inside '(' and ')' are not collected, because only '<' starts word mode here.
     */
    public static String extractTextSimple(byte[] data, boolean type)
    {
        if (data != null && data.length != 0)
        {
            try
            {
                String extractedText = "";
                boolean m_params = false;
                String currentline = null;
                String compareLine = null;
                String currentWord = null;
                String prevString = null;
                boolean m_esc = false;
                boolean m_word = false;
                char[] buffer = new char[WINDOW_SIZE];
                for (int i = 0; i < WINDOW_SIZE; i++)
                {
                    buffer[i] = ' ';
                }
                // m_octal and m_hword carry a half-read pair: m_octal is on while m_hword holds
                // one digit. A string with an odd number of digits leaves that digit pending, and
                // it pairs with the first digit of the next hex string.
                boolean m_octal = false;
                String m_hword = "";
                float oldX_Coord = 0.0f;
                boolean firstTd = true;
                for (int index = 0; index < data.length; index++)
                {
                    int ch = (char) (data[index] & 0xFF);
                    // Same layout rules as in extractText, without the T* check and without the
                    // array tracking done by reverseTJ.
                    if (m_params)
                    {
                        if ((data[index] & 0xFF) == 0x27 && (char) (data[index - 1] & 0xFF) == ')')
                        {
                            if (extractedText.length() > 0 && extractedText.charAt(extractedText.length() - 1) != '\n')
                            {
                                extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                            }
                        }
                        else if ((char) (data[index] & 0xFF) == 'T' && (char) (data[index + 1] & 0xFF) == 'D' && (char) (data[index - 1] & 0xFF) == ' ')
                        {
                            // The operand before TD is rebuilt from the window exactly as in
                            // extractText. Here it is parsed even when it is empty, as in the Td
                            // branch below.
                            String X = "";
                            String revX = "";
                            for (int i = buffer.length - 2; i >= 0; i--)
                            {
                                int c = buffer[i];
                                if (c != 32)
                                {
                                    revX = StringOps.concatChar(revX, (char) c);
                                }
                                else
                                {
                                    for (int j = revX.length() - 1; j >= 0; j--)
                                    {
                                        X = StringOps.concatChar(X, revX.charAt(j));
                                    }
                                    break;
                                }
                            }
                            if (firstTd)
                            {
                                oldX_Coord = Converter.parseFloatValue(X);
                                firstTd = false;
                            }
                            else
                            {
                                float X_Coord = Converter.parseFloatValue(X);
                                float delta = oldX_Coord - X_Coord;
                                if (delta != 0.0f && X_Coord != 0.0f)
                                {
                                    extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                                }
                                oldX_Coord = X_Coord;
                            }
                        }
                        else if ((char) (data[index] & 0xFF) == 'T' && (char) (data[index + 1] & 0xFF) == 'd' && (char) (data[index - 1] & 0xFF) == ' ')
                        {
                            String X = "";
                            String revX = "";
                            for (int i = buffer.length - 2; i >= 0; i--)
                            {
                                int c = buffer[i];
                                if (c != 32)
                                {
                                    revX = StringOps.concatChar(revX, (char) c);
                                }
                                else
                                {
                                    for (int j = revX.length() - 1; j >= 0; j--)
                                    {
                                        X = StringOps.concatChar(X, revX.charAt(j));
                                    }
                                    break;
                                }
                            }
                            if (firstTd)
                            {
                                oldX_Coord = Converter.parseFloatValue(X);
                                firstTd = false;
                            }
                            else
                            {
                                float X_Coord = Converter.parseFloatValue(X);
                                float delta = oldX_Coord - X_Coord;
                                if (delta != 0.0f && X_Coord != 0.0f)
                                {
                                    extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                                }
                                oldX_Coord = X_Coord;
                            }
                        }
                        else if (matchesRecent(new String[] { "", "", "" }, buffer))
                        {
                            extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                        }
                        else if ((char) (data[index] & 0xFF) == 'T' && (char) (data[index + 1] & 0xFF) == 'm' && (char) (data[index - 1] & 0xFF) == ' ' && (char) (data[index + 2] & 0xFF) == '\n')
                        {
                            // Unlike extractText, a Tm followed by '\n' always ends the line
                            // without comparing its operand with the previous one, and a following
                            // '\r' does not count.
                            extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                        }
                    }
                    if (!m_word)
                    {
                        if ((char) (data[index] & 0xFF) == 'T' && (char) (data[index + 1] & 0xFF) == 'm' && (char) (data[index + 2] & 0xFF) == '\n'
                                && extractedText.length() > 0 && extractedText.charAt(extractedText.length() - 1) == ' ')
                        {
                            extractedText = StringOps.removeRange(extractedText, extractedText.length() - 1, 1);
                        }
                        if (matchesRecent(new String[] { "", "" }, buffer))
                        {
                        }
                        else if (index > 0 && (data[index - 1] & 0xFF) == 0x0A)
                        {
                            // Same repeated-line removal as in extractText: text added since the
                            // last newline is dropped when it equals the text added before that.
                            if (!extractedText.endsWith(SystemConstants.newLine))
                            {
                                if (currentline == null)
                                {
                                    currentline = " ";
                                }
                                compareLine = extractedText;
                                if (" ".equals(currentline))
                                {
                                    currentline = compareLine;
                                }
                                if (currentline.length() != compareLine.length())
                                {
                                    try
                                    {
                                        currentWord = compareLine.substring(currentline.length(), currentline.length() + (compareLine.length() - currentline.length()));
                                        currentWord = StringOps.trimChars(currentWord, '\r');
                                        currentWord = StringOps.trimChars(currentWord, '\n');
                                        currentWord = StringOps.trimChars(currentWord, ' ');
                                        if (StringOps.equalsNullable(currentWord, prevString))
                                        {
                                            if (currentWord.length() > 0)
                                            {
                                                extractedText = extractedText.substring(0, 0 + (extractedText.length() - currentWord.length() - 1));
                                            }
                                            if (extractedText.length() > 0 && extractedText.charAt(extractedText.length() - 1) != '\n')
                                            {
                                                extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                                            }
                                            compareLine = extractedText;
                                        }
                                        prevString = currentWord;
                                    }
                                    catch (Exception ex)
                                    {
                                    }
                                }
                                currentline = compareLine;
                            }
                        }
                        else if (matchesRecent(new String[] { "", "", "" }, buffer))
                        {
                            extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                        }
                        else if (matchesRecent(new String[] { "" }, buffer))
                        {
                            extractedText = StringOps.concatNullSafe(extractedText, "");
                        }
                    }
                    // The closing operator leaves the section and always writes a space, since
                    // this method has no reverseTJ.
                    if (!m_word && matchesRecent(new String[] { "" }, buffer))
                    {
                        m_params = false;
                        extractedText = StringOps.concatNullSafe(extractedText, " ");
                    }
                    else if (ch == 0x3C && !m_word && !m_esc)
                    {
                        // Any '<' outside a string opens a hex string, with no digit check and no
                        // look-ahead, so '<<' also enters word mode.
                        m_word = true;
                    }
                    else if (ch == 0x3E && m_word && !m_esc)
                    {
                        // Each closing '>' writes a space after the string's characters, so
                        // consecutive hex strings come out space-separated.
                        m_word = false;
                        extractedText = StringOps.concatNullSafe(extractedText, " ");
                    }
                    else if (m_word)
                    {
                        if (ch == 0x5C && !m_esc)
                        {
                            m_esc = true;
                        }
                        else
                        {
                            // Example: '<4142>' gives the pairs '41' and '42', which are written
                            // as characters 65 and 66. Unlike extractText, a pair whose value is 0
                            // is written too.
                            if ((ch >= 0x20 && ch <= 0x7E) || (ch >= 0x80 && ch < 0xFF))
                            {
                                if (m_octal)
                                {
                                    m_hword = StringOps.concatNullSafe(m_hword, Character.toString((char) ch));
                                    long t = Converter.parseInt64Radix(m_hword.toString(), 16);
                                    int value = Converter.toCharCode(Long.valueOf(t));
                                    extractedText = StringOps.concatNullSafe(extractedText, Character.toString((char) value));
                                    m_octal = false;
                                    m_hword = "";
                                }
                                else
                                {
                                    m_hword = StringOps.concatNullSafe(m_hword, Character.toString((char) ch));
                                    m_octal = true;
                                }
                            }
                            m_esc = false;
                        }
                    }
                    for (int i = 0; i < WINDOW_SIZE - 1; i++)
                    {
                        buffer[i] = buffer[i + 1];
                    }
                    buffer[WINDOW_SIZE - 1] = (char) ch;
                    if (!m_params && matchesRecent(new String[] { "" }, buffer))
                    {
                        m_params = true;
                    }
                }
                return extractedText;
            }
            catch (Exception ex)
            {
                return " ";
            }
        }
        return " ";
    }

    // True when the buffer ends with one of the given one- or two-letter operators surrounded by whitespace.
    private static boolean matchesRecent(String[] arr, char[] buffer)
    {
        for (String item : arr)
        {
            // Items longer than one character are compared on their first two characters only; any
            // further characters are ignored.
            if (item.length() > 1)
            {
                char array1 = item.charAt(0);
                // Slots WINDOW_SIZE - 4 and WINDOW_SIZE - 1 must each be a space, '\r' or '\n',
                // and the two characters must fill the slots between them. So ' XY\n' matches and
                // 'aXY ' does not.
                if (buffer[WINDOW_SIZE - 3] == array1 && buffer[WINDOW_SIZE - 2] == item.charAt(1) && (buffer[WINDOW_SIZE - 1] == ' ' || buffer[WINDOW_SIZE - 1] == '\r' || buffer[WINDOW_SIZE - 1] == '\n') && (buffer[WINDOW_SIZE - 4] == ' ' || buffer[WINDOW_SIZE - 4] == '\r' || buffer[WINDOW_SIZE - 4] == '\n'))
                {
                    return true;
                }
            }
            else if (buffer[WINDOW_SIZE - 3] == item.charAt(0) && (buffer[WINDOW_SIZE - 1] == ' ' || buffer[WINDOW_SIZE - 1] == '\r' || buffer[WINDOW_SIZE - 1] == '\n') && (buffer[WINDOW_SIZE - 4] == ' ' || buffer[WINDOW_SIZE - 4] == '\r' || buffer[WINDOW_SIZE - 4] == '\n'))
            {
                // A one-character item is compared with slot WINDOW_SIZE - 3 while slot
                // WINDOW_SIZE - 2 is not checked. ' X\r\n' and ' Xa ' therefore both match, but '
                // X ' does not, because 'X' must sit three slots from the end.
                return true;
            }
        }

        // Reached when arr is empty or no item matches.
        return false;
    }

    /**
     * Entry point for a page. It resolves the page's font dictionaries, fills fontCharMap from
     * fonts that carry a glyph array, and then picks the decoder for the whole stream from the
     * first font that meets one of the selection branches. fontname and fontref are parallel lists
     * indexed together. The chosen decoder's result is returned as is.
     */
    public String extractPageText(byte[] data, PdfPageBase lpage, List fontname, List fontref)
    {
        if (fontname != null)
        {
            String val = null;
            // The fresh table is only a default; it is replaced by the document's table for any
            // non-null page.
            CrossReferenceTable crossTable = new CrossReferenceTable();
            if (lpage instanceof PdfPageWidget)
            {
                crossTable = ObjectCast.as(lpage, PdfPageWidget.class).getDocument().getCrossReferenceTable();
            }
            else if (lpage instanceof PdfPageBase)
            {
                // lpage is declared as PdfPageBase, so this branch takes every non-null page that
                // is not a PdfPageWidget; a null page keeps the fresh table.
                crossTable = ObjectCast.as(lpage, PdfPageBase.class).getDocument().getCrossReferenceTable();
            }

            // The map is rebuilt on each call, so glyph lists from a previous page do not carry
            // over. currentFontChars, being static, can still hold the last list selected until
            // extractText switches font.
            this.fontCharMap = new Dictionary<>();
            for (int i = 0; i < fontname.size(); i++)
            {
                // Entries of fontref that are not references are skipped, both here and in the
                // selection loop below.
                if (fontref.get_Item(i) instanceof PdfReference)
                {
                    PdfReference isPDF = ObjectCast.as(fontref.get_Item(i), PdfReference.class);
                    PdfDictionary fontDictionary = ObjectCast.as(crossTable.resolve(isPDF), PdfDictionary.class);
                    List baseEncodedSymbol = new List<>();
                    PdfDictionary pd;
                    // A font contributes a glyph list only when its dictionary fails the first
                    // comparison, holds a nested dictionary under the tested key, and that nested
                    // dictionary contains the key that is matched again in the loop below.
                    if (!LiteralsA.lookup("").equals(fontDictionary.get("").toString())
                            && fontDictionary.containsKey("")
                            && (pd = ObjectCast.as(CrossReferenceTable.unwrap(fontDictionary.get("")), PdfDictionary.class)) != null
                            && pd.containsKey(""))
                    {
                        pd.getItems();
                        // For the matching key, the value is resolved as a reference to an array.
                        // Number elements are stored as decimal text, and names are stripped of
                        // '/' and passed to mapGlyph, giving one list entry per array element.
                        // Example: [32 /one /two] gives '32', mapGlyph('one') and mapGlyph('two').
                        // extractText indexes this list by byte value, so byte 1 reads the
                        // mapGlyph('one') entry.
                        Iterator it = ((Iterable) pd.getItems()).iterator();
                        while (it.hasNext())
                        {
                            KeyValuePair element = (KeyValuePair) it.next();
                            if (((PdfName) element.getKey()).getValue().equals(""))
                            {
                                PdfArray tempArray = ObjectCast.as(crossTable.resolve((PdfReference) element.getValue()), PdfArray.class);
                                int p_length = tempArray.size();
                                for (int j = 0; j < p_length; j++)
                                {
                                    String differs;
                                    if (tempArray.get(j) instanceof PdfNumber)
                                    {
                                        differs = Integer.toString(ObjectCast.as(tempArray.get(j), PdfNumber.class).intValue());
                                    }
                                    else
                                    {
                                        differs = mapGlyph(StringOps.trimChars(tempArray.get(j).toString(), '/'));
                                    }
                                    baseEncodedSymbol.add(differs);
                                }
                            }
                        }
                        // The font is stored under its name with '/' trimmed, matching the names
                        // extractText cuts from the content stream. A nested dictionary that
                        // yields no matching entry leaves an empty list.
                        fontCharMap.addItem(StringOps.trimChars(fontname.get_Item(i).toString(), '/'), baseEncodedSymbol);
                    }
                }
            }
            // Second pass: fonts are tried in list order, and the first one that fits a branch
            // decides the decoder for the entire stream. Each branch ends with a break, so later
            // fonts never influence the choice.
            for (int i = 0; i < fontname.size(); i++)
            {
                if (fontref.get_Item(i) instanceof PdfReference)
                {
                    PdfReference isPDF = ObjectCast.as(fontref.get_Item(i), PdfReference.class);
                    PdfDictionary fontDictionary = ObjectCast.as(crossTable.resolve(isPDF), PdfDictionary.class);
                    // subtype comes from the first of two keys that the dictionary holds, and
                    // stays empty when it has neither.
                    String subtype = "";
                    if (fontDictionary.containsKey(""))
                    {
                        subtype = fontDictionary.get("").toString();
                    }
                    else if (fontDictionary.containsKey(""))
                    {
                        subtype = fontDictionary.get("").toString();
                    }
                    // When the tested entry matches, a font with an extra key whose value fails
                    // the second comparison goes to extractCidText. The rest go to
                    // extractTextByFonts with the page's cross-reference table.
                    if (LiteralsB.lookup("").equals(fontDictionary.get("").toString()))
                    {
                        if (fontDictionary.containsKey("") && !LiteralsA.lookup("").equals(fontDictionary.get("").toString()))
                        {
                            val = extractCidText(data, lpage, fontname, fontref);
                        }
                        else
                        {
                            val = extractTextByFonts(data, fontref, fontname, crossTable);
                        }
                        break;
                    }
                    else if (!fontDictionary.containsKey("")
                            || subtype.equals(LiteralsB.lookup(""))
                            || subtype.equals(LiteralsA.lookup(""))
                            || subtype.equals(LiteralsB.lookup(""))
                            || subtype.equals(LiteralsA.lookup(""))
                            || subtype.equals(LiteralsB.lookup(""))
                            || subtype.equals(LiteralsA.lookup(""))
                            || subtype.equals(LiteralsB.lookup(""))
                            || subtype.equals(LiteralsA.lookup(""))
                            || subtype.equals(LiteralsB.lookup(""))
                            || subtype.equals(LiteralsA.lookup(""))
                            || subtype.equals(LiteralsB.lookup(""))
                            || subtype.equals(LiteralsA.lookup(""))
                            || subtype.equals(LiteralsB.lookup(""))
                            || subtype.equals(LiteralsA.lookup("")))
                    {
                        // A font without the tested key, or whose subtype equals any of the listed
                        // values, sends the stream to extractText, which then uses the fontCharMap
                        // built in the first pass.
                        val = extractText(data);
                        break;
                    }
                    else if (fontDictionary.containsKey(""))
                    {
                        // When ObjectCast.as yields no reference for this key, the entry's text
                        // form selects extractText or extractTextSpaced; when it yields a
                        // reference, the font goes to extractCidText.
                        PdfReference Fontref = ObjectCast.as(fontDictionary.get(""), PdfReference.class);
                        if (Fontref == null)
                        {
                            String fontLetter = fontDictionary.get("").toString();
                            if (LiteralsB.lookup("").equals(fontLetter))
                            {
                                val = extractText(data);
                                break;
                            }
                            else
                            {
                                val = extractTextSpaced(data, fontref, fontname, crossTable);
                                break;
                            }
                        }
                        else
                        {
                            val = extractCidText(data, lpage, fontname, fontref);
                            break;
                        }
                    }
                    else if (fontDictionary.containsKey(""))
                    {
                        // A font that has only this last key also goes to extractCidText.
                        val = extractCidText(data, lpage, fontname, fontref);
                        break;
                    }
                }
            }
            // Stays null when every font was skipped or none matched a branch.
            return val;
        }
        else
            return null;
    }

    /**
     * Variant of extractTextByFonts that starts new lines by comparing positioning text rather
     * than reacting to line starts. It has no isText handling and no escape look-ahead, and a byte
     * right after a newline triggers none of the break checks.
     */
    public static String extractTextSpaced(byte[] data, List fontref, List fontname, CrossReferenceTable crosstable)
    {
        String val = "";
        if (data != null && data.length != 0)
        {
            try
            {
                String extractedText = "";
                boolean inBT = false;
                boolean isEsc = false;
                boolean m_word = false;
                String tmpString = "";
                String upperString = "";
                char[] buffer = new char[WINDOW_SIZE];
                for (int i = 0; i < WINDOW_SIZE; i++)
                {
                    buffer[i] = ' ';
                }
                for (int index = 0; index < data.length; index++)
                {
                    int ch = (char) (data[index] & 0xFF);
                    // Font switches are located as in extractTextByFonts, stopping at the first
                    // 'T','f' pair; here they only set val.
                    if (matchesRecent(new String[] { "" }, buffer))
                    {
                        int startposi = 0;
                        int endposi = 0;
                        for (int i = 0; i < buffer.length; i++)
                        {
                            if (buffer[i] == '/')
                            {
                                startposi = i;
                            }
                            else if (buffer[i] == 'f' && buffer[i - 1] == 'T')
                            {
                                endposi = i;
                                break;
                            }
                        }
                        String myword = new String(buffer).substring(startposi + 1, startposi + 1 + (endposi - 1 - startposi));
                        int position = myword.indexOf(32);
                        String fontName = myword.substring(0, 0 + position);
                        if (fontname.contains(PdfName.op_Explicit_PdfName(fontName)))
                        {
                            PdfReference isPDF = ObjectCast.as(fontref.get_Item(fontname.indexOf(PdfName.op_Explicit_PdfName(fontName))),
                                    PdfReference.class);
                            PdfDictionary fontDictionary = ObjectCast.as(crosstable.resolve(isPDF), PdfDictionary.class);
                            fontDictionary.get("").toString();
                            if (LiteralsA.lookup("").equals(fontDictionary.get("").toString()))
                            {
                                val = "";
                            }
                            else if (LiteralsB.lookup("").equals(fontDictionary.get("").toString()))
                            {
                                val = "";
                            }
                            else if (LiteralsA.lookup("").equals(fontDictionary.get("").toString()))
                            {
                                val = "";
                            }
                        }
                    }
                    if (inBT)
                    {
                        if (!m_word)
                        {
                            // upperString runs from the first space in the whole 50-character
                            // window up to, but not including, its last space, so it covers almost
                            // the entire window rather than only the operator's operands. Any
                            // difference from tmpString, the span saved at the previous match,
                            // writes a break.
                            if (matchesRecent(new String[] { "", "" }, buffer))
                            {
                                String Fstring = new String(buffer);
                                int spacePos = Fstring.indexOf(32);
                                int spacePos1 = Fstring.lastIndexOf(32);
                                upperString = Fstring.substring(spacePos, spacePos + (spacePos1 - spacePos));
                                if (!StringOps.equalsNullable(upperString, tmpString))
                                {
                                    extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                                }
                                tmpString = upperString;
                            }
                            else if ((data[index - 1] & 0xFF) == 0x0A)
                            {
                            }
                            else if (matchesRecent(new String[] { "", "", "" }, buffer))
                            {
                                extractedText = StringOps.concatNullSafe(extractedText, SystemConstants.newLine);
                            }
                            else if (matchesRecent(new String[] { "" }, buffer))
                            {
                                extractedText = StringOps.concatNullSafe(extractedText, "");
                            }
                        }
                        // The closing operator outside a string ends the section and writes a
                        // space.
                        if (!m_word && matchesRecent(new String[] { "" }, buffer))
                        {
                            inBT = false;
                            extractedText = StringOps.concatNullSafe(extractedText, " ");
                        }
                        else if (ch == 0x28 && !m_word && !isEsc)
                        {
                            m_word = true;
                        }
                        else if (ch == 0x29 && m_word && !isEsc)
                        {
                            m_word = false;
                        }
                        else if (m_word)
                        {
                            // A backslash only marks the next byte, which is then handled by the
                            // rules below like any other byte instead of opening or closing a
                            // string.
                            if (ch == 0x5C && !isEsc)
                            {
                                isEsc = true;
                            }
                            else
                            {
                                // When val passes its check, every byte is written unchanged.
                                // Otherwise bytes 0x03–0x61 and 0x63–0xE1 are shifted up by 0x1D,
                                // so 0x62 and bytes from 0xE2 up are never shifted. A byte outside
                                // those ranges writes a space only when the byte before it was
                                // NUL.
                                if ("".equals(val))
                                {
                                    extractedText = StringOps.concatNullSafe(extractedText, Character.toString((char) ch));
                                }
                                else if ((ch >= 0x03 && ch <= 0x61) || (ch >= 0x63 && ch < 0xE2))
                                {
                                    ch = (char) (ch + 0x1D);
                                    extractedText = StringOps.concatNullSafe(extractedText, Character.toString((char) ch));
                                }
                                else
                                {
                                    if (buffer[WINDOW_SIZE - 1] == '\0')
                                    {
                                        extractedText = StringOps.concatNullSafe(extractedText, " ");
                                    }
                                }
                                isEsc = false;
                            }
                        }
                    }
                    for (int i = 0; i < WINDOW_SIZE - 1; i++)
                    {
                        buffer[i] = buffer[i + 1];
                    }
                    buffer[WINDOW_SIZE - 1] = (char) ch;
                    if (!inBT && matchesRecent(new String[] { "" }, buffer))
                    {
                        inBT = true;
                    }
                }
                return extractedText;
            }
            catch (Exception ex)
            {
                return " ";
            }
        }
        return " ";
    }

    /**
     * Creating an instance through this constructor always throws UnsupportedOperationException.
     */
    private TextExtractor()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Decoder for fonts that carry a code map stream. A first pass reads, for each font in m_font,
     * the stream referenced by its dictionary, pulls every <hex> token out of one section, and
     * builds a code-to-code dictionary from those tokens. The second pass walks the content
     * stream: hex strings are decoded through a token list or in four-digit groups. Literal-string
     * bytes are looked up in the current font's dictionary, written directly, or buffered in c
     * until a flush operator appears.
     */
    public static String extractCidText(byte[] data, PdfPageBase lpage, List m_font, List m_fref)
    {
        if (m_font != null)
        {
            // set once the first character of a string has been skipped
            boolean readyForText = false;
            List SimpleFontWidth = new List<>();
            // Metainfo0 and ToUnicodeTables get their entries together at the end of the loop, one
            // per font whose stream resolves, so they share indexes with each other. A font
            // without such a stream adds nothing, and later entries then sit one index lower than
            // that font's position in m_font; the size checks on fontIndex below guard the
            // lookups.
            List Metainfo0 = new List<>();
            List ToUnicodeTables = new List<>();
            CrossReferenceTable crossTable = null;
            // crossTable stays null only when lpage is null. The first resolve call below then
            // throws, and since this part is outside the try block, the exception reaches the
            // caller.
            if (lpage instanceof PdfPageWidget)
            {
                crossTable = ObjectCast.as(lpage, PdfPageWidget.class).getDocument().getCrossReferenceTable();
            }
            else if (lpage instanceof PdfPageBase)
            {
                crossTable = ObjectCast.as(lpage, PdfPageBase.class).getDocument().getCrossReferenceTable();
            }
            for (int i = 0; i < m_font.size(); i++)
            {
                PdfReference isPDF = ObjectCast.as(m_fref.get_Item(i), PdfReference.class);
                PdfDictionary fontDictionary = ObjectCast.as(crossTable.resolve(isPDF), PdfDictionary.class);
                PdfDictionary newDic = ObjectCast.as(CrossReferenceTable.unwrap(fontDictionary.get("")), PdfDictionary.class);
                if (newDic != null)
                {
                    PdfArray widths = ObjectCast.as(newDic.get(""), PdfArray.class);
                    SimpleFontWidth.add(widths);
                }
                PdfStream sf = ObjectCast.as(crossTable.resolve(fontDictionary.get("")), PdfStream.class);
                if (sf != null)
                {
                    byte[] streamBytes = sf.getRawBytes();
                    // The stream bytes are turned into text with CodePage.getUtf8SigInstance(), so
                    // the markers and the '<' and '>' tokens can be found with String searches.
                    String cmap = CodePage.getUtf8SigInstance().decodeToString(streamBytes, 0, streamBytes.length);
                    // Two pairs of markers are tried, each with a fallback pair. Whenever index2
                    // is greater than 0, the second pair replaces the first, so the token section
                    // comes from the second pair in that case.
                    int index = cmap.indexOf("");
                    int index1 = cmap.indexOf("");
                    if (index < 0 && index1 < 0)
                    {
                        index = cmap.indexOf(LiteralsB.lookup(""));
                        index1 = cmap.indexOf(LiteralsA.lookup(""));
                    }
                    int index2 = cmap.indexOf("");
                    int index3 = cmap.indexOf("");
                    if (index2 < 0 && index3 < 0)
                    {
                        index2 = cmap.indexOf("");
                        index3 = cmap.indexOf("");
                    }
                    if (index2 > 0)
                    {
                        index = index2;
                        index1 = index3;
                    }
                    // The section starts 11 characters after the start marker and ends at the end
                    // marker.
                    String charmap = cmap.substring(index + 11, index + 11 + (index1 - index - 11));
                    List A1 = new List<>();
                    int start = 0;
                    int end = 0;
                    String entry = null;
                    Dictionary multiTable = new Dictionary<>();
                    int cam = 0;
                    // collect every <hex> entry of the mapping section
                    while (start >= 0)
                    {
                        // Each pass takes the text between the first '<' and the first '>' and
                        // then cuts charmap after that '>'. Example: '<01> <0041>', a newline, and
                        // '<02> <0042>' yield A1 = ['01', '0041', '02', '0042'].
                        start = charmap.indexOf(60);
                        end = charmap.indexOf(62);
                        if (start >= 0 && end >= 0)
                        {
                            entry = charmap.substring(start + 1, start + 1 + (end - 1 - start));
                            A1.add(entry);
                            charmap = charmap.substring(end + 1, end + 1 + (charmap.length() - 1 - end));
                        }
                        cam++;
                    }
                    cam = 0;
                    int count = 0;
                    // Detects the token layout. Stepping three at a time, a group whose first two
                    // tokens differ as text while the first and third parse to the same value sets
                    // cam to 1 and stops the scan. For ['1F', '2A', '1F'] cam becomes 1, since
                    // identical text parses identically.
                    while (count < A1.size())
                    {
                        if (count + 2 < A1.size()
                                && !StringOps.equalsNullable((String) A1.get_Item(count), (String) A1.get_Item(count + 1))
                                && LongParser.parseLong((String) A1.get_Item(count), 515)
                                == LongParser.parseLong((String) A1.get_Item(count + 2), 515))
                        {
                            cam = 1;
                            break;
                        }
                        count = count + 3;
                    }
                    count = 0;
                    // With cam 0, tokens are read as key-value pairs, except that two equal
                    // neighbours are read as a triple mapping the first token to the third. With
                    // cam 1, every group is such a triple, and a trailing incomplete group is
                    // dropped. For ['01', '0041', '02', '0042'] with cam 0, the parsed '01' maps
                    // to the parsed '0041' and '02' to '0042'.
                    while (count < A1.size() - 1)
                    {
                        if (cam == 0)
                        {
                            if (!StringOps.equalsNullable((String) A1.get_Item(count), (String) A1.get_Item(count + 1)))
                            {
                                multiTable.addItem(Long.valueOf(LongParser.parseLong((String) A1.get_Item(count), 515)),
                                        Long.valueOf(LongParser.parseLong((String) A1.get_Item(count + 1), 515)));
                                count = count + 2;
                            }
                            else if (count + 2 < A1.size())
                            {
                                multiTable.addItem(Long.valueOf(LongParser.parseLong((String) A1.get_Item(count), 515)),
                                        Long.valueOf(LongParser.parseLong((String) A1.get_Item(count + 2), 515)));
                                count = count + 3;
                            }
                            else
                            {
                                // Two equal tokens at the very end, with no third token after
                                // them, are stored as an ordinary pair.
                                multiTable.addItem(Long.valueOf(LongParser.parseLong((String) A1.get_Item(count), 515)),
                                        Long.valueOf(LongParser.parseLong((String) A1.get_Item(count + 1), 515)));
                                count = count + 2;
                            }
                        }
                        else
                        {
                            if (count + 2 >= A1.size())
                            {
                                break;
                            }
                            multiTable.addItem(Long.valueOf(LongParser.parseLong((String) A1.get_Item(count), 515)),
                                    Long.valueOf(LongParser.parseLong((String) A1.get_Item(count + 2), 515)));
                            count = count + 3;
                        }
                    }
                    // Both lists grow in the same step, which keeps a font's dictionary and its
                    // raw token list at the same index.
                    ToUnicodeTables.add(multiTable);
                    Metainfo0.add(A1);
                }
            }
            if (data != null && data.length != 0)
            {
                String val = "";
                try
                {
                    boolean inBT = false;
                    boolean isEsc = false;
                    boolean m_word = false;
                    char[] buffer = new char[WINDOW_SIZE];
                    for (int i = 0; i < WINDOW_SIZE; i++)
                    {
                        buffer[i] = ' ';
                    }
                    // Here m_octal means a '(' literal string has been seen. It is set when '('
                    // opens one, it keeps '<' from starting a hex string, and it selects the
                    // literal-string handling of each byte. Nothing in this method turns it off
                    // again, so it stays on for the rest of the stream.
                    boolean m_octal = false;
                    String font = null;
                    // Holds the first half of a two-digit code read byte by byte outside literal
                    // strings; '>' clears it.
                    String decodedChar = "";
                    String subtype = "";
                    // Index into m_font of the font in use. It is found by name each time a string
                    // byte arrives, and if no name matches it keeps its previous value, starting
                    // at 0.
                    int fontIndex = 0;
                    // Bytes buffered for fonts whose subtype equals the tested value. They are
                    // decoded as a whole when one of the flush operators below appears.
                    List c = new List<>();
                    List usedFonts = new List<>();
                    List labels = new List<>();
                    // Set the first time a hex string has three or fewer digits, and never
                    // cleared. Every later hex string is then decoded as two-character chunks
                    // through the first token list.
                    boolean twoByte = false;
                    for (int index = 0; index < data.length; index++)
                    {
                        int ch = (char) (data[index] & 0xFF);
                        // font is updated whether or not inBT is on. endposi here is the 'T' of
                        // the 'T','f' pair, one slot before extractText's choice, so the substring
                        // stops before 'T': '/F1 12 Tf' gives 'F1 12 ' and font 'F1'.
                        if (matchesRecent(new String[] { "" }, buffer))
                        {
                            int startposi = 0;
                            int endposi = 0;
                            for (int i = 0; i < buffer.length; i++)
                            {
                                if (buffer[i] == '/')
                                {
                                    startposi = i;
                                }
                                else if (buffer[i] == 'T' && buffer[i + 1] == 'f')
                                {
                                    endposi = i;
                                }
                            }
                            String myword = new String(buffer).substring(startposi + 1, startposi + 1 + (endposi - 1 - startposi));
                            int position = myword.indexOf(32);
                            font = myword.substring(0, 0 + position);
                            usedFonts.add(font);
                        }
                        // Flush point. When one of these operators ends in the window, buffered
                        // bytes up to the last ')' are decoded and string state is reset.
                        // readyForText goes off, so the first byte of the next literal string is
                        // skipped again.
                        if (matchesRecent(new String[] { "", "", "", "", "\n" }, buffer))
                        {
                            if (c.size() > 0 && c.contains((byte) 0x29))
                            {
                                String convert = "";
                                // Everything from the last 0x29 byte onward is removed first. c =
                                // [0x01, 0x02, 0x29, 0x05] has its last ')' at 2, so 4 - 2 = 2
                                // bytes go and [0x01, 0x02] remain.
                                c.removeRange(c.lastIndexOf(Byte.valueOf((byte) 0x29)),
                                        c.size() - c.lastIndexOf(Byte.valueOf((byte) 0x29)));
                                // The same bytes are decoded twice, through the UTF-16 and UTF-7
                                // instances of CodePage. Each character of the first decoding is
                                // looked up in the current font's table, with c3 counting hits.
                                // Characters missing from the table add nothing to convert.
                                String hexValue = CodePage.getUtf16Instance().decodeBytesToString(ArrayUtil.toByteArray(c.toArray(), null));
                                String ce = CodePage.getUtf7Instance().decodeBytesToString(ArrayUtil.toByteArray(c.toArray(), null));
                                int c3 = 0;
                                for (int k = 0; k < hexValue.length(); k++)
                                {
                                    int c2 = hexValue.charAt(k);
                                    if (ToUnicodeTables.size() > fontIndex && ((Dictionary) ToUnicodeTables.get_Item(fontIndex)).containsKey((double) c2))
                                    {
                                        Object tables = ToUnicodeTables.get_Item(fontIndex);
                                        c3++;
                                        String mapped = String.valueOf(((Dictionary) tables).get_Item(Double.valueOf(c2)));
                                        convert = StringOps.concatNullSafe(convert, mapped);
                                    }
                                }
                                // c can be cleared before the second pass over the characters
                                // because ce was already decoded from it.
                                c.clear();
                                // fall back to the second decoding when not every character was mapped
                                if (c3 != hexValue.length())
                                {
                                    convert = "";
                                    for (int k = 0; k < ce.length(); k++)
                                    {
                                        int c5 = ce.charAt(k);
                                        if (ToUnicodeTables.size() > fontIndex && ((Dictionary) ToUnicodeTables.get_Item(fontIndex)).containsKey((double) c5))
                                        {
                                            String mapped = String.valueOf(((Dictionary) ToUnicodeTables.get_Item(fontIndex))
                                                    .get_Item(Double.valueOf(c5)));
                                            convert = StringOps.concatNullSafe(convert, mapped);
                                        }
                                    }
                                }
                                val = StringOps.concatNullSafe(val, convert);
                            }
                            else
                            {
                                c.clear();
                            }
                            m_word = false;
                            readyForText = false;
                        }
                        if (inBT)
                        {
                            if (!m_word)
                            {
                                if (matchesRecent(new String[] { "", "" }, buffer))
                                {
                                    if (m_octal)
                                    {
                                        val = StringOps.concatNullSafe(val, "");
                                    }
                                }
                                else if (matchesRecent(new String[] { "" }, buffer))
                                {
                                    int startposi = 0;
                                    int endposi = 0;
                                    for (int i = 0; i < buffer.length; i++)
                                    {
                                        if (buffer[i] == '/')
                                        {
                                            startposi = i;
                                        }
                                        else if (buffer[i] == 'T' && buffer[i + 1] == 'f')
                                        {
                                            endposi = i;
                                        }
                                    }
                                    String myword = new String(buffer).substring(startposi + 1, startposi + 1 + (endposi - 1 - startposi));
                                    int position = myword.indexOf(32);
                                    font = myword.substring(0, 0 + position);
                                    usedFonts.add(font);
                                }
                                else
                                {
                                    if ((data[index - 1] & 0xFF) == 0x0A)
                                    {
                                    }
                                }
                            }
                            // The closing operator outside a string ends the section and writes a
                            // space.
                            if (!m_word && matchesRecent(new String[] { "" }, buffer))
                            {
                                inBT = false;
                                val = StringOps.concatNullSafe(val, " ");
                            }
                            else if (ch == 0x3C && !m_word && !isEsc)
                            {
                                // A '<' outside any string starts a hex string unless a literal
                                // string has been seen. The digits up to the next '>' are copied
                                // into charData and decoded at once. The main loop afterwards also
                                // meets the same digits one by one in word mode, in the byte
                                // branch further below.
                                if (!m_octal)
                                {
                                    m_word = true;
                                    for (int v = index; v < data.length - 1; v++)
                                    {
                                        if ((char) (data[v] & 0xFF) == 0x3E)
                                        {
                                            byte[] charData = new byte[v - index - 1];
                                            int arrCount = 0;
                                            for (int i = index + 1; i < v; i++)
                                            {
                                                charData[arrCount++] = data[i];
                                            }
                                            TextDecoder e = new TextDecoder();
                                            int compareIndex = 0;
                                            int hexLength;
                                            byte[] finde = new byte[hexLength = v - index - 1];
                                            // Strings of four or more digits are read in groups of
                                            // four, each parsed with LongParser and written as one
                                            // character, until twoByte is set. From then on the
                                            // whole string is gathered first and read as
                                            // two-character chunks. Each chunk is found in the
                                            // first token list and replaced by the token after it:
                                            // with tokens ['01', '0041', ...], the chunk '01' at
                                            // position 0 takes token 1, '0041'.
                                            if (hexLength > 3)
                                            {
                                                for (int i = 0; i < hexLength; i++)
                                                {
                                                    finde[compareIndex] = charData[i];
                                                    String convert = e.decodeBytesToString(finde);
                                                    int l = 0;
                                                    if (twoByte && compareIndex == hexLength - 1)
                                                    {
                                                        char[] d = convert.toCharArray();
                                                        for (int j = 0; j < hexLength / 2; j++)
                                                        {
                                                            String abc = null;
                                                            for (int k = 0; k < 2; k++)
                                                            {
                                                                abc = StringOps.concatChar(abc, d[l++]);
                                                            }
                                                            // A chunk that is not in the list gives indexOf -1,
                                                            // and the increment turns that into 0, so the first
                                                            // token is used for it.
                                                            int position = ((List) Metainfo0.get_Item(0)).indexOf(abc);
                                                            Object codes = Metainfo0.get_Item(0);
                                                            position++;
                                                            long t1 = LongParser.parseLong((String) ((List) codes).get_Item(position), 515);
                                                            val = StringOps.concatChar(val, (char) (int) t1);
                                                        }
                                                        compareIndex = 0;
                                                    }
                                                    else if (compareIndex == 3 && !twoByte)
                                                    {
                                                        long charcode = LongParser.parseLong(convert, 515);
                                                        val = StringOps.concatChar(val, (char) (int) charcode);
                                                        compareIndex = 0;
                                                    }
                                                    else
                                                    {
                                                        compareIndex++;
                                                    }
                                                }
                                                break;
                                            }
                                            // Strings of three digits or fewer set twoByte and are
                                            // read as one chunk made from their first two digits;
                                            // a third digit is ignored. Example: '<01>' gives the
                                            // chunk '01' and the token after it in the first list.
                                            twoByte = true;
                                            for (int i = 0; i < 2; i++)
                                            {
                                                finde[compareIndex] = charData[i];
                                                if (compareIndex == 1)
                                                {
                                                    char[] d = e.decodeBytesToString(finde).toCharArray();
                                                    String chari = StringOps.concatChar(StringOps.concatChar(null, d[0]), d[1]);
                                                    int position = ((List) Metainfo0.get_Item(0)).indexOf(chari);
                                                    Object codes = Metainfo0.get_Item(0);
                                                    position++;
                                                    String code = (String) ((List) codes).get_Item(position);
                                                    long t1 = LongParser.parseLong(code, 515);
                                                    val = StringOps.concatChar(val, (char) (int) t1);
                                                    compareIndex = 0;
                                                }
                                                else
                                                {
                                                    compareIndex++;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            else
                            {
                                // '(' opens a literal string and sets m_octal, which this method
                                // never clears afterwards.
                                if (ch == 0x28 && !m_word && !isEsc)
                                {
                                    m_word = true;
                                    m_octal = true;
                                }
                                else if (matchesRecent(new String[] { "", "", "" }, buffer))
                                {
                                    // These operators write a break and reset readyForText, so the
                                    // first byte of the next string is skipped; the last operator
                                    // tested only ends word mode.
                                    val = StringOps.concatNullSafe(val, SystemConstants.newLine);
                                    readyForText = false;
                                }
                                else if (matchesRecent(new String[] { "" }, buffer))
                                {
                                    val = StringOps.concatNullSafe(val, SystemConstants.newLine);
                                    readyForText = false;
                                }
                                else if (matchesRecent(new String[] { "" }, buffer))
                                {
                                    m_word = false;
                                    readyForText = false;
                                }
                                // A ')' ends word mode only while c is empty. While bytes are
                                // buffered, the string stays open until a flush operator resets
                                // m_word.
                                if (ch == 0x29 && m_word && !isEsc && c.size() <= 0)
                                {
                                    m_word = false;
                                    readyForText = false;
                                }
                                // Outside literal strings, '>' ends the hex string and drops any
                                // half-read code in decodedChar. Once m_octal is on, the byte
                                // falls through without effect.
                                if (ch == 0x3E && m_word && !isEsc)
                                {
                                    if (!m_octal)
                                    {
                                        m_word = false;
                                        decodedChar = "";
                                    }
                                }
                                else if (m_word)
                                {
                                    // Every byte except an unescaped backslash is processed here.
                                    // A backslash sets isEsc, but isEsc is cleared at the end of
                                    // this branch either way, so the backslash is dropped and the
                                    // next byte is handled as an ordinary one.
                                    if (ch != 0x5C || isEsc)
                                    {
                                        if ((ch >= 0x20 && ch <= 0x7E) || (ch >= 0x80 && ch < 0xFF))
                                        {
                                            // The current font's name is compared with the text of
                                            // each m_font entry, and the first equal entry sets
                                            // fontIndex. fontDict is then that font's dictionary,
                                            // unwrapped from m_fref at the same index.
                                            String font1 = null;
                                            String temp = new StringBuilder().insert(0, "").append(font).toString();
                                            if (labels.size() >= 1)
                                            {
                                                if (!StringOps.equalsNullable(labels.get_Item(labels.size() - 1).toString(), temp))
                                                {
                                                    labels.add(temp);
                                                }
                                            }
                                            else
                                            {
                                                labels.add(temp);
                                            }
                                            for (int d = 0; d < m_font.size(); d++)
                                            {
                                                font1 = m_font.get_Item(d).toString();
                                                if (temp.equals(font1))
                                                {
                                                    fontIndex = d;
                                                    break;
                                                }
                                            }
                                            PdfDictionary fontDict = ObjectCast.as(CrossReferenceTable.unwrap(ObjectCast.as(m_fref.get_Item(fontIndex),
                                                    PdfReference.class)), PdfDictionary.class);
                                            subtype = fontDict.get("").toString();
                                            // Outside literal strings, even-numbered tokens of the
                                            // font's list become Weightvalues and odd-numbered
                                            // ones become mapValues, both parsed in base 16.
                                            // Tokens ['01', '0041', '02', '0042'] give [1, 2] and
                                            // [65, 66]. Both arrays are sized for the whole list,
                                            // so their second halves stay zero.
                                            if (fontDict.containsKey("") && Metainfo0.size() > fontIndex)
                                            {
                                                List widtharray = ObjectCast.as(Metainfo0.get_Item(fontIndex), List.class);
                                                char[] Weightvalues = new char[widtharray.size()];
                                                char[] mapValues = new char[widtharray.size()];
                                                if (!m_octal)
                                                {
                                                    int mapCount = 0;
                                                    for (int i = 0; i < widtharray.size(); i = i + 2)
                                                    {
                                                        long t = Converter.parseInt64Radix(widtharray.get_Item(i).toString(), 16);
                                                        Weightvalues[mapCount++] = (char) Converter.parseIntValue(Long.toString(t));
                                                    }
                                                    mapCount = 0;
                                                    for (int i = 1; i < widtharray.size(); i = i + 2)
                                                    {
                                                        long t = Converter.parseInt64Radix(widtharray.get_Item(i).toString(), 16);
                                                        mapValues[mapCount++] = (char) Converter.parseIntValue(Long.toString(t));
                                                    }
                                                }
                                                // Codes are built from two bytes. The first byte is
                                                // looked up in the font's table and its mapped text
                                                // is stored. When exactly one character is stored,
                                                // the next byte is appended, the pair is parsed in
                                                // base 16, and its position in Weightvalues picks
                                                // the character from mapValues. With stored '0' and
                                                // next byte '1' the code is 1, found at index 0,
                                                // which writes character 65 with the arrays above. A
                                                // mapped text longer than one character blocks
                                                // pairing until '>' clears it.
                                                if (decodedChar.length() == 0)
                                                {
                                                    if (((Dictionary) ToUnicodeTables.get_Item(fontIndex)).containsKey((double) ch))
                                                    {
                                                        String dChar = String.valueOf(((Dictionary) ToUnicodeTables.get_Item(fontIndex))
                                                                .get_Item(Double.valueOf(ch)));
                                                        decodedChar = StringOps.concatNullSafe(decodedChar, dChar);
                                                    }
                                                }
                                                else if (decodedChar.length() == 1 && !m_octal)
                                                {
                                                    decodedChar = StringOps.concatNullSafe(decodedChar, Character.toString((char) ch));
                                                    long t = Converter.parseInt64Radix(decodedChar, 16);
                                                    ch = (char) Converter.parseIntValue(Long.toString(t));
                                                    decodedChar = "";
                                                    for (int i = 0; i < Weightvalues.length; i++)
                                                    {
                                                        if (ch == Weightvalues[i])
                                                        {
                                                            if ((ch = mapValues[i]) != 0)
                                                            {
                                                                val = StringOps.concatNullSafe(val, Character.toString((char) ch));
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            // Inside literal strings, the first byte after each
                                            // reset only sets readyForText and is not written.
                                            // Later bytes are buffered in c when the subtype
                                            // matches the tested value. Otherwise, if the
                                            // dictionary holds the tested key, they are looked up
                                            // in the font's table and written unchanged when
                                            // missing from it; in the remaining cases they are
                                            // written unchanged.
                                            if (m_octal)
                                            {
                                                if (readyForText)
                                                {
                                                    if (LiteralsB.lookup("").equals(subtype))
                                                    {
                                                        c.add(Byte.valueOf((byte) ch));
                                                    }
                                                    else if (fontDict.containsKey(""))
                                                    {
                                                        if (ToUnicodeTables.size() > fontIndex)
                                                        {
                                                            if (((Dictionary) ToUnicodeTables.get_Item(fontIndex)).containsKey((double) ch))
                                                            {
                                                                String diffWord = String.valueOf(((Dictionary) ToUnicodeTables.get_Item(fontIndex))
                                                                        .get_Item(Double.valueOf(ch)));
                                                                val = StringOps.concatNullSafe(val, diffWord);
                                                            }
                                                            else
                                                                val = StringOps.concatNullSafe(val, Character.toString((char) ch));
                                                        }
                                                        else
                                                            val = StringOps.concatNullSafe(val, Character.toString((char) ch));
                                                    }
                                                    else
                                                        val = StringOps.concatNullSafe(val, Character.toString((char) ch));
                                                }
                                                else
                                                {
                                                    readyForText = true;
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // Control bytes and 0xFF resolve the font the same
                                            // way. Here the code arrays are built differently, and
                                            // they are built inside literal strings too.
                                            String font1 = null;
                                            String temp = new StringBuilder().insert(0, "").append(font).toString();
                                            if (labels.size() >= 1)
                                            {
                                                if (!StringOps.equalsNullable(labels.get_Item(labels.size() - 1).toString(), temp))
                                                {
                                                    labels.add(temp);
                                                }
                                            }
                                            else
                                            {
                                                labels.add(temp);
                                            }
                                            for (int d = 0; d < m_font.size(); d++)
                                            {
                                                font1 = m_font.get_Item(d).toString();
                                                if (temp.equals(font1))
                                                {
                                                    fontIndex = d;
                                                    break;
                                                }
                                            }
                                            PdfDictionary fontDict = ObjectCast.as(CrossReferenceTable.unwrap(ObjectCast.as(m_fref.get_Item(fontIndex),
                                                    PdfReference.class)), PdfDictionary.class);
                                            subtype = fontDict.get("").toString();
                                            if (Metainfo0.size() > fontIndex)
                                            {
                                                List widtharray = ObjectCast.as(Metainfo0.get_Item(fontIndex), List.class);
                                                char[] Weightvalues = new char[widtharray.size()];
                                                char[] mapValues = new char[widtharray.size()];
                                                int mapCount = 0;
                                                for (int i = 0; i < widtharray.size(); i = i + 2)
                                                {
                                                    long t = Converter.parseInt64Radix(((String) widtharray.get_Item(i)).toString(), 16);
                                                    Weightvalues[mapCount++] = (char) Converter.parseIntValue(Long.toString(t));
                                                }
                                                mapCount = 0;
                                                // Each token used for mapValues is parsed in base
                                                // 16. When the two tokens before it differ, it fills
                                                // two slots, its value and the value plus one, so a
                                                // token parsing to 65 preceded by two different
                                                // tokens stores 65 and 66.
                                                for (int i = 0; i < widtharray.size(); i = i + 2)
                                                {
                                                    // skip entries shorter than four hex digits
                                                    while (((String) widtharray.get_Item(i)).toString().length() < 4)
                                                    {
                                                        i++;
                                                    }
                                                    long t = Converter.parseInt64Radix(((String) widtharray.get_Item(i)).toString(), 16);
                                                    int asci = (char) Converter.parseIntValue(Long.toString(t));
                                                    if (i > 2 && !StringOps.equalsNullable((String) widtharray.get_Item(i - 1), (String) widtharray.get_Item(i - 2)))
                                                    {
                                                        mapValues[mapCount] = (char) asci;
                                                        mapValues[mapCount + 1] = (char) (asci + 1);
                                                        mapCount = mapCount + 2;
                                                    }
                                                    else
                                                    {
                                                        mapValues[mapCount++] = (char) asci;
                                                    }
                                                }
                                                // Here the first byte of a code is stored as it is,
                                                // not through the table as in the printable branch;
                                                // the second byte completes the pair as above.
                                                if (decodedChar.length() == 0)
                                                {
                                                    decodedChar = StringOps.concatNullSafe(decodedChar, Character.toString((char) ch));
                                                }
                                                else if (decodedChar.length() == 1 && !m_octal)
                                                {
                                                    decodedChar = StringOps.concatNullSafe(decodedChar, Character.toString((char) ch));
                                                    long t = Converter.parseInt64Radix(decodedChar, 16);
                                                    ch = (char) Converter.parseIntValue(Long.toString(t));
                                                    decodedChar = "";
                                                    for (int i = 0; i < Weightvalues.length; i++)
                                                    {
                                                        if (ch == Weightvalues[i])
                                                        {
                                                            if ((ch = mapValues[i]) != 0)
                                                            {
                                                                val = StringOps.concatNullSafe(val, Character.toString((char) ch));
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                                // In literal strings a control byte is buffered when
                                                // the subtype matches the other tested value.
                                                // Otherwise it is written as mapValues[ch - 1], one
                                                // slot below the byte value, when ch is below the
                                                // array length.
                                                if (m_octal)
                                                {
                                                    if (LiteralsA.lookup("").equals(subtype))
                                                    {
                                                        c.add(Byte.valueOf((byte) ch));
                                                    }
                                                    else if (ch < mapValues.length)
                                                    {
                                                        val = StringOps.concatNullSafe(val, Character.toString((char) mapValues[ch - 1]));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        isEsc = true;
                                    }
                                    isEsc = false;
                                }
                            }
                        }
                        // As in the other decoders, the window takes the byte only after all
                        // checks for it have run.
                        for (int i = 0; i < WINDOW_SIZE - 1; i++)
                        {
                            buffer[i] = buffer[i + 1];
                        }
                        buffer[WINDOW_SIZE - 1] = (char) ch;
                        if (!inBT && matchesRecent(new String[] { "" }, buffer))
                        {
                            inBT = true;
                        }
                    }
                    // val is returned as built; only the flush step and the hex and literal
                    // branches add text to it.
                    return val;
                }
                catch (Exception ex)
                {
                    return " ";
                }
            }
            // Null or empty data gives a single space even though the font tables were already
            // built.
            return " ";
        }
        // A null font list gives a single space, whereas extractPageText returns null in the same
        // case.
        return " ";
    }

    /**
     * Maps a glyph name to its output string through the index KEYWORDS returns. Each case yields
     * a literal or a LiteralsA or LiteralsB lookup. extractPageText calls it with the leading '/'
     * already trimmed from the name.
     */
    public static String mapGlyph(String decodedCharacter)
    {
        // Only indexes 0 to 154 have cases; any other index reaches the default branch.
        switch (KEYWORDS.lookupIndex(decodedCharacter))
        {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return LiteralsB.lookup("");
            case 4:
                return "";
            case 5:
                return LiteralsA.lookup("");
            case 6:
                return LiteralsB.lookup("");
            case 7:
                return LiteralsA.lookup("");
            case 8:
                return LiteralsB.lookup("");
            case 9:
                return LiteralsA.lookup("");
            case 10:
                return "";
            case 11:
                return "";
            case 12:
                return "";
            case 13:
                return "";
            case 14:
                return LiteralsB.lookup("");
            case 15:
                return LiteralsA.lookup("");
            case 16:
                return "";
            case 17:
                return "";
            case 18:
                return "";
            case 19:
                return "";
            case 20:
                return "";
            case 21:
                return "";
            case 22:
                return LiteralsB.lookup("");
            case 23:
                return "";
            case 24:
                return "";
            case 25:
                return LiteralsA.lookup("");
            case 26:
                return LiteralsB.lookup("");
            case 27:
                return LiteralsA.lookup("");
            case 28:
                return LiteralsB.lookup("");
            case 29:
                return LiteralsA.lookup("");
            case 30:
                return "";
            case 31:
                return "";
            case 32:
                return LiteralsB.lookup("");
            case 33:
                return "";
            case 34:
                return "";
            case 35:
                return "";
            case 36:
                return "";
            case 37:
                return LiteralsA.lookup("");
            case 38:
                return "";
            case 39:
                return LiteralsB.lookup("");
            case 40:
                return LiteralsA.lookup("");
            case 41:
                return "";
            case 42:
                return LiteralsB.lookup("");
            case 43:
                return LiteralsA.lookup("");
            case 44:
                return LiteralsB.lookup("");
            case 45:
                return LiteralsA.lookup("");
            case 46:
                return LiteralsB.lookup("");
            case 47:
                return LiteralsA.lookup("");
            case 48:
                return "";
            case 49:
                return "";
            case 50:
                return LiteralsB.lookup("");
            case 51:
                return "";
            case 52:
                return LiteralsA.lookup("");
            case 53:
                return LiteralsB.lookup("");
            case 54:
                return LiteralsA.lookup("");
            case 55:
                return LiteralsB.lookup("");
            case 56:
                return LiteralsA.lookup("");
            case 57:
                return LiteralsB.lookup("");
            case 58:
                return "";
            case 59:
                return LiteralsA.lookup("");
            case 60:
                return LiteralsB.lookup("");
            case 61:
                return LiteralsA.lookup("");
            case 62:
                return LiteralsB.lookup("");
            case 63:
                return LiteralsA.lookup("");
            case 64:
                return "";
            case 65:
                return LiteralsB.lookup("");
            case 66:
                return LiteralsA.lookup("");
            case 67:
                return LiteralsB.lookup("");
            case 68:
                return LiteralsA.lookup("");
            case 69:
                return "";
            case 70:
                return "";
            case 71:
                return LiteralsB.lookup("");
            case 72:
                return LiteralsA.lookup("");
            case 73:
                return LiteralsB.lookup("");
            case 74:
                return "";
            case 75:
                return "";
            case 76:
                return LiteralsA.lookup("");
            case 77:
                return "";
            case 78:
                return LiteralsB.lookup("");
            case 79:
                return LiteralsA.lookup("");
            case 80:
                return LiteralsB.lookup("");
            case 81:
                return LiteralsA.lookup("");
            case 82:
                return LiteralsB.lookup("");
            case 83:
                return LiteralsA.lookup("");
            case 84:
                return LiteralsB.lookup("");
            case 85:
                return LiteralsA.lookup("");
            case 86:
                return LiteralsB.lookup("");
            case 87:
                return LiteralsA.lookup("");
            case 88:
                return LiteralsB.lookup("");
            case 89:
                return LiteralsA.lookup("");
            case 90:
                return LiteralsB.lookup("");
            case 91:
                return "";
            case 92:
                return "";
            case 93:
                return "";
            case 94:
                return "";
            case 95:
                return "";
            case 96:
                return LiteralsA.lookup("");
            case 97:
                return "";
            case 98:
                return "";
            case 99:
                return "";
            case 100:
                return "";
            case 101:
                return LiteralsB.lookup("");
            case 102:
                return "";
            case 103:
                return LiteralsA.lookup("");
            case 104:
                return LiteralsB.lookup("");
            case 105:
                return LiteralsA.lookup("");
            case 106:
                return LiteralsB.lookup("");
            case 107:
                return LiteralsA.lookup("");
            case 108:
                return LiteralsB.lookup("");
            case 109:
                return "";
            case 110:
                return LiteralsA.lookup("");
            case 111:
                return LiteralsB.lookup("");
            case 112:
                return LiteralsA.lookup("");
            case 113:
                return LiteralsB.lookup("");
            case 114:
                return "";
            case 115:
                return "";
            case 116:
                // Indexes 116 and 117, like 153 further down, give a single space.
                return " ";
            case 117:
                return " ";
            case 118:
                return LiteralsA.lookup("");
            case 119:
                return "";
            case 120:
                return "";
            case 121:
                return LiteralsB.lookup("");
            case 122:
                return LiteralsA.lookup("");
            case 123:
                return LiteralsB.lookup("");
            case 124:
                return LiteralsA.lookup("");
            case 125:
                return LiteralsB.lookup("");
            case 126:
                return LiteralsA.lookup("");
            case 127:
                return LiteralsB.lookup("");
            case 128:
                return LiteralsA.lookup("");
            case 129:
                return LiteralsB.lookup("");
            case 130:
                return LiteralsA.lookup("");
            case 131:
                return LiteralsB.lookup("");
            case 132:
                return LiteralsA.lookup("");
            case 133:
                return LiteralsB.lookup("");
            case 134:
                return LiteralsA.lookup("");
            case 135:
                return LiteralsB.lookup("");
            case 136:
                return LiteralsA.lookup("");
            case 137:
                return LiteralsB.lookup("");
            case 138:
                return LiteralsA.lookup("");
            case 139:
                return LiteralsB.lookup("");
            case 140:
                return LiteralsA.lookup("");
            case 141:
                return LiteralsB.lookup("");
            case 142:
                return LiteralsA.lookup("");
            case 143:
                return LiteralsB.lookup("");
            case 144:
                return LiteralsA.lookup("");
            case 145:
                return LiteralsB.lookup("");
            case 146:
                return LiteralsA.lookup("");
            case 147:
                return LiteralsB.lookup("");
            case 148:
                return LiteralsA.lookup("");
            case 149:
                return LiteralsB.lookup("");
            case 150:
                return LiteralsA.lookup("");
            case 151:
                return LiteralsB.lookup("");
            case 152:
                // This case builds its result with StringOps.concatChar and the character U+0013
                // instead of returning a literal.
                return StringOps.concatChar("", '\u0013');
            case 153:
                return " ";
            case 154:
                return LiteralsA.lookup("");
            default:
                // Names without a case come back unchanged, so unknown glyph names still reach the
                // glyph list as their own text.
                return decodedCharacter;
        }
    }
}
