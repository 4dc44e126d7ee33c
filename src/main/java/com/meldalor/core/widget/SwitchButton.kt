package com.meldalor.core.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * A switch whose label is its title (android:text) with an optional smaller second line under it.
 * A click leaves the checked state to the click listener; the thumb dragged to a side sets it.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchMaterial(context, attrs) {

    private val title: CharSequence = text ?: ""

    override fun toggle() = Unit

    /**
     * Null or empty shows the title alone.
     */
    fun setSubText(subText: CharSequence?) {
        text = if (subText.isNullOrEmpty()) {
            title
        } else {
            SpannableStringBuilder(title)
                .append('\n')
                .append(subText, RelativeSizeSpan(0.85f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
