/*
 * Holds a shading read from a binary property operand: a pattern, a main color and a fill color. A
 * 4-byte operand is parsed through PropertyReader, a longer one through ColorReader, unless its
 * 32-bit value at offset 4 is all ones, which marks the shading nil and leaves the defaults. The
 * shading code the reader yields is turned into a pattern through the static valueByType table.
 * The result is exposed as node attributes through getAttributes and as XML attributes for fill
 * and color through appendAttributes.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class Shading implements Node2
{
	/**
	 * Stays NONE for a default or nil shading; the operand constructors replace it with the
	 * pattern looked up for the read code.
	 */
	private ShadingPattern value = ShadingPattern.NONE;

	/**
	 * Set only for an operand whose 32-bit value at offset 4 is 0xFFFFFFFF; both colors then stay
	 * null.
	 */
	private boolean isNil = false;

	private Color fill;

	/**
	 * Maps shading codes to patterns; codes with fractional percentages map to the next lower
	 * percentage that has its own pattern (7.5 to 5, 52.5 to 50), while 2.5, 85, 87.5, 95, 97.5
	 * and AUTO map to CLEAR.
	 */
	public static Hashtable valueByType = new Hashtable();

	private Color color;

	static
	{
		// The NONE code itself yields the CLEAR pattern, so NONE remains only when no code is
		// looked up.
		valueByType.addItem(ShadingCode.NONE, ShadingPattern.CLEAR);
		valueByType.addItem(ShadingCode.SOLID, ShadingPattern.SOLID);
		valueByType.addItem(ShadingCode.PERCENT_5, ShadingPattern.PERCENT_5);
		valueByType.addItem(ShadingCode.PERCENT_10, ShadingPattern.PERCENT_10);
		valueByType.addItem(ShadingCode.PERCENT_20, ShadingPattern.PERCENT_20);
		valueByType.addItem(ShadingCode.HORIZONTAL_STRIPE, ShadingPattern.HORIZONTAL_STRIPE);
		valueByType.addItem(ShadingCode.PERCENT_30, ShadingPattern.PERCENT_30);
		valueByType.addItem(ShadingCode.PERCENT_40, ShadingPattern.PERCENT_40);
		valueByType.addItem(ShadingCode.PERCENT_50, ShadingPattern.PERCENT_50);
		valueByType.addItem(ShadingCode.PERCENT_60, ShadingPattern.PERCENT_60);
		valueByType.addItem(ShadingCode.PERCENT_70, ShadingPattern.PERCENT_70);
		valueByType.addItem(ShadingCode.PERCENT_75, ShadingPattern.PERCENT_75);
		valueByType.addItem(ShadingCode.PERCENT_80, ShadingPattern.PERCENT_80);
		valueByType.addItem(ShadingCode.PERCENT_90, ShadingPattern.PERCENT_90);
		valueByType.addItem(ShadingCode.DIAGONAL_STRIPE, ShadingPattern.DIAGONAL_STRIPE);
		valueByType.addItem(ShadingCode.VERTICAL_STRIPE, ShadingPattern.VERTICAL_STRIPE);
		valueByType.addItem(ShadingCode.CLEAR, ShadingPattern.CLEAR);
		valueByType.addItem(ShadingCode.AUTO, ShadingPattern.CLEAR);
		valueByType.addItem(ShadingCode.PERCENT_2_5, ShadingPattern.CLEAR);
		valueByType.addItem(ShadingCode.REVERSE_DIAGONAL_STRIPE, ShadingPattern.REVERSE_DIAGONAL_STRIPE);
		valueByType.addItem(ShadingCode.HORIZONTAL_CROSS, ShadingPattern.HORIZONTAL_CROSS);
		valueByType.addItem(ShadingCode.DIAGONAL_CROSS, ShadingPattern.DIAGONAL_CROSS);
		valueByType.addItem(ShadingCode.PERCENT_85, ShadingPattern.CLEAR);
		valueByType.addItem(ShadingCode.PERCENT_87_5, ShadingPattern.CLEAR);
		valueByType.addItem(ShadingCode.PERCENT_95, ShadingPattern.CLEAR);
		valueByType.addItem(ShadingCode.THIN_HORIZONTAL_STRIPE, ShadingPattern.THIN_HORIZONTAL_STRIPE);
		valueByType.addItem(ShadingCode.PERCENT_7_5, ShadingPattern.PERCENT_5);
		valueByType.addItem(ShadingCode.PERCENT_12_5, ShadingPattern.PERCENT_10);
		valueByType.addItem(ShadingCode.THIN_VERTICAL_STRIPE, ShadingPattern.THIN_VERTICAL_STRIPE);
		valueByType.addItem(ShadingCode.PERCENT_25, ShadingPattern.PERCENT_25);
		valueByType.addItem(ShadingCode.PERCENT_27_5, ShadingPattern.PERCENT_25);
		valueByType.addItem(ShadingCode.PERCENT_22_5, ShadingPattern.PERCENT_20);
		valueByType.addItem(ShadingCode.PERCENT_32_5, ShadingPattern.PERCENT_30);
		valueByType.addItem(ShadingCode.PERCENT_15, ShadingPattern.PERCENT_15);
		valueByType.addItem(ShadingCode.PERCENT_17_5, ShadingPattern.PERCENT_15);
		valueByType.addItem(ShadingCode.THIN_DIAGONAL_STRIPE, ShadingPattern.THIN_DIAGONAL_STRIPE);
		valueByType.addItem(ShadingCode.PERCENT_42_5, ShadingPattern.PERCENT_40);
		valueByType.addItem(ShadingCode.PERCENT_35, ShadingPattern.PERCENT_35);
		valueByType.addItem(ShadingCode.PERCENT_37_5, ShadingPattern.PERCENT_35);
		valueByType.addItem(ShadingCode.PERCENT_52_5, ShadingPattern.PERCENT_50);
		valueByType.addItem(ShadingCode.PERCENT_45, ShadingPattern.PERCENT_45);
		valueByType.addItem(ShadingCode.PERCENT_47_5, ShadingPattern.PERCENT_45);
		valueByType.addItem(ShadingCode.PERCENT_62_5, ShadingPattern.PERCENT_60);
		valueByType.addItem(ShadingCode.PERCENT_55, ShadingPattern.PERCENT_55);
		valueByType.addItem(ShadingCode.PERCENT_57_5, ShadingPattern.PERCENT_55);
		valueByType.addItem(ShadingCode.PERCENT_72_5, ShadingPattern.PERCENT_70);
		valueByType.addItem(ShadingCode.PERCENT_77_5, ShadingPattern.PERCENT_75);
		valueByType.addItem(ShadingCode.PERCENT_82_5, ShadingPattern.PERCENT_80);
		valueByType.addItem(ShadingCode.THIN_REVERSE_DIAGONAL_STRIPE, ShadingPattern.THIN_REVERSE_DIAGONAL_STRIPE);
		valueByType.addItem(ShadingCode.THIN_HORIZONTAL_CROSS, ShadingPattern.THIN_HORIZONTAL_CROSS);
		valueByType.addItem(ShadingCode.THIN_DIAGONAL_CROSS, ShadingPattern.THIN_DIAGONAL_CROSS);
		valueByType.addItem(ShadingCode.PERCENT_92_5, ShadingPattern.PERCENT_90);
		valueByType.addItem(ShadingCode.PERCENT_65, ShadingPattern.PERCENT_65);
		valueByType.addItem(ShadingCode.PERCENT_67_5, ShadingPattern.PERCENT_65);
		valueByType.addItem(ShadingCode.PERCENT_97_5, ShadingPattern.CLEAR);
	}

	public void setFill(Color value)
	{
		fill = value;
	}

	/// <summary>Gets the children objects; there are none.</summary>
	@Override
	public Property[] getChildren()
	{
		return new Property[0];
	}

	/// <summary>Appends the fill and color attributes to the parent element.</summary>
	public void appendAttributes(Parent parent)
	{
		// Each attribute is added only when its color is non-null, so a nil or default shading
		// adds nothing to the parent.
		if (getFill() != null)
		{
			parent.addAttribute(new XmlAttribute(StringTableC.decodeString(""), new StringBuilder().insert(0, "").append(fill.getValueString()).toString()));
		}
		if (getColor() != null)
		{
			parent.addAttribute(new XmlAttribute(ColorAttrName.decodeString(""), new StringBuilder().insert(0, "").append(color.getValueString()).toString()));
		}
	}

	/// <summary>Initializes a new instance of the <see cref="Shading"/> class.</summary>
	/// <param name="operand">The operand.</param>
	public Shading(byte[] operand) throws Exception
	{
		ColorReader colorReader;
		// A 4-byte operand goes through PropertyReader, which yields the same ColorReader type the
		// longer form reads, so both paths end in the shared lookup below.
		if (operand.length == 4)
		{
			final com.zennonex.com.spire.doc.packages.ByteReader byteReader = new com.zennonex.com.spire.doc.packages.ByteReader(new com.zennonex.com.spire.doc.packages.ByteArrayStream(operand));
			byteReader.readHeader();

			final PropertyReader propertyReader = new PropertyReader();
			propertyReader.read(byteReader);
			colorReader = propertyReader.getResult();
		}
		else
		{
			// an all-ones value marks a nil shading
			if ((OperandUtil.readUInt32(operand, 4) & 0xFFFFFFFFL) == 0xFFFFFFFFL)
			{
				// Returning here leaves the pattern NONE and both colors null.
				isNil = true;
				return;
			}

			final com.zennonex.com.spire.doc.packages.ByteReader byteReader = new com.zennonex.com.spire.doc.packages.ByteReader(new com.zennonex.com.spire.doc.packages.ByteArrayStream(operand));
			byteReader.readHeader();
			colorReader = new ColorReader();
			colorReader.read(byteReader);
		}

		value = (ShadingPattern) valueByType.get(colorReader.getKey());
		// The reader's first color becomes the main color and its second the fill, each rebuilt
		// from its red, green and blue parts only.
		color = new Color(colorReader.getFirstColor().getRed(), colorReader.getFirstColor().getGreen(), colorReader.getFirstColor().getBlue());
		fill = new Color(colorReader.getSecondColor().getRed(), colorReader.getSecondColor().getGreen(), colorReader.getSecondColor().getBlue());
	}

	/// <summary>Gets the fill color.</summary>
	public Color getFill()
	{
		return fill;
	}

	public void setColor(Color value)
	{
		color = value;
	}

	/// <summary>Gets the main color.</summary>
	public Color getColor()
	{
		return color;
	}

	/// <summary>Initializes a new instance of the <see cref="Shading"/> class.</summary>
	public Shading()
	{
	}

	public Shading(PropertyRecord prl) throws Exception
	{
		// Delegates to the operand constructor, so the same length and nil rules apply.
		this(prl.getOperand());
	}

	@Override
	public Attribute[] getAttributes()
	{
		// Reports val, color and fill in that order even when they are null, unlike
		// appendAttributes, which skips null colors.
		ArrayList attributes = new ArrayList<>();
		msArrayList.add(attributes, new Attribute("val", value));
		msArrayList.add(attributes, new Attribute("color", color));
		msArrayList.add(attributes, new Attribute("fill", fill));

		return (Attribute[]) msArrayList.toArray(attributes, Attribute.class);
	}
}
