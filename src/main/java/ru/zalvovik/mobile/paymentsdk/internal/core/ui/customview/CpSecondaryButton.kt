/*
 * Secondary button whose only state is a title shown in the inflated content, taken from the
 * cp_title attribute at construction.
 */
package ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.SecondaryButtonContentBinding

internal class CpSecondaryButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding = SecondaryButtonContentBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = ContextCompat.getDrawable(context, R.drawable.cp_secondary_button_background)
        attrs.also {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.CpSecondaryButton)
            // title has no backing field, so setting it here works although it is declared below;
            // only binding must already exist. A missing attribute falls back to an empty title.
            title = attributes.getString(R.styleable.CpSecondaryButton_cp_title) ?: ""
            attributes.recycle()
        }
    }

    var title: String
        get() = binding.secondaryButtonTitle.text?.toString() ?: ""
        set(value) {
            binding.secondaryButtonTitle.setText(value)
        }
}
