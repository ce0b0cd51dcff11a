/*
 * Hosts one full-screen WebView that loads a configured URL and connects the page to Android for
 * file inputs, camera and microphone requests, pop-up windows and back navigation. onCreate
 * registers three activity-result launchers, configures the WebView with its two clients, and
 * loads the URL while a fading loader image is shown until the page finishes. A file input's
 * callback is held in uploadMessage and passes through a camera-permission check, a four-option
 * dialog, and then the camera, gallery or document launcher, whose result answers and clears it.
 * Page media requests are granted at once or held in pendingPermissionRequest until the shared
 * permission launcher reports back.
 */
package app.galrovio.exchange.ui.main

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.galrovio.exchange.BuildConfig
import app.galrovio.exchange.R
import app.galrovio.exchange.databinding.ActivityMainBinding
import app.galrovio.exchange.utils.Prefs
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; the WebView clients and
     * launchers created later all reuse these same views.
     */
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Filled by Hilt field injection during super.onCreate, so it may only be read after that
     * call, as onCreate does when picking the URL.
     */
    @Inject
    lateinit var prefs: Prefs

    /**
     * The page's pending file-input callback; at most one is held. Every path that ends a
     * selection answers it with URIs or null and then sets it to null, so a later result cannot
     * answer the same input twice.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Content URI of the temp file the camera writes into; set by openCamera and reset by the
     * camera result whether or not a photo was taken.
     */
    private var photoURI: Uri? = null
    /**
     * The three launchers are assigned in onCreate because the Activity Result API requires
     * registration before the activity is started.
     */
    private lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraResultLauncher: ActivityResultLauncher<Uri>
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    // WebView permission modları için
    private var pendingPermissionRequest: PermissionRequest? = null

    /**
     * Night mode is set before super.onCreate so the theme is resolved with it from the first
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Permission launcher - tüm çalışma tipleri için
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val allGranted = permissions.values.all { it }
            // This one callback serves two callers: a WebView media request parked in
            // pendingPermissionRequest and a file input waiting in uploadMessage. Both are handled
            // from the same result. An empty result map counts as all granted, because all() is
            // true on an empty collection.
            Timber.d("Permission result: $permissions, allGranted: $allGranted")

            // WebView permission modu için
            pendingPermissionRequest?.let { request ->
                if (allGranted) {
                    // Grants every resource the page asked for, although only one system
                    // permission was requested for it.
                    request.grant(request.resources)
                    Timber.d("WebView permission granted after system permission approval")
                } else {
                    request.deny()
                    Timber.d("WebView permission denied after system permission denial")
                }
                // Cleared so that a later permission result does not touch a request that has
                // already been answered.
                pendingPermissionRequest = null
            }

            // File chooser modu için
            if (allGranted) {
                Timber.d("All permissions granted")
                // A file input waiting on the camera permission gets its chooser now.
                uploadMessage?.let { showMediaStoreChooser() }
            } else {
                Timber.d("Permissions denied")
                // A denial ends any waiting file input with null. The dialog below is shown for
                // any denial, including one that came from a WebView media request.
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
                showPermissionDeniedDialog()
            }
        }

        // TakePicture writes into the URI passed to launch; on success that single URI is handed
        // to the page. For example, a cancelled capture gives success = false, so the input
        // receives null.
        cameraResultLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            if (success && photoURI != null) {
                Timber.d("Photo captured successfully: $photoURI")
                uploadMessage?.onReceiveValue(arrayOf(photoURI!!))
                uploadMessage = null
            } else {
                Timber.d("Photo capture failed or cancelled")
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }
            photoURI = null
        }

        // Pads the root by the system bar insets so the WebView is not drawn under the status or
        // navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Shared by the gallery and the document picker; both results go through
        // handleFileChooserResult.
        fileChooserLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleFileChooserResult(result)
            }

        // The loader keeps animating until Client.onPageFinished clears it and hides it.
        val fadeAnimation: Animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_out)
        binding.ivLoader.startAnimation(fadeAnimation)

        // A stored non-empty URL wins, a stored empty string falls back to BuildConfig.WEB_URL,
        // and a null stored value gives "". For example, webViewUrl = "" loads WEB_URL.
        val url = prefs.webViewUrl?.let { if (it.isNotEmpty()) it else BuildConfig.WEB_URL } ?: ""
        binding.webView.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            isClickable = true
            isFocusableInTouchMode = true
            isNestedScrollingEnabled = true
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

            settings.apply {
                allowContentAccess = true
                allowFileAccess = true
                domStorageEnabled = true
                javaScriptEnabled = true
                // Every load goes to the network and ignores cached responses.
                cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
                loadWithOverviewMode = true
                useWideViewPort = true
                // Needed for the chrome client's onCreateWindow to be called for window.open and
                // target=_blank links.
                setSupportMultipleWindows(true)
                layoutAlgorithm = android.webkit.WebSettings.LayoutAlgorithm.NORMAL

                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                // Lets page media start playing without a tap.
                mediaPlaybackRequiresUserGesture = false
            }

            // Client swaps the loader and the WebView at each page start and finish.
            webViewClient = Client()

            webChromeClient = object : WebChromeClient() {
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    // The throwaway WebView is handed back through the transport message. Its
                    // first navigation is redirected into the main WebView and the pop-up is then
                    // destroyed, so new windows open in place. If resultMsg is null, nothing is
                    // sent but true is still returned.
                    val transport = resultMsg?.obj as? WebView.WebViewTransport
                    val tempWebView = WebView(this@MainActivity)
                    tempWebView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView,
                            request: WebResourceRequest,
                        ): Boolean {
                            binding.webView.loadUrl(request.url.toString())
                            // The pop-up has handed its page over; release it once this call returns.
                            binding.webView.post { view.destroy() }
                            return true
                        }
                    }
                    transport?.webView = tempWebView
                    resultMsg?.sendToTarget()
                    return true
                }

                // WebView permission request - kamera ve mikrofon için
                override fun onPermissionRequest(request: PermissionRequest?) {
                    // Video is checked first, so a request naming both video and audio takes the
                    // camera branch, and only CAMERA is checked before all requested resources are
                    // granted.
                    Timber.d("WebView Permission request: ${request?.resources?.joinToString()}")

                    // Kamera izni isteniyorsa
                    if (request?.resources?.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) == true) {
                        if (checkCameraPermissions()) {
                            request.grant(request.resources)
                            Timber.d("Camera permissions granted to WebView")
                        } else {
                            // The request stays unanswered until the permission launcher's
                            // callback grants or denies it.
                            requestPermissionsForCamera(request)
                        }
                    }
                    // Ses izni isteniyorsa (mikrofon)
                    else if (request?.resources?.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE) == true) {
                        if (checkMicrophonePermissions()) {
                            request.grant(request.resources)
                            Timber.d("Microphone permissions granted to WebView")
                        } else {
                            requestPermissionsForMicrophone(request)
                        }
                    } else {
                        // Diğer izinler için default davranış
                        request?.grant(request.resources ?: arrayOf())
                        Timber.d("Default permissions granted to WebView")
                    }
                }

                // File chooser için
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Any earlier callback still pending is answered with null before the new one
                    // replaces it. Returning true tells the WebView that the app will answer
                    // filePathCallback itself.
                    Timber.d("onShowFileChooser called")

                    // Önceki callback'i temizle
                    if (uploadMessage != null) {
                        uploadMessage?.onReceiveValue(null)
                        uploadMessage = null
                    }

                    uploadMessage = filePathCallback

                    // MediaStore ile kamera erişimi kontrolü
                    checkCameraPermissionAndShowChooser() // Direkt kamera izni kontrolü

                    return true
                }
            }

            loadUrl(url)
        }
        binding.webView.visibility = View.INVISIBLE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { webViewBackHandler() }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = webViewBackHandler()
            })
        }
        setUpClick()
    }

    /**
     * CAMERA is asked for before the dialog even when the user will only pick a file; on grant the
     * permission callback shows the chooser, and on denial the input receives null.
     */
    private fun checkCameraPermissionAndShowChooser() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Timber.d("Camera permission not granted, requesting...")
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        } else {
            Timber.d("Camera permission already granted")
            showMediaStoreChooser()
        }
    }

    private fun showMediaStoreChooser() {
        Timber.d("showMediaStoreChooser called")

        // The array positions match the which values handled below, so reordering these labels
        // requires changing the when branches too.
        val options = arrayOf<CharSequence>(
            "Take Photo",
            "Choose from Gallery",
            "Choose Files",
            "Cancel"
        )

        AlertDialog.Builder(this)
            .setTitle("Select File")
            .setItems(options) { _, which ->
                when (which) {
                    0 -> openCamera()
                    1 -> openGallery()
                    2 -> openFilePicker()
                    3 -> {
                        uploadMessage?.onReceiveValue(null)
                        uploadMessage = null
                    }
                }
            }
            .setCancelable(true)
            .setOnCancelListener {
                // Back or a tap outside the dialog ends the input with null, the same as choosing
                // Cancel.
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }
            .show()
    }

    private fun openFilePicker() {
        Timber.d("Opening file picker")
        try {
            // GET_CONTENT intent'ini kullanarak dosya seçiciyi açar
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*" // Tüm dosya türlerini seçmek için
            intent.addCategory(Intent.CATEGORY_OPENABLE)

            // Sadece tercih edilen belge türlerini göstermek için:
            val mimeTypes = arrayOf(
                "application/pdf",
                "application/msword", // .doc
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
                "application/vnd.ms-excel", // .xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xlsx
                "text/plain",
                "image/*"
            )
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

            fileChooserLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e("No file picker app found: ${e.message}")
            // With no app able to handle GET_CONTENT, the input is ended with null.
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        }
    }

    private fun openCamera() {
        Timber.d("Opening camera directly")

        val photoFile = createImageFile()
        if (photoFile != null) {
            // The authority is the package name plus ".file_provider"; getUriForFile throws if no
            // provider with that authority covers temp_images under filesDir.
            photoURI = FileProvider.getUriForFile(
                this,
                "${packageName}.file_provider",
                photoFile
            )

            cameraResultLauncher.launch(photoURI!!)

            Timber.d("Camera launched with URI: $photoURI")
        } else {
            // If no temp file could be created, the camera is not launched and the input receives
            // null.
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
            Timber.e("Failed to create image file for camera")
        }
    }

    private fun openGallery() {
        Timber.d("Opening gallery")
        // ACTION_PICK on the external images collection, limited to images; the result goes to
        // handleFileChooserResult.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        fileChooserLauncher.launch(intent)
    }

    // WebView permission methods for camera access
    private fun checkCameraPermissions(): Boolean {
        // Used both to decide WebView camera requests and to gate the script that runs after each
        // page load.
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkMicrophonePermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissionsForCamera(request: PermissionRequest) {
        // The result callback runs later, after this method returns, so storing the request after
        // launch still comes before it is read. A request already pending is replaced by this one.
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        // Store request to handle after permission result
        pendingPermissionRequest = request
    }

    private fun requestPermissionsForMicrophone(request: PermissionRequest) {
        permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
        // Store request to handle after permission result
        pendingPermissionRequest = request
    }

    private fun injectCameraAccessScript() {
        // Asks for video and audio in two separate getUserMedia calls and stops every track at
        // once, so the only effects are the log lines and the onPermissionRequest calls they
        // cause.
        val script = """
            javascript:(function() {
                console.log('Camera access check with MediaStore approach...');
                
                if (navigator.mediaDevices) {
                    navigator.mediaDevices.getUserMedia({video: true})
                        .then(stream => {
                            console.log('Camera access success');
                            stream.getTracks().forEach(track => track.stop());
                        })
                        .catch(e => console.log('Camera access error:', e.message));
                    
                    navigator.mediaDevices.getUserMedia({audio: true})
                        .then(stream => {
                            console.log('Microphone access success');
                            stream.getTracks().forEach(track => track.stop());
                        })
                        .catch(e => console.log('Microphone access error:', e.message));
                }
            })();
        """.trimIndent()

        binding.webView.evaluateJavascript(script, null)
    }

    private fun webViewBackHandler() {
        // Walks back through the WebView history; with none left, the activity finishes.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else finish()
    }

    private fun setUpClick() {
        // Adds a back callback owned by this activity's lifecycle; the most recently added enabled
        // callback handles the press.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = webViewBackHandler()
        })
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. After a file-input denial,
     * uploadMessage is already null here, so Cancel does nothing more.
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(this)
            .setTitle("Permissions Required")
            .setMessage("This app needs camera, microphone, and storage permissions to work properly. Please grant these permissions in app settings.")
            .setPositiveButton("Settings") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { _, _ ->
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }
            .setCancelable(false)
            .show()
    }

    private fun createImageFile(): File? {
        // createTempFile adds digits to the prefix, so two calls within the same second still get
        // distinct files.
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir = File(filesDir, "temp_images")
        // If the directory cannot be created, createTempFile throws IOException and the method
        // returns null.
        if (!storageDir.exists()) storageDir.mkdirs()
        return try {
            File.createTempFile(imageFileName, ".jpg", storageDir)
        } catch (ex: java.io.IOException) {
            Timber.e("Error creating image file: ${ex.message}")
            null
        }
    }

    private fun showFileChooser() {
        Timber.d("showFileChooser called")

        // Kamera + Galeri için seçim dialogu
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"

        // Kamera için de bir intent oluştur
        val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
        val photoFile = createImageFile()
        if (photoFile != null) {
            photoURI = FileProvider.getUriForFile(
                this,
                "${packageName}.file_provider",
                photoFile
            )
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            Timber.d("Camera intent created with URI: $photoURI")
        }

        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, intent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Select File")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))

        // File chooser'ı başlat
        try {
            fileChooserLauncher.launch(chooserIntent)
            Timber.d("File chooser launched successfully")
        } catch (e: Exception) {
            uploadMessage = null
            Timber.e("Error opening file chooser: ${e.message}")
        }
    }

    private fun handleFileChooserResult(result: ActivityResult) {
        // Returns early when no input is waiting, so a late or repeated result cannot answer a
        // callback that is already done.
        if (uploadMessage == null) return

        val resultCode = result.resultCode
        val data = result.data

        when (resultCode) {
            Activity.RESULT_OK -> {
                // A URI returned by the picker wins. Otherwise photoURI is used, but only when its
                // path names an existing file; in any other case the page receives null.
                val results = when {
                    data?.data != null -> {
                        arrayOf(data.data!!)
                    }

                    photoURI != null -> {
                        val file = photoURI?.path?.let { File(it) }
                        if (file?.exists() == true) {
                            arrayOf(photoURI!!)
                        } else {
                            null
                        }
                    }

                    else -> {
                        null
                    }
                }

                // photoURI is cleared only on RESULT_OK; the cancelled and other branches answer
                // null and leave it as it is.
                uploadMessage?.onReceiveValue(results)
                uploadMessage = null
                photoURI = null
            }

            Activity.RESULT_CANCELED -> {
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }

            else -> {
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }
        }
    }

    /**
     * Hides the WebView behind the loader while a page loads and shows it when the load finishes.
     */
    inner class Client : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            with(binding) {
                ivLoader.clearAnimation()
                ivLoader.visibility = View.GONE
                webView.visibility = View.VISIBLE
            }
            // Only where the app holds both, so that no page load asks the user for them.
            if (checkCameraPermissions() && checkMicrophonePermissions()) injectCameraAccessScript()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Runs at each navigation start, including redirects into the main view from pop-up
            // windows, so the loader shows again for each load.
            super.onPageStarted(view, url, favicon)
            with(binding) {
                webView.visibility = View.GONE
                ivLoader.visibility = View.VISIBLE
            }
        }

        /**
         * Returning false lets the WebView load every navigation itself instead of handing it to
         * another app.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean = false
    }
}
