/*
 * An immutable pairing of a question text and its answer text, compared by both values.
 */
package app.faq

data class FaqState(
    val question: String,
    val answer: String
)
