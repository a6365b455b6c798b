/*
 * Consent text and an accepted flag; sending stays disabled until regulationsAccepted is true.
 */
package addquestion

data class QuestionRegulationsState(
    val consentsText: CharSequence,
    val regulationsAccepted: Boolean
)
