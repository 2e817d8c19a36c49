package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.Field;

import java.util.ArrayList;
import java.util.List;

/** A field code split into its arguments and switches, in the order they stand. */
public class Field2 {
    private final Field fieldStart;
    private final FieldContext context;
    /**
     * Every child in added order; arguments and switches hold the same objects split by kind, so
     * all three lists must change together through addChild.
     */
    private final List<Object> children = new ArrayList<>();
    private final List<FieldArgument> arguments = new ArrayList<>();
    private final List<FieldSwitch> switches = new ArrayList<>();

    public Field2(Field fieldStart, FieldContext context) {
        this.fieldStart = fieldStart;
        this.context = context;
    }

    public Field getFieldStart() {
        return fieldStart;
    }

    public boolean hasContext() {
        return context != null;
    }

    /** The scan context of the field, or null. */
    public FieldContext getContext() {
        return context;
    }

    /** Appends an argument or a switch. */
    public void addChild(Object child) {
        if (child instanceof FieldArgument) {
            arguments.add((FieldArgument) child);
        } else if (child instanceof FieldSwitch) {
            switches.add((FieldSwitch) child);
        } else {
            // Anything but an argument or a switch is refused before any list is touched, so the
            // three lists stay in step.
            throw new IllegalArgumentException();
        }
        children.add(child);
    }

    /** The arguments and switches in order. */
    public List<Object> getChildren() {
        return children;
    }

    public List<FieldArgument> getArguments() {
        return arguments;
    }

    /** The argument at the index, or null when there is none there. */
    public FieldArgument getArgument(int index) {
        // A negative or too large index gives null rather than an exception.
        return index >= 0 && index < arguments.size() ? arguments.get(index) : null;
    }

    public List<FieldSwitch> getSwitches() {
        return switches;
    }

    /**
     * Unlike getArgument, a bad index throws IndexOutOfBoundsException.
     */
    public FieldSwitch getSwitch(int index) {
        return switches.get(index);
    }
}
