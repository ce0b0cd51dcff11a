package app.galrovio.exchange.ui.onboarding

import androidx.lifecycle.ViewModel

import app.galrovio.exchange.GalroVioApp
import app.galrovio.exchange.utils.Prefs

class OnboardingViewModel : ViewModel() {

    // Prefs for first launch handling
    val prefs = Prefs(GalroVioApp.appContext!!)

    // Save onboarding (First launch)
    fun setFirstLaunchCompleted() {
        // Called from every exit path in OnboardingActivity so onboarding is recorded as done.
        prefs.isFirstLaunch = false
    }
}
