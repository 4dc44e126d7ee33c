package com.meldalor.event.impl.ui.holder.eventquote.common

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.event.commons.ui.vo.eventquote.common.FlattenedQuoteVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.quotelist.FlattenedQuoteWidget

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for FlattenedQuoteEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class FlattenedQuoteEpoxyModel_ : FlattenedQuoteEpoxyModel(), GeneratedModel<FlattenedQuoteEpoxyModel.Holder>, FlattenedQuoteEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder>?): FlattenedQuoteEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder>?): FlattenedQuoteEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder>?): FlattenedQuoteEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder>?): FlattenedQuoteEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: FlattenedQuoteEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: FlattenedQuoteEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: FlattenedQuoteEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: FlattenedQuoteVO): FlattenedQuoteEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun onQuoteClickListener(onQuoteClickListener: (Quote) -> Unit): FlattenedQuoteEpoxyModel_ {
        onMutation()
        this.onQuoteClickListener = onQuoteClickListener
        return this
    }

    override fun createNewHolder(parent: ViewParent): FlattenedQuoteEpoxyModel.Holder = FlattenedQuoteEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: FlattenedQuoteEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: FlattenedQuoteEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): FlattenedQuoteEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): FlattenedQuoteEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): FlattenedQuoteEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): FlattenedQuoteEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): FlattenedQuoteEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): FlattenedQuoteEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): FlattenedQuoteEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): FlattenedQuoteEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): FlattenedQuoteEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): FlattenedQuoteEpoxyModel_ { super.show(show); return this }
    override fun hide(): FlattenedQuoteEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FlattenedQuoteEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
