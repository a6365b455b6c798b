/*
 * Tests the vouchers screen against the StubServer's store, which each test edits directly. The
 * first test takes a contest out of the store so that accepting its terms fails with the generic
 * error. It then puts the contest back, accepts again, and expects the code to show, the
 * acceptance to be recorded and a tap to copy the code. The second test fills the store with
 * thirty vouchers and checks that the cards visible after scrolling to the end show the last codes
 * in order.
 */
package co.braterix.presentation.main.home.profile.vouchers

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import co.braterix.R
import app.databinding2.ProfileHeaderBinding
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.game.settle
import co.braterix.presentation.main.game.texts
import co.braterix.presentation.main.home.profile.ProfileOption
import co.braterix.presentation.main.home.profile.openProfileOption
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.scrollToEnd
import co.braterix.presentation.main.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.server.Voucher

@RunWith(RobolectricTestRunner::class)
class VouchersFragmentTest {

    /** The first voucher card of the list. */
    private fun MainActivity.card() = (screen() as VouchersFragment).binding.recyclerView.getChildAt(0)
        ?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ProfileHeaderBinding }

    @Test
    fun `accepting a contest's terms reveals the voucher code, which a tap copies, and a refused accept shows an error`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        activity.openProfileOption(ProfileOption.VOUCHERS)
        idle(until = { activity.card() != null })
        val card = activity.card()!!
        assertEquals("Geography Cup", card.badgeView.text.toString())
        assertEquals("Get the code", card.nameView.text.toString())

        val store = network.server.store
        // The contest is taken out under store.lock and kept so it can be put back unchanged.
        val contest = synchronized(store.lock) { store.contests.remove("contest-geography")!! }
        // Tapping the label of an unrevealed card asks for the terms in an alert dialog; its
        // positive button accepts them.
        card.nameView.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { activity.getString(R.string.unknown_error) in activity.texts() } // the stand-in no longer knows the contest: it refuses
        // The error must show while the card still reads its prompt, so a refused accept reveals
        // no code.
        assertTrue(activity.texts().toString(), activity.getString(R.string.unknown_error) in activity.texts())
        assertEquals("Get the code", activity.card()!!.nameView.text.toString())

        // With the contest back in the store, the same accept now succeeds.
        synchronized(store.lock) { store.contests[contest.id] = contest }
        activity.card()!!.nameView.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The label changes from the prompt to the voucher code once the accept is answered.
        idle(until = { activity.card()?.nameView?.text.toString() == "GEO-ANNA-2024" })
        val anna = network.server.store.users.values.first { it.email == "anna@example.com" }
        // The server must record exactly this one contest as accepted.
        assertEquals(setOf("contest-geography"), anna.acceptedContests)

        // Tapping a revealed code copies it into the primary clip.
        activity.card()!!.nameView.performClick()
        idle()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("GEO-ANNA-2024", clipboard.primaryClip!!.getItemAt(0).text.toString())
        network.server.shutdown()
    }

    @Test
    fun `cards scrolled into view show their own vouchers`() {
        val network = signIn(StubServer().start())
        // Marking the contest as accepted and replacing every voucher with thirty of the user's
        // own makes the list longer than one screen.
        with(network.server.store) {
            users.values.first { it.email == "anna@example.com" }.let { anna ->
                anna.acceptedContests += "contest-geography"
                vouchers.clear()
                // Codes run from CODE-1 to CODE-30 in insertion order.
                for (n in 1..30) vouchers += Voucher("v$n", anna.id, "contest-geography", "CODE-$n")
            }
        }
        val activity = launchMain()
        activity.openProfileOption(ProfileOption.VOUCHERS)
        idle(until = { activity.card() != null })
        val list = (activity.screen() as VouchersFragment).binding.recyclerView
        list.scrollToEnd()
        idle()
        network.server.shutdown()
        val codes = (0 until list.childCount).map { (DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as ProfileHeaderBinding).nameView.text.toString() }
        // The visible children must be the last codes in order. With 8 children visible, for
        // example, the range is 23..30, so CODE-23 to CODE-30 are expected, and a recycled card
        // still showing an old code would break the match.
        assertEquals((31 - codes.size..30).map { "CODE-$it" }, codes)
    }
}
