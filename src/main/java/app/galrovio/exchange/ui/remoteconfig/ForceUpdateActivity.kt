/*
 * Shows the force-update screen. Its button calls openPlayStore; nothing here finishes the
 * activity, so the screen stays in place.
 */
package app.galrovio.exchange.ui.remoteconfig

import android.os.Bundle
import app.galrovio.exchange.databinding.ActivityForceUpdateBinding
import app.galrovio.exchange.utils.openPlayStore
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForceUpdateActivity : Hilt_ForceUpdateActivity() {

    /**
     * Lazy, so the layout is inflated on first use in onCreate, after the activity has its
     * layoutInflater.
     */
    private val binding by lazy {
        ActivityForceUpdateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.btnUpdate.setOnClickListener {
            openPlayStore()
        }
    }
}
