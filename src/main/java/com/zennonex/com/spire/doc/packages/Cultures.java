package com.zennonex.com.spire.doc.packages;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** The culture numbers and dates are written in: the JVM's default format locale. */
public final class Cultures {

    /** A culture and its number symbols. */
    public static final class Culture {
        private final Locale locale;

        Culture(Locale locale) {
            this.locale = locale;
        }

        public Locale getLocale() {
            return locale;
        }

        /**
         * Builds new symbols from the culture's locale on every call.
         */
        public NumberSymbols getNumberFormat() {
            return new NumberSymbols(DecimalFormatSymbols.getInstance(locale));
        }
    }

    /** The symbols of numbers of a culture. */
    public static final class NumberSymbols {
        private final DecimalFormatSymbols symbols;

        NumberSymbols(DecimalFormatSymbols symbols) {
            this.symbols = symbols;
        }

        public String getGroupSeparator() {
            return String.valueOf(symbols.getGroupingSeparator());
        }

        public String getDecimalSeparator() {
            return String.valueOf(symbols.getDecimalSeparator());
        }
    }

    private Cultures() {
    }

    /**
     * Reads the default format locale on every call, so a later Locale.setDefault changes what the
     * next call returns. A culture already made keeps the locale it was made with.
     */
    public static Culture getCurrent() {
        return new Culture(Locale.getDefault(Locale.Category.FORMAT));
    }

    /** The locale values are formatted and parsed with. */
    public static Locale getFormatProvider() {
        // Gives the same locale as getCurrent().getLocale() and is also read again on every call.
        return Locale.getDefault(Locale.Category.FORMAT);
    }
}
