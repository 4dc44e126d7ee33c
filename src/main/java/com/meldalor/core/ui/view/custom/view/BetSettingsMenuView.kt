package com.meldalor.core.ui.view.custom.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getToolbarHeight
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.R
import com.meldalor.core.commons.ui.menu.IActionView

class BetSettingsMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IActionView {

    private val settingsIconIv: ImageView

    init {
        // A null toolbar height leaves the default minimum height.
        context.getToolbarHeight()?.also { minimumHeight = it }

        setPadding(dip(8), paddingTop, dip(16), paddingBottom)
        // The layout is attached to this view, so findViewById below can find the icon.
        LayoutInflater.from(context).inflate(R.layout.v_bet_settings, this, true)
        orientation = HORIZONTAL

        settingsIconIv = requireViewById(R.id.v_bet_settings_icon)
        settingsIconIv.setColorFilter(IColorVO.Attribute(R.attr.color_nav_icon).get(context))
    }

    /**
     * The tint goes to the icon only, not to the whole layout.
     */
    override fun setColorFilter(color: Int, mode: PorterDuff.Mode) {
        settingsIconIv.setColorFilter(color, mode)
    }
}
