/*
 * Hosts a web page that runs an in-app process inside a WebView and bridges it to native
 * navigation. The view model emits the page URL, which is loaded here. Page scripts then call
 * androidProcessCallback with JSON, which is parsed with Gson on the main thread and passed to the
 * view model. The view model's redirect, close, error and progress LiveData are observed back in
 * this fragment and turned into router calls. CustomWebChromeClient handles uploads, popup windows
 * and media permissions, keeping the pending upload callback and photo URI in fragment fields
 * until onActivityResult or getFiles answers them. CustomWebViewClient sends tg, tel and mailto
 * links to other apps and reports finished pages, and the WebView and its popups follow the
 * fragment's pause, resume and view destruction.
 */
package com.meldalor.process.web.ui.view

import android.Manifest
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData

import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.getClipboardManager
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.getStatusBarHeight
import com.solrerix.ui.core.common.ext.getUriCompat
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.pickFile
import com.solrerix.ui.core.common.ext.resolveFiles
import com.solrerix.ui.core.common.ext.startActivityIfExists
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.utils.subscribeInScope
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import com.meldalor.photo.api.data.PhotoCapturePayload
import com.meldalor.process.web.R
import com.meldalor.process.web.ui.data.ProcessHeaderChange
import com.meldalor.process.web.ui.data.ProcessOnPasswordReceived
import com.meldalor.process.web.ui.data.ProcessRedirect
import com.meldalor.process.web.ui.data.ProcessState
import com.meldalor.process.web.ui.data.ProcessWebPayload
import com.meldalor.process.web.ui.event.ProcessCloseEvent
import com.meldalor.process.web.ui.event.ProcessRedirectEvent
import com.meldalor.process.web.ui.viewmodel.ProcessWebViewModel
import com.meldalor.process.web.ui.vo.ErrorWithRedirect
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.io.File
import java.util.UUID

import javax.inject.Inject

import kotlin.reflect.KClass

import timber.log.Timber

