/*
 * Reacts to every MainState by passing its avatar URL and the bottom bar's profile menu item to
 * m_2.H with three icon handlers; a received Bitmap becomes a BitmapDrawable built with the
 * navigation view's resources.
 */
package co.braterix.presentation.main

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import app.main.MainState

import co.braterix.R

import com.ibm.icu.impl.m_2

import kotlinx.coroutines.flow.FlowCollector

class BottomNavAvatarCollector(private val activity: MainActivity) : FlowCollector<MainState> {
  override suspend fun emit(state: MainState) {
    val mainActivity = activity.bottomNav
    val url = state.avatarUrl
    val profileFragmentId = R.id.profileFragment
    val m = mainActivity.bottomNavigationView.menu.findItem(profileFragmentId)
    // Shadows the constructor property, so from here on activity means the one held by bottomNav.
    val activity = mainActivity.activity
    // Loads the avatar from the URL and shows it as the profile item's icon
    m_2.H(
      activity,
      url,
      { bitmap: Bitmap ->
        LoadedAvatarIcon(m)(BitmapDrawable(mainActivity.bottomNavigationView.resources, bitmap))
      },
      PlaceholderAvatarIcon(m, mainActivity),
      FallbackAvatarIcon(m, mainActivity)
    )
  }
}
