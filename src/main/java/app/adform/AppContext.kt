package app.adform

/**
 * The application that holds the ad SDK's application-wide service (the Application class
 * implements it); the ad code checks for it before reaching that service.
 */
interface AppContext {
    fun getAdApplicationService(): ViewHolder
}
