/*
 * Adapts an AffineTransform2 to the Matrix API by keeping one wrapped transform that the getters,
 * translate, setIdentity and concatenate read or change. The six coefficients move in the order
 * scaleX, shearY, shearX, scaleY, translateX, translateY. That order matches the constructors of
 * AffineTransform2 and java.awt.geom.AffineTransform, so toArray, copyFrom and toTransform pass
 * values on without reordering. Point mapping is worked out here from the getters instead of being
 * delegated.
 */
package com.zennonex.com.spire.doc.packages;

public class AffineMatrix extends Matrix {
	/**
	 * setTransform replaces this object with a new one, so a reference taken earlier through
	 * getNativeMatrix stops tracking this matrix. setNativeMatrix stores the given object itself,
	 * with no copy.
	 */
	private AffineTransform2 matrix;

	public void reset() {
	}

	@Override
	public float getScaleX() {
		return this.matrix.getScaleX();
	}

	@Override
	public float getShearY() {
		return this.matrix.getShearY();
	}

	@Override
	public float getShearX() {
		return this.matrix.getShearX();
	}

	@Override
	public float getScaleY() {
		return this.matrix.getScaleY();
	}

	@Override
	public float getTranslateX() {
		return this.matrix.getTranslateX();
	}

	@Override
	public float getTranslateY() {
		return this.matrix.getTranslateY();
	}

	@Override
	public void setTransform(float m00, float m10, float m01, float m11, float m02, float m12) {
		this.matrix = new AffineTransform2(m00, m10, m01, m11, m02, m12);
	}

	@Override
	public void translate(float tx, float ty) {
		this.matrix.translate(tx, ty);
	}

	@Override
	public String toString() {
		return StringFormatter.format(StringsThree.text(""),
				new Object[] { Float.valueOf(getScaleX()), Float.valueOf(getShearY()), Float.valueOf(getShearX()),
						Float.valueOf(getScaleY()), Float.valueOf(getTranslateX()), Float.valueOf(getTranslateY()) });
	}

	@Override
	public void setIdentity() {
		this.matrix.reset();
	}

	@Override
	public void concatenate(Matrix matrix1) {
		// The other matrix's native object must be an AffineTransform2, otherwise the cast throws
		// ClassCastException.
		this.matrix.concatenateSimple((AffineTransform2) matrix1.getNativeMatrix());
	}

	@Override
	public void concatenate(Matrix matrix1, int p) {
		this.matrix.concatenate((AffineTransform2) matrix1.getNativeMatrix(), p);
	}

	@Override
	public float[] toArray() {
		return new float[] { getScaleX(), getShearY(), getShearX(), getScaleY(), getTranslateX(), getTranslateY() };
	}

	@Override
	public Object getNativeMatrix() {
		return this.matrix;
	}

	@Override
	public void copyFrom(Matrix matrix1) {
		// Only the six values are taken and setTransform builds a fresh wrapped transform, so no
		// transform object is shared with matrix1 afterwards.
		setTransform(matrix1.getScaleX(), matrix1.getShearY(), matrix1.getShearX(), matrix1.getScaleY(),
				matrix1.getTranslateX(), matrix1.getTranslateY());
	}

	public float getTx() {
		return getTranslateX();
	}

	public float getTy() {
		return getTranslateY();
	}

	/** The matrix as a Java2D transform. */
	public java.awt.geom.AffineTransform toTransform() {
		return new java.awt.geom.AffineTransform(getScaleX(), getShearY(), getShearX(), getScaleY(), getTranslateX(),
				getTranslateY());
	}

	public void setNativeMatrix(Object matrix) {
		this.matrix = (AffineTransform2) matrix;
	}

	@Override
	public Matrix copy() {
		AffineMatrix returnValue = new AffineMatrix();
		returnValue.matrix = this.matrix.copy();

		return returnValue;
	}

	public static AffineTransform2 fromFloatArray(MatrixValues matrixVals) {
		// Index 5 is read, so an array shorter than six values throws
		// ArrayIndexOutOfBoundsException.
		float[] m = matrixVals.toArray();

		return new AffineTransform2(m[0], m[1], m[2], m[3], m[4], m[5]);
	}

	@Override
	public void inverseTransform(float inX, float inY, float[] outX, float[] outY) {
		// Removes the translation first, then applies the inverse of the 2x2 part with determinant
		// scaleX*scaleY - shearX*shearY. Example: with scaleX 2, scaleY 1, no shear and translateX
		// 5, an input x of 11 becomes 6, and 1*6/2 gives 3. A zero determinant gives infinite or
		// NaN results from float division, not an exception.
		inX -= getTranslateX();
		inY -= getTranslateY();
		outX[0] = (((getScaleY() * inX) - (getShearX() * inY))
				/ ((getScaleX() * getScaleY()) - (getShearX() * getShearY())));
		outY[0] = (((getScaleX() * inY) - (getShearY() * inX))
				/ ((getScaleX() * getScaleY()) - (getShearX() * getShearY())));
	}

	@Override
	public void deltaTransform(float inX, float inY, float[] outX, float[] outY) {
		// Same formulas as transform but without translation, so with translateX 5 the vector (1,
		// 0) still maps to (scaleX, shearY).
		outX[0] = ((getScaleX() * inX) + (getShearX() * inY));
		outY[0] = ((getShearY() * inX) + (getScaleY() * inY));
	}

	@Override
	public void transform(float inX, float inY, float[] outX, float[] outY) {
		// Results go into element 0 of the caller's arrays, which need length 1 or more. Example:
		// with scaleX 2, no shear and translateX 5, x 3 maps to 2*3 + 5 = 11.
		outX[0] = ((getScaleX() * inX) + (getShearX() * inY) + getTranslateX());
		outY[0] = ((getShearY() * inX) + (getScaleY() * inY) + getTranslateY());
	}

	public AffineMatrix(float m00, float m10, float m01, float m11, float m02, float m12) {
		this.matrix = new AffineTransform2(m00, m10, m01, m11, m02, m12);
	}

	public AffineMatrix() {
		this.matrix = new AffineTransform2();
	}

	private AffineMatrix(AffineTransform2 affineTransform) {
		this.matrix = affineTransform;
	}
}
