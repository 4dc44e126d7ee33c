/*
 * Hosts the screen that adds a new card wallet, showing one of four views (loader, web page,
 * native form or error) based on the NewCardWalletState emitted by the view model. Url states load
 * a page into a WebView. Its navigations are caught by shouldOverrideUrlLoading, which turns
 * deposit result URLs and payment-scheme links into routing events. Form states are drawn as list
 * models, and form controller events are turned into router and view model calls through
 * formControllerCallback. Popup windows open as child WebViews that share the same client. File
 * picking stores the uploader and limits, which the activity result callback then applies.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.LiveData

import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.core.common.ext.containsAny
import com.solrerix.ui.core.common.ext.downloadFileByUrl
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.resolveFiles
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.core.clock.api.IClock
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.fragment.base.BaseFragment
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.impl.fon.ui.widget.ErrorWidget
import com.meldalor.core.impl.fon.ui.widget.StyledLoader
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.form.impl.fon.sdklegacy.FileUploader
import com.meldalor.form.impl.fon.sdklegacy.IFilePickCallback
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.payments.commons.domain.repository.IDepositRepository
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.routing.PaymentFormControllerUIEvent
import com.meldalor.payments.commons.ui.vo.DepositFormStateVO
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.commons.ui.widget.IFormWidget
import com.meldalor.paymentsettings.commons.domain.newcardwallet.event.InternalNewCardWalletUiEvent
import com.meldalor.paymentsettings.commons.domain.newcardwallet.model.NewCardWalletState
import com.meldalor.paymentsettings.commons.domain.routing.DepositSettingsRoutingEvent
import com.meldalor.paymentsettings.impl.fon.R
import com.meldalor.paymentsettings.impl.fon.ui.dialogcreator.CardAddResultDialogCreator
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.newcardwallet.INewCardWalletViewModel

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

import com.meldalor.payments.impl.fon.R as PaymentsR

/**
 * Views and callbacks are bound in createUi, so setupUi and every handler below rely on createUi
 * having run first.
 */
class NewCardWalletFragment : BaseFragment<INewCardWalletViewModel>(), IFilePickCallback {

    @Inject
    lateinit var clock: IClock

    @Inject
    lateinit var currencyFactory: ICurrencyFactory

    @Inject
    lateinit var depositRepository: IDepositRepository

    @Inject
    @Named("fragment_scopes_provider")
    lateinit var rxScopeProvider: IScopesProvider

    @Inject
    lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var currencyFormatter: ICurrencyFormatter

    @Inject
    lateinit var schedulerProvider: ISchedulerProvider

    @Inject
    protected lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var deviceInfo: IDeviceInfo

    @Inject
    lateinit var analyticsController: IAnalyticsController

    @Inject
    lateinit var imageUrlFormatter: IImageUrlFormatter

    /**
     * Assigned at the end of createUi; reading it before the view exists throws.
     */
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    /**
     * Null until createUi sets it. Every event first hides the blocking progress, then acts on the
     * event.
     */
    internal var formControllerCallback: ((PaymentFormControllerUIEvent) -> Unit)? = null

    /**
     * Only the last dialog from a ShowDialog event is kept here, so DismissDialog closes that one
     * and no earlier one.
     */
    private var dialog: IDialog? = null

    /**
     * These four views are found in createUi. changeVisibility keeps at most one of them on screen
     * at a time.
     */
    private lateinit var loader: StyledLoader
    private lateinit var webView: WebView
    private lateinit var errorContainer: ErrorWidget
    private lateinit var formRcv: EpoxyRecyclerView

    /**
     * Set by pickFile and read when a pick result arrives. While no pickFile call has happened,
     * the uploader is null and a picked file goes nowhere.
     */
    private var uploader: FileUploader? = null
    private var maxFileSizeBytes: Long? = null
    private var allowedFileExtensions: List<String> = emptyList()

