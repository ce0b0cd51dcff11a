/*
 * Keeps app settings in one private SharedPreferences file: a first-launch flag, a night-mode flag
 * and a web URL. Each property reads the file on get and saves with apply on set, while clear
 * wipes the file synchronously.
 */
package app.galrovio.exchange.utils

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class Prefs @Inject constructor(@ApplicationContext context: Context) {

    companion object {
        private const val SHARED_PREF_NAME = "galrovio_prefs"
        private const val WEB_URL = "WEB_URL"
        private const val PREFS_FIRST_LAUNCH = "PREFS_FIRST_LAUNCH"
        private const val PREFS_NIGHT_MODE = "IS_NIGHT_MODE"

    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)


    /**
     * Defaults to true until false is written, so a fresh install counts as a first launch.
     */
    var isFirstLaunch: Boolean
        get() = sharedPreferences.getBoolean(PREFS_FIRST_LAUNCH, true)
        set(firstLaunch) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean(PREFS_FIRST_LAUNCH, firstLaunch)
            editor.apply()
        }

    var isNightMode: Boolean
        get() = sharedPreferences.getBoolean(PREFS_NIGHT_MODE, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(PREFS_NIGHT_MODE, value)
            editor.apply()
        }

    /**
     * Yields an empty string, not null, when no URL was saved.
     */
    var webViewUrl: String?
        get() = sharedPreferences.getString(WEB_URL, "")
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString(WEB_URL, value)
            editor.apply()
        }


    fun clear() {
        // Keep the night mode setting across a clear
        with(isNightMode) {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.clear()
            editor.commit()
            // this@with is the night-mode value captured before the commit, so after a clear the
            // file holds only that key.
            isNightMode = this@with
        }
    }


}
