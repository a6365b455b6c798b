/*
 * Immutable value holding point counts for answers, challenges and a total, with field-by-field
 * equality, a matching hash and a readable string form. The total is stored as passed in and not
 * checked against the other two.
 */
package app.game.points;

public final class GamePoints {
    public final int forChallenges;
    public final int total;
    public final int forAnswers;

    /**
     * Parameters come as forAnswers, forChallenges, total, which differs from the field
     * declaration order.
     */
    public GamePoints(
            int forAnswers,
            int forChallenges,
            int total) {
        this.forAnswers = forAnswers;
        this.forChallenges = forChallenges;
        this.total = total;
    }

    @Override
    public final boolean equals(
            Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof GamePoints)) {
            return false;
        }

        GamePoints points = (GamePoints) obj;

        if (this.forAnswers != points.forAnswers) {
            return false;
        }

        if (this.forChallenges != points.forChallenges) {
            return false;
        }

        if (this.total != points.total) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (forAnswers * 31 + forChallenges) * 31 + total; for 1, 2 and 3 that is (31 + 2)
        // * 31 + 3 = 1026.
        int result = Integer.hashCode(this.forAnswers) * 31;

        int challenges = forChallenges;

        return Integer.hashCode(this.total)
                + (result + Integer.hashCode(challenges)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GamePoints(forAnswers=");
        sb.append(this.forAnswers);
        sb.append(", forChallenges=");
        sb.append(this.forChallenges);
        sb.append(", total=");

        sb.append(this.total);
        sb.append(")");
        return sb.toString();
    }
}
