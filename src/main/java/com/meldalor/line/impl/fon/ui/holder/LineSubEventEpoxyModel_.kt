package com.meldalor.line.impl.fon.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.LineClassicSubEventVO
import com.meldalor.line.impl.fon.ui.widget.LineClassicSubEventWidget

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for LineSubEventEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class LineSubEventEpoxyModel_ : LineSubEventEpoxyModel(), GeneratedModel<LineSubEventEpoxyModel.Holder>, LineSubEventEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder>?): LineSubEventEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder>?): LineSubEventEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder>?): LineSubEventEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder>?): LineSubEventEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: LineSubEventEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: LineSubEventEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: LineSubEventEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: LineClassicSubEventVO): LineSubEventEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun onClickListener(onClickListener: ((eventId: Int, subEventId: Int) -> Unit)): LineSubEventEpoxyModel_ {
        onMutation()
        this.onClickListener = onClickListener
        return this
    }

    override fun createNewHolder(parent: ViewParent): LineSubEventEpoxyModel.Holder = LineSubEventEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: LineSubEventEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: LineSubEventEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): LineSubEventEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): LineSubEventEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): LineSubEventEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): LineSubEventEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): LineSubEventEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): LineSubEventEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): LineSubEventEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): LineSubEventEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): LineSubEventEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): LineSubEventEpoxyModel_ { super.show(show); return this }
    override fun hide(): LineSubEventEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LineSubEventEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
