/*
 * Shows a maintenance notice built from the RemoteConfigModel in the intent extra "remoteAction".
 * The link text opens in a browser, and the quit button calls finishAffinity, which finishes this
 * activity and those below it in the task that share its affinity.
 */
package app.galrovio.exchange.ui.remoteconfig

import android.os.Bundle
import app.galrovio.exchange.databinding.ActivityUnderMaintenanceBinding
import app.galrovio.exchange.utils.openInBrowser
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnderMaintenanceActivity : Hilt_UnderMaintenanceActivity() {

    private val binding by lazy {
        ActivityUnderMaintenanceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // SplashActivity passes the maintenance block of the Remote Config data.
        val model = intent.getSerializableExtra("remoteAction") as? RemoteConfigModel
        // A missing extra, or one of another type, makes model null, so all three views get null
        // text and show empty.
        binding.title.text = model?.title
        binding.description.text = model?.description
        binding.link.text = model?.link
        // With no model or no link, tapping the link does nothing.
        binding.link.setOnClickListener {
            model?.link?.let { openInBrowser(it) }
        }
        binding.btnQuit.setOnClickListener {
            finishAffinity()
        }
    }
}
