/*
 * Callbacks for JavaScript in a WebView, reporting when a scroll starts and finishes.
 */
package com.meldalor.event.impl.ui.widget.matchcenter

import android.webkit.JavascriptInterface

internal interface IMatchCenterScrollListener {
    @JavascriptInterface
    fun onScrollStarted()
    @JavascriptInterface
    fun onScrollFinished()
}
