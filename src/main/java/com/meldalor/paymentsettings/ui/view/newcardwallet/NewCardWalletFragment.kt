/*
 * Hosts the flow for adding a new card, where the view model's state picks what is shown: a
 * loader, a web page, a deposit form or an error with a retry button. Loading is requested on
 * attach, the views and callbacks are wired in createUi, and state is observed in setupUi, so
 * formControllerCallback exists before any form is built. The web view sends meldalor-scheme
 * result URLs to a success or failure dialog through the view model. It also opens child windows
 * inside itself, passes downloads to downloadFileByUrl and maps the back key to page history.
 */
package com.meldalor.paymentsettings.ui.view.newcardwallet

import android.content.Context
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

import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.LiveData

import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.view.custom.view.StyledLoader
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.ui.widget.ErrorWidget
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.event.ui.dialog.CardAddResultDialogCreator
import com.meldalor.payments.ui.holder.DepositFormEpoxyModel_
import com.meldalor.payments.ui.holder.DepositFormVO
import com.meldalor.payments.ui.util.DepositFormController
import com.meldalor.payments.ui.util.IFormController
import com.meldalor.payments.ui.vo.DepositFormStateVO
import com.meldalor.payments.ui.widget.IFormWidget
import com.meldalor.paymentsettings.domain.newcardwallet.event.InternalNewCardWalletUiEvent
import com.meldalor.paymentsettings.domain.newcardwallet.model.NewCardWalletState
import com.meldalor.paymentsettings.ui.routing.DepositSettingsRoutingEvent
import com.meldalor.paymentsettings.ui.viewmodel.newcardwallet.INewCardWalletViewModel
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.payments.ui.routing.PaymentFormControllerUIEvent
import com.meldalor.sdk.DepositHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.utils.downloadFileByUrl

import javax.inject.Inject

import timber.log.Timber

