/*
 * Declares a fixed set of token kinds; each constant's ordinal() and its place in values() follow
 * this declaration order, so inserting or moving a constant renumbers every constant after it.
 */
package com.zennonex.com.spire.doc.packages;

/** The kinds of token the formula lexer returns. */
public enum TokenType {
    END_OF_INPUT,
    ACTION_3,
    ALTERNATE_START,
    ACTION_7,
    ACTION_8,
    ACTION_9,
    ACTION_10,
    ACTION_11,
    ACTION_12,
    ACTION_13,
    ACTION_14,
    ACTION_15,
    ACTION_16,
    PARENTHESIZED,
    ACTION_18,
    ACTION_19,
    ACTION_20,
    ACTION_21,
    ACTION_22,
    ACTION_23,
    ACTION_24,
    ACTION_25,
    ACTION_26,
    ACTION_27,
    ALTERNATE_END,
    ACTION_29,
    NONE,
    GROUP
}
