package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.DateTime;

/** 
 Helpers for chart text, fills, outlines and number formatting.
*/

public class NumberFormatter
{

	private static RegexPattern dateFormatParser;
	private static RegexPattern elapsedTimeMatcher;
	private static RegexPattern textFormatMatcher;
	private static RegexPattern numberFormatParser;
	private static RegexPattern percentFormatParser;
	private static String sectionSeparators = "";
	private static final int defaultPrecision = 5;
	private static final int defaultScale = 1;
	/** 
	 Maps a comparison operator to its index.
	*/
	private static final KeywordTable comparisonOperators;

	/** 
	 Initializes static members.
	*/
	static
	{
		dateFormatParser = new RegexPattern(LiteralDecoder.decode(""), 0);
		elapsedTimeMatcher = new RegexPattern(TextDecoder.decode(""), 0);
		textFormatMatcher = new RegexPattern("", 0);
		numberFormatParser = new RegexPattern(LiteralDecoder.decode(""), 0);
		percentFormatParser = new RegexPattern(TextDecoder.decode(""), 0);

			comparisonOperators = new KeywordTable("", "", "", LiteralDecoder.decode(""), TextDecoder.decode(""), "");
	}

	/** The number in invariant digits. */
	public static String intToString(int value)
	{
		return Integer.toString(value);
	}

	/** The number in invariant digits; same as intToString. */
	public static String format(int value)
	{
		return intToString(value);
	}

	/** The value as two or more upper-case hexadecimal digits (a font's character set: 00, 86). */
	public static String formatValue(Integer value)
	{
		return String.format("%02X", value.intValue());
	}

