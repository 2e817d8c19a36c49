/*
 * Defines one prime-field elliptic curve. The static initializer sets the shared field modulus,
 * and each instance sets coefficients a and b, the order, a cofactor of 1 and coordinate system 2.
 * Field elements are `PrimeFieldElement` and points are `PrimeCurvePoint`, and each instance has
 * its own point at infinity. Only coordinate system 2 is accepted.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;

public class PrimeFieldCurve extends AbstractPrimeCurve
{
	public static final BigInteger fieldModulus;
	public PrimeCurvePoint infinity;
	private static final int FIELD_DEGREE = 2;
	
	static
	{
		// curve parameters are stored as encoded hex strings
		fieldModulus = new BigInteger(1, HexCodec.decode(StringCodec.decode("")));
	}
	
	public PrimeFieldCurve()
	{
		super(fieldModulus);
		// The point at infinity is built with null coordinates and is one object per curve
		// instance, returned by `getInfinity`.
		this.infinity = new PrimeCurvePoint(this, null, null);
		a = createFieldElement(new BigInteger(1, HexCodec.decode(TextCodec.decode(""))));
		b = createFieldElement(new BigInteger(1, HexCodec.decode(StringCodec.decode(""))));
		order = new BigInteger(1, HexCodec.decode(TextCodec.decode("")));
		cofactor = BigInteger.valueOf(1L);
		// This must match `isValidCoordinateSystem`, which accepts only 2.
		coordinateSystem = 2;
	}
	
	public BigInteger getModulus()
	{
		return fieldModulus;
	}
	
	@Override
	public int getFieldSize()
	{
		// The field size is the bit length of the modulus, not its byte count.
		return fieldModulus.bitLength();
	}
	
	@Override
	public FieldElement createFieldElement(BigInteger x)
	{
		return new PrimeFieldElement(x);
	}
	
	@Override
	public CurveBase cloneCurve()
	{
		// A clone is a new instance that rebuilds the same constants, so it gets its own point at
		// infinity.
		return new PrimeFieldCurve();
	}
	
	@Override
	public CurvePoint createRawPoint(FieldElement x, FieldElement y, FieldElement[] fd, boolean pc)
	{
		return new PrimeCurvePoint(this, x, y, fd, pc);
	}
	
	@Override
	public CurvePoint createPoint(FieldElement x, FieldElement y, boolean pc)
	{
		return new PrimeCurvePoint(this, x, y, pc);
	}
	
	@Override
	public CurvePoint getInfinity()
	{
		return infinity;
	}
	
	@Override
	public boolean isValidCoordinateSystem(int coord)
	{
		switch(coord)
		{
			case 2:
				return true;
			default:
				return false;
		}
	}
}
