/*
 * Adds nothing to HeaderTable and inherits all of its state and behavior unchanged.
 */
package com.zennonex.com.spire.doc.packages;

public class DefaultHeaderTable extends HeaderTable {
}
