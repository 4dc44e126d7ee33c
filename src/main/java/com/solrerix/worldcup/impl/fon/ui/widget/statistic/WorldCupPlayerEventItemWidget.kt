/*
 * Small view for one player event that inflates an icon and a time label, and setViewObject fills
 * both from a WorldCupPlayerEventItemVO.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.worldcup.impl.fon.R

internal class WorldCupPlayerEventItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val time: TextView

    init {
        inflate(context, R.layout.v_world_cup_player_event_item, this)
        icon = findViewById(R.id.icon_iv)
        time = findViewById(R.id.time_tv)
    }

    fun setViewObject(viewObject: WorldCupPlayerEventItemVO) {
        // The image value draws itself into the ImageView, and how it loads is left to IImageVO.
        viewObject.icon.into(icon)
        time.setText(viewObject.time)
    }
}
