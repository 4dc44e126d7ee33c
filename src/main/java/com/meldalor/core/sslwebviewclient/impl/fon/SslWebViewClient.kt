package com.meldalor.core.sslwebviewclient.impl.fon

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

/**
 * A WebViewClient that never loads a page whose certificate fails: the error is logged and the
 * load is cancelled.
 */
open class SslWebViewClient : WebViewClient() {

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Timber.e("onReceivedSslError error=$error")
        handler?.cancel()
    }
}
