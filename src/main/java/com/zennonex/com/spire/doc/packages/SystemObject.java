/*
 * An empty marker interface that declares no methods or constants.
 */
package com.zennonex.com.spire.doc.packages;

public interface SystemObject {
}
