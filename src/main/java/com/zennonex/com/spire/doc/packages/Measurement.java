/*
 * Holds a length as a double paired with one of five units (inch, centimeter, millimeter, point,
 * pixel) and offers conversion, parsing and formatting. Each unit getter switches on the stored
 * unit and converts using 72 points per inch, 96 pixels per inch and 2.54 cm per inch. convertTo
 * rewrites the value and unit in place through those getters. Equality and hashing use the raw
 * value and unit, so the same length held in two different units does not compare equal. Instances
 * are mutable through the setters.
 */
package com.zennonex.com.spire.doc.packages;

public final class Measurement extends Copyable<Measurement> implements Formattable
{
	public static final double pointsPerInch = 72.0;
	public static final double dpi = 96.0;
	/**
	 * Each ratio follows from 72 points and 96 pixels per inch with 25.4 mm per inch; for example,
	 * 96 / 25.4 = 3.7795... pixels per millimeter.
	 */
	public static final double pixelsPerMm = 3.7795275590551185;
	public static final double pointsPerCm = 28.346456692913385;
	public static final double pixelsPerCm = 37.79527559055118;
	
	public static final double pointsPerMm = 2.834645669291339;
	public static final double pixelsPerPoint = 1.3333333333333333;
	public static final double pointsPerPixel = 0.75;
	public static final double unitScale = 1.0;
	
	/**
	 * Stays null after the no-argument constructor until a factory or setter assigns it; switching
	 * on a null enum throws NullPointerException.
	 */
	private MeasureUnit unit;
	public static Measurement defaultInstance;
	public static final double oneValue = 1.0;
	private static final KeywordTable unitLookup;
	private double value;

	/**
	 * Rejects a unit whose numeric value is not defined in MeasureUnit; a null unit fails at
	 * getValue with NullPointerException.
	 */
	public Measurement(double value, MeasureUnit unit) {
		super();
		if (EnumSupport.isDefined(MeasureUnit.class, unit.getValue()) == false)
		{
			throw new InvalidStrokeArgumentException("");
		}
		this.value = value;
		this.unit = unit;
	}

	public Measurement(double points) {
		this.value = points;
		this.unit = MeasureUnit.POINT;
	}

	/**
	 * Leaves value at 0.0 and unit null, which is why the factories and parse assign both fields
	 * directly afterward.
	 */
	public Measurement() {

	}

	public static Measurement ofCentimeters(double value) {
		Measurement temp = new Measurement();
		temp.value = value;
		temp.unit = MeasureUnit.CENTIMETER;
		return temp;
	}

	public static Measurement ofInches(double value) {
		Measurement temp = new Measurement();
		temp.value = value;
		temp.unit = MeasureUnit.INCH;
		return temp;
	}

	public static Measurement ofMillimeters(double value) {
		Measurement temp = new Measurement();
		temp.value = value;
		temp.unit = MeasureUnit.MILLIMETER;
		return temp;
	}

	public static Measurement ofPixels(double value) {
		Measurement temp = new Measurement();
		temp.value = value;
		temp.unit = MeasureUnit.PIXEL;
		return temp;
	}

	public static Measurement ofPoints(double value) {
		Measurement temp = new Measurement();
		temp.value = value;
		temp.unit = MeasureUnit.POINT;
		return temp;
	}

	public static Measurement ofPointsAlt(double value) {
		Measurement temp = new Measurement();
		temp.value = value;
		temp.unit = MeasureUnit.POINT;
		return temp;
	}

	public static Measurement ofPointsInt(int value) {
		Measurement temp = new Measurement();
		temp.value = (double)value;
		temp.unit = MeasureUnit.POINT;
		return temp;
	}

	public static double pointsOf(Measurement measurement) {
		return measurement.getPoints();
	}

	public static Measurement valueOf(String s) {
		return parse(s);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Two measures are equal only with the same unit and the same exact double, so 1 inch and
		// 72 points are not equal.
		if (obj instanceof Measurement)
		{
			return sameMeasure(this, (Measurement)obj);
		}
		return false;
	}

	/**
	 * Example: 36 points gives 36 * 2.54 / 72 = 1.27 cm.
	 */
	public double getCentimeters() {
		switch (this.unit)
		{
		case INCH:
			return this.value * 2.54;
		case MILLIMETER:
			return this.value / 10.0;
		case PIXEL:
			return this.value * 2.54 / 96.0;
		case CENTIMETER:
			return this.value;
		case POINT:
			return this.value * 2.54 / 72.0;
		default:
			// Reached only for a unit outside the five handled cases.
			throw new ClassCastException();
		}
	}

