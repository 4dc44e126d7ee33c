package com.meldalor.event.impl.ui.holder.eventquote

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventquote.EventTableHeaderVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.meldalor.event.impl.ui.widget.quotelist.EventCatalogTableHeaderWidget

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for EventTableHeaderEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class EventTableHeaderEpoxyModel_ : EventTableHeaderEpoxyModel(), GeneratedModel<EventTableHeaderEpoxyModel.Holder>, EventTableHeaderEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<EventTableHeaderEpoxyModel_, EventTableHeaderEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<EventTableHeaderEpoxyModel_, EventTableHeaderEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<EventTableHeaderEpoxyModel_, EventTableHeaderEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<EventTableHeaderEpoxyModel_, EventTableHeaderEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<EventTableHeaderEpoxyModel_, EventTableHeaderEpoxyModel.Holder>?): EventTableHeaderEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<EventTableHeaderEpoxyModel_, EventTableHeaderEpoxyModel.Holder>?): EventTableHeaderEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<EventTableHeaderEpoxyModel_, EventTableHeaderEpoxyModel.Holder>?): EventTableHeaderEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<EventTableHeaderEpoxyModel_, EventTableHeaderEpoxyModel.Holder>?): EventTableHeaderEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: EventTableHeaderEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: EventTableHeaderEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: EventTableHeaderEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: EventTableHeaderVO): EventTableHeaderEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun uiEventListener(uiEventListener: (EventIncomingUiEvent) -> Unit): EventTableHeaderEpoxyModel_ {
        onMutation()
        this.uiEventListener = uiEventListener
        return this
    }

    override fun createNewHolder(parent: ViewParent): EventTableHeaderEpoxyModel.Holder = EventTableHeaderEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: EventTableHeaderEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: EventTableHeaderEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): EventTableHeaderEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): EventTableHeaderEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): EventTableHeaderEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): EventTableHeaderEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventTableHeaderEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): EventTableHeaderEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): EventTableHeaderEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): EventTableHeaderEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): EventTableHeaderEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): EventTableHeaderEpoxyModel_ { super.show(show); return this }
    override fun hide(): EventTableHeaderEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventTableHeaderEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
