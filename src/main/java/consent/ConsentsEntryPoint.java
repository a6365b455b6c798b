package consent;

/**
 * Marks the fragment component that injects ConsentsDialogFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface ConsentsEntryPoint {
}
