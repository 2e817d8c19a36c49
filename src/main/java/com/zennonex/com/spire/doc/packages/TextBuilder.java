/*
 * A growable character sequence backed by a char array, with append, insert, delete and replace
 * operations, plus static helpers that do similar work on a java.lang.StringBuilder. The text
 * lives in buffer[0..length), and cachedString holds a String known to match it. Each text mutator
 * either passes through ensureCapacityInternal, which clears that cache, or writes while the cache
 * is already null. Typed appends and inserts turn their value into a String and go through append2
 * or insert2. A composite-format parser renders {index,alignment:format} items into a
 * StringBuilder, and a separate small state (format, index, limit and a cached double) supports
 * one table lookup.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.DateTime;

import java.util.Arrays;

@TypeMarker
public final class TextBuilder
{
    /**
     * String form of buffer[0..length) when it is known to be current, else null. toString, the
     * String constructor and the empty-builder path of append2 set it, and ensureCapacityInternal
     * clears it, so text mutators must pass through that method while it is non-null.
     */
    private String cachedString;

    /**
     * Only the first length characters are content; characters left past length after a delete or
     * a shrink are ignored by toString, hashCode and charAt.
     */
    private char[] buffer;

    private int length;

    /**
     * Upper bound for buffer growth and for setLength; the String and no-argument constructors
     * make it Integer.MAX_VALUE.
     */
    private int maxCapacity;

    private static final int INITIAL_CAPACITY = 16;

    /**
     * Key passed to the format's table by getDoubleValue.
     */
    private int index;

    private int limit;

    /**
     * Only the no-argument constructor creates a TextFormat; with any other constructor getFormat
     * returns null until setFormat is called.
     */
    private TextFormat format;

    /**
     * Result of the first getDoubleValue lookup; valueCached, not this initial value, decides
     * whether a lookup happens.
     */
    private double cachedValue = -Double.MAX_VALUE;

    private boolean valueCached = false;

    /**
     * Validates the arguments, then sizes the buffer to the larger of count and capacity. A zero
     * capacity becomes 16 when maxCap exceeds 16; otherwise the buffer starts empty with an empty
     * cached string. Example: value "abc", offset 0, count 3, capacity 0 and maxCap
     * Integer.MAX_VALUE give a 16-char buffer holding abc with length 3. A null value counts as
     * empty, so only offset 0 with count 0 passes the range check.
     */
    private TextBuilder(String value, int offset, int count, int capacity, int maxCap)
    {
        if (null == value)
        {
            value = "";
        }

        if (offset < 0)
        {
            throw new ArgumentOutOfRangeException(ErrorMessages5.get(""), offset, ErrorTexts.get(""));
        }

        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("", count, ErrorMessages5.get(""));
        }

        if (capacity < 0)
        {
            throw new ArgumentOutOfRangeException(ErrorTexts.get(""), capacity, ErrorMessages5.get(""));
        }

        if (maxCap < 1)
        {
            throw new ArgumentOutOfRangeException(ErrorTexts.get(""), ErrorMessages5
                    .get(""));
        }

        if (capacity > maxCap)
        {
            throw new ArgumentOutOfRangeException(ErrorTexts.get(""), ErrorMessages5
                    .get(""));
        }

        // Written as a subtraction so that offset + count cannot overflow int.
        if (offset > value.length() - count)
        {
            throw new ArgumentOutOfRangeException(
                    ErrorTexts.get(""), offset, ErrorMessages5
                    .get(""));
        }

        if (capacity == 0)
        {
            if (maxCap > INITIAL_CAPACITY)
            {
                capacity = INITIAL_CAPACITY;
            }
            else
            {
                buffer = new char[0];
                cachedString = StringUtils.EMPTY;
            }
        }

        this.maxCapacity = maxCap;

        // The buffer is still null here unless the small-maxCap branch above already set it.
        if (buffer == null)
        {
            int capacityToUse = count > capacity ? count : capacity;
            buffer = new char[capacityToUse];
        }

        if (count > 0)
        {
            putString(0, value, offset, count);
        }

        this.length = count;
    }

    /**
     * Typed insert overloads like this one format the value with the matching Java toString and
     * rely on insert2 for the index check and the shift.
     */
    public TextBuilder insertByte(int index, byte b)
    {
        return insert2(index, Byte.toString(b));
    }

    /**
     * Grows buffer when minimumCapacity exceeds it, then always clears cachedString, which is why
     * mutators call it even when no growth is needed. The new size is the larger of 16 and the
     * current size, doubled, raised to minimumCapacity if still short, and capped at maxCapacity
     * when the request fits. Example: a 10-char buffer asked for 11 becomes 32, or 20 if
     * maxCapacity is 20; a request of 25 with maxCapacity 20 throws.
     */
    private void ensureCapacityInternal(int minimumCapacity)
    {
        if (minimumCapacity > this.buffer.length)
        {
            int currentCapacity = this.buffer.length;
            int newCapacity = currentCapacity;
            if (minimumCapacity > currentCapacity)
            {
                newCapacity = currentCapacity < INITIAL_CAPACITY ? INITIAL_CAPACITY
                        : currentCapacity;
                newCapacity <<= 1;
                if (minimumCapacity > newCapacity)
                {
                    newCapacity = minimumCapacity;
                }
                // A negative size means the shift overflowed int, so it is pinned to
                // Integer.MAX_VALUE before the maxCapacity checks.
                if (newCapacity >= Integer.MAX_VALUE || newCapacity < 0)
                {
                    newCapacity = Integer.MAX_VALUE;
                }

                if ((newCapacity > maxCapacity) && (minimumCapacity <= maxCapacity))
                {
                    newCapacity = maxCapacity;
                }

                if (newCapacity > maxCapacity)
                {
                    throw new ArgumentOutOfRangeException("", ErrorTexts.get(""));
                }
            }
            // Only the first length characters are copied into the new array.
            char[] oldValue = this.buffer;
            this.buffer = new char[newCapacity];
            if (this.length > 0)
            {
                putChars(0, oldValue, 0, this.length);
            }
        }

        cachedString = null;
    }

    /**
     * A null object leaves the builder unchanged.
     */
    public TextBuilder appendObject(Object obj)
    {
        if (obj == null)
            return this;

        return append2(obj.toString());
    }

    public TextBuilder appendLong(long l)
    {
        return append2(Long.toString(l));
    }

    /**
     * Writes one character without touching length or the cache; callers handle both.
     */
    private void putChar(int idx, char charValue)
    {
        if (idx > buffer.length)
            throw new ArgumentOutOfRangeException("idx");
        else
            buffer[idx] = charValue;

    }

    public TextBuilder appendText(TextSource text)
    {
        return append2(text.toString());
    }

    /**
     * Fills one char array with count copies of c and appends it; zero returns the builder
     * untouched and a negative count throws.
     */
    public static StringBuilder appendRepeated(StringBuilder builder, char c, int count)
    {
        if (count == 0)
            return builder;

        if (count < 0)
            throw new IllegalArgumentException(ErrorMessages5.get(""));

        char[] temp = new char[count];
        for (int i = 0; i < count; i++)
        {
            temp[i] = c;
        }

        return builder.append(temp);
    }

    /**
     * A null str is a no-op unless both startIndex and count are non-zero, in which case it
     * throws. Growth or cache clearing is requested only when the cache is set or the buffer is
     * too small.
     */
    public TextBuilder appendSubstring(String str, int startIndex, int count)
    {
        if (str == null)
        {
            if (startIndex != 0 && count != 0)
            {
                throw new ArgumentNullException("");
            }

            return this;
        }

        if (count < 0 || startIndex < 0 || startIndex > str.length() - count)
        {
            throw new ArgumentOutOfRangeException();
        }

        int newLength = length + count;
        if ((this.cachedString != null) || (buffer.length < newLength))
        {
            ensureCapacityInternal(newLength);
        }

        putString(length, str, startIndex, count);
        length = newLength;

        return this;
    }

    public TextBuilder replaceChar(char oldChar, char newChar)
    {
        return replaceCharsInRange(oldChar, newChar, 0, length);
    }

    /**
     * Builds the String once and reuses it until a mutator clears the cache. An empty builder
     * returns the shared empty string without caching it, and a buffer that is exactly full is
     * converted whole.
     */
    @Override
    public String toString()
    {
        if (length == 0)
            return StringUtils.EMPTY;

        if (cachedString == null)
        {
            if (buffer.length == length)
                cachedString = new String(buffer);
            else
                cachedString = new String(buffer, 0, length);
        }

        return cachedString;
    }

    /**
     * A null array is accepted only when startIndex and count are both zero.
     * ensureCapacityInternal is called unconditionally here, so the cache is cleared on every
     * call.
     */
    public TextBuilder appendChars(char[] str, int startIndex, int count)
    {
        if (str == null)
        {
            if (startIndex == 0 && count == 0)
                return this;
            throw new ArgumentNullException("");
        }

        if (count < 0 || startIndex < 0 || startIndex > str.length - count)
        {
            throw new ArgumentOutOfRangeException();
        }

        int newLength = length + count;
        ensureCapacityInternal(newLength);
        putChars(length, str, startIndex, count);
        length = newLength;

        return this;
    }

    /**
     * Both limits are checked by the private constructor, so a capacity above maxCapacity throws.
     */
    public TextBuilder(int capacity, int maxCapacity)
    {
        this(StringUtils.EMPTY, 0, 0, capacity, maxCapacity);
    }

    public TextBuilder appendFormat(String format, Object... args)
    {
        return appendFormatWith((FormatProvider) null, format, args);
    }

    /**
     * Appends str and a fixed CR LF pair, unlike appendNewLine, which uses
     * EnvironmentInfo.NEW_LINE.
     */
    public static StringBuilder appendLine(StringBuilder builder, String str)
    {
        builder.append(str);
        return builder.append("\r\n");
    }

    /**
     * Bounds are checked against length, not capacity. With a cached string,
     * ensureCapacityInternal(length) only clears it, because length never exceeds buffer.length,
     * so toString rebuilds after the write.
     */
    @IndexerName(name = "Chars")
    public void setCharAt(int charIndex, char charValue)
    {
        if (charIndex >= length || charIndex < 0)
            throw new IndexOutOfRangeException();

        if (cachedString != null)
            ensureCapacityInternal(length);

        putChar(charIndex, charValue);
    }

    public TextBuilder appendNewLine()
    {
        return append2(EnvironmentInfo.NEW_LINE);
    }

    /**
     * A zero-length buffer reports min(maxCapacity, 16) instead of 0.
     */
    public int capacity()
    {
        if (buffer.length == 0)
            return Math.min(this.maxCapacity, INITIAL_CAPACITY);
        else
            return buffer.length;
    }

    /**
     * Shrinking keeps the array and only lowers length after clearing the cache, so the cut
     * characters stay in the buffer but are ignored. Growing pads with '\0'; for example, length 3
     * set to 5 appends two '\0' characters.
     */
    public void setLength(int len)
    {
        if (len < 0 || len > maxCapacity)
            throw new ArgumentOutOfRangeException();

        if (len == length)
            return;

        if (len < length)
        {
            ensureCapacityInternal(len);
            length = len;
        }
        else
        {
            int padding = len - length;
            this.appendCharRepeated('\0', padding);
        }
    }

    /**
     * toCharArray copies all of src, even when count is small.
     */
    private void putString(int offset, String src, int start, int count)
    {
        putChars(offset, src.toCharArray(), start, count);
    }

    /**
     * Same copy as putChars. System.arraycopy behaves as if through a temporary array when source
     * and target overlap, so moving a tail right inside buffer keeps its characters intact.
     */
    private void shiftChars(int offset, char[] src, int start, int count)
    {
        System.arraycopy(src, start, buffer, offset, count);
    }

    /**
     * obj.toString() is called directly, so obj must be non-null here, unlike appendObject.
     */
    public TextBuilder insertObject(int index, Object obj)
    {
        return insert2(index, obj.toString());
    }

    public TextBuilder appendFloat(float f)
    {
        return append2(FloatFormatter.format(f));
    }

    /**
     * Reserves room once, then writes each character while advancing length. A zero count still
     * clears the cache through ensureCapacityInternal.
     */
    public TextBuilder appendCharRepeated(char ch, int repeatCount)
    {
        if (repeatCount < 0)
            throw new ArgumentOutOfRangeException();

        ensureCapacityInternal(length + repeatCount);
        for (int index = 0; index < repeatCount; index++)
        {
            putChar(length++, ch);
        }

        return this;
    }

    public TextBuilder appendDouble(double d)
    {
        return append2(Double.toString(d));
    }

    /**
     * Scans the whole StringBuilder and replaces each matching character in place.
     */
    public static StringBuilder replaceAllCharsIn(StringBuilder builder, char oldChar, char newChar)
    {
        for (int index = 0; index < builder.length(); index++)
        {
            if (builder.charAt(index) == oldChar)
                builder.setCharAt(index, newChar);
        }

        return builder;
    }

    /**
     * Validates the source range the same way appendChars does, then copies it into a String so
     * that insert2 does the index check and the shift.
     */
    public TextBuilder insertChars(int index, char[] str, int startIndex, int count)
    {
        if (str == null)
        {
            if (startIndex == 0 && count == 0)
                return this;
            throw new ArgumentNullException("");
        }

        if (count < 0 || startIndex < 0 || startIndex > str.length - count)
        {
            throw new ArgumentOutOfRangeException();
        }

        String s = StringUtils.newStringFromChars(str, startIndex, count);

        return this.insert2(index, s);
    }

    public TextBuilder appendFormatWith(FormatProvider provider, String format, Object... args)
    {
        StringHelper.formatInto(this, provider, format, args);

        return this;
    }

    /**
     * The first check rejects a startIndex past the end on its own; the second keeps startIndex +
     * count within builder.length().
     */
    public static StringBuilder replaceCharsInBuilder(StringBuilder builder, char oldChar, char newChar, int startIndex, int count)
    {
        if (startIndex > builder.length())
            throw new IllegalArgumentException(ErrorTexts.get(""));

        if (count < 0 || startIndex > builder.length() - count)
            throw new IllegalArgumentException("");

        for (int index = startIndex; index < startIndex + count; index++)
        {
            if (builder.charAt(index) == oldChar)
                builder.setCharAt(index, newChar);
        }

        return builder;
    }

    /**
     * Adopts the characters of str with a buffer exactly as long as the text and keeps str as the
     * cached string, so the first append must reallocate. maxCapacity is unbounded and format
     * stays null.
     */
    public TextBuilder(String str)
    {
        if (str == null)
        {
            str = StringUtils.EMPTY;
        }

        length = str.length();
        buffer = str.toCharArray();
        cachedString = str;
        maxCapacity = Integer.MAX_VALUE;
    }

    public TextBuilder insertShort(int index, short s)
    {
        return insert2(index, Short.toString(s));
    }

    public TextBuilder appendShort(short s)
    {
        return append2(Short.toString(s));
    }

    /**
     * The checks run in this order: null builder, null oldValue, empty oldValue. A null newValue
     * then means deletion, and replace does the work over the whole content.
     */
    public static TextBuilder replaceAll(TextBuilder builderToChange, String oldValue, String newValue)
    {
        if (builderToChange == null)
            throw new NullReferenceException();

        if (oldValue == null)
            throw new ArgumentNullException(ErrorMessages5.get(""));

        if ("".equals(oldValue))
            throw new ArgumentException(ErrorTexts.get(""));

        if (newValue == null)
            newValue = "";

        return builderToChange.replace(oldValue, newValue);
    }

    public TextBuilder(String str, int startIndex, int length, int capacity)
    {
        this(str, startIndex, length, capacity, Integer.MAX_VALUE);
    }

    /**
     * The range test is arranged to avoid overflow; a request for the whole content returns the
     * cached string itself rather than a copy.
     */
    public String substring(int startIndex, int length)
    {
        if (startIndex >= 0 && length >= 0 && startIndex <= this.length - length)
        {
            String value = this.toString();

            if (startIndex == 0 && length == this.length)
                return value;
            else
                return StringUtils.substringRange(value, startIndex, length);
        }
        else
        {
            throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Reads buffer directly after checking against length, so stale characters past length are
     * never returned.
     */
    @IndexerName(name = "Chars")
    public char charAt(int charIndex)
    {
        if (charIndex >= length || charIndex < 0)
            throw new IndexOutOfRangeException();

        return buffer[charIndex];
    }

    /**
     * Appends a composite format string with items of the form
     * {index[,alignment][:format]}; doubled braces are literal braces.
     */
    public static StringBuilder appendFormatTo(StringBuilder builder, String format, Object... args)
    {
        if (format == null || args == null)
        {
            throw new IllegalArgumentException(format == null ? "" : ErrorMessages5.get(""));
        }

        // Works on a copy of the format's characters, which also serves as scratch space. Each
        // literal run is compacted in place, turning doubled braces into single ones, and then
        // appended. Example: "a{{b}}c" appends "a{b}c".
        char[] chars = format.toCharArray();
        int pos = 0;
        int length = chars.length;

        char ch;

        while (true)
        {
            int start = pos;

            int bufferPos = pos;

            while (true)
            {
                if (pos >= length)
                {
                    break;
                }

                ch = chars[pos++];
                // A lone closing brace outside an item is an error; a doubled one falls through
                // and is written once.
                if (ch == '}')
                {
                    if (pos < length && chars[pos] == '}')
                    {
                        pos++;
                    } else
                    {
                        throw new IllegalArgumentException(ErrorTexts.get(""
                        ) + pos);
                    }
                }

                if (ch == '{')
                {
                    if (pos < length && chars[pos] == '{')
                    {
                        pos++;
                    } else
                    {
                        // A lone opening brace ends the literal run, and pos steps back so that it
                        // points at the brace.
                        pos--;

                        break;
                    }
                }

                chars[bufferPos++] = ch;
            }

            if (bufferPos > start)
            {
                builder.append(chars, start, bufferPos - start);
            }

            // Reaching the end here means no further items follow.
            if (pos == length)
            {
                break;
            }

            // Skips the opening brace; the item must start with a digit.
            if (++pos == length || (ch = chars[pos]) < '0' || ch > '9')
            {
                throw new IllegalArgumentException(ErrorMessages5.get(""
                ) + pos);
            }

            // Accumulates the decimal argument index. The loop stops at the first non-digit or
            // once the index reaches 1000000, and running out of input before the closing brace
            // throws.
            int index = 0;
            do
            {
                index = index * 10 + ch - '0';
                pos++;
                if (pos == length)
                {
                    throw new IllegalArgumentException(ErrorTexts.get(""
                    ) + pos);
                }

                ch = chars[pos];
            }
            while (ch >= '0' && ch <= '9' && index < 1000000);

            // Rejects an index past the last argument, such as {2} with two arguments.
            if (index >= args.length)
            {
                throw new IllegalArgumentException(ErrorMessages5.get(""
                ) + pos);
            }

            while (pos < length && (ch = chars[pos]) == ' ')
            {
                pos++;
            }

            // Optional alignment: a ',' and optional spaces, then an optional '-' for left
            // justification and a decimal width, capped the same way as the index.
            boolean leftJustify = false;
            int width = 0;
            if (ch == ',')
            {
                pos++;

                while (pos < length && chars[pos] == ' ')
                {
                    pos++;
                }

                if (pos == length)
                {
                    throw new IllegalArgumentException(ErrorTexts.get(""
                    ) + pos);
                }

                ch = chars[pos];
                if (ch == '-')
                {
                    leftJustify = true;
                    pos++;
                    if (pos == length)
                    {
                        throw new IllegalArgumentException(ErrorMessages5
                                .get(""
                        ) + pos);
                    }

                    ch = chars[pos];
                }

                if (ch < '0' || ch > '9')
                {
                    throw new IllegalArgumentException(ErrorTexts.get(""
                    ) + pos);
                }

                do
                {
                    width = width * 10 + ch - '0';
                    pos++;
                    if (pos == length)
                    {
                        throw new IllegalArgumentException(ErrorMessages5
                                .get(""
                        ) + pos);
                    }

                    ch = chars[pos];
                }
                while (ch >= '0' && ch <= '9' && width < 1000000);
            }

            while (pos < length && (ch = chars[pos]) == ' ')
            {
                pos++;
            }

            Object arg = args[index];
            String itemFormat = null;
            // An optional format after ':' is unescaped in place like literal text. Doubled braces
            // become one, a lone '{' throws, and a lone '}' ends it with pos left on the brace. An
            // empty format leaves itemFormat null.
            if (ch == ':')
            {
                pos++;
                start = pos;
                bufferPos = pos;

                while (true)
                {
                    if (pos == length)
                    {
                        throw new IllegalArgumentException(
                                ErrorTexts.get(""
                                ) + pos);
                    }

                    ch = chars[pos++];
                    if (ch == '{')
                    {
                        if (pos < length && chars[pos] == '{')
                        {
                            pos++;
                        } else
                        {
                            throw new IllegalArgumentException(ErrorMessages5
                                    .get(""
                            ) + pos);
                        }
                    } else if (ch == '}')
                    {
                        if (pos < length && chars[pos] == '}')
                        {
                            pos++;
                        } else
                        {
                            pos--;
                            break;
                        }
                    }

                    chars[bufferPos++] = ch;
                }

                if (bufferPos > start)
                {
                    itemFormat = new String(chars, start, bufferPos - start);
                }
            }

            // Each item must close with '}' after its optional parts.
            if (ch != '}')
            {
                throw new IllegalArgumentException(ErrorTexts.get(""
                ) + pos);
            }

            pos++;
            String sItem;
            // Chooses the rendering by type. Null gives an empty string and a String is used as
            // is. Number goes through FormatHelper, Formattable and DateTime receive itemFormat,
            // and anything else uses toString, so itemFormat has no effect on strings or plain
            // objects.
            if (arg == null)
            {
                sItem = "";
            } else if (arg instanceof String)
            {
                sItem = (String) arg;
            } else if (arg instanceof Number)
            {
                sItem = FormatHelper.format(arg, itemFormat, null);
            } else if (arg instanceof Formattable)
            {
                sItem = ((Formattable) arg).toFormattedString(itemFormat);
            } else if (arg instanceof DateTime)
            {
                sItem = ((DateTime) arg).toString(itemFormat);
            } else
            {
                sItem = arg.toString();
            }

            if (sItem == null)
            {
                sItem = "";
            }
            // Pads with spaces up to width, before the text by default or after it when '-' was
            // given. Example: {0,5} with "ab" gives "   ab" and {0,-5} gives "ab   ". Text longer
            // than width is not cut.
            int pad = width - sItem.length();
            if (!leftJustify && pad > 0)
            {
                appendRepeated(builder, ' ', pad);
            }

            builder.append(sItem);
            if (leftJustify && pad > 0)
            {
                appendRepeated(builder, ' ', pad);
            }

        }

        return builder;
    }

    public TextBuilder appendInt(int i)
    {
        return append2(Integer.toString(i));
    }

    /**
     * Hashes only the first length characters, so stale characters past length do not change the
     * result; this matches equals, which compares text content.
     */
    @Override
    public int hashCode()
    {
        return 31 * length + (buffer != null ? Arrays.hashCode(Arrays.copyOf(buffer, length)) : 0);
    }

    /**
     * Checks index against length, reserves one slot, moves the tail right by one with an
     * overlapping arraycopy, then writes c. Example: "ac" with insertChar(1, 'b') gives "abc".
     */
    public TextBuilder insertChar(int index, char c)
    {
        if (index > length || index < 0)
            throw new ArgumentOutOfRangeException("");

        ensureCapacityInternal(length + 1);
        shiftChars(index + 1, buffer, index, length - index);
        putChar(index, c);
        length += 1;

        return this;
    }

    public TextBuilder insertInt(int index, int i)
    {
        return insert2(index, Integer.toString(i));
    }

    /**
     * When the cache is null and there is spare room, the character is written straight into the
     * buffer.
     */
    public TextBuilder appendChar(char c)
    {
        int newLength = length + 1;
        if ((this.cachedString != null) || (buffer.length < newLength))
        {
            ensureCapacityInternal(newLength);
        }

        putChar(length, c);
        length = newLength;

        return this;
    }

    /**
     * Null appends nothing. When the builder is empty and s is longer than the buffer but shorter
     * than maxCapacity, the characters of s become the buffer and s becomes the cached string,
     * which skips the growth step. Example: an empty 16-char builder given a 40-char string ends
     * with a 40-char buffer and length 40. Otherwise the normal grow-then-copy path runs.
     */
    public TextBuilder append2(String s)
    {
        if (s == null)
            return this;

        if (length == 0 && s.length() < maxCapacity && s.length() > buffer.length)
        {
            length = s.length();
            buffer = s.toCharArray();
            cachedString = s;
            return this;
        }

        int newLength = length + s.length();
        if ((this.cachedString != null) || (buffer.length < newLength))
        {
            ensureCapacityInternal(newLength);
        }

        putString(length, s, 0, s.length());
        length = newLength;

        return this;
    }

    /**
     * Validates builder, format and args before delegating to appendFormat, which passes a null
     * provider.
     */
    public static TextBuilder appendFormattedOn(TextBuilder builder, String format, Object... args)
    {
        if (builder == null)
            throw new NullReferenceException();

        if (format == null || args == null)
            throw new ArgumentNullException(format == null ? "" : ErrorMessages5
                    .get(""));

        return builder.appendFormat(format, args);
    }

    private void putChars(int offset, char[] src, int start, int count)
    {
        System.arraycopy(src, start, buffer, offset, count);
    }

    public int maxCapacity()
    {
        return maxCapacity;
    }

    public TextBuilder insertLong(int index, long l)
    {
        return insert2(index, Long.toString(l));
    }

    /**
     * Works like appendRepeated but inserts the run at offset; StringBuilder.insert checks the
     * offset itself.
     */
    public static StringBuilder insertPadding(StringBuilder builder, int offset, char c, int count)
    {
        if (count == 0)
            return builder;

        if (count < 0)
            throw new IllegalArgumentException(ErrorTexts.get(""));

        char[] temp = new char[count];
        for (int i = 0; i < count; i++)
        {
            temp[i] = c;
        }

        return builder.insert(offset, temp);
    }

    /**
     * Public form of ensureCapacityInternal with preconditions: the request may not fall below the
     * current length or exceed maxCapacity. Even a request that fits the current buffer clears the
     * cached string.
     */
    public void ensureCapacity(int minimumCapacity)
    {
        if (minimumCapacity < length)
            throw new ArgumentException(ErrorMessages5.get(""));

        if (minimumCapacity > maxCapacity)
            throw new ArgumentOutOfRangeException("", ErrorTexts.get(""));

        ensureCapacityInternal(minimumCapacity);
    }

    /**
     * Every bound is checked as a subtraction before copying, so the count characters from start
     * must lie inside the content and must fit in dest from destinationIndex.
     */
    public void getChars(int start, char[] dest, int destinationIndex, int count)
    {
        if (dest == null)
            throw new ArgumentNullException("");

        if (length() - count < start || dest.length - count < destinationIndex
                || start < 0 || destinationIndex < 0 || count < 0)
        {
            throw new ArgumentOutOfRangeException();
        }

        for (int index = 0; index < count; index++)
        {
            dest[destinationIndex + index] = buffer[start + index];
        }
    }

    public TextBuilder replace(String oldValue, String newValue)
    {
        return replaceInRange(oldValue, newValue, 0, length);
    }

    /**
     * Requires exactly the same class, then compares the text through contentEquals.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (obj == null || getClass() != obj.getClass())
            return false;

        return contentEquals((TextBuilder) obj);
    }

    public static StringBuilder appendNullable(StringBuilder builder, String s)
    {
        if (s != null)
            builder.append(s);

        return builder;
    }

    public TextBuilder appendByte(byte b)
    {
        return append2(Byte.toString(b));
    }

    /**
     * Cuts off the text from index, appends s count times and re-appends the cut text, after
     * reserving the final size once. Example: "ab", index 1, "x", count 3 gives "axxxb". A null or
     * empty s or a zero count returns before count and index are validated.
     */
    public static StringBuilder insertRepeatedIn(StringBuilder builder, int index, String s, int count)
    {
        if (s == null || s.length() == 0 || count == 0)
            return builder;

        if (count < 0)
            throw new IllegalArgumentException(ErrorMessages5.get(""));

        int builderLength = builder.length();
        if (index < 0 || index > builderLength)
            throw new IllegalArgumentException(ErrorTexts.get(""));

        builder.ensureCapacity(builderLength + (s.length() * count));

        String shiftedText = null;
        if (index < builderLength)
        {
            shiftedText = builder.substring(index);
            builder.setLength(index);
        }

        for (int i = 0; i < count; i++)
        {
            builder.append(s);
        }

        if (shiftedText != null)
            builder.append(shiftedText);

        return builder;
    }

    public TextBuilder insertDouble(int index, double d)
    {
        return insert2(index, Double.toString(d));
    }

    public TextBuilder insertBoolean(int index, boolean b)
    {
        return insert2(index, Boolean.toString(b));
    }

    public TextBuilder appendLineText(String s)
    {
        return append2(s).append2(EnvironmentInfo.NEW_LINE);
    }

    /**
     * Appends the whole array; a null array appends nothing.
     */
    public TextBuilder appendCharArray(char[] str)
    {
        if (str == null)
            return this;

        int newLength = length + str.length;
        if ((this.cachedString != null) || (buffer.length < newLength))
        {
            ensureCapacityInternal(newLength);
        }

        putChars(length, str, 0, str.length);
        length = newLength;

        return this;
    }

    /**
     * new String(str) requires a non-null array.
     */
    public TextBuilder insertCharArray(int index, char[] str)
    {
        return insert2(index, new String(str));
    }

    /**
     * Validates the range with subtractions, clears any cached string without reallocating, and
     * replaces matching characters in place. Example: "a-b-c" with '-' to '+' over 0 to 5 gives
     * "a+b+c".
     */
    public TextBuilder replaceCharsInRange(char oldChar, char newChar, int startIndex, int count)
    {
        if (startIndex > length - count || startIndex < 0 || count < 0)
        {
            throw new ArgumentOutOfRangeException();
        }

        if (this.cachedString != null)
        {
            ensureCapacityInternal(buffer.length);
        }

        for (int index = startIndex; index < startIndex + count; index++)
        {
            if (buffer[index] == oldChar)
                putChar(index, newChar);
        }

        return this;
    }

    /**
     * The index is validated before the null or empty check, so an out-of-range index throws even
     * for an empty string. The method reserves the final size, moves the tail right by s.length()
     * and copies s into the gap. Example: "abef" with insert2(2, "cd") moves "ef" to positions 4
     * and 5, giving "abcdef".
     */
    public TextBuilder insert2(int index, String s)
    {
        if (index > length || index < 0)
            throw new ArgumentOutOfRangeException();

        if (s == null || s.length() == 0)
            return this;

        ensureCapacityInternal(length + s.length());
        shiftChars(index + s.length(), buffer, index, length - index);
        putString(index, s, 0, s.length());
        length += s.length();

        return this;
    }

    /**
     * Unbounded maxCapacity; a capacity of 0 becomes 16.
     */
    public TextBuilder(int capacity)
    {
        this(StringUtils.EMPTY, 0, 0, capacity);
    }

    /**
     * Grows only when minimumCapacity exceeds the buffer and returns the buffer size afterward,
     * which can exceed the request because of doubling. The early return leaves any cached string
     * in place.
     */
    public int capacityAtLeast(int minimumCapacity)
    {
        if (minimumCapacity < 0)
            throw new ArgumentOutOfRangeException(ErrorMessages5.get(""));

        if (minimumCapacity <= buffer.length)
            return buffer.length;

        ensureCapacityInternal(minimumCapacity);
        return buffer.length;
    }

    /**
     * Each search resumes just past the inserted text, so replacement text is never matched again.
     * Example: "aaa" with "a" replaced by "aa" gives "aaaaaa" and stops.
     */
    public static StringBuilder replaceAllIn(StringBuilder builderToChange, String oldValue, String newValue)
    {
        if (oldValue == null)
        {
            throw new NullPointerException(ErrorTexts.get(""));
        }

        if ("".equals(oldValue))
        {
            throw new IllegalArgumentException(ErrorMessages5.get(""));
        }

        if (newValue == null)
        {
            newValue = "";
        }

        StringBuilder builder = builderToChange;
        int oldLength = oldValue.length();
        int newLength = newValue.length();
        int pos = 0;
        while ((pos = builder.indexOf(oldValue, pos)) >= 0)
        {
            builder = builderToChange;
            builder.replace(pos, pos + oldLength, newValue);
            pos += newLength;
        }

        return builderToChange;
    }

    public static StringBuilder appendObjectTo(StringBuilder builder, Object obj)
    {
        if (obj != null)
            builder.append(obj);

        return builder;
    }

    /**
     * Compares lengths first, then the built strings; building them fills each side's cache.
     */
    public boolean contentEquals(TextBuilder sb)
    {
        if (sb == null)
            return false;

        if (length == sb.length() && StringUtils.equalsNullable(
                toString(), sb.toString()))
        {
            return true;
        }

        return false;
    }

    /**
     * Inserts s count times at the same index, so the copies end up next to each other: "ab",
     * index 1, "x", count 3 gives "axxxb". A null or empty s returns before the index is checked.
     */
    public TextBuilder insertRepeated(int index, String s, int count)
    {
        if (count < 0)
            throw new ArgumentOutOfRangeException();

        if (s == null || StringUtils.equalsNullable(s, StringUtils.EMPTY))
            return this;

        for (int i = 0; i < count; i++)
        {
            this.insert2(index, s);
        }

        return this;
    }

    /**
     * Starts from the String constructor with null, giving a zero-length buffer and unbounded
     * maxCapacity, and then creates the TextFormat that getDoubleValue reads.
     */
    public TextBuilder()
    {
        this(null);
        format = new TextFormat();
        index = 0;
        limit = 0;
    }

    /**
     * A null str becomes an empty string with count 0 before the private constructor runs.
     */
    public TextBuilder(String str, int capacity)
    {
        this(str == null ? "" : str, 0, str == null ? 0 : str.length(), capacity);
    }

    public TextBuilder insertText(int index, TextSource text)
    {
        return insert2(index, text.toString());
    }

    /**
     * Only the default provider object, compared by identity, is accepted, and the call then
     * formats without a provider; any other provider throws NotSupportedException.
     */
    public static TextBuilder appendFormatWithProvider(TextBuilder builder, FormatProvider provider, String format, Object... args)
    {
        if (builder == null)
            throw new NullReferenceException();

        if (provider == CultureInfoHolder.getDefaultProvider())
        {
            return builder.appendFormat(format, args);
        }
        else
        {
            throw new NotSupportedException();
        }
    }

    public int length()
    {
        return length;
    }

    public static StringBuilder appendNewLineTo(StringBuilder builder)
    {
        return builder.append("\r\n");
    }

    /**
     * Moves the tail left over the removed range and lowers length; the characters left past the
     * new length are ignored. Example: "abcdef" with delete(1, 2) copies "def" to position 1,
     * giving "adef".
     */
    public TextBuilder delete(int startIndex, int length)
    {
        if (startIndex < 0 || length < 0 || startIndex > this.length - length)
        {
            throw new ArgumentOutOfRangeException();
        }

        if (this.cachedString != null)
        {
            ensureCapacityInternal(this.length);
        }

        if (this.length - (startIndex + length) > 0)
        {
            putChars(startIndex, this.buffer, startIndex + length, this.length - (startIndex + length));
        }

        this.length -= length;

        return this;
    }

    /**
     * Copies the range out as a String, performs the replacement there, and returns early if
     * nothing changed. Otherwise it reserves the new total length, moves the text after the range
     * left or right by the size difference, writes the replaced range and updates length. Example:
     * "aXXbc" with "XX" replaced by "Y" over 0 to 3 turns "aXX" into "aY", moves "bc" from 3 to 2,
     * and yields "aYbc".
     */
    public TextBuilder replaceInRange(String oldValue, String newValue, int startIndex, int count)
    {
        if (oldValue == null)
            throw new ArgumentNullException(ErrorTexts.get(""));
        if (startIndex < 0 || count < 0 || startIndex > length - count)
            throw new ArgumentOutOfRangeException();

        if (oldValue.length() == 0)
            throw new ArgumentException(ErrorMessages5.get(""));

        char[] checkOldValue = new char[count];
        System.arraycopy(this.buffer, startIndex, checkOldValue, 0, count);
        String oldStr = new String(checkOldValue);
        String newStr = StringUtils.replace(oldStr, oldValue, newValue);

        if (StringUtils.equalsNullable(newStr, oldStr))
            return this;

        ensureCapacityInternal(newStr.length() + (this.length - count));

        if (newStr.length() < count)
        {
            putChars(startIndex + newStr.length(), this.buffer, startIndex + count, this.length - startIndex - count);
        }
        else if (newStr.length() > count)
        {
            shiftChars(startIndex + newStr.length(), this.buffer, startIndex + count, this.length - startIndex - count);
        }

        putString(startIndex, newStr, 0, newStr.length());
        this.length = newStr.length() + (this.length - count);

        return this;
    }

    public TextBuilder appendBoolean(boolean b)
    {
        return append2(Boolean.toString(b));
    }

    public TextBuilder insertFloat(int index, float f)
    {
        return insert2(index, FloatFormatter.format(f));
    }

    /**
     * @return the accumulated text
     */
    public String getText()
    {
        return toString();
    }

    /**
     * @return the value at the current index of the format's table, looked up once and cached
     */
    public double getDoubleValue()
    {
        // valueCached is never reset by setIndex or setFormat, so later calls return the first
        // result. getFormat() must be non-null, which holds only after the no-argument constructor
        // or a setFormat call.
        if (!valueCached)
        {
            cachedValue = getFormat().getTable().getValue(getIndex());
            valueCached = true;
        }
        return cachedValue;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int value)
    {
        index = value;
    }

    public int getLimit()
    {
        return limit;
    }

    public void setLimit(int value)
    {
        limit = value;
    }

    public TextFormat getFormat()
    {
        return format;
    }

    public void setFormat(TextFormat value)
    {
        format = value;
    }

    /**
     * Appends a string; a null string appends nothing.
     */
    public void appendString(String str)
    {
        append2(str);
    }

    /**
     * Appends a string to a builder; a null string appends nothing.
     */
    public static StringBuilder append(StringBuilder builder, String s)
    {
        return appendNullable(builder, s);
    }

    /**
     * XORs the characters of a string from the end, alternating between two keys.
     */
    public static String xorTransform(String value)
    {
        int startValue1 = (int)(2 << 3) ^ 4;
        int startValue0 = (int)(4 << 4) ^ ((2 << 2) ^ (1));
        int xorValue = (int)(5 << 3) ^ 5;
        char[] buffer = new char[value.length()];
        int index = buffer.length - 1;
        // Walks down from the last index, two positions per pass, and the break stops an
        // odd-length string after its first character. Example: for length 3 the first pass
        // handles positions 2 and 1, and the second handles position 0 alone.
        for (int i = buffer.length - 1; i >= 0; i = index)
        {
            int i0 = index--;
            // The last character and every second one before it use xorValue.
            buffer[i0] = (char)(value.charAt(i0) ^ xorValue);
            if (index < 0)
                break;
            int i1 = index--;
            buffer[i1] = (char)(value.charAt(i1) ^ startValue0);
        }
        return new String(buffer);
    }
}
