package app.profile.ui

import app.billing2.AppServiceAdapter
import app.categories.stats.CategoryStatsRepository
import app.di.DataProvider
import app.screenshot.ScreenshotSaver
import co.braterix.categories.domain.usecase.statistics.DownloadCategoriesStats
import co.braterix.user.domain.usecase.stats.DownloadUserStats
import ads.AdLoadListener

/**
 * Download and observe dependencies are held separately for each kind of data. Equality and copy()
 * cover all eight fields.
 */
data class ProfileUseCases(
    val createScreenShot: ScreenshotSaver,

    val downloadCategoriesStats: DownloadCategoriesStats,
    val downloadProfile: AppServiceAdapter,
    val downloadStats: DownloadUserStats,

    val getMyUserId: AdLoadListener,

    val observeCategoriesStats: CategoryStatsRepository,
    val observeStats: DataProvider,
    val observeProfile: AppServiceAdapter
)
