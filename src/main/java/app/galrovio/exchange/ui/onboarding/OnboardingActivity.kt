/*
 * Runs the first-launch walkthrough. A ViewPager shows slides from ViewPagerAdapter and moves on
 * by itself every three seconds as well as on button taps. Each page change swaps the header
 * layouts, with cl1 shown only on the first page and cl2 on every later one. Skipping, starting,
 * or tapping forward on the last slide marks the first launch done through OnboardingViewModel,
 * opens MainActivity and calls finishAffinity. onDestroy releases the adapter.
 */
package app.galrovio.exchange.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager

import app.galrovio.exchange.databinding.ActivityOnboardingBinding
import app.galrovio.exchange.ui.main.MainActivity
import app.galrovio.exchange.utils.ViewPagerAdapter

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    // View binding
    private val binding: ActivityOnboardingBinding by lazy {
        // Inflated on first access, which is the setContentView call in onCreate.
        ActivityOnboardingBinding.inflate(layoutInflater)
    }

    // Adapter for the view pager
    private var pagerAdapter: ViewPagerAdapter? = null

    // ViewModel
    private val viewModel: OnboardingViewModel by viewModels()

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Dark mode / Light mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // The night mode is set before super.onCreate, so the activity is created with the
        // system-following theme.
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(binding.root)

        // Apply window Insets
        binding.root.setPadding(
            binding.root.paddingLeft,
            0,
            binding.root.paddingRight,
            0
        )
        // Top and bottom padding are zeroed first, then this listener sets all four sides to the
        // system bar insets so edge-to-edge content stays clear of the bars; returning insets
        // passes them on to children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Set up the view pager
        pagerAdapter = ViewPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        binding.viewPager.setScrollDurationFactor(2.0)

        // To auto scroll the view pager
        binding.viewPager.autoScroll(3000L)

        // Show the first or second layout depending on the page
        if (binding.viewPager.currentItem == 0) {
            binding.cl1.visibility = View.VISIBLE
            binding.cl2.visibility = View.GONE
        } else {
            binding.cl1.visibility = View.GONE
            binding.cl2.visibility = View.VISIBLE
        }


        // On click of skip button
        binding.tvSkip.setOnClickListener {
            // finishAffinity closes this activity and any below it with the same affinity, so Back
            // from MainActivity cannot return here.
            viewModel.setFirstLaunchCompleted()
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        }

        // on click of start button
        binding.tvStart.setOnClickListener {
            viewModel.setFirstLaunchCompleted()
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        }

        // On click of start layout: next slide, or finish on the last one
        binding.llStart.setOnClickListener {

            val currentItem = binding.viewPager.currentItem
            val totalPages = binding.viewPager.adapter?.count ?: 0

            // With 3 pages, taps on pages 0 and 1 advance and a tap on page 2 finishes onboarding;
            // with no adapter the count is 0, so the test fails and the tap also finishes.
            if (currentItem < totalPages - 1) {
                // Move to the next slide
                binding.viewPager.setCurrentItem(currentItem + 1, true)
            } else {
                // On the last slide, navigate to MainActivity
                viewModel.setFirstLaunchCompleted()
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            }

        }

        binding.llNext.setOnClickListener {
            // Next reuses llStart's handler, so both buttons advance and finish in the same way.
            binding.llStart.performClick() // Simulate click on llStart
        }

        // On click of back button
        binding.llBack.setOnClickListener {
            // On page 0 the target is -1, which ViewPager clamps to the first page.
            binding.viewPager.setCurrentItem(
                binding.viewPager.currentItem - 1
            )
        }

        // On page change listener
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Show the first or second layout depending on the page
                if (binding.viewPager.currentItem == 0) {
                    binding.cl1.visibility = View.VISIBLE
                    binding.cl2.visibility = View.GONE
                } else {
                    binding.cl1.visibility = View.GONE
                    binding.cl2.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The lazy binding already exists from onCreate, so using it here after super.onDestroy
        // does not inflate again.
        pagerAdapter?.destroyAdapter() // Clean up adapter resources
        pagerAdapter = null
        pageChangeListener = null
        binding.viewPager.adapter = null
    }

    // Extension function for ViewPager to enable auto-scrolling.
    fun ViewPager.autoScroll(interval: Long) {
        val handler = Handler(Looper.getMainLooper())
        // Holds the next page to show; each call of autoScroll gets its own handler, counter and
        // runnable.
        var currentPage = 0

        val runnable = object : Runnable {
            override fun run() {
                val adapterCount = adapter?.count ?: 0

                // With 3 pages and currentPage 2, page 2 is shown and the counter becomes 3, so
                // the next tick shows 3 % 3 = 0 and the cycle returns to the first slide.
                setCurrentItem(currentPage++ % adapterCount, true)
                // Reposts itself, so it repeats every interval until the callback is removed.
                handler.postDelayed(this, interval)
            }
        }

        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the counter one past the selected page, so after a manual swipe the cycle
                // continues from that page.
                currentPage = position + 1
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The first step runs on the next pass of the main loop, not after a delay.
        handler.post(runnable)

        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                // Removing the callback on detach ends the repeating posts once the pager leaves
                // the window.
                handler.removeCallbacks(runnable)
            }
        })
    }
}
