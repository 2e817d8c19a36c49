/*
 * A decimal number type that stores its value in one BigDecimal field, systemFontTable, which
 * every arithmetic, comparison and conversion method reads. Values come in through factory
 * methods, parsing and the int[] constructor. The factories and parsers that use fromBigDecimal
 * bound the scale with ScaleBound and MaxDigits, and the BigDecimal constructor throws
 * OverflowException outside MinValue..MaxValue. Arithmetic returns null when either operand is
 * null and rebuilds its result through fromBigDecimal. Checked narrowing conversions test the
 * target range with greaterThan/lessThan, then truncate toward zero; the Raw and Masked variants
 * skip the check and keep only low-order bits. toBits and the int[] constructor map the value to
 * and from four ints: a 96-bit magnitude plus a word carrying scale and sign.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.DateTime;

import java.math.BigDecimal;
import java.math.BigInteger;

@Serializable
public class Decimal
	extends com.zennonex.com.spire.doc.packages.NumericBase<Decimal>
	implements Formattable, com.zennonex.com.spire.doc.packages.Convertible, Comparable<Decimal> {

	public static Decimal negate(Decimal arg0) {
		return Decimal.negateRaw(arg0);
	}

	public static boolean isEqual(Decimal d1, Decimal d2) {
		// compare treats 2.0 and 2.00 as equal despite their different scales; sameBits compares
		// the full four-int encoding, scale included. A null argument reaches compare and
		// dereferences its field, so null-tolerant callers use isEqualNullSafe instead.
		return Decimal.compare(d1, d2) == 0 || Decimal.sameBits(d1, d2);
	}

	@CLSCompliant(value = false)
	public static long toUInt64Truncated(Decimal arg0) {
		long l = Decimal.truncateToLongRaw(arg0);
		// Masking with ~0L keeps all 64 bits, so the truncated value's bit pattern is returned
		// unchanged.
		return l & ~0L;
	}

	private static long truncateToLong(Decimal arg0) {
		// BigDecimal.longValue drops the fraction and, for magnitudes beyond 64 bits, keeps only
		// the low-order 64 bits.
		return arg0.systemFontTable.longValue();
	}

	@Override
	public short toInt16(FormatProvider provider) {
		return BigEndianCodec.toInt16(this);
	}

	public static long toInt64(Decimal arg0) {
		// The range is checked before truncating, so 12.9 gives 12 and -12.9 gives -12, while
		// anything past the long limits throws instead of wrapping.
		if (greaterThan(arg0, fromInt64(Long.MAX_VALUE)) || lessThan(arg0, fromInt64(Long.MIN_VALUE))) {
			throw new OverflowException(StringTable.lookup(""));
		}
		Decimal truncatedValue = Decimal.truncate(arg0);
		return truncatedValue.systemFontTable.longValue();
	}

	@Override
	public String toString() {
		return this.toString("", null);
	}

	@Override
	public String toString(String format, FormatProvider provider) {
		return DecimalFormatter.format(format, this, provider);
	}

	public static BigDecimal toBigDecimal(Decimal arg0) {
		// Returns the backing BigDecimal itself, not a copy; a null argument gives null.
		return arg0 == null ? null : arg0.systemFontTable;
	}

	public static Decimal ceiling(Decimal arg0) {
		return MathUtils.ceiling(arg0);
	}

	public static Decimal add(Decimal d1, Decimal d2) {
		if (d1 == null || d2 == null) {
			return null;
		}
		BigDecimal result = d1.systemFontTable.add(d2.systemFontTable);
		return Decimal.fromBigDecimal(result);
	}

	@Override
	public long toUInt32(FormatProvider provider) {
		return BigEndianCodec.toUInt32(this);
	}

	public static Decimal fromBigDecimal(BigDecimal value) {
		if (value == null)
			return new Decimal();
		// digitCount counts the digits of the unscaled value, so digitCount minus scale is the
		// number of integer digits. Example: 31 unscaled digits at scale 10 leave 21 integer
		// digits, and the first branch resets the scale to 29 - 21 = 8, keeping 29 significant
		// digits with HALF_UP rounding.
		if ((Decimal.digitCount(value) > 0) && (Decimal.digitCount(value) != value.scale())) {
			if ((Decimal.digitCount(value) > Decimal.ScaleBound) && (value.scale() >= (Decimal.digitCount(value) - Decimal.ScaleBound))) {
				value = value.setScale(Decimal.ScaleBound - (Decimal.digitCount(value) - value.scale()), BigDecimal.ROUND_HALF_UP);
			}
			else if (value.scale() > Decimal.MaxDigits) {
				value = value.setScale(Decimal.MaxDigits, BigDecimal.ROUND_HALF_UP);
			}
		}
		else {
			// Reached when every digit is fractional, e.g. 0.123 (3 digits, scale 3). The scale is
			// padded to 28, giving 0.1230000000000000000000000000.
			value = value.setScale(Decimal.MaxDigits, BigDecimal.ROUND_HALF_UP);
		}

		// The constructor applies the MinValue..MaxValue range check to whatever scale was chosen
		// above.
		return new Decimal(value);
	}

	private static boolean sameBits(Decimal d1, Decimal d2) {
		int[] b1 = Decimal.toBits(d1);
		int[] b2 = Decimal.toBits(d2);
		// Word 3 holds the scale, so values equal in number but stored at different scales do not
		// match here.
		return (b1[0] == b2[0]) && (b1[1] == b2[1]) && (b1[2] == b2[2]) && (b1[3] == b2[3]);
	}

	public static Decimal fromSingle(float arg0) {
		// NaN, both infinities and anything at or beyond ±Float.MAX_VALUE are rejected before a
		// BigDecimal is built.
		if ((arg0 >= Float.MAX_VALUE) || (arg0 < -Float.MAX_VALUE) || Float.isNaN(arg0) || FloatHelper.isPositiveInfinity(arg0)
				|| FloatHelper.isNegativeInfinity(arg0)) {
			throw new OverflowException(StringHelper.format(ResourceStrings.lookup(""), Float.valueOf(arg0)));
		}
		// The float is widened exactly, so 0.1f becomes 0.100000001490116119384765625: 27 digits
		// at scale 27.
		BigDecimal d = new BigDecimal(arg0);
		// A scale above the digit count means leading zeros after the point. For 0.1f the digit
		// count equals the scale, so control goes to the else-if, where 27 > 7 sets the scale to 7
		// - (27 - 27) = 7, giving 0.1000000.
		if (d.scale() > Decimal.digitCount(d)) {
			if (Decimal.digitCount(d) > Decimal.ScaleBound) {
				d = d.setScale(7 - (Decimal.digitCount(d) - d.scale()), BigDecimal.ROUND_HALF_UP);
				if (d.scale() > Decimal.MaxDigits) {
					d = d.setScale(Decimal.MaxDigits, BigDecimal.ROUND_HALF_UP);
				}
			}
		}
		else if (Decimal.digitCount(d) > 7) {
			d = d.setScale(7 - (Decimal.digitCount(d) - d.scale()), BigDecimal.ROUND_HALF_UP);
		}
		Decimal result = new Decimal(d);
		return Decimal.normalize(result);
	}

	public static Decimal parse(String value) {
		// Style code 111 selects the matching pre-cleanup case in tryParseCore, and its flag bits
		// decide how the separator is treated.
		return Decimal.parseCore(value, 111, null);
	}

	public BigDecimal toBigDecimalValue(FormatProvider arg0) {
		// Multiplying by ONE (scale 0) yields a new BigDecimal with the same value and scale.
		return systemFontTable.multiply(BigDecimal.ONE);
	}

	public static int compare(Decimal d1, Decimal d2) {
		// BigDecimal.compareTo ignores scale. Either argument being null throws
		// NullPointerException.
		return d1.systemFontTable.compareTo(d2.systemFontTable);
	}

	@CLSCompliant(value = false)
	public static Decimal fromUInt32(long value) {
		return Decimal.fromUInt32Raw(value);
	}

	public static Decimal increment(Decimal arg0) {
		return Decimal.add(arg0, Decimal.One);
	}

	/**
	 * result acts as an out parameter and needs at least one slot. Any exception from parsing,
	 * format or overflow alike, becomes false with Zero stored.
	 */
	public static boolean tryParse(String value, Decimal[] result) {
		if (value == null) {
			result[0] = Decimal.Zero;
			return false;
		}
		try {
			return Decimal.tryParseCore(value, 111, null, result, false);
		}
		catch (Exception e) {
			result[0] = Decimal.Zero;
			return false;
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Integer, Long and Double arguments are converted to Decimal and compared by value; any
		// other non-Decimal type is unequal.
		if (!(obj instanceof Decimal)) {
			if (obj instanceof Integer) {
				return this.equalsDecimal(Decimal.fromInt32(BigEndianCodec.toIntValue(obj)));
			}
			if (obj instanceof Long) {
				return this.equalsDecimal(Decimal.fromInt64(BigEndianCodec.toLongValue(obj)));
			}
			if (obj instanceof Double) {
				return this.equalsDecimal(Decimal.fromDouble(BigEndianCodec.toDoubleValue(obj)));
			}
			return false;
		}
		return Decimal.isEqual((Decimal) obj, this);
	}

	public static double toDouble(Decimal arg0) {
		return arg0.systemFontTable.doubleValue();
	}

	public boolean equalsDecimal(Decimal arg0) {
		return Decimal.isEqual(arg0, this);
	}

	public static int toUInt16(Decimal arg0) {
		// The range check comes first because shortValue would wrap. Masking with 0xFFFF turns the
		// short back into 0..65535: 65535 reads as short -1, then 65535 again.
		if (greaterThan(arg0, fromInt32(65535)) || lessThan(arg0, fromInt32(0))) {
			throw new OverflowException(StringTable.lookup(""));
		}
		Decimal decimal = Decimal.truncate(arg0);
		return decimal.systemFontTable.shortValue() & '\uFFFF';
	}

	public static short toInt16Masked(Decimal arg0) {
		// No range check: only the low 16 bits survive, so 70000 becomes 70000 & 0xFFFF = 4464.
		long l = Decimal.truncateToLongRaw(arg0);
		return (short) (l & 0xFFFF);
	}

	public static int toInt32Raw(Decimal arg0) {
		long value = Decimal.truncateToLong(arg0);
		// The cast keeps the low 32 bits of the truncated long, without a range check.
		return (int) value;
	}

	public static char toChar(Decimal arg0) {
		// The range check makes the char cast lossless for 0..65535.
		if (greaterThan(arg0, fromInt32(65535)) || lessThan(arg0, fromInt64(0))) {
			throw new OverflowException(ResourceStrings.lookup(""));
		}
		long l = Decimal.truncateToLongRaw(arg0);
		return (char) l;
	}

	public static float toSingleValue(Decimal arg0) {
		return arg0.systemFontTable.floatValue();
	}

	public static Decimal parse(String value, FormatProvider provider) {
		return Decimal.parseCore(value, 111, provider);
	}

	public static Decimal round(Decimal d) {
		return MathUtils.round(d);
	}

	public static double toDoubleValue(Decimal arg0) {
		return arg0.systemFontTable.doubleValue();
	}

	@Override
	public Decimal toDecimal(FormatProvider arg0) {
		return this;
	}

	@Override
	public int toUInt16(FormatProvider provider) {
		return BigEndianCodec.toUInt16(this);
	}

	public static Decimal fromInt64Scaled(long arg0) {
		// Treats the long as a count of ten-thousandths: 12345 becomes 1.2345. toInt64Scaled is
		// the inverse.
		return Decimal.divide(Decimal.fromInt64(arg0), Decimal.fromInt32(10000));
	}

	@Override
	public DateTime toDateTime(FormatProvider arg0) {
		throw new NotSupportedException();
	}

	@Override
	public int compareTo(Decimal arg) {
		return Decimal.compare(this, arg);
	}

	public static long toInt64Scaled(Decimal arg0) {
		Decimal bs = Decimal.multiplyRaw(arg0, Decimal.fromInt32(10000));
		// longValue truncates, so 1.23456 becomes 12345.6 and then 12345.
		return bs.systemFontTable.longValue();
	}

	public static Decimal divide(Decimal arg0, Decimal arg1) {
		return Decimal.divideInternal(arg0, arg1);
	}

	public static Decimal fromLong(long value) {
		return Decimal.fromInt64(value);
	}

	public static Decimal multiply(Decimal d1, Decimal d2) {
		if ((d1 == null) || (d2 == null)) {
			return null;
		}
		// Either operand being zero returns the shared Zero constant without multiplying.
		if (d1.isZero() || d2.isZero()) {
			return Decimal.Zero;
		}
		BigDecimal result = d1.systemFontTable.multiply(d2.systemFontTable);
		// Stripping zeros can make the scale negative (100 becomes 1E+2); raising the scale back
		// to 0 restores 100 without losing digits. For example 25 * 4 = 100.
		result = result.stripTrailingZeros();
		if (result.scale() < 0) {
			result = result.setScale(0, BigDecimal.ROUND_HALF_UP);
		}
		return Decimal.fromBigDecimal(result);
	}

	public static boolean notEquals(Decimal d1, Decimal d2) {
		// Because isEqualNullSafe returns false when either side is null, this returns true
		// whenever an argument is null.
		return !Decimal.isEqualNullSafe(d1, d2);
	}

	public static Decimal fromInt64(long value) {
		BigDecimal d = new BigDecimal(value);
		if (d.scale() > Decimal.BitWidth) {
			d = d.setScale(Decimal.BitWidth, BigDecimal.ROUND_HALF_UP);
		}
		return new Decimal(d);
	}

	public static Decimal fromFloat(float value) {
		return Decimal.fromSingle(value);
	}

	@CLSCompliant(value = false)
	public static long toUInt64Raw(Decimal arg0) {
		long l = Decimal.truncateToLongRaw(arg0);
		return l & ~0L;
	}

	public static Decimal fromInt32(int value) {
		BigDecimal d = new BigDecimal(value);
		if (d.scale() > Decimal.DecimalScale) {
			d = d.setScale(Decimal.DecimalScale, BigDecimal.ROUND_HALF_UP);
		}
		return new Decimal(d);
	}

	public static Decimal remainder(Decimal arg0, Decimal arg1) {
		return Decimal.remainderRaw(arg0, arg1);
	}

	public Decimal(String value) {
		// Unlike the BigDecimal constructor, this one skips the range check. Malformed text throws
		// NumberFormatException from BigDecimal.
		this.systemFontTable = new BigDecimal(value);
	}

	@Override
	public String toString(FormatProvider provider) {
		return this.toString("", provider);
	}

	public static short toInt16(Decimal arg0) {
		if (greaterThan(arg0, Decimal.fromInt32(32767)) || lessThan(arg0, Decimal.fromInt32(-32768))) {
			throw new OverflowException(StringTable.lookup(""));
		}
		Decimal decimal = Decimal.truncate(arg0);
		return decimal.systemFontTable.shortValue();
	}

	public static Decimal fromDouble(double arg0) {
		// Rejects NaN and both infinities, then builds the exact binary expansion of the double.
		if (Double.isNaN(arg0) || DoubleHelper.isPositiveInfinity(arg0) || DoubleHelper.isNegativeInfinity(arg0) || (arg0 > Double.MAX_VALUE)
				|| (arg0 < -Double.MAX_VALUE)) {
			throw new OverflowException(StringHelper.format(ResourceStrings.lookup(""), Double.valueOf(arg0)));
		}
		// 0.1 expands to 55 digits at scale 55. The digit count equals the scale, so the else
		// branch rounds to 15 - (55 - 55) = 15 places, giving 0.100000000000000.
		BigDecimal d = new BigDecimal(arg0);
		BigDecimal result;
		if (d.scale() > Decimal.digitCount(d)) {
			if (Decimal.digitCount(d) > Decimal.ScaleBound) {
				// Leading fractional zeros push the scale above the digit count. Long expansions
				// are cut to PrecisionLimit significant digits, and the scale is then capped at
				// MaxDigits.
				d = d.setScale(Decimal.PrecisionLimit - (Decimal.digitCount(d) - d.scale()), BigDecimal.ROUND_HALF_UP);
				if (d.scale() > Decimal.MaxDigits) {
					d = d.setScale(Decimal.MaxDigits, BigDecimal.ROUND_HALF_UP);
				}
			}
			result = d;
		}
		else {
			if (Decimal.digitCount(d) > Decimal.PrecisionLimit) {
				d = d.setScale(Decimal.PrecisionLimit - (Decimal.digitCount(d) - d.scale()), BigDecimal.ROUND_HALF_UP);
			}
			result = d;
		}

		// The rounded value is range-checked here, and again by the constructor below.
		if (result.compareTo(Decimal.MaxValue.systemFontTable) > 0 || d.compareTo(Decimal.MinValue.systemFontTable) < 0) {
			throw new OverflowException();
		}

		return Decimal.normalize(new Decimal(d));

	}

	@CLSCompliant(value = false)
	public static Decimal fromUInt64(long value) {
		return Decimal.fromUInt64Raw(value);
	}

	public static Decimal roundByMode(Decimal d, short mode) {
		return MathUtils.roundByMode(d, mode);
	}

	public static Decimal minus(Decimal arg0, Decimal arg1) {
		return Decimal.subtract(arg0, arg1);
	}

	public static Decimal remainderRaw(Decimal arg0, Decimal arg1) {
		if ((arg0 == null) || (arg1 == null)) {
			return null;
		}
		// A zero divisor throws before the zero-dividend shortcut. BigDecimal.remainder takes the
		// sign of the dividend: -7 rem 3 gives -1.
		if (arg1.isZero()) {
			throw new DivideByZeroException();
		}
		if (arg0.isZero()) {
			return Decimal.Zero;
		}
		return Decimal.fromBigDecimal(arg0.systemFontTable.remainder(arg1.systemFontTable));
	}

	public static Decimal negateRaw(Decimal arg0) {
		// The result still passes the constructor's range check.
		return new Decimal(arg0.systemFontTable.negate());
	}

	@Override
	public float toSingle(FormatProvider arg0) {
		return BigEndianCodec.toSingle(this);
	}

	public static Decimal decrement(Decimal arg0) {
		return Decimal.add(arg0, Decimal.NegativeOne);
	}

	public static boolean isEqualNullSafe(Decimal d1, Decimal d2) {
		if ((d1 == null) || (d2 == null)) {
			return false;
		}
		return Decimal.isEqual(d1, d2);
	}

	public static Decimal floor(Decimal arg0) {
		// Dividing by 1 at scale 0 with ROUND_FLOOR rounds toward negative infinity: 2.5 gives 2,
		// -2.5 gives -3, and the result has scale 0.
		return new Decimal(arg0.systemFontTable.divide(BigDecimal.valueOf(1L), 0, BigDecimal.ROUND_FLOOR));
	}

	public static long toLongExact(Decimal arg0) {
		// The two bounds throw with different looked-up messages. The value is then truncated
		// toward zero by longValue.
		if (greaterThan(arg0, fromInt64(Long.MAX_VALUE))) {
			throw new OverflowException(StringTable.lookup(""));
		}
		if (lessThan(arg0, fromInt64(Long.MIN_VALUE))) {
			throw new OverflowException(ResourceStrings.lookup(""));
		}
		return Decimal.truncateToLong(arg0);
	}

	public static Decimal fromUInt64Raw(long arg0) {
		BigDecimal d = new BigDecimal(arg0 & ~0L);
		if (d.scale() > Decimal.DigitsPerWord) {
			d = d.setScale(Decimal.DigitsPerWord, BigDecimal.ROUND_HALF_UP);
		}
		return new Decimal(d);
	}

	@Override
	public char toChar(FormatProvider arg0) {
		throw new NotSupportedException();
	}

	private static long truncateToLongRaw(Decimal arg0) {
		return arg0.systemFontTable.longValue();
	}

	public static byte toByte(Decimal arg0) {
		// byteValue of 200 is -56; masking gives 200, but the cast back to byte returns -56 again.
		// Callers reading 0..255 must mask the result with 0xFF.
		if (greaterThan(arg0, Decimal.fromInt32(255)) || lessThan(arg0, Decimal.Zero)) {
			throw new OverflowException(StringTable.lookup(""));
		}
		Decimal truncateValue = Decimal.truncate(arg0);
		byte b = truncateValue.systemFontTable.byteValue();
		return (byte) (b & 255);
	}

	@Override
	public Decimal Clone() {
		// The clone shares the immutable BigDecimal through CloneTo.
		Decimal clone = new Decimal();
		this.CloneTo(clone);
		return clone;
	}

	@Override
	public double toDouble(FormatProvider arg0) {
		return BigEndianCodec.toDouble(this);
	}

	public static boolean greaterOrEqual(Decimal d1, Decimal d2) {
		// A null argument yields false here and in each sibling comparison, so a null is neither
		// greater nor less than anything.
		if ((d1 == null) || (d2 == null)) {
			return false;
		}
		return Decimal.compare(d1, d2) >= 0;
	}

	public static boolean lessThan(Decimal d1, Decimal d2) {
		if ((d1 == null) || (d2 == null)) {
			return false;
		}
		return Decimal.compare(d1, d2) < 0;
	}

	public static Decimal truncate(Decimal arg0) {
		// Positive values are floored. Others are negated, floored and negated back, which rounds
		// toward zero: -2.7 becomes 2.7, then 2, then -2.
		if (Decimal.greaterThan(arg0, Decimal.Zero)) {
			return Decimal.floor(arg0);
		}
		return Decimal.negateRaw(Decimal.floor(Decimal.negateRaw(arg0)));
	}

	@Override
	public Object toType(Type targetType, FormatProvider provider) {
		// No target type is supported: null throws ArgumentNullException and any other type throws
		// InvalidCastException.
		if (targetType == null) {
			throw new ArgumentNullException(ResourceStrings.lookup(""));
		}
		throw new InvalidCastException();
	}

	@Override
	public int toInt32(FormatProvider arg0) {
		return BigEndianCodec.toInt32(this);
	}

	public static int[] toBits(Decimal arg0) {
		// 12 bytes hold the 96-bit magnitude; the result has four words of four bytes each.
		int magnitude_limit = 12;
		int word_limit = 4;

		boolean sign_bit = Decimal.lessThan(arg0, Decimal.Zero);
		Decimal abs_d = sign_bit ? Decimal.negateRaw(arg0) : arg0;
		BigDecimal abs_bd = abs_d.systemFontTable;
		int abs_bd_scale = abs_bd.scale();
		// A negative scale, as in 1E+3, is expanded to scale 0 so the unscaled value holds the
		// whole integer.
		if (abs_bd_scale < 0) {
			abs_bd = abs_bd.setScale(0);
			abs_bd_scale = 0;
		}

		// right-align the unscaled magnitude in a 96-bit buffer
		byte[] magnitude = abs_bd.unscaledValue().toByteArray();
		byte[] t_magnitude = new byte[magnitude_limit];

		// Bytes are copied from the least significant end. A sign byte from toByteArray is dropped
		// if there is no room, and bytes beyond 12 are never copied.
		int j = magnitude.length - 1;
		int i = t_magnitude.length - 1;
		while (i >= 0) {
			t_magnitude[i--] = magnitude[j--];
			if (j < 0)
				break;
		}
		magnitude = t_magnitude;

		// flags word: scale in the second byte, sign in the high bit of the first
		byte[] point_magnitude = new byte[word_limit];
		// Example: 1.5 has unscaled value 15 at scale 1, so byte 1 of this word becomes 1 and the
		// last magnitude byte becomes 0x0F.
		if (abs_bd_scale > 0) {
			point_magnitude[1] = (byte) abs_bd_scale;
		}
		if (sign_bit) {
			point_magnitude[0] = (byte) 128;
		}

		byte[] word1 = new byte[word_limit];
		byte[] word2 = new byte[word_limit];
		byte[] word3 = new byte[word_limit];

		// word1 takes the four least significant magnitude bytes and word3 the four most
		// significant, each with its least significant byte at index 3.
		word1[3] = magnitude[magnitude_limit - 1];
		word1[2] = magnitude[magnitude_limit - 2];
		word1[1] = magnitude[magnitude_limit - 3];
		word1[0] = magnitude[magnitude_limit - 4];

		word2[3] = magnitude[magnitude_limit - 5];
		word2[2] = magnitude[magnitude_limit - 6];
		word2[1] = magnitude[magnitude_limit - 7];
		word2[0] = magnitude[magnitude_limit - 8];

		word3[3] = magnitude[magnitude_limit - 9];
		word3[2] = magnitude[magnitude_limit - 10];
		word3[1] = magnitude[magnitude_limit - 11];
		word3[0] = magnitude[magnitude_limit - 12];

		int[] bits = new int[word_limit];

		bits[0] = ByteConverter.toInt32(word1, 0);
		bits[1] = ByteConverter.toInt32(word2, 0);
		bits[2] = ByteConverter.toInt32(word3, 0);
		bits[3] = ByteConverter.toInt32(point_magnitude, 0);

		return bits;
	}

	public static Decimal multiplyRaw(Decimal arg0, Decimal arg1) {
		return Decimal.multiply(arg0, arg1);
	}

	public static Decimal subtract(Decimal d1, Decimal d2) {
		if ((d1 == null) || (d2 == null)) {
			return null;
		}
		// The difference is rebuilt through fromBigDecimal, which applies the usual scale limits.
		return Decimal.fromBigDecimal(d1.systemFontTable.subtract(d2.systemFontTable));
	}

	@CLSCompliant(value = false)
	public static byte toSByteRaw(Decimal arg0) {
		// Keeps only the low 8 bits without a range check: 300 becomes 44.
		long l = Decimal.truncateToLong(arg0);
		return (byte) l;
	}

	public static Decimal sum(Decimal arg0, Decimal arg1) {
		return Decimal.add(arg0, arg1);
	}

	public static boolean greaterThan(Decimal d1, Decimal d2) {
		if ((d1 == null) || (d2 == null)) {
			return false;
		}
		return Decimal.compare(d1, d2) > 0;
	}

	public Decimal() {
		this.systemFontTable = BigDecimal.ZERO;
	}

	public static boolean tryParseCore(String value, int styles, FormatProvider provider, Decimal[] result, boolean throw_exception) {
		FormatInfo fi;
		if (provider == null) {
			// Without a provider, the default format info supplies the separator and the strings
			// stripped below.
			fi = FormatInfo.createDefault();
		}
		else {
			fi = FormatInfo.fromSource(provider);
		}
		if (StringHelper.containsString(value, "")) {
			value = StringHelper.replace(value, "", "");
		}
		value = StringHelper.trim(value);
		// Only style codes 7, 167, 111 and 383 get string cleanup before parsing. Any other code
		// goes straight to the separator handling.
		switch (styles) {
		case 7:
		case 167:
			if (StringHelper.indexOf(value, fi.getDescription()) != -1) {
				value = StringHelper.replace(value, fi.getDescription(), "");
			}
			break;
		case 111:
			if (value.startsWith("") && value.endsWith("")) {
				value = StringHelper.trim(value = StringHelper.substringRange(value, 1, value.length() - 2));
				value = new StringBuilder().insert(0, fi.getTitle()).append(value).toString();
			}
			// The description string is removed only when it differs from the footer, because the
			// footer is the separator examined below and removing it here would hide it from that
			// check.
			if (StringHelper.indexOf(value, fi.getDescription()) != -1
					&& !StringHelper.equalsString(fi.getDescription(), fi.getFooter())) {
				value = StringHelper.replace(value, fi.getDescription(), "");
			}
			break;
		case 383:
			if (StringHelper.indexOf(value, fi.getComment()) != -1) {
				value = StringHelper.trim(value = StringHelper.replace(value, fi.getComment(), ""));
			}
			if (value.startsWith("") && value.endsWith("")) {
				value = StringHelper.trim(value = StringHelper.substringRange(value, 1, value.length() - 2));
				value = new StringBuilder().insert(0, fi.getTitle()).append(value).toString();
			}
			if (StringHelper.indexOf(value, fi.getDescription()) != -1) {
				value = StringHelper.replace(value, fi.getDescription(), "");
			}
			break;
		default:
			break;
		}
		try {
			// Bit 0x100 selects the heading as separator instead of the footer. If bit 0x20 is
			// clear, any separator throws FormatException; if set, the separators are removed.
			// Style 111 (0x6F) has 0x20 set and 0x100 clear, so footers are stripped, while style
			// 7 throws on them.
			String separator = (styles & 0x100) != 0 ? fi.getHeading() : fi.getFooter();
			if ((styles & 0x20) == 0) {
				if (StringHelper.containsString(value, separator)) {
					throw new com.zennonex.com.spire.doc.packages.FormatException();
				}
			}
			else if (StringHelper.indexOf(value, separator) != -1) {
				value = StringHelper.replace(value, separator, "");
			}
			// Failures throw rather than return false. NumberFormatException is rethrown as
			// FormatException, while OverflowException propagates, and the try-style wrappers turn
			// either into false.
			BigDecimal bd = new BigDecimal(value);
			if (bd.compareTo(Decimal.MaxValue.systemFontTable) > 0 || bd.compareTo(Decimal.MinValue.systemFontTable) < 0) {
				throw new OverflowException();
			}
			result[0] = Decimal.fromBigDecimal(bd);
			return true;
		}
		catch (NumberFormatException e) {
			throw new com.zennonex.com.spire.doc.packages.FormatException(e.getMessage());
		}
	}

	public static Decimal roundToScale(Decimal arg0, int decimalNumber) {
		// decimalNumber must lie in 0..28. Rounding is HALF_EVEN: 2.345 becomes 2.34 and 2.355
		// becomes 2.36 at two places.
		if (decimalNumber < 0) {
			throw new ArgumentOutOfRangeException(StringTable.lookup(""));
		}
		if (decimalNumber > Decimal.MaxDigits) {
			throw new ArgumentOutOfRangeException(ResourceStrings.lookup(""));
		}
		return new Decimal(arg0.systemFontTable.divide(BigDecimal.valueOf(1L), decimalNumber, BigDecimal.ROUND_HALF_EVEN));
	}

	public static boolean lessOrEqual(Decimal d1, Decimal d2) {
		if ((d1 == null) || (d2 == null)) {
			return false;
		}
		return Decimal.compare(d1, d2) <= 0;
	}

	public static Decimal fromDoubleValue(double arg0) {
		return Decimal.fromDouble(arg0);
	}

	@Override
	public byte toByte(FormatProvider arg0) {
		return BigEndianCodec.toByte(this);
	}

	@CLSCompliant(value = false)
	public static int toUInt16Raw(Decimal arg0) {
		long l = Decimal.truncateToLongRaw(arg0);
		return (int) (l & '\uFFFF');
	}

	@Override
	public long toUInt64(FormatProvider arg0) {
		return BigEndianCodec.toUInt64(this);
	}

	private static int digitCount(BigDecimal number) {
		BigInteger bi = number.unscaledValue();
		boolean negative = bi.signum() == -1;
		// BigInteger.toString of zero is "0", so zero counts as one digit; the minus sign is not
		// counted.
		int result = bi.toString().length() - (negative ? 1 : 0);
		return result;
	}

	public static short toInt16Raw(Decimal arg0) {
		long l = Decimal.truncateToLong(arg0);
		return (short) l;
	}

	public boolean isZero() {
		// Uses compare, so 0.00 at any scale counts as zero.
		return this.equalsDecimal(Decimal.Zero);
	}

	public static Decimal parse(String value, int styles) {
		return Decimal.parseCore(value, styles, null);
	}

	public static boolean tryParseStyled(String value, int styles, FormatProvider provider, Decimal[] result) {
		// Bit 0x200 makes this return false with Zero, just as parseCore rejects the same bit with
		// an exception.
		if ((value == null) || ((styles & 0x200) != 0)) {
			result[0] = Decimal.Zero;
			return false;
		}
		try {
			return Decimal.tryParseCore(value, styles, provider, result, false);
		}
		catch (Exception e) {
			result[0] = Decimal.Zero;
			return false;
		}
	}

	public static Decimal round(Decimal arg0, int roundDigits, short mode) {
		// Only modes 0 and 1 are accepted, and roundDigits must lie in 0..28.
		if ((mode != 0) && (mode != 1)) {
			throw new ArgumentException(StringHelper.concat(StringTable.lookup(""), EnumHelper.getName(RoundingModeEnum.class, mode),
					ResourceStrings.lookup("")), "");
		}
		if ((roundDigits < 0) || (roundDigits > Decimal.MaxDigits)) {
			throw new ArgumentOutOfRangeException(StringTable.lookup(""), ResourceStrings.lookup(""));
		}
		boolean negative = false;
		// The sign is removed so that flooring and rounding act on the magnitude; it is restored
		// at the end.
		if (arg0.systemFontTable.signum() < 0) {
			negative = true;
			arg0 = Decimal.negateRaw(arg0);
		}

		// p is 10^roundDigits, built through a double and fromDouble.
		Decimal p = Decimal.fromDouble(MathUtils.pow(10.0, roundDigits));
		Decimal decimal_floored = Decimal.floor(arg0);
		Decimal fractional_digits = Decimal.multiply(Decimal.minus(arg0, decimal_floored), new Decimal(StringTable.lookup("")));
		Decimal floored_fractional_digits = Decimal.floor(fractional_digits);

		// The fractional part, scaled and floored, is divided down, rounded by roundByMode,
		// divided by p and added back to the integer part.
		Decimal resultA = Decimal.divideInternal(floored_fractional_digits,
				Decimal.divide(new Decimal(ResourceStrings.lookup("")), p));
		resultA = Decimal.roundByMode(resultA, mode);
		Decimal low_digits = Decimal.divideInternal(resultA, p);
		Decimal result = Decimal.sum(decimal_floored, low_digits);

		int resultRoundMode;
		if (mode == 1) {
			resultRoundMode = BigDecimal.ROUND_HALF_UP;
		}
		else {
			resultRoundMode = BigDecimal.ROUND_HALF_EVEN;
		}

		// The final scale is forced to roundDigits, using HALF_UP for mode 1 and HALF_EVEN for
		// mode 0.
		result.systemFontTable = result.systemFontTable.setScale(roundDigits, resultRoundMode);

		if (negative) {
			result = Decimal.negateRaw(result);
		}

		return result;
	}

	public static long toInt64Checked(Decimal arg0) {
		if (greaterThan(arg0, new Decimal("")) || lessThan(arg0, Decimal.fromUInt64Raw(0))) {
			throw new OverflowException(StringTable.lookup(""));
		}
		Decimal truncate_arg0 = Decimal.truncate(arg0);
		return truncate_arg0.systemFontTable.longValue();
	}

	public String toString(String format) {
		return this.toString(format, null);
	}

	public static long toUInt32(Decimal arg0) {
		// The range check keeps intValue lossless in bits: 4294967295 reads as int -1, and the
		// mask restores 4294967295.
		if (greaterThan(arg0, Decimal.fromUInt32Raw(4294967295L)) || lessThan(arg0, Decimal.fromUInt32Raw(0))) {
			throw new OverflowException(ResourceStrings.lookup(""));
		}
		Decimal truncated = Decimal.truncate(arg0);
		return truncated.systemFontTable.intValue() & 0xFFFFFFFFL;
	}

	public static Decimal normalize(Decimal d) {

		BigDecimal bd = d.systemFontTable;

		String resultStringValue = bd.toPlainString();
		// The separator comes from the current culture, not from a provider argument.
		final String divideBeforeRoundPlaces = CultureInfoHolder.current().getNumberFormat().getFooter();

		while (resultStringValue.endsWith("") && resultStringValue.indexOf(divideBeforeRoundPlaces) != -1) {
			// setScale without a rounding mode throws ArithmeticException if a nonzero digit would
			// be dropped, so the loop lowers the scale one place at a time only while the string
			// keeps the tested suffix and still contains the separator.
			bd = bd.setScale(bd.scale() - 1);
			resultStringValue = bd.toPlainString();
		}

		return new Decimal(bd);

	}

	@Override
	public void CloneTo(Decimal clone) {
		// BigDecimal is immutable, so sharing the reference does not couple the two instances.
		clone.systemFontTable = this.systemFontTable;
	}

	public static Decimal fromByte(byte value) {
		// Masking reads the byte as unsigned: (byte) -1 becomes 255, whereas fromSByte keeps -1.
		return Decimal.fromInt32(value & 0xFF);
	}

	public static Decimal divideInternal(Decimal d1, Decimal d2) {
		if ((d1 == null) || (d2 == null)) {
			return null;
		}
		if (d2.isZero()) {
			throw new DivideByZeroException();
		}
		if (d1.isZero()) {
			return Decimal.Zero;
		}
		// Division uses 28 places with HALF_UP: 1/3 gives 28 threes, and 10/4 gives 2.5 once
		// trailing zeros are stripped. A negative scale left by stripping is raised back to 0.
		BigDecimal result = d1.systemFontTable.divide(d2.systemFontTable, Decimal.MaxDigits, BigDecimal.ROUND_HALF_UP);
		result = result.stripTrailingZeros();
		if (result.scale() < 0) {
			result = result.setScale(0, BigDecimal.ROUND_HALF_UP);
		}
		return Decimal.fromBigDecimal(result);
	}

	public static Decimal plus(Decimal arg0) {
		return arg0;
	}

	public static Decimal parseCore(String value, int styles, FormatProvider provider) {
		if (value == null) {
			throw new ArgumentNullException("");
		}
		// The flag bit 0x200 is refused here, so tryParseCore never sees it on this path.
		// Exceptions from tryParseCore propagate to the caller.
		if (((styles & 0x200) != 0)) {
			throw new ArgumentException(StringTable.lookup(""), "");
		}
		Decimal[] result = new Decimal[] { null };
		Decimal.tryParseCore(value, styles, provider, result, true);
		return result[0];
	}

	public static byte toSByte(Decimal arg0) {
		if (greaterThan(arg0, fromInt32(127)) || lessThan(arg0, fromInt32(-128))) {
			throw new OverflowException(ResourceStrings.lookup(""));
		}
		Decimal truncateValue = Decimal.truncate(arg0);
		return truncateValue.systemFontTable.byteValue();
	}

	@CLSCompliant(value = false)
	public static Decimal fromSByte(byte value) {
		return Decimal.fromInt32(value);
	}

	public static float toSingle(Decimal arg0) {
		return BigEndianCodec.toSingle(arg0);
	}

	@Override
	public long toInt64(FormatProvider arg0) {
		return BigEndianCodec.toInt64(this);
	}

	public static Decimal fromChar(char value) {
		return Decimal.fromInt32(value);
	}

	@Override
	public byte toSByte(FormatProvider arg0) {
		return BigEndianCodec.toSByte(this);
	}

	public Decimal(BigDecimal value) {
		// A null value throws NullPointerException at compareTo; out-of-range values throw
		// OverflowException.
		if ((value.compareTo(Decimal.MaxValue.systemFontTable) > 0) || (value.compareTo(Decimal.MinValue.systemFontTable) < 0)) {
			throw new OverflowException();
		}
		this.systemFontTable = value;
	}

	@Override
	public Object clone() {
		return this.Clone();
	}

	public static Decimal fromInt(int value) {
		return Decimal.fromInt32(value);
	}

	public static Decimal abs(Decimal value) {
		return new Decimal(value.systemFontTable.abs());
	}

	@Override
	public int getTypeCode() {
		return 15;
	}

	@CLSCompliant(value = false)
	public static Decimal fromUInt16(int value) {
		return Decimal.fromInt32(value & '\uFFFF');
	}

	public static Decimal fromUInt32Raw(long arg0) {
		BigDecimal d = new BigDecimal(arg0 & ~0L);
		if (d.scale() > Decimal.DecimalScale) {
			d = d.setScale(Decimal.DecimalScale, BigDecimal.ROUND_HALF_UP);
		}
		return new Decimal(d);
	}

	@Override
	public int hashCode() {
		// Trailing zeros are stripped so 1.0 and 1.00, which compare equal, hash alike.
		return this.systemFontTable.stripTrailingZeros().hashCode();
	}

	public static Decimal fromInt16(short value) {
		return Decimal.fromInt32(value);
	}

	public Decimal(int[] bits) {
		if (bits == null) {
			throw new ArgumentNullException(StringTable.lookup(""));
		}
		// Exactly four ints are required: three magnitude words and one flags word.
		if (IntArrays.getLength(bits, 0) != 4) {
			throw new ArgumentException(ResourceStrings.lookup(""));
		}

		// Three four-byte words make a 12-byte magnitude buffer.
		int num_bits = (Integer.SIZE / Byte.SIZE) * 3;
		byte[] byte_buffer = new byte[num_bits];
		byte[] times = ByteConverter.intToBytes(bits[3]);
		// flags is a signed byte widened to int, so shifting it right by 31 yields 1 exactly when
		// that byte's high bit is set.
		int flags = times[3];
		int sign = flags >>> 31;
		int point = times[2];
		// Any set bit covered by BitMask (0x7F00FFFF), or a scale above 28, makes the words
		// invalid.
		long rightflag = bits[3] & Decimal.BitMask;
		if ((point > Decimal.MaxDigits) || (rightflag != 0L)) {
			throw new ArgumentException(StringTable.lookup(""));
		}
		byte[] word1 = ByteConverter.intToBytes(bits[0]);
		byte[] word2 = ByteConverter.intToBytes(bits[1]);
		byte[] word3 = ByteConverter.intToBytes(bits[2]);

		// The buffer is filled most significant byte first, as the BigInteger(signum, magnitude)
		// constructor expects, with bits[2] supplying the top four bytes and bits[0] the bottom
		// four.
		byte_buffer[11] = word1[0];
		byte_buffer[10] = word1[1];
		byte_buffer[9] = word1[2];
		byte_buffer[8] = word1[3];

		byte_buffer[7] = word2[0];
		byte_buffer[6] = word2[1];
		byte_buffer[5] = word2[2];
		byte_buffer[4] = word2[3];

		byte_buffer[3] = word3[0];
		byte_buffer[2] = word3[1];
		byte_buffer[1] = word3[2];
		byte_buffer[0] = word3[3];

		// With an all-zero magnitude, a signum of -1 still yields zero, so a set sign bit on zero
		// gives plain zero.
		BigInteger magnitude = new BigInteger(sign == 0 ? 1 : -1, byte_buffer);
		this.systemFontTable = new BigDecimal(magnitude, point);
	}

	@Override
	public boolean toBoolean(FormatProvider arg0) {
		return BigEndianCodec.toBoolean(this);
	}

	public static int toInt32(Decimal arg0) {
		if (greaterThan(arg0, Decimal.fromInt32(Integer.MAX_VALUE)) || lessThan(arg0, Decimal.fromInt32(Integer.MIN_VALUE))) {
			throw new OverflowException(ResourceStrings.lookup(""));
		}
		Decimal decimal = Decimal.truncate(arg0);
		return decimal.systemFontTable.intValue();
	}

	private static final int DigitsPerWord = 20;

	private static final int ScaleBound = 29;

	private static final int HalfDigits = 16;

	/**
	 * The String constructor skips the range check, so these two can be built first. Every later
	 * constant built through fromInt32 reaches the BigDecimal constructor, which reads MaxValue
	 * and MinValue, so they must stay declared above Zero, One, NegativeOne and the static block.
	 */
	public static final Decimal MaxValue = new Decimal(ResourceStrings.lookup(""));

	public static final Decimal MinValue = new Decimal(StringTable.lookup(""));

	private static final int PrecisionLimit = 15;

	private static final int IntMinFlag = Integer.MIN_VALUE;

	private static final int RoundShift = 5;

	private static final int BitWidth = 19;

	private static final int SignBitCount = 7;

	private static final int ZeroCount = 3;

	private static final int ScaleBits = 5;

	private static Decimal MaxTenth;

	private static final int TenPower = 10;

	/**
	 * Upper bound on scale used by fromBigDecimal, divideInternal, roundToScale, round and the
	 * int[] constructor.
	 */
	private static final int MaxDigits = 28;

	public static final Decimal NegativeOne = Decimal.fromInt32(-1);

	private static final long BitMask = 2130771967L;

	private static final int DecimalScale = 10;

	/**
	 * The single backing value that all the methods read and write.
	 */
	private BigDecimal systemFontTable;

	public static final Decimal Zero = Decimal.fromInt32(0);

	private static final int RoundingModeCode = 3;

	public static final Decimal One = Decimal.fromInt32(1);

	static {
		// Static initializers run in textual order, so MaxValue and the fromInt32 constants
		// already exist when this block runs.
		MaxTenth = Decimal.divide(Decimal.MaxValue, Decimal.fromInt32(TenPower));
	}

	public static Decimal parseText(String value) {
		return parse(value);
	}

	public static Decimal parseWithProvider(String value, FormatProvider provider) {
		return parse(value, provider);
	}

	public static Decimal parse(String value, int styles, FormatProvider provider) {
		return parseCore(value, styles, provider);
	}

	public static Decimal fromSignedByte(Byte value) {
		// Unboxing a null Byte throws NullPointerException. The byte is read as signed, so -1
		// stays -1.
		return fromSByte(value.byteValue());
	}
}
