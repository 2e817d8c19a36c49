/*
 * Turns a glyph's charstring into an outline. `executeCommand` finds the keyword's position in
 * `commandTable`, and that index picks a handler. The handler pops numbers from the shared
 * interpreter stack. Drawing handlers turn those numbers into move, line and curve segments
 * through `SegmentFactory` and add them to a `PathBuilder` bound to the glyph. Arithmetic, logic
 * and stack handlers push their results back instead. Subroutine calls add a bias, load the
 * selected bytes into `tempBuffer` and call `interpret` again, so nested code shares the same
 * stack, hint count and storage. `initState` must run before any command, because it creates the
 * path builder, the operand scratch array and the arity checker.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.msArrayList;

public class CharstringInterpreter extends BaseInterpreter
{
    /**
     * Glyph whose outline is built. Its position is also the base for the offsets in
     * `drawComposedGlyph`.
     */
    private Glyph glyph;
    /**
     * Checks stack depth before a handler pops. It is bound in `initState` to the stack that
     * exists at that moment.
     */
    private ArityChecker arityChecker;
    private PathBuilder pathBuilder;
    /**
     * Scratch array filled by `drainOperandStack` with the stack's contents from bottom to top. It
     * has 48 slots, so a drained stack must hold no more than 48 values.
     */
    private double[] operands;
    private ActiveSubfont subfont;
    private DocumentContext font;
    /**
     * Created on the first call to `pushRandom` and reused after that.
     */
    private RandomGenerator randomSource;
    /**
     * Number of stem hint pairs counted so far. `pushHintMaskSize` converts it into a byte count.
     */
    private int hintCount;
    /**
     * Thirty-two slots used by `putStorage` and `getStorage`. An index outside the array reads as
     * 0, and a write to such an index is dropped.
     */
    private double[] transientStorage;
    /**
     * Holds the bytes of the subroutine being run. It is released in a `finally` block after each
     * call.
     */
    private CharstringBuffer tempBuffer;
    /**
     * Keyword list in which each keyword's position is the case number used by `executeCommand`.
     */
    private final static KeywordTable commandTable;
    /**
     * Shared across instances and initialised once in the static block. It maps character codes to
     * glyph names for composite lookup.
     */
    private static GlyphNameMap charCodec = new GlyphNameMap();
    
    public CharstringInterpreter(InterpreterContext interpreterContext, DocumentContext font, ActiveSubfont subfont, Glyph glyph) {
		super(interpreterContext);

		this.tempBuffer = new CharstringBuffer();
		this.font = font;
		this.subfont = subfont;
		this.glyph = glyph;

		// Must come after the field assignments, because `initState` builds the `PathBuilder` from
		// `this.glyph`.
		this.initState();
	}
    
    /**
     * Replaces the top value with the result of `MathFunctions.unaryMath`. If the arity check
     * fails, it reports an error and pops nothing.
     */
    public void applyUnaryMath() {
		if (this.arityChecker.checkUnary()) {
			double unaryMathBOperand = MathFunctions.unaryMath(this.stack().popDouble());
			this.stack().pushDouble(unaryMathBOperand);
			return;
		}

		this.errors().report("Wrong operands.");
    }
    
    public void flushStack() {
		this.stack().clear();
    }
    
    /**
     * Drains the whole stack, then draws one line for each (x, y) pair starting at the bottom,
     * stopping when only `untilOpCount` operands are left. Those trailing operands go back on the
     * stack. Example: with 8 operands and `untilOpCount` 6, operands 0 and 1 become one line, and
     * operands 2 to 7 are pushed back.
     */
    public void emitLineSegments(int untilOpCount) {
		LineSegment segment;
		int drained = this.drainOperandStack();

		int idx = 0;
		while (idx < drained - untilOpCount) {
			double x = this.operands[idx++];
			double y = this.operands[idx++];

			segment = SegmentFactory.createLine(this, x, y);
			this.pathBuilder.addLine(segment);
		}

		// push back the remaining operands
		if (untilOpCount > 0) {
			int opIndex = untilOpCount;

			// Pushes `operands[drained - untilOpCount]` first and `operands[drained - 1]` last, so
			// the kept values keep their original stack order. The `>= 0` test skips positions
			// when fewer than `untilOpCount` values were drained.
			while (opIndex > 0) {

				if (drained - opIndex >= 0) {
					this.stack().pushDouble(this.operands[drained - opIndex]);
				}

				opIndex--;
			}
		}
    }
    
    /**
     * Same scheme as `emitLineSegments`, but in groups of six: each group gives the three points
     * of one curve. Example: `emitDoubleCurves` passes 2, so 14 operands give two curves from
     * operands 0 to 11, and operands 12 and 13 return to the stack for the final line.
     */
    public void emitCurves(int untilOpCount) {
		CurveSegment segment;
		int drained = this.drainOperandStack();

		int idx = 0;
		while (idx < drained - untilOpCount) {
			double p1x = this.operands[idx++];
			double p1y = this.operands[idx++];
			double p2x = this.operands[idx++];
			double p2y = this.operands[idx++];
			double p3x = this.operands[idx++];
			double p3y = this.operands[idx++];

			segment = SegmentFactory.createCurve(this, p1x, p1y, p2x, p2y, p3x, p3y);
			this.pathBuilder.addCurve(segment);
		}

		// push back the remaining operands
		if (untilOpCount > 0) {
			int opIndex = untilOpCount;

			while (opIndex > 0) {

				if (drained - opIndex >= 0) {
					this.stack().pushDouble(this.operands[drained - opIndex]);
				}

				opIndex--;
			}
		}
    }
    
    /**
     * Pops a subroutine number, adds the global bias, and runs the matching global subroutine. A
     * number outside the subroutine count is ignored. If there is no operand, nothing happens and
     * no error is reported.
     */
    public void invokeGlyphSubroutine() {
		if (this.arityChecker.checkUnary()) {
			int subrNumber = (int) this.stack().popDouble();

			int so = 0;
			int eo = 0;

			subrNumber += this.font.getFontData().getSubrsInfo().getGlobalBias();

			if (subrNumber >= 0 && subrNumber < this.font.getFontData()
					.getGlobalSubrs().getCount()) {

				try {
					// `getRange` hands back the start and end offsets through these one-element
					// arrays, which act as out-parameters.
					int[] a2 = { so };
					int[] a3 = { eo };
					this.font.getFontData().getGlobalSubrs().getRange(subrNumber, a2, a3);
					so = a2[0];
					eo = a3[0];
					this.tempBuffer.load(this.font.getFontData().getGlobalSubrs()
							.getData(), so, eo);

					// Re-enters the dispatch loop on the subroutine bytes. The current stack, path
					// and hint count carry over into the subroutine and back out.
					this.interpret(this.tempBuffer);
				} finally {
					this.tempBuffer.release();
				}
			}

			return;
		}
    }
    
    public void emitVhCurves() {
		this.emitAlternatingCurves(false);
		this.stack().clear();
    }
    
    /**
     * Needs seven operands and pops them from the top down. The popped values fill `dx1` to `dx6`
     * and `dy2`. `dy1`, `dy3`, `dy4` and `dy6` stay 0, and `dy5` is set to `-dy2`. The two curves
     * together therefore end at the height they started from: for example, `dy2` 10 gives `dy5`
     * -10, a net change of 0.
     */
    public void emitFlexCurves() {
		CurveSegment segment;

		if (this.arityChecker.checkCount(7)) {
			// (dx1 dy1 dx2 dy2 dx3 dy3) (dx4 dy4 dx5 dy5 dx6 dy6).
			double dy6 = 0;
			double dx6 = this.stack().popDouble();
			double dy5 = 0;
			double dx5 = this.stack().popDouble();
			double dy4 = 0;
			double dx4 = this.stack().popDouble();
			double dy3 = 0;
			double dx3 = this.stack().popDouble();
			double dy2 = this.stack().popDouble();
			double dx2 = this.stack().popDouble();
			double dy1 = 0;
			double dx1 = this.stack().popDouble();
			dy5 = -dy2;

			segment = SegmentFactory.createCurve(this, dx1, dy1, dx2, dy2, dx3, dy3);
			this.pathBuilder.addCurve(segment);

			segment = SegmentFactory.createCurve(this, dx4, dy4, dx5, dy5, dx6, dy6);
			this.pathBuilder.addCurve(segment);

		} else {
			this.errors().report("Wrong operands.");
		}

		this.stack().clear();
    }
    
    /**
     * The value that was lower on the stack is passed as the first argument, so the operand order
     * matters for operations that are not commutative.
     */
    public void applyBinaryMath() {
		if (this.arityChecker.checkBinary()) {
			double op2 = this.stack().popDouble();
			double op1 = this.stack().popDouble();

			double binaryMathOperand = MathFunctions.binaryMath(op1, op2);
			this.stack().pushDouble(binaryMathOperand);
			return;
		}

		this.errors().report("Wrong operands.");
    }
    
    /**
     * Replaces the top value with the result of `MathFunctions.unaryMathB`. It reports an error if
     * the stack is empty.
     */
    public void applyUnaryMathB() {
		if (this.arityChecker.checkUnary()) {
			double unaryMathAOperand = MathFunctions.unaryMathB(this.stack().popDouble());
			this.stack().pushDouble(unaryMathAOperand);
			return;
		}

		this.errors().report("Wrong operands.");
    }
    
    /**
     * Reads operands in groups of four. When the count is not a multiple of four, the first group
     * also takes one leading operand. That leading value goes into the second argument of
     * `createCurve`, and the last argument is always 0. Example: 9 operands give a first group of
     * operands 0 to 4 and a second group of 5 to 8.
     */
    public void emitRemainderCurves() {
		CurveSegment segment;
		double x1 = 0;
		double x2;
		double y2;
		double x3;
		double y3;
		double y4;

		int drained = this.drainOperandStack();

		int idx = 0;
		while (idx < drained) {

			x1 = 0;

			if (idx == 0 && drained % 4 > 0) {
				x1 = this.operands[idx++];
			}

			x2 = this.operands[idx++];
			y2 = this.operands[idx++];
			x3 = this.operands[idx++];
			y3 = this.operands[idx++];
			y4 = 0;

			segment = SegmentFactory.createCurve(this, x2, x1, y2, x3, y3, y4);
			this.pathBuilder.addCurve(segment);
		}

		this.stack().clear();
    }
    
    /**
     * Same grouping as `emitRemainderCurves`. Here the optional leading operand fills the first
     * argument of `createCurve`, and the fifth argument is always 0.
     */
    public void emitCurvesAlt() {
		CurveSegment segment;
		double x1 = 0;
		double x2;
		double y2;
		double x3;
		double x4;
		double y4;

		int drained = this.drainOperandStack();

		int idx = 0;
		while (idx < drained) {

			x1 = 0;

			if (idx == 0 && drained % 4 > 0) {
				x1 = this.operands[idx++];
			}

			x2 = this.operands[idx++];
			y2 = this.operands[idx++];
			x3 = this.operands[idx++];
			x4 = 0;
			y4 = this.operands[idx++];

			segment = SegmentFactory.createCurve(this, x1, x2, y2, x3, x4, y4);
			this.pathBuilder.addCurve(segment);
		}

		this.stack().clear();
    }
    
    /**
     * Has no arity check, so it relies on at least two values being on the stack.
     */
    public void exchangeTopTwo() {
		double op2 = this.stack().popDouble();
		double op1 = this.stack().popDouble();

		this.stack().pushDouble(op2);
		this.stack().pushDouble(op1);
    }
    
    /**
     * The popped index is truncated toward zero by the cast. An index outside 0 to 31 pushes 0.0
     * instead of reading storage.
     */
    public void getStorage() {
		if (this.arityChecker.checkUnary()) {
			int storageIndex = (int) this.stack().popDouble();
			if (storageIndex >= 0 && storageIndex < this.transientStorage.length) {
				this.stack().pushDouble(this.transientStorage[storageIndex]);
			} else {
				this.stack().pushDouble(0.0);
			}
		}
    }
    
    /**
     * Pops the index from the top and the value from the slot beneath it. An out-of-range index
     * consumes both values without storing anything.
     */
    public void putStorage() {
		if (this.arityChecker.checkUnary()) {
			int storageIndex = (int) this.stack().popDouble();
			double storageEntry = this.stack().popDouble();
			if (storageIndex >= 0 && storageIndex < this.transientStorage.length) {
				this.transientStorage[storageIndex] = storageEntry;
			}
		}
    }
    
    /**
     * Local counterpart of `invokeGlyphSubroutine`. It uses the active subfont's local subroutines
     * and local bias, and ignores numbers that fall outside the available range.
     */
    public void callSubroutine() {
		if (this.arityChecker.checkUnary()) {
			int subrNumber = (int) this.stack().popDouble();

			int so = 0;
			int eo = 0;

			subrNumber += this.subfont.getSubrsInfo().getLocalBias();

			if (subrNumber >= 0 && subrNumber < this.subfont
					.getLocalSubrs().getCount()) {
				try {
					int[] a2 = { so };
					int[] a3 = { eo };

					this.subfont.getLocalSubrs().getRange(subrNumber, a2, a3);
					so = a2[0];
					eo = a3[0];
					this.tempBuffer.load(this.subfont.getLocalSubrs().getData(), so,
							eo);

					this.interpret(this.tempBuffer);
				} finally {
					this.tempBuffer.release();
				}
			}

			return;
		}
    }
    
    /**
     * Counts stem pairs from the top of the stack. The first pair is required by the binary check,
     * and further pairs are taken while at least two values remain. The hint values themselves are
     * discarded. A single value left at the bottom becomes the advance width. Example: 5 operands
     * count two pairs, and the bottom operand sets the width.
     */
    public void declareStemHints() {
		if (this.arityChecker.checkBinary()) {
			double y;
			double dy;

			dy = this.stack().popDouble();
			y = this.stack().popDouble();

			this.hintCount++;

			while (this.stack().size() >= 2) {
				y = this.stack().popDouble();
				dy = this.stack().popDouble();

				this.hintCount++;
			}
		}

		if (this.stack().size() == 1) {
			double width = this.stack().popDouble();
			emitHorizontalMove(width);
		}

		this.stack().clear();
    }
    
    /**
     * Pushes `MathFunctions.subtract(lower, top)`. This is the handler for the "sub" keyword.
     */
    public void applyBinaryMathB() {
		if (this.arityChecker.checkBinary()) {
			double op2 = this.stack().popDouble();
			double op1 = this.stack().popDouble();

			double binaryMathOperand = MathFunctions.subtract(op1, op2);
			this.stack().pushDouble(binaryMathOperand);
			return;
		}

		this.errors().report("Wrong operands.");
    }
    
    /**
     * `emitLineSegments(6)` draws lines from everything except the last six operands and pushes
     * those six back. `emitCurves(0)` then turns them into the final curve. Example: 10 operands
     * give two lines and then one curve.
     */
    public void emitCurvesAndLines() {

		emitLineSegments(6);
		emitCurves(0);

		this.stack().clear();
    }
    
    /**
     * Any pending command is flushed first, so it lands in the path before the contour closes.
     */
    public void closeContour() {
		// end of contour
		this.flushPendingCommand();

		// Four or more operands trigger a composite, which consumes the top four. A fifth operand
		// left below them is then read as the width by the next check.
		if (this.stack().size() >= 4) {
			drawComposedGlyph();
		}

		if (this.stack().size() == 1) {
			double x = this.stack().popDouble();
			emitHorizontalMove(x);
		}

		this.pathBuilder.closePath();
    }
    
    /**
     * Needs nine operands. `dy3` and `dy4` are fixed at 0, and `dy6` is chosen so the vertical
     * deltas of both curves sum to zero. Example: `dy1` 5, `dy2` 3 and `dy5` -2 give `dy6` -6, so
     * 5 + 3 - 2 - 6 = 0.
     */
    public void emitCurvePairFromStack() {
		CurveSegment segment;

		if (this.arityChecker.checkCount(9)) {
			double dy6 = 0;
			double dx6 = this.stack().popDouble();
			double dy5 = this.stack().popDouble();
			double dx5 = this.stack().popDouble();
			double dy4 = 0;
			double dx4 = this.stack().popDouble();
			double dy3 = 0;
			double dx3 = this.stack().popDouble();
			double dy2 = this.stack().popDouble();
			double dx2 = this.stack().popDouble();
			double dy1 = this.stack().popDouble();
			double dx1 = this.stack().popDouble();
			dy6 = -(dy1 + dy2 + dy5);

			// (dx1 dy1 dx2 dy2 dx3 dy3)
			segment = SegmentFactory.createCurve(this, dx1, dy1, dx2, dy2, dx3, dy3);
			this.pathBuilder.addCurve(segment);

			// (dx4 dy4 dx5 dy5 dx6 dy6)
			segment = SegmentFactory.createCurve(this, dx4, dy4, dx5, dy5, dx6, dy6);
			this.pathBuilder.addCurve(segment);

		} else {
			this.errors().report("Wrong operands.");
		}

		this.stack().clear();
    }
    
    /**
     * Only counts value pairs into `hintCount`, the same way `declareStemHints` does. It adds no
     * segment to the path, and an odd leftover value becomes the width.
     */
    public void emitCurveLoop() {
		if (this.arityChecker.checkBinary()) {
			double x;
			double dx;

			x = this.stack().popDouble();
			dx = this.stack().popDouble();

			this.hintCount++;

			while (this.stack().size() >= 2) {
				dx = this.stack().popDouble();
				x = this.stack().popDouble();

				this.hintCount++;
			}
		}

		if (this.stack().size() == 1) {
			double width = this.stack().popDouble();
			emitHorizontalMove(width);
		}

		this.stack().clear();
    }
    
    /**
     * Pops the shift amount from the top, then the span, and rotates the top span values. It
     * requires 0 < span <= remaining depth and |shift| <= span. Otherwise only those two values
     * are consumed. Example: stack a b c d with span 3 and shift 1 becomes a d b c. With shift -1
     * it becomes a c d b.
     */
    public void rollStack() {
		long offset = (long) this.stack().popDouble();
		long distance;

		if ((distance = (long) this.stack().popDouble()) > 0 && distance <= this.stack().size()
				&& offset >= -distance && offset <= distance) {
			// Everything below the rotated span (the first `len` entries) is pushed back unchanged
			// before the rotated part.
			int drained = this.drainOperandStack();

			long len = drained - distance;

			for (long i = 0; i < len; i++) {
				this.stack().pushDouble(this.operands[(int) i]);
			}

			if (offset < 0) {
				for (long i = len + (int) Math.abs(offset); i < drained; i++) {
					this.stack().pushDouble(this.operands[(int) i]);
				}

				for (long i = len; i < len + (int) Math.abs(offset); i++) {
					this.stack().pushDouble(this.operands[(int) i]);
				}
			} else {
				long i = drained - offset;
				while (i < drained) {
					this.stack().pushDouble(this.operands[(int) i]);
					i++;
				}

				for (i = len; i < drained - offset; i++) {
					this.stack().pushDouble(this.operands[(int) i]);
				}
			}
		}
    }
    
    /**
     * Pops the last coordinate first, then needs ten more operands. The final point takes the
     * popped value along whichever axis has the larger summed movement, and cancels the total on
     * the other axis. Example: `sumX` 20 and `sumY` 5 give `dx6` equal to the popped value and
     * `dy6` -5, so the path returns to its starting height.
     */
    public void emitDominantCurve() {
		CurveSegment segment;

		double n = this.stack().popDouble();

		if (this.arityChecker.checkCount(10)) {
			double dy6 = 0;
			double dx6 = 0;

			double dy5 = this.stack().popDouble();
			double dx5 = this.stack().popDouble();
			double dy4 = this.stack().popDouble();
			double dx4 = this.stack().popDouble();
			double dy3 = this.stack().popDouble();
			double dx3 = this.stack().popDouble();
			double dy2 = this.stack().popDouble();
			double dx2 = this.stack().popDouble();
			double dy1 = this.stack().popDouble();
			double dx1 = this.stack().popDouble();

			double sumX = dx1 + dx2 + dx3 + dx4 + dx5;
			double sumY = dy1 + dy2 + dy3 + dy4 + dy5;

			// When the absolute sums are equal, the else branch is taken: x is cancelled and the
			// popped value becomes `dy6`.
			if (Math.abs(sumX) > Math.abs(sumY)) {
				dx6 = n;
				dy6 = -sumY;
			} else {
				dx6 = -sumX;
				dy6 = n;
			}

			segment = SegmentFactory.createCurve(this, dx1, dy1, dx2, dy2, dx3, dy3);
			this.pathBuilder.addCurve(segment);

			segment = SegmentFactory.createCurve(this, dx4, dy4, dx5, dy5, dx6, dy6);

			this.pathBuilder.addCurve(segment);

		} else {
			this.errors().report("Wrong operands.");
		}

		this.stack().clear();
    }
    
    public void emitAllLineSegments() {
		this.emitLineSegments(0);
		this.stack().clear();
    }
    
    public void noOp() {
    }
    
    public void emitStartingHorizontalLines() {
		this.emitAlternatingLines(true);
		this.stack().clear();
    }
    
    /**
     * Needs thirteen operands. After the top one is dropped, the next twelve are read, deepest
     * first, as two full curves with no derived coordinates.
     */
    public void emitCurvePairSwapped() {
		CurveSegment segment;

		if (this.arityChecker.checkCount(13)) {
			// the topmost operand is discarded
			this.stack().popDouble();

			double dy6 = this.stack().popDouble();
			double dx6 = this.stack().popDouble();
			double dy5 = this.stack().popDouble();
			double dx5 = this.stack().popDouble();
			double dy4 = this.stack().popDouble();
			double dx4 = this.stack().popDouble();
			double dy3 = this.stack().popDouble();
			double dx3 = this.stack().popDouble();
			double dy2 = this.stack().popDouble();
			double dx2 = this.stack().popDouble();
			double dy1 = this.stack().popDouble();
			double dx1 = this.stack().popDouble();

			// (dx1 dy1 dx2 dy2 dx3 dy3)
			segment = SegmentFactory.createCurve(this, dx1, dy1, dx2, dy2, dx3, dy3);
			this.pathBuilder.addCurve(segment);

			// (dx4 dy4 dx5 dy5 dx6 dy6)
			segment = SegmentFactory.createCurve(this, dx4, dy4, dx5, dy5, dx6, dy6);
			this.pathBuilder.addCurve(segment);

		} else {
			this.errors().report("Wrong operands.");
		}

		this.stack().clear();
    }
    
    /**
     * Resets the current point to the origin and replaces the path builder, the scratch arrays and
     * the hint count. Calling it again therefore discards any path built so far.
     */
    public void initState() {
		this.graphicsState().currentPath()
				.setCurrentPoint(new Point2(0, 0));

		pathBuilder = new PathBuilder(this.glyph);
		operands = new double[48];
		transientStorage = new double[32];
		hintCount = 0;
		arityChecker = new ArityChecker(this.stack());
    }
    
    /**
     * Flushes the pending command, then pops one operand as the second component of a move whose
     * first component is 0. If one more operand remains beneath it, that operand sets the width
     * before the move is added.
     */
    public void emitCurveTo() {
		this.flushPendingCommand();

		MoveSegment segment;
		if (this.arityChecker.checkUnary()) {
			double dxa = 0;
			double dxb = this.stack().popDouble();

			if (this.stack().size() == 1) {
				double x = this.stack().popDouble();
				emitHorizontalMove(x);
			}

			segment = SegmentFactory.createMove(this, dxa, dxb);

			this.pathBuilder.addMove(segment);
		} else {
			this.errors().report("Wrong operands.");
		}

		this.stack().clear();
    }
    
    /**
     * Counts value pairs into `hintCount` in the same way as `declareStemHints`. A single value
     * left over sets the width.
     */
    public void runUntilEnd() {
		if (this.arityChecker.checkBinary()) {
			double width;
			double width1;

			width = this.stack().popDouble();
			width1 = this.stack().popDouble();

			this.hintCount++;

			while (this.stack().size() >= 2) {
				width1 = this.stack().popDouble();
				width = this.stack().popDouble();

				this.hintCount++;
			}
		}

		if (this.stack().size() == 1) {
			double width = this.stack().popDouble();
			emitHorizontalMove(width);
		}

		this.stack().clear();
    }
    
    @Override
    public void executeCommand(String command) {
		// `indexOf` gives the keyword's position in `commandTable`. A position with no case,
		// including a keyword that is not in the table, falls to `default` and does nothing.
		switch (commandTable.indexOf(command)) {
		case 0:
			this.runUntilEnd();
			break;
		case 1:
			this.emitCurveLoop();

			break;
		case 2:
			this.emitCurveTo();

			break;
		case 3:
			this.emitAllLineSegments();

			break;
		case 4:
			this.emitStartingHorizontalLines();

			break;
		case 5:
			this.emitStartingVerticalLines();

			break;
		case 6:
			this.emitCurveWithTwoArgs();

			break;
		case 7:
			this.callSubroutine();

			break;
		case 8:
			this.noOp();

			break;
		case 9:
			this.closeContour();

			break;
		case 10:
			this.declareStemHints();

			break;
		case 11:
			this.pushHintMaskSizeAlt();

			break;
		case 12:
			this.pushHintMaskSize();

			break;
		case 13:
			this.emitCurveFromStack();

			break;
		case 14:
			this.emitCurveFromStackSecond();

			break;
		case 15:
			this.countHintPairs();

			break;
		case 16:
			this.emitDoubleCurves();

			break;
		case 17:
			this.emitCurvesAndLines();

			break;
		case 18:
			this.emitCurvesAlt();

			break;
		case 19:
			this.emitRemainderCurves();

			break;
		case 20:
			this.invokeGlyphSubroutine();

			break;
		case 21:
			this.emitVhCurves();

			break;
		case 22:
			this.emitVhCurvesAlt();

			break;
		case 23:
			this.logicalAnd();

			break;
		case 24:
			this.logicalOr();

			break;
		case 25:
			this.logicalNot();

			break;
		case 26:
			this.applyUnaryMathC();

			break;
		case 27:
			this.applyBinaryMathC();

			break;
		case 28:
			this.applyBinaryMathB();

			break;
		case 29:
			this.applyBinaryMath();

			break;
		case 30:
			this.applyUnaryMathB();

			break;
		case 31:
			this.compareEqual();

			break;
		case 32:
			this.popOperand();

			break;
		case 33:
			this.putStorage();

			break;
		case 34:
			this.getStorage();

			break;
		case 35:
			this.emitHvCurves();

			break;
		case 36:
			this.pushRandom();

			break;
		case 37:
			this.applyBinaryMathD();

			break;
		case 38:
			this.applyUnaryMath();

			break;
		case 39:
			this.duplicateTop();

			break;
		case 40:
			this.exchangeTopTwo();

			break;
		case 41:
			this.copyIndexedOperand();

			break;
		case 42:
			this.rollStack();

			break;
		case 43:
			this.emitFlexCurves();

			break;
		case 44:
			this.emitCurvePairSwapped();

			break;
		case 45:
			this.emitCurvePairFromStack();

			break;
		case 46:
			this.emitDominantCurve();

			break;
		case 47:
			this.flushStack();

			break;
		default:
			break;
		}
    }
    
    /**
     * Compares with exact double equality and pushes 1.0 or 0.0.
     */
    public void compareEqual() {
		if (this.arityChecker.checkBinary()) {
			double op2 = this.stack().popDouble();
			double op1 = this.stack().popDouble();

			if (op1 == op2) {
				this.stack().pushDouble(1.0);
			} else {
				this.stack().pushDouble(0.0);
			}

			return;
		}

		this.errors().report("Wrong operands.");
    }
    
    public void applyBinaryMathC() {
		if (this.arityChecker.checkBinary()) {
			double op2 = this.stack().popDouble();
			double op1 = this.stack().popDouble();

			double binaryMathOperand = MathFunctions.add(op1, op2);
			this.stack().pushDouble(binaryMathOperand);
			return;
		}

		this.errors().report("Wrong operands.");
    }
    
    /**
     * Has no arity check. This is the handler for the "drop" keyword.
     */
    public void popOperand() {
		this.stack().popDouble();
    }
    
    /**
     * Replaces the top value with the result of `MathFunctions.unaryMathC`, or reports an error if
     * the stack is empty.
     */
    public void applyUnaryMathC() {
		if (this.arityChecker.checkUnary()) {
			double op1 = this.stack().popDouble();

			this.stack().pushDouble(MathFunctions.unaryMathC(op1));
			return;
		}

		this.errors().report("Wrong operands.");
    }
    
    /**
     * Any nonzero value becomes 0.0, and zero becomes 1.0.
     */
    public void logicalNot() {
		if (this.arityChecker.checkUnary()) {
			if (this.stack().popDouble() != 0) {
				this.stack().pushDouble(0.0);
			} else {
				this.stack().pushDouble(1.0);
			}

			return;
		}

		this.errors().report("Wrong operands.");
    }
    
    public void emitCurveWithTwoArgs() {
		this.emitCurves(0);
		this.stack().clear();
    }
    
    /**
     * Draws one curve per group of four operands, switching the argument layout every group. With
     * `is_hh` false the first group uses the x2/y2/x3/y3 layout, and with `is_hh` true it uses the
     * other layout. When one operand is left after the last group, it becomes an extra coordinate.
     * Example: 9 operands give groups 0 to 3 and 4 to 7, and operand 8 fills the extra slot.
     */
    public void emitAlternatingCurves(boolean is_hh) {
		CurveSegment segment;

		// With exactly six operands on the stack, the bottommost one is removed before draining,
		// which leaves five.
		if (this.stack().size() == 6) {

			double[] tmp = new double[5];
			int index = 0;

			for (int i = 0; i < tmp.length; i++) {
				tmp[index++] = this.stack().popDouble();
			}

			this.stack().popDouble();

			for (double el : tmp) {
				this.stack().pushDouble(el);
			}
		}

		int drained = this.drainOperandStack();

		double x1;
		double x2;
		double y2;
		double x3;
		double y3;
		double y4;

		int idx = 0;
		while (idx < drained) {

			boolean cond;
			if (is_hh) {
				// Computed from `idx` at the start of each group. Groups start at multiples of
				// four, because the extra operand is only taken when the last value remains.
				cond = ((idx / 4) % 2) != 0;
			} else {
				cond = ((idx / 4) % 2) == 0;
			}

			if (cond) {
				x1 = 0;
				y4 = 0;

				x2 = this.operands[idx++];
				y2 = this.operands[idx++];
				x3 = this.operands[idx++];
				y3 = this.operands[idx++];

				if (idx == drained - 1 && drained % 4 > 0) {
					y4 = this.operands[idx++];
				}
			} else {
				x2 = 0;
				y3 = 0;

				x1 = this.operands[idx++];
				y2 = this.operands[idx++];
				x3 = this.operands[idx++];
				y4 = this.operands[idx++];

				if (idx == drained - 1 && drained % 4 > 0) {
					y3 = this.operands[idx++];
				}
			}

			segment = SegmentFactory.createCurve(this, x1, x2, y2, x3, y3, y4);
			this.pathBuilder.addCurve(segment);
		}
    }
    
    /**
     * Pops four values: the top is the first character code, then the second code, then the y and
     * x offsets. Codes already in the font's composite list stop the call, which breaks cycles
     * when a glyph refers to itself.
     */
    public void drawComposedGlyph() {
		int flags = (int) this.stack().popDouble();
		int code = (int) this.stack().popDouble();

		double offsetY = this.stack().popDouble();
		double offsetX = this.stack().popDouble();

		// prevent recursion
		if (this.font.getCompositeCodes().contains(flags)
				|| this.font.getCompositeCodes().contains(code)) {
			return;
		}

		// Both codes are registered before the lookups, and the `finally` block removes them even
		// if a lookup throws.
		msArrayList.add(this.font.getCompositeCodes(), Integer.valueOf(flags));
		msArrayList.add(this.font.getCompositeCodes(), Integer.valueOf(code));

		try {
			// Each code is cast to a char, mapped to a glyph name and looked up. `findGlyph` may
			// return null, and each appending step checks for that.
			GlyphOutline compnode = new NamedGlyphOutline(this.charCodec.nameOf((char) flags));
			Glyph oglyph = this.font.findGlyph(compnode);

			compnode = new NamedGlyphOutline(this.charCodec.nameOf((char) code));
			Glyph aglyph = this.font.findGlyph(compnode);

			double aOffX = 0;
			double aOffY = 0;

			// the accent is placed relative to the current glyph position
			if (aglyph != null) {
				aOffX = this.getGlyph().getX() + offsetX;
				aOffY = this.getGlyph().getY() + offsetY;
			}

			// original glyph
			if (oglyph != null) {
				this.pathBuilder.appendPathAt(oglyph.getPathData(), aOffX, aOffY);
			}

			// accent glyph
			if (aglyph != null) {
				this.pathBuilder.appendPath(aglyph.getPathData());
			}

		} finally {
			this.font.getCompositeCodes().removeItem(flags);
			this.font.getCompositeCodes().removeItem(code);
		}
    }
    
    public Glyph getGlyph() {
		return this.glyph;
    }
    
    /**
     * Despite the drawing name, this is a conditional select. It pops four values (limit, value,
     * second, first) and pushes `first` if value <= limit, otherwise `second`. Example: stack 1 2
     * 3 4 pushes 1, because 3 <= 4. The stack is not cleared afterwards.
     */
    public void emitHvCurves() {
		if (this.arityChecker.checkCount(4)) {
			double limit = this.stack().popDouble();
			double value = this.stack().popDouble();
			double second = this.stack().popDouble();
			double first = this.stack().popDouble();

			if (value <= limit) {
				this.stack().pushDouble(first);
			} else {
				this.stack().pushDouble(second);
			}
		} else {
			this.errors().report("Wrong operands.");
		}
    }
    
    /**
     * Runs `emitAlternatingCurves(true)` and then clears whatever the curve loop left on the
     * stack.
     */
    public void emitVhCurvesAlt() {
		this.emitAlternatingCurves(true);
		this.stack().clear();
    }
    
    public void logicalAnd() {
		if (this.arityChecker.checkBinary()) {
			double op2 = this.stack().popDouble();
			double op1 = this.stack().popDouble();

			// Any nonzero value counts as true. The result is always 1.0 or 0.0.
			if (op1 != 0 && op2 != 0) {
				this.stack().pushDouble(1.0);
			} else {
				this.stack().pushDouble(0.0);
			}

			return;
		}

		this.errors().report("Wrong operands.");
    }
    
    /**
     * Counts every remaining pair without requiring an arity check, and an odd leftover value sets
     * the width. It then pushes the number of bytes needed for one bit per hint, rounded up.
     * Example: 9 hints give (9 + 7) >> 3 = 2.
     */
    public void pushHintMaskSize() {
		double x;
		double dx;

		while (this.stack().size() > 1) {
			dx = this.stack().popDouble();
			x = this.stack().popDouble();
			this.hintCount++;
		}

		if (this.stack().size() == 1) {
			double width = this.stack().popDouble();
			emitHorizontalMove(width);
		}

		this.stack().clear();
		// Pushed onto a freshly cleared stack, so the byte count is the only value the caller
		// finds there.
		this.stack().pushDouble((this.hintCount + 7) >> 3);
    }
    
    public void pushRandom() {
		if (this.randomSource == null) {
			this.randomSource = new RandomGenerator();
		}

		double random = 0;
		// regenerate while the generator returns zero
		while (random == 0) {
			random = this.randomSource.nextValue();
		}

		this.stack().pushDouble(random);
    }
    
    public void logicalOr() {
		if (this.arityChecker.checkBinary()) {
			double op2 = this.stack().popDouble();
			double op1 = this.stack().popDouble();

			// The result is 0.0 only when both operands are zero, and 1.0 otherwise.
			if (op1 == 0 && op2 == 0) {
				this.stack().pushDouble(0.0);
			} else {
				this.stack().pushDouble(1.0);
			}

			return;
		}

		this.errors().report("Wrong operands.");
    }
    
    /**
     * Draws one line per operand, alternating axes. The first line is horizontal when `is_h` is
     * true. Example: operands 10, 20, 30 with `is_h` true give (10, 0), (0, 20) and (30, 0).
     */
    private void emitAlternatingLines(boolean is_h) {
		LineSegment segment;
		boolean toggle = is_h;

		int drained = this.drainOperandStack();

		int idx = 0;
		while (idx < drained) {
			double delta = this.operands[idx++];

			if (toggle) {
				segment = SegmentFactory.createLine(this, delta, 0);
			} else {
				segment = SegmentFactory.createLine(this, 0, delta);
			}

			this.pathBuilder.addLine(segment);
			toggle = !toggle;
		}
    }
    
    /**
     * Needs two operands for the move deltas, x below y. A third value beneath them sets the width
     * first. The pending command is flushed before the new move is recorded.
     */
    public void emitCurveFromStack() {
		this.flushPendingCommand();

		MoveSegment segment;
		if (this.arityChecker.checkBinary()) {
			double dy3 = this.stack().popDouble();
			double dx3 = this.stack().popDouble();

			if (this.stack().size() == 1) {
				double x = this.stack().popDouble();
				emitHorizontalMove(x);
			}

			segment = SegmentFactory.createMove(this, dx3, dy3);
			this.pathBuilder.addMove(segment);
		} else {
			this.errors().report("Wrong operands.");
		}

		this.stack().clear();
    }
    
    /**
     * Pops an index and copies the value that many places below the new top, where 0 means the top
     * itself. Example: a b c with index 1 becomes a b c b. A negative or too-large index pushes 0
     * instead.
     */
    public void copyIndexedOperand() {
		double op1;
		long index;

		if ((index = (long) this.stack().popDouble()) >= 0 && index < this.stack().size()) {
			int drained = this.drainOperandStack();

			op1 = this.operands[(int) (drained - 1 - index)];
			for (int i = 0; i < drained; i++) {
				this.stack().pushDouble(this.operands[i]);
			}

			this.stack().pushDouble(op1);
		} else {
			this.stack().pushDouble(0);
		}
    }
    
    /**
     * `emitCurves(2)` keeps the last two operands back. `emitLineSegments(0)` then draws them as
     * the closing line.
     */
    public void emitDoubleCurves() {
		this.emitCurves(2);
		this.emitLineSegments(0);
		this.stack().clear();
    }
    
    /**
     * Pops every value and stores each at its former depth index, so `operands[0]` holds the
     * bottom value. It returns the count, and the stack is empty afterwards.
     */
    private int drainOperandStack() {
		int s = this.stack().size();

		while (this.stack().size() > 0) {
			this.operands[this.stack().size() - 1] = this.stack().popDouble();
		}

		return s;
    }
    
    /**
     * Counts value pairs into `hintCount` like the other hint handlers. A single leftover value
     * sets the width.
     */
    public void countHintPairs() {
		if (this.arityChecker.checkBinary()) {
			double y;
			double dy;

			dy = this.stack().popDouble();
			y = this.stack().popDouble();

			this.hintCount++;

			while (this.stack().size() >= 2) {
				dy = this.stack().popDouble();
				y = this.stack().popDouble();

				this.hintCount++;
			}
		}

		if (this.stack().size() == 1) {
			double width = this.stack().popDouble();
			emitHorizontalMove(width);
		}

		this.stack().clear();
    }
    
    /**
     * Same computation as `pushHintMaskSize`: pairs are counted, a leftover sets the width, and
     * the rounded-up byte count is pushed.
     */
    public void pushHintMaskSizeAlt() {
		double x;
		double dx;

		while (this.stack().size() > 1) {
			dx = this.stack().popDouble();
			x = this.stack().popDouble();
			this.hintCount++;
		}

		if (this.stack().size() == 1) {
			double width = this.stack().popDouble();
			emitHorizontalMove(width);
		}

		this.stack().clear();
		this.stack().pushDouble((this.hintCount + 7) >> 3);
    }
    
    /**
     * The lower operand is the first argument to `MathFunctions.binaryMathD` and the top operand
     * is the second.
     */
    public void applyBinaryMathD() {
		if (this.arityChecker.checkBinary()) {
			double op2 = this.stack().popDouble();
			double op1 = this.stack().popDouble();

			double binaryMathOperand = MathFunctions.binaryMathD(op1, op2);
			this.stack().pushDouble(binaryMathOperand);
			return;
		}

		this.errors().report("Wrong operands.");
    }
    
    private void emitHorizontalMove(double p) {
		// The advance is the private dictionary's nominal width plus the popped offset, and the
		// vertical advance is always 0.
		double x = this.subfont.getPrivateDict().nominalWidth + p;
		double y = 0;

		this.pathBuilder.setAdvance(x, y);
    }
    
    /**
     * Has no arity check, so the stack must hold at least one value.
     */
    public void duplicateTop() {
		double op1 = this.stack().popDouble();
		this.stack().pushDouble(op1);
		this.stack().pushDouble(op1);
    }
    
    /**
     * Pops one operand as the first component of a move whose second component is 0. A value
     * beneath it sets the width first.
     */
    public void emitCurveFromStackSecond() {
		this.flushPendingCommand();
		MoveSegment segment;

		if (this.arityChecker.checkUnary()) {
			double dy3 = this.stack().popDouble();
			double dx3 = 0;

			if (this.stack().size() == 1) {
				double x = this.stack().popDouble();
				emitHorizontalMove(x);
			}

			segment = SegmentFactory.createMove(this, dy3, dx3);
			this.pathBuilder.addMove(segment);
		} else {
			this.errors().report("Wrong operands.");
		}

		this.stack().clear();
    }
    
    public void emitStartingVerticalLines() {
		this.emitAlternatingLines(false);
		this.stack().clear();
    }
    
    /**
     * Asks `SegmentFactory` for any command held for this interpreter and adds it to the path.
     * Move handlers and `closeContour` call this first, so held state reaches the path before a
     * new subpath starts.
     */
    public void flushPendingCommand() {
		PendingCommand pendingCommand;
		if ((pendingCommand = SegmentFactory.takePendingCommand(this)) != null) {
			this.pathBuilder.addPendingCommand(pendingCommand);
		}
    }
    
    static {
		// Initialised before `commandTable`, so the codec is ready before any interpreter instance
		// exists.
		charCodec.initialize();

		// Each entry's position must match its case number in `executeCommand`. Reordering entries
		// would send keywords to the wrong handlers.
		commandTable = new KeywordTable(
				/* 0 */ StringDecoder3.decode(""),
				/* 1 */ LineBreak.decode(""),
				/* 2 */ StringDecoder3.decode(""),
				/* 3 */ LineBreak.decode(""),
				/* 4 */ StringDecoder3.decode(""),
				/* 5 */ LineBreak.decode(""),
				/* 6 */ StringDecoder3.decode(""),
				/* 7 */ LineBreak.decode(""),
				/* 8 */ StringDecoder3.decode(""),
				/* 9 */ LineBreak.decode(""),
				/* 10 */ StringDecoder3.decode(""),
				/* 11 */ LineBreak.decode(""),
				/* 12 */ StringDecoder3.decode(""),
				/* 13 */ LineBreak.decode(""),
				/* 14 */ StringDecoder3.decode(""),
				/* 15 */ LineBreak.decode(""),
				/* 16 */ StringDecoder3.decode(""),
				/* 17 */ LineBreak.decode(""),
				/* 18 */ StringDecoder3.decode(""),
				/* 19 */ LineBreak.decode(""),
				/* 20 */ StringDecoder3.decode(""),
				/* 21 */ LineBreak.decode(""),
				/* 22 */ StringDecoder3.decode(""),
				/* 23 */ "and",
				/* 24 */ LineBreak.decode(""),
				/* 25 */ "not",
				/* 26 */ StringDecoder3.decode(""),
				/* 27 */ "add",
				/* 28 */ "sub",
				/* 29 */ LineBreak.decode(""),
				/* 30 */ StringDecoder3.decode(""),
				/* 31 */ LineBreak.decode(""),
				/* 32 */ "drop",
				/* 33 */ StringDecoder3.decode(""),
				/* 34 */ LineBreak.decode(""),
				/* 35 */ StringDecoder3.decode(""),
				/* 36 */ "random",
				/* 37 */ LineBreak.decode(""),
				/* 38 */ StringDecoder3.decode(""),
				/* 39 */ LineBreak.decode(""),
				/* 40 */ StringDecoder3.decode(""),
				/* 41 */ "index",
				/* 42 */ LineBreak.decode(""),
				/* 43 */ StringDecoder3.decode(""),
				/* 44 */ LineBreak.decode(""),
				/* 45 */ StringDecoder3.decode(""),
				/* 46 */ LineBreak.decode(""),
				/* 47 */ StringDecoder3.decode(""));
    }
}
