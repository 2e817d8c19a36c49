/*
 * Mutable holder for a counter, a flags word and a MetaBlock; both numbers start at zero, and each
 * instance gets a fresh MetaBlock.
 */
package com.zennonex.com.spire.doc.packages;

public class StateHolder {
    public int count;
    public MetaBlock meta;
    public long flags = 0;

    /**
     * Creates a default state holder.
     */
    public StateHolder()
    {
        this.count = 0;
        this.meta = new MetaBlock();
    }
}
