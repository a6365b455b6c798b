package app.question;

/**
 * Marks the fragment component that injects QuestionFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface QuestionEntryPoint {
}
