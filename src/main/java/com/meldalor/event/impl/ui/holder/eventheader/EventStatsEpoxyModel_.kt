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

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for EventStatsEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
internal open class EventStatsEpoxyModel_ : EventStatsEpoxyModel(), GeneratedModel<EventStatsEpoxyModel.Holder> {

    fun viewObject(viewObject: EventStatsVO): EventStatsEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    fun clock(clock: IClock): EventStatsEpoxyModel_ {
        onMutation()
        this.clock = clock
        return this
    }

    override fun createNewHolder(parent: ViewParent): EventStatsEpoxyModel.Holder = EventStatsEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: EventStatsEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: EventStatsEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): EventStatsEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): EventStatsEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): EventStatsEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): EventStatsEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventStatsEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): EventStatsEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): EventStatsEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): EventStatsEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): EventStatsEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): EventStatsEpoxyModel_ { super.show(show); return this }
    override fun hide(): EventStatsEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventStatsEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject &&
            clock == other.clock
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        result = 31 * result + clock.hashCode()
        return result
    }
}
