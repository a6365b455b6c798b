/*
 * Immutable reward of an amount in a currency with an optional label, plus a text form that shows
 * the amount and the label.
 */
package ads.nativead;

import app.billing.StringUtils;

public final class SasReward {
    public final double amount;
    public final String currency;
    public final String label;

    public SasReward(String label, double amount, String currency) {
        this.label = label;
        this.amount = amount;
        this.currency = currency;
    }

    public final boolean hasLabel() {
        // A null label and an empty one both count as having no label.
        if (this.label == null || this.label.length() <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Currency is left out of the text. For example, amount 5 gives "SASReward (5.0 " before
        // the label and ")" go to StringUtils.appendStrings.
        StringBuilder builder = new StringBuilder("SASReward (").append(this.amount).append(" ");
        String label = this.label;
        return StringUtils.appendStrings(builder, label, ")");
    }
}
