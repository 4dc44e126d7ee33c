/*
 * Shows a dictionary category's caption, set through acceptState, which also keeps the value
 * object in state.
 */
package com.meldalor.feature.helpcenter.impl.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryCategoryVO
import com.meldalor.feature.helpcenter.impl.R

internal class HelpCenterDictionaryCategoryWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var state: HelpCenterDictionaryCategoryVO

    /**
     * Inflates before captionTv below is initialized, since Kotlin runs initializers in textual
     * order and findViewById needs the inflated layout.
     */
    init {
        View.inflate(context, R.layout.v_help_center_dictionary_category, this)
    }

    private val captionTv: TextView = findViewById(R.id.caption_tv)

    fun acceptState(state: HelpCenterDictionaryCategoryVO) {
        captionTv.setText(state.caption)

        this.state = state
    }

}
