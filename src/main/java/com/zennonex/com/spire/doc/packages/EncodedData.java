package com.zennonex.com.spire.doc.packages;

/** DER encoded data with the object identifier of its type. */
public class EncodedData {

    protected ObjectId _oid;
    protected byte[] _raw;

    protected EncodedData() {
    }

    public byte[] getRawData() {
        return _raw;
    }

    public void setRawData(byte[] rawData) {
        if (rawData == null) {
            throw new ArgumentNullException("rawData");
        }
        // Stores a private copy, so later changes to the caller's array do not show here;
        // getRawData hands out this held array.
        this._raw = rawData.clone();
    }

    /** Takes the type and the data of another object. */
    public void copyFrom(EncodedData encodedData) {
        if (encodedData == null) {
            throw new ArgumentNullException("encodedData");
        }
        // A new ObjectId is made from the other's identifier; a null identifier stays null.
        this._oid = encodedData._oid == null ? null : new ObjectId(encodedData._oid);
        // An object with no data makes this throw ArgumentNullException, after the identifier has
        // already been taken.
        setRawData(encodedData._raw);
    }

    /** The data as text: its bytes in hexadecimal. */
    public String toString(boolean multiLine) {
        String text = formatRaw(_raw);
        return multiLine ? text + Environment.getNewLine() : text;
    }

    /** The bytes as hexadecimal pairs separated by spaces. */
    protected String formatRaw(byte[] data) {
        StringBuilder text = new StringBuilder();
        // Null data gives an empty string.
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                if (i > 0) {
                    text.append(' ');
                }
                // The 0xFF mask stops negative bytes from sign-extending: bytes {0x0A, -1} give
                // "0A FF".
                text.append(String.format("%02X", data[i] & 0xFF));
            }
        }
        return text.toString();
    }
}
