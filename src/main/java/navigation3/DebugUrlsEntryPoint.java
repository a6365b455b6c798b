package navigation3;

/**
 * Marks the fragment component that injects DebugUrlsDialogFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface DebugUrlsEntryPoint {
}
