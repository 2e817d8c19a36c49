package com.zennonex.com.spire.doc.packages;

/** A segment of one cubic Bezier curve. */
public class sprwjk extends sprxok {
    private final Curve curve;

    public sprwjk(sprqyv start, sprqyv control1, sprqyv control2, sprqyv end) {
        // The curve runs from start to end and passes near the two control points, not through
        // them.
        this.curve = new Curve(start, control1, control2, end);
    }

    /** The curve. */
    public Curve spr___7593() {
        return curve;
    }

    /** A cubic Bezier curve: start point, two control points and end point. */
    public static final class Curve {
        private final sprqyv start;
        private final sprqyv control1;
        private final sprqyv control2;
        private final sprqyv end;

        public Curve(sprqyv start, sprqyv control1, sprqyv control2, sprqyv end) {
            this.start = start;
            this.control1 = control1;
            this.control2 = control2;
            this.end = end;
        }

        /** The start point. */
        public sprqyv spr___9236() {
            return start;
        }

        /** The first control point. */
        public sprqyv spr___18911() {
            return control1;
        }

        /** The second control point. */
        public sprqyv spr___18910() {
            return control2;
        }

        /** The end point. */
        public sprqyv spr___13330() {
            return end;
        }
    }
}
