/*
 * Destinations the splash screen can route to; only maintenance carries config data.
 */
package app.galrovio.exchange.ui.splash

import app.galrovio.exchange.ui.remoteconfig.RemoteConfigModel

sealed class UiEvent {
    object OnBoarding: UiEvent()
    object Main: UiEvent()
    object ForceUpdate: UiEvent()
    data class UnderMaintenance(val data: RemoteConfigModel): UiEvent()
}
