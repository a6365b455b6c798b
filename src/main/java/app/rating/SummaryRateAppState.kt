/*
 * Rate-app prompt state; every field defaults to empty text or hidden.
 */
package app.rating

data class SummaryRateAppState(
    val description: String = "",
    val ratingBarVisible: Boolean = false,
    val rateAppVisible: Boolean = false,
    val descriptionVisible: Boolean = false,
    val buttonTitle: String = ""
)
