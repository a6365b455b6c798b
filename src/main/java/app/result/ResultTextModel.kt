package app.result

/**
 * A line of text with its colour, as shown in a list header.
 */
data class ResultTextModel(
    @JvmField val text: String,
    @JvmField val textColor: Int,
)
