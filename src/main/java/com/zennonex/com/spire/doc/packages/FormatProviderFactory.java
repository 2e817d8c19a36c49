package com.zennonex.com.spire.doc.packages;

/** Makes format providers. */
public final class FormatProviderFactory {

    private FormatProviderFactory() {
    }

    /** The provider used when none is given: the number symbols of the current locale. */
    public static FormatProvider createDefault() {
        // A null provider makes getInstance build a new read-only set of symbols from the current
        // format locale on every call.
        return FormatSettings.getInstance(null);
    }
}
