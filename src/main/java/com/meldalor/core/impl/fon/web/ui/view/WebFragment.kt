/*
 * Shows a web page in a WebView inside a fragment, driven by a view model reached through
 * IWebViewModel. The argument payload supplies the start URL, title and drawer policy.
 * onInitWebView loads the start URL and then follows URL updates from the view model, and
 * onPageFinished adds a script that forwards the page's window messages to a bridge object named
 * android. Link clicks are routed by scheme: tg links open outside the app only after a first
 * redirect is recorded, mailto links open a mail composer, and other links load in place, open an
 * external web screen, or go to the hosting activity. Auth info from the view model is posted into
 * the page, with the start URL's origin as the target.
 */
package com.meldalor.core.impl.fon.web.ui.view

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData

import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.getClipboardManager
import com.solrerix.ui.core.common.ext.startActivityIfExists
import com.meldalor.core.api.web.IWebRedirectHandler
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.web.R
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.impl.fon.web.ui.viewmodel.IWebViewModel
import com.meldalor.core.impl.fon.web.ui.viewmodel.TicketButtonState
import com.meldalor.core.impl.fon.web.ui.viewmodel.WebViewModel
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.IDrawerHostView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class WebFragment : Hilt_WebFragment(), IWebRedirectHandler.Delegator {

  companion object {
    fun instantiate(payload: WebPayload) = WebFragment().addPayload(payload)
  }

  @Inject
  lateinit var drawerHostView: IDrawerHostView

  private var toolbar: Toolbar? = null

  /**
   * Read lazily and cached on first use; throws if there are no arguments or they hold no
   * parcelable under "payload".
   */
  private val payload: WebPayload by lazy {
    arguments?.getParcelable<WebPayload>("payload")
      ?: throw UninitializedPropertyAccessException("${WebPayload::class.java.canonicalName} missing")
  }

  override val logTag = "WEB_INTERNAL"

  /**
   * Requires the hosting activity to implement IWebRedirectHandler: it throws NullPointerException
   * when detached and ClassCastException for any other activity. It is resolved again on each
   * call.
   */
  override fun getWebRedirectHandler(): IWebRedirectHandler {
      val activity = activity
        ?: throw NullPointerException("\"${IWebRedirectHandler::class.java.canonicalName} expected but was \"null\"")
      return activity as? IWebRedirectHandler
        ?: throw ClassCastException(
          "${IWebRedirectHandler::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}"
        )
    }

  override val drawerMenuItemPolicy = MutableLiveData<DrawerMenuItemPolicy>()
  override val viewModelClass = WebViewModel::class

  //File upload
  private var webViewFileChooserDelegate: WebViewFileChooserDelegate? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both the file chooser and onActivityResult reach the delegate through safe calls, so before
    // this point they do nothing and the chooser reports false.
    webViewFileChooserDelegate = WebViewFileChooserDelegate(router, this, logTag)
  }

  override fun toolbarParams(): ToolbarParams? = ToolbarParams(
    title = payload.title
  )

  override fun setupUi(view: View, savedInstanceState: Bundle?) {
    // A payload without a policy falls back to Retain.
    drawerMenuItemPolicy.value = payload.drawerMenuItemPolicy
      ?: DrawerMenuItemPolicy.Retain
    drawerHostView.closeDrawer()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The back arrow is set only for non-PickNew policies and only if createToolbar has stored a
    // toolbar; otherwise nothing is changed.
    if (payload.drawerMenuItemPolicy !is DrawerMenuItemPolicy.PickNew) {
      toolbar?.run {
        setNavigationIcon(R.drawable.ic_toolbar_back)
        setNavigationOnClickListener {
          drawerHostView.unlockDrawer()
          router.back()
        }
      }
    }

    (viewModel as IWebViewModel).authInfoJson.observe(viewLifecycleOwner) {
      // Values that arrive while the WebView is detached are dropped, not queued.
      if (webView.isAttachedToWindow) {
        val origin = trustedOrigin()
        Timber.d("$logTag window.postMessage(JSON.stringify($it), '$origin');")
        // The JSON text is spliced straight into the script, so it must already be a valid
        // JavaScript expression; the evaluation result is ignored.
        webView.evaluateJavascript("window.postMessage(JSON.stringify($it), '$origin');") {}
      }
    }

    (viewModel as IWebViewModel).routingEvent.observe(viewLifecycleOwner) {
      router.openScreen(it)
    }

    (viewModel as IWebViewModel).ticketButtonState.observe(viewLifecycleOwner) {
      setTicketButtonState(it)
    }
  }

  private fun setTicketButtonState(ticketButtonState: TicketButtonState) {
    // The menu is cleared before inflating, so repeated Available states do not stack duplicate
    // ticket items.
    when (ticketButtonState) {
      TicketButtonState.NotAvailable -> {
        toolbar?.menu?.clear()
      }

      is TicketButtonState.Available -> {
        toolbar?.run {
          menu?.clear()
          inflateMenu(R.menu.m_web)
          setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
              R.id.action_ticket -> {
                router.openScreen(ticketButtonState.payload)
                true
              }
              else -> false
            }
          }
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    webViewFileChooserDelegate?.onActivityResult(requestCode, resultCode, data)
  }

  override fun createToolbar(toolbarParams: ToolbarParams): Toolbar? {
    return super.createToolbar(toolbarParams).also {
      // Keeps the created toolbar so the back arrow and ticket menu can be changed later; it stays
      // null if the base returns null.
      toolbar = it
    }
  }

  override fun onInitWebView(webView: WebView) {
    Timber.d("Opening web page: ${payload.url}")
    // The first load goes through loadUrl, which builds the URL and sets cookies. Later URLs from
    // the view model are loaded directly, without that step.
    loadUrl(payload.url)

    (viewModel as IWebViewModel).url.observe(viewLifecycleOwner) {
      Timber.d("$logTag onInitWebView Opening $payload page: $it")
      webView.loadUrl(it)

      // Debug builds copy each URL from the view model to the clipboard, labelled with the
      // payload's text.
      if (appMetaInfo.isDebug) {
        val clipboard = requireContext().getClipboardManager()
        val clip = ClipData.newPlainText(payload.toString(), it)
        clipboard.setPrimaryClip(clip)
      }
    }
  }

  override fun onPageFinished(url: String?) {
    super.onPageFinished(url)
    // Runs after every finished page, adding a listener on window.parent that passes each
    // message's data to android.webToApplicationMessage.
    webView.loadUrl("javascript:(function() {window.parent.addEventListener " +
      "('message', function(event) { android.webToApplicationMessage(event.data)})})()")
  }

  override fun onShowWebViewFileChooser(
    filePathCallback: ValueCallback<Array<Uri>>,
    fileChooserParams: WebChromeClient.FileChooserParams,
  ): Boolean {
    super.onShowWebViewFileChooser(filePathCallback, fileChooserParams)
    // Returns false when no delegate exists, so the chooser counts as not handled.
    return webViewFileChooserDelegate?.showFileChooser(
      filePathCallback,
      fileChooserParams
    ) ?: false
  }

  override fun shouldOverrideUrlLoading(uri: Uri?): Boolean = with(uri) {
    // A null uri has a null scheme and falls through to onOtherUriScheme.
    when (this?.scheme) {
      "tg" -> onTgUriScheme(uri)
      "mailto" -> onEmailUriScheme(uri)
      else -> onOtherUriScheme(uri)
    }
  }

  private fun onTgUriScheme(uri: Uri?): Boolean {
    // The first tg link only marks the view model as redirected; later ones launch ACTION_VIEW.
    // Both cases consume the click by returning true.
    if ((viewModel as IWebViewModel).wasRedirected.value == true) {
      requireContext().startActivityIfExists(Intent(Intent.ACTION_VIEW).apply { data = uri })
    } else {
      (viewModel as IWebViewModel).setRedirected()
    }
    return true
  }

  private fun onEmailUriScheme(uri: Uri?): Boolean {
    // Everything after the first "mailto:" becomes the single recipient, so "mailto:a@b?subject=x"
    // gives "a@b?subject=x".
    val emails = arrayOf(uri.toString().substringAfter("mailto:"))
    return requireContext().startActivityIfExists(Intent(Intent.ACTION_SENDTO).apply {
      data = Uri.parse("mailto:")
      putExtra(Intent.EXTRA_EMAIL, emails)
    })
  }

  private fun onOtherUriScheme(uri: Uri?): Boolean {
    val isRedirect = (viewModel as IWebViewModel).isRedirectOnSamePage(Uri.parse(payload.url), uri)
    var result = false
    // Same-page redirects and null uris return false, leaving the load to the WebView.
    if (!isRedirect && uri != null) {
      if (getWebRedirectHandler().checkUriIsWeb(uri)) {
        // SSL web links load here with cookies, while other web links open an external web screen;
        // either way the click is consumed.
        if ((viewModel as IWebViewModel).checkSchemeIsSSL(uri)) {
          loadUrl(uri.toString())
        } else {
          router.openScreen(WebPayload.external(uri.toString()))
        }
        result = true
      } else {
        // Links that are not web links go to the activity's handler, and its answer is returned.
        result = getWebRedirectHandler().handleWebRedirect(uri)
      }
    }
    return result
  }

  private fun loadUrl(url: String) {
    (viewModel as IWebViewModel).constructWebViewUrl(url)?.let {
      val cookieManager = CookieManager.getInstance()
      (viewModel as IWebViewModel).setCookiesForUrl(cookieManager, it)
      webView.loadUrl(it)
    }
  }

  private fun trustedOrigin(): String =
    Uri.parse(payload.url).let { "${it.scheme}://${it.authority}" }

}
