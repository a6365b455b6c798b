package co.braterix.presentation.main.common.category.item.click

/** No-op listener used when no listener is given. */
object CategoryDefaultListener : (String) -> Unit {
    /**
     * Shared by every category hook built with no listener, so clicks are dropped.
     */
    override fun invoke(it: String) {}
}
