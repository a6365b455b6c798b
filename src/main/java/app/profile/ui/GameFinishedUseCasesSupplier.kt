package app.profile.ui

import java.util.function.Supplier

class GameFinishedUseCasesSupplier(
    val mainAdapter: RankAdapters
) : Supplier<RankSpanSizeLookup> {

    /**
     * Each call builds a new RankSpanSizeLookup that wraps this supplier. Nothing is cached between
     * calls.
     */
    override fun get() = RankSpanSizeLookup(this)
}
