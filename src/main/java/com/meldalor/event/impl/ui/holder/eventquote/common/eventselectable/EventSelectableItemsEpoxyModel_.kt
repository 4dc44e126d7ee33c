package com.meldalor.event.impl.ui.holder.eventquote.common.eventselectable

import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemsVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for EventSelectableItemsEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class EventSelectableItemsEpoxyModel_ : EventSelectableItemsEpoxyModel(), GeneratedModel<EventSelectableItemsEpoxyModel.Holder>, EventSelectableItemsEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<EventSelectableItemsEpoxyModel_, EventSelectableItemsEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<EventSelectableItemsEpoxyModel_, EventSelectableItemsEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<EventSelectableItemsEpoxyModel_, EventSelectableItemsEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<EventSelectableItemsEpoxyModel_, EventSelectableItemsEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<EventSelectableItemsEpoxyModel_, EventSelectableItemsEpoxyModel.Holder>?): EventSelectableItemsEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<EventSelectableItemsEpoxyModel_, EventSelectableItemsEpoxyModel.Holder>?): EventSelectableItemsEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<EventSelectableItemsEpoxyModel_, EventSelectableItemsEpoxyModel.Holder>?): EventSelectableItemsEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<EventSelectableItemsEpoxyModel_, EventSelectableItemsEpoxyModel.Holder>?): EventSelectableItemsEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: EventSelectableItemsEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: EventSelectableItemsEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: EventSelectableItemsEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: EventSelectableItemsVO): EventSelectableItemsEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun uiEventCallback(uiEventCallback: (EventIncomingUiEvent) -> Unit): EventSelectableItemsEpoxyModel_ {
        onMutation()
        this.uiEventCallback = uiEventCallback
        return this
    }

    override fun createNewHolder(parent: ViewParent): EventSelectableItemsEpoxyModel.Holder = EventSelectableItemsEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: EventSelectableItemsEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: EventSelectableItemsEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): EventSelectableItemsEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): EventSelectableItemsEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): EventSelectableItemsEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): EventSelectableItemsEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventSelectableItemsEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): EventSelectableItemsEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): EventSelectableItemsEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): EventSelectableItemsEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): EventSelectableItemsEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): EventSelectableItemsEpoxyModel_ { super.show(show); return this }
    override fun hide(): EventSelectableItemsEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventSelectableItemsEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
