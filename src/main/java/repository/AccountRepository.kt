package repository

/**
 * The signed-in user's account as the server holds it.
 */
interface AccountRepository {

    /**
     * Downloads the account again, so a change made on the server (such as a finished purchase)
     * reaches the app.
     */
    suspend fun refresh()
}
