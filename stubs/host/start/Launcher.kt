// Stand-in for the Android host's launcher (the start command, see README): starts the server
// stand-in, points the Debug URLs setting at it, lets Robolectric create the application and launch
// the manifest's launcher activity, then prints what the screen shows and draws it into a PNG.
package start

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.braterix.debug.domain.usecase.SaveDebugUrls
import co.braterix.debug.persistence.DebugPersistence
import debug.DebugPrefsStore.debugPrefs
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer
import urls.ServerUrls
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Android creates the manifest's content providers when the process starts; Robolectric creates them
 * only on first use.
 */
fun startManifestProviders(app: Application) {
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun start() {
        val server = StubServer().start()
        val app = RuntimeEnvironment.getApplication()
        startManifestProviders(app)
        runBlocking { SaveDebugUrls(DebugPersistence(app.debugPrefs))(ServerUrls(server.apiUrl, server.websocketUrl)) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
        // Two seconds of the main looper's clock (the splash screen, animations) and of real time
        // (network threads).
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }
        println("Server stand-in: ${server.apiUrl} ${server.websocketUrl}")
        println("Screen of ${activity.javaClass.name}:")
        val window = activity.window.decorView
        print(window, 0)
        val png = File("target/screen.png")
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window drawn into ${png.absolutePath}")
        server.shutdown()
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect())) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
