package com.zennonex.com.spire.doc.packages;

/** The state a content processor shows to the fonts and patterns it draws: colours, text metrics, matrices, resources. */
public interface sprkm {
    sprodw spr___590();

    sprodw spr___570();

    void spr___88(sprodw value);

    void spr___133(sprodw value);

    sprraw spr___97();

    void spr___526(sprqyv value);

    sprqyv spr___587();

    void spr___70(boolean value);

    boolean spr____213();

    float spr___136();

    void spr___574(float value);

    void spr____212(float value);

    float spr___606();
}
