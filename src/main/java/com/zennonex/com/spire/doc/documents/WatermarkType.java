/*
 * Three watermark kinds; the constants carry no code, only their name and ordinal.
 */
package com.zennonex.com.spire.doc.documents;

/**
 * Kinds of watermark.
 */
public enum WatermarkType {
    No_Watermark,
    Picture_Watermark,
    Text_Watermark;
}
