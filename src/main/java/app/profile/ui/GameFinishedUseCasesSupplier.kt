package app.profile.ui

import java.util.function.Supplier

class GameFinishedUseCasesSupplier(
    val mainAdapter: RankAdapters
) : Supplier<MainAdapterItem> {

    /**
     * Each call builds a new MainAdapterItem that wraps this supplier. Nothing is cached between
     * calls.
     */
    override fun get() = MainAdapterItem(this)
}
