/*
 * Routes taps on the second button of a ProfileHeaderItem row to a caller-supplied callback,
 * ignoring the position and the item.
 */
package co.braterix.presentation.main.home.profile.item.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.QuizResultBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.profile.item.ProfileHeaderItem

class ClickMyProfileShareHook(private val listener: () -> Unit = {}) :
    ClickEventHook<ProfileHeaderItem>() {

    // Any other holder or binding type yields null, so nothing is attached; sibling hooks watch
    // the first and third buttons of this binding.
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return (viewHolder as? BindingViewHolder<*>)?.binding
            ?.let { it as? QuizResultBinding }
            ?.secondButton
    }

    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<ProfileHeaderItem>, item: ProfileHeaderItem) {
        listener()
    }
}
