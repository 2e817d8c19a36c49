package com.zennonex.com.spire.doc.packages;

/** Receives the errors found while a schema is read or compiled. */
public interface ValidationHandler {
    void handle(SchemaItem source, SchemaException error);
}
