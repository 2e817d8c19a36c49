/*
 * Checks ShapeFormulaWriter two ways. computeFormulas evaluates a shape's guide formulas in order,
 * each able to read an adjust value, a shape size or an earlier result. write emits enhanced-path
 * and glue-point markup through an XmlElementWriter set on a DocumentContext.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import java.io.StringWriter;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;
import org.junit.jupiter.api.Test;

class ShapeFormulaWriterTest {

    /** A formula; refs holds the reference flags (0x20, 0x40, 0x80 for the three arguments). */
    private static ShapeFormula f(FormulaOp op, int a, int b, int c, int refs) {
        ShapeFormula formula = new ShapeFormula();
        formula.op = op;
        formula.arg1 = a;
        formula.arg2 = b;
        formula.arg3 = c;
        formula.styleFlags = refs;
        return formula;
    }

    @Test
    void guideFormulasEvaluateAsDefined() {
        // A 21600 square coordinate space makes the mid of width and 0 come out at 21600 / 2 =
        // 10800.
        ShapeObject shape = new ShapeObject(new Document(), ShapeType.Rectangle);
        shape.setCoordWidth(21600);
        shape.setCoordHeight(21600);
        shape.setShapeAttribute(327, 5400); // adjust value #0
        final int deg = 65536; // angles are 16.16 fixed-point degrees
        // An argument of 1024 + n with its reference flag set reads result n, so @0 in formula 1
        // is -5400; formulas without flags take their arguments as plain numbers.
        shape.setShapeAttribute(342, new ShapeFormula[] {
            f(FormulaOp.Sum, 327, 0, 10800, 0x20),            // 0: sum #0 0 10800
            f(FormulaOp.ZeroCount, 1024, 3, 2, 0x20),         // 1: product @0 3 2
            f(FormulaOp.BitMask, 1024, 322, 7, 0x60),         // 2: if @0 width 7
            f(FormulaOp.systemFontTable, 1025, 0, 0, 0x20),   // 3: abs @1
            f(FormulaOp.MinValue, 322, 0, 0, 0x20),           // 4: mid width 0
            f(FormulaOp.TenPower, 1028, 1027, 0, 0x60),       // 5: max @4 @3
            f(FormulaOp.ScaleBits, 1028, 1027, 0, 0x60),      // 6: min @4 @3
            f(FormulaOp.IntMinFlag, 2000, 45 * deg, 0, 0),    // 7: sin 2000 45
            f(FormulaOp.SignBitCount, 2000, 45 * deg, 0, 0),  // 8: cos 2000 45
            f(FormulaOp.PrecisionLimit, 1000, 60 * deg, 0, 0), // 9: tan 1000 60
            f(FormulaOp.One, 1000, 1, 2, 0),                  // 10: cosatan2 1000 1 2
            f(FormulaOp.MaxDigits, 1000, 1, 2, 0),            // 11: sinatan2 1000 1 2
            f(FormulaOp.DecimalScale, 2, 1, 0, 0),            // 12: atan2 2 1
            f(FormulaOp.RoundingModeCode, 200, 0, 0, 0),      // 13: sqrt 200
            f(FormulaOp.Zero, 3, 4, 12, 0),                   // 14: mod 3 4 12
            f(FormulaOp.BitWidth, 10, 90, 30, 0),             // 15: sumangle 10 90 30
            f(FormulaOp.MaxTenth, 3, 5, 10, 0),               // 16: ellipse 3 5 10
            f(FormulaOp.ZeroCount, 7, 3, 0, 0),               // 17: product 7 3 0
        });
        // The first seven trace the chain: 5400 + 0 - 10800 = -5400, then -5400 * 3 / 2 = -8100,
        // if picks 7 because -5400 is not above 0, abs gives 8100, mid gives 10800, and max and
        // min of 10800 and 8100 follow.
        int[] expected = {
            -5400, -8100, 7, 8100, 10800, 10800, 8100,
            1414,        // 2000 sin 45 = 1414.2
            1414,        // 2000 cos 45 = 1414.2
            1732,        // 1000 tan 60 = 1732.05
            447,         // 1000 cos(atan2(2, 1)) = 1000 / sqrt 5
            894,         // 1000 sin(atan2(2, 1)) = 2000 / sqrt 5
            1740967,     // atan(1 / 2) = 26.5651 degrees, times 65536
            14,          // sqrt 200 = 14.14
            13,          // sqrt(9 + 16 + 144)
            10 + 60 * deg, // 10 + (90 - 30) degrees
            8,           // 10 sqrt(1 - (3/5)^2)
            21,          // a zero divisor leaves the plain product
        };
        // Results come back as one int per formula, in formula order.
        assertArrayEquals(expected, ShapeFormulaWriter.computeFormulas(shape));
    }

    @Test
    void shapeWithoutFormulasHasNoResults() {
        // With no formula attribute set, null is returned rather than an empty array.
        assertNull(ShapeFormulaWriter.computeFormulas(new ShapeObject(new Document(), ShapeType.Rectangle)));
    }

    /**
     * Flushing before toString is needed, or output still buffered in the XML writer would be
     * missing from the text.
     */
    private static String write(ShapeObject shape) throws Exception {
        StringWriter text = new StringWriter();
        XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(text);
        DocumentContext context = new DocumentContext();
        context.setElementWriter(new XmlElementWriter(xml));
        new ShapeFormulaWriter(context).write(shape);
        xml.flush();
        return text.toString();
    }

    /**
     * Wraps plain ints as CoordinateValues, the form the point attributes take.
     */
    private static PathPoint2 p(int x, int y) {
        return new PathPoint2(new CoordinateValue(x), new CoordinateValue(y));
    }

    @Test
    void enhancedPathComesFromThePathVerticesNotTheGluePoints() throws Exception {
        ShapeObject path = new ShapeObject(new Document(), ShapeType.Rectangle);
        // A path needs both its segments and its vertices; each of the two later shapes lacks one
        // of them and must not produce draw:enhanced-path.
        path.setShapeAttribute(326, new PathSegment[] {
            new PathSegment(PathSegmentType.BEGIN, 1), new PathSegment(PathSegmentType.LINE_TO, 1) });
        // The two vertices match the BEGIN and LINE_TO segments, one point each.
        path.setShapeAttribute(325, new PathPoint2[] { p(0, 0), p(100, 100) }); // vertices, no glue points
        assertTrue(write(path).contains("draw:enhanced-path"));

        ShapeObject glue = new ShapeObject(new Document(), ShapeType.Rectangle);
        // Glue points alone yield draw:glue-points, which shows that the path is not built from
        // them.
        glue.setShapeAttribute(337, new PathPoint2[] { p(50, 0) }); // glue points only, no path
        String out = write(glue);
        assertTrue(out.contains("draw:glue-points"));
        assertFalse(out.contains("draw:enhanced-path"));

        ShapeObject vertices = new ShapeObject(new Document(), ShapeType.Rectangle);
        vertices.setShapeAttribute(325, new PathPoint2[] { p(0, 0) }); // vertices without segments
        assertFalse(write(vertices).contains("draw:enhanced-path"));
    }
}
