package com.meldalor.top.impl.fon.ui.holder

import android.graphics.Outline
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.setColorFilter
import com.solrerix.ui.core.common.ext.windowManager
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.uikit.widgets.windowedimageview.WindowedImageView
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.vo.TopSmartFilterVO

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for TopSmartFilterEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class TopSmartFilterEpoxyModel_ : TopSmartFilterEpoxyModel(), GeneratedModel<TopSmartFilterEpoxyModel.Holder>, TopSmartFilterEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder>?): TopSmartFilterEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder>?): TopSmartFilterEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder>?): TopSmartFilterEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder>?): TopSmartFilterEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: TopSmartFilterEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: TopSmartFilterEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: TopSmartFilterEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: TopSmartFilterVO): TopSmartFilterEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun onSmartFilterClicked(onSmartFilterClicked: (id: Int) -> Unit): TopSmartFilterEpoxyModel_ {
        onMutation()
        this.onSmartFilterClicked = onSmartFilterClicked
        return this
    }

    override fun createNewHolder(parent: ViewParent): TopSmartFilterEpoxyModel.Holder = TopSmartFilterEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: TopSmartFilterEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: TopSmartFilterEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): TopSmartFilterEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): TopSmartFilterEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): TopSmartFilterEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): TopSmartFilterEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TopSmartFilterEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): TopSmartFilterEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): TopSmartFilterEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): TopSmartFilterEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): TopSmartFilterEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): TopSmartFilterEpoxyModel_ { super.show(show); return this }
    override fun hide(): TopSmartFilterEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TopSmartFilterEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
