package app.navigation

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator
import ads.AdsProvider
import deeplink.ResourceProvider

/**
 * Keeps the ads provider and resources beside the FragmentNavigator built from fragment.
 */
class NotificationsPagerAdapter(
    fragment: Fragment,
    val controller: AdsProvider,
    val resources: ResourceProvider
) : FragmentNavigator(fragment)
