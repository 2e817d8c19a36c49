package com.zennonex.com.spire.pdf.general.paper.presentation.openxml;

public class PptxBaseXmlElement {
}