	public MeasureUnit getUnit()
	{
		return this.unit;
	}

	/**
	 * Example: 48 pixels gives 48 / 96 = 0.5 inch.
	 */
	public double getInches() {
		switch (this.unit)
		{
		case PIXEL:
			return this.value / 96.0;
		case INCH:
			return this.value;
		case MILLIMETER:
			return this.value / 25.4;
		case CENTIMETER:
			return this.value / 2.54;
		case POINT:
			return this.value / 72.0;
		default:
			throw new ClassCastException();
		}
	}

	public double getMillimeters() {
		switch (this.unit)
		{
		case PIXEL:
			return this.value * 25.4 / 96.0;
		case INCH:
			return this.value * 25.4;
		case MILLIMETER:
			return this.value;
		case CENTIMETER:
			return this.value * 10.0;
		case POINT:
			return this.value * 25.4 / 72.0;
		default:
			throw new ClassCastException();
		}
	}

	/**
	 * Example: 10 mm gives 10 * 96 / 25.4, about 37.8 pixels.
	 */
	public double getPixels() {
		switch (this.unit)
		{
		case PIXEL:
			return this.value;
		case INCH:
			return this.value * 96.0;
		case MILLIMETER:
			return this.value * 96.0 / 25.4;
		case CENTIMETER:
			return this.value * 96.0 / 2.54;
		case POINT:
			return this.value * 96.0 / 72.0;
		default:
			throw new ClassCastException();
		}
	}

	/**
	 * Example: 2 cm gives 2 * 72 / 2.54, about 56.69 points.
	 */
	public double getPoints() {
		switch (this.unit)
		{
		case PIXEL:
			return this.value * 72.0 / 96.0;
		case INCH:
			return this.value * 72.0;
		case MILLIMETER:
			return this.value * 72.0 / 25.4;
		case CENTIMETER:
			return this.value * 72.0 / 2.54;
		case POINT:
			return this.value;
		default:
			throw new ClassCastException();
		}
	}

	public double getValue()
	{
		return this.value;
	}

	@Override
	public int hashCode()
	{
		// Uses the same two fields as equals, so equal measures hash alike.
		return IntConvert.hashOf(this.unit.getValue()) ^ DoubleHelper.hashOf(this.value);
	}

	public static boolean sameMeasure(Measurement left, Measurement right)
	{
		// Compares the units by identity and the values with ==, so a NaN value never matches
		// itself; a null argument throws NullPointerException.
		return !(left.unit != right.unit) && left.value == right.value;
	}

	@Override
	public void CloneTo(Measurement dst)
	{
		// Each setter below overwrites both value and unit of dst, so only the last two
		// assignments decide the result: dst ends with this object's raw value and unit.
		Measurement _this = this;
		dst.setCentimeters(_this.getCentimeters());
		dst.setInches(_this.getInches());
		dst.setMillimeters(_this.getMillimeters());
		dst.setPointsRaw(_this.getPoints());
		dst.setPoints(_this.getPixels());
		dst.value = _this.getValue();
		dst.unit = _this.getUnit();
	}

	@Override
	public Measurement Clone()
	{
		Measurement clone = new Measurement();
		this.CloneTo(clone);
		return clone;
	}

	private String getUnitSuffix()
	{
		switch (this.unit)
		{
		case PIXEL:
			return UnitStrings.decode("");
		case INCH:
			return "";
		case MILLIMETER:
			return ErrorMessages.decode("");
		case CENTIMETER:
			return "";
		case POINT:
			return "";
		default:
			throw new ClassCastException();
		}
	}

	public static boolean differs(Measurement left, Measurement right)
	{
		return !sameMeasure(left, right);
	}

