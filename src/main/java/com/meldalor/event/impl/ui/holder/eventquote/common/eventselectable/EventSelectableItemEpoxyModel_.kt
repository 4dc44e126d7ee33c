package com.meldalor.event.impl.ui.holder.eventquote.common.eventselectable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemVO
import com.meldalor.event.impl.R
import com.google.android.material.textview.MaterialTextView

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for EventSelectableItemEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class EventSelectableItemEpoxyModel_ : EventSelectableItemEpoxyModel(), GeneratedModel<EventSelectableItemEpoxyModel.Holder>, EventSelectableItemEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder>?): EventSelectableItemEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder>?): EventSelectableItemEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder>?): EventSelectableItemEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder>?): EventSelectableItemEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: EventSelectableItemEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: EventSelectableItemEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: EventSelectableItemEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: EventSelectableItemVO): EventSelectableItemEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun onClickListener(onClickListener: (EventSelectableItemVO) -> Unit): EventSelectableItemEpoxyModel_ {
        onMutation()
        this.onClickListener = onClickListener
        return this
    }

    override fun createNewHolder(parent: ViewParent): EventSelectableItemEpoxyModel.Holder = EventSelectableItemEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: EventSelectableItemEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: EventSelectableItemEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): EventSelectableItemEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): EventSelectableItemEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): EventSelectableItemEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): EventSelectableItemEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventSelectableItemEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): EventSelectableItemEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): EventSelectableItemEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): EventSelectableItemEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): EventSelectableItemEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): EventSelectableItemEpoxyModel_ { super.show(show); return this }
    override fun hide(): EventSelectableItemEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventSelectableItemEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