	/** The whole number the text holds (a decimal is rounded); 0 when it holds none. */
	public static int parseIntOrZero(String value)
	{
		try
		{
			return parseInt(value);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** The whole number the text holds, in invariant notation (a decimal is rounded). */
	public static int parseInt(String value)
	{
		String s = value == null ? "" : value.trim();
		try
		{
			return Integer.parseInt(s);
		}
		catch (NumberFormatException e)
		{
			return (int) Math.round(Double.parseDouble(s));
		}
	}

	/** The whole number the text holds, in invariant notation. */
	public static long parseLong(String value)
	{
		return Long.parseLong(value == null ? "" : value.trim());
	}

	/** The number the text holds, in invariant notation. */
	public static float parseFloat(String value)
	{
		return Float.parseFloat(value == null ? "" : value.trim());
	}

	/** The number the text holds, in invariant notation. */
	public static double parseDouble(String value)
	{
		return Double.parseDouble(value == null ? "" : value.trim());
	}

	/** The number in invariant notation, without trailing zeros (0.5, 2). */
	public static String formatDecimal(double value)
	{
		if (Double.isNaN(value) || Double.isInfinite(value))
			return Double.toString(value);
		return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	/** 
	 Gets the line height of the text.
	 
	 @param txPr The visual representation of the text.
	 @param context The current context.
	 @param isTitle is true if it's title text, otherwise false.
	*/
	public static float getDefaultLineHeight(TextProperties txPr, RenderContext context, boolean isTitle)
	{

			return getTextMetrics(txPr, isTitle, context).getLineHeight();
	}

	/** 
	 Copies the shape's brush to its pen when the pen's brush is empty.
	 
	 @param shape The shape of the chart object.
	*/
	public static void applyFillIfVisible(ShapePath shape)
	{
		if (shape.getPen() != null && shape.getPen().getBrush().isEmpty())
		{
			if (shape.getBrush() == null)
			{
				return;
			}

			shape.getPen().setBrush(shape.getBrush());
			shape.getPen().setMode(1);
		}
	}

	/** 
	 Determines whether the specified string value represents a valid number.
	 
	 @param value The string value to validate.
	 @return true if the string is a valid number; otherwise,
	 false.
	*/
	public static boolean isValidNumber(String value)
	{
		if (value == null || "".equals(value))
		{
			return false;
		}

		value = StringHelper.trim(value);
		if (value.length() == 0)
		{
			return false;
		}

		int dotCount = 0;
		int eCount = 0;
		boolean hasZero = false;
		int position = -1;

		for (int i = 0; i < value.length(); i++)
		{
			if (value.charAt(i) >= '0' && value.charAt(i) <= '9')
			{
				hasZero = true;
			}
			else if (value.charAt(i) == '.')
			{
				dotCount++;

				if (dotCount > 1 || value.length() == 1)
				{
					return false;
				}
			}
			else
			{
				switch (value.charAt(i))
				{
					case '+':
					case '-':

						// A sign is only allowed at the start
						if (i != 0 || value.length() == 1)
						{
							return false;
						}

						break;

					case 'E':

						if (value.length() == 1 || i == 0 || i > value.length() - 3)
						{
							return false;
						}

						if (value.charAt(i + 1) != '+' && value.charAt(i + 1) != '-')
						{
							return false;
						}

						eCount++;

						if (eCount > 1)
						{
							return false;
						}

						i++;

						break;

					default:

						if (dotCount != 0)
						{
							return false;
						}

						// Group separators must be at least three digits apart
						if (value.charAt(i) == Cultures.getCurrent().getNumberFormat().getGroupSeparator().charAt(0))
						{
							if (position != -1 && i - position <= 3)
							{
								return false;
							}

							position = i;

							if (i + 3 >= value.length())
							{
								return false;
							}
						}
						else
						{
							return false;
						}

						break;
				}
			}
		}

		return hasZero;
	}

	/** 
	 Determines whether the shape has a fill or line.
	 
	 @param shape The shape of the chart object.
	 @return
	 <c> true </c>
	 if the shape has a fill or line ; otherwise,
	 <c> false </c>
	 .
	*/
	public static boolean hasFillOrLine(ShapePath shape)
	{
		if (!hasVisibleBrush(shape.getBrush()) && !hasVisibleOutline(shape.getPen()))
		{
			return false;
		}

		return true;
	}

	private static String normalizeTimeSuffix(String value, boolean round)
	{
		String suffix = "";

		if (value.contains("") || value.contains(""))
		{
			suffix = value.substring(value.indexOf(" "), value.length());
		}

		if (!suffix.isEmpty())
		{
			value = value.substring(0, value.indexOf(" "));
			suffix = suffix.replace('M', 'm');

			value = value + suffix;
		}

		return value;
	}

	private static void applyBrushBounds(Brush brush, Rectangle3 bounds)
	{
		if (brush != null && brush.getBrushType() == BrushKind.GRADIENT)
		{
			GradientBrush lpb = (GradientBrush) brush;
			if (lpb.getTransform() == null)
			{
				lpb.setTransform(new Matrix());
			}

			lpb.getTransform().translate(bounds.getX(), bounds.getY(), 1);
		}
	}

	/** 
	 Computes the bar width.
	 
	 @param chart The bar chart object.
	 @param categoryWidth The base tick width.
	 @param overlapValue The depth percentage.
	 @return width of the single bar.
	*/
	public static float computeBarWidth(ChartModel chart, float categoryWidth, int overlapValue)
	{
		if (!chart.isBarChart())
		{
			return 0.0f;
		}

		int catGapWidth = getBarGroupCount(chart);

		int gapWidth = (Integer) chart.getProperties().get(10);

		int customOverlap = (Integer) chart.getProperties().get(9);

		return categoryWidth / (catGapWidth + gapWidth / 100f) * (overlapValue / 100f) * (1 + customOverlap / 100f);
	}

	/** 
	 Gets the text metrics of the text.
	 
	 @param txPr The visual representation of the text.
	 @param isTitle is true if it's title text, otherwise false.
	 @param context The current context.
	 @return the text metrics.
	*/
	private static FontMetrics getTextMetrics(TextProperties txPr, boolean isTitle, RenderContext context)
	{
			RunProperties defRPr = isTitle ? context.getChartSpace().getTextDefaults().getTitleRunProperties() : context.getChartSpace().getTextDefaults().getDefaultRunProperties();

			txPr.getRunProperties().applyDefaults(defRPr);

			return context.getTextMeasurer().getFontMetrics(txPr.getRunProperties());
	}

	/** 
	 Gets the scale of the number format given by trailing thousand separators.
	 
	 @param numberFormat The number format.
	 @param thousandsSeparator The thousand separator.
	 @return The scale multiplier.
	*/
	private static int getThousandsScale(String numberFormat, char thousandsSeparator)
	{
		int multiplier = 1;
		int currentPivotPosition = numberFormat.length() - 1;
		while (currentPivotPosition >= 0)
		{
			switch (numberFormat.charAt(currentPivotPosition))
			{
				case '#':
				case '0':

						// Found first digit, so no multiplier

					return 1;

				case '"':

					// Move to the left of string that starts with a quotation mark

					currentPivotPosition--;

					while (true)
					{
						if (currentPivotPosition >= 0 && numberFormat.charAt(currentPivotPosition) != '"')
						{
							currentPivotPosition--;
						}
						else
						{
							break;
						}
					}

					currentPivotPosition--;
					break;

				default:
				if (numberFormat.charAt(currentPivotPosition) == thousandsSeparator)
				{
					currentPivotPosition--;

					multiplier = 1000;
					boolean hasThousands = false;
					while (currentPivotPosition >= 0)
					{
						switch (numberFormat.charAt(currentPivotPosition))
						{
							case '#':
							case '0':

									return multiplier;

							default:
							if (numberFormat.charAt(currentPivotPosition) == thousandsSeparator)
							{
								multiplier *= 1000;
								hasThousands = true;
							}
							else
							{
								hasThousands = false;
							}

							break;
						}

						if (hasThousands)
						{
							currentPivotPosition--;
						}
						else
						{
							multiplier = 1;
							break;
						}
					}

					break;
				}

				currentPivotPosition--;
				break;
			}
		}

		return multiplier;
	}

	/** 
	 Compares two values with the specified operator.
	 
	 @param value1 The first value to check.
	 @param value2 The second value to check.
	 @param options The comparison operator.
	*/
	private static boolean compareWithOperator(double value1, double value2, String options)
	{
		switch (comparisonOperators.indexOf(options))
		{
			case 0:

				// Consider these to be same if within accuracy range

				if (isEqual(value1, value2))
				{
					return true;
				}

				if (Math.abs(value1 - value2) <= 1.0E-16)
				{
					return true;
				}

				break;

			case 1:

				if (isEqual(value1, value2))
				{
					return false;
				}

				if (value1 < value2)
				{
					return true;
				}

				break;

			case 2:

				if (isEqual(value1, value2))
				{
					return false;
				}

				if (value1 > value2)
				{
					return true;
				}

				break;

			case 3:

				if (value1 < value2 || Math.abs(value1 - value2) <= 1.0E-16)
				{
					return true;
				}

				break;

			case 4:

				if (value1 > value2 || Math.abs(value1 - value2) <= 1.0E-16)
				{
					return true;
				}

				break;

			case 5:

				if (Math.abs(value1 - value2) <= 4.9406564584124654E-324)
				{
					return false;
				}

				return true;
		}

		return false;
	}

	private static void appendTextRun(TextBody textBody, String value)
	{
		Paragraph run = new Paragraph();
		textBody.getParagraphs().add(run);

		TextRun t = new TextRun();
		run.addRun(t);
		t.setText(value);
	}

	/** 
	 Converts a custom date format to a date format string.
	 
	 @param customDateFormat The custom date format.
	 @param dateFormatLocaleLcid The format variant code.
	 @return the date format string.
	*/
	private static String toJavaDateFormat(String customDateFormat, int dateFormatLocaleLcid)
	{
		int length = customDateFormat.length();

		StringBuilder sb = new StringBuilder(length);

		for (int i = 0; i < length; i++)
		{
			switch (customDateFormat.charAt(i))
			{
				case 'a':
				case 'A':

					if (customDateFormat.length() - i >= 3)
					{
						int amPmCount = 1;
						for (int j = i + 1; j < customDateFormat.length(); j++)
						{
							if (customDateFormat.charAt(j) == 'a')
							{
								amPmCount++;
							}
						}

						if (amPmCount >= 3)
						{
							String amPmString;
							if (amPmCount == 3)
							{
								amPmString = TextDecoder.decode("");
							}
							else
							{
								amPmString = LiteralDecoder.decode("");
							}

							StringBuilderHelper.append(sb, amPmString);
							i += amPmCount - 1;

							continue;
						}
					}

					// AM/PM marker

					if (customDateFormat.length() > i + 4 && customDateFormat.charAt(i + 1) == 'M' && customDateFormat.charAt(i + 2) == '/' && customDateFormat.charAt(i + 3) == 'P' && customDateFormat.charAt(i + 4) == 'M')
					{
						switch (dateFormatLocaleLcid)
						{
							case 49:

								if (!customDateFormat.startsWith(TextDecoder.decode("")))
								{
									StringBuilderHelper.append(sb, LiteralDecoder.decode(""));
									StringBuilderHelper.replace(sb, 'H', 'h');
								}

								break;

							default:

								StringBuilderHelper.append(sb, TextDecoder.decode(""));
								StringBuilderHelper.replace(sb, 'H', 'h');
								break;
						}

						i += 4;

						continue;
					}
					else
					{
						switch (dateFormatLocaleLcid)
						{
							case 39:

								sb.append('y');
								continue;
						}
					}

					sb.append(customDateFormat.charAt(i));

					break;

				case 'd':
				case 'D':

					sb.append('d');

					break;

				case 'g':
				case 'G':

					switch (dateFormatLocaleLcid)
					{
						case 39:

							sb.append('d');
							continue;
					}

					sb.append(customDateFormat.charAt(i));

					break;

				case 'H':
				case 'h':

					if (i != 0 && customDateFormat.charAt(i - 1) == 'h' && (i >= customDateFormat.length() - 1 || customDateFormat.charAt(i + 1) != ':'))
					{
						break;
					}

					sb.append('H');
					break;

				case 'J':

					if (dateFormatLocaleLcid == 49)
					{
						sb.append('y');
					}
					else
					{
						sb.append('J');
					}

					break;

				case 'M':
				case 'm':

					// Count the following 'm's

					int endPos = i + 1;
					while (endPos < length && customDateFormat.charAt(endPos) == 'm')
					{
						endPos++;
					}

					// Minutes when next to an hour, second or time separator, otherwise month

					char mmCorrection = (i > 0 && isDateTimeSeparator(customDateFormat.charAt(i - 1))) || (endPos < length && isDateTimeSeparator(customDateFormat.charAt(endPos))) ? 'm' : 'M';

					StringBuilderHelper.appendRepeated(sb, mmCorrection, endPos - i);

					// Continue at endPos after the loop increment
					i = endPos - 1;

					break;

				case 'T':

					if (dateFormatLocaleLcid == 49)
					{
						sb.append('d');
					}
					else
					{
						sb.append('T');
					}

					break;

				case 'y':
				case 'Y':

					sb.append('y');
					break;

				case '_':

					if (i != length - 1)
					{
						i++;
					}

					break; // Skip next character (that's what _ intends to do)

				case '*':

					// Ignored in a date string.

					break;

				case '+':

					if (i != 0 && customDateFormat.charAt(i - 1) == 'E')
					{
						continue;
					}

					sb.append(customDateFormat.charAt(i));

					break;

				case '\\':

					if (i + 1 < length)
					{
						switch (customDateFormat.charAt(i + 1))
						{
							case ' ':
							case '\'':
							case '-':
							case '/':

									// Skip

								continue;

							default:

								sb.append(customDateFormat.charAt(i));

								break;
						}
					}

					break;

				case '"':

					// Character appears inside double quotation marks is included literally

					sb.append(customDateFormat.charAt(i++));

					while (i < length)
					{
						sb.append(customDateFormat.charAt(i));

						if (customDateFormat.charAt(i) == '"')
						{
							break;
						}

						i++;
					}

					break;

				case '\'':

					StringBuilderHelper.append(sb, LiteralDecoder.decode(""));

					while (++i < length)
					{
						if (customDateFormat.charAt(i) == '\'')
						{
							sb.append('\'');

							continue;
						}

						if (customDateFormat.charAt(i) == '\\')
						{
							sb.append(customDateFormat.charAt(++i));

							continue;
						}

						i--;

						break;
					}

					sb.append('"');

					break;

				default:

					sb.append(customDateFormat.charAt(i));
					break;
			}
		}

		String dateFormatString = sb.toString();

		switch (dateFormatLocaleLcid)
		{
			case 49:

				if (dateFormatString.startsWith(TextDecoder.decode("")))
				{
					dateFormatString = dateFormatString.replace(LiteralDecoder.decode(""), TextDecoder.decode(""));
				}

				break;
		}

		return dateFormatString;
	}

	/** 
	 Formats the number in format section.
	 
	 @param formatSection The format section to apply.
	 @param value The format value.
	 @return the string that represents the value.
	*/
	private static String formatNumberSection(String formatSection, double value, boolean date1904)
	{
		if (formatSection == null || "".equals(formatSection))
		{
			return "";
		}

		RegexMatch textFormatMatch = RegexPattern.matchPattern(formatSection, LiteralDecoder.decode(""));
		if (textFormatMatch.isSuccess())
		{
			if (textFormatMatch.getGroups().get(1).isSuccess())
			{
				return DoubleFormatter.format(value, "");
			}
			else
			{
				return DoubleFormatter.format(value, formatSection);
			}
		}

		String originalFormat = formatSection;

		formatSection = formatSection.replace(TextDecoder.decode(""), "");

		// Convert custom format to a date format string.

		formatSection = toJavaDateFormat(formatSection, 1);

		int conditionPos = formatSection.indexOf("");
		if (conditionPos == -1)
		{
			if (value == 0.0)
			{
				formatSection = formatSection.replace("", "");
			}

			String textWithoutEscapes = stripQuotedText(formatSection);
			if (RegexPattern.isMatchPattern(textWithoutEscapes, sectionSeparators, 66))
			{
				DateTime date = toDateTime(value, date1904);
				return date.toString(formatSection, Cultures.getFormatProvider());
			}
			else
			{
				if (!LiteralDecoder.decode("").equals(formatSection.toUpperCase()) && !TextDecoder.decode("").equals(formatSection))
				{
					if (formatSection.indexOf(LiteralDecoder.decode("")) != -1)
					{
						return DoubleFormatter.format(value, formatSection);
					}
					else if ((conditionPos = formatSection.indexOf("")) != -1)
					{
						StringBuilder sb = new StringBuilder();

						int lastPos = 0;

						// Quoted parts are copied literally, the parts between them are formatted

						for (int i = 0; i < formatSection.length(); i++)
						{
							if (formatSection.charAt(i) == '"')
							{
								if (lastPos < i)
								{
									StringBuilderHelper.append(sb, formatNumberWithScale(formatSection.substring(lastPos, lastPos + (i - lastPos)), value));
								}

								i++;

								for (int j = i; j < formatSection.length(); j++)
								{
									if (formatSection.charAt(i) == '"')
									{
										lastPos = i + 1;

										// Skip next one as it's the quotation mark

										break;
									}
									else
									{
										sb.append(formatSection.charAt(i++));
									}
								}

								continue;
							}
						}

						if (lastPos < formatSection.length())
						{
							if (value < 0)
							{
								sb.insert(0, '-');

								StringBuilderHelper.append(sb, formatNumberWithScale(formatSection.substring(lastPos), -value));
							}
							else
							{
								StringBuilderHelper.append(sb, formatNumberWithScale(formatSection.substring(lastPos), value));
							}
						}

						return sb.toString();
					}

					return formatNumberWithScale(formatSection, value);
				}
				else
				{
					return DoubleFormatter.formatGeneral(value);
				}
			}
		}

		int conditionEndPos = formatSection.indexOf("");
		if (conditionEndPos == -1)
		{
			return DoubleFormatter.formatGeneral(value);
		}

		if (formatSection.charAt(conditionPos + 1) == '$')
		{
			if (conditionPos == 0)
			{
				String symbol = formatSection.substring(2, 2 + (conditionEndPos - 2));
				if ((conditionPos = symbol.indexOf("")) != -1)
				{
					symbol = symbol.substring(0, 0 + conditionPos);
				}

				// Remove the symbol part.

				formatSection = formatSection.substring(conditionEndPos + 1);

				if (TextDecoder.decode("").equals(formatSection.toLowerCase()))
				{
					return DoubleFormatter.formatGeneral(value);
				}

				formatSection = formatSection.replace("", "");

				int scale = getThousandsScale(formatSection, ',');
				if (scale > 1)
				{
					value /= scale;
				}

				String text = DoubleFormatter.format(value, formatSection);
				return symbol + text;
			}
			else if (formatSection.charAt(0) == '(' && formatSection.charAt(formatSection.length() - 1) == ')')
			{
				String separatorPattern = LiteralDecoder.decode("");
				RegexPattern numberMatcher = new RegexPattern(separatorPattern, 66);

				RegexMatch m2 = numberMatcher.match(formatSection);

				spreau_groupsPlaceholder:
				;
				RegexGroupCollection groups2 = m2.getGroups();
				if (groups2.getCount() == 1)
				{
					return "" + DoubleFormatter.format(value, formatSection.substring(1, 1 + (formatSection.length() - 2))) + "";
				}

				String resultExcel = "";
				for (int j = 1; j < groups2.getCount(); j++)
				{
					String sectionStr = groups2.get(j).getValue();
					if (j == 1 && sectionStr.charAt(1) == '$')
					{
						if (sectionStr.length() > 3 && sectionStr.charAt(3) == '-')
						{
							String aChar = sectionStr.charAt(2) + "";
							resultExcel = StringHelper.appendChar(resultExcel, aChar.charAt(0));
						}
					}
					else
					{
						//Spaces should be preserved when no conversion is done

						resultExcel = "".equals(sectionStr.replace(" ", "")) ? StringHelper.concat(resultExcel, sectionStr) : StringHelper.concat(resultExcel, DoubleFormatter.format(value, sectionStr));
					}
				}

				return "" + resultExcel + "";
			}
			else
			{
				StringBuilder sb = new StringBuilder();
				int lastPos = 0;
				String partPattern = TextDecoder.decode("");

				RegexMatchCollection groupMatchers = RegexPattern.matchesPattern(formatSection, partPattern, 66);

				for (Object item : groupMatchers)
				{
					RegexMatch m2 = (RegexMatch) item;
					if (!m2.isSuccess())
					{
						continue;
					}

					conditionPos = m2.getIndex();
					int matchEnd = m2.getLength() + conditionPos;

					StringBuilderHelper.append(sb, formatSection.substring(lastPos, lastPos + conditionPos));

					// Skip the first two characters of the match

					int j = conditionPos + 2;
					while (j < matchEnd)
					{
						if (formatSection.charAt(j) == '-')
						{
							break;
						}

						sb.append(formatSection.charAt(j++));
					}

					lastPos = matchEnd;
				}

				if (lastPos != 0)
				{
					if (lastPos < formatSection.length() - 1 && formatSection.charAt(lastPos) == '*')
					{
						lastPos++;
					}

					int length = formatSection.length() - lastPos;

					if (formatSection.endsWith(LiteralDecoder.decode("")))
					{
						length -= 2;
					}

					StringBuilderHelper.append(sb, formatSection.substring(lastPos, lastPos + length));
				}

				if (sb.length() != 0)
				{
					return DoubleFormatter.format(value, sb.toString());
				}

				return DoubleFormatter.format(value, formatSection.substring(0, 0 + conditionPos)) + formatSection.substring(conditionPos + 2, conditionPos + 2 + (conditionEndPos - conditionPos - 2));
			}
		}
		else
		{
			String format = formatSection;
			format = StringHelper.trim(StringHelper.remove(format, conditionPos, conditionEndPos - conditionPos + 1));

			conditionPos = format.indexOf("");
			conditionEndPos = format.indexOf("");

			if (conditionPos != -1 && format.charAt(conditionPos + 1) == '$')
			{
				if (conditionPos == 0)
				{
					String symbol = format.substring(2, 2 + (conditionEndPos - 2));
					if ((conditionPos = symbol.indexOf("")) != -1)
					{
						symbol = symbol.substring(0, 0 + conditionPos);
					}

					// Remove the symbol part.

					format = format.substring(conditionEndPos + 1);

					if (format.charAt(0) == '*')
					{
						format = StringHelper.trim(format.substring(1));
					}

					if (format.endsWith(""))
					{
						format = format.substring(0, 0 + (format.length() - 1));
					}

					if (StringHelper.compareWithFlag("", format, true) == 0)
					{
						DateTime date = toDateTime(value, date1904);
						String month = date.getMonth() + "";

						if (originalFormat.startsWith(TextDecoder.decode("")))
						{
							switch (date.getMonth())
							{
								case 1:
									month = LiteralDecoder.decode("");
									break;
								case 2:
									month = TextDecoder.decode("");
									break;
								case 3:
									month = LiteralDecoder.decode("");
									break;
								case 4:
									month = TextDecoder.decode("");
									break;
								case 5:
									month = LiteralDecoder.decode("");
									break;
								case 6:
									month = TextDecoder.decode("");
									break;
								case 7:
									month = LiteralDecoder.decode("");
									break;
								case 8:
									month = TextDecoder.decode("");
									break;
								case 9:
									month = LiteralDecoder.decode("");
									break;
								case 10:
									month = TextDecoder.decode("");
									break;
								case 11:
									month = LiteralDecoder.decode("");
									break;
								case 12:
									month = TextDecoder.decode("");
									break;
							}
						}

						return month;
					}

					String text = DoubleFormatter.format(value, format);
					if (text.endsWith(LiteralDecoder.decode("")))
					{
						text = text.substring(0, 0 + (text.length() - 2));
					}

					return symbol + text;
				}
				else if (format.charAt(0) == '(' && format.charAt(format.length() - 1) == ')')
				{
					String separatorPattern = TextDecoder.decode("");
					RegexPattern numberMatcher = new RegexPattern(separatorPattern, 66);

					RegexMatch m2 = numberMatcher.match(format);

					RegexGroupCollection groups2 = m2.getGroups();
					if (groups2.getCount() == 1)
					{
						return "" + DoubleFormatter.format(value, format.substring(1, 1 + (format.length() - 2))) + "";
					}

					String resultExcel = "";
					for (int j = 1; j < groups2.getCount(); j++)
					{
						String sectionStr = groups2.get(j).getValue();

						if (sectionStr.indexOf(LiteralDecoder.decode("")) != -1)
						{
							if (sectionStr.length() == 3 || sectionStr.charAt(2) == '-')
							{
								resultExcel = StringHelper.concat(resultExcel, TextDecoder.decode(""));
							}
							else
							{
							String aChar = sectionStr.charAt(2) + "";
							resultExcel = StringHelper.appendChar(resultExcel, aChar.charAt(0));
							}
						}
						else
						{
							//Spaces should be preserved when no conversion is done

							resultExcel = "".equals(sectionStr.replace(" ", "")) ? StringHelper.concat(resultExcel, sectionStr) : StringHelper.concat(resultExcel, DoubleFormatter.format(value, sectionStr));
						}
					}

					return "" + resultExcel + "";
				}
				else
				{
					return DoubleFormatter.format(value, format.substring(0, 0 + conditionPos)) + format.substring(conditionPos + 2, conditionPos + 2 + (conditionEndPos - conditionPos - 2));
				}
			}
			else
			{
				int scale = getThousandsScale(format, ',');
				if (scale > 1)
				{
					value /= scale;
				}

				return DoubleFormatter.format(value, format);
			}
		}
	}

	/** 
	 Creates the brush of data point.
	 
	 @param spPr The fill format of chart object.
	 @param calc The properties calculator.
	 @param index The index.
	 @param shape The target node.
	 @return The brush of data point.
	*/
	public static Brush createDataPointFill(FillFormat spPr, PropertiesCalculator calc, int index, RenderNode shape)
	{
		Brush brush = calc.getDefaultBrush(index, shape);
		if (spPr != null)
		{
			calc.getStyleContext().setOverrideColor(null);
			brush = spPr.createBrush(calc.getStyleContext());
			if (brush.isEmpty())
			{
				return null;
			}
		}

		applyBrushBounds(brush, calc.getStyleContext().getBounds());

		return brush;
	}

	/** 
	 Gets the sum of the series values per category; zero sums become 1.
	 @param chart The chart
	 @return sum of values
	*/
	public static float[] sumSeriesValues(ChartModel chart)
	{
		float[] result = new float[chart.getCategoryCount()];
		for (Object item : chart.getSeries())
		{
			ValueList ser = (ValueList) item;
			for (int i = 0; i < result.length; i++)
			{
				ChartValue cat = ser.getValues().get(i);
				if (cat != null)
				{
					result[i] += cat.getNumber();
				}
			}
		}

		for (int i = 0; i < result.length; i++)
		{
			if (FloatMath.isZero(result[i]))
			{
				result[i] = 1f;
			}
		}

		return result;
	}

	private static String formatFraction(String customDateFormat, double value)
	{
		int firstSpacePos = customDateFormat.indexOf(' ');
		String wholeNumberFormat = null;
		double wholePart = Math.floor(value);
		double fractionalPart = value - wholePart;

		if (firstSpacePos != -1)
		{
			wholeNumberFormat = customDateFormat.substring(0, 0 + firstSpacePos);
			customDateFormat = customDateFormat.substring(firstSpacePos + 1);
		}

		StringBuilder sb = new StringBuilder();

		if (wholePart == value)
		{
			if (wholeNumberFormat != null)
			{
				return DoubleFormatter.format(value, wholeNumberFormat);
			}
			else
			{
				return DoubleFormatter.format(value, "");
			}
		}
		else
		{
			if (wholeNumberFormat != null)
			{
				StringBuilderHelper.append(sb, DoubleFormatter.format(wholePart, wholeNumberFormat));
				sb.append(' ');

				value -= wholePart;
			}
		}

		String[] fractionFormat = StringHelper.splitOnChar(customDateFormat, '/');
		if (fractionFormat.length == 1)
		{
			return sb.toString();
		}

		int numerator = 0;
		int denominator = 2;

		if (fractionFormat[1].indexOf('?') == -1)
		{
			// Fixed denominator

			denominator = Integer.parseInt(fractionFormat[1]);

			numerator = (int) (value * denominator + 0.5);
			if (numerator == denominator)
			{
				return DoubleFormatter.format(wholePart + 1, wholeNumberFormat);
			}

			if (numerator == 0)
			{
				// ignore it if value is zero.

				return sb.toString();
			}

			sb.append(numerator);
			StringBuilderHelper.append(sb, "");
			StringBuilderHelper.append(sb, fractionFormat[1]);
		}
		else
		{
			// Search the denominator that best approximates the fractional part

			int maxDenominator = (int) Math.pow(10f, fractionFormat[1].length());

			double minAbsFractionalPart = 1.0;
			double numerator2 = 1;
			int denominator2 = 2;

			for (int i = 2; i < maxDenominator; i++)
			{
				numerator2 = fractionalPart * i;
				denominator2 = i;
				double rest = numerator2 - (int) numerator2;

				if (rest < 0.5)
				{
					if (rest < minAbsFractionalPart)
					{
						minAbsFractionalPart = rest;

						denominator = denominator2;
					}
				}
				else if ((rest = 1 - rest) < minAbsFractionalPart)
				{
					minAbsFractionalPart = rest;

					denominator = denominator2;
				}
			}

			numerator = (int) (value * denominator + 0.5);
			if (numerator == 0)
			{
				return "";
			}

			sb.append(numerator);
			StringBuilderHelper.append(sb, "");
			sb.append(denominator);
		}

		return sb.toString();
	}

	/** 
	 Removes the quoted string from the format.
	 
	 @param format The source string.
	 @return The content out of the quotation marks.
	*/
	private static String stripQuotedText(String format)
	{
		int length = format.length();

		StringBuilder sb = new StringBuilder(length);

		for (int i = 0; i < length; i++)
		{
			switch (format.charAt(i))
			{
				case '"':

					// Skip to next quotation mark

					i++;

					while (i < length)
					{
						if (format.charAt(i) == '"')
						{
							break;
						}

						i++;
					}

					break;

				default:

					sb.append(format.charAt(i));

					break;
			}
		}

		return sb.toString();
	}

	/** 
	 Applies the picture options to the fill.
	 @param spPr The fill.
	 @param pictureOptions The picture options.
	 @return The resulting fill.
	*/
	private static FillFormat applyPictureOptions(FillFormat spPr, PictureOptions pictureOptions)
	{
		if (pictureOptions == null)
		{
			return spPr;
		}

		BlipFill blip = TypeCasts.castOrNull(spPr.getContent(), BlipFill.class);
		if (blip == null)
		{
			return spPr;
		}

		switch (pictureOptions.getPictureFormat())
		{
			case 0:
			case 1:
				blip.setFillMode(new StretchMode());
				break;
			default:
				blip.setFillMode(new TileMode());
				break;
		}

		return blip;
	}

	private static DateTime excelSerialToDateTime(double serial)
	{
		DateTime defaultResult = new DateTime(1899, 12, 30, 0, 0, 1);

		// Handle negatives

		if (serial < 0)
		{
			return defaultResult;
		}

		// Max supported

		if (serial > 2958465.99)
		{
			return new DateTime(9999, 12, 31, 23, 59, 59);
		}

		if (serial < 60)
		{
			serial += 1;
		}

		return DateTime.op_Addition(defaultResult, TimeSpans.fromDays(serial));
	}

	/** 
	 Resolves the color of the outline fill of the text run properties.
	 
	 @param textPropertiesOfTextBox The text properties.
	 @param context The current context.
	 @return The color, or the empty color if none is set.
	*/
	public static ColorValue getTextAnchor(TextProperties textPropertiesOfTextBox, RenderContext context)
	{
		RunProperties rPr = (textPropertiesOfTextBox != null) ? textPropertiesOfTextBox.getRunProperties() : new RunProperties();

		rPr.applyDefaults(context.getChartSpace().getTextDefaults().getDefaultRunProperties());

		ColorValue textAnchorMode = ColorValue.EMPTY;
		if (rPr.getOutline() != null && rPr.getOutline().getFill() != null)
		{
			textAnchorMode = rPr.getOutline().getFill().getColor(context.getChartSpace().getPropertiesCalculator().getStyleContext());
		}

		return textAnchorMode;
	}

	/** 
	 Prevents a default instance of the class from being created.
	*/
	private NumberFormatter()
	{
	}

	/** 
	 Create a text body for the text.
	 
	 @param text The text.
	 @return created text body
	*/
	public static TextBody createTextBody(String text)
	{
		TextBody textBody = createEmptyTextBody();
		appendTextRun(textBody, text);

		return textBody;
	}

	/** 
	 Formats the number with scale.
	 
	 @param sectionFormat The section format.
	 @param value The value.
	 @return the formatted value.
	*/
	private static String formatNumberWithScale(String sectionFormat, double value)
	{
		// First, need to scale the number by the trailing thousand separators

		int end = sectionFormat.length() - 1;

		if (sectionFormat.endsWith("") || sectionFormat.endsWith(LiteralDecoder.decode("")))
		{
			if (sectionFormat.charAt(end) == ')')
			{
				end--;
			}

			int thousands = 0;

			int pos = end;
			while (pos >= 0 && sectionFormat.charAt(pos) == ',')
			{
				pos--;
				thousands++;
			}

			value /= Math.pow(1000f, thousands);

			sectionFormat = StringHelper.remove(sectionFormat, end - thousands + 1, thousands);
		}
		else
		{
			int thousands = 0;
			int pos = sectionFormat.length() - 1;
			while (pos >= 0)
			{
				char ch = sectionFormat.charAt(pos);
				if (Character.isDigit(ch) || ch == '#')
				{
					break;
				}

				if (ch == '.')
				{
					break;
				}

				if (ch == ',')
				{
					thousands++;
				}

				pos--;
			}

			if (thousands > 0)
			{
				value /= Math.pow(1000f, thousands);

				if (pos < 0)
				{
					// No digit placeholder found

					sectionFormat = sectionFormat.substring(thousands);
				}
				else
				{
					sectionFormat = StringHelper.remove(sectionFormat, pos + 1, thousands);
				}
			}
		}

		if (sectionFormat.indexOf(TextDecoder.decode("")) != -1 || sectionFormat.indexOf(LiteralDecoder.decode("")) != -1)
		{
			// Fraction format

			return formatFraction(sectionFormat, value);
		}


			if (sectionFormat.indexOf('"') != -1)
			{
				return DoubleFormatter.format(value, sectionFormat);
			}

			if (sectionFormat.indexOf('E') == -1 && sectionFormat.indexOf('e') == -1)
			{

			if (sectionFormat.startsWith(""))
			{
				sectionFormat = sectionFormat.replace("", "");
			}

			RegexMatch formatMatch = new RegexPattern(TextDecoder.decode("")).match(sectionFormat);
			if (formatMatch.isSuccess())
			{
				return formatMatch.getGroups().get(1).getValue() + DoubleFormatter.format(value, formatMatch.getGroups().get(2).getValue().replace("", "")) + formatMatch.getGroups().get(3).getValue();
			}

			return DoubleFormatter.format(value, sectionFormat);
		}
		else
		{
			return DoubleFormatter.format(value, sectionFormat);
		}
	}

	/** 
	 Computes the layout rectangle.
	 
	 @param plotAreaSize The rectangle returned when there is no layout.
	 @param layout The layout.
	 @param context The current context.
	 @return The layout rect.
	*/
	public static Rectangle3 computeLayoutRect(Rectangle3 plotAreaSize, ManualLayout layout, RenderContext context)
	{
		if (layout != null && !layout.isEmpty())
		{
			float x = (float)(context.getCanvasSize().getWidth() * layout.getX());

			float y = (float)(context.getCanvasSize().getHeight() * layout.getY());

			float w = (float)(context.getCanvasSize().getWidth() * layout.getWidth());

			float h = (float)(context.getCanvasSize().getHeight() * layout.getHeight());

			if (layout.getWidthMode() == 0)
			{
				w -= x;
			}

			if (layout.getHeightMode() == 0)
			{
				h -= y;
			}

			if (w <= 0)
			{
				// Fix uninitialized layout

				w = context.getCanvasSize().getWidth() - x;
			}

			if (h <= 0)
			{
				h = context.getCanvasSize().getHeight() - y;
			}

			return new Rectangle3(x, y, w, h);
		}

		return plotAreaSize;
	}

	/** 
	 Check whether chart is stacked or percentStack by grouping
	 @param chart the chart
	*/
	public static boolean hasStackedGrouping(ChartModel chart)
	{
		int grouping = (Integer) chart.getProperties().get(11);

		return (grouping == 1 || grouping == 2);
	}

	/** 
	 Resolves the color of the fill of the text run properties.
	 
	 @param textPropertiesOfTextBox The text properties.
	 @param context The current context.
	 @return The color.
	*/
	public static ColorValue getTextWrapMode(TextProperties textPropertiesOfTextBox, RenderContext context)
	{
		RunProperties rPr = (textPropertiesOfTextBox != null) ? textPropertiesOfTextBox.getRunProperties() : new RunProperties();

		rPr.applyDefaults(context.getChartSpace().getTextDefaults().getDefaultRunProperties());

		return rPr.getFill().getColor(context.getChartSpace().getPropertiesCalculator().getStyleContext());

	}

	/** 
	 Measures the width of the text.
	 
	 @param text The text.
	 @param textPropertiesOfTextBox The text properties.
	 @param context The current context.
	 @param isTitle is true if it's title text, otherwise false.
	 @return The width.
	*/
	public static float measureTextWidth(String text, TextProperties textPropertiesOfTextBox, RenderContext context, boolean isTitle)
	{
		return getTextMetrics(textPropertiesOfTextBox, isTitle, context).measureWidth(text);

	}

	/** 
	 Gets line style from the shape properties.
	 
	 @param shapeProperties The shape properties.
	 @param calc The properties calculator.
	 @param index The index.
	 @return The outline style.
	*/
	public static Pen getOutlineStyle(ShapeProperties shapeProperties, PropertiesCalculator calc, int index)
	{
		return getOutlineProperties(shapeProperties.getOutline(), calc, index);
	}

	/** 
	 Determines whether the character is 'h', 's' or ':'.
	 
	 @param ch The ch.
	*/
	private static boolean isDateTimeSeparator(char ch)
	{
		return ch == 'h' || ch == 's' || ch == ':';
	}

	/** 
	 check whether the format code is a date format
	 @param fmtcode the format is code
	 @return true if it's a date format else false.
	*/
	public static boolean isDateFormat(String fmtcode)
	{
		if (StringChecks.isNullOrEmpty(fmtcode))
		{
			return false;
		}

		fmtcode = dateFormatParser.replaceAll(fmtcode, "");

		return textFormatMatcher.isMatch(fmtcode);
	}

	private static boolean isEqual(double value1, double value2)
	{
		if (Math.abs(value1 - value2) < 4.9406564584124654E-324)
		{
			return true;
		}

		return (value1 == value2);
	}

	/** 
	 Creates a text body for the text lines.
	 
	 @param lines The text lines.
	 @return The text body.
	*/
	public static TextBody createTextBodyFromLines(Iterable lines)
	{
		TextBody textBody = createEmptyTextBody();

		for (Object line : lines)
		{
			appendTextRun(textBody, (String) line);
		}

		return textBody;
	}

	/** 
	 Gets the category groups count.

	 @param chart The chart.
	*/
	private static int getBarGroupCount(ChartModel chart)
	{
		int grouping = (Integer) chart.getProperties().get(11);

		if (chart.getChartType() == 11 && grouping == 0)
		{
			return chart.getSeries().size();
		}

		boolean isPolyline = false;

		if (chart.getChartType() == 11 && grouping == 3)
		{
			isPolyline = true;
		}

		isPolyline |= (chart.getChartType() == 3);

		isPolyline |= ((chart.getChartType() == 1) && !hasStackedGrouping(chart));

		return isPolyline ? 2 : 1;
	}

	/** 
	 Gets the tick label skip.
	 
	 @param labelWidth The label width.
	 @param txPr The visual representation of the text.
	 @param context The current context.
	 @return The tick label skip.
	*/
	public static int getTickLabelSkip(float labelWidth, TextProperties txPr, RenderContext context)
	{
		FontMetrics textMetrics = getTextMetrics(txPr, false, context);

		return (labelWidth >= textMetrics.getHeight()) ? 1 : (int)(textMetrics.getHeight() / labelWidth + 1.0f);
	}

	/** 
	 Creates empty text body.
	 
	 @return The text body.
	*/
	private static TextBody createEmptyTextBody()
	{
		TextBody textBody = new TextBody();

		textBody.setBodyProperties(new BodyProperties());
		return textBody;
	}

	/** 
	 Gets fill style from the shape properties.
	 
	 @param shapeProperties The shape properties.
	 @param calc The properties calculator.
	 @param index The index.
	 @param shape The target node.
	 @return The fill style.
	*/
	public static Brush getFillStyle(ShapeProperties shapeProperties, PropertiesCalculator calc, int index, RenderNode shape)
	{
		FillFormat fill = shapeProperties.getFill();
		return createDataPointFill(fill, calc, index, shape);
	}

	private static String formatWithConditions(String customDateFormat, double value, boolean date1904)
	{
		String[] formatSections = StringHelper.splitOnChar(customDateFormat, ';');
		if (formatSections.length == 1)
		{
			return formatNumberSection(customDateFormat, value, date1904);
		}

		if (customDateFormat.length() > 2 && customDateFormat.charAt(0) == '[')
		{
			String condition = null;

			switch (customDateFormat.charAt(1))
			{
				case '>':

					if (customDateFormat.charAt(2) == '=')
					{
						condition = LiteralDecoder.decode("");
					}
					else
					{
						condition = "";
					}

					break;
				case '<':

					switch (customDateFormat.charAt(2))
					{
						case '=':
							condition = TextDecoder.decode("");
							break;
						case '>':
							condition = "";
							break;
						default:
							condition = "";
							break;
					}

					break;
				case '=':

					condition = "";

					break;
			}

			if (condition != null)
			{
				int endPos = customDateFormat.indexOf(']');
				String referedValueString = customDateFormat.substring(condition.length() + 1, condition.length() + 1 + (endPos - (condition.length() + 1)));
				if (isValidNumber(referedValueString))
				{
					try
					{
						double referedValueDouble = DoubleParser.parse(referedValueString, Cultures.getFormatProvider());

						// The first section applies when the criteria is met

						if (compareWithOperator(value, referedValueDouble, condition))
						{
							return formatNumberSection(formatSections[0], value, date1904);
						}
						else
						{
							return formatNumberSection(formatSections[1], value, date1904);
						}
					}
					catch (Exception ex)
					{
					}
				}
			}
		}

		if (value > 0 || value < 0)
		{
			// The first section applies to positive values

			// The second section applies to negative values

			return formatNumberSection(formatSections[(value < 0) ? 1 : 0], value, date1904);
		}
		else
		{
			// The third section applies to zero values if specified

			return formatNumberSection(((formatSections.length < 3) ? formatSections[0] : formatSections[2]), value, date1904);
		}
	}

	/** 
	 Checks that the specified value is elapsed time format.
	 
	 @param fmtcode The text format.
	 @return if elapsed time format return true; otherwise false.
	*/
	public static boolean isElapsedTimeFormat(String fmtcode)
	{
		if (StringChecks.isNullOrEmpty(fmtcode))
		{
			return false;
		}

		if (!containsDateToken(fmtcode))
		{
			return false;
		}

		fmtcode = dateFormatParser.replaceAll(fmtcode, "");

		return elapsedTimeMatcher.isMatch(fmtcode);
	}

	public static boolean containsDateToken(String nFmtCode)
	{
		String[] array = StringHelper.splitOnChar(sectionSeparators, '|');
		for (int i = 0; i < array.length; i++)
		{
			if (nFmtCode.contains(array[i]))
			{
				return true;
			}
		}

		return false;
	}

	/** 
	 Sets the shape properties includes fill and line.
	 
	 @param shape The shape of chart object.
	 @param spPr The shape properties of chart object.
	 @param pictureOptions The picture options.
	 @param calc The properties calculator.
	 @param index The index.
	*/
	public static void applyShapeProperties(ShapePath shape, ShapeProperties spPr, PictureOptions pictureOptions, PropertiesCalculator calc, int index)
	{
		shape.setBrush(createDataPointFill(applyPictureOptions(spPr.getFill(), pictureOptions), calc, index, shape));
		shape.setPen(getOutlineProperties(spPr.getOutline(), calc, index));
	}

	/** 
	 Formats the value.
	 
	 @param value The value to format.
	 @param customDateFormat The format code.
	 @param useNetStandardFormat passed on when the value is formatted as a date.
	 @return The formatted value.
	*/
	public static String formatValue(Object value, String customDateFormat, boolean useNetStandardFormat)
	{
		if (value == null)
		{
			return "";
		}

		if (customDateFormat == null && value != null)
		{
			return value.toString();
		}

		String formatValue = "";

		int typeCode = TypeCodes.getTypeCodeOf(value.getClass());

		try
		{
			if (containsDateTimeToken(customDateFormat) && (typeCode == 14 || typeCode == 9))
			{
				double number;

				switch (typeCode)
				{
					case 9:

						number = (int) value;
						return formatObject(excelSerialToDateTime(number), customDateFormat, useNetStandardFormat);

					case 14:

						number = (Double) value;
						return formatObject(excelSerialToDateTime(number), customDateFormat, useNetStandardFormat);
				}
			}

			formatValue = formatObject(value, customDateFormat, false);
		}
		catch (Exception ex)
		{
			formatValue = value.toString();
		}

		return formatValue;
	}

	/** 
	 Determines whether the specified pen has outline.
	 
	 @param pen The pen.
	 @return true if the specified pen has outline; otherwise, false.
	*/
	private static boolean hasVisibleOutline(Pen pen)
	{
		return (pen != null && hasVisibleBrush(pen.getBrush()));
	}

	private static String formatGeneralOrCustom(String formatCode, double value)
	{
		String customDateFormat = formatCode;
		if (customDateFormat == null || "".equals(customDateFormat) || LiteralDecoder.decode("").equals(customDateFormat))
		{
			return DoubleFormatter.formatGeneral(value);
		}

		if (customDateFormat.startsWith(TextDecoder.decode("")))
		{
			customDateFormat = customDateFormat.replace("", "");

			return DoubleFormatter.formatGeneral(value) + customDateFormat.substring(7);
		}

		return formatWithConditions(customDateFormat, value, false);
	}

	/** 
	 Normalizes a date format code.
	 @param originalFormat The format code.
	 @return The normalized format code.
	*/
	public static String normalizeDateFormat(String originalFormat)
	{
		String dateFormat = originalFormat.replace('m', 'M');

		dateFormat = normalizeTimeSuffix(dateFormat, true);
		dateFormat = normalizeTimeSuffix(dateFormat, false);

		dateFormat = dateFormat.replace(LiteralDecoder.decode(""), TextDecoder.decode(""));
		dateFormat = dateFormat.replace(LiteralDecoder.decode(""), "");
		dateFormat = dateFormat.replace(TextDecoder.decode(""), "");
		dateFormat = dateFormat.replace("", "");

		if (!dateFormat.contains(LiteralDecoder.decode("")))
		{
			dateFormat = dateFormat.replace('h', 'H');
		}

		return dateFormat;
	}

	/** 
	 Determines whether the brush is visible.
	 
	 @param brush The brush.
	 @return true if brush is visible, otherwise false.
	*/
	private static boolean hasVisibleBrush(Brush brush)
	{
		return (brush != null && !brush.isEmpty());
	}

	public static boolean containsDateTimeToken(String formatCode)
	{
		String[] array = new String[]
		{
			TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""),
			LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""),
			TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""),
			LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode(""), TextDecoder.decode(""), LiteralDecoder.decode("")
		};

		for (int i = 0; i < array.length; i++)
		{
			if (formatCode.indexOf(array[i]) != -1 || formatCode.toLowerCase().indexOf(array[i]) != -1)
			{
				return true;
			}
		}

		return false;
	}

