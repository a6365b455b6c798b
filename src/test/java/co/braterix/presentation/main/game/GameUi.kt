package co.braterix.presentation.main.game

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.game.question.QuestionFragment
import stubs.server.StubServer

private fun View.tree(): Sequence<View> =
    sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).tree() } } ?: emptySequence())

/** The texts that the window shows, in view order. */
fun MainActivity.texts(): List<String> =
    window.decorView.tree().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

/** Clicks the shown text's first clickable view (itself or a parent), as a tap on it would. */
fun MainActivity.tap(text: String) {
    val view = window.decorView.tree().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
    generateSequence<View>(view) { it.parent as? View }.first { it.isClickable }.performClick()
    idle()
}

/** Home -> the category's details -> Play: the game mode screen. */
fun MainActivity.openGameMode(category: String = "History") {
    tap(category)
    tap("Play")
}

/** Waits for the question screen with the question after [previous] and taps its correct answer (right = true) or a wrong one; returns the question. */
fun MainActivity.answer(server: StubServer, right: Boolean = true, previous: String? = null): String {
    val questions = synchronized(server.store.lock) { server.store.categories.values.flatMap { it.questions } }
    idle(until = { screen() is QuestionFragment && previous !in texts() })
    val question = questions.first { it.text in texts() }
    tap(if (right) question.answers[0].second else question.answers[1].second)
    return question.text
}
