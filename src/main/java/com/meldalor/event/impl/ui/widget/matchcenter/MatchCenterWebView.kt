/*
 * Web view that stops parent views from taking over touch gestures while a page script scrolls its
 * own content. A listener exposed to JavaScript as MatchCenterScrollListener blocks interception
 * when the script reports a scroll start. onTouchEvent lifts the block when the finger is lifted
 * or the gesture is cancelled, so every gesture ends with parents allowed to intercept again.
 */
package com.meldalor.event.impl.ui.widget.matchcenter

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.JavascriptInterface

import com.meldalor.core.commons.ui.view.custom.view.NoActionModeWebView

class MatchCenterWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NoActionModeWebView(context, attrs, defStyleAttr) {

    private val scrollListener = object : IMatchCenterScrollListener {

        // JavaScript interface methods run off the main thread, so the request is posted to the UI
        // thread.
        @JavascriptInterface
        override fun onScrollStarted() {
            // Запрещаем родительским элементам перехватывать нажатия (на время скрола)
            this@MatchCenterWebView.post { requestDisallowInterceptTouchEvent(true) }
        }

        @JavascriptInterface
        override fun onScrollFinished() {
            // Разрешение перехвата возвращается в onTouchEvent на Action_Up и Action_Cancel
        }
    }

    init {
        addJavascriptInterface(scrollListener, "MatchCenterScrollListener")
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // Разрешаем родительским элементам перехватывать нажатия
            requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(event)
    }
}
