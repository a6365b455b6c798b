package app.gamefinished;

/**
 * Marks the fragment component that injects GameFinishedFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface GameFinishedEntryPoint {
}
