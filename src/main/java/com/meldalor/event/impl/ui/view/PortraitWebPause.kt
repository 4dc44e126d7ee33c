/*
 * Stateless callback that calls onPause on whatever WebView it is given.
 */
package com.meldalor.event.impl.ui.view

import android.webkit.WebView

object PortraitWebPause : (WebView) -> Unit {
    override fun invoke(wv: WebView) {
        wv.onPause();
    }
}
