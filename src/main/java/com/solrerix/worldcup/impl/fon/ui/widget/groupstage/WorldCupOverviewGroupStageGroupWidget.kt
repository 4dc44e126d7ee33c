/*
 * Renders one group-stage group as a title row followed by one row per team. Binding sets the
 * title first, then reads its column widths. It then rebuilds every team row from scratch with
 * those widths, so the rows line up with the title.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.groupstage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.worldcup.impl.fon.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class WorldCupOverviewGroupStageGroupWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val title: WorldCupOverviewGroupStageTitleWidget
    private val content: LinearLayout

    init {
        // The layout is inflated into this FrameLayout, so the lookups below find views inside it.
        inflate(context, R.layout.v_world_cup_overview_group_stage_group, this)

        title = findViewById(R.id.overview_group_stage_title)
        content = findViewById(R.id.overview_group_stage_content)
    }

    @ModelProp
    fun setViewObject(viewObject: WorldCupOverviewGroupStageGroupVO) {
        title.setViewObject(viewObject.title)

        val widthsPack = title.getWidthsPack()

        // Clearing old rows keeps a rebound view from appending duplicates; with an empty team
        // list only the title remains.
        content.removeAllViews()

        viewObject
                .teams
                .map {
                    WorldCupOverviewGroupStageTeamWidget(context).also {
                        gs ->
                        gs.setViewObject(it)
                        gs.updateWidths(widthsPack)
                    }
                }
                .forEach { content.addView(it) }
    }
}
