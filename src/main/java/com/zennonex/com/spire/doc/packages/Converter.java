/*
 * Converts values between boxed Java primitives, String, Decimal and DateTime with range checks
 * that throw OverflowException, narrows doubles through roundToInt32's half-to-even rule, and
 * encodes and decodes Base64. The generic entry points such as toInt32, toByte and toString
 * classify their argument with typeOf by runtime class and hand it to a per-source helper such as
 * toInt32FromLong; a value of an unlisted class is cast to Convertible and asked to convert
 * itself. The *Value overloads and many one-argument text helpers supply CultureComparer.current()
 * as the format provider. convertObject maps a target TypeInfo, given directly or through
 * typeFromCode, onto those *Value methods. Text in radix 2, 8, 10 or 16 passes through
 * checkRadixPrefix before Integer.parseInt or Long.parseLong, and parse failures surface as
 * FormatException.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.DateTime;

public	class
	Converter
{
	private static final	int			BYTE_TYPE_CODE		= 3;
	private static final	int			CHAR_TYPE_CODE		= 4;

	/**
	 * Input bytes per line in encodeChunked; 57 bytes make exactly 19 groups of three, which
	 * encode to 76 characters, so a full line never carries '=' padding.
	 */
	private static final	int			CHUNK_BYTES			= 57;

	/**
	 * Lookup table for encodeTriplet, which indexes it with six-bit values from 0 to 63.
	 */
	public static byte[] BASE64_ALPHABET = {};


	/**
	 * Negatives are rejected before any rounding, so every negative input, however small, throws
	 * OverflowException; non-negative values take toInt64FromDouble's range check and rounding,
	 * and the unsigned result is carried in a signed long.
	 */
	public static long toUInt64FromDouble(Double value)
	{
		if (value < 0.0) { throw new OverflowException(); }
		return toInt64FromDouble(value);
	}

	/**
	 * Throws Labels for every argument, which is what toDateTime produces for a Character source.
	 */
	public static DateTime toDateTimeFromChar(Character value)
	{
		throw new Labels(MessageText.text(""));
	}

	/**
	 * Accepts 0 to 255 and returns the low eight bits, so 200 comes back as the Java byte -56; the
	 * unsigned meaning lives only in the bit pattern.
	 */
	public static byte toByteFromShort(Short value)
	{
		if (value.shortValue() >= 0 && value.shortValue() <= 255) { return (byte)(value.shortValue() & 0xff); }
		throw new OverflowException(MessageCatalog.text(""));
	}

	/**
	 * A null argument gives '\0'; otherwise typeOf picks the source branch, and a value of an
	 * unlisted class must implement Convertible or the cast in the default branch throws
	 * ClassCastException.
	 */
	public static char toChar(Object value, FormatProvider provider)
	{
		if (value == null) { return '\0'; }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toCharFromBoolean((Boolean)value);
			case CHAR:
				return toCharFromChar((Character)value);
			case BYTE:
				return toCharFromByte((Byte)value);
			case SHORT:
				return toCharFromShort((Short)value);
			case INT:
				return toCharFromInt((Integer)value);
			case LONG:
				return toCharFromLong((Long)value);
			case FLOAT:
				return toCharFromSingle((Float)value);
			case DOUBLE:
				return toCharFromDouble((Double)value);
			case DECIMAL:
				return toCharFromDecimal((Decimal)value);
			case DATE_TIME:
				return toCharFromDateTime((DateTime)value);
			case STRING:
				return toCharFromString((String)value, provider);
			default:
				return ((Convertible)value).toChar(provider);
		}
	}

	public static double toDoubleFromBoolean(Boolean value)
	{
		return value.booleanValue() ? 1 : 0;
	}

	public static int toInt32FromSingle(Float value)
	{
		// Widens to double so a float follows roundToInt32's half-to-even rounding and int range;
		// 2.5f gives 2 and 3.5f gives 4.
		return roundToInt32((double)value);
	}

	public static int toBase64CharArray(byte[] inArray, int offsetIn, int length, char[] outArray, int offsetOut)
	{
		throw new NotImplementedException();
	}

	/**
	 * Widening to double lets float inputs share roundToInt32's rounding and the -128..127 check
	 * in toSByteFromInt.
	 */
	public static byte toSByteFromSingle(Float value)
	{
		return toSByteFromDouble((double)value);
	}

	/**
	 * The unsigned 16-bit result is returned in an int, 0 to 65535; null gives 0, and the numeric
	 * branches throw OverflowException when the source lies outside that range.
	 */
	public static int toUInt16(Object value, FormatProvider provider)
	{
		if (value == null) { return 0; }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toUInt16FromBoolean((Boolean)value);
			case CHAR:
				return toUInt16FromChar((Character)value);
			case BYTE:
				return toUInt16FromByte((Byte)value);
			case SHORT:
				return toUInt16FromShort((Short)value);
			case INT:
				return toUInt16FromInt((Integer)value);
			case LONG:
				return toUInt16FromLong((Long)value);
			case FLOAT:
				return toUInt16FromSingle((Float)value);
			case DOUBLE:
				return toUInt16FromDouble((Double)value);
			case DECIMAL:
				return toUInt16FromDecimal((Decimal)value);
			case DATE_TIME:
				return toUInt16FromDateTime((DateTime)value);
			case STRING:
				return toUInt16FromString((String)value, provider);
			default:
				return ((Convertible)value).toUInt16(provider);
		}
	}

	/**
	 * A null text gives 0 instead of throwing; everything else is left to NumberHelper.parse with
	 * the provider.
	 */
	public static int toUInt16FromString(String text, FormatProvider provider)
	{
		if (text == null) { return 0; }
		return NumberHelper.parse(text, 7, provider);
	}

	/**
	 * Supplies the current culture from CultureComparer as provider; convertObject reaches this
	 * method when the target is the Boolean type.
	 */
	public static boolean toBooleanValue(Object value)
	{
		return toBoolean(value, CultureComparer.current());
	}

	/**
	 * A char lies between 0 and 65535, so it always fits the unsigned 32-bit range and needs no
	 * check.
	 */
	public static long toUInt32FromChar(Character value)
	{
		return value.charValue();
	}

	public static double toDoubleValue(Object value)
	{
		return toDouble(value, CultureComparer.current());
	}

	public static String toStringFromSingle(Float value, FormatProvider provider)
	{
		return FormatHelper.formatSingle(value, provider);
	}

	public static Decimal toDecimalFromLong(Long value)
	{
		return Decimal.fromLong(value);
	}

	public static String toStringFromDecimal(Decimal value)
	{
		return toStringFromDecimal(value, CultureComparer.current());
	}

	/**
	 * Accepts -128 to 127 only, where byteValue keeps the number exactly.
	 */
	public static byte toSByteFromShort(Short value)
	{
		if (value.shortValue() >= -128 && value.shortValue() <= 127) { return value.byteValue(); }
		throw new OverflowException(MessageText.text(""));
	}

	/**
	 * Null gives 0; a text the radix parser rejects becomes FormatException carrying the
	 * NumberFormatException's message, and a parsed value out of range becomes OverflowException.
	 */
	public static short toInt16FromStringInBase(String text, int radix)
	{
		if (text == null) { return 0; }
		// The one-element array lets checkRadixPrefix replace the text in place, and the caller
		// reads the result back from texts[0].
		String[] texts = {text};
		checkRadixPrefix(texts, radix);
		text = texts[0];
		int intValue;
		try
		{
			intValue = parseInt32Radix(text, radix);
		}
		catch (NumberFormatException exception)
		{
			throw new FormatException(exception.getMessage());
		}
		// && binds tighter than ||, so in radix 2, 8 or 16 any parsed value up to 65535 is
		// accepted and the cast reads it as two's complement, turning 65535 into -1, while radix
		// 10 must stay within -32768..32767, so 40000 throws.
		if (radix != 10 && intValue <= 65535 || intValue >= -32768 && intValue <= 32767) { return (short)intValue; }
		throw new OverflowException(MessageCatalog.text(""));
	}

	/**
	 * A null text gives new DateTime(0L), built differently from toDateTime's null result
	 * DateTime.MinValue.Clone(); parsing uses the current culture.
	 */
	public static DateTime toDateTimeFromString(String text)
	{
		if (text == null) { return new DateTime(0L); }
		return DateTime.parse(text, CultureComparer.current());
	}

	/**
	 * Delegates to encodeBase64Text over the whole array, which repeats the null check and adds
	 * the bounds checks; the output is one unbroken line.
	 */
	public static String toBase64String(byte[] inArray)
	{
		if (inArray == null) { throw new ArgumentNullException(MessageText.text("")); }
		return encodeBase64Text(inArray, 0, inArray.length);
	}

	/**
	 * Unsigned 32-bit results are carried in a long; null gives 0L, and negative or too-large
	 * numeric sources throw OverflowException.
	 */
	public static long toUInt32(Object value, FormatProvider provider)
	{
		if (value == null) { return 0L; }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toUInt32FromBoolean((Boolean)value);
			case CHAR:
				return toUInt32FromChar((Character)value);
			case BYTE:
				return toUInt32FromByte((Byte)value);
			case SHORT:
				return toUInt32FromShort((Short)value);
			case INT:
				return toUInt32FromInt((Integer)value);
			case LONG:
				return toUInt32FromLong((Long)value);
			case FLOAT:
				return toUInt32FromSingle((Float)value);
			case DOUBLE:
				return toUInt32FromDouble((Double)value);
			case DECIMAL:
				return toUInt32FromDecimal((Decimal)value);
			case DATE_TIME:
				return toUInt32FromDateTime((DateTime)value);
			case STRING:
				return toUInt32FromString((String)value, provider);
			default:
				return ((Convertible)value).toUInt32(provider);
		}
	}

	public static long toUInt32Value(Object value)
	{
		return toUInt32(value, CultureComparer.current());
	}

	public static float toSingleFromShort(Short value)
	{
		return value.shortValue();
	}

	/**
	 * Only radixes 2, 8, 10 and 16 are allowed; Long.toString writes negatives with a leading
	 * minus, so -255 in radix 16 is first produced as -ff.
	 */
	public static String toStringFromInt64InBase(long value, int radix)
	{
		if (radix != 2 && radix != 8 && radix != 10 && radix != 16)
		{
			throw new ArgumentException(MessageCatalog.text(""));
		}
		String text = Long.toString(value, radix);
		if (radix != 10 && text.startsWith("")) { text = text.substring(1); }
		return text;
	}

	public static int toUInt16FromString(String text)
	{
		return toUInt16FromString(text, CultureComparer.current());
	}

	public static String toStringFromDateTime(DateTime value, FormatProvider provider)
	{
		// Passes a null format, leaving the layout to DateTime.toString with the provider.
		return value.toString((String)null, provider);
	}

	/**
	 * The Byte is read as signed here, so -1 stays -1; toInt32FromByte masks the same byte and
	 * gives 255.
	 */
	public static int toInt32FromSByte(Byte value)
	{
		return value.byteValue();
	}

	public static byte toByteFromSingle(Float value)
	{
		return toByteFromDouble((double)value);
	}

	public static byte[] decodeBase64(String s)
		throws FormatException
	{
		byte[] array;
		// Base64Helper.decode signals bad input by returning null, which is turned into
		// FormatException; a non-null array is returned to the caller.
		if ((array = Base64Helper.decode(s)) == null) { throw new FormatException(MessageText.text("")); }
		return array;
	}

	public static String toStringFromInt(Integer value, FormatProvider provider)
	{
		return IntegerHelper.format(value, provider);
	}

	public static int toInt32FromChar(Character value)
	{
		return value.charValue();
	}

	public static float toSingleFromDecimal(Decimal value)
	{
		return Decimal.toSingle(value);
	}

	public static long toUInt32FromSByte(Byte value)
	{
		// Negative bytes throw, so -1 is refused rather than read as 255.
		if (value.byteValue() < 0) { throw new OverflowException(MessageCatalog.text("")); }
		return value.byteValue();
	}

	/**
	 * Null gives 0; the Double branch rounds half to even through toInt16FromDouble before the
	 * -32768..32767 check.
	 */
	public static short toInt16(Object value, FormatProvider provider)
	{
		if (value == null) { return 0; }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toInt16FromBoolean((Boolean)value);
			case CHAR:
				return toInt16FromChar((Character)value);
			case BYTE:
				return toInt16FromByte((Byte)value);
			case SHORT:
				return toInt16FromShort((Short)value);
			case INT:
				return toInt16FromInt((Integer)value);
			case LONG:
				return toInt16FromLong((Long)value);
			case FLOAT:
				return toInt16FromSingle((Float)value);
			case DOUBLE:
				return toInt16FromDouble((Double)value);
			case DECIMAL:
				return toInt16FromDecimal((Decimal)value);
			case DATE_TIME:
				return toInt16FromDateTime((DateTime)value);
			case STRING:
				return toInt16FromString((String)value, provider);
			default:
				return ((Convertible)value).toInt16(provider);
		}
	}

	public static String toStringFromLong(Long value, FormatProvider provider)
	{
		return LongHelper.format(value, provider);
	}

	/**
	 * Goes through toInt32FromDecimal, so the decimal is converted to double and rounded half to
	 * even before the 16-bit check.
	 */
	public static short toInt16FromDecimal(Decimal value)
	{
		return toInt16FromInt(toInt32FromDecimal(value));
	}

	/**
	 * This overload formats through HexConverter.formatByte with the caller's provider, while the
	 * one-argument toStringFromByte masks to 0..255 and formats through toStringFromInt.
	 */
	public static String toStringFromByte(Byte value, FormatProvider provider)
	{
		return HexConverter.formatByte(value, provider);
	}

	public static String toStringFromInt16InBase(short value, int radix)
	{
		if (radix != 2 && radix != 8 && radix != 10 && radix != 16)
		{
			throw new ArgumentException(MessageText.text(""));
		}
		// Integer.toString works on the short promoted to int, so negatives keep their sign: -1 in
		// radix 2 gives -1, not sixteen ones.
		String text = Integer.toString(value, radix);
		if (radix != 10 && text.startsWith("")) { text = text.substring(1); }
		return text;
	}

	public static long toUInt32FromBoolean(Boolean value)
	{
		if (value) { return 1L; }
		return 0L;
	}

	/**
	 * Throws Labels for any DateTime, so toByte rejects DateTime sources.
	 */
	public static byte toByteFromDateTime(DateTime value)
	{
		throw new Labels(MessageCatalog.text(""));
	}

	/**
	 * Null gives 0L; the Double, Single, Decimal and String branches each check against the Long
	 * bounds and throw OverflowException outside them.
	 */
	public static long toInt64(Object value, FormatProvider provider)
	{
		if (value == null) { return 0L; }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toInt64FromBoolean((Boolean)value);
			case CHAR:
				return toInt64FromChar((Character)value);
			case BYTE:
				return toInt64FromByte((Byte)value);
			case SHORT:
				return toInt64FromShort((Short)value);
			case INT:
				return toInt64FromInt((Integer)value);
			case LONG:
				return toInt64FromLong((Long)value);
			case FLOAT:
				return toInt64FromSingle((Float)value);
			case DOUBLE:
				return toInt64FromDouble((Double)value);
			case DECIMAL:
				return toInt64FromDecimal((Decimal)value);
			case DATE_TIME:
				return toInt64FromDateTime((DateTime)value);
			case STRING:
				return toInt64FromString((String)value, provider);
			default:
				return ((Convertible)value).toInt64(provider);
		}
	}

	public static boolean toBooleanFromByte(Byte value)
	{
		if (value.byteValue() != 0) { return true; }
		return false;
	}

	public static byte toByteFromStringInBase(String text, int radix)
	{
		if (text == null) { return 0; }
		String[] texts = {text};
		checkRadixPrefix(texts, radix);
		text = texts[0];
		int intValue;
		try
		{
			intValue = parseInt32Radix(text, radix);
		}
		catch (NumberFormatException exception)
		{
			throw new FormatException(exception.getMessage());
		}
		// Every radix must give a parsed value of 0 to 255; the cast keeps the bit pattern, so 255
		// becomes the Java byte -1 and 200 becomes -56.
		if (intValue >= 0 && intValue <= 255) { return (byte)intValue; }
		throw new OverflowException(MessageText.text(""));
	}

	public static char toCharFromByte(Byte value)
	{
		return (char)(value.byteValue() & 0xff);
	}

	public static byte toByteFromDecimal(Decimal value)
	{
		return toByteFromInt(toInt32FromDecimal(value));
	}

	public static boolean toBooleanFromBoolean(Boolean value)
	{
		return value;
	}

	public static byte toSByteValue(Object value)
	{
		return toSByte(value, CultureComparer.current());
	}

	public static long toUInt32FromInt(Integer value)
	{
		if (value.intValue() < 0) { throw new OverflowException(MessageCatalog.text("")); }
		return value.intValue();
	}

	public static byte toSByteFromByte(Byte value)
	{
		// The Byte is read as unsigned here: bit patterns 128 to 255, which are negative Java
		// bytes, throw, leaving 0 to 127.
		if ((value.byteValue() & 0xff) > 127) { throw new OverflowException(MessageText.text("")); }
		return value;
	}

	public static boolean toBooleanFromDecimal(Decimal value)
	{
		// Compares with Decimal.Zero through equalsDecimal, not by reference.
		if (!value.equalsDecimal(Decimal.Zero)) { return true; }
		return false;
	}

	public static long toInt64FromShort(Short value)
	{
		return value.shortValue();
	}

	public static long toInt64FromBoolean(Boolean value)
	{
		if (value) { return 1L; }
		return 0L;
	}

	public static int toUInt16FromInt(Integer value)
	{
		if (value.intValue() >= 0 && value.intValue() <= 65535) { return value; }
		throw new OverflowException(MessageCatalog.text(""));
	}

	public static DateTime toDateTimeFromDouble(Double value)
	{
		throw new Labels(MessageText.text(""));
	}

	/**
	 * A null target is allowed only with a null value; DateTime targets get the culture's date
	 * format and every other target its number format before convertObject runs with
	 * runtimeRequired true.
	 */
	public static Object convertTo(Object value, TypeInfo type)
	{
		if (value != null && type == null) { throw new ArgumentNullException(MessageCatalog.text("")); }
		CultureComparer culture = CultureComparer.current();
		FormatProvider provider;
		if (type == TypeHelper.getType(DateTime.class)) { provider = culture.dateFormat(); }
		else { provider = culture.numberFormat(); }
		return convertObject(value, type, provider, true);
	}

	public static DateTime toDateTimeFromDateTime(DateTime value)
	{
		return value;
	}

	public static String toStringFromSingle(Float value)
	{
		return toStringFromSingle(value, CultureComparer.current());
	}

	public static long toInt64FromUInt64(Long value)
	{
		// ULongHelper.compare decides whether the bits rank above Long.MAX_VALUE; otherwise the
		// value is returned unchanged.
		if (ULongHelper.compare(value, Long.MAX_VALUE) > 0) { throw new OverflowException(); }
		return value;
	}

	public static long toInt64FromDateTime(DateTime value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static double toDoubleFromSingle(Float value)
	{
		return value.floatValue();
	}

	public static long toUInt32FromSingle(Float value)
	{
		return toUInt32FromDouble((double)value);
	}

	public static long toUInt64FromByte(Byte value)
	{
		// Masks to 0..255 before widening, so the Java byte -1 becomes 255.
		return toInt64FromInt(value.byteValue() & 0xff);
	}

	/**
	 * The provider plays no part; BoolHelper.format gives the same text as the one-argument
	 * overload.
	 */
	public static String toStringFromBoolean(Boolean value, FormatProvider provider)
	{
		return BoolHelper.format(value);
	}

	public static char toCharFromDateTime(DateTime value)
	{
		throw new Labels(MessageCatalog.text(""));
	}

	public static char toCharFromSingle(Float value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static short toInt16FromSingle(Float value)
	{
		return toInt16FromDouble((double)value);
	}

	/**
	 * Masks to 0..255, so the Java byte -1 gives 255, where toUInt32FromSByte would refuse it.
	 */
	public static long toUInt32FromByte(Byte value)
	{
		return value.byteValue() & 0xff;
	}

	public static long toInt64FromDecimal(Decimal value)
	{
		// Null gives 0L. The range is checked on the Decimal itself; the value then goes through
		// double and toInt64FromDouble, which checks its own bounds and rounds.
		if (value == null) { return 0L; }
		if (Decimal.compare(value, Decimal.fromInt64(Long.MAX_VALUE)) <= 0
			&& Decimal.compare(value, Decimal.fromInt64(Long.MIN_VALUE)) >= 0)
		{
			return toInt64FromDouble(Decimal.toDouble(value));
		}
		throw new OverflowException();
	}

	public static long toUInt64FromSingle(Float value)
	{
		return toUInt64FromDouble((double)value);
	}

	public static long toInt64FromLong(Long value)
	{
		return value;
	}

	/**
	 * Null gives false; numeric branches give true for any non-zero value, the String branch asks
	 * BoolHelper.parse, and Character and DateTime sources throw Labels.
	 */
	public static boolean toBoolean(Object value, FormatProvider provider)
	{
		if (value == null) { return false; }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toBooleanFromBoolean((Boolean)value);
			case CHAR:
				return toBooleanFromChar((Character)value);
			case BYTE:
				return toBooleanFromByte((Byte)value);
			case SHORT:
				return toBooleanFromShort((Short)value);
			case INT:
				return toBooleanFromInt((Integer)value);
			case LONG:
				return toBooleanFromLong((Long)value);
			case FLOAT:
				return toBooleanFromSingle((Float)value);
			case DOUBLE:
				return toBooleanFromDouble((Double)value);
			case DECIMAL:
				return toBooleanFromDecimal((Decimal)value);
			case DATE_TIME:
				return toBooleanFromDateTime((DateTime)value);
			case STRING:
				return toBooleanFromString((String)value, provider);
			default:
				return ((Convertible)value).toBoolean(provider);
		}
	}

	public static byte toSByteFromBoolean(Boolean value)
	{
		return (byte)(value.booleanValue() ? 1 : 0);
	}

	public static int toUInt16Value(Object value)
	{
		return toUInt16(value, CultureComparer.current());
	}

	/**
	 * Negative ints throw before widening; 0 to Integer.MAX_VALUE pass unchanged.
	 */
	public static long toUInt64FromInt(Integer value)
	{
		if (value.intValue() < 0) { throw new OverflowException(); }
		return toInt64FromInt(value);
	}

	public static Decimal toDecimalFromInt(Integer value)
	{
		return Decimal.fromInt32(value);
	}

	public static double toDoubleFromChar(Character value)
	{
		throw new Labels(MessageCatalog.text(""));
	}

	public static String toStringFromSByte(Byte value, FormatProvider provider)
	{
		return SByteHelper.format(value, provider);
	}

	public static int toUInt16FromSingle(Float value)
	{
		return toUInt16FromDouble((double)value);
	}

	public static short toInt16FromShort(Short value)
	{
		return value;
	}

	public static byte toByteFromInt(Integer value)
	{
		if (value.intValue() >= 0 && value.intValue() <= 255) { return (byte)(value.intValue() & 0xff); }
		throw new OverflowException(MessageText.text(""));
	}

	/**
	 * Radix 16 goes to IntegerHelper.parseHexUnsigned and every other radix to parseInt32Radix; a
	 * NumberFormatException raised inside the try becomes FormatException with the same message.
	 */
	public static int toInt32FromStringInBase(String text, int radix)
	{
		if (text == null) { return 0; }
		String[] texts = {text};
		checkRadixPrefix(texts, radix);
		text = texts[0];
		try
		{
			if (radix == 16) { return IntegerHelper.parseHexUnsigned(text, 515); }
			return parseInt32Radix(text, radix);
		}
		catch (NumberFormatException exception)
		{
			throw new FormatException(exception.getMessage());
		}
	}

	public static double toDoubleFromShort(Short value)
	{
		return value.shortValue();
	}

	public static byte toSByteFromInt(Integer value)
	{
		if (value.intValue() >= -128 && value.intValue() <= 127) { return value.byteValue(); }
		throw new OverflowException(MessageCatalog.text(""));
	}

	public static String toStringFromByteInBase(byte value, int radix)
	{
		if (radix != 2 && radix != 8 && radix != 10 && radix != 16)
		{
			throw new ArgumentException(MessageText.text(""));
		}
		// Masks to 0..255 before formatting, so the Java byte -1 prints as ff in radix 16 and
		// 11111111 in radix 2.
		String text = Integer.toString(value & 0xff, radix);
		if (radix != 10 && text.startsWith("")) { text = text.substring(1); }
		return text;
	}

	public static byte toByteFromDouble(Double value)
	{
		// Rounds half to even first, so 254.5 gives 254 but 255.5 rounds to 256 and throws
		// OverflowException in toByteFromInt.
		return toByteFromInt(roundToInt32(value));
	}

	public static long parseInt64Radix(String text, int radix)
	{
		if (text.startsWith("")) { text = text.substring(1); }
		return Long.parseLong(text, radix);
	}

	public static String toStringFromShort(Short value, FormatProvider provider)
	{
		return FontSizeParser.format(value, provider);
	}

	// Encodes the whole input, padding the last group with '=' (61)
	public static byte[] encodeBase64(byte[] inArray, int offset, int length)
	{
		// Arrays.copyOfRange throws for a negative offset or one past the array, so
		// encodeBase64Text and convertToBase64Format check the bounds before calling; the encoder
		// yields four ASCII bytes per started group of three, so 5 input bytes give 8.
		return java.util.Base64.getEncoder().encode(java.util.Arrays.copyOfRange(inArray, offset, offset + length));
	}

	/**
	 * Null gives 0L; the unsigned result is returned as the bits of a signed long.
	 */
	public static long toUInt64FromStringInBase(String text, int radix)
	{
		if (text == null) { return 0L; }
		String[] texts = {text};
		checkRadixPrefix(texts, radix);
		text = texts[0];
		try
		{
			// A signed parse covers every text up to Long.MAX_VALUE; larger ones land in the
			// catch.
			return Long.parseLong(text, radix);
		}
		catch (NumberFormatException exception)
		{
			// Only radixes 16 and 10 get an unsigned retry, so radix 2 and 8 texts above
			// Long.MAX_VALUE end in FormatException.
			if (radix == 16)
			{
				// A failed retry reports the first NumberFormatException's message, not the
				// retry's own.
				try { return ULongHelper.parseHexUnsigned(text, 515); }
				catch (RuntimeException e) { throw new FormatException(exception.getMessage()); }
			}
			if (radix == 10)
			{
				try { return ULongHelper.parseDecimalUnsigned(text); }
				catch (RuntimeException e) { throw new FormatException(exception.getMessage()); }
			}
			throw new FormatException(exception.getMessage());
		}
	}

	public static int toInt32Value(Object value)
	{
		return toInt32(value, CultureComparer.current());
	}

	public static Object convertToType(Object value, int type)
	{
		CultureComparer culture = CultureComparer.current();
		TypeInfo typeInfo;
		FormatProvider provider;
		// typeFromCode gives null for codes 0 and 17 and throws ArgumentException for codes it
		// does not list; unlike convertTo there is no separate null-target check, so a non-null
		// value with a null target makes convertObject throw Labels.
		if ((typeInfo = typeFromCode(type)) == TypeHelper.getType(DateTime.class)) { provider = culture.dateFormat(); }
		else { provider = culture.numberFormat(); }
		return convertObject(value, typeInfo, provider, true);
	}

	public static long toInt64Identity(Long value)
	{
		return value;
	}

	public static byte toSByteFromDateTime(DateTime value)
	{
		throw new Labels(MessageCatalog.text(""));
	}

	public static Decimal toDecimalFromString(String text, FormatProvider provider)
	{
		// Null gives Decimal.Zero instead of throwing; the rest is left to Decimal.parse with the
		// provider.
		if (text == null) { return Decimal.Zero; }
		return Decimal.parse(text, 111, provider);
	}

	public static Decimal toDecimalFromDecimal(Decimal value)
	{
		return value;
	}

	// Validates the radix and strips a hexadecimal prefix in place
	private static void checkRadixPrefix(String[] texts, int radix)
	{
		// Radix validation comes first, so an unsupported radix fails with ArgumentException
		// before the text is looked at.
		if (radix != 2 && radix != 8 && radix != 10 && radix != 16)
		{
			throw new ArgumentException(MessageText.text(""));
		}

		if (texts[0].equals(""))
		{
			throw new ArgumentOutOfRangeException("");
		}

		if (radix != 10 && texts[0].startsWith(""))
		{
			throw new ArgumentException("");
		}

		// Only radix 16 rewrites texts[0]; the other radixes leave the caller's text untouched.
		if (radix == 16)
		{
			if (texts[0].startsWith("")) { texts[0] = texts[0].substring(1); }
			if (texts[0].startsWith(MessageCatalog.text("")) || texts[0].startsWith("")) { texts[0] = texts[0].substring(2); }
		}
	}

	public static double toDoubleFromDecimal(Decimal value)
	{
		return Decimal.toDouble(value);
	}

	/**
	 * Null gives 0; HexConverter.parseByte's result is masked to its low eight bits before the
	 * cast to byte.
	 */
	public static byte toByteFromString(String text, FormatProvider provider)
	{
		if (text == null) { return 0; }
		return (byte)(HexConverter.parseByte(text, provider) & 0xff);
	}

	public static DateTime toDateTimeFromShort(Short value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static short toInt16FromDouble(Double value)
	{
		// Rounds half to even before the 16-bit check, so 32767.5 becomes 32768 and throws while
		// -32768.5 stays -32768.
		return toInt16FromInt(roundToInt32(value));
	}

	// Rounds half to even
	public static int roundToInt32(Double value)
	{
		// Negatives are handled apart because intValue truncates toward zero, leaving a fraction
		// between -1 and 0 that must round downward; NaN fails both comparisons and reaches the
		// OverflowException.
		if (value < 0.0)
		{
			// The bound is Integer.MIN_VALUE minus one half: at exactly that value truncation
			// gives Integer.MIN_VALUE, and the -0.5 tie keeps it because that number is even.
			if (value >= -2.1474836485E09)
			{
				int intValue = value.intValue();
				double fraction = value - (double)intValue;
				// Example: -3.5 truncates to -3 with fraction -0.5, and -3 is odd, so the result
				// is -4; -2.5 stays -2 and -2.7 becomes -3.
				if (fraction < -0.5) { intValue--; }
				else if (fraction == -0.5 && (intValue & 1) != 0) { intValue--; }
				return intValue;
			}
		}
		else if (value < 2.1474836475E09)
		{
			// The upper bound is Integer.MAX_VALUE plus one half and is excluded, because that tie
			// would round the odd 2147483647 up past the int range.
			int intValue = value.intValue();
			double fraction = value - (double)intValue;
			// Example: 2.5 stays 2 because 2 is even, 3.5 becomes 4, and 2.6 becomes 3.
			if (fraction > 0.5) { intValue++; }
			else if (fraction == 0.5 && (intValue & 1) != 0) { intValue++; }
			return intValue;
		}
		throw new OverflowException(MessageCatalog.text(""));
	}

	public static int toInt32FromDateTime(DateTime value)
	{
		throw new Labels(MessageText.text(""));
	}

	/**
	 * A char is never negative, so no sign check is needed before widening.
	 */
	public static long toUInt64FromChar(Character value)
	{
		return toInt64FromChar(value);
	}

	/**
	 * Null gives 0; the Double branch calls roundToInt32 directly, and the Long branch throws
	 * OverflowException outside the int range.
	 */
	public static int toInt32(Object value, FormatProvider provider)
	{
		if (value == null) { return 0; }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toInt32FromBoolean((Boolean)value);
			case CHAR:
				return toInt32FromChar((Character)value);
			case BYTE:
				return toInt32FromByte((Byte)value);
			case SHORT:
				return toInt32FromShort((Short)value);
			case INT:
				return toInt32FromInt((Integer)value);
			case LONG:
				return toInt32FromLong((Long)value);
			case FLOAT:
				return toInt32FromSingle((Float)value);
			case DOUBLE:
				return roundToInt32((Double)value);
			case DECIMAL:
				return toInt32FromDecimal((Decimal)value);
			case DATE_TIME:
				return toInt32FromDateTime((DateTime)value);
			case STRING:
				return toInt32FromString((String)value, provider);
			default:
				return ((Convertible)value).toInt32(provider);
		}
	}

	public static boolean toBooleanFromString(String text)
	{
		// Null gives false instead of throwing; any other text is judged by BoolHelper.parse.
		if (text == null) { return false; }
		return BoolHelper.parse(text);
	}

	public static float toSingleFromDouble(Double value)
	{
		return value.floatValue();
	}

	/**
	 * Null gives 0; for every radix the parsed value must lie in 0..65535, and it is returned in
	 * an int.
	 */
	public static int toUInt16FromStringInBase(String text, int radix)
	{
		if (text == null) { return 0; }
		String[] texts = {text};
		checkRadixPrefix(texts, radix);
		text = texts[0];
		int intValue;
		try
		{
			intValue = parseInt32Radix(text, radix);
		}
		catch (NumberFormatException exception)
		{
			throw new FormatException(exception.getMessage());
		}
		if (intValue >= 0 && intValue <= 65535) { return intValue; }
		throw new OverflowException(MessageCatalog.text(""));
	}

	public static double toDoubleFromDateTime(DateTime value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static short toInt16FromInt(Integer value)
	{
		if (value.intValue() >= -32768 && value.intValue() <= 32767) { return value.shortValue(); }
		throw new OverflowException(MessageCatalog.text(""));
	}

	public static String toStringFromInt32InBase(int value, int radix)
	{
		if (radix != 2 && radix != 8 && radix != 10 && radix != 16)
		{
			throw new ArgumentException(MessageText.text(""));
		}
		String text = Integer.toString(value, radix);
		if (radix != 10 && text.startsWith("")) { text = text.substring(1); }
		return text;
	}

	/**
	 * Null gives 0; a Java Byte goes through toByteFromByte unchanged, and other sources are
	 * checked against 0..255 and returned as the matching Java byte bit pattern.
	 */
	public static byte toByte(Object value, FormatProvider provider)
	{
		if (value == null) { return 0; }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toByteFromBoolean((Boolean)value);
			case CHAR:
				return toByteFromChar((Character)value);
			case BYTE:
				return toByteFromByte((Byte)value);
			case SHORT:
				return toByteFromShort((Short)value);
			case INT:
				return toByteFromInt((Integer)value);
			case LONG:
				return toByteFromLong((Long)value);
			case FLOAT:
				return toByteFromSingle((Float)value);
			case DOUBLE:
				return toByteFromDouble((Double)value);
			case DECIMAL:
				return toByteFromDecimal((Decimal)value);
			case DATE_TIME:
				return toByteFromDateTime((DateTime)value);
			case STRING:
				return toByteFromString((String)value, provider);
			default:
				return ((Convertible)value).toByte(provider);
		}
	}

	public static float toSingleFromBoolean(Boolean value)
	{
		if (value) { return 1.0F; }
		return 0.0F;
	}

	public static String toStringFromInt(Integer value)
	{
		return toStringFromInt(value, CultureComparer.current());
	}

	public static long toUInt32FromLong(Long value)
	{
		// The upper bound 4294967295 is 2^32 - 1, the largest unsigned 32-bit value, carried here
		// in a long.
		if (value >= 0L && value <= 4294967295L) { return value; }
		throw new OverflowException(MessageCatalog.text(""));
	}

	public static String toStringFromDateTime(DateTime value)
	{
		return toStringFromDateTime(value, CultureComparer.current());
	}

	public static int toInt32FromInt(Integer value)
	{
		return value;
	}

	/**
	 * Unlike most text helpers here, null throws ArgumentNullException instead of giving a
	 * default, and any length other than one throws FormatException.
	 */
	public static char toCharFromString(String text)
	{
		if (text == null) { throw new ArgumentNullException(""); }
		if (text.length() != 1) { throw new FormatException(); }
		return text.charAt(0);
	}

	public static Decimal toDecimalFromShort(Short value)
	{
		return Decimal.fromInt16(value);
	}

	public static float toSingleFromChar(Character value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static double toDoubleFromSByte(Byte value)
	{
		return value.byteValue();
	}

	public static long toUInt64FromDateTime(DateTime value)
	{
		throw new Labels(MessageCatalog.text(""));
	}

	public static short toInt16FromSByte(Byte value)
	{
		// Keeps the sign, so -1 stays -1.
		return (short)value.byteValue();
	}

	public static int toUInt16FromLong(Long value)
	{
		if (value >= 0L && value <= 65535L) { return value.intValue(); }
		throw new OverflowException(MessageText.text(""));
	}

	public static int toUInt16FromShort(Short value)
	{
		// Negative shorts throw; 0 to 32767 always fit the 0..65535 range.
		if (value.shortValue() < 0) { throw new OverflowException(MessageCatalog.text("")); }
		return value.shortValue();
	}

	public static String toStringFromBoolean(Boolean value)
	{
		return BoolHelper.format(value);
	}

	public static long toInt64FromSingle(Float value)
	{
		return toInt64FromDouble((double)value);
	}

	public static char toCharFromDouble(Double value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static char toCharFromBoolean(Boolean value)
	{
		throw new Labels(MessageCatalog.text(""));
	}

	/**
	 * Null gives 0; a Java Byte goes to toSByteFromSByte unchanged, so this dispatcher reads it as
	 * signed, whereas toInt16, toInt32 and toUInt32 mask it to 0..255.
	 */
	public static byte toSByte(Object value, FormatProvider provider)
	{
		if (value == null) { return 0; }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toSByteFromBoolean((Boolean)value);
			case CHAR:
				return toSByteFromChar((Character)value);
			case BYTE:
				return toSByteFromSByte((Byte)value);
			case SHORT:
				return toSByteFromShort((Short)value);
			case INT:
				return toSByteFromInt((Integer)value);
			case LONG:
				return toSByteFromLong((Long)value);
			case FLOAT:
				return toSByteFromSingle((Float)value);
			case DOUBLE:
				return toSByteFromDouble((Double)value);
			case DECIMAL:
				return toSByteFromDecimal((Decimal)value);
			case DATE_TIME:
				return toSByteFromDateTime((DateTime)value);
			case STRING:
				return toSByteFromString((String)value, provider);
			default:
				return ((Convertible)value).toSByte(provider);
		}
	}

	public static long toUInt32FromDecimal(Decimal value)
	{
		// Converts through double and then applies toUInt32FromDouble's half-to-even rounding and
		// range check.
		return toUInt32FromDouble(Decimal.toDouble(value));
	}

	private static void throwNotImplemented()
	{
		throw new NotImplementedException();
	}

	public static long toUInt64FromSByte(Byte value)
	{
		// Negative bytes throw; toInt64FromByte's mask then leaves 0..127 unchanged.
		if (value.byteValue() < 0) { throw new OverflowException(); }
		return toInt64FromByte(value);
	}

	public static double toDoubleFromString(String text, FormatProvider provider)
	{
		// Null gives 0.0; the rest is left to DoubleHelper.parse with the provider.
		if (text == null) { return 0.0; }
		return DoubleHelper.parse(text, 231, provider);
	}

	public static String toStringValue(Object value)
	{
		// Passes a null provider, so the formatting helpers that toString calls receive null
		// rather than the current culture.
		return toString(value, null);
	}

	public static Decimal toDecimalFromDouble(Double value)
	{
		return Decimal.fromDouble(value);
	}

	public static byte toByteFromByte(Byte value)
	{
		return value;
	}

	public static DateTime toDateTimeFromSingle(Float value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static char toCharFromLong(Long value)
	{
		// Accepts 0..65535, the range of char, so both -1 and 65536 throw.
		if (value >= 0L && value <= 65535L) { return (char)(int)value.longValue(); }
		throw new OverflowException(MessageCatalog.text(""));
	}

	public static String toStringFromDouble(Double value, FormatProvider provider)
	{
		return DoubleHelper.format(value, provider);
	}

	public static Decimal toDecimalFromChar(Character value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static long toInt64FromStringInBase(String text, int radix)
	{
		// Null gives 0L; a NumberFormatException becomes FormatException, except when the text
		// equals the catalog text tested below in radix 16, which maps to Long.MIN_VALUE.
		if (text == null) { return 0L; }
		String[] texts = {text};
		checkRadixPrefix(texts, radix);
		text = texts[0];
		try
		{
			return Long.parseLong(text, radix);
		}
		catch (NumberFormatException exception)
		{
			if (text.equals(MessageCatalog.text("")) && radix == 16) { return Long.MIN_VALUE; }
			throw new FormatException(exception.getMessage());
		}
	}

	public static String toStringFromDecimal(Decimal value, FormatProvider provider)
	{
		return value.toString(null, provider);
	}

	public static int toUInt16FromDateTime(DateTime value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static char toCharFromInt(Integer value)
	{
		if (value.intValue() >= 0 && value.intValue() <= 65535) { return (char)value.intValue(); }
		throw new OverflowException(MessageCatalog.text(""));
	}

	public static float toSingleValue(Object value)
	{
		return toSingle(value, CultureComparer.current());
	}

	/**
	 * Parsing into a long lets a value such as 4294967295 fit where Integer.parseInt would fail;
	 * NumberFormatException becomes FormatException.
	 */
	public static long toUInt32FromStringInBase(String text, int radix)
	{
		if (text == null) { return 0L; }
		String[] texts = {text};
		checkRadixPrefix(texts, radix);
		text = texts[0];
		if (text.startsWith("")) { throw new OverflowException(); }
		try
		{
			if (text.startsWith("")) { text = text.substring(1); }
			return Long.parseLong(text, radix);
		}
		catch (NumberFormatException exception)
		{
			throw new FormatException(exception.getMessage());
		}
	}

	public static byte toSByteFromLong(Long value)
	{
		if (value >= -128L && value <= 127L) { return value.byteValue(); }
		throw new OverflowException(MessageText.text(""));
	}

	/**
	 * Checks come before encoding: null array, negative offset or length, then offset greater than
	 * the array length minus length, a form that cannot overflow as offset + length can; for a
	 * 10-byte array, offset 8 with length 3 fails because 8 > 7.
	 */
	public static String encodeBase64Text(byte[] inArray, int offset, int length)
	{
		if (inArray == null) { throw new ArgumentNullException(MessageCatalog.text("")); }
		if (offset < 0 || length < 0) { throw new ArgumentOutOfRangeException(MessageText.text("")); }
		if (offset > inArray.length - length) { throw new ArgumentOutOfRangeException(MessageCatalog.text("")); }
		byte[] encoded = encodeBase64(inArray, offset, length);
		// The encoder's ASCII bytes are turned into the returned String through
		// CodePage.getUtf7Instance().
		return CodePage.getUtf7Instance().decodeBytesToString(encoded);
	}

	public static byte toSByteFromDecimal(Decimal value)
	{
		// Decimal goes through toInt32FromDecimal's rounding before the -128..127 check, so 127.5
		// becomes 128 and throws.
		return toSByteFromInt(toInt32FromDecimal(value));
	}

	public static short toInt16Value(Object value)
	{
		return toInt16(value, CultureComparer.current());
	}

	public static String toStringFromChar(Character value)
	{
		return Character.toString(value.charValue());
	}

	public static float toSingleFromString(String text, FormatProvider provider)
	{
		// Null gives 0.0F; the rest is left to SingleHelper.parse with the provider.
		if (text == null) { return 0.0F; }
		return SingleHelper.parse(text, 231, provider);
	}

	/**
	 * Null gives StringHelper.EMPTY and a String is returned as it is; other classes try
	 * Convertible, then Formattable with a null format, then Object.toString.
	 */
	public static String toString(Object value, FormatProvider provider)
	{
		if (value == null) { return StringHelper.EMPTY; }

		switch (typeOf(value))
		{
			case BOOLEAN:
				return toStringFromBoolean((Boolean)value, provider);
			case CHAR:
				return toStringFromChar((Character)value, provider);
			case BYTE:
				return toStringFromByte((Byte)value, provider);
			case SHORT:
				return toStringFromShort((Short)value, provider);
			case INT:
				return toStringFromInt((Integer)value, provider);
			case LONG:
				return toStringFromLong((Long)value, provider);
			case FLOAT:
				return toStringFromSingle((Float)value, provider);
			case DOUBLE:
				return toStringFromDouble((Double)value, provider);
			case DECIMAL:
				return toStringFromDecimal((Decimal)value, provider);
			case DATE_TIME:
				return toStringFromDateTime((DateTime)value, provider);
			case STRING:
				return identityString((String)value, provider);
			default:
			{
				// The null checks that follow treat a null result from TypeHelper.cast as not
				// implementing the interface, so the next attempt runs.
				Convertible convertible = TypeHelper.cast(value, Convertible.class);
				if (convertible != null)
				{
					return convertible.toString(provider);
				}

				Formattable formattable = TypeHelper.cast(value, Formattable.class);
				if (formattable != null)
				{
					return formattable.toString(null, provider);
				}

				if (value != null) { return value.toString(); }
				return StringHelper.EMPTY;
			}
		}
	}

	public static DateTime toDateTimeFromByte(Byte value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static float toSingleFromInt(Integer value)
	{
		return value.intValue();
	}

	public static long toUInt64FromShort(Short value)
	{
		if (value.shortValue() < 0) { throw new OverflowException(); }
		return toInt64FromShort(value);
	}

	/**
	 * The provider plays no part; this behaves like toCharFromString(String), except that its
	 * FormatException carries a catalog message.
	 */
	public static char toCharFromString(String text, FormatProvider provider)
	{
		if (text == null) { throw new ArgumentNullException(""); }
		if (text.length() != 1) { throw new FormatException(MessageCatalog.text("")); }
		return text.charAt(0);
	}

	public static long toUInt64FromLong(Long value)
	{
		if (value < 0L) { throw new OverflowException(); }
		return toInt64FromLong(value) & ~0L;
	}

	public static long toUInt32FromShort(Short value)
	{
		if (value.shortValue() < 0) { throw new OverflowException(MessageText.text("")); }
		return value.shortValue();
	}

	public static short toInt16FromChar(Character value)
	{
		if (value.charValue() > '\u7fff') { throw new OverflowException(MessageCatalog.text("")); }
		return (short)value.charValue();
	}

	public static boolean toBooleanFromLong(Long value)
	{
		if (value.longValue() != 0L) { return true; }
		return false;
	}

	public static float toSingleFromSByte(Byte value)
	{
		return value.byteValue();
	}

	/**
	 * Null throws ArgumentNullException. The numbers match typeFromCode's codes: a Java Byte
	 * reports 6, whose class typeFromCode shares with code 5; codes 0, 2, 5, 8, 10, 12 and 17 are
	 * never returned, and unlisted classes report 1.
	 */
	public static int getTypeCode(Object value)
	{
		if (value == null) { throw new ArgumentNullException(""); }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return 3;
			case CHAR:
				return 4;
			case BYTE:
				return 6;
			case SHORT:
				return 7;
			case INT:
				return 9;
			case LONG:
				return 11;
			case FLOAT:
				return 13;
			case DOUBLE:
				return 14;
			case DECIMAL:
				return 15;
			case DATE_TIME:
				return 16;
			case STRING:
				return 18;
			case OTHER:
				return 1;
			default:
				throw new NotImplementedException();
		}
	}

	public static String toBase64String(byte[] inArray, int options)
	{
		if (inArray == null) { throw new ArgumentNullException(MessageText.text("")); }
		// Options value 1 selects line-wrapped output through encodeChunked; any other value gives
		// one line.
		return convertToBase64Format(inArray, 0, inArray.length, options);
	}

	public static int toInt32FromShort(Short value)
	{
		return value.shortValue();
	}

	/** Same as {@link #toDoubleFromString(String)}. */
	public static double toDouble(String text)
	{
		return toDoubleFromString(text);
	}

	public static double toDoubleFromString(String text)
	{
		if (text == null) { return 0.0; }
		// Null gives 0.0; parsing uses the current culture through DoubleHelper.parseWithProvider.
		return DoubleHelper.parseWithProvider(text, CultureComparer.current());
	}

	public static short toInt16FromDateTime(DateTime value)
	{
		throw new Labels(MessageCatalog.text(""));
	}

	public static short toInt16FromBoolean(Boolean value)
	{
		return (short)(value.booleanValue() ? 1 : 0);
	}

	public static Decimal toDecimalFromDateTime(DateTime value)
	{
		throw new Labels(MessageText.text(""));
	}

	/**
	 * Targets are compared by reference with typeFromCode results in code order, so when two codes
	 * yield the same TypeInfo instance only the earlier test can match.
	 */
	private static Object convertObject(Object value, TypeInfo type, FormatProvider provider, boolean runtimeRequired)
	{
		// A null value returns null unless the target reports isObjectOnly, which throws Labels.
		if (value == null)
		{
			if (type != null && type.isObjectOnly()) { throw new Labels(MessageCatalog.text("")); }
			return null;
		}
		if (type == null) { throw new Labels(MessageText.text("")); }
		// A value whose own class maps to the target type is returned unchanged, before any code
		// comparison.
		if (TypeHelper.getType(value.getClass()) == type) { return value; }
		if (type == null) { throw new ArgumentNullException(); }

		// Code 1 is the Object type, so any value is returned as it is.
		if (type == typeFromCode(1)) { return value; }
		if (type == typeFromCode(2)) { throw new Labels(MessageCatalog.text("")); }
		if (type == typeFromCode(3)) { return toBooleanValue(value); }
		if (type == typeFromCode(4)) { return toCharValue(value); }
		if (type == typeFromCode(5)) { return toSByteValue(value); }
		if (type == typeFromCode(6)) { return toByteValue(value); }
		if (type == typeFromCode(7)) { return toInt16Value(value); }
		if (type == typeFromCode(8)) { return toUInt16Value(value); }
		if (type == typeFromCode(9)) { return toInt32Value(value); }
		if (type == typeFromCode(10)) { return toUInt32Value(value); }
		if (type == typeFromCode(11)) { return toInt64Value(value); }
		if (type == typeFromCode(12)) { return toUInt64Value(value); }
		if (type == typeFromCode(13)) { return toSingleValue(value); }
		if (type == typeFromCode(14)) { return toDoubleValue(value); }
		if (type == typeFromCode(15)) { return toDecimalValue(value); }
		if (type == typeFromCode(16)) { return toDateTimeValue(value); }
		if (type == typeFromCode(18)) { return toStringValue(value); }

		// All four public callers pass true, so an unmatched target returns the value unchanged
		// and the throw below runs only when runtimeRequired is false.
		if (runtimeRequired)
		{
			return value;
		}
		throw new Labels(MessageText.text("") + TypeHelper.getType(value.getClass()).toString() + MessageCatalog.text("") + type.getFullNameText());
	}

	public static String identityStringValue(String value)
	{
		return value;
	}

	public static char toCharValue(Object value)
	{
		// Null gives '\0' before toChar is reached.
		if (value == null) { return '\0'; }
		return toChar(value, CultureComparer.current());
	}

	public static Decimal toDecimalFromByte(Byte value)
	{
		return Decimal.fromByte(value);
	}

	public static short toInt16FromByte(Byte value)
	{
		// Masks to 0..255, so the Java byte -1 gives 255; any byte fits a short, so no check is
		// needed.
		return (short)(value.byteValue() & 0xff);
	}

	public static Decimal toDecimalFromSingle(Float value)
	{
		return Decimal.fromSingle(value);
	}

	/**
	 * Null gives DateTime.MinValue.Clone(); only DateTime and String sources convert, every other
	 * listed type throws Labels, and unlisted classes must implement Convertible.
	 */
	public static DateTime toDateTime(Object value, FormatProvider provider)
	{
		if (value == null) { return DateTime.MinValue.Clone(); }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toDateTimeFromBoolean((Boolean)value);
			case CHAR:
				return toDateTimeFromChar((Character)value);
			case BYTE:
				return toDateTimeFromByte((Byte)value);
			case SHORT:
				return toDateTimeFromShort((Short)value);
			case INT:
				return toDateTimeFromInt((Integer)value);
			case LONG:
				return toDateTimeFromLong((Long)value);
			case FLOAT:
				return toDateTimeFromSingle((Float)value);
			case DOUBLE:
				return toDateTimeFromDouble((Double)value);
			case DECIMAL:
				return toDateTimeFromDecimal((Decimal)value);
			case DATE_TIME:
				return toDateTimeFromDateTime((DateTime)value);
			case STRING:
				return toDateTimeFromString((String)value);
			default:
				return ((Convertible)value).toDateTime(provider);
		}
	}

	public static short toInt16FromString(String text)
	{
		return toInt16FromString(text, CultureComparer.current());
	}

	public static long toInt64FromInt(Integer value)
	{
		return value.intValue();
	}

	public static long toInt64Value(Object value)
	{
		return toInt64(value, CultureComparer.current());
	}

	public static boolean toBooleanFromSingle(Float value)
	{
		if (value.floatValue() != 0.0F) { return true; }
		return false;
	}

	public static byte toSByteFromString(String text, FormatProvider provider)
	{
		// Unlike the one-argument overload, a null text throws ArgumentNullException here.
		if (text == null) { throw new ArgumentNullException(""); }
		return SByteHelper.parse(text, 7, provider);
	}

	// Matches the exact runtime class against the known type codes
	private static TypeCode typeOf(Object value)
	{
		// A subclass of a listed class gets OTHER and so reaches the dispatchers' Convertible
		// branch; the scan stops at the first code in declaration order whose class equals the
		// value's class.
		TypeCode[] codes = TypeCode.values();
		for (int i = 0; i < codes.length; i++)
		{
			TypeCode code = codes[i];
			if (TypeCode.getTypeClass(code).equals(value.getClass())) { return code; }
		}
		return TypeCode.OTHER;
	}

	public static boolean toBooleanFromDouble(Double value)
	{
		// Any non-zero value gives true, NaN included since NaN != 0.0 holds, while -0.0 compares
		// equal to 0.0 and gives false.
		if (value.doubleValue() != 0.0) { return true; }
		return false;
	}

	public static double toDoubleFromByte(Byte value)
	{
		return value.byteValue() & 0xff;
	}

	public static DateTime toDateTimeValue(Object value)
	{
		return toDateTime(value, CultureComparer.current());
	}

	// Rounds half to even within the unsigned 32-bit range
	public static long toUInt32FromDouble(Double value)
	{
		// The window runs from -0.5 inclusive to 4294967295.5 exclusive, the values that round
		// into 0..2^32 - 1; NaN fails the test and throws.
		if (value >= -0.5 && value < 4.2949672955E09)
		{
			long longValue = value.longValue();
			// longValue truncates toward zero, so inputs from -0.5 up to 0 leave a zero or
			// negative fraction and no increment; -0.5 gives 0, 2.5 gives 2 and 3.5 gives 4.
			double fraction = value - (double)(longValue & 0xffffffffL);
			if (fraction > 0.5) { longValue += 1L; }
			else if (fraction == 0.5 && (longValue & 0xffffffffL & 1L) != 0L) { longValue += 1L; }
			return longValue;
		}
		throw new OverflowException(MessageText.text(""));
	}

	public static String identityString(String value, FormatProvider provider)
	{
		return value;
	}

	public static byte toByteFromString(String text)
	{
		return toByteFromString(text, CultureComparer.current());
	}

	public static long toInt64FromDouble(Double value)
	{
		// Both comparisons are negated, so the bounds themselves, plus and minus 2^63 as a double,
		// pass; rounding is left to MathHelper.round before longValue narrows.
		if (!(value > 9.223372036854776E18) && !(value < -9.223372036854776E18))
		{
			return Double.valueOf(MathHelper.round(value.doubleValue())).longValue();
		}
		throw new OverflowException();
	}

	public static Object convertWith(Object value, int type, FormatProvider provider)
	{
		// Takes the caller's provider instead of choosing one by target type; typeFromCode rejects
		// unlisted codes with ArgumentException.
		return convertObject(value, typeFromCode(type), provider, true);
	}

	public static int toInt32FromString(String text)
	{
		return toInt32FromString(text, CultureComparer.current());
	}

	public static byte toByteFromSByte(Byte value)
	{
		// Negative Java bytes throw, leaving 0..127 unchanged, the same range toSByteFromByte
		// accepts.
		if (value.byteValue() < 0) { throw new OverflowException(MessageCatalog.text("")); }
		return value;
	}

	public static long toUInt32FromDateTime(DateTime value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static long toUInt64Value(Object value)
	{
		return toUInt64(value, CultureComparer.current());
	}

	public static byte[] decodeBase64Chars(char[] inArray, int offset, int length)
	{
		// Builds a String from the char range through StringHelper.newStringFromCharsChecked, then
		// decodes it as decodeBase64 does, with the same FormatException on bad input.
		return decodeBase64(StringHelper.newStringFromCharsChecked(inArray, offset, length));
	}

	public static long toInt64FromChar(Character value)
	{
		return value.charValue();
	}

	public static short toInt16FromString(String text, FormatProvider provider)
	{
		if (text == null) { return 0; }
		// Null gives 0; parsing with the provider is left to FontSizeParser.parse.
		return FontSizeParser.parse(text, 7, provider);
	}

	public static byte toByteFromChar(Character value)
	{
		if (value.charValue() > '\u00ff') { throw new OverflowException(MessageCatalog.text("")); }
		return (byte)(value.charValue() & 0xff);
	}

	public static short toInt16FromLong(Long value)
	{
		if (value >= -32768L && value <= 32767L) { return value.shortValue(); }
		throw new OverflowException(MessageText.text(""));
	}

	public static int toBase64CharArray(byte[] inArray, int offsetIn, int length, char[] outArray, int offsetOut, int options)
	{
		throw new NotImplementedException();
	}

	public static double toDoubleFromDouble(Double value)
	{
		return value;
	}

	public static int toInt32FromLong(Long value)
	{
		if (value >= -2147483648L && value <= 2147483647L) { return value.intValue(); }
		throw new OverflowException(MessageCatalog.text(""));
	}

	public static Decimal toDecimalFromSByte(Byte value)
	{
		return Decimal.fromSignedByte(value);
	}

	public static char toCharFromDecimal(Decimal value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static String toStringFromChar(Character value, FormatProvider provider)
	{
		return Character.toString(value.charValue());
	}

	public static DateTime toDateTimeFromDecimal(Decimal value)
	{
		throw new Labels(MessageCatalog.text(""));
	}

	/**
	 * Parses with Integer.parseInt directly rather than through parseInt32Radix;
	 * NumberFormatException becomes FormatException.
	 */
	public static byte toSByteFromStringInBase(String text, int radix)
	{
		if (text == null) { return 0; }
		String[] texts = {text};
		checkRadixPrefix(texts, radix);
		text = texts[0];
		int intValue;
		try
		{
			intValue = Integer.parseInt(text, radix);
		}
		catch (NumberFormatException exception)
		{
			throw new FormatException(exception.getMessage());
		}
		// As in the 16-bit parser, && binds tighter than ||: non-decimal values up to 255 are
		// accepted and the cast turns 255 into -1, while radix 10 must lie in -128..127.
		if (radix != 10 && intValue <= 255 || intValue >= -128 && intValue <= 127) { return (byte)intValue; }
		throw new OverflowException(MessageText.text(""));
	}

	public static String toStringFromSByte(Byte value)
	{
		return toStringFromSByte(value, CultureComparer.current());
	}

	public static float toSingleFromSingle(Float value)
	{
		return value;
	}

	public static long toInt64FromSByte(Byte value)
	{
		return value.byteValue();
	}

	public static byte toSByteFromUInt64(Long value)
	{
		// ULongHelper.compare against 127 decides the range; anything it ranks above 127 throws.
		if (ULongHelper.compare(value, 127L) > 0) { throw new OverflowException(MessageCatalog.text("")); }
		return value.byteValue();
	}

	public static boolean toBooleanFromDateTime(DateTime value)
	{
		throw new Labels(MessageText.text(""));
	}

	// Encodes in lines of CHUNK_BYTES input bytes separated by CRLF
	public static StringBuilder encodeChunked(byte[] inArray, int offset, int length)
	{
		StringBuilder result = new StringBuilder();
		// Example: 120 bytes give two full blocks of 57 and a remainder of 6, so two 76-character
		// lines each followed by CRLF, then one 8-character line.
		int numBlocks = length / CHUNK_BYTES;
		int remain = length % CHUNK_BYTES;
		int cp = offset;
		for (int i = 0; i < numBlocks; i++)
		{
			// Each block starts at cp, which advances by CHUNK_BYTES, so the blocks cover the
			// input in order from offset.
			byte[] temp = encodeBase64(inArray, cp, CHUNK_BYTES);
			result.append(CodePage.getUtf7Instance().decodeBytesToString(temp));
			cp += CHUNK_BYTES;
			result.append("\r\n");
		}
		// With no remainder the last full line still ends in a break, so
		// Newlines.SEPARATOR.length() characters are trimmed from the end.
		if (remain == 0)
		{
			result.delete(result.length() - Newlines.SEPARATOR.length(), result.length());
		}
		else
		{
			byte[] temp = encodeBase64(inArray, cp, remain);
			result.append(CodePage.getUtf7Instance().decodeBytesToString(temp));
		}
		return result;
	}

	public static String toStringFromDouble(Double value)
	{
		return toStringFromDouble(value, CultureComparer.current());
	}

	public static float toSingleFromString(String text)
	{
		return toSingleFromString(text, CultureComparer.current());
	}

	public static boolean toBooleanFromChar(Character value)
	{
		throw new Labels(MessageCatalog.text(""));
	}

	public static short toInt16FromUInt64(Long value)
	{
		if (ULongHelper.compare(value, 32767L) > 0) { throw new OverflowException(MessageText.text("")); }
		return value.shortValue();
	}

	public static Object convertWithProvider(Object value, TypeInfo type, FormatProvider provider)
	{
		// A null target is rejected only with a non-null value; the caller's provider takes the
		// place of the culture-based choice made in convertTo.
		if (value != null && type == null) { throw new ArgumentNullException(MessageCatalog.text("")); }
		return convertObject(value, type, provider, true);
	}

	/**
	 * The provider plays no part; the result is the same as the one-argument overload's.
	 */
	public static boolean toBooleanFromString(String text, FormatProvider provider)
	{
		if (text == null) { return false; }
		return BoolHelper.parse(text);
	}

	public static byte toByteFromLong(Long value)
	{
		if (value >= 0L && value <= 255L) { return (byte)(int)(value & 0xffL); }
		throw new OverflowException(MessageText.text(""));
	}

	public static char toCharFromChar(Character value)
	{
		return value;
	}

	public static long toUInt64FromDecimal(Decimal value)
	{
		// Negative decimals throw, even ones as small as -0.3; the rest go through
		// toInt64FromDecimal's range check and rounding.
		if (Decimal.compare(value, Decimal.Zero) < 0) { throw new OverflowException(); }
		return toInt64FromDecimal(value) & ~0L;
	}

	/**
	 * Masks to 0..255 and formats as an int with the current culture, a different route from the
	 * two-argument overload's HexConverter.formatByte.
	 */
	public static String toStringFromByte(Byte value)
	{
		return toStringFromInt(value.byteValue() & 0xff, CultureComparer.current());
	}

	/**
	 * Null gives 0L; the text is first parsed as a Decimal for the range check, then
	 * toInt64FromString with the current culture repeats that check and parses it.
	 */
	public static long toInt64FromString(String text)
	{
		if (text == null) { return 0L; }
		Decimal parsed = Decimal.parseText(text);
		if (Decimal.compare(parsed, Decimal.fromInt64(Long.MAX_VALUE)) <= 0
			&& Decimal.compare(parsed, Decimal.fromInt64(Long.MIN_VALUE)) >= 0)
		{
			return toInt64FromString(text, CultureComparer.current());
		}
		throw new OverflowException();
	}

	public static int toInt32FromDecimal(Decimal value)
	{
		// Decimal goes to double and then roundToInt32, so 2.5 gives 2 and 3.5 gives 4, and values
		// outside the int range throw OverflowException.
		return roundToInt32(Decimal.toDouble(value));
	}

	/**
	 * Null gives 0L; the unsigned parse and its range are left to ULongHelper.parse with the
	 * provider.
	 */
	public static long toUInt64FromString(String text, FormatProvider provider)
	{
		if (text == null) { return 0L; }
		return ULongHelper.parse(text, 7, provider);
	}

	/**
	 * With wrap false this matches toInt32FromLong(Long): in-range values pass and others throw
	 * OverflowException.
	 */
	public static int toInt32FromLong(Long value, boolean wrap)
	{
		Long result;
		if (value >= -2147483648L && value <= 2147483647L)
		{
			result = value;
		}
		else
		{
			if (!wrap) { throw new OverflowException(MessageCatalog.text("")); }
			result = value % 2147483647L;
		}
		return result.intValue();
	}

	public static float toSingleFromDateTime(DateTime value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static long toUInt32FromString(String text)
	{
		return toUInt32FromString(text, CultureComparer.current());
	}

	public static DateTime toDateTimeFromString(String text, FormatProvider provider)
	{
		// Same null result as the one-argument overload, but parsing uses the given provider.
		if (text == null) { return new DateTime(0L); }
		return DateTime.parse(text, provider);
	}

	public static char toCharFromSByte(Byte value)
	{
		// Negative bytes throw, so only 0..127 become chars; there is no masking as in
		// toCharFromByte.
		if (value.byteValue() < 0) { throw new OverflowException(MessageCatalog.text("")); }
		return (char)value.byteValue();
	}

	/**
	 * Null gives 0.0F; Character and DateTime sources throw Labels, and Integer and Long sources
	 * may lose low-order digits in the float.
	 */
	public static float toSingle(Object value, FormatProvider provider)
	{
		if (value == null) { return 0.0F; }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toSingleFromBoolean((Boolean)value);
			case CHAR:
				return toSingleFromChar((Character)value);
			case BYTE:
				return toSingleFromByte((Byte)value);
			case SHORT:
				return toSingleFromShort((Short)value);
			case INT:
				return toSingleFromInt((Integer)value);
			case LONG:
				return toSingleFromLong((Long)value);
			case FLOAT:
				return toSingleFromSingle((Float)value);
			case DOUBLE:
				return toSingleFromDouble((Double)value);
			case DECIMAL:
				return toSingleFromDecimal((Decimal)value);
			case DATE_TIME:
				return toSingleFromDateTime((DateTime)value);
			case STRING:
				return toSingleFromString((String)value, provider);
			default:
				return ((Convertible)value).toSingle(provider);
		}
	}

	// Encodes three input bytes into four alphabet characters
	public static void encodeTriplet(byte[] inArray, int offset, int length, byte[] outArray, int outPos)
	{
		byte[] alphabet = BASE64_ALPHABET;
		// Masking with 0xff turns each byte into 0..255 so the shifts below see no sign bits;
		// positions offset through offset + 2 must exist.
		int d1 = inArray[offset] & 0xff;
		int d2 = inArray[offset + 1] & 0xff;
		int d3 = inArray[offset + 2] & 0xff;
		// Example: bytes 77, 97 and 110 give indices 19, 22, 5 and 46: the top six bits of d1,
		// then its low two bits over d2's top four, then d2's low four over d3's top two, then
		// d3's low six.
		outArray[outPos] = alphabet[d1 >> 2];
		outArray[outPos + 1] = alphabet[(d1 << 4) & 0x30 | d2 >> 4];
		outArray[outPos + 2] = alphabet[(d2 << 2) & 0x3c | d3 >> 6];
		outArray[outPos + 3] = alphabet[d3 & 0x3f];
	}

	public static float toSingleFromLong(Long value)
	{
		// A float keeps 24 bits of significand, so large longs round: 16777217 becomes 16777216.
		return value.longValue();
	}

	private static int parseInt32Radix(String text, int radix)
	{
		// Throws NumberFormatException for any text Integer.parseInt rejects; the StringInBase
		// callers turn that into FormatException.
		if (text.startsWith("")) { text = text.substring(1); }
		return Integer.parseInt(text, radix);
	}

	public static long toUInt32FromString(String text, FormatProvider provider)
	{
		if (text == null) { return 0L; }
		return UIntHelper.parse(text, 7, provider);
	}

	public static String toStringFromLong(Long value)
	{
		return toStringFromLong(value, CultureComparer.current());
	}

	/**
	 * Null gives Decimal.Zero; Character and DateTime sources throw Labels, and the String branch
	 * parses with the provider.
	 */
	public static Decimal toDecimal(Object value, FormatProvider provider)
	{
		if (value == null) { return Decimal.Zero; }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toDecimalFromBoolean((Boolean)value);
			case CHAR:
				return toDecimalFromChar((Character)value);
			case BYTE:
				return toDecimalFromByte((Byte)value);
			case SHORT:
				return toDecimalFromShort((Short)value);
			case INT:
				return toDecimalFromInt((Integer)value);
			case LONG:
				return toDecimalFromLong((Long)value);
			case FLOAT:
				return toDecimalFromSingle((Float)value);
			case DOUBLE:
				return toDecimalFromDouble((Double)value);
			case DECIMAL:
				return toDecimalFromDecimal((Decimal)value);
			case DATE_TIME:
				return toDecimalFromDateTime((DateTime)value);
			case STRING:
				return toDecimalFromString((String)value, provider);
			default:
				return ((Convertible)value).toDecimal(provider);
		}
	}

	public static long toInt64FromByte(Byte value)
	{
		return value.byteValue() & 0xff;
	}

	public static int toUInt16FromDouble(Double value)
	{
		// Rounds half to even before the 0..65535 check, so -0.4 becomes 0 and passes while -0.6
		// becomes -1 and throws.
		return toUInt16FromInt(roundToInt32(value));
	}

	public static byte toSByteFromSByte(Byte value)
	{
		return value;
	}

	public static Decimal toDecimalValue(Object value)
	{
		if (value != null) { return toDecimal(value, CultureComparer.current()); }
		return Decimal.Zero;
	}

	/**
	 * Null gives 0L; results are unsigned 64-bit values held in a long, and the Short, Integer,
	 * Long, Single, Double and Decimal branches throw OverflowException for negative sources.
	 */
	public static long toUInt64(Object value, FormatProvider provider)
	{
		if (value == null) { return 0L; }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toUInt64FromBoolean((Boolean)value);
			case CHAR:
				return toUInt64FromChar((Character)value);
			case BYTE:
				return toUInt64FromByte((Byte)value);
			case SHORT:
				return toUInt64FromShort((Short)value);
			case INT:
				return toUInt64FromInt((Integer)value);
			case LONG:
				return toUInt64FromLong((Long)value);
			case FLOAT:
				return toUInt64FromSingle((Float)value);
			case DOUBLE:
				return toUInt64FromDouble((Double)value);
			case DECIMAL:
				return toUInt64FromDecimal((Decimal)value);
			case DATE_TIME:
				return toUInt64FromDateTime((DateTime)value);
			case STRING:
				return toUInt64FromString((String)value, provider);
			default:
				return ((Convertible)value).toUInt64(provider);
		}
	}

	public static int toInt32FromByte(Byte value)
	{
		return value.byteValue() & 0xff;
	}

	public static long toUInt64FromBoolean(Boolean value)
	{
		return toInt64FromBoolean(value);
	}

	public static long toUInt64FromString(String text)
	{
		if (text == null) { return 0L; }
		// Null gives 0L; otherwise the current culture is used through
		// ULongHelper.parseWithProvider.
		return ULongHelper.parseWithProvider(text, CultureComparer.current());
	}

	public static boolean isEmpty(Object value)
	{
		throw new NotImplementedException();
	}

	public static boolean toBooleanFromInt(Integer value)
	{
		if (value.intValue() != 0) { return true; }
		return false;
	}

	public static int toUInt16FromChar(Character value)
	{
		return value.charValue();
	}

	public static double toDoubleFromInt(Integer value)
	{
		return value.intValue();
	}

	public static char toCharFromShort(Short value)
	{
		// Negative shorts throw; 0..32767 cast to char unchanged.
		if (value.shortValue() < 0) { throw new OverflowException(MessageText.text("")); }
		return (char)value.shortValue();
	}

	public static byte toByteValue(Object value)
	{
		return toByte(value, CultureComparer.current());
	}

	public static byte toSByteFromChar(Character value)
	{
		if (value.charValue() > '\u007f') { throw new OverflowException(MessageCatalog.text("")); }
		return (byte)value.charValue();
	}

	public static float toSingleFromByte(Byte value)
	{
		return value.byteValue() & 0xff;
	}

	public static Decimal toDecimalFromString(String text)
	{
		if (text == null) { return Decimal.Zero; }
		// Null gives Decimal.Zero; parsing uses the current culture through
		// Decimal.parseWithProvider.
		return Decimal.parseWithProvider(text, CultureComparer.current());
	}

	public static byte toSByteFromDouble(Double value)
	{
		// Rounds half to even first, so 127.5 becomes 128 and throws in toSByteFromInt, while
		// -128.5 stays -128.
		return toSByteFromInt(roundToInt32(value));
	}

	public static byte toSByteFromString(String text)
	{
		// This null check gives 0, whereas the overload it calls would throw ArgumentNullException
		// for null.
		if (text == null) { return 0; }
		return toSByteFromString(text, CultureComparer.current());
	}

	public static int toInt32FromBoolean(Boolean value)
	{
		if (value) { return 1; }
		return 0;
	}

	public static String toStringFromShort(Short value)
	{
		return toStringFromShort(value, CultureComparer.current());
	}

	public static double toDoubleFromLong(Long value)
	{
		// Longs above 2^53 in magnitude may lose low-order digits in the double.
		return value.longValue();
	}

	public static DateTime toDateTimeFromBoolean(Boolean value)
	{
		throw new Labels(MessageText.text(""));
	}

	public static DateTime toDateTimeFromLong(Long value)
	{
		throw new Labels(MessageCatalog.text(""));
	}

	public static Decimal toDecimalFromBoolean(Boolean value)
	{
		return Decimal.fromInt32(value.booleanValue() ? 1 : 0);
	}

	public static DateTime toDateTimeFromInt(Integer value)
	{
		throw new Labels(MessageText.text(""));
	}

	/**
	 * Null gives 0.0; Character and DateTime sources throw Labels, and a Java Byte is read as
	 * 0..255.
	 */
	public static double toDouble(Object value, FormatProvider provider)
	{
		if (value == null) { return 0.0; }
		switch (typeOf(value))
		{
			case BOOLEAN:
				return toDoubleFromBoolean((Boolean)value);
			case CHAR:
				return toDoubleFromChar((Character)value);
			case BYTE:
				return toDoubleFromByte((Byte)value);
			case SHORT:
				return toDoubleFromShort((Short)value);
			case INT:
				return toDoubleFromInt((Integer)value);
			case LONG:
				return toDoubleFromLong((Long)value);
			case FLOAT:
				return toDoubleFromSingle((Float)value);
			case DOUBLE:
				return toDoubleFromDouble((Double)value);
			case DECIMAL:
				return toDoubleFromDecimal((Decimal)value);
			case DATE_TIME:
				return toDoubleFromDateTime((DateTime)value);
			case STRING:
				return toDoubleFromString((String)value, provider);
			default:
				return ((Convertible)value).toDouble(provider);
		}
	}

	/**
	 * Codes 0 and 17 map to null and any code not listed throws ArgumentException; codes 5 and 6,
	 * 7 and 8, 9 and 10, and 11 and 12 each map to one boxed class, so both codes of a pair yield
	 * that class's TypeInfo.
	 */
	private static TypeInfo typeFromCode(int code)
	{
		switch (code)
		{
			case 0:
			case 17:
				return null;
			case 1:
				return TypeHelper.getType(Object.class);
			case 2:
				return TypeHelper.getType(SByteType.class);
			case 3:
				return TypeHelper.getType(Boolean.class);
			case 4:
				return TypeHelper.getType(CharClassifier.class);
			case 5:
			case 6:
				return TypeHelper.getType(Byte.class);
			case 7:
			case 8:
				return TypeHelper.getType(Short.class);
			case 9:
			case 10:
				return TypeHelper.getType(Integer.class);
			case 11:
			case 12:
				return TypeHelper.getType(Long.class);
			case 13:
				return TypeHelper.getType(Float.class);
			case 14:
				return TypeHelper.getType(Double.class);
			case 15:
				return TypeHelper.getType(Decimal.class);
			case 16:
				return TypeHelper.getType(DateTime.class);
			case 18:
				return TypeHelper.getType(String.class);
			default:
				throw new ArgumentException(MessageCatalog.text(""));
		}
	}

	public static boolean toBooleanFromShort(Short value)
	{
		if (value.shortValue() != 0) { return true; }
		return false;
	}

	public static int toInt32FromString(String text, FormatProvider provider)
	{
		// Null gives 0; the rest is left to IntegerHelper.parse with the provider.
		if (text == null) { return 0; }
		return IntegerHelper.parse(text, 7, provider);
	}

	public static byte toByteFromBoolean(Boolean value)
	{
		return (byte)(value.booleanValue() ? 1 : 0);
	}

	public static int toUInt16FromDecimal(Decimal value)
	{
		return toUInt16FromInt(toInt32FromDecimal(value));
	}

	public static int toUInt16FromByte(Byte value)
	{
		// Masks to 0..255, which always fits the unsigned 16-bit range.
		return value.byteValue() & 0xff;
	}

	public static int toUInt16FromSByte(Byte value)
	{
		if (value.byteValue() < 0) { throw new OverflowException(MessageText.text("")); }
		return value.byteValue();
	}

	/**
	 * Validates like encodeBase64Text and returns StringHelper.EMPTY for length 0 before encoding,
	 * which also keeps encodeChunked from trimming an empty builder.
	 */
	public static String convertToBase64Format(byte[] inArray, int offset, int length, int options)
	{
		if (inArray == null) { throw new ArgumentNullException(MessageCatalog.text("")); }
		if (offset < 0 || length < 0) { throw new ArgumentOutOfRangeException(MessageText.text("")); }
		if (offset > inArray.length - length) { throw new ArgumentOutOfRangeException(MessageCatalog.text("")); }
		if (length == 0) { return StringHelper.EMPTY; }
		if (options == 1)
		{
			return encodeChunked(inArray, offset, length).toString();
		}
		return CodePage.getUtf7Instance().decodeBytesToString(encodeBase64(inArray, offset, length));
	}

	/**
	 * Null gives 0L; Decimal.parseText supplies a value for the range check, so a text whose value
	 * exceeds the Long bounds throws OverflowException before LongHelper.parse sees it with the
	 * provider.
	 */
	public static long toInt64FromString(String text, FormatProvider provider)
	{
		if (text == null) { return 0L; }
		Decimal parsed = Decimal.parseText(text);
		if (Decimal.compare(parsed, Decimal.fromInt64(Long.MAX_VALUE)) <= 0
			&& Decimal.compare(parsed, Decimal.fromInt64(Long.MIN_VALUE)) >= 0)
		{
			return LongHelper.parse(text, 7, provider);
		}
		throw new OverflowException();
	}

	public static int toUInt16FromBoolean(Boolean value)
	{
		if (value) { return 1; }
		return 0;
	}

	/** Same as {@link #toStringFromInt32InBase(int, int)}. */
	public static String toBaseString(int value, int radix)
	{
		return toStringFromInt32InBase(value, radix);
	}

	/** Same as {@link #toSByteFromStringInBase(String, int)}. */
	public static byte parseSByte(String text, int radix)
	{
		return toSByteFromStringInBase(text, radix);
	}

	/** Same as {@link #toInt32FromString(String)}. */
	public static int toInt(String text)
	{
		return toInt32FromString(text);
	}

	/** Same as {@link #toInt32FromString(String)}. */
	public static int parseIntValue(String text)
	{
		return toInt32FromString(text);
	}

	/** Same as {@link #toSingleFromString(String)}. */
	public static float parseFloatValue(String text)
	{
		return toSingleFromString(text);
	}

	/** Same as {@link #toInt64FromString(String)}. */
	public static long parseLong(String text)
	{
		return toInt64FromString(text);
	}

	/** Same as {@link #toInt64FromString(String)}. */
	public static long parseNumber(String text)
	{
		return toInt64FromString(text);
	}

	/** Same as {@link #toInt32FromLong(Long)}. */
	public static int toCharCode(Long value)
	{
		return toInt32FromLong(value);
	}

	/** Same as {@link #toUInt32FromDouble(Double)}. */
	public static long roundToUint32(Double value)
	{
		return toUInt32FromDouble(value);
	}

	public static long roundToUint32(double value)
	{
		// Boxes the primitive and defers to toUInt32FromDouble, keeping its -0.5..4294967295.5
		// window and half-to-even rounding.
		return toUInt32FromDouble(Double.valueOf(value));
	}

	/** Same as {@link #toStringFromSingle(Float)}. */
	public static String toText(float value)
	{
		return toStringFromSingle(Float.valueOf(value));
	}

	/** The text of UTF-8 bytes. */
	public static String fromBytes(byte[] bytes)
	{
		// Null throws ArgumentNullException naming value; malformed UTF-8 sequences are replaced
		// by the String constructor rather than rejected.
		if (bytes == null) { throw new ArgumentNullException("value"); }
		return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
	}

	/** The value as the type: null stays null, another type throws InvalidCastException. */
	public static <T> T cast(Object value, Class<T> type)
	{
		if (value == null) { return null; }
		// isInstance accepts subclasses and implementations, so a value only needs to be
		// assignable to type; the failure is InvalidCastException, not Java's ClassCastException.
		if (!type.isInstance(value)) { throw new InvalidCastException(); }
		return type.cast(value);
	}
}
