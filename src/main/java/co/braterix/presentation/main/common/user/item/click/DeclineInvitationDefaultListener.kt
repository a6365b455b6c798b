package co.braterix.presentation.main.common.user.item.click

/** No-op listener used when no listener is given. */
object DeclineInvitationDefaultListener : (String) -> Unit {
    /**
     * Shared by every decline hook built with no listener, so clicks are dropped.
     */
    override fun invoke(it: String) {}
}
