package com.zennonex.com.spire.doc.packages;

/** Data handed to an image abort callback. */
public class CallbackData {
}
