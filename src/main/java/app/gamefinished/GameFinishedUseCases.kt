package app.gamefinished

import app.screenshot.ScreenshotSaver
import app.billing2.AppServiceAdapter
import app.di.DataProvider
import co.braterix.summary.domain.usecase.GetGameSummary
import ads.AdLoadListener

/**
 * As a data class, equality, hashCode and copy() cover all six fields.
 */
data class GameFinishedUseCases(
    val createScreenShotBitmap: ScreenshotSaver,

    val getGameSummary: GetGameSummary,

    val getMyUser: AppServiceAdapter,

    val isAppRated: AdLoadListener,
    val observeProfile: DataProvider,
    val setAppRated: AdLoadListener,
)
