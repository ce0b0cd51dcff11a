package app.galrovio.exchange.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.net.MalformedURLException
import java.net.URL
import timber.log.Timber

/**
 * Bad syntax or an unknown protocol throws; a URL with no host yields an empty string, not null.
 */
internal fun String.extractHostname(): String? {
    val hostname: String?
    try {
        val netUrl = URL(this)
        hostname = netUrl.host
    } catch (e: MalformedURLException) {
        // This should not happen if provided with a valid URL.
        // If an error does occur, log it and return a null hostname
        Log.w("extractHostname", "Invalid URL: $this", e)
        return null
    }
    return hostname
}

internal fun Context.openPlayStore() {
    openInBrowser("market://details?id=${packageName}")
}

internal fun Context.openInBrowser(url: String) {
    val i = Intent(Intent.ACTION_VIEW)
    i.data = Uri.parse(url)
    // Throws ActivityNotFoundException if no app handles the URI, such as the market scheme
    // without a store app.
    startActivity(i)
}


fun View.doOnApplyWindowInsets(action: (insets: WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        // Call action with insets
        action(insets)
        // Returned unconsumed so child views still receive them.
        insets
    }
}

inline fun withTry(block: () -> Unit, onError: () -> Unit = {}) {
    try {
        block.invoke()
    } catch (t: Exception) {
        onError()
        Timber.e(t)
    }
}
