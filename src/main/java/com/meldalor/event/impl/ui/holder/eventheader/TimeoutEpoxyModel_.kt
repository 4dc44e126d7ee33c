package com.meldalor.event.impl.ui.holder.eventheader

import android.os.CountDownTimer
import android.util.TypedValue
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.TimeoutVO
import com.meldalor.event.impl.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.material.textview.MaterialTextView
import java.util.Locale

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for TimeoutEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class TimeoutEpoxyModel_ : TimeoutEpoxyModel(), GeneratedModel<TimeoutEpoxyModel.Holder>, TimeoutEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<TimeoutEpoxyModel_, TimeoutEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<TimeoutEpoxyModel_, TimeoutEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<TimeoutEpoxyModel_, TimeoutEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<TimeoutEpoxyModel_, TimeoutEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<TimeoutEpoxyModel_, TimeoutEpoxyModel.Holder>?): TimeoutEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<TimeoutEpoxyModel_, TimeoutEpoxyModel.Holder>?): TimeoutEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<TimeoutEpoxyModel_, TimeoutEpoxyModel.Holder>?): TimeoutEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<TimeoutEpoxyModel_, TimeoutEpoxyModel.Holder>?): TimeoutEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: TimeoutEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: TimeoutEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: TimeoutEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: TimeoutVO): TimeoutEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun pipMode(pipMode: Boolean): TimeoutEpoxyModel_ {
        onMutation()
        this.pipMode = pipMode
        return this
    }

    override fun createNewHolder(parent: ViewParent): TimeoutEpoxyModel.Holder = TimeoutEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: TimeoutEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: TimeoutEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): TimeoutEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): TimeoutEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): TimeoutEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): TimeoutEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TimeoutEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): TimeoutEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): TimeoutEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): TimeoutEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): TimeoutEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): TimeoutEpoxyModel_ { super.show(show); return this }
    override fun hide(): TimeoutEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimeoutEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject &&
            pipMode == other.pipMode
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        result = 31 * result + pipMode.hashCode()
        return result
    }
}
