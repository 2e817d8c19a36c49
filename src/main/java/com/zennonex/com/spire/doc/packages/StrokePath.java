package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A path to stroke: its figures and the pen to stroke them with (none for an empty path). */
public class StrokePath {
    private final List<FigureSegment> figures = new ArrayList<FigureSegment>();
    private final Pen2 pen;

    public StrokePath() {
        this(null);
    }

    public StrokePath(Pen2 pen) {
        this.pen = pen;
    }

    public Pen2 getPen() {
        return pen;
    }

    /**
     * This is the live list, so changing it changes the path.
     */
    public List<FigureSegment> getFigures() {
        return figures;
    }

    public void addFigure(FigureSegment figure) {
        figures.add(figure);
    }

    /**
     * Figures are visited in the order they were added.
     */
    public void accept(PathVisitor visitor) {
        for (FigureSegment figure : figures) {
            figure.accept(visitor);
        }
    }
}
