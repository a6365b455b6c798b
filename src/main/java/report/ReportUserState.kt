package report

/**
 * The report dialog's state: the typed reason, whether the buttons accept clicks and whether the
 * progress indicator shows while the report is sent.
 */
data class ReportUserState(
    val input: String,
    val buttonEnabled: Boolean,
    val cancelEnabled: Boolean,
)
