package com.zennonex.com.spire.doc.packages;

/** A value of a chart series, as a label layout looks it up ({@link ChartValue} is one). */
public interface DataValue {
}
