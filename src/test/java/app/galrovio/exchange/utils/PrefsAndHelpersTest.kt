/*
 * Checks Prefs and the small helpers. Night mode set through GalroVioApp lands in Prefs, and clear
 * resets every value except night mode. The hostname, error and insets helpers behave as their
 * callers need.
 */
package app.galrovio.exchange.utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.galrovio.exchange.GalroVioApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsAndHelpersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appStoresAndReadsNightModeThroughPrefs() {
        // Night mode is off before anything sets it.
        assertFalse(GalroVioApp.isNightMode())
        GalroVioApp.setNightMode(true)
        assertTrue(GalroVioApp.isNightMode())
        assertTrue(Prefs(app).isNightMode)
    }

    @Test
    fun clearKeepsNightModeAndDropsTheRest() {
        val prefs = Prefs(app)
        assertTrue(prefs.isFirstLaunch)
        prefs.isFirstLaunch = false
        prefs.webViewUrl = "https://stored.example/"
        prefs.isNightMode = true
        // After clear, the first-launch flag and the URL read back as their defaults, true and the
        // empty string, while night mode survives.
        prefs.clear()
        assertTrue(prefs.isNightMode)
        assertTrue(prefs.isFirstLaunch)
        assertEquals("", prefs.webViewUrl)
    }

    @Test
    fun extractHostnameGivesTheHostOrNull() {
        assertEquals("app.exchange.example", "https://app.exchange.example/path?q=1".extractHostname())
        // Text that yields no host gives null, not an empty string.
        assertNull("not a url".extractHostname())
    }

    @Test
    fun withTryRunsTheBlockAndReportsErrors() {
        var ran = false
        var errors = 0
        withTry({ ran = true }, { errors++ })
        assertTrue(ran)
        assertEquals(0, errors)
        // A thrown exception goes to the second block, once for each failure, and does not escape
        // withTry.
        withTry({ throw IllegalStateException("boom") }, { errors++ })
        assertEquals(1, errors)
    }

    @Test
    fun doOnApplyWindowInsetsHandsTheInsetsToItsAction() {
        val view = View(app)
        var received: WindowInsetsCompat? = null
        view.doOnApplyWindowInsets { received = it }
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()
        // Dispatching to the view directly, with no window, still reaches the action. The action
        // sees the system-bar insets unchanged, 24 at the top and 48 at the bottom.
        ViewCompat.dispatchApplyWindowInsets(view, insets)
        assertEquals(Insets.of(0, 24, 0, 48), received!!.getInsets(WindowInsetsCompat.Type.systemBars()))
    }
}
