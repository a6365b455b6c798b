package ads

import android.Manifest

/**
 * The external storage permissions that screens saving or picking images ask for below API 33.
 */
class InterstitialAdsCoordinator {
    val permissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
}
