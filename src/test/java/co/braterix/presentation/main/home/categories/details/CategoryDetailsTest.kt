/*
 * Tests of a category's details screen. openCategory waits for a label in the home list and climbs
 * from its TextView to the row that is a direct child of the RecyclerView. That row holds the
 * click handler. It then waits for CategoryDetailsFragment. The test gives the geography category
 * a sponsor banner before sign-in and checks the texts, the level bar and the banner's link. It
 * then presses each of the three buttons, checks the screen it opens and its categoryId argument,
 * and goes back before the next one.
 */
package co.braterix.presentation.main.home.categories.details

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.game.mode.GameModeFragment
import co.braterix.presentation.main.home.categories.HomeCategoriesFragment
import co.braterix.presentation.main.home.categories.details.question.AddQuestionFormFragment
import co.braterix.presentation.main.home.categories.texts
import co.braterix.presentation.main.home.categories.views
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.ranks.RankingsFragment
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Opens the category labelled [label] from the home tab. */
fun MainActivity.openCategory(label: String): CategoryDetailsFragment {
    // The current screen must be the home categories fragment, or the cast throws.
    val list = (screen() as HomeCategoriesFragment).binding.categoryList
    idle(until = { label in texts(list) })
    val tile = views(list).first { it is TextView && it.text == label }
    // Clicking the TextView itself would miss the row's handler, so the walk stops at the
    // RecyclerView's child.
    generateSequence(tile) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
    idle(until = { screen() is CategoryDetailsFragment })
    return screen() as CategoryDetailsFragment
}

@RunWith(RobolectricTestRunner::class)
class CategoryDetailsTest {

    @Test
    fun `a category's details show its level, description and sponsor banner and lead to the game mode, rankings and the form`() {
        val server = StubServer().start()
        // The banner is set in the store before sign-in and launch, so the first load of the
        // category already carries it.
        server.store.categories.getValue("geography").apply {
            bannerUrl = server.store.imageUrl("img-seed")
            bannerTargetUrl = "https://sponsor.example/"
        }
        val network = signIn(server)
        val activity = launchMain()
        val details = activity.openCategory("Geography")
        val binding = details.binding as app.databinding2.CategoryDetailsBinding2
        // The level arrives asynchronously. "2" marks the details as loaded.
        idle(until = { binding.currentLevelView.text == "2" })
        // Level 2 with 120 points and 80 more points needed for level 3, followed by the
        // description and the three button labels.
        assertEquals(listOf("Geography", "6 questions", "Level", "2", "Points", "120", "Points to level 3", "80",
            "Countries, rivers, seas and mountains.", "Rankings", "Add a question", "Play"), texts(binding.root))
        assertEquals(20, binding.levelProgressIndicator.progress)
        // With a banner set the banner image is shown and the ad view is hidden.
        assertTrue(binding.sheetImageView.isShown)
        assertTrue(!binding.adView.isShown)
        binding.sheetImageView.performClick()
        idle()
        // Tapping the banner starts an intent whose data is the banner's target URL.
        assertEquals("https://sponsor.example/", shadowOf(activity).nextStartedActivity.dataString)

        // The button named noConnectionButton is the one that leads to the rankings.
        for ((button, screen) in listOf(binding.startGameButton to GameModeFragment::class,
            binding.noConnectionButton to RankingsFragment::class, binding.sendQuestionButton to AddQuestionFormFragment::class)) {
            button.performClick()
            idle(until = { screen.isInstance(activity.screen()) })
            assertTrue("${activity.screen()}", screen.isInstance(activity.screen()))
            // Every destination receives the same category key, "geography", as its categoryId
            // argument.
            assertEquals("geography", activity.screen()!!.requireArguments().getString("categoryId"))
            // Back returns to the details screen, so the next button press starts from the same
            // place.
            activity.onBackPressedDispatcher.onBackPressed()
            idle(until = { activity.screen() is CategoryDetailsFragment })
        }
        network.server.shutdown()
    }
}
