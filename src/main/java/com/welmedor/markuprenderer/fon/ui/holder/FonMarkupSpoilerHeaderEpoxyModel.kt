/*
 * Epoxy list item for the clickable header of a spoiler block. The model carries the header text
 * entity, the spoiler's header referent, link settings and two callbacks, and bind forwards them
 * to the holder. The holder renders the text, rotates an indicator icon to match the referent's
 * expanded flag, and makes a click on the whole row report the spoiler id. It never changes the
 * expanded flag itself, so the header only flips when the caller rebuilds the model with an
 * updated referent.
 */
package com.welmedor.markuprenderer.fon.ui.holder

import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.transition.TransitionManager

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.welmedor.markuprenderer.commons.ui.data.MarkupEntitySpoilerData
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.commons.ui.renderer.MarkupTextRenderer
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO
import com.welmedor.markuprenderer.fon.R
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.commons.ui.transition.Rotate
import com.google.android.material.textview.MaterialTextView

@EpoxyModelClass
abstract class FonMarkupSpoilerHeaderEpoxyModel : EpoxyModelWithHolder<FonMarkupSpoilerHeaderEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: MarkupEntityVO.Text

    /**
     * Read for isExpanded, which sets the indicator angle, and for spoilerId, which is passed to
     * onSpoilerToggled on click.
     */
    @EpoxyAttribute
    lateinit var spoilerHeaderReferent: MarkupEntitySpoilerData.HeaderReferent

    @EpoxyAttribute
    lateinit var domainBaseUrl: String

    @EpoxyAttribute
    lateinit var originBaseUrl: String

    @EpoxyAttribute
    lateinit var onUrlClickListener: (String) -> Unit

    /**
     * Receives the spoiler id, not a list position; like the other lateinit attributes, it must be
     * set before bind.
     */
    @EpoxyAttribute
    lateinit var onSpoilerToggled: (Int) -> Unit

    @EpoxyAttribute
    lateinit var markupTextRendererConfig: MarkupTextRendererConfig

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.vh_fon_markup_spoiler_header

    override fun bind(holder: Holder) {
        holder.bind(
            viewObject,
            spoilerHeaderReferent,
            domainBaseUrl,
            originBaseUrl,
            onUrlClickListener,
            onSpoilerToggled,
            markupTextRendererConfig
        )
    }

    class Holder : KotlinEpoxyHolder() {

        private val markupTv by bind<MaterialTextView>(R.id.fon_markup_tv)
        private val expandedIndicatorIv by bind<ImageView>(R.id.expanded_indicator_iv)

        fun bind(
            viewObject: MarkupEntityVO.Text,
            spoilerHeaderReferent: MarkupEntitySpoilerData.HeaderReferent,
            domainBaseUrl: String,
            originBaseUrl: String,
            onUrlClickListener: (String) -> Unit,
            onSpoilerToggled: (Int) -> Unit,
            markupTextRendererConfig: MarkupTextRendererConfig,
        ) {
            renderMarkup(viewObject, domainBaseUrl, originBaseUrl, onUrlClickListener, markupTextRendererConfig)
            updateExpandedIndicator(spoilerHeaderReferent)
            updateClickListener(spoilerHeaderReferent, onSpoilerToggled)
        }

        private fun renderMarkup(
            viewObject: MarkupEntityVO.Text,
            domainBaseUrl: String,
            originBaseUrl: String,
            onUrlClickListener: (String) -> Unit,
            markupTextRendererConfig: MarkupTextRendererConfig,
        ) {
            MarkupTextRenderer(markupTv, domainBaseUrl, originBaseUrl, onUrlClickListener, markupTextRendererConfig)
                .renderText(viewObject.entity.tokens)
        }

        private fun updateExpandedIndicator(spoilerHeaderReferent: MarkupEntitySpoilerData.HeaderReferent) {
            // The delayed transition starts before the rotation is set, so the change animates
            // with Rotate instead of jumping; itemView must be a ViewGroup or the cast throws.
            TransitionManager.beginDelayedTransition(itemView as ViewGroup, Rotate())
            // For example, an expanded referent turns the icon to 180 degrees and a collapsed one
            // turns it back to 0, from whatever angle the recycled view held.
            expandedIndicatorIv.rotation = if (spoilerHeaderReferent.isExpanded) 180.0F else 0.0F
        }

        private fun updateClickListener(
            spoilerHeaderReferent: MarkupEntitySpoilerData.HeaderReferent,
            onSpoilerToggled: (Int) -> Unit,
        ) {
            // The listener is replaced on every bind, so a recycled row reports the id of the
            // spoiler it now shows rather than a stale one.
            itemView.setOnClickListener { onSpoilerToggled(spoilerHeaderReferent.spoilerId) }
        }

    }

}
