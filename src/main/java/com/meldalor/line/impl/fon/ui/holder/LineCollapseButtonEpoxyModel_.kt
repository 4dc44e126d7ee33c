package com.meldalor.line.impl.fon.ui.holder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.LineCollapseButtonVO

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for LineCollapseButtonEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class LineCollapseButtonEpoxyModel_ : LineCollapseButtonEpoxyModel(), GeneratedModel<LineCollapseButtonEpoxyModel.Holder>, LineCollapseButtonEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<LineCollapseButtonEpoxyModel_, LineCollapseButtonEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<LineCollapseButtonEpoxyModel_, LineCollapseButtonEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<LineCollapseButtonEpoxyModel_, LineCollapseButtonEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<LineCollapseButtonEpoxyModel_, LineCollapseButtonEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<LineCollapseButtonEpoxyModel_, LineCollapseButtonEpoxyModel.Holder>?): LineCollapseButtonEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<LineCollapseButtonEpoxyModel_, LineCollapseButtonEpoxyModel.Holder>?): LineCollapseButtonEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<LineCollapseButtonEpoxyModel_, LineCollapseButtonEpoxyModel.Holder>?): LineCollapseButtonEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<LineCollapseButtonEpoxyModel_, LineCollapseButtonEpoxyModel.Holder>?): LineCollapseButtonEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: LineCollapseButtonEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: LineCollapseButtonEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: LineCollapseButtonEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: LineCollapseButtonVO): LineCollapseButtonEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun onClickListener(onClickListener: ((tournamentId: Int, eventId: Int, isChecked: Boolean) -> Unit)): LineCollapseButtonEpoxyModel_ {
        onMutation()
        this.onClickListener = onClickListener
        return this
    }

    override fun createNewHolder(parent: ViewParent): LineCollapseButtonEpoxyModel.Holder = LineCollapseButtonEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: LineCollapseButtonEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: LineCollapseButtonEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): LineCollapseButtonEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): LineCollapseButtonEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): LineCollapseButtonEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): LineCollapseButtonEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): LineCollapseButtonEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): LineCollapseButtonEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): LineCollapseButtonEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): LineCollapseButtonEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): LineCollapseButtonEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): LineCollapseButtonEpoxyModel_ { super.show(show); return this }
    override fun hide(): LineCollapseButtonEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LineCollapseButtonEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
