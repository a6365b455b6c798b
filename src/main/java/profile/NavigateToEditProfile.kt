/*
 * Navigation event that carries one photo dialog option as payload.
 */
package profile

import app.action.NavigationEvent
import co.braterix.presentation.main.home.profile.edit.avatar.PhotoDialogOption

data class NavigateToEditProfile(
    val option: PhotoDialogOption
) : NavigationEvent
