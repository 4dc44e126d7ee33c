/*
 * Inflates a header layout into this frame and shows a view object's title in its one text view.
 * Callers create the widget once, then call setViewObject whenever the bound header data changes.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.worldcup.impl.fon.R

class WorldCupPlayersHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleTv: TextView

    init {
        inflate(context, R.layout.v_world_cup_players_header, this)
        titleTv = findViewById(R.id.title_tv)
    }

    fun setViewObject(viewObject: WorldCupPlayersHeaderVO) {
        titleTv.setText(viewObject.title)
    }
}
