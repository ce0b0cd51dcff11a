/*
 * Runs the splash end to end against Remote Config templates and checks the single screen it opens
 * and what it stores in Prefs. Each test writes a template holding the android_build_config
 * parameter and points the system property at it. It then routes, and the shared
 * FirebaseRemoteConfig instance reads that file when it fetches. The cases cover first and later
 * launches, forced update, maintenance, failed or malformed fetches, no config and a denied
 * permission.
 */
package app.galrovio.exchange.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.galrovio.exchange.GalroVioApp
import app.galrovio.exchange.R
import app.galrovio.exchange.ui.main.MainActivity
import app.galrovio.exchange.ui.onboarding.OnboardingActivity
import app.galrovio.exchange.ui.remoteconfig.ForceUpdateActivity
import app.galrovio.exchange.ui.remoteconfig.RemoteConfigModel
import app.galrovio.exchange.ui.remoteconfig.UnderMaintenanceActivity
import app.galrovio.exchange.utils.Prefs
import com.google.firebase.remoteconfig.TEMPLATE_PROPERTY
import dagger.hilt.internal.GeneratedComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Drops the template after each test, so a later test that sets none has no file to read.
     */
    @After
    fun clearTemplate() {
        System.clearProperty(TEMPLATE_PROPERTY)
    }

    /** Serves android_build_config with this JSON from the Remote Config template. */
    private fun remoteConfig(json: String) {
        val template = File.createTempFile("remote_config", ".json").apply { deleteOnExit() }
        // The JSON is quoted, so the parameter's value is the JSON text itself as one string,
        // which getString returns whole.
        template.writeText("{\"android_build_config\": ${org.json.JSONObject.quote(json)}}")
        System.setProperty(TEMPLATE_PROPERTY, template.path)
    }

    /** Starts the splash with the notification permission held and returns the screen it opens. */
    private fun route(): Intent {
        // With the permission already held, the splash has no request to make, unlike in the
        // denied-permission test.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Twice the splash delay, so that a second event would open a second screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4200))
        assertTrue(controller.get().isFinishing)
        // As Android does with a finished activity; its collector stops with it.
        controller.pause().stop().destroy()
        // The first intent is the routed screen. The second read must be empty, which proves
        // exactly one screen opened within 4200 ms.
        val screen = shadowOf(controller.get()).nextStartedActivity
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        return screen
    }

    @Test
    fun appStartsWithHiltTimberRemoteConfigAndShowsTheSplash() {
        assertTrue(app is GalroVioApp)
        assertTrue((app as GalroVioApp).generatedComponent() is GeneratedComponent)
        assertTrue(Timber.forest().any { it is Timber.DebugTree })
        assertNotNull(GalroVioApp.remoteConfig)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertNotNull(splash.findViewById(R.id.ivSplash))
    }

    @Test
    fun firstLaunchOpensOnboarding() {
        remoteConfig("""{"webViewUrl": "https://remote.example/", "buildVersion": 11}""")
        assertEquals(OnboardingActivity::class.java.name, route().component!!.className)
        assertEquals("https://remote.example/", Prefs(app).webViewUrl)
    }

    @Test
    fun laterLaunchOpensMainAndStoresTheDefaultUrl() {
        // Clearing the first-launch flag turns the route from onboarding to main.
        Prefs(app).isFirstLaunch = false
        remoteConfig("""{"buildVersion": 11}""")
        assertEquals(MainActivity::class.java.name, route().component!!.className)
        // A parsed config without webViewUrl stores this default. Compare
        // noConfigValueRoutesNormally, where nothing is stored.
        assertEquals("https://app.exchange.example/", Prefs(app).webViewUrl)
    }

    @Test
    fun forceUpdateOpensOnlyForANewerBuild() {
        // forceUpdate alone does not decide the route. With buildVersion 12 the update screen
        // opens, while 11 with the same flag routes as a first launch.
        remoteConfig("""{"forceUpdate": true, "buildVersion": 12}""")
        assertEquals(ForceUpdateActivity::class.java.name, route().component!!.className)
        remoteConfig("""{"forceUpdate": true, "buildVersion": 11}""")
        assertEquals(OnboardingActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun maintenanceOpensWithTheModel() {
        remoteConfig(
            """{"remoteUnderMaintenanceConfig": {"isEnabled": true, "title": "Down",
            "description": "Back soon", "link": "https://status.example/"}}"""
        )
        val intent = route()
        assertEquals(UnderMaintenanceActivity::class.java.name, intent.component!!.className)
        // The parsed maintenance object reaches the screen as the remoteAction extra, equal to a
        // model built from the same four values.
        assertEquals(
            RemoteConfigModel(true, "Down", "Back soon", "https://status.example/"),
            intent.getSerializableExtra("remoteAction")
        )
    }

    @Test
    fun failedFetchOrMalformedValueRoutesNormally() {
        // A path to no file makes readTemplate throw, so fetchAndActivate fails instead of
        // completing.
        System.setProperty(TEMPLATE_PROPERTY, "no_such_template.json")
        assertEquals(OnboardingActivity::class.java.name, route().component!!.className)
        // The closing brace is missing, so the fetch succeeds but the value cannot be parsed as
        // JSON.
        remoteConfig("""{"forceUpdate": true, "buildVersion": 12""")
        assertEquals(OnboardingActivity::class.java.name, route().component!!.className)
    }

    @Test
    fun noConfigValueRoutesNormally() {
        assertEquals(OnboardingActivity::class.java.name, route().component!!.className)
        // With no template there is no value at all, and the URL stays at its empty default.
        assertEquals("", Prefs(app).webViewUrl)
    }

    @Test
    fun deniedNotificationPermissionStillRoutes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Without a grant the splash asks for POST_NOTIFICATIONS alone. The denial is fed back by
        // hand because no user answers.
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        splash.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        // Skips started intents whose component is absent or in another package and stops at the
        // first from this app. first throws if the queue runs empty without one.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }
            .first { it.component?.packageName == app.packageName }
        assertEquals(OnboardingActivity::class.java.name, started.component!!.className)
    }
}
