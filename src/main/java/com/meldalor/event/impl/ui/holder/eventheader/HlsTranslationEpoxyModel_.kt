package com.meldalor.event.impl.ui.holder.eventheader

import android.view.SurfaceHolder
import android.view.SurfaceView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationVO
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
 * Model with builder setters for HlsTranslationEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
internal open class HlsTranslationEpoxyModel_ : HlsTranslationEpoxyModel(), GeneratedModel<HlsTranslationEpoxyModel.Holder> {

    fun viewObject(viewObject: HlsTranslationVO): HlsTranslationEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    fun resizeMode(resizeMode: Int): HlsTranslationEpoxyModel_ {
        onMutation()
        this.resizeMode = resizeMode
        return this
    }

    override fun createNewHolder(parent: ViewParent): HlsTranslationEpoxyModel.Holder = HlsTranslationEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: HlsTranslationEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: HlsTranslationEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): HlsTranslationEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): HlsTranslationEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): HlsTranslationEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): HlsTranslationEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): HlsTranslationEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): HlsTranslationEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): HlsTranslationEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): HlsTranslationEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): HlsTranslationEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): HlsTranslationEpoxyModel_ { super.show(show); return this }
    override fun hide(): HlsTranslationEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HlsTranslationEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject &&
            resizeMode == other.resizeMode
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        result = 31 * result + resizeMode.hashCode()
        return result
    }
}
