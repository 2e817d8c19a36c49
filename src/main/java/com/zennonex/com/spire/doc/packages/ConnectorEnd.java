package com.zennonex.com.spire.doc.packages;

/** How one end of a connector shape is attached. */
public class ConnectorEnd {
}
