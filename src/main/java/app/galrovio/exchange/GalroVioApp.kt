/*
 * Sets up process-wide state when the application starts: it stores the application context,
 * plants a debug logging tree and applies Remote Config settings. The companion then reads and
 * writes the night-mode flag through Prefs built on that stored context.
 */
package app.galrovio.exchange

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver

import app.galrovio.exchange.utils.Prefs

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

import dagger.hilt.android.HiltAndroidApp

import timber.log.Timber

@HiltAndroidApp
class GalroVioApp : Hilt_GalroVioApp(), DefaultLifecycleObserver {
    override fun onCreate() {
        super<Hilt_GalroVioApp>.onCreate()

        // Store application context
        appContext = this

        // Initialize Timber for logging
        Timber.plant(Timber.DebugTree()) // Logs to Logcat

        // Initialize Firebase
        remoteConfig = Firebase.remoteConfig // Initialize Firebase Remote Config

        // Configure remote config settings
        val configSettings = remoteConfigSettings {
            // Zero means a fetch is never held back by the age of the last fetched result.
            minimumFetchIntervalInSeconds = 0 // No minimum interval between fetches
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws.
         */
        lateinit var remoteConfig: FirebaseRemoteConfig

        var appContext: Context? = null

        /**
         * Both night-mode helpers dereference appContext with !!, so they throw if called before
         * onCreate has stored it.
         */
        fun isNightMode(): Boolean {
            return Prefs(appContext!!).isNightMode
        }

        fun setNightMode(isNight: Boolean) {
            Prefs(appContext!!).isNightMode = isNight
        }
    }
}
