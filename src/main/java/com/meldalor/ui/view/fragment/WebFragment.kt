/*
 * Displays one web page in a ProxifiedWebView and shows the view in place of a progress bar once a
 * page finishes loading. instantiate stores the url, title and optional navigator item in the
 * fragment arguments, and lazy properties read them back on first use. onViewCreated configures
 * the web view and loads the url, and the lifecycle callbacks forward resume, pause and destroy to
 * it. Popup windows are not shown in place: their first URL is passed to the hosting activity,
 * which must implement INavigatorView. The Back key steps through web history before the activity
 * receives it.
 */
package com.meldalor.ui.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.meldalor.R
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.custom.view.ProxifiedWebView
import com.meldalor.ui.viewmodel.contract.IWebViewModel
import com.meldalor.utils.downloadFileByUrl
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

import kotlin.UninitializedPropertyAccessException

import timber.log.Timber

open class WebFragment : BaseFragment<IWebViewModel>(),
  INavigatorView.Child {
  /**
   * Read on first use from the arguments that instantiate sets, and throws if the value is absent
   * or is not a String.
   */
  private val url: String by lazy {
    arguments?.getSerializable(URL_EXTRA) as? String
      ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
  }

  private val title: String by lazy {
    arguments?.getSerializable(TITLE_EXTRA) as? String
      ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
  }

  /**
   * Null when no item was passed, and onStart then leaves the navigator's item unchanged.
   */
  private val navigatorItem: NavigatorItemVO? by lazy {
    arguments?.getSerializable(NAVIGATOR_ITEM_EXTRA) as? NavigatorItemVO
  }

  /**
   * Assigned in onViewCreated, so any access before that throws.
   */
  protected lateinit var progressBar: View
  protected lateinit var webView: ProxifiedWebView

  override fun toolbarParams(): ToolbarParams = ToolbarParams(title)

  /**
   * Looked up again on every access, so it throws while the fragment is detached or when the host
   * activity does not implement INavigatorView.
   */
  override val navigatorView: INavigatorView
    get() {
      val activity = this.activity
        ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
      return activity as? INavigatorView
        ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
    }

  /**
   * Runs for every page this view finishes, including later navigations, and subclasses may
   * override it to react to load completion.
   */
  open fun onPageFinished(url: String?) {
    progressBar.gone()
    webView.visible()
  }

  override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.f_web, container, false)

  override fun setupUi(view: View, savedInstanceState: Bundle?) {
    navigatorView.closeDrawer()
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    progressBar = view.findViewById(R.id.f_web_progress_bar)
    (view.findViewById<ProxifiedWebView>(R.id.f_web_view)).let { webView ->
      webView.settings.apply {
        domStorageEnabled = true
        javaScriptEnabled = true
        defaultTextEncodingName = "utf-8"
        // Enabling multiple windows is what makes WebView call onCreateWindow below.
        setSupportMultipleWindows(true)
      }
      webView.setDownloadListener(CustomDownloadListener())
      webView.setOnKeyListener(CustomKeyListener())
      webView.webChromeClient = object : WebChromeClient() {
        override fun onCreateWindow(
          view: WebView?,
          isDialog: Boolean,
          isUserGesture: Boolean,
          resultMsg: Message?
        ): Boolean {
          // A temporary web view receives the new window's first navigation, and that URL is
          // shown in a separate web view screen instead of loading here.
          val context = view?.context ?: return false
          // Without a transport there is nowhere to hand a new view, so the popup is refused.
          val transport = resultMsg?.obj as? WebView.WebViewTransport ?: return false
          val target = WebView(context)
          target.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
              if (url != null) {
                navigatorView.showWebView(url, null, false)
              }
              // The destroy is posted so that it runs after this callback returns, not while the
              // view is still inside its own callback.
              target.post { target.destroy() }
              // Returning true stops the temporary view from loading the URL itself.
              return true
            }
          }
          transport.webView = target
          // Delivers target to WebView, which then starts the popup's first navigation in it.
          resultMsg.sendToTarget()
          return true
        }

        override fun getDefaultVideoPoster(): Bitmap {
          // The superclass may return null, and a 1x1 bitmap keeps the non-null return type valid.
          return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
        }
      }
      webView.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
          this@WebFragment.onPageFinished(url)
        }
      }
      this.webView = webView
    }
    Timber.d("Opening web page: $url")
    // Reading url here is what throws when the argument is missing.
    webView.loadUrl(url)
  }

  override fun onStart() {
    super.onStart()
    navigatorItem?.let { navigatorView.item = it }
  }

  override fun onResume() {
    super.onResume()
    webView.onResume()
  }

  override fun onPause() {
    // Pausing happens before the superclass pause, in the reverse order of onResume.
    webView.onPause()
    super.onPause()
  }

  override fun onDestroyView() {
    // The field still refers to this destroyed view until onViewCreated runs again.
    webView.destroy()
    super.onDestroyView()
  }

  override fun setupObservers() {}

  private inner class CustomDownloadListener : DownloadListener {
    override fun onDownloadStart(
      url: String, userAgent: String?, contentDisposition: String?,
      mimetype: String?, contentLength: Long
    ) {
      // Hands the URL, content disposition and MIME type to the activity-level download helper.
      baseActivity.downloadFileByUrl(url, contentDisposition, mimetype)
    }
  }

  private inner class CustomKeyListener : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
      // Only a key-down of Back is consumed, and only when there is history; returning false lets
      // the activity handle Back.
      if ((event?.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        webView.goBack()
        return true
      }
      return false
    }
  }

  companion object {
    /**
     * These keys are shared by instantiate and the lazy readers above.
     */
    internal val URL_EXTRA = "url"
    internal val TITLE_EXTRA = "title"
    internal val NAVIGATOR_ITEM_EXTRA = "navigatorItem"

    fun instantiate(
      url: String,
      title: String,
      navigatorItem: NavigatorItemVO?
    ): WebFragment {
      return WebFragment().also {
        it.arguments = Bundle().apply {
          putString(URL_EXTRA, url)
          putString(TITLE_EXTRA, title)
          // A null item is stored as null, and navigatorItem then reads back as null.
          putSerializable(NAVIGATOR_ITEM_EXTRA, navigatorItem)
        }
      }
    }
  }
}
