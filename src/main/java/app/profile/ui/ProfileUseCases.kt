package app.profile.ui

import ads.AdLoadListener
import app.categories.stats.CategoryStatsRepository
import app.di.DataProvider
import app.screenshot.ScreenshotSaver
import co.braterix.categories.domain.usecase.statistics.DownloadCategoriesStats
import co.braterix.user.domain.usecase.profile.DownloadMyProfile
import co.braterix.user.domain.usecase.stats.DownloadUserStats
import co.braterix.user.domain.usecase.user.DownloadUser

/**
 * Download and observe dependencies are held separately for each kind of data. Equality and copy()
 * cover all eight fields. downloadProfile and observeProfile pair the own-profile use case with the
 * other-user one; observeProfile holds the own-profile source (DataProvider over UserPersistence)
 * and the users source (DataProvider over UserDao).
 */
data class ProfileUseCases(
    val createScreenShot: ScreenshotSaver,

    val downloadCategoriesStats: DownloadCategoriesStats,
    val downloadProfile: UseCasePair<DownloadMyProfile, DownloadUser>,
    val downloadStats: DownloadUserStats,

    val getMyUserId: AdLoadListener,

    val observeCategoriesStats: CategoryStatsRepository,
    val observeStats: DataProvider,
    val observeProfile: UseCasePair<DataProvider, DataProvider>
)
