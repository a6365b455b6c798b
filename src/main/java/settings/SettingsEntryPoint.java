package settings;

/**
 * Marks the fragment component that injects SettingsFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface SettingsEntryPoint {
}
