package app.ads;

import app.tasks.IoUtils;

import java.util.Comparator;

public final class RequiredFirstComparator implements Comparator {
    // Compares the isRequired flags in reverse argument order.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must implement Requirable; any other type throws ClassCastException.
        return IoUtils.compareBooleans(((Requirable) obj2).isRequired(), ((Requirable) obj).isRequired());
    }
}
