package app.main

import android.app.Activity
import app.action.BaseCache
import app.controller.MainActivityControllerImpl
import deeplink.DeepLinkResolver

/**
 * Depots the dependencies used for navigation inside the main activity
 *
 * @param activity [Activity]
 * @property controller [MainActivityControllerImpl]
 * @property extract [DeepLinkResolver]
 */
class ActivityNavigator(
    activity: Activity,
    val controller: MainActivityControllerImpl,
    val extract: DeepLinkResolver
) : BaseCache(activity)
