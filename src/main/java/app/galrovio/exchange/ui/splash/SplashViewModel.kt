/*
 * Decides where the splash screen leads by fetching remote config, saving the web view URL to
 * Prefs and emitting one UiEvent for the screen to act on. checkRemoteConfiguration is the entry
 * point. Fetch errors, empty or unparsable JSON and thrown exceptions all fall back to navigate,
 * which picks onboarding or main from prefs.isFirstLaunch.
 */
@file:JvmName("SplashViewModelKt")

package app.galrovio.exchange.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.galrovio.exchange.BuildConfig
import app.galrovio.exchange.GalroVioApp
import app.galrovio.exchange.ui.remoteconfig.RemoteConfigData
import app.galrovio.exchange.utils.Prefs
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Remote config key whose value is parsed as JSON into RemoteConfigData.
 */
const val REMOTE_CONFIG_DATA = "android_build_config"

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val prefs: Prefs
) : ViewModel() {

    /**
     * An unbuffered Channel makes send suspend until the screen collects, and receiveAsFlow hands
     * each event to a single collector.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    suspend fun sendEvent(event: UiEvent) {
        _uiEvent.send(event)
    }

    fun navigate() {
        viewModelScope.launch {
            if (prefs.isFirstLaunch) {
                sendEvent(UiEvent.OnBoarding)
            } else {
                sendEvent(UiEvent.Main)
            }
        }
    }


    fun checkRemoteConfiguration() {
        val gson = Gson()
        try {

            // The success listener runs only when the fetch succeeds; on a failure the app
            // routes normally.
            GalroVioApp.remoteConfig.fetchAndActivate().addOnSuccessListener {
                val stringJson = GalroVioApp.remoteConfig.getString(REMOTE_CONFIG_DATA)
                if (!stringJson.isNullOrEmpty()) {
                    val remoteConfiguration: RemoteConfigData = try {
                        gson.fromJson(stringJson, RemoteConfigData::class.java)
                    } catch (e: Exception) {
                        Timber.tag("SplashViewModel").d("Remote Config Error: ${e.localizedMessage}")
                        // A parse failure skips the URL and update checks entirely and routes as
                        // usual.
                        return@addOnSuccessListener navigate()
                    }
                    //store web view url in prefs
                    val webUrl = remoteConfiguration.webViewUrl
                    // An empty or missing URL falls back to the build-time WEB_URL, so prefs gets
                    // a value on this path.
                    if(!webUrl.isNullOrEmpty()){
                        prefs.webViewUrl = webUrl
                    }
                    else {
                        prefs.webViewUrl = BuildConfig.WEB_URL
                    }
                    //force update
                    val forceUpdate = remoteConfiguration.forceUpdate
                    val underMaintenance = remoteConfiguration.remoteUnderMaintenanceConfig?.isEnabled
                    val buildVersion = remoteConfiguration.buildVersion
                    val underMaintenanceData = remoteConfiguration.remoteUnderMaintenanceConfig

                    // Force update takes priority over maintenance and needs both a newer remote
                    // build and the flag. With buildVersion 12, VERSION_CODE 10 and forceUpdate
                    // true, ForceUpdate is sent. If forceUpdate is false, maintenance is checked
                    // next.
                    if (buildVersion > BuildConfig.VERSION_CODE && forceUpdate) {
                        viewModelScope.launch {
                            sendEvent(UiEvent.ForceUpdate)
                        }
                    } else if (underMaintenance == true) {
                        viewModelScope.launch {
                            underMaintenanceData?.let { sendEvent(UiEvent.UnderMaintenance(it)) }
                        }
                    } else {
                        navigate()
                    }
                } else {
                    navigate()
                }
            }.addOnFailureListener { e ->
                Timber.tag("SplashViewModel").d("Remote Config Error: ${e.localizedMessage}")
                navigate()
            }
        } catch (e: Exception) {
            Timber.tag("SplashViewModel").d("Remote Config Error: ${e.localizedMessage}")
            navigate()
        }


    }
}
