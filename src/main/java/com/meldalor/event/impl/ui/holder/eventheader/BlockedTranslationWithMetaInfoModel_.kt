package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.BlockedTranslationWithMetaInfoVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.EventTranslationProblemWidget
import com.meldalor.event.impl.ui.widget.eventheader.metainfo.EventLiveMetaHeaderWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.GeneratedModel
import android.view.ViewParent

/**
 * Model with builder setters for BlockedTranslationWithMetaInfoModel, as Epoxy's annotation processor makes it (this build runs
 * none): each setter records the mutation, and equality covers the attributes that are hashed.
 */
open class BlockedTranslationWithMetaInfoModel_ : BlockedTranslationWithMetaInfoModel(), GeneratedModel<BlockedTranslationWithMetaInfoModel.Holder> {

    fun viewObject(viewObject: BlockedTranslationWithMetaInfoVO): BlockedTranslationWithMetaInfoModel_ {
        onMutation()
        this.viewObject = viewObject
        return this
    }

    fun clock(clock: IClock): BlockedTranslationWithMetaInfoModel_ {
        onMutation()
        this.clock = clock
        return this
    }

    fun onEnableTranslationClickListener(onEnableTranslationClickListener: () -> Unit): BlockedTranslationWithMetaInfoModel_ {
        onMutation()
        this.onEnableTranslationClickListener = onEnableTranslationClickListener
        return this
    }

    override fun createNewHolder(parent: ViewParent): BlockedTranslationWithMetaInfoModel.Holder = BlockedTranslationWithMetaInfoModel.Holder()

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: BlockedTranslationWithMetaInfoModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(`object`: BlockedTranslationWithMetaInfoModel.Holder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun id(id: Long): BlockedTranslationWithMetaInfoModel_ { super.id(id); return this }
    override fun id(vararg ids: Number?): BlockedTranslationWithMetaInfoModel_ { super.id(*ids); return this }
    override fun id(id1: Long, id2: Long): BlockedTranslationWithMetaInfoModel_ { super.id(id1, id2); return this }
    override fun id(key: CharSequence?): BlockedTranslationWithMetaInfoModel_ { super.id(key); return this }
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): BlockedTranslationWithMetaInfoModel_ { super.id(key, *otherKeys); return this }
    override fun id(key: CharSequence?, id: Long): BlockedTranslationWithMetaInfoModel_ { super.id(key, id); return this }
    override fun layout(layoutRes: Int): BlockedTranslationWithMetaInfoModel_ { super.layout(layoutRes); return this }
    override fun spanSizeOverride(spanSizeCallback: com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback?): BlockedTranslationWithMetaInfoModel_ { super.spanSizeOverride(spanSizeCallback); return this }
    override fun show(): BlockedTranslationWithMetaInfoModel_ { super.show(); return this }
    override fun show(show: Boolean): BlockedTranslationWithMetaInfoModel_ { super.show(show); return this }
    override fun hide(): BlockedTranslationWithMetaInfoModel_ { super.hide(); return this }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BlockedTranslationWithMetaInfoModel_ || !super.equals(other)) return false
        return viewObject == other.viewObject &&
            clock == other.clock
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + viewObject.hashCode()
        result = 31 * result + clock.hashCode()
        return result
    }
}
