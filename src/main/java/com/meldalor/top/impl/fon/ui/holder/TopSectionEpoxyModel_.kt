package com.meldalor.top.impl.fon.ui.holder

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.setColorFilter
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColor
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.vo.TopSectionVO

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for TopSectionEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class TopSectionEpoxyModel_ : TopSectionEpoxyModel(), GeneratedModel<TopSectionEpoxyModel.Holder>, TopSectionEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder>?): TopSectionEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder>?): TopSectionEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder>?): TopSectionEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<TopSectionEpoxyModel_, TopSectionEpoxyModel.Holder>?): TopSectionEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: TopSectionEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: TopSectionEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: TopSectionEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: TopSectionVO): TopSectionEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun onClickListener(onClickListener: (TopSectionVO) -> Unit): TopSectionEpoxyModel_ {
        onMutation()
        this.onClickListener = onClickListener
        return this
    }

    override fun createNewHolder(parent: ViewParent): TopSectionEpoxyModel.Holder = TopSectionEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: TopSectionEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: TopSectionEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): TopSectionEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): TopSectionEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): TopSectionEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): TopSectionEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TopSectionEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): TopSectionEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): TopSectionEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): TopSectionEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): TopSectionEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): TopSectionEpoxyModel_ { super.show(show); return this }
    override fun hide(): TopSectionEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TopSectionEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
