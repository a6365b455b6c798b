package co.braterix.presentation.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.braterix.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The view and all its descendants. */
fun View.views(): Sequence<View> = sequence {
    yield(this@views)
    if (this@views is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).views())
}

/** The shown view whose text is [text], or null. */
fun View.withText(text: String): View? = views().firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

/** The shown view described as [description] (image buttons). */
fun View.described(description: String): View = views().first { it.contentDescription == description && it.isShown }

/** The list row that holds this view. */
fun View.row(): View = generateSequence(this) { it.parent as? View }.first { it.parent is RecyclerView }

/** Scrolls the list to its end in steps with a frame between them, so rows leave and are rebound as under a finger. */
fun RecyclerView.scrollToEnd() = repeat(60) {
    scrollBy(0, 300)
    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
}

/** The current screen's view. */
fun MainActivity.screenView(): View = screen()!!.requireView()

fun MainActivity.openTab(id: Int) {
    findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
    idle()
}

fun MainActivity.back() {
    onBackPressedDispatcher.onBackPressed()
    idle()
}

/** The dialog that the nav host shows over the screen. */
fun MainActivity.dialog(): androidx.fragment.app.DialogFragment? =
    screen()!!.parentFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull()
