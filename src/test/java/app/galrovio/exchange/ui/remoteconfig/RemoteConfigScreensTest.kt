/*
 * Checks the two screens the splash can route to from Remote Config. The update screen opens the
 * store page for this package. The maintenance screen shows the model it receives and acts on its
 * link and quit buttons.
 */
package app.galrovio.exchange.ui.remoteconfig

import android.content.Intent
import android.widget.TextView
import app.galrovio.exchange.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigScreensTest {

    @Test
    fun updateOpensTheStorePage() {
        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.btnUpdate).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=app.galrovio.exchange", store.dataString)
    }

    @Test
    fun maintenanceShowsTheModelOpensItsLinkAndQuits() {
        val model = RemoteConfigModel(true, "Scheduled maintenance", "Back at noon", "https://status.example/")
        val intent = Intent(RuntimeEnvironment.getApplication(), UnderMaintenanceActivity::class.java)
            .putExtra("remoteAction", model)
        val activity = Robolectric.buildActivity(UnderMaintenanceActivity::class.java, intent).setup().get()
        assertEquals("Scheduled maintenance", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Back at noon", activity.findViewById<TextView>(R.id.description).text.toString())
        val link = activity.findViewById<TextView>(R.id.link)
        assertEquals("https://status.example/", link.text.toString())
        // The link text is also the target, so a click opens that same URL with ACTION_VIEW.
        link.performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://status.example/", browser.dataString)
        activity.findViewById<TextView>(R.id.btnQuit).performClick()
        assertTrue(activity.isFinishing)
    }
}
