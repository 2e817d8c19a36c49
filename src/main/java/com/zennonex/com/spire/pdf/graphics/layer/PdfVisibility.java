package com.zennonex.com.spire.pdf.graphics.layer;

/** Whether the content of an optional-content layer is shown. */
public enum PdfVisibility {
    On,
    Off
}
