package networkerror;

/**
 * Marks the fragment component that injects ReportUserDialogFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface ReportUserEntryPoint {
}
