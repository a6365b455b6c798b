/*
 * Tests the profile editor's avatar flow. A content provider registered under the MediaStore
 * authority gives the pick and the camera capture real URIs to write and read. A gallery pick and
 * a camera shot each go through the photo dialog, then answer, which hands back the host result
 * and runs a uCrop activity, and the view model's avatar source is checked. A renamed save is then
 * verified in the server's store, on the profile header and in the main activity's state. Native
 * graphics mode makes Bitmap encode and decode produce real pixels.
 */
package co.braterix.presentation.main.home.profile.edit

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.profile.item.ProfileHeaderItem
import co.braterix.presentation.main.back
import co.braterix.presentation.main.home.profile.ProfileFragment
import app.databinding2.EditProfileFragmentBinding
import app.databinding2.PhotoDialogBinding
import co.braterix.R
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.home.profile.ProfileOption
import co.braterix.presentation.main.home.profile.edit.avatar.PhotoDialogFragment
import co.braterix.presentation.main.home.profile.dialogBinding
import co.braterix.presentation.main.home.profile.openProfileOption
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** The system's MediaStore as the host gives it: image rows whose files are kept in memory. */
class HostMediaStore : ContentProvider() {
    /**
     * Maps each row URI to its bytes. A row starts empty and is replaced only when a stream
     * written to it is closed.
     */
    private val files = hashMapOf<Uri, ByteArray>()
    override fun onCreate() = true
    /**
     * Row ids count up from the map size, so the first insert gives id 1 and the second id 2. Both
     * suppliers are registered on the shadow resolver, so opening either stream on that URI
     * reaches this map.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, files.size + 1L).also { row ->
        files[row] = ByteArray(0)
        val resolver = shadowOf(context!!.contentResolver)
        // Bytes are stored only on close, so a writer must close its stream, as use does, before
        // the row can be read.
        resolver.registerOutputStreamSupplier(row) { object : ByteArrayOutputStream() { override fun close() { files[row] = toByteArray() } } }
        // getValue throws for a row that was never inserted. Each open gets a fresh stream over
        // the latest bytes.
        resolver.registerInputStreamSupplier(row) { ByteArrayInputStream(files.getValue(row)) }
    }
    /**
     * Every query returns one row holding only a display name built from the last path segment,
     * whatever the projection or selection. For row 1 that name is image1.jpg.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DISPLAY_NAME)).apply { addRow(arrayOf("image${uri.lastPathSegment}.jpg")) }
    override fun getType(uri: Uri) = "image/jpeg"
    /**
     * Nothing is ever updated or deleted; both report zero rows.
     */
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileFragmentTest {

    private val MainActivity.editBinding get() = (screen() as EditProfileFragment).binding as EditProfileFragmentBinding

    /** Answers the activity that the app started for a result as the host would, then runs uCrop's stand-in. */
    private fun MainActivity.answer(picture: (Intent) -> Intent) {
        // The first pending for-result start is the pick or capture request. Answering it with
        // RESULT_OK makes the app start the crop, which is read as the next pending start.
        val request = shadowOf(this).nextStartedActivityForResult.intent
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, picture(request))
        idle()
        val crop = shadowOf(this).nextStartedActivityForResult.intent
        // The crop activity is run through its setup lifecycle. Whatever result code and intent it
        // holds afterwards are passed back to the app as the crop result.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        shadowOf(this).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle()
    }

    /**
     * Writes a 60 by 40 red PNG to the URI. use closes the stream, which is the step that commits
     * the bytes in HostMediaStore.
     */
    private fun writePicture(uri: Uri) = RuntimeEnvironment.getApplication().contentResolver.openOutputStream(uri)!!.use {
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /**
     * Tapping the avatar opens the photo dialog; the lambda chooses which of its buttons to press.
     */
    private fun MainActivity.openPhotoOption(button: (PhotoDialogBinding) -> View) {
        editBinding.avatarView.performClick()
        idle()
        button(dialogBinding<PhotoDialogFragment, PhotoDialogBinding>()).performClick()
        idle()
    }

    @Test
    fun `a gallery or camera photo is cropped square, and with a new name saves to the server and shows on the profile`() {
        // Registered before sign-in and launch, so every MediaStore URI in the test resolves to
        // HostMediaStore.
        Robolectric.setupContentProvider(HostMediaStore::class.java, MediaStore.AUTHORITY)
        val network = signIn(StubServer().start())
        val activity = launchMain()
        activity.openProfileOption(ProfileOption.EDIT_PROFILE)
        val binding = activity.editBinding
        // The form fills asynchronously, so editing waits until the current nickname shows.
        idle(until = { binding.nickInput.text.toString() == "Anna" })
        val resolver = activity.contentResolver

        activity.openPhotoOption { it.galleryButton }
        // The gallery answer points at a freshly inserted row that already holds the picture.
        val picked = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!.also(::writePicture)
        activity.answer { Intent().setData(picked) }
        val cropped = binding.viewModel!!.state.value.avatarSource as Uri
        // A square crop of the 60 by 40 picture can be at most 40 high, and the decoded crop is
        // exactly 40 high.
        assertEquals(40, BitmapFactory.decodeStream(resolver.openInputStream(cropped)).height)

        activity.openPhotoOption { it.cameraButton }
        // For the camera, the picture goes to the URI the app put in EXTRA_OUTPUT, and the
        // returned intent carries no data.
        activity.answer { request -> writePicture(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!); Intent() }
        // The second crop must produce a different source than the gallery crop.
        assertNotEquals(cropped, binding.viewModel!!.state.value.avatarSource)
        binding.nickInput.setText("Anka")
        // Triggering the done menu item saves both the new name and the current avatar.
        binding.toolbar.menu.performIdentifierAction(R.id.actionDone, 0)
        val anna = network.server.store.users.values.first { it.email == "anna@example.com" }
        // Waits on the server's user record rather than the UI: the save counts as done once the
        // stored name changes.
        idle(until = { anna.name == "Anka" })
        val image = network.server.store.images.getValue(anna.avatarId!!).bytes
        val uploaded = BitmapFactory.decodeByteArray(image, 0, image.size)
        // The uploaded image must be square at 40 by 40, the size of the crop.
        assertEquals(40 to 40, uploaded.width to uploaded.height)

        activity.back()
        // After going back, the profile header must show the new name and the server's URL for the
        // new avatar id.
        val header = ((activity.screen() as ProfileFragment).viewModel.state.value.profileHeaderItem.single() as ProfileHeaderItem).model
        val url = network.server.store.imageUrl(anna.avatarId!!)
        assertEquals("Anka" to url, header.username to header.avatarUrl)
        // The main activity's own state must also hold that avatar URL.
        assertEquals(url, activity.viewModel.state.value.avatarUrl)
        network.server.shutdown()
    }
}
