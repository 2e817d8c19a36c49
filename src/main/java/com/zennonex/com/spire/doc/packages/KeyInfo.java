package com.zennonex.com.spire.doc.packages;

/** A public key: its algorithm, the encoded algorithm parameters and the encoded key. */
public class KeyInfo {

    private final ObjectId algorithm;
    private final EncodedData parameters;
    private final EncodedData publicKey;

    /**
     * Values are stored as given, with no null checks or copies.
     */
    public KeyInfo(ObjectId algorithm, EncodedData parameters, EncodedData publicKey) {
        this.algorithm = algorithm;
        this.parameters = parameters;
        this.publicKey = publicKey;
    }

    public ObjectId getAlgorithm() {
        return algorithm;
    }

    public EncodedData getParameters() {
        return parameters;
    }

    public EncodedData getPublicKey() {
        return publicKey;
    }
}
