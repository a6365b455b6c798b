package addquestion;

/**
 * Marks the fragment component that injects AddQuestionFormFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface AddQuestionFormEntryPoint {
}
