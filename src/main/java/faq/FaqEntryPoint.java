package faq;

/**
 * Marks the fragment component that injects FaqFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface FaqEntryPoint {
}