/**
 * Deprecation warnings are suppressed because the fragment relies on onActivityResult for the
 * photo result and overrides the string-based shouldOverrideUrlLoading. As a Hilt entry point, it
 * gets gson and intentHandler injected when it attaches.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class ProcessWebFragment : Hilt_ProcessWebFragment() {

    /**
     * Prefix of nearly every log line written here, so the whole page flow can be filtered by one
     * tag.
     */
    internal val logTag: String = "WEB_PROCESS"

    /**
     * Turns the JSON strings sent by page scripts into ProcessState, ProcessOnPasswordReceived,
     * ProcessRedirect and ProcessHeaderChange objects.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Read from the arguments that instantiate attaches with addPayload. Its process decides
     * toolbar and back handling, and its url is the only origin allowed camera and microphone in
     * onPermissionRequest.
     */
    private val payload: ProcessWebPayload by getPayload()

    /**
     * Main-thread handler. JavaScript interface methods run off the main thread, so each of them
     * posts its work here before touching the view model.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set in onViewCreated, so onResume, onPause and onDestroyView rely on the view having been
     * created.
     */
    private lateinit var webView: WebView

    /**
     * Visible while the first page loads; onPageFinished hides it.
     */
    private lateinit var progressBar: View

    /**
     * The pending upload callback, kept between starting the camera or picker and getting their
     * result in onActivityResult or getFiles. WebView expects onReceiveValue once per chooser
     * request, which is why each failure path below also answers with null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * file: URI of the photo file created for the current camera capture; onActivityResult hands
     * it to the page when the capture screen returns data.
     */
    private var outputUri: Uri? = null

    /**
     * Decides in handleRedirect whether a redirect URL maps to an in-app screen.
     */
    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. Picked files are resolved from the result and turned into file
     * URIs for the pending callback; if resolveFiles finds none, the page gets an empty array
     * rather than null.
     */
    private val getFiles: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val requireActivity = requireActivity()
            val files = requireActivity.resolveFiles(result)
            Timber.d("$logTag onShowFileChooser onFilePicked files=${files.size}")
            files.forEach { file ->
                Timber.d("$logTag onShowFileChooser onFilePicked file=$file")
            }
            // With no pending callback the picked files are dropped.
            filePathCallback?.onReceiveValue(
                files.map(File::toUri).toTypedArray()
            )
        }

    companion object {

        fun instantiate(payload: ProcessWebPayload): ProcessWebFragment {
            // Attaches the payload as fragment arguments, where the payload delegate reads it
            // back.
            return ProcessWebFragment().addPayload(payload)
        }

        /**
         * Shared by the main WebView and each popup created in onCreateWindow, so all windows
         * behave alike. setSupportMultipleWindows(true) is what makes the WebView call
         * onCreateWindow for new-window requests, and mediaPlaybackRequiresUserGesture = false
         * lets media start without a tap.
         */
        private fun WebSettings.applySettings(): WebSettings {
            val webSettings = apply {
                domStorageEnabled = true
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
                defaultTextEncodingName = "utf-8"
                setSupportMultipleWindows(true)
            }
            return webSettings
        }
    }

    /**
     * Starts as Reset and is not changed anywhere in this class.
     */
    override val drawerMenuItemPolicy: MutableLiveData<DrawerMenuItemPolicy> =
        MutableLiveData<DrawerMenuItemPolicy>(DrawerMenuItemPolicy.Reset)

    /**
     * A negative margin pulls the header up by the status bar height; for example, a 63 px status
     * bar gives -63.
     */
    override fun getHeaderTopMargin(): Int =
        -requireContext().getStatusBarHeight()

    override fun toolbarParams(): ToolbarParams? {
        // VideoIdent processes return null here. Every other process gets a toolbar titled from
        // viewModel.toolbarTitle.
        return when (payload.process) {
            is ProcessWebPayload.Process.VideoIdent -> null
            else -> ToolbarParams(
                title = viewModel.toolbarTitle
            )
        }
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must contain progress_bar and web_view, which onViewCreated looks up by id.
        return inflater.inflate(R.layout.f_process_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar)
        webView = view.findViewById(R.id.web_view)

        // The WebView is configured before any observer can deliver a URL, so the first loadUrl
        // already runs with the custom clients and the JavaScript bridge in place.
        initWebView(webView)

        // The page is not loaded from payload.url here; loading starts only when the view model
        // emits processUrl.
        Timber.d("$logTag Opening web page: ${payload.url}")

        // All observers use viewLifecycleOwner, so they stop with the view and attach again when
        // the view is recreated.
        viewModel.processUrl.observe(viewLifecycleOwner, ::handleProcessUrl)

        viewModel.redirectEvent.observe(viewLifecycleOwner, ::handleRedirect)

        viewModel.closeEvent.observe(viewLifecycleOwner, ::handleCloseEvent)

        // The blocking progress dialog mirrors the view model flag: true shows it, false hides it.
        viewModel.shouldShowBlockingProgress.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                router.showBlockingProgressDialog()
            } else {
                router.hideBlockingProgressDialog()
            }
        }

        viewModel.errorData.observe(viewLifecycleOwner, ::showError)
    }

    private fun initWebView(webView: WebView) {
        webView.settings.applySettings()
        webView.setBackgroundColor(Color.TRANSPARENT)

        val webViewClient = CustomWebViewClient(
            onPageFinishedCallback = ::onPageFinished,
            shouldOverrideUrlLoadingCallback = ::shouldOverrideUrlLoading
        )

        // The same client instance goes to the chrome client so popup windows reuse it. As a
        // result, a page finishing in a popup also runs onPageFinished and hides this fragment's
        // progress bar.
        webView.webViewClient = webViewClient
        webView.webChromeClient =
            CustomWebChromeClient(webView = webView, router = router, webViewClient = webViewClient)

        // Exposes the @JavascriptInterface methods of AndroidProcessCallback to page scripts as
        // window.androidProcessCallback.
        webView.addJavascriptInterface(AndroidProcessCallback(), "androidProcessCallback")
        // Third-party cookies are allowed for this WebView only, because the setting is applied
        // per WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    }

    override fun handleBackPressed(): Boolean {
        // For VideoIdent the back press is reported as handled without calling super; other
        // processes use the base handling.
        return when (payload.process) {
            is ProcessWebPayload.Process.VideoIdent -> true
            else -> super.handleBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The WebView resumes after the fragment and pauses before it, so it is paused whenever
        // the fragment is not resumed.
        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Popups are destroyed first because onCreateWindow adds them as children of the WebView
        // that opened them.
        destroyChildWebViews(webView)
        webView.destroy()
        super.onDestroyView()
    }

    private fun destroyChildWebViews(parent: ViewGroup) {
        // Walks indices from last to first and recurses, so popups opened from popups are
        // destroyed before their parent. Children that are not WebViews are left alone.
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child is WebView) {
                destroyChildWebViews(child)
                child.destroy()
            }
        }
    }

    override fun onDestroy() {
        // clear disposes everything held but leaves the container usable.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * The return value is the WebViewClient decision: true means the app handled the URL and the
     * WebView will not load it. For tg, tel and mailto the result of startActivityIfExists is
     * returned as is. Any other scheme, or a null URI, returns false, so the WebView loads the URL
     * itself.
     */
    internal fun shouldOverrideUrlLoading(uri: Uri?): Boolean {
        return when (uri?.scheme) {
            "tg" -> {
                Timber.d("$logTag shouldOverrideUrlLoading uri=$uri -> Intent.ACTION_VIEW")
                requireContext().startActivityIfExists(
                    Intent(Intent.ACTION_VIEW).setData(uri)
                )
            }
            "tel" -> {
                Timber.d("$logTag shouldOverrideUrlLoading uri=$uri -> Intent.ACTION_DIAL")
                requireContext().startActivityIfExists(
                    Intent(Intent.ACTION_DIAL).setData(uri)
                )
            }
            "mailto" -> {
                // Everything after the prefix is kept as one recipient; for example,
                // mailto:a@b?subject=Hi gives the single entry "a@b?subject=Hi".
                val emails = arrayOf(
                    uri.toString()
                        .substringAfter("mailto:")
                )
                Timber.d(
                    "$logTag shouldOverrideUrlLoading uri=$uri" +
                            " -> Intent.ACTION_SENDTO with emails=$emails"
                )
                // The mailto URI is also set as data, so ACTION_SENDTO targets apps that handle
                // that scheme.
                requireContext().startActivityIfExists(
                    Intent(Intent.ACTION_SENDTO)
                        .setData(uri)
                        .putExtra(
                            Intent.EXTRA_EMAIL,
                            emails
                        )
                )
            }
            else -> {
                Timber.d("$logTag shouldOverrideUrlLoading uri=$uri without handling")
                false
            }
        }
    }

    /**
     * Called through CustomWebViewClient for every finished page, including popup pages. The
     * checks skip redundant visibility changes after the first call.
     */
    internal fun onPageFinished(url: String?) {
        Timber.d("$logTag onPageFinished url=$url")
        if (!progressBar.isGone) {
            progressBar.visibility = View.GONE
        }
        if (!webView.isVisible) {
            webView.visibility = View.VISIBLE
        }
    }

    private fun handleProcessUrl(url: String) {
        Timber.d("$logTag handleProcessUrl url=$url")
        webView.loadUrl(url)
        // Debug builds also copy the loaded URL to the clipboard under the label process_url.
        if (appMetaInfo.isDebug) {
            val clip = ClipData.newPlainText("process_url", url)
            requireContext().getClipboardManager().setPrimaryClip(clip)
        }
    }

    /**
     * If the url is set, exitProcess is true and an in-app handler exists, the chain is
     * Root(role); the same url with exitProcess false gives Forward(role). A url no handler
     * accepts opens an external WebPayload screen whatever exitProcess is. A null url goes back
     * only if exitProcess is true; otherwise nothing happens.
     */
    private fun handleRedirect(redirect: ProcessRedirectEvent) {
        // Hidden first, so no blocking dialog stays over whatever the redirect opens.
        router.hideBlockingProgressDialog()
        if (redirect.url != null) {
            val uri = redirect.url.toUri()
            if (intentHandler.uriCanBeHandled(uri)) {
                val chain = if (redirect.exitProcess) {
                    ScreenChainConfig.Root(role)
                } else {
                    ScreenChainConfig.Forward(role)
                }
                // Subscribed without handlers, so the results and errors of this chain are not
                // observed here.
                intentHandler.handleUriWithDefaultHandler(
                    requireContext(),
                    router,
                    redirect.url,
                    null,
                    chain
                ).subscribe()
            } else {
                router.openScreen(
                    WebPayload.external(
                        url = redirect.url
                    )
                )
            }
        } else {
            if (redirect.exitProcess) {
                router.back()
            }
        }
    }

    private fun handleCloseEvent(event: ProcessCloseEvent) {
        // The event's content is not used; any close event just goes back.
        router.back()
    }

    /**
     * Shows the error description in a dialog with a close button. Whenever the dialog closes, the
     * stored exitProcess and url go through notifyOnProcessRedirect with no fsid, clientId or
     * processId, the same entry the page's redirect callback uses.
     */
    private fun showError(errorWithRedirect: ErrorWithRedirect) {
        router.obtainDialog(
            dialogCreator = SimpleMessageContentCreator(
                message = IStringVO.Plain(
                    errorWithRedirect
                        .errorData
                        .getUiDescription(requireContext())
                ),
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.err)

                    addSimpleDismissButton(
                        text = IStringVO.Resource(R.string.general_close)
                    )

                    doOnClose = {
                        viewModel.notifyOnProcessRedirect(
                            exitProcess = errorWithRedirect.exitProcess,
                            url = errorWithRedirect.url,
                            fsid = null,
                            clientId = null,
                            processId = null
                        )
                    }
                }.build()
            )
        ).show()
    }

    /**
     * Builds cacheDir/<fragment id>_<random UUID>.<extension>, drawing new UUIDs until the name is
     * unused. Only the path is made; no file is created here. deleteOnExit registers the path for
     * deletion when the VM exits.
     */
    private fun createNextFile(fileExtension: String): File {
        var file: File
        do {
            file = File(
                requireContext().cacheDir,
                "${id}_${UUID.randomUUID()}.$fileExtension"
            )
        } while (file.exists())
        file.deleteOnExit()
        return file
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only requestCode 5 is handled. Non-null data delivers outputUri wrapped in an array, or
        // null if no photo URI was set; null data delivers null.
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the photo capture screen
        if (requestCode == 5) {
            if (data != null) {
                filePathCallback?.onReceiveValue(outputUri?.let { arrayOf(it) })
            } else {
                filePathCallback?.onReceiveValue(null)
            }
        }
    }

    /**
     * Same dialog shape as showNoCameraPermissionError, differing only in the message. Called from
     * the picker failure paths in showFileChooser.
     */
    internal fun showNoFilesPermissionError() {
        router.obtainDialog(
            SimpleMessageContentCreator(
                supportsHtmlInMessage = false,
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.err_file_upload_unknown_error_title)

                    addSimpleDismissButton(text = IStringVO.Resource(R.string.general_ok))
                }.build(),
                message = IStringVO.Resource(R.string.err_file_upload_permission_error_desc)
            )
        ).show()
    }

    /**
     * Shown whenever camera permission is refused or its rationale applies. Each caller also
     * answers the pending callback with null.
     */
    private fun showNoCameraPermissionError() {
        router.obtainDialog(
            SimpleMessageContentCreator(
                supportsHtmlInMessage = false,
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.err_file_upload_unknown_error_title)

                    addSimpleDismissButton(text = IStringVO.Resource(R.string.general_ok))
                }.build(),
                message = IStringVO.Resource(R.string.err_capture_photo_permission_error_desc)
            )
        ).show()
    }

    /**
     * Names ProcessWebViewModel as the type behind viewModel.
     */
    override val viewModelClass: KClass<ProcessWebViewModel>
        get() = ProcessWebViewModel::class

    /**
     * Bridge object exposed to page scripts. Each meldalor-prefixed method only logs and calls the
     * unprefixed method of the same purpose, so pages using either name reach the same view model
     * call.
     */
    private inner class AndroidProcessCallback {

        @Deprecated(
            message = "New method is used if future versions",
            replaceWith = ReplaceWith("webToApplicationProcessStateChanged(json: String)")
        )
        @JavascriptInterface
        fun meldalorWebToApplicationProcessStateChanged(json: String) {
            Timber.d("$logTag androidProcessCallback#meldalorWebToApplicationProcessStateChanged $json")
            webToApplicationProcessStateChanged(json)
        }

        @Deprecated(
            message = "New method is used if future versions",
            replaceWith = ReplaceWith("webToApplicationOnPasswordReceived(json: String)")
        )
        @JavascriptInterface
        fun meldalorWebToApplicationOnPasswordReceived(json: String) {
            // Unlike the other callbacks, the password call never logs its payload, here or in the
            // method it calls.
            Timber.d("$logTag androidProcessCallback#meldalorWebToApplicationOnPasswordReceived")
            webToApplicationOnPasswordReceived(json)
        }

        @Deprecated(
            message = "New method is used if future versions",
            replaceWith = ReplaceWith("webToApplicationProcessRedirect(json: String)")
        )
        @JavascriptInterface
        fun meldalorWebToApplicationProcessRedirect(json: String) {
            Timber.d("$logTag androidProcessCallback#meldalorWebToApplicationProcessRedirect $json")
            webToApplicationProcessRedirect(json)
        }

        @Deprecated(
            message = "New method is used if future versions",
            replaceWith = ReplaceWith("webToApplicationHeaderChange(json: String)")
        )
        @JavascriptInterface
        fun meldalorWebToApplicationHeaderChange(json: String) {
            Timber.d("$logTag androidProcessCallback#meldalorWebToApplicationHeaderChange $json")
            webToApplicationHeaderChange(json)
        }

        @JavascriptInterface
        fun webToApplicationProcessStateChanged(json: String) {
            Timber.d("$logTag androidProcessCallback#webToApplicationProcessStateChanged $json")
            // Parsing and the view model call both run inside the posted block, so they happen on
            // the main thread in the order the page sent them. A malformed JSON string throws
            // there rather than on the JavaScript thread.
            handler.post {
                val processState = gson.fromJson(json, ProcessState::class.java)
                viewModel.notifyOnProcessStateChanged(
                    type = processState.type,
                    processKind = processState.processKind,
                    processId = processState.processId,
                    processState = processState.processState
                )
            }
        }

        @JavascriptInterface
        fun webToApplicationOnPasswordReceived(json: String) {
            Timber.d("$logTag androidProcessCallback#webToApplicationOnPasswordReceived")
            handler.post {
                val processOnPasswordReceived =
                    gson.fromJson(json, ProcessOnPasswordReceived::class.java)
                // The password is passed on as a CharArray copied from the parsed String.
                viewModel.notifyOnPasswordReceived(
                    password = processOnPasswordReceived.password.toCharArray(),
                    processId = processOnPasswordReceived.processId
                )
            }
        }

        @JavascriptInterface
        fun webToApplicationProcessRedirect(json: String) {
            Timber.d("$logTag androidProcessCallback#webToApplicationProcessRedirect $json")
            handler.post {
                val processRedirect = gson.fromJson(json, ProcessRedirect::class.java)
                // Same entry the error dialog in showError uses, here filled with the ids the page
                // supplied.
                viewModel.notifyOnProcessRedirect(
                    exitProcess = processRedirect.exitProcess,
                    url = processRedirect.url,
                    fsid = processRedirect.fsId,
                    clientId = processRedirect.clientId,
                    processId = processRedirect.processId
                )
            }
        }

        @JavascriptInterface
        fun webToApplicationHeaderChange(json: String) {
            Timber.d("$logTag androidProcessCallback#webToApplicationHeaderChange $json")
            handler.post {
                val headerChange = gson.fromJson(json, ProcessHeaderChange::class.java)
                // The header text from the page is wrapped as a plain IStringVO before reaching
                // the view model.
                viewModel.notifyOnHeaderChange(IStringVO.Plain(headerChange.header))
            }
        }
    }

    /**
     * Chrome client for one WebView. The main WebView gets it in initWebView, and each popup from
     * onCreateWindow gets its own instance sharing the router and WebViewClient. hitTestResult is
     * read from the instance's own webView.
     */
    internal inner class CustomWebChromeClient constructor(
        private val webView: WebView,
        private val router: IRouter,
        private val webViewClient: WebViewClient
    ) : WebChromeClient() {

        /**
         * Returning true tells the WebView the app now owns filePathCallback, so each branch must
         * answer it. With capture enabled the camera starts directly. Otherwise a dialog offers
         * camera or gallery, and cancelling the dialog answers null.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            Timber.d(
                "$logTag onShowFileChooser" +
                        " title=${fileChooserParams.title}" +
                        " mode=${fileChooserParams.mode}" +
                        " filenameHint=${fileChooserParams.filenameHint}" +
                        " isCaptureEnabled=${fileChooserParams.isCaptureEnabled}" +
                        " acceptTypes=${fileChooserParams.acceptTypes}"
            )

            if (fileChooserParams.isCaptureEnabled) {
                showCameraCapture(filePathCallback)
            } else {
                router.obtainDialog(
                    SimpleMessageContentCreator(
                        message = null,
                        config = DialogContentConfig.Builder().apply {
                            addSecondaryButton(
                                text = IStringVO.Resource(
                                    R.string
                                        .process_web_dialog_action_camera
                                ),
                                onClick = {
                                    showCameraCapture(filePathCallback)
                                }
                            )
                            addSecondaryButton(
                                text = IStringVO.Resource(
                                    R.string
                                        .process_web_dialog_action_gallery
                                ),
                                onClick = {
                                    showFileChooser(filePathCallback, fileChooserParams)
                                }
                            )
                        }.build()
                    )
                ).apply {
                    setOnCancelListener {
                        filePathCallback.onReceiveValue(null)
                    }
                }.show()
            }
            return true
        }

        /**
         * Requests CAMERA and answers from the result. A rationale case is answered in doOnNext
         * with an error and null. A grant creates the target file and opens the capture screen
         * with the getUriCompat URI, while outputUri keeps the plain file: URI. A refusal shows
         * the error and answers null.
         */
        fun showCameraCapture(filePathCallback: ValueCallback<Array<Uri>>) {
            viewModel.setIsInFilePickerMode(true)
            RxPermissions(requireActivity())
                .requestEach(Manifest.permission.CAMERA)
                .doOnNext { permission ->
                    if (permission.shouldShowRequestPermissionRationale) {
                        showNoCameraPermissionError()
                        Timber.d("$logTag onShowRationale")
                        filePathCallback.onReceiveValue(null)
                    }
                }.toList()
                .filter { it.any() }
                .map { permissions ->
                    val firstPermission = permissions.firstOrNull()
                    if (firstPermission?.granted == true) {
                        val nextFile = createNextFile("jpg")
                        val fileUri = nextFile.getUriCompat(
                            requireContext(),
                            appMetaInfo.applicationId
                        )
                        // Stored only on a grant, so onActivityResult answers the callback that
                        // started this capture.
                        this@ProcessWebFragment.filePathCallback = filePathCallback
                        outputUri = nextFile.toUri()
                        router.openScreen(
                            PhotoCapturePayload(
                                pictureUri = fileUri,
                                absolutePicturePath = nextFile.absolutePath
                            )
                        ) // the captured photo goes back to the page in onActivityResult
                    } else {
                        when {
                            // The rationale case was already answered in doOnNext, so it is
                            // skipped here to avoid a second onReceiveValue.
                            firstPermission?.shouldShowRequestPermissionRationale == true -> Unit
                            firstPermission?.granted == false -> {
                                showNoCameraPermissionError()
                                filePathCallback.onReceiveValue(null)
                            }
                            else -> {
                                showNoCameraPermissionError()
                                filePathCallback.onReceiveValue(null)
                            }
                        }
                    }
                    Unit
                }.subscribeInScope(
                    AndroidLifecycleScopeProvider.from(
                        viewLifecycleOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
        }

        /**
         * Stores the callback first so getFiles can answer it. pickFile gets four callbacks, and
         * every one answers null; the two middle ones also show the file permission error. Only
         * single selection is allowed, and the page's acceptTypes become the MIME filter. The
         * returned disposable is added to rxScopeProvider.onDestroyDisposable.
         */
        fun showFileChooser(
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ) {
            this@ProcessWebFragment.filePathCallback = filePathCallback
            viewModel.setIsInFilePickerMode(true)
            requireActivity().pickFile(
                getFiles,
                {
                    filePathCallback.onReceiveValue(null)
                },
                {
                    showNoFilesPermissionError()
                    filePathCallback.onReceiveValue(null)
                },
                {
                    showNoFilesPermissionError()
                    filePathCallback.onReceiveValue(null)
                },
                {
                    filePathCallback.onReceiveValue(null)
                },
                isMultipickEnabled = false,
                mimetypes = fileChooserParams.acceptTypes
            ).addTo(rxScopeProvider.onDestroyDisposable)
        }

        /**
         * A tap on a link with target _blank is a user gesture with hit type SRC_ANCHOR_TYPE, so
         * its URL opens as a separate WebPayload screen and false is returned. A request without
         * such a tap has no anchor URL and gets a child WebView instead.
         */
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            val hitTestResultUrl = webView.hitTestResult
                .takeIf { isUserGesture && it.type == WebView.HitTestResult.SRC_ANCHOR_TYPE }?.extra

            Timber.d(
                "$logTag onCreateWindow " +
                        "isDialog=$isDialog " +
                        "isUserGesture=$isUserGesture " +
                        "resultMsg=$resultMsg " +
                        "hitTestResultUrl=$hitTestResultUrl"
            )

            if (hitTestResultUrl == null) {
                // Without a parent view the popup cannot be attached, so the request is refused.
                view ?: return false

                val newWebView = WebView(webView.context).apply {
                    settings.applySettings()
                }
                view.addView(newWebView)

                // The new WebView is handed back through the transport and the message is sent,
                // which lets the page's new window load into it. Its clients are set right after.
                val transport = resultMsg?.obj as? WebView.WebViewTransport
                transport?.webView = newWebView
                resultMsg?.sendToTarget()

                newWebView.webChromeClient = CustomWebChromeClient(
                    webView = newWebView,
                    router = router,
                    webViewClient = webViewClient
                )
                newWebView.webViewClient = webViewClient

                return true
            } else {
                router.openScreen(
                    WebPayload(hitTestResultUrl, "", null, false)
                )
                return false
            }
        }

        override fun getDefaultVideoPoster(): Bitmap {
            val defaultVideoPoster = super.getDefaultVideoPoster()
            Timber.d("$logTag getDefaultVideoPoster defaultVideoPoster=$defaultVideoPoster")
            // Falls back to a 1x1 RGB_565 bitmap when the platform has no poster, so a non-null
            // Bitmap is always returned.
            return defaultVideoPoster ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            Timber.d("$logTag onPermissionRequest $request")
            // Only the process page's own site gets the camera and the microphone, and nothing else.
            val page = payload.url.toUri()
            val media = request.resources.filter {
                it == PermissionRequest.RESOURCE_VIDEO_CAPTURE || it == PermissionRequest.RESOURCE_AUDIO_CAPTURE
            }
            // A request from the page's own scheme and authority for video capture plus another
            // resource is granted video capture only. A request for audio from another authority,
            // or one with no camera or microphone resource, is denied.
            if (media.isNotEmpty() && request.origin.scheme == page.scheme && request.origin.authority == page.authority) {
                request.grant(media.toTypedArray())
            } else {
                request.deny()
            }
        }
    }

    /**
     * WebViewClient shared by the main WebView and its popups. It forwards page-finished and
     * URL-override decisions to the fragment; elsewhere it logs and keeps the default behavior.
     */
    private inner class CustomWebViewClient constructor(
        private val onPageFinishedCallback: (String?) -> Unit,
        private val shouldOverrideUrlLoadingCallback: (Uri?) -> Boolean
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            onPageFinishedCallback.invoke(url)
        }

        /**
         * Request-based overload. Any exception from the fragment callback, such as requireContext
         * after detach, is logged, and the default result is returned, which lets the WebView load
         * the URL.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return try {
                Timber.d("$logTag shouldOverrideUrlLoading request=$request")
                shouldOverrideUrlLoadingCallback.invoke(request?.url)
            } catch (e: Exception) {
                Timber.e("$logTag shouldOverrideUrlLoading e=${e.message}")
                Timber.e(e)
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return try {
                Timber.d("$logTag shouldOverrideUrlLoading url=$url")
                shouldOverrideUrlLoadingCallback.invoke(url?.toUri())
            } catch (e: Exception) {
                Timber.e("$logTag shouldOverrideUrlLoading e=${e.message}")
                Timber.e(e)
                super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Errors are only logged; the default handling still applies.
            Timber.e("$logTag onReceivedError request=$request error=$error")
            super.onReceivedError(view, request, error)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Timber.d("$logTag onPageStarted url=$url")
            super.onPageStarted(view, url, favicon)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            Timber.d("$logTag onLoadResource url=$url")
            super.onLoadResource(view, url)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            Timber.e("$logTag onReceivedSslError error=$error")
            // After logging, the default runs, which cancels the load on an SSL error.
            super.onReceivedSslError(view, handler, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            Timber.e(
                "$logTag onReceivedHttpError request=$request " +
                        "errorResponse=${errorResponse?.statusCode}/${errorResponse?.reasonPhrase}"
            )
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            Timber.e("$logTag onReceivedHttpAuthRequest host=$host realm=$realm")
            // Debug builds answer HTTP auth with the configured credentials, either of which may
            // be null. Release builds keep the default, which cancels the request.
            if (appMetaInfo.isDebug) {
                handler?.proceed(
                    appMetaInfo.httpAuthCredentials?.username,
                    appMetaInfo.httpAuthCredentials?.password
                )
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }

        override fun onReceivedLoginRequest(
            view: WebView?,
            realm: String?,
            account: String?,
            args: String?
        ) {
            // Only logged; the default handling still applies.
            Timber.e("$logTag onReceivedLoginRequest realm=$realm account=$account args=$args")
            super.onReceivedLoginRequest(view, realm, account, args)
        }
    }

}
