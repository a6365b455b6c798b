package co.braterix.presentation.main.common.user.item.click

/** No-op listener used when no listener is given. */
object UserDefaultListener : (String) -> Unit {
    /**
     * Shared by every user hook built with no listener, so clicks are dropped.
     */
    override fun invoke(it: String) {}
}
