package com.meldalor.search.impl.fon.ui.holder

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.search.impl.R
import com.google.android.material.textview.MaterialTextView

/**
 * Tournament row of the search results without a start date: the tournament name on the
 * tournament background, on one line (ellipsized) when the config asks for single-line titles.
 */
class SimplifiedTournamentWithoutDateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val nameWidget = MaterialTextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_12_ColorGrey_900_100)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        background = context.getDrawableCompat(R.drawable.bg_color_150)
        setPaddingRelative(dip(16), dip(8), dip(16), dip(8))
        addView(nameWidget, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun viewObject(viewObject: SimplifiedTournamentWithoutDateVO) {
        nameWidget.isSingleLine = viewObject.isTitleSingleLine
        nameWidget.ellipsize = if (viewObject.isTitleSingleLine) TextUtils.TruncateAt.END else null
        nameWidget.setText(viewObject.tournamentName)
    }
}
