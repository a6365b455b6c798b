/*
 * Two levels of tests for the add-question form. The first builds form states directly through
 * AddQuestionDependencies and checks when sending is allowed. The second drives the real form: it
 * fills the fields, ticks the consent box, picks a picture through a GET_CONTENT request and
 * passes it through UCrop's activity built by Robolectric. Then it sends and checks what the
 * server stored. Streams registered on the shadow content resolver provide the picked image and
 * receive the cropped one, so that data flows from picker to cropper to upload.
 */
package co.braterix.presentation.main.home.categories.details.question

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.databinding2.AddQuestionFormBinding2
import app.databinding2.CategoryDetailsBinding2
import co.braterix.presentation.main.home.categories.details.openCategory
import co.braterix.presentation.main.home.categories.texts
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import addquestion.AddQuestionDependencies
import addquestion.Params
import addquestion.QuestionAndAnswerState
import addquestion.QuestionImageState
import addquestion.QuestionRegulationsState
import category.item.CategoryLabelMapper
import co.braterix.categories.domain.model.Category
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class AddQuestionFormTest {

    /**
     * texts must hold at least five values: question, correct answer and three wrong ones, or
     * indexing throws. accepted is the consent tick and uploading marks an upload in progress. The
     * category is fixed to science.
     */
    private fun state(accepted: Boolean, uploading: Boolean = false, vararg texts: String) = AddQuestionDependencies(CategoryLabelMapper)
        .create(Params(Category("science", "Science", "#43A047", "", "", null, 3, "", 6, "", ""),
            QuestionImageState(null, null, false, ""), QuestionAndAnswerState(texts[0], texts[1], texts[2], texts[3], texts[4]),
            QuestionRegulationsState("", accepted), uploading))

    @Test
    fun `sending needs every field filled, the terms accepted and no upload running`() {
        val filled = arrayOf("Q?", "A", "B", "C", "D")
        // Each line changes one input against the fully valid case: all set means enabled, and no
        // consent or a running upload means disabled.
        assertTrue(state(true, false, *filled).addQuestionButtonEnabled)
        assertFalse(state(false, false, *filled).addQuestionButtonEnabled)
        assertFalse(state(true, true, *filled).addQuestionButtonEnabled)
        // A field holding only a space counts as unfilled.
        assertFalse(state(true, false, "Q?", "A", " ", "C", "D").addQuestionButtonEnabled)
    }

    @Test
    fun `a question with a cropped photo is sent once every field is filled and the terms are ticked`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        (activity.openCategory("Science").binding as CategoryDetailsBinding2).sendQuestionButton.performClick()
        idle(until = { activity.screen() is AddQuestionFormFragment })
        val form = (activity.screen() as AddQuestionFormFragment).binding as AddQuestionFormBinding2
        val fields = listOf(form.questionContentInput, form.correctAnswerInput, form.incorrectAnswerFirstInput,
            form.incorrectAnswerSecondInput, form.incorrectAnswerThirdInput)
        // The last wrong answer is left empty, so the button must stay disabled even after the
        // consent tick.
        listOf("Which planet is red?", "Mars", "Venus", "Jupiter", "").zip(fields).forEach { (text, field) -> field.setText(text) }
        form.consentCheckBox.performClick()
        idle()
        assertFalse(form.addQuestionButton.isEnabled)
        // Filling the last answer is the only missing field, so the button turns enabled.
        fields.last().setText("Saturn")
        form.imageOriginInput.setText("My own photo")
        idle()
        assertTrue(form.addQuestionButton.isEnabled)

        // The gallery (GetContent) and the system's image store are the host's part.
        val resolver = activity.contentResolver
        val picked = Uri.parse("content://gallery.example/picture")
        // A 40 by 20 PNG is encoded in memory and served as the picked content URI below.
        val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(resolver).registerInputStream(picked, ByteArrayInputStream(picture.toByteArray()))
        form.addPhotoButton.performClick()
        idle()
        // The photo button launches a GET_CONTENT request. receiveResult answers it with the
        // picked URI as if the user chose it.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        // The picked image then leads to the crop activity. UCrop.getOutput reads the destination
        // URI carried in that intent.
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        val cropped = ByteArrayOutputStream()
        // Writes to the crop destination land in cropped, so the cropper's output can be read
        // back.
        shadowOf(resolver).registerOutputStream(UCrop.getOutput(crop), cropped)
        // The crop activity is built and created by Robolectric, and its result code and intent
        // are handed back to the form as the crop result.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).create().get()
        // A supplier hands out a fresh stream on every read of the destination, so each read sees
        // the bytes the cropper wrote.
        shadowOf(resolver).registerInputStreamSupplier(UCrop.getOutput(crop)) { ByteArrayInputStream(cropped.toByteArray()) }
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle()
        assertTrue(form.imageView.isShown)

        form.addQuestionButton.performClick()
        // Sending reaches the server asynchronously, so the test waits for the first submission.
        idle(until = { network.server.store.submittedQuestions.isNotEmpty() })
        val store = network.server.store
        // single() also checks that exactly one question was submitted, and the author is the
        // signed-in user's id.
        val (author, question) = store.submittedQuestions.single()
        assertEquals(store.users.values.first { it.name == "Anna" }.id, author)
        assertEquals(mapOf("category_id" to "science", "text" to "Which planet is red?", "correct_answer" to "Mars",
            "incorrect_answer1" to "Venus", "incorrect_answer2" to "Jupiter", "incorrect_answer3" to "Saturn",
            "photo_source" to "My own photo", "photo_id" to question["photo_id"]), question)
        val uploaded = store.images.getValue(question["photo_id"] as String).bytes
        // The uploaded image is 20 by 20 while the source was 40 by 20, so the cropped image was
        // sent, not the original.
        BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size).let { assertEquals(20 to 20, it.width to it.height) }
        assertTrue("Thank you! Your question was sent for review." in texts(activity.window.decorView))
        // After a successful send the form resets: every text field empties and the image is
        // hidden.
        assertEquals(listOf("", "", "", "", ""), fields.map { it.text.toString() })
        assertFalse(form.imageView.isShown)
        network.server.shutdown()
    }
}
