/*
 * Holds an image reference that is inline, automatic, or a URL with an optional integer scale, and
 * renders it as a value string. The static factories build the inline and automatic forms with a
 * null URL and set their flag afterwards, while the constructors build the URL form.
 */
package com.zennonex.com.spire.doc.packages;

public class ImageLink extends LinkBase {
    private Integer scale;
    private String url;
    private boolean inline;
    private boolean automatic;

    /**
     * The default link is the inline form.
     */
    public static ImageLink createDefault() {
        return createInline(Token.getDefault());
    }

    public boolean isInline() {
        return inline;
    }

    @Override
    public String toValueString() {
        if (isInline()) {
            return "none";
        }

        if (isAutomatic()) {
            return "auto";
        }

        final StringBuilder str = new StringBuilder();
        StringBuilderHelper.append(str, getUrl());

        if (scale != null) {
            StringBuilderHelper.append(str, " " + TypeFormatter.forType(TypeInfo.of(TypeFormatter$1.class)).format(scale));
        }

        return str.toString();
    }

    /**
     * Leaves the scale null, so toValueString writes only the URL.
     */
    public ImageLink(final Token token, final String url) {
        this(token, url, null);
    }

    public static ImageLink createAutomatic() {
        return createAutomaticFor(Token.getDefault());
    }

    public static ImageLink createAutomaticFor(final Token token) {
        final ImageLink link = new ImageLink(token, null);
        link.automatic = true;
        return link;
    }

    /**
     * Gives the same result as createAutomatic.
     */
    public static ImageLink createAutomaticDefault() {
        return createAutomatic();
    }

    public static ImageLink createInline(final Token token) {
        final ImageLink link = new ImageLink(token, null);
        link.inline = true;
        return link;
    }

    public boolean isAutomatic() {
        return automatic;
    }

    public Integer getScale() {
        return scale;
    }

    public ImageLink(final Token token, final String url, final Integer scale) {
        super(token);

        this.url = url;
        this.scale = scale;
    }

    public String getUrl() {
        return url;
    }
}
