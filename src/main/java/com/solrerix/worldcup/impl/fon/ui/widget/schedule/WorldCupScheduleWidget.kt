/*
 * Shows a filter strip above a sticky-header Epoxy list and turns a WorldCupScheduleVO into rows
 * in that list. Each setViewObject call copies the current clock and listener references into the
 * event row models it builds. The host should therefore call init and set both click listeners
 * before setViewObject, because later changes reach rows only on the next setViewObject. The
 * filter listener is different: it goes straight to the filter widget and applies at once.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterItemVO
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewFilterWidget
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.DoubleStickyHeaderEpoxyRecyclerView
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.line.impl.fon.ui.vo.table.LineTableEventVO

class WorldCupScheduleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until init is called, so event rows built before then get a null clock.
     */
    private var clock: IClock? = null
    
    /**
     * Both listeners are read only while setViewObject builds models, so replacing one takes
     * another setViewObject call before the rows use it.
     */
    private var eventClickListener: ((Int) -> Unit)? = null
    private var quoteClickListener: ((Quote) -> Unit)? = null
    
    private val epoxy: DoubleStickyHeaderEpoxyRecyclerView
    private val filter: WorldCupOverviewFilterWidget

    init {
        inflate(context, R.layout.v_world_cup_overview_schedule, this)

        epoxy = findViewById(R.id.schedule_epoxy_rv)
        // With change animations off, a row that rebinds with new content is updated in place
        // instead of cross-fading.
        epoxy.itemAnimator = DefaultItemAnimator().apply {
            this.supportsChangeAnimations = false
        }
        // Tells RecyclerView that content changes never resize the list view itself, so updates
        // skip relayout of the view.
        epoxy.setHasFixedSize(true)

        filter = findViewById(R.id.schedule_filter)
    }

    fun init(clock: IClock) {
        this.clock = clock
    }

    fun setViewObject(viewObject: WorldCupScheduleVO) {
        filter.setViewObject(viewObject.filter)

        // Rebuilds the whole model list from scheduleItems in their given order. An item whose
        // type is not matched below adds no row, since the when has no else branch.
        epoxy.withModelsSupportingDoubleSticky {
            viewObject.scheduleItems.forEach { item ->
                when (item) {
                    is LineTableEventVO -> {
                        // Each event row uses the event id as its model id, so the list can match
                        // the same row across rebuilds.
                        WorldCupScheduleItemWidget_()
                            .id(item.id)
                            .clock(clock)
                            .onQuoteClickListener(quoteClickListener)
                            .onEventClickListener(eventClickListener)
                            .viewObject(item)
                            .addTo(this)
                    }
                    is DividerVO -> DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(this)
                    is SponsorLoadingVO -> SponsorLoadingWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(this)
                    is ProblemStateVO -> ProblemStateWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(this)
                }
            }
        }
    }

    fun setOnFilterClickListener(onFilterClickListener: ((WorldCupOverviewFilterItemVO) -> Unit)?) {
        filter.setOnItemSelectedListener(onFilterClickListener)
    }

    fun setEventClickListener(listener: ((Int) -> Unit)?) {
        eventClickListener = listener
    }

    fun setQuoteClickListener(listener: ((Quote) -> Unit)?) {
        quoteClickListener = listener
    }
}
