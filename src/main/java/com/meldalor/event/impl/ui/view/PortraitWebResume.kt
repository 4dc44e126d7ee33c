/*
 * Stateless callback that calls onResume on whatever WebView it is given.
 */
package com.meldalor.event.impl.ui.view

import android.webkit.WebView

object PortraitWebResume : (WebView) -> Unit {
    override fun invoke(wv: WebView) {
        wv.onResume();
    }
}
