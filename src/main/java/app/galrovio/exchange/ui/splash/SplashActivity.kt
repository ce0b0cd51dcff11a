/*
 * Splash screen that settles the notification permission and then waits for a navigation event
 * from the view model, which it uses to open onboarding, the main screen, a maintenance screen or
 * a force-update screen. onCreate starts the remote configuration check first and the permission
 * check second. Events are collected only after the permission question is settled. Each event is
 * handled two seconds after it arrives, and handling it ends the splash.
 */
package app.galrovio.exchange.ui.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.galrovio.exchange.databinding.ActivitySplashBinding
import app.galrovio.exchange.ui.main.MainActivity
import app.galrovio.exchange.ui.onboarding.OnboardingActivity
import app.galrovio.exchange.ui.remoteconfig.ForceUpdateActivity
import app.galrovio.exchange.ui.remoteconfig.UnderMaintenanceActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {


    private val viewModel: SplashViewModel by viewModels()


    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the activity is created with the night mode that follows
        // the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Top and bottom padding are zeroed while the side padding is kept, so the content extends
        // under the system bars.
        binding.root.setPadding(
            binding.root.paddingLeft,
            0,
            binding.root.paddingRight,
            0
        )
        // The check begins before observeEvents runs, and its events are read only once collection
        // starts there.
        viewModel.checkRemoteConfiguration()
        checkNotificationPermission()
    }

    fun observeEvents() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, is cancelled on stop
            // and resumes on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { action ->
                    delay(2000)
                    handleUiEvent(action)
                }
            }
        }
    }

    /**
     * Each branch leads to exactly one observeEvents call: directly when already granted or not
     * requested, or through the launcher callback after a request.
     */
    fun checkNotificationPermission() {
        if (
            checkSelfPermission(
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            observeEvents()
            return
        }

        // Request the permission when a rationale applies or on Android 13+;
        // otherwise continue without it
        if (
            shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS) ||
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            launcher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        } else {
            observeEvents()
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts. The
     * callback ignores the result, so navigation goes on whether or not permission is granted.
     */
    val launcher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            observeEvents()
        }

    private fun handleUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.OnBoarding -> {
                startActivity(Intent(this@SplashActivity, OnboardingActivity::class.java))
                finish()
                return
            }

            is UiEvent.Main -> {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
                return
            }

            is UiEvent.UnderMaintenance -> {
                val intent = Intent(this@SplashActivity, UnderMaintenanceActivity::class.java)
                intent.putExtra("remoteAction", uiEvent.data)
                startActivity(intent)
                // finishAffinity clears every activity in this task's affinity, while the other
                // branches finish only the splash.
                finishAffinity()
                return
            }

            is UiEvent.ForceUpdate -> {
                val intent = Intent(this@SplashActivity, ForceUpdateActivity::class.java)
                intent.putExtra("remoteAction", "forceUpdate")
                startActivity(intent)
                finish()
                return
            }
        }
    }
}
