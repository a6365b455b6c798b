package app.gameinit;

/**
 * Marks the fragment component that injects GameInitFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface GameInitEntryPoint {
}
