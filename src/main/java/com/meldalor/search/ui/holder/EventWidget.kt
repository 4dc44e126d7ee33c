/*
 * Builds a vertical card entirely in code and binds one EventVO to it. The card shows an optional
 * info label, two team rows with up to three score cells each, and a time line. Score cells at the
 * same index in the two rows are sized together so their columns line up. viewObject and
 * onVisibilityChanged share the current timer handler: binding cancels the old handler and may
 * start a new one, and visibility changes pause or resume it. The clock must be set before a live
 * event is bound, or no timer is created.
 */
package com.meldalor.search.ui.holder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.timer.EventTimerHandler
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.util.extensions.setTextColor
import com.meldalor.data.controller.contract.IClock
import com.meldalor.line.ui.vo.EventTime
import com.google.android.material.textview.MaterialTextView

import kotlin.math.max

internal class EventWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * IDs are generated at runtime and handed to getTeamWidgetsRow, so the fields below can find
     * each row's children with findViewById inside that row.
     */
    private val team1Id = View.generateViewId()
    private val team1score1Id = View.generateViewId()
    private val team1score2Id = View.generateViewId()
    private val team1score3Id = View.generateViewId()
    private val team2Id = View.generateViewId()
    private val team2score1Id = View.generateViewId()
    private val team2score2Id = View.generateViewId()
    private val team2score3Id = View.generateViewId()

    /**
     * Info label with a rounded, translucent background and an 8dp gap below it before the first
     * team row.
     */
    private val additionalInfo: MaterialTextView =
        MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
            setTextColor(ColorVO.Attribute(R.attr.color_100))
            background = GradientDrawable().apply {
                color = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_900_a40).get(context))
                cornerRadius = dip(2).toFloat()
            }
            textSize = 12f
            // Only the start padding changes; the other three sides keep their current values.
            setPadding(dip(2), paddingTop, paddingRight, paddingBottom)
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                setMargins(leftMargin, topMargin, rightMargin, dip(8))
            }
        }

    /**
     * Kotlin initialises properties in declaration order, so both containers must be declared
     * before the findViewById lookups below that read from them.
     */
    private val team1Container: LinearLayout =
        getTeamWidgetsRow(team1Id, team1score1Id, team1score2Id, team1score3Id)

    private val team2Container: LinearLayout =
        getTeamWidgetsRow(team2Id, team2score1Id, team2score2Id, team2score3Id)

    /**
     * These lookups succeed because getTeamWidgetsRow assigns exactly these IDs to the row's
     * children.
     */
    private val team1: MaterialTextView =
        team1Container.findViewById(team1Id)
    private val team1Score1: MaterialTextView =
        team1Container.findViewById(team1score1Id)
    private val team1Score2: MaterialTextView =
        team1Container.findViewById(team1score2Id)
    private val team1Score3: MaterialTextView =
        team1Container.findViewById(team1score3Id)
    private val team2: MaterialTextView =
        team2Container.findViewById(team2Id)
    private val team2Score1: MaterialTextView =
        team2Container.findViewById(team2score1Id)
    private val team2Score2: MaterialTextView =
        team2Container.findViewById(team2score2Id)
    private val team2Score3: MaterialTextView =
        team2Container.findViewById(team2score3Id)

    /**
     * Time label with an 8dp gap above it; it shows either a start date or a live timer string.
     */
    private val time: MaterialTextView =
        MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
            setTextColor(ColorVO.Attribute(R.attr.color_900_a80))
            textSize = 12f
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                setMargins(leftMargin, dip(8), rightMargin, bottomMargin)
            }
        }

    /**
     * Defaults to a no-op, so a click before onClickListener is called does nothing.
     */
    private var callback: (EventVO) -> Unit = {}

    /**
     * Stays null until clock() is called; live events bound while it is null get no timer.
     */
    private var clock: IClock? = null

    /**
     * Timer of the currently bound live event, kept so it can be cancelled on rebind or paused
     * while hidden.
     */
    private var eventTimerHandler: EventTimerHandler? = null

    /**
     * Child order is fixed: info, team 1, team 2 (with a 4dp top margin), then time.
     */
    init {
        orientation = VERTICAL
        background = context.getDrawable(R.drawable.bg_color_100)
        setPadding(dip(16), dip(12), dip(16), dip(12))
        addView(additionalInfo)
        addView(team1Container)
        addView(
            team2Container,
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                setMargins(leftMargin, dip(4), rightMargin, bottomMargin)
            }
        )
        addView(time)
    }

    /**
     * The click lambda set in viewObject reads this field when the click happens, so this can be
     * called before or after binding.
     */
    fun onClickListener(callback: (EventVO) -> Unit) {
        this.callback = callback
    }

    fun clock(clock: IClock) {
        this.clock = clock
    }

    /**
     * Every call rewrites text and visibility for all parts, so a reused widget shows nothing left
     * over from the previous event.
     */
    fun viewObject(viewObject: EventVO) {
        setOnClickListener { callback(viewObject) }
        if (viewObject.additionalInfo == null) {
            if (!additionalInfo.isGone) additionalInfo.visibility = View.GONE
        } else {
            additionalInfo.setText(viewObject.additionalInfo)
            if (!additionalInfo.isVisible) additionalInfo.visibility = View.VISIBLE
        }
        team1.setText(viewObject.team1)
        // A null second team hides the whole second row, including its score cells.
        if (viewObject.team2 == null) {
            if (!team2Container.isGone) team2Container.visibility = View.GONE
        } else {
            team2.setText(viewObject.team2)
            if (!team2Container.isVisible) team2Container.visibility = View.VISIBLE
        }
        val context = context
        // Column i pairs score i of both teams; a missing list or index gives null. For example,
        // scores1 of size 1 leaves team 1's second and third columns null.
        adjustAndShowScore(
            team1Score1,
            team2Score1,
            viewObject.scores1?.getOrNull(0)?.get(context),
            viewObject.scores2?.getOrNull(0)?.get(context)
        )
        adjustAndShowScore(
            team1Score2,
            team2Score2,
            viewObject.scores1?.getOrNull(1)?.get(context),
            viewObject.scores2?.getOrNull(1)?.get(context)
        )
        adjustAndShowScore(
            team1Score3,
            team2Score3,
            viewObject.scores1?.getOrNull(2)?.get(context),
            viewObject.scores2?.getOrNull(2)?.get(context)
        )
        // The previous timer is cancelled first; otherwise it would keep writing into time for an
        // event no longer shown.
        eventTimerHandler?.cancel()
        when (viewObject.eventTime) {
            is EventTime.Upcoming -> {
                eventTimerHandler = null
                time.setText(viewObject.eventTime.startDate.get(context))
                if (!time.isVisible) time.visibility = View.VISIBLE
            }
            is EventTime.Live -> {
                // Without a clock, no handler is created and the time label keeps its previous
                // text and visibility.
                clock?.let { clock ->
                    eventTimerHandler = EventTimerHandler(
                        clock,
                        viewObject.eventTime.timer
                    ) { string ->
                        time.setText(string)
                    }.apply { start() }
                    if (!time.isVisible) time.visibility = View.VISIBLE
                }
            }
            // Events with no time info remove the time line from the layout.
            EventTime.Empty -> {
                eventTimerHandler = null
                if (!time.isGone) time.visibility = View.GONE
            }
        }
    }

    /**
     * This is called for visibility changes of this view or its ancestors. The same handler is
     * cancelled while hidden and started again when visible.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            eventTimerHandler?.start()
        } else {
            eventTimerHandler?.cancel()
        }
    }

    // Both score cells get the same width; centered when the values have equal length, end-aligned otherwise.
    private fun adjustAndShowScore(
        score1: TextView,
        score2: TextView,
        score1Value: String?,
        score2Value: String?,
    ) {
        // When both values are null the column is removed from both rows.
        if (score1Value == null && score2Value == null) {
            if (!score1.isGone) score1.visibility = View.GONE
            if (!score2.isGone) score2.visibility = View.GONE
            return
        }
        // With only the first value present, the second row's cell is hidden and no gravity is
        // set. The first cell's width goes back to wrapping its content.
        if (score2Value == null) {
            score1.setText(score1Value!!)
            // This is LinearLayout.LayoutParams, the type that getTeamWidgetsRow gives every score
            // cell.
            score1.layoutParams = (score1.layoutParams as LayoutParams).apply {
                this.width = WRAP_CONTENT
            }
            if (!score1.isVisible) score1.visibility = View.VISIBLE
            if (!score2.isGone) score2.visibility = View.GONE
            return
        }
        // This path is also reached when only score2Value is present; score1 then gets null text.
        if (!score1.isVisible) score1.visibility = View.VISIBLE
        if (!score2.isVisible) score2.visibility = View.VISIBLE
        score1.text = score1Value
        score2.text = score2Value
        // Equal lengths, such as "3" and "1", are centred. Unequal lengths, such as "2" and "15",
        // are end-aligned so the last digits line up. A null score1Value never equals a length, so
        // it gives END.
        val gravity = if (score1Value?.length == score2Value.length) Gravity.CENTER else Gravity.END
        // Measuring with 0, which is MeasureSpec.UNSPECIFIED, gives each cell's natural text width
        // whatever width was set earlier. For example, widths 20 and 34 make both cells 34.
        score1.measure(0, 0)
        score2.measure(0, 0)
        val width = max(score1.measuredWidth, score2.measuredWidth)
        score1.gravity = gravity
        score1.layoutParams = (score1.layoutParams as LayoutParams).apply {
            this.width = width
        }
        score2.gravity = gravity
        score2.layoutParams = (score2.layoutParams as LayoutParams).apply {
            this.width = width
        }
    }

    /**
     * Builds one team row with a weighted name cell and three score cells, using a divider
     * drawable between children. The cells are added as score 3, score 2, score 1, so score 1 sits
     * at the far end.
     */
    private fun getTeamWidgetsRow(
        team1Id: Int,
        score1Id: Int,
        score2Id: Int,
        score3Id: Int
    ): LinearLayout {
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = context.getDrawable(R.drawable.space_w_8)
            addView(MaterialTextView(context).apply {
                id = team1Id
                TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
                setTextColor(ColorVO.Attribute(R.attr.color_900))
                textSize = 14f
                // A weight of 1 lets the name take whatever width the score cells leave.
                layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    weight = 1f
                }
            })
            // Score 3 is the only cell using the regular text style; the other two are bold.
            addView(MaterialTextView(context).apply {
                id = score3Id
                TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Regular)
                setTextColor(ColorVO.Attribute(R.attr.color_900_a80))
                textSize = 14f
                layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            })
            addView(MaterialTextView(context).apply {
                id = score2Id
                TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
                setTextColor(ColorVO.Attribute(R.attr.color_900_a80))
                textSize = 14f
                layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            })
            // Score 1 is the end cell and the only one coloured red.
            addView(MaterialTextView(context).apply {
                id = score1Id
                TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
                setTextColor(ColorVO.Attribute(R.attr.color_red))
                textSize = 14f
                layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            })
        }
    }
}
