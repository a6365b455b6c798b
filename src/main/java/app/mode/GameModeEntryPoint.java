package app.mode;

/**
 * Marks the fragment component that injects GameModeFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface GameModeEntryPoint {
}
