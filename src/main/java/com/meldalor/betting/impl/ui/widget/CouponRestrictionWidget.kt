package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.betting.commons.ui.vo.CouponRestrictionVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator
import com.google.android.material.textview.MaterialTextView

/**
 * A text view that shows a coupon restriction message, with a fixed text appearance, a background
 * from BackgroundCreator made of two colour attributes and 4dp, and fixed padding; acceptState
 * replaces the text with the state's message.
 */
class CouponRestrictionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,

) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorAccentKey_100)

        background = BackgroundCreator.createBackground(
            context,
            IColorVO.Attribute(R.attr.color_white_100),
            IColorVO.Attribute(R.attr.color_grey_500_40),
            dip(4).toFloat(),
        )
        // 12dp on the left and right, 8dp on the top and bottom.
        setPadding(
            dip(12),
            dip(8),
            dip(12),
            dip(8),
        )

        // This sample text appears only in the layout editor preview; at runtime the view stays
        // empty until acceptState is called.
        if (isInEditMode) {
            text = "Чтобы поставить на команды Кипра, добавьте не менее 3-х ставок на команды других стран."
        }
    }

    fun acceptState(state: CouponRestrictionVO){
        setText(state.message)
    }
}
