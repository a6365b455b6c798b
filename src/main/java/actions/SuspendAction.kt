package actions

/**
 * One step run on logout (account removal, social sign-out, database clear).
 */
interface SuspendAction {
    suspend operator fun invoke()
}
