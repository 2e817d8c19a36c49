/*
 * Stores the PatternBase given at construction in a private field.
 */
package com.zennonex.com.spire.doc.packages;

public class DelegateWrapper extends PatternBase {

    private PatternBase delegate;

    public DelegateWrapper(PatternBase pat) {

        super();

        this.delegate = pat;

    }

}
