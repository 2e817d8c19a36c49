package com.zennonex.com.spire.doc.packages;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Format information. For numbers: the separators and signs of a culture. For a document file:
 * its format, whether it is encrypted and whether it is signed.
 */
public class FormatInfo {

    /**
     * These defaults are the invariant culture's, kept when no culture is known.
     */
    private String groupSeparator = ",";
    private String decimalSeparator = ".";
    private String negativeSign = "-";
    /**
     * The generic currency sign, used when no culture is known.
     */
    private String currencySymbol = "\u00A4";
    private String currencyDecimalSeparator = ".";

    /**
     * The file fields are separate from the number fields and start at 0 and false.
     */
    private int format;
    private boolean encrypted;
    private boolean hasSignatures;
    private int signatureKind;

    public FormatInfo() {
    }

    /** The number formats of the invariant culture. */
    public static FormatInfo createDefault() {
        return new FormatInfo();
    }

    /** The number formats of the culture a format provider stands for (invariant when unknown). */
    public static FormatInfo fromSource(Object provider) {
        FormatInfo info = new FormatInfo();
        if (provider instanceof CultureInfoHolder) {
            Locale locale = CultureInfoHolder.toLocale((CultureInfoHolder) provider);
            // A locale with an empty language, as the invariant one has, keeps the defaults.
            if (locale != null && !locale.getLanguage().isEmpty()) {
                DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
                // Separators and the minus sign are single characters of the locale.
                info.groupSeparator = String.valueOf(symbols.getGroupingSeparator());
                info.decimalSeparator = String.valueOf(symbols.getDecimalSeparator());
                info.negativeSign = String.valueOf(symbols.getMinusSign());
                // The currency symbol may be longer than one character.
                info.currencySymbol = symbols.getCurrencySymbol();
                info.currencyDecimalSeparator = String.valueOf(symbols.getMonetaryDecimalSeparator());
            }
        }
        return info;
    }

    /** The number group separator. */
    public String getDescription() {
        return groupSeparator;
    }

    /** The number decimal separator. */
    public String getFooter() {
        return decimalSeparator;
    }

    /** The negative sign. */
    public String getTitle() {
        return negativeSign;
    }

    /** The currency symbol. */
    public String getComment() {
        return currencySymbol;
    }

    /** The currency decimal separator. */
    public String getHeading() {
        return currencyDecimalSeparator;
    }

    /** The detected file format number. */
    public int getFormat() {
        return format;
    }

    public void setFormat(int value) {
        this.format = value;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean value) {
        this.encrypted = value;
    }

    public boolean hasSignatures() {
        return hasSignatures;
    }

    public void setHasSignatures(boolean value) {
        this.hasSignatures = value;
    }

    public int getSignatureKind() {
        return signatureKind;
    }

    public void setSignatureKind(int value) {
        this.signatureKind = value;
    }
}
