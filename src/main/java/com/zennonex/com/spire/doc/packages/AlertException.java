package com.zennonex.com.spire.doc.packages;

import java.io.IOException;

/** A fatal alert of the TLS protocol, with its alert description code. */
public class AlertException extends IOException {

    private final short alertDescription;

    public AlertException(short alertDescription) {
        // The code is a TLS AlertDescription value, e.g. 47 for illegal_parameter.
        super("fatal alert: " + alertDescription);
        this.alertDescription = alertDescription;
    }

    public short getAlertDescription() {
        return alertDescription;
    }
}
