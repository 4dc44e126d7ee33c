package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.EventFullTeamFinishedVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.eventinfo.EventFullTeamFinishedWidget

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for EventFullTeamFinishedEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
internal open class EventFullTeamFinishedEpoxyModel_ : EventFullTeamFinishedEpoxyModel(), GeneratedModel<EventFullTeamFinishedEpoxyModel.Holder>, EventFullTeamFinishedEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder>?): EventFullTeamFinishedEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder>?): EventFullTeamFinishedEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder>?): EventFullTeamFinishedEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<EventFullTeamFinishedEpoxyModel_, EventFullTeamFinishedEpoxyModel.Holder>?): EventFullTeamFinishedEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: EventFullTeamFinishedEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: EventFullTeamFinishedEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: EventFullTeamFinishedEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: EventFullTeamFinishedVO): EventFullTeamFinishedEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun createNewHolder(parent: ViewParent): EventFullTeamFinishedEpoxyModel.Holder = EventFullTeamFinishedEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: EventFullTeamFinishedEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: EventFullTeamFinishedEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): EventFullTeamFinishedEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): EventFullTeamFinishedEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): EventFullTeamFinishedEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): EventFullTeamFinishedEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventFullTeamFinishedEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): EventFullTeamFinishedEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): EventFullTeamFinishedEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): EventFullTeamFinishedEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): EventFullTeamFinishedEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): EventFullTeamFinishedEpoxyModel_ { super.show(show); return this }
    override fun hide(): EventFullTeamFinishedEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventFullTeamFinishedEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
