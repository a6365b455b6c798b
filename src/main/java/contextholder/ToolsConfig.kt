package contextholder

/**
 * The tools configuration (crash reporting, ads, debug settings) handed to view models, the
 * socket starter and the ad helpers. None of them reads a member of it yet.
 */
class ToolsConfig
