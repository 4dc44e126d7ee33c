/*
 * Hosts a payment page in a WebView and turns the page's result links into dialogs routed through
 * the view model. createUi builds the WebView and attaches its listeners and clients. setupUi then
 * observes the view model's URL, and each URL shows the progress bar until the client's
 * page-finished callback swaps it back for the page. Every navigation passes through
 * shouldOverrideUrlLoading, where meldalor links raise a success or failure dialog whose button
 * text follows the payload source. Pages that open new windows get nested child WebViews that
 * share the same settings and client.
 */
package com.meldalor.payments.ui.view.child

import android.annotation.SuppressLint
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
import androidx.fragment.app.Fragment
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.payments.ui.data.PaymentWebPagePayload
import com.meldalor.payments.ui.dialog.PaymentDialogHelper
import com.meldalor.payments.ui.routing.PaymentRoutingEvent
import com.meldalor.payments.ui.viewmodel.child.IPaymentWebPageViewModel
import com.meldalor.utils.downloadFileByUrl
import timber.log.Timber

class PaymentWebPageFragment : BaseFragment<IPaymentWebPageViewModel>() {

	/**
	 * Read on first access from the arguments that instantiate stores; a fragment created without
	 * them throws here, which first happens when a result dialog is built.
	 */
	val payload by lazy {
		arguments?.getParcelable<PaymentWebPagePayload>(KEY_PAYLOAD)
			?: throw UninitializedPropertyAccessException("${PaymentWebPagePayload::class.java.canonicalName} missing")
	}

	private lateinit var webView: WebView
	private lateinit var progressBar: View

