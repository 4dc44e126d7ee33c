/*
 * Shows a dictionary category caption in an inflated layout. acceptState sets the text and keeps
 * the state it was given. The layout must be inflated in init before captionTv's findViewById
 * runs.
 */
package com.meldalor.helpcenter.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.util.extensions.setText

class HelpCenterDictionaryCategoryWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var state: HelpCenterDictionaryCategoryVO

    init {
        inflate(context, R.layout.v_help_center_dictionary_category, this)
    }

    /**
     * This is declared after init, so the lookup finds the view that was already inflated.
     */
    private val captionTv: TextView = findViewById(R.id.caption_tv)

    fun acceptState(state: HelpCenterDictionaryCategoryVO) {
        captionTv.setText(state.caption)
        this.state = state
    }
}
