/*
 * Resolves a lookup key by taking the value from the converter's source, turning it into a
 * qualified name within the stored scope, and mapping certain names through a keyword table to one
 * of three strings; any other name gives the default string.
 */
package com.zennonex.com.spire.doc.packages;

public class ValueResolver extends ResolverBase {
    private Scope scope;
    private ValueSource source;
    private static final KeywordTable keyTable = new KeywordTable("", ParseException.getString(""), MessageStrings.getString(""));

    /**
     * Only when the namespace URI matches the compared literal does the local name's table
     * position, 0 to 2, pick a result. Any other position, including not found, falls through to
     * the final return.
     */
    @Override
    public Object evaluate(LookupKey key) {
        QualifiedName nameObj = NameResolver.resolve(source.getValue(key), scope);
        if ("".equals(nameObj.getNamespaceUri())) {
            switch (keyTable.indexOf(nameObj.getLocalName())) {
                case 0:
                    return "";
                case 1:
                    return ParseException.getString("");
                case 2:
                    return MessageStrings.getString("");
            }
        }
        return "";
    }

    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public boolean isReady() {
        return source.isPrepared();
    }

    /**
     * The converter must be non-null and have no parent; its source is captured once here.
     */
    public ValueResolver(SourceProvider converter, Scope scope) {
        super(converter);
        if (converter == null || converter.getParent() != null) {
            throw new ResolverException(ParseException.getString(""));
        }
        this.source = converter.getSource();
        this.scope = scope;
    }
}
