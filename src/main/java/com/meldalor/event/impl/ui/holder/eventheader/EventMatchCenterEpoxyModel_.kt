package com.meldalor.event.impl.ui.holder.eventheader

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sslwebviewclient.impl.fon.SslWebViewClient
import com.meldalor.event.commons.ui.vo.eventheader.EventMatchCenterVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.matchcenter.MatchCenterWebView
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for EventMatchCenterEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
internal open class EventMatchCenterEpoxyModel_ : EventMatchCenterEpoxyModel(), GeneratedModel<EventMatchCenterEpoxyModel.Holder> {

    fun viewObject(viewObject: EventMatchCenterVO): EventMatchCenterEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun createNewHolder(parent: ViewParent): EventMatchCenterEpoxyModel.Holder = EventMatchCenterEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: EventMatchCenterEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: EventMatchCenterEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): EventMatchCenterEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): EventMatchCenterEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): EventMatchCenterEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): EventMatchCenterEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventMatchCenterEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): EventMatchCenterEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): EventMatchCenterEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): EventMatchCenterEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): EventMatchCenterEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): EventMatchCenterEpoxyModel_ { super.show(show); return this }
    override fun hide(): EventMatchCenterEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventMatchCenterEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
