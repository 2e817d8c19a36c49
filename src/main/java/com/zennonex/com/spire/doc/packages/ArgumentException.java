package com.zennonex.com.spire.doc.packages;

/** Thrown when an argument handed to a method is not valid. */
public class ArgumentException extends RuntimeException {

    /**
     * Null when the exception was built without a parameter name.
     */
    private final String paramName;

    public ArgumentException() {
        super();
        this.paramName = null;
    }

    public ArgumentException(String message) {
        super(message);
        this.paramName = null;
    }

    public ArgumentException(String message, Throwable cause) {
        super(message, cause);
        this.paramName = null;
    }

    /**
     * The message comes first here, while several subclasses take the parameter name first.
     */
    public ArgumentException(String message, String paramName) {
        super(message);
        this.paramName = paramName;
    }

    public ArgumentException(String message, String paramName, Throwable cause) {
        super(message, cause);
        this.paramName = paramName;
    }

    /** The name of the argument that caused the exception, or null. */
    public String getParamName() {
        return paramName;
    }
}
