package com.zennonex.com.spire.doc.packages;

/** Thrown when an argument lies outside the range of values a method allows. */
public class ArgumentOutOfRangeException extends ArgumentException {

    private final Object actualValue;

    public ArgumentOutOfRangeException() {
        super();
        this.actualValue = null;
    }

    /** @param paramName the name of the argument that was out of range */
    public ArgumentOutOfRangeException(String paramName) {
        super(null, paramName);
        this.actualValue = null;
    }

    /**
     * The parameter name comes first, unlike the (message, cause) constructor.
     */
    public ArgumentOutOfRangeException(String paramName, String message) {
        super(message, paramName);
        this.actualValue = null;
    }

    public ArgumentOutOfRangeException(String message, Throwable cause) {
        super(message, cause);
        this.actualValue = null;
    }

    /**
     * Only this constructor records the offending value.
     */
    public ArgumentOutOfRangeException(String paramName, Object actualValue, String message) {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    /** The value of the argument that caused the exception, or null. */
    public Object getActualValue() {
        return actualValue;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        // The parameter name stands in for a missing message.
        if (message == null && getParamName() != null) {
            message = getParamName();
        }
        if (actualValue != null) {
            // For example, name "index" with value 5 and no message gives "index 5". With no name
            // and no message it gives "5".
            message = (message == null ? "" : message + " ") + actualValue;
        }
        return message;
    }
}
