/*
 * Builds the group stage section by adding one group widget per group into the content
 * LinearLayout.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.groupstage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.solrerix.worldcup.impl.fon.R

class WorldCupOverviewGroupStageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.v_world_cup_overview_group_stage, this)
    }

    private val content: LinearLayout = findViewById(R.id.content)

    fun setViewObject(viewObject: WorldCupOverviewGroupStageVO) {
        // Each call appends after any children already in content, in list order, and an empty
        // list adds nothing.
        viewObject.groups.map { WorldCupOverviewGroupStageGroupWidget(context).apply { setViewObject(it) } }
            .forEach { content.addView(it) }
    }
}
