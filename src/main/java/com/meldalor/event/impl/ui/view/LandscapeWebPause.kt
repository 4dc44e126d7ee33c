/*
 * Stateless callback that pauses the given WebView by calling its onPause.
 */
package com.meldalor.event.impl.ui.view

import android.webkit.WebView

object LandscapeWebPause : (WebView) -> Unit {
    override fun invoke(wv: WebView) {
        wv.onPause();
    }
}
