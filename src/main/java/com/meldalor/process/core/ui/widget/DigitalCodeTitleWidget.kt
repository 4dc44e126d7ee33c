/*
 * Two-line title view: it inflates a layout with primary and secondary text views and updates both
 * through updateTitle.
 */
package com.meldalor.process.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

/**
 * Заголовок из основной и дополнительной строк; пустая строка скрывается.
 */
class DigitalCodeTitleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val primaryTextTv: TextView
    private val secondaryTextTv: TextView

    init {
        inflate(context, R.layout.v_digital_code_title, this)
        primaryTextTv = findViewById(R.id.primary_text)
        secondaryTextTv = findViewById(R.id.secondary_text)
    }

    fun updateTitle(primaryText: String?, secondaryText: String?) {
        primaryTextTv.text = primaryText
        secondaryTextTv.text = secondaryText
        // Whitespace-only text is still assigned but counts as blank, so the view is hidden; a
        // null or blank line takes up no space.
        if (!primaryText.isNullOrBlank()) primaryTextTv.visible() else primaryTextTv.gone()
        if (!secondaryText.isNullOrBlank()) secondaryTextTv.visible() else secondaryTextTv.gone()
    }
}
