/*
 * Static string helpers that give java.lang.String a culture-aware API for searching, comparing,
 * splitting, trimming, padding, joining and composite formatting. Many public methods first check
 * their arguments, throwing NullArgumentException for a null target and ArgumentNullException or
 * ArgumentOutOfRangeException for other bad input. They then either delegate to String or pass a
 * numeric options flag to the compare info of CultureComparer.current() or
 * CultureComparer.invariant(). A short mode value from 0 to 5 picks the comparer and flag in the
 * ...Mode methods. Formatting runs format → formatWith → formatInto, which parses each
 * {index,alignment:format} item with parseFormatSpec and parseIntAt. Character splitting runs
 * through splitCharsMode into splitWorker, while splitByStrings scans string separators itself.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

/**
 * Final with a private constructor, so it is never instantiated and holds only static members.
 */
@Internal
public final class StringHelper {

	/**
	 * Returned wherever a method maps null or "nothing found" to an empty result. It is public and
	 * not final, so every method that reads it sees any reassignment.
	 */
	public static String EMPTY = "";

	/**
	 * Zero-length array. splitWorker takes it as "no separators", which means split on whitespace,
	 * and trimStart passes it so trimStartChars falls back to whitespace trimming.
	 */
	public static final char[] EMPTY_CHARS = new char[] {  };

	private StringHelper() {}

	/**
	 * Ordinal, case-insensitive comparison through String. compareMode uses it for mode 5, and a
	 * null first argument throws NullPointerException.
	 */
	private static int compareIgnoreCase(String a, String b) {
		return a.compareToIgnoreCase(b);
	}

	/**
	 * Works in two passes. The first pass sums the lengths of the non-null entries so the builder
	 * is sized exactly, and the second appends them. Null entries add nothing, so ["ab", null,
	 * "c"] gives capacity 3 and "abc".
	 */
	private static StringBuilder concatToBuilder(String[] values) {
		int total = 0;
		for (String value : values) {
			if (value != null) {
				total += value.length();
			}
		}
		StringBuilder builder = new StringBuilder(total);
		for (String value : values) {
			if (value != null) {
				builder.append(value);
			}
		}
		return builder;
	}

