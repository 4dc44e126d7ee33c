/*
 * A URLSpan that is drawn without an underline and can route taps to an optional listener.
 */
package com.solrerix.ui.core.common.spanmanager

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class URLSpanNoUnderline(
    private val url: String?,
    private val onClickListener: ((String) -> Unit)? = null
) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

    /**
     * Falls back to URLSpan's own click handling when either the URL or the listener is null.
     */
    override fun onClick(widget: View) = url?.let { onClickListener?.invoke(it) } ?: super.onClick(widget)

}
