package co.braterix.presentation.main

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.navigation.fragment.NavHostFragment
import co.braterix.R
import co.braterix.presentation.main.auth.login.options.LoginOptionsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun `with no account the launcher activity shows the login options`() {
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's content providers at process start; Robolectric on first use.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is LoginOptionsFragment)
    }
}