	/**
	 * Keeps the array's length and maps each element to its toString(). A null element becomes
	 * EMPTY, so concatAll never appends the text "null".
	 */
	private static String[] toStringArray(Object[] values) {
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = (values[i] == null) ? EMPTY : values[i].toString();
		}
		return result;
	}

	/**
	 * Only these six boxed types and NumericBase count. Other Number types, such as BigDecimal,
	 * are not matched and fall through to the Formattable or toString branches in formatInto.
	 */
	private static boolean isBoxedNumber(Object value) {
		boolean result;
		result = ((value instanceof Byte) || (value instanceof Short) ||
			 (value instanceof Integer) ||
			 (value instanceof Long) || (value instanceof Double) ||
			 (value instanceof Float) ||
			 (value instanceof NumericBase));
		return result;
	}

	/**
	 * Linear scan, so the cost is the array length for each character tested by the trim methods.
	 */
	private static boolean containsChar(char[] array, char value) {
		for (char current : array) {
			if (current == value) {
				return true;
			}
		}
		return false;
	}

	/**
	 * index is the first position to test, count is the exclusive stop and step is +1 or -1. The
	 * result is the first non-whitespace index, or count when every position visited was
	 * whitespace. For "  ab " forward from 0, it returns 2. Backward from 4 with stop 1, it
	 * returns 3.
	 */
	private static int skipWhitespace(String value, int index,
		int count, int step) {
		// walks from index by step and stops at the first non-whitespace char
		for (; index != count; index += step) {
			char charAt = value.charAt(index);
			// The split at U+0085 lets the common ASCII case settle with two tests: space, or tab
			// through carriage return.
			if (charAt < (char) 0x85) {
				if ((charAt != ' ') &&
					(charAt < '\t' || charAt > '\r')) {
					return index;
				}
			}

			else {
				// Above U+0084, the whitespace set is this list plus the range U+2000 to U+200B.
				// Any other character ends the scan.
				if ((charAt != '\u00a0') &&
					(charAt != '\ufeff') &&
					(charAt != 0x3000) &&
					(charAt != '\u0085') &&
					(charAt != '\u1680') &&
					(charAt != '\u2028') &&
					(charAt != '\u2029') &&
					(charAt < '\u2000' || charAt > 0x200b)) {
					return index;
				}
			}
		}
		// Reached only when the stop is hit. Forward that is the length. Backward from the end
		// with stop -1 it is -1, which trimEndChars turns into length 0.
		return index;
	}

	/**
	 * index is a one-element in/out holder. Digits are read from index[0], and the position moves
	 * only on success. For "12}" at 0, the value is 12 and index[0] becomes 2. The -1 result marks
	 * failure.
	 */
	private static int parseIntAt(String source, int[] index) {
		int pos = index[0];
		int value = 0;
		int length = source.length();
		while (pos < length) {
			char ch = source.charAt(pos);
			if (ch < '0' || '9' < ch) {
				break;
			}
			pos++;
			// Evaluated as (value * 10 + ch) - '0'. For "12", this gives 1 and then 12.
			value = value * 10 + ch - '0';
		}
		// fails when no digit was read or the digits run to the end
		if (pos != index[0] && pos != length) {
			// Advancing only here means a caller that sees -1 still holds the original position.
			index[0] = pos;
			return value;
		}
		return -1;
	}

	/**
	 * Parses the text after a '{': the argument index, an optional ",[-]width", an optional
	 * ":format", and then a required '}'. Results come back through one-element arrays, and
	 * index[0] ends just past the '}'. For "{0,-5:X}" with index 1, it gives arg 0, left-justify
	 * true, alignment 5, format "X" and index 8.
	 */
	private static void parseFormatSpec(String source, int[] index,
		int[] arg, int[] alignment, boolean[] leftJustify, String[] format) {

		int length = source.length();

		// parse arg
		arg[0] = parseIntAt(source, index);
		// A missing index, as in "{}" or "{,3}", makes parseIntAt return -1 and ends the parse
		// here.
		if (arg[0] < 0) {
			throw new FormatException(
				ErrorMessages.getMessage(""));
		}
		
		if (index[0] < length && source.charAt(index[0]) == ',') {
			// parse alignment
			// Note: if a , does not occur, there is no width/align.
			++index[0];
			// Whitespace between the comma and the width is skipped, so "{0, 5}" is accepted.
			while (index[0] < length && CharClassifier.isWhitespace(source.charAt(index[0]))) {
				++index[0];
			}

			int initalIndex = index[0];
			// Zero characters are taken here because the index has not moved, so format[0] starts
			// as the empty string. The ':' branch later appends to it.
			format[0] = substringRange(source, initalIndex, 
				index[0] - initalIndex);

			// parse alignment length
			leftJustify[0] = (index[0] < length && source.charAt(index[0]) == '-');
			if (leftJustify[0]) {
				++index[0];
			}

			alignment[0] = parseIntAt(source, index);

			// A comma with no digits after it, or after the '-', is rejected.
			if (alignment[0] < 0) {
				throw new FormatException(ArgumentMessages.getMessage(
					""));
			}
		}

		else {
			// use default width=0, right alignment, format="".
			alignment[0] = 0;
			leftJustify[0] = false;
			format[0] = EMPTY;
		}

		if (index[0] < length && source.charAt(index[0]) == ':') {
			// parse format parameter.
			// alignment and format specs may co-exist
			int startIndex = ++index[0];
			while (index[0] < length && source.charAt(index[0]) != '}') {
				++index[0];
			}
			
			// The format text runs to the next '}', so a format string cannot contain '}'.
			// concatNullSafe joins it to whatever prefix was set above.
			format[0] = concatNullSafe(format[0], substringRange(source, startIndex, 
				index[0] - startIndex));
		}
		else {
			// Without ':', the format is null, and the formatters in formatInto receive null as
			// "no format".
			format[0] = null;
		}

		// The post-increment steps past the '}'. Reaching the end of the source, or any other
		// character, falls through to the exception.
		if (index[0] < length && source.charAt(index[0]++) == '}') {
			return;
		}
		throw new FormatException(ErrorMessages.getMessage(""));
	}

	/**
	 * Copies the literal text of format into builder, or into a new one, and replaces each item
	 * with its formatted argument. start marks the first literal character not yet copied. A null
	 * provider is replaced by FormatProviderFactory.createDefault(), a null format or args throws,
	 * and the builder is returned so callers can chain.
	 */
	public static TextBuilder formatInto(
		TextBuilder builder, FormatProvider provider, String format,
		Object ... args) {

		if (provider == null) {
			provider = FormatProviderFactory.createDefault();
		}

		if (format == null) {
			throw new ArgumentNullException("");
		}

		if (args == null) {
			throw new ArgumentNullException(
				ArgumentMessages.getMessage(""));
		}

		// The size is guessed only when every argument is a String: the sum of their lengths plus
		// the format's length. For "{0}-{1}" with "ab" and "c", that is 3 + 7 = 10. Any non-String
		// argument stops the loop early and a default builder is used.
		if (builder == null) {
			// No builder, try to predetermine a suitable size for it.
			int vectorLength = 0;
			int argIndex = 0;
			while (argIndex < args.length) {
				String argString = (args[argIndex] instanceof String)
					? (String)args[argIndex] : null;
				if (argString == null) {
					break;
				}
				argIndex++;
				vectorLength += argString.length();
			}
			if (argIndex == args.length) {
				builder = new TextBuilder(vectorLength + format.length());
			}
			else {
				builder = new TextBuilder();
			}
		}

		int pos = 0;
		int start = 0;
		while (pos < format.length()) {
			char ch = format.charAt(pos);
			pos++;

			if (ch == '{') {
				// pos already points past the '{', hence the -1. The literal run before the brace
				// is flushed first.
				builder.appendSubstring(format, start, pos - start - 1);

				// dup '{'
				if (format.charAt(pos) == '{') {
					start = pos;
					pos++;
					continue;
				}

				// parse argument item:
				// {index(,alignment)?(:format)?}
				int[] index = { pos };
				int[] arg = { 0 };
				int[] alignment = { 0 };
				boolean[] leftJustify = { false };
				String[] format_holder = { null };
				parseFormatSpec(format, index, arg, alignment, leftJustify, format_holder);
				pos = index[0];
				int argid = arg[0];
				int align = alignment[0];
				boolean leftAligned = leftJustify[0];
				String formatted = format_holder[0];

				// lookup argument according to the parsed id
				if (argid >= args.length) {
					throw new FormatException(
						ErrorMessages.getMessage(""));
				}
				Object arg_pre = args[argid];

				// setup formatting arguments and execute double dispatch
				CustomFormatter cformatter = null;
				// The provider is asked for a CustomFormatter. A null answer leaves the built-in
				// dispatch below in use.
				if (provider != null) {
					cformatter = (CustomFormatter) provider.adaptTo(
						TypeTokens.of(CustomFormatter.class));
				}
				String argstring;
				// The dispatch order matters. Null becomes empty, a custom formatter overrides
				// everything, boxed numbers go to FormatHelper, Formattable values get the format
				// and provider, and anything else uses plain toString.
				if (arg_pre == null) {
					argstring = EMPTY;
				}
				else if (cformatter != null) {
					argstring = cformatter.format(formatted, arg_pre, provider);
				}
				else if (isBoxedNumber(arg_pre)) {
					argstring = FormatHelper.format(arg_pre, formatted, provider);
				}
				else if (arg_pre instanceof Formattable) {
					argstring = ((Formattable)arg_pre).toString(formatted, provider);
				}
				else {
					argstring = arg_pre.toString();
				}

				// A formatter may return null, which is treated as empty so padding still works.
				if (argstring == null) {
					argstring = EMPTY;
				}

				// pad argument and append to format result
				if (align > argstring.length()) {
					int pad = align - argstring.length();
					if (leftAligned) {
						builder.append2(argstring);
						builder.appendCharRepeated(' ', pad);
					}
					else {
						builder.appendCharRepeated(' ', pad);
						builder.append2(argstring);
					}
				}
				else {
					builder.append2(argstring);
				}
				// The next literal run starts after the item's '}'.
				start = pos;
				continue;
			}

			// For "}}", the run through the first '}' is appended. start lands on the second '}',
			// so exactly one is emitted later.
			if (ch == '}' && pos < format.length() && format.charAt(pos) == '}') {
				// dup '}'
				builder.appendSubstring(format, start, pos - start - 1);
				start = pos;
				pos++;
				continue;
			}

			// A single '}' outside an item cannot be escaped, so it is rejected.
			if (ch == '}') {
				throw new FormatException(
					ArgumentMessages.getMessage(""));
			}
		}

		// append remainder
		if (start < format.length()) {
			builder.appendSubstring(format, start, format.length() - start);
		}
		return builder;
	}

	/**
	 * A null value becomes "". StringBuilder.append(Object) appends "null" for a null builder.
	 */
	public static String concatBuilder(String value, StringBuilder other) {
		if (value == null) {
			value = "";
		}
		return new StringBuilder().insert(0, value).append((Object) other).toString();
	}

	/**
	 * Current-culture comparison with options 0. The sign follows the comparer's compare.
	 */
	public static int compare(String firstValue, String secondValue) {
		return CultureComparer.current().getCompareInfo().compare(firstValue,
			secondValue, 0L);
	}

	/**
	 * Modes 0 to 3 run a whole-string culture comparison through indexOfInCulture: current or
	 * invariant culture, with case flag 0 or 1. Mode 4 is compareToNullSafe and mode 5 is
	 * compareIgnoreCase. Any other value throws an ArgumentException whose message is built with
	 * format.
	 */
	public static int compareMode(String first, String second,
		short stringComparer) {
		switch (stringComparer) {
			case 0:
				return indexOfInCulture(first, second, false, CultureComparer.current());
			case 1:
				return indexOfInCulture(first, second, true, CultureComparer.current());
			case 2:
				return indexOfInCulture(first, second, false, CultureComparer.invariant());
			case 3:
				return indexOfInCulture(first, second, true, CultureComparer.invariant());
			case 4:
				return compareToNullSafe(first, second);
			case 5:
				return compareIgnoreCase(first, second);
			default:
				String message = format(ErrorMessages.getMessage(""), stringComparer);
				throw new ArgumentException(
					message + ArgumentMessages.getMessage("")
						+ ErrorMessages.getMessage(""));
		}
	}

	/**
	 * Used by padEnd and padStart. A negative count throws IndexOutOfBoundsException with the
	 * count appended, and zero gives "".
	 */
	private static String repeatCharChecked(int count, char value)
		throws IndexOutOfBoundsException {
		if (count < 0) {
			throw new IndexOutOfBoundsException(
				ArgumentMessages.getMessage("")
					+ count);
		}
		char[] chars = new char[count];
		for (int i = 0; i < chars.length; i++) {
			chars[i] = value;
		}
		return new String(chars);
	}

	/**
	 * Removes leading characters one at a time while the first character is in matchChars. ("::a",
	 * [':']) gives "a". With an empty matchChars or an empty string, indexOfAnyChars returns -1,
	 * so the input comes back unchanged.
	 */
	private static String stripLeadingChars(String toStrip, char[] matchChars) {
		String pre = toStrip;
		String pos = pre;
		while (indexOfAnyChars(pre, matchChars) == 0) {
			pos = substringFrom(pre, 1);
			pre = pos;
		}
		return pos;
	}

	/**
	 * Splits input at separator characters, or at whitespace when none are given. Output is capped
	 * at countRequired pieces, with the remainder as the last one. When shouldTrim is true, empty
	 * pieces are dropped. Integer.MAX_VALUE means no cap.
	 */
	private static String[] splitWorker(String input, char[] separator,
		int countRequired,
		boolean shouldTrim) {
		if (separator == null || separator.length == 0) {
			separator = EMPTY_CHARS;
		}

		// There is at most one separator per character, so an array the size of the input can hold
		// every separator position.
		int[] separatorIndexes = new int[input.length()];
		int count = 0;

		for (int i = 0; i < input.length(); i++) {
			// no separators given: split on white space
			if (separator.length == 0 && CharClassifier.isWhitespace(input.charAt(i))) {
				separatorIndexes[count++] = i;
			}
			for (int j = 0; j < separator.length; j++) {
				if (input.charAt(i) == separator[j]) {
					separatorIndexes[count++] = i;
					break;
				}
			}
		}

		// handle situation where every char is actually a separator
		// resulting in empty strings
		if (count == input.length() && shouldTrim) {
			String[] result = new String[0];
			return result;
		}

		// ensure size of additional array is not too large.
		int largeCount = count;
		// largeCount bounds both the result size and the loop, so the pieces after the cap are
		// never cut.
		if (countRequired != Integer.MAX_VALUE && countRequired < count) {
			largeCount = countRequired;
		}

		String[] result = new String[largeCount + 1];

		// special case of no separators
		if (count == 0) {
			result[0] = input;
			return result;
		}

		int splitCounter = 0;
		int startIndex = 0;
		String substring = null;

		for (int f = 0; f < largeCount; f++) {
			// Stops one piece short of the cap so the last slot gets the remainder. For "a,b,c"
			// with count 2, the loop yields "a", then the remainder "b,c".
			if (countRequired != Integer.MAX_VALUE && f >= countRequired - 1) {
				break;
			}
			int endIndex = separatorIndexes[f];
			substring = input.substring(startIndex, endIndex);
			// Empty pieces, such as the one between adjacent separators, are kept unless trimming.
			if (!substring.equals(EMPTY) || !shouldTrim) {
				result[splitCounter++] = substring;
			}
			startIndex = endIndex + 1;
		}

		// The remainder runs from just past the last separator used to the end.
		substring = input.substring(startIndex, input.length());
		if (!shouldTrim || !substring.equals(EMPTY)) {
			if (substring.length() > 0) {
				// Leading separators are stripped from the remainder. For "a,,b" with count 2 and
				// no trim, the remainder ",b" becomes "b", giving ["a","b"].
				substring = stripLeadingChars(substring, separator);
			}
			result[splitCounter] = substring;
		}

		// The array has one slot more than the separators used. Without trimming, it is cut back
		// to countRequired entries. With count 2 on "a,b,c", [a, "b,c", null] becomes [a, "b,c"].
		if ((result.length > countRequired) && !shouldTrim) {
			String[] temp = new String[countRequired];
			ArrayCopier.copy(
				ArrayCopier.asArray(result), 0, ArrayCopier.asArray(
					temp), 0, countRequired);
			return temp;
		}

		// Collects the positions of the entries that are neither null nor empty, then copies them
		// in order.
		if (shouldTrim) {
			// kill nulls or empty strings.
			int nonNulls = 0;

			int p = 0;
			int[] indexes = new int[result.length];

			for (String a : result) {
				if (a != null && !a.equals(EMPTY)) {
					indexes[nonNulls++] = p;
				}
				p++;
			}

			if (nonNulls > 0) {
				String[] resultArray = new String[nonNulls];

				for (int k = 0; k < nonNulls; k++) {
					resultArray[k] = result[indexes[k]];
				}

				// the last piece may still hold separators; split it further
				if (nonNulls < countRequired
					&& indexOfAnyChars(resultArray[nonNulls - 1], separator) != -1) {
					// A single surviving piece that still holds separators is split again with the
					// same cap. Otherwise, the last piece is split with the remaining budget,
					// countRequired - nonNulls + 1, and merged after the earlier pieces.
					if (nonNulls == 1) {
						return splitWorker(
							resultArray[nonNulls - 1],
							separator,
							countRequired, shouldTrim);
					}

					String[] check = splitWorker(
						resultArray[nonNulls - 1],
						separator,
						countRequired - nonNulls + 1,
						shouldTrim);
					String[] merged = new String[nonNulls - 1 + check.length];
					System.arraycopy(resultArray, 0, merged, 0, nonNulls - 1);
					System.arraycopy(check, 0, merged, nonNulls - 1, check.length);
					return merged;
				}

				return resultArray;
			}

			// Every entry was null or empty, so the result is an empty array.
			String[] emptyArray = new String[0];
			return emptyArray;
		}

		return result;
	}

	/**
	 * startIndex may equal the length, which returns -1. Anything above the length, or below zero,
	 * throws before String.indexOf is reached.
	 */
	public static int indexOfCharFrom(String input, char findChar,
		int startIndex) {
		if (input == null) {
			throw new NullArgumentException();
		}

		if (startIndex < 0) {
			throw new ArgumentOutOfRangeException(
				ErrorMessages.getMessage(""),
				ArgumentMessages.getMessage(""));
		}

		if (startIndex > input.length()) {
			throw new ArgumentOutOfRangeException(
				ErrorMessages.getMessage(""),
				ArgumentMessages.getMessage(""));
		}

		if ((startIndex == 0 && input.length() == 0) ||
			startIndex == input.length()) {
			return -1;
		}

		return input.indexOf(findChar, startIndex);
	}

	/**
	 * Searches the whole string from index 0.
	 */
	public static int indexOfChar(String input, char findChar) {
		if (input == null) {
			throw new NullArgumentException();
		}
		return indexOfCharFrom(input, findChar, 0);
	}

	/**
	 * startIndex may range from 0 to the length. An empty value, an empty anyOf, or startIndex
	 * equal to the length yields -1, the last through a count of 0 in indexOfCharsRange.
	 */
	public static int indexOfAnyCharsFrom(String value,
		char[] anyOf,
		int startIndex) {
		if (value == null) {
			throw new NullArgumentException();
		}
		if (anyOf == null) {
			throw new ArgumentNullException();
		}

		if (startIndex < 0 || startIndex > value.length()) {
			throw new ArgumentOutOfRangeException();
		}

		return (isEmpty(value) || (anyOf == null || anyOf.length == 0) ||
			startIndex > value.length()) ? -1
			: indexOfCharsRange(value, anyOf, startIndex,
			value.length() - startIndex);
	}

	/**
	 * An empty value returns -1 before any range check.
	 */
	public static int indexOfAnyChars(String value, char[] anyOf) {
		if (value == null) {
			throw new NullArgumentException();
		}
		if (anyOf == null) {
			throw new ArgumentNullException();
		}

		return (value.length() == 0) ? -1
			: indexOfAnyCharsFrom(value, anyOf, 0);
	}

	/**
	 * Scans from the last character down and returns the first hit, which is the largest matching
	 * index. The cost is the string length times the anyOf length.
	 */
	public static int lastIndexOfAny(String target, char[] anyOf) {
		if (target == null) {
			throw new NullArgumentException();
		}
		if (anyOf == null) {
			throw new ArgumentNullException();
		}
		if (target.length() == 0) {
			return -1;
		}
		for (int i = target.length() - 1; i >= 0; i--) {
			for (int f = 0; f < anyOf.length; f++) {
				if (target.charAt(i) == anyOf[f]) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Searches from startIndex down to 0. startIndex must lie within [0, length - 1] or
	 * ArgumentOutOfRangeException is thrown. An empty target returns -1 before that check, so any
	 * startIndex is accepted then.
	 */
	public static int lastIndexOfAnyFrom(String target, char[] anyOf,
		int startIndex) {
		if (target == null) {
			throw new NullArgumentException();
		}
		if (anyOf == null) {
			throw new ArgumentNullException();
		}
		if (target.length() == 0) {
			return -1;
		}
		if (startIndex >= 0 && startIndex < target.length()) {
			if (target.length() == 0) {
				return -1;
			}
			if (startIndex > target.length() - 1) {
				startIndex = target.length() - 1;
			}
			for (int i = startIndex; i >= 0; i--) {
				for (int f = 0; f < anyOf.length; f++) {
					if (target.charAt(i) == anyOf[f]) {
						return i;
					}
				}
			}
			return -1;
		}
		throw new ArgumentOutOfRangeException(
			ArgumentMessages.getMessage(""),
			ErrorMessages.getMessage(""));
	}

	/**
	 * A null array returns null and an empty array returns "". Otherwise each element's toString()
	 * is joined, with null elements adding nothing.
	 */
	public static String concatAll(Object ... args) {
		return (args == null) ? null
			: (args.length == 0) ? "" : concatToBuilder(
			toStringArray(args)).toString();
	}

	/**
	 * Same rules as concatAll, but the String entries are joined directly.
	 */
	public static String concatStrings(String ... args) {
		return (args == null) ? null
			: (args.length == 0) ? ""
			: concatToBuilder(args).toString();
	}

	/**
	 * Hands indexOfInRange a window that ends at startIndex and spans startIndex + 1 characters.
	 * That method searches the window with the comparer's lastIndexOfRange.
	 */
	public static int indexOfFromMode(String value, String marker,
		int startIndex, short stringCompare) {
		if (value == null) {
			throw new NullArgumentException();
		}
		return indexOfInRange(value, marker, startIndex, startIndex + 1,
			stringCompare);
	}

	/**
	 * Replaces every occurrence of item through String.replace.
	 */
	public static String replaceChar(String target, char item, char value) {
		if (target == null) {
			throw new NullArgumentException();
		}
		return target.replace(item, value);
	}

	/**
	 * Current culture, with options 1 when ignoreCase is set and 0 otherwise. This is the same
	 * mapping the other culture helpers use.
	 */
	public static int compareWithFlag(String a, String b, boolean ignoreCase) {
		return CultureComparer.current().getCompareInfo().compare(a, b,
			ignoreCase ? 1L : 0L);

	}

	/**
	 * The options value is passed through to the comparer unchanged.
	 */
	public static int compareWithOptions(String first, String second,
		CultureComparer comparer, long options) {
		if (comparer == null) {
			throw new ArgumentNullException("");
		}
		return comparer.getCompareInfo().compare(first, second, options);
	}

	/**
	 * Two nulls are equal and a null second argument orders after the first. Otherwise the ordinal
	 * String.compareTo result is returned.
	 */
	public static int compareToNullSafe(String a, String b) {
		if (a == null && b == null) {
			return 0;
		}
		else if (b == null) {
			return 1;
		}
		else {
			return a.compareTo(b);
		}
	}

	/**
	 * Searches backward from startIndex to index 0, through lastIndexOfChar with a window of
	 * startIndex + 1 characters. ("abcab", 'a', 3) returns 3.
	 */
	public static int indexOfCharAt(String value, char item, int startIndex) {
		if (value == null) {
			throw new NullArgumentException();
		}
		return lastIndexOfChar(value, item, startIndex, startIndex + 1);
	}

	/**
	 * Same test as isNullOrEmpty.
	 */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * Current culture, case-sensitive (flag 0). The clipping and null rules are those of
	 * regionCompareIn.
	 */
	public static int regionCompare(String first, int firstOffset,
		String second, int secondOffset, int length) {
		return regionCompareIn(first, firstOffset, second, secondOffset, length,
			false, CultureComparer.current());
	}

	/**
	 * Current culture, with ignoreCase mapped to flag 1 in regionCompareIn.
	 */
	public static int regionCompareCase(String first, int firstOffset,
		String second, int secondOffset, int length, boolean ignoreCase) {
		return regionCompareIn(first, firstOffset, second, secondOffset, length,
			ignoreCase,
			CultureComparer.current());
	}

	/**
	 * Takes up to length characters from each offset, clipped at each string's end, and compares
	 * them ordinally. ("hello", 1, "help", 1, 3) compares "ell" with "elp" and returns 'l' - 'p' =
	 * -4.
	 */
	public static int regionCompareOrdinal(String a, int a_offset, String b,
		int c, int length) {
		if (a_offset > a.length() || c > b.length() ||
			a_offset < 0 || c < 0 || length < 0) {
			throw new ArgumentException();
		}
		String str1 = a.substring(a_offset, Math.min(a_offset + length,
			a.length()));
		String str2 = b.substring(c, Math.min(c + length, b.length()));

		return str1.compareTo(str2);
	}

	/**
	 * A zero length returns 0 before any other check, even for null strings. A null string orders
	 * before a non-null one. Offsets are then validated, and each region length is clipped to what
	 * remains: length 10 on "abc" at offset 1 gives 2. casensitivity true sends flag 1.
	 */
	public static int regionCompareIn(String a, int aoffset, String b,
		int boffset, int length,
		boolean casensitivity, CultureComparer comparer) {
		if (comparer == null) {
			throw new ArgumentNullException("");
		}

		if (length == 0) {
			return 0; //zero length always equal.
		}

		else if (a == null) {
			if (b == null) {
				return 0;
			}
			return -1;
		}

		else if (b == null) {
			return 1;
		}

		if (aoffset > a.length() || boffset > b.length() ||
			aoffset < 0 || boffset < 0 || length < 0) {
			throw new ArgumentException();
		}
		long cstyle = 0;
		int aLength = length;
		int bLength = length;

		if (casensitivity) {
			cstyle = 1;
		}

		if (length > a.length() - aoffset) {
			aLength = a.length() - aoffset;
		}
		if (length > b.length() - boffset) {
			bLength = b.length() - boffset;
		}

		return comparer.getCompareInfo().compareRegion(a, aoffset, aLength, b,
			boffset, bLength, cstyle);

	}

	/**
	 * Searches the window [startIndex - count + 1, startIndex] from its end. It cuts that window
	 * out and maps the hit back by adding its start. ("banana", 'a', 4, 3) searches "nan", finds 1
	 * and returns 3.
	 */
	public static int lastIndexOfChar(String target, char c, int startIndex,
		int count) {
		if (target == null) {
			throw new NullArgumentException();
		}

		if (target.length() == 0) {
			return -1;
		}

		if (startIndex >= 0 && startIndex < target.length()) {

			if (count < 0 || count > target.length()) {
				throw new ArgumentOutOfRangeException(
					"",
					ErrorMessages.getMessage(""));
			}

			if (startIndex - count + 1 < 0) {
				throw new ArgumentOutOfRangeException(
					ArgumentMessages.getMessage(""));
			}

			int count2 = (startIndex - count) + 1;
			String t = target.substring(count2, (startIndex + 1));
			int index = t.lastIndexOf(c, count - 1);

			if (index >= 0) {
				return index + count2;
			}
			else {
				return index;
			}
		}
		else {
			throw new ArgumentOutOfRangeException(
				ErrorMessages.getMessage(""),
				ArgumentMessages.getMessage(""));
		}
	}

	/**
	 * Searches the whole string from the last character back.
	 */
	public static int lastIndexOfCharEnd(String target, char c) {
		if (target == null) {
			throw new NullArgumentException();
		}

		if (target.length() == 0) {
			return -1;
		}

		return lastIndexOfChar(target, c, target.length() - 1, target.length());
	}

	/**
	 * True for the same reference, including two nulls, or when String.equals holds. A value that
	 * is not a String never equals the target.
	 */
	public static boolean equalsObject(String target, Object value) {
		boolean result = (target == value) ? true
			: (target == null || !target.equals(value)) ? false : true;
		return result;
	}

	/**
	 * Reference equality first, so two nulls are equal. A single null is unequal, and otherwise
	 * String.equals decides.
	 */
	public static boolean equalsNullable(String first, String second) {

		return (first == second) ? true
			: (first == null || !first.equals(second)) ? false : true;
	}

	/**
	 * Same reference, including two nulls, is true and a single null is false. Otherwise the
	 * strings are equal when compareMode returns 0 for the mode.
	 */
	public static boolean equalsMode(String first, String second,
		short stringComparer) {
		if (first != second) {
			if ((first != null) && (second != null)) {

				return compareMode(first, second, stringComparer) == 0;
			}
			return false;
		}
		return true;
	}

	/**
	 * Delegates to indexOfString, so an empty item is always contained.
	 */
	public static boolean contains(String target, String item) {
		if (target == null) {
			throw new NullArgumentException();
		}
		return indexOfString(target, item) != -1;
	}

	/**
	 * An empty item is found at 0 and an empty target returns -1. Otherwise the current-culture
	 * compare info searches the whole target, with flag 1073741824L.
	 */
	public static int indexOfString(String target, String item) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else if (item == null) {
			throw new ArgumentNullException("");
		}
		else {
			return item.length() == 0 ? 0
				: ((target.length() == 0) ? -1
				: CultureComparer.current().getCompareInfo().indexOfRange(
					target, item, 0, target.length(), 1073741824L));
		}
	}

	/**
	 * startIndex must lie within [0, length] and the window startIndex + count must fit. An empty
	 * item returns startIndex and a count of 0 returns -1. The only case the inner test rejects is
	 * startIndex 0 on an empty target.
	 */
	public static int indexOfStringRange(String target, String item,
		int startIndex, int count) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else if (item == null) {
			throw new ArgumentNullException("");
		}
		else if (startIndex >= 0 && startIndex <= target.length()) {
			if (count >= 0 && startIndex <= target.length() - count) {
				return item.length() == 0 ? startIndex
					: startIndex != 0 || target.length() != 0 ? (count == 0
						? -1 : CultureComparer.current().getCompareInfo().indexOfSimple(
						target,
						item,
						startIndex,
						count))
					: -1;
			}
			else {
				throw new ArgumentOutOfRangeException(
					"",
					ErrorMessages.getMessage(""));
			}
		}
		else {
			throw new ArgumentOutOfRangeException(
				ErrorMessages.getMessage(""),
				ArgumentMessages.getMessage(""));
		}
	}

	/**
	 * String.indexOf may find a hit past the window, so hits at or beyond startIndex + count are
	 * discarded. ("abcabc", 'c', 0, 2) finds 2 and returns -1.
	 */
	public static int indexOfCharRange(String target, char findChar,
		int startIndex, int count) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else if (startIndex >= 0 && startIndex <= target.length()) {
			if (count < 0) {
				throw new ArgumentOutOfRangeException("",
					ArgumentMessages.getMessage(""));
			}
			else if (startIndex > target.length() - count) {
				throw new ArgumentOutOfRangeException("",
					ErrorMessages.getMessage(""));
			}
			else if ((startIndex == 0 && target.length() == 0) ||
				startIndex == target.length() || count == 0) {
				return -1;
			}
			int num = target.indexOf(findChar, startIndex);
			return num >= startIndex + count ? -1 : (num);
		}

		else {
			throw new ArgumentOutOfRangeException(
				ArgumentMessages.getMessage(""),
					ErrorMessages.getMessage(""));
		}
	}

	/**
	 * Compares the two regions with compareRegion and returns that order, not a position. Each
	 * length is clipped to what remains after its offset.
	 */
	public static int indexOfWithComparer(String value, int valueOffset,
		String found, int foundOffset, int foundLength,
		CultureComparer comparer, long flags) {
		if (comparer == null) {
			throw new ArgumentNullException("");
		}
		else {
			int aLength = foundLength;
			int bLength = foundLength;
			if (foundLength > value.length() - valueOffset) {
				aLength = value.length() - valueOffset;
			}
			if (foundLength > found.length() - foundOffset) {
				bLength = found.length() - foundOffset;
			}
			return comparer.getCompareInfo().compareRegion(value, valueOffset,
				aLength, found, foundOffset, bLength, flags);
		}
	}

	/**
	 * Modes 0 and 1 use the current culture with flags 0 and 1. Modes 2 to 5 use the invariant
	 * culture with flags 0, 1, 1073741824L and 268435456L. Any other mode throws
	 * ArgumentException.
	 */
	public static int indexOfStringMode(String target, String item,
		int startIndex, int count, short stringComparer) {
		if (target == null) {
			throw new NullArgumentException();
		}
		switch (stringComparer) {
			case 0:
				return CultureComparer.current().getCompareInfo().indexOfRange(
					target, item, startIndex, count, 0L);
			case 1:
				return CultureComparer.current().getCompareInfo().indexOfRange(
					target, item, startIndex, count, 1L);
			case 2:
				return CultureComparer.invariant().getCompareInfo().indexOfRange(
					target, item, startIndex, count, 0L);
			case 3:
				return CultureComparer.invariant().getCompareInfo().indexOfRange(
					target, item, startIndex, count, 1L);
			case 4:
				return CultureComparer.invariant().getCompareInfo().indexOfRange(
					target, item, startIndex, count, 1073741824L);
			case 5:
				return CultureComparer.invariant().getCompareInfo().indexOfRange(
					target, item, startIndex, count, 268435456L);
			default:
				String message = format(ArgumentMessages.getMessage(""),
					stringComparer);
				throw new ArgumentException(message,
					ErrorMessages.getMessage(""));
		}
	}

	/**
	 * Searches forward from startIndex to the end through indexOfStringRange, so the first match
	 * at or after startIndex is returned.
	 */
	public static int lastIndexOfFromStart(String target, String item,
		int startIndex) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else {
			return indexOfStringRange(target, item, startIndex,
				target.length() - startIndex);

		}
	}

	/**
	 * Scans backward over count characters ending at startIndex, which must lie within [0, length
	 * - 1]. (startIndex - count + 1) may not be negative. ("a,b;c", [',', ';'], 4, 3) checks 'c'
	 * and then returns 3 for ';'.
	 */
	public static int lastIndexOfCharsFrom(String target,
		char[] anyOf, int startIndex, int count) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else if (anyOf == null) {
			throw new ArgumentNullException();
		}
		else if (target.length() == 0) {
			return -1;
		}
		else if (startIndex >= 0 && startIndex < target.length()) {
			if (count >= 0 && count <= target.length()) {
				if ((startIndex - count) + 1 < 0) {
					throw new ArgumentOutOfRangeException(
						ErrorMessages.getMessage(
							""));
				}
				else if (target.length() == 0) {
					return -1;
				}
				else {
					startIndex = startIndex > target.length() - 1 ? target.length() -
						1 : startIndex;
					int i = startIndex;
					while (i >= 0 && i > startIndex - count) {
						for (int f = 0; f < anyOf.length; f++) {
							char cmp = anyOf[f];
							if (target.charAt(i) == cmp) {
								return i;
							}
						}
						i--;
					}
					return -1;
				}
			}
			else {
				throw new ArgumentOutOfRangeException(
					"", ArgumentMessages.getMessage(""));
			}
		}
		else {
			throw new ArgumentOutOfRangeException(
				ArgumentMessages.getMessage(""),
				ErrorMessages.getMessage(""));
		}
	}

	/**
	 * Current-culture suffix test with options 0. Both arguments must be non-null.
	 */
	public static boolean endsWith(String target, String ending) {
		if (target == null) {
			throw new NullArgumentException();
		}
		if (ending == null) {
			throw new ArgumentNullException("");
		}
		return CultureComparer.current().getCompareInfo().endsWith(target,
			ending, 0L);
	}

	/**
	 * A null comparer falls back to the current culture, and ignoreCase maps to flag 1.
	 */
	public static boolean endsWithIn(String target, String ending,
		boolean ignoreCase, CultureComparer comparer) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else if (ending == null) {
			throw new ArgumentNullException("");
		}
		else {
			if (comparer == null) {
				comparer = CultureComparer.current();
			}
			return comparer.getCompareInfo().endsWith(
				target, ending, ignoreCase ? 1L : 0L);
		}
	}

	/**
	 * Modes 0 to 3 pair current or invariant culture with flag 0 or 1. Modes 4 and 5 use the
	 * current culture here, with flags 1073741824L and 268435456L. Any other mode throws.
	 */
	public static boolean endsWithMode(String target, String ending,
		short stringComparer) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else if (ending == null) {
			throw new ArgumentNullException("");
		}
		else {
			switch (stringComparer) {
				case 0:
					return CultureComparer.current().getCompareInfo().endsWith(
						target, ending, 0L);
				case 1:
					return CultureComparer.current().getCompareInfo().endsWith(
						target, ending, 1L);
				case 2:
					return CultureComparer.invariant().getCompareInfo().endsWith(
						target, ending, 0L);
				case 3:
					return CultureComparer.invariant().getCompareInfo().endsWith(
						target, ending, 1L);
				case 4:
					return CultureComparer.current().getCompareInfo().endsWith(
						target, ending, 1073741824L);
				case 5:
					return CultureComparer.current().getCompareInfo().endsWith(
						target, ending, 268435456L);
				default:
					throw new ArgumentException(
						format(
							ArgumentMessages.getMessage(""),
								Short.valueOf(stringComparer)), ErrorMessages.getMessage(
								""));
			}

		}
	}

	/**
	 * Keeps empty pieces (options 0) and caps the result at count pieces.
	 */
	public static String[] splitChars(String target, char[] delimiters,
		int count) {
		if (target == null) {
			throw new NullArgumentException();
		}
		return splitCharsMode(target, delimiters, count, 0);
	}

	/**
	 * Splits at string separators. At each position it takes the earliest match among the
	 * non-empty separators, using indexOfStringMode mode 4. On a tie, the earlier separator in the
	 * array wins, because only a strictly smaller position replaces the current choice. Options 1
	 * drops empty pieces, and count caps the result.
	 */
	public static String[] splitByStrings(String target, String[] separator,
		int count,
		int stringSplitOptions) {
		if (target == null) {
			throw new NullArgumentException();
		}
		if (count < 0) {
			throw new ArgumentOutOfRangeException("",
				ArgumentMessages.getMessage(
					""));
		}
		// Only 0 and 1 are valid options. count 0 gives an empty array and count 1 the whole
		// target, before any separator is looked at.
		if (stringSplitOptions != 0 && stringSplitOptions != 1) {
			throw new ArgumentException(concatAll(ErrorMessages.getMessage(
				""),
				Integer.valueOf(stringSplitOptions), ""));
		}
		else if (count <= 1) {
			return count == 0 ? new String[0] : new String[] { target };
		}
		boolean skipEmptyEntries = (stringSplitOptions & 1)
			!= 0;
		if (separator != null && separator.length != 0) {
			if (target.length() == 0 && skipEmptyEntries) {
				return new String[0];
			}
			List<String> list = new List<String>();
			int num = 0;
			int matches = 0;
			while (num < target.length()) {
				int index = -1;
				int val2_1 = Integer.MAX_VALUE;
				for (int index1 = 0; index1 < separator.length; ++index1) {
					String str = separator[index1];
					if (str == null || str.length() == 0) {
						continue;
					}
					int val1 = indexOfStringMode(target, str, num,
						target.length() - num, (short) 4);
					if (val1 >= 0 && val1 < val2_1) {
						index = index1;
						val2_1 = val1;
					}
				}
				if (index == -1) {
					break;
				}
				// An empty piece, from a match exactly at num, is skipped only when removing
				// empties. Once count - 1 pieces are stored, the loop stops and the rest becomes
				// the last piece.
				if (val2_1 != num || !skipEmptyEntries) {
					if (list.size() == count - 1) {
						break;
					}
					list.addItem(substringRange(target, num,
						val2_1 - num));
				}
				matches++;
				// Resumes just past the chosen separator, so overlapping matches are not reused.
				num = val2_1 + separator[index].length();
			}
			// With no match at all, the whole target is the single piece, even when it is empty.
			if (matches == 0) {
				return new String[] { target };
			}
			// The separators consumed the whole target and every piece was empty, so nothing
			// remains once empties are removed.
			if (skipEmptyEntries && matches != 0 && num == target.length()
				&& list.size() == 0) {
				return new String[0];
			}
			// The remainder is added unless empties are being removed and it is empty.
			if (!skipEmptyEntries || num != target.length()) {
				list.addItem(substringFrom(target, num));
			}
			return (String[]) list.toArray(new String[0]);
		}
		// A null or empty separator array falls back to the whitespace split in splitWorker.
		return splitWorker(target, null, count, skipEmptyEntries);
	}

	/**
	 * No limit on the number of pieces, and empty pieces are kept.
	 */
	public static String[] splitOnChars(String target, char ... delimiters) {
		if (target == null) {
			throw new NullArgumentException();
		}
		return splitCharsMode(target, delimiters, Integer.MAX_VALUE, 0);
	}

	/**
	 * limitChars is the split option: 0 keeps empty pieces and 1 drops them.
	 */
	public static String[] splitCharsOnlyOf(String target,
		char[] delimiters, short limitChars) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else {
			return splitCharsMode(target, delimiters, Integer.MAX_VALUE,
				limitChars);
		}
	}

	/**
	 * Checks run in order: null target, negative maxStrings, then options other than 0 or 1. An
	 * empty target with options 1 gives an empty array. maxStrings 0 gives an empty array and 1
	 * the whole target. Anything else goes to splitWorker.
	 */
	public static String[] splitCharsMode(String target,
		char[] delimiters, int maxStrings,
		int stringSplitOptions) {
		if (target == null) {
			throw new NullArgumentException();
		}
		if (maxStrings < 0) {
			throw new ArgumentOutOfRangeException("",
				ArgumentMessages.getMessage(
					""));
		}
		if (stringSplitOptions != 0 && stringSplitOptions != 1) {
			throw new ArgumentException(concatAll(ErrorMessages.getMessage(
				""),
				Integer.valueOf(stringSplitOptions), ""));
		}
		if ((target.length() == 0) &&
			(stringSplitOptions & 1) != 0) //remove empty
		{
			return new String[0];
		}

		if (maxStrings <= 1) {
			return (maxStrings == 0) ? new String[0]
				: new String[] {
				target
			};
		}

		return splitWorker(target, delimiters, maxStrings,
			stringSplitOptions != 0);
	}

	/**
	 * The null delimiter array makes splitWorker split on whitespace.
	 */
	public static String[] splitWhitespace(String value) {
		if (value == null) {
			throw new NullArgumentException();
		}
		else {
			return splitOnChars(value, (char[]) null);
		}
	}

	/**
	 * Splits at every occurrence and keeps empty pieces, so n separators give n + 1 pieces. "a,,b"
	 * gives ["a", "", "b"].
	 */
	public static String[] splitOnChar(String input, char findChar) {
		if (input == null) {
			throw new NullArgumentException();
		}
		int[] separatorIndexes = new int[input.length()];
		int count = 0;
		for (int i = 0; i < input.length(); i++) {
			if (input.charAt(i) == findChar) {
				separatorIndexes[count++] = i;
			}
		}

		String[] result = new String[count + 1];

		if (count == 0) {
			result[0] = input;
			return result;
		}

		int splitCounter = 0;
		int startIndex = 0;
		for (int f = 0; f < count; f++) {
			int endIndex = separatorIndexes[f];
			result[splitCounter++] = input.substring(startIndex, endIndex);
			startIndex = endIndex + 1;
		}
		result[splitCounter] = input.substring(startIndex, input.length());

		return result;
	}

	/**
	 * Scans the window [startIndex, startIndex + count) and returns the first index whose
	 * character appears in anyOf. A high surrogate inside the window that matches an anyOf entry
	 * counts only when the next anyOf entry equals the next target character. At the window's last
	 * position, or at anyOf's last entry, it matches alone.
	 */
	public static int indexOfCharsRange(String target, char[] anyOf,
		int startIndex, int count) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else if (anyOf == null) {
			throw new ArgumentNullException();
		}
		else if (startIndex >= 0 && startIndex <= target.length()) {
			if (count >= 0 && startIndex <= target.length() - count) {
				int end = startIndex + count;
				int num1 = end - 1;
				int num2 = anyOf.length - 1;
				for (int i = startIndex; i < end; i++) {
					char chan = target.charAt(i);
					for (int f = 0; f < anyOf.length; f++) {
						if (anyOf[f] == chan) {
							// a high surrogate matches only together with its pair
							if (i >= num1 || f >= num2
								|| !Character.isHighSurrogate(chan)) {
								return i;
							}
							// f + 1 and i + 1 are in range here because the test above ruled out
							// the last anyOf entry and the last window position.
							if (anyOf[f + 1] == target.charAt(i + 1)) {
								return i;
							}
						}
					}
				}
				return -1;
			}
			else {
				throw new ArgumentOutOfRangeException(
					"",
					ArgumentMessages.getMessage(""));
			}
		}
		else {
			throw new ArgumentOutOfRangeException();
		}
	}

	/**
	 * Forward search over the whole target with the mode's comparer and flag.
	 */
	public static int indexOfMode(String target, String item,
		short stringComparer) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else {
			return indexOfStringMode(target, item, 0, target.length(),
				stringComparer);
		}
	}

	/**
	 * A null string throws ArgumentNullException("str"). An index outside [0, length - 1] throws
	 * CharIndexException rather than a String exception.
	 */
	public static char charAtIndex(String target, int index) {
		if (target == null) {
			throw new ArgumentNullException("str");
		}
		else if (index >= 0 && index < target.length()) {
			return target.charAt(index);
		}
		else {
			throw new CharIndexException();
		}

	}

	/**
	 * Returns a new char array holding length characters from startIndex. The range must fit
	 * inside item.
	 */
	public static char[] newStringFromChars(String item, int startIndex,
		int length) {
		if (item == null) {
			throw new NullArgumentException();
		}
		else if (startIndex < 0) {
			throw new ArgumentOutOfRangeException(
				ArgumentMessages.getMessage(""),
				ErrorMessages.getMessage(""));
		}
		else if (length < 0) {
			throw new ArgumentOutOfRangeException("",
				ArgumentMessages.getMessage(
					""));
		}
		else if (startIndex > item.length() - length) {
			throw new ArgumentOutOfRangeException(ErrorMessages.getMessage(
				""),
				ArgumentMessages.getMessage(
					""));
		}
		else {
			char[] selection = new char[length];
			ArrayCopier.copy(ArrayCopier.asArray(item.toCharArray()),
				startIndex,
				ArrayCopier.asArray(selection), 0, length);
			return selection;
		}
	}

	/**
	 * The bytes array has one element, so the check arrayOffset + stringLength >= 1 lets only
	 * offset 0 and length 0 through. Those give an empty string.
	 */
	public static String byteToString(byte value, int arrayOffset,
		int stringLength) {

		byte[] bytes = {
			value
		};

		if (stringLength < 0) {
			throw new ArgumentOutOfRangeException("");
		}
		else if (arrayOffset < 0) {
			throw new ArgumentOutOfRangeException(
				ErrorMessages.getMessage(
					""));
		}
		else if (arrayOffset + stringLength >= bytes.length) {
			throw new ArgumentOutOfRangeException(
				ArgumentMessages.getMessage(""));
		}

		return new String(bytes, arrayOffset, stringLength);
	}

	/**
	 * Decodes the single byte with the platform default charset.
	 */
	public static String byteToStringValue(byte value) {
		return new String(new byte[] {
			value
			});
	}

	/**
	 * padEnd with spaces.
	 */
	public static String padEndSpaces(String value, int totalWidth) {
		if (value == null) {
			throw new NullArgumentException();
		}
		else {
			return padEnd(value, totalWidth, ' ');
		}
	}

	/**
	 * padStart with spaces.
	 */
	public static String padStartSpaces(String value, int totalWidth) {
		if (value == null) {
			throw new NullArgumentException();
		}
		else {
			return padStart(value, totalWidth, ' ');
		}
	}

	/**
	 * A width at or below the length returns the same instance. Otherwise padding is appended:
	 * ("ab", 5, '.') gives "ab...".
	 */
	public static String padEnd(String value, int totalWidth,
		char additionValue) {
		if (value == null) {
			throw new NullArgumentException();
		}
		else if (totalWidth < 0) {
			throw new ArgumentOutOfRangeException(
				ErrorMessages.getMessage(
					""), ArgumentMessages.getMessage(
					""));
		}
		else if (value == null) {
			return null;
		}
		else {

			int paddingRequired = totalWidth - value.length();
			return paddingRequired <= 0 ? value
				: value.concat(repeatCharChecked(paddingRequired,
				additionValue));

		}
	}

	/**
	 * The padding goes in front: ("7", 3, '0') gives "007". A width at or below the length returns
	 * the value itself.
	 */
	public static String padStart(String value, int totalWidth, char paddingChar) {
		if (value == null) {
			throw new NullArgumentException();
		}
		else if (totalWidth < 0) {
			throw new ArgumentOutOfRangeException(ArgumentMessages.getMessage(
				""),
				ErrorMessages.getMessage(""));
		}
		else if (value == null) {
			return null;
		}
		else {
			int padLen = totalWidth - value.length();
			if (padLen <= 0) {
				return value;
			}
			else {
				return repeatCharChecked(padLen, paddingChar).concat(value);
			}
		}
	}

	/**
	 * Builds a new String from the characters, so the result is a distinct instance equal to the
	 * input.
	 */
	public static String copyString(String value) {
		if (value == null) {
			throw new ArgumentNullException("str");
		}
		else {
			int length = value.length();
			return new String(value.toCharArray(), 0, length);

		}
	}

	/**
	 * Returns the same instance after the null check.
	 */
	public static String checkedToString(String value) {
		if (value == null) {
			throw new NullArgumentException();
		}
		return value;
	}

	/**
	 * index may range from 0 to the length. An empty value returns target unchanged, and an empty
	 * target returns value, where index can only be 0.
	 */
	public static String insertAt(String target, int index, String value) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else if (value == null) {
			throw new ArgumentNullException("");
		}
		else if (index < 0 || index > target.length()) {
			throw new ArgumentOutOfRangeException(
				ArgumentMessages.getMessage(
					""), ErrorMessages.getMessage(
					""));
		}
		else if (value.length() == 0) {
			return target;
		}
		else {
			return target.length() == 0 ? value : (new StringBuilder(
				target)).insert(index, value).toString();
		}
	}

	/**
	 * A negative count throws ArgumentOutOfRangeException here, unlike repeatCharChecked's
	 * IndexOutOfBoundsException.
	 */
	public static String repeatChar(char value, int count) {
		if (count < 0) {
			throw new ArgumentOutOfRangeException("");
		}
		if (count == 0) {
			return "";
		}
		else {
			char[] chArr = new char[count];

			for (int index = 0; index < count; ++index) {
				chArr[index] = value;
			}
			return new String(chArr);
		}
	}

	/**
	 * Modes 0 to 3 call regionCompareIn with the current or invariant culture and ignore-case
	 * false or true. Mode 4 clips and compares ordinally. Mode 5 is the unclipped ordinal
	 * ignore-case compare.
	 */
	public static int regionCompareMode(String stringA, int offsetA,
		String stringB, int offsetB, int length,
		short stringComparer) {
		switch (stringComparer) {
			case 0:
				return regionCompareIn(stringA, offsetA, stringB, offsetB,
					length, false,
					CultureComparer.current());
			case 1:
				return regionCompareIn(stringA, offsetA, stringB, offsetB,
					length, true,
					CultureComparer.current());
			case 2:
				return regionCompareIn(stringA, offsetA, stringB, offsetB,
					length, false,
					CultureComparer.invariant());
			case 3:
				return regionCompareIn(stringA, offsetA, stringB, offsetB,
					length, true,
					CultureComparer.invariant());
			case 4:
				return regionCompareOrdinal(stringA, offsetA, stringB, offsetB,
					length);
			case 5:
				return regionCompareIgnoreCase(stringA, offsetA, stringB,
					offsetB, length);
			default:
				String message = format(ErrorMessages.getMessage(""),
					stringComparer);
				throw new ArgumentException(
					message + ArgumentMessages.getMessage(
						"") + ErrorMessages.getMessage(
						""));
		}
	}

	/**
	 * Unlike regionCompareOrdinal, the regions are not clipped. An offset plus length past a
	 * string's end makes substring throw StringIndexOutOfBoundsException.
	 */
	private static int regionCompareIgnoreCase(String a,
		int aOffset, String b, int bOffset,
		int length) {
		if (aOffset > a.length() || bOffset > b.length() ||
			aOffset < 0 || bOffset < 0 || length < 0) {
			throw new ArgumentException();
		}
		String str1 = a.substring(aOffset, aOffset + length);
		String str2 = b.substring(bOffset, bOffset + length);

		return str1.compareToIgnoreCase(str2);
	}

	/**
	 * Compares the two whole strings with the comparer, with flag 1 for ignoreCase, and returns
	 * that order rather than a position.
	 */
	public static int indexOfInCulture(String target, String marker,
		boolean ignoreCase, CultureComparer comparer) {
		if (comparer == null) {
			throw new ArgumentNullException("");
		}
		else {
			return comparer.getCompareInfo().compare(target, marker,
				ignoreCase ? 1L : 0L);

		}
	}

	/**
	 * Searches back over the whole string, starting at its last index.
	 */
	public static int lastIndexOfString(String first, String second) {
		if (first == null) {
			throw new NullArgumentException();
		}
		else {
			return lastIndexOfStringRange(first, second, first.length() - 1,
				first.length());

		}
	}

	/**
	 * startIndex may be -1 through the length, and count may be 0 through the length, but the
	 * window may not start before 0. An empty item returns min(length - 1, startIndex), and count
	 * 0 returns -1. A startIndex equal to the length is moved to the last index before the culture
	 * search.
	 */
	public static int lastIndexOfStringRange(String target, String item,
		int startIndex, int count) {

		if (target == null) {
			throw new NullArgumentException();
		}
		else if (item == null) {
			throw new ArgumentNullException("");
		}
		else if (target.length() == 0) {
			return item.length() == 0 ? 0 : -1;
		}
		else if (startIndex >= -1 && startIndex <= target.length()) {
			if (count >= 0 && count <= target.length()) {
				if (startIndex - count + 1 < 0) {
					throw new ArgumentOutOfRangeException(
						ArgumentMessages.getMessage(""));
				}
				else if (item.length() == 0) {
					return Math.min(target.length() - 1, startIndex);
				}
				else if (startIndex == 0 && target.length() == 0) {
					return -1;
				}
				else if (target.length() == 0 && item.length() > 0) {
					return -1;
				}
				else if (count == 0) {
					return -1;
				}
				else {
					startIndex = (startIndex == target.length()) ? startIndex -
						1 : startIndex;
					return CultureComparer.current().getCompareInfo().
						lastIndexOf(target,
						item, startIndex, count);

				}
			}
			else {
				throw new ArgumentOutOfRangeException("",
					ErrorMessages.getMessage(""));
			}
		}
		else {
			throw new ArgumentOutOfRangeException(ErrorMessages.getMessage(
				""),
				ArgumentMessages.getMessage(""));
		}
	}

	/**
	 * The window ends at startingIndex and spans startingIndex + 1 characters. When startingIndex
	 * is the length, it spans startingIndex characters. ("abcabc", "bc", 3) passes count 4.
	 */
	public static int lastIndexOfFrom(String first, String second,
		int startingIndex) {
		if (first == null) {
			throw new NullArgumentException();
		}
		else {
			int num = startingIndex;
			if (startingIndex < first.length()) {
				++num;
			}
			return lastIndexOfStringRange(first, second, startingIndex, num);

		}
	}

	/**
	 * An empty first string returns 0 for an empty second string and -1 otherwise. Otherwise
	 * indexOfInRange searches back over the whole string with the mode.
	 */
	public static int lastIndexOfMode(String first, String second,
		short stringComparer) {
		if (first == null) {
			throw new NullArgumentException();
		}
		else if (first.length() == 0) {
			return second.length() == 0 ? 0 : -1;
		}
		else {
			return indexOfInRange(first, second, first.length() - 1,
				first.length(),
				stringComparer);

		}
	}

	/**
	 * Forward search from startingIndex to the end with the mode's comparer and flag.
	 */
	public static int indexOfFromMode2(String first, String second,
		int startingIndex, short stringComparer) {
		if (first == null) {
			throw new NullArgumentException();
		}
		else {
			return indexOfStringMode(first, second, startingIndex,
				first.length() - startingIndex,
				stringComparer);

		}
	}

	/**
	 * startIndex 0 returns the same instance without a range check. A startIndex equal to the
	 * length gives "".
	 */
	public static String substringFrom(String target, int startIndex) {
		if (target == null) {
			throw new NullArgumentException();
		}
		if (startIndex == 0) {
			return target;
		}
		else if (startIndex < 0 || startIndex > target.length()) {
			throw new ArgumentOutOfRangeException(
				ArgumentMessages.getMessage(""));
		}
		else {
			return target.substring(startIndex);
		}
	}

	/**
	 * Removes everything from index on, so the part before index is returned. ("hello", 2) gives
	 * "he". index must be below the length.
	 */
	public static String substringFromIndex(String target, int index) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else if (index < 0) {
			throw new ArgumentOutOfRangeException(ErrorMessages.getMessage(
				""),
				ArgumentMessages.getMessage(""));
		}
		else if (index >= target.length()) {
			throw new ArgumentOutOfRangeException(ErrorMessages.getMessage(
				""),
				ArgumentMessages.getMessage(
					""));
		}
		else {
			return removeRange(target, index, target.length() - index);
		}
	}

	/**
	 * A request for the whole string returns the same instance. Otherwise the range [startIndex,
	 * startIndex + length) must fit.
	 */
	public static String substringRange(String target, int startIndex,
		int length) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else if (length < 0) {
			throw new ArgumentOutOfRangeException("",
				ArgumentMessages.getMessage(
					""));
		}
		else if (startIndex < 0) {
			throw new ArgumentOutOfRangeException(ErrorMessages.getMessage(
				""),
				ArgumentMessages.getMessage(""));
		}
		else if (startIndex > target.length()) {
			throw new ArgumentOutOfRangeException(ErrorMessages.getMessage(
				""),
				ArgumentMessages.getMessage(
					""));
		}
		else if (startIndex > target.length() - length) {
			throw new ArgumentOutOfRangeException("",
				ErrorMessages.getMessage(
					""));
		}
		else {
			return startIndex == 0 && length == target.length() ? target
				: target.substring(startIndex, startIndex + length);

		}
	}

	/**
	 * No limit on the number of pieces. stringSplitOptions must be 0 or 1.
	 */
	public static String[] splitByArray(String target,
		String[] separator, int stringSplitOptions) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else {
			return splitByStrings(target, separator, Integer.MAX_VALUE,
				stringSplitOptions);

		}
	}

	/**
	 * Current-culture prefix test with options 0.
	 */
	public static boolean startsWith(String h, String n) {
		if (h == null) {
			throw new NullArgumentException();
		}

		else if (n == null) {
			throw new ArgumentNullException("");
		}
		else {
			return CultureComparer.current().getCompareInfo().startsWith(h, n,
				0L);
		}
	}

	/**
	 * A null culture falls back to the current one. n is not checked here, and ignoreCase maps to
	 * flag 1.
	 */
	public static boolean startsWithInCulture(String h, String n,
		boolean ignoreCase,
		CultureComparer culture) {
		if (h == null) {
			throw new NullArgumentException();
		}
		if (culture == null) {
			culture = CultureComparer.current();
		}
		return culture.getCompareInfo().startsWith(h, n, ignoreCase ? 1L : 0L);
	}

	/**
	 * Same mode table as endsWithMode: modes 4 and 5 use the current culture with flags
	 * 1073741824L and 268435456L.
	 */
	public static boolean startsWithMode(String target, String value,
		short stringComparison) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else if (value == null) {
			throw new ArgumentNullException("");
		}
		else {
			switch (stringComparison) {
				case 0:
					return CultureComparer.current().getCompareInfo().
						startsWith(target, value, 0L);
				case 1:
					return CultureComparer.current().getCompareInfo().
						startsWith(target, value, 1L);
				case 2:
					return CultureComparer.invariant().getCompareInfo().
						startsWith(target, value, 0L);
				case 3:
					return CultureComparer.invariant().getCompareInfo().
						startsWith(target, value, 1L);
				case 4:
					return CultureComparer.current().getCompareInfo().
						startsWith(target, value, 1073741824L);
				case 5:
					return CultureComparer.current().getCompareInfo().
						startsWith(target, value, 268435456L);

				default:
					String message = format(ArgumentMessages.getMessage(
						""),
						stringComparison);
					throw new ArgumentException(message,
						ErrorMessages.getMessage(
							""));
			}

		}
	}

	/**
	 * Passes a null builder so formatInto sizes a new one, then returns its text.
	 */
	public static String formatWith(FormatProvider provider,
		String format, Object ... args) {
		return formatInto(null, provider, format, args).toString();
	}

	/**
	 * The provider stays null, and formatInto replaces it with the default provider.
	 */
	public static String format(String format, Object ... args) {
		if (format == null) {
			throw new ArgumentNullException("");
		}
		else if (args == null) {
			throw new ArgumentNullException(ErrorMessages.getMessage(""));
		}
		else {
			FormatProvider util = null;
			return formatWith(util, format, args);
		}
	}

	/**
	 * Lowercases with the Locale that CultureComparer.getLocale derives from the comparer.
	 */
	public static String toLowerCaseIn(String first, CultureComparer second) {
		if (first == null) {
			throw new NullArgumentException();
		}
		else if (second == null) {
			throw new ArgumentNullException("");
		}
		else {
			return first.toLowerCase(CultureComparer.getLocale(second));
		}
	}

	/**
	 * Uses the locale of CultureComparer.invariant().
	 */
	public static String toLowerCaseInvariant(String first) {
		if (first == null) {
			throw new NullArgumentException();
		}
		else {
			return toLowerCaseIn(first, CultureComparer.invariant());
		}
	}

	public static String toUpperCaseIn(String first,
		CultureComparer second) {
		if (first == null) {
			throw new NullArgumentException();
		}
		else if (second == null) {
			throw new ArgumentNullException("");
		}
		else {
			return first.toUpperCase(CultureComparer.getLocale(second));
		}
	}

	/**
	 * Uses the locale of CultureComparer.invariant().
	 */
	public static String toUpperCaseInvariant(String first) {
		if (first == null) {
			throw new NullArgumentException();
		}
		else {
			return toUpperCaseIn(first, CultureComparer.invariant());
		}
	}

	/**
	 * Uses the locale of CultureComparer.current().
	 */
	public static String toLowerCase(String value) {
		if (value == null) {
			throw new NullArgumentException();
		}
		else {
			return toLowerCaseIn(value, CultureComparer.current());
		}
	}

	/**
	 * Uses the locale of CultureComparer.current().
	 */
	public static String toUpperCase(String value) {
		if (value == null) {
			throw new NullArgumentException();
		}
		else {
			return toUpperCaseIn(value, CultureComparer.current());
		}
	}

	/**
	 * A null value gives EMPTY only for startIndex 0 and length 0 with a non-null encoding.
	 * Otherwise it throws ArgumentNullException. A non-null value is wrapped in a one-byte array,
	 * so only startIndex 0 and length 0 pass the range check.
	 */
	public static String newStringFromByte(Byte value, int startIndex,
		int length, CodePage encoding) {
		if (length < 0) {
			throw new ArgumentOutOfRangeException("");
		}
		else if (startIndex < 0) {
			throw new ArgumentOutOfRangeException(
				ArgumentMessages.getMessage(""));
		}
		else if (value == null) {
			boolean isEmptyRequest = length <= 0 && startIndex <= 0;
			if (!isEmptyRequest) {
				throw new ArgumentNullException("");
			}
			else if (encoding == null) {
				throw new ArgumentNullException("");
			}
			else {
				return StringHelper.EMPTY;
			}
		}
		else {
			//check range
			byte[] bytes = {
				value
			};

			if (startIndex + length >= bytes.length) {
				throw new ArgumentOutOfRangeException(ErrorMessages.getMessage(
					""));
			}

			return new String(bytes, startIndex, length);
		}
	}

	/**
	 * Both ends use skipWhitespace, the backward scan stopping at start - 1. "   " gives start 3
	 * and end 3, so the result is "". An unchanged string comes back as the same instance.
	 */
	public static String trim(String value) {
		if (value == null) {
			throw new NullArgumentException();
		}
		else {
			int start = skipWhitespace(value, 0, value.length(), 1);
			int end = skipWhitespace(value, value.length() - 1, start - 1, -1) + 1;
			return (start == 0 && end == value.length()) ? value
				: value.substring(start, end);
		}
	}

	/**
	 * EMPTY_CHARS makes trimStartChars take its whitespace branch.
	 */
	public static String trimStart(String value) {
		if (value == null) {
			throw new NullArgumentException();
		}
		return trimStartChars(value, EMPTY_CHARS);
	}

	/**
	 * A null or empty chars array trims whitespace instead. The back scan stops at start, so a
	 * string made only of trim characters yields "". "--a-" with '-' gives "a".
	 */
	public static String trimChars(String orig, char ... chars) {
		if (orig == null) {
			throw new NullArgumentException();
		}

		else if (chars == null || chars.length == 0) {
			return trim(orig);
		}

		else if (orig.length() == 0) {
			return StringHelper.EMPTY;
		}
		else {
			int start = 0;
			int count = orig.length();

			for (int j = 0; j < count && containsChar(chars,
				orig.charAt(start)); j++) {
				start++;
			}

			while (start < count && containsChar(chars,
				orig.
					charAt(count - 1))) {
				count--;
			}

			if (start > 0 || count < orig.length()) {
				return orig.substring(start, count);
			}
			else {
				return orig;
			}
		}
	}

	/**
	 * Drops leading characters found in chars, or leading whitespace when chars is null or empty.
	 * The same instance is returned when nothing is removed.
	 */
	public static String trimStartChars(String orig, char ... chars) {
		if (orig == null) {
			throw new NullArgumentException();
		}
		else if (orig.length() == 0) {
			return StringHelper.EMPTY;
		}
		else {
			int start = 0;
			int count = orig.length();

			if (chars != null && chars.length != 0) {
				for (int j = start; j < count; j++) {
					if (!containsChar(chars, orig.charAt(start))) {
						break;
					}
					start++;
				}
			}
			else {
				start = skipWhitespace(orig, 0, orig.length(), 1);
			}
			return start > 0 ? orig.substring(start) : orig;
		}
	}

	/**
	 * Drops trailing characters found in chars, or trailing whitespace. All whitespace scans back
	 * to -1, so the count becomes 0 and the result is "".
	 */
	public static String trimEndChars(String orig, char ... chars) {
		if (orig == null) {
			throw new NullArgumentException();
		}
		else if (orig.length() == 0) {
			return StringHelper.EMPTY;
		}
		else {
			int start = 0;
			int count = orig.length();

			if (chars != null && chars.length != 0) {
				while (start < count && containsChar(chars, orig.charAt(count - 1))) {
					count--;
				}
			}
			else {
				count = skipWhitespace(orig, orig.length() - 1, -1, -1) + 1;
			}

			return count < orig.length() ? orig.substring(start, count) : orig;
		}
	}

	/**
	 * A null orig becomes "" before the int's decimal digits are appended.
	 */
	public static String appendInt(String orig, int value) {
		if (orig == null) {
			orig = "";
		}
		return new StringBuilder().insert(0, orig).append(value).toString();
	}

	/**
	 * A null orig becomes "".
	 */
	public static String concatChar(String orig, char value) {
		if (orig == null) {
			orig = "";
		}
		return new StringBuilder().insert(0, orig).append(value).toString();
	}

	/**
	 * Both nulls become "", so the text "null" never appears.
	 */
	public static String concatNullSafe(String orig, String value) {
		if (orig == null) {
			orig = "";
		}
		if (value == null) {
			value = "";
		}
		return new StringBuilder().insert(0, orig).append(value).toString();
	}

	/**
	 * A null orig becomes "". StringBuilder.append(Object) writes "null" for a null value.
	 */
	public static String concatObject(String orig, Object value) {
		if (orig == null) {
			orig = "";
		}

		return new StringBuilder().insert(0, orig).append(value).toString();
	}

	/**
	 * Joins count entries from startIndex. A null entry counts as empty and a null separator as
	 * "". (",", ["a", null, "c"], 0, 3) gives "a,,c". With count 0, the loop never runs and EMPTY
	 * is returned.
	 */
	public static String joinRange(String separator, String[] value,
		int startIndex, int count) {
		if (value == null) {
			throw new ArgumentNullException("");
		}
		if (startIndex < 0) {
			throw new ArgumentOutOfRangeException(ErrorMessages.getMessage(
				""),
				ArgumentMessages.getMessage(""));
		}

		if (count < 0) {
			throw new ArgumentOutOfRangeException("", ErrorMessages.getMessage(
				""));
		}
		if (startIndex > value.length - count) {
			throw new ArgumentOutOfRangeException(ArgumentMessages.getMessage(
				""),
				ErrorMessages.getMessage(""));
		}
		if (startIndex == value.length) {
			return StringHelper.EMPTY;
		}
		if (separator == null) {
			separator = StringHelper.EMPTY;
		}
		boolean flag = true;
		String pre = StringHelper.EMPTY;
		for (int i = startIndex; i < startIndex + count; i++) {
			String next = value[i] == null ? StringHelper.EMPTY : value[i];
			if (flag) {
				flag = false;
				pre = copyString(next);
			}
			else {
				pre = concatStrings(pre, separator, next);
			}
		}
		return pre;
	}

	/**
	 * The separator goes between every pair of entries, nulls included, and a null entry adds
	 * nothing. [null, "b"] with "," gives ",b".
	 */
	public static String joinWithSeparator(String separator, String[] args) {

		if (args == null) {
			throw new ArgumentNullException("");
		}

		if (separator == null) {
			separator = "";
		}

		StringBuilder sb = new StringBuilder();
		boolean firstActionPerformed = true;

		for (String o : args) {
			if (!firstActionPerformed) {
				sb.append(separator);
			}

			firstActionPerformed = false;
			if (o != null) {
				sb.append(o);
			}
		}

		return sb.toString();
	}

	/**
	 * Deletes [index, index + count). index + count may equal the length, and count 0 returns an
	 * equal string.
	 */
	public static String removeRange(String parent, int index, int count) {
		if (parent == null) {
			throw new NullArgumentException();
		}
		else if (index < 0) {
			throw new ArgumentOutOfRangeException(ErrorMessages.getMessage(
				""),
				ArgumentMessages.getMessage(""));
		}
		else if (count < 0) {
			throw new ArgumentOutOfRangeException("", ErrorMessages.getMessage(
				""));
		}
		else if (index > (parent.length() - count)) {
			throw new ArgumentOutOfRangeException("", ArgumentMessages.getMessage(
				""));
		}
		else {
			return (new StringBuilder(parent)).delete(index,
				index + count).toString();
		}
	}

	/**
	 * An empty old throws ArgumentException, while an empty target returns as is. A null value
	 * removes every occurrence. String.replace works left to right without overlap.
	 */
	public static String replace(String target, String old, String value) {
		if (target == null) {
			throw new NullArgumentException();
		}
		if (old == null) {
			throw new ArgumentNullException(ErrorMessages.getMessage(
				""));
		}
		if (old.length() == 0) {
			throw new ArgumentException(ArgumentMessages.getMessage(
				""));
		}
		else if (target.length() == 0) {
			return target;
		}
		else {
			if (value == null) {
				value = StringHelper.EMPTY;
			}

			return target.replace(old, value);
		}
	}

	/**
	 * Always throws NotSupportedException. The String return type only lets it stand where a value
	 * is expected.
	 */
	public static String throwUnsupported(String input) {
		throw new NotSupportedException();
	}

	/**
	 * Returns a new array through newStringFromChars over the whole string.
	 */
	public static char[] toCharArray(String target) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else {
			return newStringFromChars(target, 0, target.length());
		}
	}

	/**
	 * A null array gives EMPTY instead of throwing.
	 */
	public static String valueOfChars(char[] chars) {
		return chars == null ? StringHelper.EMPTY : new String(chars);
	}

	/**
	 * A null value gives EMPTY. Otherwise toString() is copied into a new String instance.
	 */
	public static String valueOfObject(Object obj) {
		String result = null;
		if (obj == null) {
			result = StringHelper.EMPTY;
		}
		else {
			if (obj.getClass() == byte.class) {
				result = valueOfObject((Byte) obj);
			}
			else {
				result = new String(obj.toString());
			}
		}
		return result;
	}

	/**
	 * Copies count characters into destination at destinationIndex. Both ranges are checked first,
	 * so String.getChars only sees valid bounds.
	 */
	public static void getCharsInto(String source, int sourceIndex,
		char[] destination, int destinationIndex,
		int count) {
		if (source == null) {
			throw new NullArgumentException();
		}
		else if (destination == null) {
			throw new ArgumentNullException("");
		}
		else if (sourceIndex < 0) {
			throw new ArgumentOutOfRangeException(
				ArgumentMessages.getMessage(""),
				ErrorMessages.getMessage(""));
		}
		else if (destinationIndex < 0) {
			throw new ArgumentOutOfRangeException(
				ArgumentMessages.getMessage(""),
				ErrorMessages.getMessage(""));
		}
		else if (count < 0) {
			throw new ArgumentOutOfRangeException("",
				ArgumentMessages.getMessage(
					""));
		}
		else if (sourceIndex > source.length() - count) {
			throw new ArgumentOutOfRangeException(
				ErrorMessages.getMessage(""),
				ArgumentMessages.getMessage(""));
		}
		else if (destinationIndex > destination.length - count) {
			throw new ArgumentOutOfRangeException(
				ErrorMessages.getMessage(""),
				ArgumentMessages.getMessage(""));
		}
		else {
			source.getChars(sourceIndex, sourceIndex + count, destination,
				destinationIndex);
		}
	}

	/**
	 * Checks run in order: nulls, then an empty target (0 for an empty item, else -1), then a mode
	 * outside 0 to 5. An empty item returns min(length - 1, startIndex). The window [startIndex -
	 * count + 1, startIndex] must start at or after 0 and count may not be negative. Mode 0 or 1
	 * uses the current culture, and modes 2 to 5 the invariant one.
	 */
	public static int indexOfInRange(String target, String item,
		int startIndex, int count, short stringComparision) {
		if (target == null) {
			throw new NullArgumentException();
		}
		else if (item == null) {
			throw new ArgumentNullException("");
		}
		else if (target.length() == 0) {
			return (item.length() == 0) ? 0 : -1;
		}
		else if (!(stringComparision >= 0 && stringComparision <= 5)) {
			throw new ArgumentException(
				ErrorMessages.getMessage(
					""));
		}
		else if (item.length() == 0) {
			return Math.min(target.length() - 1, startIndex);
		}
		else if (startIndex < 0 || startIndex > target.length()) {
			throw new ArgumentOutOfRangeException(
				ArgumentMessages.getMessage(
					""));
		}
		else if (!(count < 0 || startIndex < count - 1)) {
			switch (stringComparision) {
				case 0:
					return CultureComparer.current().getCompareInfo().
						lastIndexOfRange(target, item,
						startIndex, count, 0L);
				case 1:
					return CultureComparer.current().getCompareInfo().
						lastIndexOfRange(target, item,
						startIndex, count, 1L);
				case 2:
					return CultureComparer.invariant().getCompareInfo().
						lastIndexOfRange(target, item,
						startIndex, count, 0L);
				case 3:
					return CultureComparer.invariant().getCompareInfo().
						lastIndexOfRange(target, item,
						startIndex, count, 1L);
				case 4:
					return CultureComparer.invariant().getCompareInfo().
						lastIndexOfRange(target, item,
						startIndex, count, 1073741824L);
				case 5:
					return CultureComparer.invariant().getCompareInfo().
						lastIndexOfRange(target, item,
						startIndex, count, 268435456L);
				default:
					String message = format(ErrorMessages.getMessage(
						""),
						stringComparision);
					throw new ArgumentException(message,
						ArgumentMessages.getMessage(
							""));
			}
		}
		else {
			throw new ArgumentOutOfRangeException("");
		}
	}

	/**
	 * The long sum keeps index + count from overflowing. With index Integer.MAX_VALUE and count 1,
	 * the check throws instead of wrapping negative.
	 */
	public static String newStringFromCharsChecked(char[] characters,
		int index,
		int count) {
		if (count < 0) {
			throw new ArgumentOutOfRangeException("");
		}
		else if (index < 0) {
			throw new ArgumentOutOfRangeException(
				ErrorMessages.getMessage(""));
		}
		else if (characters == null) {
			throw new ArgumentNullException("");
		}
		else if (((long) index) + count > characters.length) {
			throw new ArgumentOutOfRangeException(ArgumentMessages.getMessage(
				""));
		}
		else {
			return new String(characters, index, count);
		}
	}

	/**
	 * Returns the canonical pooled instance from String.intern.
	 */
	public static String internString(String value) {
		if (value == null) {
			throw new ArgumentNullException("str");
		}
		else {
			return value.intern();
		}
	}

	/**
	 * Interns a copy, then returns the pooled instance when it equals the input and null
	 * otherwise.
	 */
	public static String internIfEqual(String value) {
		String interned;
		if (value == null) {
			throw new ArgumentNullException("str");
		}
		else {
			interned = new String(value).intern();
		}

		if (value != null && value.equals(interned)) {
			return interned;
		}

		return null;
	}

	/**
	 * Same as concatChar: a null orig becomes "".
	 */
	public static String appendChar(String orig, char value) {
		return concatChar(orig, value);
	}

	/** The strings joined; a null string counts as empty. */
	public static String concat(String ... args) {
		// A null array returns null and an empty array returns "", as in concatStrings.
		return concatStrings(args);
	}

	/** Whether the text holds the value, compared by code units. */
	public static boolean containsString(String target, String value) {
		if (target == null) {
			throw new NullArgumentException();
		}
		if (value == null) {
			throw new ArgumentNullException("value");
		}
		// Plain String.contains, unlike contains(), which searches through the current culture's
		// compare info.
		return target.contains(value);
	}

	/** The first index of the value in the text, compared by code units; -1 when it is absent. */
	public static int indexOf(String target, String value) {
		if (target == null) {
			throw new NullArgumentException();
		}
		if (value == null) {
			throw new ArgumentNullException("value");
		}
		// Plain String.indexOf, so an empty value is found at 0.
		return target.indexOf(value);
	}

	public static boolean equalsString(String first, String second) {
		// Reference equality first, then String.equals.
		return equalsNullable(first, second);
	}

	public static boolean isNullOrEmpty(String value) {
		// Same test as isEmpty.
		return value == null || value.length() == 0;
	}

	public static boolean hasValue(String value) {
		return !isNullOrEmpty(value);
	}

	/** The values joined by the separator; a null value counts as empty. */
	public static String join(String separator, String[] values) {
		// A null separator joins with nothing. Unlike joinWithSeparator, the error names "value".
		if (values == null) {
			throw new ArgumentNullException("value");
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0 && separator != null) {
				sb.append(separator);
			}
			if (values[i] != null) {
				sb.append(values[i]);
			}
		}
		return sb.toString();
	}

	/** The text without the count characters from startIndex on. */
	public static String remove(String target, int startIndex, int count) {
		if (target == null) {
			throw new NullArgumentException();
		}
		// The removed range must fit inside the text. ("hello", 1, 3) gives "ho".
		if (startIndex < 0 || count < 0 || startIndex > target.length() - count) {
			throw new ArgumentOutOfRangeException(startIndex < 0 ? "startIndex" : "count");
		}
		return target.substring(0, startIndex) + target.substring(startIndex + count);
	}

	/** Splits at any of the separators; options 1 drops empty parts. */
	public static String[] splitMode(String target, char[] separators, short options) {
		// Null target, bad options and the whitespace fallback follow splitCharsMode.
		return splitCharsMode(target, separators, Integer.MAX_VALUE, options);
	}

	/** The text repeated the given number of times. */
	public static String repeat(String text, int count) {
		// Uses String.repeat: a count of 0 gives "", and a negative count throws
		// IllegalArgumentException.
		return text.repeat(count);
	}
}
