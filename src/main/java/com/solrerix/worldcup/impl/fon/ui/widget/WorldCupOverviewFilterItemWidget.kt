/*
 * Draws one tab of the overview filter switcher: it sets the title text and selected state from
 * the view object, sizes the title by filter type, and reports clicks through onItemClickListener
 * together with the bound view object.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.solrerix.worldcup.impl.fon.R

class WorldCupOverviewFilterItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var onItemClickListener: ((WorldCupOverviewFilterItemVO) -> Unit)? = null

    init {
        inflate(context, R.layout.v_world_cup_overview_filter_item, this)
    }

    private val filterTitle: TextView = findViewById(R.id.filter_item)

    fun setViewObject(viewObject: WorldCupOverviewFilterItemVO) {
        // PlayOff tabs get a fixed title width of 204 dp, and every other filter type wraps its
        // text.
        val width = if (viewObject.filterType is WorldCupOverviewFilterType.PlayOff) {
            context.dip(204)
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        filterTitle.updateLayoutParams<FrameLayout.LayoutParams> { this.width = width }

        filterTitle.setText(viewObject.title)
        filterTitle.isSelected = viewObject.isSelected

        // The click handler is replaced on each bind and captures this viewObject, so a click
        // always reports the item bound last; the listener field is read only when the click
        // happens.
        filterTitle.setOnClickListener { onItemClickListener?.invoke(viewObject) }
    }
}
