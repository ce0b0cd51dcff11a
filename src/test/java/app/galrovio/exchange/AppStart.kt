package app.galrovio.exchange

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start of the app under Robolectric, its host here: does the launcher's part. It starts the
 * package's launch intent, answers the notification permission request (granted), lets the main
 * looper run past the splash delay (2 s), starts each activity the app asks for in turn, and prints each
 * screen reached. Run it with the README's start command; surefire does not run it by default.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val controller = Robolectric.buildActivity(type, intent).setup()
            val activity = controller.get()
            shadowOf(activity).lastRequestedPermission?.let { request ->
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(
                    request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
                )
                println("${type.simpleName} asked for ${request.requestedPermissions.joinToString()}: granted")
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
            println("Screen: ${type.name}")
            texts(activity.window.decorView).forEach { println("  $it") }
            // The next screen of this app; the permission dialog's intent is the host's own.
            intent = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.packageName == app.packageName }
            // A finished screen is destroyed; one that another covers is stopped.
            if (activity.isFinishing) controller.pause().stop().destroy() else controller.pause().stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is WebView -> listOf("WebView: ${shadowOf(view).lastLoadedUrl}")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
