/*
 * Pairs an account name with its token string, compared by both values.
 */
package app.social

data class FacebookData(
    val accountName: String,
    val token: String
)
