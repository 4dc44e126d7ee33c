/*
 * Builds a horizontally scrolling row of mode tabs from a view object and passes a click on any
 * tab to one listener. Each setViewObject call clears and rebuilds every tab. Scrolling waits for
 * the next pre-draw because child widths are still zero before layout.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import com.solrerix.worldcup.impl.fon.R

class WorldCupOverviewModeSelectWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onItemSelectedListener: ((WorldCupOverviewModeSelectItemVO) -> Unit)? = null

    private val scrollView: HorizontalScrollView
    private val itemsContainer: LinearLayout

    init {
        inflate(context, R.layout.v_world_cup_overview_mode_select, this)
        scrollView = findViewById(R.id.scroll)
        itemsContainer = findViewById(R.id.items_container)
    }

    fun setViewObject(viewObject: WorldCupOverviewModeSelectVO) {
        // If several items are selected, the last one wins. The index is -1 when none is selected,
        // and then no scroll happens.
        val selectedItemIndex = viewObject.items.indexOfLast { it.isSelected }

        itemsContainer.removeAllViews()

        val widgets = viewObject.items.map { vo ->
            WorldCupOverviewModeSelectItemWidget(context).apply{
                setViewObject(vo)
                setOnItemClickListener { onItemSelectedListener?.invoke(it) }
            }
        }
        widgets.forEach {
            itemsContainer.addView(it)
        }

        if(selectedItemIndex >= 0){
            // Scroll so that the selected item starts at the left edge once laid out
            itemsContainer.doOnPreDraw {
                // The offset is the summed width of the tabs before the selected one. For example,
                // widths 100 and 120 with index 2 give x = 220.
                val x = itemsContainer.children.take(selectedItemIndex).sumOf { it.width }
                scrollView.smoothScrollTo(x, 0)
            }
        }
    }

    fun setOnItemSelectedListener(onItemSelectedListener: ((WorldCupOverviewModeSelectItemVO) -> Unit)?) {
        this.onItemSelectedListener = onItemSelectedListener
    }
}
