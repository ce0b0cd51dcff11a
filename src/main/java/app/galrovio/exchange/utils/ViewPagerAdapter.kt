/*
 * Feeds three onboarding pages to a ViewPager. instantiateItem inflates the page for its position,
 * adds it to the container and returns the view itself as the page key. That is why
 * isViewFromObject compares by identity and destroyItem removes the key as a view. destroyAdapter
 * sets the context to null, so any later instantiateItem throws on the non-null assertion.
 */
package app.galrovio.exchange.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.galrovio.exchange.databinding.Slide1Binding
import app.galrovio.exchange.databinding.Slide2Binding
import app.galrovio.exchange.databinding.Slide3Binding

/**
 * The three onboarding slides (slide_1..3) of OnboardingActivity's pager.
 */
class ViewPagerAdapter(private var context: Context?) : PagerAdapter() {

    override fun getCount(): Int = 3

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context!!)
        val view = when (position) {
            // Inflated unattached because the view is added to the container by hand below.
            0 -> Slide1Binding.inflate(inflater, container, false).root
            1 -> Slide2Binding.inflate(inflater, container, false).root
            else -> Slide3Binding.inflate(inflater, container, false).root
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the page view returned by instantiateItem, so the cast holds.
        container.removeView(`object` as View)
    }

    // Drops the activity context, so the adapter does not keep a finished activity alive.
    fun destroyAdapter() {
        context = null
    }
}
