/*
 * Parses text into a 32-bit int, passing the result, the cursor position, found-flags and the
 * error back through one-element arrays. parseIntCore handles optional surrounding whitespace, one
 * sign and decimal digits with the default FormatSettings. parseNumberFull handles a bit set of
 * style flags (whitespace, signs, parentheses, decimal point, group separators, exponent,
 * currency, hex) with settings from an optional FormatProvider. Both take noThrow: when it is
 * false they store an exception in lastError[0] for the public wrappers to throw, and when it is
 * true they only return false. The consume and skip helpers advance a shared index array and
 * report matches through boolean arrays.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class Int32Parser
{
	/**
	 * Flag bits as parseNumberFull reads them: 1 leading white, 2 trailing white, 4 leading sign,
	 * 8 trailing sign, 16 parentheses, 32 decimal point, 64 group separators, 128 exponent, 256
	 * currency, 512 hex. Returns false for a set it does not accept, storing an ArgumentException
	 * unless noThrow.
	 */
	public static boolean validateFlags(int flags, boolean noThrow, RuntimeException[] lastError)
	{
		// the hex flag may only be combined with the leading and trailing white space flags
		if ((flags & 512) != 0) {
			// Clears the hex bit and the two whitespace bits, and anything left over is refused.
			// For example 515 (512|1|2) passes, while 516 (512|4) leaves 4 and fails.
			int remaining = flags;
			remaining = (remaining ^ 512);
			if ((remaining & 1) != 0) {
				remaining = (remaining ^ 1);
			}
			if ((remaining & 2) != 0) {
				remaining = (remaining ^ 2);
			}
			if (remaining != 0) {
				if (!noThrow) {
					lastError[0] = (new ArgumentException(StringUtil.concat(MessageText.unscrambleText(""), ErrorText.unscrambleText(""), MessageText.unscrambleText(""))));
				}
				return false;
			}
		}
		else if (flags > 511) {
			// Without hex, any value above 511 has a bit set beyond the known ones and is
			// rejected.
			if (!noThrow) {
				lastError[0] = (new ArgumentException(ErrorText.unscrambleText("")));
			}
			return false;
		}
		return true;
	}

	/**
	 * Throwing form of parseIntCore: the error it stores is rethrown here, so callers get the
	 * exception instead of a false result.
	 */
	public static int parseInt(String input)
	{
		RuntimeException error = null;
		int result[] = { 0 };
		RuntimeException[] errorAry = { error };
		if (!parseIntCore(input, false, result, errorAry)) {
			throw errorAry[0];
		}
		return result[0];
	}

	/**
	 * Shared error for empty, blank or malformed input; the format failures in this class build
	 * their error through here.
	 */
	public static FontException emptyInputError()
	{
		return (new ParseFormatException(MessageText.unscrambleText("")));
	}

	/**
	 * Matches the currency symbol from FormatSettings at index[0]. On a match it sets expFound[0]
	 * and moves index past the symbol; otherwise it leaves both unchanged. The length check keeps
	 * the substring inside num.
	 */
	public static void consumeExponent(int[] index, String num, FormatSettings formatInfo, boolean[] expFound)
	{
		if (index[0] + formatInfo.getCurrencySymbol().length() <= num.length()) {
			if (StringUtil.equalsNullable(StringUtil.substringRange(num, index[0], formatInfo.getCurrencySymbol().length()), formatInfo.getCurrencySymbol())) {
				expFound[0] = true;
				index[0] += formatInfo.getCurrencySymbol().length();
			}
		}
	}

	/**
	 * Advances index[0] past literal only when num holds it exactly at that position, and returns
	 * whether it did, so callers can try several separators in turn with ||.
	 */
	public static boolean consumeLiteral(int[] index, String num, String literal)
	{
		if (index[0] + literal.length() <= num.length() && StringUtil.equalsNullable(StringUtil.substringRange(num, index[0], literal.length()), literal)) {
			index[0] += literal.length();
			return true;
		}
		return false;
	}

	/**
	 * Parses optional whitespace, one positive or negative sign and decimal digits using the
	 * default FormatSettings; anything after the digits must be whitespace or NUL. lastError[0] is
	 * cleared on entry, and result[0] stays 0 unless parsing succeeds.
	 */
	public static boolean parseIntCore(String input, boolean noThrow, int[] result, RuntimeException[] lastError)
	{
		int digitsFound = 0;
		int value = 0;
		int sign = 1;
		boolean success = true;
		result[0] = 0;
		lastError[0] = null;
		FormatSettings formatInfo = FormatSettings.getInstance(null);
		if (input == null) {
			if (!noThrow) {
				lastError[0] = (new ArgumentNullException(""));
			}
			success = false;
			return success;
		}
		int length = input.length();
		int index = 0;
		// Skips leading whitespace; if nothing else remains the input counts as empty, so "   "
		// fails the same way as "".
		while (true) {
			if (index < length) {
				if (CharClassifier.isWhiteSpace(input.charAt(index))) {
					index++;
				}
				else {
					break;
				}
			}
			else {
				break;
			}
		}
		if (index == length) {
			if (!noThrow) {
				lastError[0] = emptyInputError();
			}
			success = false;
			return success;
		}
		// The positive sign is tested first and at most one sign is consumed, so in "+-5" the '-'
		// reaches the digit loop and fails through checkTrailingChars.
		if (StringUtil.regionCompare(input, index, formatInfo.getPositiveSign(), 0, formatInfo.getPositiveSign().length()) == 0) {
			index += formatInfo.getPositiveSign().length();
		}
		else if (StringUtil.regionCompare(input, index, formatInfo.getNegativeSign(), 0, formatInfo.getNegativeSign().length()) == 0) {
			sign = -1;
			index += formatInfo.getNegativeSign().length();
		}
		while (index < length) {
			char ch = input.charAt(index);
			if (ch == 0) {
				// everything after a NUL character is ignored
				index = length;
				break;
			}
			else if (ch < '0' || ch > '9') {
				// A non-digit is accepted only if it and every later character are whitespace or
				// NUL; the loop then keeps stepping over them, so "12  " parses while "12 3" fails
				// at the space.
				if (!checkTrailingChars(noThrow, input, index, lastError)) {
					success = false;
					break;
				}
			}
			else {
				int digit = ch - 48;
				// value holds the positive magnitude. Above 214748364 any further digit must leave
				// the int range, since 214748365*10 already passes 2147483647.
				if ((long)value > 214748364L) {
					if (!noThrow) {
						lastError[0] = (new OverflowException(ErrorText.unscrambleText("")));
					}
					success = false;
					break;
				}
				else if (value != 214748364) {
					value = (int)((long)value * 10L + (long)digit);
					digitsFound = 1;
				}
				else if (((long)digit & 4294967295L) <= 7L || sign == -1 && ((long)digit & 4294967295L) <= 8L) {
					// last digit that still fits: only trailing characters may follow
					if (sign == -1) {
						// At exactly 214748364 the last digit may be at most 7, or 8 when
						// negative. The negative value is built directly because +2147483648 has
						// no int: -2147483640 - 8 = -2147483648. Returning below skips the final
						// sign step.
						value = (int)((long)(value * sign * 10) - ((long)digit & 4294967295L));
					}
					else {
						value = (int)((long)value * 10L + ((long)digit & 4294967295L));
					}
					// This is the tenth digit, so any further digit would overflow; only
					// whitespace or NUL may follow, and anything else is reported as overflow.
					if (checkTrailingChars(noThrow, input, index + 1, lastError)) {
						result[0] = value;
						return true;
					}
					else {
						if (!noThrow) {
							lastError[0] = (new OverflowException(ErrorText.unscrambleText("")));
						}
						success = false;
						break;
					}
				}
				else {
					// Last digit too large for the range, as in "2147483648" or "-2147483649".
					if (!noThrow) {
						lastError[0] = (new OverflowException(MessageText.unscrambleText("")));
					}
					success = false;
					break;
				}
			}
			index++;
		}
		if (success) {
			// A sign with no digits, such as "-" or "+  ", is a format error rather than zero.
			if (digitsFound == 0) {
				if (!noThrow) {
					lastError[0] = emptyInputError();
				}
				success = false;
			}
			else if (sign == -1) {
				// Results that did not reach the tenth-digit branch get their sign applied only
				// here.
				result[0] = value * sign;
			}
			else {
				result[0] = value;
			}
		}
		return success;
	}

	/**
	 * Reads a signed exponent starting from the position its search finds after index[0]. Returns
	 * false only when that search finds nothing. Every other case returns true: a failure shows as
	 * a non-null lastError[0], and a success sets value[0] and moves index[0].
	 */
	public static boolean parseNegativeLong(int[] index, String input, int[] value, boolean noThrow, RuntimeException[] lastError)
	{
		int position = 0;
		long accumulated = 0L;
		value[0] = 0;
		position = StringUtil.indexOfAnyCharsFrom(input, new char[] { }, index[0]);
		if (position < 0) {
			lastError[0] = null;
			return false;
		}
		position++;
		if (position == input.length()) {
			lastError[0] = (noThrow ? null : emptyInputError());
			return true;
		}
		// A minus after the marker is reported as overflow rather than parsed; a plus is skipped
		// but must be followed by something.
		if (input.charAt(position) == '-') {
			lastError[0] = (noThrow ? null : (new OverflowException(MessageText.unscrambleText(""))));
			return true;
		}
		if (input.charAt(position) == '+') {
			position++;
			if (position == input.length()) {
				lastError[0] = (noThrow ? null : emptyInputError());
				return true;
			}
		}
		// the value is accumulated as a negative number and negated at the end
		while (position < input.length()) {
			if (!CharClassifier.isDigit(input.charAt(position))) {
				lastError[0] = (noThrow ? null : emptyInputError());
				return true;
			}
			// The exponent is built as a negative number with exact BigInteger steps, e.g. "12"
			// gives -1, then -12, negated to 12 below. Each step is range-checked so the long
			// cannot wrap.
			BigInteger next = BigInteger.valueOf(accumulated * 10L).subtract(BigInteger.valueOf((long)(input.charAt(position) - 48)));
			if (next.compareTo(BigInteger.valueOf(-2147483648L)) < 0 || next.compareTo(BigInteger.valueOf((long)Integer.MAX_VALUE)) > 0) {
				lastError[0] = (noThrow ? null : (new OverflowException(ErrorText.unscrambleText(""))));
				return true;
			}
			position++;
			accumulated = next.longValue();
		}
		accumulated = -accumulated;
		lastError[0] = null;
		value[0] = (int)accumulated;
		// index[0] moves only on success, and then it points at the end of input, since any
		// non-digit returns earlier.
		index[0] = position;
		return true;
	}

	/**
	 * Decimal digit check, widened to A-F and a-f when hex is allowed.
	 */
	public static boolean isDigitOrHex(char ch, boolean allowHex) {
		if (allowHex) {
			if (!CharClassifier.isDigit(ch) && (ch < 'A' || ch > 'F') && (ch < 'a' || ch > 'f')) {
				return false;
			}
			return true;
		}
		return CharClassifier.isDigit(ch);
	}

	/**
	 * Non-throwing form of parseNumberFull; the two negations cancel, so parsed is the core
	 * result. On failure result[0] is forced back to 0.
	 */
	public static boolean tryParseWithOptions(String input, int flags, FormatProvider options, int[] result)
	{
		RuntimeException[] lastError = { null };
		boolean parsed = !parseNumberFull(input, flags, options, true, result, lastError);
		parsed = !parsed;
		if (!parsed) {
			result[0] = 0;
			return false;
		}
		return true;
	}

	/**
	 * Moves index[0] past whitespace (cursor is the same array). Returns false only when
	 * throwIfEnd is set and the input ends there, and then stores the empty-input error unless
	 * noThrow. Callers pass false where reaching the end is allowed.
	 */
	public static boolean skipWhitespace(int[] index, String input, boolean throwIfEnd, boolean noThrow, RuntimeException[] lastError)
	{
		int[] cursor = index;
		boolean result = false;
		while (index[0] < input.length() && CharClassifier.isWhiteSpace(input.charAt(index[0]))) {
			cursor = index;
			cursor[0]++;
		}
		if (throwIfEnd && index[0] >= input.length()) {
			if (!noThrow) {
				lastError[0] = emptyInputError();
			}
			result = false;
		}
		else {
			result = true;
		}
		return result;
	}

	public static int parseWithFlags(String input, int flags)
	{
		// A null provider makes parseNumberFull use the default FormatSettings.
		return parseWithFlagsAndOptions(input, flags, null);
	}

	/**
	 * Throwing form of parseNumberFull, rethrowing the error it stores.
	 */
	public static int parseWithFlagsAndOptions(String input, int flags, FormatProvider options)
	{
		RuntimeException error = null;
		int result[] = { 0 };
		RuntimeException[] errorAry = { error };
		if (!parseNumberFull(input, flags, options, false, result, errorAry)) {
			throw errorAry[0];
		}
		return result[0];
	}

	/**
	 * Tries the negative sign before the positive one and consumes at most one. signFound and
	 * isNeg are written only on a match, so the caller's values survive when neither sign matches.
	 */
	public static void consumeSign(int[] index, String num, FormatSettings formatInfo, boolean[] signFound, boolean[] isNeg)
	{
		if (index[0] + formatInfo.getNegativeSign().length() <= num.length()) {
			if (StringUtil.indexOfStringRange(num, formatInfo.getNegativeSign(), index[0], formatInfo.getNegativeSign().length()) == index[0]) {
				isNeg[0] = true;
				signFound[0] = true;
				index[0] += formatInfo.getNegativeSign().length();
				return;
			}
		}
		if (index[0] + formatInfo.getPositiveSign().length() <= num.length()) {
			if (StringUtil.indexOfStringRange(num, formatInfo.getPositiveSign(), index[0], formatInfo.getPositiveSign().length()) == index[0]) {
				isNeg[0] = false;
				index[0] += formatInfo.getPositiveSign().length();
				signFound[0] = true;
			}
		}
	}

	/**
	 * Walks the input in a fixed order: leading whitespace, '(', leading sign and currency in
	 * either order, digits with separators, exponent, trailing sign and currency, trailing
	 * whitespace, ')', then the end of input. Each optional part is tried only when its flag is
	 * set.
	 */
	public static boolean parseNumberFull(String input, int flags, FormatProvider options, boolean noThrow,
			int[] outValue, RuntimeException[] lastError)
	{
		outValue[0] = 0;
		lastError[0] = null;
		if (input == null) {
			if (!noThrow) {
				lastError[0] = (new ArgumentNullException(""));
			}
			return false;
		}
		if (input.length() == 0) {
			if (!noThrow) {
				lastError[0] = emptyInputError();
			}
			return false;
		}
		// Falls back to the default settings when there is no provider or it yields none.
		FormatSettings formatInfo = null;
		if (options != null) {
			formatInfo = FormatSettings.getInstance(options);
		}
		if (formatInfo == null) {
			formatInfo = FormatSettings.getInstance(null);
		}
		if (!validateFlags(flags, noThrow, lastError)) {
			return false;
		}
		boolean allowCurrency = (flags & 256) != 0;
		boolean allowHex = (flags & 512) != 0;
		boolean allowThousands = (flags & 64) != 0;
		boolean allowDecimal = (flags & 32) != 0;
		boolean allowParentheses = (flags & 16) != 0;
		boolean allowTrailingSign = (flags & 8) != 0;
		boolean allowLeadingSign = (flags & 4) != 0;
		boolean allowTrailingWhite = (flags & 2) != 0;
		boolean allowLeadingWhite = (flags & 1) != 0;
		boolean allowExponent = (flags & 128) != 0;
		int[] cursor = { 0 };
		// cursor serves as the shared index for every helper: index is copied in before each call
		// and read back after it.
		boolean failed = allowLeadingWhite && !skipWhitespace(cursor, input, true, noThrow, lastError);
		int index = cursor[0];
		if (failed) {
			return false;
		}
		int parenCount = 0;
		boolean isNegative = false;
		boolean signFound = false;
		boolean currencyFound = false;
		// An opening parenthesis means negative and counts as the sign, so no leading or trailing
		// sign is looked for afterwards.
		if (allowParentheses && input.charAt(index) == '(') {
			parenCount++;
			index++;
			signFound = true;
			isNegative = true;
			cursor[0] = index;
			failed = allowLeadingWhite && !skipWhitespace(cursor, input, true, noThrow, lastError);
			index = cursor[0];
			if (failed) {
				return false;
			}
			// Needed when leading whitespace is not allowed, because skipWhitespace then never
			// checked for the end.
			if (index >= input.length()) {
				if (!noThrow) {
					lastError[0] = emptyInputError();
				}
				return false;
			}
			// A sign directly inside the parenthesis, as in "(-5)" or "(+5)", is rejected.
			if (StringUtil.equalsNullable(StringUtil.substringRange(input, index, formatInfo.getNegativeSign().length()), formatInfo.getNegativeSign())) {
				if (!noThrow) {
					lastError[0] = emptyInputError();
				}
				return false;
			}
			if (StringUtil.equalsNullable(StringUtil.substringRange(input, index, formatInfo.getPositiveSign().length()), formatInfo.getPositiveSign())) {
				if (!noThrow) {
					lastError[0] = emptyInputError();
				}
				return false;
			}
		}
		if (allowLeadingSign && !signFound) {
			cursor[0] = index;
			boolean[] signHolder = { signFound };
			boolean[] negativeHolder = { isNegative };
			consumeSign(cursor, input, formatInfo, signHolder, negativeHolder);
			index = cursor[0];
			signFound = signHolder[0];
			isNegative = negativeHolder[0];
			if (signFound) {
				int afterSign = index;
				cursor[0] = index;
				failed = allowLeadingWhite && !skipWhitespace(cursor, input, true, noThrow, lastError);
				index = cursor[0];
				if (failed) {
					return false;
				}
				// Whitespace after a negative sign is refused, so "- 5" fails, while "+ 5" passes
				// when leading whitespace is allowed.
				if (isNegative && index > afterSign) {
					if (!noThrow) {
						lastError[0] = emptyInputError();
					}
					return false;
				}
				// The currency symbol may follow the leading sign, with optional whitespace after
				// the symbol.
				if (allowCurrency) {
					cursor[0] = index;
					boolean[] currencyHolder = { currencyFound };
					consumeExponent(cursor, input, formatInfo, currencyHolder);
					index = cursor[0];
					currencyFound = currencyHolder[0];
					cursor[0] = index;
					failed = currencyFound && allowLeadingWhite && !skipWhitespace(cursor, input, true, noThrow, lastError);
					index = cursor[0];
					if (failed) {
						return false;
					}
				}
			}
		}
		// Covers the symbol coming before the sign: the currency symbol first, then an optional
		// leading sign after it.
		if (allowCurrency && !currencyFound) {
			cursor[0] = index;
			boolean[] currencyHolder = { currencyFound };
			consumeExponent(cursor, input, formatInfo, currencyHolder);
			index = cursor[0];
			currencyFound = currencyHolder[0];
			if (currencyFound) {
				cursor[0] = index;
				failed = allowLeadingWhite && !skipWhitespace(cursor, input, true, noThrow, lastError);
				index = cursor[0];
				if (failed) {
					return false;
				}
				if (currencyFound && !signFound && allowLeadingSign) {
					cursor[0] = index;
					boolean[] signHolder = { signFound };
					boolean[] negativeHolder = { isNegative };
					consumeSign(cursor, input, formatInfo, signHolder, negativeHolder);
					index = cursor[0];
					signFound = signHolder[0];
					isNegative = negativeHolder[0];
					failed = signFound && allowLeadingWhite && !skipWhitespace(cursor, input, true, noThrow, lastError);
					index = cursor[0];
					if (failed) {
						return false;
					}
				}
			}
		}
		// decimal digits are accumulated as a negative number, hex digits as an unsigned one
		int value = 0;
		int digitCount = 0;
		boolean decimalFound = false;
		int exponent = 0;
		int next;
		// At least one character must remain for the digit loop.
		if (index >= input.length()) {
			if (!noThrow) {
				lastError[0] = emptyInputError();
			}
			return false;
		}
		// Each pass consumes one digit, a group separator, the first decimal separator or a
		// currency symbol. Any other character ends the loop with index on it, for the trailing
		// checks to handle. Group separators are accepted anywhere among the digits.
		do {
			if (!isDigitOrHex(input.charAt(index), allowHex)) {
				cursor[0] = index;
				boolean matched = allowThousands && (consumeLiteral(cursor, input, formatInfo.getNumberGroupSeparator()) || consumeLiteral(cursor, input, formatInfo.getCurrencyGroupSeparator()));
				index = cursor[0];
				if (matched) {
					next = index;
				}
				else {
					cursor[0] = index;
					matched = !decimalFound && allowDecimal && (consumeLiteral(cursor, input, formatInfo.getNumberDecimalSeparator()) || consumeLiteral(cursor, input, formatInfo.getCurrencyDecimalSeparator()));
					index = cursor[0];
					if (matched) {
						decimalFound = true;
						next = index;
					}
					else {
						if (!allowCurrency) {
							break;
						}
						cursor[0] = index;
						matched = allowCurrency && consumeLiteral(cursor, input, formatInfo.getCurrencySymbol());
						index = cursor[0];
						if (!matched) {
							break;
						}
						next = index;
					}
				}
			}
			else {
				if (allowHex) {
					digitCount++;
					char ch = input.charAt(index++);
					int digitValue;
					if (CharClassifier.isDigit(ch)) {
						digitValue = ch - '0';
					}
					else if (CharClassifier.isLower(ch)) {
						digitValue = ch - 'a' + 10;
					}
					else {
						digitValue = ch - 'A' + 10;
					}
					long previous = value;
					if (noThrow) {
						// The hex value is treated as unsigned: a set top nibble means another
						// shift by 4 would drop bits, so 8 hex digits is the limit and "FFFFFFFF"
						// gives -1 as an int.
						if ((previous & 0xffffffffL & 0xf0000000L) != 0L) {
							return false;
						}
						value = (int)((previous & 0xffffffffL) * 16L + ((long)digitValue & 0xffffffffL));
					}
					else if ((previous & 0xffffffffL & 0xf0000000L) != 0L) {
						lastError[0] = (new OverflowException(MessageText.unscrambleText("")));
						return false;
					}
					else {
						value = (int)(((previous & 0xffffffffL) * 16L + ((long)digitValue & 0xffffffffL)) & 0xffffffffL);
					}
				}
				else if (decimalFound) {
					// Digits after the decimal separator only count. A non-zero one would leave a
					// fraction and is reported as overflow, so "12.00" parses and "12.5" fails.
					digitCount++;
					// only zeros may follow the decimal separator
					if (input.charAt(index++) != '0') {
						if (!noThrow) {
							lastError[0] = (new OverflowException(ErrorText.unscrambleText("")));
						}
						return false;
					}
				}
				else {
					digitCount++;
					// Decimal digits build a negative value so that -2147483648 fits: "123" goes
					// 0, -1, -12, -123. BigInteger makes the range test exact before narrowing.
					BigInteger product = BigInteger.valueOf(value).multiply(BigInteger.valueOf(10L));
					int digit = input.charAt(index) - 48;
					index++;
					BigInteger candidate = product.subtract(BigInteger.valueOf((long)digit));
					if (candidate.compareTo(BigInteger.valueOf((long)Integer.MAX_VALUE)) > 0 ||
						candidate.compareTo(BigInteger.valueOf(-2147483648L)) < 0) {
						if (!noThrow) {
							lastError[0] = (new OverflowException(MessageText.unscrambleText("")));
						}
						return false;
					}
					value = candidate.intValue();
				}
				next = index;
			}
		} while (next < input.length());
		// Separators or currency with no digit at all are a format error.
		if (digitCount == 0) {
			if (!noThrow) {
				lastError[0] = emptyInputError();
			}
			return false;
		}
		if (allowExponent) {
			cursor[0] = index;
			int[] exponentHolder = { exponent };
			// Treated as a failure only when parseNegativeLong handled the text and also left an
			// error.
			boolean exponentFailed = parseNegativeLong(cursor, input, exponentHolder, noThrow, lastError) && lastError[0] != null;
			index = cursor[0];
			exponent = exponentHolder[0];
			if (exponentFailed) {
				return false;
			}
		}
		// A trailing sign is looked for only when no leading sign or parenthesis has set
		// signFound.
		if (allowTrailingSign && !signFound) {
			cursor[0] = index;
			boolean[] signHolder = { signFound };
			boolean[] negativeHolder = { isNegative };
			consumeSign(cursor, input, formatInfo, signHolder, negativeHolder);
			index = cursor[0];
			signFound = signHolder[0];
			isNegative = negativeHolder[0];
			if (signFound && index < input.length()) {
				cursor[0] = index;
				failed = allowTrailingWhite && !skipWhitespace(cursor, input, true, noThrow, lastError);
				index = cursor[0];
				if (failed) {
					return false;
				}
			}
		}
		if (allowCurrency && !currencyFound) {
			cursor[0] = index;
			// Trailing whitespace may sit between the number and a trailing currency symbol;
			// throwIfEnd is false because reaching the end is allowed here.
			failed = allowTrailingWhite && index < input.length() && !skipWhitespace(cursor, input, false, noThrow, lastError);
			index = cursor[0];
			if (failed) {
				return false;
			}
			cursor[0] = index;
			boolean[] currencyHolder = { currencyFound };
			consumeExponent(cursor, input, formatInfo, currencyHolder);
			index = cursor[0];
			currencyFound = currencyHolder[0];
			// After a trailing currency symbol, a trailing sign may still follow.
			if (currencyFound && index < input.length()) {
				cursor[0] = index;
				failed = allowTrailingWhite && !skipWhitespace(cursor, input, true, noThrow, lastError);
				index = cursor[0];
				if (failed) {
					return false;
				}
				if (!signFound && allowTrailingSign) {
					cursor[0] = index;
					boolean[] signHolder = { signFound };
					boolean[] negativeHolder = { isNegative };
					consumeSign(cursor, input, formatInfo, signHolder, negativeHolder);
					index = cursor[0];
					signFound = signHolder[0];
					isNegative = negativeHolder[0];
				}
			}
		}
		cursor[0] = index;
		// Final trailing whitespace; reaching the end is fine here.
		failed = allowTrailingWhite && index < input.length() && !skipWhitespace(cursor, input, false, noThrow, lastError);
		index = cursor[0];
		if (failed) {
			return false;
		}
		if (parenCount != 0) {
			// With '(' consumed, the matching ')' must come next after any trailing whitespace, so
			// "(5)" gives -5 and "(5" fails.
			if (index >= input.length() ||
				input.charAt(index++) != ')') {
				if (!noThrow) {
					lastError[0] = emptyInputError();
				}
				return false;
			} else {
				cursor[0] = index;
				failed = allowTrailingWhite && index < input.length() && !skipWhitespace(cursor, input, false, noThrow, lastError);
				index = cursor[0];
				if (failed) {
					return false;
				}
			}
		}
		// Any unconsumed character makes the whole input invalid.
		if (index < input.length()) {
			if (!noThrow) {
				lastError[0] = emptyInputError();
			}
			return false;
		}
		// The decimal value is still negative, so it is flipped for positive input. "2147483648"
		// accumulates -2147483648, whose negation exceeds the int range and overflows, while
		// "-2147483648" skips this step and fits. Hex values are never negated.
		if (!isNegative && !allowHex) {
			if (noThrow) {
				long negated = (long)((long)value * -1L);
				if (negated < -2147483648L || negated > (long)Integer.MAX_VALUE) {
					return false;
				} else {
					value = (int)(-((long)value));
				}
			} else {
				long negated = (long)((long)value * -1L);
				if (negated > (long)Integer.MAX_VALUE || negated < -2147483648L) {
					lastError[0] = (new OverflowException(ErrorText.unscrambleText("")));
					return false;
				} else {
					value = -value;
				}
			}
		}
		if (exponent > 0) {
			// A positive exponent scales the value by a power of ten and is checked against the
			// int range before narrowing, e.g. 5 with exponent 3 gives 5000.
			BigDecimal bigDecimal1 = BigDecimal.valueOf(Math.pow((double)10, (double)exponent));
			BigDecimal bigDecimal2 = bigDecimal1.multiply(BigDecimal.valueOf((long)value));
			if (bigDecimal2.compareTo(BigDecimal.valueOf(-2147483648L)) < 0 ||
				bigDecimal2.compareTo(BigDecimal.valueOf((long)Integer.MAX_VALUE)) > 0) {
				if (!noThrow) {
					lastError[0] = (new OverflowException(MessageText.unscrambleText("")));
				}
				return false;
			}
			value = bigDecimal2.intValue();
		}
		outValue[0] = value;
		return true;
	}

	/**
	 * Returns a string of the same length in which each character is XOR-ed with one of two keys
	 * derived from seed. The last character uses firstKey, and the keys alternate towards the
	 * front.
	 */
	public static String unscrambleText(String input)
	{
		int position = 0;
		int current = 0;
		char[] destination = new char[input.length()];
		int slot = 0;
		int seed = 3;
		int highBits = (seed ^ 5);
		highBits = (highBits << 4);
		int lowBits = seed ^ (2 << 2);
		int secondKey = highBits ^ lowBits;
		int firstKey = seed ^ (4 << 4);
		position = input.length() - 1;
		// characters are XOR-ed alternately with two keys, starting from the end
		while (position >= 0) {
			slot = position;
			current = input.charAt(slot);
			position--;
			destination[slot] = (char)(current ^ firstKey);
			if (position < 0) {
				break;
			}
			slot = position;
			position--;
			destination[slot] = (char)(input.charAt(slot) ^ secondKey);
		}
		return new String(destination);
	}

	/**
	 * Returns true when every character from index on is whitespace or NUL, including when index
	 * is already at the end. Otherwise it stores the empty-input error unless noThrow.
	 */
	public static boolean checkTrailingChars(boolean noThrow, String input, int index, RuntimeException[] lastError)
	{
		boolean result = false;
		int length = input.length();
		while (true) {
			if (index >= length) {
				result = true;
				break;
			}
			else {
				char ch = input.charAt(index);
				if (ch != 0) {
					if (!CharClassifier.isWhiteSpace(ch)) {
						if (!noThrow) {
							lastError[0] = emptyInputError();
						}
						result = false;
						break;
					}
					index++;
				}
				else {
					index++;
				}
			}
		}
		return result;
	}

	public static int parseWithOptions(String input, FormatProvider options)
	{
		// Flags 7 (1|2|4) allow leading and trailing whitespace and a leading sign.
		return parseWithFlagsAndOptions(input, 7, options);
	}

	/**
	 * Non-throwing form of parseIntCore; the two negations cancel, and result[0] is reset to 0 on
	 * failure.
	 */
	public static boolean tryParseInt(String input, int[] result)
	{
		RuntimeException[] lastError = { null };
		boolean parsed = !parseIntCore(input, true, result, lastError);
		parsed = !parsed;
		if (!parsed) {
			result[0] = 0;
			return false;
		}
		return true;
	}
}
