/*
 * Drives the onboarding screen with Robolectric clicks and main-looper time. It checks the order
 * of the slides, the bars beside the pager and the hand-off to the main screen. JUnit builds a new
 * test instance for each method, so the field initialisers give every test a freshly set-up
 * activity.
 */
package app.galrovio.exchange.ui.onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import app.galrovio.exchange.R
import app.galrovio.exchange.ui.main.MainActivity
import app.galrovio.exchange.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    private val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
    private val pager: ViewPager = activity.findViewById(R.id.viewPager)

    /**
     * Runs the view's click listener, then drains the main looper. Without the idle, any work the
     * listener posts would still be queued when the test reads the pager or the started intents.
     */
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Finishing shows in three places at once: the first-launch flag is cleared, the next started
     * intent names MainActivity, and the activity is finishing. nextStartedActivity takes the
     * intent off Robolectric's queue, so each one can be read only once.
     */
    private fun assertFinishedToMain() {
        assertFalse(Prefs(RuntimeEnvironment.getApplication()).isFirstLaunch)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cardsMoveThroughTheSlidesThenFinishToMain() {
        assertEquals(3, pager.adapter!!.count)
        click(R.id.llStart)
        assertEquals(1, pager.currentItem)
        click(R.id.llNext)
        assertEquals(2, pager.currentItem)
        assertFalse(activity.isFinishing)
        // On the last slide, at index 2, Next no longer pages but finishes.
        click(R.id.llNext)
        assertFinishedToMain()
    }

    @Test
    fun skipFinishesAtOnce() {
        click(R.id.tvSkip)
        assertEquals(0, pager.currentItem)
        assertFinishedToMain()
    }

    @Test
    fun startFinishesAtOnce() {
        click(R.id.tvStart)
        assertFinishedToMain()
    }

    @Test
    fun backGoesToThePreviousSlideAndTheBarsFollowThePage() {
        // The slides hold views with the id cl1 too: take the screen's own, beside the pager.
        val first = (pager.parent as ViewGroup).children.first { it.id == R.id.cl1 }
        val others = activity.findViewById<View>(R.id.cl2)
        assertEquals(View.VISIBLE, first.visibility)
        assertEquals(View.GONE, others.visibility)
        click(R.id.llStart)
        click(R.id.llNext)
        assertEquals(View.GONE, first.visibility)
        assertEquals(View.VISIBLE, others.visibility)
        click(R.id.llBack)
        assertEquals(1, pager.currentItem)
        click(R.id.llBack)
        assertEquals(0, pager.currentItem)
        assertEquals(View.VISIBLE, first.visibility)
        assertEquals(View.GONE, others.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun pagerAdvancesByItselfEveryThreeSeconds() {
        // The pager turns once every three seconds. At 2900 ms it is still on slide 0, and at 3100
        // ms it is on slide 1. Six more seconds pass slide 2 and wrap back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertEquals(0, pager.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, pager.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(0, pager.currentItem)
    }
}
