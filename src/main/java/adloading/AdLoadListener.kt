package adloading

/**
 * Told about interstitial ad loading. InterstitialAdHelper takes one but calls none of its members
 * yet.
 */
interface AdLoadListener
