package app.galrovio.exchange.utils

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose page scrolls take setScrollDurationFactor times their usual duration.
 */
class ViewPagerCustomDuration(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private val scroller = ScrollerCustomDuration(context)

    init {
        // ViewPager keeps its Scroller private; smooth page changes run through it.
        ViewPager::class.java.getDeclaredField("mScroller").apply {
            isAccessible = true
            set(this@ViewPagerCustomDuration, scroller)
        }
    }

    fun setScrollDurationFactor(factor: Double) {
        scroller.scrollDurationFactor = factor
    }

    private class ScrollerCustomDuration(context: Context) : Scroller(context, DecelerateInterpolator()) {
        var scrollDurationFactor = 1.0

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, (duration * scrollDurationFactor).toInt())
        }
    }
}
