/*
 * Stacks four children vertically to form a tournament header for a table: a tournament row, a
 * divider, a nested local-markets group and a second divider. acceptState stores the VO and passes
 * the tournament to the row. It shows the markets group only when markets exist and the tournament
 * is expanded, and it picks which divider is visible. Click listeners are handed straight to the
 * children. afterPropsSet must follow acceptState so the markets group can lay out the markets it
 * was just given.
 */
package com.meldalor.line.impl.fon.ui.holder.table

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.makeGone
import com.solrerix.ui.core.common.ext.makeVisible
import com.solrerix.ui.core.common.ext.makeVisibleIf
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.holder.LineTournamentWidget
import com.meldalor.line.impl.fon.ui.vo.table.LineTableComplexTournamentHeaderVO
import com.meldalor.line.impl.fon.ui.vo.table.LineTableLocalMarketsGroupVO

internal class LineTableComplexTournamentHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Last VO passed to acceptState; it stays null before the first call, so tournamentId reads
     * null until then.
     */
    private var state: LineTableComplexTournamentHeaderVO? = null

    private val lineTournamentWidget = LineTournamentWidget(context)
    private val lineTournamentDivider1 = DividerWidget(context).apply {
        acceptState(
            DividerVO.Horizontal(
                id = "div",
                dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                height = ISizeVO.Dip(1),
            )
        )
    }
    private val lineTableLocalMarketsGroupWidget = LineTableLocalMarketsGroupWidget(context)
    private val lineTournamentDivider2 = DividerWidget(context).apply {
        acceptState(
            DividerVO.Horizontal(
                id = "div",
                dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                height = ISizeVO.Dip(1),
            )
        )
    }

    val tournamentId get() = state?.tournament?.tournamentID

    init {
        orientation = VERTICAL

        setBackgroundColor(Color.TRANSPARENT)

        // Child order matters: the two dividers sit above and below the markets group, and
        // updateDividers chooses between them.
        addView(
            lineTournamentWidget,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ),
        )
        addView(
            lineTournamentDivider1,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ),
        )
        addView(
            lineTableLocalMarketsGroupWidget,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ),
        )
        addView(
            lineTournamentDivider2,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            ),
        )
    }

    fun acceptState(state: LineTableComplexTournamentHeaderVO) {
        this.state = state

        lineTournamentWidget.acceptState(state.tournament)

        lineTableLocalMarketsGroupWidget.apply {
            // A null or empty market list, or a collapsed tournament, hides the group; it shows
            // only with at least one market while expanded.
            if (state.markets.isNullOrEmpty().not() && state.tournament.isExpanded) makeVisible()
            else makeGone()
            // The group gets its VO even while hidden, with a null list turned into an empty one,
            // because its afterPropsSet reads this object unconditionally.
            setViewObject(LineTableLocalMarketsGroupVO("nested", state.tournament.tournamentID, state.markets.orEmpty()))
        }

        updateDividers(state)
    }

    fun setOnTournamentClickListener(onTournamentClickListener: ((tournamentID: Int?) -> Unit)?) {
        lineTournamentWidget.setOnTournamentClickListener(onTournamentClickListener)
    }

    fun setLocalMarketClickListener(listener: ((tournamentID: Int?, CompositeMarketID) -> Unit)?) {
        lineTableLocalMarketsGroupWidget.setLocalMarketClickListener(listener)
    }

    // После вызова этого метода виджет будет готов к использованию
    fun afterPropsSet() {
        // Valid only after acceptState has run once; before that the group's lateinit VO is unset
        // and reading it throws.
        lineTableLocalMarketsGroupWidget.afterPropsSet()
    }

    private fun updateDividers(state: LineTableComplexTournamentHeaderVO?) {
        val markets = state?.markets
        // Expanded with a non-null list: one market puts the line under the tournament row
        // (divider 1), two or more put it under the picker (divider 2), and an empty list meets
        // neither condition.
        if (state != null && markets != null && state.tournament.isExpanded) {
            lineTournamentDivider1.makeVisibleIf { markets.size == 1 }
            lineTournamentDivider2.makeVisibleIf { markets.size > 1 }
        } else {
            // A null list or a collapsed tournament hides divider 1; divider 2 then shows only in
            // the expanded-with-null-list case.
            lineTournamentDivider1.makeGone()
            lineTournamentDivider2.makeVisibleIf { state?.tournament?.isExpanded == true }
        }
    }
}
