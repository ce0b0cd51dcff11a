/*
 * Stand-in for Firebase Remote Config, which no registry here serves: the members the app calls,
 * written from their callers. The server's part is a local template, a JSON object of parameter
 * keys to values, whose path the system property "firebase.remoteconfig.template" names; with no
 * template there are no parameters. A fetch reads the template, and activate makes what was
 * fetched the active values that getString reads.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import org.json.JSONObject
import java.io.File

const val TEMPLATE_PROPERTY = "firebase.remoteconfig.template"

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        // As the real service: twelve hours unless the app sets another interval.
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance

class FirebaseRemoteConfig private constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var fetched: Map<String, String>? = null
    private var lastFetchMillis = 0L
    private var active: Map<String, String> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Fetches unless the last fetch is younger than the minimum interval, then activates. */
    fun fetchAndActivate(): Task<Boolean> {
        val source = TaskCompletionSource<Boolean>()
        try {
            val now = System.currentTimeMillis()
            if (fetched == null || now - lastFetchMillis >= settings.minimumFetchIntervalInSeconds * 1000) {
                fetched = readTemplate()
                lastFetchMillis = now
            }
            val values = fetched!!
            val changed = values != active
            active = values
            source.setResult(changed)
        } catch (e: Exception) {
            source.setException(e)
        }
        return source.task
    }

    /** The active value of the key, or "" when it has none. */
    fun getString(key: String): String = active[key] ?: ""

    private fun readTemplate(): Map<String, String> {
        val path = System.getProperty(TEMPLATE_PROPERTY) ?: return emptyMap()
        val json = JSONObject(File(path).readText())
        return json.keys().asSequence().associateWith { json.get(it).toString() }
    }

    companion object {
        /** One instance for the process, as Firebase keeps one for the default app. */
        val instance = FirebaseRemoteConfig()
    }
}
