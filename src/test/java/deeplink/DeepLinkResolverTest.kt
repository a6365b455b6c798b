/*
 * Feeds view intents to DeepLinkResolver and compares the links it builds as strings. The last
 * path segment picks the target and the segment before it fills the argument, while earlier
 * segments are ignored. The home type and a missing link both fall back to the notifications link,
 * and an unrecognized type makes buildDeepLink throw.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeepLinkResolverTest {
    private val resolver = DeepLinkResolver(ResourceProvider(RuntimeEnvironment.getApplication()))

    /**
     * A null link builds an intent with no data, which is how the no-link case is made.
     */
    private fun resolve(link: String?) =
        resolver.buildDeepLink(Intent(Intent.ACTION_VIEW, link?.let(Uri::parse))).toString()

    @Test
    fun `the last segment is the type and the one before it the argument`() {
        assertEquals("exampleapp://app.example/game/g42/init", resolve("exampleapp://app.example/g42/challenge"))
        // The leading x segment is dropped; only the last two segments count.
        assertEquals("exampleapp://app.example/game/g7/summary", resolve("exampleapp://app.example/x/g7/game_summary"))
        assertEquals("exampleapp://app.example/user/u3", resolve("exampleapp://app.example/u3/invitation_accepted"))
        assertEquals("exampleapp://app.example/invitations", resolve("exampleapp://app.example/invitations"))
    }

    @Test
    fun `other types and no link go to the notifications`() {
        assertEquals("exampleapp://app.example/notifications", resolve("exampleapp://app.example/home"))
        assertEquals("exampleapp://app.example/notifications", resolve(null))
    }

    @Test(expected = IllegalArgumentException::class)
    fun `an unknown type is refused`() {
        // rematch is not a known type, so the resolver throws instead of falling back to
        // notifications.
        resolve("exampleapp://app.example/g1/rematch")
    }
}
