/*
 * Holds the number symbols of one culture, taken from the JDK's DecimalFormatSymbols for a locale
 * when the object is built; no setters are shown, so the values stay fixed afterwards. The public
 * constructor always reads the root locale, while getInstance turns any FormatProvider into an
 * instance: the provider itself, whatever its adaptTo hands back for this type, or a new object
 * for the default format locale. Through adaptTo an instance also acts as a provider that answers
 * only for its own type.
 */
package com.zennonex.com.spire.doc.packages;

import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;

/** The number symbols of a culture: signs, decimal and group separators, currency symbol. */
public class FormatSettings implements FormatProvider, DeepCloneable, Cloneable {

    private final int cultureId;
    private final boolean readOnly;
    private String positiveSign;
    private String negativeSign;
    private String numberDecimalSeparator;
    private String numberGroupSeparator;
    private String currencyDecimalSeparator;
    private String currencyGroupSeparator;
    private String currencySymbol;

    /** The symbols of the culture with the given id; the culture tables hold no symbols, so these are the invariant ones. */
    public FormatSettings(int cultureId, boolean readOnly) {
        // Delegates with Locale.ROOT, so the symbols do not depend on the machine's locale,
        // whatever id is passed.
        this(cultureId, readOnly, Locale.ROOT);
    }

    private FormatSettings(int cultureId, boolean readOnly, Locale locale) {
        this.cultureId = cultureId;
        this.readOnly = readOnly;
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        // The positive sign is always "+"; every other symbol comes from the locale's
        // DecimalFormatSymbols.
        positiveSign = "+";
        negativeSign = String.valueOf(symbols.getMinusSign());
        numberDecimalSeparator = String.valueOf(symbols.getDecimalSeparator());
        numberGroupSeparator = String.valueOf(symbols.getGroupingSeparator());
        currencyDecimalSeparator = String.valueOf(symbols.getMonetaryDecimalSeparator());
        // The currency group separator copies the number group separator rather than reading a
        // separate monetary value.
        currencyGroupSeparator = numberGroupSeparator;
        // The root locale gets a fixed sign; any other locale gets its own currency symbol from
        // the JDK.
        currencySymbol = locale == Locale.ROOT ? "\u00a4" : symbols.getCurrencySymbol();
    }

    /**
     * The symbols a provider hands out: the provider itself when it is one, else what it gives for this
     * type; with no provider (or none given) the symbols of the current locale.
     */
    public static FormatSettings getInstance(FormatProvider provider) {
        // Resolution order: the object itself, then the provider's adaptTo answer, then the
        // fallback. A provider whose adaptTo gives null or another type falls through to the
        // fallback.
        if (provider instanceof FormatSettings) {
            return (FormatSettings) provider;
        }
        if (provider != null) {
            Object format = provider.adaptTo(TypeTokens.of(FormatSettings.class));
            if (format instanceof FormatSettings) {
                return (FormatSettings) format;
            }
        }
        // Reached for a null provider too; each call builds a new read-only object from the
        // current FORMAT default locale, so changing that default affects later calls.
        return new FormatSettings(127, true, Locale.getDefault(Locale.Category.FORMAT));
    }

    @Override
    public Object adaptTo(TypeToken type) {
        // Matches only the exact FormatSettings class by ==, so a null token or a token of any
        // other type, subclasses included, gets null.
        return type != null && type.getType() == FormatSettings.class ? this : null;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public String getPositiveSign() {
        return positiveSign;
    }

    public String getNegativeSign() {
        return negativeSign;
    }

    public String getNumberDecimalSeparator() {
        return numberDecimalSeparator;
    }

    public String getNumberGroupSeparator() {
        return numberGroupSeparator;
    }

    public String getCurrencyDecimalSeparator() {
        return currencyDecimalSeparator;
    }

    public String getCurrencyGroupSeparator() {
        return currencyGroupSeparator;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    @Override
    public Object deepClone() {
        try {
            // Object.clone copies each field; the string fields are shared, which is enough
            // because strings are immutable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot occur since the class implements Cloneable; wrapped unchecked so deepClone
            // needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FormatSettings)) {
            return false;
        }
        FormatSettings o = (FormatSettings) obj;
        // readOnly is not compared, so a read-only and a writable object with the same id and
        // symbols are equal.
        return cultureId == o.cultureId && positiveSign.equals(o.positiveSign) && negativeSign.equals(o.negativeSign)
                && numberDecimalSeparator.equals(o.numberDecimalSeparator) && numberGroupSeparator.equals(o.numberGroupSeparator)
                && currencyDecimalSeparator.equals(o.currencyDecimalSeparator)
                && currencyGroupSeparator.equals(o.currencyGroupSeparator) && currencySymbol.equals(o.currencySymbol);
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields that equals compares, so equal objects always get equal
        // hashes.
        return Objects.hash(cultureId, negativeSign, numberDecimalSeparator, numberGroupSeparator, currencySymbol);
    }
}
