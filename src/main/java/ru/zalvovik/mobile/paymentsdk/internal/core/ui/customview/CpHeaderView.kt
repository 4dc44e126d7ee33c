/*
 * Shows one line of header text by inflating its layout into itself and exposing the inner
 * TextView as a string property or as a TextSource setter.
 */
package ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.TextSource
import ru.zalvovik.mobile.paymentsdk.internal.setResourceText

internal class CpHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.cp_view_header, this)
    }

    /**
     * Declared after the inflating init block because initializers run in declaration order; an
     * earlier lookup would find nothing, and the !! would throw.
     */
    private val headerTextView: TextView = findViewById<TextView>(R.id.header)!!

    var text: String
        get() = headerTextView.text.toString()
        set(value) {
            headerTextView.text = value
        }

    fun setStringResource(stringResource: TextSource) {
        headerTextView.setResourceText(stringResource)
    }
}
