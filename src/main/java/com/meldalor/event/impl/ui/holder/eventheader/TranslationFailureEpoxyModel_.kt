package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.ErrorDataConfigOverrides
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.TranslationFailureVO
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
 * Model with builder setters for TranslationFailureEpoxyModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class TranslationFailureEpoxyModel_ : TranslationFailureEpoxyModel(), GeneratedModel<TranslationFailureEpoxyModel.Holder> {

    fun onActionClickListener(onActionClickListener: () -> Unit): TranslationFailureEpoxyModel_ {
        onMutation()
        this.onActionClickListener = onActionClickListener
        return this
    }

    fun viewObject(viewObject: TranslationFailureVO): TranslationFailureEpoxyModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    override fun createNewHolder(parent: ViewParent): TranslationFailureEpoxyModel.Holder = TranslationFailureEpoxyModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: TranslationFailureEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: TranslationFailureEpoxyModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): TranslationFailureEpoxyModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): TranslationFailureEpoxyModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): TranslationFailureEpoxyModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): TranslationFailureEpoxyModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TranslationFailureEpoxyModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): TranslationFailureEpoxyModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): TranslationFailureEpoxyModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): TranslationFailureEpoxyModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): TranslationFailureEpoxyModel_ { super.show(); return this }
    override fun show(show: Boolean): TranslationFailureEpoxyModel_ { super.show(show); return this }
    override fun hide(): TranslationFailureEpoxyModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TranslationFailureEpoxyModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        return result
    }
}
