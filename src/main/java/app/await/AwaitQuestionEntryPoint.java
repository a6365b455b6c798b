package app.await;

/**
 * Marks the fragment component that injects AwaitForQuestionFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface AwaitQuestionEntryPoint {
}
