package com.zennonex.com.spire.doc.packages;

/** Thrown when a null reference is passed to a method that does not accept it. */
public class ArgumentNullException extends ArgumentException {

    public ArgumentNullException() {
        super();
    }

    /** @param paramName the name of the argument that was null */
    public ArgumentNullException(String paramName) {
        // With no message, getMessage falls back to the parameter name.
        super(null, paramName);
    }

    /**
     * The parameter name comes first, unlike the (message, cause) constructor.
     */
    public ArgumentNullException(String paramName, String message) {
        super(message, paramName);
    }

    public ArgumentNullException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        // For example, new ArgumentNullException("array").getMessage() returns "array".
        if (message == null && getParamName() != null) {
            return getParamName();
        }
        return message;
    }
}
