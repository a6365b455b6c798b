/*
 * Describes one span: its color, the text it covers and its action.
 */
package app.span

data class CustomSpanState(
    val spanColor: Int,
    val spanAction: () -> Unit,
    val spanText: String
)
