package com.zennonex.com.spire.doc.packages;

/** Reads DrawingML colour elements; scheme colours are looked up in a colour scheme. */
public class ColorSchemeReader {

    private final ColorScheme scheme;

    public ColorSchemeReader(ColorScheme scheme) {
        this.scheme = scheme;
    }

    /**
     * Reads the colour element the reader stands on: the hex RGB one, sysClr (its last colour),
     * schemeClr (from the scheme) or scrgbClr (percentages). The element counts as read.
     */
    public ColorValue readColor(XmlDocumentReader reader) {
        String name = reader.getLocalName();
        ColorValue result = ColorValue.EMPTY;
        switch (name) {
            case "": // the RGB colour, a name the shape reader hides
                result = fromHex(reader.getAttribute("val", null));
                break;
            case "sysClr":
                result = fromHex(reader.getAttribute("lastClr", null));
                break;
            case "scrgbClr":
                // r, g and b are thousandths of a percent, so 50000 gives round(127.5) = 128.
                result = ColorValue.fromArgb(255,
                        percent(reader.getIntAttribute("r", 0)),
                        percent(reader.getIntAttribute("g", 0)),
                        percent(reader.getIntAttribute("b", 0)));
                break;
            case "schemeClr":
                // A missing val looks up ""; an entry that is not a ColorValue leaves the result
                // EMPTY.
                Object entry = scheme.getEntries().get(reader.getAttribute("val", ""));
                if (entry instanceof ColorValue) {
                    result = (ColorValue) entry;
                }
                break;
            default:
                // Unknown element names give EMPTY.
                break;
        }
        // Skip runs on every branch, so the caller always finds the element consumed.
        reader.skip();
        return result;
    }

    private static int percent(int thousandths) {
        // Clamped to 0-255, so values above 100000 or below 0 saturate.
        return Math.max(0, Math.min(255, Math.round(thousandths * 255f / 100000f)));
    }

    private static ColorValue fromHex(String hex) {
        // Only exactly six characters count, so a "#" prefix or an alpha byte gives EMPTY.
        if (hex == null || hex.length() != 6) {
            return ColorValue.EMPTY;
        }
        try {
            // Alpha is set to 255, and text that is not hex falls back to EMPTY.
            return ColorValue.fromArgb(0xFF000000 | Integer.parseInt(hex, 16));
        } catch (NumberFormatException e) {
            return ColorValue.EMPTY;
        }
    }
}
