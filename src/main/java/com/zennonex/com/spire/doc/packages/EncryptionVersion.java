package com.zennonex.com.spire.doc.packages;

/**
 * The version of an EncryptionInfo stream (ECMA-376 part 2.3.4): minor version in the high
 * half and major version in the low half of the first little-endian 32-bit value.
 */
public enum EncryptionVersion {

    /** Standard encryption, version 3.2. */
    ZeroCount(0x00020003),
    /** Standard encryption, version 4.2. */
    MaxTenth(0x00020004),
    /** Extensible encryption, version 3.3. */
    MaxDigits(0x00030003),
    /** Extensible encryption, version 4.3. */
    DecimalScale(0x00030004),
    /** Agile encryption, version 4.4. */
    RoundingModeCode(0x00040004),
    /** Any other version. */
    Unknown(-1);

    private final int value;

    EncryptionVersion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Matches the whole 32-bit value: minor 2 in the high half and major 3 in the low half give
     * 0x00020003, version 3.2. Any unmatched value gives Unknown, as does -1.
     */
    public static EncryptionVersion fromValue(int value) {
        for (EncryptionVersion version : values()) {
            if (version.value == value) {
                return version;
            }
        }
        return Unknown;
    }
}
