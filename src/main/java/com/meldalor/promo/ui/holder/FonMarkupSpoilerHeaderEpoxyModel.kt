/*
 * Renders a spoiler header row in an Epoxy list. The model holds the markup text, the spoiler's
 * header data, the base URLs, the renderer config and two callbacks, and `bind` hands them all to
 * the holder. The holder renders the text tokens into its text view, rotates the indicator icon to
 * match the expanded flag, and makes the whole row report the spoiler id on tap. The indicator
 * reads expansion state only from the header data at bind time, so a tap changes nothing visible
 * until the model is rebound with updated data.
 */
package com.meldalor.promo.ui.holder

import android.view.ViewGroup
import android.widget.ImageView
import androidx.transition.TransitionManager
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.welmedor.markuprenderer.android.api.data.MarkupEntitySpoilerData
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO
import com.welmedor.markuprenderer.android.api.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.android.impl.MarkupTextRenderer
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.commons.ui.transition.Rotate
import com.google.android.material.textview.MaterialTextView

abstract class FonMarkupSpoilerHeaderEpoxyModel :
    EpoxyModelWithHolder<FonMarkupSpoilerHeaderEpoxyModel.Holder>() {

    /**
     * Every lateinit field must be assigned before `bind` runs, or Kotlin throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var viewObject: MarkupEntityVO.Text

    lateinit var spoilerHeaderReferent: MarkupEntitySpoilerData.HeaderReferent

    lateinit var domainBaseUrl: String

    lateinit var originBaseUrl: String

    lateinit var markupTextRendererConfig: MarkupTextRendererConfig

    /**
     * Receives the spoiler id from the header data when the row is tapped.
     */
    lateinit var onSpoilerToggled: (spoilerId: Int) -> Unit

    lateinit var onUrlClickListener: (url: String) -> Unit

    override fun bind(holder: Holder) {
        holder.bind(
            viewObject,
            spoilerHeaderReferent,
            domainBaseUrl,
            originBaseUrl,
            onUrlClickListener,
            onSpoilerToggled,
            markupTextRendererConfig,
        )
    }

    class Holder : KotlinEpoxyHolder() {

        private val markupTv: MaterialTextView by bind(R.id.fon_markup_tv)
        private val expandedIndicatorIv: ImageView by bind(R.id.expanded_indicator_iv)

        fun bind(
            viewObject: MarkupEntityVO.Text,
            spoilerHeaderReferent: MarkupEntitySpoilerData.HeaderReferent,
            domainBaseUrl: String,
            originBaseUrl: String,
            onUrlClickListener: (String) -> Unit,
            onSpoilerToggled: (spoilerId: Int) -> Unit,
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
            // A new renderer is built on each bind, pointed at this holder's text view, and fed
            // the entity's token list.
            MarkupTextRenderer(
                markupTv,
                domainBaseUrl,
                originBaseUrl,
                onUrlClickListener,
                markupTextRendererConfig
            ).renderText(viewObject.entity.tokens)
        }

        private fun updateExpandedIndicator(spoilerHeaderReferent: MarkupEntitySpoilerData.HeaderReferent) {
            // `beginDelayedTransition` captures the current rotation before it changes, so it must
            // run before the assignment below. The `Rotate` transition then animates the change,
            // for example from 0f to 180f when `isExpanded` turns true.
            TransitionManager.beginDelayedTransition(itemView as ViewGroup, Rotate())
            expandedIndicatorIv
                .rotation = if (spoilerHeaderReferent.isExpanded) 180f else 0f
        }

        private fun updateClickListener(
            spoilerHeaderReferent: MarkupEntitySpoilerData.HeaderReferent,
            onSpoilerToggled: (spoilerId: Int) -> Unit,
        ) {
            // The listener is replaced on every bind, so a recycled view reports the id of the
            // spoiler it now shows.
            itemView.setOnClickListener { onSpoilerToggled(spoilerHeaderReferent.spoilerId) }
        }
    }

}
