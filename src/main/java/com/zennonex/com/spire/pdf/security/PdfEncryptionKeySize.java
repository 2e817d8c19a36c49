package com.zennonex.com.spire.pdf.security;

/**
 * The key size of the standard security handler, by its algorithm number (the /V entry):
 * 1 is 40-bit RC4, 2 is 128-bit, 3 is 256-bit AES. Like a numeric enumeration, it also holds
 * numbers it has no name for, as read from a file (4, 5).
 */
public final class PdfEncryptionKeySize {
    public static final PdfEncryptionKeySize Key_40_Bit = new PdfEncryptionKeySize(1);
    public static final PdfEncryptionKeySize Key_128_Bit = new PdfEncryptionKeySize(2);
    public static final PdfEncryptionKeySize Key_256_Bit = new PdfEncryptionKeySize(3);

    private final int value;

    private PdfEncryptionKeySize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The key size of a number: a named one for 1 to 3, an unnamed one for any other. */
    public static PdfEncryptionKeySize fromValue(int value) {
        switch (value) {
            case 1:
                return Key_40_Bit;
            case 2:
                return Key_128_Bit;
            case 3:
                return Key_256_Bit;
            default:
                return new PdfEncryptionKeySize(value);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PdfEncryptionKeySize && ((PdfEncryptionKeySize) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
