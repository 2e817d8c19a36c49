/*
 * Each test makes a fresh CharstringInterpreter sharing an InterpreterContext with the test, fills
 * that context's operand stack, calls one operator handler directly and reads the outcome from the
 * stack or from the current point of the graphics state's path.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CharstringInterpreterTest {

    @Test
    void hstemHintsCountTowardsHintMaskBytes() {
        InterpreterContext context = new InterpreterContext();
        CharstringInterpreter interpreter = new CharstringInterpreter(context, new DocumentContext(),
                new ActiveSubfont(null, new PrivateDict()), new Glyph(0));
        // hstem with five stem pairs, vstem with four, then a hint mask: 9 hints need 2 mask bytes
        for (int i = 0; i < 10; i++) {
            context.getStack().pushDouble(10);
        }
        interpreter.runUntilEnd();
        for (int i = 0; i < 8; i++) {
            context.getStack().pushDouble(10);
        }
        interpreter.emitCurveLoop();
        // Each mask byte holds 8 hint bits, so 9 hints give (9 + 7) / 8 = 2 bytes; counting only
        // the four vstem pairs would give 1.
        interpreter.pushHintMaskSize();
        assertEquals(2.0, context.getStack().popDouble());
    }

    @Test
    void rollShiftsTheTopElementsCircularly() {
        InterpreterContext context = new InterpreterContext();
        CharstringInterpreter interpreter = new CharstringInterpreter(context, new DocumentContext(),
                new ActiveSubfont(null, new PrivateDict()), new Glyph(0));
        // 1 2 3 3 1 roll leaves 3 1 2
        for (double operand : new double[] { 1, 2, 3, 3, 1 }) {
            context.getStack().pushDouble(operand);
        }
        // The top two operands, count 3 and shift 1, are consumed and the three below rotate up by
        // one.
        interpreter.rollStack();
        assertEquals(2.0, context.getStack().popDouble());
        assertEquals(1.0, context.getStack().popDouble());
        assertEquals(3.0, context.getStack().popDouble());
        assertEquals(0, context.getStack().size());
    }

    /**
     * The operator number picks the handler: 34 is hflex, 36 is hflex1 and any other number is
     * flex1.
     */
    private static Point2 endOfFlex(int operator, double... operands) {
        InterpreterContext context = new InterpreterContext();
        CharstringInterpreter interpreter = new CharstringInterpreter(context, new DocumentContext(),
                new ActiveSubfont(null, new PrivateDict()), new Glyph(0));
        for (double operand : operands) {
            context.getStack().pushDouble(operand);
        }
        if (operator == 34) {
            interpreter.emitFlexCurves();
        } else if (operator == 36) {
            interpreter.emitCurvePairFromStack();
        } else {
            interpreter.emitDominantCurve();
        }
        // The point is read after both curves, so the checks see where the whole flex finishes
        // relative to the fresh path's start.
        return interpreter.graphicsState().currentPath().getCurrentPoint();
    }

    @Test
    void flexCurvesEndLevelWithTheirStart() {
        // hflex: dx1 dx2 dy2 dx3 dx4 dx5 dx6
        assertEquals(0.0, endOfFlex(34, 10, 10, 5, 10, 10, 10, 10).getY());
        // hflex1: dx1 dy1 dx2 dy2 dx3 dx4 dx5 dy5 dx6
        assertEquals(0.0, endOfFlex(36, 10, 2, 10, 3, 10, 10, 10, -1, 10).getY());
        // flex1, mostly horizontal: the last point is dx6, dy6 brings y back
        Point2 end = endOfFlex(37, 10, 2, 10, 3, 10, 0, 10, 0, 10, -1, 10);
        // The first five dx sum to 50 against dy summing to 4, so the flex counts as horizontal: x
        // ends at 50 + 10 = 60 and y is brought back to 0.
        assertEquals(60.0, end.getX());
        assertEquals(0.0, end.getY());
    }
}
