@file:JvmName("SplashViewModelKt")

package app.galrovio.exchange.ui.splash

/**
 * Remote Config key whose value is JSON parsed into RemoteConfigData.
 */
const val REMOTE_CONFIG_DATA = "android_build_config"