	@SuppressLint("SetJavaScriptEnabled")
	override fun createUi(inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.f_payment_web_page, root, false).apply {
			webView = findViewById(R.id.web_view)
			progressBar = findViewById(R.id.progress_bar)

			webView.settings.applySettings()
			webView.setDownloadListener(CustomDownloadListener())
			webView.setOnKeyListener(CustomKeyListener())
			// Method references let the static nested client call back into this fragment. The
			// chrome client reuses this same instance for child windows, so their navigations and
			// page loads also reach these callbacks.
			val customWebViewClient = CustomWebViewClient(this@PaymentWebPageFragment::onPageFinished, this@PaymentWebPageFragment::shouldOverrideUrlLoading)
			webView.webViewClient = customWebViewClient
			webView.webChromeClient = CustomWebChromeClient(webView, customWebViewClient)
		}
	}

	override fun setupUi(view: View, savedInstanceState: Bundle?) {
		super.setupUi(view, savedInstanceState)

		// setupUi runs after createUi, so webView and progressBar are already assigned when the
		// first URL arrives.
		viewModel.url.observe(viewLifecycleOwner, this::updateUrl)
	}

	/**
	 * Hides the page behind the progress bar before loading; onPageFinished reverses this.
	 * Visibility is only set when it differs.
	 */
	private fun updateUrl(url: String) {
		progressBar.apply {
			if (!isVisible()) {
				visibility = View.VISIBLE
			}
		}
		webView.apply {
			if (!isGone()) {
				visibility = View.GONE
			}
		}

		webView.loadUrl(url)
	}

	/**
	 * Child windows share the same client, so a page finishing in a child window also reveals the
	 * main WebView.
	 */
	private fun onPageFinished(@Suppress("UNUSED_PARAMETER") url: String?) {
		progressBar.apply {
			if (!isGone()) {
				visibility = View.GONE
			}
		}
		webView.apply {
			if (!isVisible()) {
				visibility = View.VISIBLE
			}
		}
	}

	private fun shouldOverrideUrlLoading(uri: Uri?): Boolean {
		// Результат оплаты приходит ссылками вида meldalor://paymentSuccess и meldalor://paymentFailed
		if (uri != null && uri.scheme == "meldalor") {
			// Only the meldalor scheme is handled here; its authority picks the result dialog, and
			// any other authority or scheme falls through so the page loads normally.
			when (uri.authority) {
				"paymentSuccess" -> {
					viewModel.acceptRoutingEvent(PaymentRoutingEvent.ShowDialog(
						payloadCreator = createDialogCreator(true),
						allowMultiple = true,
					))
					return true
				}
				"paymentFailed" -> {
					viewModel.acceptRoutingEvent(PaymentRoutingEvent.ShowDialog(
						payloadCreator = createDialogCreator(false),
						allowMultiple = true,
					))
					return true
				}
				else -> Unit
			}
		}

		return false
	}

	/**
	 * Both states leave the title null; only the button text changes. For example, isSuccess false
	 * with source WITHDRAWAL gives an Error state with withdrawal_failure_confirm_btn. Tapping the
	 * button sends DismissDialog.
	 */
	private fun createDialogCreator(
		isSuccess: Boolean,
	): DialogContentHolder.ContentCreator<*> {
		return PaymentDialogHelper.dialogContentCreator(
			data = if (isSuccess) {
				PaymentDialogHelper.State.Success(
					title = null,
					buttonTitle = when (payload.source) {
						PaymentWebPagePayload.Source.DEPOSIT -> StringVO.Resource(R.string.deposit_success_confirm_btn)
						PaymentWebPagePayload.Source.WITHDRAWAL -> StringVO.Resource(R.string.withdrawal_success_confirm_btn)
					},
				)
			} else {
				PaymentDialogHelper.State.Error(
					title = null,
					buttonTitle = when (payload.source) {
						PaymentWebPagePayload.Source.DEPOSIT -> StringVO.Resource(R.string.deposit_failure_confirm_btn)
						PaymentWebPagePayload.Source.WITHDRAWAL -> StringVO.Resource(R.string.withdrawal_failure_confirm_btn)
					},
				)
			},
			clickListener = { _: IDialog ->
				viewModel.acceptRoutingEvent(PaymentRoutingEvent.DismissDialog)
			}
		)
	}

	companion object {
		private const val KEY_PAYLOAD = "payload"

		/**
		 * The payload is stored under KEY_PAYLOAD, the same key the lazy payload property reads.
		 */
		fun instantiate(payload: PaymentWebPagePayload): Fragment {
			return PaymentWebPageFragment().apply {
				arguments = Bundle().apply {
					putParcelable(KEY_PAYLOAD, payload)
				}
			}
		}

		@SuppressLint("SetJavaScriptEnabled")
		private fun WebSettings.applySettings(): WebSettings {
			domStorageEnabled = true
			javaScriptEnabled = true
			defaultTextEncodingName = "utf-8"
			// Новые окна открываются через CustomWebChromeClient.onCreateWindow
			supportMultipleWindows = true
			return this
		}
	}

	private inner class CustomDownloadListener: DownloadListener {
		override fun onDownloadStart(
			url: String,
			userAgent: String?,
			contentDisposition: String?,
			mimetype: String?,
			contentLength: Long,
		) {
			// Passes only the URL, content disposition and MIME type on; the user agent and
			// content length are ignored.
			requireActivity().downloadFileByUrl(url, contentDisposition, mimetype)
		}
	}

	private inner class CustomKeyListener: View.OnKeyListener {
		override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
			// Back is consumed only on key-down and only when the WebView has history; otherwise
			// false lets the back press reach the rest of the screen.
			if (event != null && event.action == KeyEvent.ACTION_DOWN) {
				when (keyCode) {
					KeyEvent.KEYCODE_BACK -> {
						if (webView.canGoBack()) {
							webView.goBack()
							return true
						}
					}
				}
			}
			return false
		}
	}

	private class CustomWebViewClient(
		private val onPageFinished: (String?) -> Unit,
		private val shouldOverrideUrlLoading: (Uri?) -> Boolean,
	) : WebViewClient() {
		override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
			// If the fragment callback throws, the error is logged and the default WebViewClient
			// decision is used instead, so navigation goes on.
			return try {
				shouldOverrideUrlLoading.invoke(request?.url)
			} catch (e: Exception) {
				Timber.e(e)
				super.shouldOverrideUrlLoading(view, request)
			}
		}

		// Устаревший вариант, вызывается на старых версиях API
		override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
			@Suppress("DEPRECATION")
			return try {
				// A null URL becomes a null Uri, which the fragment callback answers with false.
				shouldOverrideUrlLoading.invoke(if (url != null) Uri.parse(url) else null)
			} catch (e: Exception) {
				Timber.e(e)
				super.shouldOverrideUrlLoading(view, url)
			}
		}

		override fun onPageFinished(view: WebView?, url: String?) {
			onPageFinished.invoke(url)
		}
	}

	private class CustomWebChromeClient(
		private val webView: WebView,
		private val webViewClient: WebViewClient,
	): WebChromeClient() {
		override fun onCreateWindow(
			view: WebView?,
			isDialog: Boolean,
			isUserGesture: Boolean,
			resultMsg: Message?,
		): Boolean {
			if (view == null) return false

			// The child uses the context of the page's WebView and becomes a view inside the
			// opener. The new WebView has to be placed in the transport before sendToTarget, so
			// the new window's content loads into it.
			val newWebView = WebView(webView.context)
			newWebView.settings.applySettings()
			view.addView(newWebView)

			((resultMsg?.obj as? WebView.WebViewTransport))?.webView = newWebView
			resultMsg?.sendToTarget()

			// Each child gets its own chrome client bound to it, so windows it opens nest inside
			// it. All windows share the one WebViewClient.
			newWebView.webChromeClient = CustomWebChromeClient(newWebView, webViewClient)
			newWebView.webViewClient = webViewClient
			return true
		}

		// Only a child window sits inside the WebView that opened it; the page's own WebView is
		// left alone.
		override fun onCloseWindow(window: WebView?) {
			if (window == null) return
			val opener = window.parent as? WebView ?: return
			opener.removeView(window)
			// The window is removed from its opener before it is destroyed, so a destroyed WebView
			// never stays in the view tree.
			window.destroy()
		}

		// Если системного постера нет, отдаём пустой 1x1
		override fun getDefaultVideoPoster(): Bitmap? {
			return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
		}
	}
}
