/*
 * Home variant of the categories screen. Once its view exists, it registers a back-press handler
 * built from the injected exitDialog.
 */
package co.braterix.presentation.main.home.categories

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import dialog.FragmentResources
import app.gameinit.GameInitBackCallback
import javax.inject.Inject

@AndroidEntryPoint
class HomeCategoriesFragment : Hilt_HomeCategoriesFragment() {

    @Inject
    lateinit var exitDialog: FragmentResources

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreated views do not stack handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            GameInitBackCallback(exitDialog, 3)
        )
    }
}
