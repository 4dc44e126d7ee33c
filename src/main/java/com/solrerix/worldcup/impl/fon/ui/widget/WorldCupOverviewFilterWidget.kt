/*
 * Builds a row of filter item widgets from a view object and passes any item click to one
 * selected-item listener. Each setViewObject call clears the container and rebuilds every child,
 * so earlier item widgets are discarded.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.solrerix.worldcup.impl.fon.R

class WorldCupOverviewFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onItemSelectedListener: ((WorldCupOverviewFilterItemVO) -> Unit)? = null

    private val itemsContainer: LinearLayout

    init {
        inflate(context, R.layout.v_world_cup_overview_filter, this)
        itemsContainer = findViewById(R.id.items_container)
    }

    fun setViewObject(viewObject: WorldCupOverviewFilterVO) {
        itemsContainer.removeAllViews()

        val widgets = viewObject.items.map { vo ->
            WorldCupOverviewFilterItemWidget(context).apply{
                setViewObject(vo)
                // The outer listener is read when the click happens, so a listener set after
                // setViewObject still receives clicks.
                onItemClickListener = { onItemSelectedListener?.invoke(it) }
            }
        }
        widgets.forEach {
            itemsContainer.addView(it)
        }
    }

    /**
     * The JVM name keeps this method from clashing with the setter generated for the public
     * property of the same name.
     */
    @JvmName("setOnItemSelectedListenerOf")
    fun setOnItemSelectedListener(onItemSelectedListener: ((WorldCupOverviewFilterItemVO) -> Unit)?) {
        this.onItemSelectedListener = onItemSelectedListener
    }
}
