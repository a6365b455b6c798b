package app.question

/**
 * The question timer bar: progress runs from 10000 (full time left) down to 0.
 */
data class ProgressState(val progress: Int)
