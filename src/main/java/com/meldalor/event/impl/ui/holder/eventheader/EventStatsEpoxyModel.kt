/*
 * Binds an event's stats view object into a fixed 16:9 frame holding a live meta header, a period
 * picker and a stats widget. The holder builds a TranslationControllersConcealer over the
 * touchable container with the period picker as its only managed view. Touches on that container
 * go to the concealer. Its visibility listener shows the header's stats period only while the
 * picker is hidden. On every bind the header gets the clock and its state, then the inverse of the
 * concealer's current visibility, and the concealer then starts a delayed hide. Period clicks from
 * the picker go through the model's nullable listener.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.api.domain.model.matchcenter.PeriodStatsData
import com.meldalor.event.api.domain.model.translationagent.visual.AspectRatioType
import com.meldalor.event.commons.ui.vo.eventheader.EventStatsVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.TouchableConstraintLayout
import com.meldalor.event.impl.ui.widget.eventheader.internal.TranslationControllersConcealer
import com.meldalor.event.impl.ui.widget.eventheader.metainfo.EventLiveMetaHeaderWidget
import com.meldalor.event.impl.ui.widget.eventheader.metainfo.EventStatsPeriodPickerWidget
import com.meldalor.event.impl.ui.widget.eventheader.metainfo.EventStatsWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

internal abstract class EventStatsEpoxyModel : EpoxyModelWithHolder<EventStatsEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventStatsVO

    @EpoxyAttribute
    lateinit var clock: IClock

    /**
     * Exposed only through the explicit getter and setter below; while it is null, period clicks
     * from the picker are dropped.
     */
    private var onPeriodClickListener: ((item: PeriodStatsData) -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.vh_event_stats

    override fun bind(holder: Holder) {
        // The ratio is fixed at 16:9 and does not depend on the view object.
        holder.container.setAspectRatio(AspectRatioType.resolution16to9.aspectRatio)

        with(holder) {
            metaHeaderWidget.init(clock)
            metaHeaderWidget.acceptState(viewObject.metaInfo.eventLiveMetaHeaderState)
            // Seeds the header with the inverse of the picker's visibility, the same rule the
            // holder's listener applies on later visibility changes, so the header is right before
            // any change fires.
            metaHeaderWidget.makeStatsPeriodVisible(
                    !holder.translationControllersConcealer.isHiddenViewsVisible)
            eventStatsPeriodPickerWidget.acceptState(
                    viewObject.metaInfo.eventStatsState.periodPickerItems)
            // The lambda reads the field when a click happens, so a listener set after bind still
            // takes effect without rebinding.
            eventStatsPeriodPickerWidget.onPeriodClickListener = { item ->
                onPeriodClickListener?.invoke(item)
            }
            statsWidget.acceptState(viewObject.metaInfo.eventStatsState.statsItems)
            // Runs on every bind, so each rebind starts the delayed hide of the picker again.
            translationControllersConcealer.hideDelayed()
        }
    }

    fun getOnPeriodClickListener(): ((item: PeriodStatsData) -> Unit)? {
        return onPeriodClickListener
    }

    fun setOnPeriodClickListener(listener: ((item: PeriodStatsData) -> Unit)?) {
        onPeriodClickListener = listener
    }

    internal class Holder : KotlinEpoxyHolder() {
        val container: AspectRatioFrameLayout by bind(R.id.container)
        val metaHeaderWidget: EventLiveMetaHeaderWidget by bind(R.id.live_meta_header_widget)
        val eventStatsPeriodPickerWidget: EventStatsPeriodPickerWidget by bind(R.id.event_stats_period_picker_widget)
        val statsWidget: EventStatsWidget by bind(R.id.event_stats_widget)
        private val metaContainer: TouchableConstraintLayout by bind(R.id.touchable_container)

        /**
         * Assigned in bindView; reading it before the view is bound throws
         * UninitializedPropertyAccessException.
         */
        lateinit var translationControllersConcealer: TranslationControllersConcealer
            private set

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            // The picker is the only view in the list, so it is the one view this concealer hides
            // and shows.
            translationControllersConcealer = TranslationControllersConcealer(
                    metaContainer, listOf(eventStatsPeriodPickerWidget))

            metaContainer.onTouchEventListener =
                    translationControllersConcealer::onTouchEvent
            // Inverse mapping: when the picker becomes visible, the header's stats period is
            // hidden, and the reverse.
            translationControllersConcealer.visibilityChangeListener = { isVisible ->
                metaHeaderWidget.makeStatsPeriodVisible(!isVisible)
            }
        }
    }
}
