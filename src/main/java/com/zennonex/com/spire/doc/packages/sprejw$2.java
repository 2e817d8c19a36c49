package com.zennonex.com.spire.doc.packages;

import java.util.Comparator;
import java.util.Map;

/** Orders the fonts gathered by {@link spryew} by the number of runs in them, fewest first, then by name. */
public class sprejw$2 implements Comparator<Object> {

    private final sprejw owner;

    /**
     * The second argument is not used.
     */
    public sprejw$2(sprejw owner, Object unused) {
        this.owner = owner;
    }

    @Override
    public int compare(Object a, Object b) {
        // Entries must have Integer values, otherwise the casts throw ClassCastException.
        Map.Entry<?, ?> x = (Map.Entry<?, ?>) a;
        Map.Entry<?, ?> y = (Map.Entry<?, ?>) b;
        int byCount = Integer.compare(((Integer) x.getValue()).intValue(), ((Integer) y.getValue()).intValue());
        if (byCount != 0) {
            return byCount;
        }
        // Ties are ordered by the key as text, so the order is the same on every run.
        return String.valueOf(x.getKey()).compareTo(String.valueOf(y.getKey()));
    }
}
