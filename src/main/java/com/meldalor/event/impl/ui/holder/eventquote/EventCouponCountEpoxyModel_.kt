package com.meldalor.event.impl.ui.holder.eventquote

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventquote.EventCouponCountVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.quotelist.EventCouponCountWidget

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for EventCouponCountEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class EventCouponCountEpoxyModel_ : EventCouponCountEpoxyModel(), GeneratedModel<EventCouponCountEpoxyModel.Holder>, EventCouponCountEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder>?): EventCouponCountEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder>?): EventCouponCountEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder>?): EventCouponCountEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<EventCouponCountEpoxyModel_, EventCouponCountEpoxyModel.Holder>?): EventCouponCountEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: EventCouponCountEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: EventCouponCountEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: EventCouponCountEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: EventCouponCountVO): EventCouponCountEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun onClickListener(onClickListener: () -> Unit): EventCouponCountEpoxyModel_ {
        onMutation()
        this.onClickListener = onClickListener
        return this
    }

    override fun createNewHolder(parent: ViewParent): EventCouponCountEpoxyModel.Holder = EventCouponCountEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: EventCouponCountEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: EventCouponCountEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): EventCouponCountEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): EventCouponCountEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): EventCouponCountEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): EventCouponCountEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventCouponCountEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): EventCouponCountEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): EventCouponCountEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): EventCouponCountEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): EventCouponCountEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): EventCouponCountEpoxyModel_ { super.show(show); return this }
    override fun hide(): EventCouponCountEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventCouponCountEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