	/**
	 * Trims the input and turns commas into dots, so "2,5" is read as 2.5. The numeric prefix ends
	 * at the first character that is not a digit, '.', '-' or '+', and the trimmed, lowercased
	 * remainder picks the unit by its index in unitLookup.
	 */
	public static Measurement parse(String value) {

		value = StringHelper.trim(value);
        value = value.replace(',', '.');

		int length = value.length();
		Measurement result = new Measurement();
		
		// The number runs over digits, '.', '-' and '+'; the rest is the unit.
		int i1;
		for(i1 = 0; i1 < length; ++i1) {
			char c = value.charAt(i1);
			if((c != 46) && (c != 45) && (c != 43) && (!CharClassifier.isDigit((char)c))) {
				break;
			}
		}

		try {

			String str = StringHelper.trim(value.substring(0, 0 + i1));
			// A parse failure arrives as FontException and is rethrown as IllegalArgumentException
			// carrying the input text.
			result.value = DoubleHelper.parseDouble(str, CultureComparer.getDefault());

		}
		catch(FontException e) {

			result.value = 1.0;
			String message = StringHelper.format(ErrorMessages.decode(""), value);

			throw new IllegalArgumentException(message, e);

		}
		String s1 = StringHelper.trim(value.substring(i1)).toLowerCase();
		// Preset to POINT; every matched index assigns the unit again, and an unmatched suffix
		// throws.
		result.unit = MeasureUnit.POINT;
		switch(Measurement.unitLookup.indexOf(s1))
		{
		case 1:
			result.unit = MeasureUnit.INCH;
			break;
		case 0:
			result.unit = MeasureUnit.CENTIMETER;
			break;
		case 2:
			result.unit = MeasureUnit.MILLIMETER;
			break;
		case 5:
			result.unit = MeasureUnit.PIXEL;
			break;
		case 3:
		case 4:
			result.unit = MeasureUnit.POINT;
			break;
		default:
			throw new IllegalArgumentException(UnitStrings.decode("") + s1 + "");

        }
		return result;
			
	}

	@Override
	public String toString(String format, FormatProvider formatProvider)
	{
		// Formats only the raw number in its own unit; no conversion takes place before the suffix
		// is appended.
		return DoubleHelper.toFormattedText(value, format, formatProvider) + this.getUnitSuffix();
	}

	@Override
	public String toString()
	{
		return DoubleHelper.toText(this.value, CultureComparer.getDefault()) + this.getUnitSuffix();
	}

	public String formatWith(FormatProvider formatProvider)
	{
		return DoubleHelper.toText(this.value, formatProvider) + this.getUnitSuffix();
	}

    /**
     * Like the other setters, this replaces both value and unit without converting the old value.
     */
    public void setPoints(double value)
	{
		this.value = value;
		this.unit = MeasureUnit.POINT;
    }

    public void setPointsRaw(double obj)
	{
		Measurement _this = this;
		_this.value = obj;
		_this.unit = MeasureUnit.POINT;
    }

    public void setInches(double obj)
	{
		Measurement _this = this;
		_this.value = obj;
		_this.unit = MeasureUnit.INCH;
    }

    public void setMillimeters(double obj)
	{
		Measurement _this = this;
		_this.value = obj;
		_this.unit = MeasureUnit.MILLIMETER;
    }

    public void setCentimeters(double obj)
	{
		Measurement _this = this;
		_this.value = obj;
		_this.unit = MeasureUnit.CENTIMETER;
	}

	/**
	 * Example: 1 inch converted to POINT reads getPoints() as 72, then stores 72 with unit POINT.
	 * When the target equals the current unit, the method returns with no change.
	 */
	public void convertTo(MeasureUnit unit)
	{
		Measurement _this = this;
		if (_this.unit == unit)
		{
			return;
		}
		switch(unit)
		{
		case INCH:
			_this.value = _this.getInches();
			_this.unit = MeasureUnit.INCH;
			return;
		case CENTIMETER:
			_this.value = _this.getCentimeters();
			_this.unit = MeasureUnit.CENTIMETER;
			return;
		case MILLIMETER:
			_this.value = _this.getMillimeters();
			_this.unit = MeasureUnit.MILLIMETER;
			return;
		case POINT:
			_this.value = _this.getPoints();
			_this.unit = MeasureUnit.POINT;
			return;
		case PIXEL:
			_this.value = _this.getPixels();
			_this.unit = MeasureUnit.PIXEL;
			return;
		default:
			throw new IllegalArgumentException(UnitStrings.decode("") + unit + "");        }
	}

	static {
		
        // The order of the entries is what parse's switch relies on: 0 centimeter, 1 inch, 2
        // millimeter, 3 and 4 point, 5 pixel.
        unitLookup = new KeywordTable("", "", ErrorMessages.decode(""), "", "", UnitStrings.decode(""));

    }

}
