/*
 * Holds one AllowedPiiBuilder in a public final field, so every caller of the holder edits the
 * same builder.
 */
package app.gateway;

public final class AllowedPiiHolder {
    public final AllowedPiiBuilder allowedPii;

    public AllowedPiiHolder(AllowedPiiBuilder allowedPiiBuilder) {
        this.allowedPii = allowedPiiBuilder;
    }
}
