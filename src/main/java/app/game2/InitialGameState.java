/*
 * Singleton marker for the starting answer state; any two instances are equal, and it has a fixed
 * name.
 */
package app.game2;

public final class InitialGameState implements AnswerState {
    public static final InitialGameState INSTANCE = new InitialGameState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof InitialGameState;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals treating every instance as equal.
        return -1522353249;
    }

    @Override
    public final String toString() {
        return "InitialGameState";
    }
}
