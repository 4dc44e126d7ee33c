package com.meldalor.top.impl.fon.ui.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.data.ScrollMode
import com.meldalor.top.impl.fon.ui.vo.TopSmartFilterVO
import com.meldalor.top.impl.fon.ui.vo.TopSmartFiltersVO

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for TopSmartFiltersEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class TopSmartFiltersEpoxyModel_ : TopSmartFiltersEpoxyModel(), GeneratedModel<TopSmartFiltersEpoxyModel.Holder>, TopSmartFiltersEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder>?): TopSmartFiltersEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder>?): TopSmartFiltersEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder>?): TopSmartFiltersEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder>?): TopSmartFiltersEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: TopSmartFiltersEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: TopSmartFiltersEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: TopSmartFiltersEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: TopSmartFiltersVO): TopSmartFiltersEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun onSmartFilterClicked(onSmartFilterClicked: (id: Int) -> Unit): TopSmartFiltersEpoxyModel_ {
        onMutation()
        this.onSmartFilterClicked = onSmartFilterClicked
        return this
    }

    override fun createNewHolder(parent: ViewParent): TopSmartFiltersEpoxyModel.Holder = TopSmartFiltersEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: TopSmartFiltersEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: TopSmartFiltersEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): TopSmartFiltersEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): TopSmartFiltersEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): TopSmartFiltersEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): TopSmartFiltersEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TopSmartFiltersEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): TopSmartFiltersEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): TopSmartFiltersEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): TopSmartFiltersEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): TopSmartFiltersEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): TopSmartFiltersEpoxyModel_ { super.show(show); return this }
    override fun hide(): TopSmartFiltersEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TopSmartFiltersEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
