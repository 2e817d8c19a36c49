package com.zennonex.com.spire.doc.packages;

/** The events of a type; types described from Java classes have none. */
public final class EventCollection {
}
