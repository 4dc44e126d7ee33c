/*
 * Draws one filter chip in the play-off filter row. setViewObject stores the item and at once
 * shows its title, selected flag and text colour. setOnItemClickListener installs a tap handler
 * that reads the stored item at tap time. The handler forwards only items whose filter type is
 * PlayOff.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO

class WorldCupPlayOffFilterItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val filterTitle: TextView

    // Set props
    private var viewObject: WorldCupOverviewFilterItemVO? = null

    init {
        inflate(context, R.layout.v_world_cup_play_off_filter_item, this)

        filterTitle = findViewById(R.id.filter_item)
    }

    fun setViewObject(viewObject: WorldCupOverviewFilterItemVO) {
        this.viewObject = viewObject
        // isSelected is set so selector-based backgrounds can react, and the text colour follows
        // it: selected uses the content-background colour attribute, unselected uses white.
        filterTitle.setText(viewObject.title)
        filterTitle.isSelected = viewObject.isSelected
        if (viewObject.isSelected)
            filterTitle.setTextColorAttr(R.attr.color_bg_content_100)
        else
            filterTitle.setTextColorAttr(R.attr.color_white_100)
    }

    fun setOnItemClickListener(onItemClickListener: ((WorldCupOverviewFilterItemVO) -> Unit)?) {
        // Each call replaces the earlier tap handler. Passing null still installs a handler, but
        // it forwards nothing.
        filterTitle.setOnClickListener {
            // Copied into a local val so the nullable var can be smart-cast; taps before
            // setViewObject, or on items of any other filter type, are ignored.
            val viewObject = viewObject

            if (
                viewObject != null &&
                viewObject.filterType is WorldCupOverviewFilterType.PlayOff &&
                onItemClickListener != null
            ) {
                onItemClickListener(viewObject)
            }
        }
    }
}
