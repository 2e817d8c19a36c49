/*
 * Holds the inputs of a feedback-mode key derivation: key material, an initial value, context data
 * and an optional counter width. The constructor checks its inputs and copies the arrays, so later
 * changes by the caller do not reach them.
 */
package com.zennonex.com.spire.doc.packages;

/** Parameters of a key derivation function in feedback mode (NIST SP 800-108). */
public class FeedbackKdfParameters implements KdfParameters {

    private final byte[] keyMaterial;
    private final byte[] initialValue;
    private final byte[] contextData;
    private final int counterBits;
    private final boolean useCounter;

    /**
     * @param counterBits the counter size in bits (8, 16, 24 or 32) when a counter is used
     */
    public FeedbackKdfParameters(byte[] keyMaterial, byte[] initialValue, byte[] contextData,
            int counterBits, boolean useCounter) {
        if (keyMaterial == null) {
            throw new IllegalArgumentException();
        }
        // The width is checked only when a counter is used; without one any value is accepted and
        // stored as 0.
        if (useCounter && counterBits != 8 && counterBits != 16 && counterBits != 24 && counterBits != 32) {
            throw new IllegalArgumentException();
        }
        this.keyMaterial = keyMaterial.clone();
        // A null initial value or context becomes an empty array, so the getters never return
        // null.
        this.initialValue = initialValue == null ? new byte[0] : initialValue.clone();
        this.contextData = contextData == null ? new byte[0] : contextData.clone();
        this.counterBits = useCounter ? counterBits : 0;
        this.useCounter = useCounter;
    }

    public byte[] getKeyMaterial() {
        return keyMaterial;
    }

    public byte[] getInitialValue() {
        return initialValue;
    }

    public byte[] getContextData() {
        return contextData.clone();
    }

    public int getCounterBits() {
        return counterBits;
    }

    public boolean useCounter() {
        return useCounter;
    }
}
