package co.braterix.presentation.main.game

import android.view.View
import android.widget.TextView
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.views
import co.braterix.presentation.main.game.question.QuestionFragment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** The texts that the window shows, in view order. */
fun MainActivity.texts(): List<String> =
    window.decorView.views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

/** Clicks the shown text's first clickable view (itself or a parent), as a tap on it would. */
fun MainActivity.tap(text: String, idleAfter: Boolean = true) {
    val view = window.decorView.views().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
    generateSequence<View>(view) { it.parent as? View }.first { it.isClickable }.performClick()
    if (idleAfter) idle()
}

/** Runs the main looper in short steps until [until] holds (three seconds at most): for states that last a moment. */
fun settle(until: () -> Boolean) {
    var step = 0
    while (!until() && step++ < 100) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
    }
}

/** Home -> the category's details -> Play: the game mode screen. */
fun MainActivity.openGameMode(category: String = "History") {
    tap(category)
    tap("Play")
}

/** Waits for the question screen with the question after [previous] and taps its correct answer (right = true) or a wrong one; returns the question. */
fun MainActivity.answer(server: StubServer, right: Boolean = true, previous: String? = null, idleAfter: Boolean = true): String {
    val questions = synchronized(server.store.lock) { server.store.categories.values.flatMap { it.questions } }
    idle(until = { screen() is QuestionFragment && previous !in texts() })
    val question = questions.first { it.text in texts() }
    tap(if (right) question.answers[0].second else question.answers[1].second, idleAfter)
    return question.text
}
