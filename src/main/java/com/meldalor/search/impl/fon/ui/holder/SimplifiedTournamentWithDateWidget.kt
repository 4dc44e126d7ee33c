/*
 * Shows a tournament name on a coloured, padded background strip. At construction, a styled text
 * view is nested inside an inner frame, and that frame is added to this one. viewObject then
 * applies the single-line choice and the text from a SimplifiedTournamentWithDateVO.
 */
package com.meldalor.search.impl.fon.ui.holder

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.search.impl.R
import com.google.android.material.textview.MaterialTextView

class SimplifiedTournamentWithDateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mainContainer: ViewGroup = FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        background = context.getDrawableCompat(R.drawable.bg_color_150)
        // Relative padding puts the 16 start and end values on the correct edges in right-to-left
        // layouts. Top 8 and bottom 3 leave more space above the text than below it.
        setPaddingRelative(
            dip(16),
            dip(8),
            dip(16),
            dip(3)
        )
    }
    private val nameWidget = MaterialTextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_12_ColorGrey_900_100)
    }

    init {
        mainContainer.addView(nameWidget)
        // The params passed here are used for mainContainer in place of the ones assigned in its
        // apply block.
        addView(mainContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    fun viewObject(viewObject: SimplifiedTournamentWithDateVO) {
        nameWidget.isSingleLine = viewObject.isSingleLine
        // Both properties are written on every bind, so a reused widget drops the single-line
        // truncation left by an earlier row.
        nameWidget.ellipsize = if (viewObject.isSingleLine) TextUtils.TruncateAt.END else null
        nameWidget.setText(viewObject.text)
    }
}
