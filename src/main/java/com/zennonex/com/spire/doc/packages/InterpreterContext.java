package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** What the interpreters of one glyph share: the operand stack and the errors met. */
public class InterpreterContext {
    private final OperandStack stack = new OperandStack();
    private final ErrorLog errors = new ErrorLog();

    public OperandStack getStack() {
        return stack;
    }

    public ErrorLog getErrors() {
        return errors;
    }

    /** The operand stack: numbers pushed and popped at its top. */
    public static class OperandStack {
        /**
         * Starts with room for 48 numbers and doubles when full, so a push never fails for lack of
         * room.
         */
        private double[] values = new double[48];
        private int size;

        public void pushDouble(double value) {
            if (size == values.length) {
                // Doubling keeps copying linear overall; 48 becomes 96, then 192.
                double[] larger = new double[values.length * 2];
                System.arraycopy(values, 0, larger, 0, size);
                values = larger;
            }
            values[size++] = value;
        }

        /** The top number, taken off the stack; 0 when the stack is empty. */
        public double popDouble() {
            // An empty stack gives 0 instead of throwing, so missing operands read as zeros.
            return size == 0 ? 0 : values[--size];
        }

        public int size() {
            return size;
        }

        public void clear() {
            // Only the count is reset; the array keeps its grown size.
            size = 0;
        }
    }

    /** The errors met while interpreting, in order. */
    public static class ErrorLog {
        private final List<String> messages = new ArrayList<String>();

        public void report(String message) {
            messages.add(message);
        }

        public List<String> getMessages() {
            // The live list is returned, so changes by the caller show in the log.
            return messages;
        }
    }
}
