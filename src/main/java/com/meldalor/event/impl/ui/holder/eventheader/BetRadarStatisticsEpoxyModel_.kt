package com.meldalor.event.impl.ui.holder.eventheader

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState.INVISIBLE
import com.airbnb.epoxy.VisibilityState.VISIBLE
import com.solrerix.ui.core.common.ext.invisible
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.visible
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.commons.ui.view.custom.view.ScrollInterceptingWebView
import com.meldalor.core.sportbook.api.event.StatisticsScrollCallback
import com.meldalor.event.api.domain.model.translationagent.visual.AspectRatioType
import com.meldalor.event.impl.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for BetRadarStatisticsEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class BetRadarStatisticsEpoxyModel_ : BetRadarStatisticsEpoxyModel(), GeneratedModel<BetRadarStatisticsEpoxyModel.Holder>, BetRadarStatisticsEpoxyModelBuilder {

    private var onModelBoundListener: OnModelBoundListener<BetRadarStatisticsEpoxyModel_, BetRadarStatisticsEpoxyModel.Holder>? = null
    private var onModelUnboundListener: OnModelUnboundListener<BetRadarStatisticsEpoxyModel_, BetRadarStatisticsEpoxyModel.Holder>? = null
    private var onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<BetRadarStatisticsEpoxyModel_, BetRadarStatisticsEpoxyModel.Holder>? = null
    private var onModelVisibilityChangedListener: OnModelVisibilityChangedListener<BetRadarStatisticsEpoxyModel_, BetRadarStatisticsEpoxyModel.Holder>? = null

    override fun onBind(listener: OnModelBoundListener<BetRadarStatisticsEpoxyModel_, BetRadarStatisticsEpoxyModel.Holder>?): BetRadarStatisticsEpoxyModel_ { onMutation(); onModelBoundListener = listener; return this }
    override fun onUnbind(listener: OnModelUnboundListener<BetRadarStatisticsEpoxyModel_, BetRadarStatisticsEpoxyModel.Holder>?): BetRadarStatisticsEpoxyModel_ { onMutation(); onModelUnboundListener = listener; return this }
    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<BetRadarStatisticsEpoxyModel_, BetRadarStatisticsEpoxyModel.Holder>?): BetRadarStatisticsEpoxyModel_ { onMutation(); onModelVisibilityStateChangedListener = listener; return this }
    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<BetRadarStatisticsEpoxyModel_, BetRadarStatisticsEpoxyModel.Holder>?): BetRadarStatisticsEpoxyModel_ { onMutation(); onModelVisibilityChangedListener = listener; return this }

    override fun unbind(holder: BetRadarStatisticsEpoxyModel.Holder) {
        super.unbind(holder)
        onModelUnboundListener?.onModelUnbound(this, holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: BetRadarStatisticsEpoxyModel.Holder) {
        onModelVisibilityStateChangedListener?.onVisibilityStateChanged(this, holder, visibilityState)
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, holder: BetRadarStatisticsEpoxyModel.Holder) {
        onModelVisibilityChangedListener?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun viewObject(viewObject: BetRadarStatisticsVO): BetRadarStatisticsEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun onStatisticsScrollCallback(onStatisticsScrollCallback: StatisticsScrollCallback?): BetRadarStatisticsEpoxyModel_ {
        onMutation()
        this.onStatisticsScrollCallback = onStatisticsScrollCallback
        return this
    }

    override fun createNewHolder(parent: ViewParent): BetRadarStatisticsEpoxyModel.Holder = BetRadarStatisticsEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: BetRadarStatisticsEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: BetRadarStatisticsEpoxyModel.Holder, position: Int) {
        onModelBoundListener?.onModelBound(this, `object`, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): BetRadarStatisticsEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): BetRadarStatisticsEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): BetRadarStatisticsEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): BetRadarStatisticsEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): BetRadarStatisticsEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): BetRadarStatisticsEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): BetRadarStatisticsEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): BetRadarStatisticsEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): BetRadarStatisticsEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): BetRadarStatisticsEpoxyModel_ { super.show(show); return this }
    override fun hide(): BetRadarStatisticsEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BetRadarStatisticsEpoxyModel_ || !super.equals(other)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        return result
    }
}