    // As on the deposit screen: the first picked file goes to the uploader when it fits the size limit
    // (none when null or not positive) and, when extensions are listed, has one of them.
    internal val getFilesContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val file = requireActivity().resolveFiles(result).firstOrNull() ?: return@registerForActivityResult
        // Copied to a local so the null and size checks apply to one value. Example: a limit of
        // 1_000_000 with a 1_500_000-byte file rejects it. Extensions ["pdf"] accept "scan.PDF",
        // because the match ignores case.
        val maxSize = maxFileSizeBytes
        if ((maxSize == null || maxSize <= 0L || file.length() <= maxSize) &&
            (allowedFileExtensions.isEmpty() || allowedFileExtensions.any { it.equals(file.extension, true) })) {
            uploader?.appendFile(file.name, file)
        }
    }

    /**
     * Inflates the layout, binds the views, configures the WebView, and wires the form and footer
     * callbacks. The WebView settings must be applied before any page loads.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_new_card_wallet, container, false).apply {
            webView = findViewById(R.id.web_view)
            errorContainer = findViewById(R.id.error_container)
            formRcv = findViewById(R.id.form_list)
            loader = findViewById(R.id.loader)

            with(webView.settings) {
                applySettings()
            }

            // Установка CustomDownloadListener для обработки загрузок
            webView.setDownloadListener(CustomDownloadListener())

            webView.setOnKeyListener(CustomKeyListener())

            // The same client instance is passed to the chrome client, so popup windows route
            // their navigation through this fragment's handlers too.
            val webViewClient = CustomWebViewClient(
                onPageFinishedCallback = { url ->
                    onPageFinished(url)
                },
                shouldOverrideUrlLoadingCallback = { uri ->
                    shouldOverrideUrlLoading(uri)
                }
            )

            with(webView) {
                setWebViewClient(webViewClient)
                webChromeClient = CustomWebChromeClient(
                    webView = this,
                    webViewClient = webViewClient
                )
            }

            // Устанавливаем кастомный LayoutManager
            formRcv.layoutManager = NoPredictiveLayoutManager(requireContext())

            // With no item animator, rebuilding the form models redraws rows without RecyclerView
            // change animations.
            formRcv.itemAnimator = null

            // Progress is hidden first for every event, and SubmitForm then shows it again, so
            // only a submission leaves it on screen. Events not listed fall through to Unit.
            formControllerCallback = { uiEvent ->
                router.hideBlockingProgressDialog()
                when (uiEvent) {
                    is PaymentFormControllerUIEvent.ShowDialog -> {
                        // Replaces the stored reference without dismissing any dialog already
                        // shown.
                        dialog = router.obtainDialog(uiEvent.dialogCreator)
                        dialog?.show()
                    }
                    PaymentFormControllerUIEvent.DismissDialog ->
                        dialog?.dismiss()
                    PaymentFormControllerUIEvent.SubmitForm ->
                        router.showBlockingProgressDialog()
                    is PaymentFormControllerUIEvent.FormRedirect ->
                        viewModel.openForm(uiEvent.form)
                    is PaymentFormControllerUIEvent.WebRedirect.FormPage ->
                        viewModel.openWebRedirect(uiEvent.url)
                    is PaymentFormControllerUIEvent.WebRedirect.InfoPage ->
                        router.openScreen(WebPayload.internal(uiEvent.url))
                    else -> Unit
                }
            }

            footerViewDelegate = FooterViewDelegate(
                viewModel,
                null,
                router,
                rxScopeProvider,
                intentHandler,
                requireContext(),
                role,
                viewLifecycleOwner)
        }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Bound to the view lifecycle, so no state reaches displayState after the view is
        // destroyed.
        viewModel.newCardWalletState.observe(viewLifecycleOwner) { state ->
            displayState(state)
        }
    }

    /**
     * Any finished page, including intermediate redirects, reveals the WebView and hides the
     * loader, form and error views.
     */
    private fun onPageFinished(url: String?) {
        changeVisibility(isWebViewVisible = true)
    }

    /**
     * Decides every navigation and always returns true, so the WebView never loads a URL on its
     * own. Example: an http(s) URL containing "/deposit/success" gives a success dialog. One
     * containing "/deposit/pending" gives GoBack. A URL outside the listed hosts is loaded here
     * via loadUrl.
     */
    private fun shouldOverrideUrlLoading(uri: Uri?): Boolean {
        if (uri != null) {
            when (uri.scheme) {
                "https", "http" -> {
                    // Falls back to a fixed word when the configured base URL has no host.
                    val uriAuthority = Uri.parse(appFeatures.siteBaseUrl).host ?: "meldalor"
                    val url = uri.toString()
                    // containsAny matches substrings anywhere in the full URL string, including
                    // path and query, not only the host.
                    if (url.containsAny("meldalor", "bettery", "sndbx", "uz.bet", "onelink.me", uriAuthority)) {
                        // "/success" is tested before "/failed", so a URL containing both counts
                        // as success. Success dialogs terminate on cancel, and failure dialogs do
                        // not.
                        if (url.containsAny("/deposit")) {
                            viewModel.acceptRoutingEvent(
                                if (url.containsAny("/success")) {
                                    DepositSettingsRoutingEvent.ShowDialog(
                                        createDialogCreator(isSuccess = true),
                                        terminateOnCancel = true
                                    )
                                } else if (url.containsAny("/failed")) {
                                    DepositSettingsRoutingEvent.ShowDialog(
                                        createDialogCreator(isSuccess = false),
                                        terminateOnCancel = false
                                    )
                                } else {
                                    DepositSettingsRoutingEvent.GoBack
                                }
                            )
                            return true
                        }
                    }
                }
                "meldalor", getString(PaymentsR.string.payment_scheme) -> {
                    when (uri.authority?.lowercase()) {
                        "paymentsuccess" -> {
                            viewModel.acceptRoutingEvent(
                                DepositSettingsRoutingEvent.ShowDialog(
                                    createDialogCreator(isSuccess = true),
                                    terminateOnCancel = true
                                )
                            )
                            return true
                        }
                        "paymentfailed" -> {
                            viewModel.acceptRoutingEvent(
                                DepositSettingsRoutingEvent.ShowDialog(
                                    createDialogCreator(isSuccess = false),
                                    terminateOnCancel = false
                                )
                            )
                            return true
                        }
                    }
                }
            }
        }

        // Handled by loading the URL directly; returning true stops the WebView from loading it a
        // second time. A null URI loads a blank page.
        webView.loadUrl(uri?.toString() ?: "about:blank")
        return true
    }

    private fun displayState(state: NewCardWalletState) {
        when (state) {
            NewCardWalletState.Loading -> {
                changeVisibility(isLoadingViewVisible = true)
            }

            is NewCardWalletState.Url -> {
                // The loader stays visible until onPageFinished swaps it for the WebView.
                webView.loadUrl(state.url)
                changeVisibility(isLoadingViewVisible = true)
            }

            is NewCardWalletState.Form -> {
                updateFormState(state.form)
                changeVisibility(isFormVisible = true)
            }

            is NewCardWalletState.Error -> {
                // The retry action sends RetryLoadData to the view model, which is expected to
                // emit Loading or a new state.
                errorContainer.acceptState(state.errorData.toProblemStateVO()) { viewModel.handleUiEvent(InternalNewCardWalletUiEvent.RetryLoadData) }
                changeVisibility(isErrorViewVisible = true)
            }

            // No visibility change is made here; the screen is simply left.
            NewCardWalletState.NotAuthorized -> {
                viewModel.acceptRoutingEvent(DepositSettingsRoutingEvent.GoBack)
            }
        }.ensureExhaustive()
    }

    // Функция для управления видимостью различных элементов интерфейса
    private fun changeVisibility(
        isWebViewVisible: Boolean = false,
        isLoadingViewVisible: Boolean = false,
        isErrorViewVisible: Boolean = false,
        isFormVisible: Boolean = false
        ) {

        // Управление видимостью loader
        if (isLoadingViewVisible) { if (!loader.isVisible()) loader.visibility = View.VISIBLE } else if (!loader.isGone()) { loader.visibility = View.GONE }

        // Управление видимостью webView
        if (isWebViewVisible) { if (!webView.isVisible()) webView.visibility = View.VISIBLE } else if (!webView.isGone()) { webView.visibility = View.GONE }

        // Управление видимостью errorContainer
        if (isErrorViewVisible) { if (!errorContainer.isVisible()) errorContainer.visibility = View.VISIBLE } else if (!errorContainer.isGone()) { errorContainer.visibility = View.GONE }

        // Управление видимостью formRcv
        if (isFormVisible) { if (!formRcv.isVisible()) formRcv.visibility = View.VISIBLE } else if (!formRcv.isGone()) { formRcv.visibility = View.GONE }
    }

    /**
     * Shared by the http and custom-scheme branches. Only the button text differs between success
     * and error. Acknowledging sends DismissDialog rather than closing the screen.
     */
    private fun createDialogCreator(isSuccess: Boolean): IDialogContentCreator<*> {
        val dialogState = if (isSuccess) {
            CardAddResultDialogCreator.State.Success(
                acknowledgeText = IStringVO.Resource(R.string.card_add_success_confirm_btn)
            )
        } else {
            CardAddResultDialogCreator.State.Error(
                acknowledgeText = IStringVO.Resource(R.string.card_add_failure_confirm_btn)
            )
        }
        return CardAddResultDialogCreator(
            state = dialogState,
            onAcknowledged = {
                viewModel.acceptRoutingEvent(DepositSettingsRoutingEvent.DismissDialog)
            }
        )
    }

    /**
     * Each call rebuilds the whole list from the given state. The fragment is passed so the
     * builder can reach the form callbacks.
     */
    private fun updateFormState(depositFormState: DepositFormStateVO) {
        formRcv.withModels(FormStateModelBuilder(depositFormState, this))
    }

    /**
     * The observer is tied to the view lifecycle, so it is removed when the view is destroyed and
     * each view instance needs its own subscription.
     */
    internal fun subscribeToFormChanges(
        formWidget: IFormWidget,
        formController: IFormController<DepositFormVO>,
        isAttachedLiveData: LiveData<Boolean>
    ) {
        isAttachedLiveData.observe(viewLifecycleOwner, FormChangesObserver(formController, formWidget))
    }

    /**
     * Only stores the arguments. A later call replaces the uploader and limits, so the next pick
     * result goes to the most recent uploader.
     */
    override fun pickFile(uploader: FileUploader, maxFileSizeBytes: Long?, allowedFileExtensions: List<String>) {
        this.uploader = uploader
        this.maxFileSizeBytes = maxFileSizeBytes
        this.allowedFileExtensions = allowedFileExtensions
    }

    /**
     * Hands downloads started by the page to the activity. The returned disposable is tied to the
     * fragment's on-clear scope.
     */
    private inner class CustomDownloadListener : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            requireActivity().downloadFileByUrl(url, contentDisposition, mimetype)
                .addTo(rxScopeProvider.onClearDisposables)
        }
    }

    private inner class CustomKeyListener : View.OnKeyListener {
        /**
         * Only the key-down of Back is consumed, and only when the WebView has history. Otherwise
         * false lets the fragment or activity handle Back.
         */
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Обработка нажатий на "Назад"
            if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack()
                    return true
                }
            }
            return false
        }
    }

    /**
     * Holds the top-level WebView only to get a context for popups, and the shared client to
     * attach to them.
     */
    private class CustomWebChromeClient(
        private val webView: WebView,
        private val webViewClient: WebViewClient
    ) : WebChromeClient() {

        /**
         * Builds a child WebView inside the opener and passes it back through the WebViewTransport
         * message. With a null opener, it returns false to decline the window.
         */
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            val view = view ?: return false

            val childView = WebView(webView.context)

            // Uses the same settings as the main WebView, so a popup can itself open further
            // popups.
            with(childView.settings) {
                applySettings()
            }

            // Attaching the child to the opener is what lets onCloseWindow find and remove it
            // later through its parent.
            view.addView(childView)
            (resultMsg?.obj as? WebView.WebViewTransport)?.webView = childView
            // The platform only starts loading into the child once the message is sent with the
            // transport filled.
            resultMsg?.sendToTarget()

            with(childView) {
                // Each child gets a chrome client bound to itself, while the WebViewClient stays
                // the single shared instance.
                webChromeClient = CustomWebChromeClient(childView, webViewClient)
                setWebViewClient(webViewClient)
            }

            return true
        }

        override fun onCloseWindow(window: WebView?) {
            // Only a child window sits inside the WebView that opened it; the page's own WebView
            // is left alone.
            if (window == null) return
            // A window whose parent is not a WebView is skipped, so the top-level page view is
            // never removed here.
            val opener = window.parent as? WebView ?: return
            opener.removeView(window)
            // The view is destroyed after removal so its page stops and its resources are
            // released.
            window.destroy()
        }

        override fun getDefaultVideoPoster(): Bitmap {
            // When the platform gives no poster, a 1×1 RGB_565 bitmap is returned so the non-null
            // return type holds.
            return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
        }
    }

    /**
     * Forwards page-finished and navigation decisions to lambdas, keeping the fragment logic out
     * of this nested class.
     */
    private class CustomWebViewClient(
        private val onPageFinishedCallback: (String?) -> Unit,
        private val shouldOverrideUrlLoadingCallback: (Uri?) -> Boolean
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            onPageFinishedCallback(url)
        }

        /**
         * If the callback throws, the error is logged and the default decision is returned, which
         * lets the WebView load the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, uri: WebResourceRequest?): Boolean =
            try {
                shouldOverrideUrlLoadingCallback(uri?.url)
            } catch (e: Exception) {
                Timber.e(e)
                super.shouldOverrideUrlLoading(view, uri)
            }

        /**
         * Older-API overload that receives a plain string. It is parsed with toUri and follows the
         * same path and exception fallback.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
            try {
                shouldOverrideUrlLoadingCallback(url?.toUri())
            } catch (e: Exception) {
                Timber.e(e)
                super.shouldOverrideUrlLoading(view, url)
            }
    }

    companion object {

        /**
         * Takes no arguments; all data comes from the view model.
         */
        fun instantiate(): NewCardWalletFragment = NewCardWalletFragment()

        /**
         * Enabling multiple windows is what makes the WebView call onCreateWindow. The same block
         * is applied to the main WebView and to every popup child.
         */
        private fun WebSettings.applySettings() = apply {
            setDomStorageEnabled(true)
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
            setSupportMultipleWindows(true)
        }
    }
}
