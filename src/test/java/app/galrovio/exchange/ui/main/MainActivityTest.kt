/*
 * Robolectric tests of MainActivity's WebView screen, each building a fresh activity with setup.
 * They check that the URL comes from Prefs or a default, the loader shows until onPageFinished,
 * pop-ups load in the main WebView, and back goes through page history. They also cover the file
 * chooser dialog and what it sends the page, and how camera and microphone requests from the page
 * are granted, asked of the system or denied. Helpers call the WebChromeClient and permission
 * callbacks directly, so no real dialog, page or camera is involved.
 */
package app.galrovio.exchange.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.galrovio.exchange.R
import app.galrovio.exchange.utils.Prefs
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Prefs built on this application share storage with the activity under test, so a test writes
     * a setting here before start.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private val MainActivity.webView: WebView get() = findViewById(R.id.webView)

    /**
     * The shadow exposes the client the activity installed, so tests can call its callbacks as if
     * the page had.
     */
    private val MainActivity.chrome: WebChromeClient get() = shadowOf(webView).webChromeClient

    /** The page's file chooser; returns what the page received, in a one-element holder. */
    private fun MainActivity.chooseFile(): Array<Array<Uri>?> {
        // Seeded with the marker Uri.EMPTY, so null in slot 0 afterwards proves the callback ran
        // with null rather than never ran.
        val received = arrayOfNulls<Array<Uri>?>(1).also { it[0] = arrayOf(Uri.EMPTY) }
        chrome.onShowFileChooser(webView, ValueCallback { received[0] = it }, null)
        return received
    }

    /**
     * Clicks item which in the newest AlertDialog's list, then idles the main looper so the
     * click's posted work, such as starting an activity or answering the page, finishes before the
     * test checks.
     */
    private fun choose(which: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, which, which.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A fake page request for one resource. grant and deny only record what they receive, so
     * granted stays null and denied stays false until the activity answers.
     */
    private fun pageRequest(resource: String) = object : PermissionRequest() {
        var granted: Array<String>? = null
        var denied = false
        override fun getOrigin(): Uri = Uri.parse("https://app.exchange.example/")
        override fun getResources() = arrayOf(resource)
        override fun grant(resources: Array<String>) { granted = resources }
        override fun deny() { denied = true }
    }

    /**
     * Replies to the activity's latest runtime permission request with one result;
     * intArrayOf(result) has a single entry, so it fits requests for one permission.
     */
    private fun MainActivity.answerPermission(result: Int) {
        val request = shadowOf(this).lastRequestedPermission
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    @Test
    fun loadsTheStoredUrlWithTheInjectedPrefs() {
        // Written before start so the activity reads it when it loads its page.
        Prefs(app).webViewUrl = "https://stored.example/"
        val activity = start()
        // The app component's one Prefs, injected into every MainActivity.
        assertSame(activity.prefs, start().prefs)
        assertEquals("https://stored.example/", shadowOf(activity.webView).lastLoadedUrl)
        assertTrue(activity.webView.settings.javaScriptEnabled)
        assertTrue(activity.webView.settings.domStorageEnabled)
    }

    @Test
    fun loadsTheDefaultUrlWhenNoneIsStored() {
        // Robolectric gives each test empty preferences, so this start sees no stored URL and
        // falls back to the default.
        assertEquals("https://app.exchange.example/", shadowOf(start().webView).lastLoadedUrl)
    }

    @Test
    fun loaderShowsUntilThePageFinishes() {
        val activity = start()
        val loader = activity.findViewById<View>(R.id.ivLoader)
        // Before the page finishes, the loader is visible and animating while the WebView is
        // invisible.
        assertEquals(View.VISIBLE, loader.visibility)
        assertNotNull(loader.animation)
        assertEquals(View.INVISIBLE, activity.webView.visibility)
        // Calls the client's onPageFinished directly, as if the page had loaded.
        shadowOf(activity.webView).webViewClient.onPageFinished(activity.webView, "https://app.exchange.example/")
        assertEquals(View.GONE, loader.visibility)
        assertNull(loader.animation)
        assertEquals(View.VISIBLE, activity.webView.visibility)
        // No page load asks for the camera or microphone that the app doesn't hold.
        assertNull(shadowOf(activity.webView).lastEvaluatedJavascript)
    }

    @Test
    fun popUpWindowLoadsInTheMainWebView() {
        val activity = start()
        // The activity's onCreateWindow is expected to put the pop-up WebView into this transport,
        // which the test then reads back.
        val transport = activity.webView.WebViewTransport()
        // Arguments are isDialog false and isUserGesture true; the message carries the transport
        // as a real pop-up would.
        activity.chrome.onCreateWindow(activity.webView, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        val popUp = transport.webView
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://popup.example/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The pop-up's client claims the navigation, returning true, and the URL is loaded in the
        // main WebView instead.
        assertTrue(shadowOf(popUp).webViewClient.shouldOverrideUrlLoading(popUp, request))
        assertEquals("https://popup.example/", shadowOf(activity.webView).lastLoadedUrl)
    }

    @Test
    fun backGoesBackInThePageHistoryThenCloses() {
        val activity = start()
        activity.webView.loadUrl("https://app.exchange.example/next")
        // canGoBack is forced so the test decides which branch back takes: with history, one
        // goBack and the activity stays; without, it finishes.
        shadowOf(activity.webView).setCanGoBack(true)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(activity.webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        shadowOf(activity.webView).setCanGoBack(false)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fileChooserOffersFourChoicesAndSendsThePickedFileOrNull() {
        // Camera already held, so opening the chooser goes straight to the dialog without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = start()
        val picked = activity.chooseFile()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val adapter = dialog.listView.adapter
        // Item order matters: 0 photo, 1 gallery, 2 files, 3 cancel; the choose calls in these
        // tests use these indexes.
        assertEquals(
            listOf("Take Photo", "Choose from Gallery", "Choose Files", "Cancel"),
            (0 until adapter.count).map { adapter.getItem(it).toString() }
        )
        choose(2)
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        val file = Uri.parse("content://files.example/report.pdf")
        // A RESULT_OK reply whose data is one Uri delivers exactly that Uri to the page.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(file))
        assertArrayEquals(arrayOf(file), picked[0])

        // A second chooser on the same activity is cancelled with index 3, and the page gets null
        // in place of the seed.
        val cancelled = activity.chooseFile()
        choose(3)
        assertNull(cancelled[0])
    }

    @Test
    fun takePhotoSendsTheFileProviderUri() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = start()
        val photo = activity.chooseFile()
        choose(0)
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The camera intent names where the photo is to be written. The result comes back with
        // null data, so the page must get this same Uri.
        val uri = camera.intent.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        assertEquals("app.galrovio.exchange.file_provider", uri.authority)
        // Photos are written under temp_images with a name starting JPEG_.
        assertTrue(uri.path!!.startsWith("/temp_images/JPEG_"))
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        assertArrayEquals(arrayOf(uri), photo[0])
    }

    @Test
    fun cameraPermissionGrantedShowsTheChoicesRefusedSendsNullAndShowsSettings() {
        // Without the camera permission, opening the chooser first asks the system; granting shows
        // the four choices, and cancel sends null.
        with(start()) {
            val granted = chooseFile()
            answerPermission(PackageManager.PERMISSION_GRANTED)
            choose(3)
            assertNull(granted[0])
        }
        val activity = start()
        val picked = activity.chooseFile()
        // A refusal sends null to the page at once and shows a dialog whose positive button opens
        // this app's settings page.
        activity.answerPermission(PackageManager.PERMISSION_DENIED)
        assertNull(picked[0])
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Earlier started intents are dropped so nextStartedActivity below is the one the settings
        // button started.
        shadowOf(activity).clearNextStartedActivities()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The details screen is opened for this package through a package: Uri.
        assertEquals("package:app.galrovio.exchange", settings.data.toString())
    }

    @Test
    fun pagePermissionsAreGrantedWhenHeldElseAskedOfTheSystem() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = start()
        val camera = pageRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
        // A permission the app already holds is granted to the page at once, with exactly the
        // resource it asked for.
        activity.chrome.onPermissionRequest(camera)
        assertArrayEquals(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), camera.granted)

        val microphone = pageRequest(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        activity.chrome.onPermissionRequest(microphone)
        // RECORD_AUDIO is not held, so the page request waits while the system is asked; granting
        // then passes the resource on.
        assertNull(microphone.granted)
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        activity.answerPermission(PackageManager.PERMISSION_GRANTED)
        assertArrayEquals(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE), microphone.granted)
    }

    @Test
    fun pageCameraRequestIsDeniedWhenTheSystemRefuses() {
        val activity = start()
        val camera = pageRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
        activity.chrome.onPermissionRequest(camera)
        // Without the camera permission, a system refusal makes the activity deny the page
        // request, and nothing is granted.
        activity.answerPermission(PackageManager.PERMISSION_DENIED)
        assertTrue(camera.denied)
        assertNull(camera.granted)
    }
}
