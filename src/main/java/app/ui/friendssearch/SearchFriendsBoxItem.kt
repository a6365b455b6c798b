/*
 * A FastAdapter item with no model that inflates the search friends layout through data binding;
 * its type and identifier come from the same resource id, so the adapter treats it as one fixed
 * entry.
 */
package app.ui.friendssearch

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import co.braterix.R

import app.databinding2.CardBinding2

import com.mikepenz.fastadapter.binding.AbstractBindingItem

class SearchFriendsBoxItem : AbstractBindingItem<CardBinding2>() {

    override val type: Int
        get() = R.id.itemSearchFriendsBox

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): CardBinding2 {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_friends, parent, false, DataBindingUtil.getDefaultComponent())
    }

    init {
        identifier = R.id.itemSearchFriendsBox.toLong()
    }
}
