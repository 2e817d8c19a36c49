package com.zennonex.com.spire.doc.packages;

/** Tells whether the operand stack holds enough operands for an operator. */
public class ArityChecker {
    private final InterpreterContext.OperandStack stack;

    public ArityChecker(InterpreterContext.OperandStack stack) {
        this.stack = stack;
    }

    public boolean checkUnary() {
        return checkCount(1);
    }

    public boolean checkBinary() {
        return checkCount(2);
    }

    public boolean checkCount(int count) {
        // This only checks the count. Nothing is popped.
        return stack.size() >= count;
    }
}
