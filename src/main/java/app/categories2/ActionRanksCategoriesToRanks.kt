/*
 * Navigation action that takes one category id to the ranks destination. Equality, hashing and the
 * text form depend only on that id, so two actions with the same id compare equal.
 */
package app.categories2

import android.os.Bundle
import androidx.navigation.NavDirections
import co.braterix.R

class ActionRanksCategoriesToRanks(val categoryId: String) : NavDirections {
    override val actionId: Int get() {
        return R.id.actionRanksCategoriesToRanks
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRanksCategoriesToRanks) return false

        if (categoryId != other.categoryId) return false

        return true
    }

    /**
     * Each read builds a fresh Bundle with the id under the key categoryId, which is the name the
     * destination receives it by.
     */
    override val arguments: Bundle get() {
        val result: Bundle = Bundle()
        result.putString("categoryId", this.categoryId)
        return result
    }

    override fun hashCode(): Int {
        return categoryId.hashCode()
    }

    override fun toString(): String {
        return StringBuilder("ActionRanksCategoriesToRanks(categoryId=").append(categoryId).append(")").toString()
    }
}
