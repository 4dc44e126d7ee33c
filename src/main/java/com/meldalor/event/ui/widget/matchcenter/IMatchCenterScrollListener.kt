/*
 * Callbacks a page script calls when its scrolling starts and ends.
 */
package com.meldalor.event.ui.widget.matchcenter

import android.webkit.JavascriptInterface

interface IMatchCenterScrollListener {

    @JavascriptInterface
    fun onScrollStarted()

    @JavascriptInterface
    fun onScrollFinished()
}
