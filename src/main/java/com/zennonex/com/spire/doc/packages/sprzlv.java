package com.zennonex.com.spire.doc.packages;

/** An address of the memory blocks {@link sprmru} keeps. */
public class sprzlv {
    /** No address. */
    public static final sprzlv spr_ = new sprzlv(0L);

    private final long address;

    /**
     * Any long is accepted; the shared spr_ instance holds 0.
     */
    public sprzlv(long address) {
        this.address = address;
    }

    /** The address. */
    public long spr___13920() {
        return address;
    }
}
