/*
 * Shows one overview panel whose body switches between a schedule, a group-stage table and a
 * play-off bracket, chosen by the subtype of the view object. Callers store the view object, clock
 * and listeners through the setters and then call afterPropsSet. That call binds the title,
 * subtitle and mode selector, swaps the matching child into contentContainer and shows or hides
 * the filter bar. The schedule and play-off children are created once and reused, while a new
 * group-stage child is built on every bind. Filter-bar, mode, expand and schedule event clicks
 * read the listener fields when clicked, so they reach the newest listener set.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.widget.groupstage.WorldCupOverviewGroupStageWidget
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffEventVO
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffWidget
import com.solrerix.worldcup.impl.fon.ui.widget.schedule.WorldCupScheduleWidget
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.quote.domain.Quote

internal class WorldCupOverviewWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onOverviewModeSelectedListener: ((WorldCupOverviewModeSelectItemVO) -> Unit)? = null
    private var onExpandButtonClickListener: ((WorldCupOverviewVO) -> Unit)? = null
    private var onFilterClickListener: ((WorldCupOverviewFilterItemVO) -> Unit)? = null
    private var eventClickListener: ((Int) -> Unit)? = null
    private var quoteClickListener: ((Quote) -> Unit)? = null

    private val modeSelectWidget: WorldCupOverviewModeSelectWidget
    private val title: TextView
    private val subtitle: TextView
    private val expandButton: ImageView
    private val content: ImageView
    private val filters: WorldCupOverviewFilterWidget
    private val contentContainer: FrameLayout

    private val playOffWidget = WorldCupPlayOffWidget(context)
    private val scheduleWidget = WorldCupScheduleWidget(context)

    /**
     * Being lateinit, afterPropsSet throws UninitializedPropertyAccessException if setViewObject
     * was not called first.
     */
    private lateinit var viewObject: WorldCupOverviewVO

    init {
        inflate(context, R.layout.v_world_cup_overview, this)

        modeSelectWidget = findViewById(R.id.mode_select)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        expandButton = findViewById(R.id.expand_button)
        content = findViewById(R.id.content)
        filters = findViewById(R.id.overview_filter)
        contentContainer = findViewById(R.id.content_container)
    }

    fun setViewObject(viewObject: WorldCupOverviewVO) {
        this.viewObject = viewObject
    }

    /**
     * Passes the clock only to the two reused children; the group-stage child built in
     * afterPropsSet never receives it.
     */
    fun setClock(clock: IClock) {
        scheduleWidget.init(clock)

        playOffWidget.init(clock)
    }

    fun setOnOverviewModeSelectedListener(onOverviewModeSelectedListener: ((WorldCupOverviewModeSelectItemVO) -> Unit)?) {
        this.onOverviewModeSelectedListener = onOverviewModeSelectedListener
    }

    fun setOnExpandButtonClickListener(onExpandButtonClickListener: ((WorldCupOverviewVO) -> Unit)?) {
        this.onExpandButtonClickListener = onExpandButtonClickListener
    }

    /**
     * The play-off child gets the listener at once; the schedule child receives the stored value
     * only when afterPropsSet binds it.
     */
    fun setOnFilterClickListener(listener: ((WorldCupOverviewFilterItemVO) -> Unit)?) {
        playOffWidget.setOnFilterClickListener(listener)
        onFilterClickListener = listener
    }

    /**
     * Goes straight to the play-off child and is not stored here, so a rebind does not replace it.
     */
    fun setOnPlayOffEventClickListener(listener: ((WorldCupPlayOffEventVO) -> Unit)?) {
        playOffWidget.setOnEventClickListener(listener)
    }

    fun setEventClickListener(listener: ((Int) -> Unit)?) {
        eventClickListener = listener
    }

    fun setQuoteClickListener(listener: ((Quote) -> Unit)?) {
        quoteClickListener = listener
    }

    fun afterPropsSet() {
        // The local copy lets the when below smart-cast to each subtype, which a mutable property
        // does not allow.
        val viewObject = viewObject
        val overviewModeSelectVO = viewObject.overviewModeSelectVO
        val title = viewObject.title
        val subtitle = viewObject.subtitle

        modeSelectWidget.setViewObject(overviewModeSelectVO)

        this.title.setText(title)
        this.subtitle.setText(subtitle)

        when (viewObject) {
            is WorldCupOverviewVO.Schedule -> {
                // The takeIf guard writes visibility only when it would change.
                filters.takeIf { !it.isGone }?.isGone = true

                // Clearing first detaches the reused scheduleWidget from this container, since
                // addView throws IllegalStateException for a child that already has a parent.
                contentContainer.removeAllViews()

                val container = contentContainer
                val widget = scheduleWidget.apply {
                    // Wrapped so the field is read at click time, while the quote and filter
                    // listeners below are handed over as they are at bind time.
                    setEventClickListener { eventClickListener?.invoke(it) }
                    setQuoteClickListener(quoteClickListener)
                    setOnFilterClickListener(onFilterClickListener)
                    setViewObject(viewObject.worldCupScheduleVO)
                }
                container.addView(widget)
                contentContainer.takeIf { !it.isVisible }?.isVisible = true
                content.takeIf { !it.isGone }?.isGone = true
            }

            is WorldCupOverviewVO.GroupStage -> {
                contentContainer.removeAllViews()
                filters.takeIf { !it.isVisible }?.isVisible = true

                filters.setViewObject(viewObject.groupStageFilters)

                val container = contentContainer
                // A new child on every bind, unlike the reused schedule and play-off widgets.
                val widget = WorldCupOverviewGroupStageWidget(context).apply {
                    setViewObject(viewObject.groupStageVO)
                }
                container.addView(widget)
                content.setImageResource(R.drawable.ill_groups_stage)
                content.takeIf { !it.isGone }?.isGone = true
                contentContainer.takeIf { !it.isVisible }?.isVisible = true
            }

            is WorldCupOverviewVO.PlayOff -> {
                contentContainer.removeAllViews()
                val container = contentContainer
                val widget = playOffWidget.apply {
                    setViewObject(viewObject.worldCupPlayOffVO)
                    // The play-off child needs its own afterPropsSet after its view object is set,
                    // or it does not render the new data.
                    afterPropsSet()
                }
                container.addView(widget)
                content.takeIf { !it.isGone }?.isGone = true
                filters.takeIf { !it.isGone }?.isGone = true
                contentContainer.takeIf { !it.isVisible }?.isVisible = true
            }
        }

        // Attached after every branch, so each rebind replaces these handlers; their lambdas read
        // the listener fields at click time.
        filters.setOnItemSelectedListener { onFilterClickListener?.invoke(it) }
        modeSelectWidget.setOnItemSelectedListener { onOverviewModeSelectedListener?.invoke(it) }

        expandButton.setOnClickListener {
            // Passes the view object captured by the local copy at bind time, not one stored later
            // without a rebind.
            onExpandButtonClickListener?.invoke(viewObject)
        }
    }
}
