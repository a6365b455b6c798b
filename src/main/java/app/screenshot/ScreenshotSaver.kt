package app.screenshot

import android.content.Context
import android.graphics.Bitmap
import dispatchers.DispatcherProvider
import androidx.core.content.FileProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ScreenshotSaver(
    private val context: Context,
    private val dispatcher: DispatcherProvider,
) {

    // Writes the PNG right away; only the returned flow runs on the io dispatcher.
    fun saveScreenshot(bitmap: Bitmap): Flow<Any?> {
        // Files go under the app cache directory, which the system may clear.
        val directory = File(context.cacheDir.path + "/qh_temp/", "Screenshots")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        // Names have second resolution: a save at 14:05:09 ends in _140509.png, and two saves in
        // one second share a name.
        val file = File(
            directory,
            LocalDateTime.now()
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HHmmss"))
                .let { "qh_screenshot_%s.png".format(it) }
        )
        val stream = file.outputStream()
        // PNG is lossless, so the quality value of 100 is ignored.
        bitmap.compress(
            Bitmap.CompressFormat.PNG, 100,
            stream,
        )
        // The stream is closed before the flow is built, so the file is fully written when read.
        stream.flush()
        stream.close()
        // The file is shared through the app's FileProvider, so other apps can read it.
        return flowOf(file)
            .map<File, Any?> { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", it) }
            .flowOn(dispatcher.io)
    }
}
