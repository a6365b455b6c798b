/*
 * Holds a user id string, exposed by @JvmField as a plain Java field.
 */
package app.data.facebook

data class FacebookUserEntity constructor(@JvmField val userId: String)
