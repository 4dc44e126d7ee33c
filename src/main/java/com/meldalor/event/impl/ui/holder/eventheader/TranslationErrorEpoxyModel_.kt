package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.ErrorDataConfigOverrides
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.TranslationErrorVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.EventTranslationProblemWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for TranslationErrorEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class TranslationErrorEpoxyModel_ : TranslationErrorEpoxyModel(), GeneratedModel<TranslationErrorEpoxyModel.Holder> {

    fun viewObject(viewObject: TranslationErrorVO): TranslationErrorEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun createNewHolder(parent: ViewParent): TranslationErrorEpoxyModel.Holder = TranslationErrorEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: TranslationErrorEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: TranslationErrorEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): TranslationErrorEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): TranslationErrorEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): TranslationErrorEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): TranslationErrorEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TranslationErrorEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): TranslationErrorEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): TranslationErrorEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): TranslationErrorEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): TranslationErrorEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): TranslationErrorEpoxyModel_ { super.show(show); return this }
    override fun hide(): TranslationErrorEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TranslationErrorEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
