/*
 * Draws a link span without an underline and sends clicks to an optional listener, falling back to
 * the default URLSpan handling.
 */
package com.meldalor.android.extension.ui.span

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class URLSpanNoUnderline(
    private val url: String?,
    private val onClickListener: ((String) -> Unit)? = null
) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Must come after the superclass call, which turns underlining on.
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        onClickListener?.let { listener ->
            url?.let { url -> listener.invoke(url) } ?: kotlin.run { super.onClick(widget) }
        } ?: kotlin.run { super.onClick(widget) }
    }
}
