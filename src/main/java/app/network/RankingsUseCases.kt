/*
 * Bundles the loaders, observers and screenshot saver the rankings screen works with into one
 * value.
 */
package app.network

import ads.AdLoadListener
import userdata.UserPersistenceFlow
import app.categories.data.CategoryQueries
import app.categories.stats.CategoryStatsRepository
import app.di.DataProvider
import app.screenshot.ScreenshotSaver
import co.braterix.categories.domain.usecase.statistics.DownloadCategoryStats
import co.braterix.user.domain.usecase.ranks.DownloadRanks

data class RankingsUseCases(
    val createScreenShot: ScreenshotSaver,
    val downloadRanks: DownloadRanks,
    val downloadStatistics: DownloadCategoryStats,
    val getMyUserId: AdLoadListener,
    val observeCategoryById: CategoryQueries,
    val observeRanks: DataProvider,
    val observeStatistics: CategoryStatsRepository,
    val observeMyAvatar: UserPersistenceFlow
)
