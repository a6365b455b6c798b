/*
 * Shows a fixed list of eleven FAQ question-and-answer pairs in the fragment's list view. Each
 * pair's text is read from string resources through the injected FaqResources context. Each pair
 * is wrapped in a CategoryBindingItem and handed to a FastItemAdapter. The adapter is attached to
 * the list in onViewCreated and detached in onDestroyView, so it lives across view recreation.
 */
package co.braterix.presentation.main.home.profile.faq

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import co.braterix.R
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.GameListBinding
import app.faq.FaqResources
import app.faq.FaqState
import category.item.CategoryBindingItem
import javax.inject.Inject

@AndroidEntryPoint
class FaqFragment : Hilt_FaqFragment<GameListBinding>() {

    /**
     * Hilt fills this field during attach, before onViewCreated reads it; reading it earlier
     * throws an uninitialized-property error.
     */
    @Inject
    lateinit var factory: FaqResources

    override val layoutId = R.layout.fragment_faq

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    private val viewModel: FaqViewModel by viewModels()

    /**
     * Kept as a field, so the same adapter instance is reused when the view is recreated.
     */
    private val adapter = FastItemAdapter<CategoryBindingItem>()

    /**
     * Reading viewModel here forces the lazy delegate to create or fetch the instance once the
     * binding exists.
     */
    override fun onBindingCreated(binding: GameListBinding) {
        val vm = viewModel
    }

    override fun onDestroyView() {
        // Clearing the adapter before super drops the list's link to an adapter that outlives the
        // view, so the old view is not kept reachable.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.adapter = adapter

        val faqResources = factory
        // The strings are resolved through the injected resources' context, not through the
        // fragment's own context.
        val context = faqResources.resources.context

        // List order is display order, and entry N pairs question N with answer N.
        val items = listOf(
            FaqState(
                question = context.getString(R.string.faq_question1),
                answer = context.getString(R.string.faq_answer1)
            ),
            FaqState(
                question = context.getString(R.string.faq_question2),
                answer = context.getString(R.string.faq_answer2)
            ),
            FaqState(
                question = context.getString(R.string.faq_question3),
                answer = context.getString(R.string.faq_answer3)
            ),
            FaqState(
                question = context.getString(R.string.faq_question4),
                answer = context.getString(R.string.faq_answer4)
            ),
            FaqState(
                question = context.getString(R.string.faq_question5),
                answer = context.getString(R.string.faq_answer5)
            ),
            FaqState(
                question = context.getString(R.string.faq_question6),
                answer = context.getString(R.string.faq_answer6)
            ),
            FaqState(
                question = context.getString(R.string.faq_question7),
                answer = context.getString(R.string.faq_answer7)
            ),
            FaqState(
                question = context.getString(R.string.faq_question8),
                answer = context.getString(R.string.faq_answer8)
            ),
            FaqState(
                question = context.getString(R.string.faq_question9),
                answer = context.getString(R.string.faq_answer9)
            ),
            FaqState(
                question = context.getString(R.string.faq_question10),
                answer = context.getString(R.string.faq_answer10)
            ),
            FaqState(
                question = context.getString(R.string.faq_question11),
                answer = context.getString(R.string.faq_answer11)
            ),
        )

        // setNewList replaces the previous contents, so a recreated view shows the eleven items
        // once instead of appending them again.
        adapter.setNewList(items.map { CategoryBindingItem(it) })
    }
}
