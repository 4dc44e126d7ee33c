/*
 * Shows one mode tab as a text view whose selected flag follows the view object, and reports that
 * object back when the text is clicked.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.worldcup.impl.fon.R

class WorldCupOverviewModeSelectItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onItemClickListener: ((WorldCupOverviewModeSelectItemVO) -> Unit)? = null

    private val text: TextView

    init {
        inflate(context, R.layout.v_world_cup_overview_mode_select_item, this)
        text = findViewById(R.id.text)
    }

    fun setViewObject(viewObject: WorldCupOverviewModeSelectItemVO) {
        text.setText(viewObject.title)
        // The selected flag goes on the inner text view, not on this frame.
        text.isSelected = viewObject.isSelected
        // The lambda captures this call's viewObject, and calling setViewObject again replaces it.
        // The listener field is read only at click time, so the order of setup calls does not
        // matter.
        text.setOnClickListener { onItemClickListener?.invoke(viewObject) }
    }

    fun setOnItemClickListener(onItemClickListener: ((WorldCupOverviewModeSelectItemVO) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }
}
