package com.zennonex.com.spire.doc.packages;

/** The screen size a web page is made for. */
public enum sprdvaa {
    Size544x376(544, 376),
    Size640x480(640, 480),
    Size720x512(720, 512),
    Size800x600(800, 600),
    Size1024x768(1024, 768),
    Size1152x882(1152, 882),
    Size1152x900(1152, 900),
    Size1280x1024(1280, 1024),
    Size1600x1200(1600, 1200),
    Size1800x1440(1800, 1440),
    Size1920x1200(1920, 1200);

    private final int width;
    private final int height;

    /**
     * The constant names must match these sizes, since lookup builds the text from width and
     * height.
     */
    sprdvaa(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The size a value such as "800x600" names; 800 by 600 when it names none of the sizes. */
    public static sprdvaa spr_____7872(String value) {
        for (sprdvaa size : values()) {
            // An exact, case-sensitive match on "WxH"; null or " 800x600" falls to the default.
            if ((size.width + "x" + size.height).equals(value)) {
                return size;
            }
        }
        return Size800x600;
    }
}