	/** 
	 Gets a truncated text.
	 
	 @param textValue The text value.
	 @param maxStringLength The maximum number of characters in category text.
	 @return The truncated text.
	*/
	public static String getTruncatedText(ChartValue textValue, int maxStringLength)
	{
		if (maxStringLength <= 0)
		{
			maxStringLength = 1;
		}

		String text = "";

		if (textValue == null || textValue.getValueType() == 0)
		{
			return text;
		}

		text = textValue.getText();

		if (text.length() <= maxStringLength)
		{
			return text;
		}

		return StringHelper.format(TextDecoder.decode(""), text.substring(0, 0 + maxStringLength));
	}

	/** 
	 Formats the object.
	 
	 @param o The object.
	 @param customDateFormat The custom format.
	 @param cultureInvariant Not used by the formatting.
	 @return The formatted object.
	*/
	public static String formatObject(Object o, String customDateFormat, boolean cultureInvariant)
	{
		if (o == null)
		{
			return null;
		}

		int typeCode = TypeCodes.getTypeCodeOf(o.getClass());
		switch (typeCode)
		{
			case 3:

					return (((Boolean) o) == true) ? LiteralDecoder.decode("") : TextDecoder.decode("");
			case 18:

					return ((String) o);

		}

		try
		{
			switch (typeCode)
			{
				case 9:

						return formatGeneralOrCustom(customDateFormat, (int) o);

				case 14:

						return formatGeneralOrCustom(customDateFormat, (Double) o);

			}

			return o.toString();
		}
		catch (Exception ex)
		{
			return o.toString();
		}
	}

