/*
 * Shows a fixed hint message with dip(16) padding on all four sides. Its style and text are set
 * once in init from resources, so every hint shows the same message.
 */
package com.meldalor.search.impl.fon.ui.holder

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.search.impl.R
import com.google.android.material.textview.MaterialTextView

class SearchHintWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        TextViewCompat.setTextAppearance(
            this,
            R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_80
        )
        // The text is set here rather than in viewObject, so a bind never changes it.
        setText(IStringVO.Resource(R.string.search_message_requirements_2))
        dip(16).also { setPadding(it, it, it, it) }
    }

    fun viewObject(viewObject: SearchHintVO) {

    }
}
