package com.zennonex.com.spire.doc.packages;

/** An address inside the buffer of a locked bitmap region (see {@link BitmapData#getScan0()}). */
public final class MemoryAddress {

    /**
     * An absolute address; its index in the buffer is this minus the buffer's base address.
     */
    private final long address;

    public MemoryAddress(long address) {
        this.address = address;
    }

    public long getAddress() {
        return address;
    }
}