	/** 
	 Sets the data point properties: fill and line.
	 
	 @param shape The shape of the chart object to which the fill is applied.
	 @param dataPoint The data point.
	 @param calc The properties calculator.
	 @param index The index.
	*/
	public static void applyDataPointProperties(ShapePath shape, DataPoint dataPoint, PropertiesCalculator calc, int index)
	{
		applyShapeProperties(shape, dataPoint.getShapeProperties(), dataPoint.getPictureOptions(), calc, index);
	}

	/** 
	 Gets the ascent of the text.
	 
	 @param txPr The visual representation of the text.
	 @param context The current context.
	 @param isTitle is true if it's title text, otherwise false.
	 @return The ascent of the text.
	*/
	public static float getTextAscent(TextProperties txPr, RenderContext context, boolean isTitle)
	{
		return getTextMetrics(txPr, isTitle, context).getAscent();
	}

	/** 
	 Gets line style from the outline.
	 
	 @param outline The outline.
	 @param calc The properties calculator.
	 @param index The index.
	 @return The outline style.
	*/
	public static Pen getOutlineProperties(OutlineFormat outline, PropertiesCalculator calc, int index)
	{
		LineFormat noLine = TypeCasts.castOrNull(outline, LineFormat.class);
		if (noLine != null && noLine.getFill() instanceof NoFill)
		{
			return new Pen(ColorValue.EMPTY, 0f);
		}

		Pen lineStyle = calc.getDefaultPen(index);
		if (outline != null)
		{
			calc.applyOutline(outline, index);
			calc.getStyleContext().setOverrideColor(null);
			Pen lineColor = outline.createPen(calc.getStyleContext());
			if (lineColor != null)
			{
				lineStyle = lineColor;
			}
		}

		if (lineStyle == null)
		{
			lineStyle = new Pen(ColorValue.EMPTY, 0f);
		}

		return lineStyle;
	}

	/** 
	 Converts a serial date value to a DateTime.
	 
	 @param value The original value
	 @param date1904 if true, considers 1904 as a base year; 
	 otherwise, considers 1900 as a base year.
	 @return the DateTime value.
	*/
	private static DateTime toDateTime(double value, boolean date1904)
	{
		if (value > 2958465.99)
		{
			return (DateTime.MaxValue);
		}

		if (date1904)
		{
			value += 1462;
		}

		// Serial values below 60 are shifted by one day.

		if (value < 60)
		{
			value += 1;
		}

		return (DateTime.fromOADate(value));
	}
}
