package com.zennonex.com.spire.doc.packages;

/** The XPath of an identity constraint selector or field. */
public class XPathHolder extends SchemaItem {
    private String xpath;

    public String getXpath() {
        return xpath;
    }

    public void setXpath(String value) {
        this.xpath = value;
    }
}
