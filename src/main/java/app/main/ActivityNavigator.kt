package app.main

import android.app.Activity
import androidx.navigation.NavController
import deeplink.DeepLinkResolver
import javax.inject.Provider

/**
 * Depots the dependencies used for navigation inside the main activity
 *
 * @property store the main activity, which hosts the navigation
 * @property controller the provider of the activity's [NavController]
 * @property extract [DeepLinkResolver]
 */
class ActivityNavigator(
    val store: Activity,
    val controller: Provider<NavController>,
    val extract: DeepLinkResolver
)
