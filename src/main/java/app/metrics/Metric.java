/*
 * Named counter record whose equality and hash depend only on its name. count is the only mutable
 * field, and it starts at zero. elapsedNs is final and set to 0, so it stays 0. The text form
 * always shows zero min and max times and success as true.
 */
package app.metrics;

import app.billing.StringUtils;

public final class Metric {
    public final String name;
    public int count;
    public final long elapsedNs;

    public Metric(String name) {
        this.name = name;
        count = 0;
        elapsedNs = 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Metric)) return false;
        Metric metric = (Metric) o;
        metric.getClass();
        String name = metric.name;
        String str = this.name;
        // Only the names are compared, so two metrics with different counts are equal; two null
        // names are also equal.
        return str != null ? str.equals(name) : name == null;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // The name's hash times 31 plus 1. For example, the name "a" hashes to 97, giving 97*31+1
        // = 3008; a null name gives 1.
        return (str != null ? str.hashCode() : 0) * 31 + 1;
    }

    @Override
    public final String toString() {
        // minNs, maxNs and success are fixed text, not fields.
        StringBuilder sb = new StringBuilder("Metric{name='").append(this.name).append("', count=").append(count)
                .append(", minNs=0, maxNs=0, elapsedNs=");
        // elapsedNs is fixed at 0 by the constructor, so this part always prints 0 before the
        // closing text.
        return StringUtils.appendLongString(sb, elapsedNs, ", success=true}");
    }
}
