package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.EventSingleTeamFinishedVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.eventinfo.EventSingleTeamFinishedWidget

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for EventSingleTeamFinishedEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
internal open class EventSingleTeamFinishedEpoxyModel_ : EventSingleTeamFinishedEpoxyModel(), GeneratedModel<EventSingleTeamFinishedEpoxyModel.Holder>, EventSingleTeamFinishedEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder>?): EventSingleTeamFinishedEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder>?): EventSingleTeamFinishedEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder>?): EventSingleTeamFinishedEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<EventSingleTeamFinishedEpoxyModel_, EventSingleTeamFinishedEpoxyModel.Holder>?): EventSingleTeamFinishedEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: EventSingleTeamFinishedEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: EventSingleTeamFinishedEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: EventSingleTeamFinishedEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: EventSingleTeamFinishedVO): EventSingleTeamFinishedEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun createNewHolder(parent: ViewParent): EventSingleTeamFinishedEpoxyModel.Holder = EventSingleTeamFinishedEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: EventSingleTeamFinishedEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: EventSingleTeamFinishedEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): EventSingleTeamFinishedEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): EventSingleTeamFinishedEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): EventSingleTeamFinishedEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): EventSingleTeamFinishedEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventSingleTeamFinishedEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): EventSingleTeamFinishedEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): EventSingleTeamFinishedEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): EventSingleTeamFinishedEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): EventSingleTeamFinishedEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): EventSingleTeamFinishedEpoxyModel_ { super.show(show); return this }
    override fun hide(): EventSingleTeamFinishedEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventSingleTeamFinishedEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
