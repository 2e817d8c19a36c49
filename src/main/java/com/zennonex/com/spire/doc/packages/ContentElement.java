package com.zennonex.com.spire.doc.packages;

/** An operation of a content stream, as parsed by {@link ContentParser}. */
public class ContentElement extends OperatorRecord {

    public ContentElement(String operator, String[] operands, InlineImageData image) {
        super(operator, operands, image);
    }

    public String getOperatorName() {
        return getOperator();
    }

    /**
     * getOperatorName and getName both return the operator.
     */
    public String getName() {
        return getOperator();
    }

    public String[] getArgs() {
        return getOperands();
    }

    /**
     * From ContentParser this is non-null only for a BI operation.
     */
    public InlineImageData getImageData() {
        return getStream();
    }
}
