/*
 * Checks that the Application class named in the manifest, as Robolectric creates it, has
 * registered the app's notification channel and turned on Crashlytics collection during start-up.
 */
package co.braterix.application

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BrateRixTest {

    @Test
    fun `the application from the manifest runs its start-up tasks`() {
        val app = RuntimeEnvironment.getApplication() as BrateRix
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // getNotificationChannel returns null for a channel that was never created.
        assertNotNull(manager.getNotificationChannel("braterix_channel"))
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled())
    }
}
