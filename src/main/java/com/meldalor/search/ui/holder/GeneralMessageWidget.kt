/*
 * Builds a text view that shows a fixed search-requirements message, styled and padded entirely in
 * its constructor so it needs no data before display.
 */
package com.meldalor.search.ui.holder

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.TextViewCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.vo.StringVO
import com.google.android.material.textview.MaterialTextView

class GeneralMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        // The text appearance is applied first so the explicit 14sp size and the color set after
        // it override whatever the style sets.
        TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
        textSize = 14f
        setTextColor(ColorVO.Attribute(R.attr.color_900_a80).get(context))
        setText(StringVO.Resource(R.string.search_message_requirements))
        val padding = dip(16)
        setPadding(padding, padding, padding, padding)
    }

    fun viewObject(viewObject: GeneralMessageVO) {

    }
}
