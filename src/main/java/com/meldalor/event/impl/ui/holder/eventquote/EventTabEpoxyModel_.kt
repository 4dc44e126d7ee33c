package com.meldalor.event.impl.ui.holder.eventquote

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventquote.EventTabItemVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.google.android.material.textview.MaterialTextView

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for EventTabEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
internal open class EventTabEpoxyModel_ : EventTabEpoxyModel(), GeneratedModel<EventTabEpoxyModel.Holder>, EventTabEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<EventTabEpoxyModel_, EventTabEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<EventTabEpoxyModel_, EventTabEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<EventTabEpoxyModel_, EventTabEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<EventTabEpoxyModel_, EventTabEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<EventTabEpoxyModel_, EventTabEpoxyModel.Holder>?): EventTabEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<EventTabEpoxyModel_, EventTabEpoxyModel.Holder>?): EventTabEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<EventTabEpoxyModel_, EventTabEpoxyModel.Holder>?): EventTabEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<EventTabEpoxyModel_, EventTabEpoxyModel.Holder>?): EventTabEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: EventTabEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: EventTabEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: EventTabEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: EventTabItemVO): EventTabEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun onClickListener(onClickListener: (EventIncomingUiEvent.OnTabSelected) -> Unit): EventTabEpoxyModel_ {
        onMutation()
        this.onClickListener = onClickListener
        return this
    }

    override fun createNewHolder(parent: ViewParent): EventTabEpoxyModel.Holder = EventTabEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: EventTabEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: EventTabEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): EventTabEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): EventTabEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): EventTabEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): EventTabEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventTabEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): EventTabEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): EventTabEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): EventTabEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): EventTabEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): EventTabEpoxyModel_ { super.show(show); return this }
    override fun hide(): EventTabEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventTabEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
