/*
 * Groups one quiz question's input: category, text, one correct and three incorrect answers, an
 * image origin and an optional image stream.
 */
package app.quiz

import media.NamedStream

data class Params(
    val categoryId: String,
    val question: String,
    val correctAnswer: String,
    val incorrectAnswerFirst: String,
    val incorrectAnswerSecond: String,
    val incorrectAnswerThird: String,

    val imageOrigin: String,
    val image: NamedStream?,
)
