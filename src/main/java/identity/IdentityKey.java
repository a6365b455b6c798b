/*
 * Acts as the base for named identity entries, and its equality ignores the concrete subclass. Two
 * keys are equal when their names match and their JSON texts match, and the hash uses the same two
 * values.
 */
package identity;

import java.util.Arrays;

import org.json.JSONObject;

public abstract class IdentityKey {
    public abstract JSONObject getJson();

    public abstract String getName();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey other = (IdentityKey) obj;
        if (getName().equals(other.getName())) {
            // Two null JSON values count as equal, a null and a non-null count as unequal, and
            // otherwise the serialized texts are compared.
            boolean z = getJson() == null ? other.getJson() == null : other.getJson() != null && getJson().toString().equals(other.getJson().toString());
            if (z) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // JSON content is compared by its text in equals, so hash the text too
        return Arrays.hashCode(new Object[]{getName(), getJson() != null ? getJson().toString() : null});
    }
}
