/*
 * Checks Measurement's unit conversions between inches, centimetres, millimetres, points and
 * pixels (96 per inch), in-place conversion with convertTo, and the difference between
 * sameMeasure, equals and Clone.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MeasurementTest {

    /**
     * Tolerance for the floating-point rounding of the conversion factors.
     */
    private static final double EPS = 1e-9;

    @Test
    void convertsBetweenUnits() {
        // 1 in = 2.54 cm = 25.4 mm = 72 pt = 96 px
        Measurement inch = Measurement.ofInches(1);
        assertEquals(2.54, inch.getCentimeters(), EPS);
        assertEquals(25.4, inch.getMillimeters(), EPS);
        assertEquals(72, inch.getPoints(), EPS);
        assertEquals(96, inch.getPixels(), EPS);

        assertEquals(1, Measurement.ofCentimeters(2.54).getInches(), EPS);
        assertEquals(10, Measurement.ofCentimeters(1).getMillimeters(), EPS);
        assertEquals(0.5, Measurement.ofMillimeters(5).getCentimeters(), EPS);
        // 12.7 mm is half an inch, so 36 points.
        assertEquals(36, Measurement.ofMillimeters(12.7).getPoints(), EPS);
        assertEquals(1.27, Measurement.ofPoints(36).getCentimeters(), EPS);
        assertEquals(48, Measurement.ofPoints(36).getPixels(), EPS);
        // 12 px is an eighth of an inch, so 9 points.
        assertEquals(9, Measurement.ofPixels(12).getPoints(), EPS);
        assertEquals(25.4, Measurement.ofPixels(96).getMillimeters(), EPS);
        assertEquals(0.25, Measurement.ofPixels(24).getInches(), EPS);
        // pixelsPerCm must be 96 / 2.54, about 37.795, for one centimetre to come back exactly.
        assertEquals(1, Measurement.ofPixels(Measurement.pixelsPerCm).getCentimeters(), EPS);
    }

    @Test
    void convertsInPlaceAndComparesByUnitAndValue() {
        Measurement m = Measurement.ofMillimeters(50.8);
        // convertTo changes unit and value in place: 50.8 mm becomes 2 in, then 2 x 96 = 192 px.
        m.convertTo(MeasureUnit.INCH);
        assertEquals(MeasureUnit.INCH, m.getUnit());
        assertEquals(2, m.getValue(), EPS);
        m.convertTo(MeasureUnit.PIXEL);
        assertEquals(192, m.getValue(), EPS);

        assertTrue(Measurement.sameMeasure(Measurement.ofPoints(72), new Measurement(72)));
        // 72 pt and 1 in are the same length, yet equals rejects them, so equals compares the
        // stored unit and value, not the length.
        assertFalse(Measurement.ofPoints(72).equals(Measurement.ofInches(1)));
        Measurement copy = Measurement.ofCentimeters(3).Clone();
        assertEquals(MeasureUnit.CENTIMETER, copy.getUnit());
        assertEquals(3, copy.getValue(), EPS);
    }
}
