package com.zennonex.com.spire.doc.packages;

/**
 * Reads Type 2 charstrings: pushes their numbers on the operand stack and hands each operator, by
 * its name, to {@link #executeCommand(String)}.
 */
public abstract class BaseInterpreter {
    /** The deepest nesting of subroutine calls allowed. */
    private static final int MAX_DEPTH = 10;

    /**
     * Indexed by the one-byte operator code 0 to 31. A null entry is reported as an unknown
     * operator.
     */
    private static final String[] ONE_BYTE = {
        null, "hstem", null, "vstem", "vmoveto", "rlineto", "hlineto", "vlineto",
        "rrcurveto", null, "callsubr", "return", null, null, "endchar", null,
        null, null, "hstemhm", "hintmask", "cntrmask", "rmoveto", "hmoveto", "vstemhm",
        "rcurveline", "rlinecurve", "vvcurveto", "hhcurveto", null, "callgsubr", "vhcurveto", "hvcurveto" };

    /**
     * Indexed by the byte after escape code 12. Codes past the end count as unknown.
     */
    private static final String[] ESCAPED = {
        null, null, null, "and", "or", "not", null, null,
        null, "abs", "add", "sub", "div", null, "neg", "eq",
        null, null, "drop", null, "put", "get", "ifelse", "random",
        "mul", null, "sqrt", "dup", "exch", "index", "roll", null,
        null, null, "hflex", "flex", "hflex1", "flex1" };

    private final InterpreterContext context;
    private final OutlineState state = new OutlineState();
    /**
     * Counts the interpret() calls still running, nested ones included.
     */
    private int depth;
    /**
     * Once set it is never cleared in this class.
     */
    private boolean ended;

    protected BaseInterpreter(InterpreterContext context) {
        this.context = context;
    }

    public InterpreterContext.OperandStack stack() {
        return context.getStack();
    }

    public InterpreterContext.ErrorLog errors() {
        return context.getErrors();
    }

    public OutlineState graphicsState() {
        return state;
    }

    /** Carries out the operator of the name. */
    public abstract void executeCommand(String command);

    /** Whether an endchar has ended the glyph. */
    public boolean isEnded() {
        return ended;
    }

    /**
     * Interprets the bytes of the buffer: a glyph's charstring or a subroutine, which ends at its
     * return. The bytes are taken when called, so a nested call may reuse the buffer.
     */
    public void interpret(CharstringBuffer buffer) {
        // Read before any nested call, so reuse of the buffer cannot change this call's range.
        byte[] data = buffer.getData();
        int pos = buffer.getStart();
        int end = buffer.getEnd();
        // Checked before the increment, so depths 0 to 10 run: at most 11 nested levels.
        if (depth > MAX_DEPTH) {
            errors().report("Subroutines nested too deep.");
            return;
        }
        depth++;
        try {
            // Stops at the end of the bytes or once an endchar has ended the glyph.
            while (pos < end && !ended) {
                int b0 = data[pos++] & 0xFF;
                if (b0 >= 32 && b0 <= 246) {
                    // Byte 139 gives 0, 32 gives -107 and 246 gives 107.
                    stack().pushDouble(b0 - 139);
                } else if (b0 >= 247 && b0 <= 250) {
                    // A missing second byte at the end reads as 0.
                    int b1 = pos < end ? data[pos++] & 0xFF : 0;
                    // Range 108 to 1131. For example, 250 then 255 gives 3*256 + 255 + 108 = 1131.
                    stack().pushDouble((b0 - 247) * 256 + b1 + 108);
                } else if (b0 >= 251 && b0 <= 254) {
                    int b1 = pos < end ? data[pos++] & 0xFF : 0;
                    // Range -108 to -1131, the mirror of the branch above.
                    stack().pushDouble(-(b0 - 251) * 256 - b1 - 108);
                } else if (b0 == 28) {
                    // Needs two more bytes; a short buffer stops reading.
                    if (pos + 2 > end) {
                        break;
                    }
                    // The short cast sign-extends, so bytes FF FF give -1.
                    stack().pushDouble((short) (((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF)));
                    pos += 2;
                } else if (b0 == 255) {
                    if (pos + 4 > end) {
                        break;
                    }
                    // A 16.16 fixed-point number. For example, 0x00018000 gives 1.5.
                    int fixed = ((data[pos] & 0xFF) << 24) | ((data[pos + 1] & 0xFF) << 16)
                            | ((data[pos + 2] & 0xFF) << 8) | (data[pos + 3] & 0xFF);
                    stack().pushDouble(fixed / 65536.0);
                    pos += 4;
                } else {
                    String name;
                    if (b0 == 12) {
                        // A missing second byte gives -1, which counts as unknown.
                        int b1 = pos < end ? data[pos++] & 0xFF : -1;
                        name = b1 >= 0 && b1 < ESCAPED.length ? ESCAPED[b1] : null;
                    } else {
                        // Codes 32 and up are numbers and 12 and 28 are handled apart, so b0 stays
                        // within the table.
                        name = ONE_BYTE[b0];
                    }
                    if (name == null) {
                        errors().report("Unknown operator " + b0 + ".");
                        // An unknown operator drops the operands but reading goes on.
                        stack().clear();
                        continue;
                    }
                    executeCommand(name);
                    // Codes 19 and 20 are hintmask and cntrmask.
                    if (b0 == 19 || b0 == 20) {
                        // The operator leaves the number of mask bytes that follow it.
                        pos += (int) stack().popDouble();
                        stack().clear();
                    } else if (b0 == 11) {
                        // Code 11 is return and ends a subroutine call. The finally block still
                        // lowers the depth.
                        return;
                    } else if (b0 == 14) {
                        // Ends this loop and, through the loop test, every enclosing call too.
                        ended = true;
                    }
                }
            }
        } finally {
            depth--;
        }
    }

    /** The state of the outline being drawn. */
    public static class OutlineState {
        private final CurrentPath path = new CurrentPath();

        public CurrentPath currentPath() {
            return path;
        }
    }

    /** The pen position, and whether a contour is open. */
    public static class CurrentPath {
        private Point2 currentPoint = new Point2(0, 0);
        private boolean open;

        public Point2 getCurrentPoint() {
            return currentPoint;
        }

        public void setCurrentPoint(Point2 value) {
            currentPoint = value;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean value) {
            open = value;
        }
    }
}
