/*
 * Value type for the ranking header: equality and hashing cover all four fields, so two states
 * with equal values compare equal even when they are different instances.
 */
package app.ui.ranking

class RankHeaderItemState(val avatarUrl: String, val position: String, val points: String, val showStatsLoader: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankHeaderItemState) return false
        if (avatarUrl != other.avatarUrl) return false
        if (position != other.position) return false
        if (points != other.points) return false
        return showStatsLoader == other.showStatsLoader
    }

    override fun hashCode(): Int {
        var result = avatarUrl.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + points.hashCode()
        // The flag adds 1 or 0, so two states that differ only in showStatsLoader get hashes one
        // apart.
        result = 31 * result + if (showStatsLoader) 1 else 0
        return result
    }

    override fun toString(): String {
        return "RankHeaderItemState(avatarUrl=$avatarUrl, position=$position, points=$points, showStatsLoader=$showStatsLoader)"
    }

}
