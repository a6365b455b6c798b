package app.report;

/**
 * Marks the fragment component that injects ReportQuestionFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface ReportQuestionEntryPoint {
}
