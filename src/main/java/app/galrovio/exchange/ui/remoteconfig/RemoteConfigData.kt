package app.galrovio.exchange.ui.remoteconfig

/**
 * The JSON value of the Remote Config key android_build_config, read by Gson.
 */
data class RemoteConfigData(
    val webViewUrl: String? = null,
    val forceUpdate: Boolean = false,
    val buildVersion: Int = 0,
    val remoteUnderMaintenanceConfig: RemoteConfigModel? = null
)
