package com.meldalor.event.impl.ui.holder.eventquote.mainquotes

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuoteWidget
import com.meldalor.event.commons.ui.vo.eventquote.mainquotes.EventFullMainQuoteVO
import com.meldalor.event.impl.R

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for EventFullMainQuoteEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class EventFullMainQuoteEpoxyModel_ : EventFullMainQuoteEpoxyModel(), GeneratedModel<EventFullMainQuoteEpoxyModel.Holder>, EventFullMainQuoteEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<EventFullMainQuoteEpoxyModel_, EventFullMainQuoteEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<EventFullMainQuoteEpoxyModel_, EventFullMainQuoteEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<EventFullMainQuoteEpoxyModel_, EventFullMainQuoteEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<EventFullMainQuoteEpoxyModel_, EventFullMainQuoteEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<EventFullMainQuoteEpoxyModel_, EventFullMainQuoteEpoxyModel.Holder>?): EventFullMainQuoteEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<EventFullMainQuoteEpoxyModel_, EventFullMainQuoteEpoxyModel.Holder>?): EventFullMainQuoteEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<EventFullMainQuoteEpoxyModel_, EventFullMainQuoteEpoxyModel.Holder>?): EventFullMainQuoteEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<EventFullMainQuoteEpoxyModel_, EventFullMainQuoteEpoxyModel.Holder>?): EventFullMainQuoteEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: EventFullMainQuoteEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: EventFullMainQuoteEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: EventFullMainQuoteEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun onQuoteClickListener(onQuoteClickListener: (Quote) -> Unit): EventFullMainQuoteEpoxyModel_ {
        onMutation()
        this.onQuoteClickListener = onQuoteClickListener
        return this
    }

    override fun viewObject(viewObject: EventFullMainQuoteVO): EventFullMainQuoteEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun createNewHolder(parent: ViewParent): EventFullMainQuoteEpoxyModel.Holder = EventFullMainQuoteEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: EventFullMainQuoteEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: EventFullMainQuoteEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): EventFullMainQuoteEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): EventFullMainQuoteEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): EventFullMainQuoteEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): EventFullMainQuoteEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventFullMainQuoteEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): EventFullMainQuoteEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): EventFullMainQuoteEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): EventFullMainQuoteEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): EventFullMainQuoteEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): EventFullMainQuoteEpoxyModel_ { super.show(show); return this }
    override fun hide(): EventFullMainQuoteEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventFullMainQuoteEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
