/*
 * Stateless callback that resumes the given WebView by calling its onResume.
 */
package com.meldalor.event.impl.ui.view

import android.webkit.WebView

object LandscapeWebResume : (WebView) -> Unit {
    override fun invoke(wv: WebView) {
        wv.onResume();
    }
}
