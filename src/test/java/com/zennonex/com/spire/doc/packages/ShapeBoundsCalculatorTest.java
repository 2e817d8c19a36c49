package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import org.junit.jupiter.api.Test;

class ShapeBoundsCalculatorTest {

    /**
     * Attribute 4 carries the rotation in degrees, as the tests below turn the shape by it.
     */
    private static ShapeObject shape(ShapeType type, double width, double height, float rotation) {
        ShapeObject shape = new ShapeObject(new Document(), type);
        shape.setWidthValue(width);
        shape.setHeightValue(height);
        shape.setShapeAttribute(4, rotation);
        // A stroked shape whose line style is not drawn keeps its own bounds (no canvas).
        shape.getOutline().setWeight(2);
        shape.getOutline().setLineStyle(LineStyleHelper.NONE);
        return shape;
    }

    private static void assertRect(double x, double y, double w, double h, Rectangle3 r) {
        assertEquals(x, r.getX(), 1e-3);
        assertEquals(y, r.getY(), 1e-3);
        assertEquals(w, r.getWidth(), 1e-3);
        assertEquals(h, r.getHeight(), 1e-3);
    }

    @Test
    void rotatedShapeBoxIncludesHalfTheBorder() {
        // 100 x 50 grown by 1 (half of a 2 pt border) per side: 102 x 52 around (50, 25).
        // Turned by 30 degrees: width 102 cos30 + 52 sin30 = 114.3346,
        // height 102 sin30 + 52 cos30 = 96.0333.
        Rectangle3 r = ShapeBoundsCalculator.getBoundsWithBorder(
                new ShapeLayoutInfo(shape(ShapeType.Rectangle, 100, 50, 30f), SizeF.getEmpty()), new Canvas());
        // The box stays centred on (50, 25): half of 114.3346 is 57.1673, and half of 96.0333 is
        // 48.0167.
        assertRect(50 - 57.16730, 25 - 48.01666, 114.33460, 96.03332, r);
    }

    @Test
    void lineGrowsByTheWholeBorder() {
        // A line 100 long grows by the full 2 pt border on each side; turned by 90 degrees
        // about its centre (50, 0): 4 wide and 104 high.
        Rectangle3 r = ShapeBoundsCalculator.getBoundsWithBorder(
                new ShapeLayoutInfo(shape(ShapeType.Line, 100, 0, 90f), SizeF.getEmpty()), new Canvas());
        // 100 + 2 + 2 = 104 long and 0 + 2 + 2 = 4 thick. Turned 90 degrees about (50, 0), it
        // spans x 48..52 and y -52..52.
        assertRect(48, -52, 4, 104, r);
    }

    @Test
    void rotatedShapeWithADrawnBorderIsTurnedOnce() {
        // A drawn border takes the canvas path: 100 x 50 turned by 30 degrees about (50, 25),
        // 100 cos30 + 50 sin30 = 111.6025 wide and 100 sin30 + 50 cos30 = 93.3013 high, whether
        // the canvas is empty or holds a 20 x 20 shape at (0, 0) inside that box.
        ShapeObject shape = shape(ShapeType.Rectangle, 100, 50, 30f);
        // Line style 0 is drawn, so the expected box has no half-border growth.
        shape.getOutline().setLineStyle(0);
        Canvas canvas = new Canvas();
        Rectangle3 alone = ShapeBoundsCalculator.getBoundsWithBorder(new ShapeLayoutInfo(shape, SizeF.getEmpty()), canvas);
        assertRect(50 - 55.80127, 25 - 46.65064, 111.60254, 93.30127, alone);
        canvas.getChildObjects().add(shape(ShapeType.Rectangle, 20, 20, 0f));
        Rectangle3 inCanvas = ShapeBoundsCalculator.getBoundsWithBorder(new ShapeLayoutInfo(shape, SizeF.getEmpty()), canvas);
        // Same box as alone: a child inside it adds nothing, and the rotation is not applied a
        // second time for the canvas.
        assertRect(50 - 55.80127, 25 - 46.65064, 111.60254, 93.30127, inCanvas);
    }
}
