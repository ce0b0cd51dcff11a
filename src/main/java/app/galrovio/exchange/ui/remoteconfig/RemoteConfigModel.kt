package app.galrovio.exchange.ui.remoteconfig

import java.io.Serializable

/**
 * The maintenance block of the Remote Config data. SplashActivity hands it to
 * UnderMaintenanceActivity as the intent extra "remoteAction", so it is Serializable.
 */
data class RemoteConfigModel(
    val isEnabled: Boolean? = null,
    val title: String? = null,
    val description: String? = null,
    val link: String? = null
) : Serializable
