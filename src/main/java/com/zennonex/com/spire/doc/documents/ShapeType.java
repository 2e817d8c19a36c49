package com.zennonex.com.spire.doc.documents;

/**
 * Shape kinds; values are the drawing format's shape type codes, negative ones for kinds it has no
 * code for.
 */
public enum ShapeType {
    Non_Primitive(0),
    Rectangle(1),
    Round_Rectangle(2),
    Ellipse(3),
    Line(20),
    Image(75),
    Text_Plain_Text(136),
    Text_Box(202),
    /**
     * The four negative values differ from each other and from every non-negative code above.
     */
    Group(-1),
    Ole_Object(-2),
    Custom_Shape(-3),
    locked_Canvas(-4);

    private final int value;

    ShapeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
