package debugging

/**
 * The ad settings of the debug tools, handed to the start-up task that applies the tools config to
 * the ad SDK.
 */
class AdSettingsProvider
