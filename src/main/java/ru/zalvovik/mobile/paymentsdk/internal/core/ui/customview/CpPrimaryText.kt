/*
 * Shows a block of primary text on the content background colour, exposing the inflated TextView
 * as a string property or as a TextSource setter.
 */
package ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.TextSource
import ru.zalvovik.mobile.paymentsdk.internal.setResourceText

internal class CpPrimaryText(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.cp_view_primary_text, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.cp_color_content_background))
    }

    /**
     * Placed after the init block that inflates the layout; the !! fails construction if the
     * layout lacks the primary_text view.
     */
    private val primaryTextView: TextView = findViewById<TextView>(R.id.primary_text)!!

    var text: String
        get() = primaryTextView.text.toString()
        set(value) {
            primaryTextView.text = value
        }

    fun setStringResource(stringResource: TextSource) {
        primaryTextView.setResourceText(stringResource)
    }
}