class NewCardWalletFragment : BaseFragment<INewCardWalletViewModel>() {
    companion object {
        fun instantiate() = NewCardWalletFragment()

        /**
         * Used for both the page's own WebView and every child window made in onCreateWindow.
         * Turning on multiple-window support is what makes the WebView call onCreateWindow when a
         * page opens a new window.
         */
        private fun WebSettings.applySettings() = apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
            setSupportMultipleWindows(true)
        }
    }

    /**
     * These five injected values are read only in updateFormState, where each one is passed to a
     * new DepositFormController.
     */
    @Inject
    lateinit var api: FonProvider
    @Inject
    lateinit var currencyFormatter: CurrencyFormatter
    @Inject
    lateinit var clock: IClock
    @Inject
    lateinit var depositHandle: DepositHandle
    @Inject
    lateinit var schedulerProvider: ISchedulerProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loading is requested before any view exists. The result is read only once setupUi
        // observes newCardWalletState, and LiveData then delivers its latest value to the new
        // observer.
        viewModel.handleUiEvent(InternalNewCardWalletUiEvent.LoadData)
    }

    /**
     * Assigned in createUi from the inflated layout. Because they are lateinit, reading them
     * earlier throws.
     */
    private lateinit var loader: StyledLoader
    internal lateinit var webView: WebView
    private lateinit var errorContainer: ErrorWidget
    private lateinit var formRcv: EpoxyRecyclerView

    /**
     * Set in createUi and handed to every DepositFormController, so updateFormState depends on
     * createUi having run first.
     */
    internal lateinit var formControllerCallback: (PaymentFormControllerUIEvent) -> Unit

    /**
     * Holds the last dialog opened through formControllerCallback, so a later DismissDialog event
     * can close it. It is null until the first ShowDialog.
     */
    private var dialog: IDialog? = null

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = inflater.inflate(R.layout.f_new_card_wallet, container, false)
        with(content) {
            webView = findViewById(R.id.web_view)
            errorContainer = findViewById(R.id.error_container)
            formRcv = findViewById(R.id.form_list)
            loader = findViewById(R.id.loader)
        }

        with(webView) {
            webView.settings.applySettings()
            setDownloadListener(CustomDownloadListener())
            setOnKeyListener(CustomKeyListener())
            // One client instance serves the main view and is reused by every child window, so
            // result URLs opened in a popup also reach shouldOverrideUrlLoading.
            val client = CustomWebViewClient(::onPageFinished, ::shouldOverrideUrlLoading)
            webViewClient = client
            webChromeClient = CustomWebChromeClient(webView, client)
        }

        with(formRcv) {
            layoutManager = NewCardWalletFragmentCreateUiInlinedApplyLambda1(requireContext(), this@NewCardWalletFragment)
            // With no item animator, form list rebuilds are applied without change animations.
            itemAnimator = null
        }

        // The blocking progress dialog is hidden first on every event. It therefore stays up only
        // after SubmitForm, which shows it again, until the next event arrives.
        formControllerCallback = {
            router.hideBlockingProgressDialog()
            when (it) {
                is PaymentFormControllerUIEvent.ShowDialog -> {
                    // obtainDialog builds the dialog from the creator the form controller
                    // supplied. A second ShowDialog replaces the stored reference.
                    dialog = router.obtainDialog(it.dialogCreator)
                    dialog?.show()
                }
                PaymentFormControllerUIEvent.DismissDialog -> dialog?.dismiss()
                PaymentFormControllerUIEvent.SubmitForm -> router.showBlockingProgressDialog()
                is PaymentFormControllerUIEvent.FormRedirect -> viewModel.openForm(it.form)
                is PaymentFormControllerUIEvent.WebRedirect -> viewModel.openWebRedirect(it.endpoint)
            }
        }

        return content
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        viewModel.newCardWalletState.observe(
            viewLifecycleOwner,
            NewCardWalletFragmentSamAndroidxLifecycleObserverClosure0(::displayState)
        )
    }

    /**
     * Runs for each finished page, including pages in child windows that share the client. It
     * replaces the loader shown for the Url state with the web view.
     */
    private fun onPageFinished(url: String?) {
        changeVisibility(isWebViewVisible = true)
    }

    // meldalor://paymentSuccess and meldalor://paymentFailed report the card binding result;
    // everything else is loaded in the web view itself
    private fun shouldOverrideUrlLoading(url: Uri?): Boolean {
        // Any URL with the "meldalor" scheme is checked here: the two known authorities raise the
        // result dialog and return early, while any other authority is left to the WebView that
        // asked for it, so it loads in that view.
        return if (url?.scheme == "meldalor") {
            when(url.authority) {
                "paymentSuccess" -> {
                    viewModel.acceptRoutingEvent(
                        DepositSettingsRoutingEvent.ShowDialog(
                            createDialogCreator(true),
                            isSuccess = true
                        )
                    )
                    return true
                }
                "paymentFailed" -> {
                    viewModel.acceptRoutingEvent(
                        DepositSettingsRoutingEvent.ShowDialog(
                            createDialogCreator(false),
                            isSuccess = false
                        )
                    )
                    return true
                }
                else -> return false
            }
        } else {
            // A null URL loads "about:blank", so the view is left on an empty page instead of its
            // current one. Any other address is left to the WebView that asked for it, so it loads
            // in that view.
            if (url == null) webView.loadUrl("about:blank")
            url == null
        }
    }

    /**
     * In the Url case the loader stays up until onPageFinished reveals the web view. NotAuthorized
     * changes no visibility and only routes back. Calling ensureExhaustive on the when makes it an
     * expression, so every state type has to be handled.
     */
    private fun displayState(state: NewCardWalletState) {
        when (state) {
            NewCardWalletState.Loading -> changeVisibility(isLoadingViewVisible = true)
            is NewCardWalletState.Url -> {
                webView.loadUrl(state.url)
                changeVisibility(isLoadingViewVisible = true)
            }
            is NewCardWalletState.Form -> {
                updateFormState(state.form)
                changeVisibility(isFormVisible = true)
            }
            is NewCardWalletState.Error -> {
                errorContainer.acceptState(
                    ProblemStateVO(
                        image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                        title = StringVO.Plain(state.errorData.getUiDescription(context = requireContext())),
                        shouldShowRepeat = true,

                    )
                ) {
                    // The repeat button asks the view model to load again, and the new state comes
                    // back through the same observer.
                    viewModel.handleUiEvent(InternalNewCardWalletUiEvent.RetryLoadData)
                }
                changeVisibility(isErrorViewVisible = true)
            }
            NewCardWalletState.NotAuthorized -> viewModel.acceptRoutingEvent(DepositSettingsRoutingEvent.GoBack)
        }.ensureExhaustive()
    }

    /**
     * Every flag defaults to false, so a caller names only the view to show and the other three
     * are hidden. For example, changeVisibility(isFormVisible = true) sets the loader, web view
     * and error container to GONE and the form list to VISIBLE. Each write is guarded by the
     * view's current isVisible or isGone check.
     */
    private fun changeVisibility(
        isWebViewVisible: Boolean = false,
        isLoadingViewVisible: Boolean = false,
        isErrorViewVisible: Boolean = false,
        isFormVisible: Boolean = false
    ) {
        if (isLoadingViewVisible) {
            if (!loader.isVisible) {
                loader.visibility = View.VISIBLE
            }
        } else {
            if (!loader.isGone) {
                loader.visibility = View.GONE
            }
        }
        if (isWebViewVisible) {
            if (!webView.isVisible) {
                webView.visibility = View.VISIBLE
            }
        } else {
            if (!webView.isGone) {
                webView.visibility = View.GONE
            }
        }
        if (isErrorViewVisible) {
            if (!errorContainer.isVisible) {
                errorContainer.visibility = View.VISIBLE
            }
        } else {
            if (!errorContainer.isGone) {
                errorContainer.visibility = View.GONE
            }
        }
        if (isFormVisible) {
            if (!formRcv.isVisible) {
                formRcv.visibility = View.VISIBLE
            }
        } else {
            if (!formRcv.isGone) {
                formRcv.visibility = View.GONE
            }
        }
    }

    /**
     * Both results use one dialog class and differ only in state and button text. Its button sends
     * DismissDialog through the view model rather than closing the dialog here.
     */
    private fun createDialogCreator(isSuccess: Boolean): DialogContentHolder.ContentCreator<*> =
        CardAddResultDialogCreator(
            if (isSuccess) {
                CardAddResultDialogCreator.State.Success(
                    buttonTitle = StringVO.Resource(R.string.card_add_success_confirm_btn)
                )
            } else {
                CardAddResultDialogCreator.State.Error(
                    buttonTitle = StringVO.Resource(R.string.card_add_failure_confirm_btn)
                )
            }
        ) {
            viewModel.acceptRoutingEvent(DepositSettingsRoutingEvent.DismissDialog)
        }

    private fun updateFormState(depositFormState: DepositFormStateVO) {
        // withModels rebuilds the list from depositFormState.items, and items that are not
        // DepositFormVO add nothing. The fixed id keeps the form model's identity across rebuilds,
        // while each rebuild creates a fresh DepositFormController from the injected fields.
        formRcv.withModels {
            depositFormState.items.forEach { item ->
                when (item) {
                    is DepositFormVO -> {
                        DepositFormEpoxyModel_()
                            .id("depositForm")
                            .viewObject(item)
                            .formController(
                                DepositFormController(
                                    api,
                                    viewLifecycleOwner.lifecycle,
                                    depositFormState.firstDepositPromo,
                                    null,
                                    depositHandle,
                                    requireActivity() as AppCompatActivity,
                                    schedulerProvider,
                                    currencyFormatter,
                                    formControllerCallback,
                                    clock,
                                    null,
                                    null
                                )
                            )
                            .bindCallback(NewCardWalletFragmentUpdateFormStateClosure1x1x1(this@NewCardWalletFragment))
                            .addTo(this)
                    }
                }
            }
        }
    }

    /**
     * The observer is tied to the view lifecycle, so it stops receiving attach changes once the
     * view is destroyed.
     */
    internal fun subscribeToFormChanges(
        formWidget: IFormWidget,
        formController: IFormController<DepositFormVO>,
        isAttachedLiveData: LiveData<Boolean>
    ) {
        isAttachedLiveData.observe(
            viewLifecycleOwner,
            NewCardWalletFragmentSubscribeToFormChangesClosure(formController, formWidget)
        )
    }

    /**
     * Passes page completion and URL decisions to the two function values it is given. It keeps no
     * other reference, so child windows can share it.
     */
    private class CustomWebViewClient(
        private val onPageFinishedCallback: (String?) -> Unit,
        private val shouldOverrideUrlLoadingCallback: (Uri?) -> Boolean
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            onPageFinishedCallback(url)
        }

        /**
         * Both overloads turn their input into a Uri and ask the same callback. If the callback
         * throws, the error is logged and WebViewClient's default decision is returned.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return try {
                shouldOverrideUrlLoadingCallback(request?.url)
            } catch (e: Exception) {
                Timber.e(e)
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        /**
         * This is the overload that takes a plain string. A null string becomes a null Uri, which
         * the callback answers by loading about:blank.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return try {
                shouldOverrideUrlLoadingCallback(url?.toUri())
            } catch (e: Exception) {
                Timber.e(e)
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    private inner class CustomDownloadListener : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            // Downloads started by the page go to downloadFileByUrl with the activity, URL,
            // content disposition and MIME type. The user agent and content length are not passed
            // on.
            downloadFileByUrl(
                baseActivity = requireActivity(),
                url = url,
                contentDisposition = contentDisposition,
                mimeType = mimetype
            )
        }
    }

    private class CustomWebChromeClient(
        private val webView: WebView,
        private val webViewClient: WebViewClient
    ) : WebChromeClient() {
        /**
         * Creates the child window as a new WebView nested inside the requesting view. It then
         * hands that view back through the WebViewTransport in resultMsg and sends the message, so
         * the new window loads there. Returning true reports that a window was made, and a null
         * view returns false to refuse it.
         */
        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            if (view == null) return false

            val newWebView = WebView(webView.context)
            newWebView.settings.applySettings()
            view.addView(newWebView)

            val transport = resultMsg?.obj as? WebView.WebViewTransport

            transport?.webView = newWebView
            resultMsg?.sendToTarget()

            // The child gets its own chrome client bound to itself, so windows it opens nest
            // inside it, and it shares the parent's WebViewClient.
            newWebView.webChromeClient = CustomWebChromeClient(newWebView, webViewClient)
            newWebView.webViewClient = webViewClient

            return true
        }

        override fun onCloseWindow(window: WebView?) {
            // Only a child window sits inside the WebView that opened it; the page's own WebView
            // is left alone.
            if (window == null) return
            val opener = window.parent as? WebView ?: return
            // The child that onCreateWindow added is detached from its opener and then destroyed.
            opener.removeView(window)
            window.destroy()
        }

        override fun getDefaultVideoPoster(): Bitmap? {
            // When the platform has no default poster, a 1x1 RGB_565 bitmap is returned, so video
            // elements always get a non-null poster.
            return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
        }
    }

    private inner class CustomKeyListener : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only the key-down of back is consumed, and only while the web view has history.
            // Otherwise false lets the back press go on to the normal handling outside the web
            // view.
            if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack()
                    return true
                }
            }
            return false
        }
    }
}
