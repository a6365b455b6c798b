/*
 * Holds a friends fragment and its options menu, which stays null until assigned.
 */
package app.friends

import android.view.Menu
import co.braterix.presentation.main.home.friends.FriendsFragment

class FriendsMenuHolder(
    val fragment: FriendsFragment,
) {
    var menu: Menu? = null
}
